// Stands in for the JSON parser (Gson's streaming JsonReader).
package Ha

typealias f = com.google.gson.stream.JsonReader
