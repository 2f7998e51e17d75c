/*
 * Checks the splash Activity Brasaria_UC_Logo. Launched as task root, it inits the SDK with game
 * id 1234567 in landscape, starts Brasaria_Game_Activity and finishes. Launched into a task it
 * does not root, it finishes without init or start. LAUNCHER and logged are shared with
 * Brasaria_UC_ChargingTest.
 */
package brasaria.android.channels.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import brasaria.android.example.Brasaria_Game_Activity;

@RunWith(RobolectricTestRunner.class)
public class Brasaria_UC_LogoTest {
	static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

	static boolean logged(String tag, String text) {
		// A match is any line of that tag that contains the text, so "initSdk" also matches the
		// full init line.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
	}

	@Test
	public void launcherInitsSdkFromMetaDataAndStartsTheGame() {
		Brasaria_UC_Logo logo = Robolectric.buildActivity(Brasaria_UC_Logo.class, LAUNCHER).create().get();

		assertTrue(logged("UCGameSdk", "initSdk, gameId == 1234567, orientation == LANDSCAPE"));
		assertEquals(Brasaria_Game_Activity.class.getName(),
				shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}

	@Test
	public void launchIntoATaskItDoesNotRootFinishesWithoutInit() {
		ActivityController<Brasaria_UC_Logo> controller = Robolectric.buildActivity(Brasaria_UC_Logo.class, LAUNCHER);
		// The flag is set before create, so it is already in place when onCreate runs.
		shadowOf(controller.get()).setIsTaskRoot(false);
		Brasaria_UC_Logo logo = controller.create().get();

		assertTrue(logo.isFinishing());
		assertNull(shadowOf(logo).getNextStartedActivity());
		assertFalse(logged("UCGameSdk", "initSdk"));
	}
}
