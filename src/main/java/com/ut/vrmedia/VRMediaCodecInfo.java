/*
 * Picks a decoder name for a MIME type by walking the platform codec list in index order and
 * returning the name of the first decoder whose supported types match the type. If no decoder
 * matches, a fixed default decoder name is returned instead.
 */
package com.ut.vrmedia;

import android.annotation.SuppressLint;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import java.util.Arrays;

@SuppressLint("NewApi")
public class VRMediaCodecInfo {

    private static final String TAG = VRMediaCodecInfo.class.getSimpleName();

    /**
     * 查找手机硬解码
     *
     * @param mimeType decoder type
     * @return hard codecName  (默认使用海思的视频解码器)
     */
    public static String getHardCodecName(String mimeType, int profile, int level) {
        Log.d(TAG, "VRMediaCodecInfo mimeType = " + mimeType);
        // Returned unchanged when no decoder in the list matches the MIME type.
        String hardCodecName = "OMX.hisi.video.decoder";
        String[] supportTypes;

        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            // Encoders are skipped, so only decoders can be chosen.
            if (info.isEncoder()) {
                continue;
            }

            supportTypes = info.getSupportedTypes();
            if (supportTypes == null)
                continue;


            Log.i(TAG, "getHardCodecName supportTypes = " + Arrays.toString(supportTypes) + " codecName = " + info.getName());

            boolean support = false;
            for (String type : supportTypes) {
                // The match ignores case, so for example "VIDEO/AVC" matches "video/avc".
                if (type.equalsIgnoreCase(mimeType)) {
                    support = true;
                    break;
                }
            }

            if (!support)
                continue;
            hardCodecName = info.getName();
            Log.i(TAG, "The Hard codec name : " + hardCodecName);
            // Returns on the first match, so list order decides which decoder wins when several
            // support the type.
            return hardCodecName;

        }

        return hardCodecName;
    }
}
