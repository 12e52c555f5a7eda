/*
 * Builds the game screen and starts a license check. onCreate sets a title-less window and
 * inflates a layout only to test for a large-screen marker view. It then starts the license
 * checker and creates the engine interface, sensor listener, GL view and renderer, replacing the
 * content with the GL view. The license callback reports back through allowAccess or failAccess,
 * and a refusal shows dialog 0, which offers the store page or quitting. onDestroy releases the
 * checker.
 */
package raldalia.bmsnowfull;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;

import raldalia.BMSnowBase.BMSEngineInterface;
import raldalia.BMSnowBase.BMSnowBaseActivity;
import raldalia.BMSnowBase.BMSnowRenderer;
import raldalia.BMSnowBase.BMSnowSensorListener;
import raldalia.BMSnowBase.BMSnowView;

public class BMSnowActivity extends BMSnowBaseActivity
{
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	private static final byte[] SALT = new byte[]
	{	0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0};

	static
	{
		// The static block runs when the class loads, ahead of onCreate, so the native library is
		// in place before any native method of BMSEngineInterface is called.
		System.loadLibrary("BMSnow");
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
		Toast.makeText(this, "apkmania.com", Toast.LENGTH_LONG).show();

		Log.e("tag", "In onCreate");

		boolean isTablet = false;
		
    	// requestWindowFeature only works before any content is set, so it comes before
    	// super.onCreate and setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The device is treated as a tablet only if the inflated layout contains the
        // large_screen_flag view. This layout is replaced later by the GL view.
        if(findViewById(R.id.large_screen_flag)!=null)
		{
			isTablet = true;
		}

        if (isTablet)
        {
        	Log.e("tag", "Tablet detected");
        }
        else
        {
	    	Log.e("tag", "Smaller device detected");
        }

        // Construct the LicenseCheckerCallback. The library calls this when done.
        mLicenseHandler = new Handler();
        
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        mLicenseCheckerCallback = new MyLicenseCheckerCallback();

        mLicenseChecker = new LicenseChecker(
                this, new ServerManagedPolicy(this,
                    new AESObfuscator(SALT, getPackageName(), deviceId)),
                BASE64_PUBLIC_KEY);
        // checkAccess is asynchronous. Its answer arrives later on MyLicenseCheckerCallback, and
        // the setup below goes ahead without waiting for it.
        mLicenseChecker.checkAccess(mLicenseCheckerCallback);
        
        setupWindowFlags();
        
		try
		{
			// Blocks the UI thread for one second before the engine is created. An interruption is
			// only printed and does not stop setup.
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

		mBMSEngineInterface = new BMSEngineInterface(getAssets(), this, isTablet);

		boolean landscapeDefault = calcLandscapeDefault();

		mSensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		BMSnowSensorListener sensorListener = new BMSnowSensorListener(mBMSEngineInterface, landscapeDefault);

		mGLView = new BMSnowView(this, mBMSEngineInterface);
		// The renderer has to be attached before the view is shown. It launches the engine on the
		// first surface size change, not here.
		mGLView.setRenderer(new BMSnowRenderer(mBMSEngineInterface, sensorListener, mSensorMgr));
		setContentView(mGLView);

		enableLightsOut(mGLView);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

        // Destroy the License Checker
        mLicenseChecker.onDestroy();
	}

	private LicenseChecker mLicenseChecker;
	private LicenseCheckerCallback mLicenseCheckerCallback;
	private Handler mLicenseHandler;

	protected void allowAccess()
	{
		String result = String.format("License server said yes!");
		Log.e("tag", result);
	}

	protected void failAccess()
	{
		String result = String.format("License server said no!");
		Log.e("tag", result);
		// Id 0 is the only dialog used. onCreateDialog ignores the id and always builds the
		// license failure alert.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// We have only one dialog.
		return new AlertDialog.Builder(this)
		.setTitle("Failed license verification")
		.setMessage(
				"You must be connected to the internet one time when launching a legal copy of Big Mountain Snowboarding.")
				.setPositiveButton("Purchase",
						new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						Intent marketIntent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://market.android.com/details?id=" 
										+ getPackageName()));
						// Opens the store listing for this package and then finishes, so the game
						// does not keep running after a failed check.
						startActivity(marketIntent);
						finish();
					}
				})
				.setNegativeButton("Quit",
						new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						finish();
					}
				})
				.create();
	}

	/**
	 * Results can arrive after the activity has started finishing, so each callback returns early
	 * in that case and shows nothing. applicationError only logs, which leaves the game running
	 * when the check itself hits an error.
	 */
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback
	{
		public void allow()
		{
			if (isFinishing())
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			allowAccess();
		}

		public void dontAllow()
		{
			if (isFinishing())
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			failAccess();
		}

		public void applicationError(ApplicationErrorCode errorCode)
		{
			if (isFinishing())
			{
				// Don't update UI if Activity is finishing.
				return;
			}
			String result = String.format(
					"License application error! - %s", errorCode);
			Log.e("tag", result);
		}
	}
}
