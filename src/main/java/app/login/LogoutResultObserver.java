/*
 * Casts each value from the observed LiveData to Resource and passes it with the activity to
 * LoginActivity.onLogoutResult; values of another type fail the cast.
 */
package app.login;

import app.files.Resource;

import com.solnotor.rddemos.views.login.LoginActivity;

import androidx.lifecycle.Observer;

public final class LogoutResultObserver<T> implements Observer<T> {

  public final LoginActivity loginActivity;

  @Override
  public void onChanged(T value) {
    Resource logoutResult = (Resource) value;
    LoginActivity.onLogoutResult(loginActivity, logoutResult);
  }

  public LogoutResultObserver(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }
}
