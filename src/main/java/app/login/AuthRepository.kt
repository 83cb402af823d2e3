/*
 * Sends a sign-in link to an email address, passing along the config's base URL, application id
 * and version.
 */
package app.login

import app.config.ClientConfig
import auth.EmailLinkAuth

class AuthRepository(private val auth: EmailLinkAuth) {
    fun sendSignInEmail(email: String, config: ClientConfig) =
        auth.sendSignInLink(email, config.baseUrl, config.applicationId, config.version)
}
