{"intervals": [
  {"start": "2015-06-10T00:00:00Z", "end": "2015-06-10T06:00:00Z", "sky": "clear"},
  {"start": "2015-06-10T06:00:00Z", "end": "2015-06-10T12:00:00Z", "sky": "partlyCloudy"},
  {"start": "2015-06-10T12:00:00Z", "end": "2015-06-10T18:00:00Z", "sky": "clear"}
]}
