/* Stand-in for the cocos2d-x engine's game view, which is not part of these files: a GLSurfaceView
 * that takes focus, as the engine's does, so that keys reach it. No renderer is set here. */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
		setFocusableInTouchMode(true);
	}
}
