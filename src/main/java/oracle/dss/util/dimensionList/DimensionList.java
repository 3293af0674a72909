package oracle.dss.util.dimensionList;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.dss.util.FocusUtility;

/**
 * A JList of DimListDataItem rows from a DimListDataModel, painted as an indented hierarchy. It
 * adds drilling, expand and collapse, in-place editing, key search and drag reordering, and
 * reports each step as a DimensionListEvent. Listeners can veto the "-ing" events by consuming
 * them.
 */
public class DimensionList extends DragList implements DimListCellEditorListener, ListDataListener, ListSelectionListener, Serializable
{
    /**
     * When false, key searches ignore case; doKeySearch reads this.
     */
    boolean m_matchCase = false;


    /**
      * Use with setTabPosition to position text below any existing
      * prefix icons. Note that this is the default position.
      */
    static public final int BELOW_PARENT = 0;
    /**
      * Use with setTabPosition to position text above any existing
      * prefix icons.
      */
    static public final int ABOVE_PARENT = 1;
    /**
      * Specify that auto key interaction is disabled. This is the default state.
      */
    static public final int AUTOKEY_NONE = 0;
    /**
      * Specify that auto key interaction searches only for data item names
      * that begin with a first character matching the key input.
      */
    static public final int AUTOKEY_FIRSTCHAR = 1;
    /**
      * Specify that auto key interaction searches all data item names for
      * matches anywhere within the names.
      */
    static public final int AUTOKEY_ANYCHAR = 2;


    /**
      * Specify that no drilling can be performed. Cell does not appear to be drillable.
      */
    static public final int DRILLSTATE_NOT_DRILLABLE = 0;
    /**
      * Specify that drill state is not currently expanded. Cell appears drillable.
      */
    static public final int DRILLSTATE_DRILLABLE = 1;
    /**
      * Specify that drill state is currently expanded. Cell appears drillable.
      */
    static public final int DRILLSTATE_IS_DRILLED = 2;


    /**
      * Creates a dimension list.
      */
    public DimensionList()
    {
        // The superclass constructor chain reaches JList, whose constructor calls updateUI, and
        // updateUI calls init. Field initializers run only after super() returns, so anything init
        // set then would be overwritten. init therefore returns at once until m_constructed is set
        // below.
        super();

        // Must be set before init() below. While it is false, init does nothing, so the calls made
        // during super() never reach m_du or the icon fields.
        m_constructed = true;

        // must always have a valid dimension util object
        m_du = new DimensionUtil();

        // Loads default icons, creates the renderer and selection model, and passes the model's
        // hierarchy flag to the renderer.
        init();

        // The list listens to its own selection so valueChanged can turn each change into a
        // selecting (9) or selected (10) event.
        addListSelectionListener(this);
    }

    /**
     * Registers a DimensionListListener on the object.
     * <P>
     * @param listener is the listener to add
     */
    public synchronized void addDimensionListListener( DimensionListListener listener )
    {
        // Duplicate registrations are ignored, so a listener gets each event at most once.
        // Synchronized with the copy taken in notifyDimensionListListener.
        if ( ( m_listeners == null ) )
        {
            m_listeners = new Vector();
        }

        if ( m_listeners.contains( listener ) == false )
        {
            m_listeners.addElement( listener );
        }
    }

    /**
     * Adds this object to a container.
     */
    public void addNotify()
    {
        // Dropping the renderer makes init build and install a fresh DefDimListCellRenderer
        // whenever the list is added to a container.
        super.addNotify();
        m_cellRenderer = null;
        init();
        // enableEvents lets the focus, key and mouse overrides below receive events even when no
        // listener of those kinds is registered.
        enableEvents( AWTEvent.FOCUS_EVENT_MASK | AWTEvent.KEY_EVENT_MASK
                | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK );
    }

    /**
     * Adds a PropertyChangeListener to the panel.
     * <P>
     * @param listener is the listener to be added
     * @see #removePropertyChangeListener
     */
    public void addPropertyChangeListener( PropertyChangeListener listener )
    {
        super.addPropertyChangeListener( listener );
    }

    /**
     * Clears the selection of the list, giving listeners the chance to veto it.
     */
    public void clearSelection()
    {
        // Only a list holding a DimListDataModel is cleared here; with any other model nothing
        // happens, not even the JList clear.
        int index = 0;
        ListModel model = getModel();
        if ( model instanceof DimListDataModel )
        {
            DimListDataModel drmodel = (DimListDataModel) model;
            if ( drmodel != null )
            {
                index = getSelectedIndex();
                // clearing
                DimensionListEvent die = new DimensionListEvent( this, 7, index );
                notifyDimensionListListener( die );
                // A listener that consumes the clearing event (7) vetoes the clear. The cleared
                // event (8) carries index -1, since nothing is selected afterwards.
                if ( die.isConsumed() == false )
                {
                    super.clearSelection();
                    // cleared
                    notifyDimensionListListener( new DimensionListEvent( this, 8, -1 ) );
                }
            }
        }
    }

    /**
      * If the contents of the data model changes from underneath the UI,
      * then this method reinitializes the interface.
      */
    public void contentsChanged( ListDataEvent e )
    {
        init();
    }

    /**
      * DimListCellEditorAction is called when an editing session is completed.
      *
      * @param evt event information
      */
    public void DimListCellEditorAction( DimListCellEditorEvent evt )
    {
        // START is ignored. ACCEPT writes the edited text back, and any other id ends the session
        // without touching the model.
        if ( evt.getId() != DimListCellEditorEvent.START )
        {
            if ( evt.getId() == DimListCellEditorEvent.ACCEPT )
            {
                // edit accepted, get index of edited cell, update the data model...
                //
                int index = mCellEditor.getIndex();

                // update the model at the appropriate position with the new
                // data.
                //
                DimListDataModel model = (DimListDataModel)getModel();
                // Assumes every element is a DimListDataItem and that the editor's index still
                // names the edited row.
                DimListDataItem item = (DimListDataItem)model.elementAt( index );
                item.setText(mCellEditor.getText());
                model.setElementAt(item,index);

                // sure it has changed, but we won't know if it is different than
                // the original value... we take the blunt/safe action and force
                // the list to redraw.
                //
                repaint();
            }

            // cleanup and remove the editor from the list...
            //
            mCellEditor.removeEditListener( this );
            // The editor is detached after every finished session, and focus goes back to the list
            // so key handling resumes there.
            remove( (Component) mCellEditor );
            requestFocus();
        }
    }

    /**
      * This method is called whenever the UI needs to be expanded.
      *
      * @return returns true if the operation was successful.
      */
    public boolean doExpandAll()
    {
        // This cast throws ClassCastException if the list holds a model that is not a
        // DimListDataModel. The same holds for every method here that casts getModel() directly.
        DimListDataModel model = (DimListDataModel)getModel();
        if ( model != null )
        {
            int index = getSelectedIndex();
            // expanding
            DimensionListEvent die = new DimensionListEvent( this, 3, index );
            notifyDimensionListListener( die );
            // Consuming the expanding event (3) vetoes the expansion, and this returns false.
            if ( die.isConsumed() == false )
            {
                // clearSelection fires its own vetoable clearing and cleared events before the
                // model changes.
                clearSelection();

                // act on the model to cause an expansion
                //
                model.expandAll();
                // Reselects the same index number as before expanding; with no prior selection it
                // is -1.
                setSelectedIndex( index );

                // expanded
                notifyDimensionListListener( new DimensionListEvent( this, 4, 0 ) );

                return true;
            }
        }

        return false;
    }

    /**
      * This method is called whenever the UI needs to be collapsed.
      *
      * @return returns true if the operation was successful.
      */
    public boolean doCollapseAll()
    {
        DimListDataModel model = (DimListDataModel)getModel();
        if ( model != null )
        {
            int index = getSelectedIndex();
            // collapsing
            DimensionListEvent die = new DimensionListEvent( this, 1, index );
            notifyDimensionListListener( die );
            // Consuming the collapsing event (1) skips the collapse.
            if ( die.isConsumed() == false )
            {
                clearSelection();

                // act on the model to cause a collapse
                //
                model.collapseAll();
                // Selection goes to the first row, since the row selected before may no longer be
                // shown after collapsing.
                setSelectedIndex( 0 );

                // collapsed
                notifyDimensionListListener( new DimensionListEvent( this, 2, 0 ) );
            }

            return true;
        }

        return false;
    }

    /**
      * This method is called to drill an item in the dimension list.
      *
      * @param index is the index position of the cell to be drilled.
      * @return returns true if the operation was successful.
      */
    public boolean doDrill( int index )
    {
        // act on the model to cause a drill.
        //
        DimListDataModel model = (DimListDataModel)getModel();
        if ( model != null )
        {
            // drilling
            DimensionListEvent die = new DimensionListEvent( this, 5, index );
            notifyDimensionListListener( die );
            // Consuming the drilling event (5) cancels the drill.
            if ( die.isConsumed() == false )
            {
                // get our current model item at the appropriate index
                //
                DimListDataItem item = (DimListDataItem)model.elementAt( index );
                if ( item == null )
                {
                    return false;
                }

                // if we have a non-drillable state, then we return without doing any processing
                //
                int state = item.getDrillState();
                if (state == DRILLSTATE_NOT_DRILLABLE)
                {
                    return false;
                }

                // determine which way we are drilling and perform action
                //
                int dir = 0;
                // The state is tested bit by bit. DRILLABLE (1) drills down with direction 1, and
                // IS_DRILLED (2) drills up with -1. A state with both bits, e.g. 3, drills down. A
                // nonzero state with neither bit leaves dir at 0.
                if ((state & DRILLSTATE_DRILLABLE) > 0)
                {
                    dir = 1;
                }
                else if ((state & DRILLSTATE_IS_DRILLED) > 0)
                {
                    dir = -1;
                }

                // turn off selcted flag to core tree works correctly.
                //
                clearSelection();

                // The wait cursor goes on the enclosing window as well as the list, so it shows
                // wherever the pointer is while model.drill runs on this thread.
                setParentWindowCursor(this,Cursor.WAIT_CURSOR);
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                model.drill(index,dir);
                setParentWindowCursor(this,Cursor.DEFAULT_CURSOR);
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                // turn drilled cell on again...
                //
                setSelectedIndex(index);

                // Assistive technology is told which child is now the active descendant, using the
                // reselected index.
                AccessibleContext accessContext = this.getAccessibleContext();
                if ( accessContext != null )
                {
                    accessContext.firePropertyChange( AccessibleContext.ACCESSIBLE_ACTIVE_DESCENDANT_PROPERTY,
                                                    null, accessContext.getAccessibleChild( index ) );
                }

                // drilled
                notifyDimensionListListener( new DimensionListEvent( this, 6, 0 ) );

                return true;
            }
        }

        return false;
    }

    /**
      * Cell editing is initiated via this method. This method launches the cell editing
      * session.
      *
      * @param index is the index position of the item to be edited
      * @return returns true if the session started correctly, false otherwise
      */
    public boolean doEdit( int index )
    {
        // Editing starts only when all of these hold: the list is editable, it holds a
        // DimListDataModel, the index names an item, and an editor was given through
        // setCellEditor. Otherwise this returns false.
        boolean status = false;

        // first, see if we can edit...
        //
        if ( getEditable() == true )
        {
            ListModel model = getModel();
            // make sure we are pacing a dimension list data model
            //
            if (model != null)
            {
                if (model instanceof DimListDataModel)
                {
                    DimListDataModel dlm = (DimListDataModel)model;
                    DimListDataItem item = (DimListDataItem) dlm.elementAt( index );

                    if (item != null)
                    {
                        // get rectangle for this item so we can position editor
                        //
                        Rectangle rect = getCellBounds( index, index );

                        // initiate a new edit session, we start by removing any
                        // previous session.
                        //
                        if ( mCellEditor != null )
                        {
                            // Removing before adding keeps the editor attached, and registered as
                            // edit listener, only once, even when an earlier session never
                            // finished.
                            this.remove( (Component) mCellEditor );
                            mCellEditor.removeEditListener( this );
                            mCellEditor.addEditListener( this );
                            add( (Component) mCellEditor );
                            // The editor is placed over the cell's bounds and gets the text and
                            // index, so DimListCellEditorAction can write back to the same row.
                            mCellEditor.startEdit( this, item.getText(), index, rect );
                            status = true;
                        }
                    }
                }
            }
        }

        return status;
    }

    /**
      * Cell 'find' interaction is initiated via this method, for example from a search
      * dialog or from a first key response. The appropriate flags should be specified
      * in order to carry more than the 'start' and 'text' parameters to a lower layer.
      *
      * @param text is the search text
      * @param flags is a set of on/off rules for a given search
      * @param start is the start position from which to start searching
      * @param wrap is not used by this implementation
      * @return returns the index of the 'found' element or -1 if not found
      */
    public int doFind( String text, int flags, int start, boolean wrap )
    {
        int found = -1;

        DimListDataModel dlm = (DimListDataModel)getModel();
        if (dlm != null)
        {
            // if no text, set it to something safe...
            //
            String str = "";
            if (text != null)
            {
                // Leading and trailing blanks are dropped, so " a" searches for "a".
                str = text.trim();
            }

            // insure we don't have a bad start index
            //
            if (start < 0)
            {
                start = 0;
            }
            // flags pass through to the model unchanged; wrap is not passed on.
            found = dlm.find(str,flags,start);

            // On a match the row is scrolled into view and selected, which also fires the
            // selection events.
            if (found > - 1)
            {
                // make it visible
                //
                ensureIndexIsVisible(found);

                // select it in the list
                //
                setSelectedIndex(found);
            }
        }

        return found;
    }

    /**
      * Moves the dimension list view to the last item in the data model.
      * Change visible cell range and selection accordingly if specified
      */
    public void doGoBottom()
    {
        int first = getFirstVisibleIndex();
        int last  = getLastVisibleIndex();
        int index = getSelectedIndex();
        // Example: with rows 10..19 visible the range is 10. With 50 items, count becomes the last
        // index 49. Since 19 < 39, the view scrolls to the end.
        int range = last - first + 1;
        int count = getCount();
        // count now holds the last index; an empty list leaves it at 0.
        if (count > 0) count--;

        if (last < count - range)
        {
            ensureIndexIsVisible(count);
        }
        if (index != count)
        {
            setSelectedIndex(count);
        }

        ensureIndexIsVisible(count);
    }

    /**
      * This method moves the dimension list to the top of the data model.
      * Change visible cell range and selection accordingly if specified.
      */
    public void doGoTop()
    {
        int first = getFirstVisibleIndex();
        int last  = getLastVisibleIndex();
        int index = getSelectedIndex();
        int range = last - first + 1;

        // Example: with rows 30..39 visible (range 10), scrolling to index 10 first moves the view
        // up before the final scroll to 0.
        if (first != 0 && range < getCount())
        {
            ensureIndexIsVisible(range);
        }

        if (index != 0)
        {
            setSelectedIndex(0);
        }

        ensureIndexIsVisible(0);
    }

    /**
      * Method allows for automatic cell 'find' interaction. Typically this is called by
      * a direct input key action.
      *
      * @param chr is the character key value with which to perform a search
      * @return returns the index of the 'found' element or -1 if not found
      */
    public int doKeySearch( int chr )
    {
        int index = -1;

        // AUTOKEY_FIRSTCHAR and AUTOKEY_ANYCHAR make the same call with the same flags; only
        // AUTOKEY_NONE disables the search.
        if ( m_autoKeyAction > 0 )
        {
            // basic interaction looks for an index starting with the indicated
            // character as the start of the string.
            //
            byte[] tbl = new byte[1];
            int flags = 0;

            // 0x80 requests a case-insensitive search unless case must match
            //
            flags |= m_matchCase ? ( flags & ~0x80 ) : 0x80;

            // Only the low eight bits of chr are kept. handleKeyTyped passes only ASCII letters,
            // digits and space, which fit.
            tbl[0] = (byte) chr;
            // The search starts at the current selection; with none selected, doFind raises -1 to
            // 0.
            index  = doFind( new String( tbl ), flags, getSelectedIndex(), false );
        }

        return index;
    }

    /**
      * Moves the dimension list down by one line. Changes visible cell range and
      * selection accordingly if specified
      */
    public void doLineDown()
    {
        int selected = getSelectedIndex();
        int maxValue = getCount();
        // maxValue is the last index. With no selection (-1), the first step selects row 0.
        if (maxValue > 0) maxValue--;

        if (selected < maxValue)
        {
            selected++;

            setSelectedIndex(selected);

            ensureIndexIsVisible(selected);
        }
    }

    /**
      * Moves the dimension list up by one line. Changes visible cell range and
      * selection accordingly if specified
      */
    public void doLineUp()
    {
        // With no selection (-1) or row 0 selected, nothing moves.
        int selected = getSelectedIndex();

        // check lower boundary
        //
        if (selected > 0)
        {
            selected--;

            // select it
            //
            setSelectedIndex(selected);

            // focus it
            //
            ensureIndexIsVisible(selected);
        }
    }

    /**
      * Pages the dimension list down. Changes visible cell range and selection
      * accordingly if specified
      */
    public void doPageDown()
    {
        int first = getFirstVisibleIndex();
        int last  = getLastVisibleIndex();
        int index = getSelectedIndex();
        // Example: rows 0..9 visible (range 10), 100 items. If row 9 is not selected, the first
        // press only selects 9. A second press selects 9 + 9 = 18 and shows rows 9..18, so the old
        // bottom row becomes the top.
        int range = last - first + 1;
        int count = getCount();
        if (count > 0) count--;

        int newIndex = last;

        // get count into an acceptible range
        //
        if ((newIndex > count) || (newIndex == -1))
        {
            newIndex = count;
        }

        if (index != newIndex)
        {
            setSelectedIndex(newIndex);
        }
        else if (newIndex < count)
        {
            // increment next by range - 1
            //
            newIndex += range - 1;

            // second range check
            //
            if (newIndex > count)
            {
                newIndex = count;
            }

            // select it...
            //
            setSelectedIndex(newIndex);

            // get new start index
            //
            int start = newIndex - (range - 1);
            // start is the row meant to end up on top, clamped at 0.
            if (start < 0)
            {
                start = 0;
            }

            // start it there...
            //
            ensureIndexIsVisible(start);
        }

        // Scrolling first to start and then here leaves the page aligned, with newIndex at the
        // bottom.
        ensureIndexIsVisible(newIndex);
    }

    /**
      * Pages the dimension list up. Changes visible cell range and selection
      * accordingly if specified
      */
    public void doPageUp()
    {
        int first = getFirstVisibleIndex();
        int last  = getLastVisibleIndex();
        int index = getSelectedIndex();
        // Example: rows 20..29 visible (range 10). If row 20 is not selected, the first press
        // selects it. A second press moves first to 20 - 9 = 11, selects it and scrolls up to it.
        int range = last - first + 1;

        if (index != first)
        {
            setSelectedIndex(first);
        }
        else if (first > 0)
        {
            // decrement first by range - 1
            //
            if (first > range)
            {
                // When first is not past one page, e.g. 10 with range 10, the else branch jumps
                // straight to row 0.
                first -= range - 1;
            }
            else
            {
                first = 0;
            }
            setSelectedIndex(first);

            ensureIndexIsVisible(first + range + 1);
        }

        ensureIndexIsVisible(first);
    }

    /**
      * This method returns a code indicating what, if any, automatic selection action is performed
      * by this bean's default behavior.
      *
      * @return returns an integer identifying the selection action of this component.
      */
    public int getAutoKeyAction()
    {
        return m_autoKeyAction;
    }

    /**
     * This method returns the cell editor registered with this dimension list.
     *
     * @return returns the cell editor for this dimension list
     */
    public DimListCellEditor getCellEditor()
    {
        return mCellEditor;
    }

    /**
      * This method returns the tab position, as an integer value.
      *
      * @return int cell position of the node header text (non-drill components).
      */
    public int getTabPosition()
    {
        return m_tabPosition;
    }

    /**
     * Returns the value that is added to the preferred height of each cell.
     *
     * @return m_cellHeightPadValue is a value added to the cell's height
     */
    public int getCellHeightPadValue()
    {
        return m_cellHeightPadValue;
    }

    /**
     * Sets the tab position of the renderer, in pixels.
     *
     * @param t is the new tab position
     */
    public void setTabPosition( int t )
    {
        m_tabPosition = t;
    }

    /**
     * Use this method to change the "pad height" for DefDimListCellRenderer objects used by the dimension
     * list. By default this value is zero, which means the default behavior of the renderer. If > 0 is
     * passed the cell height is increased by this value.
     *
     * @param v value to be added to the cell's height, must not be negative.
     */
    public void setCellHeightPadValue( int v )
    {
        // Negative values are ignored without notice, and no repaint happens.
        if ( v >= 0 )
        {
            m_cellHeightPadValue = v;
            repaint();
        }
    }

    /**
      * Returns the icon used when a node contains children other than leaf nodes
      *
      * @return returns the current closed node Icon
      */
    public Icon getClosedIcon()
    {
        return m_closedIcon;
    }

    /**
      * Returns the icon used when a node has contains leaf nodes.
      *
      * @return returns the current collapsed node icon
      */
    public Icon getCollapsedIcon()
    {
        return m_collapsedIcon;
    }

    /**
      * Returns the icon used to represent a 'calculated member' node.
      *
      * @return returns the current calculated member icon
      */
    public Icon getCalcMemberIcon()
    {
        return m_calcMemberIcon;
    }

    /**
      * Returns a boolean indicating that the context-sensitive Icons should be displayed to the user.
      *
      * @return returns a boolean indicating that the context-sensitive Icons should be displayed to the user.
      */
    public boolean getContextIconVisible()
    {
        return m_contextIconVisible;
    }

    /**
      * Returns the object count of the model
      *
      * @return The object count of the model
      */
    public int getCount()
    {
        DimListDataModel m = (DimListDataModel)getModel();
        if( m != null )
        {
            return m.size();
        } else return 0;
    }

    /**
     * Returns the dimension list's current editing status
     * <P>
     * @return boolean the editing status
     */
    public boolean getEditable()
    {
        return m_editable;
    }

    /**
     * Returns the index of the item currently being edited
     * <P>
     * @return index of the current item being edited
     */
    public int getEditIndex()
    {
        return m_editIndex;
    }

    /**
    * This method returns indication of the end drag item selected by the mouse event. If no item
     * has been selected then value is -1.
     *
     * @return returns index of item selected by mouse event.
     */
    public long getEndIndex()
    {
        return m_dragEndIndex;
    }

    /**
      * Returns the icon used when a node contains children other than leaf nodes (extended)
      *
      * @return returns the current extended node icon
      */
    public Icon getExpandedIcon()
    {
        return m_expandedIcon;
    }

    /**
      * Returns the object first visible index of the model
      *
      * @return The first visible index of the model
      */
    public int getFirstVisibleIndex()
    {
        return super.getFirstVisibleIndex();
    }

    /**
      * Returns the icon used when a node has contains leaf nodes (no children)
      *
      * @return returns the current unknown node icon
      */
    public Icon getNodeIcon()
    {
        return m_nodeIcon;
    }

    /**
      * Returns the icon used when a node has contains leaf nodes (opened).
      *
      * @return returns the current collapsed node internal or hierarchical
      * icon for an open node
      */
    public Icon getOpenedIcon()
    {
        return m_openedIcon;
    }

    /**
    * This method returns indication of the start drag item selected by the mouse event. If no item
     * has been selected then value is -1.
     *
     * @return returns index of item selected by mouse event.
     */
    public long getStartIndex()
    {
        return m_dragStartIndex;
    }

    /**
     * get boolean value for member variable m_toolTipsEnabled.  True indicates
     * that tool tips are available for use.
     *
     * @return a boolean value; True - tool tips are available for use.
     *                          False - tool tips are NOT available for use.
     */
    public boolean getToolTipsEnabled()
    {
        return m_tooltipsEnabled;
    }

    /**
    * Utility method for computing a fixed width hueristic. The width represents
     * the widest cell element known to exist in the list or an equivalent representation.
     *
     * @return returns the current width heuristic, in pixels
     */
    public int getWidthHeuristic()
    {
        return getFixedCellWidth();
    }

    /**
      * This callback method can be invoked as a result of the interval being added or
      * removed. This method is currently a no-op as the control will initialize
      * visual components via the contentsChanged method.
      */
    public void intervalAdded(ListDataEvent e)
    {
    }

    /**
      * This callback method can be invoked as a result of the interval being added or
      * removed. This method is currently a no-op as the control will initialize
      * visual components via the contentsChanged method.
      */
    public void intervalRemoved(ListDataEvent e)
    {
    }

    /**
      * This method will return true if the context icon is visible.
      * Returns a boolean indicating that the context-sensitive Icons should be displayed to the user.
      *
      * @return returns a boolean indicating the current state of the CONTEXT icon visibility.
      */
    public boolean isContextIconVisible()
    {
        return getContextIconVisible();
    }

    /**
     * Determines whether the icon for this object is displayed to the user.
     * <P>
     * @return boolean, true if icon is visible, false if icon is hidden
     */
    public boolean isIconVisible()
    {
        return m_iconShow;
    }

    /**
      * This method will return true if tool tips are enabled, else it
      * will return false.
      *
      * @return returns a boolean indicating if tool tips are enabled or NOT
      */
    public boolean isToolTipsEnabled()
    {
        return getToolTipsEnabled();
    }

    /**
     * This removes the indicated listener from the list of registered listeners.
     *
     * @param listener is the listener to remove
     */
    public synchronized void removeDimensionListListener( DimensionListListener listener )
    {
        if ( ( m_listeners != null ) && ( m_listeners.contains( listener ) == true ) )
        {
            m_listeners.removeElement( listener );
        }
    }

    /**
     * Removes a PropertyChangeListener from the object.
     * <P>
     * @param listener is the listener to be removed
     * @see #addPropertyChangeListener
     */
    public void removePropertyChangeListener( PropertyChangeListener listener )
    {
        super.removePropertyChangeListener( listener );
    }

    /**
      * Indicates if and how auto string selection should be performed when a key is typed.
      * The three allowable values are defined as the AUTOKEY integers in this class.
      *
      * @param action is an integer identifying the selection action of this component.
      */
    public synchronized void setAutoKeyAction( int action )
    {
        // Only 0..2 are accepted. Other values are reported on standard output and leave the
        // setting unchanged.
        if ((action >= 0) && (action <= 2))
        {
            if (action != m_autoKeyAction)
            {
                int old = m_autoKeyAction;

                // set it before fire call
                //
                m_autoKeyAction = action;

                // let the world know
                //
                firePropertyChange( "AutoKeyAction", old, m_autoKeyAction );
            }
        }
        else
        {
            System.out.println( "setAutoKeyAction(): parameter out-of-range" );
        }
    }

    /**
     * This method sets the cell editor for this dimension list to use.
     *
     * @param editor is the cell editor you want to use for editing.
     */
    public synchronized void setCellEditor( DimListCellEditor editor )
    {
        // null leaves the current editor in place; init calls this with null on every pass and
        // relies on that.
        if ( editor != null )
        {
            DimListCellEditor old = mCellEditor;
            mCellEditor = editor;

            // notify the world...
            firePropertyChange( "CellEditor", old, mCellEditor );
        }
    }

    /**
      * Method to set the icon which should be used when a node contains children other than leaf nodes.
      *
      * @param closedIcon icon to use, or null for the default icon
      */
    public synchronized void setClosedIcon( Icon closedIcon )
    {
        Icon saved = m_closedIcon;

        // istantiate and set it
        //
        if ( closedIcon == null )
        {
            // null loads the default image through m_du. If that throws, the previous icon stays
            // and the error is printed.
            try
            {
                m_closedIcon = new ImageIcon( m_du.getImageResource( "images/folder-c.gif", true ) );
            }
            catch ( Exception e )
            {
                System.out.println( "DimensionList.setClosedIcon() - exception obtaining closed icon" );
                e.printStackTrace();
            }
        }
        else
        {
            m_closedIcon = closedIcon;
        }

        // check icon, notify if it has changed
        //
        if ( saved != m_closedIcon )
        {
            // Changes are detected by reference, so each successful null call builds a new
            // ImageIcon and fires a change.
            firePropertyChange( "ClosedIcon", saved, m_closedIcon );
        }
    }

    /**
      * Method to set the icon which should be used when a node contains leaf nodes
      *
      * @param collapsedIcon icon to use, or null for the default icon
      */
    public synchronized void setCollapsedIcon( Icon collapsedIcon )
    {
        Icon saved = m_collapsedIcon;

        // istantiate and set it
        //
        if ( collapsedIcon == null )
        {
            try
            {
                // The look and feel's tree icon wins over the bundled image. A value that is not
                // an Icon throws ClassCastException here; the catch reports it and the old icon
                // stays.
                Icon looksIcon = (Icon) UIManager.get( "Tree.collapsedIcon" );
                if ( looksIcon != null )
                {
                    m_collapsedIcon = looksIcon;
                }
                else
                {
                    m_collapsedIcon = new ImageIcon( m_du.getImageResource( "images/collapse.gif", true ) );
                }
            }
            catch ( Exception e )
            {
                System.out.println( "DimensionList.setCollapsedIcon() - exception obtaining collapsed icon" );
                e.printStackTrace();
            }
        }
        else
        {
            m_collapsedIcon = collapsedIcon;
        }

        // check icon, notify if it has changed
        //
        if ( saved != m_collapsedIcon )
        {
            firePropertyChange( "CollapsedIcon", saved, m_collapsedIcon );
        }
    }

    /**
      * Sets whether the context sensitive icons are displayed by the dimension list.
      *
      * @param visible true to display the context-sensitive Icons, false to hide them.
      */
    public synchronized void setContextIconVisible( boolean visible )
    {
        if ( visible != m_contextIconVisible )
        {
            boolean old = m_contextIconVisible;
            m_contextIconVisible = visible;
            repaint();

            // notify the world if it has changed...
            firePropertyChange( "ContextIconVisible", old, m_contextIconVisible );
        }
    }

    /**
     * Sets whether the items of the dimension list can be edited.
     * <P>
     * @param value true if the cells may be edited
     */
    public synchronized void setEditable( boolean value )
    {
        if ( value != m_editable )
        {
            boolean old = m_editable;
            m_editable = value;
            firePropertyChange( "Editable", old, m_editable );
        }
    }

    /**
     * Sets the index of the item being edited. A property change is fired if the
     * value differs from the current one.
     * <P>
     * @param idx is an integer representing the item index position to be set.
     */
    public synchronized void setEditIndex( int idx )
    {
        if ( idx != m_editIndex )
        {
            int old = m_editIndex;
            m_editIndex = idx;
            firePropertyChange( "EditIndex", old, m_editIndex );
        }
    }

    /**
      * Method to set the icon which should be used when a node contains children other than leaf nodes (extended)
      *
      * @param expandedIcon icon to use, or null for the default icon
      */
    public synchronized void setExpandedIcon( Icon expandedIcon )
    {
        Icon saved = m_expandedIcon;

        // istantiate and set it
        //
        if ( expandedIcon == null )
        {
            try
            {
                // Same order as setCollapsedIcon: the look-and-feel tree icon first, the bundled
                // image only when none is defined.
                Icon looksIcon = (Icon) UIManager.get( "Tree.expandedIcon" );
                if ( looksIcon != null )
                {
                    m_expandedIcon = looksIcon;
                }
                else
                {
                    m_expandedIcon = new ImageIcon( m_du.getImageResource( "images/expand.gif", true ) );
                }
            }
            catch ( Exception e )
            {
                System.out.println( "DimensionList.setExpandedIcon() - exception obtaining expanded icon" );
                e.printStackTrace();
            }
        }
        else
        {
            m_expandedIcon = expandedIcon;
        }

        // check icon, notify if it has changed
        //
        if ( saved != m_expandedIcon )
        {
            firePropertyChange( "ExpandedIcon", saved, m_expandedIcon );
        }
    }

    /**
      * Sets the first visible index of the model
      *
      * @param index The first index to make visisble
      */
    public void setFirstVisibleIndex( int index )
    {
        int max = getCount();
        // An empty list, or an index at or past the end, is ignored.
        if ((max > 0) && (index < max))
        {
            int cntr = 0;
            // set our maximum count value
            max--;
            // ensureIndexIsVisible scrolls only as far as needed, so a row below the view ends up
            // at the bottom. The loop then reveals one more row below the last visible one on each
            // pass until index reaches the top. Example: view 0..9 and index 30 gives 21..30
            // first, then one-row steps until 30..39.
            ensureIndexIsVisible(index);
            int first;
            while ((first = getFirstVisibleIndex()) != index)
            {
                int last = getLastVisibleIndex();

                // Once the last item is visible the view cannot scroll further, so the loop stops
                // even if index is not at the top.
                if ((last != -1) && (last < max))
                {
                    // stop any extra looping in case anything goes wrong within here.
                    //
                    cntr++;
                    // After 200 passes the loop gives up and prints the positions to standard
                    // output.
                    if (cntr > 200)
                    {
                        System.out.println("warning: looping in setFirstVisibleIndex() index=" + index
                            + ", first=" + first + ", last=" + last + ", count=" + (max+1));
                        break;
                    }

                    ensureIndexIsVisible(last+1);
                }
                else
                {
                    break;
                }
            }
            ensureIndexIsVisible(index);
        }
    }

    /**
     * Sets this object so that it will display the Icon.
     *
     * @param show boolean true/false for visibility
     * @see #isIconVisible
     */
    public synchronized void setIconVisible( boolean show )
    {
        if ( show != m_iconShow )
        {
            boolean old = m_iconShow;
            m_iconShow = show;
            repaint();
            firePropertyChange( "IconVisible", old, m_iconShow );
        }
    }

    /**
     * Sets the model for the dimension list. Switches out existing models for the new one.
     * <P>
     * @param m is the model to be set
     */
    public synchronized void setModel( DimListDataModel m )
    {
        ListModel oldModel = getModel();

        // set it
        super.setModel( m );

        // remove old model if any
        if ( oldModel != null )
        {
            // This overload is chosen only when the argument's static type is DimListDataModel. A
            // call typed as ListModel goes to JList.setModel and skips the listener wiring and the
            // changed event (0) below.
            oldModel.removeListDataListener( this );
        }

        // reinitialize
        init();

        // notify model of interaction
        if ( m != null )
        {
            // The list reinitializes on contentsChanged from the new model; intervalAdded and
            // intervalRemoved do nothing.
            m.addListDataListener( this );
        }

        // notify others that the dimension changed
        notifyDimensionListListener( new DimensionListEvent( this, 0, 0 ) );
    }

    /**
      * Method to set the icon which should be used when a node contains leaf nodes (no children)
      *
      * @param nodeIcon icon to use, or null for the default icon
      */
    public synchronized void setNodeIcon( Icon nodeIcon )
    {
        Icon saved = m_nodeIcon;

        // istantiate and set it
        //
        if ( nodeIcon == null )
        {
            try
            {
                m_nodeIcon = new ImageIcon( m_du.getImageResource( "images/point.gif", true ) );
            }
            catch ( Exception e )
            {
                System.out.println( "DimensionList.setNodeIcon() - exception obtaining node icon" );
                e.printStackTrace();
            }
        }
        else
        {
            m_nodeIcon = nodeIcon;
        }

        // check icon, change if necessary
        //
        if ( saved != m_nodeIcon )
        {
            firePropertyChange( "NodeIcon", saved, m_nodeIcon );
        }
    }

    /**
      * Method to set the icon which should be used when a node contains leaf nodes (opened).
      *
      * @param openedIcon icon to use, or null for the default icon
      */
    public synchronized void setOpenedIcon( Icon openedIcon )
    {
        Icon saved = m_openedIcon;

        // istantiate and set it
        //
        if ( openedIcon == null )
        {
            try
            {
                m_openedIcon = new ImageIcon( m_du.getImageResource( "images/folder-o.gif", true ) );
            }
            catch ( Exception e )
            {
                System.out.println( "DimensionList.setOpenedIcon() - exception obtaining opened icon" );
                e.printStackTrace();
            }
        }
        else
        {
            m_openedIcon = openedIcon;
        }

        // check icon, notify if it has changed
        //
        if ( saved != m_openedIcon )
        {
            firePropertyChange( "OpenedIcon", saved, m_openedIcon );
        }
    }

    /**
    * set the boolean value for member variable m_toolTipsEnabled, This value reflects if tool tips
     * are available for use or NOT.
     *
     * @param toolTipsEnabled value for clients use concerning tool tips.
     *        True, tool tips are available for display. False, they are not.
     * @see #isToolTipsEnabled
     * @see #getToolTipsEnabled
     */
    public synchronized void setToolTipsEnabled( boolean toolTipsEnabled )
    {
        if ( toolTipsEnabled != m_tooltipsEnabled )
        {
            boolean old = m_tooltipsEnabled;
            m_tooltipsEnabled = toolTipsEnabled;
            firePropertyChange( "ToolTipsEnabled", old, m_tooltipsEnabled );
        }
    }

    /**
      * Utility method for manually forcing a fixed width hueristic. The width represents
     * the widest cell element known to exist in the list or an equivalent representation.
     *
     * @param width represents the widest cell width heuristic to be used for scrolling
     */
    public synchronized void setWidthHeuristic( int width )
    {
        int old = getFixedCellWidth();
        // The width only grows: after 120 and then 90, the fixed cell width stays 120. The
        // renderer calls this on every render, so the width follows the widest row rendered so
        // far.
        if (old < width)
        {
            setFixedCellWidth(width);
            firePropertyChange("WidthHeuristic", old, width);
        }
    }

    /**
      * Sets the l&f for the list.
      */
    public void updateUI()
    {
        // inherit it
        super.updateUI();

        // During the JList constructor, this init returns at once and m_cellRenderer is still
        // null, so nothing here acts before construction finishes.
        init();

        // update the renderer as well
        if ( m_cellRenderer != null )
        {
            // The renderer rereads font metrics and list colors from the new look and feel.
            m_cellRenderer.updateUI();
        }
    }

    /**
      * Invoked when the list selection changes.
      * Posts a selected event when the change is final and a selecting event while
      * the value is still adjusting.
      *
      * @param e is the list selection event.
      */
    public void valueChanged( ListSelectionEvent e )
    {
        // An adjusting change fires selecting (9) with the first index of the changed range. The
        // final change fires selected (10) with the last index. Both are range bounds, not
        // necessarily the selected row.
        if ( e.getValueIsAdjusting() != true )
        {
            // selected
            notifyDimensionListListener( new DimensionListEvent( this, 10, e.getLastIndex() ) );
        }
        else
        {
            // selecting
            notifyDimensionListListener( new DimensionListEvent( this, 9, e.getFirstIndex() ) );
        }
    }

    /**
      * Initializes various properties
      */
    protected void init()
    {
        // Returns while the constructor chain is still running; see the constructor.
        if ( m_constructed == false )
        {
            return;
        }

        // Icons are defaulted only while null, so icons set by callers survive look-and-feel
        // changes and repeated init calls.
        if( getExpandedIcon() == null )
            setExpandedIcon( null );

        if( getCollapsedIcon() == null )
            setCollapsedIcon( null );

        if( getOpenedIcon() == null )
            setOpenedIcon( null );

        if( getClosedIcon() == null )
            setClosedIcon( null );

        if( getNodeIcon() == null )
            setNodeIcon( null );

        //
        // if a blank.gif image resource is available then it will get used.
        //

        try
        {
            // The blank and calculated-member icons are reloaded on every init. A failure keeps
            // what was loaded before and prints a warning.
            m_blankIcon = new ImageIcon( m_du.getImageResource( "images/blank.gif", true ) );
        }
        catch ( Exception e )
        {
            System.out.println( "DimensionList.init() warning: blank.gif icon not loaded" );
        }

        try
        {
            m_calcMemberIcon = new ImageIcon( m_du.getImageResource( "images/calcMember.gif", true ) );
            m_calcMemberFolderIconOpen = new ImageIcon( m_du.getImageResource( "images/TreeOpen.gif", true ) );
            m_calcMemberFolderIconClose = new ImageIcon( m_du.getImageResource( "images/TreeClosed.gif", true ) );
        }
        catch ( Exception e )
        {
            System.out.println( "DimensionList.init() warning: calcMember.gif icon not loaded" );
        }

        // only create the renderer once
        //
        if( m_cellRenderer == null )
        {
            m_cellRenderer = new DefDimListCellRenderer();
            setCellRenderer( m_cellRenderer );
        }

        // need to reset the selection model, with care
        //
        if ( m_selectionModel == null )
        {
            // Created once; it takes the selection mode the list has at that moment.
            m_selectionModel = new DefaultListSelection();

            m_selectionModel.setSelectionMode( getSelectionMode() );
            setSelectionModel( m_selectionModel );
        }

        // first check data model, if it is a dimension list data model,
        // then tell the renderer whether to show the hierarchy
        //
        ListModel model = getModel();
        if ( model != null )
        {
            if ( model instanceof DimListDataModel )
            {
                DimListDataModel dlm = (DimListDataModel)model;
                // The renderer keeps this flag as its baseline for calculated-member rows.
                m_cellRenderer.setShowHierarchical( dlm.isHierarchical() );
            }
        }

        DimListDataModel dlm = null;
        Icon li = null;
        // m_iconWidth becomes the widest of the expand and collapse icons, plus the opened, closed
        // and node icons when context icons are shown. The renderer uses it as its minimum indent
        // unit. Example: widths 9, 9, 16, 16 and 8 give 16.
        m_iconWidth = 0;

        if( m_expandedIcon != null && ( li = m_expandedIcon ) != null )
        {
            if( li.getIconWidth() > m_iconWidth )
            {
                m_iconWidth = li.getIconWidth();
            }
        }
        if( m_collapsedIcon != null && ( li = m_collapsedIcon ) != null )
        {
            if( li.getIconWidth() > m_iconWidth )
            {
                m_iconWidth = li.getIconWidth();
            }
        }
        if( getContextIconVisible() )
        {
            if( m_openedIcon != null && ( li = m_openedIcon ) != null )
            {
                if( li.getIconWidth() > m_iconWidth )
                {
                    m_iconWidth = li.getIconWidth();
                }
            }
            if( m_closedIcon != null && ( li = m_closedIcon ) != null )
            {
                if( li.getIconWidth() > m_iconWidth )
                {
                    m_iconWidth = li.getIconWidth();
                }
            }
            if( m_nodeIcon != null && ( li = m_nodeIcon ) != null )
            {
                if( li.getIconWidth() > m_iconWidth )
                {
                    m_iconWidth = li.getIconWidth();
                }
            }
        }

        // a null editor is ignored, so any editor set earlier is kept
        //
        setCellEditor( null );
    }

    /**
      * Override processFocusEvent to adjust focus based on rendered component
      *
      * @param fe is the focus event description
      */
    protected void processFocusEvent( FocusEvent fe )
    {
        super.processFocusEvent( fe );
        // Focus gained by keyboard moves focus to the first selected row. While processMouseEvent
        // runs the flag is set, and this step is skipped.
        if ( !m_blnFromMouseEvent && (fe.getID() == FocusEvent.FOCUS_GAINED ) )
        {
            FocusUtility.setFocusToFirstSelectedRow( this, fe );

            // while this seems redundant, it serves to adjust the selected index to the correct
            // visible index.
            //
            ensureIndexIsVisible( getLeadSelectionIndex() );
        }
    }

    //
    // PROTECTED MEMBERS
    //

    /**
      * Attempts to cancel a drag operation
      *
      * @param pos is the originating index
      * @return returns true if the operation was valid and processed
      */
    protected boolean dragCancel( long pos )
    {
        if ( m_debugLevel > 0 )
        {
            System.out.println( "DimensionList.dragCancel" );
        }

        // tell listeners the drag was cancelled
        notifyDimensionListListener( new DimensionListEvent( this, 13, pos, null ) );

        // reset cursor and such if needed
        setCursor( Cursor.getDefaultCursor() );

        // redraw and anyother reset properties sent during dragEnd
        repaint();
        // Always reports success. Escape calls this even when no drag is active, passing the last
        // recorded press index.
        return true;
    }

    /**
      * Attempts to end, or complete a drag operation
      *
      * @param m is the originating index
      * @param n is the final index
      * @return returns true if the operation was valid and processed
      */
    protected boolean dragEnd( long m, long n )
    {
        boolean status = false;
        if ( m_debugLevel > 0 )
        {
            System.out.println( "DimensionList.dragEnd" );
        }

        // first, check drag-able index value
        //
        ListModel model = getModel();
        if ( model != null )
        {
            if ( model instanceof DimListDataModel )
            {
                DimListDataModel dlm = (DimListDataModel)model;
                // A row that is not a drop target ends the drag with no event.
                if ( dlm.isDropTarget( n, null ) == false )
                {
                    return status;
                }

                // check if index has changed...
                //
                if ( m != n )
                {
                    // tell listeners (drag end), see if they complain
                    //
                    DimensionListEvent e = new DimensionListEvent( this, 12, m, n, null );
                    notifyDimensionListListener( e );
                    // Consuming the drag-end event (12) vetoes the move and fires a drag-cancel
                    // (13) with index 0 instead.
                    if ( e.isConsumed() == true )
                    {
                        // drag cancel
                        notifyDimensionListListener( new DimensionListEvent( this, 13, 0 ) );
                    }
                    else
                    {
                        // Both indexes are narrowed from long to int.
                        dlm.moveElement( (int) m, (int) n );

                        // reset cursor
                        setCursor( Cursor.getDefaultCursor() );

                        // redraw in anyother properties changed on dragging
                        repaint();

                        status = true;
                    }
                }
            }
        }

        // Returns false for a drop on a non-target, a drop on the start row, a veto, or a model
        // that is not a DimListDataModel.
        return status;
    }

    /**
      * Attempts to drag a row, this involves starting the drag operation
      *
      * @param n is the index of the drag initiation
      * @return returns true if the operation was valid and processed
      */
    protected boolean dragStart( long n )
    {
        boolean status = false;
        if ( m_debugLevel > 0 )
        {
            System.out.println( "DimensionList.dragStart" );
        }

        // step 1. make sure drag is valid
        // step 2. change mouse pointer to reflect activity
        // step 3. redraw component to reflect activity
        //
        if ( isManualSortGuiEnabled() == true )
        {
            // Dragging requires the manual sort GUI to be enabled and the model to report the row
            // draggable. A consumed drag-start (11) fires a drag-cancel and returns false.
            DimListDataModel dlm = (DimListDataModel) getModel();
            if ( dlm != null )
            {
                if ( dlm.isDragable( n ) == true )
                {
                    // tell listeners (drag start), see if they complain
                    //
                    DimensionListEvent e = new DimensionListEvent( this, 11, n, null );
                    notifyDimensionListListener( e );
                    if ( e.isConsumed() == true )
                    {
                        // drag cancel
                        notifyDimensionListListener( new DimensionListEvent( this, 13, 0 ) );
                    }
                    else
                    {
                        // change cursor to indicate move
                        setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );

                        // redraw so that caret is drawn
                        repaint();

                        status = true;
                    }
                }
            }
        }

        return status;
    }

    /**
     * <P>This is an internal method for sending out notification events to listeners.
     *
     * @param event is an instance of <code>DimensionListEvent</code> data
     */
    protected void notifyDimensionListListener( DimensionListEvent event )
    {
        // Listeners are copied under the lock, so a listener may add or remove listeners during
        // dispatch without disturbing this loop; such changes apply from the next event.
        if ( ( m_listeners != null ) && ( m_listeners.size() > 0 ) )
        {
            DimensionListListener listener;

            Vector lv;

            synchronized ( this )
            {
                lv = (Vector) m_listeners.clone();
            }

            int size = lv.size();

            int i;

            // notify all listeners...
            //
            DimListDataModel m = (DimListDataModel) getModel();

            if ( event.getDataModel() == null )
            {
                // Events that arrive without a data model get the current one.
                event.setDataModel( m );
            }

            // the event id selects the listener callback
            switch ( event.getId() )
            {
                // Event ids map to callbacks:
                case 0:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionChanged( event );
                    }
                    break;
                case 1:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionCollapsing( event );
                    }
                    break;
                case 2:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionCollapsed( event );
                    }
                    break;
                case 3:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionExpanding( event );
                    }
                    break;
                case 4:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionExpanded( event );
                    }
                    break;
                case 5:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionDrilling( event );
                    }
                    break;
                case 6:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionDrilled( event );
                    }
                    break;
                case 7:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionClearing( event );
                    }
                    break;
                case 8:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionCleared( event );
                    }
                    break;
                case 9:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionSelecting( event );
                    }
                    break;
                case 10:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionSelected( event );
                    }
                    break;
                case 11:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionDragStart( event );
                    }
                    break;
                case 12:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionDragEnd( event );
                    }
                    break;
                case 13:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionDragCancel( event );
                    }
                    break;
                case 14:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionPrefixIconSelecting( event );
                    }
                    break;
                case 15:
                    for ( i = 0; i < size && event.isConsumed() == false; i++ )
                    {
                        listener = (DimensionListListener) lv.elementAt( i );
                        listener.dimensionPrefixIconSelected( event );
                    }
                    break;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // mouse, keyboard, focus interaction methods
    ///////////////////////////////////////////////////////////////////////////

    /**
    * Override processMouseMotionEvent to process mouse motion event
    *
    * @param e is the mouse event description
    */
    protected void processMouseMotionEvent( MouseEvent e )
    {
        // Tooltips follow the pointer only while the list is enabled; the JList still gets every
        // motion event.
        if ( isEnabled() == true )
        {
            int id = e.getID();
            if ( id == MouseEvent.MOUSE_MOVED )
            {
                handleMouseMoved( e );
            }
        }

        super.processMouseMotionEvent( e );
    }

    // test for valid pnt
    private boolean inBounds( int index, MouseEvent event )
    {
        // locationToIndex gives the nearest row even for a point below the last row. The y test
        // rejects points beyond the combined height of the visible rows. With no visible rows
        // getCellBounds returns null, and any index of 0 or more counts as inside.
        if ( index >= 0 )
        {
            // make sure we are in y bounds of the visible cells as well
            int first = getFirstVisibleIndex();
            int last = getLastVisibleIndex();

            Rectangle firstvistest = getCellBounds( first, last );

            if ( firstvistest != null )
            {
                return ( event.getY() <= firstvistest.height );
            }
            // valid
            return true;
        }

        return false;
    }

    /**
      * Handle a mouse moved event
      *
      * @param e is the mouse event description
      */
    protected void handleMouseMoved( MouseEvent e )
    {
        Point pt = e.getPoint();
        int index = locationToIndex( pt );
        ListModel model = getModel();
        if ( model != null )
        {
            if ( model instanceof DimListDataModel )
            {
                DimListDataModel dlm = (DimListDataModel)model;
                // Outside the rows the tooltip is cleared, so no stale text shows.
                if ( inBounds( index, e ) )
                {
                    DimListDataItem item = (DimListDataItem) dlm.elementAt( index );
                    if ( item != null )
                    {
                        // Set the Tooltip for Plaf's that support it
                        //
                        setToolTipText( item.getDescription() );
                    }
                }
                else
                {
                    //For  PlaF's that support tooltip, set to null so no text is displayed
                    //
                    setToolTipText( null );
                }
            }
        }
    }

    /**
      * Override processMouseEvent to process mouse event. This implementation overrides to
      * handle internal mouse events.
      *
      * @param e is the mouse event description
      */
    protected void processMouseEvent( MouseEvent e )
    {
        // Marks mouse handling so processFocusEvent leaves the selection focus alone meanwhile.
        m_blnFromMouseEvent = true;

        // When the list is disabled, JList sees no mouse events either, since super is called only
        // inside this branch.
        if ( isEnabled() == true )
        {
            int id = e.getID();
            if ( id == MouseEvent.MOUSE_PRESSED )
            {
                handleMousePressed( e );
            }
            else if ( id == MouseEvent.MOUSE_RELEASED )
            {
                handleMouseReleased( e );
            }
            else if ( id == MouseEvent.MOUSE_CLICKED )
            {
                handleMouseClicked( e );
            }

            super.processMouseEvent( e );
        }
        m_blnFromMouseEvent = false;
    }

    /**
      * Handle a mouse pressed event.
      *
      * @param e is the mouse event description
      */
    protected void handleMousePressed( MouseEvent e )
    {
        // Every press records its row as a possible drag start, or -1 for an empty list.
        m_dragStartIndex = locationToIndex( e.getPoint() );
    }

    /**
      * Handle a mouse released event.
      *
      * @param e is the mouse event description
      */
    protected void handleMouseReleased( MouseEvent e )
    {
        synchronized ( this )
        {
            m_dragEndIndex = locationToIndex( e.getPoint() );

            // check if we are on the same, the mouse released index can
            // never be at an index below and outside the list, so we must
            // "round-up" to the next available index number.
            // this only applies to selected rows on an event release, if a scroll to
            // a different view is done, then this is ok.
            //
            if ( isManualSortGuiEnabled() && ( !inSelection( e ) ) )
            {
                if ( m_dragEndIndex != m_dragStartIndex )
                {
                    boolean next = false;
                    Rectangle rect = getCellBounds( (int) m_dragEndIndex, (int) m_dragEndIndex );
                    if ( rect != null )
                    {
                        // Rows share one fixed height set by the renderer, so y modulo the height
                        // is the offset inside the row. Example: height 20 and y 135 give offset
                        // 15, past the midpoint 10, so the drop targets the next index.
                        int offset = e.getY() % rect.height;

                        // a release in the lower half of a cell targets the next index
                        if ( offset > ( rect.height / 2 ) )
                        {
                            next = true;
                        }
                    }

                    if ( next == true )
                    {
                        m_dragEndIndex++;
                    }

                    // released below the last item but inside the component
                    if ( ( m_dragEndIndex == -1 ) && ( e.getY() > 0 ) && ( e.getY() < getSize().getHeight() ) )
                    {
                        // get the list model, if not-null, then grab it's size value
                        m_dragEndIndex = getModel().getSize();
                    }

                    // first check the index value, if it is -1, then we pass a bad
                    // value to the caller, so a quick check helps optimize code
                    // reduces calls to little methods.
                    //
                    if ( m_dragEndIndex != -1 )
                    {
                        // dragEnd checks the target and fires the vetoable drag-end event.
                        dragEnd( m_dragStartIndex, m_dragEndIndex );
                    }
                }
            }
        }
    }

    /**
     * A left click drills when it hits the drill icon, or when it is a double click anywhere on a
     * drillable row. A left click on the prefix icon fires event 15. A double click also selects
     * the row.
     */
    protected void handleMouseClicked( MouseEvent e )
    {
        int clicks = e.getClickCount();
        Point point = e.getPoint();
        int index = locationToIndex( point );
        boolean drill;
        ListModel model = getModel();
        DimListCellRenderer renderer = (DimListCellRenderer)getCellRenderer( );

        // Only the left button can drill or hit the prefix icon.
        drill = ( e.getModifiers() & InputEvent.BUTTON1_MASK ) == InputEvent.BUTTON1_MASK;

        if ( model != null && model instanceof DimListDataModel && renderer != null )
        {
            DimListDataModel dlm = (DimListDataModel) model;
            DimListDataItem item = (DimListDataItem) dlm.elementAt( index );

            if ( item != null )
            {
                if ( drill )
                {
                    // check for drill state, if items are leaf nodes, don't both to call
                    // IF we are clicking on the 'drill icon's hit zone.
                    //
                    if ( item.getDrillState() != DRILLSTATE_NOT_DRILLABLE )
                    {
                        // Hit tests use the icons held from the renderer's most recent render
                        // call.
                        boolean hit = renderer.isDrillIconHit( item, point );
                        // Reduces to a hit or a double click.
                        if ( hit || ( clicks == 2 && !hit ) )
                        {
                            doDrill( index );
                        }
                    }

                    // check if we hit the little icon at the front of the text
                    //
                    if ( renderer.isPrefixIconHit( item, point ) )
                    {
                        // prefix icon selected
                        notifyDimensionListListener( new DimensionListEvent( this, 15, index ) );
                    }
                }

                // for now a double click does the same thing as single click
                //
                if ( clicks == 2 )
                {
                    setSelectedIndex( index );
                }
            }
        }
    }

    /**
      * Override processKeyEvent to process key event
      *
      * @param e is the key event description
      */
    protected void processKeyEvent( KeyEvent e )
    {
        // JList's own key bindings run before the handlers here, so these see any selection change
        // already made.
        super.processKeyEvent( e );

        int id = e.getID();

        if ( id == KeyEvent.KEY_PRESSED )
        {
            handleKeyPressed( e );
        }
        else if ( id == KeyEvent.KEY_TYPED )
        {
            handleKeyTyped( e );
        }
    }

    /**
     * Ctrl and Meta combinations are skipped. Only ASCII digits, letters and space start a key
     * search, which keeps each char within the single byte doKeySearch builds.
     */
    protected void handleKeyTyped( KeyEvent e )
    {
        char keyChar = e.getKeyChar();
        // allow non-control keys to cause auto-selection if allowed
        //
        if ( !e.isControlDown() && !e.isMetaDown() )
        {
            // KeyEvent.VK_SPACE equals the space character, 0x20.
            if ( ( keyChar >= '0' && keyChar <= '9' )
                    || ( keyChar >= 'a' && keyChar <= 'z' )
                    || ( keyChar == KeyEvent.VK_SPACE )
                    || ( keyChar >= 'A' && keyChar <= 'Z' ) )
            {
                doKeySearch( keyChar );
            }
        }
    }

    /**
     * Escape cancels using the last pressed index, even when no drag is running. Ctrl+Space adds
     * the selected row to the selection. Ctrl+Right expands all and Ctrl+Left collapses all. Plain
     * Left drills up an expanded row and plain Right drills down a collapsed one; anything else
     * does nothing.
     */
    protected void handleKeyPressed( KeyEvent e )
    {
        int keyCode = e.getKeyCode();

        if ( e.getKeyCode() == KeyEvent.VK_ESCAPE )
        {
            dragCancel( m_dragStartIndex );
        }
        else if ( keyCode == KeyEvent.VK_SPACE )
        {
            if ( e.isControlDown() )
            {
                addSelectionInterval( getSelectedIndex(), getSelectedIndex() );
            }
        }
        else if ( (keyCode == KeyEvent.VK_LEFT ) || (keyCode == KeyEvent.VK_RIGHT ))
        {
            // catch combination control+LEFT and control+RIGHT
            //
            if ( e.isControlDown() )
            {
                if (keyCode == KeyEvent.VK_RIGHT)
                {
                    int index = getSelectedIndex();
                    doExpandAll();
                    // Reselects the row even when a listener vetoed the expansion.
                    setSelectedIndex(index);
                }
                else if (keyCode == KeyEvent.VK_LEFT)
                {
                    doCollapseAll();
                }
            }
            else
            {
                DimListDataModel model = (DimListDataModel) (getModel());
                if (model != null)
                {
                    int index = getSelectedIndex();
                    DimListDataItem item = (DimListDataItem)model.elementAt(index);
                    // A missing item counts as not drillable.
                    int state = (item != null) ? item.getDrillState() : DRILLSTATE_NOT_DRILLABLE;
                    if (item != null && state != DRILLSTATE_NOT_DRILLABLE)
                    {
                        // The IS_DRILLED bit (2) marks an expanded row.
                        boolean drillStatus = ((state & DRILLSTATE_IS_DRILLED) > 0) ? true : false;
                        if (drillStatus && keyCode == KeyEvent.VK_LEFT)
                        {
                            doDrill(getSelectedIndex());
                        }
                        else if (!drillStatus && keyCode == KeyEvent.VK_RIGHT)
                        {
                            doDrill(getSelectedIndex());
                        }
                    }
                }
            }
        }
    }

    //-----------------------------------------------------------------------------------//

    /**
      * Default implementation for a given cell renderer.
      */
    class DefDimListCellRenderer extends JLabel implements DimListCellRenderer, Serializable
    {
        //
        // PRIVATE VARIABLES
        //
        private transient boolean m_added = false;

        /**
         * One renderer instance serves every row. getListCellRendererComponent stores the row's
         * values in these fields and paint reads them back, so each value must be set on every
         * call.
         */
        private transient int m_level = -1;

        private transient int m_state = DRILLSTATE_NOT_DRILLABLE;

        private transient String m_meta = "";

        private transient boolean m_selected = false;

        /**
         * Defaults only; init replaces the four list colors from the look and feel.
         */
        private transient Color m_forenorm = Color.black;

        private transient Color m_backnorm = Color.white;

        private transient Color m_background = null;

        private transient Color m_foresel = Color.white;

        private transient Color m_backsel = Color.blue;

        private transient Color m_lineColor = Color.lightGray;

        private int m_ascent = 0;

        /**
         * init replaces this with the width of "X" or m_iconWidth, whichever is larger, once the
         * renderer has been added.
         */
        private int m_indentUnit = 12;

        private boolean m_showHierarchical = true;

        private boolean m_blnContextIconVisible = true;


        private Border m_noFocusBorder = null;

        private transient String m_prefix = "";


        /**
         * Copied from the list's tab position on every render.
         */
        private transient int m_position = 0;

        //added for more space between icons and list items
        private transient int m_padValue = 0;

        private transient Icon m_stepIcon = null;

        private transient Icon m_prefixIcon = null;

        private transient int m_prefixIconWidth = 0;

        private transient Icon m_icoOpened = null;

        private transient Icon m_icoClosed = null;


        private transient boolean m_calcMember = false;

        private transient boolean m_calcMemberFolder = false;

        /**
         * The override carries over between rows. A calculated-member folder turns hierarchy on,
         * following calculated-member rows keep it, and the next plain row restores the original
         * setting. The result therefore depends on rendering order.
         */
        private transient boolean m_showHierarchicalOverride = false;

        private transient boolean m_showHierarchicalOriginal = true;


        /**
          * Constructor for DefDimListCellRenderer class.
          */
        public DefDimListCellRenderer()
        {
            super();

            // Unfocused rows keep a one-pixel inset on each side.
            m_noFocusBorder = new EmptyBorder( 1, 1, 1, 1 );
            setOpaque( true );
            setBorder( m_noFocusBorder );

            // Font metrics are not read yet, because m_added is still false.
            init();
        }

        /**
          * Adds this object to a container.
          */
        public void addNotify()
        {
            super.addNotify();
            // init reads font metrics only once this flag is set.
            m_added = true;
            init();
        }

        /**
          * Sets the l&f for the renderer.
          */
        public void updateUI()
        {
            // inherit it
            super.updateUI();
            init();
        }

        /**
          * Sets whether or not to show the hierarchical components. This is usually
          * true for a tree-table model. Sets the m_showHierarchical index used by the renderer method.
          *
          * @param showH if true, show the hierarchy. If false, just show the text
          */
        public void setShowHierarchical( boolean showH )
        {
            m_showHierarchical = showH;
            // Also stored as the baseline restored after calculated-member rows.
            m_showHierarchicalOriginal = m_showHierarchical;
        }

        /**
          * Gets whether or not to show the hierarchical components. This is usually
          * true for a tree-table model.
          */
        public boolean getShowHierarchical()
        {
            return m_showHierarchical;
        }

        /**
          * Method for setting the indent unit for each hierarchical entry.
          *
          * @param units the width units used to prepend the current icon
          */
        public void setIndentUnit( int units )
        {
            // Negative units are ignored; zero is accepted.
            if ( units > -1 )
            {
                m_indentUnit = units;
                repaint();
            }
        }

        /**
          * Method for getting the indent unit for each hierarchical entry.
          *
          * @return returns the current width units used to prepend the current icon
          */
        public int getIndentUnit()
        {
            return m_indentUnit;
        }

        /**
          * Returns a boolean value indicating whether we have a prefix icon hit,
          * only valid calls are allowed to pass through to non-null structures
          *
          * @param item is the rendered data item
          * @param p is the event point
          * @return returns boolean value indicating if we have a prefix icon hit
          */
        public boolean isPrefixIconHit( DimListDataItem item, Point p )
        {
            if ( item != null )
            {
                // The zone spans the prefix icon of the last rendered row, starting at x 0; the
                // item only has to be non-null. Example: a 16-pixel icon hits for x 0..15.
                if ( ( m_prefixIcon != null ) && ( ( p.x >= 0 ) && ( p.x < ( m_prefixIcon.getIconWidth() + 0 ) ) ) )
                {
                    // passed all checks, so we have a hit...
                    return true;
                }
            }

            return false;
        }

        /**
          * Returns a boolean valude indicating whether we have a hit on the drill icon,
          * only valid calls are allowed to pass through to non-null structures
          *
          * @param item is the current rendered data item
          * @param p is the point at which the mouse down event occurred
          * @return true if we have a drill icon hit, false otherwise
          */
        public boolean isDrillIconHit( DimListDataItem item, Point p )
        {
            // we have a list and an item, so get the level of the item and test for
            // hits. check against leaf node case. if these checks comeout bad, then
            // return false.
            //
            if ( item != null )
            {
                int indent = 0;
                int level = -1;
                // Without hierarchy, the zone starts at 0.
                if (m_showHierarchical)
                {
                    level = item.getLevel();
                    // check against a leaf node case
                    //
                    if (level > - 1)
                    {
                        // our indent is position first, followed by units
                        // for each indent unit.
                        //
                        indent = level * getIndentUnit() + m_position;
                    }
                }

                Icon i = getIcon();
                // Example: level 2, indent unit 12 and tab position 0 give indent 24. A 9-pixel
                // icon gives hitMax 33, and DRILL_GAP widens the zone to x 19..37.
                int hitMax = indent + ((i != null) ? i.getIconWidth() : 0);

                if (p.x >= indent - DRILL_GAP && p.x < hitMax + DRILL_GAP)
                {
                    return true;
                }
            }

            return false;
        }

        /**
         * Pixels of slack on each side of the drill icon.
         */
        private static final int DRILL_GAP = 5;

        // For Accessibility.
        public int getTextXOffset( Object value )
        {
            int x = 0;
            if (m_showHierarchical)
            {
                int level = -1;
                // value must be a DimListDataItem; a String throws ClassCastException. Example:
                // level 1, unit 12, gap 4 and a 9-pixel icon give 12 + 16 + 18 + 4 = 50.
                DimListDataItem node = (DimListDataItem) value;
                level = node.getLevel();
                if (level > - 1)
                {
                    // indent units for the level, followed by the icon widths
                    //
                    Icon i = getIcon();
                    x += level * getIndentUnit() + getIconTextGap() * 4;
                    if (i != null) x += i.getIconWidth()*2 + getIconTextGap();
                }
                else
                {
                    x += getIconTextGap();
                }
            }
            return x;
        }

        /**
          * This method abstracts the renderer component from the tree, this
          * allows for other types of rendering beyond a simple tree element
          * renderer. anything that can slap text is a DimListDataItem instance
          * can be placed in a data model and rendered...
          *
          * @param list is the JList object that contains the cell
          * @param value is the String or DimListDataItem to render
          * @param index is the index of the cell
          * @param isSelected is true if the cell is selected
          * @param cellHasFocus is true if the cell has the focus
          * @return Component
          */
        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus )
        {
            //
            // map it out...
            //
            int level = -1;
            int state = DRILLSTATE_NOT_DRILLABLE;
            String meta = "";
            String prefix = "";
            boolean selected = isSelected;
            boolean calculatedMember = false;
            boolean calculatedMemberFolder = false;

            Icon stepIcon = null;
            Icon prefixIcon = null;

            String text = "";

            // Plain strings render flat, with no level or drill state.
            if ( value instanceof String )
            {
                text = (String) value;
                level = -1;
                state = DRILLSTATE_NOT_DRILLABLE;
            }
            else
            {
                DimListDataItem node = (DimListDataItem) value;
                if ( node != null )
                {
                    text = node.getText();
                    level = node.getLevel();
                    state = node.getDrillState();
                    meta = node.getMetaInfo();
                    calculatedMember = node.getIsCalcMember();
                    calculatedMemberFolder = node.getIsCalcMemberFolder();
                    // allow folder to set hierarchical when already true
                    //
                    if ( calculatedMemberFolder )
                    {
                        m_showHierarchicalOverride = true;
                        m_showHierarchical = true;
                    }
                    else
                    {
                        if ( calculatedMember )
                        {
                            m_showHierarchical = ( m_showHierarchicalOverride ) ? true : m_showHierarchicalOriginal;
                        }
                        else
                        {
                            m_showHierarchicalOverride = false;
                            m_showHierarchical = m_showHierarchicalOriginal;
                        }
                    }
                    prefix = node.getPrefix();
                    stepIcon = node.getDataIcon();
                    prefixIcon = node.getPrefixIcon();

                    // get the visible property for the context icon from the DimListDataItem
                    m_blnContextIconVisible = node.isContextIconVisible();

                    m_icoOpened = node.getOpenedIcon();
                    m_icoClosed = node.getClosedIcon();
                }
            }

            setText( text );

            String stateStr = "";

            if ( m_showHierarchical )
            {
                if (calculatedMember)
                {
                    // Calculated members count as not drillable, so no expanded or collapsed state
                    // is announced.
                    state = DRILLSTATE_NOT_DRILLABLE;
                }
                else
                {
                    // Rows that are neither drillable nor drilled get the blank icon.
                    setIcon( ( state == DRILLSTATE_IS_DRILLED ) ?
                            m_expandedIcon :
                            ( state == DRILLSTATE_DRILLABLE ) ? m_collapsedIcon : m_blankIcon );
                }

                m_level = level;

                // give access the state description
                //
                if ( state == DRILLSTATE_DRILLABLE )
                {
                    stateStr = AccessibleState.COLLAPSED.toDisplayString();
                }
                else if ( state == DRILLSTATE_IS_DRILLED )
                {
                    stateStr = AccessibleState.EXPANDED.toDisplayString();
                }
            }
            else
            {
                m_level = -1;
            }

            AccessibleContext accessContext = getAccessibleContext();
            if ( accessContext != null )
            {
                // Example: prefix "A" and text "Sales" give "A Sales " followed by the state's
                // display string. Empty parts still leave their separating spaces.
                accessContext.setAccessibleName( prefix + " " + text + " " + stateStr );
            }

            m_state = state;
            m_meta = meta;
            m_selected = isSelected;
            m_prefix = prefix;
            m_stepIcon = stepIcon;
            m_prefixIcon = prefixIcon;

            m_calcMember = calculatedMember;

            m_calcMemberFolder = calculatedMemberFolder;

            if ( m_prefixIcon != null )
            {
                // Updated only while a prefix icon is set; the paint and size code read it only
                // then.
                m_prefixIconWidth = m_prefixIcon.getIconWidth() + getIconTextGap();
            }

            if ( selected == true )
            {
                // drawText paints with m_background; the JLabel background goes unused because
                // paint is replaced.
                m_background = m_backsel;
                setForeground( m_foresel );
            }
            else
            {
                m_background = m_backnorm;
                setForeground( m_forenorm );
            }

            setEnabled( list.isEnabled() );
            setFont( list.getFont() );

            setBorder( ( cellHasFocus ) ? UIManager.getBorder( "List.focusCellHighlightBorder" ) : m_noFocusBorder );

            //set the height of the cell to the preferred height plus the pad value
            //
            if ( list != null && list instanceof DimensionList )
            {
                Dimension dim = getPreferredSize();
                //easy way to set pad and techie tab positions
                //
                m_position = ( (DimensionList) list ).getTabPosition();
                // Each render sets the list's fixed cell height to this row's preferred height
                // plus the pad, e.g. 16 + 4 = 20. All rows then share the height of the last
                // rendered one.
                m_padValue = ( (DimensionList) list ).getCellHeightPadValue();

                //set to preferred height
                //and compensate if requested
                //
                DimensionList.this.setFixedCellHeight( dim.height + m_padValue );

                //to fix only first line when icons are changed
                //and to set the new pref size (yes we're hacking it up here)
                //
                ( (DimensionList) list ).setWidthHeuristic( dim.width );
            }

            return this;
        }

        /**
          * Paints the cell's JComponent
          */
        public void paint( Graphics g )
        {
            // Replaces all JComponent painting, including border, icon and JLabel text, so only
            // what paintEx draws appears.
            paintEx( g, getSize() );
        }

        /**
          * Method for abstracting text painting for fit
          */
        private void drawText( Graphics g, String strValue, 
                int indent, int width, int height, int baseLine )
        {
            // do our spacing, then draw text
            //
            Insets insets = getInsets();

            if ( isEnabled() )
            {
                g.setColor( m_background );
            }

            FontMetrics metrics = getToolkit().getFontMetrics( getFont() );
            int w = metrics.stringWidth(strValue);
            int h = height;
            // The background is filled only behind the text, w pixels wide, starting at the top
            // inset.
            g.fillRect( indent, insets.top, w, h );

            if ( isEnabled() )
            {
                g.setColor( getForeground() );
            }
            else
            {
                g.setColor( m_forenorm );
            }

            g.drawString( strValue, indent, baseLine );
        }

        private void paintEx( Graphics g, Dimension dim )
        {
            int width = 0;
            int height = 0;

            int x = 0;
            int y = 0;

            //
            // do our spacing, then draw text
            //
            Insets insets = getInsets();

            Icon icon = getIcon();

            // The layout runs left to right: prefix icon, prefix text, a jump to the tab position,
            // level indent, drill icon, context icon, icon-text gap, then the text. Example: left
            // inset 1, tab 0, level 2, unit 12, both icons shown and gap 4 put the text at 1 + 24
            // + 12 + 12 + 4 = 53.
            int indent = insets.left;

            if ( m_prefix != null )
            {
                if ( m_prefixIcon != null )
                {
                    // Icons are centred in the row height minus the pad, so the pad space falls
                    // below them. Example: height 24, pad 4 and a 16-pixel icon give y 2.
                    m_prefixIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_prefixIcon.getIconHeight()) / 2 );
                    indent += m_prefixIconWidth;
                }
                if ( m_prefix != "" )
                {
                    drawText( g, m_prefix, indent, m_position-indent, dim.height - insets.bottom - insets.top, m_ascent );
                    indent += getToolkit().getFontMetrics( getFont() ).stringWidth( m_prefix );
                }
                // Text after the prefix never starts left of the tab position.
                indent = Math.max( indent, insets.left + m_position );
            }


            if ( m_showHierarchical && icon != null )
            {
                width = icon.getIconWidth();
                height = icon.getIconHeight();
            }

            int unit = getIndentUnit();

            // set indent over unit interval times level numberm, shifting the
            // text across the line.
            if ( m_level > 0 )
            {
                indent += m_level * unit;
            }

            if ( m_showHierarchical )
            {
                //
                // paint the driller icon, then the context icon
                //
                boolean drilled = false;
                if ( DimensionList.this.isIconVisible() )
                {
                    if ( icon != null )
                    {
                        x = indent;
                        y = ( dim.height - m_padValue - height ) / 2;

                        // center the driller icon within one indent unit
                        //
                        int indentted = 0;
                        // Example: unit 12 and a 9-pixel icon give an offset of 1, centring the
                        // icon in its unit.
                        if (width > unit)
                        {
                            indentted = (width - unit)/2;
                        }
                        else
                        {
                            indentted = (unit - width)/2;
                        }
                        x += indentted;

                        // Leaf rows at level 0 or 1 get neither a drill icon nor its space.
                        if (m_level > 1 ||  m_state != DRILLSTATE_NOT_DRILLABLE)
                        {
                            icon.paintIcon(this, g, x, y);
                        }
                    }

                    if ((m_level > 1 ||  m_state != DRILLSTATE_NOT_DRILLABLE))
                    {
                        indent += unit ;
                    }


                    drilled = true;
                }
                // This draws the actual context icon for display.
                if ( DimensionList.this.isContextIconVisible() && m_blnContextIconVisible )
                {
                    // Context icon priority: first the item's data icon, then its own opened or
                    // closed icon, then the list-wide icons. Calculated-member folders and leaves
                    // use their own variants.
                    if ( m_stepIcon != null )
                    {
                        m_stepIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_stepIcon.getIconHeight()) / 2 );
                    }
                    else if ( m_state == DRILLSTATE_DRILLABLE )
                    {
                        if ( m_icoClosed != null )
                        {
                            m_icoClosed.paintIcon( this, g, indent, (dim.height - m_padValue - m_icoClosed.getIconHeight()) / 2 );
                        }
                        else if ( m_closedIcon != null )
                        {
                            if ( !m_calcMemberFolder )
                            {
                                m_closedIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_closedIcon.getIconHeight()) / 2 );
                            }
                            else
                            {
                                m_calcMemberFolderIconClose.paintIcon( this, g, indent, (dim.height - m_padValue - m_closedIcon.getIconHeight()) / 2 );
                            }
                        }
                    }
                    else if ( m_state == DRILLSTATE_IS_DRILLED )
                    {
                        if ( m_icoOpened != null )
                        {
                            m_icoOpened.paintIcon( this, g, indent, (dim.height - m_padValue - m_icoOpened.getIconHeight()) / 2 );
                        }
                        else if ( m_openedIcon != null )
                        {
                            if ( !m_calcMemberFolder )
                            {
                                m_openedIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_openedIcon.getIconHeight()) / 2 );
                            }
                            else
                            {
                                m_calcMemberFolderIconOpen.paintIcon( this, g, indent, (dim.height - m_padValue - m_closedIcon.getIconHeight()) / 2 );
                            }
                        }
                    }
                    else if ( m_state == DRILLSTATE_NOT_DRILLABLE )
                    {
                        if ( !m_calcMember && m_nodeIcon != null )
                        {
                            m_nodeIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_nodeIcon.getIconHeight()) / 2 );
                        }
                        else if ( m_calcMember && m_calcMemberIcon != null )
                        {
                            m_calcMemberIcon.paintIcon( this, g, indent, (dim.height - m_padValue - m_nodeIcon.getIconHeight()) / 2 );
                        }
                    }

                    // The context icon always takes one indent unit, even when none is painted.
                    indent += unit;
                    drilled = true;
                }

                // bump the text past the icons by the icon text gap
                //
                if ( drilled == true )
                {
                    indent += (getIconTextGap());
                }
            }

            //
            // driller icon and context icon(s) have been drawn, now we draw the text
            int wx = indent;
            int w = dim.width - m_position - insets.right;
            int h = dim.height - insets.bottom;

            String str = getText();
            drawText( g, str, wx, w, h, m_ascent );
        }

        /**
         * 
         * @return std dimension object with computed hueristic width
         */
        public Dimension getPreferredSize()
        {
            int width = 0;
            int height = 0;

            //
            // do our spacing, then measure text
            //
            Insets insets = getInsets();

            int indent = insets.left;

            // Follows paintEx's horizontal layout so the width heuristic covers the text; the
            // height comes from JLabel.
            if ( m_prefix != null )
            {
                if ( m_prefixIcon != null )
                {
                    indent += m_prefixIconWidth;
                }
                if ( m_prefix != "" )
                {
                    indent += getToolkit().getFontMetrics( getFont() ).stringWidth( m_prefix );
                }
                indent = Math.max( indent, insets.left + m_position );
            }

            int unit = getIndentUnit();


            if ( m_level > 0 )
            {
                indent += m_level * unit;
            }

            if ( m_showHierarchical )
            {
                boolean drilled = false;


                if ( DimensionList.this.isIconVisible() )
                {
                    if ( ( m_level != 1 || m_state != DRILLSTATE_NOT_DRILLABLE ) )
                    {
                        indent += unit;
                    }
                    drilled = true;
                }

                if ( DimensionList.this.isContextIconVisible() && m_blnContextIconVisible )
                {
                    indent += unit;
                    drilled = true;
                }

                if ( drilled == true )
                {
                    indent += (getIconTextGap());
                }
            }


            width = indent;
            height = 0;

            //
            // add the width of the text
            //
            String str = getText();
            FontMetrics metrics = getToolkit().getFontMetrics( getFont() );
            width += metrics.stringWidth( str );

            //
            return new Dimension( width, (int) super.getPreferredSize().getHeight() );
        }

        /**
          * This method draws complex renderings consisting of either envelope or vertical lines
          * based on the contained meta information.
          *
          * @param g is the Graphics object in which we are rendering the lines
          * @param unit is an integer describing one indentation value
          * @param x is the x point position from which the lines are laid out
          * @param max is the upper bound indicating a particular vertical line height
          */
        private void drawHierarchyRelationships( Graphics g, int unit, int x, int max )
        {
            if ( m_meta != null )
            {
                int len = m_meta.length();
                if ( len > 0 )
                {
                    x = x + ( (len + 1) * unit ) - ( unit / 2 );

                    int mid = max / 2;
                    int offset = unit / 2;

                    g.setColor( m_lineColor );

                    char ch;
                    for ( int i = 0; i < len; i++ )
                    {
                        ch = m_meta.charAt( i );
                        // check first for a jointed line, if there is one, then draw the corner
                        if ( i == 0 )
                        {
                            // for a '0' on the first pass draw a 'T', otherwise
                            // draw an 'L'.
                            //
                            if ( ch == '0' )
                            {
                                g.drawLine( x, 0, x, max );
                                g.drawLine( x, mid, x + offset, mid );
                            }
                            else
                            {
                                g.drawLine( x, 0, x, mid );
                                g.drawLine( x, mid, x + offset, mid );
                            }
                        }
                        else
                        {
                            if ( ch == '0' )
                            {
                                g.drawLine( x, 0, x, max );
                            }
                        }

                        // move it to the left an index increment, so another
                        // line can be loaded on each iteration of the loop...
                        //
                        x -= unit;
                    }
                }
            }
        }

        //
        // DEFAULT RENDERER PRIVATE METHODS
        //

        /**
          * Initializes various properties
          */
        private void init()
        {
            // compute indent unit and ascent from the font
            Font font = getFont();
            if ( font != null )
            {
                FontMetrics metrics = getFontMetrics( font );
                // Font metrics are used only after addNotify.
                if ( metrics != null && m_added == true )
                {
                    // Example: "X" 7 pixels wide with m_iconWidth 16 gives an indent unit of 16.
                    int width = metrics.stringWidth( "X" );
                    if ( width < m_iconWidth )
                    {
                        width = m_iconWidth;
                    }
                    setIndentUnit( width );
                    m_ascent = metrics.getAscent();
                }
            }

            // colors come from the UI manager
            m_forenorm = UIManager.getColor( "List.foreground" );
            // Colors are reread from the look and feel on every init, replacing the defaults in
            // the fields.
            m_backnorm = UIManager.getColor( "List.background" );
            m_foresel = UIManager.getColor( "List.selectionForeground" );
            m_backsel = UIManager.getColor( "List.selectionBackground" );

            m_lineColor = Color.lightGray;
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    // PRIVATE MEMBERS
    //////////////////////////////////////////////////////////////////////////////

    /** Auto key search action */
    private int m_autoKeyAction = AUTOKEY_NONE;

    /** Current combo/text editor */
    private DimListCellEditor mCellEditor = null;

    /** String (model) used to prototype the width/height of the renderer cells. */
    private String m_cellPrototype = new String( "RSTLNEy" );

    /** Cell renderer object. This is a custom renderer used by the list prior to display. */
    private DefDimListCellRenderer m_cellRenderer = null;

    /**
     * When false, context icons are not painted and do not count toward m_iconWidth.
     */
    private boolean m_contextIconVisible = true;

    /** DimListDataModel containing data items */
    private DefaultListDataModel m_dataModel = null;

    /** Determines whether the component is in edit mode or not */
    private boolean m_editable = false;

    /** Current icon visibility. The icon is that icon image UI attribute which describe collapsed/expanded state. */
    private boolean m_iconShow = true;

    /** This is the default selection model for the list. */
    private DefaultListSelection m_selectionModel = null;

    /** Indicate if tool tips are available for use */
    private boolean m_tooltipsEnabled = true;

    /** Flag used during multi-phase initialization sequence. This is set by the constructor. */
    private transient boolean m_constructed = false;

    /** Blank icon always instantiated for easy rendering */
    private transient Icon m_blankIcon = null;

    /** Caculated member icon. This icon is used to represent a single-leaf node that is a place-holder for projection. */
    private transient Icon m_calcMemberIcon = null;

    private transient Icon m_calcMemberFolderIconOpen = null;

    private transient Icon m_calcMemberFolderIconClose = null;

    /** Current closed icon for the hierarchy, as held by the context column. */
    private transient Icon m_closedIcon = null;

    /** Current collapsed icon for the hierarchy. */
    private transient Icon m_collapsedIcon = null;

    /** Move item to drag end index */
    private transient long m_dragEndIndex = -1;

    /** Move item from drag start index */
    private transient long m_dragStartIndex = -1;

    /**
     * Created in the constructor; icon loading in init and the icon setters goes through it, so it
     * must exist before init first does any work.
     */
    private transient DimensionUtil m_du = null;

    /** Current edit index - present throughout an active edit cycle. This index is managed via setEditIndex */
    private transient int m_editIndex = -1;

    private transient DefaultListCellEditor m_editor = null;

    /** Current expanded icon for the hierarchy. */
    private transient Icon m_expandedIcon = null;

    /** This vector contains DimensionListListener objects registered with this dimension list. */
    private transient Vector m_listeners = null;

    private transient Vector m_listlisteners = null;

    /** Current node icon for the hierarchy, as held by the context column. */
    private transient Icon m_nodeIcon = null;

    /** Current open icon for the hierarchy, as held by the context column. */
    private transient Icon m_openedIcon = null;

    /** Widest of the hierarchy icons, used as the minimum renderer indent unit */
    private int m_iconWidth = 0;

    /** Tab position of renderer, this is number of pixels, in x from absolute 0. */
    private transient int m_tabPosition = 0;

    /** New pad or to compensate, for shrinking or accentuating spacing */
    private transient int m_cellHeightPadValue = 0;

    /** Variable adjusts level of messaging */
    protected int m_debugLevel = 0;

    /** Set while a mouse event is processed, so that focus gained does not move the selection focus. */
    private boolean m_blnFromMouseEvent = false;

    //----------------------------------------------------------------------------

    //  MISCELLANEOUS UTILITIES

    private static void setParentWindowCursor(Component c, Cursor cursor)
    {
        // Without an enclosing window, e.g. before the list is shown, nothing changes.
        Window window = SwingUtilities.windowForComponent(c);
        if (window != null)
        {
            window.setCursor(cursor);
        }
    }

    private static void setParentWindowCursor(Component c, int cursor)
    {
        // cursor is one of the Cursor predefined type constants.
        setParentWindowCursor(c, Cursor.getPredefinedCursor(cursor));
    }

}
