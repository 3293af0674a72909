/*
 * Keeps the graph's set of selected detected objects and turns mouse input into selecting,
 * highlighting, moving and resizing them. mouseDown hit-tests through the perspective's detective
 * list, updates the selection via add and records one pending action with its starting geometry.
 * mouseDrag dispatches on that action, mouseUp writes the outcome back to the perspective, and
 * cancelMoveDrag puts back the recorded geometry instead. Handles and the riser resize marker are
 * drawn in XOR mode, so an identical second call erases them; that is why each change is bracketed
 * by a draw before and after. One shared cursor backs the first/next iteration methods, and
 * listeners hear of selection changes through the event manager.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.graph.pfj.CategoryIF;
import oracle.dss.graph.pfj.DataItem;
import oracle.dss.graph.pfj.JGraphType;
import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.graph.pfj.TDGNumberFormat;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.event.TDGEventManager;

public class SelList implements Serializable
{
  /**
   * Logger used by dump.
   */
  static final CategoryIF LOG = Perspective.getInstance("ENGINE.SelList");

  /**
   * Modes compared with getSelectionEnable; add has cases only for SINGLE, ALLIFDATA and ALL, so
   * the two zoom modes pass through it without changing the selection.
   */
  public final static int SELMODE_NONE          = 0;
  public final static int SELMODE_SINGLE        = 1;
  public final static int SELMODE_ALLIFDATA     = 2;
  public final static int SELMODE_ALL           = 3;
  public final static int SELMODE_ZOOM_POINT    = 4;
  public final static int SELMODE_ZOOM_RECT     = 5;

  /**
   * Side of each square handle in destination pixels; its integer half (3) is the offset used to
   * centre handles on the object's edges.
   */
  private static final int HANDLE_SIZE   = 6;       // width and height
  /**
   * Smallest width or height, in destination pixels, that a handle resize leaves an object with.
   */
  private static final int BOX_SIZE_MIN  = 10;      // minimum object box size
  /**
   * Pending drag action, set by mouseDown and read by mouseDrag, mouseUp and cancelMoveDrag; the
   * last two set it back to ACTION_NONE.
   */
  private static final int ACTION_NONE        = 0;
  private static final int ACTION_RESIZE      = 1;
  private static final int ACTION_MOVE        = 2;
  private static final int ACTION_BARRESIZE   = 3;
  /**
   * Indices into m_rHandles, clockwise from the top-left corner; getResizeCursor maps each to the
   * matching resize cursor.
   */
  private static final int LEFT_TOP      = 0;
  private static final int TOP           = 1;
  private static final int RIGHT_TOP     = 2;
  private static final int RIGHT         = 3;
  private static final int RIGHT_BOTTOM  = 4;
  private static final int BOTTOM        = 5;
  private static final int LEFT_BOTTOM   = 6;
  private static final int LEFT          = 7;

  /**
   * Selected objects in the order they were added; element 0 is the object a handle or riser
   * resize acts on.
   */
  private Vector m_selList;
  private Perspective m_Perspective;
  /**
   * Cursor shared by firstElement, nextElement, firstDetObjElement and nextDetObjElement;
   * hasMoreElements tests it against the list size.
   */
  private int m_nCurrentItem;
  /**
   * The eight handle rectangles, in destination coordinates, from the latest hiliteWithHandles
   * call; null until that first runs.
   */
  private Rectangle [] m_rHandles;
  /**
   * Index of the handle pressed in mouseDown; -1 before any handle press.
   */
  private int m_nActiveHandle;
  /**
   * Destination rectangle at mouse down: the object's bounds for a handle resize, or the union of
   * moveable selected bounds for a move.
   */
  private Rectangle m_rOriginalPos;
  /**
   * Offset of the press from the pressed handle's centre for a resize, or from the selection's
   * top-left corner for a move.
   */
  private Point m_DeltaPos;
  private int m_nAction;
  /**
   * Union of moveable selected bounds, shifted on each move drag.
   */
  private Rectangle m_rSelBounds;
  /**
   * Parallel vectors with one entry per moveable selected object in list order: its offset from
   * m_rSelBounds and its destination bounds at mouse down. Drag and cancel walk the list in the
   * same order, so the list must not change during a move.
   */
  private Vector m_MovingOriginalDelta;
  private Vector m_MovingOriginal;
  /**
   * Data value under the riser marker; mouseUp stores it when a riser drag happened.
   */
  private double m_nResizeValue;
  private boolean m_bDragged;
  /**
   * Destination coordinate of the riser marker, kept relative to m_nOriginalResizeCoordBase when
   * m_nScaling is not 1.
   */
  private int m_nResizeCoord;
  private int m_nOriginalResizeCoord;
  private int m_nOriginalResizeCoordBase;
  private int m_nScaling;
  /**
   * 1 means the riser is resized along y; any other value means along x.
   */
  private int m_nDirection;
  private DataItem m_item;
  /**
   * Press position, compared with the pointer to decide whether a riser drag switches direction.
   */
  private Point m_ptMouseDown;
  private boolean m_bCanSwitchDirection;
  // mouse state passed along with selection-change notifications
  TDGMouseState m_mouseStateDeadZone = null; 
  /**
   * Component size at mouse down, intersected with the drag limits so moves and resizes stay
   * within the visible area.
   */
  private Rectangle m_rBoundParent;
  
  /**
   * Starts with an empty list, no handles and no active handle.
   */
  public SelList(Perspective p)
  {
    m_Perspective = p;
    m_selList = new Vector(10);
    m_nCurrentItem = 0;
    m_nActiveHandle = -1;
  }

  /**
   *  used with single and mult select options
   */
  public boolean add(Graphics g, Point ptLocation, boolean bUseCtrKey, boolean bIsRelated, int nMode, VC vc)
  {
    if( nMode == SELMODE_NONE )
      return false;

    // The point must already be virtual; mouseDown converts it with destToVirt before calling.
    DetObj detobj = m_Perspective.getDetectiv().findNodeOf(ptLocation.x, ptLocation.y, vc);

    // Outside related mode, a hit on either pareto chart frame is replaced by the detective node
    // found for IdentObj(2), so that node is selected instead.
    if((detobj != null) && ((detobj.getObjectID() == ObjClassID.kParetoChartFrame1) || (detobj.getObjectID() == ObjClassID.kParetoChartFrame2)) && !bIsRelated)
    {
        detobj = m_Perspective.getDetectiv().findNodeOf(new IdentObj(2));
    }
    // When no node is found, the selection is left as it was and false is returned.
    if( detobj != null )
    {
      add(g, detobj, bUseCtrKey, bIsRelated, nMode, vc);
      return true;
    }
    else
      return false;
  }
  /**
   *  used with single and mult select options
   */
  public void add(Graphics g, DetObj detobj, boolean bUseCtrKey, boolean bIsRelated, int nMode, VC vc)
  {
    TDGEventManager em = m_Perspective.getEventManager();
    int nSeriesMode;

    // Mode passed to isSelRelated: 3 when coloring by height, 2 when coloring by group, 1
    // otherwise.
    if( m_Perspective.isColorByHeight())
      nSeriesMode = 3;
    else if( m_Perspective.isColorByGroup() )
      nSeriesMode = 2;
    else
      nSeriesMode = 1;

    switch(nMode)
    {
    case SELMODE_SINGLE:
      // Clicking an object that is already selected keeps the selection and sends no notification.
      if( isInList(detobj) )
        return;

      clear(g, vc);
      switch(detobj.getObjectID())
      {
      // For these object IDs, one click selects every detectable, hiliteable object that
      // isSelRelated reports as related and that shares the clicked object's ID, found by walking
      // the whole detective list; the clicked object itself is added only through this loop.
      case 256:
      case 258:
      case 314:
      case 315:
      case 316:
      case 317:
      case 318:
      case 473:
      case 475:
      case 476:
        Enumeration e = m_Perspective.getDetectiv().getList();
        while (e.hasMoreElements())
        {
          DetObj detobj2 = (DetObj)e.nextElement();
          if (detobj2.isDetectable() && detobj2.isHiliteable() && detobj.isSelRelated(detobj2, nSeriesMode) && detobj.getObjectID() == detobj2.getObjectID() )
          {
            m_selList.addElement(detobj2);
            hiliteDetObj(g, detobj2, vc);
          }
        }
        break;
      // Any other object is selected on its own.
      default:
        m_selList.addElement(detobj);
        hiliteDetObj(g, detobj, vc);
      }

      // notify PerspectiveListeners that the selection has changed
      em.notifyPerspectiveListener(m_Perspective, 3959, m_mouseStateDeadZone);
      break;

    case SELMODE_ALLIFDATA:
    case SELMODE_ALL:
      // ALLIFDATA on an object without a series relation empties the selection and returns without
      // notifying listeners.
      if( (nMode == SELMODE_ALLIFDATA) && !detobj.getIdentID().isSeriesRelated())
      {
        clear(g, vc);
        return;
      }

      if( isInList(detobj) )
        return;

      // Holding the ctrl key extends the selection instead of replacing it.
      if( !bUseCtrKey )
        clear(g, vc);

      m_selList.addElement(detobj);
      hiliteDetObj(g, detobj, vc);

      int numFound = 0;   // entries matching the clicked object
      // In related mode every other detectable, hiliteable related object is added too; entries
      // equal to the clicked object are skipped because it was just added.
      if( bIsRelated )
      {
        Enumeration e = m_Perspective.getDetectiv().getList();
        while (e.hasMoreElements())
        {
          DetObj detobj2 = (DetObj)e.nextElement();
          if (detobj.equals(detobj2))
          {
            numFound++;
            continue;
          }
          if (detobj2.isDetectable() && detobj2.isHiliteable() && detobj.isSelRelated(detobj2, nSeriesMode))
          {
            m_selList.addElement(detobj2);
            hiliteDetObj(g, detobj2, vc);
          }
        }
      }

      // notify PerspectiveListeners that the selection has changed
      em.notifyPerspectiveListener(m_Perspective, 3959, m_mouseStateDeadZone);
      break;
    }
  }

  /**
   * Rebuilds m_selList from the detective's current list. For each old entry it keeps the list
   * objects equal to it and, when either side is exceptional, those whose identities match after
   * stripExceptional on both; old entries without a match drop out. For example, an old
   * exceptional point whose stripped identity equals a new plain point is replaced by that point.
   * Listeners get one notification, with no mouse state, for each such identity match.
   */
  public void calc()
   {
     Vector oldList = m_selList;
     m_selList = new Vector(oldList.size());

     Enumeration e1 = oldList.elements();
     while(e1.hasMoreElements())
     {
       DetObj detobj1 = (DetObj)e1.nextElement();
       int nHits = 0;

       Enumeration e2 = m_Perspective.getDetectiv().getList();
       while (e2.hasMoreElements())
       {
         DetObj detobj2 = (DetObj)e2.nextElement();
         if (detobj1.equals(detobj2))
         {
           m_selList.addElement(detobj2);
           nHits++;
           continue;
         }

         // Pairs where neither object is exceptional are matched by equality only.
         if ( !detobj2.isExceptional() && !detobj1.isExceptional())
           continue;

         IdentObj id2 = detobj2.getIdentID().stripExceptional();
         if (detobj1.getIdentID().stripExceptional().equals(id2))
         {
           m_selList.addElement(detobj2);
           nHits++;

           // notify PerspectiveListeners that the selection has changed
           m_Perspective.getEventManager().notifyPerspectiveListener(m_Perspective, 3959, null);

         }
       }
     }
   }

  /**
   *  successively hilite & remove focus of all items in list
   */
  public void clear(Graphics g, VC vc)
  {
    DetObj detobj;

    // Each entry is redrawn through hiliteDetObj to take its highlight off before the list is
    // emptied; no notification is sent.
    Enumeration e = m_selList.elements();
    while(e.hasMoreElements())
    {
      detobj = (DetObj)e.nextElement();
      hiliteDetObj(g, detobj, vc);
    }

    m_selList.removeAllElements();
  }

  /**
   * The stored state is passed with the notifications that add sends.
   */
  public void saveDeadZoneMouseState (TDGMouseState deadMouseState) {
	  m_mouseStateDeadZone = deadMouseState;
  }
  
  public void dump()
  {
    // Logs the object, series, group and misc IDs of each selected object.
    Enumeration e = m_selList.elements();
    while(e.hasMoreElements())
    {
      DetObj detobj = (DetObj)e.nextElement();
      IdentObj id = detobj.getIdentID();
      int s = id.getSeriesID();
      int g = id.getGroupID();
      LOG.info("o = " + id.getObjectID() + " s = " + s + " g = " + g + " m = " + id.getMiscID());
    }
  }

  private DetObj findNodeOf(int x, int y, VC vc)
  {
   DetObj dobj = null;
   int len = 0;

   Enumeration e = m_selList.elements();
   while(e.hasMoreElements())
   {
     dobj = (DetObj)e.nextElement();
     if( dobj.isPointInObj(x, y, vc) )
       len = 1;
   }

   return dobj;
  }

  public DetObj firstDetObjElement()
  {
    // Resets the shared cursor, so any iteration in progress restarts; returns null when the list
    // is empty.
    m_nCurrentItem = 0;
    DetObj result = null;
    if( hasMoreElements() )
      result = (DetObj)m_selList.elementAt(m_nCurrentItem);
    return result;
  }

  public IdentObj firstElement()
  {
    // Returns a fresh IdentObj rather than the object's own identity. Labels of type kO1Label keep
    // their misc ID; every other type gets -3, so an entry with misc 5 comes back with -3. The
    // cursor is reset as in firstDetObjElement.
    m_nCurrentItem = 0;
    IdentObj idResult = null;
    if( hasMoreElements() )
    {
      DetObj detobj = (DetObj)m_selList.elementAt(m_nCurrentItem);
      idResult = detobj.getIdentID();
    }
    if(idResult != null)
    {
        if(idResult.getObjectID() == ObjClassID.kO1Label)
        {
          idResult = new IdentObj(idResult.getObjectID(), idResult.getSeriesID(), idResult.getGroupID(), idResult.getStackID(), idResult.getMiscID());
        }
        else
        {
          idResult = new IdentObj(idResult.getObjectID(), idResult.getSeriesID(), idResult.getGroupID(), idResult.getStackID(), -3);
        }
    }
    return idResult;
  }

  public boolean hasMoreElements()
  {
    return (m_nCurrentItem < m_selList.size());
  }

  public void hilite(Graphics g, VC vc)
  {
    DetObj obj;

    Enumeration e = m_selList.elements();
    while(e.hasMoreElements())
    {
      obj = (DetObj)e.nextElement();
      hiliteDetObj(g, obj, vc);
    }
  }

  /**
   * When moving is enabled, moveable objects get XOR handles, which also rebuild m_rHandles.
   * Otherwise hiliteable objects draw their own highlight, and the rest are not drawn.
   */
  private void hiliteDetObj(Graphics g, DetObj detobj, VC vc)
  {
    if(detobj.isMoveable() && m_Perspective.getSelectionEnableMove())
      hiliteWithHandles(g, detobj, vc);
    else if( detobj.isHiliteable() )
      detobj.hilite(g, vc);
  }

  /**
   * Draws, in XOR, a 5-pixel tick at the riser coordinate just past the object, plus the formatted
   * value. With direction 1, an object whose right edge is at 200 and a coordinate of 120 gives a
   * line from (200,120) to (205,120) and text at (207,124). Calling it twice with unchanged state
   * erases it, so the drag code erases before changing m_nResizeCoord or m_nResizeValue and
   * redraws afterwards.
   */
  public void hiliteResizer(Graphics g, DetObj detobj, VC vc)
  {
    Rectangle rectHilite = vc.virtToDest(detobj.getBounds());

    // When scaling is not 1 the stored coordinate is relative, so the base offset is added back to
    // place the marker on screen.
    int nTrueResizeCoord = m_nResizeCoord;
    if (m_nScaling != 1)
      nTrueResizeCoord += m_nOriginalResizeCoordBase;

    g.setXORMode(Color.yellow);
    if (m_nDirection == 1)
      g.drawLine(rectHilite.x + rectHilite.width, nTrueResizeCoord,
                rectHilite.x + rectHilite.width + 5, nTrueResizeCoord);
    else
      g.drawLine(nTrueResizeCoord, rectHilite.y + rectHilite.height,
                nTrueResizeCoord, rectHilite.y + rectHilite.height + 5);

    g.setFont(new Font("Geneva", Font.PLAIN, 14)); //$NON-NLS-1$

    // The text is the format-17 string, replaced by the number format callback's output when one
    // is set, then passed through smart text.
    String valueString = TDGNumberFormat.toString(m_Perspective, 17, m_nResizeValue, ""); //$NON-NLS-1$
    if(m_Perspective.isNumberFormatCallBack())
    {
        m_Perspective.getNumberFormatCallBack().setState(3, detobj.getSeriesID(), detobj.getGroupID(), -1, -3);
        valueString = m_Perspective.getNumberFormatCallBack().toString(m_nResizeValue);
    }
    valueString = m_Perspective.getSmartText().getDisplayString(m_Perspective, valueString);

    if (m_nDirection == 1)
      g.drawString(valueString, rectHilite.x + rectHilite.width + 7, nTrueResizeCoord + 4);
    else
      g.drawString(valueString, nTrueResizeCoord + 4, rectHilite.y + rectHilite.height + 7);

    g.setPaintMode();
  }

  /**
   *  hiliteWithHandles
   */
  protected void hiliteWithHandles(Graphics g, DetObj detObj, VC vc)
  {
    // Handles sit on the loose bounds in destination pixels. For x=100, y=50, width 40, height 20:
    // left 97, center 118, right 137, top 47, middle 57, bottom 67, each handle 6 pixels square.
    Rectangle rObjBounds = vc.virtToDest(detObj.getLooseBounds());

    g.setXORMode(Color.yellow);
    /*
     *  LEFT_TOP,TOP,RIGHT_TOP,RIGHT,RIGHT_BOTTOM,BOTTOM,LEFT_BOTTOM,LEFT
     */
    int left    = rObjBounds.x - HANDLE_SIZE / 2;
    int center  = rObjBounds.x + (rObjBounds.width - HANDLE_SIZE / 2) / 2;
    int right   = rObjBounds.x + rObjBounds.width + 1 - HANDLE_SIZE / 2 - 1;
    int bottom  = rObjBounds.y + rObjBounds.height + 1 - HANDLE_SIZE / 2 - 1;
    int middle  = rObjBounds.y + (rObjBounds.height - HANDLE_SIZE) / 2;
    int top     = rObjBounds.y - HANDLE_SIZE / 2;

    // A new array is stored on each call, so hit tests use the handles of the object drawn last.
    m_rHandles = new Rectangle[8];

    m_rHandles[LEFT_TOP]     = new Rectangle(left, top, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[TOP]          = new Rectangle(center, top, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[RIGHT_TOP]    = new Rectangle(right, top, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[RIGHT]        = new Rectangle(right, middle, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[RIGHT_BOTTOM] = new Rectangle(right, bottom, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[BOTTOM]       = new Rectangle(center, bottom, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[LEFT_BOTTOM]  = new Rectangle(left, bottom, HANDLE_SIZE, HANDLE_SIZE);
    m_rHandles[LEFT]         = new Rectangle(left, middle, HANDLE_SIZE, HANDLE_SIZE);

    /*
     *  render the handles
     */
    for (int i=0; i < m_rHandles.length; i++)
      g.fillRect(m_rHandles[i].x, m_rHandles[i].y, m_rHandles[i].width, m_rHandles[i].height);

    /*
     *  render rect boundaries
     */
    // top
    g.drawLine(rObjBounds.x + HANDLE_SIZE / 2 + 1, rObjBounds.y, center - HANDLE_SIZE / 2 + 1, rObjBounds.y);
    // Edges are drawn in segments that leave gaps around the handles, so lines and handles do not
    // overlap and cancel under XOR; in the example above, the top edge runs from 104 to 116 and
    // from 124 to 135.
    g.drawLine(center+HANDLE_SIZE, rObjBounds.y, right - HANDLE_SIZE / 2 + 1, rObjBounds.y);
    // bottom
    g.drawLine(rObjBounds.x + HANDLE_SIZE / 2 + 1, rObjBounds.y + rObjBounds.height, center - HANDLE_SIZE / 2 + 1, rObjBounds.y + rObjBounds.height);
    g.drawLine(center+HANDLE_SIZE, rObjBounds.y + rObjBounds.height, right - HANDLE_SIZE / 2 + 1, rObjBounds.y + rObjBounds.height);
    // left
    g.drawLine(rObjBounds.x, top + HANDLE_SIZE, rObjBounds.x, middle - HANDLE_SIZE / 2 + 1);
    g.drawLine(rObjBounds.x, middle+HANDLE_SIZE, rObjBounds.x, bottom - HANDLE_SIZE / 2 + 1);
    // right
    g.drawLine(rObjBounds.x + rObjBounds.width, top + HANDLE_SIZE, rObjBounds.x + rObjBounds.width, middle - HANDLE_SIZE / 2 + 1);
    g.drawLine(rObjBounds.x + rObjBounds.width, middle+HANDLE_SIZE, rObjBounds.x + rObjBounds.width, bottom - HANDLE_SIZE / 2 + 1);

    // Restores normal painting for later users of the same Graphics.
    g.setPaintMode();
  }

  public boolean ptInsideHandles(Point ptLoc)
  {
    boolean bFound = false;

    // Returns false until handles have been drawn at least once.
    if( m_rHandles != null )
    {
      for(int nQuadrant=0; nQuadrant < 8; nQuadrant++)
      {
        if(m_rHandles[nQuadrant].contains(ptLoc.x, ptLoc.y))
          return true;
      }
    }
    return bFound;
  }

  public boolean isEmpty()
  {
    return(m_selList.size() == 0 );
  }

  public int size()
  {
    return( m_selList.size() );
  }

  private boolean isInList(DetObj detobj)
  {
   // Membership is tested with equals over the whole list.
   DetObj obj = null;
   boolean result = false;

   Enumeration e = m_selList.elements();
   while(e.hasMoreElements())
   {
     obj = (DetObj)e.nextElement();
     if(obj.equals(detobj))
       result = true;
   }
   return result;
  }

  /**
   *  mouseDown
   */
  public void mouseDown(Graphics g, Point point, boolean shiftDown, boolean multiDown, boolean bAllowResize, VC vc)
  {
    DetObj obj;
    Rectangle rBounds;
    int nSelectionMode = m_Perspective.getSelectionEnable();
    boolean bSelectionEnableMove = m_Perspective.getSelectionEnableMove();
    JGraphType type = m_Perspective.getJGraphType();

    // The action and riser settings are reset from the graph type on every press, before the NONE
    // check, so an earlier action cannot carry into the next drag.
    m_nAction = ACTION_NONE;
    m_nScaling = type.getScalingMethod();
    m_nDirection = type.getPreferredResizeDirection();
    m_item = type.getPreferredResizeItem();
    m_ptMouseDown = new Point(point.x, point.y);
    m_bCanSwitchDirection = type.getCanSwitchDirection();

    if( nSelectionMode == SELMODE_NONE )
      return;

    // Component size captured for the drag clamps.
    m_rBoundParent = new Rectangle(m_Perspective.getParent().getSize());

    // With one moveable object selected and moving enabled, a press on one of its handles starts a
    // resize without changing the selection. This reads m_rHandles, filled when the object was
    // highlighted.
    if( bSelectionEnableMove && (m_selList.size() == 1) )
    {
      obj = (DetObj)m_selList.elementAt(0);
      if (obj.isMoveable())
      {
        for(int nQuadrant=0; nQuadrant < 8; nQuadrant++)
        {
          if(m_rHandles[nQuadrant].contains(point.x, point.y))
          {
            m_nActiveHandle = nQuadrant;
            m_rOriginalPos = vc.virtToDest(obj.getBounds());
            // Offset from the handle centre: a handle at x 137, width 6, pressed at x 141 gives
            // 141 - 137 - 3 = 1.
            m_DeltaPos = new Point((point.x - m_rHandles[nQuadrant].x) - (m_rHandles[nQuadrant].width / 2), (point.y - m_rHandles[nQuadrant].y) - (m_rHandles[nQuadrant].height / 2) );
            m_nAction = ACTION_RESIZE;
            return;
          }
        }
      }
    }

    // Otherwise the press selects through add, using the virtual point.
    add(g, vc.destToVirt(point), shiftDown, multiDown, nSelectionMode, vc);
    IdentObj firstElement = firstElement();
    if( firstElement == null )
      return;
    int m_nUserUnitID = firstElement.getObjectID();

    int nCount = m_selList.size();
    // A single selected object with ID 277, 259 or 354 starts a riser resize when allowed; the
    // coordinate is the data coordinate of m_item on the preferred axis.
    if( bAllowResize && (m_selList.size() == 1) && ((m_nUserUnitID == 277) || (m_nUserUnitID == 259) || (m_nUserUnitID == 354)))
    {
      if (m_nDirection == 1)
      {
        m_nOriginalResizeCoord = m_nResizeCoord = vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, false));
        // With scaling other than 1, the base is the coordinate for true minus the one for false,
        // so hiliteResizer draws the marker at the false coordinate plus the base.
        if (m_nScaling != 1)
          m_nOriginalResizeCoordBase = vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, true)) - vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, false));
      }
      else
      {
        m_nOriginalResizeCoord = m_nResizeCoord = vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, false));
        if (m_nScaling != 1)
          m_nOriginalResizeCoordBase = vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, true)) - vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, false));
      }

      // First draw of the marker. Each drag step erases it before redrawing, and m_bDragged stays
      // false until a drag happens, so a plain click writes no value.
      hiliteResizer(g, firstDetObjElement(), vc);
      m_nAction = ACTION_BARRESIZE;
      m_bDragged = false;
      return;
    }

    obj = null;
    // A press inside the loose bounds of a moveable selected object starts a move of every
    // moveable selected object together.
    if( bSelectionEnableMove && !m_selList.isEmpty() )
    {
      Enumeration e = m_selList.elements();
      while(e.hasMoreElements())
      {
        obj = (DetObj)e.nextElement();
        rBounds = vc.virtToDest(obj.getLooseBounds());
        if( rBounds.contains(point.x, point.y) )
        {
          if (obj.isMoveable())
          {
            m_rOriginalPos = new Rectangle(rBounds.x, rBounds.y, rBounds.width, rBounds.height);
            m_nAction = ACTION_MOVE;
            m_DeltaPos = new Point(point.x - rBounds.x, point.y - rBounds.y);
            break;
          }
        }
      }
      if (m_nAction == ACTION_MOVE)
      {
        m_rSelBounds = null;
        m_MovingOriginalDelta = new Vector();
        m_MovingOriginal = new Vector();

        // get dest bounding rect of selected objects
        e = m_selList.elements();
        while(e.hasMoreElements())
        {
          obj = (DetObj)e.nextElement();
          if (obj.isMoveable())
          {
            rBounds = vc.virtToDest(obj.getBounds());  // dest bounds
            if( m_rSelBounds != null )
              m_rSelBounds = m_rSelBounds.union(rBounds);
            else
              m_rSelBounds = new Rectangle(rBounds.x, rBounds.y, rBounds.width, rBounds.height);
          }
        }
        // The saved original and the delta refer to the union, so the drag positions the union and
        // each object follows at its recorded offset.
        m_rOriginalPos = new Rectangle(m_rSelBounds.x, m_rSelBounds.y, m_rSelBounds.width, m_rSelBounds.height);
        m_DeltaPos = new Point(point.x - m_rSelBounds.x, point.y - m_rSelBounds.y);

        // record each object's offset from m_rSelBounds
        e = m_selList.elements();
        while(e.hasMoreElements())
        {
          obj = (DetObj)e.nextElement();
          if (obj.isMoveable())
          {
            rBounds = vc.virtToDest(obj.getBounds());
            m_MovingOriginalDelta.addElement( new Point(rBounds.x - m_rSelBounds.x, rBounds.y - m_rSelBounds.y) );
            m_MovingOriginal.addElement(rBounds);
          }
        }
      }
    }
  }

  /**
   *  mouseDragMove
   */
  public void mouseDragMove(Graphics g, Point point, VC vc)
  {
    DetObj obj;

    IdentObj id = new IdentObj(1);
    // The limits are the destination rectangle of the perspective rect for IdentObj(1), cut to the
    // component size.
    Rectangle rBoundParent = vc.virtToDest(m_Perspective.getRect(id)).intersection(m_rBoundParent);   // dest bounds

    int nParentLeft   = rBoundParent.x;
    int nParentRight  = rBoundParent.x + rBoundParent.width - 1;
    int nParentBottom = rBoundParent.y + rBoundParent.height - 1;

    int nNewX = point.x - m_DeltaPos.x;
    int nNewY = point.y - m_DeltaPos.y;

    // Keeps the whole union inside the limits horizontally, and vertically between y 1 and the
    // limits' bottom. With limits 0 to 499, width 100 and a wanted x of 450: max(450,1)=450, plus
    // 100 is 550, capped at 499, minus 100 gives 399.
    nNewX = Math.min(Math.max( nNewX, nParentLeft + 1) + m_rSelBounds.width, nParentRight) - m_rSelBounds.width;
    nNewY = Math.min(Math.max( nNewY, 1) + m_rSelBounds.height, nParentBottom) - m_rSelBounds.height;
    m_rSelBounds.x = nNewX;
    m_rSelBounds.y = nNewY;
    int nOffset = 0;
    Enumeration e = m_selList.elements();
    while(e.hasMoreElements())
    {
      obj = (DetObj)e.nextElement();
      if (obj.isMoveable())
      {
        // calculate the new virtual coordinates
        Rectangle rVirt = obj.getBounds();         // virt bounds
        Rectangle rDest = vc.virtToDest(rVirt);     // dest bounds
        // Erase the old handles, move the object, then draw the handles at the new place.
        hiliteWithHandles(g, obj, vc);
        // adjust dest bounds
        rDest.x = nNewX + ((Point)m_MovingOriginalDelta.elementAt(nOffset)).x;
        rDest.y = nNewY + ((Point)m_MovingOriginalDelta.elementAt(nOffset)).y;
        // adjust virtual bounds (set d->v inverted dims)
        Rectangle v = vc.destToVirt(rDest);
        // fix d->v losses
        v.width = rVirt.width;
        v.height = rVirt.height;
        // Only the position comes from the converted rectangle; width and height keep their
        // virtual values, so conversion rounding does not resize objects as they move.
        obj.setBounds(v);
        hiliteWithHandles(g, obj, vc);
        nOffset++;
      }
    }
  }

  /**
   *  mouseDragResize
   *  m_nActiveHandle = LEFT_TOP,TOP,RIGHT_TOP,RIGHT,RIGHT_BOTTOM,BOTTOM,LEFT_BOTTOM,LEFT
   */
  public void mouseDragResize(Graphics g, Point point, VC vc)
  {
    // get object selected for resizing
    DetObj obj = (DetObj)m_selList.elementAt(0);
    Rectangle rVirtect = obj.getBounds();           // virtual bounds
    Rectangle rDestect = vc.virtToDest(rVirtect);   // dest bounds

    IdentObj id = new IdentObj(1);
    Rectangle rBoundParent = vc.virtToDest(m_Perspective.getRect(id)).intersection(m_rBoundParent);   // dest bounds

    // hide handles then adjust the dest
    hiliteWithHandles(g, obj, vc);

    // calculate new dest x, width
    if( m_nActiveHandle==LEFT||m_nActiveHandle==LEFT_TOP||m_nActiveHandle==LEFT_BOTTOM )
    {
      // Left edge: the shift is clamped so the edge stays right of the limits and the width stays
      // at least BOX_SIZE_MIN. With x 100, width 60 and the edge dragged to 130, the shift is
      // min(50, 30) = 30; dragged to 170, it is min(50, 70) = 50, leaving width 10.
      int nDiff = point.x - rDestect.x - m_DeltaPos.x;
      int nNewX = Math.max(rDestect.x + nDiff, rBoundParent.x + 1) - rDestect.x;
      int nNewWidth = Math.min(rDestect.width - BOX_SIZE_MIN, nNewX);
      rVirtect.x += vc.destToVirtWidth(nNewWidth);
      rVirtect.width -= vc.destToVirtWidth(nNewWidth);
    }
    else
    if( m_nActiveHandle==RIGHT_TOP||m_nActiveHandle==RIGHT||m_nActiveHandle==RIGHT_BOTTOM )
    {
      // Right edge: nDiff is the new width, capped at the limits' right side and raised to at
      // least BOX_SIZE_MIN.
      int nDiff = point.x - rDestect.x - m_DeltaPos.x;
      int nNewWidth = Math.min(rDestect.x + nDiff, rBoundParent.x + rBoundParent.width - 1) - rDestect.x;
      rVirtect.width = vc.destToVirtWidth(Math.max(BOX_SIZE_MIN, nNewWidth));
    }

    // calculate new dest y, height
    if( m_nActiveHandle==LEFT_TOP||m_nActiveHandle==TOP||m_nActiveHandle==RIGHT_TOP )
    {
      // Top edge: the clamped shift reduces only the height; y is not changed here.
      int nDiff = point.y - rDestect.y - m_DeltaPos.y;
      int nNewY = Math.max(rDestect.y + nDiff, rBoundParent.y + 1) - rDestect.y;
      int nNewHeight = Math.min(rDestect.height - BOX_SIZE_MIN, nNewY);
      rVirtect.height -= vc.destToVirtHeight(nNewHeight);
    }
    else
    if( m_nActiveHandle==LEFT_BOTTOM||m_nActiveHandle==BOTTOM||m_nActiveHandle==RIGHT_BOTTOM )
    {
      int nDiff = point.y - rDestect.y - m_DeltaPos.y;
      int nNewHeight = Math.min(rDestect.y + nDiff, rBoundParent.y + rBoundParent.height - 1) - rDestect.y;
      nNewHeight = vc.destToVirtHeight(Math.max(BOX_SIZE_MIN, nNewHeight));
      // y drops by the height gained, so y plus height is unchanged; with y 200 and height 30
      // growing to 40, y becomes 190.
      rVirtect.y -= (nNewHeight - rVirtect.height);
      rVirtect.height = nNewHeight;
    }

    // set the new bounds to the object
    obj.setBounds(rVirtect);

    // show handles for the new size
    hiliteWithHandles(g, obj, vc);
  }

  /**
   *  mouseDragRiserResize
   */
  public void mouseDragRiserResize(Graphics g, Point point, VC vc)
  {
    // Erase the marker at its old place before any state it depends on changes.
    hiliteResizer(g, firstDetObjElement(), vc);

    JGraphType type = m_Perspective.getJGraphType();
    IdentObj firstElement = firstElement();

    int nDeltaX = Math.abs(point.x - m_ptMouseDown.x);
    int nDeltaY = Math.abs(point.y - m_ptMouseDown.y);
    // When switching is allowed, a drag more vertical than horizontal from the press switches to
    // direction 1, and the reverse switches to 0; the item and original coordinate are recomputed
    // for the new axis.
    if (m_bCanSwitchDirection)
    {
      if (nDeltaY > nDeltaX)
      {
        if (m_nDirection == 0)
        {
          m_nDirection = 1;
          // After a switch, data item 1 of the data format is used for both directions.
          m_item = type.getDataFormat().getDataItem(1);
          m_nOriginalResizeCoord = m_nResizeCoord = vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, false));
          if (m_nScaling != 1)
            m_nOriginalResizeCoordBase = vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, true)) - vc.virtToDestY(m_Perspective.getDataCoord(firstElement, m_item, false));
        }
      }
      else
      {
        if (m_nDirection == 1)
        {
          m_nDirection = 0;
          m_item = type.getDataFormat().getDataItem(1);
          m_nOriginalResizeCoord = m_nResizeCoord = vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, false));
          if (m_nScaling != 1)
            m_nOriginalResizeCoordBase = vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, true)) - vc.virtToDestX(m_Perspective.getDataCoord(firstElement, m_item, false));
        }
      }
    }


    // The pointer is clamped to the frame rectangle cut to the component, and the clamped value is
    // written back into the caller's Point.
    Rectangle rFrame = vc.virtToDest(m_Perspective.getFrameRect(true)).intersection(m_rBoundParent);   // dest bounds

    // keep the riser line inside the frame
    if (m_nDirection == 1)
      {
       if (point.y < rFrame.y)
       {
          point.y = rFrame.y;
       }
       else if (point.y > rFrame.y + rFrame.height)
       {
          point.y = rFrame.y + rFrame.height - 1;
       }
      }
      else
      {
        if(point.x < rFrame.x)
        {
           point.x = rFrame.x;
        }
        else if (point.x > rFrame.x + rFrame.width)
        {
           point.x = rFrame.x + rFrame.width - 1;
        }
      }
    Rectangle rectDataBounds = vc.virtToDest(firstDetObjElement().getBounds());
    // The tolerance is 1000 virtual units converted to destination pixels. When the pointer strays
    // further than that beside the object's span, the marker returns to its original coordinate.
    int nTolerance = vc.virtToDestWidth(1000);
    if (m_nDirection == 1)
    {
      if (point.x >= rectDataBounds.x - nTolerance && point.x <= rectDataBounds.x + rectDataBounds.width + nTolerance)
      {
        if (m_nScaling == 1)
          m_nResizeCoord = point.y;
        else
          m_nResizeCoord = point.y - m_nOriginalResizeCoordBase;
      }
      else
        m_nResizeCoord = m_nOriginalResizeCoord;
      // The value is the data value at the marker's virtual coordinate.
      m_nResizeValue = m_Perspective.getDataFromCoord(firstElement(), m_item, vc.destToVirtY(m_nResizeCoord));
    }
    else
    {
      if (point.y >= rectDataBounds.y - nTolerance && point.y <= rectDataBounds.y + rectDataBounds.height + nTolerance)
      {
        if (m_nScaling == 1)
          m_nResizeCoord = point.x;
        else
          m_nResizeCoord = point.x - m_nOriginalResizeCoordBase;
      }
      else
        m_nResizeCoord = m_nOriginalResizeCoord;
      m_nResizeValue = m_Perspective.getDataFromCoord(firstElement(), m_item, vc.destToVirtX(m_nResizeCoord));
    }

    hiliteResizer(g, firstDetObjElement(), vc);
    // Marks that a value is ready for mouseUp to store.
    m_bDragged = true;
  }

  /**
   *  mouseDrag
   */
  public void mouseDrag(Graphics g, Point point, VC vc)
  {
    // With ACTION_NONE a drag does nothing.
    if( m_nAction == ACTION_RESIZE )
      mouseDragResize(g, point, vc);
    else
    if( m_nAction == ACTION_MOVE )
      mouseDragMove(g, point, vc);
    else
    if( m_nAction == ACTION_BARRESIZE )
      mouseDragRiserResize(g, point, vc);
  }

  /** 
   * Restores the state recorded at mouse down and ends the current action.
   */
  public void cancelMoveDrag(Graphics g, VC vc)
  {
    if( m_nAction == ACTION_RESIZE )
    {
      // Resize: restore the saved destination rectangle, erasing and redrawing the handles around
      // the change.
      DetObj detobj = (DetObj)m_selList.elementAt(0);
      hiliteWithHandles(g, detobj, vc);
      detobj.setBounds(vc.destToVirt(m_rOriginalPos));
      hiliteWithHandles(g, detobj, vc);
    }
    else
    if( m_nAction == ACTION_MOVE )
    {
      // Move: restore each moveable object's saved bounds, matched in the same order as at mouse
      // down.
      int nOffset = 0;
      Enumeration e = m_selList.elements();
      while(e.hasMoreElements())
      {
        DetObj detobj = (DetObj)e.nextElement();
        if (detobj.isMoveable())
        {
          Rectangle rDest = vc.virtToDest(detobj.getBounds());
          hiliteWithHandles(g, detobj, vc);
          detobj.setBounds(vc.destToVirt((Rectangle)m_MovingOriginal.elementAt(nOffset)));
          hiliteWithHandles(g, detobj, vc);
          nOffset++;
        }
      }
    }
    else
    if( m_nAction == ACTION_BARRESIZE )
    {
      // Riser: erase the marker and clear the drag flag.
      hiliteResizer(g, firstDetObjElement(), vc);
      m_bDragged = false;
    }
    m_nAction = ACTION_NONE;
  }

  /**
   *  mouseUp
   */
  public void mouseUp(Graphics g, VC vc)
  {
    if( m_nAction == ACTION_RESIZE )
    {
      DetObj detobj = (DetObj)m_selList.elementAt(0);
      Rectangle rBounds = vc.virtToDest(detobj.getBounds());
      // The resize is stored in the perspective only if the destination bounds differ from those
      // at mouse down; resizing the legend area also sends event 4001.
      if( !rBounds.equals(m_rOriginalPos) )
      {
        m_Perspective.setRect(detobj.getIdentID(), detobj.getBounds());
        if(detobj.getIdentID().getObjectID() == ObjClassID.kLegendArea)
          m_Perspective.getEventManager().notifyPerspectiveListener(m_Perspective, 4001, 0);
      }
    }
    else
    if( m_nAction == ACTION_MOVE )
    {
      DetObj detobj = (DetObj)m_selList.elementAt(0);
      // The move is stored when the first selected object's destination bounds differ from
      // m_rOriginalPos; each moveable object's bounds then go to the perspective.
      if( !vc.virtToDest(detobj.getBounds()).equals(m_rOriginalPos) )
      {
        Enumeration e = m_selList.elements();
        while(e.hasMoreElements())
        {
          detobj = (DetObj)e.nextElement();
          if (detobj.isMoveable())
          {
            m_Perspective.setRect(detobj.getIdentID(), detobj.getBounds());
            if(detobj.getIdentID().getObjectID() == ObjClassID.kLegendArea)
              m_Perspective.getEventManager().notifyPerspectiveListener(m_Perspective, 4001, 0);
          }
        }
      }
    }
    else
    if( m_nAction == ACTION_BARRESIZE )
    {
      // Erase the marker. If a drag happened, useWorkDataStorage is called before the value is
      // written for the first element's identity and item.
      hiliteResizer(g, firstDetObjElement(), vc);
      if( m_bDragged )
      {
        m_Perspective.useWorkDataStorage();
        m_Perspective.setDataValue(firstElement(), m_item, m_nResizeValue);
      }
    }
    m_nAction = ACTION_NONE;
  }

  public DetObj nextDetObjElement()
  {
    DetObj result;
    result = null;

    // Advances before reading, so after firstDetObjElement this returns the second object; returns
    // null past the end.
    m_nCurrentItem++;
    if(hasMoreElements())
      result = (DetObj)m_selList.elementAt(m_nCurrentItem);
    return result;
  }

  public IdentObj nextElement()
  {
    IdentObj result;
    result = null;
    DetObj dobj;

    // Uses the same cursor as nextDetObjElement; the copy always gets misc -3, labels included.
    m_nCurrentItem++;
    if(hasMoreElements()) {
      dobj = ((DetObj)m_selList.elementAt(m_nCurrentItem));
      IdentObj id = dobj.getIdentID();
      result = new IdentObj(id.getObjectID(), id.getSeriesID(), id.getGroupID(), id.getStackID(), -3);
    }
    return result;
  }

  public void setFirstElement(IdentObj id)
  {
    IdentObj idRef;
    // Copies id into the first object's own identity reference. The guard is the shared cursor, so
    // nothing happens once iteration has passed the end.
    if(hasMoreElements())
    {
      idRef = ((DetObj)m_selList.elementAt(0)).getIdentIDRef();
      if(idRef != null)
        idRef.copy(id);
    }
  }

  /**
   * testMouseDown
   */
  public DetObj testMouseDown(Point point, VC vc)
  {
    // Hit test for a destination point that leaves the selection unchanged; returns null when
    // selection is disabled or nothing is hit.
    DetObj detObj = null;
    int nSelectionMode = m_Perspective.getSelectionEnable();
    if( nSelectionMode != SELMODE_NONE )
    {
      Point ptStat = vc.destToVirt(point);
      detObj = m_Perspective.getDetectiv().findNodeOf(ptStat.x, ptStat.y, vc);
    }
    return detObj;
  }

  /**
   * getResizeCursor
   */
  public int getResizeCursor(Point point)
  {
    int nCursor = Cursor.DEFAULT_CURSOR;
    int nSelectionMode = m_Perspective.getSelectionEnable();
    boolean bSelectionEnableMove = m_Perspective.getSelectionEnableMove();
    if( nSelectionMode != SELMODE_NONE && bSelectionEnableMove)
    {
      if( (m_selList.size() == 1) && ((DetObj)m_selList.elementAt(0)).isMoveable())
      {
        // The scan stops at the first handle containing the point; i left at 8 means none, which
        // gives the default cursor. Handles must have been drawn beforehand.
        int i = 0;
        boolean bFound = false;
        while(i < 8 && !bFound)
        {
          if(m_rHandles[i].contains(point.x, point.y))
            bFound = true;
          else
            i++;
        }
        switch(i)
        {
        case LEFT_TOP: nCursor = Cursor.NW_RESIZE_CURSOR; break;
        case TOP:      nCursor = Cursor.N_RESIZE_CURSOR;  break;
        case RIGHT_TOP:    nCursor = Cursor.NE_RESIZE_CURSOR; break;
        case RIGHT:        nCursor = Cursor.E_RESIZE_CURSOR;  break;
        case RIGHT_BOTTOM: nCursor = Cursor.SE_RESIZE_CURSOR; break;
        case BOTTOM:       nCursor = Cursor.S_RESIZE_CURSOR;  break;
        case LEFT_BOTTOM:  nCursor = Cursor.SW_RESIZE_CURSOR; break;
        case LEFT:     nCursor = Cursor.W_RESIZE_CURSOR;  break;
        default:
          nCursor = Cursor.DEFAULT_CURSOR;
          break;
        }
      }
    }
    return nCursor;
  }

  public void releaseReferences()
  {
    // Drops the perspective; later calls that reach it throw NullPointerException.
    m_Perspective = null;
  }

  private void handleIEJavascriptFunction(String strHref)
    {

        //strip out the JavaScript:
        int functionNameStart = strHref.indexOf(":");

        int functionNameEnd = strHref.indexOf("(");
        int argsEnd = strHref.indexOf(")");

        if( functionNameStart > functionNameEnd || functionNameEnd > argsEnd)
        {
           return;
        }

        String functionName = strHref.substring(functionNameStart+1, functionNameEnd);

        String args[] = getJSArguments(strHref.substring(functionNameEnd+1, argsEnd));
    }

    /**
     * Splits on commas with StringTokenizer, which drops empty tokens and does not trim: a, b
     * gives a and a space-led b, and a,,b gives a and b. null or empty input gives null.
     */
    private String[] getJSArguments(String args)
    {
       if ( args == null || args.length() == 0 ) return null;

       Vector v = new Vector();
       StringTokenizer tokens = new StringTokenizer( args, "," );

       //gather the tokens into a vector
       while( tokens.hasMoreTokens() )
       {
           v.addElement( tokens.nextToken() );
       }

       //copy the vector into a String's array
       String ss[] = new String[ v.size() ];
       for( int i = 0; i < v.size(); i++ )
       {
          ss[ i ] = (String) v.elementAt( i );
       }
       return ss;
    }
}
