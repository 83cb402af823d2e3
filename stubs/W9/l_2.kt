// Stands in for runtime-saveable's rememberSaveable(inputs, saver, key, init).
package W9

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Forwards to rememberSaveable; the changed argument goes unused.
 */
object l_2 {
    @Suppress("UNCHECKED_CAST")
    fun x(inputs: Array<Any>, saver: Saver<*, *>, key: String?, init: () -> Any, c: Composer, changed: Int): Any =
        N.composing(c) { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, key = key, init = init) }
}
