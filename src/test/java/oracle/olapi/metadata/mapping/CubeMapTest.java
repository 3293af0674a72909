/*
 * Checks that a cube map keeps one measure map per base measure and that the map holds the column
 * expression it was given. Removing that map leaves the cube map's list empty.
 */
package oracle.olapi.metadata.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.syntax.ColumnExpression;

public class CubeMapTest
{
  @Test
  public void measureMapKeepsTheColumnOfItsMeasure()
  {
    MdmCube cube = new MdmCube("SALES_CUBE", "SALES_CUBE", (short)0,
                               new DataProvider().getMdmMetadataProvider());
    MdmBaseMeasure sales = cube.findOrCreateBaseMeasure("SALES");
    CubeMap cubeMap = new CubeMap("MAP1", (short)0, cube);
    MeasureMap map = cubeMap.findOrCreateMeasureMap(sales);
    // A second findOrCreateMeasureMap call with the same measure must return the identical map,
    // which is why the list size stays at 1.
    assertSame(map, cubeMap.findOrCreateMeasureMap(sales));
    assertSame(sales, map.getMeasure());
    assertEquals(1, cubeMap.getMeasureMaps().size());

    // The column comes from the cube's own query.
    ColumnExpression column = cube.getQuery().getColumnExpression("REVENUE");
    map.setExpression(column);
    assertSame(column, map.getExpression());
    // The expected syntax puts the cube's ID, SALES_CUBE, a dot, and then the column name REVENUE.
    assertEquals("SALES_CUBE.REVENUE", column.toSyntax());

    cubeMap.removeMeasureMap(map);
    assertTrue(cubeMap.getMeasureMaps().isEmpty());
  }
}
