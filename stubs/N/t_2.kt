// Stands in for runtime helpers merged into one class: Updater.set, invalidApplier and DisposableEffect.
package N

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Applies the block only when inserting or when the remembered value differs.
 */
object t_2 {
    fun <Node, T> W(c: Composer, block: (Node, T) -> Unit, value: T) {
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, block)
        }
    }

    fun K(): Nothing = throw IllegalStateException("Invalid applier")

    @Suppress("UNCHECKED_CAST")
    fun c(key: Any?, effect: (Any?) -> Any?, c: Composer) = composing(c) {
        DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
    }
}
