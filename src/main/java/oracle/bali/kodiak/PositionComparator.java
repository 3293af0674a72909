/*
 * Orders editor positions by row, then by column within a row; the sign of the returned difference
 * gives the order.
 */
package oracle.bali.kodiak;

import oracle.bali.share.sort.Comparator;

final class PositionComparator implements Comparator
{
    public int compare(Object object1, Object object2)
    {
      CodeEditor.Position position1 = (CodeEditor.Position)object1;
      CodeEditor.Position position2 = (CodeEditor.Position)object2;

      int row1 = position1.getRow();
      int row2 = position2.getRow();

      if (row1 != row2)
        return (row1 - row2);

      return (position1.getColumn() - position2.getColumn());
    }
}
