/*
 * Shows a list of nine languages with a check mark on the one stored under the "Language"
 * preference, and returns to an earlier screen once a row is tapped or back is used. onCreate
 * binds the views, reads the origin code from the "originatedState" extra and reads the stored
 * language. setLanguageView then builds the list from getLanguages and hands it to
 * LanguageAdapter. The adapter saves and applies the chosen language itself. This activity only
 * supplies the click callback, which calls openPreviousActivity to start the dashboard or the
 * sign-in screen and finish this one.
 */
package com.fendelia.partner.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.language.LanguageInfo;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.ActionBar;

public class ActivityLanguageSelection extends BaseActivity {

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.toolbarCustom)
    public RelativeLayout toolbarCustom;

    @BindView(R.id.backArrow)
    public ImageView backArrow;

    @BindView(R.id.languageRecyclerView)
    public RecyclerView languageRecyclerView;

    /**
     * Set in onCreate and used only to read the stored language code.
     */
    public DataManager mDataManager;
    /**
     * Origin code read from the "originatedState" extra, 100 when the extra is absent.
     * openPreviousActivity compares it only with the AUTHENTICATION code.
     */
    public Integer activityOriginated;
    public ActionBar action;

    /**
     * Builds the fixed list in display order: English, Kannada, Telugu, Tamil, Hindi, Marathi,
     * Bahasa, Arabic, Bengali. Each entry pairs a label from string resources, which follows the
     * current locale, with a code from ApplicationConstants.Language. The adapter matches the
     * stored preference against the code, not the label, so the code decides which row is checked.
     */
    private List<LanguageInfo> getLanguages() {
        List<LanguageInfo> languages = new ArrayList<>();
        LanguageInfo languageInfo;
        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.english));
        languageInfo.setLanguageCode(ApplicationConstants.Language.ENGLISH.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.kannada));
        languageInfo.setLanguageCode(ApplicationConstants.Language.KANNADA.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.telugu));
        languageInfo.setLanguageCode(ApplicationConstants.Language.TELUGU.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.tamil));
        languageInfo.setLanguageCode(ApplicationConstants.Language.TAMIL.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.hindi));
        languageInfo.setLanguageCode(ApplicationConstants.Language.HINDI.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.marathi));
        languageInfo.setLanguageCode(ApplicationConstants.Language.MARATHI.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.bahasa));
        languageInfo.setLanguageCode(ApplicationConstants.Language.BAHASA.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.arabic));
        languageInfo.setLanguageCode(ApplicationConstants.Language.ARABIC.getLanguage());
        languages.add(languageInfo);

        languageInfo = new LanguageInfo();
        languageInfo.setLanguage(getResources().getString(R.string.bengali));
        languageInfo.setLanguageCode(ApplicationConstants.Language.BENGALI.getLanguage());
        languages.add(languageInfo);
        return languages;
    }


    /**
     * Only an exact equals match with the AUTHENTICATION code opens AuthenticationActivity. Any
     * other value, including the default 100, opens DashBoardActivity. Finishing afterwards
     * removes this screen, so back from the destination does not land here.
     */
    private void openPreviousActivity() {
        Intent launcherActivity = new Intent(this, DashBoardActivity.class);
        if (ApplicationConstants.ActivityCode.AUTHENTICATION.getCode().equals(activityOriginated))
            launcherActivity = new Intent(this, AuthenticationActivity.class);
        startActivity(launcherActivity);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() already closes this activity. openPreviousActivity then still
        // starts the destination screen, so back always leads to the dashboard or sign-in.
        super.onBackPressed();
        openPreviousActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languageselection);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        // titleView and backArrow are null until this call.
        ButterKnife.bind(this);
        mDataManager = AppUtils.getDataManager(this);
        titleView.setText(getResources().getString(R.string.select_language));
        // Read as a primitive int with 100 as the fallback, then boxed into activityOriginated.
        activityOriginated = getIntent().getIntExtra("originatedState", 100);
        // Can be null or empty when no language has been saved; the adapter then treats English as
        // selected.
        String language = mDataManager.getPreferencesHelper().get("Language", String.class);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                openPreviousActivity();
            }
        });
        setLanguageView(language);
    }

    /**
     * The click callback ignores the view and position because the adapter has already stored and
     * applied the choice before calling it.
     */
    private void setLanguageView(String language) {
        List<LanguageInfo> languages = getLanguages();
        languageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageAdapter languageAdapter = new LanguageAdapter(this, languages, language, new RecyclerView_OnClickListener.OnClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                openPreviousActivity();
            }
        });
        languageRecyclerView.setAdapter(languageAdapter);
    }
}
