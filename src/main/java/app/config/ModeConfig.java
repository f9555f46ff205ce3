/*
 * Holds a mode number with two integer values and builds one from ModeSettings flags; the first
 * set flag among mode three, two and zero wins, otherwise mode 1 carries the configured values.
 */
package app.config;

import settings.ModeSettings;

/** Captures the active mode plus its primary and secondary values. */
public final class ModeConfig {
    public int mode = 0;
    public int primary = 0;
    public int secondary = 0;

    public ModeConfig() {
    }

    public ModeConfig(int mode, int primary, int secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** An order of 3 takes the values as primary then secondary; any other order swaps them. */
    public ModeConfig(int mode, int first, int second, int order) {
        if (order != 3) {
            this.mode = mode;
            this.secondary = first;
            this.primary = second;
            return;
        }
        this.mode = mode;
        this.primary = first;
        this.secondary = second;
    }

    public ModeConfig(int order) {
    }

    /**
     * Flags are checked in this order, so mode three wins when several are set; the three flag
     * modes keep both values at zero.
     */
    public static ModeConfig fromSettings(ModeSettings preferences) {
        if (preferences.useModeThree) {
            return new ModeConfig(3, 0, 0, 2);
        }
        if (preferences.useModeTwo) {
            return new ModeConfig(2, 0, 0, 2);
        }
        if (preferences.useModeZero) {
            return new ModeConfig(0, 0, 0, 2);
        }
        // Order 2 swaps the arguments back, so primaryValue 5 and secondaryValue 7 give primary 5,
        // secondary 7.
        return new ModeConfig(1, preferences.secondaryValue, preferences.primaryValue, 2);
    }

    public final boolean isModeThree() {
        return mode == 3;
    }
}
