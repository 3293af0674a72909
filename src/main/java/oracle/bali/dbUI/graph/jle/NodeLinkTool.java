package oracle.bali.dbUI.graph.jle;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.EdgeFactory;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.tool.LinkTool;

/**
 * Implements LinkTool to provide linking capability between graph nodes.
 *
 */
class NodeLinkTool extends LinkTool
{
  public NodeLinkTool()
  {
  }

  protected void processMouseReleased(JLEEvent je)
  {
    // The superclass runs first, so any link is created before the drop highlight, cursor and grid
    // listener are reset.
    super.processMouseReleased(je);

    if (_lastWindow != null)
      _lastWindow.getNodeComponent().setDropTargetPort(null);

    getCanvas().getGlassComponent().setCursor(Cursor.getDefaultCursor());

    _lastWindow = null;
    _lastPort = null;

    // Detaches the drag consumer added in fireLinkToolEvent, so the grid receives drag events
    // again.
    if (_sourceItem != null)
      _sourceItem.getNodeComponent().getSpreadTable().getGrid().removeMouseMotionListener(_listener);

    _sourceItem = null;
  }

  /**
   * Invoked to deliver an event of the specified event id.  For event 3
   * between two node windows this implementation checks the potential
   * edge, updating the cursor and the drop target port of the target.
   * @param eventID an integer describing the type of event.
   * @param link the link involved if the event pertains to a known link,
   * null otherwise.
   * @param source the source of the link (if any), null otherwise.
   * @param sourcePoint the point relative to the source
   * @param target the target of the link (if any), null otherwise
   * @param targetPoint the point relative to the target
   * @return the result of the superclass implementation
   */
  protected boolean fireLinkToolEvent(int eventID, LinkItem link,
                                      LayoutItem source, Point2D sourcePoint,
                                      LayoutItem target, Point2D targetPoint)
  {
    boolean refreshTable = super.fireLinkToolEvent(eventID, link, source, sourcePoint, target, targetPoint);

    // the user dropped an arc, or moved it outside of a table node
    if (target == null)
    {
      // The old highlight is cleared only when both a window and a port were recorded, and its
      // bounds are queued for repaint.
      if (_lastWindow != null && _lastPort != null)
      {
        addImmediateRect(_lastWindow.getItemBounds());
        _lastWindow.getNodeComponent().setDropTargetPort(null);
      }

      getCanvas().getGlassComponent().setCursor(Cursor.getDefaultCursor());

      _lastWindow = null;
      _lastPort = null;
    }

    // the link is dragged between two node windows
    if ((eventID == 3) &&
        (source instanceof JLENodeWindow) && (target instanceof JLENodeWindow))
    {
      JLENodeWindow tWindow = (JLENodeWindow)target;
      JLENodeWindow sWindow = (JLENodeWindow)source;

      // consume drag events on the source grid while the link is drawn
      if (eventID == 3 && _sourceItem == null)
      {
        // _sourceItem stays set until release, so the listener is attached once per drag. One
        // Consumer is created lazily and reused for later links.
        if (_listener == null)
          _listener = new Consumer(this);

        _sourceItem = sWindow;
        _sourceItem.getNodeComponent().getSpreadTable().getGrid().addMouseMotionListener(_listener);
      }

      // nothing more to do when connecting a node window to itself
      if (source != target)
      {
        // Ports are looked up from the points relative to each window, and either may be null.
        Port targetPort = tWindow.getPort(targetPoint.getX(), targetPoint.getY());
        Port sourcePort = sWindow.getPort(sourcePoint.getX(), sourcePoint.getY());

        // clear the previous drop target if it changed
        if ((tWindow != _lastWindow || targetPort != _lastPort) && 
            (_lastWindow != null && _lastPort != null))
        {
          // Only a change of window or port clears the previous highlight, so moving over the same
          // port does not repaint it each time.
          _lastWindow.getNodeComponent().setDropTargetPort(null);
          addImmediateRect(_lastWindow.getItemBounds());
        }

        _lastWindow = tWindow;
        _lastPort = targetPort;

        // The cursor stays default unless the canvas is a GraphCanvas whose edge factory accepts
        // an edge from sourcePort to targetPort.
        Cursor cursor = Cursor.getDefaultCursor();
        JLECanvas jleCanvas = getCanvas();

        boolean result = false;

        if (jleCanvas instanceof GraphCanvas)
        {
          EdgeFactory edgeFactory = ((GraphCanvas)jleCanvas).getEdgeFactory();

          result = edgeFactory.isEdgeValid(sourcePort, targetPort);

          if (result)
            cursor = edgeFactory.getCursor(sourcePort, targetPort);
        }

        jleCanvas.getGlassComponent().setCursor(cursor);

        // A valid target port is highlighted. Otherwise the target node component is asked to
        // autoScroll with the port, which may be null.
        if (tWindow != null && targetPort != null && result)
        {
          tWindow.getNodeComponent().setDropTargetPort(targetPort);
          addImmediateRect(tWindow.getItemBounds());
        }
        else if (!result && tWindow != null)
        {
          tWindow.getNodeComponent().autoScroll(targetPort);
        }
      }

      return refreshTable;
    }
    else
    {
      return refreshTable;
    }
  }

  /**
   * Checks to see if this potentially valid link source may be used
   * as a source for creating links to some destination.
   * @param source the source of the link.
   * @param sourcePoint the point relative to the source
   * @return true if the source is a valid source; false otherwise
   */
  protected boolean isValidLinkSource(LayoutItem source, Point2D sourcePoint)
  {
    // Initial sanity check
    if (!(source instanceof JLENodeWindow))
      return false;

    // this is a real test
    JLENodeWindow window = (JLENodeWindow)source;
    // Only a point over a sourceable port can start a link.
    Port port = window.getPort(sourcePoint.getX(), sourcePoint.getY());
    return port != null && port.isSourceable();
  }

  /**
   * Checks to see if this potentially valid link target may be used as the
   * target for creating a link from some source.
   * @param source the source of the link.
   * @param sourcePoint the point relative to the source
   * @param target the target of the link.
   * @param targetPoint the point relative to the target
   * @return true if the destination is valid; false otherwise
   */
  protected boolean isValidLinkDestination(LayoutItem source,
                                           Point2D sourcePoint,
                                           LayoutItem target,
                                           Point2D targetPoint)
  {
    // Initial sanity check
    if (!(target instanceof JLENodeWindow) || !(source instanceof JLENodeWindow))
      return false;

    // this is a real test
    JLENodeWindow tWindow = (JLENodeWindow)target;
    JLENodeWindow sWindow = (JLENodeWindow)source;

    Port targetPort = tWindow.getPort(targetPoint.getX(), targetPoint.getY());
    Port sourcePort = sWindow.getPort(sourcePoint.getX(), sourcePoint.getY());

    JLECanvas canvas = getCanvas();

    if (canvas instanceof GraphCanvas)
    {
      GraphCanvas gCanvas = (GraphCanvas)canvas;

      // With a GraphCanvas, an edge the factory rejects, or one that already exists between these
      // ports, blocks the drop.
      if (!gCanvas.getEdgeFactory().isEdgeValid(sourcePort, targetPort))
        return false;

      if (gCanvas.doesEdgeExist(sourcePort, targetPort))
        return false;
    }

    return (targetPort != null) && targetPort.isTargetable();
  }

  /**
   * Implements processLink to link source and target node windows with
   * an edge created by the canvas' edge factory, and adds the edge's
   * link item to the canvas.
   *
   * @param source the source of the link (if any), null otherwise.
   * @param target the target of the link (if any), null otherwise
   * @param sourcePoint the point relative to the source
   * @param targetPoint the point relative to the target
   * @return the Link that was created OR null if none was created.
   */
  public LinkItem processLink(LayoutItem source, LayoutItem target,
                              Point2D sourcePoint, Point2D targetPoint)
  {
    // the source and target must both be node windows
    if (!(source instanceof JLENodeWindow) || !(target instanceof JLENodeWindow))
      return null;

    JLENodeWindow sWindow = (JLENodeWindow)source, tWindow = (JLENodeWindow)target;

    Port sourcePort = sWindow.getPort(sourcePoint.getX(), sourcePoint.getY());
    Port targetPort = tWindow.getPort(targetPoint.getX(), targetPoint.getY());

    GraphCanvas canvas = (getCanvas() instanceof GraphCanvas) ? (GraphCanvas)getCanvas() : null;

    Edge edge = null;

    if (canvas != null)
       edge = canvas.getEdgeFactory().createEdge(sourcePort, targetPort);

    // Without a GraphCanvas no edge is created, so null is returned here.
    if (edge == null)
      return null;

    // allow listeners to veto the new edge
    if ((canvas != null) && canvas.__fireVetoableChange("edgeCount", null, edge))
      return null;
 
    LinkItem      item = null;

    if (canvas != null)
    {
      // The canvas builds and adds the link item for the new edge.
      item = canvas.__addEdge(edge, sourcePort, sWindow, targetPort, tWindow);
    }
    else
    {
      PortLinkPort sItem = new PortLinkPort(sourcePort, sWindow, false);
      PortLinkPort tItem = new PortLinkPort(targetPort, tWindow, true);

      item = new EdgeLinkItem(sItem, tItem, edge);

      getCanvas().getContentItem().addItem(item, 0);
    }

    return item;
  }

  //--------------------------------
  //-           Privates           -
  //--------------------------------
  private JLENodeWindow      _lastWindow;
  private Port               _lastPort;

  private MouseMotionListener _listener;
  private JLENodeWindow      _sourceItem;

  // Consumes drag events on the source grid while a link is being drawn.
  private static class Consumer extends MouseMotionAdapter
  {
    private final NodeLinkTool owner;

    private Consumer(NodeLinkTool owner)
    {
      this.owner = owner;
    }

    public void mouseDragged(MouseEvent e)
    {
      // stop the event from further propagation
      e.consume();
    }
  }
}
