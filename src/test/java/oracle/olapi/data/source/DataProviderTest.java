/*
 * Exercises DataProvider through its settings, sessions, type definitions and templates. Settings
 * go to XML and back with their escaping intact. A session without a connection is refused with
 * code NOCONNECTION. The fundamental types combine to the expected common type, and the default
 * metadata provider is made again after _close. List sources need a transaction begun first, and a
 * Template's dynamic definition makes its Source again only after setCurrentState.
 */
package oracle.olapi.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Test;

import oracle.express.idl.util.OlapiException;
import oracle.olapi.transaction.TestTransactions;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class DataProviderTest
{
  @Test
  public void settingsSurviveTheirXMLForm() throws Exception
  {
    Properties props = new Properties();
    props.setProperty("CursorBlockCacheSize", "10");
    // The key and the value hold <, >, quotes and &, so the round trip can only pass if the XML
    // form escapes them.
    props.setProperty("Dump<Server>", "a \"b\" & c");
    String xml = DataProvider.convertPropertiesToXML(props);
    Properties read = DataProvider.convertXMLToProperties(xml, null);
    assertEquals("10", read.getProperty("CursorBlockCacheSize"));
    assertEquals("a \"b\" & c", read.getProperty("Dump<Server>"));
    // Beside the parsed settings, the result also keeps the whole XML text under XML_CONFIG_KEY.
    assertEquals(xml, read.getProperty(DataProvider.XML_CONFIG_KEY));
  }

  @Test
  public void sessionNeedsAConnection() throws Exception
  {
    try
    {
      new DataProvider().createSession(null);
      fail();
    }
    catch (OlapiException e)
    {
      assertEquals("NOCONNECTION", e.getCode());
    }
  }

  @Test
  public void dataTypesNarrowToTheirCommonType()
  {
    FundamentalMetadataProvider types = new DataProvider().getFundamentalMetadataProvider();
    SourceDefinition shortType = types.getShortDataType()._getSourceDefinition();
    SourceDefinition doubleType = types.getDoubleDataType()._getSourceDefinition();
    SourceDefinition stringType = types.getStringDataType()._getSourceDefinition();
    // assertSame: the common type must be the provider's own definition object. Short with double
    // gives number, and short with string falls back to value.
    assertSame(types.getNumberDataType()._getSourceDefinition(), shortType.getCommonType(doubleType, null));
    assertSame(types.getValueDataType()._getSourceDefinition(), shortType.getCommonType(stringType, null));
    assertTrue(types.getIntegerDataType().getSource() instanceof NumberSource);
  }

  @Test
  public void theDefaultMetadataProviderIsMadeAgainAfterClose()
  {
    DataProvider dp = new DataProvider();
    dp.getMdmMetadataProvider();
    dp._close();
    assertNotNull(dp.getDefaultMetadataProvider());
    // After _close, the default provider is still there and is the same object as the MDM provider
    // fetched again.
    assertSame(dp.getMdmMetadataProvider(), dp.getDefaultMetadataProvider());
  }

  @Test
  public void tuplesOfBooleansOrOfSourcesMakeAList()
  {
    DataProvider dp = new DataProvider();
    // Sources are built here only after a transaction is begun on the base transaction provider.
    TestTransactions.begin(dp.getBaseTransactionProvider());
    assertTrue(dp.createListSource(new Object[][] { { Boolean.TRUE }, { Boolean.FALSE } }) instanceof BooleanSource);
    Source names = dp.createListSource(new String[] { "a", "b" });
    // A tuple holding a string Source gives a StringSource, as tuples of Booleans give a
    // BooleanSource.
    assertTrue(dp.createListSource(new Object[][] { { names } }) instanceof StringSource);
  }

  /**
   * Holds a single counter as the template's state; the generator below picks its Source type from
   * that counter.
   */
  private static final class CountState implements MetadataState, Cloneable
  {
    int count;

    public Object clone()
    {
      try
      {
        // The class implements Cloneable, so super.clone makes a field-by-field copy and the catch
        // only meets the checked signature.
        return super.clone();
      }
      catch (CloneNotSupportedException e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  private static final class CountTemplate extends Template
  {
    /**
     * Counts generator calls, so the test can tell a cached Source from a new one.
     */
    int generated = 0;
    final DynamicDefinition definition;

    CountTemplate(DataProvider dp)
    {
      super(new CountState(), dp);
      // The generator receives the template's current state: a count of 0 gives the string type's
      // Source, and anything else gives the number type's.
      definition = createDynamicDefinition(new SourceGenerator()
      {
        public Source generateSource(MetadataState state)
        {
          generated++;
          FundamentalMetadataProvider types = getDataProvider().getFundamentalMetadataProvider();
          return (0 == ((CountState)state).count) ? types.getStringDataType().getSource()
                                                  : types.getNumberDataType().getSource();
        }
      });
    }
  }

  @Test
  public void templateMakesItsSourceAgainOnlyWhenItsStateChanges()
  {
    CountTemplate template = new CountTemplate(new DataProvider());
    assertTrue(template.definition.getSource() instanceof StringSource);
    // A second getSource with the state unchanged reuses the first result, so generated stays 1.
    template.definition.getSource();
    assertEquals(1, template.generated);

    CountState state = (CountState)template.getCurrentState();
    state.count = 1;
    // getCurrentState hands out a copy: changing it leaves the template's own state at count 0.
    assertNotSame(state, template.getCurrentState());
    assertEquals(0, ((CountState)template.getCurrentState()).count);
    // Installing the changed state makes the next getSource call the generator again, now with
    // count 1, giving a NumberSource and generated 2.
    template.setCurrentState(state);
    assertTrue(template.definition.getSource() instanceof NumberSource);
    assertEquals(2, template.generated);
  }
}
