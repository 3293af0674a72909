package oracle.dss.dataView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.EventListenerList;
import javax.swing.undo.UndoManager;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.Timer;
import oracle.dss.util.WaitData;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectWriter;

public abstract class Dataview extends JPanel implements ModelListener, ErrorHandlerCallback, ComponentTypeConverter, Persistable, DataviewCommon, UIDataview, DataviewAttributes
{
    /**
     * Canonical name of the plug in timer for Dataview modelChanged
     */
    static public String TIMER_BIB_DATAVIEW_MODELCHANGED = "BIB_DataView_ModelChanged";

    private static final boolean DEBUG = false;

    /**
     * page part ids
     */
    public final static int TITLE             = 0;
    public final static int SUBTITLE          = 1;
    public final static int FOOTNOTE          = 2;
    public final static int PAGE_HEADER       = 3;
    public final static int PAGE_ITEM         = 4;
    public final static int PAGE_CONTROL      = 5;
    public final static int DATAVIEW_TITLE    = 6;
    public final static int DATAVIEW_SUBTITLE = 7;
    public final static int DATAVIEW_FOOTNOTE = 8;
    /**
     * One past the last page part id.
     */
    protected final static int DATAVIEW_END   = 9;

    // for persistence - uses this in a number of places
    protected transient PersistableAttributes m_attrs = null;

    // whether persistence calls super.superConstructor() or it gets called here
    protected boolean m_bSuperCalled = false;

    /**
     * Abstract Swing panel that holds the model, controller, titles, paging control, listener
     * registries, error handler and string bundle shared by the concrete views. Most model- and
     * controller-backed calls do nothing when that object is not set.
     */
    public Dataview()
    {
        super(new BorderLayout());
        // Instance fields, including this flag, are only initialized once the superclass
        // constructor returns. setLocale relies on this flag to skip its work during that
        // constructor.
        m_bSuperCalled = true; // uses this in a number of places
        boundSupport  = new PropertyChangeSupport(this);
        vetoSupport   = new VetoableChangeSupport(this);
        undoSupport   = new UndoManager();

        DefaultErrorHandler eh = new DefaultErrorHandler();
        if (Beans.isDesignTime())
            eh.setDebugMode(6);

        // The handler must be installed before the bundle lookup below, because a missing bundle
        // is logged through getErrorHandler().
        addErrorHandler(eh);

        // initialize metadata label property for member elements to default type
        m_memberMetadataLabelTypes = new String[3];
        // initialize metadata label property for layer elements to default type
        m_layerMetadataLabelTypes  = new String[3];

        // One slot per edge, 0..2, which matches _isEdgeValid.
        for (int i = 0; i < 3; i++)
        {
            m_memberMetadataLabelTypes[i] = DataviewDefaultValues.getMemberMetadataLabelType(i);
            m_layerMetadataLabelTypes[i]  = DataviewDefaultValues.getLayerMetadataLabelType(i);
        }

        // init the dvStrings based on default local
        updateResourceBundle();
    }

    /**
     * sets the paging control position
     * @parm p position of paging control values are Dataview.PAGING_CONTROL_ABOVE_TITLES or Dataview.PAGING_CONTROL_BELOW_TITLES
     */
    public void setPagingControlPosition(int p)
    {
        // Only the two paging-control constants are accepted. Any other value is logged and the
        // stored position is left unchanged.
        if (p != PAGING_CONTROL_ABOVE_TITLES && p != PAGING_CONTROL_BELOW_TITLES)
        {
            getErrorHandler().log("incorrect paging control position", getClass().getName(), m_method_setpagingcontrolposition);
            return;
        }
        pagingControlPosition = p;

        ///////////////////////////////////////
        // Without a titlePanel there is
        // nothing to rearrange, so we return.

        if (getTitlePanel() == null) return;

        /////////////////////////////////////
        // we need to manually
        // find the paging control from the titlepanel
        // and move it to the new spot (top, bottom)
        // do this by looking for it's class

        boolean old = false;
        // getTitlePanel builds the titles lazily. It can still be null when isJavaComponent() is
        // false, because createTitles then never creates a panel.
        Component []cArray = getTitlePanel().getComponents();
        for (int ii = 0; ii < cArray.length; ii++)
        {
            if (cArray[ii] instanceof PagingControl)
                old = true;
        }
        // The paging control was not in the title panel, so look for it directly in the view. If
        // it is found in neither place, only the stored position changes, and it takes effect the
        // next time positionPagingControl runs.
        if (!old)
        {
            cArray = getComponents();
            for (int ii = 0; ii < cArray.length; ii++)
            {
                if (cArray[ii] instanceof PagingControl)
                {
                    remove(cArray[ii]);
                    // Container.add detaches the title panel if it is already a child and adds it
                    // again, so the title panel ends up in the view's NORTH region after the
                    // paging control has been taken out of the view.
                    add(getTitlePanel(), BorderLayout.NORTH);
                    old = true;
                }
            }
        }
        ///////////////////////////////////////
        // positionPagingControl will
        // put it back in the correct location
        if (old)
        {
            // removeAll also drops the title and subtitle. positionPagingControl adds all three
            // back, so it must run before the panel is shown again. The panel is hidden for the
            // whole rebuild.
            getTitlePanel().setVisible(false);
            getTitlePanel().removeAll();
            positionPagingControl(p);
            getTitlePanel().setVisible(true);
        }
    }

    /**
     * returns paging control position
     */
    public int getPagingControlPosition()
    {
        return pagingControlPosition;
    }

    public void setInsertCallBack(TokenSubstitution cb)
    {
        setTokenSubstitution(cb);
    }

    public TokenSubstitution getInsertCallBack()
    {
        return getTokenSubstitution();
    }

    public void setTokenSubstitution(TokenSubstitution cb)
    {
        m_tokenSubstitution = cb;
    }

    /**
     * Created lazily. Setting null makes the next call create a fresh adapter.
     */
    public TokenSubstitution getTokenSubstitution()
    {
        if (m_tokenSubstitution == null)
            m_tokenSubstitution = new TokenSubstitutionAdapter(this);
        return (m_tokenSubstitution);
    }


    /**
     * Sets the DataSource. It is used for data access and data navigation services.
     * Fires a property change event. Does nothing if no model is set.
     * @param source the new DataSource
     * @see #getDataSource
     */
    public void setDataSource(DataSource source)
    {
        // Without a model the source is dropped and no event fires. getDataSource then returns
        // null.
        if (model != null)
        {
            DataSource tmp = model.getDataSource();
            model.setDataSource(source);
            firePropertyChange(this, "DataSource", tmp, source);
        }
    }

    /**
     * Gets the Dataview DataSource if set.
     * @return the Dataview DataSource
     * @see #setDataSource
     */
    public DataSource getDataSource()
    {
        if (model != null)
            return model.getDataSource();
        else return null;
   }

    /**
     * Gets the Dataview Title, creating the titles if needed.
     * @return the Dataview Title
     */
    public DataviewTitles getDataviewTitle()
    {
        // Asking for any one title creates all three, along with the title panel.
        if (m_dataviewTitle == null)
            createTitles();
        return m_dataviewTitle;
    }

    /**
     * Gets the Dataview Subtitle, creating the titles if needed.
     * @return the Dataview Subtitle
     */
    public DataviewTitles getDataviewSubtitle()
    {
        if (m_dataviewSubtitle == null)
            createTitles();
        return m_dataviewSubtitle;
    }

    /**
     * Gets the Dataview Footnote, creating the titles if needed.
     * @return the Dataview Footnote
     */
    public DataviewTitles getDataviewFootnote()
    {
        if (m_dataviewFootnote == null)
            createTitles();
        return m_dataviewFootnote;
    }

    /**
     * Sets DataDirector for the view. It is used for data access and data navigation services.
     * @param source the DataDirector used by this view
     * @see #getDataDirector
     */
    public void setDataDirector(DataDirector source)
    {
        if(model != null)
            model.setDataDirector(source);
    }

    /**
     * Gets the DataDirector for this view.
     * @return the DataDirector
     * @see #setDataDirector
     */
    public DataDirector getDataDirector()
    {
        if(model != null)
            return model.getDataDirector();
        else return null;
    }


    /**
     *  Adds an ControllerListener to this component.
     *  @param newListener the listener to be added
     *  @see #removeControllerListener
     */
    public void addControllerListener(ControllerListener newListener)
    {
        if (controller != null)
            controller.addControllerListener(newListener);
    }

    /**
     *  Removes an ControllerListener from this component.
     *  @param listener the listener to be removed
     *  @see #addControllerListener
     */
    public void removeControllerListener(ControllerListener listener)
    {
        if (controller != null)
            controller.removeControllerListener(listener);
    }

    /**
     *  Adds a DataListener to this component.
     *  @param newListener the listener to be added
     *  @see #removeDataListener
     */
    public void addDataListener(DataListener newListener)
    {
        if (model != null)
            model.addDataListener(newListener);
    }

    /**
     *  Removes a DataListener from this component.
     *  @param listener the listener to be removed
     *  @see #addDataListener
     */
    public void removeDataListener(DataListener listener)
    {
        if (model != null)
            model.removeDataListener(listener);
    }

   /**
    * @docEditor:ignore true
    * Adds an ErrorHandler to this component
    * @param newEH the ErrorHandler to be added
    * @see #removeErrorHandler
    * @see #getErrorHandler
    */
    public void addErrorHandler(ErrorHandler newEH)
    {
        // This is a single handler, not a list: a new one replaces the old one, and null is
        // ignored. As a result m_eh stays non-null from construction on.
        if (newEH != null)
        {
            m_eh = newEH;
            if (getModel() != null)
                getModel().setErrorHandler(newEH);
        }
    }

    /**
     * @docEditor:ignore true
     * Removes an ErrorHandler from this component
     * and sets the error handler to the default
     * program defined error handler
     * @see #addErrorHandler
     * @see #getErrorHandler
     *
     */
    public void removeErrorHandler()
    {
        //Make sure that the error handler is
        //set to never be null.
        DefaultErrorHandler eh = new DefaultErrorHandler();
        // Mirrors the constructor, so after cleanUp or removal the view is back to a default
        // handler. The debug mode is raised only at design time.
        if (Beans.isDesignTime())
            eh.setDebugMode(6);
        addErrorHandler(eh);
    }

    /**
     * Returns <code>ErrorHandler</code> that is set for this component
     * @return <code>ErrorHandler</code> or null if no ErrorHandler is set
     * @see #addErrorHandler
     * @see #removeErrorHandler
     */
    public ErrorHandler getErrorHandler()
    {
        return m_eh;
    }

    /**
     * Adds a ViewMouseListener to this component.
     * @param listener the listener to be added
     * @see #removeViewMouseListener
     */
    public void addViewMouseListener(ViewMouseListener listener)
    {
        if (controller != null)
            controller.addViewMouseListener(listener);
    }

    /**
     * Removes a ViewMouseListener from this component.
     * @param listener the listener to be removed
     * @see #addViewMouseListener
     */
    public void removeViewMouseListener(ViewMouseListener listener)
    {
        if (controller != null)
            controller.removeViewMouseListener(listener);
    }

    /**
     * Adds a ViewMouseMotionListener to this component.
     * @param listener the listener to be added
     * @see #removeViewMouseMotionListener
     */
    public void addViewMouseMotionListener(ViewMouseMotionListener listener)
    {
        if (controller != null)
            controller.addViewMouseMotionListener(listener);
    }

    /**
     * Removes a ViewMouseMotionListener from this component.
     * @param listener the listener to be removed
     * @see #addViewMouseMotionListener
     */
    public void removeViewMouseMotionListener(ViewMouseMotionListener listener)
    {
        if (controller != null)
            controller.removeViewMouseMotionListener(listener);
    }

    /**
     * Adds a ViewKeyListener to this component.
     * @param listener the listener to be added
     * @see #removeViewKeyListener
     */
    public void addViewKeyListener(ViewKeyListener listener)
    {
        if (controller != null)
            controller.addViewKeyListener(listener);
    }

    /**
     * Removes a ViewKeyListener from this component.
     * @param listener the listener to be removed
     * @see #addViewKeyListener
     */
    public void removeViewKeyListener(ViewKeyListener listener)
    {
        if (controller != null)
            controller.removeViewKeyListener(listener);
    }

    /**
     * Adds a ViewFocusListener to this component.
     * @param listener the listener to be added
     * @see #removeViewFocusListener
     */
    public void addViewFocusListener(ViewFocusListener listener)
    {
        if (controller != null)
            controller.addViewFocusListener(listener);
    }

    /**
     * Removes a ViewFocusListener from this component.
     * @param listener the listener to be removed
     * @see #addViewFocusListener
     */
    public void removeViewFocusListener(ViewFocusListener listener)
    {
        if (controller != null)
            controller.removeViewFocusListener(listener);
    }

    /**
     * Adds a ViewListener to this component.
     * @param listener the listener to be added
     * @see #removeViewListener
     */
    public void addViewListener(ViewListener listener)
    {
        listenerList.add(ViewListener.class, listener);
    }

    /**
     * Removes a ViewListener from this component.
     * @param listener the listener to be removed
     * @see #addViewListener
     */
    public void removeViewListener(ViewListener listener)
    {
        listenerList.remove(ViewListener.class, listener);
    }

    /**
     * @docEditor:ignore true
     * Adds a PropertyChangeListener.
     *
     * @param listener the PropertyChangeListener to be added
     *
     * @see #removePropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Each listener is kept in two places. The EventListenerList is what resetToDefault walks,
        // and boundSupport is kept alongside it. Add and remove must always update both.
        propertyChangeListenerList.add(PropertyChangeListener.class, listener);
        boundSupport.addPropertyChangeListener(listener);
    }

    /**
     * @docEditor:ignore true
     * Removes a PropertyChangeListener.
     *
     * @param listener the PropertyChangeListener to be removed
     *
     * @see #addPropertyChangeListener(PropertyChangeListener)
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        propertyChangeListenerList.remove(PropertyChangeListener.class, listener);
        boundSupport.removePropertyChangeListener(listener);
    }

    /**
     * @docEditor:ignore true
     * Adds a VetoableChangeListener.
     *
     * @param listener the VetoableChangeListener to be added
     *
     * @see #removeVetoableChangeListener(VetoableChangeListener)
     */
    public void addVetoableChangeListener(VetoableChangeListener listener)
    {
        vetoableChangeListenerList.add(VetoableChangeListener.class, listener);
        vetoSupport.addVetoableChangeListener(listener);
    }

    /**
     * @docEditor:ignore true
     * Removes a VetoableChangeListener.
     *
     * @param listener the VetoableChangeListener to be removed
     *
     * @see #addVetoableChangeListener(VetoableChangeListener)
     */
    public void removeVetoableChangeListener(VetoableChangeListener listener)
    {
        vetoableChangeListenerList.remove(VetoableChangeListener.class, listener);
        vetoSupport.removeVetoableChangeListener(listener);
    }

    /**
     * @docEditor:ignore true
     * Sets whether XML is validated.
     * @param validate By default this is false.
     *
     * @see #isXMLValidated()
     *
     */
    public void setXMLValidated(boolean validate)
    {
        m_validate = validate;
    }

    /**
     * @docEditor:ignore true
     * Returns true if XML validation is on, otherwise false
     *
     * @returns true/false original value set by setXMLValidated(boolean b)
     *
     * @see #setXMLValidated(boolean)
     *
     */
    public boolean isXMLValidated()
    {
        return (m_validate);
    }

    /**
     * Positions the paging control.
     */
    protected void positionPagingControl(int position)
    {
        // BorderLayout holds one component per region, so each case fills NORTH, CENTER and SOUTH
        // exactly once. This adds the pagingControl field, so that field must be set before this
        // is called.
        switch (position)
        {
            case PAGING_CONTROL_BELOW_TITLES:
                getTitlePanel().add((Title) getDataviewTitle(), BorderLayout.NORTH);
                getTitlePanel().add((Subtitle) getDataviewSubtitle(), BorderLayout.CENTER);
                getTitlePanel().add(pagingControl, BorderLayout.SOUTH);
                break;
            case PAGING_CONTROL_ABOVE_TITLES:
            // Any value that is not PAGING_CONTROL_BELOW_TITLES gets the above-titles layout.
            default:
                // this is the default
                getTitlePanel().add(pagingControl, BorderLayout.NORTH);
                getTitlePanel().add((Title) getDataviewTitle(), BorderLayout.CENTER);
                getTitlePanel().add((Subtitle) getDataviewSubtitle(), BorderLayout.SOUTH);
        }
    }

    protected void firePrintBegin(Object g)
    {
        DataviewEvent event = new DataviewEvent(g);

        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores class and listener in pairs, so the loop steps by 2 and reads
        // the listener at i+1. Going from the end notifies the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ViewListener.class)
                ((ViewListener)listeners[i+1]).printBegin(event);
        }
    }

    protected void firePrintEnd(Object g)
    {
        DataviewEvent event = new DataviewEvent(g);

        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ViewListener.class)
                ((ViewListener)listeners[i+1]).printEnd(event);
        }
    }

    protected void copyAdornment(BaseTitle source, BaseTitle destination)
    {
    }

    /**
     * Only the three dataview page parts map to objects. Every other id, including TITLE, SUBTITLE
     * and FOOTNOTE, gives null.
     */
    protected Object getComponentFromID(int componentID)
    {
        switch (componentID)
        {
            case DATAVIEW_TITLE:
                return getDataviewTitle();
            case DATAVIEW_SUBTITLE:
                return getDataviewSubtitle();
            case DATAVIEW_FOOTNOTE:
                return getDataviewFootnote();
        }
        return null;
    }

    /**
     * Fires a property change event.
     */
    protected abstract void firePropertyChange(Object source, String propertyName, Object oldObject, Object newObject);

    /**
     * Selects the object indicated by cell
     * @param cell the handle of the object to be selected.
     *
     */
    public abstract boolean selectObject(ComponentHandle cell);

    /**
     * Returns the selected object indicated by the handle
     * @returns the selected object indicated by the handle or null if
     * no object is selected.
     */
    public abstract ComponentHandle getSelectedObject();

    /**
     * Returns the presentation height of the view.
     *
     *@return the presentation height of the view.
     */
    public abstract int getPresentationHeight();

    /**
     * Returns the presentation width of the view.
     *
     *@return the presentation width of the view.
     */
    public abstract int getPresentationWidth();


    /**
     * Gets the component name for a component id.
     * @return the component name, or null for an unknown id
     */
    protected String getNameFromID(int componentID)
    {
        // Ids without a case, such as TITLE, SUBTITLE, FOOTNOTE and PAGE_CONTROL, give null.
        switch (componentID)
        {
            case PAGE_HEADER:
                return "PageHeader";
            case PAGE_ITEM:
                return "PageItem";
            case DATAVIEW_TITLE:
                return "DataviewTitle";
            case DATAVIEW_SUBTITLE:
                return "DataviewSubtitle";
            case DATAVIEW_FOOTNOTE:
                return "DataviewFootnote";
        }
        return null;
    }

    /**
     * @docEditor:ignore true
     * Sets the view name.
     * @param n the view name
     * @see #getName
     */
    public final void setName(String n)
    {
        // Null is logged and ignored, and no event fires. This overrides Component's name
        // accessors with this class's own field, so Component's stored name is not updated.
        if (n == null)
        {
            getErrorHandler().log("invalid name", getClass().getName(), m_method_setName);
            return;
        }

        String tmp = name;
        name = n;
        firePropertyChange(this, "Name", tmp, name);
    }

    /**
     * Gets the view name.
     * @return the view name
     * @see #setName
     */
    public final String getName()
    {
        return name;
    }

    /**
     * @docEditor:ignore true
     * Sets the view local name.
     * @parm n the view local name
     * @see #getLocalName
     */
    public final void setLocalName(String n)
    {
        if (n == null)
        {
            getErrorHandler().log("invalid Local name", getClass().getName(), m_method_setLocalName);
            return;
        }
        String tmp = localName;
        localName = n;
        firePropertyChange(this, "LocalName", tmp, localName);
    }

    /**
     * Gets the view local name.
     * @return the local dynamic name
     * @see #setLocalName
     */
    public final String getLocalName()
    {
        return localName;
    }

    /**
     * @docEditor:ignore true
     * Sets the view description.
     * @param d the view description
     * @see #getDescription
     */
    public final void setDescription(String d)
    {
        if (d == null)
        {
            getErrorHandler().log("invalid Description", getClass().getName(), m_method_setDescription);
            return;
        }

        String tmp = description;
        description = d;
        firePropertyChange(this, "Description", tmp, description);
    }

    /**
     * Gets the view description.
     * @return the description
     * @see #setDescription
     */
    public final String getDescription()
    {
        return description;
    }

    /**
     * @docEditor:ignore true
     * Enables/Disables Drilling.
     * @param dE true enables the drilling in the view, or false to disable.
     * @see #isDrillingEnabled
     */
    public void setDrillingEnabled(boolean dE)
    {
        // Without a model this does nothing and fires no event. isDrillingEnabled reports true in
        // that case.
        if (model != null)
        {
            // The old value is read before the change so the event carries both values.
            boolean tmp = model.isDrillingEnabled();
            model.setDrillingEnabled(dE);
            repaint();
            firePropertyChange(this, "DrillingEnabled", new Boolean(tmp), new Boolean(dE));
        }
    }

    /**
     * Checks if Drilling is enabled.
     * @return true if drilling is enabled or no model is set, otherwise false.
     * @see #setDrillingEnabled
     */
    public final boolean isDrillingEnabled()
    {
        if (model != null)
            return model.isDrillingEnabled();
        else return true;
    }

    /**
     * Sets the start row.
     *
     * @param startRow the start row number
     */
    public abstract void setStartRow(int startRow);

    /**
     * Returns the start row.
     *
     * @return the start row number
     */
    public abstract int getStartRow();

    /**
     * Sets the start column.
     *
     * @param startColumn the start column
     */
    public abstract void setStartColumn(int startColumn);

    /**
     * Returns  the start column.
     *
     * @return the start column
     */
    public abstract int getStartColumn();


    /**
     * @docEditor:ignore true
     * Sets the PopupManager for this view
     * to handle popup requests
     */
    public void setPopupManager(PopupManager mgr)
    {
        // Without a controller the manager is dropped and no event fires.
        if (controller == null)
            return;

        PopupManager tmp = controller.getPopupManager();
        controller.setPopupManager(mgr);
        firePropertyChange(this, "PopupManager", tmp, mgr);
    }

    /**
     * Returns the PopupManager for this view
     * @return the current PopupManager
     */
    public PopupManager getPopupManager()
    {
        if (controller == null)
            return null;
        return controller.getPopupManager();
    }

    /**
     * @docEditor:ignore true
     * Sets the RolloverTextManager for this view
     * to handle rollover text requests
     */
    public void setRolloverTextManager(RolloverTextManager mgr)
    {
        if (controller == null)
            return;

        RolloverTextManager tmp = controller.getRolloverTextManager();
        controller.setRolloverTextManager(mgr);
        firePropertyChange(this, "RolloverTextManager", tmp, mgr);
    }

    /**
     * Returns the RolloverTextManager for this view
     * @return the current RolloverTextManager
     */
    public RolloverTextManager getRolloverTextManager()
    {
        if (controller == null)
            return null;

        return controller.getRolloverTextManager();
    }

    /**
     * Refreshes the view model data.
     */
    protected abstract void refreshData();

    /**
     * Returns true if we are in print mode or preview mode
     */
    public abstract boolean isPrintOrPreviewMode();

    public void modelDataChanged(DataChangedEvent data)
    {

        if(Timer.getEnable(TIMER_BIB_DATAVIEW_MODELCHANGED))
        {
            Timer.getTimer(TIMER_BIB_DATAVIEW_MODELCHANGED, 20, 1).start("Dataview [modelDataChanged(DataChangedEvent]", true);
        }
        // The model takes the event's data access before the paging control or refreshData is
        // reached below.
        model.setDataAccess(data.getDataAccess());
        // A dirty page rebuilds every page item. Otherwise only the current page selection is
        // refreshed.
        if (data.isPageDirty())
        {
            if (getPagingControl() != null)
                getPagingControl().updatePageItems();
        }
        else
        {
            if (getPagingControl() != null)
                getPagingControl().updateCurrentPage();
        }
        refreshData();

        if(Timer.getEnable(TIMER_BIB_DATAVIEW_MODELCHANGED))
        {
            Timer.getTimer(TIMER_BIB_DATAVIEW_MODELCHANGED, 20, 1).stop("Dataview [modelDataChanged(DataChangedEvent]", true, true);
        }

    }

    public void modelDataAvailable(DataAvailableEvent data)
    {
        model.setDataAccess(data.getDataAccess());

        if (getPagingControl() != null)
            getPagingControl().updatePageItems();

        refreshData();
    }

    public void modelWaitDataAvailable(WaitDataAvailableEvent data)
    {
        // Dropping the array lets the next setWaitDataForRow size it to the current row extent.
        clearWaitDataForAllRows();

        repaint();
    }

    /**
     * Save the wait data for the row.
     */
    public void setWaitDataForRow(int row, WaitData wd)
    {
        // The array is sized once, from the extent of edge 1 at the first call. It keeps that
        // length until clearWaitDataForAllRows drops it. This needs a model with a data access.
        try
        {
            // size the array by the extent of edge 1 (rows)
            if (m_waitDataForRows == null)
                m_waitDataForRows = new WaitData[model.getDataAccess().getEdgeExtent(1)];
        }
        catch (EdgeOutOfRangeException e)
        {
            getErrorHandler().error(e, getClass().getName(), "setWaitDataForRow");
            // On failure an empty array is kept, so every row is rejected until the array is
            // cleared.
            m_waitDataForRows = new WaitData[0];
        }

        // Example: with an edge-1 extent of 10, rows 0..9 are stored, and row 10 is logged and
        // ignored.
        if (row < 0 || row >= m_waitDataForRows.length)
        {
            getErrorHandler().log("row index out of range", getClass().getName(), "setWaitDataForRow");
            return;
        }

        m_waitDataForRows[row] = wd;
    }

    /**
     * Returns the wait data for the row.
     */
    public WaitData getWaitDataForRow(int row)
    {
        // Returns null when nothing has been stored since the last clear, and also, after logging,
        // for an out-of-range row.
        if (m_waitDataForRows != null)
        {
            if (row < 0 || row >= m_waitDataForRows.length)
            {
                getErrorHandler().log("row index out of range", getClass().getName(), "getWaitDataForRow");
                return null;
            }

            return m_waitDataForRows[row];
        }

        return null;
    }

    /**
     * Clear the wait data for all the rows.
     */
    public void clearWaitDataForAllRows()
    {
        if (m_waitDataForRows != null)
        {
            for (int i = 0; i < m_waitDataForRows.length; i++)
                m_waitDataForRows[i] = null;

            // After this, the next setWaitDataForRow allocates a fresh array.
            m_waitDataForRows = null;
        }
    }

    /**
     * Returns the FontList this view is using.
     */
    public FontList getFontList()
    {
        return fontList;
    }

    /**
     *  Returns a list of children components
     */
    public Vector getPhysicalComponents()
    {
        return subcomponent;
    }


    /**
     * Get a string from the view's bundle.
     * If the key is missing, it is logged and returned.
     * @param key The lookup key for the string.
     * @return The international string or key.
     */
    public String getIntlString(String key)
    {
        return getIntlString(key, dvStrings);
    }


    /**
     * Get a string from a bundle.
     * If the bundle is null the key is returned; if the key is missing, it is logged and returned.
     * @param key The lookup key for the string.
     * @return The international string or key.
     */
    public String getIntlString(String key, ResourceBundle bundle)
    {
        // With no bundle, the key itself serves as the text.
        if (bundle == null)
        {
            return key;
        }
        try
        {
            // ResourceBundle.getString throws NullPointerException for a null key, and that
            // exception is not caught here.
            return bundle.getString(key);
        }
        catch (MissingResourceException ex)
        {
            // A missing key is logged and the key is returned, so a non-null key never yields
            // null.
            getErrorHandler().log("missing resource \"" + key + "\" in " +
                                  bundle.getClass().getName(),
                                  this.getClass().getName(),
                                  "getIntlString(String key, ResourceBundle rBundle)");
            return key;
        }
    }

    /**
     * @docEditor:ignore true
     * Set the model.
     */
    public void setModel(Model m)
    {
        // Detaching from the old model stops it notifying this view. m must be non-null, because
        // it is dereferenced right away.
        if (model != null)
            model.removeModelListener(this);
        model = m;
        // The new model takes the current handler. addErrorHandler keeps the model in step from
        // then on.
        model.setErrorHandler(getErrorHandler());
        model.addModelListener(this);
    }

    /**
     * Returns the the model.
     */
    public Model getModel()
    {
        return model;
    }

    /**
     * @docEditor:ignore true
     * Set the controller.
     */
    public void setController(Controller c)
    {
        // Listeners and managers already registered on the previous controller are not carried
        // over. Calls made while no controller is set are dropped.
        controller = c;
    }

    /**
     * Returns the the controller.
     */
    public Controller getController()
    {
        return controller;
    }

    public void updatePagingControlStyles()
    {
        // Needs the paging control to be set. setPagingControlVisible, isPagingControlVisible and
        // metadataLabelTypeChanged share this precondition.
        getPagingControl().updatePageItemStyles();
    }

    public void metadataStyleChanged()
    {
        updatePagingControlStyles();
    }

    public void dataStyleChanged()
    {
    }

    public void dataFormatChanged()
    {
    }

    /**
     * update the resource bundle based on the current locale
     */
    private void updateResourceBundle()
    {
        try
        {
            // A null locale falls back to the default-locale bundle.
            if (this.getLocale() != null)
            {
                dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", getLocale());
            }
            else
            {
                dvStrings = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle");
            }
        }
        catch (MissingResourceException ex)
        {
            getErrorHandler().log("missing resource bundle " +
                                  "oracle.dss.dataView.resource.DataviewBundle",
                                  this.getClass().getName(),
                                  "updateResourceBundle()");
            // With no bundle, getIntlString returns every key unchanged.
            dvStrings = null;
        }
    }


    /**
     * overwrite the method, mainly to get notified
     * of the locale property being set
     */
    public void setLocale(Locale l)
    {
        // super.setLocale runs first because updateResourceBundle reads the locale back through
        // getLocale().
        super.setLocale(l);

        //if setLocale is called from the super constructor then return
        if(!m_bSuperCalled)
            return;

        // The bundle, the token substitution and the paging control all follow the new locale. A
        // token substitution that has not been created yet picks up the locale when it is created
        // lazily.
        updateResourceBundle();

        if (m_tokenSubstitution != null)
        {
            m_tokenSubstitution.setLocale(l);
        }
        if (getPagingControl() != null)
        {
            // update the paging control
            getPagingControl().setLocale(l);
        }
    }

    public Locale getLocale()
    {
        try
        {
            // Component.getLocale throws IllegalComponentStateException when no locale is set and
            // there is no parent. The JVM default locale is used instead.
            return super.getLocale();
        }
        catch (Exception ex)
        {
            return Locale.getDefault();
        }
    }

    /**
     * @docEditor:ignore true
     * Returns this view's properties in XML string.
     *
     * @param allProperties if true, returns all properties including default properties
     * @return the view's properties in XML string
     *
     * @see #setXML(String xmlString, int mode)
     */
    public String getXML(boolean allProperties)
    {
        XMLObjectWriter d_out = new XMLObjectWriter();
        try
        {
            // pretty print
            d_out.setIndentMode(1);
            d_out.writeObjectNode(getObjectNode(allProperties));
        }
        catch (oracle.dss.util.xml.BIIOException e)
        {
            getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "getXML(boolean allProperties)");
            // Callers get null, not an exception, when writing fails. writeXML below likewise only
            // logs.
            return null;
        }
        return d_out.toString();
    }

    /**
     * @docEditor:ignore true
     * Writes this view's properties as XML to a OutputStream.
     *
     * @param stream the stream to write XML data to
     * @param allProperties if true, writes all the properties
     */
    public void writeXML(OutputStream stream, boolean allProperties)
    {
        XMLObjectWriter d_out = new XMLObjectWriter(stream);
        try
        {
            // pretty print
            d_out.setIndentMode(1);
            d_out.writeObjectNode(getObjectNode(allProperties));
        }
        catch (oracle.dss.util.xml.BIIOException e)
        {
            getErrorHandler().log("oracle.dss.util.xml.BIIOException occured", getClass().getName(), "writeXML(OutputStream stream, boolean allProperties)");
            return;
        }
    }

    protected void addSubcomponent(Object c)
    {
        subcomponent.addElement(c);
    }

    protected ViewComponent getSubcomponent(int id)
    {
        Enumeration e = subcomponent.elements();
        while (e.hasMoreElements())
        {
            // Every element added through addSubcomponent must be a ViewComponent, or this cast
            // fails. The first element with a matching id wins.
            ViewComponent vc = (ViewComponent) e.nextElement();
            if (id == vc.getID())
                return vc;
        }
        return null;
    }

    protected ViewComponent getSubcomponent(String componentName)
    {
        Enumeration e = subcomponent.elements();
        while (e.hasMoreElements())
        {
            ViewComponent vc = (ViewComponent) e.nextElement();
            // componentName must be non-null. An element whose own name is null never matches.
            if (componentName.equals(vc.getComponentName()))
                return vc;
        }
        return null;
    }

    /**
     * @docEditor:ignore true
     * Gets the PagingControl contained in the view.
     * @return the PagingControl that the view is using.
     */
    public PagingControl getPagingControl()
    {
        return pagingControl;
    }

    /**
     * @docEditor:ignore true
     * Sets the Paging Control visibility attribute.
     * @param pV Sets the paging control visibility.
     */
    public void setPagingControlVisible(boolean pV)
    {
        getPagingControl().setVisible(pV);
    }

    /**
     * @docEditor:ignore true
     * Checks if Paging Control is visible.
     * @return true if visible, or false other wise.
     * @see #setPagingControlVisible
     */
    public boolean isPagingControlVisible()
    {
        return getPagingControl().isVisible();
    }


    /**
     * @docEditor:ignore true
     * Returns type of view an integer value representing the view type:
     * VIEW_TYPE_CROSSTAB, VIEW_TYPE_GRAPH, or VIEW_TYPE_TABLE

     * @return an integer value
     */
    public abstract int getViewType();

    /**
     * Scales the font based on the zoom factor.
     * If the factor is the same as the default factor, it simply returns the font.
     * Otherwise, it finds the new font in the cache and returns it.
     * @param font the font to be scaled
     * @param zoomFactor the desired zoom factor
     * @return the new font or the font obtained from the cache
     */
    public Font scaleFont(Font font, int zoomFactor)
    {
        // At the default zoom of 100 the same Font object is returned. Otherwise the scaled size
        // is looked up through fontList, so equal requests share one cached font.
        if (zoomFactor == DEFAULT_ZOOM_FACTOR)
            return font;
        int size = DataviewUtils.scaleByZoom(font.getSize(), zoomFactor);
        return fontList.getFont(font.getName(), font.getStyle(), size);
    }

    /**
     * Returns the existing zoom factor.
     * @return the zoom factor
     */
    public int getZoomFactor()
    {
        return DEFAULT_ZOOM_FACTOR;
    }

    public void setEnabled(boolean enable)
    {
        super.setEnabled(enable);
        if (pagingControl != null)
        {
            pagingControl.setEnabled(enable);
        }
    }

    public void setCustomColorsEnabled(boolean customColorsEnabled)
    {
        m_customColorsEnabled = customColorsEnabled;
    }

    public boolean isCustomColorsEnabled()
    {
        return m_customColorsEnabled;
    }

    /**
     * Converts a string representation to an integer representation for PAGE_HEADER
     * <P>
     * @return the integer representation.  Returns -1 for unsupported componentType.
     */
    public int convertComponentTypeToInteger(String componentType)
    {
        // Only PAGE_HEADER maps. Any other string gives -1, and a null string throws
        // NullPointerException.
        if (componentType.equals(page_header))
            return PAGE_HEADER;
        else
            return -1;
    }

    /**
     * Converts an int value into a String for PAGE_HEADER
     * <P>
     * @param componentType indicates a component type.
     * @return the string value of PAGE_HEADER.  Returns null for an unsupported component type.
     */
    public String convertComponentTypeToString(int componentType)
    {
        if (componentType == PAGE_HEADER)
            return page_header;
        else
            return null;
    }

    //-------------------------------------------------------------------------
    //
    //  XMLPersistence
    //
    //-------------------------------------------------------------------------

    /**
     * Resets everything to the defaults.
     */
    public void resetToDefault()
    {
        resetToDefault(RESET_EVERYTHING);
    }


    /**
     * @docEditor:ignore true
     * Resets to default
     */
    public void resetToDefault(int reset)
    {
        resetToDefault(reset, getVersion());
    }


    /**
     * Resets to default when the object was created with a previous released version.
     */
    protected void resetToDefault(int reset, String version)
    {
        // Listener registries are cleared only for the two "everything" modes. This happens before
        // the reset argument is checked, but both of those values lie inside RESET_MIN..RESET_MAX.
        if ((reset == RESET_EVERYTHING) || (reset == RESET_EVERYTHING_CUSTOM))
        {
            if (listenerList != null)
            {
                // getListenerList returns the array as it stands now, and EventListenerList swaps
                // in a new array on every change. So it is safe to remove listeners while walking
                // this snapshot, and nulling its entries has no effect on the list.
                Object[] listeners = listenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == ViewListener.class)
                    {
                        removeViewListener((ViewListener)listeners[i+1]);
                        listeners[i] = null;
                    }
                }
                // force clean up - just in case
                listenerList = new EventListenerList();
            }
            if (propertyChangeListenerList != null)
            {
                Object[] listeners = propertyChangeListenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == PropertyChangeListener.class)
                    {
                        // Removing each listener through removePropertyChangeListener matters
                        // because it also detaches the listener from boundSupport. Replacing the
                        // EventListenerList alone would leave boundSupport still notifying it. The
                        // vetoable loop below does the same for vetoSupport.
                        removePropertyChangeListener((PropertyChangeListener)listeners[i+1]);
                        listeners[i] = null;
                    }
                }
                // force clean up - just in case
                propertyChangeListenerList = new EventListenerList();
            }
            if (vetoableChangeListenerList != null)
            {
                Object[] listeners = vetoableChangeListenerList.getListenerList();
                for (int i = listeners.length - 2; i >= 0; i -= 2)
                {
                    if (listeners[i] == VetoableChangeListener.class)
                    {
                        removeVetoableChangeListener((VetoableChangeListener)listeners[i+1]);
                        listeners[i] = null;
                    }
                }
                // force clean up - just in case
                vetoableChangeListenerList = new EventListenerList();
            }
        }       

        // The valid range is 0..4. 0 is RESET_NONE and is rejected below, and each of 1..4 falls
        // into the final branch, so every accepted value resets the XML, the titles and the paging
        // control.
        if (reset < RESET_MIN || reset > RESET_MAX)
        {
            getErrorHandler().log("invalid reset argument", getClass().getName(), m_method_resetToDefault);
            return;
        }
        else if (reset == RESET_NONE)
        {
            // After this, the XML object is reset first, so getObjectNode rebuilds it from the
            // reset state. The title getters create the titles if they do not exist yet.
            getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(), m_method_resetToDefault);
            return;
        }
        else if (reset == RESET_XML_PROPERTIES_ORIGINAL || reset == RESET_XML_PROPERTIES_CUSTOM ||
                 reset == RESET_EVERYTHING || reset == RESET_EVERYTHING_CUSTOM)
        {
            //reset the XML object, so it is created properly during a call to getObjectNode
            getViewXML().resetDataviewXML();

            ((Title) getDataviewTitle()).resetToDefault(reset, version);
            ((Subtitle) getDataviewSubtitle()).resetToDefault(reset, version);
            ((Footnote) getDataviewFootnote()).resetToDefault(reset, version);
            if (getPagingControl() != null)
            {
                getPagingControl().resetToDefault(reset);
            }
        }
    }

    /**
     * @docEditor:ignore true
     * Return the version number associated with the object.
     */
    public abstract String getVersion();

    // abstract methods

    /**
     * @docEditor:ignore true
     * Reads this view's XML properties from an Input Stream.
     *
     * @param stream XML properties InputStream
     * @param reset the reset mode to apply before setting properties
     * @return true if readXML succeeded, otherwise false
     *
     * @see #getXML(boolean)
     */
    public abstract boolean readXML(InputStream stream, int reset) throws BIIOException, BISAXException, BIParseException;

    /**
     * @docEditor:ignore true
     * Sets this view's XML properties from a XML property string.
     *
     * @param xmlString XML properties string
     * @param reset the reset mode to apply before setting properties
     * @return true if setXML succeeded, otherwise false
     *
     * @see #getXML(boolean)
     */
    public abstract boolean setXML(String xmlString, int reset) throws BIIOException, BISAXException, BIParseException;

    protected void setXML(ObjectNode node)
    {
        getViewXML().setXML(node);
    }

    protected void setStyleXML(ObjectNode node)
    {
        getViewXML().setStyleXML(node);
    }

    /**
     * @docEditor:ignore true
     * Sets whether layout swap is allowed.
     * @param allowed true or false
     */
    public abstract void setSwapAllowed(boolean allowed);

    /**
     * @docEditor:ignore true
     * Returns whether rows and columns can be swapped.
     *
     * @return true if swap is allowed, otherwise false
     */
    public abstract boolean isSwapAllowed();

    // restores the default error handler
    public void cleanUp()
    {
        removeErrorHandler();
    }

    protected boolean m_stopRepaints = false;

    public boolean isDataUnavailable()
    {
        return m_stopRepaints;
    }

    /**
     * @docEditor:ignore true
     * Initializes the widget using a Hashtable of arguments.
     *
     * @param context a Hashtable of arguments
     */
    public void initialize(Hashtable context)
    {
        if (context != null)
        {
            // The handler is applied before the locale, so a bundle failure during setLocale is
            // logged to the handler passed in. A null handler value is ignored by addErrorHandler.
            if (context.containsKey("persistence_errorhandler"))
            {
                ErrorHandler eh = (ErrorHandler)context.get("persistence_errorhandler");
                addErrorHandler(eh);
            }

            if (context != null && context.containsKey("persistence_locale"))
            {
                Locale locale = (Locale)context.get("persistence_locale");
                setLocale(locale);
            }

            // persistence for migration
            if (context != null &&
                context.containsKey("migration") &&
                context.containsKey("full_path_to_guid_converter"))
            {
                // Both keys must be present. A context with only one of them leaves the XML
                // context unchanged.
                _setXMLContext(context.get("migration"), context.get("full_path_to_guid_converter"));
                setContext();
            }
        }
    }

    private void _setXMLContext(Object migration, Object fullPathToGuidConverter)
    {
        ObjectScope objectScope = new ObjectScope();
        objectScope.addObject("migration", migration);
        objectScope.addObject("full_path_to_guid_converter", fullPathToGuidConverter);

        XMLContext xmlContext = new XMLContext();
        xmlContext.setScope(objectScope);

        // The map is created on first use, and each call replaces the "xml_context" entry.
        if (m_context == null)
            m_context = new Hashtable();

        m_context.put("xml_context", xmlContext);

        setContext();
    }

    protected abstract void setContext();


    /**
     * @docEditor:ignore true
     * Called by subclasses that need to process attributes before calling this method
     */
    public abstract PersistableAttributes getPersistableAttributes(PersistableAttributes context);

    // called by subclasses
    public void setPersistableAttributes(PersistableAttributes a)
    {
        m_attrs = a;
    }

    public abstract boolean setXMLAsString(String xml) throws BIPersistenceException;

    /**
     *
     * @return AggregateInfo[] that represents the persistable components of this exportable
     */
    public AggregateInfo[] getPersistableComponents()
    {
        AggregateInfo[] aInfos = null;

        DataSource ds = getDataSource();

        // Returns null, not an empty array, when there is no data source or it is not Persistable.
        // Otherwise the array has one entry at index 0.
        if (ds != null && ds instanceof Persistable)
        {
            aInfos = new AggregateInfo[1];
            aInfos[0] = new AggregateInfo((Persistable) ds, 0);
        }
        return aInfos;
    }

    public void setPersistableComponents(AggregateInfo[] components)
    {
        if (components != null)
        {
            // Only the first DataSource among the components is used, and the rest are ignored.
            for (int i = 0; i < components.length; i++)
            {
                Persistable pc = components[i].getPersistable();
                // The flag is raised before setDataSource, so it is already set while the source
                // is installed. Nothing here clears it.
                if (pc instanceof DataSource)
                {
                    // need set this flag for crosstab and table
                    if (getViewType() == Dataview.VIEW_TYPE_CROSSTAB ||
                        getViewType() == Dataview.VIEW_TYPE_TABLE)
                        setLoadingDataSourceFromPersistence(true);

                    // setDataSource does nothing without a model, so with no model the restored
                    // source is dropped.
                    setDataSource((DataSource)pc);
                    return;
                }
            }
        }
    }

    public String getXMLAsString()
    {
        // allProperties is false, so per getXML the default-valued properties are left out.
        return getXML(false);
    }

    protected void setLoadingDataSourceFromPersistence(boolean b)
    {
        m_bLoadingDataSourceFromPersistence = b;
    }

    protected boolean isLoadingDataSourceFromPersistence()
    {
        return m_bLoadingDataSourceFromPersistence;
    }

    /**
     * Creates all three titles together. Each call appends three more subcomponents and, for a
     * Java component, another title panel, so callers only run it while the titles are null.
     */
    protected void createTitles()
    {
        // construct the page parts
        m_dataviewTitle    = new Title(this);
        m_dataviewSubtitle = new Subtitle(this);
        m_dataviewFootnote = new Footnote(this);
        // add sub components
        addSubcomponent(m_dataviewTitle);
        addSubcomponent(m_dataviewSubtitle);
        addSubcomponent(m_dataviewFootnote);
        // attach the components to the view

        if (isJavaComponent())
        {
            // Only Java components get Swing children. The title panel takes NORTH of the view
            // with title and subtitle in it, and the footnote takes SOUTH.
            titlePanel = new JPanel(new BorderLayout());
            add(titlePanel, BorderLayout.NORTH);
            titlePanel.add((Title)m_dataviewTitle, BorderLayout.NORTH);
            titlePanel.add((Subtitle)m_dataviewSubtitle, BorderLayout.CENTER);
            add((Footnote)m_dataviewFootnote, BorderLayout.SOUTH);
        }
    }

    protected ObjectNode getObjectNode(ObjectNode node, boolean allProperties)
    {
        return getViewXML().getObjectNode(node, allProperties);
    }

    protected boolean getStyleXML(boolean styleOverride, ObjectNode node)
    {
        return getViewXML().getStyleXML(styleOverride, node);
    }

    protected abstract ObjectNode getObjectNode(boolean allProperties);

    protected abstract DataviewXML getViewXML();

    //
    // DataSource property set methods
    //

    /**
    * Sets whether the data source supports unformatted data values.
    * Default is false and subclasses can change this.
    *
    * @see #setDataSource
    * @see #getDataSource
    */

    protected void setDataUnformattedSupported(boolean b)
    {
        m_dataUnformattedSupported = b;
    }

    public boolean isDataUnformattedSupported()
    {
        return m_dataUnformattedSupported;
    }

    /**
    * Returns true if data source supports dataview format.
    * Default is false.
    */
    public boolean isDataViewFormatSupported()
    {
        return m_dataViewFormatSupported;
    }


    protected void setMetadataLongLabelSupported(boolean b)
    {
        m_metaLonglabelSupported = b;
    }

    public boolean isMetadataLongLabelSupported()
    {
        return m_metaLonglabelSupported;
    }

    protected void setMetadataMediumLabelSupported(boolean b)
    {
        m_metaMediumlabelSupported = b;
    }

    public boolean isMetadataMediumLabelSupported()
    {
        return m_metaMediumlabelSupported;
    }

    protected void setMetadataShortLabelSupported(boolean b)
    {
        m_metaShortlabelSupported = b;
    }

    public boolean isMetadataShortLabelSupported()
    {
        return m_metaShortlabelSupported;
    }

    public boolean isMetadataViewStyleSupported()
    {
        return m_metaViewStyleSupported;
    }

    protected void setMetadataValueSupported(boolean b)
    {
        m_metaValueSupported = b;
    }

    public boolean isMetadataValueSupported()
    {
        return m_metaValueSupported;
    }

    protected void setLayerMetaLongLabelSupported(boolean b)
    {
        m_layermetaLonglabelSupported = b;
    }

    public boolean isLayerMetaLongLabelSupported()
    {
        return m_layermetaLonglabelSupported;
    }

    protected void setLayerMetaMediumLabelSupported(boolean b)
    {
        m_layermetaMediumlabelSupported = b;
    }

    public boolean isLayerMetaMediumLabelSupported()
    {
        return m_layermetaMediumlabelSupported;
    }

    protected void setLayerMetaShortLabelSupported(boolean b)
    {
        m_layermetaShortlabelSupported = b;
    }

    public boolean isLayerMetaShortLabelSupported()
    {
        return m_layermetaShortlabelSupported;
    }

    protected void setLayerMetaNameSupported(boolean b)
    {
        m_layermetaNameSupported = b;
    }

    public boolean isLayerMetaNameSupported()
    {
        return m_layermetaNameSupported;
    }

    public void setLayerMetaViewStyleSupported(boolean b)
    {
        m_layermetaViewStyleSupported = b;
    }

    public boolean isLayerMetaViewStyleSupported()
    {
        return m_layermetaViewStyleSupported;
    }

    /**
    * Returns true if the given member metadata label type is valid and supported.
    */
    public boolean isMemberMetadataLabelTypeSupported(String type)
    {
        // Null or unknown types are false. Each valid name reads its own support flag, and those
        // flags are all false until a subclass sets them.
        if (!_isMemberMetadataLabelTypeValid(type))
            return false;
        if (type.equals("shortName"))
            return isMetadataShortLabelSupported();
        else if (type.equals("mediumName"))
            return isMetadataMediumLabelSupported();
        else if (type.equals("longName"))
            return isMetadataLongLabelSupported();
        else if (type.equals("value"))
            return isMetadataValueSupported();
        return false;
    }

    /**
    * Returns true if the given layer metadata label type is valid and supported.
    */
    public boolean isLayerMetadataLabelTypeSupported(String type)
    {
        if (!_isLayerMetadataLabelTypeValid(type))
            return false;
        if (type.equals("dimShortName"))
            return isLayerMetaShortLabelSupported();
        else if (type.equals("dimMediumName"))
            return isLayerMetaMediumLabelSupported();
        else if (type.equals("dimLongName"))
            return isLayerMetaLongLabelSupported();
        else if (type.equals("dimName"))
            return isLayerMetaNameSupported();
        return false;
    }

    protected boolean isJavaComponent()
    {
        return true;
    }


    //
    // HTML output
    //

    /**
    * Whether the HTML pagingControl is set to always autosubmit.
    *
    * @see #setHTMLPagingControlAutosubmit(boolean b)
    * @see #getHTMLPagingControlWidth
    * @see #setHTMLPagingControlWidth(int width)
    */
    protected boolean m_htmlPagingControlAutosubmit = DataviewDefaultValues.isHTMLPagingControlAutosubmit();

    public void setHTMLPagingControlAutosubmit(boolean b)
    {
        m_htmlPagingControlAutosubmit = b;
    }

    public boolean isHTMLPagingControlAutosubmit()
    {
        return m_htmlPagingControlAutosubmit;
    }

    /**
    * The HTML pagingControl width.
    *
    * @see #setHTMLPagingControlWidth(int width)
    * @see #isHTMLPagingControlAutosubmit
    * @see #setHTMLPagingControlAutosubmit(boolean b)
    */
    protected int m_htmlPagingControlWidth = DataviewDefaultValues.getHTMLPagingControlWidth();

    public void setHTMLPagingControlWidth(int width)
    {
        m_htmlPagingControlWidth = width;
    }

    public int getHTMLPagingControlWidth()
    {
        return m_htmlPagingControlWidth;
    }


    /**
     * @docEditor:ignore true
     * Sets the member metadata label type property for the edge
     * @parm edge the edge
     * @parm type the labelType
     */
    public void setMemberMetadataLabelType(int edge, String type)
    {
        // The edge must be 0..2, and the type must be one of the four member names. On any failure
        // nothing changes.
        if (!_isEdgeValid(edge))
        {
            getErrorHandler().log("invalid edge", getClass().getName(), m_method_setMemberMetadataLabelType);
            return;
        }   
        if (!_isMemberMetadataLabelTypeValid(type))
        {
            getErrorHandler().log("invalid member metadata label type", getClass().getName(), m_method_setMemberMetadataLabelType);
            return;
        }
        // metadataLabelTypeChanged below needs the paging control to be set.
        m_memberMetadataLabelTypes[edge] = type;
        metadataLabelTypeChanged();
    }

    /**
     * Returns the member metadata label type property for the edge
     * @parm edge the edge
     */
    public String getMemberMetadataLabelType(int edge)
    {
        if (!_isEdgeValid(edge))
        {
            getErrorHandler().log("invalid edge", getClass().getName(), m_method_getMemberMetadataLabelType); 
            return null;
        }
        return m_memberMetadataLabelTypes[edge];
    }

    /**
     * @docEditor:ignore true
     * Sets the layer metadata label type property for the edge
     * @parm edge the edge
     * @parm type the labelType
     */
    public void setLayerMetadataLabelType(int edge, String type)
    {
        if (!_isEdgeValid(edge))
        {
            getErrorHandler().log("invalid edge", getClass().getName(), m_method_setLayerMetadataLabelType); 
            return;
        }
        if (!_isLayerMetadataLabelTypeValid(type))
        {
            getErrorHandler().log("invalid layer metadata label type", getClass().getName(), m_method_setLayerMetadataLabelType);
            return;
        }
        m_layerMetadataLabelTypes[edge] = type;
        metadataLabelTypeChanged();
    }

    /**
     * Returns the layer metadata label type property for the edge
     * @parm edge the edge
     */
    public String getLayerMetadataLabelType(int edge)
    {
        if (!_isEdgeValid(edge))
        {
            getErrorHandler().log("invalid edge", getClass().getName(), m_method_getLayerMetadataLabelType); 
            return null;
        }
        return m_layerMetadataLabelTypes[edge];
    }

    /**
     * @docEditor:ignore true
     * Sets the member metadata label type property for all edge
     * @parm type the labelType
     */
    public void setMemberMetadataLabelType(String type)
    {
         if (!_isMemberMetadataLabelTypeValid(type))
        {
            getErrorHandler().log("invalid member metadata label type", getClass().getName(), m_method_setMemberMetadataLabelType_all);
            return;
        }

        for (int i = 0; i < m_memberMetadataLabelTypes.length; i++)
        {
            m_memberMetadataLabelTypes[i] = type;
        }
        metadataLabelTypeChanged();
    }

    /**
     * Returns the member metadata label type property for all edge.
     * It will return null if each edge does not have the same setting
     */
    public String getMemberMetadataLabelType()
    {
        // Returns the shared type only when all three edges agree. For example, "longName",
        // "longName", "value" gives null.
        String type = m_memberMetadataLabelTypes[0];
        for (int i = 1; i < m_memberMetadataLabelTypes.length; i++)
        {
            if (!type.equals(m_memberMetadataLabelTypes[i]))
            {
                return null;
            }
        }
        return type;
    }

    /**
     * @docEditor:ignore true
     * Sets the layer metadata label type property for all edge
     * @parm type the labelType
     */
    public void setLayerMetadataLabelType(String type)
    {
        if (!_isLayerMetadataLabelTypeValid(type))
        {
            getErrorHandler().log("invalid layer metadata label type", getClass().getName(), m_method_setLayerMetadataLabelType_all);
            return;
        }
        for (int i = 0; i < m_layerMetadataLabelTypes.length; i++)
        {
            m_layerMetadataLabelTypes[i] = type;
        }
        metadataLabelTypeChanged();
    }

    /**
     * Returns the layer metadata label type property for all edge.
     * It will return null if each edge does not have the same setting
     */
    public String getLayerMetadataLabelType()
    {
        String type = m_layerMetadataLabelTypes[0];
        for (int i = 1; i < m_layerMetadataLabelTypes.length; i++)
        {
          if (!type.equals(m_layerMetadataLabelTypes[i]))
            {
                return null;
            }
        }       
        return type;
    }
      
    /**
     * handle the required cleanups when the metadata label type changed
     */
    protected void metadataLabelTypeChanged()
    {
        // Page items are rebuilt so they show the new label type.
        getPagingControl().updatePageItems();
        repaint();
    }

    /**
     * returns true if the edge is valid
     * @return true if the edge is valid
     */
    private boolean _isEdgeValid(int edge)
    {
        // Edges 0, 1 and 2 are the only ones, matching the three-slot label-type arrays.
        return (edge == 0 || edge == 1 || edge == 2);      
    }

    /**
     * returns true if the label type is valid for MemberMetadata
     * @return true if the label type is valid for MemberMetadata
     */
    private boolean _isMemberMetadataLabelTypeValid(String type)
    {
        if (type == null)
        {
            return false;
        }
        return (type.equals("longName") ||
                type.equals("mediumName") ||
                type.equals("value") ||
                type.equals("shortName"));
    }

    /**
     * returns true if the label type is valid for LayerMetadata
     * @return true if the label type is valid for LayerMetadata
     */
    private boolean _isLayerMetadataLabelTypeValid(String type)
    {
        if (type == null)
        {
            return false;
        }
        return (type.equals("dimLongName") ||
                type.equals("dimMediumName") ||
                type.equals("dimName") ||
                type.equals("dimShortName"));
    }

    /*Added for the persistence of user overrides*/
    private   boolean _userOverrideMode  = false;
    private   boolean _styleOverrideMode = false;
    private   boolean _styleModified     = false;

    public BitSet createPropertyOverrideFlags(int size)
    {
        return new BitSet(size);
    }

    public void setPropertyOverrideFlags(int index, BitSet userOverride, BitSet styleOverride)
    {
        // BitSet.size() is the allocated capacity, rounded up to a multiple of 64, not the size
        // that was requested. For example, createPropertyOverrideFlags(10) gives size() 64, so
        // index 40 passes this check.
        if ((userOverride != null) && (index >= 0) && (index < userOverride.size()))
        {
            if (isUserOverrideMode())
            {
                userOverride.set(index);
            }

            if (isStyleOverrideMode())
            {
                // styleOverride is not null-checked. It must be non-null whenever style override
                // mode is on.
                styleOverride.set(index);
            }
            // Any in-range index marks the style as modified, even when neither override mode is
            // on.
            _styleModified = true;
        }
    }

    public boolean isPropertyOverrideFlag(int index, BitSet flags)
    {
        // flags must be non-null. An index outside 0..size()-1 reads as false.
        if ((index >= 0) && (index < flags.size()))
        {
            return flags.get(index);
        }
        return false;
    }

    public void clearPropertyOverrideFlag(int index, BitSet flags)
    {
        if ((index >= 0) && (index < flags.size()))
        {
            flags.clear(index);
        }
    }

    protected void setStyleOverrideMode(boolean b)
    {
        _styleOverrideMode = b;
    }

    protected boolean isStyleOverrideMode()
    {
        return _styleOverrideMode;
    }

    protected boolean isStyleModified()
    {
        return _styleModified;
    }

    protected void clearStyleModified()
    {
        _styleModified = false;
    }

    protected void setUserOverrideMode(boolean b)
    {
        _userOverrideMode = b;
    }

    protected boolean isUserOverrideMode()
    {
        return _userOverrideMode;
    }

    private Model model = null;
    private Controller controller = null;

    protected transient PropertyChangeSupport boundSupport;
    protected transient VetoableChangeSupport vetoSupport;
    protected transient UndoManager undoSupport;

    protected Vector subcomponent = new Vector();
    protected PagingControl pagingControl = null;

    protected TokenSubstitution m_tokenSubstitution;
    protected transient ErrorHandler m_eh = null;

    /**
     * Null until the first setWaitDataForRow, and again after each clear.
     */
    protected WaitData[] m_waitDataForRows = null;

    protected boolean m_dataUnformattedSupported  = false;
    protected boolean m_dataViewFormatSupported   = false;
    protected boolean m_metaLonglabelSupported    = false;
    protected boolean m_metaMediumlabelSupported  = false;
    protected boolean m_metaShortlabelSupported   = false;
    protected boolean m_metaViewStyleSupported    = false;
    protected boolean m_metaValueSupported        = false;
    protected boolean m_layermetaShortlabelSupported  = false;
    protected boolean m_layermetaMediumlabelSupported = false;
    protected boolean m_layermetaLonglabelSupported   = false;
    protected boolean m_layermetaNameSupported        = false;
    protected boolean m_layermetaViewStyleSupported   = false;

    protected boolean m_validate    = false;
    protected boolean m_customColorsEnabled = false;

    /* defaults */
    public final static String d_name = DataviewDefaultValues.getName();
    public final static String d_localName = DataviewDefaultValues.getLocalName();
    public final static String d_description = DataviewDefaultValues.getDescription();
    public final static boolean d_pagingControlVisible = DataviewDefaultValues.isPagingControlVisible();
    public static final boolean d_swapAllowed = true;
    /* attributes */
    public final static String a_name = "name";
    public final static String a_localName = "localName";
    public final static String a_description = "description";
    static public final String a_pagingControlVisible = "pagingControlVisible";
    static public final String a_swapAllowed = "swapAllowed";
    static public final String a_version = "version";
    /**
     * The constant used for default zoom factor that is set to 100.
     */
    public static int DEFAULT_ZOOM_FACTOR = 100;
    static public final int MAX_TEXTFIELD_CHARS = 1024;

    /**
     * FontList used for font caching.
     */
    protected FontList fontList  = new FontList();
    protected String name = DataviewDefaultValues.getName();
    protected String localName = DataviewDefaultValues.getLocalName();
    protected String description = DataviewDefaultValues.getDescription();
    // listeners
    protected EventListenerList listenerList = new EventListenerList();
    /**
     * Mirrors the registrations held in boundSupport, and vetoableChangeListenerList below does
     * the same for vetoSupport.
     */
    protected EventListenerList propertyChangeListenerList = new EventListenerList();
    protected EventListenerList vetoableChangeListenerList = new EventListenerList();

    // method names used in error logs
    public final static String m_method_setViewStyle = "setViewStyle";
    protected final static String m_method_resetToDefault = "resetToDefault(int reset)";
    protected final static String m_method_readXML = "readXML(InputStream stream, int reset)";
    protected final static String m_method_setXML = "setXML(String xmlString, int reset)";
    protected final static String m_method_setName = "setName(String n)";
    protected final static String m_method_setLocalName = "setLocalName(String n)";
    protected final static String m_method_setDescription = "setDescription(String n)";
    protected final static String m_method_setpagingcontrolposition = "setPagingControlPosition (int loc)";
    private final static String m_method_setMemberMetadataLabelType = "public void setMemberMetadataLabelType(int edge, String type)";
    private final static String m_method_getMemberMetadataLabelType = "public String getMemberMetadataLabelType(int edge)";
    private final static String m_method_setMemberMetadataLabelType_all = "public void setMemberMetadataLabelType(String type)";
    private final static String m_method_setLayerMetadataLabelType = "public void setLayerMetadataLabelType(int edge, String type)";
    private final static String m_method_getLayerMetadataLabelType = "public String getLayerMetadataLabelType(int edge)";
    private final static String m_method_setLayerMetadataLabelType_all = "public void setLayerMetadataLabelType(String type)";

    // Page parts
    protected DataviewTitles m_dataviewTitle    = null;
    protected DataviewTitles m_dataviewSubtitle = null;
    protected DataviewTitles m_dataviewFootnote = null;

    protected JPanel titlePanel = null;
    /**
     * Creates the titles on first use. It still returns null when isJavaComponent() is false.
     */
    private JPanel getTitlePanel()
    {
        if (m_dataviewTitle == null)
            createTitles();
        return titlePanel;
    }

    // paging control position
    protected int pagingControlPosition = DataviewDefaultValues.getPagingControlPosition();
    protected boolean printOrPreviewMode = false;

    // member metadata label type
    protected String[] m_memberMetadataLabelTypes = null;
    // layer metadata label type
    protected String[] m_layerMetadataLabelTypes = null;

    // will tell if the data source is loaded from persistence
    private boolean m_bLoadingDataSourceFromPersistence = false;

    // this value needed for persistence only
    // hold the xml context Hashtable holding such objects as the migration map and the full path to guid converter
    protected Hashtable m_context = null;

    /**
     * component names.
     */
    public final static String TITLE_NAME            = "Title";
    public final static String SUBTITLE_NAME         = "Subtitle";
    public final static String FOOTNOTE_NAME         = "Footnote";
    public final static String PAGE_HEADER_NAME      = "PageHeader";
    public final static String PAGE_ITEM_NAME        = "PageItem";
    public final static String PAGING_COMPONENT_NAME = "PagingComponent";
    public final static String DATAVIEW_TITLE_NAME    = "DataviewTitle";
    public final static String DATAVIEW_SUBTITLE_NAME = "DataviewSubtitle";
    public final static String DATAVIEW_FOOTNOTE_NAME = "DataviewFootnote";

    public final static String STYLE_MANAGER_NAME    = "StyleManager";
    public final static String FORMAT_MANAGER_NAME   = "FormatManager";
    public final static String VIEW_FORMAT_NAME      = "ViewFormat";
    public final static String VIEW_STYLE_NAME       = "ViewStyle";


    ////////////////////////////////////////////
    // Xml IDs
    public final static String page_header = "PAGE_HEADER";

    /**
     * RESET_MIN and RESET_NONE share 0, and the *_ORIGINAL names alias 1 and 2. A new mode above 4
     * would be rejected by resetToDefault unless RESET_MAX is raised.
     */
    public final static int RESET_MIN = 0;
    public final static int RESET_NONE = 0;
    public final static int RESET_XML_PROPERTIES = 1;
    public final static int RESET_EVERYTHING = 2;

    public final static int RESET_XML_PROPERTIES_ORIGINAL = RESET_XML_PROPERTIES; // 1
    public final static int RESET_EVERYTHING_ORIGINAL = RESET_EVERYTHING; // 2
    public final static int RESET_XML_PROPERTIES_CUSTOM = 3;
    public final static int RESET_EVERYTHING_CUSTOM = 4;

    public final static int RESET_MAX = RESET_EVERYTHING_CUSTOM; // 4


    ////////////////////////////////////////////////////////////////
    // paging control positions
    static public final String above_title = "PAGING_CONTROL_ABOVE_TITLES";
    static public final String below_title = "PAGING_CONTROL_BELOW_TITLES";

    ////////////////////////////////////////////////////////////////////////
    // view type
    static public final int VIEW_TYPE_CROSSTAB = 0;
    static public final int VIEW_TYPE_GRAPH = 1;
    static public final int VIEW_TYPE_TABLE = 2;

    //
    //  Paging control position
    //

    /**
     * Paging control above view titles.
     */
    static public final int PAGING_CONTROL_ABOVE_TITLES = 0;

    /**
     * Paging control below view titles.
     */
    static public final int PAGING_CONTROL_BELOW_TITLES = 1;

    /**
     * Null when the bundle could not be loaded.
     */
    ResourceBundle dvStrings = null;
}
