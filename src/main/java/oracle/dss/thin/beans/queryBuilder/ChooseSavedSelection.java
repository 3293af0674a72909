package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.persistence.ExplorerNode;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;
import oracle.dss.util.xml.ObjectNode;

/** Choose Saved Selection page.
 * Lists the saved selections of a dimension in an explorer and lets the
 * user pick one of them. The chosen selection is made available as a
 * step through <code>getSavedSelectionStep()</code>.
 */
public class ChooseSavedSelection extends BaseQueryPage
{
    /** Constructor
      *
      */
    public ChooseSavedSelection()
    {
        super();
        setThinBeanName(m_defaultName);
        // The explorer is proxied and added as a child so it is part of this page.
        m_explorerDetail = new SavedSelectionExplorerDetail();
        m_explorerDetail.setProxied(true);
        addChild(m_explorerDetail);
    }

    /** {@inheritDoc} */
    public String getComponentPageTitle(RenderingContext context)
    {
        return getResourceString("addSavedSelection");
    }

    /** {@inheritDoc} */
    protected String getPageStatusText()
    {
        return getResourceString("addSavedSelectionDesc");
    }

    /**
     * Gets the dimension whose saved selections are listed.
     */
    public String getDimension()
    {
        return m_dimension;
    }

    /**
     * Sets the dimension whose saved selections are listed.
     */
    public void setDimension(String dimension)
    {
        m_dimension = dimension;
        // The explorer is kept on the same dimension as this page.
        m_explorerDetail.setDimension(dimension);
    }

    /**
     * The explorer that lists the saved selections; its BIContext is the one the
     * selections are read from.
     */
    public ExplorerDetail getExplorerDetail()
    {
        return m_explorerDetail;
    }

    /**
     * Returns the step for the saved selection that was chosen.
     */
    public SavedSelectionStep getSavedSelectionStep()
    {
        // This is null until a selection is applied, and it is kept after a cancel.
        return m_step;
    }

    /** @see PageThinBeanUI#handleComponentEvent(QueryParameterProvider) */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
    {
        String event = provider.getQueryParameter("event");

        // Apply makes a step and closes the page. Cancel closes without one. Other events leave
        // the page open.
        if ("bi_applySavedSelection".equals(event))
        {
            return handleApplySavedSelectionEvent(provider);
        }
        if ("bi_cancel".equals(event))
        {
            // The page is marked cancelled before it is closed.
            setCanceled(true);
            close(provider);
        }
        return 0;
    }

    /**
     * Makes a step of the saved selection chosen in the explorer's table and closes
     * the page. Without a chosen selection the page stays open.
     */
    protected int handleApplySavedSelectionEvent(QueryParameterProvider provider)
        throws ThinException
    {
        // The explorer's table is named after its event source with "0" appended.
        int index = SingleSelectionBean.getSelectedIndex(
            new QueryParameterProviderDataSet(provider, m_explorerDetail.getEventSource() + "0"));
        try
        {
            DataSet model = m_explorerDetail.getModel();
            // Table rows start at the explorer's start row (1 based).
            int item = m_explorerDetail.getStartRow() - 1 + index;
            // No model, no row chosen (negative index), or a row past the model's end leaves the
            // page open. With start row 11 and index 2, model item 12 is read.
            if (model == null || index < 0 || item >= model.getLength())
                return 0;
            ExplorerNode node = (ExplorerNode)model.getItem(item);
            // The chosen node is looked up by its full path in the explorer's BIContext.
            Object obj = m_explorerDetail.getBIContext().lookup(node.getFullPathName());
            // Anything that is not a Selection, including null, leaves the page open.
            if (!(obj instanceof Selection))
                return 0;
            Selection selection = (Selection)obj;
            if (m_queryCustomizerContext != null)
                selection = m_queryCustomizerContext.getSelectedQueryAccess().migrateToUnique(selection);
            SavedSelectionStep step = new SavedSelectionStep(m_dimension);
            step.setSelection(selection);
            // The step takes its hierarchy from the selection.
            step.setHierarchy(selection.getHierarchy());
            // m_step is set only once the step is complete.
            m_step = step;
        }
        catch (Exception e)
        {
            // Any failure is reported and the page stays open. m_step keeps its earlier value,
            // since it is set last.
            getErrorHandler().error(e, getClass().getName(), "handleApplySavedSelectionEvent");
            return 0;
        }
        // Cleared so that an earlier cancel does not hide this apply.
        setCanceled(false);
        close(provider);
        return 0;
    }

    /** {@inheritDoc} */
    public UINode getContentUINode(RenderingContext context)
    {
        // Built once on first use and reused on later renders.
        if (m_UINode == null)
        {
            m_UINode = new ChooseSavedSelectionBean(this);
        }
        return m_UINode;
    }

    /** @see BaseQueryPage#getPageButtonEvents() */
    public String[] getPageButtonEvents()
    {
        // These are the two events handleComponentEvent acts on.
        return new String[] { "bi_cancel", "bi_applySavedSelection" };
    }

    /** @see BaseQueryPage#getPageButtonEventLabel(String) */
    public String getPageButtonEventLabel(String event)
    {
        if ("bi_cancel".equals(event))
            return getResourceString("thinCancel");
        else if ("bi_applySavedSelection".equals(event))
            return getResourceString("thinApply");
        // Any other event has no label.
        return null;
    }

    /** @see BaseQueryPage#getPageButtonEventShortDesc(String) */
    public String getPageButtonEventShortDesc(String event)
    {
        if ("bi_cancel".equals(event))
            return getResourceString("thinCancelDesc");
        else if ("bi_applySavedSelection".equals(event))
            return getResourceString("thinApplyDesc");
        // Any other event has no description.
        return null;
    }

    /** {@inheritDoc} */
    protected void _establishBaseState(boolean isCheckpoint) throws ThinException
    {
        // The dimension is kept apart for the base and checkpoint states.
        if (isCheckpoint)
            m_checkpointDimension = m_dimension;
        else
            m_baseDimension = m_dimension;
        super._establishBaseState(isCheckpoint);
    }

    /** {@inheritDoc} */
    public void setStateAsObjectNode(ObjectNode state, boolean isCheckpoint)
      throws ThinException
    {
        // The dimension is read from the state's "dim" property, against the checkpoint or base
        // value.
        m_dimension = getStateProperty(state,
            isCheckpoint ? m_checkpointDimension : m_baseDimension, DIMENSION_ID);
        // The explorer moves to the restored dimension, as it does in setDimension.
        m_explorerDetail.setDimension(m_dimension);
        super.setStateAsObjectNode(state, isCheckpoint);
    }

    /** {@inheritDoc} */
    public ObjectNode getStateAsObjectNode(String name, boolean isCheckpoint)
      throws ThinException
    {
        ObjectNode state = super.getStateAsObjectNode(name, isCheckpoint);
        // The state counts as dirty if the superclass wrote any; otherwise a fresh node is made to
        // hold the dimension.
        boolean isDirty = state != null;
        if (!isDirty)
            state = new ObjectNode(name);
        // |= keeps the superclass's dirty flag.
        isDirty |= addStateProperty(state, m_dimension,
            isCheckpoint ? m_checkpointDimension : m_baseDimension, DIMENSION_ID);
        // Null when neither the superclass state nor the dimension changed.
        return isDirty ? state : null;
    }

    /**
      * Name of this ThinBeanUI.
      */
    protected String m_defaultName = "chooseSavedSelection";

    /**
      * UINode that is used to render the page.
      */
    protected UINode m_UINode = null;

    /** The explorer of the dimension's saved selections. */
    protected SavedSelectionExplorerDetail m_explorerDetail;

    /** The dimension whose saved selections are offered. */
    protected String m_dimension = null;

    /** Step made of the chosen saved selection. */
    protected SavedSelectionStep m_step = null;

    /**
     * The dimension as of the last base and checkpoint states, against which the current one is
     * compared when state is saved.
     */
    private String m_baseDimension = null;
    private String m_checkpointDimension = null;

    //  State constants
    private static final String DIMENSION_ID = "dim";
}
