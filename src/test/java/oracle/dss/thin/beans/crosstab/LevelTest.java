package oracle.dss.thin.beans.crosstab;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.BitSet;
import java.util.Hashtable;

import oracle.dss.util.DataAccess;

import org.junit.Test;

public class LevelTest
{
  // One layer: slices 0-1 are a member of level L, 2-3 and 4 members of level M.
  private static final int[] START = {0, 0, 2, 2, 4};
  private static final String[] LEVEL = {"L", "L", "M", "M", "M"};

  // Searching back counts each member of the levels it passes once, also one spanning two slices.
  @Test
  public void searchBackCountsAMemberSpanningSlices() throws Exception
  {
    DataAccess da = (DataAccess)Proxy.newProxyInstance(DataAccess.class.getClassLoader(),
      new Class[] {DataAccess.class}, (p, m, a) -> {
        switch (m.getName())
        {
          case "getMemberStartSlice": return START[(Integer)a[2]];
          // The member at slice 4 spans one slice and all others span two, matching START.
          case "getMemberExtent": return (Integer)a[2] == 4 ? 1 : 2;
          case "getMemberStartLayer": return 0;
          // Only the "level" metadata is answered. Any other type gives null.
          case "getMemberMetadata": return "level".equals(a[3]) ? LEVEL[(Integer)a[2]] : null;
          default: return null;
        }
      });
    // One Hashtable and one BitSet, one entry per layer, for the single layer.
    Hashtable[] levels = {new Hashtable()};
    BitSet[] fetched = {new BitSet()};
    assertEquals(0, Level.findPreviousLevel(new ThinCrosstab(), da, 0, 0, 4, "L", levels, fetched,
                                            new int[1]));
    // L has one member, counted once though it covers slices 0 and 1.
    assertEquals(1, ((Level)levels[0].get("L")).getCount());
    // M counts two: the member at slices 2-3 once, and the member at slice 4.
    assertEquals(2, ((Level)levels[0].get("M")).getCount());
  }
}
