// Stand-in for the embedded ad SDK's missing marker interface for classes that must keep their
// names (such as the JavaScript bridge).
package com.appbrain;

public interface KeepClass {
}
