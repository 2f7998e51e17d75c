/*
 * Runs as a splash Activity that reads the game id, the orientation and the game's main Activity
 * class from manifest meta-data, then initialises the UC SDK. The SDK reports initialisation
 * asynchronously. On both success and failure the receiver starts the game Activity and finishes
 * this one, so the game launches either way once a callback arrives; a failure while reading the
 * meta-data or starting init does the same at once.
 */
package brasaria.android.channels.uc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

public class Brasaria_UC_Logo extends Activity {
	
	private Class<?> gameActivityClass = null;
	
	private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		@Subscribe(event = 1)
		private void onInitSucc() {
			Log.i("msg", "onInitSucc...");
			
			startGameActivity();
			Brasaria_UC_Logo.this.finish();
		}
		
		@Subscribe(event = 2)
		private void onInitFailed(String desc) {
			Log.i("msg", "onInitFailed...desc == " + desc);
			startGameActivity();
			Brasaria_UC_Logo.this.finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try {
			String gameMainClass = null;
			
			// A second launch with ACTION_MAIN into a task where this Activity is not the root
			// finishes this instance without initialising the SDK again.
			if (!this.isTaskRoot()) {  
                Intent intent = getIntent();  
                String intentAction = intent.getAction();  
                if (intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) { 
                	Log.i("msg", "!this.isTaskRoot(), finish it");
                    finish();  
                    return;
                }  
            } 
			
			String gameId = null;
			String orientation = null;
			
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

			if (appInfo != null) {
				// Keeps the text after the first eight characters, which is parsed as an integer
				// below. A missing metaData or key throws NullPointerException, so initSdk never
				// runs and the catch below finishes this screen.
				gameId = appInfo.metaData.getString("gameId").substring(8);
				orientation = appInfo.metaData.getString("brasaria_screenOrientation");
				
				Log.i("msg", "gameId == " + gameId + ", orientation == " + orientation);
				
				gameMainClass = appInfo.metaData.getString("brasaria_class_name");
				Log.i("msg", "gameMainClass == " + gameMainClass);
				
				if (gameMainClass != null) {
					// Without a class name gameActivityClass stays null, and startGameActivity then
					// does nothing.
					gameActivityClass = Class.forName(gameMainClass);
				}
			}
			
			// 注册SDK事件监听器，监听SDK初始化结果。
			UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);

			GameParamInfo gpi = new GameParamInfo();
			gpi.setGameId(Integer.parseInt(gameId));

			// Only the exact value "landscape" selects landscape; null or any other value falls
			// back to portrait.
			if ("landscape".equals(orientation)) {
				gpi.setOrientation(UCOrientation.LANDSCAPE);
			} else {
				gpi.setOrientation(UCOrientation.PORTRAIT);
			}

			SDKParams sdkParams = new SDKParams();
			sdkParams.put("gameParams", gpi);
			UCGameSdk.defaultSdk().initSdk(this, sdkParams);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("msg", "4c sdk init fail, e == " + e);
			startGameActivity();
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
		super.onDestroy();
	}
	
	private void startGameActivity()
	{
		if (gameActivityClass != null) {
			Intent intent = new Intent(this, gameActivityClass);
			startActivity(intent);	
			// Replaces the default transition with a fade between this screen and the game.
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			
			Log.i("msg", "startGameActivity");
		}
	}
}
