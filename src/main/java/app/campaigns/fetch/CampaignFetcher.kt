package app.campaigns.fetch

import kotlinx.coroutines.flow.Flow

/** Hands on the campaigns the app gives it; a campaign's domain URL is where its sign-in links lead. */
class CampaignFetcher(private val campaigns: Flow<Campaign>) {
    fun fetch(): Flow<Campaign> = campaigns

    data class Campaign(val domainUrl: String)
}
