package oracle.dss.dataView;

import java.io.Serializable;

import javax.swing.event.EventListenerList;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataSource;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * The model of a view: the data source, the data director made from it and the data access
 * that the director's events hand on. It listens to its data director and passes each data
 * event on to the view's model listeners, and it carries out the view's drill, pivot and page
 * gestures through the director.
 * <p>
 * A subclass makes the director it needs from <code>dataDirectorFactory</code> (the data source)
 * in setDataSource, and sets the view's supported-layer flags from the director.
 */
public abstract class ModelAdapter implements Model, ControllerActions, DataDirectorListener, Serializable
{
    /** The data source, which makes the data directors. */
    protected DataSource dataDirectorFactory = null;
    /** The model and data listeners, each under its listener class. */
    protected EventListenerList listenerList = new EventListenerList();

    private DataAccess m_dataAccess = null;
    private DataDirector m_dataDirector = null;
    /**
     * Errors go to a DefaultErrorHandler until another is set.
     */
    private ErrorHandler m_errorHandler = new DefaultErrorHandler();
    /**
     * Drilling starts enabled; initDefaults may turn it off.
     */
    private boolean m_drillingEnabled = true;
    private Manager m_formatManager = null;

    /**
     * Takes the settings of the view's defaults.
     */
    protected void initDefaults(DataviewDefaultValues defaults)
    {
        // Only the drilling setting is taken from the defaults here.
        setDrillingEnabled(defaults.isDrillingEnabled());
    }

    /**
     * Sets the view's flags for the data, metadata and layer metadata that the data director
     * supports; called each time a data director is set.
     */
    protected abstract void setSupportedDataLayerFlags();

    /**
     * Sets the view's flags for the member and layer label types that the director's maps hold.
     */
    protected void setLabelTypesSupported(Dataview view, MetadataMap metaMap, LayerMetadataMap layerMap)
    {
        // A null map clears every flag it covers, as the director then supports none of those
        // labels.
        view.setMetadataShortLabelSupported(metaMap != null && metaMap.contains("shortName"));
        view.setMetadataMediumLabelSupported(metaMap != null && metaMap.contains("mediumName"));
        view.setMetadataLongLabelSupported(metaMap != null && metaMap.contains("longName"));
        view.setMetadataValueSupported(metaMap != null && metaMap.contains("value"));
        view.setLayerMetaShortLabelSupported(layerMap != null && layerMap.contains("dimShortName"));
        view.setLayerMetaMediumLabelSupported(layerMap != null && layerMap.contains("dimMediumName"));
        view.setLayerMetaLongLabelSupported(layerMap != null && layerMap.contains("dimLongName"));
        view.setLayerMetaNameSupported(layerMap != null && layerMap.contains("dimName"));
    }

    public void setDataSource(DataSource dataSource)
    {
        // Only stored here; an override makes the director from it.
        dataDirectorFactory = dataSource;
    }

    public DataSource getDataSource()
    {
        return dataDirectorFactory;
    }

    /**
     * Listens to the new director in place of the old one.
     */
    public void setDataDirector(DataDirector dataDirector)
    {
        // Unhooks the old director first, so it stops sending events to this model.
        if (m_dataDirector != null)
            m_dataDirector.removeDataDirectorListener(this);
        m_dataDirector = dataDirector;
        // A null director leaves the model with none; the gestures then return false.
        if (m_dataDirector != null)
        {
            // The flags are set before listening, since adding a listener can send an event at
            // once (LocalDataSource does), and listeners should see the new flags.
            setSupportedDataLayerFlags();
            m_dataDirector.addDataDirectorListener(this);
        }
    }

    public DataDirector getDataDirector()
    {
        return m_dataDirector;
    }

    public void setDataAccess(DataAccess dataAccess)
    {
        m_dataAccess = dataAccess;
    }

    public DataAccess getDataAccess()
    {
        return m_dataAccess;
    }

    public void setErrorHandler(ErrorHandler errorHandler)
    {
        m_errorHandler = errorHandler;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    public void setDrillingEnabled(boolean value)
    {
        m_drillingEnabled = value;
    }

    public boolean isDrillingEnabled()
    {
        return m_drillingEnabled;
    }

    public void setFormatManager(Manager formatManager)
    {
        m_formatManager = formatManager;
    }

    public Manager getFormatManager()
    {
        return m_formatManager;
    }

    public ControllerActions getControllerActions()
    {
        // The model is its own controller actions, so the view's gestures come back to this
        // object.
        return this;
    }

    public void addModelListener(ModelListener listener)
    {
        listenerList.add(ModelListener.class, listener);
    }

    public void removeModelListener(ModelListener listener)
    {
        listenerList.remove(ModelListener.class, listener);
    }

    public void addDataListener(DataListener listener)
    {
        listenerList.add(DataListener.class, listener);
    }

    public void removeDataListener(DataListener listener)
    {
        listenerList.remove(DataListener.class, listener);
    }

    // ------------------------------------------------------------------ the director's events

    public void viewDataChanged(DataChangedEvent event)
    {
        Object[] listeners = listenerList.getListenerList();
        // The list holds class and listener in pairs, hence the step of two; going from the end
        // calls the last added listener first. Data listeners get none of these events.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelDataChanged(event);
        }
    }

    public void viewDataAvailable(DataAvailableEvent event)
    {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelDataAvailable(event);
        }
    }

    public void waitDataAvailable(WaitDataAvailableEvent event)
    {
        Object[] listeners = listenerList.getListenerList();
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == ModelListener.class)
                ((ModelListener)listeners[i + 1]).modelWaitDataAvailable(event);
        }
    }

    // ------------------------------------------------------------------ the view's gestures

    public boolean canDrill(Dataview dataview, int edge, int layer, int slice, int flags) throws DataException
    {
        // With no director nothing can be drilled, and nothing is thrown.
        return (m_dataDirector != null) && m_dataDirector.drillOK(edge, layer, slice, flags);
    }

    public void drillGestureHappened(Dataview dataview, int edge, int layer, int slice, int flags) throws DataException
    {
        // The Dataview must also be a DataviewCommon, or this throws ClassCastException; the
        // result is dropped.
        drillGestureHappened((DataviewCommon)dataview, edge, layer, slice, flags);
    }

    public boolean canPivot(Dataview dataview, int sourceEdge, int destEdge, int sourceLayer, int destLayer,
                            int pivotType) throws DataException
    {
        return (m_dataDirector != null) && m_dataDirector.pivotOK(sourceEdge, destEdge, sourceLayer, destLayer, pivotType);
    }

    public void pivotGestureHappened(Dataview dataview, int sourceEdge, int destEdge, int sourceLayer,
                                     int destLayer, int pivotType) throws DataException
    {
        // The Dataview must also be a DataviewCommon, or this throws ClassCastException; the
        // result is dropped.
        pivotGestureHappened((DataviewCommon)dataview, sourceEdge, destEdge, sourceLayer, destLayer, pivotType);
    }

    /**
     * Drills the member at slice of the layer; true when the director changed the data.
     */
    public boolean drillGestureHappened(DataviewCommon view, int edge, int layer, int slice, int flags) throws DataException
    {
        return (m_dataDirector != null) && m_dataDirector.drill(edge, layer, slice, flags);
    }

    /**
     * Moves the layer to its new place; true when the director changed the layout.
     */
    public boolean pivotGestureHappened(DataviewCommon view, int sourceEdge, int destEdge, int sourceLayer,
                                        int destLayer, int pivotType) throws DataException
    {
        return (m_dataDirector != null) && m_dataDirector.pivot(sourceEdge, destEdge, sourceLayer, destLayer, pivotType);
    }

    /**
     * Shows the page members at hPos, changeLayer being the page layer the user changed; true when
     * the director changed the page.
     */
    public boolean pageChangeHappened(DataviewCommon view, int[] hPos, int changeLayer) throws DataException
    {
        // Edge 2 is the page edge, as in LocalDataSource; changeLayer goes to the director as its
        // change value.
        return (m_dataDirector != null) && m_dataDirector.changeEdgeCurrentHPos(2, hPos, changeLayer);
    }
}
