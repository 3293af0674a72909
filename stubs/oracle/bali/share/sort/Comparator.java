/*
 * Replacement for the outside library interface oracle.bali.share.sort.Comparator (not served by
 * any registry): orders two objects for Sort and Search.
 */
package oracle.bali.share.sort;

public interface Comparator
{
  /**
   * Negative, zero or positive as o1 comes before, with or after o2.
   */
  public int compare(Object o1, Object o2);
}
