package oracle.bali.dbUI.graph.jle;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.item.AccessibleLayoutItem;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.item.LinkPort;
import oracle.bali.jle.item.LinkPortListener;
import oracle.bali.jle.tool.SelectionTool;

/**
 * An implementation of LinkItem which maintains a reference to the Edge
 * being displayed at this location.
 */
class EdgeLinkItem extends LinkItem implements PropertyChangeListener
{
  /**
   * Constructs an EdgeLinkItem that reflects the connection indicated
   * by the edge.
   */
  public EdgeLinkItem(PortLinkPort source, PortLinkPort target, Edge edge)
  {
    // processMouseEvent below depends on the mouse events this mask delivers.
    enableJLEEvents(AWTEvent.MOUSE_EVENT_MASK);

    _source = source;
    _target = target;
    _edge = edge;

    // The tooltip is copied once here. propertyChange keeps it in step with later edits on the
    // edge.
    putProperty(NodeGlassPane.TOOLTIP_KEY, edge.getToolTipText());
    
    _edge.addPropertyChangeListener(this);
  }

  /**
   * Overridden to pick up the ports
   */
  public void setItemParent(LayoutItem parent)
  {
    super.setItemParent(parent);

    // Make sure we configure the ports correctly.
    LinkPortListener[] listeners = _source.getLinkPortListeners();

    // Registers with both ports only when the source port has no listeners yet. Re-parenting the
    // item therefore does not add a second registration. Only the source's listener list is
    // checked.
    if((listeners == null) || (listeners.length == 0))
    {
      _source.addLinkPortListener(this);
      _target.addLinkPortListener(this);
    }
  }
  
  /**
   * Gets the edge associated with this item.
   */
  public Edge getEdge()
  {
    return _edge;
  }

  /**
   * Indicate that this component CAN receive focus.
   */
  public boolean isFocusTraversable()
  {
    return true;
  }
  
  // LinkPort handling
  /**
   * Sets this link's ports. This operation is illegal for an EdgeLinkItem;
   * it must be created with its ports at construction time.
   */
  public void setPorts(LinkPort[] ports)
  {
    // The ports are fixed at construction. Any attempt to replace them fails with
    // IllegalArgumentException, regardless of the argument.
    throw new IllegalArgumentException("ports must be set in constructor");
  }

  public LinkPort[] getPorts()
  {
    // A new array on each call, always ordered source first, then target.
    LinkPort[] ports = new LinkPort[2];
    ports[0] = _source;
    ports[1] = _target;
    
    return ports;
  }

  public int getPortCount()
  {
    return 2;
  }

  //
  // PropertyChangeListener methods
  //
  public void propertyChange(PropertyChangeEvent e)
  {
    // Only tooltip changes are mirrored. Other edge property changes are ignored.
    if("toolTipText".equals(e.getPropertyName()))
    {
      putProperty(NodeGlassPane.TOOLTIP_KEY, e.getNewValue());
    }
  }

  /**
   * Overridden to update bounds based on updated port locations.
   */
  protected LinkPort[] updatePorts(LinkPort port)
  {
    // Called when a port moves. The link's bounds are recomputed, and the same two ports are
    // reported as affected.
    updateBounds();
    return getPorts();
  }
  
  protected AccessibleContext createAccessibleContext()
  {
    return new AccessibleLink();
  }

  /** 
   * We want this class to be the target for context menus and tool tips, so
   * we need to do mouse hit testing ourselves.
   */
  protected void processMouseEvent(JLEEvent event)
  {
    // The popup trigger is checked on both press and release because platforms report it on
    // different events.
    if((event.getID() == MouseEvent.MOUSE_PRESSED ||
        event.getID() == MouseEvent.MOUSE_RELEASED) &&
        GraphCanvas.__isPopupTrigger(event))
    {
      if (hitTest(event.getX(), event.getY()))
      {
        // the menu is only shown on release; the press is just consumed
        if(event.getID() == MouseEvent.MOUSE_RELEASED)
        {
          JLECanvas c = getCanvas();

          if(c instanceof GraphCanvas)
          {
            ((GraphCanvas) c).__showMenuForEdge(getEdge(), this, 
                                                event.getX(), event.getY());
          }
        }
        
        event.consume();
      }
      else
      {
        // A trigger outside the link's hit area is handed back to the canvas, so whatever lies
        // beneath can respond.
        JLECanvas c = getCanvas();

        if(c instanceof GraphCanvas)
        {
          ((GraphCanvas) c).__redispatchMouseEvent(event, this);
        }
      }
    }

    // Runs for every event, including ones consumed above, so the default link handling still sees
    // them.
    super.processMouseEvent(event);
  }
  
  private PortLinkPort _source;
  private PortLinkPort _target;

  private Edge         _edge;

  private class AccessibleLink extends AccessibleLayoutItem
  {
    public AccessibleLink()
    {
      super(EdgeLinkItem.this);
    }
    
    public AccessibleRole getAccessibleRole()
    {
      // links are reported as labels
      return AccessibleRole.LABEL;
    }
    
    public AccessibleStateSet getAccessibleStateSet()
    {
      AccessibleStateSet states = super.getAccessibleStateSet();
      
      // Edge links are always focusable and selectable; selection is
      // tracked by SelectionTool.
      states.add(AccessibleState.FOCUSABLE);
      states.add(AccessibleState.SELECTABLE);
      // FOCUSED is reported only for a selected link while the canvas glass component holds focus.
      if(SelectionTool.isSelected(EdgeLinkItem.this))
      {
        states.add(AccessibleState.SELECTED);
        if(EdgeLinkItem.this.getCanvas() != null &&
           EdgeLinkItem.this.getCanvas().getGlassComponent().hasFocus())
        {
          states.add(AccessibleState.FOCUSED);
        }
      }
      
      if(EdgeLinkItem.this.getCanvas() != null)
      {
        if(EdgeLinkItem.this.getCanvas().isShowing())
        {
          states.add(AccessibleState.SHOWING);
        }
        if(EdgeLinkItem.this.getCanvas().isVisible())
        {
          states.add(AccessibleState.VISIBLE);
        }
      }
      
      return states;
    }
    
    public String getAccessibleName()
    {
      String name = super.getAccessibleName();
      if (name == null || "".equals(name))
      {
        // Falls back to a generated name when no accessible label is set.
        name = _getAccessibleName(getEdge());
      }
      return name;
    }

    public String getAccessibleDescription()
    {
      String desc = super.getAccessibleDescription();
      if (desc == null || "".equals(desc))
      {
        desc = _getAccessibleDescription(getEdge());
      }
      return desc;
    }
    
    private String _getAccessibleName(Edge edge)
    {
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.GraphBundle", getLocale());
      String name = edge.getToolTipText();
      // With a tooltip, the pattern receives the tooltip, source and target. Without one, it
      // receives only source and target.
      String key = name == null || "".equals(name) ? _KEY_NONAME : _KEY_NAME;
      String description = bundle.getString(key);
      Format format = new MessageFormat(description);
      // Only the first source port and the first target port are named.
      String s = _getName(edge.getSourcePort(0));
      String t = _getName(edge.getTargetPort(0));
      // Identity comparison works because key is always one of the two constants.
      if (key == _KEY_NAME)
        description = format.format(new Object[] { name, s, t } );
      else
        description = format.format(new Object[] { s, t } );
      return description;
    }
    
    // Builds the dotted name of the port from its ancestors' display names.
    private String _getName(Port port)
    {
      // Prefixes each ancestor's display name, root first. For example, a port "ID" under "EMP"
      // yields "EMP.ID".
      String name = port.getDisplayName(getLocale());
      Port parent = port.getParent();
      while (parent != null)
      {
        name = parent.getDisplayName(getLocale()) + "." + name; 
        parent = parent.getParent();
      }
      return name;
    }
    
    private String _getAccessibleDescription(Edge edge)
    {
      // for now, same as name
      return _getAccessibleName(edge);
    }
  }
  
  private static final String _KEY_NAME = "EDGE.NAMED_LINK";
  private static final String _KEY_NONAME = "EDGE.UNNAMED_LINK";
}
