// Stands in for outlined runs of the inlined Layout: the tail of Updater.set, running the modifier
// materializer, and closing several groups at once.
package e

import androidx.compose.runtime.internal.ComposableLambda

object d {
    fun <Node> v(hash: Int, c: N.s_2, value: Int, block: (Node, Int) -> Unit) {
        c.h0(hash)
        c.composer.apply(value, block)
    }

    fun w(changed: Int, content: Any, updater: N.D0_2, c: N.s_2, key: Int) {
        (content as ComposableLambda).invoke(updater.updater, c.composer, changed)
        c.V(key)
    }

    fun y(c: N.s_2, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        c.t(first)
        c.t(second)
        c.t(third)
        c.t(fourth)
    }
}
