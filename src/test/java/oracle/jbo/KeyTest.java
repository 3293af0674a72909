/*
 * Builds keys, turns them into hex text or bytes and rebuilds them, then checks that the values
 * come back, that malformed text is refused and that non-key value classes are not restored.
 * AttributeDef and ViewObject are mocked with proxies that answer a single method and throw on any
 * other, so each test also confirms that the code under test calls nothing else on them. The last
 * two tests cover how ViewCriteria keeps its current row on insert and remove.
 */
package oracle.jbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.InvalidClassException;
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
    // The proxy answers getJavaType with the given class and throws UnsupportedOperationException
    // for any other call.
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
    // The text form uses uppercase hex digits only.
    assertTrue(text, text.matches("[0-9A-F]+"));

    // The attribute definitions give the types to rebuild with, in the same order as the key
    // values.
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

  @Test
  public void keyBytesReadBackOnlyKeyValueClasses() throws Exception
  {
    // The extra long and Integer arguments also make the round trip, since the rebuilt key has to
    // equal the original.
    Key key = new Key(new Object[] {"SMITH", new Integer(7369), new java.sql.Timestamp(0L)}, 5L, new Integer(3));
    assertEquals(key, new Key(key.toByteArray()));
    try
    {
      // Writing a File into a key succeeds; only reading it back raises InvalidClassException.
      new Key(new Key(new Object[] {new File("notes.txt")}).toByteArray());
      fail();
    }
    catch (InvalidClassException e)
    {
      // java.io.File is no key value class
    }
  }

  @Test
  public void keyTextReadsBackOnlyKeyValueClasses() throws Exception
  {
    String text = new Key(new Object[] {new java.math.BigDecimal("12.5"), new File("notes.txt")}).toStringFormat(false);
    // The text form does not fail on the File value: that attribute comes back as null, while the
    // BigDecimal is restored.
    Key back = new Key(text, new AttributeDef[] {attr(java.math.BigDecimal.class), attr(File.class)});
    assertEquals(new java.math.BigDecimal("12.5"), back.getAttribute(0));
    assertEquals(null, back.getAttribute(1));
  }

  private static ViewCriteria criteria()
  {
    // The mocked view object reports a single attribute, which is the only call these criteria
    // tests let through.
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
    // After reset the criteria have no current row, so the row inserted next becomes current.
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
    // The row removed here was created but never inserted, so the inserted row stays and remains
    // current.
    vc.createRow().remove();
    assertEquals(1, vc.size());
    assertSame(kept, vc.getCurrentRow());
  }
}
