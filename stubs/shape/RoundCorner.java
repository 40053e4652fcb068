// Stand-in for the Material Components rounded corner treatment (GAPS 8.3). Type only.
package shape;

import corner.CornerStyle;

public class RoundCorner extends CornerStyle {
}
