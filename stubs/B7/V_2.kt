// Stands in for the maps library's MapProperties: the preview's my-location flag and map style, other
// properties defaulted (per the mask).
package B7

data class V_2(val isMyLocationEnabled: Boolean, val mapStyleOptions: Any?, val defaults: Int)
