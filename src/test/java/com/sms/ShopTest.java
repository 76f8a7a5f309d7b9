/*
 * Robolectric tests of the purchase offers opened through sms, run through the real MainActivity
 * startup. Each test starts the activity, calls an offer method and answers the resulting
 * AlertDialog with answer(). It then checks game state, dialogs and toasts, or the saved data read
 * back by another start(). MMSdkProxy.pay as built here answers every order with onPayFailure, and
 * tests configured with Paid see every order succeed instead.
 */
package com.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorverel.feiji.MainActivity;
import com.dorverel.feiji.MyGdxGame;
import com.dorverel.feiji.R;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.restmenu.RestMenu;
import com.myapp.sdkproxy.MMPayOrder;
import com.myapp.sdkproxy.MMSdkProxy;
import com.myapp.sdkproxy.OnPayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	/** 只在测试里: 每个订单都付了 */
	@Implements(MMSdkProxy.class)
	public static class Paid {
		@Implementation
		public static void pay(Activity a, MMPayOrder o, OnPayListener l) {
			l.onPaySuccess();
		}
	}

	private Activity start() {
		// This flag is cleared before each startup, so a true value afterwards can only come from
		// MyRms.load reading the saved flag.
		sms.is_jihuo = false;
		// Runs onCreate, which builds MyGdxGame, loads saved data and shows the menu in state 1.
		return Robolectric.setupActivity(MainActivity.class);
	}

	private Activity activity;

	@Before
	public void setUp() {
		activity = start();
	}

	private AlertDialog answer(int button) {
		// The offer dialogs are put up through runOnUiThread, so idling the main looper first runs
		// anything still queued. Idling again after the click lets follow-up work, such as the
		// ranking question or a toast, run before the caller asserts.
		ShadowLooper.idleMainLooper();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		return d;
	}

	@Test
	public void start_showsMenu() {
		assertSame(activity, MyGdxGame.activity);
		// onCreate ends with NowLoadIng(1, 0), which sets the menu state.
		assertEquals(1, MyGdxGame.GAME_state);
	}

	@Test
	public void jihuo_unpaid_staysInactiveAtMenu() {
		MyGdxGame.sms.openJiHuo();
		// No Paid shadow is configured here, so the pay attempt fails and the expected outcome is
		// a failure toast, with activation still off and the game still at the menu.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
		assertFalse(sms.is_jihuo);
		assertFalse(sms.IS_OpenShop);
		assertEquals(1, MyGdxGame.GAME_state);
	}

	@Test
	@Config(shadows = Paid.class, instrumentedPackages = "com.myapp.sdkproxy")
	public void jihuo_paid_startsGameAndIsReadBack() {
		MyGdxGame.sms.openJiHuo();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(sms.is_jihuo);
		assertEquals(3, MyGdxGame.GAME_state);
		// sound6 is the raw resource that MyMusic.playSound(6) resolves by name.
		assertTrue(shadowOf(MyMusic.getMusic().soundPool).wasResourcePlayed(R.raw.sound6));
		// start() clears is_jihuo first, so the flag is true again only if save stored it.
		start();
		assertTrue(sms.is_jihuo);
	}

	@Test
	public void jihuo_cancelledInGame_backToMenu() {
		// The game is put into play state first, so a return to 1 shows that declining goes back
		// to the menu.
		MyGdxGame.MGG.setGameSCREEN(3, 0);
		MyGdxGame.sms.openJiHuo();
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, MyGdxGame.GAME_state);
	}

	@Test
	@Config(shadows = Paid.class, instrumentedPackages = "com.myapp.sdkproxy")
	public void planes_paidUnlockAndUpgrade_areStored() {
		MyGdxGame.sms.openPlaneUnLock(2);
		answer(DialogInterface.BUTTON_POSITIVE);
		MyGdxGame.sms.openShengJi(3);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Running onCreate again makes MyRms.load overwrite the flags with saved values, and
		// RestMenu recomputes allFireVisible from them. Unlocking plane 2 does not set
		// is_AllFire[2], and upgrading plane 3 does not unlock plane 3.
		start();
		assertTrue(GamePlayData.isPlaneUnLock[2]);
		assertFalse(GamePlayData.isPlaneUnLock[3]);
		assertTrue(RestMenu.restMenu.allFireVisible[2]);
		assertTrue(sms.is_AllFire[3]);
		assertFalse(sms.is_AllFire[2]);
	}

	@Test
	public void secondOfferWhileOneIsOpen_isIgnored() {
		MyGdxGame.sms.openPlaneUnLock(1);
		MyGdxGame.sms.openJiHuo();
		// openJiHuo was called while the unlock offer was still open. If the latest dialog is
		// still the plane offer, the second call put up nothing.
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("喷火"));
		answer(DialogInterface.BUTTON_NEGATIVE);
	}

	@Test
	@Config(shadows = Paid.class, instrumentedPackages = "com.myapp.sdkproxy")
	public void revive_and_bombs_paid_fillUp() {
		MyGdxGame.MGG.gameplay.isGameOver = true;
		MyGdxGame.sms.OpenOneLife();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(MyGdxGame.MGG.gameplay.isGameOver);
		// Both counters are zeroed first, so the paid bomb offer visibly refills them to LIFE_MAX
		// 3 and BOOM_MAX 5, as MyActor.AllMax does.
		GamePlay.mActor.life = 0;
		GamePlay.mActor.boom = 0;
		MyGdxGame.sms.OpenBooM();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, GamePlay.mActor.life);
		assertEquals(5, GamePlay.mActor.boom);
	}

	@Test
	public void revive_refused_withRecord_asksAndStores() {
		// 70 beats 50 but not 90, so isNewScrow gives 1. AskPH then inserts 70 at that rank and
		// pushes the last 0 off the board.
		GamePlayData.paiHang = new int[] { 90, 50, 0, 0, 0 };
		GamePlayData.scrow = 70;
		MyGdxGame.sms.OpenOneLife();
		// Refusing the revive brings up AskPH's ranking question, which the next answer accepts.
		// The following start() reloads the board through MyRms.load.
		answer(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog ask = answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shadowOf(ask).getMessage().toString().contains("排行榜"));
		start();
		assertArrayEquals(new int[] { 90, 70, 50, 0, 0 }, GamePlayData.paiHang);
	}

	@Test
	public void revive_refused_withoutRecord_asksNothing() {
		GamePlayData.scrow = 0;
		MyGdxGame.sms.OpenOneLife();
		// A score of 0 cannot beat any entry of an all-zero board, so no ranking question follows
		// and the offer stays the latest dialog.
		AlertDialog offer = answer(DialogInterface.BUTTON_NEGATIVE);
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void isNewScrow_onFullBoard() {
		GamePlayData.paiHang = new int[] { 50, 40, 30, 20, 10 };
		GamePlayData.scrow = 60;
		assertEquals(0, GamePlayData.isNewScrow());
		GamePlayData.scrow = 11;
		assertEquals(4, GamePlayData.isNewScrow());
		GamePlayData.scrow = 10;
		assertEquals(-1, GamePlayData.isNewScrow());
	}
}
