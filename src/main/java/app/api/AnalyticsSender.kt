package app.api

import analytics.AnalyticsEvent
import analytics.ButtonEvent
import analytics.OtherEvent
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.telemetry.AnalyticsEventDto
import com.lordatra.bstl.core.dto.telemetry.Param
import events.AnalyticsEventDetails
import network.AnalyticsEventPath
import network.ApiClient
import network.ApiResult
import network.ErrorResult
import network.SuccessResult
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class AnalyticsSender(private val client: ApiClient) {
    private val defaultParams: List<Pair<String, String>> = listOf("appId" to "YOUR_APP_ID")

    suspend fun sendEvent(analyticsEvent: AnalyticsEvent): ApiResult<Unit> {
        val path = AnalyticsEventPath.buildPath()
        val body = analyticsEvent.details.toDto()

        return try {
            val httpClient = client.httpClient
            val url = client.config.baseUrl + path
            val builder = k8.d()
            yc.b_2.U(builder, url)
            t6.b_2.p(builder, o8.b_2.a)
            yc.b_2.y(builder) {
                // The same appId pair is attached to every event request.
                defaultParams.forEach { (key, value) -> append(key, value) }
            }
            if ((body as Any) is q8.d) {
                builder.d = body
                builder.c(null)
            } else {
                builder.d = body
                val bodyType = typeOf<AnalyticsEventDto>()
                builder.c(B8.a_2(AnalyticsEventDto::class, bodyType.javaType, bodyType))
            }
            builder.d(o8.t_2.c)
            val response = l8.i_2(builder, httpClient).b()

            if (x2.z_2.s(response.g())) {
                // String bodies are read without a separate error fallback
                if (Unit::class == String::class) {
                    val unitType = typeOf<Unit>()
                    SuccessResult(response.c().b(B8.a_2(Unit::class, unitType.javaType, unitType)) as Unit)
                } else {
                    // A success response whose body cannot be read still yields ErrorResult, with
                    // an empty error list.
                    try {
                        val unitType = typeOf<Unit>()
                        SuccessResult(response.c().b(B8.a_2(Unit::class, unitType.javaType, unitType)) as Unit)
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                // If the error body cannot be parsed, that parse exception is returned and the
                // server's error list is lost.
                try {
                    val errorType = typeOf<ErrorResponseDto>()
                    val error = response.c()
                        .b(B8.a_2(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                    ErrorResult(IOException("Request to " + Hc.j_2.D(response).I() + " failed"), error.errors)
                } catch (e: Exception) {
                    ErrorResult(e, emptyList())
                }
            }
        } catch (e: Exception) {
            ErrorResult(e, emptyList())
        }
    }

    private fun AnalyticsEventDetails.toDto(): AnalyticsEventDto {
        // The name joins the converted category name and the action with a single dot.
        val name = "${v8.n_2.h(category.name)}.$action"

        // As an expression, this when must cover every subtype; a new event type needs its own
        // branch.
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
