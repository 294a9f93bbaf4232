/*
 * Clicks the positive button of the latest dialog, casting it to the AppCompat or framework
 * AlertDialog, then idles the main looper so the click's work runs before the test asserts.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.robolectric.shadows.ShadowDialog;

/** Answers the latest confirmation dialog, whichever AlertDialog class the screen used. */
public final class Dialogs {
    private Dialogs() {
    }

    public static void confirmLatest() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog of any other class fails the cast in the else branch.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
