/*
 * Builds backend path strings: fixed ones come from singletons and enums, and id-bearing ones
 * insert the id exactly as given.
 */
package network

object AnalyticsEventPath {
    fun buildPath() = "/analytics/events"
}

class AppLinkPath(private val id: String) {
    fun buildPath() = "/app-links/$id"
}

class PathSegment(private val id: String) {
    /**
     * For example, id 42 gives /orders/42.
     */
    fun build() = "/orders/$id"
}

class QueryString(private val id: String) {
    fun build() = "/eat-here?placeId=$id"
}

enum class ApiPaths(private val path: String) {
    ORDER_HISTORY("/orders/history"),
    ORDER_HISTORY_PAGE("/orders/history/page");

    fun build() = path
}

enum class MessageEndpoints(private val path: String) {
    MARK_READ("/orders/messages/read");

    fun build() = path
}
