/* Stand-in for OkGo's Progress (com.lzy.net:okgo, not served by any registry): the state of a download. */
package com.lzy.okgo.model;

public class Progress {
    /**
     * OkGo also defines NONE as 0 and PAUSE as 3, which are absent here.
     */
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String fileName;
    public long totalSize = -1;
    public long currentSize;
    public float fraction;
    public int status;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", folder=" + folder + ", fileName=" + fileName + ", fraction=" + fraction
                + ", totalSize=" + totalSize + ", currentSize=" + currentSize + ", status=" + status
                + ", url=" + url + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
