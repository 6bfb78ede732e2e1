/* Stand-in for zguop/banner's OnPageItemClickListener (com.to.aboomy:banner, not served by any registry). */
package com.to.aboomy.banner;

import android.view.View;

public interface OnPageItemClickListener {
    void onPageItemClick(View view, int position);
}
