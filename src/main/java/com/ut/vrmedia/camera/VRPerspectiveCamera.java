/*
 * Perspective camera built from a viewport size: the constructor creates native state and looks
 * from the origin toward -Z with +Y up. It then sets a field of view of 15, aspect width/height,
 * and near and far planes of 0.1 and 1000.
 */
package com.ut.vrmedia.camera;

import android.util.Log;

public class VRPerspectiveCamera extends VRCamera {

    private static final String TAG = VRPerspectiveCamera.class.getSimpleName();

    public native void init(float fov, float aspect, float near, float far);

    private native void nativeSetup();

    private native void nativeUnsetup();

    public VRPerspectiveCamera(float width, float height) {
        nativeSetup();
        Log.d(TAG, "The aspect is : " + width/height);

        super.lookAt(new float[]{0.0f, 0.0f , 0.0f}, new float[]{0.0f, 0.0f, -1.0f}, new float[]{0.0f, 1.0f, 0.0f});

        // Float division gives the aspect, so 1920x1080 yields about 1.78, while a zero height
        // yields Infinity or NaN.
        init(15, width/height, 0.1f, 1000.0f);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs after super.finalize, so the native state is released last.
        nativeUnsetup();
    }
}
