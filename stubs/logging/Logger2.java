// Stand-in for the SDK's missing event-logger interface `logging.Logger2`, implemented
// by EventLogger and SimpleEventLogger.
package logging;

public interface Logger2 {
  void log(String tag);
}
