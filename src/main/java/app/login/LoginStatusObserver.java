package app.login;

import app.files.Resource;

import com.solnotor.rddemos.views.login.LoginActivity;

import l.n.q_2;

/**
 * Passes each login Resource to the activity's login result handler.
 */
public final class LoginStatusObserver<T> implements q_2 {

  public final LoginActivity loginActivity;

  @Override
  public void a(Object o) {
    // The cast requires the observed data to emit Resource values.
    Resource loginResult = (Resource) o;
    LoginActivity.onLoginResult(loginActivity, loginResult);
  }

  public LoginStatusObserver(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }
}
