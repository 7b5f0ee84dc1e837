/*
 * Renders the language rows for the selection screen and handles a tap on one. The adapter keeps
 * the selected code, which onBindViewHolder checks to show the check mark. A tap updates that
 * code, stores and applies it through changeLang, and then calls the caller's listener, which in
 * ActivityLanguageSelection leaves the screen.
 */
package com.fendelia.partner.ui.language;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.language.LanguageInfo;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder> {

    public RecyclerView_OnClickListener.OnClickListener clickListener;
    public List<LanguageInfo> languages;
    public Context context;
    /**
     * Falls back to the English code when the given value is null or empty, so English shows as
     * checked before any choice is saved.
     */
    public String selectedLanguage;

    public LanguageAdapter(Context context, List<LanguageInfo> languages, String language,
                           RecyclerView_OnClickListener.OnClickListener clickListener) {
        this.context = context;
        this.languages = languages;
        this.clickListener = clickListener;
        this.selectedLanguage = TextUtils.isEmpty(language) ?
                ApplicationConstants.Language.ENGLISH.getLanguage() : language;
    }

    /**
     * Persists a code under the same "Language" key that the launcher and the selection screen
     * read, then applies it. An empty code returns before anything is stored, and a null code
     * would throw on equalsIgnoreCase.
     */
    public void changeLang(String lang) {
        DataManager mDataManager = AppUtils.getDataManager(context);

        if (lang.equalsIgnoreCase("")) {
            return;
        }

        mDataManager.getPreferencesHelper().put("Language", lang);
        AppUtils.changeLanguage(context, lang);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, final int position) {
        final LanguageInfo languageInfo = languages.get(position);
        holder.language.setText(languageInfo.getLanguage());

        // The match is exact and case-sensitive, so the stored value must equal the code from
        // ApplicationConstants.Language.
        if (languageInfo.getLanguageCode().equals(selectedLanguage)) {
            holder.selectedLanguage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLanguage.setVisibility(View.GONE);
        }
        // Each bind replaces the row's listener, so a recycled row always acts on the entry it
        // currently shows.
        holder.languageSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedLanguage = languageInfo.getLanguageCode();
                changeLang(languageInfo.getLanguageCode());
                // Called after the preference is written, so the caller can navigate away with the
                // choice already saved.
                clickListener.OnItemClick(holder.language, position);
            }
        });
        // Hides the divider only under the last row. With nine entries, position 8 hides it and
        // positions 0 to 7 show it.
        if (position == languages.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The cast requires
        // the root of language_selection to be a ViewGroup.
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.language_selection, parent, false);
        return new LanguageHolder(view);
    }
}
