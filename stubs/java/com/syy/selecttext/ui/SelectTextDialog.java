/* Stand-in for SelectTextHelper's SelectTextDialog (ITxiaoguang/SelectTextHelper, not served by any
 * registry): shows a text whose parts can be selected and copied with the platform's selection. */
package com.syy.selecttext.ui;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDialog;

public class SelectTextDialog extends AppCompatDialog {

    public SelectTextDialog(Context context, CharSequence text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextIsSelectable(true);
        int pad = (int) (16 * density);
        textView.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(textView);
        setContentView(scroll);
        setCanceledOnTouchOutside(true);
    }
}
