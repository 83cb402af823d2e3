// The text item: its text and whether it shows in the label style.
package vc

data class TextItem(val text: Any, val isLabel: Boolean)
