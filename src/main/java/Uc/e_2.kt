// The navigator that screens hand routes to.
package Uc

fun interface e_2 {
    fun navigate(route: String)
}
