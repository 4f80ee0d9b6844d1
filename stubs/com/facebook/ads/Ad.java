// Stand-in for Audience Network's Ad (com.facebook.ads); its ad servers can't be reached here.
package com.facebook.ads;

/**
 * An ad that listeners hear about.
 */
public interface Ad {
}
