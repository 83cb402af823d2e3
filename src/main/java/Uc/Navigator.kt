// The navigator that screens hand routes to.
package Uc

fun interface Navigator {
    fun navigate(route: String)
}
