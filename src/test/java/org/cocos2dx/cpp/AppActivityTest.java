/*
 * Robolectric tests that start the app's launcher activity and check its game view, the toast and
 * engine callback for each billing answer, and the exit dialog opened from PayManager or the back
 * key. ShadowAppUtils records what nativePayResult receives, and billingAnswers sets the billing
 * stub's answer by reflection.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import java.lang.reflect.Field;

import org.cocos2dx.lib.MyGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAppUtils.class)
public class AppActivityTest
{
	/** Stands for the engine's side of nativePayResult: records what it is handed. */
	@Implements(AppUtils.class)
	public static class ShadowAppUtils
	{
		/**
		 * Holds flag, code and coins joined by spaces, such as "true 7 550"; null means
		 * nativePayResult has not run since the last reset.
		 */
		static String payResult;

		@Implementation
		protected static void nativePayResult(boolean bFlag, int nCode, int nCoins) { payResult = bFlag + " " + nCode + " " + nCoins; }
	}

	private Activity activity;

	/** Starts the launcher activity that the manifest names, as Android does. */
	@Before
	public void start() throws Exception
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() takes the activity through create, start, resume and visible, so the game view
		// is installed before any test runs.
		activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		// The field is static, so it is cleared here to keep a result from an earlier test from
		// leaking in.
		ShadowAppUtils.payResult = null;
	}

	@Test
	public void startShowsTheGameView()
	{
		assertTrue(activity.getApplication() instanceof GMApplication);
		View gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(gameView instanceof MyGLSurfaceView);
		assertTrue(gameView.isFocused());
	}

	@Test
	public void buyAnswersEachBillingResultWithItsToast() throws Exception
	{
		// With the stub's default answer 2 the purchase fails and the engine is never called.
		assertEquals("购买道具：[007] 失败！", payFromEngineThread(7));
		assertNull(ShadowAppUtils.payResult);

		billingAnswers(1, "0");
		assertEquals("购买道具：[007] 成功！", payFromEngineThread(7));
		// Of the answers tried here, only result 1 with "0" reaches the engine, with true, product
		// 7 and 550.
		assertEquals("true 7 550", ShadowAppUtils.payResult);

		ShadowAppUtils.payResult = null;
		billingAnswers(1, "10");
		assertEquals("短信计费超时", payFromEngineThread(7));
		billingAnswers(3, "");
		// Product 12 shows as [012], so ids are padded to three digits in the toast.
		assertEquals("购买道具：[012] 取消！", payFromEngineThread(12));
		assertNull(ShadowAppUtils.payResult);
	}

	@Test
	public void exitGameShowsTheExitDialogAndCancelReturnsToTheGame()
	{
		PayManager.getInstance().exitGame();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's dismiss runs through the main looper, so the looper must be idled before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backKeyOpensTheExitDialogAndOtherKeysDoNot()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(ShadowDialog.getLatestDialog());
		// true means the back key was consumed.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	/** The engine calls payForProduct from its own thread. */
	private static String payFromEngineThread(int id) throws InterruptedException
	{
		Thread engine = new Thread(() -> AppUtils.payForProduct(id, 1));
		engine.start();
		engine.join();
		// Runs whatever the pay call posted to the main looper, so its toast exists before its
		// text is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** Test-only: sets what the billing stand-in answers. */
	private static void billingAnswers(int resultCode, Object obj) throws Exception
	{
		// Both fields are private and static in the stub, so they are set by reflection with a
		// null target.
		Field code = GameInterface.class.getDeclaredField("resultCode"), answer = GameInterface.class.getDeclaredField("resultObj");
		code.setAccessible(true);
		answer.setAccessible(true);
		code.setInt(null, resultCode);
		answer.set(null, obj);
	}
}
