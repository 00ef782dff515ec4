package app.capture;

import com.solnotor.rddemos.views.capture.CaptureActivity;

import androidx.lifecycle.Observer;

/**
 * Forwards each new integer value from the observed data to the capture activity's layout switch.
 */
public final class CaptureLayoutObserver<T> implements Observer<Integer> {

  public final CaptureActivity captureActivity;

  @Override
  public void onChanged(Integer layout) {
    // A null value would fail on intValue, so the observed data must never emit null.
    CaptureActivity.switchLayoutOf(captureActivity, layout);
  }

  public CaptureLayoutObserver(CaptureActivity captureActivity) {
    this.captureActivity = captureActivity;
  }
}
