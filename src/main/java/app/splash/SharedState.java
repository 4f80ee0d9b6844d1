/*
 * Holds a single static message string, null until some code assigns it.
 */
package app.splash;

public class SharedState {
    public static String sharedMessage = null;
}
