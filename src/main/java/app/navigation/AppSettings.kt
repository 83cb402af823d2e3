/*
 * Loads a store's product list. For each delivery method it asks the place repository for that
 * store's menus, then flattens the menus into groups and the groups into articles, publishing the
 * result through availableProducts.
 */
package app.navigation

import app.api.PlaceRepository
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import com.lordatra.bstl.core.dto.place.PlaceListMenusWithDeliveryMethodRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.SuccessResult

interface AppSettings {
    suspend fun loadProducts(storeId: String)
}

/** The products of a store are the articles of its menus, for every delivery method. */
class DefaultAppSettings(private val places: PlaceRepository) : AppSettings {
    private val products = MutableStateFlow<List<MenuArticleDto>>(emptyList())
    val availableProducts: StateFlow<List<MenuArticleDto>> = products

    override suspend fun loadProducts(storeId: String) {
        // The requests run one after another, and any unsuccessful result adds nothing. An article
        // listed under several methods or groups is kept once, the first occurrence winning; for
        // example, id 7 in two menus appears once. The whole list is replaced on each load.
        products.value = DeliveryMethod.entries
            .map { places.getPlaceMenus(PlaceListMenusWithDeliveryMethodRequest(storeId, it)) }
            .flatMap { if (it is SuccessResult) it.value.menus else emptyList() }
            .flatMap { it.groups }
            .flatMap { it.articles }
            .distinctBy { it.id }
    }
}
