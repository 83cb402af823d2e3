// Stand-in for the restaurant backend's analytics, app link, EatHere and order routes (see Backend.kt).
package backend

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.appLinks.AppLinkDto
import com.lordatra.bstl.core.dto.eatHere.EatHereRootResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.orderMessage.OrderMessagesMarkAsReadRequest
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import kotlinx.serialization.Serializable

/**
 * Answers analytics, app link, place table and order requests from data.json and in-memory lists.
 * The history page returns the first two orders. Marking messages read adds the ids only when
 * every id names a known order.
 */
private const val PAGE_SIZE = 2

@Serializable
private class EatHerePlace(val id: String, val tables: List<String> = emptyList())

fun Route.networkRoutes(backend: Backend) {
    post("/analytics/events") {
        backend.analyticsEvents += call.receive<AnalyticsEventDto>()
        call.respond(HttpStatusCode.NoContent)
    }
    get("/app-links/{id}") {
        val id = call.parameters["id"]
        val link = backend.read<List<AppLinkDto>>("appLinks").find { it.id == id }
        if (link == null) call.notFound("App link $id") else call.respond(link)
    }
    get("/eat-here") {
        val id = call.request.queryParameters["placeId"]
        val place = backend.read<List<EatHerePlace>>("places").find { it.id == id }
        if (place == null) call.notFound("Place $id") else call.respond(EatHereRootResponse(place.id, place.tables))
    }
    get("/orders/history") {
        call.respond(OrderHistoryWrapper(backend.orderList()))
    }
    get("/orders/history/page") {
        call.respond(OrderHistoryWrapper(backend.orderList().take(PAGE_SIZE)))
    }
    get("/orders/{id}") {
        val order = backend.order(call.parameters["id"]?.toLongOrNull())
        if (order == null) call.notFound("Order ${call.parameters["id"]}") else call.respond(order)
    }
    patch("/orders/{id}") {
        val order = backend.order(call.parameters["id"]?.toLongOrNull())
        if (order == null) call.notFound("Order ${call.parameters["id"]}") else call.respondText(order.message)
    }
    post("/orders/messages/read") {
        val ids = call.receive<OrderMessagesMarkAsReadRequest>().orderIds
        val unknown = ids.filter { backend.order(it) == null }
        if (unknown.isNotEmpty()) {
            call.respond(HttpStatusCode.NotFound, ErrorResponseDto(unknown.map { "Order $it not found" }))
        } else {
            backend.readOrders += ids
            call.respondText(ids.size.toString())
        }
    }
}
