package utils;

/**
 * Timing shared by the workout screens.
 */
public class TimerConfig {
    /** Length of the rest countdown before each pose, in milliseconds. */
    public static int mPoseDuration = 10000;
}
