{"intervals": [
  {"start": "2014-07-22T00:00:00Z", "end": "2014-07-22T06:00:00Z", "sky": "rain"},
  {"start": "2014-07-22T06:00:00Z", "end": "2014-07-22T12:00:00Z", "sky": "thunderstorm"},
  {"start": "2014-07-22T12:00:00Z", "end": "2014-07-22T18:00:00Z", "sky": "overcast"}
]}
