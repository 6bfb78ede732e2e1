/* Stand-in for Dimezis BlurView (JitPack only, not served by any registry). It does not blur: the
 * view shows the frame-clear drawable (the window background) behind its children instead of a
 * blurred copy of the target's content. */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private BlurTarget target;
    private float blurRadius;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(BlurTarget target) {
        this.target = target;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        setBackground(drawable == null ? null : drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable().mutate() : drawable);
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }
}
