/*
 * Tests the menu, app and user API clients against the backend from BackendRule by comparing
 * results with the fixed data it serves. value and errors unwrap a success or a failure by
 * casting, so a result of the other kind fails the test. Some tests also read the backend's
 * recorded feedback and messaging tokens to confirm that a call took effect.
 */
package app.api

import com.lordatra.bstl.core.dto.app.AppDto
import com.lordatra.bstl.core.dto.app.AppMinimumRequiredVersionDto
import com.lordatra.bstl.core.dto.app.SendFeedbackRequest
import com.lordatra.bstl.core.dto.menu.AddonDto
import com.lordatra.bstl.core.dto.menu.DetailedMenuArticleDto
import com.lordatra.bstl.core.dto.menu.MenuDto
import com.lordatra.bstl.core.dto.menu.UpsellGroupsDto
import com.lordatra.bstl.core.dto.payment.PaymentProviderType.REEPAY
import com.lordatra.bstl.core.dto.user.CreateUserRequest
import com.lordatra.bstl.core.dto.user.DeleteMessagingTokenRequest as DeleteToken
import com.lordatra.bstl.core.dto.user.SetMessagingTokenRequest as SetToken
import com.lordatra.bstl.core.dto.user.UpdateUserRequest
import com.lordatra.bstl.core.dto.user.UserDto
import kotlinx.coroutines.runBlocking
import network.ErrorResult
import network.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class ClientApiTest {
    @get:Rule
    val server = BackendRule()
    /**
     * Getters, so each use builds a client on the rule's current api.
     */
    private val menus get() = MenuApiClient(server.api)
    private val app get() = RemoteAppApi(server.api)
    private val users get() = UserApi(server.api)

    /**
     * value returns Any?, so callers cast it to the DTO they expect.
     */
    private fun Any.value() = (this as SuccessResult<*>).value
    private fun Any.errors() = (this as ErrorResult).errors

    @Test
    fun getMenu() = runBlocking {
        val menu = menus.getMenu("breakfast").value() as MenuDto
        // The breakfast menu belongs to harbour, and its first group holds only porridge.
        assertEquals("harbour" to listOf("porridge"), menu.placeId to menu.groups[0].articles.map { it.id })
    }

    @Test
    fun getDetailedArticle() = runBlocking {
        val article = menus.getDetailedArticle("lunch", "burgers", "cheeseburger").value() as DetailedMenuArticleDto
        // Options keep the order in which they are served.
        assertEquals(listOf("fries", "salad"), article.optionGroups[0].options.map { it.id })
        assertEquals(AddonDto("bacon", "Bacon", 15), article.extraGroups[0].options[0])
    }

    @Test
    fun getUpsellGroups() = runBlocking {
        val groups = menus.getUpsellGroups("lunch", "burgers").value() as UpsellGroupsDto
        assertEquals(listOf("lemonade", "coffee"), groups.groups.single().articles.map { it.id })
    }

    @Test
    fun menuErrorsCarryTheServerErrors() = runBlocking {
        val menu = menus.getMenu("dinner") as ErrorResult
        // The exception message names the full request URL, while errors holds the server's own
        // messages.
        assertEquals("Request to ${server.backend.baseUrl}/menus/dinner failed", menu.exception.message)
        assertEquals(listOf("Menu dinner not found"), menu.errors)
        assertEquals(listOf("Article tea not found"), menus.getDetailedArticle("lunch", "drinks", "tea").errors())
        assertEquals(listOf("Group x not found"), menus.getUpsellGroups("lunch", "x").errors())
    }

    @Test
    fun fetchApp() = runBlocking {
        assertEquals(SuccessResult(AppDto("oakleafcafe", "Oakleaf Cafe")), app.fetchApp("oakleafcafe"))
    }

    @Test
    fun fetchMinimumVersion() = runBlocking {
        assertEquals(SuccessResult(AppMinimumRequiredVersionDto("3005000")), app.fetchMinimumVersion())
    }

    @Test
    fun sendFeedback() = runBlocking {
        // The feedback is recorded by the backend exactly as it was sent.
        assertEquals(SuccessResult("1"), app.sendFeedback(SendFeedbackRequest("Great coffee")))
        assertEquals(listOf(SendFeedbackRequest("Great coffee")), server.backend.client.feedback)
    }

    @Test
    fun appErrorCarriesTheServerErrors() = runBlocking {
        assertEquals(listOf("App x not found"), app.fetchApp("x").errors())
    }

    @Test
    fun createAndGetUser() = runBlocking {
        val user = UserDto("user-1", "Ann", "ann@example.com")
        assertEquals(SuccessResult(user), users.createUser(CreateUserRequest("Ann", "ann@example.com")))
        // The same user comes back with true here and with false in updateUser.
        assertEquals(SuccessResult(user), users.getUser("user-1", true))
    }

    @Test
    fun updateUser() = runBlocking {
        users.createUser(CreateUserRequest("Ann", "ann@example.com"))
        val updated = SuccessResult(UserDto("user-1", "Ann B", "ann@example.com"))
        assertEquals(updated, users.updateUser(UpdateUserRequest("user-1", "Ann B", "ann@example.com")))
        // A later getUser sees the update, so the change persists in the backend.
        assertEquals(updated, users.getUser("user-1", false))
    }

    @Test
    fun setAndDeleteMessagingToken() = runBlocking {
        assertEquals(SuccessResult("1"), users.setMessagingToken(SetToken("t1")))
        assertEquals(SuccessResult("2"), users.setMessagingToken(SetToken("t2")))
        assertEquals(SuccessResult("1"), users.deleteMessagingToken(DeleteToken("t1")))
        // Deleting t1 leaves only t2 recorded, so tokens are stored and removed by value.
        assertEquals(setOf("t2"), server.backend.client.messagingTokens)
    }

    @Test
    fun fetchUserSetting() = runBlocking {
        assertEquals(SuccessResult("sv"), users.fetchUserSetting("language"))
    }

    @Test
    fun getCards() = runBlocking {
        // Cards are looked up per payment provider and place.
        assertEquals(listOf("card-1", "card-2"), (users.getCards(REEPAY, "centre") as SuccessResult).value.cards.map { it.id })
    }

    @Test
    fun userErrorsCarryTheServerErrors() = runBlocking {
        assertEquals(listOf("User user-9 not found"), users.getUser("user-9", false).errors())
        assertEquals(listOf("User user-9 not found"), users.updateUser(UpdateUserRequest("user-9", "B", "b@x")).errors())
        assertEquals(listOf("Messaging token t9 not found"), users.deleteMessagingToken(DeleteToken("t9")).errors())
        // The error names the provider and place together as reepay/x.
        assertEquals(listOf("Payment provider reepay/x not found"), users.getCards(REEPAY, "x").errors())
    }
}
