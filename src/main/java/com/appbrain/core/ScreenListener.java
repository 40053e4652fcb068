package com.appbrain.core;

/**
 * Interface for receiving callbacks for various screen events.
 */
public interface ScreenListener {
  void onRetry();

  void onClose();

  void onDismiss();

  void onMeasure(int widthSpec, int heightSpec);

  void onOpen();

  /**
   * Marker type with no members.
   */
  interface Source {}

  /** Marker type for what a listener works on. */
  interface Callback {}
}
