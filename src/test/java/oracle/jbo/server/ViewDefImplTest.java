/*
 * Checks that setting the default maximum fetch size reads back as the unlimited value.
 */
package oracle.jbo.server;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewDefImplTest
{
  @Test
  public void maxFetchDefaultIsUnlimited()
  {
    ViewDefImpl def = new ViewDefImpl();
    def.setMaxFetchSize(ViewDefImpl.MAX_FETCH_DEFAULT);
    assertEquals(ViewDefImpl.MAX_FETCH_UNLIMITED, def.getMaxFetchSize());
  }
}
