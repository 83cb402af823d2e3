/*
 * Tests MainNavigator over a rendered AppNavGraph. The scene assigns nav while composing, and the
 * navigator is built lazily after a first frame because it needs that controller. It also receives
 * a session store, the container, settings backed by the BackendRule API, an IO scope and a
 * download component that polls a DownloadStatusCollector. Each test calls the navigator, draws a
 * frame so navigation settles, and reads routes and arguments from the back stack. close() cancels
 * the scope and closes the scene after every test.
 */
package app.navigation

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.read
import app.MainActivity
import app.api.AppLinkFetcher
import app.api.PlaceRepository
import app.api.RemoteAppApi
import app.download.DownloadHost
import app.download.DownloadStatusCollector
import app.startup.AppRepository
import app.startup.ConfigService
import app.startup.StartupCollector
import com.lordatra.bstl.core.dto.app.AppDto
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.SuccessResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.Rendered
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainNavigatorTest {
    @get:Rule
    val rule = BackendRule()
    private val context = RuntimeEnvironment.getApplication()
    private val downloads = context.getSystemService(DownloadManager::class.java)!!
    private val scope = CoroutineScope(Dispatchers.IO)
    private val container = AppContainer()
    private lateinit var nav: NavHostController
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    private val scene = Rendered(100, 100) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            nav = rememberNavController()
            AppNavGraph(nav)
        }
    }
    private val navigator by lazy {
        scene.frame()
        // An unfiltered Query matches every download, so the component also sees the request the
        // login test enqueues.
        val collector = DownloadStatusCollector(
            DownloadHost(downloads, context), DownloadManager.Query(), File(context.getExternalFilesDir(null), "menu.pdf")
        )
        MainNavigator(nav, SessionStore(), container, DefaultAppSettings(PlaceRepository(rule.api)), scope,
            DefaultDownloadComponent(collector, scope))
    }

    @After
    fun close() {
        scope.cancel()
        scene.close()
    }

    private fun stack() = nav.currentBackStack.value.mapNotNull { it.destination.route }

    /**
     * Reads a string argument of the current entry and gives null when that argument was not set.
     */
    private fun argument(name: String) = nav.currentBackStackEntry!!.arguments!!.read { getStringOrNull(name) }

    private fun open(intent: Intent) {
        navigator.handleDeepLink(intent)
        scene.frame()
    }

    @Test
    fun topLevelDestinationsAndReselect() {
        // Routes are compared without their query part, because routes such as the menu route
        // carry optional arguments after '?'.
        for (destination in TopLevelDestination.entries) {
            navigator.navigateToTopLevel(destination)
            scene.frame()
            assertEquals(destination.route, nav.currentDestination!!.route!!.substringBefore('?'))
        }
        // After the loop, a single-top reselect of ORDERS must leave only home and orders on the
        // stack, so earlier top-level entries are not kept above home.
        navigator.navigateToTopLevel(TopLevelDestination.ORDERS, singleTop = true)
        scene.frame()
        assertEquals(listOf("home_route", "orders_route"), stack())
        assertEquals(TopLevelDestination.ORDERS, navigator.currentDestination)
    }

    @Test
    fun deepLinks() {
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/menu/lunch")))
        assertEquals(listOf("home_route", "menu_route?menuId={menuId}"), stack())
        assertEquals("lunch", argument("menuId"))

        // An intent with no data but a JSON payload extra holding orderId opens order details
        // above the orders list.
        open(Intent().putExtra("payload", """{"orderId": "1002"}"""))
        assertEquals(listOf("home_route", "orders_route", "order_details_route/{orderId}"), stack())
        assertEquals("1002", argument("orderId"))

        val link = "https://shop.example/login?mode=signIn&oobCode=abc"
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // A sign-in link is passed on whole as the emailLink argument rather than split into
        // parts.
        assertEquals(link, argument("emailLink"))
    }

    @Test
    fun spacesTheAppsSchemeAndFetchedAppLinks() {
        // The percent-encoded space in the path reaches the argument decoded.
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/menu/lunch%20special")))
        assertEquals("lunch special", argument("menuId"))

        val own = Intent(Intent.ACTION_VIEW, Uri.parse("examplestore://menu/lunch/burgers/cheeseburger"))
        // The app's own scheme must resolve to MainActivity through the manifest before it is
        // opened.
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(own, 0)!!.activityInfo.name)
        open(own)
        assertEquals(listOf("menu_route?menuId={menuId}", "article_details_route/{menuId}/{groupId}/{articleId}"), stack().takeLast(2))
        assertEquals(listOf("lunch", "burgers", "cheeseburger"), listOf("menuId", "groupId", "articleId").map(::argument))

        // A link fetched from the backend for "menu" opens the menu route without a menuId
        // argument.
        val link = (runBlocking { AppLinkFetcher(rule.api).fetchAppLink("menu") } as SuccessResult).value.url
        open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        assertEquals("menu_route?menuId={menuId}" to null, stack().last() to argument("menuId"))
    }

    @Test
    fun loginStateFollowsTheDownloadState(): Unit = runBlocking {
        // A failed download is enqueued before the navigator exists. The login state starts false
        // and must turn true within five seconds.
        shadowOf(DownloadManager.Request(Uri.parse("http://127.0.0.1/menu.pdf")).also { downloads.enqueue(it) })
            .status = DownloadManager.STATUS_FAILED
        assertFalse(navigator.loginState.value)
        withTimeout(5_000) { navigator.loginState.first { it } }
    }

    @Test
    fun navigationStateCountsTheProductsOfTheCartsStore(): Unit = runBlocking {
        container.cart.update(CartResponse("c1", "centre", "lunch", DeliveryMethod.PICKUP_AT_RESTAURANT))
        // Putting cart c1 into the container makes the navigation state count its products, which
        // is 4 for this backend cart.
        assertEquals(4, withTimeout(5_000) { navigator.navigationState.first { it > 0 } })
    }

    @Test
    fun startupFetchesTheConfiguration() {
        val repository = AppRepository(ConfigService(RemoteAppApi(rule.api)))
        val startup = scope.launch { StartupCollector(repository).run() }
        // The main looper is idled until the startup job finishes, so work the job posts to the
        // main thread can run while the test thread waits.
        while (!startup.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppDto("oakleafcafe", "Oakleaf Cafe"), repository.config.value)
    }
}
