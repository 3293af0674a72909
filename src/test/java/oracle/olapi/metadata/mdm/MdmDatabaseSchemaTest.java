/*
 * Checks that a database schema finds or makes its organizational schemas and named build
 * processes by name. Each gets the ID schema ID, dot, name, and there is one per name. The folder
 * test also adds a measure to the folder and follows the folder's deleted flag as the folder is
 * removed from the schema and then added back.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;

/**
 * The measure folders and named build processes of a schema, as the workspace manager's measure
 * folder and maintenance script objects make and delete them.
 */
public class MdmDatabaseSchemaTest
{
  @Test
  public void aMeasureFolderIsFoundOrMadeByNameAndKnowsWhenItWasTakenAway()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmDatabaseSchema schema = new MdmDatabaseSchema("GLOBALF", "GLOBALF", (short)0, mdp);
    MdmOrganizationalSchema folder = schema.findOrCreateOrganizationalSchema("SALES_FOLDER");
    // GLOBALF with SALES_FOLDER gives GLOBALF.SALES_FOLDER.
    assertEquals("GLOBALF.SALES_FOLDER", folder.getID());
    assertSame(folder, schema.findOrCreateOrganizationalSchema("SALES_FOLDER"));
    assertEquals(1, schema.getOrganizationalSchemas().size());

    MdmCube cube = schema.findOrCreateCube("SALES");
    MdmBaseMeasure revenue = cube.findOrCreateBaseMeasure("REVENUE");
    // The measure belongs to cube SALES, and the folder only lists it.
    folder.addMeasure(revenue);
    assertEquals(1, folder.getMeasures().size());
    assertSame(revenue, folder.getMeasures().get(0));

    assertFalse(folder.isDeleted());
    // Removing the folder marks that same object as deleted and empties the schema's list. Adding
    // the object back clears the mark.
    schema.removeOrganizationalSchema(folder);
    assertTrue(folder.isDeleted());
    assertTrue(schema.getOrganizationalSchemas().isEmpty());
    schema.addOrganizationalSchema(folder);
    assertFalse(folder.isDeleted());
  }

  @Test
  public void aNamedBuildProcessIsFoundOrMadeByName()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmDatabaseSchema schema = new MdmDatabaseSchema("GLOBALB", "GLOBALB", (short)0, mdp);
    MdmNamedBuildProcess script = schema.findOrCreateNamedBuildProcess("NIGHTLY");
    // The same ID rule holds as for folders: GLOBALB with NIGHTLY gives GLOBALB.NIGHTLY.
    assertEquals("GLOBALB.NIGHTLY", script.getID());
    assertSame(script, schema.findOrCreateNamedBuildProcess("NIGHTLY"));
    assertEquals(1, schema.getNamedBuildProcesses().size());
  }
}
