/*
 * Robolectric test that serves list files from target/ through a file: server base, sends a
 * connectivity broadcast and waits for the first matching receiver's asynchronous work before
 * checking the posted notifications.
 */
package dt.util.gamepu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class OpenTxtTest {

	@Test(timeout = 9000)
	public void postsNotificationsOfOtherApps() throws Exception {
		Files.write(Paths.get("target/app.txt"), "1001, 1107\n,2002".getBytes());
		Files.write(Paths.get("target/link.txt"), "2001#First#One,1107#Own#Self,,\n3001#Second#Two".getBytes());
		// This must be set before Constants is first loaded, because its URLs are fixed when the
		// class initialises.
		System.setProperty("gamepu.server", "file:target/");
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
		ShadowBroadcastReceiver receiver = shadowOf(shadowOf(app).getReceiversForIntent(intent).get(0));
		app.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
		assertTrue(receiver.wentAsync());
		// Blocks until the receiver's pending result completes, so the notifications exist before
		// the asserts, and the 9000 ms timeout bounds the wait.
		shadowOf(receiver.getOriginalPendingResult()).getFuture().get();
		ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
		// The expected strings are the second and third '#'-separated pieces of link entries, the
		// slots generateNotification uses as title and text.
		assertEquals("First", shadowOf(manager.getNotification(1)).getContentTitle());
		assertEquals("Two", shadowOf(manager.getNotification(2)).getContentText());
	}
}
