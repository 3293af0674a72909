/*
 * Replacement for the outside library class oracle.bali.share.sort.LexiComparator (not served by
 * any registry): orders strings character by character.
 */
package oracle.bali.share.sort;

public final class LexiComparator implements Comparator
{
  private LexiComparator()
  {
  }

  public static Comparator getComparator()
  {
    return _sInstance;
  }

  public int compare(Object o1, Object o2)
  {
    return o1.toString().compareTo(o2.toString());
  }

  private static final Comparator _sInstance = new LexiComparator();
}
