/*
 * Adapts a Kotlin lambda to a dialog button listener. The dialog and button index are ignored, and
 * the action runs on every click.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities

import android.content.DialogInterface

/** A dialog button that runs the given action. */
class DialogDismissListener(private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action()
    }
}
