/*
 * The game's entry to the channel: Init keeps the Activity and the listener, then creates the
 * charging class that Brasaria_Channels_Info names and starts it.
 */
package brasaria.android.pay;

import android.app.Activity;
import android.util.Log;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.channels.Info.Brasaria_Channels_Info;

public class Brasaria_Entry_Model {
	private static Brasaria_Entry_Model mInstance;

	public static Activity mActivity;

	/** The item being bought; the game sets it before Pay. */
	public Brasaria_ChargeInfo mChargeInfo;

	public Brasaria_Base_Charging mCharging;

	public static synchronized Brasaria_Entry_Model getInstance() {
		if (mInstance == null) {
			mInstance = new Brasaria_Entry_Model();
		}
		return mInstance;
	}

	public void Init(Activity activity, Brasaria_CallBackListener listener) {
		mActivity = activity;
		Brasaria_Statics.mCallBackListener = listener;

		Brasaria_Channels_Info info = new Brasaria_Channels_Info();
		try {
			mCharging = (Brasaria_Base_Charging) Class.forName(info.getPackageName() + "." + info.getClassName())
					.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			Log.e("msg", "Brasaria_Entry_Model, Init, e == " + e);
			return;
		}
		mCharging.Init();
	}
}
