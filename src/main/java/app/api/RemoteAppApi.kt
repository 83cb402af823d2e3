/*
 * Wraps three HTTP calls to the backend and turns every outcome into an ApiResult instead of
 * throwing. Each call joins ApiClient's config.baseUrl with an endpoint path, sends it through the
 * shared httpClient and adds the same appId header. A 2xx response is read as the expected body
 * type. A non-2xx response is read as ErrorResponseDto, and its errors go into an ErrorResult with
 * an IOException naming the request URL. Any exception while sending or reading becomes an
 * ErrorResult with an empty error list, and the two fetch calls then map their DTO with toAppDto
 * or toAppMinimumRequiredVersionDto.
 */
package app.api

import app.client.ApiClient
import app.client.ApiResult
import app.client.AppEndpoint
import app.client.ErrorResult
import app.client.FeedbackEndpoint
import app.client.MinimumRequiredVersionEndpoint
import app.client.SuccessResult
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.app.RemoteAppDto
import com.lordatra.bstl.core.dto.app.RemoteMinimumRequiredVersionDto
import com.lordatra.bstl.core.dto.app.SendFeedbackRequest
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import java.io.IOException

class RemoteAppApi(private val client: ApiClient) {
    /**
     * Each pair is appended as a request header by all three calls below.
     */
    private val headers = listOf("appId" to "<APP_ID>")

    /**
     * The return type is inferred from the final when, so it is an ApiResult of whatever toAppDto
     * returns; id only selects the path through AppEndpoint.
     */
    suspend fun fetchApp(id: String) = run {
        val path = AppEndpoint(id).path()
        val attributes = Attributes(concurrent = false)
        val result: ApiResult<RemoteAppDto> = try {
            val response = client.httpClient.get(client.config.baseUrl + path) {
                headers { this@RemoteAppApi.headers.forEach { (key, value) -> append(key, value) } }
                setAttributes { putAll(attributes) }
            }
            if (response.status.isSuccess()) {
                // Only a non-String body read is guarded by its own handler
                if (RemoteAppDto::class == String::class) {
                    SuccessResult(response.body<RemoteAppDto>())
                } else {
                    // A body that cannot be read as RemoteAppDto becomes an ErrorResult here
                    // rather than reaching the outer catch, with the same shape either way.
                    try {
                        SuccessResult(response.body<RemoteAppDto>())
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                try {
                    // If the error body cannot itself be parsed as ErrorResponseDto, the parse
                    // exception replaces the IOException and errors is empty.
                    val error = response.body<ErrorResponseDto>()
                    ErrorResult(IOException("Request to ${response.request.url} failed"), error.errors)
                } catch (e: Exception) {
                    ErrorResult(e, emptyList())
                }
            }
        } catch (e: Exception) {
            // Covers network failures and anything thrown before a status is known.
            ErrorResult(e, emptyList())
        }
        // Rebuilds the error so its type parameter matches the mapped success type; exception and
        // errors pass through unchanged.
        when (result) {
            is SuccessResult -> SuccessResult(result.value.toAppDto())
            is ErrorResult -> ErrorResult(result.exception, result.errors)
        }
    }

    /**
     * Same flow as fetchApp, but against a fixed endpoint and mapped with
     * toAppMinimumRequiredVersionDto.
     */
    suspend fun fetchMinimumVersion() = run {
        val path = MinimumRequiredVersionEndpoint.path()
        val attributes = Attributes(concurrent = false)
        val result: ApiResult<RemoteMinimumRequiredVersionDto> = try {
            val response = client.httpClient.get(client.config.baseUrl + path) {
                headers { this@RemoteAppApi.headers.forEach { (key, value) -> append(key, value) } }
                setAttributes { putAll(attributes) }
            }
            if (response.status.isSuccess()) {
                // Only a non-String body read is guarded by its own handler
                if (RemoteMinimumRequiredVersionDto::class == String::class) {
                    SuccessResult(response.body<RemoteMinimumRequiredVersionDto>())
                } else {
                    try {
                        SuccessResult(response.body<RemoteMinimumRequiredVersionDto>())
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                try {
                    val error = response.body<ErrorResponseDto>()
                    ErrorResult(IOException("Request to ${response.request.url} failed"), error.errors)
                } catch (e: Exception) {
                    ErrorResult(e, emptyList())
                }
            }
        } catch (e: Exception) {
            ErrorResult(e, emptyList())
        }
        when (result) {
            is SuccessResult -> SuccessResult(result.value.toAppMinimumRequiredVersionDto())
            is ErrorResult -> ErrorResult(result.exception, result.errors)
        }
    }

    /**
     * A null request sends a POST with no body that still declares JSON content type; on success
     * the raw response text is returned unmapped.
     */
    suspend fun sendFeedback(request: SendFeedbackRequest?): ApiResult<String> {
        val path = FeedbackEndpoint.path()
        return try {
            val response = client.httpClient.post(client.config.baseUrl + path) {
                contentType(ContentType.Application.Json)
                headers { this@RemoteAppApi.headers.forEach { (key, value) -> append(key, value) } }
                if (request != null) {
                    setBody(request)
                }
            }
            if (response.status.isSuccess()) {
                // Only a non-String body read is guarded by its own handler
                if (String::class == String::class) {
                    // The String read has no handler of its own, so if it throws, the method's
                    // outer catch yields the same ErrorResult(e, emptyList()).
                    SuccessResult(response.body<String>())
                } else {
                    try {
                        SuccessResult(response.body<String>())
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                try {
                    val error = response.body<ErrorResponseDto>()
                    ErrorResult(IOException("Request to ${response.request.url} failed"), error.errors)
                } catch (e: Exception) {
                    ErrorResult(e, emptyList())
                }
            }
        } catch (e: Exception) {
            // Unlike the fetch calls, no mapping step follows, so this ErrorResult is returned as
            // is.
            ErrorResult(e, emptyList())
        }
    }
}
