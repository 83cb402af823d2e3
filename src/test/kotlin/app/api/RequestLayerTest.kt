/*
 * Tests the smaller request clients against the backend from BackendRule. Each result is compared
 * with the data the backend serves. Where a call changes data, the backend's recorded events or a
 * later fetch confirms the change.
 */
package app.api

import analytics.AnalyticsEvent
import analytics.ButtonEvent
import analytics.OtherEvent
import com.lordatra.bstl.core.dto.appLinks.AppLinkDto
import com.lordatra.bstl.core.dto.eatHere.EatHereRootResponse
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import com.lordatra.bstl.core.dto.telemetry.Param
import kotlinx.coroutines.runBlocking
import network.ErrorResult
import network.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class RequestLayerTest {
    @get:Rule
    val server = BackendRule()
    /**
     * A getter, so each use builds a new RestClient.
     */
    private val rest get() = RestClient(server.api)

    /**
     * Casts the result to a success holding an order history and returns its orders; a failure
     * fails the test.
     */
    private fun Any.orders() = ((this as SuccessResult<*>).value as OrderHistoryWrapper).orders

    @Test
    fun sendEventPostsButtonAndOtherEvents() = runBlocking {
        val sender = AnalyticsSender(server.api)
        assertEquals(SuccessResult(Unit), sender.sendEvent(AnalyticsEvent(ButtonEvent(true, 2, null))))
        assertEquals(SuccessResult(Unit), sender.sendEvent(AnalyticsEvent(OtherEvent("open"))))
        // A button event is sent as button.click with each field as a string param, and the null
        // percent becomes empty text. The other event is named other.open and has no params.
        val button = listOf(Param("active", "true"), Param("buttonIndex", "2"), Param("percent", ""))
        val sent = listOf(AnalyticsEventDto("button.click", button), AnalyticsEventDto("other.open", listOf()))
        assertEquals(sent, server.backend.analyticsEvents)
    }

    @Test
    fun fetchAppLink() = runBlocking {
        val link = AppLinkFetcher(server.api).fetchAppLink("offers")
        assertEquals(SuccessResult(AppLinkDto("offers", "examplestore://offers")), link)
    }

    @Test
    fun fetchEatHere() = runBlocking {
        assertEquals(SuccessResult(EatHereRootResponse("harbour", listOf("A", "B"))), rest.fetchEatHere("harbour"))
    }

    @Test
    fun fetchOrderHistory() = runBlocking {
        // 1001L makes the list List<Long>, matching the type of the order ids.
        assertEquals(listOf(1001L, 1002, 1003), rest.fetchOrderHistory().orders().map { it.orderId })
    }

    @Test
    fun fetchOrderHistoryPage() = runBlocking {
        // The page holds only the first two of the three orders.
        assertEquals(listOf(1001L, 1002), rest.fetchOrderHistoryPage().orders().map { it.orderId })
    }

    @Test
    fun fetchOrder() = runBlocking {
        assertEquals(SuccessResult(OrderResponse(1002, "Your order is being prepared")), rest.fetchOrder("1002"))
    }

    @Test
    fun fetchText() = runBlocking {
        assertEquals(SuccessResult("Thank you for your order"), rest.fetchText("1003"))
    }

    @Test
    fun markMessagesAsRead() = runBlocking {
        assertEquals(SuccessResult("2"), rest.markMessagesAsRead(arrayListOf(1001, 1003)))
        // Only 1001 and 1003 were marked, so the middle order stays unread.
        assertEquals(listOf(true, false, true), rest.fetchOrderHistory().orders().map { it.messageRead })
    }

    @Test
    fun errorStatusCarriesTheServerErrors() = runBlocking {
        val order = rest.fetchOrder("999") as ErrorResult
        assertEquals("Request to ${server.backend.baseUrl}/orders/999 failed", order.exception.message)
        assertEquals(listOf("Order 999 not found"), order.errors)
        assertEquals(listOf("App link x not found"), (AppLinkFetcher(server.api).fetchAppLink("x") as ErrorResult).errors)
        // One unknown id fails the whole call, and the error names that id.
        assertEquals(listOf("Order 7 not found"), (rest.markMessagesAsRead(arrayListOf(1001, 7)) as ErrorResult).errors)
    }
}
