/*
 * A glass pane over the graph canvas that supplies tooltips for the items under the mouse. The
 * constructor registers the pane with the shared ToolTipManager and also installs a
 * NodeFocusManager for the canvas as Swing's current focus manager.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.FocusManager;
import javax.swing.ToolTipManager;

import oracle.bali.jle.GlassPane;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.ComponentItem;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;

class NodeGlassPane extends GlassPane
{
  /**
   * getToolTipText casts this property's value to String, so an item must store its tooltip as a
   * String.
   */
  public static final Object  TOOLTIP_KEY = new StringKey("TOOLTIP_KEY");

  public NodeGlassPane(GraphCanvas canvas)
  {
    super(canvas);

    ToolTipManager ttMgr = ToolTipManager.sharedInstance();
    ttMgr.registerComponent(this);

    NodeFocusManager focusManager = new NodeFocusManager(canvas);
    FocusManager.setCurrentManager(focusManager);
  }

  public String getToolTipText(MouseEvent event)
  {
    int deviceX = event.getX();
    int deviceY = event.getY();

    JLECanvas canvas = getCanvas();
    // Because the offset is (0,0), device coordinates are passed on unchanged.
    Point offset = new Point(0,0);

    Point2D ptContent = canvas.deviceToContent(deviceX - offset.x,
                                               deviceY - offset.y);
    LayoutItem li = canvas.getHitItem(ptContent.getX(), ptContent.getY());

    // The search walks from the hit item up through its parents. At each level a non-empty
    // TOOLTIP_KEY property wins over a ComponentItem's own text, and the result is null if no
    // level supplies a tooltip.
    while (li != null)
    {
      Object tip = li.getProperty(TOOLTIP_KEY);
      if (tip != PropertyManager.NOT_FOUND_OBJECT && tip != null && !"".equals(tip))
        return (String)tip;

      if (li instanceof ComponentItem)
      {
        ComponentItem cItem = (ComponentItem)li;
        Point2D p = ItemUtils.deviceToItem(li,
                                           deviceX - offset.x,
                                           deviceY - offset.y);

        String s = cItem.getToolTipText(p.getX(), p.getY());
        if (s != null && !"".equals(s))
          return s;
      }

      li = li.getItemParent();
    }

    return null;
  }
}
