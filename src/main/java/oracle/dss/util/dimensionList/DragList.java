package oracle.dss.util.dimensionList;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A JList whose rows can be reordered by dragging, the list counterpart of the query builder's
 * DragTree. A press that is held for the drag delay, and moved no further than the slack, starts
 * a drag: dragStart gets the pressed row. Moving at once is an ordinary selection gesture, which
 * inSelection reports. Subclasses move the rows in dragEnd, and undo in dragCancel.
 */
public class DragList extends JList
{
    // how many milliseconds a press is held before a move drags
    private long m_dragDelay = 100;
    // how far the mouse may move from the press and still start a drag
    private int m_slack = 3;
    private boolean m_manualSortGuiEnabled = true;

    // 0 no press, 1 pressed, 2 dragging
    private transient int m_dragState = 0;
    /**
     * -1 while no press is recorded.
     */
    private transient int m_x = -1;
    private transient int m_y = -1;
    /**
     * The event time after which a drag motion may start a drag. It is 0 while no press is
     * recorded.
     */
    private transient long m_dragWait = 0;

    public DragList()
    {
        super();
    }

    public DragList(ListModel model)
    {
        super(model);
    }

    public void addNotify()
    {
        super.addNotify();
        // Turns these events on even when no listener is added, so the two process methods below
        // see every press and drag.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    /**
     * Whether rows may be reordered by dragging.
     */
    public boolean isManualSortGuiEnabled()
    {
        return m_manualSortGuiEnabled;
    }

    public synchronized void setManualSortGuiEnabled(boolean enabled)
    {
        if (enabled != m_manualSortGuiEnabled)
        {
            boolean old = m_manualSortGuiEnabled;
            m_manualSortGuiEnabled = enabled;
            // The property is fired as "DragEnabled", not as the getter's name.
            firePropertyChange("DragEnabled", old, m_manualSortGuiEnabled);
        }
    }

    /**
     * Whether the mouse gesture that e belongs to selects rows rather than drags one.
     */
    protected boolean inSelection(MouseEvent e)
    {
        // True while pressed but not yet dragging, so the first moves after a press count as
        // selection.
        return m_dragState != 2;
    }

    /**
     * A drag of the row at index starts.
     *
     * @return true when the drag may go on
     */
    protected boolean dragStart(long index)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return true;
    }

    /**
     * The row at from is dropped at to.
     *
     * @return true when the rows were moved
     */
    protected boolean dragEnd(long from, long to)
    {
        setCursor(Cursor.getDefaultCursor());
        return false;
    }

    /**
     * The drag of the row at index is given up.
     */
    protected boolean dragCancel(long index)
    {
        setCursor(Cursor.getDefaultCursor());
        return true;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        // The superclass runs first, so the JList has already handled the press when the drag
        // state is recorded.
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_PRESSED && m_manualSortGuiEnabled)
        {
            m_x = e.getX();
            m_y = e.getY();
            // For example, a press at 1000 ms with the 100 ms delay lets a drag start only on
            // motion after 1100 ms.
            m_dragWait = e.getWhen() + m_dragDelay;
            m_dragState = 1;
        }
        else if (e.getID() == MouseEvent.MOUSE_RELEASED)
        {
            if (m_dragState == 2)
                setCursor(Cursor.getDefaultCursor());
            // Every release resets the state, even with no recorded press or with manual sort off.
            m_x = m_y = -1;
            m_dragWait = 0;
            m_dragState = 0;
        }
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        super.processMouseMotionEvent(e);
        if (e.getID() == MouseEvent.MOUSE_DRAGGED && m_dragState == 1 && m_manualSortGuiEnabled)
        {
            synchronized (this)
            {
                // The bounds are strict: with slack 3, x may be m_x-2 to m_x+2. A motion 3 or more
                // pixels away starts nothing, but a later motion back inside still may.
                boolean close = (m_x - m_slack) < e.getX() && (m_x + m_slack) > e.getX()
                                && (m_y - m_slack) < e.getY() && (m_y + m_slack) > e.getY();
                if (e.getWhen() > m_dragWait && close)
                {
                    m_dragState = 2;
                    // The row is taken from the press point, not the current one. A false from
                    // dragStart returns to no press, and inSelection is true again.
                    if (!dragStart(locationToIndex(new java.awt.Point(m_x, m_y))))
                        m_dragState = 0;
                }
            }
        }
    }
}
