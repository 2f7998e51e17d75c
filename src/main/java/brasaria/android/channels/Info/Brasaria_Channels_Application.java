/*
 * Swaps in a second Application, created by reflection from a fixed class name, and forwards
 * lifecycle callbacks to it; it also installs the crash handler and registers the pay SDK
 * environment. Android calls attachBaseContext before onCreate. The delegate is therefore built
 * and attached there, and by the time onCreate and the later callbacks run, mBaseApplication
 * already holds it, or null if reflection failed.
 */
package brasaria.android.channels.Info;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import cn.uc.paysdk.SDKCore;

import java.lang.reflect.Method;

import brasaria.android.c.Brasaria_CrashHandler;

public class Brasaria_Channels_Application extends Application {
	private static final String Our_Application_Name = "brasaria.android.application.Brasaria_Application";
	/**
	 * Delegate Application; it stays null when the named class cannot be loaded or instantiated,
	 * and every forwarding method then does nothing.
	 */
	private Application mBaseApplication;

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("msg", "Brasaria_Channels_Application, onCreate");

		// The delegate's onCreate runs before the pay SDK registration in Init.
		if (mBaseApplication != null) {
			mBaseApplication.onCreate();
		}

		Init(Brasaria_Channels_Application.this);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Log.i("msg", "Brasaria_Channels_Application, attachBaseContext");

		// Installs the crash handler with this Application as its context, before any reflective
		// work that might fail.
		Brasaria_attachBaseContext(Brasaria_Channels_Application.this, Brasaria_Channels_Application.this);

		if (mBaseApplication == null) {
			// Builds the delegate with its no-arg constructor and hands it this instance through
			// setApplication(Application).
			mBaseApplication = (Application) init_Application(
					Our_Application_Name, "setApplication",
					new Class<?>[] { Application.class },
					Brasaria_Channels_Application.this);
		}

		if (mBaseApplication != null) {
			// getMethod resolves only public methods, so the named class must expose a public
			// attachBaseContext(Context); otherwise the exception is caught and logged inside
			// Application_invoke.
			Application_invoke(mBaseApplication, Our_Application_Name,
					"attachBaseContext", new Class<?>[] { Context.class },
					Brasaria_Channels_Application.this);
		} else {
			// Without a delegate, the crash handler is initialised a second time, now with the raw
			// base context.
			Brasaria_attachBaseContext(Brasaria_Channels_Application.this, base);
		}
	}

	@Override
	public void onTerminate() {
		if (mBaseApplication != null) {
			mBaseApplication.onTerminate();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mBaseApplication != null) {
			mBaseApplication.onConfigurationChanged(newConfig);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		if (mBaseApplication != null) {
			mBaseApplication.onLowMemory();
		}
	}

	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		if (mBaseApplication != null) {
			mBaseApplication.onTrimMemory(level);
		}
	}
	
	/**
	 * The argument must be an Application instance, or the cast throws ClassCastException.
	 */
	public static void Init(Context con) {
		Log.i("msg", "Brasaria_Channels_Application, Init");
		
		SDKCore.registerEnvironment((Application) con);
	}
	
	public static void Brasaria_attachBaseContext(Application app, Context base) {
		Log.i("msg", "Brasaria_Channels_Application, Brasaria_attachBaseContext");
		Brasaria_CrashHandler.getInstance().init(base);
	}

	/**
	 * Returns the new instance even if the follow-up reflective call fails, because
	 * Application_invoke swallows its own exceptions. It returns null only when loading or
	 * instantiating the class fails.
	 */
	private Object init_Application(String classname, String MethodName,
			Class<?>[] parameterTypes, Object... args) {
		Object base_Application = null;

		try {
			Class<?> ClassObj = Class.forName(classname);

			if (ClassObj != null) {
				base_Application = ClassObj.newInstance();

				Application_invoke(base_Application, classname, MethodName,
						parameterTypes, args);
			}
		} catch (InstantiationException e) {
			Log.i("info", " Brasaria_Channels_Application base InstantiationException e = " + e.getMessage());
		} catch (IllegalAccessException e) {
			Log.i("info", " Brasaria_Channels_Application base IllegalAccessException e = " + e.getMessage());
		} catch (ClassNotFoundException e) {
			Log.i("info", " Brasaria_Channels_Application base ClassNotFoundException e = " + e.getMessage());
		} catch (Exception e) {
			Log.i("info", " Brasaria_Channels_Application base Exception e = " + e.getMessage());
		}

		return base_Application;
	}

	/**
	 * Looks the method up again on every call and invokes it only on a non-null target; every
	 * failure is logged and never rethrown.
	 */
	private void Application_invoke(Object base_Application, String classname,
			String MethodName, Class<?>[] parameterTypes, Object... args) {
		try {
			Class<?> ClassObj = Class.forName(classname);

			if (ClassObj != null) {
				Method method = ClassObj.getMethod(MethodName, parameterTypes);
				Log.i("info", " Brasaria_Channels_Application Application_invoke init_Application = "
						+ base_Application);

				if (base_Application != null) {
					method.invoke(base_Application, args);
				}
			}
		} catch (IllegalAccessException e) {
			Log.i("info", " Brasaria_Channels_Application Application_invoke IllegalAccessException e = " + e.getMessage());
		} catch (ClassNotFoundException e) {
			Log.i("info", " Brasaria_Channels_Application Application_invoke ClassNotFoundException e = " + e.getMessage());
		} catch (Exception e) {
			Log.i("info", " Brasaria_Channels_Application Application_invoke Exception e = " + e.getMessage());
		}
	}
}
