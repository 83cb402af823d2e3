// Stands in for lifecycle's ViewModelStoreOwner: g = viewModelStore.
package androidx.lifecycle

interface m0_2 {
    fun g(): ViewModelStore
}
