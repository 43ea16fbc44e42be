/*
 * Launch activity that hands itself to the shared PayManager once the engine activity has been
 * created, and supplies a MyGLSurfaceView as the game view.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.MyGLSurfaceView;

/************************启动界面******************************************/
public class AppActivity extends Cocos2dxActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PayManager.getInstance().init(this);
	}

	//游戏界面
	@Override
	public Cocos2dxGLSurfaceView onCreateView() { return new MyGLSurfaceView(this); }
}
