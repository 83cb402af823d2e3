/*
 * Tests the email step of LoginViewModel. An in-memory EmailLinkAuth records each sent link in its
 * outbox, and a CampaignFetcher fed one campaign URL supplies the link's base. submit() joins
 * every current child job of the view model's scope, so the sent link and the state are settled
 * before the test asserts.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.campaigns.fetch.CampaignFetcher
import app.download.DownloadPreferences
import auth.EmailLinkAuth
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val auth = EmailLinkAuth()
    private val vm = LoginViewModel(
        DownloadPreferences(), AuthRepository(auth),
        CampaignFetcher(flowOf(CampaignFetcher.Campaign("https://oakleaf.example/signin")))
    )

    private fun submit(email: String) {
        vm.submitEmail(email)
        runBlocking { vm.viewModelScope.coroutineContext.job.children.toList().joinAll() }
    }

    @Test
    fun wellFormedEmailSendsSignInLinkForTheCampaignDomain() {
        submit("ada@example.com")
        val link = auth.outbox.getValue("ada@example.com")
        assertTrue(link, link.startsWith("https://oakleaf.example/signin?mode=signIn&"))
        assertTrue(link, link.endsWith("&apn=com.example.shop.oakleafcafe&amv=3007000"))
        assertEquals(LoginState(true), vm.stateFlow.value)
    }

    @Test
    fun emptyOrMalformedEmailGivesErrorAndSendsNothing() {
        // One view model is reused for all three inputs, so each one must leave the state at
        // LoginState(false) by itself. The outbox must still be empty after all three.
        for (email in listOf("", "ada@", "ada example.com")) {
            submit(email)
            assertEquals(LoginState(false), vm.stateFlow.value)
        }
        assertTrue(auth.outbox.isEmpty())
    }

    @Test
    fun enteringAnEmailClearsTheError() {
        submit("")
        vm.onEmailEntered("ada@example.com")
        assertEquals(LoginState(true), vm.stateFlow.value)
    }
}
