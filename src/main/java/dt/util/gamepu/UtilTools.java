/*
 * Static Android helpers that check connectivity, fetch a URL's text, test for blank strings and
 * post a notification whose title and text come from a string array.
 */
package dt.util.gamepu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class UtilTools {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String downloadUrlToString(String url) {
		// Any failure, including a malformed URL or a read error, returns null instead of
		// throwing, and try-with-resources closes the stream either way.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
			StringBuilder sb = new StringBuilder();
			String line;
			// Line breaks are dropped, not kept: "1001, 1107\n,2002" becomes "1001, 1107,2002".
			while ((line = reader.readLine()) != null)
				sb.append(line);
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isStrNullOrEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * fields needs at least three entries: index 0 is unused, 1 is the title and 2 the text, and
	 * posting again with the same id replaces that notification.
	 */
	public static void generateNotification(Context context, String[] fields, int id) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(fields[1])
				.setContentText(fields[2])
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
	}
}
