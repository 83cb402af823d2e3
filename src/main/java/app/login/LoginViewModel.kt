/*
 * Holds login screen state and sends sign-in email requests. The domainUrl comes from the campaign
 * fetcher's flow, which is collected at construction. It feeds a client config built fresh for
 * each request. An email must match the validation pattern before a request is launched on IO;
 * otherwise the state gets an error action.
 */
package app.login

import app.campaigns.fetch.CampaignFetcher
import app.config.ClientConfig
import app.config.ClientConfigBuilder
import app.download.DownloadPreferences
import app.navigation.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel(
    private val preferences: DownloadPreferences,
    private val authRepository: AuthRepository,
    campaignFetcher: CampaignFetcher
) : BaseViewModel<LoginState, LoginAction>() {

    private val state = stateFlowOf(LoginState(true))
    /**
     * Reading this before the first fetch emission throws UninitializedPropertyAccessException,
     * and buildClientConfig reads it.
     */
    private lateinit var domainUrl: String

    init {
        // Each emission overwrites domainUrl, so later requests use the latest value.
        collectOnMain(campaignFetcher.fetch()) { domainUrl = it.domainUrl }
    }

    private fun buildClientConfig() = ClientConfig(ClientConfigBuilder().apply {
        baseUrl = domainUrl
        applicationId = "com.example.shop.oakleafcafe"
        version = "3007000"
    })

    private fun submitEmailRequest(email: String) =
        authRepository.sendSignInEmail(email, buildClientConfig())

    fun onEmailEntered(email: String) {
        updateState(EmailAction.Enter())
    }

    fun submitEmail(email: String) {
        if (email.isNotEmpty() && EmailValidation.pattern.matcher(email).matches()) {
            launchIO { submitEmailRequest(email) }
        } else updateState(EmailAction.Error())
    }

    override val stateFlow: StateFlow<LoginState>
        get() = state
}
