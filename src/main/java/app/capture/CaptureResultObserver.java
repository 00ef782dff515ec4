package app.capture;

import com.solnotor.rddemos.views.capture.CaptureActivity;

import l.n.q_2;

/**
 * Forwards each new integer value from the observed data to the capture activity's layout switch.
 */
public final class CaptureResultObserver<T> implements q_2 {

  public final CaptureActivity captureActivity;

  @Override
  public void a(Object o) {
    // A null value would fail on intValue, so the observed data must never emit null.
    Integer shouldMove = (Integer) o;
    CaptureActivity.switchLayoutOf(captureActivity, shouldMove.intValue());
  }

  public CaptureResultObserver(CaptureActivity captureActivity) {
    this.captureActivity = captureActivity;
  }
}
