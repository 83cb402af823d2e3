package app.di

/** The backend environment the app runs against; TrogglerSettings and the tags carry its name. */
enum class Environment { DEVELOPMENT, STAGING, PRODUCTION }
