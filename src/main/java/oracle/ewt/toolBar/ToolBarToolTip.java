package oracle.ewt.toolBar;

import java.awt.Component;

import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * The tool tip of a tool bar: the tool tip of the item under the point.
 */
public class ToolBarToolTip implements ToolTipClient
{
  private final ToolBar _toolBar;

  public ToolBarToolTip(ToolBar toolBar)
  {
    _toolBar = toolBar;
  }

  public ToolTipSite getToolTipSite(Component comp, int x, int y)
  {
    Component item = _toolBar.getComponentAt(x, y);
    // x and y are taken in the bar's coordinates. The bar itself, or an item that is not an
    // LWComponent, shows no tip.
    if (item == null || item == _toolBar || !(item instanceof LWComponent))
      return null;
    Object value = ((LWComponent)item).getToolTipValue();
    // A null value, or one that is not a String, shows no tip.
    if (!(value instanceof String))
      return null;
    return new ToolTipSite(value, item.getBounds());
  }
}
