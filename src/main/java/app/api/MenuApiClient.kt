package app.api

import app.client.ApiClient
import app.client.ArticlePath
import app.client.AuthInterceptor
import app.client.ErrorResult
import app.client.MenuPath
import app.client.SuccessResult
import app.client.UpsellGroupsPath
import app.support2.RequestInitializer
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.menu.DetailedMenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuDto
import com.lordatra.bstl.core.dto.menu.UpsellGroupsDto
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Three suspend calls to menu endpoints, each building a GET request on config.httpClient and
 * wrapping the outcome as SuccessResult or ErrorResult; the opt-in covers KType.javaType, which
 * the decoding steps use to build TypeInfo.
 */
@OptIn(ExperimentalStdlibApi::class)
class MenuApiClient(val config: ApiClient) {

    /**
     * Sent as the "appId" header on every request this class makes; no method changes it.
     */
    val appId: String = "YOUR_APP_ID"

    /**
     * Returns Any, so callers must test for SuccessResult holding a DetailedMenuArticleDto or
     * ErrorResult holding a throwable and an error list; sending and decoding share one try, so no
     * exception leaves this method.
     */
    suspend fun getDetailedArticle(menuId: String, groupId: String, articleId: String): Any {
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = ArticlePath(menuId, groupId, articleId).toPath()
        // A fresh, non-concurrent Attributes object per call, so no auth state is shared between
        // requests.
        val authContext = Attributes(false)
        return try {
            val builder = HttpRequestBuilder()
            // Plain string concatenation, so any separator between baseUrl and the path has to
            // come from one of the two strings.
            builder.url(config.settings.baseUrl + path)
            builder.headers(RequestInitializer(15, headers))
            builder.setAttributes(AuthInterceptor(authContext, 0))
            builder.method = HttpMethod.Get
            // The request is sent only here, so every header, attribute and the method must be set
            // on the builder before this line.
            val response: HttpResponse = HttpStatement(builder, config.httpClient).execute()
            when {
                // isSuccess holds for status 200 through 299; a 404 or 500, for example, goes to
                // the else branch and is decoded as an error body.
                response.status.isSuccess() -> {
                    val responseType = typeOf<DetailedMenuArticleDto>()
                    // Both branches decode through the client's installed converters with a
                    // TypeInfo built from the class, its Java type and its KType; a null body
                    // makes the cast throw, and the catch below turns that into an ErrorResult
                    // with an empty list.
                    val responseValue = if (DetailedMenuArticleDto::class == String::class) {
                        response.call.bodyNullable(
                            TypeInfo(DetailedMenuArticleDto::class, responseType.javaType, responseType)
                        ) as DetailedMenuArticleDto
                    } else {
                        response.call.bodyNullable(
                            TypeInfo(DetailedMenuArticleDto::class, responseType.javaType, responseType)
                        ) as DetailedMenuArticleDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    // A non-2xx response is expected to carry an ErrorResponseDto body; if it
                    // cannot be decoded, the catch below replaces the server's errors with an
                    // empty list.
                    val errorResponse = response.call.bodyNullable(
                        TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    // The IOException carries only the request URL; the server's details travel in
                    // value as errorResponse.errors.
                    ErrorResult(
                        throwable = IOException("Request to ${response.request.url} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            // Reached when sending, decoding either body or a cast fails; unlike the non-2xx
            // branch, value here never holds server errors.
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

    /**
     * Same flow as getDetailedArticle for a whole menu addressed by menuId alone; the result is a
     * SuccessResult holding a MenuDto or an ErrorResult.
     */
    suspend fun getMenu(menuId: String): Any {
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = MenuPath(menuId).toPath()
        val authContext = Attributes(false)
        return try {
            val builder = HttpRequestBuilder()
            builder.url(config.settings.baseUrl + path)
            builder.headers(RequestInitializer(15, headers))
            builder.setAttributes(AuthInterceptor(authContext, 0))
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, config.httpClient).execute()
            when {
                response.status.isSuccess() -> {
                    // The KType from typeOf keeps the full Kotlin type, which TypeInfo hands to
                    // the converter along with the class and Java type.
                    val responseType = typeOf<MenuDto>()
                    val responseValue = if (MenuDto::class == String::class) {
                        response.call.bodyNullable(
                            TypeInfo(MenuDto::class, responseType.javaType, responseType)
                        ) as MenuDto
                    } else {
                        response.call.bodyNullable(
                            TypeInfo(MenuDto::class, responseType.javaType, responseType)
                        ) as MenuDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    val errorResponse = response.call.bodyNullable(
                        TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    ErrorResult(
                        throwable = IOException("Request to ${response.request.url} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception, including one raised while decoding the error body above, ends here
            // with an empty error list.
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

    /**
     * Fetches the upsell groups for one group of a menu; menuId precedes groupId, matching the
     * UpsellGroupsPath constructor order.
     */
    suspend fun getUpsellGroups(menuId: String, groupId: String): Any {
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = UpsellGroupsPath(menuId, groupId).toPath()
        val authContext = Attributes(false)
        return try {
            val builder = HttpRequestBuilder()
            builder.url(config.settings.baseUrl + path)
            builder.headers(RequestInitializer(15, headers))
            builder.setAttributes(AuthInterceptor(authContext, 0))
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, config.httpClient).execute()
            when {
                response.status.isSuccess() -> {
                    val responseType = typeOf<UpsellGroupsDto>()
                    val responseValue = if (UpsellGroupsDto::class == String::class) {
                        response.call.bodyNullable(
                            TypeInfo(UpsellGroupsDto::class, responseType.javaType, responseType)
                        ) as UpsellGroupsDto
                    } else {
                        response.call.bodyNullable(
                            TypeInfo(UpsellGroupsDto::class, responseType.javaType, responseType)
                        ) as UpsellGroupsDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    val errorResponse = response.call.bodyNullable(
                        TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    ErrorResult(
                        throwable = IOException("Request to ${response.request.url} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            // An empty list here marks a failure with no decoded server errors, such as a network
            // fault or a body that did not match the expected DTO.
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

}
