/*
 * AsyncQueryHandler created for the Sony launcher badger; the constructor passes only the
 * ContentResolver to the superclass, so queries run against that resolver.
 */
package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {
	public SonyBadgeQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
		super(contentResolver);
	}
}
