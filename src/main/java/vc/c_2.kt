// The labeled entry: its label (d_2), whether the label shows as a label (c), its values (b).
package vc

data class c_2(val d_2: String, val c: Boolean, val b: List<b_2>)
