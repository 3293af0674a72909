package oracle.bali.dbUI.constraintBuilder;

import java.awt.image.CropImageFilter;

/**
 * Cuts an image to its top left width x height.
 */
class TruncateFilter extends CropImageFilter
{
  public TruncateFilter(int width, int height)
  {
    // The crop always starts at 0, 0, so the top left corner is kept.
    super(0, 0, width, height);
  }
}
