/*
 * Asks on the UI thread whether to enter the current score on the ranking board. "是" inserts the
 * score at its rank and saves the board, while "否" only closes the dialog.
 */
package com.dorverel.feiji;

import RMS.MyRms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lee.planegame.data.GamePlayData;

/** 询问是否加入排行榜 */
public class AskPH {

	public void OpenDialog(final Activity stage, final String text) {
		stage.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The dialog is not cancelable, so the player must press one of the two buttons.
				new AlertDialog.Builder(stage).setMessage(text).setCancelable(false)
						.setPositiveButton("是", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								int[] ph = GamePlayData.paiHang;
								// The score and rank are read at click time. For the board
								// {90,50,0,0,0} and score 70, p is 1, the copy shifts entries 1..3
								// down to {90,50,50,0,0}, which drops the last entry, and then 70
								// fills slot 1.
								int p = GamePlayData.isNewScrow();
								System.arraycopy(ph, p, ph, p + 1, ph.length - p - 1);
								ph[p] = GamePlayData.scrow;
								MyRms.rms.save();
							}
						}).setNegativeButton("否", null).show();
			}
		});
	}
}
