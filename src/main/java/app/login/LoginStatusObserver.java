/*
 * Casts each value from the observed LiveData to Resource and passes it with the activity to
 * LoginActivity.onLoginResult; values of another type fail the cast.
 */
package app.login;

import app.files.Resource;

import com.solnotor.rddemos.views.login.LoginActivity;

import androidx.lifecycle.Observer;

public final class LoginStatusObserver<T> implements Observer<T> {

  public final LoginActivity loginActivity;

  @Override
  public void onChanged(T value) {
    Resource loginResult = (Resource) value;
    LoginActivity.onLoginResult(loginActivity, loginResult);
  }

  public LoginStatusObserver(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }
}
