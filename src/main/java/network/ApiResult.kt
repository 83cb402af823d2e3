package network

sealed class ApiResult<out T>

data class SuccessResult<out T>(val value: T) : ApiResult<T>()

/**
 * errors holds the server's error list, or what the caller puts in its place when there is none (RestClient: Unit).
 * The List overload lets callers write `emptyList()`, and name its arguments throwable and value (MenuApiClient).
 */
data class ErrorResult(val exception: Throwable, val errors: Any?) : ApiResult<Nothing>() {
    constructor(throwable: Throwable, value: List<String>) : this(throwable, value as Any?)
}
