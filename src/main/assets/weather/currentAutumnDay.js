{"time": "2015-10-10T17:00:00Z", "sky": "overcast", "temperature": 9}
