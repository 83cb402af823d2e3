/*
 * Serializable analytics event: a name plus key-value params, all held as strings.
 */
package com.lordatra.bstl.core.dto.telemetry

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEventDto(val name: String, val params: List<Param>)

@Serializable
data class Param(val key: String, val value: String)
