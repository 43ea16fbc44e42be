/* Stand-in for the billing SDK, which is not part of these files: only the members this project calls.
 * No billing service runs here: doBilling answers unpaid (2, billing failed); only a test changes that answer.
 * exit shows a plain confirm dialog whose buttons call the callback. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface
{
	public interface GameExitCallback { void onConfirmExit(); void onCancelExit(); }

	public interface IPayCallback { void onResult(int resultCode, String billingIndex, Object obj); }

	private static int resultCode = 2;
	private static Object resultObj = "";

	public static void initializeApp(Activity activity) {}

	public static void doBilling(Context context, boolean rotateScreen, boolean useSystemUI, String billingIndex,
			String cpParam, IPayCallback callback)
	{
		callback.onResult(resultCode, billingIndex, resultObj);
	}

	public static void exit(Context context, final GameExitCallback callback)
	{
		new AlertDialog.Builder(context).setMessage("确定退出游戏？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) { callback.onConfirmExit(); } })
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) { callback.onCancelExit(); } })
			.show();
	}
}
