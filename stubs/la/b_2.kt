// Stands in for koin-compose's currentKoinScope().
package la

import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

object b_2 {
    fun a(c: N.s_2): Scope = N.composing(c.composer) { currentKoinScope() }
}
