/*
 * onCreate binds the views, looks up the API and image-loader services and builds the progress
 * dialog before bindEvents wires the listeners, so the listeners can rely on all of them. signIn
 * validates both fields, sends the credentials on an IO thread and handles the reply on the main
 * thread. onAuthenticated then saves the token and the signed-in context and requests the
 * branding. Whether that request succeeds or fails, it ends in openDashboard, which replaces this
 * screen. progressDialog is shared across these steps: signIn shows it, and either the sign-in
 * error path or openDashboard dismisses it.
 */
package com.fendelia.partner.ui.signin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.auth.AuthInfo;
import com.fendelia.partner.core.data.auth.AuthResponse;
import com.fendelia.partner.core.data.customwidgets.PasswordTextWatcher;
import com.fendelia.partner.core.data.customwidgets.PasswordTransformation;
import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.EnterpriseBrandingResourcesList;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.service.ImageLoaderService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.language.ActivityLanguageSelection;
import com.fendelia.partner.ui.password.ForgotPasswordActivity;
import com.rilixtech.Country;
import com.fendelia.partner.core.util.ValidationUtils;
import com.rilixtech.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sign-in with the phone number and the four-digit PIN. On success it stores the token, the
 * signed-in context and the enterprise branding, starts the master data load the launcher starts
 * for a stored sign-in, and opens the dashboard.
 */
public class AuthenticationActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, which is why they cannot be private.
     */
    @BindView(R.id.partnerNumber)
    public EditText partnerNumber;
    @BindView(R.id.partnerNumberError)
    public TextView partnerNumberError;
    @BindView(R.id.passwordLetter1)
    public EditText passwordLetter1;
    @BindView(R.id.passwordLetter2)
    public EditText passwordLetter2;
    @BindView(R.id.passwordLetter3)
    public EditText passwordLetter3;
    @BindView(R.id.passwordLetter4)
    public EditText passwordLetter4;
    @BindView(R.id.partnerPinError)
    public TextView partnerPinError;
    @BindView(R.id.countryCodePicker)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.selectedLanguage)
    public TextView selectedLanguage;
    @BindView(R.id.language)
    public LinearLayout language;
    @BindView(R.id.countryCodeSelector)
    public ImageView countryCodeSelector;

    /**
     * The PIN boxes in on-screen order; getUserPassword joins them in this order.
     */
    public List<EditText> passwordEdits = new ArrayList<>();
    /**
     * Assigned in onCreate. Everything after bindEvents assumes they are non-null.
     */
    public FendeliaAPIService fendeliaAPIService;
    public ImageLoaderService imageLoaderService;
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        fendeliaAPIService = AppUtils.getFendeliaApiService(this);
        imageLoaderService = AppUtils.getImageLocaderService(this);
        progressDialog = DialogFactory.createCustomProgressDialog(this);
        bindEvents();
    }

    private void bindEvents() {
        // The picker's default country is replaced only when AppUtils returns a non-empty code;
        // otherwise the picker keeps its own default.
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
                // Any edit to the number hides its error, so a stale message does not stay on
                // screen while the user types.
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
                // A new country can change whether the typed number is valid, so the old message
                // is cleared.
                partnerNumberError.setText("");
            }
        });
        countryCodeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the tap to the picker, so tapping the icon acts as if the picker itself
                // was tapped.
                countryCodePicker.performClick();
            }
        });

        EditText[] boxes = {passwordLetter1, passwordLetter2, passwordLetter3, passwordLetter4};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setTransformationMethod(new PasswordTransformation());
            // Each watcher gets the previous box, its own box, the next box and the PIN error
            // label. The ends get null: box 0 gets (null, box 0, box 1), and box 3 gets (box 2,
            // box 3, null).
            boxes[i].addTextChangedListener(new PasswordTextWatcher(i > 0 ? boxes[i - 1] : null, boxes[i],
                    i < boxes.length - 1 ? boxes[i + 1] : null, partnerPinError));
            passwordEdits.add(boxes[i]);
        }

        AppUtils.setSelectedLanguage(mDataManager, selectedLanguage);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selector opens a new sign-in screen when it closes, so this one finishes.
                Intent intent = new Intent(AuthenticationActivity.this, ActivityLanguageSelection.class);
                // Tells the language selector which screen launched it. AUTHENTICATION is 1, which
                // differs from the extra's default of 100.
                intent.putExtra("originatedState", ApplicationConstants.ActivityCode.AUTHENTICATION.getCode());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * A non-empty number that is valid for the picker's country.
     */
    private Boolean isValidPhone(String phoneNumber) {
        // The first failing rule sets the error text, then the label is shown and FALSE is
        // returned. A valid number returns TRUE without touching the label; the text watcher is
        // what hides it.
        if (TextUtils.isEmpty(phoneNumber)) {
            partnerNumberError.setText(getResources().getText(R.string.username_required));
        } else if (!ValidationUtils.validatePhoneNumber(this, countryCodePicker.getSelectedCountryCode(), phoneNumber)) {
            partnerNumberError.setText(getResources().getText(R.string.username_invalid));
        } else {
            return Boolean.TRUE;
        }
        partnerNumberError.setVisibility(View.VISIBLE);
        return Boolean.FALSE;
    }

    /**
     * Digits only and R.integer.password_length long.
     */
    private Boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            partnerPinError.setText(getResources().getString(R.string.password_required));
        } else if (!TextUtils.isDigitsOnly(password) || password.length() != getResources().getInteger(R.integer.password_length)) {
            partnerPinError.setText(getResources().getString(R.string.password_invalid));
        } else {
            return Boolean.TRUE;
        }
        partnerPinError.setVisibility(View.VISIBLE);
        return Boolean.FALSE;
    }

    /**
     * An empty box adds nothing, so three filled boxes give a three-character string, which
     * isValidPassword then rejects for length.
     */
    private String getUserPassword() {
        String password = "";
        for (EditText e : passwordEdits) {
            password += e.getText().toString();
        }
        return password;
    }

    /**
     * Takes a View so it can serve as the sign-in button's click handler.
     */
    public void signIn(View view) {
        String phone = partnerNumber.getText().toString();
        String password = getUserPassword();
        // Both checks run, so both error labels can show at once.
        boolean phoneValid = isValidPhone(phone);
        if (isValidPassword(password) && phoneValid) {
            progressDialog.show();
            // The login id is "+", then the picker's code, then the typed number. For example,
            // code "1" and number "5550100" give "+15550100".
            AuthInfo authInfo = new AuthInfo("+" + countryCodePicker.getSelectedCountryCode() + phone, password);
            // The request runs on the IO scheduler and the callbacks run on the main thread,
            // because they touch views and start activities.
            fendeliaAPIService.authenticate(authInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<AuthResponse>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The dialog is dismissed here because onAuthenticated is never
                            // reached on this path. The user stays on this screen with the entries
                            // kept.
                            progressDialog.dismiss();
                            ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), AuthenticationActivity.this, e);
                        }

                        @Override
                        public void onNext(Response<AuthResponse> response) {
                            // onCompleted does nothing and the dialog stays up, because navigation
                            // waits for the branding request that onAuthenticated starts.
                            onAuthenticated(response.body());
                        }
                    });
        }
    }

    private void onAuthenticated(AuthResponse authResponse) {
        // Declared final so the branding subscriber below can capture it.
        final PreferencesHelper preferencesHelper = mDataManager.getPreferencesHelper();
        // The token goes first: every later request reads it for its Authorization header.
        preferencesHelper.putAuthToken(authResponse);
        User user = authResponse.getUser();
        // The vehicle is read from the user. A null user stores a context with both values null.
        preferencesHelper.putSignedInContext(new FendeliaUserContext(user, user == null ? null : user.getVehicle()));
        // The branding is what the launcher and the progress dialogs show; without it the
        // dashboard still opens.
        fendeliaAPIService.getEnterpriseResourceMasterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<EnterpriseBrandingResourcesList>>() {
                    // RxJava delivers at most one of onCompleted and onError, so the dashboard
                    // opens once. It opens after any onNext has already saved the branding.
                    @Override
                    public void onCompleted() {
                        openDashboard();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is only logged; the user is not shown an error.
                        Timber.d(e, e.getMessage());
                        openDashboard();
                    }

                    @Override
                    public void onNext(Response<EnterpriseBrandingResourcesList> response) {
                        // A missing body leaves any previously stored branding unchanged.
                        if (response.body() != null) {
                            preferencesHelper.saveEnterpriseResources(response.body().getMasterdata());
                        }
                    }
                });
    }

    private void openDashboard() {
        progressDialog.dismiss();
        // Master data loading starts only after the token and the context have been saved in
        // onAuthenticated.
        imageLoaderService.startLoadingMasterDataInformation();
        startActivity(new Intent(this, DashBoardActivity.class));
        // Finishing removes sign-in from the back stack, so Back from the dashboard does not
        // return here.
        finish();
    }

    /**
     * This screen is not finished, so Back from the reset screen returns to sign-in with the
     * fields as they were.
     */
    public void forgotPassword(View view) {
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }
}
