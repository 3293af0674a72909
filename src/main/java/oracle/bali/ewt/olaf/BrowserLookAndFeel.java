package oracle.bali.ewt.olaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;

/**
 * The Oracle look and feel as a web page shows it: controls and dialogs on a
 * white ground, with black text.
 */
public class BrowserLookAndFeel extends OracleLookAndFeel
{
  public String getName()
  {
    return "Browser";
  }

  public String getID()
  {
    return "Browser";
  }

  public String getDescription()
  {
    return "The Oracle Look and Feel for the browser";
  }

  protected void initSystemColorDefaults(UIDefaults table)
  {
    // The Oracle colors go in first, so the entries below replace only these four keys and keep
    // the rest.
    super.initSystemColorDefaults(table);

    ColorUIResource white = new ColorUIResource(Color.white);
    Object[] colors = {
      "control", white,
      "window", white,
      "controlText", new ColorUIResource(Color.black),
      oracle.bali.ewt.LookAndFeel.DIALOG, white,
    };
    table.putDefaults(colors);
  }
}
