package oracle.bali.ewt.selection;

import java.awt.Adjustable;

/**
 * The selection of one whole line of a grid: a column when the orientation
 * is Adjustable.HORIZONTAL, a row when it is Adjustable.VERTICAL.
 */
public class LineSelection extends TwoDSelection
{
  public LineSelection(int orientation, int index)
  {
    // The row flag is true only for VERTICAL; any other orientation, not only HORIZONTAL, makes
    // this a column selection.
    super(index, orientation == Adjustable.VERTICAL);
    _orientation = orientation;
    _index = index;
  }

  public int getOrientation()
  {
    return _orientation;
  }

  public int getIndex()
  {
    return _index;
  }

  private final int _orientation;
  private final int _index;
}
