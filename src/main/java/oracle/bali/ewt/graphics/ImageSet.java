package oracle.bali.ewt.graphics;

import java.awt.Image;

/**
 * The images of one picture for the paint states (PaintContext's STATE_
 * bits) it is shown in.
 */
public abstract class ImageSet
{
  /**
   * The image for the state bits, or null for none.
   */
  public abstract Image getImage(int paintState);
}
