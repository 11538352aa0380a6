{"time": "2014-07-22T14:00:00Z", "sky": "thunderstorm", "temperature": 27}
