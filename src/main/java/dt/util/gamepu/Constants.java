/*
 * Derives the app and link list URLs from a server base that the gamepu.server property can
 * override.
 */
package dt.util.gamepu;

public class Constants {
	public static final String SERVER = System.getProperty("gamepu.server", "http://localhost:8000/");
	public static final String URL_APP = SERVER + "app.txt";
	public static final String URL_LINK = SERVER + "link.txt";
}
