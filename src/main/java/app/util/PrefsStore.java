/*
 * In-memory string and long maps backed by a file. readFromFile fills them, PrefsEditor and
 * loadFrom change them and bump modCount, and a delayed ApplyTask runs WriteTask, which serializes
 * a snapshot through writeToFile. The file holds string key/value pairs, a marker, then key/varint
 * pairs and a second marker. writtenCount records the modCount last saved, so a write with nothing
 * new is skipped.
 */
package app.util;

import android.content.SharedPreferences;

import codec.CodedReader;
import codec.CodedWriter;
import app.proto.ProtoParseException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrefsStore {
  public static final HashMap SHARED_CACHE = new HashMap<>();

  public final File file;
  public final HashMap<String, String> stringValues = new HashMap<>();
  public final HashMap<String, Long> longValues = new HashMap<>();
  /**
   * Set while a write is posted but not yet started, which keeps a burst of edits to one
   * ApplyTask.
   */
  public final AtomicBoolean writeScheduled = new AtomicBoolean();
  public final AtomicInteger modCount = new AtomicInteger(0);
  /**
   * Starts at -1 so the first writeToFile call saves even while modCount is still 0.
   */
  public final AtomicInteger writtenCount = new AtomicInteger(-1);
  public final WriteTask writeTask = new WriteTask(this);

  public PrefsStore(File file) {
    this.file = file;
  }

  public static void writeToFile(PrefsStore store, File file) throws IOException {
    // Prevent multiple threads from trying to write at the same time, which makes
    // a mess. Note that writtenCount is only set to the mod count
    // when within a block that synchronizes on writtenCount.
    synchronized (store.writtenCount) {
      // Get the current mod count before doing the write, so that if the value changes in
      // the middle, we'll write it again later. Don't do a write if already written.
      int count = store.modCount.get();
      // For example, modCount 5 and writtenCount 3 write and record 5; an edit during the write
      // makes modCount 6, so the next WriteTask saves again.
      if (count > store.writtenCount.get()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(32 * 1024);
        CodedWriter.StreamWriter writer = new CodedWriter.StreamWriter(out, 128);
        HashMap<String, String> strings;
        HashMap<String, Long> longs;
        // Copies are taken under the store's lock, so editors are blocked only for the copy and
        // not for encoding and I/O.
        synchronized (store) {
          strings = new HashMap<String, String>(store.stringValues);
          longs = new HashMap<String, Long>(store.longValues);
        }
        for (Map.Entry<String, String> stringValue : strings.entrySet()) {
          writer.writeString(stringValue.getKey());
          writer.writeString(stringValue.getValue());
        }
        // End-of-section marker.
        writer.writeString("~~%%!!");
        for (Map.Entry<String, Long> longValue : longs.entrySet()) {
          writer.writeString(longValue.getKey());
          long value = longValue.getValue();
          // A 64-bit varint needs at most 10 bytes, so this reserves room before bufferVarint64
          // writes into the buffer directly.
          writer.ensureSpace(10);
          writer.bufferVarint64(value);
        }
        writer.writeString("~~%%!!");
        // Pushes the bytes still held in the writer's buffer into out before out is read.
        if (writer.position > 0) {
          writer.flushBuffer();
        }

        out.close();
        byte[] content = out.toByteArray();
        // Writing a temporary file and then renaming it leaves the old file intact if the write
        // fails partway.
        File tempFile = new File(file.getPath() + ".tmp");
        makeWritable(tempFile);
        FileOutputStream fileOut = null;
        try {
          fileOut = new FileOutputStream(tempFile);
          fileOut.write(content);
        } finally {
          Closeables.closeQuietly(fileOut);
          fileOut = null;
        }
        makeWritable(file);
        // File.renameTo returns false rather than throwing, which is why the checks below are
        // needed.
        boolean success = tempFile.renameTo(file);
        if (!success) {
          // Sometimes the rename() operation can fail. Writing to the file and then
          // renaming it is the right thing to do, but as a fallback, write the file
          // directly if the rename fails.
          Log2.warn("rename " + tempFile + " to " + file + " failed.");

          boolean deleted = file.delete();
          if (!deleted) {
            Log2.warn("unable to delete file " + file);
          }

          success = false;
          if (!tempFile.exists()) {
            Log2.warn("temp file is gone after failed rename " + tempFile);
          } else {
            success = tempFile.renameTo(file);
            if (success) {
              Log2.warn("rename succeeded after deleting target file");
            }
          }

          if (!success) {
            Log2.warn("writing file directly");

            makeWritable(file);
            try {
              fileOut = new FileOutputStream(file);
              fileOut.write(content);
            } finally {
              Closeables.closeQuietly(fileOut);
            }
          }
        }
        // Reached only when no IOException was thrown; otherwise writtenCount stays behind and a
        // later write retries.
        store.writtenCount.set(count);
      }
    }
  }

  public static void makeWritable(File file) {
    if (file.exists() && !file.canWrite()) {
      Log2.warn("making file " + file + " writable.");
      file.setWritable(true);
    }
  }

  /**
   * Imports an Android SharedPreferences: strings, ints, longs and booleans (as 1 or 0) merge over
   * existing entries, while floats and string sets only log a warning. It then schedules a save
   * the same way PrefsEditor.apply does.
   */
  public synchronized void loadFrom(SharedPreferences prefs) {
    Map<String, ?> values = prefs.getAll();
    for (Map.Entry<String, ?> value : values.entrySet()) {
      Object v = value.getValue();
      if (v instanceof String) {
        stringValues.put(value.getKey(), (String) v);
      } else if (v instanceof Integer) {
        longValues.put(value.getKey(), ((Integer) v).longValue());
      } else if (v instanceof Long) {
        longValues.put(value.getKey(), (Long) v);
      } else if (v instanceof Boolean) {
        int longValue = ((Boolean) v).booleanValue() ? 1 : 0;
        longValues.put(value.getKey(), Long.valueOf(longValue));
      } else {
        Log2.warn("Unhandled value type:  " + value.getKey() + " " + v + " " + v.getClass());
      }
    }
    modCount.incrementAndGet();
    if (writeScheduled.compareAndSet(false, true)) {
      MainThread.postDelayed(new ApplyTask(this), 100);
    }
  }

  /**
   * Merges the file into the maps without clearing them, reading the string section and then the
   * long section, each up to its marker. Only a ProtoParseException deletes the file; a missing or
   * unreadable file is just logged.
   */
  public void readFromFile() {
    InputStream inputStream = null;
    try {
      inputStream = new BufferedInputStream(new FileInputStream(file), 32 * 1024);
      CodedReader reader = new CodedReader(inputStream);
      synchronized (this) {
        while (true) {
          String key = reader.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          String value = reader.readString();
          stringValues.put(key, value);
        }
        while (true) {
          String key = reader.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          long value = reader.readLong();
          longValues.put(key, Long.valueOf(value));
        }
      }
      inputStream.close();
    } catch (Exception e) {
      Log2.error("Error reading from " + file, e);
      if (e instanceof ProtoParseException) {
        // We have read invalid data. Maybe the file has been corrupted
        // somehow. Let's delete the file.
        try {
          file.delete();
        } catch (Exception ignore) {
        }
      }
    } finally {
      Closeables.closeQuietly(inputStream);
    }
  }

  /**
   * The default comes first here, unlike in the other getters, and the long is narrowed, so
   * 4294967297 reads as 1.
   */
  public synchronized int getIntValue(int defaultValue, String key) {
    Long result = longValues.get(key);
    if (result == null) {
      return defaultValue;
    }
    return result.intValue();
  }

  public synchronized long getLongValue(String key, long defaultValue) {
    Long result = longValues.get(key);
    if (result == null) {
      return defaultValue;
    }
    return result;
  }

  /**
   * A stored empty string is returned as is; only an absent key yields the default.
   */
  public synchronized String getStringValue(String key, String defaultValue) {
    String result = stringValues.get(key);
    if (result == null) {
      return defaultValue;
    }
    return result;
  }
}
