/*
 * Tests CartApi against the backend from BackendRule: cart creation for each delivery method,
 * adding and changing rows, offers, settings such as tip, and order creation. Most tests start
 * from withBurgers, which creates a fresh lunch takeaway cart and adds two cheeseburgers with
 * bacon and salad; the expected totals follow from that cart. Failures arrive as ErrorResult
 * carrying the server's messages.
 */
package app.api

import app.api.client.ApiResult
import app.api.client.ErrorResult
import app.api.client.SuccessResult
import com.lordatra.bstl.core.dto.cart.AddArticleDto
import com.lordatra.bstl.core.dto.cart.ArticleAddonDto
import com.lordatra.bstl.core.dto.cart.CartCreateDeliveryRequest
import com.lordatra.bstl.core.dto.cart.CartCreateEatHereRequest
import com.lordatra.bstl.core.dto.cart.CartCreateTakeawayRequest
import com.lordatra.bstl.core.dto.cart.CartOfferStatus.ACCEPTED
import com.lordatra.bstl.core.dto.cart.CartOfferStatus.PENDING
import com.lordatra.bstl.core.dto.cart.CartRowDto
import com.lordatra.bstl.core.dto.cart.CartUpdateRowData
import com.lordatra.bstl.core.dto.cart.OrderUserDto
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod.DELIVERY_TO_ADDRESS
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod.EAT_AT_RESTAURANT
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod.PICKUP_AT_RESTAURANT
import com.lordatra.bstl.core.dto.offers.OfferDto
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import com.lordatra.bstl.core.dto.payment.PaymentProviderType.REEPAY
import datetime.PreferredReadyTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentMethod.CARD
import payment.PaymentOptions
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class CartApiTest {
    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so each use builds a CartApi over the rule's current api.
     */
    private val api get() = CartApi(server.api)
    private val user = OrderUserDto("Ada", "ada@example.com", "0701234567")
    private val card = PaymentOptions(REEPAY, "token", paymentMethod = CARD, lordatraInvoice = null)

    /**
     * The cast throws when the call failed, which fails the test.
     */
    private fun <T> ApiResult<T>.value() = (this as SuccessResult<T>).value
    private suspend fun cart() = api.createTakeawayCart(CartCreateTakeawayRequest("lunch", false, null)).value()
    /**
     * Extras come before options in AddArticleDto, so bacon is the extra and salad the option.
     */
    private fun burger(id: String = "cheeseburger") =
        AddArticleDto(id, listOf(ArticleAddonDto("bacon")), listOf(ArticleAddonDto("salad")))
    private suspend fun withBurgers() = api.addArticle(cart().id, burger(), 2).value()

    @Test
    fun createCartsForEachDeliveryMethod() = runBlocking {
        // The carts are listed in the same order as the expected triples, so the comparison is
        // positional.
        val carts = listOf(
            api.createDeliveryCart(CartCreateDeliveryRequest("lunch", true, "menu")).value(),
            api.createEatHereCart(CartCreateEatHereRequest("breakfast", "A", false, null)).value(),
            cart(),
        )
        val expected = listOf(
            Triple(DELIVERY_TO_ADDRESS, null, "centre"),
            Triple(EAT_AT_RESTAURANT, "A", "harbour"),
            Triple(PICKUP_AT_RESTAURANT, null, "centre"),
        )
        assertEquals(expected, carts.map { Triple(it.deliveryMethod, it.resourceId, it.storeId) })
    }

    @Test
    fun addArticleSumsAddonsTimesQuantity() = runBlocking {
        val cart = withBurgers()
        // Two burgers total 240, which is 120 each with addons. The row lists options before
        // extras.
        val row = CartRowDto(cart.rows[0].id, "cheeseburger", "Cheeseburger", 2, listOf("salad"), listOf("bacon"), 240)
        assertEquals(listOf(row) to 240, cart.rows to cart.total)
        // An unknown article fails the add with a single server message.
        val unknown = api.addArticle(cart.id, burger("pizza"), 1) as ErrorResult
        assertEquals(listOf("Article pizza or its options not found"), unknown.errors)
    }

    @Test
    fun getCartAndSummary() = runBlocking {
        val cart = withBurgers()
        assertEquals(SuccessResult(cart), api.getCart(cart.id))
        // The summary is checked as raw text, so only the "total":240 fragment matters.
        assertTrue(api.getCartSummary(cart.id).value().contains("\"total\":240"))
    }

    @Test
    fun updateAndRemoveRow() = runBlocking {
        val cart = withBurgers()
        val rowId = cart.rows[0].id
        val updated = api.updateRow(cart.id, rowId, CartUpdateRowData(3, "cheeseburger", listOf(), listOf("fries")))
        // Quantity 3 with the new addon lists brings the total to 285, which is 95 per burger.
        assertEquals(285, updated.value().total)
        assertEquals(emptyList<CartRowDto>(), api.removeRow(cart.id, rowId).value().rows)
        // A second removal of the same row is an error that names the row.
        assertEquals(listOf("Row $rowId not found"), (api.removeRow(cart.id, rowId) as ErrorResult).errors)
    }

    @Test
    fun clearCart() = runBlocking {
        val cleared = api.clearCart(withBurgers().id).value()
        assertEquals(emptyList<CartRowDto>() to 0, cleared.rows to cleared.total)
    }

    @Test
    fun listOffersAndSetStatus() = runBlocking {
        val id = cart().id
        // The status is set before listing, so coffee-refill comes back ACCEPTED while the other
        // offer stays PENDING.
        api.setOfferStatus(id, "coffee-refill", ACCEPTED)
        val offers = listOf(OfferDto("burger-drink", "Add a lemonade for 20", PENDING), OfferDto("coffee-refill", "Free coffee refill", ACCEPTED))
        assertEquals(offers, api.getOffers(id).value().offers)
    }

    @Test
    fun setCampaignCodeMessageReadyTimeAndTip() = runBlocking {
        val id = withBurgers().id
        api.setCampaignCode(id, "SUMMER")
        api.setMessage(id, "No onions")
        api.setPreferredReadyTime(id, PreferredReadyTime(12, 30))
        val cart = api.setTip(id, 20).value()
        val kept = listOf(cart.campaignCode, cart.message, cart.preferredReadyTime, cart.tip, cart.total)
        // The total is the burgers' 240 plus the 20 tip, so the campaign code leaves it unchanged
        // here.
        assertEquals(listOf("SUMMER", "No onions", PreferredReadyTime(12, 30), 20, 260), kept)
    }

    @Test
    fun createOrderInitiatesUnpaidPayment() = runBlocking {
        // The order returns a payment to initiate for the cart's 240, and the backend records a
        // message naming the user.
        assertEquals(SuccessResult(InitiatePaymentResponse(1004, 240, "reepay", false)), api.createOrder(withBurgers().id, card, user))
        assertEquals("Order for Ada received", server.backend.orders.last().message)
    }

    @Test
    fun orderErrorStopsBeforePayment() = runBlocking {
        val failed = api.createOrder("nope", card, user) as ErrorResult
        // An unknown cart fails at the /orders request, and the server's error is carried along.
        assertEquals("Request to ${server.backend.baseUrl}/orders failed", failed.exception.message)
        assertEquals(listOf("Cart nope not found"), failed.errors)
    }

    @Test
    fun paymentOptionsRejectAMalformedAcceptUrl() {
        // copy builds a new PaymentOptions, so the malformed accept URL is rejected at
        // construction.
        assertThrows(Exception::class.java) { card.copy(acceptUrl = "bstl://shop:port/accept") }
    }
}
