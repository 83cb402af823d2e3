/*
 * ClientConfig copies the builder's three values at construction, so later changes to the builder
 * do not reach it.
 */
package app.config

class ClientConfigBuilder {
    var baseUrl = ""
    var applicationId = ""
    var version = ""
}

class ClientConfig(builder: ClientConfigBuilder) {
    val baseUrl = builder.baseUrl
    val applicationId = builder.applicationId
    val version = builder.version
}
