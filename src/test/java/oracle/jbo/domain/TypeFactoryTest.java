/*
 * Checks TypeFactory.getInstance, which turns a value into an instance of the requested class,
 * along with checkEquals, the data-class lookup and the XML text of a Raw value. Every test calls
 * static methods only and needs no setup.
 */
package oracle.jbo.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Attribute values are converted to their Java types through the type map's conversions, and
 * through the types' constructors otherwise.
 */
public class TypeFactoryTest
{
  @Test
  public void typeMapConversionsConvertDatabaseValues()
  {
    // BigDecimal 2.9 becomes Integer 2, so the fraction is dropped rather than rounded, and
    // BigDecimal 0 becomes false.
    assertEquals(new Integer(2), TypeFactory.getInstance(Integer.class, new BigDecimal("2.9")));
    assertEquals(Boolean.FALSE, TypeFactory.getInstance(Boolean.class, new BigDecimal("0")));
    Timestamp ts = (Timestamp)TypeFactory.getInstance(Timestamp.class, new Date(86400000L));
    assertEquals(86400000L, ts.getTime());
  }

  @Test
  public void valuesOfTheTypeAreKept()
  {
    String s = "x";
    // A value already of the requested class comes back as the same object, and null comes back as
    // null.
    assertSame(s, TypeFactory.getInstance(String.class, s));
    assertEquals(null, TypeFactory.getInstance(Integer.class, null));
  }

  @Test
  public void otherValuesGoThroughAConstructor()
  {
    assertEquals(new Long(17), TypeFactory.getInstance(Long.class, " 17 ", true));
    // Integer 3 gives a BigDecimal equal to new BigDecimal("3") with scale 0, since
    // BigDecimal.equals would not match "3.0".
    assertEquals(new BigDecimal("3"), TypeFactory.getInstance(BigDecimal.class, new Integer(3)));
  }

  @Test
  public void valuesThatCannotBeConvertedRaiseDataCreationException()
  {
    try
    {
      // The constructor's NumberFormatException reaches the caller as it is, without being
      // wrapped.
      TypeFactory.getInstance(Integer.class, "not a number");
      fail();
    }
    catch (NumberFormatException e)
    {
      // the type's own constructor refuses the text
    }
    try
    {
      // Random has no constructor that takes an Object, so the factory raises
      // DataCreationException with code 25009.
      TypeFactory.getInstance(java.util.Random.class, new Object());
      fail();
    }
    catch (DataCreationException e)
    {
      assertEquals("25009", e.getErrorCode());
    }
  }

  @Test
  public void numbersOfDifferentClassesAreEqualByValue()
  {
    // Integer 5 and BigDecimal 5.0 are equal by value, and a null on one side makes the pair
    // unequal.
    assertTrue(TypeFactory.checkEquals(new Integer(5), new BigDecimal("5.0")));
    assertTrue(!TypeFactory.checkEquals(new Integer(5), null));
  }

  @Test
  public void dataClassesThatCannotBeFoundOrBuiltAreNamedInTheMessage()
  {
    try
    {
      oracle.jbo.common.JBOClass.findDataClass("test.NoSuchDomain");
      fail();
    }
    catch (DataCreationException e)
    {
      assertEquals("25029", e.getErrorCode());
      // indexOf must be above 0, so some text comes before the class name in the message.
      assertTrue(e.getMessage(), e.getMessage().indexOf("test.NoSuchDomain") > 0);
    }
    try
    {
      TypeFactory.getInstance(oracle.jbo.domain.Date.class, "31.01.2001");
      fail();
    }
    catch (DataCreationException e)
    {
      assertEquals("25009", e.getErrorCode());
      assertTrue(e.getMessage(), e.getMessage().indexOf("31.01.2001") > 0);
    }
  }

  @Test
  public void rawValuesAreWrittenToXMLAsHexadecimalText() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    assertEquals("0AFF", DomainAttributeDef.getXMLContentNode(doc, new Raw("0AFF"), false, false).getNodeValue());
  }
}
