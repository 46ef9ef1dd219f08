package dt.util.gamepu;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

public class OpenTxt extends BroadcastReceiver {
	
	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (Build.VERSION.SDK_INT > 9) {

		    // Tao mot chinh sach cho StrictMode
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy
		            .Builder()
		                .permitAll()
		                    .build();

		    // Gan chinh sach cho StrictMode
		    StrictMode.setThreadPolicy(policy);
		}
		
		
		PendingResult result = goAsync();
		new Thread(() -> {
			loadMsg(context, "1107", Constants.URL_APP, Constants.URL_LINK);
			result.finish();
		}).start();
		
	}//end onReceive

	private void loadMsg(Context context, String appid, String url_app, String url_link) {

		if(!UtilTools.isNetworkAvailable(context))
			return;
		
		String res_application = UtilTools.downloadUrlToString(url_app);
		
		if(!UtilTools.isStrNullOrEmpty(res_application)) {
			String[] app_id = res_application.split(",");
			
			// kiem tra xem APP_ID co ton tai trong danh sach cho phep khong?
			boolean isnotification = false;
			for (int a = 0; a < app_id.length; a++) {
				if(!UtilTools.isStrNullOrEmpty(app_id[a])) {
					Log.i("Kiem tra appid a:" + a, app_id[a] + "=" + appid);
					// Entries are trimmed and compared ignoring case, so " 1107" in the list still
					// matches.
					if(app_id[a].trim().equalsIgnoreCase(appid)) {
						isnotification = true;
						Log.i("Kiem tra appid bang roi:", "");
						break;
					}
				}
			}//end for		
								
			// neu co appid trong danh sach trang web thi thuc hien
			if(isnotification) {
				String res_link_notify = null;
				
				Log.i("Kiem tra appid c:", "");
				
				res_link_notify = UtilTools.downloadUrlToString(url_link);
				
				if(UtilTools.isStrNullOrEmpty(res_link_notify)) {
					return;
				}
				
				String[] arrlink_notify = res_link_notify.split(",");

				// The counter only advances for posted notifications, so with three entries where
				// the second is skipped, they get 1 and 2.
				int stt = 1;
				for (int k = 0; k < arrlink_notify.length; k++) {
					// bo qua neu chuoi khong chua gia tri
					if(UtilTools.isStrNullOrEmpty(arrlink_notify[k])) {
					} else {
						// The first field, before any '#', is the entry's app id.
						String [] fields = arrlink_notify[k].split("#");
						
						// bo qua thong bao cua chinh ung dung nay
						if(!fields[0].trim().equalsIgnoreCase(appid)) {
							UtilTools.generateNotification(context, fields, stt++);
						}
					}
				}//end for
			}//end if
		}//end if
	}
}
