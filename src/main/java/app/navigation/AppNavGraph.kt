package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/** The app's navigation graph: a destination for each route the navigator reaches. */
@Composable
fun AppNavGraph(navController: NavHostController) {
    NavHost(navController, startDestination = TopLevelDestination.HOME.route) {
        composable(TopLevelDestination.HOME.route) {}
        composable(
            TopLevelDestination.MENU.route + "?menuId={menuId}",
            arguments = listOf(navArgument("menuId") { type = NavType.StringType; nullable = true })
        ) {}
        composable(TopLevelDestination.ORDERS.route) {}
        composable(TopLevelDestination.PROFILE.route) {}
        composable("email_confirmation_route?emailLink={emailLink}") {}
        composable("order_details_route/{orderId}") {}
    }
}
