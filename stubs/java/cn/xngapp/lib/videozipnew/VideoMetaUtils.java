/* Stand-in for the private cn.xngapp videozip library's VideoMetaUtils (no public artifact): reads a
 * video's metadata with MediaMetadataRetriever. */
package cn.xngapp.lib.videozipnew;

import android.media.MediaMetadataRetriever;
import java.util.HashMap;

public class VideoMetaUtils {

    /** width, height, duration (ms), bitrate and rotation of the video at [url]; "" where unknown. */
    public static String[] getVideoMeta(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            int[] keys = {
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                    MediaMetadataRetriever.METADATA_KEY_DURATION,
                    MediaMetadataRetriever.METADATA_KEY_BITRATE,
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
            };
            String[] meta = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                String value = retriever.extractMetadata(keys[i]);
                meta[i] = value == null ? "" : value;
            }
            return meta;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Width and height of the video, 0 where unknown. */
    public static int[] getVideoSize(String url) {
        String[] meta = getVideoMeta(url);
        return new int[]{toInt(meta[0]), toInt(meta[1])};
    }

    private static int toInt(String value) {
        try {
            return value.isEmpty() ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
