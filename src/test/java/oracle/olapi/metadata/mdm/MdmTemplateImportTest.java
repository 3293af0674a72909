/*
 * Imports a one-cube template through the provider's five-argument importXML, passing a bind map
 * and a parser callback. The bind map replaces the placeholder ID __CUBE_NAME__ with
 * GLOBAL.SALES_CUBE. The callback prefixes each name with NEW_, leaves out the Bogus attribute
 * only when suppress is true, and answers every error with the given action code. With a null
 * callback the template raises XMLException; with action 2 the cube is dropped, and with action 3
 * it is kept.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.XML11_2_ParserCallback;
import oracle.olapi.xml.XMLException;

/**
 * A template import reads the template's metadata XML with its bind values as ID mapping and
 * asks the import's parser callback about renames, attributes to leave out and errors.
 */
public class MdmTemplateImportTest
{
  /**
   * Bogus is the attribute the tests treat as unknown. The ID is the placeholder that the bind map
   * replaces.
   */
  private static final String XML = "<?xml version=\"1.0\"?>\n<Metadata Version=\"2.1\">\n"
    + "  <Cube ID=\"__CUBE_NAME__\" Bogus=\"1\" Name=\"SALES_CUBE\"/>\n</Metadata>\n";

  /** Renames with a prefix, leaves out Bogus when asked to, and answers errors with action. */
  private static XML11_2_ParserCallback callback(final boolean suppress, final int action)
  {
    return new XML11_2_ParserCallback()
    {
      public String renameObject(String className, String name, Class mdmClass)
      {
        // Each object is renamed with the prefix, so SALES_CUBE becomes NEW_SALES_CUBE.
        return "NEW_" + name;
      }

      public boolean suppressXMLAttribute(String element, Class mdmClass, String name, String value)
      {
        // Only the attribute named Bogus is left out, and only when suppress is true.
        return suppress && "Bogus".equals(name);
      }

      public int processError(String location, String objectID, String message)
      {
        // All three error handlers return the same action, so one code answers every error.
        return action;
      }

      public int processSyntaxIdentifiersError(String expression, String[] identifiers)
      {
        return action;
      }

      public int processSyntaxIdentifiersError(String objectID, String attribute, String value,
                                               String[] identifiers)
      {
        return action;
      }
    };
  }

  private static List importXML(MdmDatabaseSchema schema, XML11_2_ParserCallback callback)
    throws Exception
  {
    // The bind map's key matches the ID placeholder, so the cube's ID comes from the map, while
    // its name comes from renameObject.
    return schema.getMetadataProvider().importXML(new StringReader(XML), schema, true,
      Collections.singletonMap("__CUBE_NAME__", "GLOBAL.SALES_CUBE"), callback);
  }

  private static MdmDatabaseSchema newSchema()
  {
    return new MdmDatabaseSchema("GLOBAL", "GLOBAL", (short)0, new DataProvider().getMdmMetadataProvider());
  }

  @Test
  public void importedCubeTakesTheBoundIDAndTheCallbacksName() throws Exception
  {
    MdmDatabaseSchema schema = newSchema();
    // With Bogus suppressed, the cube imports with the bound ID and the callback's name and lands
    // in the schema.
    List objects = importXML(schema, callback(true, 1));

    MdmCube cube = (MdmCube)objects.get(0);
    assertEquals("GLOBAL.SALES_CUBE", cube.getID());
    assertEquals("NEW_SALES_CUBE", cube.getName());
    assertTrue(schema.getCubes().contains(cube));
  }

  @Test
  public void anErrorIsReportedDroppedOrKeptAsTheCallbackSays() throws Exception
  {
    try
    {
      // Without a callback, the Bogus attribute makes importXML throw XMLException.
      importXML(newSchema(), null);
      fail("an unknown attribute is an error without a callback");
    }
    catch (XMLException expected)
    {
    }
    MdmDatabaseSchema schema = newSchema();
    // Action 2 drops the cube in error, so the result is an empty list and the schema has no cube.
    assertTrue(importXML(schema, callback(false, 2)).isEmpty());
    assertTrue(schema.getCubes().isEmpty());
    // Action 3 keeps the cube despite the error, giving one imported object.
    assertEquals(1, importXML(newSchema(), callback(false, 3)).size());
  }
}
