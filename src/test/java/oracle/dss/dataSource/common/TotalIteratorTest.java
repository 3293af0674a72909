/*
 * Checks that a clone of TotalIterator keeps its own position. The cursors are overridden so the
 * edge has one layer and the main cursor does not cache; moving the clone must leave the
 * original's data offset as it was.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TotalIteratorTest
{
  // A copy moved to slice 3 of a one-layer edge without totals leaves the original at slice 0.
  @Test
  public void aCopyMovesOnItsOwn() throws Exception
  {
    QueryManager manager = (QueryManager)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {QueryManager.class}, (p, m, a) -> null);
    MainCubeCursor data = new MainCubeCursor(false, null, manager)
    {
      public int getLayerCount(int edge) { return 1; }
      protected long isLayerAsymmetric(int edge, int layer) { return 4; }
    };
    MainWithTotalCubeCursor main = new MainWithTotalCubeCursor(false, null, manager)
    {
      public boolean cachingOn() { return false; }
    };
    // Both the original and its clone start at data offset 0.
    TotalIterator original = new TotalIterator(0, 0, new TotalCursors(false), data, main);

    TotalIterator copy = (TotalIterator)original.clone();
    // With one layer and no totals, slice 3 gives a data offset of 3.
    copy.goToSlice(0, 3);

    assertEquals(3, copy.getDataOffset());
    assertEquals(0, original.getDataOffset());
  }
}
