package app.capture;

import com.solnotor.rddemos.views.capture.CaptureActivity.CameraListener;

/**
 * Keeps the camera listener that the capture screen hands in.
 */
public final class CaptureCallback implements a.g.a.a_2 {

  public final CameraListener listener;

  public CaptureCallback(CameraListener listener) {
    this.listener = listener;
  }
}
