// Stand-in for the Material Components rounded corner treatment. Type only.
package shape;

import corner.CornerStyle;

public class RoundCorner extends CornerStyle {
}
