package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;

/**
 * Pasting a workspace's definitions: the metadata XML of one provider's objects, read into
 * another provider, lands in the schema it is pasted into.
 */
public class MdmImportXMLTest
{
  @Test
  public void importedCubeIsAddedToTheSchema() throws Exception
  {
    MdmMetadataProvider source = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, source);
    // Only the cube is exported, so the import must give back exactly one object.
    String xml = source.exportFullXML(Collections.singletonList(cube), null, true);

    // The target is a separate provider, so the cube can reach the schema only through the XML.
    MdmMetadataProvider target = new DataProvider().getMdmMetadataProvider();
    MdmDatabaseSchema schema = new MdmDatabaseSchema("GLOBAL", "GLOBAL", (short)0, target);
    List objects = target.importXML(xml, schema, true);

    assertEquals(1, objects.size());
    // Importing into a schema puts the new cube in that schema's cube list.
    assertTrue(schema.getCubes().contains(objects.get(0)));
    assertEquals("SALES_CUBE", ((MdmCube)objects.get(0)).getName());
  }
}
