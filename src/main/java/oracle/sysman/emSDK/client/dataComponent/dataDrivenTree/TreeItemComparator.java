package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import oracle.bali.share.sort.Comparator;

/**
 * Orders the TreeItemData of a sorted TreeDataSource: by label, ignoring case, then by label, then
 * by id. A missing label or id comes first.
 */
public class TreeItemComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    TreeItemData a = (TreeItemData)o1;
    TreeItemData b = (TreeItemData)o2;
    // Case is ignored first, so "apple" comes before "Banana". The case-sensitive pass then orders
    // labels that differ only in case: "Apple" before "apple".
    int result = compare(a.label, b.label, true);
    if (result == 0)
      result = compare(a.label, b.label, false);
    if (result == 0)
      result = compare(a.id, b.id, false);
    return result;
  }

  private static int compare(String a, String b, boolean ignoreCase)
  {
    // Null sorts before any string, and two nulls are equal.
    if (a == null)
      return (b == null) ? 0 : -1;
    if (b == null)
      return 1;
    return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
  }
}
