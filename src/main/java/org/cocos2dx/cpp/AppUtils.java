/*
 * Bridge to native game code: three native callbacks, plus payForProduct, which forwards purchases
 * to the PayManager singleton.
 */
package org.cocos2dx.cpp;

/** cocos线程调用ANDROID**/
public class AppUtils
{
	//Native函数, 用于回调
	public static native void nativeSetPlayMusic(boolean bPlay);
	public static native void nativeSetPlayEffect(boolean bPlay);
	public static native void nativePayResult(boolean bFlag, int nCode, int nCoins);

	//SDK调用
	public static void payForProduct(int id, int num)
	{
		PayManager.getInstance().pay(id, num);
	}
}
