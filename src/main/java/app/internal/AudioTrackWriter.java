package app.internal;

import android.media.AudioTrack;

import java.nio.ByteBuffer;

/**
 * Non-blocking, so the returned count can be below capacity.
 */
public final class AudioTrackWriter {
  /** Calls AudioTrack.write to write audio data to the audio track. */
  public static int write(AudioTrack audioTrack, ByteBuffer buf, int capacity) {
    return audioTrack.write(buf, capacity, AudioTrack.WRITE_NON_BLOCKING);
  }
}
