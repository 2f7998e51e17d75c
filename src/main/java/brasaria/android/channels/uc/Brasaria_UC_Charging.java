/*
 * Adapts the UC game SDK to the Brasaria_Base_Charging contract. Init registers an annotated event
 * receiver, and Login, Pay and Exit then call into the SDK. Their outcomes arrive later through
 * the receiver's @Subscribe methods and are turned into Brasaria_Statics calls. Payment outcomes
 * are not reported directly; they are posted as message codes to a static Handler that makes the
 * final report. Init must run before Login or Pay, because no login or payment result is delivered
 * until the receiver is registered.
 */
package brasaria.android.channels.uc;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.param.SDKParams;
import cn.uc.paysdk.SDKCore;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import brasaria.android.channels.Brasaria_Base_Charging;
import brasaria.android.pay.Brasaria_Entry_Model;
import brasaria.android.pay.Brasaria_Statics;

public class Brasaria_UC_Charging extends Brasaria_Base_Charging {
	
	private final static String userPlatformId = "0487";
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that initialises this class, so
	 * payment results are reported on that thread. Code 1600 reports success, 1700 reports failure
	 * 102 and 1800 reports failure -4.
	 */
	private static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1600:
				Brasaria_Statics.PaymentSuccess();
				
				break;
			case 1700:
				Brasaria_Statics.PaymentFail(102);
				
				break;
			case 1800:
				Brasaria_Statics.PaymentFail(-4);
				break;
			}
		}
	};
	
	private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		@Subscribe(event = 4)
		private void onLoginSucc(String sid) {
			Log.i("msg", "onLoginSucc, sid == " + sid);
			
			// Replaces any earlier login map with a fresh one that holds only sid, which
			// loginCheck then uses together with the platform id.
			Brasaria_Statics.mHashMap_Login = new HashMap<String, String>();
			Brasaria_Statics.mHashMap_Login.put("sid", sid);
			Brasaria_Statics.loginCheck(userPlatformId);
		}

		@Subscribe(event = 5)
		private void onLoginFailed(String desc) {
			Log.i("msg", "onLoginFailed, desc == " + desc);
			Brasaria_Statics.LoginFail(10);
		}
		
		@Subscribe(event = 15)
		private void onExit(String desc) {
			Log.i("msg", "onExit...desc == " + desc);
			Brasaria_Statics.exitGame();
		}
		
		@Subscribe(event = 16)
		private void onExitCanceled(String desc) {
			Log.i("msg", "onExitCanceled...desc == " + desc);
		}
		
		@Subscribe(event = 7)
		private void onPaySucc(Bundle res) {
			Log.i("msg", "onPaySucc...response == " + res.getString("response"));
			
			try {
				// Writes "00" under "result" into the received bundle itself.
				res.putString("result", "00");
				String response = res.getString("response");
				
				JSONObject data = new JSONObject(response);
				// getString throws JSONException when a key is missing, which routes to code 1800.
				// ATTACH_INFO uses optString, so a missing value becomes an empty string instead.
				String orderId = data.getString("CP_ORDER_ID");
				String payType = data.getString("PAY_TYPE");
				String orderStatus = data.getString("ORDER_STATUS");
				String attachInfo = data.optString("ATTACH_INFO");
				
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ssid", orderId);
				map.put("pbid", attachInfo);
				map.put("paytype", payType);
				
				// For example, ORDER_STATUS "00" posts 1600, while any other value such as "01"
				// posts 1700 with the same order map.
				if ("00".equals(orderStatus)) {
					//支付成功
					 Message msg = new Message();
					 msg.what = 1600;
					 msg.obj = map;
					 mHandler.sendMessage(msg);
				}
				else {
					//支付失败
					Message msg = new Message();
					msg.what = 1700;
					msg.obj = map;
					mHandler.sendMessage(msg);
				}
			}
			catch (JSONException ex) {
				ex.printStackTrace();
				Log.e("msg", "pay is fail, ex == " + ex);
				
				Message msg = new Message();
				msg.what = 1800;
				mHandler.sendMessage(msg);
			}
		}
		
		@Subscribe(event = 8)
		private void onPayFail(String data) {
			Log.i("msg", "onPayFail...data == " + data);
			
			Message msg = new Message();
			msg.what = 1800;
			mHandler.sendMessage(msg);
		}
	};
	
	@Override
	public void Init() {
		//注册监听器
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		
		// Success is reported as soon as the receiver is registered; no SDK call is awaited here.
		Brasaria_Statics.mCallBackListener.Brasaria_InitSuccess();
	}
	
	@Override
	public boolean Analysis_ChargrInfo(JSONObject data) {
		return true;
	}
	
	@Override
	public boolean Exit() {
		try {
			Log.i("msg", "uc exit...");
			// Any exception is only printed, so Exit always returns true; the game is ended later
			// in onExit.
			UCGameSdk.defaultSdk().exit(Brasaria_Entry_Model.mActivity, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	@Override
	public boolean Pay() {
		try {
			 String gameName = Brasaria_Entry_Model.mActivity.getApplicationInfo().loadLabel(Brasaria_Entry_Model.mActivity.getPackageManager()).toString();
			 String unit = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropName();
			 String count = Brasaria_Entry_Model.getInstance().mChargeInfo.getPropCount();
			 String product_name = "";
			 // For example, count "1" with unit "Gold" gives "Gold", while count "10" gives
			 // "10Gold".
			 if ("1".equals(count)) {
				 product_name = unit;
			 }
			 else {
				 product_name = count + unit;
			 }
		     
			 // The combined price is divided by 100 as a float, so "600" becomes 6.0 and is sent
			 // as "6.0". A non-numeric price throws NumberFormatException, which is caught below
			 // and reported as failure -4.
			 float price = Float.parseFloat(Brasaria_Entry_Model.getInstance().mChargeInfo.getCombinePrice()) / 100;
			
			 SDKParams sdkParams = new SDKParams();
			 
			 if (!TextUtils.isEmpty(gameName)) {
				 sdkParams.put("app_name", gameName);
			 }
			 
			 if (!TextUtils.isEmpty(product_name)) {
				 sdkParams.put("product_name", product_name);
			 }
			 
			 if (!TextUtils.isEmpty("" + price)) {
				 sdkParams.put("order_amount", "" + price);
			 }
			 
			 if (!TextUtils.isEmpty(Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId())) {
				 sdkParams.put("attach_info", Brasaria_Entry_Model.getInstance().mChargeInfo.getPropId());
			 }
			 
			 if (!TextUtils.isEmpty(Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId())) {
				 sdkParams.put("cp_order_id", Brasaria_Entry_Model.getInstance().mChargeInfo.getOrderId());
			 }
			 
			 UCGameSdk.defaultSdk().pay(Brasaria_Entry_Model.mActivity, sdkParams);
		} catch (Exception e) {
			Log.e("msg", "uc pay error, e == " + e);
			Brasaria_Statics.PaymentFail(-4);
		}
		
		// Returns true even on error; the actual outcome reaches the game only through the payment
		// callbacks or the PaymentFail in the catch.
		return true;
	}
	
	@Override
	public void sendRoleInfo(int type, String serverid,	String rolename, String roleid) {
		Log.i("msg", "Brasaria_UC_Charging-->sendRoleInfo, type == " + type + ", serverid == " + serverid + ", rolename == " + rolename + ", roleid == " + roleid);
	}
	
	@Override
	public boolean Login() {
		try {
			SDKParams params = new SDKParams();
			params.put("offline_login", false); // 不支持离线方式登录
			UCGameSdk.defaultSdk().login(Brasaria_Entry_Model.mActivity, params);
		} catch (AliNotInitException e) {
			Log.i("msg", "Login is error, AliNotInitException e == " + e);
			Brasaria_Statics.LoginFail(10);
		} catch (AliLackActivityException e) {
			Log.i("msg", "Login is error, AliLackActivityException e == " + e);
			Brasaria_Statics.LoginFail(10);
		}
		
		// Cleared whether or not the login call threw.
		Brasaria_Statics.IsExecute = false;
		return true;
	}
	
	@Override
	public void logout() {
		
	}
	
	@Override
	public void SwitchAccount() {
		
	}
	
	@Override
	public void Destroyed() {
		SDKCore.exitSDK(Brasaria_Entry_Model.mActivity);
	}
	
	@Override
	public String GetEnableInterface() {
		boolean isLogin = false;
		boolean isLogout = false;
		boolean isExit = false;
		
		// All three flags are false when passed to the shared capability builder.
		return Brasaria_Statics.GetEnableInterface(isLogin, isLogout, isExit);
	}
	
	@Override
	public void ShowFloatFrame() {
		
	}
	
	@Override
	public void CloseFloatFrame() {
		
	}
	
	@Override
	public void Goto_UserCenter() {
		
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onStop() {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}
	
	@Override
	public void onActivityResultBrasariaPay(int requestCode, int resultCode, Intent data) {
		
	}
	
	@Override
	public void onResume() {
		
	}
	
	@Override
	public void onPause() {
		
	}
	
	@Override
	public void onRestart() {
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}
}
