/*
 * Fetches remote config for a fixed customer number and flavor, then collects it on main through
 * the repository using handleStartup's handler.
 */
package app.startup

class StartupCollector(
    private val repository: AppRepository
) {
    suspend fun run() {
        repository.collectOnMain(
            repository.configService.fetchConfig(
                customerNumber = "shop.example",
                appFlavor = "oakleafcafe"
            ), handleStartup(repository)
        )
    }
}
