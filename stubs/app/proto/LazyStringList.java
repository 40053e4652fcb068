// Stand-in for the protobuf-lite lazy string list that the embedded ad SDK checks for before it
// copies a list of strings: getUnderlyingElements() gives the underlying elements.
package app.proto;

import java.util.List;

public interface LazyStringList {
    List getUnderlyingElements();
}
