/*
 * Drives the grid of a dimension view's columns the way a user types a new name into a row. Each
 * test builds a PRODUCT dimension in a fresh metadata provider and wraps it in the view data
 * object the panel loads. It then edits column 0 of a row through the grid's text field editor and
 * commits the edit. Finally it reads the view column name back from the metadata. Which row
 * renames which metadata column is the rule under test.
 */
package oracle.olap.awm.dataobject.dialog.olapi.view;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import oracle.bali.ewt.grid.Grid;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionViewDO;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmStandardDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;

import org.junit.Test;

/** A name typed over a row's name in the grid of a view's columns renames that view column. */
public class UViewDimDetailGridPanelTest
{
  @Test
  public void aNameTypedInTheGridRenamesTheViewColumn()
  {
    // A new DataProvider gives a metadata provider of its own, so no state is shared between the
    // two tests.
    MdmStandardDimension product = new MdmStandardDimension("PRODUCT", "PRODUCT", (short)0,
                                     new DataProvider().getMdmMetadataProvider());
    // The panel only needs a PropertyPanel to sit in; an empty anonymous subclass serves.
    UViewDimDetailGridPanel panel = new UViewDimDetailGridPanel(new PropertyPanel(null) {});
    panel.initialiseFieldsFast(new UDimensionViewDO(null, new UDimensionDO(null, product)));
    Grid grid = panel.m_table.getGrid();
    // The arguments are column then row, as the loop below shows: row 0 of a plain dimension view
    // is its key column.
    grid.editCell(0, 0);
    ((JTextField)grid.getEditComponent()).setText("PRODUCT_KEY");
    // The name reaches the metadata only when the edit is committed, so the assert comes after
    // this call.
    grid.commitCellEdit();
    assertEquals("PRODUCT_KEY", product.getETKeyColumn().getViewColumnName());
  }

  @Test
  public void eachRowOfAValueHierarchysViewRenamesItsOwnColumn()
  {
    MdmStandardDimension product = new MdmStandardDimension("PRODUCT", "PRODUCT", (short)0,
                                     new DataProvider().getMdmMetadataProvider());
    // With a value hierarchy the view gains the hierarchy's parent and depth columns after the
    // dimension's key and level name columns.
    MdmValueHierarchy lines = new MdmValueHierarchy("PRODUCT.LINES", "LINES", (short)0, product);
    UViewDimDetailGridPanel panel = new UViewDimDetailGridPanel(new PropertyPanel(null) {});
    panel.initialiseFieldsFast(new UDimensionViewDO(null, new UDimensionDO(null, product), lines));
    Grid grid = panel.m_table.getGrid();
    // Four rows, each renamed to C plus its index, so a row that writes to the wrong column shows
    // up as a swapped or missing name.
    for (int row = 0; row < 4; row++)
    {
      grid.editCell(0, row);
      ((JTextField)grid.getEditComponent()).setText("C" + row);
      grid.commitCellEdit();
    }
    // The four names are joined into one string so a single failure shows every column at once.
    assertEquals("C0 C1 C2 C3", product.getETKeyColumn().getViewColumnName() + " "
                 + product.getETLevelNameColumn().getViewColumnName() + " "
                 + lines.getETParentColumn().getViewColumnName() + " "
                 + lines.getETDepthColumn().getViewColumnName());
  }
}
