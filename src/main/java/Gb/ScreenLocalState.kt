// The local state of the view-model screen: a message to show (none at first).
package Gb

data class ScreenLocalState(val message: String = "")
