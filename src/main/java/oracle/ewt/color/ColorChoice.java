package oracle.ewt.color;

/**
 * A button showing a color that opens a palette to pick another: the color
 * choice of the newer toolkit under this toolkit's name.  A change of the
 * selected color is told to property change listeners.
 */
public class ColorChoice extends oracle.bali.ewt.chooser.color.ColorChoice
{
  /**
   * Adds nothing; all behavior is the superclass's.
   */
  public ColorChoice()
  {
  }
}
