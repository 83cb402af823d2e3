// Stands in for the SDK's internal logger: logs at a level (unboxed: 1 verbose .. 5 error) to one target (q) or
// several (r), through android.util.Log.
package G2

import android.util.Log

open class l_2 {
    open fun q(level: Int, target: h4.e_2, message: String, throwable: Throwable?) =
        r(level, message, throwable, listOf(target))

    open fun r(level: Int, message: String, throwable: Throwable?, targets: List<h4.e_2>) {
        Log.println(level + 1, "$targets", message + "\n" + Log.getStackTraceString(throwable))
    }
}
