/*
 * Runs the app end to end in Robolectric, calling the renderer by hand the way the GL thread
 * would.
 */
package raldalia.BMSnowBase;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.opengl.GLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import raldalia.bmsnowfull.BMSnowActivity;

/** Starts the app, playing the device's and the GL thread's part. */
@RunWith(RobolectricTestRunner.class)
public class BMSnowLauncher
{
	@Test
	public void start()
	{
		// Sends the app's log output to the console so that the run can be watched.
		ShadowLog.stream = System.out;
		ActivityController<BMSnowActivity> controller = Robolectric.buildActivity(BMSnowActivity.class).setup();
		BMSnowActivity activity = controller.get();
		// The accelerometer is added after setup but before onSurfaceChanged, so that the renderer
		// finds it.
		shadowOf(activity.mSensorMgr).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// mRenderer is a private field of GLSurfaceView, read here by reflection so that frames
		// can be driven without a GL thread.
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(activity.mGLView, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		// Uses an 800x480 surface, a landscape size.
		renderer.onSurfaceChanged(null, 800, 480);
		for (int i = 0; i < 3; i++)
		{
			renderer.onDrawFrame(null);
		}
		controller.pause().stop().destroy();
	}
}
