/*
 * Test double for the engine: each overridden call appends a short entry, ended by ";", to log, so
 * that a test can compare the whole call order as one string.
 */
package raldalia.BMSnowBase;

/** Stands for the native engine in tests: records each call that reaches it. */
class RecordingEngine extends BMSEngineInterface
{
	String log = "";

	RecordingEngine()
	{
		// Passes null for both references and false to the parent constructor.
		super(null, null, false);
	}

	/**
	 * Calls that are not overridden, such as loadFile, onAdActivation and
	 * handleTextureLoadConfirmed, still run the parent's code.
	 */
	@Override
	public void launchSBApp(int width, int height, String path)
	{
		// The path is logged as given, so the test sees any trailing slash.
		log += "launch " + width + "x" + height + " " + path + ";";
	}

	@Override
	public void resizeWindow(int width, int height)
	{
		log += "resize " + width + "x" + height + ";";
	}

	@Override
	public void handleAcceleration(float x, float y, float z)
	{
		log += "acc " + x + " " + y + " " + z + ";";
	}

	@Override
	public void runSBFrame()
	{
		log += "frame;";
	}

	@Override
	public void handleTouchStart()
	{
		log += "start;";
	}

	@Override
	public void handleTouchPos(float x, float y)
	{
		log += "pos " + x + " " + y + ";";
	}

	@Override
	public void handleTouchEnd()
	{
		log += "end;";
	}

	@Override
	public void handleJavaPause()
	{
		log += "pause;";
	}

	@Override
	public void handleJavaResume()
	{
		log += "resume;";
	}

	@Override
	public void handleJavaShutdown()
	{
		log += "shutdown;";
	}
}
