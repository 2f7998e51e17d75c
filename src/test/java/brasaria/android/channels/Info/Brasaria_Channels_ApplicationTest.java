/*
 * Checks the application Robolectric builds from the manifest. It must be a
 * Brasaria_Channels_Application that installs Brasaria_CrashHandler as the default handler, builds
 * a Brasaria_Application delegate linked to it both ways, and registers itself with SDKCore.
 * Low-memory, trim, configuration and terminate calls must reach the delegate, and a crash must be
 * logged and passed once to the earlier handler. Private fields are read through field, which the
 * UC tests also import.
 */
package brasaria.android.channels.Info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import cn.uc.paysdk.SDKCore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import brasaria.android.application.Brasaria_Application;
import brasaria.android.c.Brasaria_CrashHandler;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_Channels_ApplicationTest {
	/** A private field, made accessible. */
	public static Field field(Class<?> owner, String name) throws NoSuchFieldException {
		// getDeclaredField looks only at owner itself and not at its superclasses, so owner must
		// be the class that declares the field.
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void startInstallsCrashHandlerDelegateAndPayEnvironment() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Brasaria_Channels_Application);
		assertSame(Brasaria_CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

		Application delegate = (Application) field(Brasaria_Channels_Application.class, "mBaseApplication").get(app);
		assertTrue(delegate instanceof Brasaria_Application);
		assertSame(app, field(Brasaria_Application.class, "mApplication").get(delegate));
		// getBaseContext returns what attachBaseContext was given, so the outer application passed
		// itself in.
		assertSame(app, delegate.getBaseContext());
		assertSame(app, field(SDKCore.class, "mApplication").get(null));
	}

	@Test
	public void lifecycleCallsReachTheDelegate() throws Exception {
		List<String> calls = new ArrayList<String>();
		Application recorder = new Brasaria_Application() {
			public void onLowMemory() {
				calls.add("lowMemory");
			}

			public void onTrimMemory(int level) {
				calls.add("trimMemory " + level);
			}

			public void onConfigurationChanged(Configuration newConfig) {
				calls.add("configurationChanged");
			}

			public void onTerminate() {
				calls.add("terminate");
			}
		};
		Application app = RuntimeEnvironment.getApplication();
		// The outer application forwards to whatever mBaseApplication holds at the time of each
		// call, so the recorder replaces the real delegate.
		field(Brasaria_Channels_Application.class, "mBaseApplication").set(app, recorder);

		app.onLowMemory();
		app.onTrimMemory(5);
		app.onConfigurationChanged(new Configuration());
		app.onTerminate();

		assertEquals(List.of("lowMemory", "trimMemory 5", "configurationChanged", "terminate"), calls);
	}

	@Test
	public void crashIsLoggedAndHandedOnToThePreviousHandlerOnly() throws Exception {
		List<Throwable> handedOn = new ArrayList<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
		Brasaria_CrashHandler handler = Brasaria_CrashHandler.getInstance();
		handler.init(RuntimeEnvironment.getApplication());
		// The second init finds the handler already installed as the default, so it must keep the
		// lambda as the previous handler; otherwise the crash would be passed back to the handler
		// itself.
		handler.init(RuntimeEnvironment.getApplication());

		RuntimeException crash = new RuntimeException("crash");
		Thread thread = new Thread(() -> {
			throw crash;
		});
		thread.start();
		// The default handler runs on the dying thread before join returns, so handedOn and the
		// log are complete here.
		thread.join();

		assertEquals(List.of(crash), handedOn);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && log.throwable == crash));
	}
}
