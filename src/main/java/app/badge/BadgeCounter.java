/*
 * Contract for setting an app icon's badge count on launchers matched by package name.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeCounter {
	List<String> getBadgePackages();

	/**
	 * Reports failure by throwing BadgeException instead of returning a status.
	 */
	void applyBadge(Context context, ComponentName launcherComponent, int badgeCount) throws BadgeException;
}
