/*
 * Fetches place data over HTTP: a list of places, one place's details, and a place's menus for one
 * delivery method. Each method builds a path, sends a GET with the appId header through the
 * client's HTTP client, and turns the response into a success or error result. All three share the
 * appId field and the base URL from the client options, so no call order is needed. Failures come
 * back as an ErrorResult holding an exception, built either from a failed response or from a
 * caught throw.
 */
package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.menu.MenuDtoWrapper
import com.lordatra.bstl.core.dto.place.PlaceDetailResponse
import com.lordatra.bstl.core.dto.place.PlaceListMenusWithDeliveryMethodRequest
import com.lordatra.bstl.core.dto.place.PlaceListWrapper
import java.io.IOException

class PlaceRepository(val client: ApiClient) {

    /**
     * Sent as the "appId" header value on every request made in this class.
     */
    val appId: String = "YOUR_APP_ID"

    suspend fun getPlaceList(): Result<PlaceListWrapper, Nothing?> {
        val headers = listOf(Pair("appId", appId))
        val requestPath: String = ApiPaths.placeList.toPath()
        return try {
            val response: Response =
                Request.Builder()
                    .url(client.options.baseUrl + requestPath)
                    .addInterceptor(AuthInterceptor(false))
                    .method(HttpMethod.GET)
                    .headers(headers)
                    .makeRequest(client.httpClient)
            // On success the body is converted to the list wrapper. Otherwise the error body is
            // parsed as ErrorResponseDto, and its errors go out with an IOException naming the
            // formatted response.
            if (response.isSuccess()) {
                SuccessResult(response.convert<PlaceListWrapper>())
            } else {
                ErrorResult(
                    IOException("Request to ${response.format().toText()} failed"),
                    response.convert<ErrorResponseDto>().errors,
                )
            }
        } catch (cause: Exception) {
            // Any exception thrown while building, sending or converting ends here with its cause
            // kept. This includes a failed conversion of the error body.
            ErrorResult(cause, Unit)
        }
    }

    suspend fun getPlaceDetail(placeId: String): Result<PlaceDetailResponse, Nothing?> {
        val headers = listOf(Pair("appId", appId))
        // The place to fetch is chosen by placeId inside the path, not by a header or body.
        val requestPath: String = PlaceDetailPath(placeId).toPath()
        return try {
            val response: Response =
                Request.Builder()
                    .url(client.options.baseUrl + requestPath)
                    .addInterceptor(AuthInterceptor(false))
                    .method(HttpMethod.GET)
                    .headers(headers)
                    .makeRequest(client.httpClient)
            if (response.isSuccess()) {
                SuccessResult(response.convert<PlaceDetailResponse>())
            } else {
                ErrorResult(
                    IOException("Request to ${response.format().toText()} failed"),
                    response.convert<ErrorResponseDto>().errors,
                )
            }
        } catch (cause: Exception) {
            ErrorResult(cause, Unit)
        }
    }

    suspend fun getPlaceMenus(
        requestDto: PlaceListMenusWithDeliveryMethodRequest,
    ): Result<MenuDtoWrapper, Nothing?> {
        val headers = listOf(Pair("appId", appId))
        // Only placeId and deliveryMethod.value from the DTO reach the request, both through the
        // path, since a GET sends no body.
        val requestPath = MenuRequestPath(
            requestDto.placeId,
            requestDto.deliveryMethod.value
        ).toPath()
        return try {
            val response: Response =
                Request.Builder()
                    .url(client.options.baseUrl + requestPath)
                    .addInterceptor(AuthInterceptor(false))
                    .method(HttpMethod.GET)
                    .headers(headers)
                    .makeRequest(client.httpClient)
            if (response.isSuccess()) {
                SuccessResult(response.convert<MenuDtoWrapper>())
            } else {
                ErrorResult(
                    IOException("Request to ${response.format().toText()} failed"),
                    response.convert<ErrorResponseDto>().errors,
                )
            }
        } catch (cause: Exception) {
            // As in the other methods, a throw from the request or from either conversion is
            // returned here instead of escaping the suspend call.
            ErrorResult(cause, Unit)
        }
    }
}
