{"time": "2015-06-10T09:00:00Z", "sky": "clear", "temperature": 24}
