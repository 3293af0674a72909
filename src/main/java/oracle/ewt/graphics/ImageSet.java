package oracle.ewt.graphics;

import java.awt.Image;

/**
 * The images of one picture for the paint states of a component, such as
 * disabled or armed (see PaintContext for the state bits).
 */
public abstract class ImageSet
{
  /** The image for the paint state, or null. */
  public abstract Image getImage(int paintState);
}
