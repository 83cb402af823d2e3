package app.attributes

import io.ktor.util.AttributeKey

/** Set on a request whose warnings are not to be shown; only its presence counts. */
val NO_WARNINGS = AttributeKey<Unit>("NO_WARNINGS")
