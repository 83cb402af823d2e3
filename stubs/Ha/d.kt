// Stands in for the reader over a String that the JSON parser reads from.
package Ha

typealias d = java.io.StringReader
