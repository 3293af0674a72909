/*
 * Builds an AWXML cube dimensioned by GEOGRAPHY, which has two hierarchies, and opens the
 * allocation step's rules panel on it. The test edits the single row's cells in the table, then
 * checks that populateDataObject copies the operator and hierarchy into the cube's
 * DimensionPreSummarizationDO. findTable walks the panel to its first JTable.
 */
package oracle.olap.awm.dataobject.dialog.modelview.allocate;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JTable;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.dataobject.modeler.DimensionPreSummarizationDO;

import org.junit.Test;

/**
 * The rules tab of an allocation step: the operator, hierarchy and weight measure chosen in a
 * dimension's row are what the step's dimension holds when the allocation is built from it.
 */
public class AllocateRulesPanelTest
{
  @Test
  public void rowChoicesReachTheDimensionOfTheStep()
  {
    AW aw = new AW();
    Dimension geography = aw.createDimension();
    geography.setName("GEOGRAPHY");
    geography.createHierarchy().setName("STANDARD");
    geography.createHierarchy().setName("REGIONAL");
    Cube cube = aw.createCube();
    cube.createCubeDimRef().setDimension(geography);
    AllocateDO allocateDO = new AllocateDO(cube.createAllocationDefinition());

    AllocateRulesPanel panel = new AllocateRulesPanel(null);
    panel.initialiseFieldsFast(allocateDO);
    JTable table = findTable(panel);
    // One row per cube dimension; column 1 is the operator, which starts as NONE.
    assertEquals(1, table.getRowCount());
    assertEquals("NONE", table.getValueAt(0, 1));

    table.setValueAt("PROPORTIONAL", 0, 1);
    // Column 2 picks the hierarchy by name; REGIONAL is the second one created, so a default would
    // not pass.
    table.setValueAt("REGIONAL", 0, 2);
    panel.populateDataObject(allocateDO);

    DimensionPreSummarizationDO dimensionDO =
      (DimensionPreSummarizationDO) allocateDO.getOwnerCubeDO().getDimensionDOs().get(0);
    assertEquals("PROPORTIONAL", dimensionDO.getOperator());
    assertEquals("REGIONAL", dimensionDO.getAllocHierarchy().getName());
    // No weight measure was chosen, so the measure id is the empty string rather than null.
    assertEquals("", dimensionDO.getMeasureId());
  }

  /**
   * Depth-first search that returns the first JTable found, or null when there is none.
   */
  private static JTable findTable(Container container)
  {
    for (Component component : container.getComponents())
    {
      if (component instanceof JTable)
        return (JTable) component;
      if (component instanceof Container)
      {
        JTable table = findTable((Container) component);
        if (table != null)
          return table;
      }
    }
    return null;
  }
}
