/*
 * Returns the lowest volume index the music stream allows.
 */
package app.util;

import android.media.AudioManager;

public final class AudioUtil {

  public static int getMinVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }
}
