// Stand-in for the obfuscated q8.d: Ktor's OutgoingContent.
package q8

typealias d = io.ktor.http.content.OutgoingContent
