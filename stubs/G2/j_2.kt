// Stands in for the SDK info: name (a) and version (t_3).
package G2

data class j_2(val a: String, val t_3: String)
