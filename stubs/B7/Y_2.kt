// Stands in for the maps library's MapUiSettings: the flag given to the controls the mask does not default.
package B7

data class Y_2(val controlsEnabled: Boolean, val defaults: Int)
