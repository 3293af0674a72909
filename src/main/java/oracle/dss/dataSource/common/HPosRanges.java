/*
 * Groups leading entries of hpos arrays in this hashtable. addhPos keys an hPosInfo record by the
 * first size entries and adds the entry just past them as an index. The lookups rebuild the same
 * key from a copied prefix to read the range structure or collapsed state.
 */
package oracle.dss.dataSource.common;

import java.util.Enumeration;

public class HPosRanges extends java.util.Hashtable {
  public void addhPos(int indexlevel, long[] hpos, int size,
                      CubeCursor query)
          throws oracle.dss.util.EdgeOutOfRangeException,
                 oracle.dss.util.LayerOutOfRangeException, 
                 oracle.dss.util.SliceOutOfRangeException {
                   
    // Copies exactly size entries so the key holds only the prefix; hpos needs at least size + 1
    // entries because hpos[size] is read below.
    long hPos2[] = new long[size];
    for (int x = 0; x < hPos2.length; x++) {
      hPos2[x] = hpos[x];
    }
    
    hPosKey hposkey = new hPosKey(hPos2, hPos2.length);
    hPosInfo hposInfoObj = (hPosInfo) super.get(hposkey);
    if (hposInfoObj == null) {
      // A record is created only the first time a prefix is seen, using the dimension count the
      // cursor gives for that level and prefix.
      hposInfoObj =
              new hPosInfo(query.getSpecificDimensionCount(indexlevel, hpos,
                                                           size));
      super.put(hposkey, hposInfoObj);
    }
    // With hpos {4, 7, 2} and size 2, the key is built from {4, 7} and index 2 is added.
    hposInfoObj.addIndex(hpos[size]);
  }

  public hPosInfo gethPos(long[] hpos, int size) {
    return ((hPosInfo) super.get(new hPosKey(hpos, size)));
  }

  /**
   * get the range structure for a particular hPos
   *
   * @param hpos
   * @param size
   * @return the range structure, may be null
   */
  public IndexRanges getRangeStruct(long[] hpos, int size) {
    long hPos2[] = new long[size];
    for (int x = 0; x < hPos2.length; x++) {
      hPos2[x] = hpos[x];
    }
    hPosInfo posInfo = gethPos(hPos2, size);
    if (posInfo == null) {
      return null;
    }
    return posInfo.getRangeStructure();
  }

  public boolean isCollapsed(long[] hpos, int size) {
    long hPos2[] = new long[size];
    for (int x = 0; x < hPos2.length; x++) {
      hPos2[x] = hpos[x];
    }
    hPosKey posKey = new hPosKey(hPos2, size);
    hPosInfo position = (hPosInfo) super.get(posKey);
    // A prefix that was never added counts as not collapsed.
    if (position == null) 
      return false;
    return position.isCollapsed(hpos[size]);
  }

  public String toString() {
    // Stays null when the table is empty, so toString returns null then.
    String ret = null;
    for (Enumeration e = super.keys(); e.hasMoreElements(); ) {
      Object key = e.nextElement();
      String retMsg = key.toString() + ": " + super.get(key).toString();
      ret = (ret == null ? retMsg : ret + "\n" + retMsg);
    }
    return ret;
  }
}
