// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner.current; the owner found is seen through
// the m0_2 (and, when it has default extras, m_2) stand-ins.
package W1

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.m0_2
import androidx.lifecycle.m_2
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    fun a(c: Composer): m0_2? {
        val owner = N.composing(c) { LocalViewModelStoreOwner.current } ?: return null
        return if (owner is HasDefaultViewModelProviderFactory) {
            object : m0_2, m_2 {
                override fun g() = owner.viewModelStore
                override fun e() = owner.defaultViewModelCreationExtras
            }
        } else {
            object : m0_2 {
                override fun g() = owner.viewModelStore
            }
        }
    }
}
