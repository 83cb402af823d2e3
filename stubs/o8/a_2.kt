// Stands in for Ktor's String.decodeURLQueryComponent(start, end, plusIsSpace) with its default mask.
package o8

import io.ktor.http.decodeURLQueryComponent

object a_2 {
    fun e(text: String, start: Int, end: Int, plusIsSpace: Boolean, defaults: Int) = text.decodeURLQueryComponent(
        if ((defaults and 1) != 0) 0 else start,
        if ((defaults and 2) != 0) text.length else end,
        (defaults and 4) == 0 && plusIsSpace
    )
}
