package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.appLinks.AppLinkDto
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
    private val defaultParams: List<Pair<String, String>> = listOf("appId" to "YOUR_APP_ID")

    /**
     * Failures of any kind come back as ErrorResult and are never thrown to the caller.
     */
    suspend fun fetchAppLink(appLinkId: String): ApiResult<AppLinkDto> {
        val path = AppLinkPath(appLinkId).buildPath()
        val requestOptions = v8.n_2.a(false)

        val result: ApiResult<AppLinkDto> = try {
            val httpClient = client.httpClient
            val url = client.config.baseUrl + path
            val builder = k8.d()
            yc.b_2.U(builder, url)
            // appId is sent on every request, alongside the entries from requestOptions.
            yc.b_2.y(builder) {
                defaultParams.forEach { (key, value) -> append(key, value) }
            }
            builder.a {
                putAll(requestOptions)
            }
            builder.d(o8.t_2.b)
            val response = l8.i_2(builder, httpClient).b()

            if (x2.z_2.s(response.g())) {
                // String bodies are read without a separate error fallback
                if (AppLinkDto::class == String::class) {
                    val linkType = typeOf<AppLinkDto>()
                    SuccessResult(response.c().b(B8.a_2(AppLinkDto::class, linkType.javaType, linkType)) as AppLinkDto)
                } else {
                    // A success response with an unreadable body becomes ErrorResult with no
                    // server errors.
                    try {
                        val linkType = typeOf<AppLinkDto>()
                        SuccessResult(response.c().b(B8.a_2(AppLinkDto::class, linkType.javaType, linkType)) as AppLinkDto)
                    } catch (e: Exception) {
                        ErrorResult(e, emptyList())
                    }
                }
            } else {
                // An error body that does not parse as ErrorResponseDto replaces the IOException
                // with the parse exception.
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

        // Rewraps the result with the same value, exception and error list, so callers see
        // identical contents.
        return when (result) {
            is SuccessResult -> SuccessResult(result.value)
            is ErrorResult -> ErrorResult(result.exception, result.errors)
        }
    }
}
