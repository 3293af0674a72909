package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.MetadataXMLReader;

/**
 * What the workspace manager asks of the provider when it commits: the metadata XML of what is
 * new since the last commit (for its session log), and a refresh of the objects of one kind.
 */
public class MdmMetadataProviderTest
{
  @Test
  public void incrementalXMLHoldsWhatIsNewSinceTheLastExportOnce()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    // The first export takes whatever the new provider already holds, so the next one can show
    // only the cube made after it.
    mdp.exportIncrementalXML(null, null, true);
    new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, mdp);
    assertTrue(mdp.exportIncrementalXML(null, null, true).contains("SALES_CUBE"));
    // Each export moves the point of comparison. With nothing new since the last one, the result
    // is the empty string.
    assertEquals("", mdp.exportIncrementalXML(null, null, true));
  }

  @Test
  public void flushingOneKindOfObjectKeepsTheOthers()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmCube cube = new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0, mdp);
    cube.findOrCreateBaseMeasure("SALES");
    // Flushing by class drops only the base measures; the cube stays cached as the same object.
    mdp.flushMetadataObjectCache(MdmBaseMeasure.class);
    assertNull(mdp.fetchMetadataObject("SALES_CUBE.SALES"));
    assertSame(cube, mdp.fetchMetadataObject("SALES_CUBE"));
  }

  @Test
  public void aChangedCubeOfASchemaIsCommittedWhole() throws Exception
  {
    // a schema as the server sends it with the cube of a 10g workspace in it
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    new MetadataXMLReader((short)1, mdp).parse("<Metadata Version=\"1.2\"><DatabaseSchema ID=\"SCOTT\" Name=\"SCOTT\">"
                                               + "<Cube><Cube ID=\"SCOTT.SALES\" Name=\"SALES\"/></Cube></DatabaseSchema></Metadata>");
    // Committing here makes the parsed schema the baseline. A change to the cube after it must
    // then show up in the uncommitted XML, with its new ETViewName.
    mdp.endTransaction(true);
    ((MdmCube)mdp.fetchMetadataObject("SCOTT.SALES")).setETViewName("SALES_VIEW");
    assertTrue(mdp.exportUncommittedXML().contains("ETViewName=\"SALES_VIEW\""));
  }
}
