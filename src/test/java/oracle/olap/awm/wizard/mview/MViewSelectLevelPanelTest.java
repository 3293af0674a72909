package oracle.olap.awm.wizard.mview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Hashtable;
import java.util.Vector;

import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.dataobject.olapcatalog.LevelDO;

import org.junit.Test;

/** The materialized view wizard's level page: the levels checked for each of the cube's dimensions. */
public class MViewSelectLevelPanelTest
{
  /**
   * Back on the page after the levels of a later dimension were shown, the first dimension keeps
   * its own levels and the later one its choices.
   */
  @Test
  public void comingBackToThePageKeepsEachDimensionsLevels()
  {
    MViewSelectLevelPanel panel = new MViewSelectLevelPanel(null);
    LevelDO item = level("ITEM");
    LevelDO month = level("MONTH");
    Vector dims = new Vector();
    dims.add(dimension(panel, "PRODUCT", item));
    dims.add(dimension(panel, "TIME", month));

    panel.initialiseDimensionList(dims);
    panel.getDimensionNameList().setSelectedIndex(0);
    // Selecting TIME after PRODUCT switches the grid to TIME's levels.
    panel.getDimensionNameList().setSelectedIndex(1);
    // Row 0 is MONTH, TIME's only level; this unchecks it.
    panel.getDimensionNameGrid().setData(0, 0, Boolean.FALSE);
    // Saving writes the grid's checks back to the level objects, so MONTH ends up unselected.
    panel.saveLevelGridSelections();

    // Entering the page again must not put TIME's levels into PRODUCT's entry.
    panel.initialiseDimensionList(dims);
    panel.getDimensionNameList().setSelectedIndex(0);

    // Each entry is { dimension, levels keyed by name }.
    Hashtable product = (Hashtable)((Object[])panel.getDimensionLevelTable().get("PRODUCT"))[1];
    assertEquals(1, product.size());
    assertEquals(item, product.get("ITEM"));
    assertFalse(month.isSelected());
  }

  private static LevelDO level(String name)
  {
    LevelDO level = new LevelDO(name);
    level.setSelected(true);
    return level;
  }

  private static DimensionDO dimension(MViewSelectLevelPanel panel, String name, LevelDO level)
  {
    DimensionDO dimension = new DimensionDO(name);
    Hashtable levels = new Hashtable();
    levels.put(level.getName(), level);
    panel.getDimensionLevelTable().put(name, new Object[] { dimension, levels });
    return dimension;
  }
}
