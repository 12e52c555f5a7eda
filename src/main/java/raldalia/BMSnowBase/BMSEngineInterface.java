/*
 * Bridges the Android side and the native engine. It holds a tablet flag, an optional ad handler
 * and a YrgEngineInterface built from the asset manager and activity, and passes all three to the
 * native launch call. Input, frame, resize and lifecycle events go straight to native methods,
 * while ad activation and asset and texture callbacks go to the YrgEngineInterface. setAdHandler
 * must be called before launchSBApp for the handler to reach native code.
 */
package raldalia.BMSnowBase;

import android.app.Activity;
import android.content.res.AssetManager;

public class BMSEngineInterface
{
	/**
	 * Stays null unless setAdHandler is called, and launchSBApp passes whatever it holds at that
	 * moment.
	 */
	Object mAdHandler = null;
	boolean mIsTablet;
	
	YrgEngineInterface mYrgInterface;
	
	public BMSEngineInterface(AssetManager assetMgr, Activity activity, boolean isTablet)
	{
		mIsTablet = isTablet;
		mYrgInterface = new YrgEngineInterface(assetMgr, activity);
	}

	public void setAdHandler(Object adHandler)
	{
		mAdHandler = adHandler;
	}

	public void launchSBApp(int windowWidth, int windowHeight, String externalStoragePath)
	{
		// The native launch takes the tablet flag as an int: 1 for a tablet, 0 otherwise.
		int isTablet = 0;
		if (mIsTablet)
		{
			isTablet = 1;
		}
		launchSBApp(windowWidth, windowHeight, externalStoragePath, mYrgInterface, mAdHandler, isTablet);
	}

	public void onAdActivation() {
		mYrgInterface.onAdActivation();
	}

	public void onAdDeactivation() {
		mYrgInterface.onAdDeactivation();
	}

	private native void launchSBApp(int windowWidth, int windowHeight, String externalStoragePath,
			Object yrgInterface, Object adHandler, int isTablet);

	public native void resizeWindow(int width, int height);
	public native void handleAcceleration(float x, float y, float z);

	public native void runSBFrame();

	public native void handleTouchStart();
	public native void handleTouchPos(float x, float y);
	public native void handleTouchEnd();

	public native void handleJavaPause();
	public native void handleJavaResume();
	public native void handleJavaShutdown();

	public void loadFile(Object afd, long offset, long length, int assetIdx)
	{
		mYrgInterface.loadFile(afd, offset, length, assetIdx);
	}

	public void handleTextureLoadConfirmed(int width, int height,
			int internalFormat, int formatIdx)
	{
		mYrgInterface.handleTextureLoadConfirmed(width, height, internalFormat,
				formatIdx);
	}
}
