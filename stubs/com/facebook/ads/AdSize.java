// Stand-in for Audience Network's AdSize (com.facebook.ads).
package com.facebook.ads;

/**
 * A banner's height in dp; it takes the full width.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
