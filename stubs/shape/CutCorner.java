// Stand-in for the Material Components cut corner treatment. Type only.
package shape;

import corner.CornerStyle;

public class CutCorner extends CornerStyle {
}
