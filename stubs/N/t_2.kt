// Stands in for runtime helpers merged into one class: mutableStateOf, Updater.set, invalidApplier and
// DisposableEffect.
package N

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object t_2 {
    fun P(value: Any?, policy: SnapshotMutationPolicy<Any?>) = mutableStateOf(value, policy)

    fun <Node, T> W(c: s_2, block: (Node, T) -> Unit, value: T) {
        if (c.O_3 || c.K() != value) {
            c.h0(value)
            c.composer.apply(value, block)
        }
    }

    fun K(): Nothing = throw IllegalStateException("Invalid applier")

    @Suppress("UNCHECKED_CAST")
    fun c(key: Any?, effect: a9.c_2, c: s_2) = composing(c.composer) {
        DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
    }
}
