/*
 * Builds bottom-sheet dialogs for the text tools. styleBottom previews one string with copy, share
 * and back, and keeps the dialog in bottomSheetDialog so BackPreviewClick, built with this object,
 * can reach it. showDialogbox opens a symbol picker that edits a caller-owned EditText. toolSheet
 * shows an input with copy and share. getSymbols splits a space-separated string into tokens for
 * the picker grid.
 */
package com.dorraro.downloader.video.image.saver.ad_text.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorraro.downloader.video.image.saver.ad_text.adapters.Adapter_Sheet;

import listeners.status.downloader.video.image.saver.ad_text.utils.CopyPreviewClick;
import listeners.status.downloader.video.image.saver.ad_text.utils.SymbolSelectCallback;
import listeners.status.downloader.video.image.saver.ad_text.utils.BackPreviewClick;
import listeners.status.downloader.video.image.saver.ad_text.utils.DeleteSymbolClick;
import listeners.status.downloader.video.image.saver.ad_text.utils.BackDeleteSymbolClick;
import listeners.status.downloader.video.image.saver.ad_text.utils.SymbolRadioChangeListener;
import listeners.status.downloader.video.image.saver.ad_text.utils.SharePreviewClick;

import java.util.ArrayList;
import java.util.Objects;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

/**
 * Bottom Sheet Dialog Manager
 */

public class Utils_BottomSheet {

    /**
     * Holds the dialog from the latest styleBottom call; it is null before the first call and
     * replaced on each later one.
     */
    public BottomSheetDialog bottomSheetDialog;

    public void styleBottom(Context context, String text) {
        Utils_CopyHandler mCopyHandler = new Utils_CopyHandler(context);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        // Inflated with no parent because the view becomes dialog content, so the root's layout
        // params from XML are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.bottom_preview, null);
        v.findViewById(R.id.copybtn).setOnClickListener(new CopyPreviewClick(mCopyHandler, text));
        v.findViewById(R.id.sharebtn).setOnClickListener(new SharePreviewClick(mCopyHandler, text));
        v.findViewById(R.id.backbtn).setOnClickListener(new BackPreviewClick(this));
        ((TextView) v.findViewById(R.id.preview_font)).setText(text);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(v);
        bottomSheetDialog.show();
    }

    public static void showDialogbox(Context context, EditText mInputText) {
        BottomSheetDialog mSheetDialog = new BottomSheetDialog(context);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.sheet_symbols, null);
        BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        dialog.setContentView(dialogView);

        dialogView.findViewById(R.id.back_delete).setOnClickListener(new BackDeleteSymbolClick(mInputText));

        dialogView.findViewById(R.id.delete).setOnClickListener(new DeleteSymbolClick(mInputText));

        RadioGroup mRadio = dialogView.findViewById(R.id.radio_group_sym);
        // rd1 is checked before the change listener is attached, so this initial check fires no
        // callback. The first grid is filled directly from SYM1 below.
        mRadio.check(R.id.rd1);

        RecyclerView mRecyclerView = dialogView.findViewById(R.id.recyclerviewSheet);
        // The symbol grid has five columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mRadio.setOnCheckedChangeListener(new SymbolRadioChangeListener(mRecyclerView, context, mInputText));
        Adapter_Sheet mSheet = new Adapter_Sheet(context, getSymbols(context.getString(R.string.SYM1)), new SymbolSelectCallback(mInputText));
        mRecyclerView.setAdapter(mSheet);

        // A dim amount of 0 leaves the screen behind the sheet undimmed. requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setDimAmount(0f);
        dialog.show();
    }

    /** Shows a tool sheet: an input with copy and share, a list, a grid and one more button. */
    public static View toolSheet(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tool_sheet, null);
        EditText input = view.findViewById(R.id.inputtext);
        Utils_CopyHandler copyHandler = new Utils_CopyHandler(context);
        // The lambdas read the input's text at click time, not when the sheet opens.
        view.findViewById(R.id.btncopy).setOnClickListener(v -> copyHandler.copy(input.getText().toString()));
        view.findViewById(R.id.btnshare).setOnClickListener(v -> copyHandler.share(input.getText().toString()));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        // Returns the content view after showing it, so the caller can look up and fill its other
        // children.
        return view;
    }

    public static ArrayList<String> getSymbols(String symbols) {
        // Splits on single spaces, so runs of spaces give empty tokens, which the filter drops.
        // For example, "a  b " becomes "a", "", "b" and then "a", "b". Whitespace-only tokens are
        // dropped, but kept tokens are not trimmed.
        String[] symboltext = symbols.split(" ");
        ArrayList<String> symbolslist = new ArrayList<>();
        for (String symbol : symboltext) {
            if (symbol != null && !symbol.trim().equals("")) {
                symbolslist.add(symbol);
            }
        }
        return symbolslist;
    }

}
