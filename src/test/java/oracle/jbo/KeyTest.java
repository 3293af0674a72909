package oracle.jbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * A row's key travels to a client as hexadecimal text and is rebuilt from it with the key
 * attributes' types.
 */
public class KeyTest
{
  /**
   * An AttributeDef that answers only getJavaType. Any other call throws, so the test fails if Key
   * asks for more.
   */
  private static AttributeDef attr(final Class javaType)
  {
    return (AttributeDef)Proxy.newProxyInstance(KeyTest.class.getClassLoader(), new Class[] {AttributeDef.class},
      new InvocationHandler()
      {
        public Object invoke(Object proxy, Method m, Object[] args)
        {
          if (m.getName().equals("getJavaType"))
          {
            return javaType;
          }
          throw new UnsupportedOperationException(m.getName());
        }
      });
  }

  @Test
  public void keyTextGivesBackTheKeyValues() throws Exception
  {
    Key key = new Key(new Object[] {"SMITH", new Integer(7369)});
    // The text form contains only uppercase hexadecimal digits.
    String text = key.toStringFormat(false);
    assertTrue(text, text.matches("[0-9A-F]+"));

    // The types must be given in the same order as the key's values.
    Key back = new Key(text, new AttributeDef[] {attr(String.class), attr(Integer.class)});
    assertEquals("SMITH", back.getAttribute(0));
    assertEquals(new Integer(7369), back.getAttribute(1));
    assertEquals(key, back);
  }

  @Test
  public void textThatIsNotAKeyIsRefused() throws Exception
  {
    try
    {
      new Key("ABC", new AttributeDef[] {attr(String.class)});
      fail();
    }
    catch (IllegalArgumentException e)
    {
      // an odd number of hexadecimal digits
    }
  }

  /**
   * Criteria over a view object that reports one attribute. Any other call on it throws.
   */
  private static ViewCriteria criteria()
  {
    return new ViewCriteria((ViewObject)Proxy.newProxyInstance(KeyTest.class.getClassLoader(),
      new Class[] {ViewObject.class}, new InvocationHandler()
      {
        public Object invoke(Object proxy, Method m, Object[] args)
        {
          if (m.getName().equals("getAttributeCount"))
          {
            return new Integer(1);
          }
          throw new UnsupportedOperationException(m.getName());
        }
      }));
  }

  @Test
  public void criteriaRowInsertedWithNoCurrentRowBecomesCurrent()
  {
    ViewCriteria vc = criteria();
    vc.insertRow(vc.createRow());
    // After reset there is no current row, so the row inserted next is expected to become current.
    vc.reset();
    Row added = vc.createRow();
    vc.insertRow(added);
    assertSame(added, vc.getCurrentRow());
  }

  @Test
  public void removingACriteriaRowNotInTheCriteriaKeepsTheOthers()
  {
    ViewCriteria vc = criteria();
    Row kept = vc.createRow();
    vc.insertRow(kept);
    // This row was created but never inserted. Removing it leaves the size at 1 and the current
    // row unchanged.
    vc.createRow().remove();
    assertEquals(1, vc.size());
    assertSame(kept, vc.getCurrentRow());
  }
}
