package app.login;

import app.files.Resource;

import com.solnotor.rddemos.views.login.LoginActivity;

import l.n.q_2;

/**
 * Passes each authorisation Resource to the activity's authorisation handler.
 */
public final class LoginOutcomeObserver<T> implements q_2 {

  public final LoginActivity loginActivity;

  @Override
  public void a(Object o) {
    // The cast requires the observed data to emit Resource values.
    Resource authResource = (Resource) o;
    LoginActivity.onAuthorisationResult(loginActivity, authResource);
  }

  public LoginOutcomeObserver(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }
}
