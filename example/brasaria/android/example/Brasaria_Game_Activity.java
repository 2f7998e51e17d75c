/*
 * Example: the game's main Activity, which the manifest's brasaria_class_name names. It starts
 * the channel and prints every result it hears.
 */
package brasaria.android.example;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;

import brasaria.android.pay.Brasaria_CallBackListener;
import brasaria.android.pay.Brasaria_Entry_Model;

/**
 * Brasaria_Entry_Model.Init stores this listener in Brasaria_Statics.mCallBackListener, so each
 * report from the channel ends up in one of these methods, and each of them only prints.
 */
public class Brasaria_Game_Activity extends Activity {
	private final Brasaria_CallBackListener listener = new Brasaria_CallBackListener() {
		public void Brasaria_InitSuccess() {
			System.out.println("init success");
		}

		// The map is Brasaria_Statics.mHashMap_Login itself, which loginCheck passes without
		// copying, so its contents can change after this call returns.
		public void Brasaria_LoginSuccess(String platformId, HashMap<String, String> login) {
			System.out.println("login success, platform id " + platformId + ", login " + login);
		}

		public void Brasaria_LoginFail(int code) {
			System.out.println("login failure " + code);
		}

		public void Brasaria_PaymentSuccess() {
			System.out.println("payment success");
		}

		public void Brasaria_PaymentFail(int code) {
			System.out.println("payment failure " + code);
		}

		public void Brasaria_ExitGame() {
			System.out.println("exit game");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init runs after super.onCreate and sets model.mCharging. The example reads that field
		// only after this Activity is set up, and it stays as it was if creating the channel by
		// reflection fails.
		Brasaria_Entry_Model.getInstance().Init(this, listener);
	}
}
