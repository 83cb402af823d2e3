// The UI state of the view-model screen: a title and its lines.
package Bc

data class ScreenState(val title: String, val items: List<String>)
