package oracle.dss.bicontext;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

public class BISortUtils {

  // helper routine to get results of a back-end search in sorted order.
  public Vector sortSearchResults(Vector raw, Comparator comparator) {

    // sort a local array copy and build a new Vector from it
    Object objs[] = raw.toArray();
    // Sorting the array copy leaves raw unchanged; the sort is stable, so equal elements keep
    // their Vector order.
    Arrays.sort(objs,comparator);
    Vector result = new Vector(objs.length);
    for (int i=0; i < objs.length; i++) {
      result.addElement(objs[i]);
    }
    
    return result;
  }
}
