// Stands in for the direct executor: runs each task at once on the calling thread.
package y9

import java.util.concurrent.Executor

object a_2 {
    @JvmField
    val a = Executor { it.run() }
}
