package app.navigation

import java.net.URI

class SessionStore {
    /** True for a link to the shop's website host or one in the app's own scheme. */
    fun matchesDeepLink(url: String, host: String, scheme: String): Boolean {
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        return uri.scheme == scheme || (uri.scheme in setOf("http", "https") && uri.host == host)
    }
}
