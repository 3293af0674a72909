package oracle.olapi.metadata.mtm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.MetadataXMLReader;

/**
 * A partitioned cube as the server's metadata XML gives it: its partitions' base cubes are read
 * into the list of base cubes.
 */
public class MtmPartitionedCubeTest
{
  @Test
  public void baseCubesOfThePartitionsAreRead() throws Exception
  {
    MetadataXMLReader reader = new MetadataXMLReader((short)1, new DataProvider().getMdmMetadataProvider());
    // Each outer BaseCube element wraps the base cube itself. The base cubes are listed in XML
    // order, so index 1 is P2.
    reader.parse("<PartitionedCube ID=\"SCOTT.SALES.MTM\" Name=\"MTM\">"
                 + "<BaseCube><BaseCube ID=\"SCOTT.SALES.P1\" Name=\"P1\"/></BaseCube>"
                 + "<BaseCube><BaseCube ID=\"SCOTT.SALES.P2\" Name=\"P2\"/></BaseCube></PartitionedCube>");
    // The partitioned cube is the first top-level object the reader gives back.
    MtmPartitionedCube cube = (MtmPartitionedCube)reader.getObjects().get(0);
    assertEquals(2, cube.getBaseCubes().size());
    assertEquals("P2", ((MtmBaseCube)cube.getBaseCubes().get(1)).getName());
  }
}
