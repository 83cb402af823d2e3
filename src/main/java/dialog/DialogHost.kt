package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import se.lordatra.bstl.presentation.screen.article.details.ArticleDialog

@Composable
fun DialogHost(dialog: ArticleDialog?) {
    dialog ?: return
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { Text(text = dialog.title) },
        text = { Text(text = dialog.text) },
    )
}
