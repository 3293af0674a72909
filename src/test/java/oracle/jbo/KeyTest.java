package oracle.jbo;

import static org.junit.Assert.assertEquals;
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
    String text = key.toStringFormat(false);
    assertTrue(text, text.matches("[0-9A-F]+"));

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
}
