package dt.util.gamepu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class OpenTxtTest {

	@Test
	public void postsNotificationsOfOtherApps() throws Exception {
		Files.write(Paths.get("target/app.txt"), "1001, 1107\n,2002".getBytes());
		Files.write(Paths.get("target/link.txt"), "2001#First#One,1107#Own#Self,,\n3001#Second#Two".getBytes());
		System.setProperty("gamepu.server", Paths.get("target").toUri().toString());
		Context app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
		assertEquals(2, manager.size());
		assertEquals("First", shadowOf(manager.getNotification(1)).getContentTitle());
		assertEquals("Two", shadowOf(manager.getNotification(2)).getContentText());
	}
}
