/*
 * GraphCanvas is a JLE canvas that shows a graph. Each top-level Node becomes a JLENodeWindow and
 * each Edge becomes an EdgeLinkItem, both added to the canvas content item. Most count, index and
 * array queries rescan the content item's children on every call. Several private tables are kept
 * beside the content item: _links maps each Edge to its link item, _sources and _targets count how
 * many edges use a port on each end, and _items records the owned items in the order they were
 * added, for focus traversal. Port popup menus encode a target path in each item's action command.
 * The shared Listener decodes that command against the port saved in _menuPort when the menu was
 * shown. Port clicks from node components are fired again as GraphCanvas ActionEvents to this
 * canvas's own action listeners.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.bali.dbUI.graph.DefaultEdgeFactory;
import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.EdgeFactory;
import oracle.bali.dbUI.graph.Graph;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.NodeComponent;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.jle.GlassPane;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventAdapter;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.CompContainerFactory;
import oracle.bali.jle.item.DefaultLinkPainter;
import oracle.bali.jle.item.LinkPainter;
import oracle.bali.jle.item.LinkPort;
import oracle.bali.jle.tool.LinkToolEvent;
import oracle.bali.jle.tool.LinkToolListener;
import oracle.bali.jle.tool.SelectionTool;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.util.IntegerUtils;

/**
 * Implements Graph on top of JLECanvas. The Node, Edge and Port objects are the model, and the
 * layout items in the content item are their views.
 */
public class GraphCanvas extends JLECanvas implements Graph {

  public static final String PROPERTY_NODE_SELECTION_COUNT = "nodeSelectionCount";
  public static final String PROPERTY_EDGE_SELECTION_COUNT = "edgeSelectionCount";
  public static final String PROPERTY_PORT_SELECTION_COUNT = "portSelectionCount";

  /**
   * When a node is double-clicked, an ActionEvent is fired. This String
   * defines its command.
   */
  public static final String COMMAND_NODE_DOUBLE_CLICK = "GraphCanvas.nodeDoubleClick";

  /**
   * When a node is single-clicked, an ActionEvent is fired. This String
   * defines its command.
   */
  public static final String COMMAND_NODE_SINGLE_CLICK = "GraphCanvas.nodeSingleClick";

  /**
   * When a Port is double-clicked, an ActionEvent is fired. This String
   * defines its command.
   */
  public static final String COMMAND_PORT_DOUBLE_CLICK = "GraphCanvas.portDoubleClick";

  /**
   * When a Port is single-clicked, an ActionEvent is fired. This String
   * defines its command.
   */
  public static final String COMMAND_PORT_SINGLE_CLICK = "GraphCanvas.portSingleClick";
  
  
  /**
   * Registers JComponentContainer as the container class that CompContainerFactory uses for
   * JComponent. Each class is loaded by name only the first time and then cached in a static
   * field.
   */
  public GraphCanvas() 
  {
    CompContainerFactory.registerCompContainerClass(
      (jComponentClass == null)? 
        (jComponentClass = loadClass("javax.swing.JComponent")):
          jComponentClass, 
      (jComponentContainerClass == null)? 
        (jComponentContainerClass = loadClass("oracle.bali.jle.item.JComponentContainer")):
          jComponentContainerClass);

    // One Listener instance serves as the link-tool listener, the JLE event listener and, later,
    // the property and action listener of every node.
    NodeTool tool = new NodeTool();
    _listener = new Listener();
    // Lets linkCreated give links drawn with the link tool the default link painter.
    tool.getLinkTool().addLinkToolListener(_listener);
    setTool(tool);

    // Change background color to white
    getContentItem().setBackground(Color.white);
    // Lets right-clicks on empty canvas space be consumed and turned into the graph popup menu.
    addJLEEventListener(_listener);
    
    _sources = new Hashtable();
    _targets = new Hashtable();
    _links = new Hashtable();

    // Maintain a list of items we own.
    _items = new Vector();
  }

  /**
   * Does nothing when the value is unchanged. Otherwise it pushes the flag into every node
   * window's component and refreshes that window's size, so that windows can resize for the new
   * mode.
   */
  public void setCreateMode(boolean b)
  {
    if (_createMode != b)
    {
      _createMode = b;
      LayoutItem[] items = getContentItem().getItems();
      int cnt = (items == null ? 0 : items.length);

      for (int ii = 0; ii < cnt; ii++)
      {
        LayoutItem item = items[ii];

        if (item instanceof JLENodeWindow)
        {
          JLENodeWindow node = (JLENodeWindow) item;
          node.getNodeComponent().setCreateMode(b);
          node.__updateSize();
        }
      }

      // The canvas is validated only when create mode is switched off.
      if (!_createMode)
        validate();
    }
  }

  public boolean isCreateMode()
  {
    return _createMode;
  }

  //
  // Graph implementation
  //
  
  public void setAutoDisplayToolTips(boolean b)
  {
    // Tooltip visibility also depends on the zoom, so it is recomputed here only when the flag
    // actually changes.
    if (_tooltipDisplay != b)
    {
      _tooltipDisplay = b;
      _updateTooltips();
    }
  }

  public boolean getAutoDisplayToolTips()
  {
    return _tooltipDisplay;
  }
  
  /**
   * Calling this again for the same node returns the window it already has instead of adding a
   * second one.
   */
  public JLENodeWindow addNode(Node node) 
  { 
    JLENodeWindow win = getNodeWindow(node);
    
    if (win != null)
      return win;

    win = createNodeWindow(); 
    win.getPropertyManager().addPropertyChangeListener(_listener);
    NodeComponent comp = win.getNodeComponent();
    // The component gets the current create mode before setNode, so it is set up in the right mode
    // from the start.
    comp.setCreateMode(isCreateMode());
    win.setNode(node);
    getContentItem().addItem(win);
    // _items keeps insertion order, which getFocusNext uses for the content item's children.
    _items.addElement(win);

    // Each node component is linked back to this graph, and the shared listener receives its
    // property changes and port click actions.
    win.getNodeComponent().setGraph(this);
    win.getNodeComponent().addPropertyChangeListener(_listener);
    win.getNodeComponent().addActionListener(_listener);

    return win;
  }

  /**
   * Scans every content item. A window whose node is identical to the argument is unhooked from
   * its listeners and removed. An edge item is removed when any of its source or target ports lies
   * anywhere under the node.
   */
  public void removeNode(Node node) 
  { 
    LayoutItem[] items = getContentItem().getItems();
    int          cnt   = (items == null ? 0 : items.length);
    
    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = items[ii];

      if (item instanceof JLENodeWindow)
      {
        JLENodeWindow win = (JLENodeWindow) item;
      
        if (win.getNode() == node)
        {
          win.getNodeComponent().removeActionListener(_listener);
          win.getNodeComponent().removePropertyChangeListener(_listener);
          win.getNodeComponent().setGraph(null);
          win.getPropertyManager().removePropertyChangeListener(_listener);
          getContentItem().removeItem(win);
          _items.removeElement(win);
          repaint();
        }
      }
      else if (item instanceof EdgeLinkItem)
      {
        EdgeLinkItem link = (EdgeLinkItem) item;
        Edge edge = link.getEdge();
        int  scnt = edge.getSourcePortCount();

        // The source and target ports are checked pair by pair, using the source-port count for
        // both sides. _isChild walks all ancestors, so a port nested several levels inside the
        // node still counts.
        for (int ii2 = 0; ii2 < scnt; ii2++)
        {
          if (_isChild(edge.getSourcePort(ii2), node) ||
              _isChild(edge.getTargetPort(ii2), node))
          {
            removeEdge(edge);
          }
        }
      }
    }
  }

  public void removeAllNodes()
  {
    Node[] nodes = getNodes();
    int    cnt   = (nodes == null ? 0 : nodes.length);

    for (int ii = 0; ii < cnt; ii++)
    {
      removeNode(nodes[ii]);
    }
  }
  
  /**
   * A window that has a node, or that belongs to another canvas, goes through removeNode. Only a
   * window with no node on this canvas is taken out directly, and then no listeners are removed
   * and no repaint is requested.
   */
  public final void removeNodeWindow(JLENodeWindow win)
  {
    Node node = win.getNode();

    if (node != null || win.getCanvas() != this)
    {
      removeNode(node);
    }
    else
    {
      getContentItem().removeItem(win);
      _items.removeElement(win);
    }
  }
  
  /**
   * Counts every JLENodeWindow, including windows whose node is null. getNode and getNodes skip
   * those windows.
   */
  public int getNodeCount()
  {
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow)
        ret++;
    }

    return ret;
  }

  /**
   * The index counts only windows that have a node, in content-item order. For items [win A, edge,
   * win with no node, win B], getNode(1) returns B. An index out of range gives null.
   */
  public Node getNode(int index) 
  {
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow)
      {
        JLENodeWindow win = (JLENodeWindow) item;

        // Skip windows that have no node
        if (win.getNode() == null)
          continue;

        if (ret == index)
          return win.getNode();

        ret++;
      }
    }

    return null;
  }

  /**
   * Returns null rather than an empty array when there are no nodes, so callers test for null
   * before reading the length.
   */
  public Node[] getNodes() 
  {
    int cnt = getContentItem().getItemCount();

    Vector nodes = new Vector();

    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow)
      {
        JLENodeWindow win = (JLENodeWindow) item;

        // Skip windows that have no node
        if (win.getNode() == null)
          continue;

        nodes.addElement(win.getNode());
      }
    }

    Node[] list = null;
    cnt = nodes.size();
    
    if (cnt != 0)
    {
      list = new Node[cnt];
      nodes.copyInto(list);
    }

    return list;
  }

  /**
   * Matches by reference, not equals, and returns the first match. Passing null returns the first
   * window that has no node.
   */
  public JLENodeWindow getNodeWindow(Node node)
  { 
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow)
      {
        JLENodeWindow win = (JLENodeWindow) item;

        if (win.getNode() == node)
          return win;
      }
    }

    return null;
  }

  /**
   * An edge already in _links is ignored. Only source and target port 0 are used to find the two
   * windows, through their top-level nodes. If either node has not been added, an
   * IllegalArgumentException is thrown and nothing changes.
   */
  public void addEdge(Edge edge) 
  {
    EdgeLinkItem item = _getEdgeLinkItem(edge);

    if (item != null)
      return;

    Port from      = edge.getSourcePort(0);
    Port to        = edge.getTargetPort(0);
    JLENodeWindow  fromWin = _findWindow(from);
    JLENodeWindow  toWin   = _findWindow(to);

    if (fromWin != null && toWin != null)
      __addEdge(edge, from, fromWin, to, toWin);
    else
      throw new IllegalArgumentException("All Ports in Edge must be added to Graph before calling addEdge");
  }

  /**
   * Undoes __addEdge. The item and its map entry are removed, its link ports are ended with die(),
   * and the area is repainted. Firing "edgeCount" with the edge as the old value makes
   * firePropertyChange lower the source and target counts.
   */
  public void removeEdge(Edge edge) 
  { 
    EdgeLinkItem item = _getEdgeLinkItem(edge);

    if (item != null)
    {
      getContentItem().removeItem(item);
      _items.removeElement(item);
      _links.remove(edge);

      // Now, we need to free up the ports.
      LinkPort[] ports = item.getPorts();

      for (int ii = 0; ii < ports.length; ii++)
      {
        ports[ii].die();
      }
      getContentItem().repaintItem();

      firePropertyChange("edgeCount", edge, null);
    }
  }
  
  /**
   * Answers from _links, whereas getEdge and getEdges scan the content item for EdgeLinkItems.
   */
  public int getEdgeCount() 
  { 
    return _links.size();
  }

  /**
   * The index counts EdgeLinkItems in content-item order, which can differ from the order of
   * _links. Out of range gives null.
   */
  public Edge getEdge(int index)
  {
    int cnt = getContentItem().getItemCount();
    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof EdgeLinkItem) 
      {
        EdgeLinkItem link = (EdgeLinkItem) item;

        if (ret == index) 
        {
          return link.getEdge();
        } 
        else 
        {
          ret++;
        }
      }
    }

    return null;
  }

  /**
   * Returns null rather than an empty array when there are no edges.
   */
  public Edge[] getEdges() 
  {
    int cnt = getContentItem().getItemCount();
    Vector edges = new Vector();

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof EdgeLinkItem) 
      {
        EdgeLinkItem link = (EdgeLinkItem) item;

        edges.addElement(link.getEdge());
      }
    }

    Edge[] list = null;
    cnt = edges.size();

    if (cnt != 0) 
    {
      list = new Edge[cnt];
      edges.copyInto(list);
    }
    return list;
  }

  /**
   * Only edges with exactly one source/target pair are checked. Ports are compared by reference
   * and direction matters, so (a, b) does not match an edge from b to a.
   */
  public boolean doesEdgeExist(Port source, Port target) 
  {
    boolean ret = false;
    Edge[] edges = getEdges();
    int cnt = (edges == null ? 0 : edges.length);

    for (int ii = 0; ii < cnt; ii++) 
    {
      Edge edge = edges[ii];

      if (edge.getSourcePortCount() == 1 &&
          edge.getSourcePort(0) == source &&
          edge.getTargetPort(0) == target) 
      {
        ret = true;
        break;
      }
    }
    
    return ret;
  }

  public void setMultipleSelectionAllowed(boolean b) 
  {
    LayoutTool tool = getTool();

    // we need this check in case someone changes the NodeTool
    if (tool instanceof NodeTool) 
    {
      ((NodeTool) tool).getBoundsTool().setMultipleSelectAllowed(b);
    }
  }

  public boolean isMultipleSelectionAllowed() 
  {
    LayoutTool tool = getTool();

    // we need this check in case someone changes the NodeTool
    if (tool instanceof NodeTool) 
    {
      return ((NodeTool) tool).getBoundsTool().isMultipleSelectAllowed();
    } 
    else 
    {
      return false;
    }
  }

  /**
   * Counts every selected node window, including windows with no node, which getSelectedNode and
   * getSelectedNodes skip.
   */
  public int getSelectedNodeCount() 
  { 
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow && 
          SelectionTool.isSelected(item)) 
      {
        ret++;
      }
    }

    return ret;
  }

  /**
   * The index counts only selected windows that have a node, in content-item order, and gives null
   * when out of range.
   */
  public Node getSelectedNode(int index) 
  { 
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow) 
      {
        JLENodeWindow win = (JLENodeWindow) item;

        // Skip windows that have no node
        if (win.getNode() == null)
          continue;

        if (SelectionTool.isSelected(item)) 
        {
          if (ret == index)
            return win.getNode();

          ret++;
        }
      }
    }

    return null;
  }

  public Node[] getSelectedNodes() 
  {
    int cnt = getContentItem().getItemCount();

    Vector nodes = new Vector();

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow) 
      {
        JLENodeWindow win = (JLENodeWindow) item;

        // Skip windows that have no node
        if (win.getNode() == null)
          continue;

        if (SelectionTool.isSelected(item))
          nodes.addElement(win.getNode());
      }
    }

    Node[] list = null;

    cnt = nodes.size();

    if (cnt != 0) 
    {
      list = new Node[cnt];
      nodes.copyInto(list);
    }

    return list;
  }

  public boolean isNodeSelected(Node node)
  {
    JLENodeWindow win = getNodeWindow(node);
    return (win == null ? false : SelectionTool.isSelected(win));
  }

  /**
   * Goes through the bounds tool's select and deselect operations so that the tool's own selection
   * state is updated. It silently does nothing when the node has no window or the current tool is
   * not a NodeTool.
   */
  public void setNodeSelected(Node node, boolean selected)
  {
    JLENodeWindow win = getNodeWindow(node);
    if (win == null)
      return;

    LayoutTool tool = getTool();

    if (tool instanceof NodeTool) 
    {
      NodeTool ntool = (NodeTool) tool;

      if (selected)
        ntool.getBoundsTool().processSelect(win);
      else
        ntool.getBoundsTool().processDeselect(win);
    }
  }

  /**
   * The selected nodes are collected first, so deselecting them one by one cannot change what is
   * being looped over.
   */
  public final void deselectAllNodes() 
  { 
    Node[] nodes = getSelectedNodes();

    int cnt = (nodes == null ? 0 : nodes.length);

    for (int ii = 0; ii < cnt; ii++)
    {
      setNodeSelected(nodes[ii], false);
    }
  }

  /**
   * Selected edges are found through SelectionTool, the same as nodes.
   */
  public int getSelectedEdgeCount() 
  {
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof EdgeLinkItem && SelectionTool.isSelected(item)) 
      {
        ret++;
      }
    }

    return ret;
  }

  public Edge getSelectedEdge(int index) 
  { 
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);
      
      if (item instanceof EdgeLinkItem && SelectionTool.isSelected(item)) 
      {
        EdgeLinkItem link = (EdgeLinkItem) item;

        if (ret == index) 
        {
          return link.getEdge();
        } 
        else 
        {
          ret++;
        }
      }
    }

    return null;
  }

  public Edge[] getSelectedEdges() 
  {
    int cnt = getContentItem().getItemCount();
    Vector edges = new Vector();

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof EdgeLinkItem && SelectionTool.isSelected(item)) 
      {
        EdgeLinkItem link = (EdgeLinkItem) item;

        edges.addElement(link.getEdge());
      }
    }
    Edge[] list = null;
    cnt = edges.size();

    if (cnt != 0) 
    {
      list = new Edge[cnt];
      edges.copyInto(list);
    }

    return list;
  }

  public boolean isEdgeSelected(Edge edge)
  {
    EdgeLinkItem link = _getEdgeLinkItem(edge);
    return (link == null ? false : SelectionTool.isSelected(link));
  }

  public void setEdgeSelected(Edge edge, boolean selected) 
  {
    EdgeLinkItem link = _getEdgeLinkItem(edge);
    if (link == null)
      return;

    LayoutTool tool = getTool();
    
    if (tool instanceof NodeTool) 
    {
      NodeTool ntool = (NodeTool) tool;
      
      if (selected)
        ntool.getBoundsTool().processSelect(link);
      else
        ntool.getBoundsTool().processDeselect(link);
    }
  }

  public final void deselectAllEdges() 
  {
    Edge[] edges = getSelectedEdges();
    int cnt = (edges == null ? 0 : edges.length);

    for (int ii = 0; ii < cnt; ii++)
      setEdgeSelected(edges[ii], false);
  }

  /**
   * Port selection is kept inside each node component. The graph total is the sum over all node
   * windows.
   */
  public int getSelectedPortCount() 
  {
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);

      if (item instanceof JLENodeWindow) 
      {
        NodeComponent comp = ((JLENodeWindow) item).getNodeComponent();

        ret += comp.getSelectedPortCount();
      }
    }

    return ret;
  }

  /**
   * Turns a graph-wide index into an index within one window. With windows that have 2 and then 3
   * selected ports, index 3 falls in the second window (3 < 2 + 3) and becomes local index 3 - 2 =
   * 1.
   */
  public Port getSelectedPort(int index) 
  { 
    int cnt = getContentItem().getItemCount();

    int ret = 0;

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);
      
      if (item instanceof JLENodeWindow) 
      {
        NodeComponent comp = ((JLENodeWindow) item).getNodeComponent();
        int cnt2 = comp.getSelectedPortCount();

        if (index < ret + cnt2)
          return comp.getSelectedPort(index - ret);

        ret += cnt2;
      }
    }

    return null;
  }

  /**
   * Ports are collected window by window in content-item order, matching the order used by
   * getSelectedPort. Returns null when none are selected.
   */
  public Port[] getSelectedPorts() 
  {
    int cnt = getContentItem().getItemCount();

    Vector nodes = new Vector();

    for (int ii = 0; ii < cnt; ii++) 
    {
      LayoutItem item = getContentItem().getItem(ii);
      
      if (item instanceof JLENodeWindow) 
      {
        NodeComponent comp = ((JLENodeWindow) item).getNodeComponent();
        
        Port[] ports = comp.getSelectedPorts();

        if (ports != null) 
        {
          for (int ii2 = 0; ii2 < ports.length; ii2++) 
          {
            nodes.addElement(ports[ii2]);
          }
        }
      }
    }

    Port[] list = null;
    cnt = nodes.size();

    if (cnt != 0) 
    {
      list = new Port[cnt];
      nodes.copyInto(list);
    }
    
    return list;
  }

  /**
   * The port must have a parent node, because the loop dereferences it before searching. The
   * lookup uses the top-level node's window, since only top-level nodes have windows.
   */
  public boolean isPortSelected(Port port)
  {
    // Walk up to the top-level node
    Node node = port.getParent();
    while (node.getParent() != null)
      node = node.getParent();

    JLENodeWindow win = getNodeWindow(node);

    if (win == null)
      return false;

    NodeComponent comp = win.getNodeComponent();
    return comp.isPortSelected(port);
  }

  /**
   * Does nothing when the port's top-level node has no window on this canvas.
   */
  public void setPortSelected(Port port, boolean selected)
  {
    // Walk up to the top-level node
    Node node = port.getParent();
    while (node.getParent() != null)
      node = node.getParent();

    JLENodeWindow win = getNodeWindow(node);

    if (win != null)
    {
      NodeComponent comp = win.getNodeComponent();
      comp.setPortSelected(port, selected);
    }
  }

  /**
   * Takes the selected ports first and then deselects each one through its own node component.
   */
  public final void deselectAllPorts() 
  {
    Port[] ports = getSelectedPorts();
    int cnt = (ports == null ? 0 : ports.length);
    
    for (int ii = 0; ii < cnt; ii++)
      setPortSelected(ports[ii], false);
  }

  /**
   * The listener manager is created on the first registration. Until then processActionEvent
   * returns straight away.
   */
  public void addActionListener(ActionListener l) 
  {
    if (_actionListeners == null) 
    {
      _actionListeners = new ListenerManager();
    }

    _actionListeners.addListener(l);
  }

  public void removeActionListener(ActionListener l) 
  {
    if (_actionListeners != null) 
    {
      _actionListeners.removeListener(l);
    }
  }

  //
  // Graph methods
  //

  public boolean isSource(Port port) 
  { 
    // True while at least one current edge has this port as a source. The count in _sources is
    // kept up to date through the "edgeCount" property.
    return (_sources.get(port) != null);
  }

  public boolean isTarget(Port port) 
  { 
    return (_targets.get(port) != null);
  }

  public EdgeFactory getEdgeFactory() 
  {
    // Falls back to the shared DefaultEdgeFactory instance when no factory is set, so
    // setEdgeFactory(null) restores the default.
    return (_edgeFactory == null ? DefaultEdgeFactory.getEdgeFactory() : _edgeFactory);
  }

  public void setEdgeFactory(EdgeFactory f) 
  { 
    _edgeFactory = f; 
  }
  
  /**
   * Saves the port in _menuPort so that a later link or delete-link command knows its source. The
   * position is made canvas-relative by adding each component location up the parent chain, then
   * converted from content to device coordinates.
   */
  public void showMenuForPort(Port port, NodeComponent comp, int x, int y) 
  {
    JPopupMenu menu = getDefaultMenuForPort(port);

    if (menu == null) 
    {
      return;
    }

    _menuPort = port;
    Component cur = comp;
    while (cur != null && cur != this) 
    {
      Point p = cur.getLocation();
      x += p.x;
      y += p.y;
      cur = cur.getParent();
    }
    
    Point p = contentToDevice(x, y);
    MenuUtils.showPopupMenu(menu, this, p.x, p.y);
  }

  public void setDefaultLinkPainter(LinkPainter p) 
  {
    _defaultPainter = p;
  }

  public LinkPainter getDefaultLinkPainter() 
  {
    return (_defaultPainter == null ? DefaultLinkPainter.getLinkPainter() : _defaultPainter);
  }
  
  /**
   * When the canvas tracks the viewport width or height, the content size on that axis becomes the
   * pixel size times engine units per pixel, so the content fills the view. On an axis that is not
   * tracked, the current content size is kept.
   */
  @Override
  public void reshape(int i, int i1, int i2, int i3)
  {
    super.reshape(i, i1, i2, i3);

    Dimension2D size = getContentItem().getItemSize();
    double width     = size.getWidth();
    double height    = size.getHeight();

    if (getScrollableTracksViewportWidth())
      width = i2 * getEngineUnitsPerPixelX();

    if (getScrollableTracksViewportHeight())
      height = i3 * getEngineUnitsPerPixelY();

    getContentItem().setItemSize(width, height);
  }

  /**
   * Focus Propagation code. Will traverse up the parents until we get an item
   * that is equal to the content item, or a parent is null. This needs to be
   * done because the JLECanvas implementation will treat our contained items
   * as if focus needs to be scoped within the container. However, for nodes,
   * we want cross-container focus.
   */
  @Override
  public LayoutItem getFocusNext(LayoutItem item, boolean traversable) 
  {
    
    // Items directly under the content item are searched in _items order. Deeper items use their
    // parent's own list. The loop resets i to -1 once, so the search wraps from the end of the
    // list back to the start. If nothing qualifies, it moves up to the parent and tries again.
    LayoutItem comp = item;
    LayoutItem ret;
    
    if (comp != null && comp.getItemParent() != null) 
    {
      do 
      {
        boolean foundIt = false;
        LayoutItem parent = comp.getItemParent();
        LayoutItem items[];

        if (parent == getContentItem()) 
        {
          items = new LayoutItem[_items.size()];
          _items.copyInto(items);
        } 
        else 
        {
          items = parent.getItems();
        }
        int numItems = (items == null ? 0 : items.length);
        boolean foundFirst = false;
        for (int i = 0; i < numItems; i++) 
        {
          LayoutItem t = items[i];
          if (foundIt) 
          {
            if (t.isFocusTraversable() || traversable)
              return t;
          } 
          else if (t == comp) 
          {
            foundIt = true;
          }
          // Example: for siblings [A, B, C] and comp C, C is found at the last index, the scan
          // restarts at index 0, and A is returned if it qualifies.
          if ((i == numItems - 1) && !foundFirst) 
          {
            i = -1;
            foundFirst = true;
          }
        }
        comp = parent;
      } while ((comp != (LayoutItem) getContentItem()) && (comp.getItemParent() != null));
    }
    // When no sibling was returned, focus goes forward into the content item. If that lands on the
    // item the walk stopped at, it moves one step further.
    ret = focusForwardAndInto(getContentItem(), traversable);
    if (ret == comp && comp != null)
      ret = focusForwardAndInto(ret, traversable);
    
    return ret;
  }

  //
  // JLECanvas overrides
  //

  public void setZoom(double sx, double sy)
  {
    super.setZoom(sx, sy);

    // Zoom is part of the tooltip rule, so the node windows are updated on every zoom change.
    _updateTooltips();
  }
  
  protected GlassPane createGlassPane()
  { 
    // Makes the canvas use a NodeGlassPane as its glass pane.
    return new NodeGlassPane(this); 
  }
  
  // Factory method for JLENodeWindows. Subclasses may override this
  // to provide specialized JLENodeWindow.
  protected JLENodeWindow createNodeWindow()
  { 
    // Called by addNode, so an override changes the window type of every node added afterwards.
    return new JLENodeWindow(); 
  }

  // Overridden because we have to intercept action events from the
  // NodeComponent. If we can't handle it, then we send it up.
  @Override
  protected void processEventImpl(AWTEvent e) 
  {
    // ActionEvents go to this canvas's own action listeners and are never passed to the
    // superclass.
    if (e instanceof ActionEvent) 
    {
      processActionEvent((ActionEvent) e);
    } 
    else 
    {
      super.processEventImpl(e);
    }
  }

  /**
   * Only ACTION_PERFORMED events are delivered. Other action ids, or having no listeners, make
   * this a no-op.
   */
  protected void processActionEvent(ActionEvent e) 
  {
    int id = e.getID();

    if (_actionListeners == null) 
    {
      return;
    }
    
    Enumeration listeners = _actionListeners.getListeners();

    if (listeners == null) 
    {
      return;
    }
    
    switch (id) 
    {
      case ActionEvent.ACTION_PERFORMED:
      {
        while (listeners.hasMoreElements()) 
        {
          ((ActionListener) listeners.nextElement()).actionPerformed(e);
        }
      }
      break;
    }
  }

  /**
   * Returns true when the change was vetoed and false when it was accepted.
   */
  boolean __fireVetoableChange(String propertyName, Object oldValue, 
                                      Object newValue) 
  {
    try 
    {
      super.fireVetoableChange(propertyName, oldValue, newValue);
      return false;
    } 
    catch (PropertyVetoException e) 
    {
      return true;
    }
  }

  /**
   * Adding and removing edges are both reported as "edgeCount" changes, and this override uses
   * them to keep the source and target counts in step.
   */
  @Override
  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) 
  {
    // Intercept the "edgeCount" property so we can track Sources and Targets
    if (propertyName == "edgeCount") 
    {
      if (oldValue == null) 
      {
        _edgeAdded((Edge) newValue);
      } 
      else 
      {
        _edgeRemoved((Edge) oldValue);
      }
    }
    
    super.firePropertyChange(propertyName, oldValue, newValue);
  }

  /**
   * Subclass hook. Returning null, as here, means no menu is shown for a node.
   */
  protected JPopupMenu getDefaultMenuForNode(Node obj)
  { return null; }

  /**
   * By default a minimized node shows the same menu as a normal node.
   */
  protected JPopupMenu getDefaultMenuForMinimizedNode(Node obj)
  { return getDefaultMenuForNode(obj); }
  
  /**
   * Subclass hook. With a null result, __showMenuForEdge shows nothing.
   */
  protected JPopupMenu getDefaultMenuForEdge(Edge obj)
  { return null; }
  
  /**
   * Subclass hook for clicks on empty canvas space. Null means no menu.
   */
  protected JPopupMenu getDefaultMenuForGraph()
  { return null; }
  
  /**
   * Unless you are absolutely positive you need to override this method, you
   * should call this method at some point in your overridden method.
   */
  protected JPopupMenu getDefaultMenuForPort(Port port) 
  {
    if (!port.isSourceable()) 
    {
      return null;
    }

    Node[] nodes = getNodes();

    if (nodes == null) 
    {
      return null;
    }

    // Walk up to the top-level node owning the port
    Port node = port.getParent();
    while (node.getParent() != null)
      node = node.getParent();

    JPopupMenu menu = new JPopupMenu();
    Locale loc = getLocale();
    ResourceBundle bundle = ResourceBundle.getBundle(
                          "oracle.bali.dbUI.resource.GraphBundle", loc);
    // Both labels are MessageFormat patterns from the graph resource bundle, filled in with the
    // port's display name.
    String str = bundle.getString(_KEY_LINKTO);
    MessageFormat mf = new MessageFormat(str);
    str = mf.format(new Object[] {port.getDisplayName(loc)});
    JMenu linkTo = new JMenu(str);
    menu.add(linkTo);

    for (int ii = 0, n = nodes.length; ii < n; ii++) 
    {
      // The port's own top-level node is left out, so this menu offers no links within that node.
      if (nodes[ii] == node) 
      {
        continue;
      }

      JMenu menu2 = _getMenuForNode(nodes[ii], port, loc);
      if (menu2 != null)
      {
        linkTo.add(menu2);
      }
    }

    str = bundle.getString(_KEY_DELETELINK);
    mf = new MessageFormat(str);
    str = mf.format(new Object[] {port.getDisplayName(loc)});

    JMenu menu3 = new JMenu(str);
    Edge[] edges = getEdges();
    int cnt = (edges == null ? 0 : edges.length);

    for (int ii = 0; ii < cnt; ii++) 
    {
      Port edge2 = null;
      Edge edge  = edges[ii];

      for (int jj = 0; jj < edge.getSourcePortCount(); jj++)
      {
        Port source = edge.getSourcePort(jj);
        Port target = edge.getTargetPort(jj);
        
        // Whichever end of the pair matches the port, the other end is the one named in the delete
        // item.
        if (port == source)
          edge2 = target;
        if (port == target)
          edge2 = source;

        if (edge2 != null)
        {
          // The label is the other port's path joined with ": ", for example "Dept: id". The
          // action command is the same text after the DELETE_LINK prefix, for example
          // "DELETE_LINKDept: id".
          str = _getActionCommand(edge2, loc, false);
          JMenuItem item = new JMenuItem(str);
          str = COMMAND_DELETE_LINK + str;
          item.setActionCommand(str);
          item.addActionListener(_listener);
          menu3.add(item);
        }
      }
    }

    menu.add(menu3);
    menu3.setEnabled(menu3.getMenuComponentCount() > 0);

    return menu;
  }

  /**
   * Adds an edge without the checks in addEdge. It creates a link port for each end, applies the
   * default painter, and records the item in the content item, _items and _links. Firing
   * "edgeCount" with a null old value raises the source and target counts.
   */
  EdgeLinkItem __addEdge(Edge edge, Port from, JLENodeWindow  fromWin, 
               Port to, JLENodeWindow  toWin)
  {
    PortLinkPort p1 = new PortLinkPort(from, fromWin, false);
    PortLinkPort p2 = new PortLinkPort(to, toWin, true);

    // Add internal representation.
    EdgeLinkItem item = new EdgeLinkItem(p1, p2, edge);
    item.setLinkPainter(getDefaultLinkPainter());
    getContentItem().addItem(item);
    _items.addElement(item);
    _links.put(edge, item);

    // Tell everyone an edge was added.
    firePropertyChange("edgeCount", null, edge);

    return item;
  }

  void __removeItem(Object layout)
  {
    _items.removeElement(layout);
  }

  /**
   * Dispatched with processEvent. processEventImpl sends ActionEvents to processActionEvent, which
   * hands them to the registered listeners.
   */
  void __fireActionEvent(Object source, String command, int mods)
  {
    processEvent(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, 
                                 command, mods));
  }

  void __showMenuForNode(Node node, Component comp, int x, int y, 
                         boolean minimizing)
  {
    // The minimized flag only chooses which subclass hook builds the menu.
    JPopupMenu menu = (minimizing ? 
                       getDefaultMenuForMinimizedNode(node) : 
                       getDefaultMenuForNode(node));

    if (menu == null) 
    {
      return;
    }
    
    // Adds each component's location up the parent chain until the canvas is reached, the same way
    // as in showMenuForPort.
    Component cur = comp;
    while (cur != null && cur != this) 
    {
      Point p = cur.getLocation();
      x += p.x;
      y += p.y;
      cur = cur.getParent();      
    }

    Point p = contentToDevice(x, y);
    
    MenuUtils.showPopupMenu(menu, this, p.x, p.y);
  }
  
  void __showMenuForEdge(Edge edge, LayoutItem comp, double x, double y)
  {
    JPopupMenu menu = getDefaultMenuForEdge(edge);

    if (menu == null) 
    {
      return;
    }
    
    // x and y are relative to the item, so the item's location is added to get content
    // coordinates.
    Point2D p = comp.getItemLocation();
    Point p2  = contentToDevice(x + p.getX(), y + p.getY());
    MenuUtils.showPopupMenu(menu, this, p2.x, p2.y);
  }

  void __showMenuForGraph(double x, double y)
  {
    JPopupMenu menu = getDefaultMenuForGraph();

    if (menu == null) 
    {
      return;
    }
    
    Point p2  = contentToDevice(x, y);
    MenuUtils.showPopupMenu(menu, this, p2.x, p2.y);
  }

  /**
   * The command is what follows the LINK prefix. The text before the first "." is the name of a
   * top-level node, and the rest is a port path under it. For "Dept.id", node Dept and port id are
   * found, and an edge is made from _menuPort to that port. It stops without change if either name
   * is not found or the edge factory returns null.
   */
  void __createLink(String command)
  {
    int index     = command.indexOf(_CREATE_SEPARATOR);
    String name1  = (index == -1) ? command : command.substring(0, index);
    String name2  = (index == -1) ? null   : command.substring(index+1);
    Locale loc    = LocaleUtils.getDefaultableLocale(this);
    Node target   = _findNode(name1, loc);

    if (target == null)
    {
      return;
    }

    Port target2  = _findPort(target, name2, loc, true);

    if (target2 == null)
    {
      return;
    }

    Port source   = _menuPort;
    Edge edge     = getEdgeFactory().createEdge(source, target2);

    if (edge == null)
    {
      return;
    }

    addEdge(edge);
  }

  /**
   * The command is what follows the DELETE_LINK prefix and is split at the first ": ". Only the
   * first edge found is removed, namely one whose pair 0 joins _menuPort and the named port in
   * either direction.
   */
  void __deleteLink(String command)
  {
    int index     = command.indexOf(_DELETE_SEPARATOR);
    String name1  = (index == -1) ? command : command.substring(0, index);
    String name2  = (index == -1) ? null   : command.substring(index+_DELETE_SEPARATOR.length());
    Locale loc    = LocaleUtils.getDefaultableLocale(this);
    Node node     = _findNode(name1, loc);

    if (node == null)
    {
      return;
    }

    Port port = _findPort(node, name2, loc, false);

    if (port == null)
    {
      return;
    }

    Port port2 = _menuPort;
    Edge dead = null;
    Edge[] edges = getEdges();
    int cnt = (edges == null ? 0 : edges.length);

    for ( int ii = 0; ii < cnt; ii++)
    {
      Edge edge = edges[ii];

      if (   (edge.getSourcePort(0) == port2 && edge.getTargetPort(0) == port)
             || (edge.getSourcePort(0) == port && edge.getTargetPort(0) == port2)
      )
      {
        dead = edge;
        break;
      }
    }

    if (dead != null)
    {
      removeEdge(dead);
    }
  }

  /**
   * Maps the event from the item's coordinates to device and then content coordinates, and finds
   * the top item under that point. The event is then rebuilt in that item's own coordinates,
   * keeping its source, id, time, modifiers and click count, and sent to it.
   */
  void __redispatchMouseEvent(JLEEvent e, LayoutItem item)
  {
    JLECanvas canvas  = this;
    Point2D device    = ItemUtils.itemToDevice(item, e.getX(), e.getY());
    Point2D content   = canvas.deviceToContent(device.getX(), device.getY());
    LayoutItem litem  = canvas.getHitItem(content.getX(), content.getY());

    if (litem == null)
      return;

    // Dispatch down to the NodeComponent.  Its sub-components
    // will handle the event.
    Point2D up = ItemUtils.deviceToItem(litem, device.getX(), device.getY());
    litem.processEvent(new JLEEvent(e.getSource(),
                                    e.getID(),
                                    e.getWhen(),
                                    e.getModifiers(),
                                    up.getX(),
                                    up.getY(),
                                    e.getClickCount()));
  }

  // Anything other than the first mouse button counts as a popup trigger.
  static boolean __isPopupTrigger(JLEEvent e)
  {
    return (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0;
  }

  /**
   * True if the platform reports a popup trigger, or if the first mouse button is not part of the
   * modifiers.
   */
  static boolean __isPopupTrigger(MouseEvent e)
  {
    if (e.isPopupTrigger())
      return true;

    return (e.getModifiers() & InputEvent.BUTTON1_MASK) == 0;
  }

  /**
   * Found by hash lookup in _links, so it depends on the Edge's equals and hashCode.
   */
  private EdgeLinkItem _getEdgeLinkItem(Edge edge) 
  { 
    return (EdgeLinkItem) _links.get(edge);
  }

  /**
   * Two edges are equal when both are null, or when they have the same number of pairs and the
   * same port instances at every index.
   */
  private boolean _equals(Edge edge, Edge edge2) 
  {
    if (edge == edge2)
      return true;
    if (edge == null || edge2 == null)
      return false;
    int cnt = edge.getSourcePortCount();
    if (cnt != edge2.getSourcePortCount())
      return false;
    for (int i = 0; i < cnt; i++) 
    {
      if ((edge.getSourcePort(i) != edge2.getSourcePort(i)) ||
          (edge.getTargetPort(i) != edge2.getTargetPort(i)))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Finds the window of the top-level Node owning a port.
   */
  private JLENodeWindow _findWindow(Port p)
  {
    Node p2;

    // A port that is itself a Node starts the walk at that node. Otherwise the walk starts at the
    // port's parent. It then climbs to the root node, whose window is returned, or null if it has
    // none.
    if (p instanceof Node)
      p2 = (Node) p;
    else
      p2 = p.getParent();

    while (p2 != null && p2.getParent() != null)
      p2 = p2.getParent();

    return getNodeWindow(p2);
  }

  /**
   * Increments each pair's source count and target count.
   */
  private void _edgeAdded(Edge edge) 
  {
    int cnt = edge.getSourcePortCount();

    for (int ii = 0; ii < cnt; ii++) 
    {
      _addToTable(edge.getSourcePort(ii), _sources);
      _addToTable(edge.getTargetPort(ii), _targets);
    }
  }

  private void _edgeRemoved(Edge edge) 
  {
    int cnt = edge.getSourcePortCount();
    
    for (int ii = 0; ii < cnt; ii++) 
    {
      _removeFromTable(edge.getSourcePort(ii), _sources);
      _removeFromTable(edge.getTargetPort(ii), _targets);
    }
  }

  /**
   * Reference count. A port used as a source by two edges stores 2. Removing one edge leaves 1,
   * and removing the other deletes the entry, after which isSource returns false.
   */
  private void _addToTable(Object obj, Hashtable t) 
  {
    Object value = t.get(obj);

    if (value == null) 
    {
      t.put(obj, IntegerUtils.getInteger(1));
    } 
    else 
    {
      int length = ((Integer) value).intValue();

      t.put(obj, IntegerUtils.getInteger(length + 1));
    }
  }

  /**
   * A missing entry is ignored. An entry is deleted instead of being stored as zero, because
   * isSource and isTarget only check whether an entry exists.
   */
  private void _removeFromTable(Object obj, Hashtable t) 
  {
    Object value = t.get(obj);

    if (value != null) 
    {
      int cnt = ((Integer) value).intValue();

      if (cnt == 1) 
      {
        t.remove(obj);
      } 
      else 
      {
        t.put(obj, IntegerUtils.getInteger(cnt - 1));
      }
    }
  }
    
  /**
   * @assumes node != null
   */
  private JMenu _getMenuForNode(Node node, Port fport, Locale loc)
  {
    // The edge factory decides which ports of this node can be linked from fport. No such ports
    // gives null, and the node then gets no submenu.
    Port[] ports = getEdgeFactory().getTargetablePorts(fport, node);

    // The edge factory may offer no targetable ports for this node.
    if (ports == null || ports.length == 0)
      return null;

    // Here, we've got at least 1 targetable port.
    JMenu ret = new JMenu(node.getDisplayName(loc));

    for (int ii = 0; ii < ports.length; ii++)
    {
      Port port     = ports[ii];
      JMenuItem mi = new JMenuItem(port.getDisplayName(loc));
      String str    = _getActionCommand(port, loc, true);
      str = COMMAND_LINK + str;
      mi.setActionCommand(str);
      mi.addActionListener(_listener);
      ret.add(mi);

      // A targetable port that is itself a node also gets a nested submenu of its own targetable
      // ports, placed right after its item.
      if (port instanceof Node)
      {
        JMenu child = _getMenuForNode((Node) port, fport, loc);
        if (child != null)
        {
          ret.add(child);
        }
      }
    }
    return ret;
  }

  /**
   * Builds the port's path from the outermost ancestor down to the port. With "." for links this
   * gives "Dept.id", and with ": " for deletes it gives "Dept: id". _findNode and _findPort split
   * these paths back into their parts.
   */
  private static String _getActionCommand(Port port, Locale loc, boolean create)
  {
    String here  = port.getDisplayName(loc);
    String token = (create ? _CREATE_SEPARATOR : _DELETE_SEPARATOR);
    Node pnode   = port.getParent();
    while (pnode != null)
    {
      here = pnode.getDisplayName(loc) + token + here;
      pnode = pnode.getParent();
    }
    return here;
  }

  /**
   * Matches the display name in the given locale against top-level nodes only and returns the
   * first match. Null is returned for a null string or an empty graph.
   */
  private Node _findNode(String str, Locale loc)
  {
    Node[] nodes = getNodes();

    if (nodes == null || str == null)
      return null;

    for (int ii = 0; ii < nodes.length; ii++)
    {
      if (str.equals(nodes[ii].getDisplayName(loc)))
        return nodes[ii];
    }

    return null;
  }

  /**
   * str must not be null. The first segment is matched against the node's direct ports by display
   * name. When more of the path remains and the match is a node, the search continues inside it.
   * If that deeper search fails, the matched port itself is returned.
   */
  private static Port _findPort(Node node, String str, Locale loc, boolean create)
  {
    String token      = (create ? _CREATE_SEPARATOR : _DELETE_SEPARATOR);
    int len           = token.length();
    int index         = str.indexOf(token);
    String name1      = (index == -1) ? str : str.substring(0, index);
    String name2      = (index == -1) ? null   : str.substring(index+len);
    int cnt           = node.getPortCount();
    
    for (int ii = 0; ii < cnt; ii++)
    {
      Port port = node.getPort(ii);

      if (name1.equals(port.getDisplayName(loc)))
      {
        if (name2 != null && port instanceof Node)
        {
          Port p2 = _findPort((Node) port, name2, loc, create);

          if (p2 != null)
            return p2;
        }

        return port;
      }
    }

    return null;
  }

  /**
   * True when the node is the port's parent or any further ancestor. A port that is the node
   * itself does not count.
   */
  private boolean _isChild(Port port, Node node)
  {
    Node parent = port.getParent();
    return (parent == node) ? true : (parent == null) ? false : _isChild(parent, node);
  }

  private void _updateTooltips()
  {
    boolean enabled = getAutoDisplayToolTips();
    // Tips are shown only when the flag is on and either axis is zoomed below 1. At zoom (0.5, 1)
    // they are shown; at (1, 1) they are not.
    boolean showTip = (enabled &
            ((getZoomX() < 1) || (getZoomY() < 1)));

    int cnt = getContentItem().getItemCount();

    for (int ii = 0; ii < cnt; ii++)
    {
      LayoutItem item = getContentItem().getItem(ii);
      
      if (item instanceof JLENodeWindow)
      {
        ((JLENodeWindow) item).setAutoDisplayToolTips(showTip);
      }
    }
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the constructor does
   * not have to declare it.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final String _CREATE_SEPARATOR = ".";
  private static final String _DELETE_SEPARATOR = ": ";
  private static final String _KEY_LINKTO = "GRAPH.LINK_TO";
  private static final String _KEY_DELETELINK = "GRAPH.DELETE_LINK";

  static final String COMMAND_LINK = "LINK";
  static final String COMMAND_DELETE_LINK = "DELETE_LINK";

  /**
   * The port whose popup menu was shown last. It is read by __createLink and __deleteLink as the
   * source end when the command arrives.
   */
  private Port _menuPort;
  /**
   * Maps each Port to an Integer count of the edges that use it as a source. _targets does the
   * same for targets.
   */
  private Hashtable _sources;
  private Hashtable _targets;
  /**
   * Maps each Edge to the EdgeLinkItem that draws it. This is the reference for getEdgeCount and
   * for checking duplicates in addEdge.
   */
  private Hashtable _links;
  private Listener _listener;
  private LinkPainter _defaultPainter;
  private EdgeFactory _edgeFactory;
  private ListenerManager _actionListeners;
  private boolean _tooltipDisplay = true;
  /**
   * Node windows and edge items in the order they were added. getFocusNext uses it as the tab
   * order under the content item.
   */
  private Vector _items;
  private boolean _createMode;

  /**
   * One listener object for the whole canvas. It handles link tool events, mouse events on empty
   * space, node window geometry changes, and node component actions.
   */
  private class Listener extends JLEEventAdapter implements LinkToolListener, 
                        ActionListener, PropertyChangeListener 
  {
    @Override
    public void linkCreating(LinkToolEvent e) 
    { 
      //Do nothing
    }
    
    @Override
    public void linkPositioning(LinkToolEvent e) 
    {
    }
    
    /**
     * Links drawn interactively with the link tool are given the same default painter as edges
     * added in code.
     */
    @Override
    public void linkCreated(LinkToolEvent e) 
    {
      // do this to init link painter of created link
      if (e.getLinkItem() != null)
        e.getLinkItem().setLinkPainter(getDefaultLinkPainter());
    }
    
    public void propertyChange(PropertyChangeEvent e) 
    {
      String prop = e.getPropertyName();
      // A port moving inside a node window changes where its links end, so the canvas is
      // repainted.
      if ("portLocation".equals(prop))
      {
        repaint();
      }
      else if (LayoutItem.DEVICE_TRANSFORM_KEY.equals(prop) ||
               LayoutItem.BOUNDS_KEY.equals(prop))
      {
        // Grows the canvas so that a moved or resized item fits, with 5 units of margin, and never
        // shrinks it. With a width of 400 and an item ending at 420, the width becomes 425.
        LayoutItem item = (LayoutItem) e.getSource();
        Rectangle2D bounds = item.getItemBounds();
        Dimension2D csize = getJLECanvasSize();
        boolean transformed = false;
        double ex = bounds.getX() + bounds.getWidth();
        if (ex > csize.getWidth())
        {
          csize.setSize(ex + 5d, csize.getHeight());
          transformed = true;
        }
        double sy = bounds.getY() + bounds.getHeight();
        if (sy > csize.getHeight()) {
          csize.setSize(csize.getWidth(), sy + 5d);
          transformed = true;
        }

        if (transformed)
        {
          setJLECanvasSize(csize.getWidth(), csize.getHeight());
        }
      }
    }

    public void mousePressed(JLEEvent e) 
    {
      // A non-primary press on empty space is consumed here, and the matching release opens the
      // graph menu.
      if (__isPopupTrigger(e) && getHitItem(e.getX(), e.getY()) == null)
      {
        e.consume();  // Don't let JLEEngine interpret this!
      }
    }
    
    public void mouseReleased(JLEEvent e)
    {
      if (__isPopupTrigger(e) && getHitItem(e.getX(), e.getY()) == null)
      {
        e.consume();  // Don't let JLEEngine interpret this!
        __showMenuForGraph(e.getX(), e.getY());
      }
    }

    public void actionPerformed(ActionEvent e) 
    {
      String cmd = e.getActionCommand();
      if (cmd != null) 
      {
        // Checked before DELETE_LINK. This is safe because "DELETE_LINK" does not start with
        // "LINK".
        if (cmd.startsWith(COMMAND_LINK)) 
        {
          String str = cmd.substring(COMMAND_LINK.length());
          __createLink(str);
        } 
        else if (cmd.startsWith(COMMAND_DELETE_LINK)) 
        {
          String str = cmd.substring(COMMAND_DELETE_LINK.length());
          __deleteLink(str);
        }
        else if ("NodeComponent.portDoubleClick".equals(cmd))
        {
          // The node component's port click commands are sent on as GraphCanvas commands, keeping
          // the original source and modifiers.
          __fireActionEvent(e.getSource(),
                            COMMAND_PORT_DOUBLE_CLICK,
                            e.getModifiers());
        }
        else if ("NodeComponent.portSingleClick".equals(cmd))
        {
          __fireActionEvent(e.getSource(),
                            COMMAND_PORT_SINGLE_CLICK,
                            e.getModifiers());
        }
      }
    }
  }

  /**
   * Filled on first use in the constructor and reused afterwards.
   */
  static Class jComponentClass;
  static Class jComponentContainerClass;
}
