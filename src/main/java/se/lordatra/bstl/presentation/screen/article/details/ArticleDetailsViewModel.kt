/*
 * Loads one detailed article on creation, then rebuilds the displayed article and its total each
 * time an option is picked, an extra is toggled or the quantity changes. The choices are kept as
 * ids in two private collections rather than in the screen state, and show turns them back into
 * chosen flags and a price. Adding first reuses or creates a cart for this menu, then posts the
 * article with the chosen addon ids and stores the returned cart in the container. Every failure
 * ends in a warning banner.
 */
package se.lordatra.bstl.presentation.screen.article.details

import addon.AddonOption
import android.content.res.Resources
import app.api.CartApi
import app.api.MenuApiClient
import app.navigation.AppContainer
import app.navigation.BaseViewModel
import app.navigation.ViewAction
import com.lordatra.bstl.core.dto.cart.AddArticleDto
import com.lordatra.bstl.core.dto.cart.ArticleAddonDto
import com.lordatra.bstl.core.dto.cart.CartCreateTakeawayRequest
import com.lordatra.bstl.core.dto.menu.AddonGroupDto
import com.lordatra.bstl.core.dto.menu.DetailedMenuArticleDto
import network.ErrorResult
import network.SuccessResult
import se.lordatra.bstl.R

/**
 * Owner of the article details screen: loads the article, keeps the chosen options, extras and quantity, and adds
 * them to the cart the app holds (a takeaway cart for the article's menu is created when it holds none or one of
 * another menu).
 */
class ArticleDetailsViewModel(
    private val menuApi: MenuApiClient,
    private val cartApi: CartApi,
    private val container: AppContainer,
    private val menuId: String,
    groupId: String,
    articleId: String,
    private val navigateBack: () -> Unit,
    private val resources: Resources,
) : BaseViewModel<ArticleDetailsState, ViewAction<ArticleDetailsState>>(), ArticleDetailsCallbacks {

    /**
     * Actions stay disabled and loading shows until init has the article.
     */
    override val stateFlow = stateFlowOf(ArticleDetailsState(actionsEnabled = false, isLoading = true))

    /**
     * This stays null until the load succeeds; show and onAddClick do nothing while it is null.
     */
    private var article: DetailedMenuArticleDto? = null
    /**
     * Maps each option group id to its chosen option id, so a group holds at most one pick.
     */
    private val options = mutableMapOf<String, String>()
    /**
     * Holds chosen extra ids across all extra groups, not keyed by group.
     */
    private val extras = mutableSetOf<String>()

    init {
        launchIO {
            when (val result = menuApi.getDetailedArticle(menuId, groupId, articleId)) {
                is SuccessResult<*> -> {
                    // The success value is untyped, so this cast throws ClassCastException if it
                    // holds anything else.
                    val loaded = result.value as DetailedMenuArticleDto
                    article = loaded
                    // article must be assigned before this call, because show returns early while
                    // it is null.
                    show { copy(actionsEnabled = true, isLoading = false, allergyInfoUrl = loaded.allergyUrl) }
                }
                is ErrorResult -> showError(result)
            }
        }
    }

    /**
     * Formats whole amounts, for example 129 becomes "129 kr".
     */
    private fun price(amount: Int) = "$amount kr"

    /**
     * mapNotNull drops groups with no pick and groups whose picked id is not among their options.
     */
    private fun chosenOptions(article: DetailedMenuArticleDto) =
        article.optionGroups.mapNotNull { group -> group.options.find { it.id == options[group.id] } }

    /**
     * An extra id is counted in every group that contains it.
     */
    private fun chosenExtras(article: DetailedMenuArticleDto) =
        article.extraGroups.flatMap { group -> group.options.filter { it.id in extras } }

    /**
     * chosen receives the group id and option id, and its answer becomes the option's selected
     * flag.
     */
    private fun groups(groups: List<AddonGroupDto>, chosen: (String, String) -> Boolean) = groups.map { group ->
        val options = group.options.map { AddonOption(it.name, price(it.price), chosen(group.id, it.id)) }
        AddonGroup(group.id, group.name, options)
    }

    private fun show(change: ArticleDetailsState.() -> ArticleDetailsState = { this }) {
        val article = article ?: return
        // The unit price is the base price plus every chosen option and extra. For example, base
        // 129 with a 10 side and a 15 extra gives 154, and quantity 2 makes the total "308 kr".
        val each = article.price + (chosenOptions(article) + chosenExtras(article)).sumOf { it.price }
        val details = ArticleDetails(
            article.name, article.image, article.description.ifEmpty { null }, price(article.price),
            groups(article.optionGroups) { group, id -> options[group] == id },
            groups(article.extraGroups) { _, id -> id in extras },
        )
        // change runs first, so a new quantity is already used for the total in the same update.
        updateState { state ->
            state.change().let { it.copy(articleDetails = details, totalPrice = price(each * it.quantity)) }
        }
    }

    private fun showError(error: ErrorResult) = updateState {
        // If errors is not a list, it counts as empty.
        val errors = (error.errors as? List<*>).orEmpty()
        // With no server errors the exception message is shown; otherwise the errors are joined
        // with ", ".
        val text = if (errors.isEmpty()) error.exception.message.orEmpty() else errors.joinToString()
        // After a failure, actions stay enabled whenever the article had loaded, so the user can
        // retry the add.
        it.copy(actionsEnabled = article != null, isLoading = false, bannerInfo = BannerInfo(BannerType.WARNING, text))
    }

    /**
     * Options are matched by display name because the screen hands back only AddonOption. If two
     * options in a group share a name, the first one wins.
     */
    private fun addonId(groups: List<AddonGroupDto>?, groupId: String?, option: AddonOption?) =
        groups?.find { it.id == groupId }?.options?.find { it.name == option?.name }?.id

    override fun onOptionClick(groupId: String?, option: AddonOption?) {
        // Returns unchanged when groupId is null or no option matches. Otherwise the new pick
        // replaces the group's earlier one, so an option can be switched but never cleared.
        options[groupId ?: return] = addonId(article?.optionGroups, groupId, option) ?: return
        show()
    }

    override fun onExtraClick(groupId: String?, option: AddonOption?) {
        val id = addonId(article?.extraGroups, groupId, option) ?: return
        // remove returns false when the id was absent, so one click adds the extra and the next
        // removes it.
        if (!extras.remove(id)) extras += id
        show()
    }

    /**
     * The new quantity goes through show, so the total is recomputed with it.
     */
    override fun onQuantityChange(quantity: Int) = show { copy(quantity = quantity) }

    override fun onCloseClick() = navigateBack()

    override fun onAllergyInfoClick() {
        // The dialog's close callback removes it from the state.
        val dialog = ArticleDialog(resources.getString(R.string.allergy), resources.getString(R.string.allergy_info)) {
            updateState { it.copy(dialog = null) }
        }
        updateState { it.copy(dialog = dialog) }
    }

    override fun onAddClick() {
        val article = article ?: return
        val dto = AddArticleDto(
            article.id,
            chosenExtras(article).map { ArticleAddonDto(it.id) },
            chosenOptions(article).map { ArticleAddonDto(it.id) },
        )
        // Quantity is read before the coroutine starts, so changes made later do not affect this
        // add.
        val quantity = stateFlow.value.quantity
        // Disables actions while the request runs and clears any earlier banner.
        updateState { it.copy(actionsEnabled = false, isLoading = true, bannerInfo = null) }
        launchIO {
            // A held cart is reused only when it belongs to this menu. Otherwise a takeaway cart
            // is created and stored in the container first. If creation fails, the error is shown
            // and the add is skipped.
            val cart = container.cart.value?.takeIf { it.menuId == menuId }
                ?: when (val created = cartApi.createTakeawayCart(CartCreateTakeawayRequest(menuId, false, null))) {
                    is SuccessResult -> created.value.also(container.cart::update)
                    is ErrorResult -> return@launchIO showError(created)
                }
            // On success the returned cart replaces the held one. The chosen options, extras and
            // quantity stay as they were.
            when (val result = cartApi.addArticle(cart.id, dto, quantity)) {
                is SuccessResult -> {
                    container.cart.update(result.value)
                    updateState { it.copy(actionsEnabled = true, isLoading = false) }
                }
                is ErrorResult -> showError(result)
            }
        }
    }
}
