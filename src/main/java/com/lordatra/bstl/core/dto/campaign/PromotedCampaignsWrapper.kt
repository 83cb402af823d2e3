/*
 * Serializable campaign records, and a wrapper holding their list under the campaigns field.
 */
package com.lordatra.bstl.core.dto.campaign

import kotlinx.serialization.Serializable

@Serializable
data class PromotedCampaignDto(val id: String, val title: String, val description: String)

@Serializable
data class PromotedCampaignsWrapper(val campaigns: List<PromotedCampaignDto>)
