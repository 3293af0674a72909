package oracle.bali.ewt.wizard;

import java.awt.Color;
import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Holds the background of each panel of a wizard. Setting one fires a
 * property change named after the panel, with the new background as its
 * value; the wizard repaints that panel with it.
 */
public class WizardBackgroundHandler
{
  /** The panels of a wizard that paint a background. */
  public enum Panel
  {
    /**
     * Each constant's ordinal is its slot in _backgrounds, and its name is the property name fired
     * on change.
     */
    CONTENT, HEADER, LOGO, ROADMAP, AUXILIARY, MESSAGE, BUTTON
  }

  /** The direction a gradient runs in. */
  public enum GradientType
  {
    HORIZONTAL, VERTICAL
  }

  /** Where an image stands in its panel. */
  public enum Position
  {
    CENTER_RIGHT_EDGE
  }

  /** How an image is stretched over its panel. */
  public enum Stretch
  {
    NONE
  }

  /** The area an image is placed in. */
  public enum ImageBoundary
  {
    PANE
  }

  public WizardBackgroundHandler()
  {
  }

  /**
   * Paints the panel with a gradient through the colors, spread evenly; a
   * null color leaves its part unpainted.
   */
  public void setBackgroundGradient(Panel panel, GradientType type,
                                    Color... colors)
  {
    _set(panel, new Background(type, colors));
  }

  /**
   * Paints the image in the panel at the position.
   */
  public void setBackgroundImage(Panel panel, Position position, Image image,
                                 Stretch stretch, ImageBoundary boundary)
  {
    _set(panel, new Background(position, image, stretch, boundary));
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  /** The panel of the ordinal. */
  public static Panel findPanel(int ordinal)
  {
    // An ordinal outside 0 to 6 throws ArrayIndexOutOfBoundsException.
    return Panel.values()[ordinal];
  }

  /** The panel of the name, or null when no panel has that name. */
  public static Panel findPanel(String name)
  {
    for (Panel panel : Panel.values())
    {
      // Case-sensitive: "HEADER" finds HEADER, while "header" or a null name gives null.
      if (panel.name().equals(name))
        return panel;
    }
    return null;
  }

  /**
   * The backgrounds of all panels, indexed by the panels' ordinals; null
   * where none is set.
   */
  Background[] __getBackgrounds()
  {
    // A copy, so callers cannot change the handler's slots; the Background objects themselves are
    // shared.
    return _backgrounds.clone();
  }

  private void _set(Panel panel, Background background)
  {
    Background old = _backgrounds[panel.ordinal()];
    _backgrounds[panel.ordinal()] = background;
    // No event fires when old and new are equal and non-null, so setting an equal background again
    // causes no repaint; a null on either side always fires.
    _changes.firePropertyChange(panel.name(), old, background);
  }

  /**
   * One slot per Panel constant; a new constant gets a slot without further change.
   */
  private final Background[] _backgrounds = new Background[Panel.values().length];
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
}
