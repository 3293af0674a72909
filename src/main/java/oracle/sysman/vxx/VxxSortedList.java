package oracle.sysman.vxx;

import java.util.Vector;

/**
 * A Vector kept in the order of compareWithMask, holding no two elements that compare equal:
 * insertElement drops an element equal to one already held. Subclasses say which elements they
 * take (checkInstanceOf throws ClassCastException for others) and how two compare, over the first
 * mask characters when mask is greater than 0, else whole.
 */
public abstract class VxxSortedList extends Vector
{
  private final int m_mask;

  /**
   * A mask of 0 or less compares whole elements.
   */
  public VxxSortedList(int mask)
  {
    m_mask = mask;
  }

  public abstract void checkInstanceOf(Object obj) throws ClassCastException;

  public abstract int compareWithMask(Object obj1, Object obj2, int length);

  /** Inserts obj at its place; returns false when an equal element is there already. */
  public synchronized boolean insertElement(Object obj)
  {
    // Checked first, so a wrong type throws before the list is searched or changed.
    checkInstanceOf(obj);
    int low = 0;
    int high = size() - 1;
    while (low <= high)
    {
      // The unsigned shift keeps mid correct even if low + high overflows.
      int mid = (low + high) >>> 1;
      int c = compareWithMask(elementAt(mid), obj, m_mask);
      if (c < 0)
        low = mid + 1;
      else if (c > 0)
        high = mid - 1;
      else
        return false;
    }
    // low is the first index whose element compares greater. For example, b goes into [a, c] at
    // index 1.
    insertElementAt(obj, low);
    return true;
  }
}
