/*
 * Fetches campaigns for a fixed app id, but throws if the repository's source is not a
 * RemoteCampaignSource.
 */
package app.campaigns.fetch

class PromotedCampaignsFetchLambda(
    private val repository: CampaignRepository
) {
    private val appId = "YOUR_APP_ID"

    suspend operator fun invoke(): Result<*, *> {
       return (repository.source as RemoteCampaignSource).fetch(appId)
    }

}
