/*
 * Replacement for the outside library class oracle.bali.share.sort.StringComparator (not served
 * by any registry): orders objects by their string forms with a Collator.
 */
package oracle.bali.share.sort;

import java.text.Collator;

public class StringComparator implements Comparator
{
  public StringComparator(Collator collator)
  {
    _collator = (collator != null) ? collator : Collator.getInstance();
  }

  public int compare(Object o1, Object o2)
  {
    String s1 = (o1 == null) ? "" : o1.toString();
    String s2 = (o2 == null) ? "" : o2.toString();
    return _collator.compare(s1, s2);
  }

  private final Collator _collator;
}
