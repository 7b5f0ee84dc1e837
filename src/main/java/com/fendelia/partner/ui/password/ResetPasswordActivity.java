/*
 * Collects a new numeric password through two rows of four single-character fields, one row for
 * the password and one for its confirmation, checks the pair, and sends it to the server for the
 * user whose id came with the launching intent. onCreate binds the views, then initialise builds
 * the service, profile and progress dialog, and bindEvents masks each field and chains its text
 * watcher. resetPassword joins each row's fields in order, validates them and posts the profile,
 * showing the progress dialog until the call ends. Success and the back button both open the
 * sign-in screen and close this one.
 */
package com.fendelia.partner.ui.password;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.customwidgets.PasswordTextWatcher;
import com.fendelia.partner.core.data.customwidgets.PasswordTransformation;
import com.fendelia.partner.core.data.model.user.UserProfile;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.passwordLetter1)
    public EditText passwordLetter1;
    @BindView(R.id.passwordLetter2)
    public EditText passwordLetter2;
    @BindView(R.id.passwordLetter3)
    public EditText passwordLetter3;
    @BindView(R.id.passwordLetter4)
    public EditText passwordLetter4;
    @BindView(R.id.rePasswordLetter1)
    public EditText rePasswordLetter1;
    @BindView(R.id.rePasswordLetter2)
    public EditText rePasswordLetter2;
    @BindView(R.id.rePasswordLetter3)
    public EditText rePasswordLetter3;
    @BindView(R.id.rePasswordLetter4)
    public EditText rePasswordLetter4;
    @BindView(R.id.passwordTextError)
    public TextView passwordTextError;
    @BindView(R.id.rePasswordTextError)
    public TextView rePasswordTextError;

    /**
     * Carries only the id from the intent and, just before the request, the new password; it is
     * the body sent to changePassword.
     */
    public UserProfile userProfile;

    /**
     * Fields in entry order; getUserPassword concatenates in list order, so the order of the adds
     * in bindEvents decides the password.
     */
    public List<EditText> passwordEdits = new ArrayList<>();
    public List<EditText> rePasswordEdits = new ArrayList<>();
    public Dialog progressDialog;

    public FendeliaAPIService fendeliaService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_activity);
        // Binding must come before initialise and bindEvents, because the view fields are null
        // until it runs.
        ButterKnife.bind(this);
        initialise();
        bindEvents();
    }

    private void bindEvents() {
        passwordLetter1.setTransformationMethod(new PasswordTransformation());
        passwordEdits.add(passwordLetter1);
        passwordLetter2.setTransformationMethod(new PasswordTransformation());
        passwordEdits.add(passwordLetter2);
        passwordLetter3.setTransformationMethod(new PasswordTransformation());
        passwordEdits.add(passwordLetter3);
        passwordLetter4.setTransformationMethod(new PasswordTransformation());
        passwordEdits.add(passwordLetter4);
        // Each watcher gets the previous field, its own field, the next field and the row's error
        // view; the two ends of the row pass null for the missing neighbour.
        passwordLetter1.addTextChangedListener(new PasswordTextWatcher(null, passwordLetter1, passwordLetter2, passwordTextError));
        passwordLetter2.addTextChangedListener(new PasswordTextWatcher(passwordLetter1, passwordLetter2, passwordLetter3, passwordTextError));
        passwordLetter3.addTextChangedListener(new PasswordTextWatcher(passwordLetter2, passwordLetter3, passwordLetter4, passwordTextError));
        passwordLetter4.addTextChangedListener(new PasswordTextWatcher(passwordLetter3, passwordLetter4, null, passwordTextError));

        rePasswordLetter1.setTransformationMethod(new PasswordTransformation());
        rePasswordEdits.add(rePasswordLetter1);
        rePasswordLetter2.setTransformationMethod(new PasswordTransformation());
        rePasswordEdits.add(rePasswordLetter2);
        rePasswordLetter3.setTransformationMethod(new PasswordTransformation());
        rePasswordEdits.add(rePasswordLetter3);
        rePasswordLetter4.setTransformationMethod(new PasswordTransformation());
        rePasswordEdits.add(rePasswordLetter4);
        rePasswordLetter1.addTextChangedListener(new PasswordTextWatcher(null, rePasswordLetter1, rePasswordLetter2, rePasswordTextError));
        rePasswordLetter2.addTextChangedListener(new PasswordTextWatcher(rePasswordLetter1, rePasswordLetter2, rePasswordLetter3, rePasswordTextError));
        rePasswordLetter3.addTextChangedListener(new PasswordTextWatcher(rePasswordLetter2, rePasswordLetter3, rePasswordLetter4, rePasswordTextError));
        rePasswordLetter4.addTextChangedListener(new PasswordTextWatcher(rePasswordLetter3, rePasswordLetter4, null, rePasswordTextError));
    }

    /**
     * Takes a View so it can act as a click handler; unlike onBackPressed it only closes this
     * screen and does not open sign-in.
     */
    public void finishActivity(View view) {
        this.finish();
    }

    /**
     * Collect user password from edit text fields.
     */
    private String getUserPassword(List<EditText> passwords) {
        // Empty fields are skipped, not rejected, so filled ones close up: "1", "", "3", "4" gives
        // "134", which validate rejects unless the required length is three.
        String password = "";
        for(EditText e : passwords) {
            if(!TextUtils.isEmpty(e.getText().toString())) {
                password += e.getText().toString();
            }
        }
        return password;
    }

    /**
     * Initialise.
     */
    private void initialise() {
        fendeliaService = AppUtils.getFendeliaApiService(this);
        userProfile = new UserProfile();
        // The caller must put the user's id as a long extra under "userProfile"; Bundle.getLong
        // gives 0 when the key is absent.
        userProfile.setId(getIntent().getExtras().getLong("userProfile"));
        progressDialog = DialogFactory.createCustomProgressDialog(this);
    }

    /**
     * Validate password and re enter password.
     */
    private Boolean validate(String password, String rePassword) {
        // Every check runs so both error views can be updated in one pass; the result is false if
        // either row fails.
        boolean passwordValid = true;
        if (TextUtils.isEmpty(password)) {
            passwordTextError.setVisibility(View.VISIBLE);
            passwordTextError.setText(getResources().getString(R.string.password_required));
        }
        if (TextUtils.isEmpty(rePassword)) {
            rePasswordTextError.setVisibility(View.VISIBLE);
            rePasswordTextError.setText(getResources().getString(R.string.re_password_required));
        }
        // Requires a non-empty, digits-only password whose length equals
        // R.integer.password_length; this replaces the "required" text set above, so an empty
        // password ends up showing the invalid message.
        if (TextUtils.isEmpty(password) || !TextUtils.isDigitsOnly(password) || password.length() != getResources().getInteger(R.integer.password_length)) {
            passwordTextError.setText(getResources().getString(R.string.password_invalid));
            passwordTextError.setVisibility(View.VISIBLE);
            passwordValid = false;
        }
        // Fails when the confirmation is empty or differs from the password; returning early is
        // harmless because the password checks have already run.
        if (TextUtils.isEmpty(rePassword) || !TextUtils.equals(password, rePassword)) {
            rePasswordTextError.setText(getResources().getString(R.string.re_password_invalid));
            rePasswordTextError.setVisibility(View.VISIBLE);
            return Boolean.FALSE;
        }
        return passwordValid;
    }

    public void resetPassword(View view) {
        String password = getUserPassword(passwordEdits);
        String rePassword = getUserPassword(rePasswordEdits);
        if (validate(password, rePassword)) {
            progressDialog.show();
            userProfile.setPassword(password);
            // The request runs on the IO scheduler and its callbacks return on the main thread,
            // where the dialog and navigation can be touched.
            fendeliaService.changePassword(userProfile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<Void>>() {
                @Override
                public void onCompleted() {
                    progressDialog.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    // ErrorUtil receives the localized reset-failed text together with the
                    // throwable.
                    progressDialog.dismiss();
                    Resources resources = getResources();
                    String errorMessage = resources.getString(R.string.reset_password_failed).toString();
                    ErrorUtil.handleErrors(errorMessage, ResetPasswordActivity.this, e);
                }

                @Override
                public void onNext(Response<Void> response) {
                    // The response is not inspected; any response delivered here opens sign-in and
                    // closes this screen.
                    Intent intent = new Intent(ResetPasswordActivity.this, AuthenticationActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: opens sign-in and finishes instead of returning to
        // the previous screen.
        Intent intent = new Intent(this, AuthenticationActivity.class);
        startActivity(intent);
        finish();
    }
}
