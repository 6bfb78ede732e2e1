/* Stand-in for the private cn.xngapp videozip library's VideoComPressHelp (no public artifact):
 * probes a video's codec and metadata. */
package cn.xngapp.lib.videozipnew;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import java.io.IOException;
import java.util.HashMap;

public class VideoComPressHelp {

    /** The codec of the first video track: "h264", "hevc", or the mime type's subtype; "" if none. */
    public static String getVideoCoding(String url) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                extractor.setDataSource(url, new HashMap<>());
            } else {
                extractor.setDataSource(url);
            }
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null || !mime.startsWith("video/")) {
                    continue;
                }
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equals(mime)) {
                    return "h264";
                }
                if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(mime)) {
                    return "hevc";
                }
                return mime.substring("video/".length());
            }
            return "";
        } finally {
            extractor.release();
        }
    }

    public static String[] getVideoMeta(String url) {
        return VideoMetaUtils.getVideoMeta(url);
    }
}
