/*
 * Sends one analytics event to the server as a JSON POST and reports the outcome as an ApiResult
 * instead of throwing. sendEvent first converts the event's details into an AnalyticsEventDto with
 * toDto, then builds the request by hand on the shared ApiClient's HTTP client. It maps a success
 * status to a SuccessResult, and any other status to an ErrorResult that carries the server's
 * error list.
 */
package app.api

import analytics.AnalyticsEvent
import analytics.ButtonEvent
import analytics.OtherEvent
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import com.lordatra.bstl.core.dto.telemetry.Param
import events.AnalyticsEventDetails
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.toLowerCasePreservingASCIIRules
import io.ktor.utils.io.InternalAPI
import network.AnalyticsEventPath
import network.ApiClient
import network.ApiResult
import network.ErrorResult
import network.SuccessResult
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
class AnalyticsSender(private val client: ApiClient) {
    /**
     * Each pair is appended as an HTTP header on every request, not as a query parameter.
     */
    private val defaultParams: List<Pair<String, String>> = listOf("appId" to "YOUR_APP_ID")

    suspend fun sendEvent(analyticsEvent: AnalyticsEvent): ApiResult<Unit> {
        val path = AnalyticsEventPath.buildPath()
        // The conversion runs before the try block, so an exception thrown in toDto reaches the
        // caller instead of becoming an ErrorResult.
        val body = analyticsEvent.details.toDto()

        return try {
            val httpClient = client.httpClient
            // The base URL and path are joined by plain concatenation, so any separating slash has
            // to come from one of them.
            val url = client.config.baseUrl + path
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.Application.Json)
            builder.headers {
                defaultParams.forEach { (key, value) -> append(key, value) }
            }
            // Content that is already encoded is sent as it is with no type; otherwise the
            // TypeInfo lets the client's serializer encode the DTO as JSON.
            if ((body as Any) is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                builder.body = body
                val bodyType = typeOf<AnalyticsEventDto>()
                builder.bodyType = TypeInfo(AnalyticsEventDto::class, bodyType.javaType, bodyType)
            }
            builder.method = HttpMethod.Post
            val response = HttpStatement(builder, httpClient).execute()

            // Any 2xx status counts as success; the body is still decoded so that a decoding
            // failure becomes an ErrorResult.
            if (response.status.isSuccess()) {
                // String bodies are read without a separate error fallback
                if (Unit::class == String::class) {
                    val unitType = typeOf<Unit>()
                    SuccessResult(response.call.bodyNullable(TypeInfo(Unit::class, unitType.javaType, unitType)) as Unit)
                } else {
                    try {
                        val unitType = typeOf<Unit>()
                        SuccessResult(response.call.bodyNullable(TypeInfo(Unit::class, unitType.javaType, unitType)) as Unit)
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                // On a failed status, the server's ErrorResponseDto supplies the error list. If
                // that body cannot be decoded, the decoding exception is returned with an empty
                // list instead.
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
            // Failures while building or executing the request, such as network errors, end up
            // here with no server errors.
            ErrorResult(e, emptyList())
        }
    }

    private fun AnalyticsEventDetails.toDto(): AnalyticsEventDto {
        // The name is the category's name in lower case, a dot, then the action; for example,
        // category CLICK with action "tap" gives "click.tap".
        val name = "${category.name.toLowerCasePreservingASCIIRules()}.$action"

        // As an expression, this when must cover every subtype of AnalyticsEventDetails, so a new
        // subtype needs its own branch here. A null percent is sent as an empty string.
        val params: List<Param> = when (this) {
            is ButtonEvent -> listOf(
                Param("active", active.toString()),
                Param("buttonIndex", buttonIndex.toString()),
                Param("percent", percent ?: ""),
            )

            is OtherEvent -> listOf()
        }

        return AnalyticsEventDto(name = name, params = params)
    }
}
