/*
 * Calls the user and payment-provider endpoints through the shared ApiClient's httpClient. Each
 * method builds a path, appends it to config.baseUrl, adds the fixed header list and sends one
 * request. On a success status the body is decoded into the expected type and wrapped in
 * SuccessResult. Otherwise the body is decoded as ErrorResponseDto and its errors are returned in
 * an ErrorResult with an IOException naming the URL. Any exception along the way becomes an
 * ErrorResult with an empty error list, and no state other than the client and header list is
 * shared between calls, so call order doesn't matter.
 */
package app.api

import app.attributes.NO_WARNINGS
import app.client.ApiClient
import app.client.Endpoint
import app.client.ErrorResult
import app.client.PaymentProviderPath
import app.client.Result
import app.client.SuccessResult
import app.client.UserPath
import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.payment.PaymentProviderType
import com.lordatra.bstl.core.dto.user.CardListResponse
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.DeleteMessagingTokenRequest
import com.lordatra.bstl.core.dto.user.SetMessagingTokenRequest
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserDto
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import java.io.IOException

/**
 * The base URL and path are joined by plain string concatenation, so no separator is added between
 * them and the two must agree on slashes.
 */
class UserApi (private val client: ApiClient) {
    // Sent as request headers with every call
    private val headers = listOf(
        "appId" to "YOUR_APP_ID"
    )

    suspend fun getCards(type: PaymentProviderType, provider: String): Result<CardListResponse> {
        // Both type.value and provider go into the path, so a different provider string reaches a
        // different URL.
        val path = PaymentProviderPath(type.value, provider).build()
        // This attribute set stays empty, so the putAll below copies nothing into the request.
        val flag = Attributes(false)
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                setAttributes { putAll(flag) }
                method = HttpMethod.Get
            }

            // isSuccess accepts statuses 200 through 299, so a 204 counts as success; decoding an
            // empty body as CardListResponse would then throw and end in the catch block.
            if (response.status.isSuccess()) {
                SuccessResult(response.body<CardListResponse>())
            } else {
                // If the error body is not a valid ErrorResponseDto, this decode throws, and the
                // catch replaces the HTTP failure with that exception and an empty error list.
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            // Network failures, timeouts and decode errors all arrive here, so callers cannot tell
            // them apart by the error list, which is always empty in this branch.
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun createUser(createUserRequest: CreateUserRequest?): Result<UserDto> {
        val path = Endpoint.USERS.build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                contentType(ContentType.Application.Json)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                // With a null request no body is set, but the JSON content type is still declared.
                createUserRequest?.let { setBody(it) }
                // Creation uses POST on the same USERS path that updateUser sends with PUT and
                // getUser sends with GET.
                method = HttpMethod.Post
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<UserDto>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun fetchUserSetting(propertyName: String): Result<String> {
        // The property name becomes part of the path, and the reply body is read as a raw String
        // rather than decoded into a DTO.
        val path = UserPath(propertyName).build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                // No body is sent on this GET, yet the JSON content type is still set.
                contentType(ContentType.Application.Json)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                method = HttpMethod.Get
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<String>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun deleteMessagingToken(deleteMessagingTokenRequest: DeleteMessagingTokenRequest?): Result<String> {
        val path = Endpoint.MESSAGING_TOKEN.build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                contentType(ContentType.Application.Json)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                // The token endpoint is shared with setMessagingToken, and only the DELETE method
                // here tells the two apart.
                deleteMessagingTokenRequest?.let { setBody(it) }
                method = HttpMethod.Delete
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<String>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun setMessagingToken(setMessagingTokenRequest: SetMessagingTokenRequest?): Result<String> {
        val path = Endpoint.MESSAGING_TOKEN.build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                contentType(ContentType.Application.Json)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                setMessagingTokenRequest?.let { setBody(it) }
                // Setting the token uses POST on the same MESSAGING_TOKEN path.
                method = HttpMethod.Post
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<String>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun updateUser(updateUserRequest: UpdateUserRequest?): Result<UserDto> {
        val path = Endpoint.USERS.build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                contentType(ContentType.Application.Json)
                headers { this@UserApi.headers.forEach { (name, value) -> append(name, value) } }
                // As in createUser, a null request sends no body, and the PUT is sent anyway.
                updateUserRequest?.let { setBody(it) }
                method = HttpMethod.Put
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<UserDto>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }

    suspend fun getUser(authorization: String, hideWarnings: Boolean): Result<UserDto> {
        val flag = Attributes(false)
        // The NO_WARNINGS marker is added only when hideWarnings is true; the set is copied into
        // the request below, where code that reads request attributes can see it.
        if (hideWarnings) flag.put(NO_WARNINGS, Unit)
        val path = Endpoint.USERS.build()
        return try {
            val response = client.httpClient.request {
                url(client.config.baseUrl + path)
                headers {
                    this@UserApi.headers.forEach { (name, value) -> append(name, value) }
                    // The authorization string is sent exactly as given, after the fixed headers,
                    // so any scheme prefix must already be part of it.
                    append(HttpHeaders.Authorization, authorization)
                }
                setAttributes { putAll(flag) }
                method = HttpMethod.Get
            }

            if (response.status.isSuccess()) {
                SuccessResult(response.body<UserDto>())
            } else {
                val errorResponse = response.body<ErrorResponseDto>()
                ErrorResult(IOException("Request to ${response.request.url} failed"), errorResponse.errors)
            }
        } catch (ex: Exception) {
            ErrorResult(ex, emptyList())
        }
    }
}
