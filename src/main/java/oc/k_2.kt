// The handler of events a screen passes up.
package oc

fun interface k_2 {
    fun onEvent(event: Any)
}
