// Stand-in for the camera device: where there is no camera (CameraUtils.hasCameras is false, as under Robolectric),
// CaptureActivity asks this class instead of CameraView.takePicture() for a shot. It hands the listener the
// PictureResult that CameraView hands it after a shot, holding a small JPEG picture. It lives in the camera library's
// package because PictureResult's constructor is package-private there.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

public final class StandInCamera {

    private StandInCamera() {
    }

    public static void takePicture(CameraListener listener) {
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub shot = new PictureResult.Stub();
        shot.data = jpeg.toByteArray();
        shot.size = new Size(64, 48);
        shot.facing = Facing.BACK;
        shot.format = PictureFormat.JPEG;
        listener.onPictureTaken(new PictureResult(shot));
    }
}
