package oracle.olap.awm.ui;

import java.util.HashSet;
import java.util.Set;

import oracle.bali.ewt.grid.CellInputHandler;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextProxy;

/**
 * The grid of a SpreadTable2, whose rows can be disabled: the cells of a disabled row take no
 * input, and their paint context reports the disabled state. All rows start enabled.
 */
public class Grid2 extends Grid
{
  public Grid2(TwoDModel model)
  {
    super(model);
  }

  public void setEnabledRow(int row, boolean enabled)
  {
    // Disabling a disabled row, or enabling an enabled one, changes nothing.
    if (enabled)
      m_disabledRows.remove(row);
    else
      m_disabledRows.add(row);
    repaint();
  }

  /** Enables every row again. */
  public void setEnabledAllRows()
  {
    m_disabledRows.clear();
    repaint();
  }

  public boolean isEnabledRow(int row)
  {
    // The set holds row numbers as given. Inserting or deleting rows in the model does not shift
    // them.
    return !m_disabledRows.contains(row);
  }

  /** The cells of a disabled row take no input. */
  public CellInputHandler getCellInputHandler(int column, int row)
  {
    return isEnabledRow(row) ? super.getCellInputHandler(column, row)
                             : NullInputHandler.getCellInputHandler();
  }

  /** The paint context of a cell of a disabled row has the disabled state. */
  public PaintContext getCellPaintContext(int column, int row)
  {
    final PaintContext context = super.getCellPaintContext(column, row);
    if (isEnabledRow(row))
      return context;
    // The proxy passes everything to the real context. Only the paint state is changed, with the
    // disabled bit ORed in so states such as selected are kept.
    return new PaintContextProxy()
    {
      protected PaintContext getPaintContext()
      {
        return context;
      }

      public int getPaintState()
      {
        return context.getPaintState() | PaintContext.STATE_DISABLED;
      }
    };
  }

  private final Set<Integer> m_disabledRows = new HashSet<Integer>();
}
