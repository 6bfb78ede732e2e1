package com.calnovio.library.net;

/**
 * Holds what every request of the app carries: the user token and the x_token_id, and the
 * handler that is told when the server says the login has expired.
 */
public class NetLibary {

    /** Told when a request finds the login expired (HTTP 401 or the server's login codes). */
    public interface ApiHandler {
        void isLoginExpired();
    }

    private static final NetLibary INSTANCE = new NetLibary();

    private volatile String userToken = "";
    private volatile String xTokenId = "";
    private volatile ApiHandler apiHandler;

    public static NetLibary getInstance() {
        return INSTANCE;
    }

    public static void setUserToken(String token) {
        INSTANCE.userToken = token == null ? "" : token;
    }

    public static void setX_token_id(String tokenId) {
        INSTANCE.xTokenId = tokenId == null ? "" : tokenId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getX_token_id() {
        return xTokenId;
    }

    public ApiHandler getApiHandler() {
        return apiHandler;
    }

    public void setApiHandler(ApiHandler handler) {
        apiHandler = handler;
    }
}
