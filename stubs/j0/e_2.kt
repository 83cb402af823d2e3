// Stands in for ui-graphics' ImageVector.
package j0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
