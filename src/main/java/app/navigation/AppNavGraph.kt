/*
 * Builds the navigation host starting at HOME. The article details destination reads its three
 * path ids, gets a view model from Koin with those ids and a back callback, collects its state and
 * draws the screen, opening links through an ACTION_VIEW intent.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.savedstate.read
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsScreen
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel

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
        composable("article_details_route/{menuId}/{groupId}/{articleId}") { entry ->
            val ids = entry.arguments!!.read { listOf("menuId", "groupId", "articleId").map(::getString) }
            val back: () -> Unit = { navController.popBackStack() }
            // The spread order must match the view model definition's parameter order: menuId,
            // groupId, articleId, then back.
            val viewModel = koinViewModel<ArticleDetailsViewModel> { parametersOf(*ids.toTypedArray(), back) }
            val state by viewModel.stateFlow.collectAsState()
            val context = LocalContext.current
            // A link opens through ACTION_VIEW; if no app can handle it, startActivity throws.
            ArticleDetailsScreen(state, { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }, viewModel)
        }
    }
}
