/*
 * Sends one GET for promoted campaigns and turns the outcome into a Result. A 2xx status gives the
 * decoded wrapper, another status gives the server's error list, and a thrown exception gives that
 * exception with no errors.
 */
package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.campaign.PromotedCampaignsWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import java.io.IOException

class PromotedCampaignsRepository(
    val client: ApiClient
) {

    val params = listOf(
        "appId" to "YOUR_APP_ID"
    )

    suspend fun fetchPromotedCampaigns(): Result<PromotedCampaignsWrapper, List<Error>> {
        val path = ApiPaths.promotedCampaigns
        val attributes = Attributes(concurrent = false)
        return try {
            val response = client.httpClient.get {
                url(client.config.baseUrl + path)
                headers {
                    // Each pair in params is sent as a request header, not as a query parameter.
                    params.forEach { (name, value) -> append(name, value) }
                }
                setAttributes { putAll(attributes) }
            }
            if (response.status.isSuccess()) {
                SuccessResult(response.body<PromotedCampaignsWrapper>())
            } else {
                // If decoding this error body throws, the catch below returns an ErrorResult with
                // an empty error list.
                val error = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), error.errors)
            }
        } catch (e: Exception) {
            ErrorResult(e, emptyList())
        }
    }
}
