package oracle.dss.dataSource.common;

/**
 * This class stores and compresses ranges of server indices
 */
public class IndexRanges extends java.util.Vector {

  /**
   * Add an index from the server
   *
   * @param index the server index to add
   */
  public void addIndex(long index) {
    int size = super.size();
    IndexInfo range = null;
    if (size > 0) {
      range = (IndexInfo) super.lastElement();
    }
    // The first index opens the first range.
    if (range == null) {
      super.addElement(new IndexInfo(index, 1, 1));
      return;
    }
    // The index extends the last range only when it directly follows it: a range starting at 10
    // with count 3 takes 13, while 15 opens a new range.
    if (index == range.getStartSlice() + range.getSuppressedCount()) {
      // Add to the last
      range.addToRun();
    } else {
      // The new range's third value is one past the previous range's cumulative count.
      long origCount = range.getCumulativeSlicesSuppressedForOriginal(-1, false);
      super.addElement(new IndexInfo(index, 1, origCount + 1));
    }
  }

  public String toString() {
    String ret = null;
    int size = super.size();
    for (int i = 0; i < size; i++) {
      Object o = super.elementAt(i);
      String retMsg = o.toString();
      ret = (ret == null ? retMsg : ret + "\n" + retMsg);
    }
    return ret;
  }

  /**
   * find the range from a slice index
   *
   * @param slice is the slice index to find
   * @param original whether to search by the original slice index
   * @return the range structure containing the slice
   */
  public IndexInfo findRange(long slice, boolean original) {
    int size = super.size();
    if (size == 0) {
      return null;
    }
    long lo = 0;
    long hi = size;
    // Binary search that requires ranges in ascending order of search slice. It returns the last
    // range starting at or below slice, or null when slice is before the first range.
    while (lo < hi) {
      long i = (lo + hi) / 2;
      IndexInfo cur = (IndexInfo) super.elementAt((int)i);
      if (slice >= cur.getSliceToSearch(original)) {
        if (i + 1 < size) {
          IndexInfo next = (IndexInfo) super.elementAt((int)i + 1);
          if (slice < next.getSliceToSearch(original)) {
            return cur;
          }
          lo = i + 1;
        } else {
          // The last range matches any slice at or past its start, with no upper bound.
          return cur;
        }
      } else {
        hi = i;
      }
    }
    return null;
  }
}
