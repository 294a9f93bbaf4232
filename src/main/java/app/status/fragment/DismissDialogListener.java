/*
 * Dismisses the fragment's dialog on click, but only while the host activity is not finishing and
 * the dialog exists and is showing; any exception, such as a null activity, is printed and
 * ignored.
 */
package app.status.fragment;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final DownloadFragment fragment;

    public DismissDialogListener(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DownloadFragment fragment = this.fragment;
        try {
            if (!fragment.getActivity().isFinishing()) {
                Dialog dialog = fragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
