/*
 * Builds one of two objects for a Koin scope, chosen by the kind number given at construction.
 * Kind 0 yields an AppInfo from the settings' environment name and a fixed lower-cased flavor, and
 * any other kind yields a TrogglerClient. For the client, a reporter is chosen from the flags set
 * on a config builder and wired to tracer state read from TrogglerDefaults.core. The client is
 * then tagged with application, environment and flavor labels.
 */
package app.di

import app.config.AppInfo
import app.di.TrogglerSettings
import app.config.TrogglerConfigBuilder
import app.config.TrogglerClient
import app.config.TrogglerDefaults
import app.config.TracerImpl
import app.config.LabelReporter
import app.config.CompositeReporter
import app.config.NoOpReporter
import java.util.Locale
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ModuleDefinition(
    private val settings: TrogglerSettings,
    private val kind: Int
) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> AppInfo(
            environment = settings.environment.name,
            appFlavor = "oakleafcafe".lowercase(Locale.ROOT)
        )
        else -> TrogglerClient(reporter = run {

            // The require call throws IllegalArgumentException when the Boolean bound under the
            // "DataDog" qualifier is false, so no client is built then. Koin's get also throws
            // when no such Boolean is bound.
            require(scope.get<Boolean>(StringQualifier("DataDog")))

            val configBuilder = TrogglerConfigBuilder().apply {
                localEnabled = true
                consoleEnabled = false
                remoteEnabled = true
                serviceName = "Troggler"
            }

            // The safe cast yields null when core is not a TracerImpl, so context and tracer are
            // null too. The label reporter then falls back to "unknown".
            val tracerImpl = TrogglerDefaults.core as? TracerImpl
            val context = tracerImpl?.context()
            val tracer = tracerImpl?.tracer

            with(configBuilder) {
                // With the flags set above (remote on, console off), the second branch applies, so
                // the reporter is the built one alone.
                when {
                    remoteEnabled && consoleEnabled -> CompositeReporter(
                        reporters = arrayOf(
                            build(tracerImpl, context, tracer),
                            LabelReporter(context?.serviceName ?: "unknown")
                        )
                    )
                    remoteEnabled -> build(tracerImpl, context, tracer)
                    consoleEnabled -> LabelReporter(context?.serviceName ?: "unknown")
                    else -> NoOpReporter()
                }
            }
        }).apply {
            addTag("applicationid", "YOUR_APPLICATION_ID")
            addTag("application", "shop-android")
            addTag("environment", settings.environment.name)
            addTag("flavor", "oakleafcafe".lowercase(Locale.ROOT))
        }
    }
}
