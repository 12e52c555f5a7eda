/*
 * Turns accelerometer readings into the engine's axes and forwards each one to handleAcceleration;
 * accuracy changes are ignored.
 */
package raldalia.BMSnowBase;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class BMSnowSensorListener implements SensorEventListener
{
	BMSEngineInterface mEngineInterface;
	/**
	 * Chosen once at construction, usually from calcLandscapeDefault, and never updated
	 * afterwards.
	 */
	boolean mLandscapeDefault;

	public BMSnowSensorListener(BMSEngineInterface engineInterface, boolean landscapeDefault)
	{
		mEngineInterface = engineInterface;
		mLandscapeDefault = landscapeDefault;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		float[] v = event.values;
		if (mLandscapeDefault)
		{
			mEngineInterface.handleAcceleration(v[0], v[1], v[2]);
		}
		else
		{
			// On a device that is naturally portrait the x and y axes are turned a quarter turn.
			// Example: values {1, 2, 3} reach the engine as (-2, 1, 3). The z value always passes
			// through unchanged.
			mEngineInterface.handleAcceleration(-v[1], v[0], v[2]);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
