package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import java.net.URI
import java.net.URLEncoder

fun NavController.navigateToStartScreen(navOptions: NavOptions?) =
    navigate(TopLevelDestination.HOME.route, navOptions)

fun NavController.navigateToMenu(menuId: String?, navOptions: NavOptions?) =
    navigate(TopLevelDestination.MENU.route + (menuId?.let { "?menuId=" + encode(it) } ?: ""), navOptions)

fun NavController.navigateToEmailConfirmation(emailLink: String, singleTop: Boolean) =
    navigate("email_confirmation_route?emailLink=" + encode(emailLink)) { launchSingleTop = singleTop }

fun NavController.navigateToOrderDetails(orderId: String, singleTop: Boolean) =
    navigate("order_details_route/" + encode(orderId)) { launchSingleTop = singleTop }

fun NavController.navigateToArticleDetails(menuId: String, groupId: String, articleId: String) =
    navigate("article_details_route/" + listOf(menuId, groupId, articleId).joinToString("/", transform = ::encode))

private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8)

/**
 * Opens what a shop website link names: /menu/{menuId} opens that menu, and /menu/{menuId}/{groupId}/{articleId}
 * opens that article over it.
 */
fun handleWebsiteUrl(navController: NavController, url: String) {
    val segments = URI(url).path.orEmpty().split('/').filter { it.isNotEmpty() }
    if (segments.size >= 2 && segments[0] == "menu") {
        navController.navigateToMenu(segments[1], null)
        if (segments.size >= 4) navController.navigateToArticleDetails(segments[1], segments[2], segments[3])
    }
}
