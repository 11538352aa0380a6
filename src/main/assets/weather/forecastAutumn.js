{"intervals": [
  {"start": "2015-10-10T00:00:00Z", "end": "2015-10-10T06:00:00Z", "sky": "overcast"},
  {"start": "2015-10-10T06:00:00Z", "end": "2015-10-10T12:00:00Z", "sky": "rain"},
  {"start": "2015-10-10T12:00:00Z", "end": "2015-10-10T18:00:00Z", "sky": "partlyCloudy"}
]}
