/* Stand-in for zguop/banner's HolderCreator (com.to.aboomy:banner, not served by any registry). */
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int index, Object data);
}
