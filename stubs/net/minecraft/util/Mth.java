/* Stand-in for Minecraft's Mth (host code that can't be had here): the math helpers the code calls. */
package net.minecraft.util;

public class Mth {
    /** sin */
    public static float m_14031_(float value) {
        return (float) Math.sin(value);
    }

    /** cos */
    public static float m_14089_(float value) {
        return (float) Math.cos(value);
    }

    /** floor */
    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static double m_14136_(double y, double x) {
        return atan2(y, x);
    }
}
