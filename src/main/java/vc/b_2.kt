// The text item: its text (b) and whether it shows as a label (c).
package vc

data class b_2(val b: Any, val c: Boolean)
