package oracle.dss.queryBuilder;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.dss.util.FocusUtility;

/**
 * Extends JTree so that we can modify the drag logic.
 */
public class DragTree extends JTree
{
    // this value indicates how many milliseconds to wait before 
    // starting a drag operation
    private long m_lngDragDelay = 100;
    
    // the following variables exist for
    // the single purpose of implementing the drag logic
    
    // Non persistent fields, used during a drag op
    private transient long m_lngDragWait;
    private transient TreePath m_dragStart;
    private transient TreePath m_dragEnd;

    // holds the current drag state
    private transient int m_intDragState;
    // Co-ordinates of a MousePressed event
    private transient int m_intX,m_intY;

    // Descretionary value, how much can the mouse move
    // and still consider it a drag motion.
    private int m_intSlack = 3;
    
    private boolean m_blnManualSortGuiEnabled = true;
    
    private boolean m_blnFromMouseEvent = false;
    
    public DragTree(TreeNode rootNode)
    {
        super(rootNode);
    }
    
    public void addNotify()
    {
        super.addNotify();
        // Enabling these masks makes Swing call the process*Event overrides below even when no
        // listeners are registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | 
                     AWTEvent.MOUSE_MOTION_EVENT_MASK |
                     AWTEvent.KEY_EVENT_MASK |
                     AWTEvent.FOCUS_EVENT_MASK); 
    }
    
    
    // ---------------------------------------------------------------------
    // dragEnabled 
    public boolean getManualSortGuiEnabled()
    {
        return m_blnManualSortGuiEnabled;
    }

    public synchronized void setManualSortGuiEnabled(boolean blnEnabled)
    {
        if (blnEnabled != m_blnManualSortGuiEnabled)
        {
            boolean blnOld = m_blnManualSortGuiEnabled;
            m_blnManualSortGuiEnabled = blnEnabled;
            // Listeners must watch the "DragEnabled" property name, not the getter's name.
            firePropertyChange("DragEnabled", blnOld, m_blnManualSortGuiEnabled);
        }
    }
    

    
    // ---------------------------------------------------------------------
    // Get the drag delay 
    public long getDragDelayValue()
    {
        return m_lngDragDelay;
    }    

    // ---------------------------------------------------------------------
    // Get the drag slack, i.e. how much the mouse needs to move before
    // we consider it a drag operation.
    public int getDragMinMotionValue()
    {
        return m_intSlack;
    }

    // ---------------------------------------------------------------------
    // Sets the drag delay
    public synchronized void setDragDelayValue(long value)
    {
        {
            if (value != m_lngDragDelay)
            {
                long old = m_lngDragDelay;
                m_lngDragDelay = value;
                firePropertyChange("DragDelayValue", old, m_lngDragDelay);
            }
        }
    }

    // ---------------------------------------------------------------------
    // Sets the drag slack, i.e. how much the mouse needs to move before
    // we consider it a drag operation.
    public synchronized void setDragMinMotionValue(int value)
    {
        {
            if (value != m_intSlack)
            {
                int old = m_intSlack;
                m_intSlack = value;
                firePropertyChange("DragMinMotionValue", old, m_intSlack);
            }
        }
    }
    
    // ---------------------------------------------------------------------

    protected void dragEnd()
    {
        // A press or release outside any row leaves a null path, so nothing is reordered, but the
        // cursor is still reset below.
        if ((m_dragStart != null) && (m_dragEnd != null))
        {
            // The model must be a DefaultTreeModel with DefaultMutableTreeNode nodes, or these
            // casts throw.
            DefaultTreeModel model = (DefaultTreeModel)getModel();
            DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
            DefaultMutableTreeNode start = (DefaultMutableTreeNode) m_dragStart.getLastPathComponent();
            DefaultMutableTreeNode target = (DefaultMutableTreeNode) m_dragEnd.getLastPathComponent(); 
            
            // only direct children of the root can be reordered
            if (!start.equals(root) && !target.equals(root) &&
               ((DefaultMutableTreeNode) start.getParent()).equals(root) && 
               ((DefaultMutableTreeNode) target.getParent()).equals(root))
            {
                // The index is taken before removal, so the result depends on direction. With
                // children A,B,C, dropping A on C gives index 2, then B,C,A. Dropping C on A gives
                // index 0, then C,A,B.
                int index = root.getIndex(target);
                model.removeNodeFromParent(start);
                model.insertNodeInto(start, root, index);
            }
        }
        setCursor(Cursor.getDefaultCursor());
    }
    
    // ---------------------------------------------------------------------
    protected void dragStart()
    {
        // Only the cursor changes here; the reorder itself happens in dragEnd.
        if (m_blnManualSortGuiEnabled)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            
        }
    }
    
    // ---------------------------------------------------------------------
    protected void processMouseMotionEvent(MouseEvent e)
    {
        // deal with unconsumed mouse dragged events.
        super.processMouseMotionEvent(e);
        // The drag check runs only if the superclass did not consume the event.
        if (!e.isConsumed() && (e.getID() == MouseEvent.MOUSE_DRAGGED))
        {
            handleMouseDragged(e);
        }
    }


    protected void handleMouseDragged(MouseEvent e)
    {
        synchronized(this)
        {
            // Is this the start of a drag operation? 
            if (m_intDragState == 1)
            {
                if (isDragOperation(e.getX(), e.getY(), e.getWhen()))
                {
                    // this is the start of a drag operation
                    // get the current path.
                    m_dragStart = getPathForLocation(e.getX(), e.getY());
                    // set the drag state to indicate that we are processing
                    // a drag operation.
                    m_intDragState = 2;
                    dragStart();
                }
            }
        }
    }


    // ---------------------------------------------------------------------
    protected void processMouseEvent(MouseEvent e)  
    {
        // required as jtree processMouseEvent inactivates cell editing
        m_blnFromMouseEvent = true;
        
        // The flag is true only while this call and the handlers below run, so processFocusEvent
        // can tell a mouse-driven focus change from a keyboard one.
        super.processMouseEvent(e);
        if (!e.isConsumed())
        {
            int id = e.getID();
            if (id == MouseEvent.MOUSE_PRESSED)
            {
                handleMousePressed(e);
            }
            else if (id == MouseEvent.MOUSE_RELEASED)
            {
                handleMouseReleased(e);
            }
        }
        
        // required as jtree processMouseEvent inactivates cell editing
        m_blnFromMouseEvent = false;

    }

    protected void handleMousePressed(MouseEvent e)
    {
        if (m_blnManualSortGuiEnabled)
        {
            // Init the drag info.
            initDragInfo(e.getX(), e.getY(), e.getWhen());
        }
    }

    protected void handleMouseReleased(MouseEvent e)
    {
        synchronized (this)
        {
            if (m_blnManualSortGuiEnabled)
            {
                if (m_intDragState == 2)
                {
                    // we are in the middle of a drag operation
                    // finish the operation
                    
                    m_dragEnd = getPathForLocation(e.getX(), e.getY());
                    // This compares TreePath references, not paths by value.
                    if (m_dragEnd != m_dragStart)
                    {
                        dragEnd();
                    }
                }
                // The state resets after every release while sorting is enabled, whether or not a
                // drag took place.
                clearDragInfo();
            }
        }
        
    }


    // ---------------------------------------------------------------------
    protected void processFocusEvent(FocusEvent e)
    {
        super.processFocusEvent(e);
        // focus gained from the keyboard starts editing the lead selection
        if ((e.getID() == FocusEvent.FOCUS_GAINED) && !m_blnFromMouseEvent)   
        {
          // The lead selection path is read after this call, so it reflects whatever row this call
          // selects.
          FocusUtility.setFocusToFirstSelectedRow(this, e);
          
          startEditingAtPath(getLeadSelectionPath());
          scrollPathToVisible(getLeadSelectionPath());
        }
    } 

    // ---------------------------------------------------------------------
    // Drag util methods
    // ---------------------------------------------------------------------

    private void clearDragInfo()
    {
        // Set the co-ords to the min possible value
        m_intX = m_intY = -1;
        // A zero drag wait here means only a new press sets a fresh wait time.
        m_lngDragWait = 0;
        m_intDragState = 0;
    }

   /**
    * Init's the members used to determine whether a drag 
    * operation has started. 
    */
    private void initDragInfo(int x, int y, long lngTime)
    {
        m_intX = x;
        m_intY = y;
        // For example, a press at 1000 ms with a delay of 100 ms means only events later than 1100
        // ms can start a drag.
        m_lngDragWait = lngTime + m_lngDragDelay;
        m_intDragState = 1;
    }


    /**
    * Determines if the point lies within the slack of the initial point.
    */
    private boolean isClose(int x1, int x2, int y1, int y2, int slack)
    {
        // The bounds are strict, so a slack of 3 accepts offsets from -2 to 2 on each axis. A
        // slack of 0 or less never counts as close.
        return (  ((x1 - slack) < x2)
               && ((x1 + slack) > x2)
               && ((y1 - slack) < y2)
               && ((y1 + slack) > y2)
               );
    }


    /**
    * Determines if the current parameters constute the start of a 
    * drag event.
    */
    private boolean isDragOperation(int x, int y, long lngTime)
    {
       boolean blnRet = false;
       boolean isClose = isClose(m_intX,x,m_intY,y,m_intSlack);
       // This is true only after the wait time has passed and while the pointer is still within
       // the slack of the press point.
       if (lngTime > m_lngDragWait &&
           isClose)
       {
           blnRet = true;
       }
       return blnRet;
    }

}
