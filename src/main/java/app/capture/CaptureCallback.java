/*
 * Adapts the camera library's file callback to the capture screen: when a picture file is ready,
 * it passes it unchanged to listener.onPictureSaved.
 */
package app.capture;

import com.otaliastudios.cameraview.FileCallback;
import com.solnotor.rddemos.views.capture.CaptureActivity.CameraListener;

import java.io.File;

public final class CaptureCallback implements FileCallback {

  public final CameraListener listener;

  public CaptureCallback(CameraListener listener) {
    this.listener = listener;
  }

  @Override
  public void onFileReady(File file) {
    listener.onPictureSaved(file);
  }
}
