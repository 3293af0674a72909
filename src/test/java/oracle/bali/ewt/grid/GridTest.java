/*
 * Exercises Grid over a small ArrayTwoDModel whose outer array holds columns, so it has two
 * columns and three rows and is addressed as column, row. The tests cover the paint context and
 * hit-testing by position, row selection through GeneralGridSelectionManager, vetoable selection
 * and focus-cell events, and editing through Boolean, text-field, proxy and combo-box input
 * handlers. The last test covers a big cell spanning two columns. Each test builds its own grid,
 * so no state carries between them.
 */
package oracle.bali.ewt.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;

import javax.swing.JComboBox;

import oracle.bali.ewt.grid.bigCell.AbstractBigCell;
import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.selection.Cell;

import org.junit.Test;

public class GridTest
{
  /**
   * Column 0 holds TRUE, FALSE, TRUE and column 1 holds "a", "b", "c", so cell (1, 2) is "c".
   */
  private static Grid _grid()
  {
    return new Grid(new ArrayTwoDModel(new Object[][] {
      { Boolean.TRUE, Boolean.FALSE, Boolean.TRUE },
      { "a", "b", "c" } }));
  }

  @Test
  public void cellsShowTheModelAndAreFoundByPosition()
  {
    Grid grid = _grid();
    grid.setColumnWidth(0, 30);
    grid.setRowHeight(1, 25);
    // The paint context for column 1, row 2 carries both the model's label and the Cell it belongs
    // to.
    PaintContext ctx = grid.getCellPaintContext(1, 2);
    assertEquals("c", ctx.getPaintData(PaintContext.LABEL_KEY));
    assertEquals(new Cell(1, 2), ctx.getPaintData("Cell"));
    int rowHeight = grid.getRowHeight(0);
    // Column 0 is 30 wide and covers x 0 to 29, so x 30 falls in column 1.
    assertEquals(1, grid.getColumnAt(30));
    // Row 1 is 25 high: the offset 24 past its top is still in row 1, and 25 is the first pixel of
    // row 2.
    assertEquals(1, grid.getRowAt(rowHeight + 24));
    assertEquals(2, grid.getRowAt(rowHeight + 25));
    grid.setColumnVisible(0, false);
    // With column 0 hidden, column 1 starts at x 0.
    assertEquals(1, grid.getColumnAt(0));
    // Column 1 is the last column, so there is no next visible column and the result is -1.
    assertEquals(-1, grid.getNextVisibleColumn(1));
  }

  @Test
  public void rowSelectionFollowsPressesAndExtends()
  {
    Grid grid = _grid();
    grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 2, 0));
    GridSelectionManager manager = grid.getGridSelectionManager();
    // Pressing any cell of row 0 makes row 0 the single selected row.
    manager.cellPressed(grid, 1, 0, false, false);
    assertEquals(0, grid.getSelection().getSingleRow());
    manager.cellPressed(grid, 0, 2, true, false);
    // The first boolean set to true extends the selection from row 0 to the pressed row 2, giving
    // rows 0, 1 and 2.
    assertEquals(3, grid.getSelection().getRowSelection().getItemCount());
    // Once a row is selected, each of its cells counts as selected, column 1 included.
    assertTrue(grid.isCellSelected(1, 1));

    grid.setGridSelectionManager(new GeneralGridSelectionManager(0, 0, 0));
    grid.getGridSelectionManager().cellPressed(grid, 1, 0, false, false);
    // With a manager built from all zero arguments, the same press leaves the selection empty.
    assertTrue(grid.getSelection().isEmpty());
  }

  @Test
  public void aVetoedSelectionIsNotTakenAndFocusMovesAreReported()
    throws PropertyVetoException
  {
    Grid grid = _grid();
    final ArrayList focus = new ArrayList();
    grid.addPropertyChangeListener("focusCell", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        focus.add(e.getNewValue());
      }
    });
    grid.setFocusCell(new Cell(1, 2));
    // Exactly one focusCell event fires, and it carries the new cell.
    assertEquals("[" + new Cell(1, 2) + "]", focus.toString());

    grid.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // Vetoes every change, so setSelection must throw and must leave the old selection in
        // place.
        throw new PropertyVetoException("no", e);
      }
    });
    boolean vetoed = false;
    try
    {
      grid.setSelection(new oracle.bali.ewt.selection.TwoDSelection(0, true));
    }
    catch (PropertyVetoException e)
    {
      vetoed = true;
    }
    assertTrue(vetoed);
    // The vetoed selection was never applied, so cell (0, 0) is still unselected.
    assertFalse(grid.isCellSelected(0, 0));
  }

  @Test
  public void anEditStoresTheValueUnlessTheListenerConsumesIt()
  {
    Grid grid = _grid();
    grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
    final ArrayList events = new ArrayList();
    // A one-element array lets the anonymous listener read a flag that the test flips later.
    final boolean[] veto = { false };
    grid.addEditListener(new GridEditListener()
    {
      public void cellEditing(GridEvent e)
      {
        events.add("editing " + e.getRow());
        // Consuming the editing event stops the commit: the value is not stored and no edited
        // event follows.
        if (veto[0])
          e.consume();
      }

      public void cellEdited(GridEvent e)
      {
        events.add("edited " + e.getRow());
      }
    });
    // Column 0, row 1 holds FALSE, and the committed Boolean edit stores TRUE there.
    assertTrue(grid.editCell(0, 1));
    grid.commitCellEdit();
    assertEquals(Boolean.TRUE, grid.getModel().getData(0, 1));
    assertEquals("[editing 1, edited 1]", events.toString());
    // Starting an edit also moves the focus cell to the edited cell.
    assertEquals(new Cell(0, 1), grid.getFocusCell());

    veto[0] = true;
    grid.editCell(0, 1);
    grid.commitCellEdit();
    assertEquals(Boolean.TRUE, grid.getModel().getData(0, 1));
    // On the vetoed pass only the editing event is added, for a total of three, and the model
    // keeps TRUE.
    assertEquals(3, events.size());
  }

  @Test
  public void aTextEditUsesTheFieldAndCancelKeepsTheValue()
  {
    Grid grid = _grid();
    TextFieldInputHandler handler =
      TextFieldInputHandler.createTextFieldInputHandler();
    grid.setColumnCellInputHandler(1, handler);
    grid.editCell(1, 0);
    // While editing, the handler's text field is the grid's edit component, and its text starts
    // from the model value "a".
    assertEquals(handler.getJTextField(), grid.getEditComponent());
    assertEquals("a", handler.getJTextField().getText());
    handler.getJTextField().setText("z");
    grid.commitCellEdit();
    assertEquals("z", grid.getModel().getData(1, 0));
    // Committing stores the field's text and takes the edit component down.
    assertNull(grid.getEditComponent());

    grid.editCell(1, 0);
    handler.getJTextField().setText("y");
    grid.cancelCellEdit();
    // Cancel discards "y" and the model keeps the committed "z".
    assertEquals("z", grid.getModel().getData(1, 0));
  }

  @Test
  public void aProxyCommitsTheChoiceOfTheHandlerItsEditStartedWith()
  {
    Grid grid = _grid();
    grid.setColumnCellInputHandler(1, new ProxyInputHandler()
    {
      // A new combo handler is built on each call, so the commit can store "b" only if it goes
      // through the same instance the edit started with.
      protected CellInputHandler getCellInputHandler(Grid g, int column,
                                                    int row)
      {
        ComboBoxInputHandler handler = new ComboBoxInputHandler();
        handler.setItems(new String[] { "a", "b", "c" });
        return handler;
      }
    });
    grid.editCell(1, 2);
    ((JComboBox) grid.getEditComponent()).setSelectedItem("b");
    grid.commitCellEdit();
    assertEquals("b", grid.getModel().getData(1, 2));
  }

  @Test
  public void aBigCellShowsItsDataOverAllItsCells()
  {
    // The model is three columns by two rows, with one big cell holding "X".
    BigCellTwoDModel model = new BigCellTwoDModel(3, 2);
    model.setBigCellData(0, 2, 0, 1, "X");
    Grid grid = new Grid(model);
    grid.setColumnWidth(0, 10);
    grid.setColumnWidth(1, 20);
    // The cell at column 1 reads "X" as well, because the big cell also covers that column.
    assertEquals("X", grid.getCellPaintContext(1, 0)
                          .getPaintData(PaintContext.LABEL_KEY));
    // The big cell's bounds span columns 0 and 1: 10 + 20 = 30.
    assertEquals(30, AbstractBigCell.getCellBounds(grid, 1, 0).width);
    // Gives the grid a real size so that painting runs through the big-cell path without throwing.
    grid.setSize(200, 100);
    grid.paint(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB)
                 .getGraphics());
  }
}
