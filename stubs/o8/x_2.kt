// Stands in for Ktor's Parameters.
package o8

typealias x_2 = io.ktor.http.Parameters
