// Stands in for the SDK's log targets.
package h4

enum class e_2 { MAINTAINER, USER, TELEMETRY }
