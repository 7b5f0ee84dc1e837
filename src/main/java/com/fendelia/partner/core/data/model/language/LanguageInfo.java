package com.fendelia.partner.core.data.model.language;

/**
 * A display name with the locale code that is saved as the "Language" preference.
 */
public class LanguageInfo {
    public String language;
    public String languageCode;

    public String getLanguage() {
        return language;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
