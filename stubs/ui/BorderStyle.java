// Stand-in for the SDK's missing `ui.BorderStyle`: the border width in dp of a border
// style preset. Styles 0 and 1 draw no border (ScreenBase never asks for them); the real widths
// are not known, so each further style adds 2 dp: style 2 is 2 dp, style 3 is 4 dp.
package ui;

public final class BorderStyle {
  private BorderStyle() {}

  public static int getWidth(int preset) {
    return Math.max(0, preset - 1) * 2;
  }
}
