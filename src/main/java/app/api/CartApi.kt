/*
 * Wraps the cart, offer, order and payment endpoints of a remote HTTP API as suspend functions
 * that each return an ApiResult. Every public method builds a request DTO where one is needed and
 * gets a path from a path object. It then joins that path to config.endpoint.baseUrl, attaches the
 * shared headers list and hands the Ktor call to execute. execute turns the response, or any
 * thrown exception, into SuccessResult or ErrorResult. The class keeps no state besides the client
 * config and the fixed header list, so calls are independent except in createOrder, which chains
 * an order request into a payment request.
 */
package app.api

import app.api.client.ApiClient
import app.api.client.ApiPaths
import app.api.client.ApiResult
import app.api.client.CampaignCodeId
import app.api.client.CartArticlesId
import app.api.client.CartId
import app.api.client.CartRowId
import app.api.client.ClearCartId
import app.api.client.ErrorResult
import app.api.client.MessageId
import app.api.client.OfferStatusId
import app.api.client.OffersId
import app.api.client.PaymentId
import app.api.client.ReadyTimeId
import app.api.client.SuccessResult
import app.api.client.TipId
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.cart.AddArticleDto
import com.lordatra.bstl.core.dto.cart.CartAddArticleRequest
import com.lordatra.bstl.core.dto.cart.CartCreateDeliveryRequest
import com.lordatra.bstl.core.dto.cart.CartCreateEatHereRequest
import com.lordatra.bstl.core.dto.cart.CartCreateTakeawayRequest
import com.lordatra.bstl.core.dto.cart.CartCreateWithDeliveryOptionRequest
import com.lordatra.bstl.core.dto.cart.CartOfferStatus
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.cart.CartSetCampaignCodeRequest
import com.lordatra.bstl.core.dto.cart.CartSetMessageRequest
import com.lordatra.bstl.core.dto.cart.CartSetOfferStatusRequest
import com.lordatra.bstl.core.dto.cart.CartSetPreferredReadyTimeRequest
import com.lordatra.bstl.core.dto.cart.CartSetTipRequest
import com.lordatra.bstl.core.dto.cart.CartUpdateRowData
import com.lordatra.bstl.core.dto.cart.CartUpdateRowRequest
import com.lordatra.bstl.core.dto.cart.CreateOrderFromCartRequest
import com.lordatra.bstl.core.dto.cart.OrderUserDto
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.offers.OfferListingResponse
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.payment.InitiatePaymentRequest
import com.lordatra.bstl.core.dto.payment.InitiatePaymentResponse
import datetime.PreferredReadyTime
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import java.io.IOException
import payment.PaymentOptions

/**
 * config supplies both the Ktor httpClient that sends every call and the endpoint whose baseUrl
 * prefixes every path; the path objects' output is appended to baseUrl by plain string
 * concatenation, with no separator handling.
 */
class CartApi(val config: ApiClient) {
  
  /**
   * Name/value pairs appended as request headers on every call in this class; a pair added here
   * reaches all endpoints, and a duplicate name would be appended as a second value rather than
   * replacing the first.
   */
  val headers = listOf(
    "appId" to "YOUR_APP_ID"
  )

  // Sends the request and maps the response; any failure becomes an ErrorResult without errors.
  private suspend inline fun <reified T> execute(send: () -> HttpResponse): ApiResult<T> =
    try {
      // send runs inside the try, so network and serialization exceptions thrown while building or
      // sending the request land in the catch below.
      val response = send()
      // Any 2xx status counts as success; every other status is read as an error body.
      if (response.status.isSuccess()) {
        // The reified T lets body deserialize into the caller's result type; for getCartSummary T
        // is String, so the raw response text is returned.
        SuccessResult(response.body<T>())
      } else {
        // The error body is decoded as ErrorResponseDto; if it is not in that shape, decoding
        // throws and the catch replaces the server's error list with an empty one.
        val dto = response.body<ErrorResponseDto>()
        // The exception message names the URL taken from the response's request, while the
        // server-provided errors travel separately in the result.
        ErrorResult(IOException("Request to ${response.request.url} failed"), dto.errors)
      }
    } catch (e: Exception) {
      ErrorResult(e, emptyList())
    }
  
  /**
   * Adds quantity units of one article to the cart. Only ids are sent: extras and options are
   * reduced to their id lists, so extras with ids x and y become [x, y], and an article without
   * extras sends an empty list.
   */
  suspend fun addArticle(cartId: String, dto: AddArticleDto, quantity: Int): ApiResult<CartResponse> {
    val request = CartAddArticleRequest(
      dto.id,
      dto.extras.map { it.id },
      dto.options.map { it.id },
      quantity
    )
    val path = CartArticlesId(cartId).path()
    return execute {
      config.httpClient.post {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  /**
   * Fetches the cart as a typed CartResponse; unlike the write calls, it sets no JSON content type
   * because it sends no body.
   */
  suspend fun getCart(cartId: String): ApiResult<CartResponse> {
    val path = CartId(cartId).path()
    val attributes = Attributes(false)
    return execute {
      config.httpClient.get {
        url(config.endpoint.baseUrl + path)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setAttributes { putAll(attributes) }
      }
    }
  }

  /**
   * Clears all rows through a PUT that carries no body, and returns the cart as the server reports
   * it afterwards.
   */
  suspend fun clearCart(cartId: String): ApiResult<CartResponse> {
    val path = ClearCartId(cartId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
      }
    }
  }
  
  /**
   * Requests the same path as getCart but keeps the response as unparsed text, so the caller
   * receives the body string instead of a CartResponse.
   */
  suspend fun getCartSummary(cartId: String): ApiResult<String> {
    val path = CartId(cartId).path()
    return execute {
      config.httpClient.get {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
      }
    }
  }
  
  /**
   * Deletes one row. CartRowId combines both ids, and updateRow uses the same path with PUT, so
   * only the HTTP method distinguishes removal from update.
   */
  suspend fun removeRow(cartId: String, rowId: String): ApiResult<CartResponse> {
    val path = CartRowId(cartId, rowId).path()
    return execute {
      config.httpClient.delete {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
      }
    }
  }
  
  /**
   * Delivery, eat-here and takeaway carts all POST the same CartCreateWithDeliveryOptionRequest to
   * createCart; they differ only in the DeliveryMethod and in whether a resourceId is sent.
   */
  suspend fun createDeliveryCart(request: CartCreateDeliveryRequest): ApiResult<CartResponse> {
    // The local request shadows the parameter. resourceId is sent as null, while menuId and the
    // app-link fields pass through unchanged.
    val request = CartCreateWithDeliveryOptionRequest(
      request.menuId,
      null,
      DeliveryMethod.DELIVERY_TO_ADDRESS,
      request.initiatedFromAppLink,
      request.initiatedFromAppLinkId
    )
    val path = ApiPaths.createCart.path()
    return execute {
      config.httpClient.post {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  suspend fun createEatHereCart(request: CartCreateEatHereRequest): ApiResult<CartResponse> {
    // Only this variant forwards request.resourceId, the value that distinguishes an eat-here cart
    // from the other two.
    val request = CartCreateWithDeliveryOptionRequest(
      request.menuId,
      request.resourceId,
      DeliveryMethod.EAT_AT_RESTAURANT,
      request.initiatedFromAppLink,
      request.initiatedFromAppLinkId
    )
    val path = ApiPaths.createCart.path()
    return execute {
      config.httpClient.post {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  suspend fun createTakeawayCart(request: CartCreateTakeawayRequest): ApiResult<CartResponse> {
    // Takeaway sends null for resourceId, like delivery, with PICKUP_AT_RESTAURANT as the method.
    val request = CartCreateWithDeliveryOptionRequest(
      request.menuId,
      null,
      DeliveryMethod.PICKUP_AT_RESTAURANT,
      request.initiatedFromAppLink,
      request.initiatedFromAppLinkId
    )
    val path = ApiPaths.createCart.path()
    return execute {
      config.httpClient.post {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }

  /**
   * Runs two requests in order: it turns the cart into an order, then initiates payment for that
   * order's id. The payment call can only start after the first succeeds, because PaymentId needs
   * the orderId from its response.
   */
  suspend fun createOrder(cartId: String, options: PaymentOptions, dto: OrderUserDto): ApiResult<InitiatePaymentResponse> {
    val createOrderRequest = CreateOrderFromCartRequest(cartId, dto)
    val orderPath = ApiPaths.createOrder.path()
    // The explicit type argument is needed because this result is inspected here rather than
    // returned, so nothing else fixes T for execute.
    val order = execute<OrderResponse> {
      config.httpClient.post {
        url(config.endpoint.baseUrl + orderPath)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(createOrderRequest)
      }
    }
    // A failed order step returns early. The ErrorResult is rebuilt with the same exception and
    // errors because its type parameter must change from OrderResponse to InitiatePaymentResponse.
    val successOrder = when (order) {
      is SuccessResult -> order
      is ErrorResult -> return ErrorResult(order.exception, order.errors)
    }
    // Payment fields are copied from PaymentOptions, with the provider id unwrapped to its value.
    val initiatePaymentRequest = InitiatePaymentRequest(
      options.paymentProviderId.value,
      options.paymentToken,
      options.acceptUrl,
      options.cancelUrl,
      options.paymentMethod,
      options.lordatraInvoice
    )
    val orderId = successOrder.value.orderId
    val path = PaymentId(orderId).path()
    // The returned result reflects only the payment step; when it fails, the order request above
    // has already succeeded and its id is not part of the result.
    return execute {
      config.httpClient.post {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(initiatePaymentRequest)
      }
    }
  }
  
  /**
   * Lists offers for the cart through a GET; the OffersId path is keyed by the cart id alone.
   */
  suspend fun getOffers(cartId: String): ApiResult<OfferListingResponse> {
    val path = OffersId(cartId).path()
    val attributes = Attributes(false)
    return execute {
      config.httpClient.get {
        url(config.endpoint.baseUrl + path)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setAttributes { putAll(attributes) }
      }
    }
  }
  
  /**
   * The setters from here down share one shape: a PUT of a small request to a cart-scoped path,
   * returning the updated cart. The code string is sent as given, with no trimming or validation.
   */
  suspend fun setCampaignCode(cartId: String, code: String): ApiResult<CartResponse> {
    val request = CartSetCampaignCodeRequest(code)
    val path = CampaignCodeId(cartId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  suspend fun setMessage(cartId: String, message: String): ApiResult<CartResponse> {
    val request = CartSetMessageRequest(message)
    val path = MessageId(cartId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  /**
   * The path carries both the cart id and the offer id, while the body carries only the new
   * status.
   */
  suspend fun setOfferStatus(cartId: String, offerId: String, status: CartOfferStatus): ApiResult<CartResponse> {
    val request = CartSetOfferStatusRequest(status)
    val path = OfferStatusId(cartId, offerId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  /**
   * readyTime is wrapped unchanged, so its wire form is decided by how PreferredReadyTime
   * serializes.
   */
  suspend fun setPreferredReadyTime(cartId: String, readyTime: PreferredReadyTime): ApiResult<CartResponse> {
    val request = CartSetPreferredReadyTimeRequest(readyTime)
    val path = ReadyTimeId(cartId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  /**
   * tip is forwarded as a plain Int with no sign or range check here; any limits are left to the
   * server.
   */
  suspend fun setTip(cartId: String, tip: Int): ApiResult<CartResponse> {
    val request = CartSetTipRequest(tip)
    val path = TipId(cartId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
  
  /**
   * Rebuilds the request field by field from CartUpdateRowData, so a field added to one type is
   * not sent unless it is copied here too.
   */
  suspend fun updateRow(cartId: String, rowId: String, data: CartUpdateRowData): ApiResult<CartResponse> {
    val request = CartUpdateRowRequest(
      data.quantity,
      data.itemId,
      data.extras,
      data.options
    )
    val path = CartRowId(cartId, rowId).path()
    return execute {
      config.httpClient.put {
        url(config.endpoint.baseUrl + path)
        contentType(ContentType.Application.Json)
        headers {
          this@CartApi.headers.forEach { (name, value) -> append(name, value) }
        }
        setBody(request)
      }
    }
  }
}
