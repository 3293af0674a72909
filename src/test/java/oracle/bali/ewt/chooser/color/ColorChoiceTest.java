/*
 * Tests ColorChoice in three ways. A custom color added through the palette pane must be stored in
 * the custom palette model, selected, and reported in one selected-color change. A color outside
 * the palettes, or null, must be refused unless editing or transparency is allowed. The closest
 * palette color must be found for an arbitrary color.
 */
package oracle.bali.ewt.chooser.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.model.ArrayTwoDModel;

import org.junit.Test;

public class ColorChoiceTest
{
  @Test
  public void editedCustomColorIsStoredSelectedAndReported()
  {
    ColorChoice choice = new ColorChoice();
    // The model is eight columns by one row, and the first custom color lands at column 0, row 0.
    ArrayTwoDModel custom = new ArrayTwoDModel(8, 1);
    choice.setCustomColorPalette(custom);
    final List<Object> events = new ArrayList<Object>();
    choice.addPropertyChangeListener(ColorChoice.PROPERTY_SELECTED_COLOR,
      new PropertyChangeListener()
      {
        public void propertyChange(PropertyChangeEvent e)
        {
          events.add(e.getNewValue());
        }
      });
    Color teal = new Color(1, 128, 129);

    choice.getColorPalettePane().addCustomColor(teal);

    assertEquals(teal, custom.getData(0, 0));
    assertEquals(teal, choice.getSelectedColor());
    // One event is fired, carrying the new color as its new value.
    assertEquals(1, events.size());
    assertEquals(teal, events.get(0));
  }

  @Test
  public void colorsOutsideThePalettesNeedEditingAndNoColorNeedsTransparency()
  {
    ColorChoice choice = new ColorChoice();
    Color odd = new Color(1, 2, 3);
    try
    {
      // On a new ColorChoice both of these are refused with IllegalArgumentException.
      choice.setSelectedColor(odd);
      fail("a color outside the palette was accepted");
    }
    catch (IllegalArgumentException expected)
    {
    }
    try
    {
      choice.setSelectedColor(null);
      fail("no color was accepted");
    }
    catch (IllegalArgumentException expected)
    {
    }

    // With transparency allowed, null stands for no color and is accepted.
    choice.setTransparentAllowed(true);
    choice.setSelectedColor(null);
    assertNull(choice.getSelectedColor());

    // With editing allowed, a color found in no palette is kept exactly as given.
    choice.setEditAllowed(true);
    choice.setSelectedColor(odd);
    assertEquals(odd, choice.getSelectedColor());
  }

  @Test
  public void closestColorComesFromThePalettes()
  {
    ColorChoice choice = new ColorChoice();
    // Among the palette colors, (250, 5, 5) is nearest to pure red. The checks below show that
    // palettes 0 and 2 hold different colors.
    assertEquals(new Color(0xFF0000), choice.getClosestColor(new Color(250, 5, 5)));
    assertEquals(false, ColorChoice.isColorInPalette(ColorGrid.getColorPalette(0),
                                                     new Color(0xFF9999)));
    assertEquals(true, ColorChoice.isColorInPalette(ColorGrid.getColorPalette(2),
                                                    new Color(0xFF9999)));
  }
}
