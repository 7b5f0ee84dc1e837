/*
 * Runs the second step of password recovery: it reads the profile id passed as the long extra
 * "userProfile", checks a typed OTP locally and sends the id and OTP to the API for verification.
 * On success it forwards the same id to ResetPasswordActivity and finishes; the user may also ask
 * for a new OTP, which shows a toast on success. The profile object is shared by both requests and
 * carries the last OTP set. Back and the close action both return to AuthenticationActivity
 * instead of the previous screen.
 */
package com.fendelia.partner.ui.password;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.user.UserProfile;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OtpPasswordActivity extends BaseActivity {

    @BindView(R.id.otpNumber)
    public EditText otpText;
    @BindView(R.id.otpNumberError)
    public TextView otpError;

    public FendeliaAPIService fendeliaService;
    public UserProfile userProfile;
    public Dialog progressDialog;
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_password_activity);
        ButterKnife.bind(this);
        initialise();
        bindEvents();
    }

    private void bindEvents() {
        otpText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Editing the code hides any earlier validation message.
                otpError.setText("");
                otpError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initialise() {
        fendeliaService = AppUtils.getFendeliaApiService(this);
        userProfile = new UserProfile();
        // getExtras must be non-null, so the activity has to be started with extras; a missing
        // "userProfile" key yields id 0.
        userProfile.setId(getIntent().getExtras().getLong("userProfile"));
        progressDialog = DialogFactory.createCustomProgressDialog(this);
        view = new View(this);
    }

    /**
     * Accepts only a non-empty string of digits whose length equals the otp_length integer
     * resource; one digit too few, or a letter among the digits, shows the invalid message. Empty
     * input shows the required message, and both failures return FALSE.
     */
    private Boolean validate(String otp) {
        Boolean status = Boolean.FALSE;
        if (TextUtils.isEmpty(otp)) {
            otpError.setVisibility(View.VISIBLE);
            otpError.setText(getResources().getString(R.string.otp_required));
        } else {
            Integer otpLength = getResources().getInteger(R.integer.otp_length);
            // The Integer unboxes for the comparison, so this is a numeric check, not a reference
            // check.
            if (TextUtils.isDigitsOnly(otp) && otp.length() == otpLength) {
                status = Boolean.TRUE;
            } else {
                otpError.setVisibility(View.VISIBLE);
                otpError.setText(getResources().getString(R.string.otp_invalid));
            }

        }
        return status;
    }


    public void verifyOtp(View view) {
        String otpValue = otpText.getText().toString();
        if (validate(otpValue)) {
            progressDialog.show();
            Timber.i("Valid Otp entered");
            // The OTP is stored on the shared profile before the request, so a later regenerateOtp
            // call also sends it.
            userProfile.setOtp(otpValue);
            // Work runs on an io thread and callbacks on the main thread, where the dialog and
            // navigation calls must run.
            fendeliaService.verifyOtp(userProfile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<Void>>() {
                        @Override
                        public void onCompleted() {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            ErrorUtil.handleErrors(getResources().getString(R.string.reset_password_failed).toString(), OtpPasswordActivity.this, e);
                        }

                        @Override
                        public void onNext(Response<Void> userProfileResponse) {
                            Intent intent = new Intent(OtpPasswordActivity.this, ResetPasswordActivity.class);
                            // The id, not the profile, is forwarded under the same key this screen
                            // read it from.
                            intent.putExtra("userProfile", userProfile.getId());
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    public void regenerateOtp(View view) {
        // There is no local validation; the request goes out with whatever id the profile holds.
        progressDialog.show();
        Timber.i("Regenrating the Otp for the User");
        fendeliaService.regenerateOtp(userProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Void>>() {
                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ErrorUtil.handleErrors(getResources().getString(R.string.reset_password_failed).toString(), OtpPasswordActivity.this, e);
                    }

                    @Override
                    public void onNext(Response<Void> voidResponse) {
                        // The Void response carries no body, so only the toast follows.
                        Toast.makeText(OtpPasswordActivity.this, getResources().getString(R.string.renerate_otp_message), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    public void finishActivity(View view) {
        // Routes the close action through onBackPressed so both exits behave the same.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back opens the sign-in screen and finishes this one instead of returning to the previous
        // activity.
        Intent intent = new Intent(this, AuthenticationActivity.class);
        startActivity(intent);
        finish();
    }
}
