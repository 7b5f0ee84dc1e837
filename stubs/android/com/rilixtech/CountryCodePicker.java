// Stand-in for com.rilixtech.CountryCodePicker (CountryCodePicker library, not served here): a view that
// shows the selected country's phone code and, when tapped, lets the user pick another country from a list.
package com.rilixtech;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    /**
     * The list holds only these eleven countries, while the library's picker offers countries
     * worldwide; any other ISO code can't be selected or set as the default here.
     */
    static final Country[] COUNTRIES = {
            new Country("IN", "91", "India"), new Country("ID", "62", "Indonesia"),
            new Country("BD", "880", "Bangladesh"), new Country("LK", "94", "Sri Lanka"),
            new Country("NP", "977", "Nepal"), new Country("MY", "60", "Malaysia"),
            new Country("SG", "65", "Singapore"), new Country("AE", "971", "United Arab Emirates"),
            new Country("SA", "966", "Saudi Arabia"), new Country("GB", "44", "United Kingdom"),
            new Country("US", "1", "United States")};

    private Country selected = COUNTRIES[0];
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(8, 8, 8, 8);
        show();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] names = new String[COUNTRIES.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
                }
                new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(COUNTRIES[which]);
                    }
                }).show();
            }
        });
    }

    /** Selects the country of an ISO 3166 code such as "IN"; an unknown code leaves the selection as it is. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        for (Country country : COUNTRIES) {
            if (country.getIso().equalsIgnoreCase(nameCode)) {
                selected = country;
                show();
            }
        }
    }

    /** The selected country's phone code without "+", e.g. "91". */
    public String getSelectedCountryCode() {
        return selected.getPhoneCode();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private void select(Country country) {
        selected = country;
        show();
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }

    private void show() {
        // The stub shows the selection only as plain text with ISO and phone code, without the
        // flag image that the library's picker draws.
        setText(String.format(Locale.US, "%s +%s", selected.getIso(), selected.getPhoneCode()));
    }
}
