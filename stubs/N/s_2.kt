// Stands in for the runtime's ComposerImpl as the decompiled composables call it; hands each call on to the
// real Composer it wraps.
package N

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

class s_2(override val composer: Composer) : n_2 {
    fun W(key: Int) {
        composer.startRestartGroup(key)
    }

    fun v(): Scope? = composer.endRestartGroup()?.let(::Scope)

    fun B(): Boolean = composer.skipping

    fun P() = composer.skipToGroupEnd()

    fun R() = composer.startDefaults()

    fun A(): Boolean = composer.defaultsInvalid

    fun u() = composer.endDefaults()

    fun V(key: Int) = composer.startReplaceGroup(key)

    fun t(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    fun K(): Any? = composer.rememberedValue()

    fun h0(value: Any?) = composer.updateRememberedValue(value)

    fun i(value: Any?): Boolean = composer.changedInstance(value)

    fun g(value: Any?): Boolean = composer.changed(value)

    fun f(value: Long): Boolean = composer.changed(value)

    fun e(value: Int): Boolean = composer.changed(value)

    fun m(local: (Composer) -> Any?): Any? = local(composer)

    fun p(): CompositionLocalMap = composer.currentCompositionLocalMap

    @OptIn(InternalComposeApi::class)
    val P: Int get() = composer.compoundKeyHash

    val a: Applier<*> get() = composer.applier

    val O_3: Boolean get() = composer.inserting

    fun Y() = composer.startReusableNode()

    fun <T> o(factory: () -> T) = composer.createNode(factory)

    fun k0() = composer.useNode()

    /** The group's recompose scope: the block set as d re-runs the composable. */
    class Scope(private val scope: ScopeUpdateScope) {
        var d: ((Composer, Int) -> Unit)? = null
            set(value) {
                field = value
                value?.let(scope::updateScope)
            }
    }
}
