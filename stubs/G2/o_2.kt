// Stands in for the SDK's holder the SDK info is copied out of: its name (a) and version (t_3).
package G2

class o_2(@JvmField val a: String, @JvmField val t_3: String)
