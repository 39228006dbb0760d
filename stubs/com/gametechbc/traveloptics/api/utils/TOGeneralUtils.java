/* Stand-in for Traveloptics' TOGeneralUtils (outside code that can't be had here): colour helpers. */
package com.gametechbc.traveloptics.api.utils;

import org.joml.Vector3f;

public class TOGeneralUtils {
    /** 0xRRGGBB as red, green and blue from 0 to 255. */
    public static int[] hexToRGB255(int hex) {
        return new int[] {(hex >> 16) & 0xFF, (hex >> 8) & 0xFF, hex & 0xFF};
    }

    /** 0xRRGGBB as red, green and blue from 0 to 1. */
    public static Vector3f hexToVector3f(int hex) {
        int[] rgb = hexToRGB255(hex);
        return new Vector3f(rgb[0] / 255F, rgb[1] / 255F, rgb[2] / 255F);
    }
}
