/*
 * Stand-in for the UC game SDK (billing and sign-in service, not rebuilt). There is no UC server
 * and no dialog: init, login, pay and exit answer at once, on the caller's thread, through the
 * registered receivers' @Subscribe methods. Events: 1 init done, 2 init failed, 4 login done (sid),
 * 5 login failed, 7 pay result (Bundle), 8 pay failed, 15 exit, 16 exit cancelled.
 * Every payment is answered unpaid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UCGameSdk {
	private static final UCGameSdk mSdk = new UCGameSdk();

	/** Stays false in every run: no setting or call makes a payment paid. */
	private static boolean paid = false;

	private final List<SDKEventReceiver> receivers = new ArrayList<SDKEventReceiver>();

	private boolean ready;

	public static UCGameSdk defaultSdk() {
		return mSdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) {
		GameParamInfo info = (GameParamInfo) params.get("gameParams");
		Log.i("UCGameSdk", "initSdk, gameId == " + (info == null ? null : info.getGameId())
				+ ", orientation == " + (info == null ? null : info.getOrientation()));
		ready = info != null && info.getGameId() > 0;
		if (ready) {
			post(1, null);
		} else {
			post(2, "no game id above 0 in gameParams");
		}
	}

	public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		post(4, UUID.randomUUID().toString());
	}

	public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		Log.i("UCGameSdk", "pay, params == " + params);
		JSONObject response = new JSONObject();
		try {
			response.put("ORDER_STATUS", paid ? "00" : "01");
			response.put("PAY_TYPE", "stand-in");
			response.putOpt("CP_ORDER_ID", params.get("cp_order_id"));
			response.putOpt("ATTACH_INFO", params.get("attach_info"));
		} catch (JSONException e) {
			post(8, e.toString());
			return;
		}
		Bundle result = new Bundle();
		result.putString("response", response.toString());
		post(7, result);
	}

	public void exit(Activity activity, SDKParams params) {
		post(15, "exit");
	}

	private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException("no Activity");
		}
		if (!ready) {
			throw new AliNotInitException("initSdk has not succeeded");
		}
	}

	private void post(int event, Object arg) {
		for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
			for (Method m : receiver.getClass().getDeclaredMethods()) {
				Subscribe s = m.getAnnotation(Subscribe.class);
				if (s == null || s.event() != event) {
					continue;
				}
				try {
					m.setAccessible(true);
					if (m.getParameterTypes().length == 0) {
						m.invoke(receiver);
					} else {
						m.invoke(receiver, arg);
					}
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
