// Stands in for the runtime's SkippableUpdater over a layout node, made from the composer it updates through.
package N

import androidx.compose.runtime.SkippableUpdater

class D0_2(c: s_2) {
    val updater: Any = SkippableUpdater<Any?>(c.composer)
}
