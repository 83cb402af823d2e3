// Stands in for ui's ModifierLocal (the key type of the provider's intrinsics lookups).
package t0

typealias h = androidx.compose.ui.modifier.ModifierLocal<*>
