/*
 * Lets code in the events package name analytics.AnalyticsEventDetails without importing the
 * analytics package.
 */
package events

typealias AnalyticsEventDetails = analytics.AnalyticsEventDetails
