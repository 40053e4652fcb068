// Stand-in for the Material Components elevation overlay provider: only its on/off
// switch, which Helpers reads.
package elevation;

public class ElevationOverlay {
  public boolean enabled;
}
