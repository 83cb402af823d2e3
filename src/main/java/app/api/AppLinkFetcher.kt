/*
 * Fetches one app link by id with a GET request and returns it as an ApiResult instead of
 * throwing. The request is built by hand on the shared ApiClient, with the same app-id header and
 * an attribute set merged into the request. Success decodes an AppLinkDto, while a failed status
 * decodes the server's ErrorResponseDto into the error list. Transport and decoding exceptions
 * become ErrorResults with an empty error list.
 */
package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.appLinks.AppLinkDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import io.ktor.util.reflect.TypeInfo
import network.ApiClient
import network.ApiResult
import network.AppLinkPath
import network.ErrorResult
import network.SuccessResult
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class AppLinkFetcher(private val client: ApiClient) {
    /**
     * Sent as request headers on every fetch.
     */
    private val defaultParams: List<Pair<String, String>> = listOf("appId" to "YOUR_APP_ID")

    suspend fun fetchAppLink(appLinkId: String): ApiResult<AppLinkDto> {
        val path = AppLinkPath(appLinkId).buildPath()
        // The attribute set is created empty, so putAll adds nothing unless entries are put into
        // it before the builder runs.
        val requestOptions = Attributes(false)

        val result: ApiResult<AppLinkDto> = try {
            val httpClient = client.httpClient
            val url = client.config.baseUrl + path
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.headers {
                defaultParams.forEach { (key, value) -> append(key, value) }
            }
            builder.setAttributes {
                putAll(requestOptions)
            }
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, httpClient).execute()

            // Decoding sits inside its own try, so a 2xx response whose body does not parse as
            // AppLinkDto becomes an ErrorResult with an empty list.
            if (response.status.isSuccess()) {
                // String bodies are read without a separate error fallback
                if (AppLinkDto::class == String::class) {
                    val linkType = typeOf<AppLinkDto>()
                    SuccessResult(response.call.bodyNullable(TypeInfo(AppLinkDto::class, linkType.javaType, linkType)) as AppLinkDto)
                } else {
                    try {
                        val linkType = typeOf<AppLinkDto>()
                        SuccessResult(response.call.bodyNullable(TypeInfo(AppLinkDto::class, linkType.javaType, linkType)) as AppLinkDto)
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                // For a non-2xx status, the result carries an IOException naming the request URL
                // plus the decoded server errors. If the error body itself fails to decode, that
                // exception is returned instead.
                try {
                    val errorType = typeOf<ErrorResponseDto>()
                    val error = response.call
                        .bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                    ErrorResult(IOException("Request to " + response.request.url + " failed"), error.errors)
                } catch (e: Exception) {
                    ErrorResult(e, emptyList())
                }
            }
        } catch (e: Exception) {
            // Covers failures while executing the request, for example connection errors.
            ErrorResult(e, emptyList())
        }

        // Re-wraps each case into a new result that holds the same value, or the same exception
        // and errors.
        return when (result) {
            is SuccessResult -> SuccessResult(result.value)
            is ErrorResult -> ErrorResult(result.exception, result.errors)
        }
    }
}
