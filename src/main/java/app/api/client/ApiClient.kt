/*
 * Gives this package short names for the network package's client and result types.
 */
package app.api.client

typealias ApiClient = network.ApiClient
typealias ApiResult<T> = network.ApiResult<T>
typealias SuccessResult<T> = network.SuccessResult<T>
typealias ErrorResult = network.ErrorResult
