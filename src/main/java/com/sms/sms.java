/*
 * Runs the game's paid purchases: activation, a revive, bombs, plane unlocks and plane upgrades.
 * Each open method records the item in Shop_state, and upgrades and unlocks also record the plane
 * in PID, then calls doPay. doPay picks a pay code, shows a confirm dialog on the UI thread and,
 * if confirmed, starts an MMSdkProxy payment. The dialog and payment callbacks reach smsOK or
 * smsCancel through MyGdxGame.sms, which grant or abandon the item and clear the static
 * IS_OpenShop flag that blocks any new purchase meanwhile.
 */
package com.sms;

import RMS.MyRms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorverel.feiji.MyGdxGame;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.lee.planegame.data.GamePlayData;
import com.lee.planegame.game.GamePlay;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.menu.Menu;
import com.me.gdxgame.nowload.NowLoading;
import com.me.gdxgame.restmenu.RestMenu;
import com.myapp.sdkproxy.MMPayOrder;
import com.myapp.sdkproxy.MMSdkProxy;
import com.myapp.sdkproxy.OnPayListener;

import java.util.HashMap;
import java.util.Map;

public class sms {

	/**
	 * Set by every open method before paying and cleared only by smsOK or smsCancel, so only one
	 * purchase can be pending at a time.
	 */
	public static boolean IS_OpenShop = false;
	public static final int SHOP_JIHUO = 0;
	public static final int SHOP_OneLife = 1;
	public static final int SHOP_Boom = 2;
	public static final int SHOP_ShengJi = 3;
	public static final int SHOP_PlaneUnLock = 4;

	/**
	 * Starts at -1, which matches no shop branch, so smsOK or smsCancel arriving before any open
	 * method changes nothing but isSend.
	 */
	private int Shop_state = -1;
	public static boolean is_jihuo = false;
	/**
	 * Indexed by PID from openShengJi, so PID must be below 4.
	 */
	public static boolean[] is_AllFire = new boolean[4];

	private boolean isSend = false;

	public void openJiHuo() {
		if (IS_OpenShop)
			return;
		IS_OpenShop = true;
		Shop_state = SHOP_JIHUO;
		sendSMS();
	}

	/**
	 * Plane number used by doPay to pick a code and by Buy_plane and Buy_ShengJi to index their
	 * arrays; only 1 to 3 have pay codes.
	 */
	private int PID = 0;

	public void openPlaneUnLock(int id) {// 解锁PID号战机

		if (IS_OpenShop)
			return;

		Shop_state = SHOP_PlaneUnLock;
		IS_OpenShop = true;
		PID = id;
		sendSMS();
	}

	public void openShengJi(int ID) {
		if (IS_OpenShop)
			return;

		PID = ID;
		Shop_state = SHOP_ShengJi;
		IS_OpenShop = true;
		sendSMS();
	}

	public void OpenOneLife() {
		if (IS_OpenShop)
			return;

		Shop_state = SHOP_OneLife;
		IS_OpenShop = true;
		sendSMS();
		System.out.println("购买复活");
	}

	public void OpenBooM() {
		if (IS_OpenShop)
			return;

		Shop_state = SHOP_Boom;
		IS_OpenShop = true;
		sendSMS();
		System.out.println("购买核弹");
	}

	public void draw(SpriteBatch g) {

	}

	public void touch(float x, float y) {

	}

	private void sendSMS() {
		doPay();
	}

	private Rectangle rect_yes, rect_no;

	/**
	 * For activation, a declined purchase still moves the game on: NowLoading when GAME_state is
	 * not 1, otherwise a direct screen switch.
	 */
	public void smsCancel(int state) {

		if (Shop_state == SHOP_JIHUO) {
			IS_OpenShop = false;
			if (MyGdxGame.GAME_state != 1) {
				NowLoading.NowLoadIng(1,
						0);
			} else {
				MyGdxGame.MGG.setGameSCREEN(
						1, 0);
			}
		} else if (Shop_state == SHOP_ShengJi) {

			IS_OpenShop = false;
		} else if (Shop_state == SHOP_PlaneUnLock) {
			IS_OpenShop = false;

		} else if (Shop_state == SHOP_OneLife) {
			IS_OpenShop = false;
			// A declined revive ends the run, which may offer a leaderboard entry.
			No_OneLife();

		} else if (Shop_state == SHOP_Boom) {
			IS_OpenShop = false;
		}
		isSend = false;
	}

	/** 解锁飞机 */
	private void Buy_plane() {
		GamePlayData.isPlaneUnLock[PID] = true;
		RestMenu.restMenu.setAllFireVisible();
	}

	/** 战机全屏幕格武器 */
	private void Buy_ShengJi() {
		is_AllFire[PID] = true;
	}

	/** 购买复活 */
	private void Buy_OneLife() {
		MyGdxGame.MGG.gameplay.BuyFuHuo();
		GamePlay.mActor.AllMax();
	}

	/** 结束游戏 */
	private void No_OneLife() {
		// isNewScrow returns -1 when no record was beaten.
		if (GamePlayData.isNewScrow() != -1)// 如果创造新纪录
			MyGdxGame.MGG.askPH.OpenDialog(MyGdxGame.getGameStage(), "新纪录已产生,是否加入排行榜?");
	}

	private void Buy_Boom() {
		GamePlay.mActor.AllMax();

	}

	/**
	 * Activation, upgrades and unlocks are saved through MyRms; revive and bomb effects are
	 * applied to the running game only and are not saved here.
	 */
	public void smsOK(int state) {
        Toast.makeText(MyGdxGame.activity,"购买成功！",Toast.LENGTH_SHORT).show();
		if (Shop_state == SHOP_JIHUO) {
			is_jihuo = true;
			IS_OpenShop = false;
			MyRms.rms.save();

			if (MyGdxGame.GAME_state == 1) {
				Menu.menu.OpenNewGame();
				MyMusic.getMusic().playSound(6);
			} else
				NowLoading
						.NowLoadIng(3,
								0);

		} else if (Shop_state == SHOP_ShengJi) {
			IS_OpenShop = false;
			Buy_ShengJi();
			MyRms.rms.save();
		} else if (Shop_state == SHOP_PlaneUnLock) {
			Buy_plane();
			IS_OpenShop = false;
			MyRms.rms.save();
		} else if (Shop_state == SHOP_OneLife) {
			Buy_OneLife();
			IS_OpenShop = false;
		} else if (Shop_state == SHOP_Boom) {
			Buy_Boom();
			IS_OpenShop = false;
		}
		isSend = false;
	}

	/**
	 * Per code: the prompt with a {p} price placeholder, the confirm label and the cancel label.
	 */
	private static final Map<String, String[]> tipInfo = new HashMap<String, String[]>();

	static {
		tipInfo.put(
				"001",
				new String[] {
						"少校！仅需{p}元，您将开启全部战场，血色英雄的荣耀，传奇的故事全面开启！（短信支付）",
						"购买", "取消" });

		tipInfo.put("002", new String[] { "上帝拯救！复活并赐予终极核弹5枚！为了荣耀战斗到底！（{p}元，短信支付）", "购买",
				"取消" });

		tipInfo.put(
				"003",
				new String[] {
						"少校！您将装填5枚终极核弹，核弹之所在，毁天灭地，灰飞烟烬！（仅需{p}元，短信支付）",
						"购买", "取消" });

		tipInfo.put(
				"004",
				new String[] {
						"少校！您将拥有能力最均衡的喷火战机，智者攻守兼备！（仅需{p}元，短信支付）",
						"购买", "取消" });
		tipInfo.put("005", new String[] {
				"少校！您将买下火力最霸道的LA-7！最高伤害，获得毁灭性攻击能力！（仅需{p}元，短信支付）", "购买", "取消" });
		tipInfo.put(
				"006",
				new String[] {
						"少校！您将买下最强防御BR-693，终极绝对防御之机，藐视一切攻击！（仅需{p}元，短信支付）",
						"购买", "取消" });
		tipInfo.put("007", new String[] {
				"少校！您正提升战机机枪子弹、导弹为满级！ 如虎添翼，火力全开！（仅需{p}元，短信支付）", "购买", "取消" });
		tipInfo.put("008", new String[] {
				"少校！提升战机机枪子弹、导弹为满级，血色恐怖攻击，直接毁灭性秒杀敌机！（仅需{p}元，短信支付）", "购买", "取消" });
		tipInfo.put(
				"009",
				new String[] {
						"少校！您将提升战机机枪子弹、导弹为满级！ 终极绝对防御下的终极毁灭性攻击能力！（仅需{p}元，短信支付）",
						"购买", "取消" });
	}

	/**
	 * Per code: pay code passed as the order's last argument, item name, price, a further field
	 * not read here, and order id.
	 */
	private static final Map<String, String[]> buyInfo = new HashMap<String, String[]>();

	static {
		buyInfo.put("001", new String[] { "YOUR_PAYCODE_001", "激活正版", "6", "1",
				"YOUR_ORDER_ID_001" });

		buyInfo.put("002", new String[] { "YOUR_PAYCODE_002", "复活", "2", "2",
				"YOUR_ORDER_ID_002" });

		buyInfo.put("003", new String[] { "YOUR_PAYCODE_003", "核弹头", "2", "2",
				"YOUR_ORDER_ID_003" });

		buyInfo.put("004", new String[] { "YOUR_PAYCODE_004", "英国战机", "2", "2",
				"YOUR_ORDER_ID_004" });

		buyInfo.put("005", new String[] { "YOUR_PAYCODE_005", "苏联战机", "4", "2",
				"YOUR_ORDER_ID_005" });

		buyInfo.put("006", new String[] { "YOUR_PAYCODE_006", "法国战机", "6", "2",
				"YOUR_ORDER_ID_006" });

		buyInfo.put("007", new String[] { "YOUR_PAYCODE_007", "升级英国战机", "2", "2",
				"YOUR_ORDER_ID_007" });

		buyInfo.put("008", new String[] { "YOUR_PAYCODE_008", "升级苏联战机", "2", "2",
				"YOUR_ORDER_ID_008" });

		buyInfo.put("009", new String[] { "YOUR_PAYCODE_009", "升级法国战机", "4", "2",
				"YOUR_ORDER_ID_009" });
	}

	/**
	 * Kept as a field because the dialog and payment callbacks read it later; IS_OpenShop stops
	 * another doPay from changing it while a purchase is open.
	 */
	String payCode = "";

	private void doPay() {

		// Example: an unlock with PID 2 gives "005", so the prompt shows price "4". If PID is not
		// 1 to 3, payCode keeps its previous value.
		switch (Shop_state) {
		case SHOP_JIHUO: {
			payCode = "001";
		}
			break;
		case SHOP_OneLife: {
			payCode = "002";
		}
			break;
		case SHOP_Boom: {
			payCode = "003";
		}
			break;
		case SHOP_ShengJi: {
			if (PID == 1)
				payCode = "007";
			else if (PID == 2)
				payCode = "008";
			else if (PID == 3)
				payCode = "009";
		}
			break;
		case SHOP_PlaneUnLock: {
			if (PID == 1)
				payCode = "004";
			else if (PID == 2)
				payCode = "005";
			else if (PID == 3)
				payCode = "006";
		}
			break;
		default:
			break;
		}

		MyGdxGame.activity.runOnUiThread(new Runnable() {//对话框须在UI线程上显示

					@Override
					public void run() {

						AlertDialog.Builder alertDialog = new AlertDialog.Builder(
								MyGdxGame.activity);
						alertDialog.setMessage(tipInfo.get(payCode)[0]
								.replace("{p}", buyInfo.get(payCode)[2]));
						// Not cancelable, so the dialog closes only through a button, and both
						// buttons lead to smsOK or smsCancel, which clears IS_OpenShop.
						alertDialog.setCancelable(false);
						alertDialog.setPositiveButton(tipInfo.get(payCode)[1],
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										// The price string is multiplied by 100, so "4" becomes an
										// order amount of 400.
										MMPayOrder order = new MMPayOrder(
												payCode,
												buyInfo.get(payCode)[1],
												Integer.parseInt(buyInfo.get(payCode)[2]) * 100,
												buyInfo.get(payCode)[4], "", buyInfo.get(payCode)[0]);//订单信息
										MMSdkProxy.pay(MyGdxGame.activity, order,new OnPayListener() {//调用支付函数
													@Override
													public void onPaySuccess() {
														showToast("支付成功");
														MyGdxGame.sms.smsOK(9);
														//购买成功处理
													}

													@Override
													public void onPayFailure(
															int errorCode,
															String msg) {
														showToast("支付失败，" + msg);
														MyGdxGame.sms.smsCancel(2);
														//购买失败处理
													}

													@Override
													public void onPayCanceled() {
														showToast("支付取消");
														MyGdxGame.sms.smsCancel(2);
														//取消支付处理
													}
												});
									}
								});
						alertDialog.setNegativeButton(tipInfo.get(payCode)[2],
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
														int which) {
										MyGdxGame.sms.smsCancel(2);
										//取消支付处理
									}
								});
						alertDialog.show();
					}
				});
	}

	/**
	 * Posts the toast to the UI thread, so it can be called from the payment callbacks whatever
	 * thread they run on.
	 */
	private void showToast(final String message) {
		MyGdxGame.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MyGdxGame.activity, message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
}
