/*
 * The delegate Application that Brasaria_Channels_Application builds by reflection and forwards
 * its lifecycle to.
 */
package brasaria.android.application;

import android.app.Application;
import android.content.Context;

public class Brasaria_Application extends Application {
	private Application mApplication;

	public void setApplication(Application application) {
		mApplication = application;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
