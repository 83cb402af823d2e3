// Stands in for ui-text's TextStyle.
package C0

typealias y_2 = androidx.compose.ui.text.TextStyle
