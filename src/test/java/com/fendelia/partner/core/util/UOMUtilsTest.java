/*
 * Checks that a weight in grams is scaled to tonnes at 2,500,000 g, to kilograms at 2,500 g and
 * left as is below 1,000 g, with the unit given as a string resource id.
 */
package com.fendelia.partner.core.util;

import static org.junit.Assert.assertEquals;

import com.fendelia.partner.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UOMUtilsTest {

    @Test
    public void packageWeightsInGramsShowInTheLargestWholeUnit() {
        assertEquals(2.5f, UOMUtils.getBestWeight(2_500_000f), 0.0001f);
        assertEquals(R.string.tonne, (int) UOMUtils.getUnitOfWeight(2_500_000f));
        assertEquals(2.5f, UOMUtils.getBestWeight(2_500f), 0.0001f);
        assertEquals(R.string.kg, (int) UOMUtils.getUnitOfWeight(2_500f));
        assertEquals(999f, UOMUtils.getBestWeight(999f), 0.0001f);
        assertEquals(R.string.grams, (int) UOMUtils.getUnitOfWeight(999f));
        // A null weight still gives the grams unit instead of failing.
        assertEquals(R.string.grams, (int) UOMUtils.getUnitOfWeight(null));
    }
}
