// Stand-in for OneSignal's SonyHomeBadger (com.onesignal.shortcutbadger.impl), which no registry here
// serves; the app uses only the type.
package com.onesignal.shortcutbadger.impl;

/**
 * Sets launcher badges on Sony home screens.
 */
public class SonyHomeBadger {
}
