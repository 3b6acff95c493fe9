package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's flag accessors read through FlagRegistry.source and get the defaults the first commit gives them. */
@RunWith(RobolectricTestRunner.class)
public final class FlagDefaultsTest {

    @Test
    public void accessorsReadTheirDefaultsThroughTheFlagSource() {
        assertEquals(5000L, new TimeoutSourceImpl().getTimeoutMs());
        assertFalse(new FlagSourceImpl().isEnabled());
        assertFalse(SettingsHolder.isSettingTwoEnabled());
        assertFalse(ExtraSettingsHolder.isExtraEnabled());
    }
}
