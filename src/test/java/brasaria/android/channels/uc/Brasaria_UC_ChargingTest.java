/*
 * Drives the UC channel through Brasaria_Entry_Model against the SDK classes in cn.uc. Before each
 * test the splash inits the SDK, then the channel is initialised on a plain Activity whose
 * listener records each report as a string in heard. Tests check those strings and the SDK's log
 * lines. The pay result reaches the listener only once the main looper is idled, so tests idle
 * before they check it.
 */
package brasaria.android.channels.uc;

import static brasaria.android.channels.Info.Brasaria_Channels_ApplicationTest.field;
import static brasaria.android.channels.uc.Brasaria_UC_LogoTest.LAUNCHER;
import static brasaria.android.channels.uc.Brasaria_UC_LogoTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;
import cn.uc.paysdk.SDKCore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brasaria.android.pay.Brasaria_CallBackListener;
import brasaria.android.pay.Brasaria_ChargeInfo;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_UC_ChargingTest {
	private final List<String> heard = new ArrayList<String>();
	private Activity game;
	private Brasaria_Entry_Model model;

	@Before
	public void startGameAndChannel() {
		// As the app runs: the splash inits the SDK, then the game's Activity inits the channel.
		Robolectric.buildActivity(Brasaria_UC_Logo.class, LAUNCHER).create();
		// A plain Activity is enough here, because Init only keeps it and the listener. Running
		// Init before every test gives the shared singleton a new charging object and this test's
		// listener.
		game = Robolectric.buildActivity(Activity.class).create().get();
		model = Brasaria_Entry_Model.getInstance();
		model.Init(game, new Brasaria_CallBackListener() {
			public void Brasaria_InitSuccess() {
				heard.add("init");
			}

			public void Brasaria_LoginSuccess(String platformId, HashMap<String, String> login) {
				heard.add("login " + platformId + " " + login.keySet());
			}

			public void Brasaria_LoginFail(int code) {
				heard.add("loginFail " + code);
			}

			public void Brasaria_PaymentSuccess() {
				heard.add("paySuccess");
			}

			public void Brasaria_PaymentFail(int code) {
				heard.add("payFail " + code);
			}

			public void Brasaria_ExitGame() {
				heard.add("exit");
			}
		});
	}

	/**
	 * The helper asserts that Pay returns true even in cases where the payment fails later, such
	 * as a bad price.
	 */
	private void pay(String count, String price, String orderId) {
		model.mChargeInfo = new Brasaria_ChargeInfo("gold", "Gold", count, price, orderId);
		assertTrue(model.mCharging.Pay());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initCreatesTheNamedChannelAndReportsSuccess() {
		assertTrue(model.mCharging instanceof Brasaria_UC_Charging);
		assertEquals(List.of("init"), heard);
	}

	@Test
	public void loginReportsPlatformIdAndSid() {
		Brasaria_Statics.IsExecute = true;
		model.mCharging.Login();

		// The login map has one key, sid, filled from the random string the SDK posts with login
		// event 4.
		assertTrue(heard.contains("login 0487 [sid]"));
		assertFalse(Brasaria_Statics.mHashMap_Login.get("sid").isEmpty());
		assertFalse(Brasaria_Statics.IsExecute);
	}

	@Test
	public void loginBeforeSdkInitFails10() {
		// Running initSdk again with empty SDKParams finds no gameParams, so the SDK is no longer
		// ready and login throws AliNotInitException, which the channel reports as code 10.
		UCGameSdk.defaultSdk().initSdk(game, new SDKParams());
		model.mCharging.Login();

		assertTrue(heard.contains("loginFail 10"));
	}

	@Test
	public void payHandsTheItemToTheSdkAndReportsUnpaidAfterTheLooperRuns() {
		pay("10", "600", "order-1");
		// product_name is the count followed by the name: 10 and Gold give "10Gold", while a count
		// of 1 gives just "Gold" below. A price of 600 cents gives order_amount 6.0.
		assertTrue(logged("UCGameSdk", "product_name=10Gold"));
		assertTrue(logged("UCGameSdk", "order_amount=6.0"));
		assertTrue(logged("UCGameSdk", "attach_info=gold"));
		assertTrue(logged("UCGameSdk", "cp_order_id=order-1"));
		assertTrue(logged("UCGameSdk", "app_name=Brasaria"));
		// The SDK answers ORDER_STATUS "01" at once, but payFail 102 reaches the listener only
		// after the main looper is idled.
		assertFalse(heard.contains("payFail 102"));
		idle();
		assertTrue(heard.contains("payFail 102"));

		pay("1", "600", "order-2");
		idle();
		assertTrue(logged("UCGameSdk", "product_name=Gold"));
	}

	@Test
	public void paidOrderReportsSuccess() throws Exception {
		// Setting the SDK's static paid flag makes it answer ORDER_STATUS "00". The finally block
		// clears the flag again, so later tests see unpaid orders.
		Field paid = field(UCGameSdk.class, "paid");
		paid.set(null, true);
		try {
			pay("10", "600", "order-1");
			idle();
		} finally {
			paid.set(null, false);
		}
		assertTrue(heard.contains("paySuccess"));
	}

	@Test
	public void badPriceOrMissingOrderIdFails4() {
		// The bad price is reported as -4 at once, without idling.
		pay("10", "six", "order-1");
		assertTrue(heard.contains("payFail -4"));

		heard.clear();
		pay("10", "600", "");
		idle();
		assertTrue(heard.contains("payFail -4"));
		// With an empty order id, no result from the SDK's pay call arrives, even after idling.
		assertFalse(heard.contains("payFail 102"));
	}

	@Test
	public void exitEndsTheGame() {
		assertTrue(model.mCharging.Exit());
		assertTrue(heard.contains("exit"));
	}

	@Test
	public void destroyDropsThePayEnvironment() throws Exception {
		Field environment = field(SDKCore.class, "mApplication");
		assertEquals(RuntimeEnvironment.getApplication(), environment.get(null));
		model.mCharging.Destroyed();
		// Only SDKCore.exitSDK clears this field, so Destroyed has reached it.
		assertNull(environment.get(null));
	}

	@Test
	public void capabilitiesAreAllOff() {
		// The three keys keep the order in which GetEnableInterface puts them.
		assertEquals("{\"login\":false,\"logout\":false,\"exit\":false}", model.mCharging.GetEnableInterface());
	}

	@Test
	public void roleInfoIsLogged() {
		model.mCharging.sendRoleInfo(1, "s1", "Ann", "r9");
		assertTrue(logged("msg", "type == 1, serverid == s1, rolename == Ann, roleid == r9"));
	}
}
