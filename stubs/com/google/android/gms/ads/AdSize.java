// Stand-in for AdMob's AdSize (com.google.android.gms.ads).
package com.google.android.gms.ads;

/**
 * A banner's size in dp.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
