package oracle.ewt;

import java.awt.image.ImageFilter;
import java.util.Locale;

/**
 * A named set of colors that a look and feel paints with.
 */
public abstract class ColorScheme
{
  /** The key of the dark look color of a scheme. */
  public static final String DARK_LOOK = LookAndFeel.DARK_LOOK;

  protected ColorScheme(String name, String description)
  {
    // name is what LookAndFeel.getColorScheme matches schemes by.
    _name = name;
    _description = description;
  }

  /** The name of the scheme, not translated. */
  public String getName()
  {
    return _name;
  }

  /** The description of the scheme for the end-user. */
  public String getDescription(Locale locale)
  {
    return _description;
  }

  /**
   * A filter that recolors images into this scheme.
   */
  public abstract ImageFilter createColorizingFilter();

  public String toString()
  {
    // A scheme named Blue of class Foo gives "Foo[Blue]".
    return getClass().getName() + "[" + _name + "]";
  }

  private final String _name;
  private final String _description;
}
