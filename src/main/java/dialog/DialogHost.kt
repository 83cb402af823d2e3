/*
 * Shows an alert dialog with an ArticleDialog's title and text; dismissing it and pressing the
 * close button both call its onClose.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.lordatra.bstl.R
import se.lordatra.bstl.presentation.screen.article.details.ArticleDialog

@Composable
fun DialogHost(dialog: ArticleDialog?) {
    // With null nothing is composed, so no dialog shows.
    dialog ?: return
    AlertDialog(
        onDismissRequest = dialog.onClose,
        confirmButton = { TextButton(onClick = dialog.onClose) { Text(text = stringResource(R.string.close)) } },
        title = { Text(text = dialog.title) },
        text = { Text(text = dialog.text) },
    )
}
