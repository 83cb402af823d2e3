// Stands in for koin-compose's currentKoinScope().
package la

import androidx.compose.runtime.Composer
import org.koin.compose.currentKoinScope
import org.koin.core.scope.Scope

object b_2 {
    fun a(c: Composer): Scope = N.composing(c) { currentKoinScope() }
}
