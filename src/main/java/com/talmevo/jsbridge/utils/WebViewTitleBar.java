/*
 * Builds a 48dp title bar in code as layers in one FrameLayout. The left group holds the back icon
 * and a close text button, the title sits centred on a single line, and the right group holds
 * share and help text buttons that start hidden. A one-pixel separator runs along the bottom. Each
 * button forwards clicks to the current TitleBarListener unless a per-button listener replaces it.
 * Titles fall back to a default, and visibility setters take the View constants directly.
 */
package com.talmevo.jsbridge.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the app's web pages, built in code: back and close on the left, the title, share
 * and help ("more") on the right, a separator line below. The page may set its title and colours
 * and which buttons show (see the bridge's WebViewActivityCallback).
 */
public class WebViewTitleBar extends FrameLayout {

    /** What the bar's buttons do for the page that hosts it; each one does nothing unless overridden. */
    public interface TitleBarListener {
        default void onBackClick() {
        }

        default void onCloseClick() {
        }

        default void onShareClick() {
        }

        default void onHelpClick() {
        }
    }

    private final ImageButton leftImageButton;
    private final TextView closeButton;
    private final TextView titleView;
    private final TextView shareButton;
    private final TextView helpButton;
    private final View bottomSeparator;
    /**
     * Starts empty, so updateTitle with an empty title clears the title until setDefaultTitle is
     * called.
     */
    private String defaultTitle = "";
    /**
     * Null until setTitleBarListener is called, and clicks do nothing until then.
     */
    private TitleBarListener listener;

    public WebViewTitleBar(Context context) {
        this(context, null);
    }

    public WebViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a screen with density 2.0 this is 96 px, used for the bar height, the back icon's
        // square and the text buttons' minimum size.
        int height = dp(48);
        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(com.app.base.R.drawable.app_base_icon_back_black);
        // A transparent background so only the icon shows.
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setContentDescription("返回");
        closeButton = textButton(context, "关闭");
        left.addView(leftImageButton, new LinearLayout.LayoutParams(height, height));
        left.addView(closeButton);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER);
        // The 96dp side margins keep a long title clear of the left and right groups, which it
        // would otherwise overlap in the FrameLayout, and the text is cut with an ellipsis
        // instead.
        titleParams.leftMargin = dp(96);
        titleParams.rightMargin = dp(96);
        addView(titleView, titleParams);

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        shareButton = textButton(context, "分享");
        helpButton = textButton(context, "更多");
        // Share and help stay hidden until setShareHelpVisibility or setRightClickListener shows
        // them.
        shareButton.setVisibility(GONE);
        helpButton.setVisibility(GONE);
        right.addView(shareButton);
        right.addView(helpButton);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        bottomSeparator = new View(context);
        bottomSeparator.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Height 1 is in raw pixels, not dp, so the line stays one pixel thick on every screen.
        addView(bottomSeparator, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(height);

        // The lambdas read the listener field at click time, so a listener set after construction
        // still takes effect.
        leftImageButton.setOnClickListener(v -> { if (listener != null) listener.onBackClick(); });
        closeButton.setOnClickListener(v -> { if (listener != null) listener.onCloseClick(); });
        shareButton.setOnClickListener(v -> { if (listener != null) listener.onShareClick(); });
        helpButton.setOnClickListener(v -> { if (listener != null) listener.onHelpClick(); });
    }

    private TextView textButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(8), 0, dp(8), 0);
        button.setMinWidth(dp(48));
        button.setMinHeight(dp(48));
        return button;
    }

    private int dp(int value) {
        // The cast truncates: at density 1.5, dp(8) gives 12 and dp(17) would give 25.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot read, and it is
     * caught here so the callers get null instead of an exception.
     */
    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) return null;
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    // Title.
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    /** The title shown while the page has none of its own. */
    public void setDefaultTitle(String title) {
        // Null becomes empty, and the new default is shown at once, replacing any page title.
        defaultTitle = title == null ? "" : title;
        setTitle(defaultTitle);
    }

    /** The page's own title; an empty one leaves the default title. */
    public void updateTitle(String title) {
        // With default "Help", updateTitle(null) or updateTitle("") shows "Help", and
        // updateTitle("Pay") shows "Pay".
        setTitle(TextUtils.isEmpty(title) ? defaultTitle : title);
    }

    public void setTitleGravity(int gravity) {
        // CENTER_VERTICAL is always added, so START gives a left-aligned title that is still
        // centred in height.
        titleView.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    // Colours: "#RRGGBB" strings; an empty or bad one changes nothing.
    public void setTitleColor(String color) {
        Integer c = parseColor(color);
        if (c != null) titleView.setTextColor(c);
    }

    public void setBarColor(String color) {
        Integer c = parseColor(color);
        if (c != null) setBackgroundColor(c);
    }

    public void setBarColors(String bgColor, String titleColor) {
        setBarColor(bgColor);
        setTitleColor(titleColor);
    }

    public void setBottomSeparatorColor(String color) {
        Integer c = parseColor(color);
        if (c != null) bottomSeparator.setBackgroundColor(c);
    }

    // Which buttons show.
    public void setBackCloseVisibility(int backVisibility, int closeVisibility) {
        // Takes View.VISIBLE, INVISIBLE or GONE as given, and GONE on back lets the close button
        // move left into its place in the LinearLayout.
        leftImageButton.setVisibility(backVisibility);
        closeButton.setVisibility(closeVisibility);
    }

    public void setShareHelpVisibility(int shareVisibility, int helpVisibility) {
        shareButton.setVisibility(shareVisibility);
        helpButton.setVisibility(helpVisibility);
    }

    // Click listeners (they replace the TitleBarListener's handling of that button).
    public void setOnBackClickListener(OnClickListener l) {
        // The constructor's lambda is dropped, and setting a TitleBarListener later does not bring
        // it back for this button.
        leftImageButton.setOnClickListener(l);
    }

    public void setOnCloseClickListener(OnClickListener l) {
        closeButton.setOnClickListener(l);
    }

    public void setOnShareClickListener(OnClickListener l) {
        shareButton.setOnClickListener(l);
    }

    public void setOnHelpClickListener(OnClickListener l) {
        helpButton.setOnClickListener(l);
    }

    /** The right-hand button ("更多"), shown once it has a listener. */
    public void setRightClickListener(OnClickListener l) {
        // Also makes the help button visible, unlike setOnHelpClickListener, which leaves
        // visibility as it was.
        helpButton.setVisibility(VISIBLE);
        helpButton.setOnClickListener(l);
    }

    public void setCenterClickListener(OnClickListener l) {
        // The title has no click handling of its own until this is set.
        titleView.setOnClickListener(l);
    }
}
