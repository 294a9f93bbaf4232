// Small working replacement for ChipNavigationBar (com.ismaeldivita:chip-navigation-bar is not
// served). The items are the bar's child views, declared in the layout with their menu ids; a tap
// on one selects it and tells the listener its id.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ChipNavigationBar extends LinearLayout {
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setOnClickListener(v -> setItemSelected(v.getId(), true, true));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemSelected(int id, boolean selected, boolean dispatchAction) {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(selected && item.getId() == id);
        }
        if (selected && dispatchAction && listener != null) listener.onItemSelected(id);
    }
}
