/*
 * Shows a non-cancelable Yes/No prompt for one creation row. Yes hands the captured adapter and
 * position to ConfirmDeleteListener; No only dismisses the dialog.
 */
package app.status.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public DeleteClickListener(CreationAdapter creationAdapter, final int position) {
        adapter = creationAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CreationAdapter creationAdapter = this.adapter;
        AlertDialog.Builder builder = new AlertDialog.Builder(creationAdapter.activity);
        builder.setMessage("Delete Successfully");
        builder.setPositiveButton("Yes", new ConfirmDeleteListener(creationAdapter, position));
        builder.setNegativeButton("No", NegativeDismissListener.instance);
        // Because the dialog can't be cancelled, it closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }
}
