/*
 * Checks dependency wiring and two small building blocks under Robolectric. A private helper
 * starts a fresh Koin container holding a named Boolean flag and two ModuleDefinition entries
 * built from staging TrogglerSettings, and each wiring test resolves from that container. stop()
 * tears the container down after every test so that the next startKoin finds no running context.
 * The remaining tests check that SignInConfig copies its account and refresh flag into both of its
 * bundles, and that string resources resolve through the generated R class.
 */
package app.di

import android.app.Application
import app.config.AppInfo
import app.config.RemoteReporter
import app.config.TrogglerClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.lordatra.bstl.R
import signin.SignInConfig

// starts its own Koin, so not the app's Application
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class ConfigurationTest {
    /**
     * Both ModuleDefinition instances share the same settings and differ only by index: 0 for the
     * AppInfo definition and 1 for the client. The dataDog argument decides what the client
     * definition finds under the named qualifier.
     */
    private fun koin(dataDog: Boolean) = startKoin {
        val settings = TrogglerSettings(Environment.STAGING)
        modules(module {
            single(named("DataDog")) { dataDog }
            single(definition = ModuleDefinition(settings, 0) as Definition<AppInfo>)
            single(definition = ModuleDefinition(settings, 1) as Definition<TrogglerClient>)
        })
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun moduleDefinitionBuildsAppInfoAndTheClient() {
        val koin = koin(true)
        assertEquals(AppInfo("STAGING", "oakleafcafe"), koin.get<AppInfo>())
        val client = koin.get<TrogglerClient>()
        assertEquals("shop-android", (client.reporter as RemoteReporter).serviceName)
        assertEquals(
            mapOf("applicationid" to "YOUR_APPLICATION_ID", "application" to "shop-android",
                "environment" to "STAGING", "flavor" to "oakleafcafe"),
            client.tags
        )
    }

    @Test
    fun clientRequiresTheDataDogFlag() {
        val koin = koin(false)
        // Koin can wrap a failure thrown inside a definition, so the test walks the whole cause
        // chain for an IllegalArgumentException instead of checking the thrown type directly.
        val error = assertThrows(Exception::class.java) { koin.get<TrogglerClient>() }
        assertTrue(generateSequence<Throwable>(error) { it.cause }.any { it is IllegalArgumentException })
    }

    @Test
    fun signInConfigBundlesAccountAndRefresh() {
        val config = SignInConfig("ada@example.com", true)
        assertEquals("ada@example.com", config.account)
        assertTrue(config.forceRefresh)
        for (bundle in listOf(config.options, config.extras)) {
            assertEquals("ada@example.com", bundle.getString("account"))
            assertTrue(bundle.getBoolean("forceRefresh"))
        }
    }

    @Test
    fun stringsResolveThroughR() {
        val resources = org.robolectric.RuntimeEnvironment.getApplication().resources
        assertEquals("Allergiinformation", resources.getString(R.string.allergy))
        assertEquals("Välj en", resources.getString(2131820620))
    }
}
