package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * This tool provides custom view sorting. A tool is a peer of a view that
 * looks up the view and displays the interface that can be used to sort the view.
 * <p/>
 * The actual sorting UI is delegated to a sort object chosen for the view's
 * data source. The advanced sort event is passed on to the view tool listeners.
 */

public class ViewSortTool extends BaseSortTool {
    /**
     * handleComponentEvent is used only when you need to handle component events
     * that occurs on the client.
     *
     * @param provider
     * @return 0, 1. This method should return 0 if the event was handled.
     * @throws ThinException
     */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException {
        String event = provider.getQueryParameter("event");

        // "bi_sort" is delegated only when a sort object exists. Otherwise it falls through and
        // returns 1.
        if (event.equals("bi_sort")) {
            if (getSortObj() != null) {
                return getSortObj().handleComponentEvent(provider);
            }
        } else if (event.equals("bi_adSort")) {
            // Advanced sort is not handled here; listeners receive it and the event counts as
            // handled.
            fireViewToolEvent(new ViewToolEvent(this, "bi_adSort", provider));
            return 0;
        }

        return 1;
    }

    /**
     * processInput is used only when you want to process
     * all parameters from the client associated with the form.
     *
     * @param provider
     * @throws ThinException
     */
    public void processInput(QueryParameterProvider provider) throws ThinException {
        // Don't do anything if the tool has not been rendered.
        // This is needed for viewTools processComponentInput because every
        // input field on the page will cause this logic to be executed.
        if (notRendered(provider))
            return;

        // Input is ignored until a sort object has been created for the view.
        if (getSortObj() != null) {
            getSortObj().processInput(provider);
        }
    }

    /**
     * Not used by this tool.
     *
     * @param container
     */
    public void setContainer(BaseSortTool container) {
        // ignore
    }

    /**
     * Set dataview for this tool. This method is called when a dataview is
     * added to the tool.
     *
     * @param dataview pages Bean which this tool references.
     */
    public void setView(ThinDataviewCommon dataview) {
        // This must be computed before super.setView replaces the view. Passing the same view
        // again keeps the sort object and the listener.
        boolean setviewInvoked = (dataview != getView());

        super.setView(dataview);

        // The old sort object is dropped. handleDataChangedEvent builds a new one when the new
        // view's data changes or becomes available.
        if (setviewInvoked) {
            // the dataview reference was changed
            setSortObj(null);

            DataDirector ddir = this.getDataDirector();
            if (ddir != null) {
                // One listener instance is reused. It is removed from this director first so it is
                // never registered on it twice.
                if (m_listener != null) {
                    // remove the listener first so it is not added twice
                    ddir.removeDataDirectorListener(m_listener);
                } else {
                    m_listener = new DataDirectorListener() {
                        public void viewDataChanged(DataChangedEvent argObject) {
                            handleDataChangedEvent();
                        }

                        public void viewDataAvailable(DataAvailableEvent evt) {
                            handleDataChangedEvent();
                        }

                        // Waiting for data does not change the sort object.
                        public void waitDataAvailable(WaitDataAvailableEvent evt) {
                        }
                    };
                }
                ddir.addDataDirectorListener(m_listener);
            }
        }
    }

    // Called when the view's data changes or becomes available.
    protected void handleDataChangedEvent() {
        // An existing sort object is kept. A DiscoSortTool is created only when none exists and
        // the grid supports column sort.
        SortToolAccess sortObj = getSortObj();
        // if column sort is supported for the view, use a DiscoSortTool
        if (getView() instanceof ThinGridView && DiscoSortTool.isColumnSortSupported((ThinGridView) getView())) {
            if (sortObj == null) {
                sortObj = new DiscoSortTool();
            }
        }

        // The fallback loads the classes by name, so this class has no compile-time dependency on
        // them. It applies only when the data source is an instance of the Query class.
        if (sortObj == null) {
            // Get the appropriate sort tool
            try {
                Class cl = Class.forName("oracle.dss.dataSource.common.Query");
                if (cl != null) {
                    if (cl.isInstance(this.getDataSource())) {
                        // Product independent code to create an instance of the reflection class.
                        Class aClass = Class.forName("oracle.dss.thin.beans.tools.query.SortTool");
                        if (aClass != null) {
                            sortObj = (SortToolAccess) aClass.newInstance();
                        }
                    }
                }
            } catch (ClassNotFoundException cnfe) {
                // Each failure goes to the error handler and leaves sortObj null. The tool then
                // stays disabled.
                this.getErrorHandler().error(cnfe, this.getClass().getName(), "handleDataChangedEvent()");
            } catch (IllegalAccessException iae) {
                this.getErrorHandler().error(iae, this.getClass().getName(), "handleDataChangedEvent()");
            } catch (InstantiationException ide) {
                this.getErrorHandler().error(ide, this.getClass().getName(), "handleDataChangedEvent()");
            }
        }

        // The view and container are reassigned on every data event, even when the sort object is
        // unchanged.
        if (sortObj != null) {
            if (sortObj != getSortObj()) {
                setSortObj(sortObj);
            }

            sortObj.setView(this.getView());
            sortObj.setContainer(this);
        }

    }

    /**
     * Default rendering for the alredy rendered sort tool UINode.
     *
     * @return UINode  SortTool UI Node.
     */
    public UINode getSortObjUINode() {
        if (getSortObj() != null) {
            return getSortObj().getContentUINode();
        }
        return null;
    }

    /**
     * Strategy calling another object to do part of the job. Keep out of
     * JavaDoc.
     *
     * @return sort object.
     */
    public SortToolAccess getSortObj() {
        return m_sortObj;
    }

    /**
     * Set sortObj.
     *
     * @param sortObj
     */
    public void setSortObj(SortToolAccess sortObj) {
        m_sortObj = sortObj;
    }

    /**
     * Get the pages view Bean to be inserted into the content part of the pages bean.
     *
     * @return pages view Bean UINode.
     */
    public UINode getContentUINode() {
        if (m_UINode == null)
            m_UINode = new ViewSortToolBean(this);

        return m_UINode;
    }

    /**
     * Check if tool is enabled. Similar to Swing isenabled().
     *
     * @return TRUE if tool is enabled, FALSE otherwise.
     */
    public boolean isEnabled() {
        // The tool is disabled until a sort object exists, that is, before the first data event
        // for the view.
        if (super.isEnabled()) {
            // Check global tool settings in super class.
            if (getSortObj() != null) {
                return getSortObj().isEnabled();
            }
        }

        // Disabled.
        return false;
    }

    protected SortToolAccess m_sortObj = null;

    protected UINode m_UINode = null;    // cached content UI node
    protected DataDirectorListener m_listener = null;
}
