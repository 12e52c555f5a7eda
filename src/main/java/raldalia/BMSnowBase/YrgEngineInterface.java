/*
 * Plays looping music tracks, one MediaPlayer per asset index, and pauses them while an ad is
 * active. loadFile replaces any player already at that index. onAdActivation records which players
 * it paused, so that onAdDeactivation restarts just those.
 */
package raldalia.BMSnowBase;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class YrgEngineInterface
{
	SparseArray<MediaPlayer> mPlayers = new SparseArray<MediaPlayer>();
	/**
	 * Holds only players that were playing when an ad started; onAdDeactivation empties it.
	 */
	List<MediaPlayer> mAdPaused = new ArrayList<MediaPlayer>();

	/**
	 * Both arguments are ignored.
	 */
	public YrgEngineInterface(AssetManager assetMgr, Activity activity)
	{
	}

	public void loadFile(Object afd, long offset, long length, int assetIdx)
	{
		MediaPlayer old = mPlayers.get(assetIdx);
		if (old != null)
		{
			// The old player is also dropped from the ad list, so that onAdDeactivation never
			// calls start on a released player.
			mAdPaused.remove(old);
			old.release();
		}
		MediaPlayer player = new MediaPlayer();
		mPlayers.put(assetIdx, player);
		player.setOnInfoListener(new YrgMediaInfoListener());
		try
		{
			// afd must be an AssetFileDescriptor or this throws ClassCastException. The given
			// offset and length are used, not the descriptor's own.
			player.setDataSource(((AssetFileDescriptor) afd).getFileDescriptor(), offset, length);
			player.setLooping(true);
			player.prepare();
			player.start();
		}
		catch (IOException e)
		{
			// On failure the unprepared player stays in mPlayers under this index.
			Log.e("Output", "loadFile failed", e);
		}
	}

	public void onAdActivation()
	{
		for (int i = 0; i < mPlayers.size(); i++)
		{
			MediaPlayer player = mPlayers.valueAt(i);
			// Players that are already stopped are left alone, so they stay stopped after the ad
			// ends.
			if (player.isPlaying())
			{
				player.pause();
				mAdPaused.add(player);
			}
		}
	}

	public void onAdDeactivation()
	{
		for (MediaPlayer player : mAdPaused)
		{
			player.start();
		}
		mAdPaused.clear();
	}

	public void handleTextureLoadConfirmed(int width, int height, int internalFormat, int formatIdx)
	{
		Log.d("Output", "Texture " + width + "x" + height + " " + internalFormat + " " + formatIdx);
	}
}
