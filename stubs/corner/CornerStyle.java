// Stand-in for the Material Components corner treatment (`corner.CornerStyle`), the
// type Helpers.createCorner returns. Nothing reaches Helpers' shape code; type only.
package corner;

public class CornerStyle {
}
