/*
 * Stand-in for the UC pay SDK (billing service, not rebuilt): keeps the Application that the
 * pay environment runs in.
 */
package cn.uc.paysdk;

import android.app.Activity;
import android.app.Application;

public class SDKCore {
	private static Application mApplication;

	public static void registerEnvironment(Application application) {
		mApplication = application;
	}

	public static void exitSDK(Activity activity) {
		mApplication = null;
	}
}
