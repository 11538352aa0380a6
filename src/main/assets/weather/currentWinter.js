{"time": "2015-01-10T11:00:00Z", "sky": "snow", "temperature": -6}
