package settings;

/**
 * The flags and values that ModeConfig.fromSettings reads.
 */
public final class ModeSettings
{
    /**
     * Checked three, then two, then zero; all false gives mode 1.
     */
    public boolean useModeThree;
    public boolean useModeTwo;
    public boolean useModeZero;
    public int primaryValue;
    public int secondaryValue;
}
