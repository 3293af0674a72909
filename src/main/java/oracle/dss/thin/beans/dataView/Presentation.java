package oracle.dss.thin.beans.dataView;

import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.gui.GraphTypeConverterAdapter;
import oracle.dss.gridView.StorageCallback;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.thin.beans.AggregateStateComponent;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.CaboErrorHandler;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.PartialPageSupport;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinBean;
import oracle.dss.thin.beans.ThinBeanState;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.DataSource;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class Presentation
      implements ChildThinBeanUI, ThinBeanState, ErrorHandlerCallback, AggregateStateComponent, PartialPageSupport {
    /**
     * No view exists yet, so _initState only touches this object's own state.
     */
    public Presentation() {
        updateResourceBundle();

        // nothing to set yet, other than state
        _initState();

        // set thinbean name
        setThinBeanName("pres");
    }

    // public Presentation
    public Presentation(String viewType) {
        //Intl
        // update our resource bundle
        updateResourceBundle();

        // create the view
        _realView = createNewView(viewType);
        // createNewView above accepts only graph, crosstab or table, ignoring case. Any other type
        // leaves _realView null, and the setDataSource call below then throws. getDefaultQuery may
        // return null, in which case the view starts without data.
        if (_realView instanceof ThinGraph) {
            // enable drilling
            ((ThinGraph) _realView).setDrillingEnabled(true);
        }

        // set the default query
        DataSource dataSource = getDefaultQuery();

        // set the query
        _realView.setDataSource(dataSource);

        // nothing to set yet, other than state
        _initState();

        // set the thin bean name
        setThinBeanName("pres");
    }


    // public void setThinBeanName(String)
    public void setThinBeanName(String name) {
        // call parent
        _thinBeanName = name;

        // see if we need to pass it on
        if (_realView != null) {
            // New views get this name from loadView and initNewViewFromOld as well.
            _realView.setThinBeanName(name);
        }
    }

    // public String getThinBeanName()
    public String getThinBeanName() {
        return _thinBeanName;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    // INTERNATIONALIZATION SUPPORT

    // protected String getIntlString(String key, ResourceBundle rBundle)
    protected String getIntlString(String key, ResourceBundle rBundle) {
        // if the bundle is null, just return the key
        if (rBundle == null)
            return key;

        // try to do resource bundle lookup
        try {
            // lookup the key and return it
            return rBundle.getString(key);
        } catch (MissingResourceException mre) {
            // get the error handler 
            ErrorHandler eh = getErrorHandler();

            // build message
            String msg = "missing resource \"" + key + "\" in " + rBundle.getClass().getName();

            // log message
            if (eh != null)
                eh.log(msg, getClass().getName(), "getIntlString(String key, ResourceBundle rBundle)");

            // return the key
            return key;
        }
    }

    /**
     * Update the resource bundle to match the current locale.
     */
    private void updateResourceBundle() {
        // get the resource bundle
        try {
            // A null locale loads the bundle for the default locale; the constructors always take
            // this path because no locale is set yet. A missing bundle leaves m_rBundle null, and
            // getIntlString then returns keys unchanged.
            if (getLocale() != null)
                m_rBundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle", getLocale());
            else
                m_rBundle = ResourceBundle.getBundle("oracle.dss.thin.resource.ThinBeansBundle");
        }
        // catch missing resource exceptions
        catch (MissingResourceException mre) {
            // get the error handler
            ErrorHandler eh = getErrorHandler();

            // log the missing resource bundle 
            if (eh != null)
                eh.log("missing resource bundle oracle.dss.thin.resource.ThinBeansBundle", getClass().getName(),
                        "updateResourceBundle()");

            // delay all failures
            m_rBundle = null;
        }
    }

    /**
     * Set whether queries are evaluated.  Queries are evaluated on by default.
     */
    public void setEvalQuery(boolean evalQuery) {
        _bEvalQuery = evalQuery;
    }

    /**
     * Answer whether queries are evaluated.  Queries are evaluated on by default.
     */
    public boolean isEvalQuery() {
        return _bEvalQuery;
    }

    /**
     * Indicates whether the data model is linked to its query.  Data models are not linked to their queries by default.
     * If false, then {@link Query#close()} is called on dataSets used in a data model. This causes an unexpected failure
     * if the dataSet is used by another data model.  Set this to true when you have several data models sharing the
     * same dataSet, preventing a dataSet unexpectedly closing prematurely.
     */
    public void setLinkQuery(boolean linkQuery) {
        // releaseDataview skips closing the query while this is true. copyView, handleOpenEvent
        // and setLocation set it back to false after every view they load, so a shared query must
        // be relinked after each of those calls.
        _bLinkQuery = linkQuery;
    }

    /**
     * Indicates whether the data model is linked to its query.  Data models are not linked to their queries by default.
     * If false, then {@link Query#close()} is called on dataSets used in a data model. This causes an unexpected failure
     * if the dataSet is used by another data model.  Set this to true when you have several data models sharing the
     * same dataSet, preventing a dataSet unexpectedly closing prematurely.
     */
    public boolean isLinkQuery() {
        return _bLinkQuery;
    }

    /**
     * Set whether performance stats will be logged or not.  Defaults to false.
     */
    public void setLogPerformanceStats(boolean value) {
        _bLogPerformanceStats = value;
    }

    /**
     * Get whether performance stats will be logged or not.
     */
    public boolean isLogPerformanceStats() {
        return _bLogPerformanceStats;
    }

    /**
     * Set the locale to be used when rendering.
     */
    public void setLocale(Locale locale) {
        // save the locale
        _locale = locale;

        // update the resource bundle
        updateResourceBundle();

        // see if we need to push the locale
        if (_realView != null) {
            // The bundle is reloaded before the locale is pushed; views created later get the
            // locale from loadView or initNewViewFromOld.
            _realView.setLocale(locale);
        }
    }

    /**
     * Get the locale to be used when rendering.
     */
    public Locale getLocale() {
        return _locale;
    }

    // public void setExportEncoding(String)
    public void setExportEncoding(String encoding) {
        _exportEncoding = encoding;
        // The encoding is stored even when null, but only a non-null value is pushed. Null leaves
        // the view's current encoding in place, and loadView and initNewViewFromOld push it to new
        // views only when set.
        if (_realView != null && encoding != null)
            _realView.setExportCharacterEncoding(_exportEncoding);
    }

    // public String getExportEncoding()
    public String getExportEncoding() {
        return _exportEncoding;
    }


    /**
     * Returns the event target registered under the given name on the current view.
     */
    public EventTarget getEventTarget(String name) {
        if (_realView != null)
            return _realView.getEventTarget(name);
        return null;
    }

    /**
     * Sets the event target under the given name on the current view.
     */
    public void setEventTarget(String name, EventTarget target) {
        // With no view the target is dropped, not stored. initNewViewFromOld carries over only
        // bi_initFM and bi_editParams, so other targets are lost on a type change.
        if (_realView != null)
            _realView.setEventTarget(name, target);
    }

    // public String getResourceString(String)
    public String getResourceString(String key) {
        return getIntlString(key, m_rBundle);
    }

    /**
     * Names are matched ignoring case: Column gives 0, Row gives 1, Page gives 2, and anything
     * else gives -1. sEdge must not be null.
     */
    public static int getEdgeValue(String sEdge) {
        int edge = -1;
        if (sEdge.equalsIgnoreCase("Page"))
            edge = 2;
        else if (sEdge.equalsIgnoreCase("Row"))
            edge = 1;
        else if (sEdge.equalsIgnoreCase("Column"))
            edge = 0;

        return edge;
    }

    // public void copyView(Presentation)
    public void copyView(Presentation o) throws ThinException {
        // take over the other view
        if (o._realView != null && o._realView != _realView) {
            // release the old view
            releaseDataview(_realView, true);

            // set it
            _realView = o._realView;

            // null the xml
            _viewXML = null;

            // unlink the query
            setLinkQuery(false);

            // init the state
            establishBaseState();
            // The other Presentation's view object is taken over as is, so both now hold the same
            // view. A later release through either one detaches its data source for both. Base
            // state is established before checkpoint state so the checkpoint starts equal to the
            // new base. applyProperties and configViewForExport below run even when nothing was
            // taken over.
            establishCheckpointState();

            // fire the view change event 
            fireEvent(new ViewChangeEvent(this));
        }

        // set the properties
        applyProperties();

        // crosstab stuff
        configViewForExport();
    }

    // public final int handleEvent(QueryParameterProvider)
    public final int handleEvent(QueryParameterProvider pLookup) throws ThinException {
        // get the event value
        String event = pLookup.getQueryParameter("event");

        // see if we are doing a view change event
        if (event.equalsIgnoreCase("bi_viewType")) {
            // handle the view change
            return handleViewTypeChangeEvent(pLookup);
        }

        // see if we are doing an open event
        if (event.equalsIgnoreCase("bi_select")) {
            // handle the open event
            return handleOpenEvent(pLookup);
        }

        // see if we are doing an open event when returning from the presentation builder
        if (event.equals("bi_presBuilderFin")) {
            // handle the open event
            return handleOpenEvent(pLookup);
        }

        // forward any other event to the view
        if (_realView != null) {
            // "event" must be present, since it is compared without a null check. bi_viewType and
            // bi_select are matched ignoring case, while bi_presBuilderFin must match exactly.
            // Both local handlers return 0, and with no view the result is 1.
            return _realView.handleEvent(pLookup);
        }

        // return success
        return 1;
    }

    // public String getStateString() throws ThinException
    public String getStateString() throws ThinException {
        // The flag picks checkpoint or current state; both use the same serialization.
        return getState(false);
    }

    // public String getCheckpointStateString() throws ThinException
    public String getCheckpointStateString() throws ThinException {
        return getState(true);
    }

    // public void setStateString(String) throws ThinException
    public void setStateString(String state) throws ThinException {
        setState(state, false);
    }

    // public void setCheckpointStateString(String) throws ThinException
    public void setCheckpointStateString(String state) throws ThinException {
        setState(state, true);
    }

    // protected String getState(boolean) throws ThinException
    protected String getState(boolean isCheckpoint) throws ThinException {
        // declare the state
        String stateString = "";

        // get as an object node
        ObjectNode stateX = getStateAsObjectNode(getThinBeanName(), isCheckpoint);

        // see if we have a state
        if (stateX != null) {
            // declare a writer
            XMLObjectWriter writer = new XMLObjectWriter();

            // write the object
            try {
                // A write failure is logged and rethrown unchecked; a null node skips writing and
                // leaves "".
                writer.writeObjectNode(stateX);
            } catch (BIIOException ioe) {
                // get the error handler
                ErrorHandler eh = getErrorHandler();

                // see if there is one
                if (eh != null)
                    eh.log(ioe.toString(), getClass().getName(), "getState(boolean isCheckpoint)");

                // rethrow the exception
                throw new ThinRuntimeException(ioe.getMessage(), ioe);
            }

            // escape the string
            stateString = Utility.escapeStateString(writer.toString(), getEscapeChars(), getReplaceChars(), getEscapeChar());
        }

        // return the state string
        return stateString;
    }

    // protected void setState(String, boolean) throws ThinException
    protected void setState(String stateX, boolean isCheckpoint) throws ThinException {
        // declare the state
        ObjectNode objectState = null;

        // see if these are the same
        String curState = isCheckpoint ? getCheckpointStateString() : getStateString();

        // see if we need to continue
        if (Utility.compareObj(stateX, curState))
            return;

        // see if we have a state
        if ((stateX != null) && (!stateX.trim().equals(""))) {
            // unescape the string
            String unescapedState = Utility.unescapeStateString(stateX, getEscapeChars(), getReplaceChars(), getEscapeChar());

            // declare a reader
            XMLObjectReader reader = new XMLObjectReader(unescapedState);

            // read the object
            try {
                // A state equal to the current serialized state returns early, so the same string
                // never reloads the view. A null or blank state reaches setStateAsObjectNode as
                // null; that keeps the current view and location and passes null as the view and
                // query state. Parse failures are rethrown unchecked.
                objectState = reader.readObjectNode();
            } catch (BIIOException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            } catch (BIParseException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            } catch (BISAXException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            }
        }

        // set the object node
        setStateAsObjectNode(objectState, isCheckpoint);
    }

    // protected static char getEscapeChar()
    protected static char getEscapeChar() {
        return ESCAPE_CHAR;
    }

    // protected static char[] getEscapeChars()
    protected static char[] getEscapeChars() {
        return ESCAPE_CHARS;
    }

    // protected static char[] getReplaceChars()
    protected static char[] getReplaceChars() {
        return REPLACE_CHARS;
    }

    /**
     * Adds an ErrorHandler to the bean.
     */
    public void addErrorHandler(ErrorHandler eh) {
        // see if there is one
        if (eh != null)
            _errorHandler = eh;

        // see if we need to push the error handler
        if (_realView != null) {
            // A null handler leaves the stored one unchanged but is still forwarded to the view.
            // Only one handler is kept; a later call replaces it.
            _realView.addErrorHandler(eh);
        }
    }

    /**
     * Removes an ErrorHandler from the bean.
     */
    public void removeErrorHandler() {
        // null it
        _errorHandler = null;
    }

    /**
     * Gets the ErrorHandler associated with the bean.
     */
    public ErrorHandler getErrorHandler() {
        return _errorHandler;
    }

    /**
     * Sets the context to be used for persistence.
     */
    public void setBIContext(BIContext biContext) {
        // loadView throws ThinException 19011 while this is null.
        _biContext = biContext;
    }

    /**
     * Gets the context to be used for persistence.
     */
    public BIContext getBIContext() {
        return _biContext;
    }

    /**
     * Sets the QueryManager used when loading a presentation.
     */
    public void setQueryManager(QueryManager manager) {
        // This is passed to lookup under "QueryManager" only when not null.
        _queryManager = manager;
    }

    /**
     * Gets the QueryManager used when laoding a presentation.
     */
    public QueryManager getQueryManager() {
        return _queryManager;
    }

    /**
     * Answers the real view.
     */
    public ThinDataviewCommon getView() {
        return _realView;
    }

    /**
     * Set whether query state is rendered or not.  Default is true, query state is rendered by default.
     */
    public void setRenderQueryState(boolean value) {
        _bRenderQueryState = value;
    }

    /**
     * Get whether query state is rendered or not.  Default is true, query state is rendered by default.
     */
    public boolean getRenderQueryState() {
        return _bRenderQueryState;
    }

    // protected int handleOpenEvent(QueryParameterProvider pLookup) throws ThinException
    protected int handleOpenEvent(QueryParameterProvider pLookup) throws ThinException {
        // get the name
        String fullPathName = pLookup.getQueryParameter("bi_fpName");

        // release the originating
        releaseDataview(_realView, true);

        // null it
        _realView = null;

        // load the view
        _realView = loadView(fullPathName, -1, isEvalQuery());

        // unlink the query
        setLinkQuery(false);

        // Set the properties
        applyProperties();

        // crosstab stuff
        configViewForExport();

        // fire the view change event 
        fireEvent(new ViewLocationChangeEvent(this));

        // increment the base state
        addBaseStateCount();

        // null the xml
        _viewXML = null;

        // return
        return 0;
    }

    // protected int handleViewTypeChangeEvent(QueryParameterProvider) throws ThinException
    protected int handleViewTypeChangeEvent(QueryParameterProvider pLookup) throws ThinException {
        // get the origin
        String origin = pLookup.getQueryParameter("bi_origin");

        // get the value
        String type = pLookup.getQueryParameter("bi_vt" + origin);

        // declare the graph type
        String graphType = null;

        // declare the graph subtype
        String graphSubType = null;

        // see if we need the type and subtype
        if ((type != null) && (type.equals("graph"))) {
            // get the graph type
            graphType = pLookup.getQueryParameter("bi_gt" + origin);

            // get the graph subtype
            graphSubType = pLookup.getQueryParameter("bi_gst" + origin);
        }

        // see if they are the same
        if (compareViewType(type, graphType, graphSubType, _realView)) {
            // they are the same, nothing to do
        }
        // see if the basic types are the same
        else if (type.equals(getViewType(_realView))) {
            // set the graph type
            setGraphType((ThinGraph) _realView, graphType, graphSubType);
        }
        // the types are different
        else {
            // create the new view
            ThinDataviewCommon newView = createNewView(_realView, type, graphType, graphSubType);

            // see if it is a graph
            if (newView instanceof ThinGraph) {
                // enable drilling
                ((ThinGraph) newView).setDrillingEnabled(true);
            }

            // release the originating
            releaseDataview(_realView, false);

            // set the view
            _realView = newView;

            // Set the properties
            applyProperties();

            // crosstab stuff
            configViewForExport();

            // fire the view change event 
            fireEvent(new ViewChangeEvent(this));
        }

        // return
        return 0;
    }

    // protected ThinDataviewCommon loadView(String, long, boolean) throws ThinException
    protected ThinDataviewCommon loadView(String fullPathName, long lmd, boolean evalQuery) throws ThinException {
        // declare the context
        BIContext biContext = null;

        // initialize the parameters
        Hashtable parameters = new Hashtable();

        // get the error handler
        ErrorHandler eh = getErrorHandler();

        // see if there is an error handler
        if (eh != null)
            parameters.put("persistence_errorhandler", eh);

        // see if there is a query manager
        if (_queryManager != null)
            parameters.put("QueryManager", _queryManager);

        // save the given context
        biContext = _biContext;

        // see if there is one
        if (biContext == null)
            throw new ThinException("19011", null);

        // see if we need to evaluate the query
        if (evalQuery == false)
            parameters.put("NoEvalOnLoad", Boolean.TRUE);

        // load the view
        ThinDataviewCommon newView = null;

        // try to lookup the view
        try {
            // create time
            long time1, time0;

            // record t0
            time0 = System.currentTimeMillis();

            // load the view
            newView = (ThinDataviewCommon) biContext.lookup(fullPathName, null, parameters);

            // recover itself
            if (newView.getDataSource() instanceof QueryClient) {
                (((QueryClient) newView.getDataSource())).recover(true, true);
            }

            // record t1
            time1 = System.currentTimeMillis();

            // log the performance
            logPerformance("PERFORMANCE:\tLoaded presentation: " + getThinBeanName() + "\t" +
                    "ExecuteQuery: " + evalQuery + "\t" + "Time:\t" + (time1 - time0));
        } catch (NamingException ne) {
            // rethrow
            throw new ThinException("", ne);
        } catch (QueryException qe) {
            // rethrow
            throw new ThinException("", qe);
        } catch (InvalidStepArgException isae) {
            // rethrow
            throw new ThinException("", isae);
        } catch (SelectionException se) {
            // rethrow
            throw new ThinException("", se);
        } catch (MetadataManagerException mme) {
            // rethrow
            throw new ThinException("", mme);
        }

        // compare to the last modified date
        if (lmd != -1) {
            // lookup
            long view_lmd = newView.getPersistableAttributes(null).getTimeDateModified().getTime();

            // take absolute
            long diff = lmd - view_lmd;

            // the diff could be -
            if (diff < 0)
                diff = -diff;

            // see if there is a problem
            if (diff > 1000)
                throw new ThinException("19557",
                        MessageFormat.format(getResourceString("19557"), new String[]{getThinBeanName()}), null);
        }

        // set the thin bean name
        newView.setThinBeanName(getThinBeanName());

        // push the locale to the new object
        if (getLocale() != null)
            newView.setLocale(getLocale());

        // The encoding is pushed only when set; otherwise the loaded view keeps its own.
        if (getExportEncoding() != null)
            newView.setExportCharacterEncoding(getExportEncoding());

        // see if we need to set the base state
        if (false == _bSkipViewStateHandlingDuringLoad) {
            // establish state
            newView.establishBaseState();
            // The base state is set before the checkpoint, first on the view and then on a
            // QueryClient data source, so a freshly loaded view starts with no pending changes.
            // setSkipViewBaseStateHandlingDuringLoad(true) skips all four calls.
            newView.establishCheckpointState();

            // see if the datasource is a queryclient
            DataSource dataSource = newView.getDataSource();

            // see if we have a query client
            if (dataSource instanceof QueryClient) {
                // cast
                QueryClient queryClient = (QueryClient) dataSource;

                // establish state
                queryClient.setBaseState();
                // checkpointState must follow setBaseState so the checkpoint matches the new base.
                queryClient.checkpointState();
            }
        }

        // return the new view
        return newView;
    }

    // public void applyProperties()
    public void applyProperties() {
        // pull the view
        ThinDataviewCommon view = getView();

        // see if there is a view
        if (view == null)
            return;

        // see if we need to set the paging control
        if (_bPagingControlVisibleSet)
            view.setPagingControlVisible(isPagingControlVisible());

        // These are pushed to every view, while the paging control is pushed only once it has been
        // set explicitly. applyProperties must run after each view replacement, because a new view
        // does not carry these settings.
        view.setPartialRenderEnabled(isPartialRenderEnabled());
        view.setPartialTargets(getPartialTargets());

        // The graph's own size, or the library default when it has none, is the starting point.
        // Only positive values override it: a 400x300 graph with width 600 and height -1 becomes
        // 600x300.
        if (view instanceof ThinGraph) {
            ThinGraph graph = (ThinGraph) view;
            Dimension dim = graph.getImageSize();

            // see if we need to construct
            if (dim == null)
                dim = new Dimension(GraphDefaultValues.getImageWidth(), GraphDefaultValues.getImageHeight());

            // see if we need to push
            if (getImageHeight() > 0)
                dim.height = getImageHeight();

            // see if we need to push
            if (getImageWidth() > 0)
                dim.width = getImageWidth();

            // push it
            graph.setImageSize(dim);
        } else if (view instanceof ThinGridView) {
            // Block sizes are pushed only when positive; -1 leaves the grid's own sizes.
            ThinGridView grid = (ThinGridView) view;

            // see if we need to push
            if (getRowSize() > 0)
                grid.setHTMLRowBlockSize(getRowSize());

            // see if we need to push
            if (getColumnSize() > 0)
                grid.setHTMLColumnBlockSize(getColumnSize());
        }

        // grid views always have data selection enabled
        if (view instanceof ThinGridView)
            ((ThinGridView) view).setDataSelectionEnabled(true);
    }

    protected void doSetViewType(String type) throws ThinException {
        if (_realView != null && type != null && (!type.equals(getViewType(_realView)))) {
            // Unlike handleViewTypeChangeEvent, the old view is not passed to releaseDataview
            // here; its data source is handed to the new view by initNewViewFromOld.
            // createNewViewEx returns null for a type other than graph, crosstab or table, which
            // leaves _realView null. The comparison above is case-sensitive, so "Graph" on a graph
            // view still builds a new view.
            _realView = createNewViewEx(_realView, type);

            // Set the properties
            applyProperties();

            // crosstab stuff
            configViewForExport();

            // fire the view change event 
            fireEvent(new ViewChangeEvent(this));
        }
    }

    /**
     * An lmd of -1 turns off the modified-date check.
     */
    public void setLocation(String s) throws Exception {
        setLocation(s, -1);
    }

    // protected void setLocation(String, long) throws ThinException
    protected void setLocation(String fullPathName, long lmd) throws ThinException {
        // see if it is null
        if (fullPathName == null)
            return;

        // declare a name holder
        String orgFpName = null;
        // org_lmd stays -1 when there is no view or it has no modified date. For the same path, a
        // given lmd must equal org_lmd exactly, otherwise 19557 is thrown. For a new path,
        // loadView allows up to 1000 ms either way: lmd 5000 against a stored 6200 differs by 1200
        // and fails with 19557, while 6000 passes. An lmd of -1 skips both checks.
        long org_lmd = -1;

        // see if there is a view
        if (_realView != null) {
            // lookup the name
            orgFpName = _realView.getPersistableAttributes(null).getObjectFullPathName();
            Date date = _realView.getPersistableAttributes(null).getTimeDateModified();

            // pull the time date 
            if (date != null)
                org_lmd = date.getTime();
        }

        // see if they are the same
        if (!fullPathName.equals(orgFpName)) {
            // release the originating
            releaseDataview(_realView, true);

            // null it
            _realView = null;

            // load the view
            _realView = loadView(fullPathName, lmd, isEvalQuery());

            // null the xml
            _viewXML = null;

            // Set the properties
            applyProperties();

            // crosstab stuff
            configViewForExport();

            // fire the view change event 
            fireEvent(new ViewLocationChangeEvent(this));

            // unlink the query
            setLinkQuery(false);
        }
        // see if they specified last mod date
        else if (lmd != -1 && org_lmd != lmd)
            throw new ThinException("19557",
                    MessageFormat.format(getResourceString("19557"), new String[]{getThinBeanName()}), null);
    }

    // protected ThinDataviewCommon createNewView(ThinDataviewCommon, String, String, String) throws ThinException
    protected ThinDataviewCommon createNewView(ThinDataviewCommon oldView, String type, String graphType, String graphSubType)
            throws ThinException {
        // create the new view
        ThinDataviewCommon newView = createNewView(type, graphType, graphSubType);

        // initalize the new view from the old one
        initNewViewFromOld(newView, oldView);

        // see if it is a graph
        if (newView instanceof ThinGraph) {
            // declare the type and subtype
            int typeX = new Integer(graphType).intValue();
            // graphType and graphSubType must be decimal integer strings; a null or non-numeric
            // value throws NumberFormatException. The type is set again here, after
            // initNewViewFromOld, because that call loads the old view's XML into the new view.
            // The state is then re-established so the chosen type is part of the base.
            int subtypeX = new Integer(graphSubType).intValue();

            // set the type
            ((ThinGraph) newView).getGraphTypeConverter().setTypeAndSubtype((ThinGraph) newView,
                    new GraphTypeAndSubtype(typeX, subtypeX));

            // establish the state
            newView.establishBaseState();
            newView.establishCheckpointState();
        }

        // return this
        return newView;
    }

    // protected ThinDataviewCommon createNewViewEx(ThinDataviewCommon, String) throws ThinException
    protected ThinDataviewCommon createNewViewEx(ThinDataviewCommon oldView, String type) throws ThinException {
        // create the new view
        ThinDataviewCommon newView = createNewView(type);

        // has the view changed
        if (newView != null) {
            // initalize the new view from the old one
            initNewViewFromOld(newView, oldView);
        }

        // return this
        return newView;
    }

    // protected void initNewViewFromOld(ThinDataviewCommon, ThinDataviewCommon) throws ThinException
    protected void initNewViewFromOld(ThinDataviewCommon newView, ThinDataviewCommon oldView) throws ThinException {
        // set the thin bean name
        newView.setThinBeanName(getThinBeanName());

        // push the locale to the new object
        if (getLocale() != null)
            newView.setLocale(getLocale());

        // The encoding is pushed only when set, as in loadView.
        if (getExportEncoding() != null)
            newView.setExportCharacterEncoding(getExportEncoding());

        // set the query
        newView.setDataSource(oldView.getModel().getDataSource());

        // copy the persistable attributes with the subtypes reset
        PersistableAttributes pa = (PersistableAttributes) oldView.getPersistableAttributes(null).clone();
        // The clone keeps the object path and modified time, so getStateAsObjectNode still reports
        // the same location and setLocation will not reload it. The subtypes are cleared so the
        // new view type does not carry the old view's subtypes.
        pa.setCompSubType1(null);
        pa.setCompSubType2(null);
        pa.setCompSubType3(null);
        newView.setPersistableAttributes(pa);

        // push the error handler
        ErrorHandler eh = getErrorHandler();
        if (eh != null)
            newView.addErrorHandler(eh);

        // pull the locale
        if (oldView.getLocale() != null)
            newView.setLocale(oldView.getLocale());

        // _viewXML caches the XML of the view that was first converted, and every later type
        // change applies that cached XML. Switching crosstab, then table, then graph therefore
        // starts each time from the first view's XML, not from the previous one. Within this class
        // handleOpenEvent, setLocation and copyView reset it. If reading or applying the XML fails,
        // the failure is only logged and the new view keeps its own defaults.
        try {
            // XML
            if (_viewXML == null)
                _viewXML = oldView.getXMLAsString();
            newView.setXMLAsString(_viewXML);
        } catch (BIPersistenceException pe) {
            // get the error handler
            ErrorHandler errorHandler = getErrorHandler();

            // see if there is one
            if (errorHandler != null)
                errorHandler.log(pe.toString(), getClass().getName(),
                        "initNewViewFromOld(ThinDataviewCommon newView, ThinDataviewCommon oldView)");
        }

        // push the paging control setting
        newView.setPagingControlVisible(oldView.isPagingControlVisible());

        // setup initial top n
        EventTarget topN = oldView.getEventTarget("bi_initFM");
        // Only these two named targets are copied to the new view.
        if (topN != null)
            newView.setEventTarget("bi_initFM", topN);

        // setup prompted exceptions
        EventTarget exceptionsTop = oldView.getEventTarget("bi_editParams");
        if (exceptionsTop != null)
            newView.setEventTarget("bi_editParams", exceptionsTop);

        // establish the state
        newView.establishBaseState();
        // Base before checkpoint, so the converted view starts with no pending changes.
        newView.establishCheckpointState();
    }

    /**
     * Anything that is neither a crosstab nor a table, including null, is reported as "graph".
     */
    public static String getViewType(ThinDataviewCommon view) {
        // see if it is a crosstab
        if (view instanceof ThinCrosstab)
            return "crosstab";

            // see if it is a table
        else if (view instanceof ThinTable)
            return "table";

            // default type graph
        else
            return "graph";
    }

    // private static boolean compareViewType(String, String, String, ThinDataviewCommon)
    private static boolean compareViewType(String type, String graphType, String graphSubType, ThinDataviewCommon view) {
        // get the type
        if (type == null)
            return true;

        // compare the types
        if (!type.equals(getViewType(view)))
            return false;

        // see if it is a graph
        else if (type.equals("graph")) {
            // cast
            ThinGraph graph = (ThinGraph) view;

            // lookup the type and subtype for the old one
            GraphTypeAndSubtype typeAndSubtype = graph.getGraphTypeConverter().getTypeAndSubtype(graph);

            // compare the graph type
            Integer gt = new Integer(graphType);
            // A null type means no change was asked for. For a graph, both strings must parse as
            // integers. The view counts as unchanged only when the type and subtype both equal the
            // converter's current values.
            Integer gst = new Integer(graphSubType);

            // compare
            if (gt.intValue() != typeAndSubtype.type || gst.intValue() != typeAndSubtype.subtype)
                return false;
        }

        // return true
        return true;
    }

    // private static void setGraphType(ThinGraph, String, String)
    private static void setGraphType(ThinGraph newView, String graphType, String graphSubType) {
        // declare the type and subtype
        int type = new Integer(graphType).intValue();
        // This path applies when the view is already a graph. The graph is retyped in place: no
        // new view, no ViewChangeEvent and no state reset.
        int subtype = new Integer(graphSubType).intValue();

        // set the type
        newView.getGraphTypeConverter().setTypeAndSubtype(newView, new GraphTypeAndSubtype(type, subtype));
    }

    // private static ThinDataviewCommon createNewView(String, String, String)
    private static ThinDataviewCommon createNewView(String type, String graphType, String graphSubType) {
        // create the view
        ThinDataviewCommon view = createNewView(type);

        // see if it is a graph
        if (type.equalsIgnoreCase("graph")) {
            // cast
            ThinGraph graph = (ThinGraph) view;

            // see if there is a convertor
            if (graph.getGraphTypeConverter() == null) {
                // create
                GraphTypeConverterAdapter converterX = new GraphTypeConverterAdapter();

                // set the locale
                converterX.setLocale(graph.getLocale());

                // push the converter
                graph.setGraphTypeConverter(converterX);
            }

            // create the type and subtype
            int type2 = new Integer(graphType).intValue();
            // A converter is created only when the graph has none, and it takes the graph's
            // locale. Both strings must parse as integers.
            int subtype2 = new Integer(graphSubType).intValue();

            // set the type
            graph.getGraphTypeConverter().setTypeAndSubtype(graph, new GraphTypeAndSubtype(type2, subtype2));
        }

        // return the view
        return view;
    }

    // private static ThinDataviewCommon createNewView(String)
    private static ThinDataviewCommon createNewView(String type) {
        // return the new view
        if (type.equalsIgnoreCase("graph"))
            return new ThinGraph();
        // Type names are matched ignoring case; an unknown type returns null.
        if (type.equalsIgnoreCase("crosstab"))
            return new ThinCrosstab();
        if (type.equalsIgnoreCase("table"))
            return new ThinTable();
        return null;
    }


    // public void releaseView()
    public void releaseView() {
        // see if there is a view
        if (_realView != null) {
            // release the view
            releaseDataview(_realView, true);

            // null it out
            _realView = null;
        }
    }

    /**
     * Closes the view's query unless the query is linked, and detaches the view from its data source.
     */
    private void releaseDataview(ThinDataviewCommon view, boolean bCloseQuery) {
        // nothing to do if null
        if (view == null)
            return;

        // close the query
        if (view != null && bCloseQuery && !isLinkQuery()) {
            // The query is closed only when bCloseQuery is true and the query is not linked.
            // handleViewTypeChangeEvent passes false because the new view was already given this
            // same data source, and closing it would end the new view's query. Any Throwable from
            // close is caught and printed, so the view is still detached and cleaned up below.
            try {
                // pull the data source
                DataSource dataSource = view.getDataSource();

                // see if it is a query
                if (dataSource != null && dataSource instanceof Query) {
                    // cast it
                    Query query = (Query) dataSource;

                    // close it
                    query.close();

                    // null the data source
                    dataSource = null;
                }
            } catch (Throwable e) {
                // print the stack
                e.printStackTrace();
            }
        }

        // null all the previous settings that can hold state
        view.setDataSource(null);

        // see if it is a graph
        if (view instanceof ThinGraph) {
            // cast it
            ((ThinGraph) view).cleanUp();
        }

        // null the view
        view = null;
    }

    // public void addViewChangeListener(ViewChangeListener)
    public void addViewChangeListener(ViewChangeListener l) {
        // construct the list
        if (m_listListeners == null)
            m_listListeners = new Vector();

        // make sure it's not already listening
        if (!m_listListeners.contains(l))
            m_listListeners.add(l);
    }

    // public void removeViewChangeListener(ViewChangeListener)
    public void removeViewChangeListener(ViewChangeListener l) {
        // nothing to do if not instantiated
        if (m_listListeners == null)
            return;

        // remove it
        m_listListeners.remove(l);
    }

    // protected void fireEvent(ViewChangeEvent)	
    protected void fireEvent(ViewChangeEvent event) {
        // nothing to do if not instantiated
        if (m_listListeners == null)
            return;

        // declare a counter
        int ic;

        // dispatch it
        for (ic = 0; ic < m_listListeners.size(); ic++) {
            // Listeners are called in the order they were added. The size is read on every pass,
            // so a listener added during dispatch is called in the same pass.
            ViewChangeListener l = (ViewChangeListener) m_listListeners.get(ic);

            // call it
            l.viewChanged(event);
        }
    }

    // protected DataSource getDefaultQuery()
    protected DataSource getDefaultQuery() {
        // instantiate a data source
        Object sourceI = null;

        // try to make a persistable local data source
        try {
            // The sample data source is loaded by name, so it is needed only if present on the
            // classpath. Any of the three failures is swallowed and yields null.
            sourceI = Class.forName("oracle.dss.samples.dataSource.PersistableLocalDataSource").newInstance();
        } catch (ClassNotFoundException cnfe) {
        } catch (IllegalAccessException iae) {
        } catch (InstantiationException ie) {
        }

        // see if it worked
        if (sourceI != null)
            return (DataSource) sourceI;

        // return null
        return null;
    }

    /**
     * Establishes the base state of the bean. This does NOT propogate the message to child beans,
     * but this is the responsibility of the parent. In the case of containment relationships,
     * aggregate bean does indeed make this propogate call.
     */
    public void setBaseState() {
        // try to set the base state
        try {
            // call the base state
            establishBaseState();
        } catch (ThinException te) {
            // rethrow it
            throw new ThinRuntimeException("19553",
                    MessageFormat.format(getResourceString("19553"), new String[]{getThinBeanName(), getThinBeanName()}), te);
        }
    }

    /**
     * Restores the state of the bean. This does NOT propogate the message to child beans,
     * but this is the responsibility of the parent. In the case of containment relationships,
     * aggregate bean does indeed make this propogate call.
     */
    public void setState(String state) {
        // try to set the state
        try {
            // call the string version
            setStateString(state);
        } catch (ThinException te) {
            // rethrow it
            throw new ThinRuntimeException("19551",
                    MessageFormat.format(getResourceString("19551"), new String[]{getThinBeanName(), getThinBeanName()}), te);
        }
    }

    /**
     * Get the aggregated state of this bean. This does NOT propogate the message to child beans,
     * but this is the responsibility of the parent. In the case of containment relationships,
     * aggregate bean does indeed make this propogate call.
     */
    public String getState() {
        // try to get the state string
        try {
            // return the state string
            return getStateString();
        } catch (ThinException te) {
            // rethrow it
            throw new ThinRuntimeException("19552",
                    MessageFormat.format(getResourceString("19552"), new String[]{getThinBeanName(), getThinBeanName()}), te);
        }
    }

    /**
     * Initializes the transient state of the bean.
     */
    private void _initState() {
        // call the base 
        try {
            // set the base state
            setBaseState();

            // set the checkpoint state
            establishCheckpointState();
        } catch (ThinException te) {
            // get the error handler
            ErrorHandler eh = getErrorHandler();

            // see if there is one
            if (eh != null)
                eh.log(te.toString(), getClass().getName(), "_initState()");
        }
    }

    // public void establishBaseState() throws ThinException
    public void establishBaseState() throws ThinException {
        // see if there is a view
        if (_realView != null) {
            // establish the base state for the view
            _realView.establishBaseState();

            // establish the base state for the data source
            DataSource dataSource = _realView.getDataSource();

            // see if it is state aware
            if (dataSource instanceof ThinBean) {
                // set the base
                ((ThinBean) dataSource).setBaseState();
            }
        }
    }

    // public void establishCheckpointState() throws ThinException
    public void establishCheckpointState() throws ThinException {
        // This mirrors establishBaseState, but the data source is tested against ThinBeanState
        // instead of ThinBean.
        if (_realView != null) {
            _realView.establishCheckpointState();

            // establish the checkpoint state for the data source
            DataSource dataSource = _realView.getDataSource();

            // see if it is state aware
            if (dataSource instanceof ThinBeanState) {
                // set the checkpoint
                ((ThinBeanState) dataSource).establishCheckpointState();
            }
        }
    }

    // public void setStateAsObjectNode(ObjectNode, boolean) throws ThinException
    public void setStateAsObjectNode(ObjectNode state, boolean isCheckpoint) throws ThinException {
        // declare the view location
        String viewLocation = null;
        // The order matters: the location is applied first and may load another view, then the
        // type and may convert it. Only after that are the view and query state applied, to
        // whatever view results.
        String locationX = null;

        // declare the view type
        String viewType = null;
        String viewTypeX = null;

        // extract the location and type nodes
        PropertyNode locationNode = state == null ? null : state.getProperty(s_location);
        PropertyNode typeNode = state == null ? null : state.getProperty(s_viewType);

        // see if we have nodes
        if (locationNode != null) {
            locationX = locationNode.getValueAsString();
        }

        // see if we have nodes
        if (typeNode != null) {
            viewTypeX = typeNode.getValueAsString();
        }

        //calculate location
        viewLocation = (locationX == null) ? null : locationX;

        //calculate last mod date
        String lmdStr = null;
        PropertyNode lmdNode = state == null ? null : state.getProperty(s_lastModifiedTime);
        if (lmdNode != null)
            lmdStr = lmdNode.getValueAsString();
        // A missing lmt property gives -1, which turns off the date check in setLocation. A
        // present value must parse as a long.
        long lmd = lmdStr == null ? -1 : Long.parseLong(lmdStr);

        // set the view location
        setLocation(viewLocation, lmd);

        // set the view type
        viewType = (viewTypeX == null) ? null : viewTypeX;

        // set the view type
        doSetViewType(viewType);

        /////////////////////////////////////////////////////////////////////////
        // SET THE VIEW AND DATASOURCE STATES
        if (_realView != null) {
            // extract the view state node
            PropertyNode vsNode = state == null ? null : state.getProperty(s_viewState);

            // parse the view state node
            String viewState = vsNode == null ? null : vsNode.getValueAsString();

            // see if we need to set the checkpoint state
            if (isCheckpoint)
                _realView.setCheckpointStateString(viewState);
            else
                _realView.setStateString(viewState);

            // extract the query state node
            PropertyNode qsNode = state == null ? null : state.getProperty(s_queryState);

            // pull the data source
            DataSource dataSource = _realView.getDataSource();

            // parse the query state node
            String queryState = qsNode == null ? null : qsNode.getValueAsString();

            // see if it is state aware
            if (isCheckpoint && dataSource instanceof ThinBeanState) {
                // set the checkpoint
                ((ThinBeanState) dataSource).setCheckpointStateString(queryState);
            } else if (!isCheckpoint && dataSource instanceof ThinBean) {
                // set the state
                ((ThinBean) dataSource).setState(queryState);
            }
        }
    }

    // public ObjectNode getStateAsObjectNode(String, boolean) throws ThinException
    public ObjectNode getStateAsObjectNode(String name, boolean isCheckpoint) throws ThinException {
        // instantiate the state
        ObjectNode state = new ObjectNode(name);

        // declare the status
        boolean isNull = true;

        // declare the vars
        String viewLocation = null;

        // getStateAsObjectNode returns null when every part is absent or blank; getState then
        // produces "". An empty Presentation with a zero base state count thus serializes to "".
        String lastModifiedTimeString = null;

        String viewType = null;

        DataSource dataSource_ = null;
        String queryState = null;

        // see if there is a view
        if (_realView != null) {
            // pull the locationString
            viewLocation = _realView.getPersistableAttributes(null).getObjectFullPathName();

            // pull the last modified time
            Date date = _realView.getPersistableAttributes(null).getTimeDateModified();
            if (date != null) {
                long timeDateModified = date.getTime();
                // The time is stored as a decimal millisecond count so that setStateAsObjectNode
                // can read it back with Long.parseLong.
                lastModifiedTimeString = (new Long(timeDateModified)).toString();
            }

            // pull the view type
            viewType = getViewType(_realView);

            // pull the data source
            dataSource_ = _realView.getDataSource();
        }

        // see if we have a locationString
        if (viewLocation != null) {
            // set the location node
            state.addProperty(s_location, viewLocation);

            // set the nonnull
            isNull = false;
        }

        // see if we have a last modified time
        if (lastModifiedTimeString != null) {
            // set the last mod node
            state.addProperty(s_lastModifiedTime, lastModifiedTimeString);

            // set the nonnull
            isNull = false;
        }

        // see if we have a view type
        if (viewType != null) {
            // set the view type node
            state.addProperty(s_viewType, viewType);

            // set the nonnull
            isNull = false;
        }

        // see if the datasource is state aware
        if (dataSource_ instanceof ThinBean) {
            // see if we need to get the checkpoint state
            if (isCheckpoint && dataSource_ instanceof ThinBeanState)
                queryState = ((ThinBeanState) dataSource_).getCheckpointStateString();
            else if (!isCheckpoint && dataSource_ instanceof ThinBean)
                queryState = ((ThinBean) dataSource_).getState();
        }

        // see if we have query state
        if (queryState != null && queryState.trim().length() > 0) {
            // set the nonnull
            isNull = false;

            // add the query state node
            state.addProperty(s_queryState, queryState);
        }

        // see if there is a view
        if (_realView != null) {
            // declare the state
            String viewState = null;

            // see if we need to get the checkpoint state
            if (isCheckpoint)
                viewState = _realView.getCheckpointStateString();
            else
                viewState = _realView.getStateString();

            // see if we have viewState
            if (viewState != null && viewState.trim().length() > 0) {
                // set the nonnull
                isNull = false;

                // add the view state node
                state.addProperty(s_viewState, viewState);
            }
        }

        // check the base state count
        if (_baseStateCount != 0) {
            // set the nonnull
            isNull = false;

            // add the base state count node
            state.addProperty(s_baseStateCount, _baseStateCount);
        }

        // return the state
        return isNull ? null : state;
    }

    // public void addBaseStateCount()
    public void addBaseStateCount() {
        // A nonzero count alone makes getStateAsObjectNode return a node. handleOpenEvent calls
        // this, so the state after an open always differs from an empty one.
        _baseStateCount++;
    }

    /**
     * Gets the sub component from this bean with the given id.
     *
     * @param id id of the sub component
     */
    public ThinBean getSubComponent(String id) {
        // see if we are looking for a view
        if (VIEW_ID.equals(id))
            return _realView;

            // see if we are looking for a data source
        else if (DATASOURCE_ID.equals(id))
            return _realView == null ? null : (ThinBean) _realView.getDataSource();

        // return null
        return null;
    }


    /**
     * Set whether maps are rendered.
     */
    public void setRenderMap(boolean bRenderMap) {
        _bRenderMap = bRenderMap;
    }

    /**
     * Get whether maps are rendered.
     */
    public boolean isRenderMap() {
        return _bRenderMap;
    }

    /**
     * Set whether the paging control is visible.  Default is true.
     */
    public void setPagingControlVisible(boolean bIsVisible) {
        // The flag records an explicit choice, so applyProperties leaves a view's own paging
        // default alone until this is called.
        _bPagingControlVisible = bIsVisible;
        _bPagingControlVisibleSet = true;
    }

    /**
     * Get whether the paging control is visible.  Default is true.
     */
    public boolean isPagingControlVisible() {
        return _bPagingControlVisible;
    }

    /**
     * Sets the partial render targets used for the page.
     */
    public void setPartialTargets(String[] renderTargetIds) {
        _partialTargets = renderTargetIds;
        if (_realView != null)
            _realView.setPartialTargets(renderTargetIds);
    }

    /**
     * Gets the partial render targets used for the page.
     */
    public String[] getPartialTargets() {
        return _partialTargets;
    }

    /**
     * Sets partial render flag for the page.
     */
    public void setPartialRenderEnabled(boolean bPartialRenderEnabled) {
        _partialRenderEnabled = bPartialRenderEnabled;
        if (_realView != null)
            _realView.setPartialRenderEnabled(bPartialRenderEnabled);
    }

    /**
     * Gets tpartial render flag for the page.
     */
    public boolean isPartialRenderEnabled() {
        return _partialRenderEnabled;
    }

    // public void setImageWidth(int)
    public void setImageWidth(int imageWidth) {
        _imageWidth = imageWidth;
    }

    // public int getImageWidth()
    public int getImageWidth() {
        return _imageWidth;
    }

    // public void setImageHeight(int)
    public void setImageHeight(int imageHeight) {
        _imageHeight = imageHeight;
    }

    // public int getImageHeight()
    public int getImageHeight() {
        return _imageHeight;
    }


    // public void setColumnSize(int)
    public void setColumnSize(int columnSize) {
        _columnSize = columnSize;
    }

    // public int getColumnSize()
    public int getColumnSize() {
        return _columnSize;
    }

    public void setRowSize(int rowSize) {
        _rowSize = rowSize;
    }

    public int getRowSize() {
        return _rowSize;
    }

    public void setOpenPage(String pageName) {
        _openPage = pageName;
    }

    public String getOpenPage() {
        return _openPage;
    }

    public void setOpenId(String id) {
        _openId = id;
    }

    public String getOpenId() {
        return _openId;
    }

    // public void setExcelExportBaseURI(String) 
    public void setExcelExportBaseURI(String baseURL) {
        // save it
        _excelExportBaseURL = baseURL;

        // This is pushed now only to a grid view; configViewForExport reapplies it on later view
        // changes when a storage callback is set.
        if (_realView instanceof ThinGridView)
            ((ThinGridView) _realView).setExcelExportBaseURI(baseURL);
    }

    // public String getExcelExportBaseURI()
    public String getExcelExportBaseURI() {
        return _excelExportBaseURL;
    }

    // public void setStorageCallback(StorageCallback)
    public void setStorageCallback(StorageCallback dbcallback) {
        // save it
        _dbStorageCallback = dbcallback;

        if (_realView instanceof ThinGridView)
            ((ThinGridView) _realView).setStorageCallback(_dbStorageCallback);
    }

    // private void configViewForExport()
    private void configViewForExport() {
        // initialize crosstab
        if (_realView instanceof ThinGridView) {
            // see if there is a db storage callback
            if (_dbStorageCallback != null) {
                // cast it
                ThinGridView crosstab = (ThinGridView) _realView;

                // call the proper methods
                crosstab.setStorageCallback(_dbStorageCallback);
                // These are applied only when a storage callback is set; without one, a new grid
                // view keeps its own export settings.
                crosstab.setExcelExportBaseURI(_excelExportBaseURL);
                crosstab.setExcelExportIEOutputMode(3);
                crosstab.setExcelExportNetscapeOutputMode(3);
            }
        }
    }

    // public static String getStateStringComponents(String, String)
    public static String getStateStringComponents(String state, String component) {
        // declare the state
        ObjectNode stateX = null;

        // see if we have a state
        if ((state != null) && (!state.trim().equals(""))) {
            // unescape the string
            String unescapedState = Utility.unescapeStateString(state, getEscapeChars(), getReplaceChars(), getEscapeChar());

            // declare a reader
            XMLObjectReader reader = new XMLObjectReader(unescapedState);

            // read the object
            try {
                // This uses the same unescaping and parsing as setState. It returns null for a
                // null or blank state, or when the component key is absent. The vs and qs values
                // are themselves state strings of the view and the query.
                stateX = reader.readObjectNode();
            } catch (BIIOException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            } catch (BIParseException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            } catch (BISAXException e) {
                // rethrow the exception
                throw new ThinRuntimeException(e.getMessage(), e);
            }
        }

        // extract the requested node
        PropertyNode statePropertyNode = stateX == null ? null : stateX.getProperty(component);

        // see if we have nodes
        return (statePropertyNode == null ? null : statePropertyNode.getValueAsString());
    }

    // public void logPerformance(String)
    public void logPerformance(String message) {
        // do we log performance stats
        if (isLogPerformanceStats()) {
            // are we in cabo UI error handling
            if (_errorHandler instanceof CaboErrorHandler) {
                ((CaboErrorHandler) _errorHandler).getErrorLog().logMessage(message);
            }
            // we are not in cabo UI error handling
            else {
                // Messages go to the Cabo error log when that handler is installed, otherwise to
                // standard output.
                System.out.println(message);
            }
        }
    }

    // public void setSkipViewBaseStateHandlingDuringLoad(boolean)
    public void setSkipViewBaseStateHandlingDuringLoad(boolean skip) {
        _bSkipViewStateHandlingDuringLoad = skip;
    }

    // public boolean isSkipViewStateHandlingDuringLoad()
    public boolean isSkipViewStateHandlingDuringLoad() {
        return _bSkipViewStateHandlingDuringLoad;
    }

    // public boolean hasBeenModified()
    public boolean hasBeenModified() {
        // see if there is a view
        if (getView() == null)
            return false;

        // pull the last mode time
        Date last_modified_java = getView().getPersistableAttributes(null).getTimeDateModified();

        // see if it is null
        if (last_modified_java == null)
            return false;

        // convert to long
        long lm0 = last_modified_java.getTime();

        // pull the location
        String loc = getView().getPersistableAttributes(null).getObjectFullPathName();

        // declare the return value
        try {
            // get the stored modification time
            long lm1 = ((java.util.Date) getBIContext().getAttributes(loc, new String[]{"time_date_modified"})
                    .get("time_date_modified").get(0)).getTime();

            // return the time diff
            return lm1 > lm0;
        } catch (BINameNotFoundException e) {
            // get the error handler
            ErrorHandler eh = getErrorHandler();

            // see if there is one
            if (eh != null) {
                // call it
                eh.log(e.toString(), getClass().getName(), "hasBeenModified()");
            }

            // return true
            return true;
        } catch (Exception e) {
            // get the error handler
            ErrorHandler eh = getErrorHandler();

            // see if there is one
            if (eh != null) {
                // call it
                eh.log(e.toString(), getClass().getName(), "hasBeenModified()");
            }

            // return false
            return false;
        }
    }


    // public UINode getContentUINode(RenderingContext)
    public UINode getContentUINode(RenderingContext rc) {
        // Every delegate below casts the view to ChildThinBeanUI, so any view placed in _realView
        // must implement it.
        if (_realView != null) {
            // delegate has this node
            return ((ChildThinBeanUI) _realView).getContentUINode(rc);
        }
        return null;
    }

    // public void setParentThinBean(ChildThinBeanUI)		
    public void setParentThinBean(ChildThinBeanUI parent) {
        // push the parent down
        if (_realView != null) {
            ((ChildThinBeanUI) _realView).setParentThinBean(parent);
        }
    }

    // public ChildThinBeanUI getParentThinBean()			
    public ChildThinBeanUI getParentThinBean() {
        // delegate to the real view
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).getParentThinBean();
        }
        return null;
    }

    // public ChildThinBeanUI createLOV(QueryParameterProvider, String)		
    public ChildThinBeanUI createLOV(QueryParameterProvider pListener, String lovName) throws ThinException {
        // call the other delegate
        return createLOV(pListener);
    }

    // public ChildThinBeanUI createLOV(QueryParameterProvider)
    public ChildThinBeanUI createLOV(QueryParameterProvider pListener) throws ThinException {
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).createLOV(pListener);
        }
        return null;
    }

    // public ChildThinBeanUI getChild(String)
    public ChildThinBeanUI getChild(String region) {
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).getChild(region);
        }
        // Unlike the other delegates, this returns this Presentation, not null, when there is no
        // view.
        return this;
    }

    // public int handleComponentEvent(QueryParameterProvider)
    public int handleComponentEvent(QueryParameterProvider pLookup) throws ThinException {
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).handleComponentEvent(pLookup);
        }
        // This returns 1 with no view, matching handleEvent.
        return 1;
    }

    // public void setChildDialog(PageThinBeanUI)
    public void setChildDialog(PageThinBeanUI childPage) {
        if (_realView != null) {
            ((ChildThinBeanUI) _realView).setChildDialog(childPage);
        }
    }

    // public PageThinBeanUI getActiveChildDialog()
    public PageThinBeanUI getActiveChildDialog() {
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).getActiveChildDialog();
        }
        return null;
    }

    // public PageThinBeanUI getChildDialog()
    public PageThinBeanUI getChildDialog() {
        if (_realView != null) {
            return ((ChildThinBeanUI) _realView).getChildDialog();
        }
        return null;
    }

    // public void closeChildDialog(QueryParameterProvider) throws ThinException
    public void closeChildDialog(QueryParameterProvider pLookup) throws ThinException {
        if (_realView != null) {
            ((ChildThinBeanUI) _realView).closeChildDialog(pLookup);
        }
    }

    // public void populateMessageData(RenderingContext, BIMessageData)
    public void populateMessageData(RenderingContext rc, BIMessageData bimData) {
        if (_realView != null) {
            ((ChildThinBeanUI) _realView).populateMessageData(rc, bimData);
        }
    }

    // public void processInput(QueryParameterProvider) throws ThinException
    public void processInput(QueryParameterProvider pLookup) throws ThinException {
        if (_realView != null) {
            ((ChildThinBeanUI) _realView).processInput(pLookup);
        }
    }


    ////////////////////////////////////////////////////////////
    // State support				

    // export settings

    private String _excelExportBaseURL = null;
    private StorageCallback _dbStorageCallback = null;
    private int _excelNetscapeOutputMode;
    private int _excelIEOutputMode;

    // State Management				
    private boolean _bSkipViewStateHandlingDuringLoad = false;

    // error handling		
    protected ErrorHandler _errorHandler;

    // state
    protected String _thinBeanName = "pres";
    protected String _exportEncoding = null;
    protected String _openPage = null;
    protected String _openId = null;
    protected Locale _locale;

    /**
     * This is the single current view. It is null until one is created or loaded, and it is
     * replaced by open, location, type and copy changes.
     */
    private ThinDataviewCommon _realView = null;
    protected BIContext _biContext = null;
    protected QueryManager _queryManager = null;

    protected boolean _bEvalQuery = true;
    protected boolean _bLinkQuery = false;
    protected boolean _bLogPerformanceStats = false;

    /**
     * This caches the XML used by initNewViewFromOld.
     */
    protected String _viewXML = null;

    protected boolean _bRenderQueryState = true;

    // render map
    protected boolean _bRenderMap = true;

    // paging control
    protected boolean _bPagingControlVisible = true;
    protected boolean _bPagingControlVisibleSet = false;

    // partial page support
    protected String[] _partialTargets = null;
    protected boolean _partialRenderEnabled = false;

    /**
     * -1 means unset; only positive values are pushed to the view.
     */
    protected int _imageWidth = -1;
    protected int _imageHeight = -1;
    protected int _rowSize = -1;
    protected int _columnSize = -1;

    protected Dimension _rowColumnSize = null;

    protected int _baseStateCount = 0;

    // nlsResource bundle
    ResourceBundle m_rBundle = null;

    // state strings
    public static final String s_location = "vl";
    /**
     * These short keys are written into state strings; renaming one makes existing strings lose
     * that property on read.
     */
    public static final String s_viewType = "vt";
    public static final String s_viewState = "vs";
    public static final String s_queryState = "qs";
    public static final String s_lastModifiedTime = "lmt";
    public static final String s_baseStateCount = "bc";

    // escape characters
    protected final static char ESCAPE_CHAR = '-';
    /**
     * ESCAPE_CHARS and REPLACE_CHARS pair up by index and must keep the same length and order.
     * getState, setState and getStateStringComponents all pass these same tables with ESCAPE_CHAR
     * to the escape and unescape calls, so changing any of them stops older state strings from
     * reading back.
     */
    protected final static char[] ESCAPE_CHARS = new char[]{'x', 'y', 'z', 'w', 'j', 'k'};
    protected final static char[] REPLACE_CHARS = new char[]{'<', '>', '=', '"', '/', '?'};

    /**
     * Used for lookup.
     */
    public final static String DATASOURCE_ID = "ds_id";

    /**
     * Used for lookup.
     */
    public final static String VIEW_ID = "view_id";

    // edge names
    public final static String PAGE_EDGE = "Page";
    /**
     * These match the names accepted by getEdgeValue.
     */
    public final static String ROW_EDGE = "Row";
    public final static String COLUMN_EDGE = "Column";

    /** view change event listeners */
    private Vector m_listListeners = null;
}
