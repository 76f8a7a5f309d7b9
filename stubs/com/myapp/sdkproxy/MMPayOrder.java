/* 替身: 计费SDK这里拿不到, 只有sms用到的. */
package com.myapp.sdkproxy;

public class MMPayOrder {

	final String name;

	public MMPayOrder(String id, String name, int price, String orderId, String extra, String payCode) {
		this.name = name;
	}
}
