{"time": "2015-06-02T00:30:00Z", "sky": "clear", "temperature": 17}
