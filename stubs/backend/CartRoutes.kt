// Stand-in for the restaurant backend's cart, offer and order-from-cart routes, and for the billing service that
// initiates an order's payment (the payment stays unpaid). See Backend.kt.
package backend

import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.cart.CartCreateWithDeliveryOptionRequest
import com.lordatra.bstl.core.dto.cart.CartOfferStatus
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.cart.CartRowDto
import com.lordatra.bstl.core.dto.cart.CartSetCampaignCodeRequest
import com.lordatra.bstl.core.dto.cart.CartSetMessageRequest
import com.lordatra.bstl.core.dto.cart.CartSetOfferStatusRequest
import com.lordatra.bstl.core.dto.cart.CartSetPreferredReadyTimeRequest
import com.lordatra.bstl.core.dto.cart.CartSetTipRequest
import com.lordatra.bstl.core.dto.cart.CartUpdateRowRequest
import com.lordatra.bstl.core.dto.cart.CreateOrderFromCartRequest
import com.lordatra.bstl.core.dto.menu.AddonGroupDto
import com.lordatra.bstl.core.dto.offers.OfferDto
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import io.ktor.http.HttpMethod
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.Serializable

/**
 * Keeps carts, per-cart offer statuses and order totals in maps held by this route set, so they
 * last only while the server runs. Every cart route goes through cart(), which looks the cart up,
 * runs the change and stores the result through save(). save() sets the total to the row totals
 * plus the tip. A change that returns null has already answered 404 and stores nothing. A row
 * costs the article price plus its chosen option and extra prices, times quantity: 100 with a 20
 * option at quantity 2 gives 240.
 */
@Serializable
private class OfferData(val id: String, val menuId: String, val name: String)

fun Route.cartRoutes(backend: Backend) {
    val carts = ConcurrentHashMap<String, CartResponse>()
    val offerStatus = ConcurrentHashMap<Pair<String, String>, CartOfferStatus>()
    val orderTotals = ConcurrentHashMap<Long, Int>()
    val ids = AtomicInteger()
    val offers = backend.read<List<OfferData>>("offers")

    fun save(cart: CartResponse) = cart.copy(total = cart.rows.sumOf { it.total } + cart.tip).also { carts[it.id] = it }

    // null when the article is not in the cart's menu or one of the options or extras is unknown
    fun row(cart: CartResponse, id: String, articleId: String, quantity: Int, options: List<String>, extras: List<String>): CartRowDto? {
        val article = backend.article(cart.menuId, articleId) ?: return null
        fun price(groups: List<AddonGroupDto>, chosen: List<String>): Int? =
            chosen.sumOf { id -> groups.flatMap { it.options }.find { it.id == id }?.price ?: return null }
        val each = article.price + (price(article.optionGroups, options) ?: return null) +
            (price(article.extraGroups, extras) ?: return null)
        return CartRowDto(id, articleId, article.name, quantity, options, extras, each * quantity)
    }

    suspend fun RoutingContext.missing(what: String): CartResponse? = null.also { call.notFound(what) }

    fun cart(method: HttpMethod, path: String, change: suspend RoutingContext.(CartResponse) -> CartResponse?) =
        route("/carts/{id}$path", method) {
            handle {
                val cart = carts[call.parameters["id"]] ?: return@handle call.notFound("Cart ${call.parameters["id"]}")
                change(cart)?.let { call.respond(save(it)) }
            }
        }

    post("/carts") {
        val request = call.receive<CartCreateWithDeliveryOptionRequest>()
        val menu = backend.menu(request.menuId) ?: return@post call.notFound("Menu ${request.menuId}")
        val id = "cart-${ids.incrementAndGet()}"
        call.respond(save(CartResponse(id, menu.placeId, menu.id, request.deliveryMethod, request.resourceId)))
    }
    cart(HttpMethod.Get, "") { it }
    cart(HttpMethod.Post, "/articles") { cart ->
        val request = call.receive<CartAddArticleRequest>()
        row(cart, ids.incrementAndGet().toString(), request.articleId, request.quantity, request.options, request.extras)
            ?.let { cart.copy(rows = cart.rows + it) } ?: missing("Article ${request.articleId} or its options")
    }
    cart(HttpMethod.Put, "/rows/{rowId}") { cart ->
        val rowId = call.parameters["rowId"]!!
        val request = call.receive<CartUpdateRowRequest>()
        if (cart.rows.none { it.id == rowId }) return@cart missing("Row $rowId")
        row(cart, rowId, request.itemId, request.quantity, request.options, request.extras)
            ?.let { new -> cart.copy(rows = cart.rows.map { if (it.id == rowId) new else it }) }
            ?: missing("Article ${request.itemId} or its options")
    }
    cart(HttpMethod.Delete, "/rows/{rowId}") { cart ->
        val rowId = call.parameters["rowId"]!!
        if (cart.rows.none { it.id == rowId }) missing("Row $rowId") else cart.copy(rows = cart.rows.filter { it.id != rowId })
    }
    cart(HttpMethod.Put, "/clear") { it.copy(rows = emptyList()) }
    cart(HttpMethod.Put, "/campaign-code") { it.copy(campaignCode = call.receive<CartSetCampaignCodeRequest>().code) }
    cart(HttpMethod.Put, "/message") { it.copy(message = call.receive<CartSetMessageRequest>().message) }
    cart(HttpMethod.Put, "/ready-time") {
        it.copy(preferredReadyTime = call.receive<CartSetPreferredReadyTimeRequest>().readyTime)
    }
    cart(HttpMethod.Put, "/tip") { it.copy(tip = call.receive<CartSetTipRequest>().tip) }
    cart(HttpMethod.Put, "/offers/{offerId}") { cart ->
        val offerId = call.parameters["offerId"]!!
        if (offers.none { it.id == offerId && it.menuId == cart.menuId }) return@cart missing("Offer $offerId")
        offerStatus[cart.id to offerId] = call.receive<CartSetOfferStatusRequest>().status
        cart
    }
    get("/carts/{id}/offers") {
        val cart = carts[call.parameters["id"]] ?: return@get call.notFound("Cart ${call.parameters["id"]}")
        val listed = offers.filter { it.menuId == cart.menuId }
        call.respond(OfferListingResponse(listed.map {
            OfferDto(it.id, it.name, offerStatus[cart.id to it.id] ?: CartOfferStatus.PENDING)
        }))
    }
    post("/orders") {
        val request = call.receive<CreateOrderFromCartRequest>()
        val cart = carts[request.cartId] ?: return@post call.notFound("Cart ${request.cartId}")
        val order = OrderResponse(backend.orders.maxOf { it.orderId } + 1, "Order for ${request.user.name} received")
        backend.orders += order
        orderTotals[order.orderId] = cart.total
        call.respond(order)
    }
    post("/orders/{id}/payment") {
        val id = call.parameters["id"]!!.toLong()
        val amount = orderTotals[id] ?: return@post call.notFound("Order $id")
        val request = call.receive<InitiatePaymentRequest>()
        call.respond(InitiatePaymentResponse(id, amount, request.paymentProviderId, paid = false))
    }
}
