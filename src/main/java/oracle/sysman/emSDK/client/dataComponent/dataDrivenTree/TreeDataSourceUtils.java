package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.util.Vector;

import oracle.bali.share.sort.Comparator;
import oracle.ewt.dataSource.OneDDataSourceEvent;

/**
 * Works out the events that turn the items a TreeDataSource had before a refresh into the items
 * it has after: the items both lists keep, in order, stay; each run of the others is removed (an
 * ITEMS_REMOVED event, indexed in the old list, in ascending order, to be delivered from the last
 * one back) or added (an ITEMS_ADDED event, indexed in the new list, in ascending order, to be
 * delivered from the first one on).
 */
public class TreeDataSourceUtils
{
  private TreeDataSourceUtils()
  {
  }

  /** The events between two lists of labels. */
  public static void generateRefreshEvent(String[] originalList, String[] refreshedList,
                                          boolean sorted, Vector removeEvents, Vector addEvents,
                                          TreeDataSource source)
  {
    // Labels are compared with equals; no comparator is used.
    generateRefreshEvent(originalList, originalList.length, refreshedList, refreshedList.length,
                         null, sorted, removeEvents, addEvents, source);
  }

  /**
   * The events between the first oldCount items of oldData and the first newCount of newData,
   * items being kept when equal. The comparator and the sorted flag do not change the result:
   * the longest run of kept items is found either way.
   */
  public static void generateRefreshEvent(Object[] oldData, int oldCount, Object[] newData,
                                          int newCount, Comparator comparator, boolean sorted,
                                          Vector removeEvents, Vector addEvents,
                                          TreeDataSource source)
  {
    // kept[i][j]: how many items the rest of the lists from i and j keep in common
    int[][] kept = new int[oldCount + 1][newCount + 1];
    // Filled from the ends back, so kept[0][0] is the length of the longest common run of kept
    // items. The extra last row and column stay 0 and stand for empty tails. Memory is
    // (oldCount+1)*(newCount+1) ints. For old {a,b,c} and new {a,c,d}, kept[0][0] is 2 (a and c).
    for (int i = oldCount - 1; i >= 0; i--)
      for (int j = newCount - 1; j >= 0; j--)
        kept[i][j] = equal(oldData[i], newData[j]) ? kept[i + 1][j + 1] + 1
                                                    : Math.max(kept[i + 1][j], kept[i][j + 1]);

    boolean[] oldKept = new boolean[oldCount];
    boolean[] newKept = new boolean[newCount];
    int i = 0;
    int j = 0;
    while (i < oldCount && j < newCount)
    {
      // Equality is the items' own equals, so a TreeItemData whose label changed but whose type
      // and id did not is kept.
      if (equal(oldData[i], newData[j]))
      {
        oldKept[i++] = true;
        newKept[j++] = true;
      }
      else if (kept[i + 1][j] >= kept[i][j + 1])
        i++;
      else
        j++;
    }

    // In the example, b gives a removal (index 1, count 1) and d gives an addition (index 2, count
    // 1).
    addRuns(oldKept, OneDDataSourceEvent.ITEMS_REMOVED, removeEvents, source);
    addRuns(newKept, OneDDataSourceEvent.ITEMS_ADDED, addEvents, source);
  }

  private static void addRuns(boolean[] kept, int id, Vector events, Object source)
  {
    // Runs are found left to right, so the events come in ascending order.
    int k = 0;
    while (k < kept.length)
    {
      if (kept[k])
      {
        k++;
        continue;
      }
      int start = k;
      while (k < kept.length && !kept[k])
        k++;
      // One event per maximal run of unkept items, as its start and length. For
      // {true,false,false,true,false} this gives (1,2) and (4,1).
      events.addElement(new OneDDataSourceEvent(source, id, start, k - start));
    }
  }

  private static boolean equal(Object a, Object b)
  {
    // Null equals only null.
    return (a == null) ? b == null : a.equals(b);
  }
}
