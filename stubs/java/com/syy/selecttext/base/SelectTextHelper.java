/* Stand-in for ITxiaoguang/SelectTextHelper (JitPack only, not served by any registry): a long
 * press on the text view selects all of its text (highlighted), reports it and shows the menu of
 * items (or asks the listener for its own menu); a tap or reset() clears the selection. */
package com.syy.selecttext.base;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import com.syy.selecttext.ui.SelectTextTipPop;
import java.util.ArrayList;
import java.util.List;

public class SelectTextHelper {

    private final TextView textView;
    private final Builder builder;
    private final BackgroundColorSpan span;
    private SelectTextTipPop operateWindow;
    private OnSelectListener listener;
    private boolean selected;

    private SelectTextHelper(Builder builder) {
        this.builder = builder;
        this.textView = builder.textView;
        this.span = new BackgroundColorSpan(builder.selectedColor);
        textView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v);
            }
            selectAll();
            return true;
        });
        textView.setOnClickListener(v -> {
            if (selected) {
                reset();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
        if (builder.scrollShow) {
            ViewTreeObserver.OnScrollChangedListener onScroll = () -> {
                if (selected && listener != null) {
                    listener.onScrolling();
                }
            };
            textView.getViewTreeObserver().addOnScrollChangedListener(onScroll);
        }
        if (builder.selectAll) {
            // Here setSelectAll(true) selects the whole text as soon as the view runs its posted
            // work, with no long press; in the library it only makes the first selection cover all
            // the text.
            textView.post(this::selectAll);
        }
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void selectAll() {
        CharSequence text = textView.getText();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        spannable.removeSpan(span);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (spannable != text) {
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        selected = true;
        if (listener != null) {
            listener.onTextSelected(text.toString());
        }
        if (builder.selectedAllNoPop) {
            if (listener != null) {
                listener.onSelectAllShowCustomPop();
            }
        } else {
            showOperateWindow();
        }
    }

    private void showOperateWindow() {
        dismissOperateWindow();
        operateWindow = new SelectTextTipPop(textView.getContext(), textView, true);
        for (Builder.Item item : builder.items) {
            operateWindow.addItem(item.iconRes, item.textRes, item.listener::onClick);
        }
        operateWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        operateWindow.show();
    }

    /** Whether the operation popup is up (Kotlin callers read it as isPopShowing). */
    public boolean isPopShowing() {
        return operateWindow != null && operateWindow.isShowing();
    }

    public void dismissOperateWindow() {
        if (operateWindow != null) {
            operateWindow.dismiss();
            operateWindow = null;
        }
    }

    public void reset() {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            ((Spannable) text).removeSpan(span);
        }
        dismissOperateWindow();
        if (selected && listener != null) {
            selected = false;
            listener.onDismissCustomPop();
            listener.onReset();
        }
        selected = false;
    }

    public static class Builder {

        public interface onSeparateItemClickListener {
            void onClick();
        }

        private static class Item {
            final int iconRes;
            final int textRes;
            final onSeparateItemClickListener listener;

            Item(int iconRes, int textRes, onSeparateItemClickListener listener) {
                this.iconRes = iconRes;
                this.textRes = textRes;
                this.listener = listener;
            }
        }

        private final TextView textView;
        private final List<Item> items = new ArrayList<>();
        private int selectedColor = 0x66228BE6;
        private boolean scrollShow;
        private boolean selectedAllNoPop;
        private boolean selectAll;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            this.scrollShow = scrollShow;
            return this;
        }

        public Builder setSelectedAllNoPop(boolean noPop) {
            this.selectedAllNoPop = noPop;
            return this;
        }

        /** The whole text is selected at once, so no handles are drawn. */
        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder addItem(int iconRes, int textRes, onSeparateItemClickListener listener) {
            items.add(new Item(iconRes, textRes, listener));
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }
}
