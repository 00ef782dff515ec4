/*
 * Handles the login button: copies email, password and remember-me state from the form into fields
 * on the activity, then validates them. If the form is valid, it either calls the view model's
 * prepareLogin or, when the privacy policy has not been accepted, shows the policy dialog.
 * Validation stops at the first problem in this order: empty email, malformed email, empty
 * password.
 */
package app.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.ids.ViewIds;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

import kotlin.text.Regex;

public final class LoginClickListener implements View.OnClickListener {

  public final LoginActivity loginActivity;

  @Override
  public final void onClick(View v) {
    AppCompatEditText emailEditText = (TextInputEditText) loginActivity.findViewById(ViewIds.emailEditText);
    // String.valueOf turns a null Editable into the text "null", which then fails the email
    // pattern rather than passing as empty.
    loginActivity.savedEmail = String.valueOf(emailEditText.getText());
    EditText passEditText = (ShowHidePasswordEditText) loginActivity.findViewById(ViewIds.passEditText);
    loginActivity.savedPassword = passEditText.getText().toString();
    CheckBox rememberMeCheckBox = (AppCompatCheckBox) loginActivity.findViewById(ViewIds.rememberMeCheckBox);
    loginActivity.rememberMe = rememberMeCheckBox.isChecked();

    boolean formIsValid = true;

    if (loginActivity.savedEmail.length() == 0) {
      EditText errorField = (TextInputEditText) loginActivity.findViewById(ViewIds.emailEditText);
      errorField.setError(loginActivity.getString(R.string.email_field_error));
      formIsValid = false;
    } else {
      if (!new Regex("\\S+@\\S+\\.\\S+").matches(loginActivity.savedEmail)) {
        EditText errorField = (TextInputEditText) loginActivity.findViewById(ViewIds.emailEditText);
        errorField.setError(loginActivity.getString(R.string.email_invalid_error));
        formIsValid = false;
      } else if (loginActivity.savedPassword.length() == 0) {
        EditText errorField = (ShowHidePasswordEditText) loginActivity.findViewById(ViewIds.passEditText);
        errorField.setError(loginActivity.getString(R.string.password_field_error));
        formIsValid = false;
      }
    }

    if (formIsValid) {
      // The preference defaults to false, so until acceptance is stored every valid submit shows
      // the dialog; the entered credentials stay in the activity's fields meanwhile.
      if (loginActivity.getSharedPreferences().getBoolean("privacy_policy_accept", false)) {
        LoginViewModel viewModel = loginActivity.getViewModel();
        viewModel.prepareLogin(loginActivity.savedEmail, loginActivity.savedPassword, loginActivity.rememberMe);
      } else {
        loginActivity.showPrivacyPolicyDialog();
      }
    }
  }

  public LoginClickListener(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }
}
