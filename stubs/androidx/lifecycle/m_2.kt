// Stands in for lifecycle's HasDefaultViewModelProviderFactory: e = defaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

interface m_2 {
    fun e(): CreationExtras
}
