// The labeled entry: its label, whether the label shows in the label style, and its values.
package vc

data class LabeledEntry(val label: String, val isLabel: Boolean, val values: List<TextItem>)
