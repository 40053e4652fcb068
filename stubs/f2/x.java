// Stand-in for the protobuf-lite lazy string list that the embedded ad SDK checks for before it
// copies a list of strings: a() gives the underlying elements.
package f2;

import java.util.List;

public interface x {
    List a();
}
