/*
 * Accepts every media player info event by returning true and does nothing else.
 */
package raldalia.BMSnowBase;

import android.media.MediaPlayer;

class YrgMediaInfoListener implements MediaPlayer.OnInfoListener {
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return true;
	}
}
