// Stand-in for the restaurant backend's place and promoted campaign routes (see Backend.kt).
package backend

import com.lordatra.bstl.core.dto.campaign.PromotedCampaignDto
import com.lordatra.bstl.core.dto.campaign.PromotedCampaignsWrapper
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import com.lordatra.bstl.core.dto.menu.MenuDtoWrapper
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceDto
import com.lordatra.bstl.core.dto.place.PlaceListWrapper
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get

/**
 * Reads places and promoted campaigns from data.json on each request. A place's delivery methods
 * are those of its menus, kept only where a DeliveryMethod entry has the same value.
 */
private fun Backend.places() = read<List<PlaceDto>>("places")

/** The place the path names; answers 404 when there is none. */
private suspend fun ApplicationCall.place(backend: Backend): PlaceDto? {
    val place = backend.places().find { it.id == parameters["id"] }
    if (place == null) notFound("Place ${parameters["id"]}")
    return place
}

fun Route.placeRoutes(backend: Backend) {
    get("/places") {
        call.respond(PlaceListWrapper(backend.places()))
    }
    get("/places/{id}") {
        val place = call.place(backend) ?: return@get
        val methods = backend.menus.filter { it.placeId == place.id }.flatMap { it.deliveryMethods }
        call.respond(PlaceDetailResponse(place.id, place.name, place.address, DeliveryMethod.entries.filter { it.value in methods }))
    }
    get("/places/{id}/menus/{deliveryMethod}") {
        val place = call.place(backend) ?: return@get
        val menus = backend.menus.filter { it.placeId == place.id && call.parameters["deliveryMethod"] in it.deliveryMethods }
        call.respond(MenuDtoWrapper(menus.map { it.toDto() }))
    }
    get("/campaigns/promoted") {
        call.respond(PromotedCampaignsWrapper(backend.read<List<PromotedCampaignDto>>("promotedCampaigns")))
    }
}
