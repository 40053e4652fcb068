// Stand-in for the Material Components cut corner treatment (GAPS 8.3). Type only.
package shape;

import corner.CornerStyle;

public class CutCorner extends CornerStyle {
}
