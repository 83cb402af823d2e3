package app.navigation

import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import androidx.savedstate.read
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Rendered

@RunWith(RobolectricTestRunner::class)
class NavScratchTest {
    @Test
    fun scratch() {
        lateinit var nav: NavHostController
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        Rendered(200, 200) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                nav = rememberNavController(); AppNavGraph(nav)
            }
        }.use { r ->
            r.frame()
            println("A " + nav.currentDestination?.route)
            nav.navigateToMenu(null, null); r.frame()
            println("B " + nav.currentDestination?.route + " " + nav.currentBackStack.value.map { it.destination.route })
            nav.navigateToMenu(null, navOptions { popUpTo("menu_route") { inclusive = true } }); r.frame()
            println("C " + nav.currentBackStack.value.map { it.destination.route })
            nav.navigateToMenu("m1", null); r.frame()
            println("D " + nav.currentBackStack.value.map { it.destination.route + it.arguments?.read { getStringOrNull("menuId") } })
            nav.navigateToOrderDetails("42", false); r.frame()
            println("E " + nav.currentBackStackEntry?.arguments?.read { getStringOrNull("orderId") })
            nav.navigateToEmailConfirmation("https://x.y/?a=b&mode=signIn", false); r.frame()
            println("F " + nav.currentBackStackEntry?.arguments?.read { getStringOrNull("emailLink") })
        }
    }
}
