/* Stand-in for Umeng U-Verify's UMTokenRet (carrier one-key login, not served by any registry):
 * the answer JSON {"code", "msg", "token"} the token listener receives. */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code = "";
    private String msg = "";
    private String token = "";

    public static UMTokenRet fromJson(String json) {
        UMTokenRet ret = new UMTokenRet();
        if (json == null) return ret;
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.optString("token");
        } catch (JSONException ignored) {
        }
        return ret;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
