// Stand-in for the restaurant backend: a Ktor server on 127.0.0.1 that keeps its state in memory and reads
// places, menus, campaigns and app data from data.json. Each area's routes live in their own file.
package backend

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.response.respond
import io.ktor.server.routing.routing
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Port 0 picks a free port; baseUrl tells which one after start(). */
class Backend(port: Int = 0) {
    val json = Json { ignoreUnknownKeys = true }
    val data: JsonObject = json.parseToJsonElement(javaClass.getResource("/backend/data.json")!!.readText()).jsonObject

    inline fun <reified T> read(key: String): T = json.decodeFromJsonElement(data.getValue(key))

    val analyticsEvents = CopyOnWriteArrayList<AnalyticsEventDto>()
    val orders = CopyOnWriteArrayList(read<List<OrderResponse>>("orders"))
    val menus = read<List<MenuData>>("menus")
    val readOrders: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val client = ClientState()

    fun orderList() = orders.map { it.copy(messageRead = it.orderId in readOrders) }

    fun order(id: Long?) = orderList().find { it.orderId == id }

    private val server = embeddedServer(CIO, port = port, host = "127.0.0.1") {
        install(ContentNegotiation) { json(json) }
        routing {
            networkRoutes(this@Backend)
            cartRoutes(this@Backend)
            placeRoutes(this@Backend)
            clientRoutes(this@Backend)
        }
    }

    lateinit var baseUrl: String
        private set

    fun start() = apply {
        server.start()
        baseUrl = "http://127.0.0.1:" + runBlocking { server.engine.resolvedConnectors().first().port }
    }

    fun stop() = server.stop(0, 1000)
}

suspend fun ApplicationCall.notFound(what: String) =
    respond(HttpStatusCode.NotFound, ErrorResponseDto(listOf("$what not found")))

/** Runs the stand-in as its own program, on the port given (8080 unless told). */
fun main(args: Array<String>) {
    Backend(args.firstOrNull()?.toInt() ?: 8080).start()
    Thread.currentThread().join()
}
