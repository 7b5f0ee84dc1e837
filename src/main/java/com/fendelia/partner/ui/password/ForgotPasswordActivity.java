/*
 * Runs the first step of password recovery: the user picks a country code and enters a phone
 * number, which is checked locally and sent to the API to generate an OTP. On success the returned
 * profile id is passed as the long extra "userProfile" to OtpPasswordActivity and this screen
 * finishes. The error label is shared state: isValid writes to it, and the text and country
 * listeners clear it. A progress dialog is shown before the request and dismissed on completion or
 * error.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.user.UserProfile;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.ui.base.BaseActivity;
import com.rilixtech.CountryCodePicker;

import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import com.rilixtech.Country;

public class ForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.countryCodePicker)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.partnerNumber)
    public EditText partnerNumber;
    @BindView(R.id.partnerNumberError)
    public TextView partnerNumberError;
    @BindView(R.id.countryCodeSelector)
    public ImageView countryCodeSelector;

    public FendeliaAPIService fendeliaAPIService;
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        ButterKnife.bind(this);
        fendeliaAPIService = AppUtils.getFendeliaApiService(this);
        bindEvents();
        progressDialog = DialogFactory.createCustomProgressDialog(this);
    }

    private void bindEvents() {
        // When the current country code is empty the picker keeps its own default.
        String currentCountryCode = AppUtils.getCurrentCountryCode(this);
        if (!TextUtils.isEmpty(currentCountryCode)) {
            countryCodePicker.setDefaultCountryUsingNameCode(currentCountryCode);
        }
        partnerNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit hides the previous validation message, so a stale error is not shown
                // while typing.
                partnerNumberError.setText("");
                partnerNumberError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country country) {
                // Only the text is cleared here, so the label can stay visible but empty until the
                // number is edited.
                partnerNumberError.setText("");
            }
        });

        countryCodeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image is a second trigger that opens the same picker as tapping the picker
                // itself.
                countryCodePicker.performClick();
            }
        });
    }

    /**
     * Returns TRUE only for a non-empty string made entirely of digits; otherwise it shows the
     * required or invalid message and returns FALSE. For example "" gives the required message,
     * while "+12 34" fails isDigitsOnly because of the plus and the space.
     */
    private Boolean isValid(String phoneNumber) {
        Boolean status = Boolean.FALSE;
        if (TextUtils.isEmpty(phoneNumber)) {
            partnerNumberError.setText(getResources().getText(R.string.username_required));
            partnerNumberError.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isDigitsOnly(phoneNumber)) {
                status = Boolean.TRUE;
            } else {
                partnerNumberError.setVisibility(View.VISIBLE);
                partnerNumberError.setText(getResources().getText(R.string.username_invalid));
            }
        }
        return status;
    }

    /**
     * The View parameter is not read; the request starts only when isValid passes.
     */
    public void initiateChangePassword(View view) {

        String phone = partnerNumber.getText().toString();
        if (isValid(phone)) {
            progressDialog.show();
            UserProfile fendeliaUserContext = new UserProfile();
            // The number is sent in international form without separators: country code 91 and
            // number 12345 give "+9112345".
            fendeliaUserContext.setPhone("+" + countryCodePicker.getSelectedCountryCode() + phone);
            // The network call runs on an io thread and results come back on the main thread,
            // where the dialog and activity calls in the subscriber must run.
            fendeliaAPIService.generateOtp(fendeliaUserContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<UserProfile>>() {
                        @Override
                        public void onCompleted() {
                            // RxJava ends with either onCompleted or onError, so the dialog is
                            // dismissed on both paths.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            ErrorUtil.handleErrors(getResources().getString(R.string.reset_password_failed).toString(), ForgotPasswordActivity.this, e);
                        }

                        @Override
                        public void onNext(Response<UserProfile> userProfileResponse) {
                            // Only the id of the returned body is handed to the next screen.
                            UserProfile mUserProfile = userProfileResponse.body();
                            Intent intent = new Intent(ForgotPasswordActivity.this, OtpPasswordActivity.class);
                            intent.putExtra("userProfile", mUserProfile.getId());
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    public void finishActivity(View view) {
        finish();
    }
}
