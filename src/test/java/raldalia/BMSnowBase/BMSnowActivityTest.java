/*
 * Robolectric tests for the full activity built on the base class. They check the launch state,
 * the dialog that the refusing licence stub causes, tablet detection, what each dialog button
 * does, that lifecycle calls reach the engine, and the orientation check.
 */
package raldalia.BMSnowBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import raldalia.bmsnowfull.BMSnowActivity;

@RunWith(RobolectricTestRunner.class)
public class BMSnowActivityTest
{
	/**
	 * JUnit creates a new instance for each test, so every test gets a freshly created, started
	 * and resumed activity.
	 */
	ActivityController<BMSnowActivity> controller = Robolectric.buildActivity(BMSnowActivity.class).setup();
	BMSnowActivity activity = controller.get();

	@Test
	public void launchShowsGameViewAndRefusedLicenceDialog()
	{
		assertTrue(activity.mGLView.isAttachedToWindow());
		// The licence stub always refuses, so a refusal dialog is up by the time setup returns.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Failed license verification", shadowOf(dialog).getTitle().toString());
		assertFalse(activity.mBMSEngineInterface.mIsTablet);
		// Under the default qualifiers the screen is portrait and the rotation is 0, so the
		// natural orientation counts as portrait.
		assertFalse(activity.calcLandscapeDefault());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenIsTablet()
	{
		assertTrue(activity.mBMSEngineInterface.mIsTablet);
	}

	@Test
	public void purchaseOpensMarketPageAndFinishes()
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work that the click posted before the assertions look at
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://market.android.com/details?id=raldalia.bmsnowfull", intent.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitFinishes()
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesEngine()
	{
		RecordingEngine engine = new RecordingEngine();
		activity.mBMSEngineInterface = engine;
		// Stop reaches nothing in the engine, so the log holds two pauses, one resume and the
		// shutdown.
		controller.pause().resume().pause().stop().destroy();
		assertEquals("pause;resume;pause;shutdown;", engine.log);
	}

	@Test
	@Config(qualifiers = "land")
	public void naturalOrientationFromRotationAndConfiguration()
	{
		// With a landscape configuration the check is false here, which means the display counts
		// as turned; after the rotation is set to 0, landscape is natural.
		assertFalse(activity.calcLandscapeDefault());
		shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_0);
		assertTrue(activity.calcLandscapeDefault());
	}
}
