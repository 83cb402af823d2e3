/*
 * Path builders for menus, apps, users, feedback and payment providers. Each returns a fixed or
 * id-filled path through a method named toPath, path or build, depending on the class.
 */
package app.client

class MenuPath(private val menuId: String) {
    fun toPath() = "/menus/$menuId"
}

/**
 * For example, ArticlePath("m", "g", "a") gives /menus/m/groups/g/articles/a.
 */
class ArticlePath(private val menuId: String, private val groupId: String, private val articleId: String) {
    fun toPath() = "/menus/$menuId/groups/$groupId/articles/$articleId"
}

class UpsellGroupsPath(private val menuId: String, private val groupId: String) {
    fun toPath() = "/menus/$menuId/groups/$groupId/upsell-groups"
}

class AppEndpoint(private val id: String) {
    fun path() = "/apps/$id"
}

object MinimumRequiredVersionEndpoint {
    fun path() = "/minimum-required-version"
}

object FeedbackEndpoint {
    fun path() = "/feedback"
}

/**
 * Each entry's build returns its fixed path unchanged.
 */
enum class Endpoint(private val path: String) {
    USERS("/users"),
    MESSAGING_TOKEN("/messaging-tokens");

    fun build() = path
}

class PaymentProviderPath(private val type: String, private val provider: String) {
    fun build() = "/payment-providers/$type/$provider/cards"
}

class UserPath(private val id: String) {
    fun build() = "/users/$id"
}
