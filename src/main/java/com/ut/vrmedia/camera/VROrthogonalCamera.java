/*
 * Orthographic camera whose constructor creates native state and points the camera from the origin
 * toward -Z with +Y up. It then applies the given left, right, top, bottom, near and far bounds,
 * and finalize releases the native state.
 */
package com.ut.vrmedia.camera;

public class VROrthogonalCamera extends VRCamera {

    private static final String TAG = VROrthogonalCamera.class.getSimpleName();

    public native void init(float left, float right, float top, float bottom, float near, float far);

    private native void nativeSetup();

    private native void nativeUnsetup();

    public VROrthogonalCamera(float left, float right, float top, float bottom, float near, float far) {
        // Setup comes first so the lookAt and init calls that follow have native state to act on.
        nativeSetup();
        super.lookAt(new float[]{0.0f, 0.0f , 0.0f}, new float[]{0.0f, 0.0f, -1.0f}, new float[]{0.0f, 1.0f, 0.0f});

        init(left, right, top, bottom, near, far);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Runs after super.finalize, so the native state is released last.
        nativeUnsetup();
    }
}
