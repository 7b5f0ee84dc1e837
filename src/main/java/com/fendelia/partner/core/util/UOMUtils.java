package com.fendelia.partner.core.util;

import com.fendelia.partner.core.R;

import java.util.Locale;

import javax.measure.converter.RationalConverter;
import javax.measure.quantity.Mass;
import javax.measure.unit.NonSI;
import javax.measure.unit.SI;
import javax.measure.unit.Unit;

/**
 * Mass unit helpers. Incoming weights are in grams.
 */
public class UOMUtils {

    /**
     * This method compares the weight against grams, killogram and metric tonne returns the best matching 
     * unit of weight in Tonne, Killograms or Grm (Default).
     *
     * @param weight
     * @return
     */
    public static Unit<Mass> determineBestWeight(Float weight) {
        // A null weight yields grams.
        Unit<Mass> resultUnit = SI.GRAM;
        if (weight != null) {
            RationalConverter tonneConversionFactor = (RationalConverter) NonSI.METRIC_TON.getConverterTo(SI.GRAM);
            RationalConverter kilogramConversionFactor = (RationalConverter) SI.KILOGRAM.getConverterTo(SI.GRAM);
            // The converter's dividend is the number of grams in one unit. So 2,500,000 g gives
            // tonnes, 2,500 g gives kilograms and 999 g stays in grams.
            if (weight / tonneConversionFactor.getDividend() >= 1) {
                resultUnit = NonSI.METRIC_TON;
            } else if (weight / kilogramConversionFactor.getDividend() >= 1) {
                resultUnit = SI.KILOGRAM;
            }
        }
        return resultUnit;
    }

    /**
     * This method accepts a weight which in general is represented in GRAM and
     * converts to the most suitable unit of measurement respective to the weight.
     *
     * @param weight
     */
    public static Float getBestWeight(Float weight) {
        // Only the number is returned. The matching label comes from getUnitOfWeight, which uses
        // the same thresholds. For example, 2500 returns 2.5.
        if (weight == null) {
            return null;
        }
        Unit<Mass> unit = UOMUtils.determineBestWeight(weight);
        Double value = SI.GRAM.getConverterTo(unit).convert(weight);
        return Float.valueOf(value.toString());
    }

    /**
     * This method returns the string resource id of the unit of weight according to the weight
     * passed as parameter.
     *
     * @param weight
     * @return Grams, Killograms or Tonnes (Default is Grams)
     */
    public static Integer getUnitOfWeight(Float weight) {
        // A null weight yields the grams label.
        int value = R.string.grams;
        if (weight != null) {
            RationalConverter tonneConversionFactor = (RationalConverter) NonSI.METRIC_TON.getConverterTo(SI.GRAM);
            RationalConverter kilogramConversionFactor = (RationalConverter) SI.KILOGRAM.getConverterTo(SI.GRAM);
            // These thresholds must stay in step with determineBestWeight, or the label will not
            // match the number.
            if (weight / tonneConversionFactor.getDividend() >= 1) {
                value = R.string.tonne;
            } else if (weight / kilogramConversionFactor.getDividend() >= 1) {
                value = R.string.kg;
            } else {
                value = R.string.grams;
            }
        }
        return value;

    }

    /**
     * Decided only by the default locale's country. US, LR and MM are non-metric. Every other
     * country, including an empty one, counts as metric.
     */
    public static Boolean isMetric() {
        Boolean isMetric = true;
        String countryCode = Locale.getDefault().getCountry().toUpperCase();
        switch (countryCode) {
            case "US":
            case "LR":
            case "MM":
                isMetric = false;
                break;
        }
        return isMetric;
    }
}
