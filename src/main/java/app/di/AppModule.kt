/*
 * Declares the Koin graph: one shared API client built from the base URL, API wrappers and
 * repositories that take it or one another through get, app-wide stores and settings, the download
 * component, and the view models. Singles are created on first lookup and then shared, so
 * declaration order does not matter.
 */
package app.di

import android.app.Application
import android.app.DownloadManager
import app.api.AnalyticsSender
import app.api.AppLinkFetcher
import app.api.CartApi
import app.api.MenuApiClient
import app.api.PlaceRepository
import app.api.PromotedCampaignsRepository
import app.api.RemoteAppApi
import app.api.RestClient
import app.api.UserApi
import app.campaigns.fetch.CampaignFetcher
import app.campaigns.fetch.CampaignRepository
import app.campaigns.fetch.PromotedCampaignsFetchLambda
import app.campaigns.fetch.RemoteCampaignSource
import app.config.AppInfo
import app.config.TrogglerClient
import app.download.DownloadHost
import app.download.DownloadPreferences
import app.download.DownloadStatusCollector
import app.login.AuthRepository
import app.login.LoginViewModel
import app.navigation.AppContainer
import app.navigation.DefaultAppSettings
import app.navigation.DefaultDownloadComponent
import app.navigation.SessionStore
import app.startup.AppRepository
import app.startup.ConfigService
import auth.EmailLinkAuth
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOf
import network.ApiClient
import network.ApiConfig
import network.createHttpClient
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import se.lordatra.bstl.R
import se.lordatra.bstl.presentation.screen.article.details.ArticleDetailsViewModel
import java.io.File

/** The app's definitions; the backend's base URL is the bstl.baseUrl property, else the base_url resource. */
@Suppress("UNCHECKED_CAST")
fun appModule(app: Application) = module {
    val settings = TrogglerSettings(Environment.PRODUCTION)
    // A Boolean single under its own qualifier, so a plain Boolean lookup will not find it.
    single(named("DataDog")) { true }
    // Both definitions share one settings value and differ only in the index passed; the cast
    // tells Koin which type each one registers.
    single(definition = ModuleDefinition(settings, 0) as Definition<AppInfo>)
    single(definition = ModuleDefinition(settings, 1) as Definition<TrogglerClient>)
    single { ApiClient(createHttpClient(), ApiConfig(System.getProperty("bstl.baseUrl") ?: app.getString(R.string.base_url))) }
    single { AnalyticsSender(get()) }
    single { AppLinkFetcher(get()) }
    single { RestClient(get()) }
    single { MenuApiClient(get()) }
    single { RemoteAppApi(get()) }
    single { UserApi(get()) }
    single { CartApi(get()) }
    single { PlaceRepository(get()) }
    single { PromotedCampaignsRepository(get()) }
    single { CampaignRepository(RemoteCampaignSource(get())) }
    single { PromotedCampaignsFetchLambda(get()) }
    single { AppContainer() }
    single { SessionStore() }
    single { DefaultAppSettings(get()) }
    single {
        // The !! throws at first resolution if the system returns no DownloadManager service.
        val downloads = DownloadHost(app.getSystemService(DownloadManager::class.java)!!, app)
        // The file is menu.pdf in the app's external files directory; the component gets its own
        // MainScope rather than the activity's.
        DefaultDownloadComponent(
            DownloadStatusCollector(downloads, DownloadManager.Query(), File(app.getExternalFilesDir(null), "menu.pdf")),
            MainScope()
        )
    }
    single { AppRepository(ConfigService(get())) }
    // Sign-in links lead to the shop's website.
    viewModel { LoginViewModel(DownloadPreferences(), AuthRepository(EmailLinkAuth()), CampaignFetcher(flowOf(CampaignFetcher.Campaign("https://shop.example")))) }
    // Takes menuId, groupId, articleId and the back callback in that order, matching parametersOf
    // in the nav graph; the three get() calls fill the remaining dependencies.
    viewModel { (menuId: String, groupId: String, articleId: String, back: () -> Unit) ->
        ArticleDetailsViewModel(get(), get(), get(), menuId, groupId, articleId, back, app.resources)
    }
    // Has no dependencies, and each view-model owner gets its own instance.
    viewModel { Bc.ScreenViewModel() }
}
