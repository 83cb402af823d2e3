/*
 * Robolectric tests that start MainActivity against the backend from BackendRule and check where
 * the app lands: on a plain launch, from an article deep link, from a push payload, and with the
 * values Koin provides. The start helper points the app at the backend through a system property,
 * renders frames until a condition holds, and returns the last route and visible texts.
 */
package app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.composeScene
import app.config.AppInfo
import app.config.TrogglerClient
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform.getKoin
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.textNodes
import java.io.File

/** The app's start in its host: `-Dlink=...` starts it from that deep link. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = BackendRule()

    /** Starts the app, waits until [until] holds of the route and the texts shown, prints the route, saves a PNG. */
    private fun start(intent: Intent, until: (String?, Set<String?>) -> Boolean): Pair<String?, Set<String?>> {
        // This must be set before the activity is built so that the app reads this backend's
        // address.
        System.setProperty("bstl.baseUrl", rule.backend.baseUrl)
        val activity = buildActivity(MainActivity::class.java, intent).setup().get()
        val scene = activity.composeScene
        var shown: Pair<String?, Set<String?>> = null to emptySet()
        // Renders at most 300 frames, each 16 ms apart in scene time. until is consulted only
        // after frame 60, so even a condition that holds at once still gets 60 frames to settle.
        for (frame in 1..300) {
            // Runs pending main-thread work before each render.
            shadowOf(Looper.getMainLooper()).idle()
            scene.render(frame * 16_000_000L)
            shown = activity.navigator.navController.currentDestination?.route to scene.textNodes().keys
            if (frame > 60 && until(shown.first, shown.second)) break
            Thread.sleep(10)
        }
        println("The app shows ${shown.first}")
        // Saves a render at time 0 to target/app-start.png; the !! fails the test if encoding
        // returns null.
        File("target/app-start.png").writeBytes(scene.render(0).encodeToData(EncodedImageFormat.PNG)!!.bytes)
        return shown
    }

    @Test
    fun start() {
        val link = System.getProperty("link")
        // Without the link property this sends a MAIN intent and stops after frame 60. With it, a
        // VIEW intent carries the parsed link.
        val route = start(Intent(if (link == null) Intent.ACTION_MAIN else Intent.ACTION_VIEW, link?.let(Uri::parse))) { _, _ -> true }.first
        // The route is checked only for a plain launch.
        if (link == null) assertEquals("home_route", route)
    }

    @Test
    fun articleLinkShowsTheArticleFromTheBackend() {
        val link = Uri.parse("https://shop.example/menu/lunch/burgers/cheeseburger")
        val (route, texts) = start(Intent(Intent.ACTION_VIEW, link)) { _, texts -> "Cheeseburger" in texts }
        // The current destination reports the route pattern with placeholders, not the filled-in
        // path.
        assertEquals("article_details_route/{menuId}/{groupId}/{articleId}", route)
        assertTrue(texts.containsAll(listOf("Cheeseburger", "Beef, cheddar and pickles", "95 kr")))
    }

    @Test
    fun pushPayloadShowsTheOrder() {
        // The intent carries only a payload extra, and the wait ends once the app leaves
        // home_route.
        val (route, _) = start(Intent().putExtra("payload", """{"orderId": "1002"}""")) { route, _ -> route != "home_route" }
        assertEquals("order_details_route/{orderId}", route)
    }

    @Test
    fun appInfoAndLoggerComeFromKoin() {
        assertEquals(AppInfo("PRODUCTION", "oakleafcafe"), getKoin().get<AppInfo>())
        val tags = getKoin().get<TrogglerClient>().tags
        assertEquals(listOf("YOUR_APPLICATION_ID", "shop-android", "PRODUCTION", "oakleafcafe"), tags.values.toList())
    }
}
