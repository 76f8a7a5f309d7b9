/* 替身: 计费SDK这里拿不到, 每个订单都答未支付. */
package com.myapp.sdkproxy;

import android.app.Activity;

public class MMSdkProxy {

	public static void pay(Activity activity, MMPayOrder order, OnPayListener listener) {
		listener.onPayFailure(-1, order.name + "未支付");
	}
}
