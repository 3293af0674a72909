package oracle.ewt.laf.basic;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TableUI;

/**
 * The spread table UI read from the UI defaults: the corner is filled as
 * the table is.
 */
public class BasicTableUI extends BasicComponentUI implements TableUI
{
  public BasicTableUI()
  {
  }

  public Painter getCornerPainter(LWComponent table)
  {
    // The corner is filled as the table is, so with no background color the corner is not filled.
    return getDefaultFill(table);
  }
}
