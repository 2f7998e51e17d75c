/*
 * The contract every channel implements: the game drives login, payment, exit and the Activity
 * lifecycle through it, and the channel reports results through Brasaria_Statics.
 */
package brasaria.android.channels;

import android.content.Intent;
import android.content.res.Configuration;

import org.json.JSONObject;

/**
 * Brasaria_Entry_Model.Init creates the subclass by reflection through its declared no-argument
 * constructor and calls Init at once; if that constructor is missing or cannot be reached, Init
 * logs the error and leaves no channel.
 */
public abstract class Brasaria_Base_Charging {
	public abstract void Init();

	public abstract boolean Analysis_ChargrInfo(JSONObject data);

	public abstract boolean Exit();

	/**
	 * The callers shown set Brasaria_Entry_Model.mChargeInfo before calling Pay. In the UC
	 * channel, true only means the call was taken up: its result arrives later through
	 * PaymentSuccess or PaymentFail.
	 */
	public abstract boolean Pay();

	public abstract void sendRoleInfo(int type, String serverid, String rolename, String roleid);

	public abstract boolean Login();

	public abstract void logout();

	public abstract void SwitchAccount();

	public abstract void Destroyed();

	/**
	 * In the UC channel this is the text of Brasaria_Statics.GetEnableInterface, a JSON object
	 * with boolean login, logout and exit keys.
	 */
	public abstract String GetEnableInterface();

	public abstract void ShowFloatFrame();

	public abstract void CloseFloatFrame();

	public abstract void Goto_UserCenter();

	public abstract void onStart();

	public abstract void onStop();

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResultBrasariaPay(int requestCode, int resultCode, Intent data);

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onRestart();

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public abstract void onConfigurationChanged(Configuration newConfig);
}
