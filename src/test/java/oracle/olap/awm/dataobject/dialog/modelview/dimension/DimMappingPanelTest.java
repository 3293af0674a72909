package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import oracle.AWXML.AW;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeSourceExpression;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.Level;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelPort;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.Test;

/**
 * The dimension's mapping page: the level keyed in its level's map group and the attribute of the
 * dimension's own group are drawn with their columns; an attribute takes a column of another
 * table only once some level is keyed from that table too.
 */
public class DimMappingPanelTest
{
  @Test
  public void attributeOfAnotherTableNeedsALevelKeyedFromIt()
  {
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Level item = product.createLevel();
    item.setName("ITEM");
    Attribute color = product.createAttribute();
    color.setName("COLOR");
    DimensionMapGroup levelGroup = new DimensionMapGroup(item);
    item.addSourceDimensionMapGroup(levelGroup);
    levelGroup.CreateKeyMap().CreateSourceColumn().setColumn("S.ITEMS.ITEM_ID");
    DimensionMapGroup dimensionGroup = new DimensionMapGroup(product);
    product.addSourceDimensionMapGroup(dimensionGroup);
    AttributeSourceExpression colorMap = dimensionGroup.CreateAttributeMap();
    colorMap.setTargetObject(color);
    colorMap.CreateSourceColumn().setColumn("S.ITEMS.COLOR");

    DimMappingPanel panel = new DimMappingPanel(null);
    panel.initialiseFieldsFast(new DimensionMapDO(product, null));

    assertEquals(2, panel.getCanvas().getNode(0).getPortCount());
    ModelDO itemDO = ((ModelPort)panel.getCanvas().getNode(0).getPort(0)).getModelDO();
    ModelDO colorDO = ((ModelPort)panel.getCanvas().getNode(0).getPort(1)).getModelDO();
    assertEquals("S.ITEMS.ITEM_ID", itemDO.getSourceColumnName());
    assertEquals("S.ITEMS.COLOR", colorDO.getSourceColumnName());
    assertTrue(panel.isMappingValid(colorDO));

    colorDO.setColumn("S.COLORS.NAME");
    assertFalse(panel.isMappingValid(colorDO));
    itemDO.setColumn("S.COLORS.ITEM_ID");
    assertTrue(panel.isMappingValid(colorDO));
  }
}
