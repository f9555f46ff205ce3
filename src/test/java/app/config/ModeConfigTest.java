/*
 * Checks how ModeConfig.fromSettings picks its mode: flag three beats two, two beats zero, and
 * with no flag set the mode is 1 with both values copied.
 */
package app.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import settings.ModeSettings;

public class ModeConfigTest {
    @Test
    public void firstFlagOfThreeTwoZeroWinsElseModeOneTakesTheValues() {
        ModeSettings settings = new ModeSettings();
        settings.primaryValue = 7;
        settings.secondaryValue = 9;
        ModeConfig config = ModeConfig.fromSettings(settings);
        assertEquals("1 7 9", config.mode + " " + config.primary + " " + config.secondary);
        // Each step turns on one more flag and keeps the earlier ones, so each assert shows the
        // new flag outranking those already set.
        settings.useModeZero = true;
        assertEquals(0, ModeConfig.fromSettings(settings).mode);
        settings.useModeTwo = true;
        assertEquals(2, ModeConfig.fromSettings(settings).mode);
        settings.useModeThree = true;
        assertEquals(3, ModeConfig.fromSettings(settings).mode);
    }
}
