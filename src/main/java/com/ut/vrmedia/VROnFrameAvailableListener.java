/*
 * Forwards each SurfaceTexture frame-available callback to native code in the vrmedia library,
 * along with the int handle given at construction.
 */
package com.ut.vrmedia;

import android.graphics.SurfaceTexture;

public class VROnFrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    static {
        System.loadLibrary("vrmedia");
    }

    /**
     * Set once by the package-private constructor and passed back unchanged on every callback.
     */
    private int mNativeObject = -1;

    VROnFrameAvailableListener(int nativeObject) {
        super();
        mNativeObject = nativeObject;
    }

    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        nativeOnFrameAvailable(mNativeObject, surfaceTexture);
    }

    private native void nativeOnFrameAvailable(int nativeObject, SurfaceTexture texture);
}
