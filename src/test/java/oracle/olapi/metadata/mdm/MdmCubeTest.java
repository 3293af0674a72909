/*
 * Exercises three things: a cube's measure registry, the single MV creation options child of an AW
 * cube organization, and writing a cube to metadata XML and reading it into a second provider. A
 * measure's ID is the cube ID, a dot and the measure name. Because the measure is also registered
 * with the provider, a derived measure with a base measure's name collides with it. newProvider
 * gives each test its own provider, so the IDs made in one test do not meet those of another.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataXMLReader;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.MVCreationOptions;

public class MdmCubeTest
{
  private static MdmMetadataProvider newProvider()
  {
    return new DataProvider().getMdmMetadataProvider();
  }

  @Test
  public void cubeKeepsItsMeasuresByID()
  {
    MdmMetadataProvider mdp = newProvider();
    MdmCube cube = new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, mdp);
    MdmBaseMeasure sales = cube.findOrCreateBaseMeasure("SALES");
    // The cube SALES_CUBE with the name SALES gives SALES_CUBE.SALES.
    assertEquals("SALES_CUBE.SALES", sales.getID());
    assertSame(sales, cube.findOrCreateBaseMeasure("SALES"));
    assertSame(sales, cube.getMeasure("SALES"));
    assertEquals(1, cube.getMeasures().size());
    // The provider resolves the ID to the same object, so measures are registered with the
    // provider as well as with the cube.
    assertSame(sales, mdp.getMetadataObject("SALES_CUBE.SALES"));
    try
    {
      // A derived measure named SALES would get the ID SALES_CUBE.SALES, which is already taken.
      // The test expects DuplicateMetadataIDException with the message ID DuplicateMetadataID.
      cube.findOrCreateDerivedMeasure("SALES");
      fail("a derived measure may not take the ID of the base one");
    }
    catch (DuplicateMetadataIDException e)
    {
      assertEquals("DuplicateMetadataID", e.getMessageID());
    }
  }

  @Test
  public void organizationKeepsOneSetOfOptions()
  {
    MdmCube cube = new MdmCube("C", "C", (short)0, newProvider());
    AWCubeOrganization org = new AWCubeOrganization("C.$AW_ORGANIZATION", AWCubeOrganization.FIXED_NAME,
                                                    (short)0, cube);
    MVCreationOptions options = org.findOrCreateMVCreationOptions();
    assertSame(options, org.findOrCreateMVCreationOptions());
    // The options ID is the organization ID with .$MVCREATIONOPTIONS appended.
    assertEquals("C.$AW_ORGANIZATION.$MVCREATIONOPTIONS", options.getID());
    try
    {
      // Any RuntimeException passes here; the catch block only checks that DENSE is the first
      // entry of VALID_SPARSE_TYPES.
      org.setSparseType("NOT_A_TYPE");
      fail("the sparse type takes only the listed values");
    }
    catch (RuntimeException e)
    {
      assertEquals("DENSE", AWCubeOrganization.VALID_SPARSE_TYPES[0]);
    }
  }

  @Test
  public void metadataXMLReadsBackWhatWasWritten() throws Exception
  {
    MdmMetadataProvider mdp = newProvider();
    MdmCube cube = new MdmCube("C", "C", (short)0, mdp);
    cube.setETViewName("C_VIEW");
    cube.findOrCreateBaseMeasure("M");
    // Only the cube is passed in, yet its measure M comes back below, so the cube's export carries
    // its measures.
    String xml = mdp.exportFullXML(Collections.singletonList(cube), null, false);

    MdmMetadataProvider other = newProvider();
    // The copy is read into a separate provider, so the checks below see only what came through
    // the XML.
    MetadataXMLReader reader = new MetadataXMLReader((short)1, other);
    reader.parse(xml);
    List<BaseMetadataObject> read = reader.getObjects();
    // One top-level object comes back, and the measure arrives inside the cube rather than as its
    // own list entry.
    assertEquals(1, read.size());
    MdmCube copy = (MdmCube)read.get(0);
    assertEquals("C", copy.getID());
    assertEquals("C_VIEW", copy.getETViewName());
    assertNotNull(copy.getMeasure("M"));
    assertTrue(copy.getMeasure("M") instanceof MdmBaseMeasure);
  }
}
