/*
 * Checks, against Robolectric's shadow codec list, that VRMediaCodecInfo.getHardCodecName skips
 * encoders, matches the MIME type regardless of letter case, and returns a fixed fallback name
 * when no decoder of that type is registered.
 */
package com.ut.vrmedia;

import static org.junit.Assert.assertEquals;

import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

@RunWith(RobolectricTestRunner.class)
public class VRMediaCodecInfoTest {

    /**
     * Registers a shadow codec with the given name and direction, whose capabilities list only
     * video/avc at 1920x1080 with flexible YUV 4:2:0 color.
     */
    private static void addCodec(String name, boolean encoder) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setIsEncoder(encoder)
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
    }

    @Test
    public void findsFirstDecoderOfTheTypeIgnoringCaseElseDefault() {
        // The encoder is registered first, so getting the decoder's name back shows encoders are
        // passed over.
        addCodec("avc.encoder", true);
        addCodec("avc.decoder", false);
        assertEquals("avc.decoder", VRMediaCodecInfo.getHardCodecName("video/AVC", 0, 0));
        // No hevc codec was registered, so only the fallback can match.
        assertEquals("OMX.hisi.video.decoder", VRMediaCodecInfo.getHardCodecName("video/hevc", 0, 0));
    }
}
