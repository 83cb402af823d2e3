/*
 * Backend paths for carts and orders, each built from the ids given; for example, CartRowId("a1",
 * "r2") gives /carts/a1/rows/r2.
 */
package app.api.client

/** A path of the backend, appended to its base URL. */
open class ApiPath(private val path: String) {
    fun path() = path
}

object ApiPaths {
    val createCart = ApiPath("/carts")
    val createOrder = ApiPath("/orders")
}

/**
 * Ids are inserted verbatim, so an id that contains a slash adds extra path segments.
 */
class CartId(cartId: String) : ApiPath("/carts/$cartId")

class CartArticlesId(cartId: String) : ApiPath("/carts/$cartId/articles")

class CartRowId(cartId: String, rowId: String) : ApiPath("/carts/$cartId/rows/$rowId")

class ClearCartId(cartId: String) : ApiPath("/carts/$cartId/clear")

class CampaignCodeId(cartId: String) : ApiPath("/carts/$cartId/campaign-code")

class MessageId(cartId: String) : ApiPath("/carts/$cartId/message")

class OffersId(cartId: String) : ApiPath("/carts/$cartId/offers")

class OfferStatusId(cartId: String, offerId: String) : ApiPath("/carts/$cartId/offers/$offerId")

class ReadyTimeId(cartId: String) : ApiPath("/carts/$cartId/ready-time")

class TipId(cartId: String) : ApiPath("/carts/$cartId/tip")

class PaymentId(orderId: Long) : ApiPath("/orders/$orderId/payment")
