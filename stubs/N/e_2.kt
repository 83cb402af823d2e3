// Stands in for the runtime's Applier.
package N

typealias e_2 = androidx.compose.runtime.Applier<*>
