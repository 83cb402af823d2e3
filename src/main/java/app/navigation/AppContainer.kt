package app.navigation

import com.lordatra.bstl.core.dto.cart.CartResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** What the app holds across screens. */
class AppContainer(val cart: CartStore = CartStore())

/** The cart the app holds, as the backend last answered it. */
class CartStore {
    private val current = MutableStateFlow<CartResponse?>(null)

    val value: CartResponse? get() = current.value

    fun observe(): Flow<CartResponse> = current.filterNotNull()

    fun update(cart: CartResponse) {
        current.value = cart
    }
}
