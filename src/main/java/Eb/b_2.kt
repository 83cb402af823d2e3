// The handler of results a screen passes back.
package Eb

fun interface b_2 {
    fun onResult(result: Any)
}
