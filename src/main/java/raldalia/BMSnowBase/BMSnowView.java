/*
 * Turns touch events on the GL view into engine calls. Down starts a touch, up or cancel ends it,
 * and every handled event, including moves, also sends its position.
 */
package raldalia.BMSnowBase;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class BMSnowView extends GLSurfaceView
{
	public BMSEngineInterface mEngineInterface;

	public BMSnowView(Activity activity,
			BMSEngineInterface engInterface)
	{
		super(activity);

		mEngineInterface = engInterface;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if (e.getAction() == MotionEvent.ACTION_DOWN)
		{
			mEngineInterface.handleTouchStart();
		}
		else if (e.getAction() == MotionEvent.ACTION_UP
				|| e.getAction() == MotionEvent.ACTION_CANCEL)
		{
			mEngineInterface.handleTouchEnd();
		}
		else if (e.getAction() != MotionEvent.ACTION_MOVE)
		{
			// Any other action, such as an extra pointer going down, is reported as unhandled and
			// sends no position.
			return false;
		}

		mEngineInterface.handleTouchPos(e.getX(), e.getY());
		return true;
	}
}
