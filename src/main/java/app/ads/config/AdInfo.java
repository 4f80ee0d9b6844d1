/*
 * Plain data holder for one ad's text, image links and display flags.
 */
package app.ads.config;

public class AdInfo {
	public boolean clickable;
	public String iconUrl;
	public String body;
	public String title;
	public String imageUrl;
	public boolean visible;
}
