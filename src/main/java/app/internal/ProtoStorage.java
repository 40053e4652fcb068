/*
 * Keeps protobuf messages in the internal preferences as Base64 text, one message per
 * newline-separated line, behind a string-keyed Map and a List. Each collection reads its
 * preference string on the first call to any of its methods, and each mutating method rewrites the
 * whole string afterwards. Callers therefore never call load or save themselves. decodeProto is
 * shared by both loaders, so a blank or unparseable line is dropped instead of failing the load.
 */
package app.internal;

import android.util.Base64;

import app.proto.ProtoMessage;
import app.proto.ProtoParser;
import app.util.Log2;
import app.util.Prefs;
import app.util.PrefsEditor;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Utility class for loading and saving protos in the preferences.
 */
public final class ProtoStorage {
  /**
   * Returns the parsed message, or null for a line that is blank or cannot be decoded or parsed.
   */
  public static Object decodeProto(ProtoParser parser, String protoBase64) {
    // Whitespace-only lines return null without logging; only decode or parse exceptions are
    // logged.
    if (!protoBase64.trim().isEmpty()) {
      try {
        // NO_WRAP matches the encoding in both save methods, so a message never contains a newline
        // and the newline separator stays unambiguous.
        return parser.parseFrom(Base64.decode(protoBase64, Base64.NO_WRAP));
      } catch (Exception e) {
        // Invalid line.
        Log2.error("Couldn't decode proto in preflist " + e.getMessage());
      }
    }
    return null;
  }

  /**
   * A map that is backed by the internal preferences, so that entries are persisted across app launches.
   */
  public static final class InstallTrackingMap implements Map<String, ProtoMessage> {
    public final ProtoParser protoParser;

    /**
     * Stays null until the first load; that null check is what makes the preference read happen
     * only once.
     */
    public HashMap<String, ProtoMessage> entries;

    /**
     * @param protoParser The {@link ProtoParser} used to parse the stored protos of this map.
     */
    public InstallTrackingMap(ProtoParser protoParser) {
      this.protoParser = protoParser;
    }

    public void load() {
      if (entries == null) {
        entries = new HashMap<>();
        PrefsStore prefs = Prefs.INSTANCE.getInternalPrefs();
        // Each line is "key base64". A missing preference gives "", which splits into one empty
        // line with no space; that line is skipped, so the map starts empty.
        String prefList = prefs.getStringValue("InstallTrackingMap", "");
        for (String line : prefList.split("\n")) {
          // Limit 2 makes the key everything before the first space; the rest is the Base64 text.
          String p[] = line.split(" ", 2);
          if (p.length != 2) {
            // Missing proto for this list entry.
            continue;
          }
          ProtoMessage obj = (ProtoMessage) decodeProto(protoParser, p[1]);
          // Lines with an empty key or a message that fails to decode are dropped; if a key
          // repeats, the later line wins.
          if (p[0].length() > 0 && obj != null) {
            entries.put(p[0], obj);
          }
        }
      }
    }

    /**
     * Writes every entry in HashMap iteration order, so line order is not stable between saves; an
     * empty map stores "".
     */
    public void save() {
      StringBuilder entriesText = new StringBuilder();
      for (Entry<String, ProtoMessage> s : entries.entrySet()) {
        if (entriesText.length() > 0) {
          entriesText.append("\n");
        }
        entriesText.append(s.getKey());
        entriesText.append(" ");
        entriesText.append(Base64.encodeToString(s.getValue().toByteArray(), Base64.NO_WRAP));
      }
      String text = entriesText.toString();
      PrefsStore prefs = Prefs.INSTANCE.getInternalPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.putString("InstallTrackingMap", text);
      Prefs.save(editor);
    }

    @Override
    public void clear() {
      // Loading first guarantees entries is non-null and that stored entries are wiped from the
      // preference too.
      load();
      entries.clear();
      save();
    }

    @Override
    public boolean containsKey(Object key) {
      load();
      return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
      load();
      return entries.containsValue(value);
    }

    /**
     * entrySet, keySet and values return live views of the in-memory map, so a removal through
     * them is written to the preferences only at a later put, putAll, remove or clear.
     */
    @Override
    public Set<Entry<String, ProtoMessage>> entrySet() {
      load();
      return entries.entrySet();
    }

    @Override
    public ProtoMessage get(Object key) {
      load();
      return entries.get(key);
    }

    @Override
    public boolean isEmpty() {
      load();
      return entries.isEmpty();
    }

    @Override
    public Set<String> keySet() {
      load();
      return entries.keySet();
    }

    /**
     * Saves even when the value is unchanged.
     */
    @Override
    public ProtoMessage put(String key, ProtoMessage value) {
      load();
      ProtoMessage ret = entries.put(key, value);
      save();
      return ret;
    }

    @Override
    public void putAll(Map<? extends String, ? extends ProtoMessage> map) {
      load();
      entries.putAll(map);
      save();
    }

    /**
     * Saves even when the key was absent.
     */
    @Override
    public ProtoMessage remove(Object key) {
      load();
      ProtoMessage ret = entries.remove(key);
      save();
      return ret;
    }

    @Override
    public int size() {
      load();
      return entries.size();
    }

    @Override
    public Collection<ProtoMessage> values() {
      load();
      return entries.values();
    }

  }

  /**
   * A list that is backed by a blob in the internal preferences, so that entries are persisted across app launches.
   */
  public static final class PendingEventList implements List<ProtoMessage> {
    public final ProtoParser protoParser;

    /**
     * Stays null until the first load, as in the map above.
     */
    public ArrayList<ProtoMessage> events;

    /**
     * @param protoParser The {@link ProtoParser} used to parse the stored protos of this list.
     */
    public PendingEventList(ProtoParser protoParser) {
      this.protoParser = protoParser;
    }

    public void load() {
      if (events == null) {
        events = new ArrayList<>();
        PrefsStore prefs = Prefs.INSTANCE.getInternalPrefs();
        // Each line holds one Base64 message; an empty default or blank lines decode to null and
        // are skipped.
        String prefList = prefs.getStringValue("SendAppEvents", "");
        for (String line : prefList.split("\n")) {
          ProtoMessage obj = (ProtoMessage) decodeProto(protoParser, line);
          if (obj != null) {
            events.add(obj);
          }
        }
        // Trimming on load caps a stored blob that holds more than 32 messages, but the shorter
        // list is written back only at the next mutation.
        trimToLimit("init");
      }
    }

    /**
     * Writes the messages in list order, so loading again restores the same order.
     */
    public void save() {
      StringBuilder entriesText = new StringBuilder();
      for (ProtoMessage s : events) {
        if (entriesText.length() > 0) {
          entriesText.append("\n");
        }
        entriesText.append(Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP));
      }
      String text = entriesText.toString();
      PrefsStore prefs = Prefs.INSTANCE.getInternalPrefs();
      PrefsEditor editor = new PrefsEditor(prefs);
      editor.putString("SendAppEvents", text);
      Prefs.save(editor);
    }

    @Override
    public void add(int location, ProtoMessage object) {
      load();
      events.add(location, object);
      // Trimming before saving keeps the stored list at 32 messages or fewer after any add.
      trimToLimit("add_index");
      save();
    }

    @Override
    public boolean add(ProtoMessage object) {
      load();
      boolean ret = events.add(object);
      trimToLimit("add");
      save();
      return ret;
    }

    @Override
    public boolean addAll(int location, Collection<? extends ProtoMessage> collection) {
      load();
      boolean ret = events.addAll(location, collection);
      // Unlike the single add, addAll trims and saves only when the list changed.
      if (ret) {
        trimToLimit("addAll");
        save();
      }
      return ret;
    }

    @Override
    public boolean addAll(Collection<? extends ProtoMessage> collection) {
      load();
      boolean ret = events.addAll(collection);
      if (ret) {
        trimToLimit("addAll");
        save();
      }
      return ret;
    }

    @Override
    public void clear() {
      load();
      events.clear();
      save();
    }

    @Override
    public boolean contains(Object object) {
      load();
      return events.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      load();
      return events.containsAll(collection);
    }

    // Once the list holds more than 32 entries, every other entry is removed.
    public void trimToLimit(String location) {
      // Example: with 33 messages the loop removes the 17 at even positions, including the newest
      // at index 32, and leaves 16.
      if (events.size() > 32) {
        Log2.error("Collection size was " + events.size() + ", > 32 @" + location);
        // Each removal shifts later items left while i still advances, so every second original
        // item is skipped and kept; the bound is re-read as the list shrinks.
        for (int i = 0; i < events.size(); i++) {
          events.remove(i);
        }
      }
    }

    @Override
    public ProtoMessage get(int location) {
      load();
      return events.get(location);
    }

    @Override
    public int indexOf(Object object) {
      load();
      return events.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
      load();
      return events.isEmpty();
    }

    /**
     * The iterator, list iterators and subList are live views; changes made through them reach the
     * preferences only at the next mutating call on this list.
     */
    @Override
    public Iterator<ProtoMessage> iterator() {
      load();
      return events.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
      load();
      return events.lastIndexOf(object);
    }

    @Override
    public ListIterator<ProtoMessage> listIterator() {
      load();
      return events.listIterator();
    }

    @Override
    public ListIterator<ProtoMessage> listIterator(int location) {
      load();
      return events.listIterator(location);
    }

    @Override
    public ProtoMessage remove(int location) {
      load();
      // Always saves; remove(Object) below saves only when something was removed.
      ProtoMessage ret = events.remove(location);
      save();
      return ret;
    }

    @Override
    public boolean remove(Object object) {
      load();
      boolean ret = events.remove(object);
      if (ret) {
        save();
      }
      return ret;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
      load();
      boolean ret = events.removeAll(collection);
      if (ret) {
        save();
      }
      return ret;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      load();
      boolean ret = events.retainAll(collection);
      if (ret) {
        save();
      }
      return ret;
    }

    @Override
    public ProtoMessage set(int location, ProtoMessage object) {
      load();
      // Replacing keeps the size unchanged, so no trimming is needed before saving.
      ProtoMessage ret = events.set(location, object);
      save();
      return ret;
    }

    @Override
    public int size() {
      load();
      return events.size();
    }

    @Override
    public List<ProtoMessage> subList(int start, int end) {
      load();
      return events.subList(start, end);
    }

    @Override
    public Object[] toArray() {
      load();
      return events.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      load();
      return events.toArray(array);
    }
  }
}
