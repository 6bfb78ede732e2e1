/* Stand-in for Umeng U-Verify's UMAuthUIControlClickListener (one-key login, not served by any
 * registry): clicks on the verify page's controls, by code. */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
