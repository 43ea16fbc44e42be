/*
 * Game view that turns the Back key into the billing SDK's exit dialog, killing the process on
 * confirm; other keys go to the base view.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

public class MyGLSurfaceView extends Cocos2dxGLSurfaceView
{
	public MyGLSurfaceView(Context context) { super(context); }

	@Override 
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent)
	{
        boolean result = false;
        if (pKeyCode == KeyEvent.KEYCODE_BACK)
        {
            GameInterface.exit(getContext(), new GameInterface.GameExitCallback()
            {
                @Override public void onConfirmExit()
                { android.os.Process.killProcess(android.os.Process.myPid()); System.exit(0); }
                @Override public void onCancelExit() {} });
            // Reporting the key as handled keeps the base view from also acting on Back.
            result = true;
        }
        else { result = super.onKeyDown(pKeyCode, pKeyEvent); }
        return result;
	}
}
