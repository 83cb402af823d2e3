// Stands in for Ktor's ParametersImpl.
package o8

typealias A_2 = io.ktor.http.ParametersImpl
