package app.api

import com.lordatra.bstl.core.dto.ErrorResponseDto
import com.lordatra.bstl.core.dto.eatHere.EatHereRootResponse
import com.lordatra.bstl.core.dto.order.OrderResponse
import com.lordatra.bstl.core.dto.orderHistory.OrderHistoryWrapper
import com.lordatra.bstl.core.dto.orderMessage.OrderMessagesMarkAsReadRequest
import java.io.IOException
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

/**
 * Each method returns either SuccessResult or ErrorResult, typed as Any, so callers must check
 * which one they got before reading the payload.
 */
class RestClient(config: ApiClient) {
    val config = config
    /**
     * Built once per client and reused by every request, so all calls send the same appId header.
     */
    val headers = G2.f.u(N8.h("appId", "YOUR_APP_ID"))

    /**
     * Sends a JSON request for the given id and returns the response body as text.
     */
    suspend fun fetchText(uuid: String): Any {
        // Unlike the order and EatHere fetches, no AuthInterceptor is added to this request.
        val api = config;
        val path = PathSegment(uuid).build();
        val headers = headers;
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            t6.b_2.p(builder, o8.b_2.a);
            yc.b_2.y(builder, RequestInitializer(14, headers));
            builder.d(o8.t_2.e);
            val response = l8.i_2(builder, api.httpClient).b()
            // The body is decoded as the success type only after this status check passes. Any
            // other status goes to the error branch.
            if (x2.z_2.s(response.g())) {
                val bodyType = typeOf<String>()
                SuccessResult(response.c().b(B8.a_2(String::class, g9.q_2.u(bodyType), bodyType)) as String)
            } else {
                // Failed responses carry an ErrorResponseDto body
                val errorType = typeOf<ErrorResponseDto>()
                // If the error body can't be decoded as ErrorResponseDto, the exception falls into
                // the catch below. The result then carries Unit instead of the server's errors.
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            // Network failures, decode failures and cast failures all end up here with Unit as the
            // payload. Nothing inside the try propagates to the caller.
            ErrorResult(e, Unit)
        }
    }

    /**
     * Fetches the EatHere configuration for the given id.
     */
    suspend fun fetchEatHere(id: String): Any {
        val api = config;
        val path = QueryString(id).build();
        val headers = headers;
        // Created before the try block, so an exception here reaches the caller instead of
        // becoming an ErrorResult.
        val authContext = v8.n_2.a(false);
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            yc.b_2.y(builder, RequestInitializer(15, headers));
            builder.a(AuthInterceptor(authContext, 0));
            builder.d(o8.t_2.b);
            val response = l8.i_2(builder, api.httpClient).b()
            if (x2.z_2.s(response.g())) {
                val bodyType = typeOf<EatHereRootResponse>()
                SuccessResult(response.c().b(B8.a_2(EatHereRootResponse::class, g9.q_2.u(bodyType), bodyType)) as EatHereRootResponse)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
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
        val api = config;
        val path = ApiPaths.ORDER_HISTORY.build();
        val headers = headers;
        val authContext = v8.n_2.a(false);
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            yc.b_2.y(builder, RequestInitializer(15, headers));
            builder.a(AuthInterceptor(authContext, 0));
            builder.d(o8.t_2.b);
            val response = l8.i_2(builder, api.httpClient).b()
            if (x2.z_2.s(response.g())) {
                val bodyType = typeOf<OrderHistoryWrapper>()
                SuccessResult(response.c().b(B8.a_2(OrderHistoryWrapper::class, g9.q_2.u(bodyType), bodyType)) as OrderHistoryWrapper)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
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
        val body = OrderMessagesMarkAsReadRequest(orderIds);
        val api = config;
        val path = MessageEndpoints.MARK_READ.build();
        val headers = headers;
        // No AuthInterceptor is added here either, so this request goes out without the auth
        // context the order fetches use.
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            t6.b_2.p(builder, o8.b_2.a);
            yc.b_2.y(builder, RequestInitializer(16, headers));
            // A body that already has this type is sent with no type info. Any other body is sent
            // with the type of OrderMessagesMarkAsReadRequest attached.
            if ((body as Any) is q8.d) {
                builder.d = body;
                builder.c(null);
            } else {
                builder.d = body;
                val bodyType = typeOf<OrderMessagesMarkAsReadRequest>()
                builder.c(B8.a_2(OrderMessagesMarkAsReadRequest::class, g9.q_2.u(bodyType), bodyType));
            }
            builder.d(o8.t_2.c);
            val response = l8.i_2(builder, api.httpClient).b()
            if (x2.z_2.s(response.g())) {
                val resultType = typeOf<String>()
                SuccessResult(response.c().b(B8.a_2(String::class, g9.q_2.u(resultType), resultType)) as String)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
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
        val api = config;
        // The request setup and result type match fetchOrderHistory; only the path differs.
        val path = ApiPaths.ORDER_HISTORY_PAGE.build();
        val headers = headers;
        val authContext = v8.n_2.a(false);
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            yc.b_2.y(builder, RequestInitializer(15, headers));
            builder.a(AuthInterceptor(authContext, 0));
            builder.d(o8.t_2.b);
            val response = l8.i_2(builder, api.httpClient).b()
            if (x2.z_2.s(response.g())) {
                val bodyType = typeOf<OrderHistoryWrapper>()
                SuccessResult(response.c().b(B8.a_2(OrderHistoryWrapper::class, g9.q_2.u(bodyType), bodyType)) as OrderHistoryWrapper)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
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
        val api = config;
        val path = PathSegment(orderId).build();
        val headers = headers;
        val authContext = v8.n_2.a(false);
        return try {
            val builder = k8.d();
            yc.b_2.U(builder, api.environment.baseUrl + path);
            yc.b_2.y(builder, RequestInitializer(15, headers));
            builder.a(AuthInterceptor(authContext, 0));
            builder.d(o8.t_2.b);
            val response = l8.i_2(builder, api.httpClient).b()
            if (x2.z_2.s(response.g())) {
                val bodyType = typeOf<OrderResponse>()
                SuccessResult(response.c().b(B8.a_2(OrderResponse::class, g9.q_2.u(bodyType), bodyType)) as OrderResponse)
            } else {
                val errorType = typeOf<ErrorResponseDto>()
                val error = response.c().b(B8.a_2(ErrorResponseDto::class, g9.q_2.u(errorType), errorType)) as ErrorResponseDto
                ErrorResult(
                    IOException("Request to ${Hc.j_2.D(response).I()} failed"),
                    error.errors
                )
            }
        } catch (e: Exception) {
            ErrorResult(e, Unit)
        }
    }

}
