/*
 * Tests PlaceRepository and the promoted-campaign chain against the backend from BackendRule, and
 * how both report a server that cannot be reached. Place menus are fetched for every place and
 * delivery method pair in a fixed order, so the expected list is positional. The campaign test
 * checks that the repository's result passes through CampaignRepository and the lambda unchanged.
 */
package app.api

import app.campaigns.fetch.CampaignRepository
import app.campaigns.fetch.PromotedCampaignsFetchLambda
import app.campaigns.fetch.RemoteCampaignSource
import com.lordatra.bstl.core.dto.campaign.PromotedCampaignDto
import com.lordatra.bstl.core.dto.campaign.PromotedCampaignsWrapper
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceDto
import com.lordatra.bstl.core.dto.place.PlaceListMenusWithDeliveryMethodRequest
import com.lordatra.bstl.core.dto.place.PlaceListWrapper
import kotlinx.coroutines.runBlocking
import network.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class PlaceApiTest {
    @get:Rule
    val server = BackendRule()
    private val places get() = PlaceRepository(server.api)

    /**
     * runBlocking lets the non-suspending test call this inside map.
     */
    private fun menus(place: String, method: DeliveryMethod) = runBlocking {
        places.getPlaceMenus(PlaceListMenusWithDeliveryMethodRequest(place, method))
    }

    @Test
    fun listPlaces() = runBlocking {
        val list = listOf(PlaceDto("centre", "Oakleaf Cafe Centre", "1 Market Square"), PlaceDto("harbour", "Oakleaf Cafe Harbour", "4 Quay Street"))
        assertEquals(SuccessResult(PlaceListWrapper(list)), places.getPlaceList())
    }

    @Test
    fun placeDetail() = runBlocking {
        val methods = listOf(DeliveryMethod.EAT_AT_RESTAURANT, DeliveryMethod.PICKUP_AT_RESTAURANT)
        assertEquals(SuccessResult(PlaceDetailResponse("harbour", "Oakleaf Cafe Harbour", "4 Quay Street", methods)), places.getPlaceDetail("harbour"))
    }

    @Test
    fun placeMenusForEachDeliveryMethod() {
        // Places form the outer loop and delivery methods the inner one, in entries order, so
        // centre's lists come first, then harbour's.
        val ids = listOf("centre", "harbour").flatMap { place ->
            DeliveryMethod.entries.map { (menus(place, it) as SuccessResult).value.menus.map { it.id } }
        }
        val lunch = listOf("lunch")
        // With three delivery methods, centre offers lunch for each of them. Harbour has nothing
        // for the first method and breakfast for the other two.
        assertEquals(listOf(lunch, lunch, lunch, listOf(), listOf("breakfast"), listOf("breakfast")), ids)
    }

    @Test
    fun promotedCampaignsThroughRepositoryAndLambda() = runBlocking {
        val repository = PromotedCampaignsRepository(server.api)
        val campaigns = listOf(
            PromotedCampaignDto("breakfast-deal", "Breakfast deal", "Porridge and coffee for 75"),
            PromotedCampaignDto("summer", "Summer lemonade", "Free lemonade with every burger"),
        )
        assertEquals(SuccessResult(PromotedCampaignsWrapper(campaigns)), repository.fetchPromotedCampaigns())
        val lambda = PromotedCampaignsFetchLambda(CampaignRepository(RemoteCampaignSource(repository)))
        assertEquals(SuccessResult(PromotedCampaignsWrapper(campaigns)), lambda())
    }

    @Test
    fun unknownPlaceAndUnreachableServerGiveErrorResult() = runBlocking {
        val detail = places.getPlaceDetail("moon") as ErrorResult
        assertEquals("Request to ${server.backend.baseUrl}/places/moon failed", detail.exception.message)
        assertEquals(listOf("Place moon not found"), detail.errors)
        assertEquals(listOf("Place moon not found"), (menus("moon", DeliveryMethod.EAT_AT_RESTAURANT) as ErrorResult).errors)
        // Same HTTP client on a closed local port, so requests fail with no server reply.
        val down = ApiClient(server.api.httpClient, ApiConfig("http://127.0.0.1:1"))
        // With no reply, the place list's errors is Unit while the campaign fetch gives an empty
        // list, so the two fill errors differently.
        assertEquals(Unit, (PlaceRepository(down).getPlaceList() as ErrorResult).errors)
        assertEquals(listOf<String>(), (PromotedCampaignsRepository(down).fetchPromotedCampaigns() as ErrorResult).errors)
    }
}
