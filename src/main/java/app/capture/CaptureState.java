package app.capture;

import com.otaliastudios.cameraview.PictureResult;

import app.base.ScopedViewModel;

import androidx.lifecycle.MutableLiveData;

import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Holds the state of the capture screen.
 */
public final class CaptureState extends ScopedViewModel {

  /**
   * Capture screen state held by the view model, so the session and selection outlive the activity
   * being recreated.
   */
  public PictureResult captureSession;
  public int selectedIndex;
  /**
   * Created once and never replaced, so observers registered on it stay attached.
   */
  public final MutableLiveData<Integer> layoutLiveData = new MutableLiveData<>();
  /**
   * Paths of the kept pictures by check-in field (0 table picture, 1 white AV), as CheckInUseCase reads them.
   */
  public final SparseArray<ArrayList<String>> pickedFiles = new SparseArray<>();

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public final void setCaptureSession(PictureResult captureSession) {
    this.captureSession = captureSession;
  }

  public final MutableLiveData<Integer> getLayoutLiveData() {
    return layoutLiveData;
  }

  public final int getSelectedIndex() {
    return selectedIndex;
  }

  public final PictureResult getCaptureSession() {
    return captureSession;
  }
}
