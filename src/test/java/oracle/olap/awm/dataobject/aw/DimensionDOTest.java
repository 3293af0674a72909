/*
 * Checks the define command that DimensionDO builds for create(). A plain dimension names its data
 * type and space. A conjoint lists its dimensions in angle brackets, with a composite's base
 * dimensions nested inside, and ends with its algorithm.
 */
package oracle.olap.awm.dataobject.aw;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The DML that defines a workspace dimension, as create() sends it.
 */
public class DimensionDOTest
{
  @Test
  public void conjointIsDefinedOverItsBaseDimensionsAndComposites()
  {
    CompositeDO composite = new CompositeDO();
    composite.setName("PC");
    Vector bases = new Vector();
    bases.add(new DimensionDO("PRODUCT"));
    bases.add(new DimensionDO("CHANNEL"));
    composite.setDimensions(bases);

    DimensionDO conjoint = new DimensionDO("SALESCJ");
    conjoint.setDataType("CONJOINT");
    conjoint.setAlgorithm("HASH");
    Vector dims = new Vector();
    dims.add(new DimensionDO("TIME"));
    dims.add(composite);
    conjoint.setDimensions(dims);

    // TIME stays as it is, PC expands to "PC <PRODUCT CHANNEL>", the whole list is wrapped in < >,
    // and HASH comes last.
    assertEquals("define SALESCJ dimension <TIME PC <PRODUCT CHANNEL>> HASH",
                 conjoint.getObjectSpecificCreateCommands());
  }

  @Test
  public void plainDimensionNamesItsDataTypeAndSpace()
  {
    DimensionDO time = new DimensionDO("TIME");
    time.setDataType("TEXT");
    time.setSpace("OWNSPACE");

    assertEquals("define TIME dimension TEXT OWNSPACE", time.getObjectSpecificCreateCommands());
  }
}
