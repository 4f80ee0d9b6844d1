/*
 * Holds a process-wide switch, off by default, that any code can change.
 */
package app.ads2;

public class AdFlags {

	public static Boolean enabled = false;
}
