// Stand-in for the restaurant backend's menu, app and user routes (see Backend.kt).
package backend

import com.lordatra.bstl.core.dto.app.RemoteAppDto
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionDto
import com.lordatra.bstl.core.dto.app.SendFeedbackRequest
import com.lordatra.bstl.core.dto.menu.MenuGroupDto
import com.lordatra.bstl.core.dto.menu.UpsellGroupsDto
import com.lordatra.bstl.core.dto.user.CardDto
import com.lordatra.bstl.core.dto.user.CardListResponse
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.DeleteMessagingTokenRequest
import com.lordatra.bstl.core.dto.user.SetMessagingTokenRequest
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserDto
import io.ktor.http.HttpHeaders
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import kotlinx.serialization.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The users, feedback and messaging tokens the backend keeps. */
class ClientState {
    val users: MutableMap<String, UserDto> = ConcurrentHashMap()
    val feedback = CopyOnWriteArrayList<SendFeedbackRequest>()
    val messagingTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

@Serializable
private class SavedCards(val type: String, val provider: String, val cards: List<CardDto>)

@Serializable
private class ClientData(
    val apps: List<RemoteAppDto>,
    val minimumRequiredVersion: RemoteMinimumRequiredVersionDto,
    val userSettings: Map<String, String>,
    val savedCards: List<SavedCards>,
)

fun Route.clientRoutes(backend: Backend) {
    val data = backend.read<ClientData>("client")
    val state = backend.client
    get("/menus/{menuId}") {
        val menu = backend.menu(call.parameters["menuId"]!!)
        if (menu == null) call.notFound("Menu ${call.parameters["menuId"]}")
        else call.respond(menu.toDto())
    }
    get("/menus/{menuId}/groups/{groupId}/articles/{articleId}") {
        val (menuId, groupId, articleId) = listOf("menuId", "groupId", "articleId").map { call.parameters[it]!! }
        val a = backend.article(menuId, groupId, articleId)
        if (a == null) call.notFound("Article $articleId")
        else call.respond(a)
    }
    get("/menus/{menuId}/groups/{groupId}/upsell-groups") {
        val menuId = call.parameters["menuId"]!!
        val group = backend.group(menuId, call.parameters["groupId"]!!)
        if (group == null) call.notFound("Group ${call.parameters["groupId"]}")
        else call.respond(UpsellGroupsDto(group.upsellGroups.mapNotNull { backend.group(menuId, it)?.toDto() }))
    }
    get("/apps/{id}") {
        val app = data.apps.find { it.id == call.parameters["id"] }
        if (app == null) call.notFound("App ${call.parameters["id"]}") else call.respond(app)
    }
    get("/minimum-required-version") {
        call.respond(data.minimumRequiredVersion)
    }
    post("/feedback") {
        state.feedback += call.receive<SendFeedbackRequest>()
        call.respondText(state.feedback.size.toString())
    }
    post("/users") {
        val request = call.receive<CreateUserRequest>()
        val user = UserDto("user-${state.users.size + 1}", request.name, request.email)
        state.users[user.id] = user
        call.respond(user)
    }
    put("/users") {
        val request = call.receive<UpdateUserRequest>()
        if (request.id !in state.users) call.notFound("User ${request.id}")
        else call.respond(UserDto(request.id, request.name, request.email).also { state.users[it.id] = it })
    }
    // Sign-in is not rebuilt: the Authorization value is taken as the signed-in user's id.
    get("/users") {
        val id = call.request.headers[HttpHeaders.Authorization].orEmpty()
        val user = state.users[id]
        if (user == null) call.notFound("User $id") else call.respond(user)
    }
    get("/users/{name}") {
        val setting = data.userSettings[call.parameters["name"]]
        if (setting == null) call.notFound("Setting ${call.parameters["name"]}") else call.respondText(setting)
    }
    post("/messaging-tokens") {
        state.messagingTokens += call.receive<SetMessagingTokenRequest>().token
        call.respondText(state.messagingTokens.size.toString())
    }
    delete("/messaging-tokens") {
        val token = call.receive<DeleteMessagingTokenRequest>().token
        if (!state.messagingTokens.remove(token)) call.notFound("Messaging token $token")
        else call.respondText(state.messagingTokens.size.toString())
    }
    get("/payment-providers/{type}/{provider}/cards") {
        val (type, provider) = listOf("type", "provider").map { call.parameters[it]!! }
        val saved = data.savedCards.find { it.type == type && it.provider == provider }
        if (saved == null) call.notFound("Payment provider $type/$provider") else call.respond(CardListResponse(saved.cards))
    }
}
