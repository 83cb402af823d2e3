/*
 * Exercises the article details route end to end. A Koin container built before each test wires
 * menu and cart clients to a BackendRule server, shares one AppContainer and builds
 * ArticleDetailsViewModel from navigation arguments. open() renders AppNavGraph offscreen with the
 * activity as context and a private ViewModelStoreOwner, then hands a website URL to
 * handleWebsiteUrl. Helpers idle the looper and redraw, poll for a text, and click at a node's
 * centre. Tests then check the shown texts, the cart stored on the backend and the back stack.
 */
package app.navigation

import android.app.Activity
import android.app.Application
import android.os.Looper.getMainLooper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.api.CartApi
import app.api.MenuApiClient
import com.lordatra.bstl.core.dto.cart.CartResponse
import com.lordatra.bstl.core.dto.cart.CartRowDto
import com.lordatra.bstl.core.dto.eatHere.DeliveryMethod.PICKUP_AT_RESTAURANT
import kotlinx.coroutines.runBlocking
import network.SuccessResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel
import testing.BackendRule
import testing.Rendered
import testing.textNodes
import theme.AppTheme

// starts its own Koin, so not the app's Application
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsRouteTest {
    @get:Rule
    val server = BackendRule()
    private val container = AppContainer()
    private lateinit var nav: NavHostController
    /**
     * A real activity supplies LocalContext, so a started intent can be read back from its shadow.
     * Its resources are also passed to the view model.
     */
    private val activity = buildActivity(Activity::class.java).get()
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    @Before
    fun koin() {
        startKoin {
            modules(module {
                single { MenuApiClient(server.api) }
                single { CartApi(server.api) }
                single { container }
                // The parameters are destructured by position, so the route must pass menuId,
                // groupId, articleId and the back callback in exactly this order.
                viewModel { (menuId: String, groupId: String, articleId: String, back: () -> Unit) ->
                    ArticleDetailsViewModel(get(), get(), get(), menuId, groupId, articleId, back, activity.resources)
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private fun open(link: String = "https://shop.example/menu/lunch/burgers/cheeseburger") = Rendered(400, 1000) {
        CompositionLocalProvider(LocalContext provides activity, LocalViewModelStoreOwner provides owner) {
            AppTheme(false) { AppNavGraph(rememberNavController().also { nav = it }) }
        }
    }.also {
        // The first frame must run before handleWebsiteUrl, because nav is only assigned while
        // AppNavGraph composes.
        it.frame()
        handleWebsiteUrl(nav, link)
    }

    private fun Rendered.shown(): Map<String?, SemanticsNode> {
        // Idling the main looper lets work posted to the main thread run before the frame is
        // drawn, so the text nodes read afterwards reflect it.
        shadowOf(getMainLooper()).idle()
        frame()
        return scene.textNodes()
    }

    private fun Rendered.await(text: String): SemanticsNode {
        // Polls up to 300 times with 10 ms sleeps, about three seconds in all, and then fails with
        // the missing text as the message.
        repeat(300) { shown()[text]?.let { return it }; Thread.sleep(10) }
        error(text)
    }

    // past the navigation's fade-in
    private fun Rendered.save(name: String) = repeat(60) { frame() }.also { savePng(name) }

    private fun Rendered.click(vararg texts: String) = texts.forEach {
        // Press and release land at the centre of the node's window bounds, so the node must
        // already be laid out on screen.
        val at = await(it).boundsInWindow.center
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
    }

    @Test
    fun articleLinkOpensTheArticle() = open().use {
        it.await("Lägg till  95 kr")
        it.save("article-details-route")
        val shown = it.shown().keys
        listOf("Cheeseburger", "Beef, cheddar and pickles", "95 kr", "Side", "10 kr", "Extras (2)", "Bacon")
            .forEach { text -> assertTrue(text, text in shown) }
        it.click("Allergiinformation")
        assertEquals("https://shop.example/allergens/cheeseburger", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun chosenArticleGoesIntoANewCart() = open().use {
        // Picks Salad and Bacon and presses + once before adding. The stored row is expected to
        // have quantity 2 and a total of 240.
        it.click("Salad", "Bacon", "+", "Lägg till 2 artiklar  240 kr")
        // Waits until the shared container holds a cart with rows, that is, until the add has
        // returned, before reading the cart back from the server.
        repeat(300) { if (container.cart.value?.rows.isNullOrEmpty()) Thread.sleep(10) }
        val cart = (runBlocking { CartApi(server.api).getCart(container.cart.value!!.id) } as SuccessResult).value
        val row = CartRowDto(cart.rows[0].id, "cheeseburger", "Cheeseburger", 2, listOf("salad"), listOf("bacon"), 240)
        assertEquals(Triple(listOf(row), PICKUP_AT_RESTAURANT, 240), Triple(cart.rows, cart.deliveryMethod, cart.total))
    }

    @Test
    fun infoButtonOpensTheAllergyDialogAndItsButtonClosesIt() = open("https://shop.example/menu/lunch/burgers/veggieburger").use {
        it.await("Lägg till  89 kr")
        it.click("Allergiinformation")
        it.await("Fråga personalen om allergener.")
        it.save("article-details-allergy-dialog")
        it.click("Stäng")
        repeat(300) { _ -> if ("Fråga personalen om allergener." in it.shown()) Thread.sleep(10) }
        // Closing the dialog must not pop navigation: the stack still ends at the article details
        // route.
        assertEquals(listOf("home_route", "menu_route?menuId={menuId}", "article_details_route/{menuId}/{groupId}/{articleId}"),
            nav.currentBackStack.value.mapNotNull { entry -> entry.destination.route })
        assertTrue("Fråga personalen om allergener." !in it.shown())
    }

    @Test
    fun articleOfAnotherMenuGoesIntoACartOfItsOwn() = open().use {
        it.click("Lägg till  95 kr")
        repeat(300) { if (container.cart.value?.rows.isNullOrEmpty()) Thread.sleep(10) }
        val lunch = container.cart.value!!.id
        handleWebsiteUrl(nav, "https://shop.example/menu/breakfast/plates/porridge")
        it.click("Lägg till  55 kr")
        // The second wait also requires the cart id to differ from the lunch cart, because the
        // container already holds a non-empty cart at this point.
        repeat(300) { if (container.cart.value?.rows.isNullOrEmpty() || container.cart.value!!.id == lunch) Thread.sleep(10) }
        val carts = listOf(lunch, container.cart.value!!.id)
            .map { id -> (runBlocking { CartApi(server.api).getCart(id) } as SuccessResult).value }
        assertEquals(listOf("lunch" to listOf("cheeseburger"), "breakfast" to listOf("porridge")),
            carts.map { c -> c.menuId to c.rows.map { r -> r.articleId } })
    }

    @Test
    fun refusedAddShowsTheBackendsError() = open().use {
        // Seeds the container with a cart id the backend does not know, so the add is refused and
        // the backend's message is shown.
        container.cart.update(CartResponse("gone", "centre", "lunch", PICKUP_AT_RESTAURANT))
        it.click("Lägg till  95 kr")
        it.await("Cart gone not found")
        it.save("article-details-refused")
    }
}
