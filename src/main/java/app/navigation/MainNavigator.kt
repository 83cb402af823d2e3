/*
 * Wraps a NavController with tab switching and deep-link routing, and builds two StateFlows from
 * injected components. Both flows run in the given scope only while collected, and for five
 * seconds after the last collector leaves. navigateToTopLevel records the tab in
 * currentDestination and chooses a navigation call by enum ordinal. handleDeepLink tests an Intent
 * for an email sign-in link, then a matching website link, then a push payload, and acts only on
 * the first match.
 */
package app.navigation

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class MainNavigator(
    val navController: NavController,
    val sessionStore: SessionStore,
    container: AppContainer,
    settings: AppSettings,
    coroutineScope: CoroutineScope,
    downloads: DownloadComponent
) {

    val routes: List<String> = listOf(
        "sign_in_methods_route",
        "about_route",
        "account_details_route",
        "email_confirmation_route",
        "email_input_route",
        "register_account_route",
        "article_details_route",
        "cart_route",
        "checkout_route",
        "upsell_route",
        "confirmation_route",
        "no_connection_route",
        "order_details_route",
        "contact_us"
    )

    /**
     * The cast throws at construction unless downloads is a DefaultDownloadComponent; any non-null
     * state counts as logged in.
     */
    val loginState: StateFlow<Boolean> = (downloads as DefaultDownloadComponent).state
        .map { it != null }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = false
        )

    /**
     * Emits the number of available products, and storeId only triggers loading. Each new storeId
     * from the cart calls loadProducts once, so cart updates A, A, B load A and then B.
     */
    val navigationState: StateFlow<Int> = combine(
        container.cart.observe()
            .map { it.storeId }
            .distinctUntilChanged()
            .onEach { storeId -> settings.loadProducts(storeId) },
        (settings as DefaultAppSettings).availableProducts
    ) { storeId, availableProducts -> storeId to availableProducts }
        .map { (_, availableProducts) -> availableProducts.size }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = 0
        )

    @Composable
    fun currentEntry(): NavDestination? {
        val state by navController.currentBackStackEntryAsState()
        return state?.destination
    }

    var currentDestination: TopLevelDestination? = null

    fun navigateToTopLevel(
        topLevelDestination: TopLevelDestination,
        singleTop: Boolean = false
    ) {
        val topLevelNavOptions = navOptions {
            // Switching tabs pops back to the graph's start destination and saves the popped
            // stack, so restoreState brings back a tab's history when that tab is selected again.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
        val reselectNavOptions = navOptions {
            // Used only as a second navigation: popping the tab's own route inclusively and
            // navigating again replaces the restored entry with a new one.
            popUpTo(topLevelDestination.route) { inclusive = true }
        }

        currentDestination = topLevelDestination

        // Branches follow the declaration order of TopLevelDestination.
        when (topLevelDestination.ordinal) {
            0 -> {
                navController.navigateToStartScreen(topLevelNavOptions)
                if (singleTop) {
                    navController.navigateToStartScreen(reselectNavOptions)
                }
            }

            1 -> {
                navController.navigateToMenu(null, topLevelNavOptions)
                if (singleTop) {
                    navController.navigateToMenu(null, reselectNavOptions)
                }
            }

            2 -> {
                navController.navigate(TopLevelDestination.ORDERS.route, topLevelNavOptions)
                if (singleTop) {
                    navController.navigate(TopLevelDestination.ORDERS.route, reselectNavOptions)
                }
            }

            3 -> {
                navController.navigate(TopLevelDestination.PROFILE.route, topLevelNavOptions)
                if (singleTop) {
                    navController.navigate(TopLevelDestination.PROFILE.route, reselectNavOptions)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun handleDeepLink(intent: Intent) {
        val uri = intent.data
        val payload = intent.extras?.getString("payload")

        val isEmailConfirmation = uri?.getQueryParameter("mode") == "signIn"

        when {
            isEmailConfirmation -> {
                navController.navigateToEmailConfirmation(emailLink = uri.toString(), singleTop = false)
            }

            // With a null URI, uri.toString() passes the string "null" to matchesDeepLink.
            Intent.ACTION_VIEW == intent.action && sessionStore.matchesDeepLink(uri.toString(), "shop.example", "examplestore") ->  {
                val fallbackUrl = uri.toString()
                // Home is selected first, so the website screen opens above the home tab.
                navigateToTopLevel(TopLevelDestination.HOME)
                handleWebsiteUrl(navController, fallbackUrl)
            }

            // If one of the deeplinks has a payload.
            !payload.isNullOrBlank() -> {
                // The cast throws if parse returns something other than a Push; a null result or a
                // null orderId leaves navigation unchanged.
                val data = PushPayloadParser().parse(payload) as Push?
                data?.orderId?.run {
                    // Opens the orders tab first and then pushes the order details above it.
                    navigateToTopLevel(TopLevelDestination.ORDERS)
                    navController.navigateToOrderDetails(this, false)
                }
            }
        }
    }
}
