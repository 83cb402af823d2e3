package app.campaigns.fetch

import app.api.PromotedCampaignsRepository

typealias Result<T, E> = app.api.Result<T, E>

interface CampaignSource

class CampaignRepository(val source: CampaignSource)

/** The promoted campaigns from the backend; the repository sends its own appId. */
class RemoteCampaignSource(private val repository: PromotedCampaignsRepository) : CampaignSource {
    suspend fun fetch(appId: String) = repository.fetchPromotedCampaigns()
}
