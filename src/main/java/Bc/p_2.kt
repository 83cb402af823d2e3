// The UI state of the view-model screen: a title and its lines.
package Bc

data class p_2(val title: String, val items: List<String>)
