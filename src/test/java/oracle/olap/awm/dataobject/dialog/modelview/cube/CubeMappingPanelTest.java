package oracle.olap.awm.dataobject.dialog.modelview.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.Dimension;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureSourceExpression;
import oracle.bali.dbUI.graph.Node;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/**
 * The cube's mapping page: the cube is drawn with its measure and dimension, holding the columns
 * of its map group; a measure takes a column of another table only once the cube's dimensions
 * are keyed from that table too.
 */
public class CubeMappingPanelTest
{
  @Test
  public void measureOfAnotherTableNeedsTheDimensionKeysFromIt()
  {
    AW aw = new AW();
    Dimension time = aw.createDimension();
    Cube cube = aw.createCube();
    cube.createCubeDimRef().setDimension(time);
    Measure sales = cube.createMeasure();
    CubeMapGroup group = new CubeMapGroup(cube);
    cube.addSourceCubeMapGroup(group);
    CubeDimensionSourceExpression key = group.CreateKeyMap();
    key.setDimension(time);
    key.CreateSourceColumn().setColumn("S.FACT.TIME_ID");
    MeasureSourceExpression measureMap = group.CreateAttributeMap();
    measureMap.setTargetObject(sales);
    measureMap.CreateSourceColumn().setColumn("S.FACT.SALES");

    CubeMapDO mapDO = new CubeMapDO(cube, null);
    CubeMappingPanel panel = new CubeMappingPanel(null);
    panel.initialiseFieldsFast(mapDO);

    Node node = panel.getCanvas().getNode(0);
    assertEquals(2, node.getPortCount());
    ModelDO measureDO = (ModelDO)mapDO.getMeasureDOs().get(0);
    ModelDO timeDO = (ModelDO)mapDO.getDimensionDOs().get(0);
    assertEquals("S.FACT.SALES", measureDO.getSourceColumnName());
    assertEquals("S.FACT.TIME_ID", timeDO.getSourceColumnName());
    assertTrue(panel.isMappingValid(measureDO));

    measureDO.setColumn("S.FACT2.SALES");
    assertFalse(panel.isMappingValid(measureDO));
    timeDO.setColumn("S.FACT2.TIME_ID");
    assertTrue(panel.isMappingValid(measureDO));

    assertFalse(panel.isMappingValid(new CubeDO(aw.createCube())));
  }
}
