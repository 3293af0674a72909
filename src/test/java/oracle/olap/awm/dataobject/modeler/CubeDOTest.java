package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import oracle.AWXML.Cube;
import oracle.AWXML.DerivedMeasure;

/**
 * A workspace template imported into another schema: the BI Beans definitions of the derived
 * measures of its cubes name the target schema where they named the cube's own.
 */
public class CubeDOTest
{
  @Test
  public void derivedMeasureDefinitionsFollowTheTargetSchema()
  {
    Cube cube = new Cube();
    cube.setSchema("OLD");
    DerivedMeasure measure = cube.createDerivedMeasure();
    measure.setBIBeansDefinition("<Calc Measure='OLD.SALES' Other='BOLD.SALES'/>");
    measure.setBeanInput("TYPE:GENERIC:EXPRESSION:old.SALES + 1");

    // Only a whole OLD schema prefix is replaced, in any case: BOLD.SALES keeps its name, and the
    // bean input's lowercase old. becomes NEW.
    CubeDO.updateAWCubeDerivedMeasure(cube, "NEW");

    // The definition is written back as XML, so its single-quoted attributes come out
    // double-quoted.
    assertEquals("<Calc Measure=\"NEW.SALES\" Other=\"BOLD.SALES\"/>", measure.getBIBeansDefinition());
    assertEquals("TYPE:GENERIC:EXPRESSION:NEW.SALES + 1", measure.getBeanInput());
  }
}
