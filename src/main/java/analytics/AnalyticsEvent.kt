/*
 * Each event wraps details whose subtype fixes the category: ButtonEvent is always BUTTON with
 * action click, and OtherEvent is OTHER with the caller's action.
 */
package analytics

enum class EventCategory { BUTTON, OTHER }

data class AnalyticsEvent(val details: AnalyticsEventDetails)

sealed class AnalyticsEventDetails(val category: EventCategory, val action: String)

data class ButtonEvent(val active: Boolean, val buttonIndex: Int, val percent: String?) :
    AnalyticsEventDetails(EventCategory.BUTTON, "click")

class OtherEvent(action: String) : AnalyticsEventDetails(EventCategory.OTHER, action)
