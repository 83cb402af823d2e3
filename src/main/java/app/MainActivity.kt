/*
 * Hosts the Compose UI and the startup work. onCreate sets the content, which builds the navigator
 * from Koin dependencies and the activity's scope, draws the themed nav graph and passes the
 * launch intent to the navigator once. Separately, onCreate launches startup collection in that
 * same scope, and onDestroy cancels the scope.
 */
package app

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.navigation.AppContainer
import app.navigation.AppNavGraph
import app.navigation.DefaultAppSettings
import app.navigation.DefaultDownloadComponent
import app.navigation.MainNavigator
import app.navigation.SessionStore
import app.startup.AppRepository
import app.startup.StartupCollector
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import theme.AppTheme

class MainActivity : Activity(), KoinComponent {
    private val scope = MainScope()
    /**
     * It is assigned only inside composition, so reading it before the content first composes
     * throws, since it is lateinit.
     */
    lateinit var navigator: MainNavigator
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            // remember keeps one navigator across recompositions; without it, each recomposition
            // would build a new one.
            navigator = remember {
                MainNavigator(navController, get<SessionStore>(), get<AppContainer>(), get<DefaultAppSettings>(), scope,
                    get<DefaultDownloadComponent>())
            }
            AppTheme(false) { AppNavGraph(navController) }
            LaunchedEffect(Unit) { navigator.handleDeepLink(intent) }
        }
        scope.launch { StartupCollector(get<AppRepository>()).run() }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
