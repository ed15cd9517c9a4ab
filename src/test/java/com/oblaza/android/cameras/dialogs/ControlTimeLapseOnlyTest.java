/*
 * For this build's package, both the stream feature and the time-lapse feature report disabled,
 * and setting either mode to true still leaves it reading false.
 */
package com.oblaza.android.cameras.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlTimeLapseOnlyTest {

    @Test
    public void bothFeaturesAreOffForThisPackageWhateverTheMode() {
        assertTrue(ControlTimeLapseOnly.isStreamFeatureDisabled());
        assertTrue(ControlTimeLapseOnly.isTimeLapseFeatureDisabled());
        ControlTimeLapseOnly.setStreamsMode(true);
        ControlTimeLapseOnly.setTimeLapseMode(true);
        assertFalse(ControlTimeLapseOnly.isStreamsMode());
        assertFalse(ControlTimeLapseOnly.isTimeLapseMode());
    }
}
