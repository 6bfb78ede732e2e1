/* Stand-in for Umeng U-Verify's UMTokenResultListener (carrier one-key login, not served by any
 * registry): the SDK's answers as JSON strings, read with UMTokenRet.fromJson. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
