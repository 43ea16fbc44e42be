/* Stand-in for the cocos2d-x engine's activity, which is not part of these files: only what this project calls or extends.
 * It shows the game view that onCreateView makes. No renderer runs here, so runOnGLThread runs its task itself. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() { return new Cocos2dxGLSurfaceView(this); }

	/**
	 * cocos2d-x instead queues the task for its GL thread.
	 */
	public void runOnGLThread(Runnable runnable) { runnable.run(); }
}
