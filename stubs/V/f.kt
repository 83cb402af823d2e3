// Stands in for the runtime's composableLambda(composer, key, tracked, block).
package V

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object f {
    fun b(c: Composer, key: Int, block: Any): ComposableLambda = composableLambda(c, key, true, block)
}
