/*
 * Wraps the billing SDK as a singleton: init stores the activity and initializes the SDK, and must
 * run before pay or exitGame, which both use that stored context. pay moves to the UI thread, buy
 * starts billing with a padded code, and on success finishPay reports the coin amount to native
 * code on the GL thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PayManager
{
	//支付管理器
	private final static PayManager instance = new PayManager();
	public static PayManager getInstance() {return instance;}

	//程序上下文
	private Activity   context;

	//初始化
	public void init(Activity act)
	{
		context = act;
		GameInterface.initializeApp(context);
	}

	//充值
	public void pay(final int productId, final int num)
	{
		// Callers may be on the game thread, so billing is started on the activity's UI thread.
		context.runOnUiThread(new Runnable() {
			@Override public void run() { buy(productId, num); } });
	}

	//更多游戏
	public void moreGame(){		}
	
	//退出游戏
	public void exitGame()
	{
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
            @Override public void onConfirmExit()
            { android.os.Process.killProcess(android.os.Process.myPid()); System.exit(0); }
            @Override public void onCancelExit() {} });
	}

	//内部函数: 道具购买
	private void buy(final int productId, int num)
	{
		// The product id becomes a three-digit billing code, e.g. 7 gives "007".
		final String billingIndex = String.format("%03d", productId);
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback()
		{
			//支付完成后的回调函数
			@Override public void onResult(int resultCode, String billingIndex, Object obj)
			{
				String result = "";
				switch (resultCode)
				{
					case 1: //支付成功
					{
						//短信计费超时的特殊处理
						if ("10".equals(obj.toString())) { result = "短信计费超时"; }
						else
						{
							finishPay(productId);
							result = "购买道具：[" + billingIndex + "] 成功！";
						}
					}
					break;
					case 2: //支付失败
					{
						result = "购买道具：[" + billingIndex + "] 失败！";
					}
					break;
					default:
					{
						result = "购买道具：[" + billingIndex + "] 取消！";
					}
				}
				//显示支付结果
				Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
			}
		};
		//启动支付
		GameInterface.doBilling(context, true, true, billingIndex, "", payCallback);
	}

	private void finishPay(final int id)
	{
		// Index id-1 maps ids 1 to 14 to coin amounts, e.g. id 3 yields 36.
		final int[] coins = { 10, 25, 36, 58, 100, 210, 550, 666, 888, 950, 1110, 1350, 1800, 2600 };
		Cocos2dxActivity c2x = (Cocos2dxActivity)context;
		// The native result callback runs on the cocos GL thread rather than the UI thread.
		c2x.runOnGLThread(new Runnable() {
			@Override public void run() { AppUtils.nativePayResult(true, id, coins[id-1]); } });
	}
}
