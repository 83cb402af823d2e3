// The handler of results a screen passes back.
package Eb

fun interface ResultHandler {
    fun onResult(result: Any)
}
