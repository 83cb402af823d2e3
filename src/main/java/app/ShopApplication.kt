/*
 * Starts Koin with appModule at process start and stops it on terminate; Koin lookups elsewhere
 * need this to have run.
 */
package app

import android.app.Application
import app.di.appModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class ShopApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin { modules(appModule(this@ShopApplication)) }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
