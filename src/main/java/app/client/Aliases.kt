/*
 * Local names for the network client, interceptor and result types; Result and ApiResult name the
 * same type.
 */
package app.client

typealias ApiClient = network.ApiClient
typealias AuthInterceptor = network.AuthInterceptor
typealias ApiResult<T> = network.ApiResult<T>
typealias Result<T> = network.ApiResult<T>
typealias SuccessResult<T> = network.SuccessResult<T>
typealias ErrorResult = network.ErrorResult
