/*
 * Saves and restores purchases and the ranking board in the private preferences file "rms". load
 * copies stored values into the static fields of sms and GamePlayData, and save writes them back.
 * The constructor publishes the instance as MyRms.rms, which AskPH uses to save, so an instance
 * must exist first, as MainActivity creates one.
 */
package RMS;

import android.content.Context;
import android.content.SharedPreferences;

import com.lee.planegame.data.GamePlayData;
import com.sms.sms;

/** 存档: 已购买的和排行榜 */
public class MyRms {

	public static MyRms rms;
	private SharedPreferences sp;

	public MyRms(Context context) {
		rms = this;
		sp = context.getSharedPreferences("rms", Context.MODE_PRIVATE);
	}

	public void load() {
		sms.is_jihuo = sp.getBoolean("jihuo", false);
		for (int i = 0; i < 4; i++) {
			sms.is_AllFire[i] = sp.getBoolean("fire" + i, false);
			// The default is true only for plane 0, matching the free plane in GamePlayData.
			GamePlayData.isPlaneUnLock[i] = sp.getBoolean("plane" + i, i == 0);
		}
		for (int i = 0; i < GamePlayData.paiHang.length; i++)
			GamePlayData.paiHang[i] = sp.getInt("ph" + i, 0);
	}

	public void save() {
		SharedPreferences.Editor e = sp.edit().putBoolean("jihuo", sms.is_jihuo);
		for (int i = 0; i < 4; i++)
			e.putBoolean("fire" + i, sms.is_AllFire[i]).putBoolean("plane" + i, GamePlayData.isPlaneUnLock[i]);
		for (int i = 0; i < GamePlayData.paiHang.length; i++)
			e.putInt("ph" + i, GamePlayData.paiHang[i]);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		e.apply();
	}
}
