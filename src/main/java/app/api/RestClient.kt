/*
 * Wraps a Ktor HTTP client with one suspend method per endpoint. Each method builds a request from
 * the ApiClient base URL, a path object and the class-wide header list, then executes it through
 * ApiClient's httpClient. Every method returns Any: a SuccessResult holding the decoded body on a
 * 2xx status, or an ErrorResult otherwise. Non-2xx responses are decoded as ErrorResponseDto, and
 * their errors are attached beside an IOException naming the URL. Any Exception thrown inside the
 * try, from request setup through decoding, becomes an ErrorResult carrying that exception and
 * Unit.
 */
package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.eatHere.EatHereRootResponse
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.orderMessage.OrderMessagesMarkAsReadRequest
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
import io.ktor.util.Attributes
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import network.ApiClient
import network.ApiPaths
import network.AuthInterceptor
import network.ErrorResult
import network.MessageEndpoints
import network.PathSegment
import network.QueryString
import network.SuccessResult
import app.support2.RequestInitializer

@OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
class RestClient(val config: ApiClient) {
    /**
     * Passed with a per-method number to RequestInitializer for every request, so changing it
     * affects all six endpoints.
     */
    val headers = listOf("appId" to "YOUR_APP_ID")

    /**
     * Sends a JSON request for the given id and returns the response body as text.
     */
    suspend fun fetchText(uuid: String): Any {
        // The path is built outside the try, so an exception from PathSegment reaches the caller
        // instead of becoming an ErrorResult.
        val path = PathSegment(uuid).build();
        return try {
            val builder = HttpRequestBuilder();
            // The path is appended to baseUrl by plain string concatenation with no separator
            // inserted, so the two must join correctly as built.
            builder.url(config.environment.baseUrl + path);
            builder.contentType(ContentType.Application.Json);
            builder.headers(RequestInitializer(14, headers));
            // Sent as PATCH with a JSON content type but no body.
            builder.method = HttpMethod.Patch;
            val response = HttpStatement(builder, config.httpClient).execute()
            // isSuccess holds only for statuses 200 to 299; any other status, such as 404, takes
            // the error branch.
            if (response.status.isSuccess()) {
                val bodyType = typeOf<String>()
                // bodyNullable decodes through the given TypeInfo; if the body is null, the cast
                // to String throws and the catch below turns that into ErrorResult(e, Unit).
                SuccessResult(response.call.bodyNullable(TypeInfo(String::class, bodyType.javaType, bodyType)) as String)
            } else {
                // Failed responses carry an ErrorResponseDto body
                val errorType = typeOf<ErrorResponseDto>()
                // If the error body is null or cannot be decoded as ErrorResponseDto, the
                // exception lands in the catch, so the caller gets Unit instead of error.errors.
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            // Catches every Exception raised inside the try, so request failures come back as
            // values rather than throws; Unit marks that no error payload was read.
            ErrorResult(e, Unit)
        }
    }

    /**
     * Fetches the EatHere configuration for the given id.
     */
    suspend fun fetchEatHere(id: String): Any {
        val path = QueryString(id).build();
        // A new Attributes instance is made per call and handed to AuthInterceptor below, so
        // nothing is shared between calls.
        val authContext = Attributes(false);
        return try {
            val builder = HttpRequestBuilder();
            builder.url(config.environment.baseUrl + path);
            builder.headers(RequestInitializer(15, headers));
            // Only the four GET methods set attributes this way; fetchText and markMessagesAsRead
            // skip it.
            builder.setAttributes(AuthInterceptor(authContext, 0));
            builder.method = HttpMethod.Get;
            val response = HttpStatement(builder, config.httpClient).execute()
            if (response.status.isSuccess()) {
                val bodyType = typeOf<EatHereRootResponse>()
                // The body is decoded into EatHereRootResponse; a null body makes the cast throw,
                // and the catch converts that into an ErrorResult.
                SuccessResult(response.call.bodyNullable(TypeInfo(EatHereRootResponse::class, bodyType.javaType, bodyType)) as EatHereRootResponse)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

    /**
     * Fetches the order history.
     */
    suspend fun fetchOrderHistory(): Any {
        // Follows the same flow as fetchEatHere but takes no argument and uses a fixed path;
        // fetchOrderHistoryPage differs only in using ORDER_HISTORY_PAGE.
        val path = ApiPaths.ORDER_HISTORY.build();
        val authContext = Attributes(false);
        return try {
            val builder = HttpRequestBuilder();
            builder.url(config.environment.baseUrl + path);
            builder.headers(RequestInitializer(15, headers));
            builder.setAttributes(AuthInterceptor(authContext, 0));
            builder.method = HttpMethod.Get;
            val response = HttpStatement(builder, config.httpClient).execute()
            if (response.status.isSuccess()) {
                val bodyType = typeOf<OrderHistoryWrapper>()
                SuccessResult(response.call.bodyNullable(TypeInfo(OrderHistoryWrapper::class, bodyType.javaType, bodyType)) as OrderHistoryWrapper)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

    /**
     * Marks the messages of the given orders as read.
     */
    suspend fun markMessagesAsRead(orderIds: ArrayList<Long>): Any {
        // orderIds is wrapped as given, so an empty list is still sent as a request.
        val body = OrderMessagesMarkAsReadRequest(orderIds);
        val path = MessageEndpoints.MARK_READ.build();
        return try {
            val builder = HttpRequestBuilder();
            builder.url(config.environment.baseUrl + path);
            builder.contentType(ContentType.Application.Json);
            builder.headers(RequestInitializer(16, headers));
            // Chooses how the body is encoded: OutgoingContent is written as-is with no bodyType,
            // while anything else gets a TypeInfo so the client's serializer can encode it as the
            // JSON content type set above.
            if ((body as Any) is OutgoingContent) {
                builder.body = body;
                builder.bodyType = null;
            } else {
                builder.body = body;
                val bodyType = typeOf<OrderMessagesMarkAsReadRequest>()
                builder.bodyType = TypeInfo(OrderMessagesMarkAsReadRequest::class, bodyType.javaType, bodyType);
            }
            builder.method = HttpMethod.Post;
            val response = HttpStatement(builder, config.httpClient).execute()
            if (response.status.isSuccess()) {
                // The POST reply is read as plain text rather than as a DTO, so callers receive
                // the raw string.
                val resultType = typeOf<String>()
                SuccessResult(response.call.bodyNullable(TypeInfo(String::class, resultType.javaType, resultType)) as String)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

    /**
     * Fetches the order history from the paged history path.
     */
    suspend fun fetchOrderHistoryPage(): Any {
        // The same request as fetchOrderHistory, decoded into the same OrderHistoryWrapper type,
        // but sent to the paged path; no page number or size is added here.
        val path = ApiPaths.ORDER_HISTORY_PAGE.build();
        val authContext = Attributes(false);
        return try {
            val builder = HttpRequestBuilder();
            builder.url(config.environment.baseUrl + path);
            builder.headers(RequestInitializer(15, headers));
            builder.setAttributes(AuthInterceptor(authContext, 0));
            builder.method = HttpMethod.Get;
            val response = HttpStatement(builder, config.httpClient).execute()
            if (response.status.isSuccess()) {
                val bodyType = typeOf<OrderHistoryWrapper>()
                SuccessResult(response.call.bodyNullable(TypeInfo(OrderHistoryWrapper::class, bodyType.javaType, bodyType)) as OrderHistoryWrapper)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

    /**
     * Fetches a single order.
     */
    suspend fun fetchOrder(orderId: String): Any {
        // Uses the same PathSegment builder as fetchText, but sends a GET with attributes and
        // decodes an OrderResponse.
        val path = PathSegment(orderId).build();
        val authContext = Attributes(false);
        return try {
            val builder = HttpRequestBuilder();
            builder.url(config.environment.baseUrl + path);
            builder.headers(RequestInitializer(15, headers));
            builder.setAttributes(AuthInterceptor(authContext, 0));
            builder.method = HttpMethod.Get;
            val response = HttpStatement(builder, config.httpClient).execute()
            if (response.status.isSuccess()) {
                val bodyType = typeOf<OrderResponse>()
                // A null or undecodable body ends in the catch, so callers cannot tell a missing
                // order body from a network failure except by inspecting the exception.
                SuccessResult(response.call.bodyNullable(TypeInfo(OrderResponse::class, bodyType.javaType, bodyType)) as OrderResponse)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.call.bodyNullable(TypeInfo(ErrorResponseDto::class, errorType.javaType, errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${response.request.url} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

}
