/*
 * Smoke test that a listener built with the value 7 can be attached to a SurfaceTexture and given
 * a frame without throwing; nothing is asserted.
 */
package com.ut.vrmedia;

import android.graphics.SurfaceTexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VROnFrameAvailableListenerTest {

    @Test
    public void handsFrameToNativeSide() {
        SurfaceTexture texture = new SurfaceTexture(0);
        VROnFrameAvailableListener listener = new VROnFrameAvailableListener(7);
        texture.setOnFrameAvailableListener(listener);
        listener.onFrameAvailable(texture);
    }
}
