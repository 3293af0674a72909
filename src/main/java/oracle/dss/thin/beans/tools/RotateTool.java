package oracle.dss.thin.beans.tools;

import oracle.cabo.ui.UINode;
import oracle.dss.dataView.datacache.BaseCachedDataSource;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.DataSource;

/**
 * This tool provides view rotation. A tool is a peer of a view that
 * looks up the view and adds the interface to change the view rotation.
 * <p/>
 * <p> The advanced rotate event is passed on to the view tool listeners.
 */

public class RotateTool extends BaseViewTool {
    /**
     * Constructor
     */
    public RotateTool() {
        // The field initializer for m_defaultName has already run when this body executes, so
        // init() sets the name "rt".
        init();
    }

    /**
     * @param dataview Dataview Pages Bean that this tool references.
     */
    public RotateTool(ThinDataviewCommon dataview) {
        super(dataview);
        init();
    }

    /**
     * Set the default tool name.
     */
    protected void init() {
        // The tool name is set on every construction path, since both constructors call this.
        setThinBeanName(m_defaultName);
    }

    /**
     * @param view dataview Pages Bean on which this tools is created.
     */
    public void setView(ThinDataviewCommon view) {
        super.setView(view);
        // This is recomputed on every setView call. A null view gives false, because instanceof is
        // false for null.
        m_fRelational = view instanceof ThinTable;
    }

    /**
     * @return true if the view is a table.
     */
    public boolean isViewRelational() {
        return m_fRelational;
    }

    /**
     * Control whether to show pages rotation control even if
     * there is only one member selected per page.
     *
     * @return Property rotatable invisible items.
     */
    public boolean isInvisiblePageItemsRotatable() {
        return m_pageItemsRotatable;
    }

    /**
     * @param rotatableInvisible
     * @see #isInvisiblePageItemsRotatable
     */
    public void setInvisiblePageItemsRotatable(boolean rotatableInvisible) {
        m_pageItemsRotatable = rotatableInvisible;
    }

    /**
     * This method is called when  the HTTP request comes in from the client.
     *
     * @param provider
     * @return 0 if the method handles event, 1 otherwise.
     * @throws ThinException
     */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException {
        String event = provider.getQueryParameter("event");
        // Only "bi_adRotate" is handled here. The tool does not rotate anything itself; it fires
        // the event to the view tool listeners and reports it handled with 0.
        if (event.equals("bi_adRotate")) {
            fireViewToolEvent(new ViewToolEvent(this, "bi_adRotate", provider));
            return 0;
        }
        return 1;
    }

    /**
     * Get UINode that can be inserted into the content part of the Pages Bean.
     *
     * @return UINode Content UI Node.
     */
    public UINode getContentUINode() {
        // The node is built once and cached. It holds this tool, so later property changes are
        // seen through the same node.
        if (m_UINode == null)
            m_UINode = new RotateToolBean(this);

        return m_UINode;
    }

    /**
     * Returns rotate tool name. If String toolName is defined it is returned.
     * Otherwise resource string localToolName is returned.
     *
     * @return the name of the rotate tool.
     */
    public String getDisplayName() {
        String displayName = super.getDisplayName();
        if (displayName == null)
            displayName = getResourceString("rotate");
        return displayName;
    }

    /**
     * Check if tool is enabled.
     *
     * @return TRUE if toool is enabled, FALSE otherwise.
     */
    public boolean isEnabled() {
        if (super.isEnabled()) {
            ThinDataviewCommon view = this.getView();
            if (view != null) {
                DataSource ds = view.getDataSource();
                // The tool is enabled only when the data source is neither a BaseCachedDataSource
                // nor local. A null data source passes the instanceof test, so it is enabled
                // unless isLocalDataSource() is true.
                if (!(ds instanceof BaseCachedDataSource ||
                        isLocalDataSource()))
                    return true;
            }
        }
        return false;
    }

    protected String m_defaultName = "rt";

    protected boolean m_fRelational;
    protected boolean m_pageItemsRotatable = false;

    protected UINode m_UINode = null;
}
