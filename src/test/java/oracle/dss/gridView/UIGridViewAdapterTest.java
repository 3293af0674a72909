package oracle.dss.gridView;

import static org.junit.Assert.assertEquals;

import oracle.dss.table.Table;

import org.junit.Test;

/**
 * An adapter applies its settings to a grid view even when it holds no format model.
 */
public class UIGridViewAdapterTest
{
  @Test
  public void aNewAdapterAppliesItsSettingsToAGridView()
  {
    System.setProperty("java.awt.headless", "true");
    Table table = new Table();
    UIGridViewAdapter adapter = new UIGridViewAdapter()
    {
      public int getViewType()
      {
        return 0;
      }
    };
    adapter.setHGridVisible(!table.isHGridVisible());

    adapter.applyToGridView(table);

    assertEquals(adapter.isHGridVisible(), table.isHGridVisible());
  }
}
