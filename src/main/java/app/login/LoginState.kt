/*
 * The login state holds only whether the email is valid: EmailAction.Enter reduces it to true and
 * Error to false, and EmailValidation offers the platform's email pattern.
 */
package app.login

import android.util.Patterns
import app.navigation.ViewAction
import java.util.regex.Pattern

data class LoginState(val isEmailValid: Boolean)

sealed interface LoginAction : ViewAction<LoginState>

sealed class EmailAction(private val isEmailValid: Boolean) : LoginAction {
    override fun reduce(state: LoginState) = state.copy(isEmailValid = isEmailValid)

    class Enter : EmailAction(true)

    class Error : EmailAction(false)
}

object EmailValidation {
    val pattern: Pattern = Patterns.EMAIL_ADDRESS
}
