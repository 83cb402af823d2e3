// Stands in for outlined runs of the inlined Layout: the tail of Updater.set, running the modifier
// materializer, and closing several groups at once.
package e

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda

object d {
    fun <Node> v(hash: Int, c: Composer, value: Int, block: (Node, Int) -> Unit) {
        c.updateRememberedValue(hash)
        c.apply(value, block)
    }

    fun w(changed: Int, content: Any, updater: SkippableUpdater<Any?>, c: Composer, key: Int) {
        (content as ComposableLambda).invoke(updater, c, changed)
        c.startReplaceGroup(key)
    }

    fun y(c: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        N.endGroup(c, first)
        N.endGroup(c, second)
        N.endGroup(c, third)
        N.endGroup(c, fourth)
    }
}
