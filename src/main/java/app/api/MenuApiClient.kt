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
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * javaType on KType is experimental in the standard library, so the class opts in to it.
 */
@OptIn(ExperimentalStdlibApi::class)
class MenuApiClient(val config: ApiClient) {

    val appId: String = "YOUR_APP_ID"

    /**
     * Returns SuccessResult holding the article or ErrorResult, typed as Any, so callers must
     * check which one they got.
     */
    suspend fun getDetailedArticle(menuId: String, groupId: String, articleId: String): Any {
        // Every request sends appId as a header, and all three calls use the same value.
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = ArticlePath(menuId, groupId, articleId).toPath()
        val authInterceptor = v8.n_2.a(false)
        return try {
            val builder = k8.d()
            // The path is appended to baseUrl as-is, with no separator added.
            yc.b_2.U(builder, config.settings.baseUrl + path)
            yc.b_2.y(builder, RequestInitializer(15, headers))
            builder.a(AuthInterceptor(authInterceptor, 0))
            builder.d(o8.t_2.b)
            val response: l8.b_2 = l8.i_2(builder, config.httpClient).b()
            when {
                // Only a response that passes this status check is decoded as the expected DTO.
                // Any other response is decoded as ErrorResponseDto.
                x2.z_2.s(response.g()) -> {
                    // Both the full KType and its javaType are passed to the decoder, so the type
                    // is kept intact for decoding.
                    val responseType = typeOf<DetailedMenuArticleDto>()
                    val responseValue = if (DetailedMenuArticleDto::class == String::class) {
                        response.c().b(
                            B8.a_2(DetailedMenuArticleDto::class, responseType.javaType, responseType)
                        ) as DetailedMenuArticleDto
                    } else {
                        response.c().b(
                            B8.a_2(DetailedMenuArticleDto::class, responseType.javaType, responseType)
                        ) as DetailedMenuArticleDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    // If the error body does not decode as ErrorResponseDto, the exception lands
                    // in the catch below. The result then carries an empty error list instead of
                    // the server's errors.
                    val errorResponse = response.c().b(
                        B8.a_2(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    ErrorResult(
                        throwable = IOException("Request to ${Hc.j_2.D(response).I()} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception from building, sending or decoding ends here. Callers find the cause
            // in throwable, and value is always an empty list in this case.
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

    /**
     * Fetches one menu by id. The request and result handling are the same as in
     * getDetailedArticle.
     */
    suspend fun getMenu(menuId: String): Any {
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = MenuPath(menuId).toPath()
        val authInterceptor = v8.n_2.a(false)
        return try {
            val builder = k8.d()
            yc.b_2.U(builder, config.settings.baseUrl + path)
            yc.b_2.y(builder, RequestInitializer(15, headers))
            builder.a(AuthInterceptor(authInterceptor, 0))
            builder.d(o8.t_2.b)
            val response: l8.b_2 = l8.i_2(builder, config.httpClient).b()
            when {
                x2.z_2.s(response.g()) -> {
                    val responseType = typeOf<MenuDto>()
                    val responseValue = if (MenuDto::class == String::class) {
                        response.c().b(
                            B8.a_2(MenuDto::class, responseType.javaType, responseType)
                        ) as MenuDto
                    } else {
                        response.c().b(
                            B8.a_2(MenuDto::class, responseType.javaType, responseType)
                        ) as MenuDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    val errorResponse = response.c().b(
                        B8.a_2(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    ErrorResult(
                        throwable = IOException("Request to ${Hc.j_2.D(response).I()} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

    /**
     * Fetches the upsell groups for one group of a menu. The request and result handling are the
     * same as in getDetailedArticle.
     */
    suspend fun getUpsellGroups(menuId: String, groupId: String): Any {
        val headers: List<Pair<String, String>> = listOf("appId" to appId)
        val path: String = UpsellGroupsPath(menuId, groupId).toPath()
        val authInterceptor = v8.n_2.a(false)
        return try {
            val builder = k8.d()
            yc.b_2.U(builder, config.settings.baseUrl + path)
            yc.b_2.y(builder, RequestInitializer(15, headers))
            builder.a(AuthInterceptor(authInterceptor, 0))
            builder.d(o8.t_2.b)
            val response: l8.b_2 = l8.i_2(builder, config.httpClient).b()
            when {
                x2.z_2.s(response.g()) -> {
                    val responseType = typeOf<UpsellGroupsDto>()
                    val responseValue = if (UpsellGroupsDto::class == String::class) {
                        response.c().b(
                            B8.a_2(UpsellGroupsDto::class, responseType.javaType, responseType)
                        ) as UpsellGroupsDto
                    } else {
                        response.c().b(
                            B8.a_2(UpsellGroupsDto::class, responseType.javaType, responseType)
                        ) as UpsellGroupsDto
                    }
                    SuccessResult(
                        value = responseValue
                    )
                }
                else -> {
                    val errorType = typeOf<ErrorResponseDto>()
                    val errorResponse = response.c().b(
                        B8.a_2(ErrorResponseDto::class, errorType.javaType, errorType)
                    ) as ErrorResponseDto
                    ErrorResult(
                        throwable = IOException("Request to ${Hc.j_2.D(response).I()} failed"),
                        value = errorResponse.errors
                    )
                }
            }
        } catch (ex: Exception) {
            ErrorResult(
                throwable = ex,
                value = emptyList()
            )
        }
    }

}
