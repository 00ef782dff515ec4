package app.capture;

import a.g.a.m_2;

import app.base.ScopedViewModel;

import l.n.p_2;

/**
 * Holds the state of the capture screen.
 */
public final class CaptureState extends ScopedViewModel {

  /**
   * Capture screen state held by the view model, so the session and selection outlive the activity
   * being recreated.
   */
  public m_2 captureSession;
  public int selectedIndex;
  /**
   * Created once and never replaced, so observers registered on it stay attached.
   */
  public final p_2<Integer> resultLiveData = new p_2<>();

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public final void setCaptureSession(m_2 captureSession) {
    this.captureSession = captureSession;
  }

  public final p_2<Integer> getResultLiveData() {
    return resultLiveData;
  }

  public final int getSelectedIndex() {
    return selectedIndex;
  }

  public final m_2 getCaptureSession() {
    return captureSession;
  }
}
