package org.cocos2dx.cpp;

import android.app.Application;

/************************入口******************************************/
public class GMApplication extends Application
{
	/**
	 * Runs before any activity starts, so the native methods of AppUtils can resolve.
	 */
	@Override
	public void onCreate()
	{
		//加载本地库 megjb
		System.loadLibrary("megjb");
	}
}
