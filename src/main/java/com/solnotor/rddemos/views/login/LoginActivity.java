/*
 * Runs the login screen: onCreate builds the form, fills in remembered credentials, wires the
 * login button and the privacy-policy checkbox and button, and subscribes to the view model's
 * login and logout results. The policy accept button sends savedEmail, savedPassword and
 * rememberMe to prepareLogin, so those fields must be filled before showPrivacyPolicyDialog makes
 * that button reachable. Results come back through observers that call the static onLoginResult
 * and onLogoutResult, which share loadingDialog with onCreate.
 */
package com.solnotor.rddemos.views.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.demo.search.LoadingDialog;
import app.files.Resource;
import app.login.LoginClickListener;
import app.login.LogoutResultObserver;
import app.login.LoginStatusObserver;
import app.login.LoginStatusSwitchMap;
import app.login.LoginViewModel;
import app.model.Message;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.main.MainActivity;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * The launcher: the login form. LoginClickListener validates it and copies its values into
 * savedEmail, savedPassword and rememberMe; the first login asks for the privacy policy first.
 */
public final class LoginActivity extends AppCompatActivity {
    public String savedEmail = "";
    public String savedPassword = "";
    public boolean rememberMe;
    public LoadingDialog loadingDialog;

    /**
     * Resolved on the first getViewModel call, so the form, the policy button and both observers
     * all work with the same view model instance.
     */
    private final Lazy<LoginViewModel> viewModel = LifecycleOwnerExtKt.viewModel(
            this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Created before the observers are registered, because both result handlers show or
        // dismiss it and a result delivered earlier would find it null.
        loadingDialog = new LoadingDialog(this);

        // Credentials stored by a login with "remember me" fill the form, unless the screen was
        // reached by logging out ("logout_check"), which clears them.
        SharedPreferences preferences = getSharedPreferences();
        // A missing "logout_check" extra counts as false, so a normal launch fills the form
        // whenever "remember_me" was stored as true.
        if (!getIntent().getBooleanExtra("logout_check", false)
                && preferences.getBoolean("remember_me", false)) {
            ((EditText) findViewById(ViewIds.emailEditText)).setText(preferences.getString("email", ""));
            ((EditText) findViewById(ViewIds.passEditText)).setText(preferences.getString("password", ""));
            ((CheckBox) findViewById(ViewIds.rememberMeCheckBox)).setChecked(true);
        }

        findViewById(ViewIds.loginButton).setOnClickListener(new LoginClickListener(this));
        // The button's enabled state follows the checkbox from here on; until the box is first
        // toggled it keeps whatever state the layout gives it.
        Button policyAcceptButton = findViewById(ViewIds.policyAcceptButton);
        ((CheckBox) findViewById(ViewIds.policyAcceptCheckBox))
                .setOnCheckedChangeListener((box, checked) -> policyAcceptButton.setEnabled(checked));
        // Accepting goes on with the login the form asked for; LoginUseCase stores the acceptance
        // once that login succeeds.
        policyAcceptButton.setOnClickListener(v -> {
            // The dialog is hidden before the login starts, so the loading dialog shown for the
            // result is not covered by it.
            findViewById(ViewIds.privacyDialogLayout).setVisibility(View.GONE);
            getViewModel().prepareLogin(savedEmail, savedPassword, rememberMe);
        });

        getViewModel().getLoginResult().observe(this, new LoginStatusObserver<>(this));
        getViewModel().getLogoutResult().observe(this, new LogoutResultObserver<>(this));
    }

    public final SharedPreferences getSharedPreferences() {
        return ComponentCallbackExtKt.getKoin(this)
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    public final LoginViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final void showPrivacyPolicyDialog() {
        findViewById(ViewIds.privacyDialogLayout).setVisibility(View.VISIBLE);
    }

    /** Login results: a good login opens MainActivity and closes this screen. */
    public static void onLoginResult(LoginActivity activity, Resource resource) {
        // Statuses are routed through the LoginStatusSwitchMap table; case 1 shows the loading
        // dialog, 2 opens the main screen and 3 reports failure, and any status with no entry
        // there reaches default and changes nothing.
        switch (LoginStatusSwitchMap.$SwitchMap$app$files$Resource$Status[resource.status.ordinal()]) {
            case 1:
                activity.loadingDialog.show();
                break;
            case 2:
                activity.loadingDialog.dismiss();
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not land on the form again.
                activity.finish();
                break;
            case 3:
                activity.loadingDialog.dismiss();
                AppUtils.showErrorMessage(activity, activity.getString(R.string.login_failed));
                break;
            default:
                break;
        }
    }

    /** Logout results: the server's message, or the network error. */
    public static void onLogoutResult(LoginActivity activity, Resource resource) {
        // Uses a different table from onLoginResult's, so both tables must give the same case
        // numbers for the dialog handling to match.
        switch (LoginStatusSwitchMap.$SwitchMap$app$files$Resource$Status$[resource.status.ordinal()]) {
            case 1:
                activity.loadingDialog.show();
                break;
            case 2:
                activity.loadingDialog.dismiss();
                // The success payload is cast to Message, so a logout success must carry a Message
                // or this line fails.
                AppUtils.showMessage(activity, ((Message) resource.data).message);
                break;
            case 3:
                activity.loadingDialog.dismiss();
                AppUtils.showErrorMessage(activity, activity.getString(R.string.network_error));
                break;
            default:
                break;
        }
    }
}
