// Stand-in for the embedded ad SDK's missing numbered, localised string table. The table's text is
// hidden in the SDK and is not decoded or written out here: get() returns the entry's number as
// text, whatever the language.
package app.internal;

public final class Strings {
    private Strings() {
    }

    public static CharSequence get(int id, String language) {
        return String.valueOf(id);
    }
}
