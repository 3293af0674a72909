package oracle.ewt.util;

import java.awt.Component;
import java.awt.Container;

import oracle.ewt.ColorScheme;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Look and feel helpers of the EWT components.
 */
public final class LookAndFeelUtils
{
  private LookAndFeelUtils()
  {
  }

  /**
   * Gives the color scheme to the component and all EWT components it
   * contains.
   */
  public static void setComponentTreeColorScheme(Component comp,
                                                 ColorScheme colorScheme)
  {
    // A component can be both an LWComponent and a Container. It takes the scheme itself and then
    // passes it on. Plain AWT containers are walked too, so EWT components nested in them are
    // reached.
    if (comp instanceof LWComponent)
      ((LWComponent)comp).setColorScheme(colorScheme);

    if (comp instanceof Container)
    {
      Component[] children = ((Container)comp).getComponents();
      for (int i = 0; i < children.length; i++)
        setComponentTreeColorScheme(children[i], colorScheme);
    }
  }
}
