// Stands in for the runtime's MutableState.
package N

typealias b0_2 = androidx.compose.runtime.MutableState<Any?>
