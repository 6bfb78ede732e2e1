/* Stand-in for SelectTextHelper's SelectTextTipPop (ITxiaoguang/SelectTextHelper, not served by any
 * registry): a popup of icon+label items in rows as wide as the screen allows, shown at a view, above it
 * when showAbove is set. */
package com.syy.selecttext.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Items must be added before show. Each addItem wraps its text and icon in a tappable TextView
 * that dismisses the popup before calling its listener, and it starts a new horizontal row when
 * the measured widths would pass the screen width less 32 dp. show measures the whole stack to
 * centre it on the anchor, and it does nothing while the anchor has no window token.
 */
public class SelectTextTipPop {

    public interface OnSeparateItemClickListener {
        void onClick();
    }

    private final Context context;
    private final View anchor;
    private final boolean showAbove;
    private final LinearLayout rows;
    private LinearLayout row;
    private int rowWidth;
    private final PopupWindow window;

    public SelectTextTipPop(Context context, View anchor, boolean showAbove) {
        this.context = context;
        this.anchor = anchor;
        this.showAbove = showAbove;
        float density = context.getResources().getDisplayMetrics().density;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * density);
        rows.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(8 * density);
        rows.setBackground(background);
        window = new PopupWindow(rows, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        window.setOutsideTouchable(true);
    }

    public SelectTextTipPop addItem(int iconRes, int textRes, OnSeparateItemClickListener listener) {
        return addItem(iconRes, context.getString(textRes), listener);
    }

    public SelectTextTipPop addItem(int iconRes, CharSequence text, OnSeparateItemClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(12);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        item.setCompoundDrawablePadding((int) (4 * density));
        int pad = (int) (8 * density);
        item.setPadding(pad, pad / 2, pad, pad / 2);
        item.setMinWidth((int) (44 * density));
        item.setMinHeight((int) (44 * density));
        item.setOnClickListener(v -> {
            dismiss();
            listener.onClick();
        });
        // A new row starts where the next item would pass the screen's width.
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int room = context.getResources().getDisplayMetrics().widthPixels - (int) (32 * density);
        if (row == null || rowWidth + item.getMeasuredWidth() > room) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            rows.addView(row);
            rowWidth = 0;
        }
        rowWidth += item.getMeasuredWidth();
        row.addView(item);
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void show() {
        if (anchor.getWindowToken() == null) {
            return;
        }
        rows.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - rows.getMeasuredWidth()) / 2;
        int y = showAbove ? -(anchor.getHeight() + rows.getMeasuredHeight()) : 0;
        window.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
