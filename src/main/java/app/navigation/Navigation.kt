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

// percent escapes only (a space as %20, not "+"), the form navigation decodes
private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")

/**
 * Opens what a shop website link names: /menu opens the menus, /menu/{menuId} that menu, and
 * /menu/{menuId}/{groupId}/{articleId} that article over it. In the app's own scheme the host is the first segment.
 */
fun handleWebsiteUrl(navController: NavController, url: String) {
    val uri = URI(url)
    val path = uri.path.orEmpty().let { if (uri.scheme in setOf("http", "https")) it else "/${uri.authority}$it" }
    val segments = path.split('/').filter { it.isNotEmpty() }
    if (segments.firstOrNull() == "menu") {
        navController.navigateToMenu(segments.getOrNull(1), null)
        if (segments.size >= 4) navController.navigateToArticleDetails(segments[1], segments[2], segments[3])
    }
}
