/*
 * One test only checks that building and turning cameras raises nothing; the other checks that a
 * short lookAt array is logged as an error rather than thrown.
 */
package com.ut.vrmedia.camera;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VRCameraTest {

    @Test
    public void camerasAimAndTurnThroughNativeHalf() {
        new VROrthogonalCamera(-1, 1, 1, -1, 0.1f, 100);
        VRCamera camera = new VRPerspectiveCamera(1920, 1080);
        camera.lookAt(new float[]{0, 0, 5}, new float[]{0, 0, 0}, new float[]{0, 1, 0});
        camera.pitch(10);
        camera.yaw(20);
        camera.roll(30);
    }

    @Test
    public void lookAtWithoutThreeFloatsIsLoggedAndDropped() {
        // Only the eye array is short; the assertion reads the first VRCamera log entry, so any
        // earlier entry under that tag would break it.
        new VRPerspectiveCamera(4, 3).lookAt(new float[2], new float[3], new float[3]);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("VRCamera").get(0).type);
    }
}
