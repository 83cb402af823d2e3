// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current.
package W1

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Reads the owner inside composition.
 */
object b_2 {
    fun a(c: Composer): ViewModelStoreOwner? = N.composing(c) { LocalViewModelStoreOwner.current }
}
