/*
 * Tests that a color chosen in FontPane's color choice becomes the pane's font color and reaches a
 * FontPreviewArea tied to the pane. It also checks that a color outside the palette is replaced by
 * the closest palette color.
 */
package oracle.bali.ewt.chooser.font;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Locale;

import org.junit.Test;

public class FontPaneTest
{
  @Test
  public void colorPickedInTheChoiceReachesTheFollowingPreview()
  {
    FontPane pane = new FontPane();
    // the labels and accessible names are read from both bundles
    pane.setLocale(Locale.ENGLISH);
    FontPreviewArea preview = new FontPreviewArea();
    preview.setFontPane(pane);

    // The color is set on the choice, not on the pane, so both the pane and the preview have to
    // pick it up from the choice.
    pane.getFontColorChoice().setSelectedColor(new Color(0x0000FF));

    assertEquals(new Color(0x0000FF), pane.getFontColor());
    assertEquals(new Color(0x0000FF), preview.getFontColor());
  }

  @Test
  public void colorOutsideThePaletteBecomesTheClosestOne()
  {
    FontPane pane = new FontPane();

    // (250, 5, 5) is not in the palette; the pane stores the nearest palette color, which is pure
    // red.
    pane.setFontColor(new Color(250, 5, 5));

    assertEquals(new Color(0xFF0000), pane.getFontColor());
  }
}
