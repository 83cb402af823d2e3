// Part of the restaurant backend stand-in: the menus of data.json, which the menu, cart and place routes share.
package backend

import com.lordatra.bstl.core.dto.menu.DetailedMenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuDto
import com.lordatra.bstl.core.dto.menu.MenuGroupDto
import kotlinx.serialization.Serializable

@Serializable
data class MenuData(
    val id: String,
    val placeId: String,
    val name: String,
    val deliveryMethods: List<String>,
    val groups: List<MenuGroupData>,
)

@Serializable
data class MenuGroupData(val id: String, val name: String, val articles: List<DetailedMenuArticleDto>, val upsellGroups: List<String> = emptyList())

fun Backend.menu(menuId: String) = menus.find { it.id == menuId }

fun Backend.group(menuId: String, groupId: String) = menu(menuId)?.groups?.find { it.id == groupId }

fun Backend.article(menuId: String, groupId: String, articleId: String) =
    group(menuId, groupId)?.articles?.find { it.id == articleId }

/** An article by id in any group of a menu (the cart adds articles of its own menu by id alone). */
fun Backend.article(menuId: String, articleId: String) =
    menu(menuId)?.groups?.flatMap { it.articles }?.find { it.id == articleId }

fun MenuData.toDto() = MenuDto(id, placeId, name, groups.map { it.toDto() })

fun MenuGroupData.toDto() = MenuGroupDto(id, name, articles.map { MenuArticleDto(it.id, it.name, it.description, it.price, it.image) })
