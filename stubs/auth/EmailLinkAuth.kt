// Stand-in for the sign-in service's email-link sign-in: the link it would mail is kept in an outbox.
package auth

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class EmailLinkAuth {
    /** The last sign-in link sent to each email address. */
    val outbox = ConcurrentHashMap<String, String>()

    fun sendSignInLink(email: String, continueUrl: String, packageName: String, minimumVersion: String) {
        outbox[email] = "$continueUrl?mode=signIn&oobCode=${UUID.randomUUID()}&apn=$packageName&amv=$minimumVersion"
    }
}
