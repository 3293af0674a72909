package oracle.olap.awm.util;

import java.util.Vector;

/**
 * Small helpers for arrays and vectors.
 */
public class CollectionUtils
{
  private CollectionUtils()
  {
  }

  /**
   * Copies the items into the target array, one longer, with the item put in at the index;
   * gives the target.
   */
  public static Object[] insertIntoArray(Object[] items, Object[] target, int index, Object item)
  {
    // The target needs items.length + 1 slots, and 0 <= index <= items.length. E.g. [a, b] with x
    // at 1 gives [a, x, b].
    System.arraycopy(items, 0, target, 0, index);
    target[index] = item;
    System.arraycopy(items, index, target, index + 1, items.length - index);
    return target;
  }

  /** A new vector of the same elements. */
  public static Vector copyVector(Vector vector)
  {
    // Shallow: the new vector holds the same element objects.
    return new Vector(vector);
  }
}
