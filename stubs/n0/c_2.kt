// Stands in for the helper that navigates to a route with a Bundle of arguments. The desktop NavController takes
// routes only, so the arguments that are set go in the route's query.
package n0

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import io.ktor.http.encodeURLParameter

object c_2 {
    fun A(navController: NavController, route: String, args: Bundle, navOptions: NavOptions?) {
        val query = args.keySet().mapNotNull { key -> args.getString(key)?.let { "$key=${it.encodeURLParameter()}" } }
        navController.navigate(if (query.isEmpty()) route else route + "?" + query.joinToString("&"), navOptions)
    }
}
