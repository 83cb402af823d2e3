package app.config

/** Where a TrogglerClient sends what it logs; ModuleDefinition picks one from the config flags. */
interface Reporter

class LabelReporter(val serviceName: String) : Reporter

class CompositeReporter(val reporters: Array<Reporter>) : Reporter

class NoOpReporter : Reporter

/** The remote reporter that TrogglerConfigBuilder.build makes. */
class RemoteReporter(val serviceName: String, val localEnabled: Boolean, val tracer: Tracer?) : Reporter

class TrogglerClient(val reporter: Reporter) {
    val tags = linkedMapOf<String, String>()

    fun addTag(key: String, value: String) {
        tags[key] = value
    }
}

class TrogglerConfigBuilder {
    var localEnabled = false
    var consoleEnabled = false
    var remoteEnabled = false
    var serviceName = ""

    /** The tracer's service name wins over the configured one when the core is a TracerImpl. */
    fun build(tracerImpl: TracerImpl?, context: TracerContext?, tracer: Tracer?): Reporter =
        RemoteReporter(context?.serviceName ?: serviceName, localEnabled, tracer ?: tracerImpl?.tracer)
}

class TracerContext(val serviceName: String)

class Tracer(val serviceName: String)

class TracerImpl(private val serviceName: String) {
    val tracer = Tracer(serviceName)

    fun context() = TracerContext(serviceName)
}

object TrogglerDefaults {
    /** The process-wide tracing core; anything other than a TracerImpl gives no context. */
    var core: Any = TracerImpl("shop-android")
}
