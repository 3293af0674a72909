package oracle.bali.ewt.pivot;

import java.awt.Component;

import oracle.bali.ewt.scrolling.EWTScrollPane;

/**
 * The scroll pane of a pivot table: the data grid in its viewport, the
 * column pivot header above and the row pivot header beside it, scrolling
 * with the data.
 */
public class PivotScrollPaneView extends EWTScrollPane
{
  public PivotScrollPaneView(Component view)
  {
    // The component given goes into the viewport; PivotTable sets the header views.
    super(view);
  }
}
