/*
 * Shared state of the channel and the reports it hands to the game's listener.
 */
package brasaria.android.pay;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Brasaria_Statics {
	/**
	 * Brasaria_Entry_Model.Init sets this field. The report methods below call it without a null
	 * check, so a report sent before Init throws NullPointerException.
	 */
	public static Brasaria_CallBackListener mCallBackListener;

	/** Login values (the sid) that the game's server checks. */
	public static HashMap<String, String> mHashMap_Login = new HashMap<String, String>();

	/**
	 * The UC login test sets this to true before Login and expects it to be false after a
	 * successful login.
	 */
	public static boolean IsExecute = false;

	public static void loginCheck(String platformId) {
		mCallBackListener.Brasaria_LoginSuccess(platformId, mHashMap_Login);
	}

	public static void LoginFail(int code) {
		mCallBackListener.Brasaria_LoginFail(code);
	}

	public static void PaymentSuccess() {
		mCallBackListener.Brasaria_PaymentSuccess();
	}

	public static void PaymentFail(int code) {
		mCallBackListener.Brasaria_PaymentFail(code);
	}

	public static void exitGame() {
		mCallBackListener.Brasaria_ExitGame();
	}

	/**
	 * The arguments (false, false, false) give {"login":false,"logout":false,"exit":false}. The
	 * keys are constants, so the catch is present only because put declares JSONException.
	 */
	public static String GetEnableInterface(boolean isLogin, boolean isLogout, boolean isExit) {
		JSONObject data = new JSONObject();
		try {
			data.put("login", isLogin);
			data.put("logout", isLogout);
			data.put("exit", isExit);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data.toString();
	}
}
