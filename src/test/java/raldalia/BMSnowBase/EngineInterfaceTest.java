/*
 * Drives the view, renderer, sensor listener and music code directly against a RecordingEngine
 * hosted by a plain Activity, and checks the calls that reach the engine or the log.
 */
package raldalia.BMSnowBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EngineInterfaceTest
{
	Activity activity = Robolectric.setupActivity(Activity.class);
	RecordingEngine engine = new RecordingEngine();

	@Test
	public void touchReachesEngine()
	{
		BMSnowView view = new BMSnowView(activity, engine);
		String handled = "";
		// down, up, move, cancel, outside
		for (int action = MotionEvent.ACTION_DOWN; action <= MotionEvent.ACTION_OUTSIDE; action++)
		{
			// The arguments are downTime 0, eventTime 0, the action, x 3, y 4 and meta state 0.
			// Actions 0 to 4 cover down, up, move, cancel and outside.
			handled += view.onTouchEvent(MotionEvent.obtain(0, 0, action, 3, 4, 0)) + " ";
		}
		// Only the outside action reports as unhandled; the expected log fixes the exact order of
		// the start, position and end calls.
		assertEquals("true true true true false ", handled);
		assertEquals("start;pos 3.0 4.0;end;pos 3.0 4.0;pos 3.0 4.0;end;pos 3.0 4.0;", engine.log);
	}

	@Test
	public void rendererLaunchesThenResizesAndRunsFrames()
	{
		SensorManager sensorMgr = activity.getSystemService(SensorManager.class);
		BMSnowSensorListener listener = new BMSnowSensorListener(engine, true);
		// A renderer whose manager has no accelerometer must survive onSurfaceChanged. Its
		// throwaway engine keeps that call out of the checked log.
		new BMSnowRenderer(new RecordingEngine(), listener, sensorMgr).onSurfaceChanged(null, 1, 1);
		shadowOf(sensorMgr).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		BMSnowRenderer renderer = new BMSnowRenderer(engine, listener, sensorMgr);
		renderer.onSurfaceChanged(null, 800, 480);
		// Only the first size change launches the engine, passing the size and a folder path with
		// a trailing slash; later ones only resize.
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
		File folder = new File(Environment.getExternalStorageDirectory(), "bmsnow");
		assertEquals("launch 800x480 " + folder + "/;resize 480x800;frame;", engine.log);
		// The launch step also creates the folder on external storage.
		assertTrue(folder.isDirectory());
		assertTrue(shadowOf(sensorMgr).hasListener(listener));
	}

	@Test
	public void tiltTurnedToGameAxesUnlessLandscapeDefault()
	{
		SensorEvent event = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER),
				new float[] {1, 2, 3}).build();
		new BMSnowSensorListener(engine, true).onSensorChanged(event);
		new BMSnowSensorListener(engine, false).onSensorChanged(event);
		// The same reading {1, 2, 3} passes through unchanged when landscape is the default, and
		// comes out as (-2, 1, 3) otherwise.
		assertEquals("acc 1.0 2.0 3.0;acc -2.0 1.0 3.0;", engine.log);
	}

	@Test
	public void musicPlaysAndPausesForAds() throws Exception
	{
		File file = File.createTempFile("music", ".ogg");
		AssetFileDescriptor afd = new AssetFileDescriptor(
				ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 100);
		// ShadowMediaPlayer can prepare only sources it has been told about, so this registers the
		// exact descriptor, offset 10 and length 50 that loadFile will use. The media lasts 1000
		// ms, with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(), 10, 50),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		engine.loadFile(afd, 10, 50, 2);
		// RecordingEngine does not override loadFile, so the player is found in the inherited
		// music interface under index 2.
		MediaPlayer player = engine.mYrgInterface.mPlayers.get(2);
		assertTrue(player.isPlaying());
		engine.onAdActivation();
		assertFalse(player.isPlaying());
		engine.onAdDeactivation();
		assertTrue(player.isPlaying());
	}

	@Test
	public void textureReportIsLogged()
	{
		engine.handleTextureLoadConfirmed(256, 128, GLES20.GL_RGBA, 1);
		// GL_RGBA is 6408, so the logged line reads "Texture 256x128 6408 1".
		assertEquals("Texture 256x128 6408 1", ShadowLog.getLogsForTag("Output").get(0).msg);
	}
}
