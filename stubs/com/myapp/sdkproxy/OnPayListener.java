/* 替身: 计费SDK这里拿不到, 只有sms用到的. */
package com.myapp.sdkproxy;

public interface OnPayListener {

	void onPaySuccess();

	void onPayFailure(int errorCode, String msg);

	void onPayCanceled();
}
