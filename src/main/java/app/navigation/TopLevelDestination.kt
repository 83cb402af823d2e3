package app.navigation

/** The app's top-level tabs, in the order MainNavigator.navigateToTopLevel's branches use. */
enum class TopLevelDestination(val route: String) {
    HOME("home_route"),
    MENU("menu_route"),
    ORDERS("orders_route"),
    PROFILE("profile_route"),
}
