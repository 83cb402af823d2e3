// Stands in for Gson's JsonParseException.
package s7

typealias u_2 = com.google.gson.JsonParseException
