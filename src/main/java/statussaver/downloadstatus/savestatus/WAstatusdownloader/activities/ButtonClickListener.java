/*
 * One click listener for several dialog buttons, dispatched on an integer action fixed at
 * construction. The activity is held as Object and cast in each case, so action and type must
 * agree: 0 and 1 need LiveStatusActivity, and every other action needs MainActivity.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import android.view.View;

/**
 * The remove-ads and exit dialogs' buttons: 0 and 3 buy (live screen, home), 1 and 4 close the
 * remove-ads dialog (live screen, home), 2 leaves the app from the exit dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public ButtonClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                LiveStatusActivity.startRemoveAdPurchase((LiveStatusActivity) activity);
                break;
            case 1:
                LiveStatusActivity.getAdDialog((LiveStatusActivity) activity).dismiss();
                break;
            case 2:
                // The exit dialog is dismissed before finish, so it is not left showing over a
                // closing activity.
                MainActivity.Companion.getExitDialog((MainActivity) activity).dismiss();
                ((MainActivity) activity).finish();
                break;
            case 3:
                MainActivity.Companion.startPurchase((MainActivity) activity);
                break;
            // Any action other than 0 to 3, not just 4, reaches this branch and dismisses the home
            // screen's remove-ads dialog.
            default:
                MainActivity.Companion.getRemoveAdsDialog((MainActivity) activity).dismiss();
                break;
        }
    }
}
