package com.sun.java.util.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The old collections hand on to java.util: their views stay live, as the row caches that
 * remove through them rely on.
 */
public class HashMapTest
{
  @Test
  public void removingThroughAKeySetIteratorRemovesFromTheMap()
  {
    HashMap map = new HashMap();
    map.put("a", "1");
    map.put("b", "2");
    Iterator it = map.keySet().iterator();
    Object first = it.next();
    it.remove();
    assertFalse(map.containsKey(first));
    assertEquals(1, map.values().size());

    HashMap copy = (HashMap) map.clone();
    assertEquals(1, copy.keySet().size());
  }
}
