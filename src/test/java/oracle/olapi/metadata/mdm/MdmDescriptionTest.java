/*
 * Checks an object's description accessors. The long and short descriptions are each held once per
 * description type, a later set replaces the earlier text, and null removes the entry. It also
 * checks that descriptions and object classifications appear in exportFullXML output, and that a
 * classification added twice is stored once.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;

/**
 * Long and short descriptions of an object, kept as one MdmDescription per kind.
 */
public class MdmDescriptionTest
{
  @Test
  public void eachKindHoldsOneTextAndNullRemovesIt()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("DESC_CUBE", "DESC_CUBE", (short)0, mdp);
    // A new cube has no description, so the getter returns null rather than an empty string.
    assertNull(cube.getDescription());
    cube.setDescription("Sales by month");
    cube.setShortDescription("Sales");
    // Setting the long description again replaces its text, so the count below stays at 2, one per
    // kind.
    cube.setDescription("Sales by month and product");
    assertEquals("Sales by month and product", cube.getDescription());
    assertEquals("Sales", cube.getShortDescription());
    // getShortDescription and getDescription with the short description type read the same entry.
    assertEquals("Sales",
                 cube.getDescription(MdmDescriptionType.getShortDescriptionDescriptionType()));
    assertEquals(2, cube.getDescriptions().size());

    // Null removes the short entry instead of storing a null text, so the count drops from 2 to 1.
    cube.setShortDescription(null);
    assertNull(cube.getShortDescription());
    assertEquals(1, cube.getDescriptions().size());
  }

  @Test
  public void anObjectWithADescriptionIsExported()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("DESC_CUBE2", "DESC_CUBE2", (short)0, mdp);
    cube.setDescription("Units sold");
    String xml = mdp.exportFullXML(Collections.singletonList(cube), null, true);
    // The XML is also the assertion message, so a failure shows what was written.
    assertTrue(xml, xml.contains("Units sold"));
  }

  @Test
  public void classificationsAreKeptOnceAndExported()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("CLASS_CUBE", "CLASS_CUBE", (short)0, mdp);
    cube.addObjectClassification("SQLExpressions=true");
    // The same string is added a second time, yet only one classification is kept.
    cube.addObjectClassification("SQLExpressions=true");
    assertEquals(1, cube.getObjectClassifications().size());
    String xml = mdp.exportFullXML(Collections.singletonList(cube), null, true);
    assertTrue(xml, xml.contains("SQLExpressions=true"));
    // Removing by the same string empties the list.
    cube.removeObjectClassification("SQLExpressions=true");
    assertTrue(cube.getObjectClassifications().isEmpty());
  }
}
