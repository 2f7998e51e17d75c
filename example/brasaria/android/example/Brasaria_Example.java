/*
 * Example: starts the app as Android would (the application from the manifest, then the splash
 * as the launcher) and plays the game's part: login, one purchase, capabilities, exit, destroy.
 * The item comes from the system properties propId, propName, propCount, combinePrice (cents)
 * and orderId.
 */
package brasaria.android.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.channels.uc.Brasaria_UC_Logo;
import brasaria.android.pay.Brasaria_ChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_Example {
	@Test
	public void run() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Brasaria_UC_Logo logo = Robolectric.buildActivity(Brasaria_UC_Logo.class, launch).setup().get();
		idle();
		Intent started = shadowOf(logo).getNextStartedActivity();
		System.out.println("splash started " + started.getComponent().getClassName());
		Robolectric.buildActivity(Brasaria_Game_Activity.class, started).setup();
		idle();

		Brasaria_Entry_Model model = Brasaria_Entry_Model.getInstance();
		Brasaria_Base_Charging charging = model.mCharging;
		charging.Login();
		idle();
		model.mChargeInfo = new Brasaria_ChargeInfo(System.getProperty("propId", "gold10"),
				System.getProperty("propName", "Gold"), System.getProperty("propCount", "10"),
				System.getProperty("combinePrice", "600"), System.getProperty("orderId", "order-1"));
		System.out.println("buying " + model.mChargeInfo.getPropCount() + " " + model.mChargeInfo.getPropName()
				+ " for " + model.mChargeInfo.getCombinePrice() + " cents, order id '" + model.mChargeInfo.getOrderId() + "'");
		charging.Pay();
		idle();
		System.out.println("capabilities " + charging.GetEnableInterface());
		System.out.println("exit returns " + charging.Exit());
		idle();
		charging.Destroyed();
		idle();
		System.out.println("channel destroyed");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
