/*
 * Base activity for the game: a subclass must assign mBMSEngineInterface and mGLView before the
 * first pause, resume or destroy callback, or those callbacks throw NullPointerException. Each
 * lifecycle step first goes to the framework, then to the GL view, then to the engine. The helpers
 * set up a full-screen window that stays on, dim the system bars, and work out whether the device
 * is naturally landscape.
 */
package raldalia.BMSnowBase;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

public class BMSnowBaseActivity extends Activity
{
	protected BMSEngineInterface mBMSEngineInterface;
	protected SensorManager mSensorMgr;
	protected BMSnowView mGLView;

	protected void setupWindowFlags()
	{
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Reports whether the device's natural orientation is landscape. The current orientation
	 * differs from the natural one exactly when the display is turned 90 or 270 degrees. Example:
	 * rotation 90 with a portrait configuration gives false != true, so true. Rotation 0 with
	 * portrait gives false.
	 */
	protected boolean calcLandscapeDefault()
	{
		int rotation = getWindowManager().getDefaultDisplay().getRotation();
		boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
		boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		return landscape != turned;
	}

	protected void enableLightsOut(View view)
	{
		// Low profile dims the status and navigation bars but does not hide them.
		view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLView.onPause();
		mBMSEngineInterface.handleJavaPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLView.onResume();
		mBMSEngineInterface.handleJavaResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		mBMSEngineInterface.handleJavaShutdown();
	}
}
