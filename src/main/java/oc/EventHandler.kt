// The handler of events a screen passes up.
package oc

fun interface EventHandler {
    fun onEvent(event: Any)
}
