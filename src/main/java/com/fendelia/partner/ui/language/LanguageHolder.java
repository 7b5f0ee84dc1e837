/*
 * Holds the views of one language row (check mark, label, tappable container and divider), bound
 * by ButterKnife from the row view so LanguageAdapter can set them in onBindViewHolder.
 */
package com.fendelia.partner.ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;

public class LanguageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.selectedLanguage)
    public ImageView selectedLanguage;

    @BindView(R.id.language)
    public TextView language;

    @BindView(R.id.languageSelection)
    public RelativeLayout languageSelection;

    @BindView(R.id.lineView)
    public View lineView;

    public LanguageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
