package oracle.bali.dbUI.graph.jle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.ToolTipManager;

import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.NodeComponent;
import oracle.bali.dbUI.graph.NodeToolTipClient;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.ewt.grid.GridToolTipManager;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.geom.Dimension2D;

/**
 * An implementation of JLEWindow that understands the notion of
 * Nodes and Ports.  It incorporates a NodeComponent and displays
 * a Node's internal contents.
 * 
 * <p>This class is <STRONG>not</STRONG> part of the public API.</p>
 */
public class JLENodeWindow extends JLEWindow
{
  protected JLENodeWindow()
  {
    this(null);
  }

  protected JLENodeWindow(Node node)
  {
    super();
    
    // createNodeComponent runs during construction, so an override runs before the subclass's own
    // field initialisers.
    NodeComponent content = createNodeComponent();
    
    // The listener must exist before setNode registers it on the node. setContent must come before
    // setNode, which reads the content back through getNodeComponent.
    _listener = new Listener(this);
    setContent(content);
    setNode(node);

    // Add key listener for the spread table of the content of the node:
    content.getSpreadTable().getGrid().addKeyListener(_listener);
    // Add key listener for the column header in the spread table of the node:
    content.getSpreadTable().getColumnHeader().addKeyListener(_listener);
    
    // Add key listener to the node window.
    // This is to grab key events that are not consumed by subcomponents:
    getComponent().addKeyListener(_listener);

    // register to handle expansion, port selection and display name
    // changes
    content.addPropertyChangeListener(_listener);

    // Added recursively to the title bar and the children it has at this point. Children added
    // later do not get the listener.
    _addMouseListener(__getTitleBar(), _listener);

    // Unregister this window's component hierarchy from the shared
    // ToolTipManager
    _unregisterComponents(getComponent());
  }

  /**
   * {@inheritDoc}
   * Overridden to delegate to the component's Grid's ToolTipManager.
   */
  @Override
  void setAutoDisplayToolTips(boolean displayWhenUnfocused)
  {
    super.setAutoDisplayToolTips(displayWhenUnfocused);

    // Get tooltip manager from inside component
    GridToolTipManager tt   = getNodeComponent().getSpreadTable().getGrid().getToolTipManager();

    if (tt instanceof NodeToolTipClient)
    {
      ((NodeToolTipClient)tt).setAlwaysDisplayed(displayWhenUnfocused);
    }
  }

  public void setNode(Node node)
  {
    Port oldNode = getNode();

    // Identity comparison. Passing the current node again does nothing, so the listener is never
    // registered twice.
    if (node != oldNode)
    {
      if (oldNode != null)
      {
        oldNode.removePropertyChangeListener(_listener);
      }
      
      if (node != null)
      {
        node.addPropertyChangeListener(_listener);
      }
      
      NodeComponent content = getNodeComponent();
      content.setNode(node);
      // Content height depends on the node, so the item is resized to the new preferred size.
      Dimension itemSize = getComponent().getPreferredSize();
      __setItemSize(itemSize.width, itemSize.height);
    }
  }
  
  public Node getNode()
  {
    return getNodeComponent().getNode();
  }
  
  public NodeComponent getNodeComponent()
  {
    return (NodeComponent)getContent();
  }

  /**
   * Gets the Port at the specified coordinates or null if the
   * coordinates do no lie over any port.  Coordinates are in
   * the local coordinate space of this relation set.
   */
  public Port getPort(double x, double y)
  {
    Dimension2D extent = getItemSize();
    Insets borderInsets = __getBorderInsets();
    
    // Right and bottom borders are exclusive. A minimized window never reports a port.
    if ((x < borderInsets.left) ||
        (x >= extent.getWidth() - borderInsets.right) ||
        (y < borderInsets.top) ||
        (y >= extent.getHeight() - borderInsets.bottom) ||
        isMinimized())
    {
      // (x,y) is outside the extent of the relation set
      return null;
    }

    Rectangle titleBounds = __getTitleBarBounds();
    
    // Anything above the bottom edge of the title bar maps to the node itself.
    if (y < titleBounds.y + titleBounds.height)
    {
      // (x,y) was inside the title bar, so return the relation set
      return getNode();
    }
    
    // Only the row matters for port lookup, so x is not translated. The cast truncates toward
    // zero.
    int translatedY = (int)y - __getContentLocation().y;
    
    return (getNodeComponent().getPortAt(translatedY));
  }

  public void setMinimized(boolean minimized)
  {
    super.setMinimized(minimized);

    // If we have added the mouse listener previously, then simply return:
    if (minimized && (!_added) && (__getMinimizedComponent() != null))
    {
      _addMouseListener(__getMinimizedComponent(), _listener);
      _added = true;
    }
  }
  
  public void setContent(Component content)
  {
    // getNodeComponent casts the content, so any other component type is rejected here.
    if (!(content instanceof NodeComponent))
      throw new IllegalArgumentException(
        "JLENodeWindow only displays NodeComponents");
    super.setContent(content);
  }

  // ---------------------------------------------------------
  // This method exists so that it can be overriden in a subclass.
  protected NodeComponent createNodeComponent()
  {
    return new NodeComponent();
  }

  void __updateSize()
  {
    // Repainting before and after the resize covers both the old and the new area.
    repaintItem();
    Dimension itemSize = getComponent().getPreferredSize();
    setItemSize(itemSize.width, itemSize.height);
    repaintItem();
  }

  
  private void _addMouseListener(Component component, MouseListener mlistener)
  {
    component.addMouseListener(mlistener);
    if (component instanceof Container)
    {
      Container  container  = (Container)component;
      int        numChild   = container.getComponentCount();
      for (int i=0; i<numChild; i++)
      {
        Component child = container.getComponent(i);
        _addMouseListener(child, mlistener);
      }
    }
  }

  private void _unregisterComponents(Component component)
  {
    if (component instanceof JComponent)
    {
      ToolTipManager.sharedInstance().unregisterComponent((JComponent)component);
    }
    if (component instanceof Container)
    {
      Container  container  = (Container)component;
      for (int i = 0; i < container.getComponentCount(); i++)
      {
        Component child = container.getComponent(i);
        _unregisterComponents(child);
      }
    }
  }

  /*
   * Keyboard, property change, and mouse listener for the Node Window.
   */
  private static class Listener
    extends KeyAdapter implements PropertyChangeListener, MouseListener
  {
    private Listener(JLENodeWindow other)
    {
      owner = other;
      _pressConsumed = false;
    }

    /**
     *  Consumes mouse press events that may be a popup trigger.
     */
    public void mousePressed(MouseEvent e)
    {
      // consume the event if it is a popup trigger
      if (GraphCanvas.__isPopupTrigger(e))
      {
        // Presses stay consumed after a popup-trigger press until a release that is not itself a
        // popup trigger clears the flag.
        _pressConsumed = true;
        e.consume();
      }
      else if (_pressConsumed)
      {
        e.consume();
      }

    }

    /**
     *  Displays a popup menu on a trigger.
     */
    public void mouseReleased(MouseEvent e)
    {
      // Handles platforms that report the popup trigger on release rather than on press.
      if (GraphCanvas.__isPopupTrigger(e))
      {
        JLECanvas canvas = owner.getCanvas();
        if (canvas instanceof GraphCanvas)
        {
          ((GraphCanvas)canvas).__showMenuForNode(owner.getNode(), e.getComponent(),
                                          e.getX(), e.getY(),
                                          owner.isMinimized());
          e.consume();
        }
      }
      else if (_pressConsumed)
      {
        e.consume();
        _pressConsumed = false;
      }
    }

    /**
     *  Triggers the actionPerformed event with a command text that 
     *  corresponds to whether the event was a single click or a 
     *  double click.
     */
    public void mouseClicked(MouseEvent e)
    {
      String command = null;
      if (e.getClickCount() == 1)
      {
        // A count of 1 is a single click and any even count is a double click. Other odd counts
        // such as 3 still fire, with a null command.
        command = "GraphCanvas.nodeSingleClick";
      }
      else if (e.getClickCount() % 2 == 0)
      { 
        command = "GraphCanvas.nodeDoubleClick";
      }
      JLECanvas canvas = owner.getCanvas();
      if (canvas instanceof GraphCanvas)
      {
        ((GraphCanvas)canvas).__fireActionEvent(owner.getNode(), command,
                                                e.getModifiers());
      }
    }

    public void mouseEntered(MouseEvent e)
    {
      // do nothing.
    }

    public void mouseExited(MouseEvent e)
    {
      // do nothing.
    }

    public void propertyChange(PropertyChangeEvent event)
    {
      String name = event.getPropertyName();
      
      if ("nodeExpanded".equals(name))
      {
        //
        //  Group was expanded or collapsed.  Update the
        //  node window size.
        //
        owner.__updateSize();
      }
      else if ("portSelectionCount".equals(name))
      {
        JLECanvas canvas = owner.getCanvas();
        if (canvas instanceof GraphCanvas)
        {
          ((GraphCanvas)canvas).firePropertyChange("portSelectionCount",
                                                   event.getOldValue(),
                                                   event.getNewValue());
        }
      }
      // Update the displayed name for the node, when the displayName is
      // changed:
      else if ("displayName".equals(name))
      {
        // Get the locale of the owner's content:
        Locale locale = LocaleUtils.getDefaultableLocale(owner.getContent());
        // Update the title with the new displayname:
        owner.setTitle(owner.getNode().getDisplayName(locale));
      }
    }
    
    // Shows the node's popup menu when Shift-F10 is pressed on the
    // node window itself. The event is not consumed.
    public void keyPressed(KeyEvent event)
    {
      Component source = event.getComponent();
      // Key events forwarded from the grid and the column header are ignored here. Only events on
      // the window component itself open the menu.
      if (source == owner.getComponent())
      {
        // Shift-F10 triggers the node's popup menu.
        if (event.getKeyCode() == KeyEvent.VK_F10 && event.isShiftDown())
        {
          JLECanvas canvas = owner.getCanvas();
          if (canvas instanceof GraphCanvas)
          {
            // Show the popup over the node's name area:
            Component titleBar = owner.__getTitleBar();
            ((GraphCanvas)canvas).__showMenuForNode(owner.getNode(), 
                                            titleBar, 0, 0,
                                            owner.isMinimized());
          }
          return;
        }
      }
    }

    private final JLENodeWindow owner;
    private boolean _pressConsumed;
    
  }
  
  /**
   * Key, mouse and property change listener for the window, its
   * title bar and its NodeComponent.
   */
  private JLENodeWindow.Listener _listener;
  
  /*
   * flag to keep track if the mouse listener was added to the
   * minimized component:
   */
  private boolean _added;
  
}
