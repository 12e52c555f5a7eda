/*
 * Drives the native engine from the GL render thread. The first surface size change launches the
 * engine with the window size and a storage directory, then registers the accelerometer listener.
 * Later size changes only resize, and every frame calls the native frame step. mWasInitialized is
 * the one-shot guard that keeps launch from running twice.
 */
package raldalia.BMSnowBase;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BMSnowRenderer implements GLSurfaceView.Renderer
{
	public BMSEngineInterface mEngineInterface;
	BMSnowSensorListener mSensorListener;
	
	private boolean mWasInitialized = false;
	
	SensorManager mSensorMgr;
	
	int mScreenOffset;
	
	public BMSnowRenderer(BMSEngineInterface engineInterface, BMSnowSensorListener sensorListener, 
			SensorManager sensorMgr)
	{
		Log.d("Output", "BMSnowRenderer created.");
		mEngineInterface = engineInterface;
		mSensorMgr = sensorMgr;
		mSensorListener = sensorListener;
		mScreenOffset = 0;
	}
	
	public void setScreenOffset(int val)
	{
		mScreenOffset = val;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Log.d("Output", "onSurfaceCreated");
	}

	/**
	 * Appends the game folder, with a trailing slash, to the external storage root and creates it
	 * along with any missing parents. The result of mkdirs is ignored, so the path is returned
	 * even if creation fails.
	 */
	protected String getExternalStoragePath()
	{
		String externalStoragePath = Environment
				.getExternalStorageDirectory().getAbsolutePath() + "/bmsnow/";
		new File(externalStoragePath).mkdirs();
		return externalStoragePath;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h)
	{
		Log.d("Output", "onSurfaceChanged");
		// Launch happens here rather than in onSurfaceCreated because the engine needs the window
		// width and height from the start.
		if (!mWasInitialized)
		{
			// Launch the game
			mEngineInterface.launchSBApp(w, h, getExternalStoragePath());


			List<Sensor> sensorList = mSensorMgr
					.getSensorList(Sensor.TYPE_ACCELEROMETER);
			// On a device without an accelerometer no listener is registered, so no tilt input
			// ever reaches the engine.
			if (!sensorList.isEmpty())
			{
				mSensorMgr.registerListener(mSensorListener, sensorList.get(0), SensorManager.SENSOR_DELAY_GAME);
			}
			// Set after launch so that a later change, such as a rotation from 800x480 to 480x800,
			// goes to resizeWindow instead of launching again.
			mWasInitialized = true;
		}
		else
		{
			mEngineInterface.resizeWindow(w, h);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		mEngineInterface.runSBFrame();
	}
}
