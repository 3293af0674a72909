package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.gridView.DimensionMetadata;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.MemberContext;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * The <code>FormatCustomizerContext</code> is the glue between all the pages
 * and sections in the format customizer. The state of a user's format choices
 * is maintained in this context: the <code>UIFormat</code> being edited, the
 * selected <code>ConditionElement</code> and the bread crumb trail of pages.
 * The GridView is referenced in the context.
 * <p/>
 * Bread crumbs present when the trail is set form the base trail; only pages
 * added past this base are saved in the state.
 * <p/>
 * All pages and sections talk to each other through the context; it is a hub.
 */
public class FormatCustomizerContext implements DataDirectorListener
{

    // ////////////////////////////////////////////////////////////////////////////////
    // Resource management
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     * Set the locale for the format customizer context.
     * 
     * @param locale
     *            The locale for the format customizer context.
     */

    public void setLocale(Locale locale)
    {
        // A missing bundle leaves localStrings null rather than throwing, so format state is then
        // read and written with a null bundle.
        try
        {
            if (locale != null)
            {
                localStrings = ResourceBundle.getBundle(
                        "oracle.dss.gridView.resource.GridViewBundle", locale);
            }
            else
            {
                localStrings = ResourceBundle
                        .getBundle("oracle.dss.gridView.resource.GridViewBundle");
            }
        }
        catch (MissingResourceException me)
        {
            me.printStackTrace();
            localStrings = null;
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // gridView management
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     *  Return the grid view to which the format customizer context is attached.
     * 
     *  @return the ThinGridView currently associated with this format customizer
     *  context
     */
    protected ThinGridView getGridView()
    {
        return m_gridView;
    }

    /**
     *  Set the gridView for the format customizer context.
     * 
     *  @param gridView The GridView for the format customizer context.
     */
    public void setGridView(ThinGridView gridView)
    {
        // Detach from the previous grid view's data director first, so its view changes no longer
        // clear this context's format and condition.
        if (m_gridView != null)
        {
            DataDirector dd = m_gridView.getDataDirector();
            if (dd != null)
                dd.removeDataDirectorListener(this);
        }
        m_gridView = gridView;
        if (gridView != null)
        {
            DataDirector dd = gridView.getDataDirector();
            if (dd != null)
            {
                // Removing before adding keeps the context registered only once when the same grid
                // view or director is set again.
                dd.removeDataDirectorListener(this);
                dd.addDataDirectorListener(this);
            }

            // Load the resources for the grid view's locale
            setLocale(gridView.getLocale());
        }
    }

    /**
     * Return whether partial render is enabled for this format customizer.
     *
     * @return true if partial render is enabled, false otherwise.
     */
    public boolean isPartialRenderEnabled()
    {
        return m_partialRenderedEnabled;
    }

    /**
     * Enable/disable the partial rendering.
     *
     * @param partialRenderedEnabled
     *            true to enable partial render, false to disable it.
     */
    public void setPartialRenderEnabled(boolean partialRenderedEnabled)
    {
        m_partialRenderedEnabled = partialRenderedEnabled;
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // DataDirector Listeners
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     *  The FormatCustomizerContext needs to reload its format state whenever
     * there is a view change.  Listen for the view changed event.
     * 
     *  @param ddce The view changed event
     */

    public void viewDataChanged(DataChangedEvent ddce)
    {
        // Clear any cached format objects.
        m_uiFormat = null;
        // After a view change getUIFormat and getConditionElement return null until a page sets
        // them again, so callers must handle null.
        m_condition = null;
    }

    /**
     *  View data available event is ignored
     * 
     *  @param davent The view data available event
     */
    public void viewDataAvailable(DataAvailableEvent davent)
    {
    }

    /**
     *  Wait data available event is ignored
     * 
     *  @param E The view wait data available event
     */
    public void waitDataAvailable(WaitDataAvailableEvent E)
    {
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // UIFormat management
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     * Get the <code>UIFormat</code> representing the current format state.
     * 
     * @return the <code>UIFormat</code>
     */
    protected UIFormat getUIFormat()
    {
        return m_uiFormat;
    }

    /**
     * Set the <code>UIFormat</code> representing the current format state.
     * 
     * @param uiFormat
     *            the <code>UIFormat</code>
     */
    protected void setUIFormat(UIFormat uiFormat)
    {
        m_uiFormat = uiFormat;
    }

    /**
     * Get the <code>List</code> of ConditionElements of the current
     * <code>UIFormat</code>, resolved against the GridView's Format Model
     * dimension list.
     * <p/>
     * If the <code>UIFormat</code> is null, null is returned.
     * 
     * @return the <code>List</code> of ConditionElements.
     */
    protected List getConditionList()
    {
        // Needs a grid view with a format model whenever a UIFormat is set.
        if (m_uiFormat != null)
            return m_uiFormat.getDimensionList(getGridView().getFormatModel().getDimensionList());

        return null;
    }

    /**
     * Get the selected <code>ConditionElement</code> container
     * 
     * @return the <code>ConditionElement</code>
     */
    protected ConditionElement getConditionElement()
    {
        return m_condition;
    }

    /**
     * Set the selected <code>ConditionElement</code> container
     * 
     * @param condition
     *            the <code>ConditionElement</code>
     */
    protected void setConditionElement(ConditionElement condition)
    {
        m_condition = condition;
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // Page navigation
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     *  Get the <code>List</code> of FormatPages, the bread crumb trail.
     * 
     *  @return the <code>List</code> of FormatPage objects, the bread crumb trail.
     */
    protected List getBreadCrumbs()
    {
        return m_breadCrumbs;
    }

    /**
     * Set the <code>List</code> of BaseThinBeanUIs, the bread crumb trail.
     * 
     * @param breadCrumbs
     *            the <code>List</code> of BaseThinBeanUI objects
     */
    protected void setBreadCrumbs(List breadCrumbs)
    {
        // The trail must be an ArrayList, or the cast throws. The base list is a shallow copy, so
        // later pushes and pops on the live trail leave it unchanged.
        m_breadCrumbs = breadCrumbs;
        // Remember the initial trail as the base bread crumbs
        m_baseBreadCrumbs = (List)((ArrayList)m_breadCrumbs).clone();
    }

    /**
     *  Pop or remove the bread crumb object.
     * 
     *  @param o The <code>Object</code> to be removed.
     */
    protected void removeBreadCrumb(Object o)
    {
        if (m_breadCrumbs != null)
        {
            // Only the last occurrence is removed. An object not on the trail is ignored.
            int idx = m_breadCrumbs.lastIndexOf(o);
            if (idx != -1)
                m_breadCrumbs.remove(idx);
        }
    }

    /**
     * Push or add the bread crumb object if it is not already in the list
     * 
     * @param o
     *            the <code>Object</code> to be added.
     */
    protected void addBreadCrumb(Object o)
    {
        // A page already on the trail is not added twice. With no trail nothing is recorded.
        if (m_breadCrumbs != null && m_breadCrumbs.lastIndexOf(o) == -1)
            m_breadCrumbs.add(o);
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // State Handling
    // ////////////////////////////////////////////////////////////////////////////////

    /**
     *  Establish the base state. Does nothing.
     * 
     *  @exception oracle.dss.thin.beans.ThinException thrown if there is an error during state processing
     */
    public void establishBaseState()  throws ThinException
    {
    }

    /**
     *  Establish the checkpoint state. Does nothing.
     * 
     *  @exception oracle.dss.thin.beans.ThinException thrown if there is an error during state processing
     */
    public void establishCheckpointState() throws ThinException
    {
    }

    /**
     * Restore the format properties from the given ObjectNode.
     * 
     * @param fc
     *            The FormatCustomizer from which the bread crumb pages are resolved.
     * @param oh
     *            The ObjectNode to use for the state.
     * @param isClientState
     *            Whether or not the ObjectNode contains the entire state.
     * @exception oracle.dss.thin.beans.ThinException thrown if there is an error during state processing
     */
    public void setStateAsObjectNode(FormatCustomizer fc,
            ObjectNode oh,
            boolean isClientState) throws ThinException
    {
        // Without a grid view there is no dimension list to resolve against, so the call leaves
        // the current state unchanged.
        if (m_gridView == null) return;

        Object contextState = null;
        List dimList = null;
        // The format state is the node's own value object node. When it is absent, the UIFormat is
        // cleared.
        ObjectNode formatHandler = (oh == null) ? null : oh.getPropertyValueAsObjectNode();
        if (formatHandler != null)
        {
            if (m_uiFormat == null)
            {
                // Create a default one, all populated
                m_uiFormat = new UIFormat();
                // A new UIFormat gets empty view format and style objects so the restore has
                // something to fill.
                m_uiFormat.setViewFormat(new ViewFormat());
                m_uiFormat.setViewStyle(new ViewStyle());
            }

            dimList = (dimList == null) ? m_gridView.getFormatModel().getDimensionList() : dimList;
            m_uiFormat.setStateAsObjectNode(localStrings, dimList, formatHandler, null);
        }
        else
        {
            m_uiFormat = null;
        }
        PropertyNode condition = (oh == null) ? null : oh.getProperty(S_CONDITION);
        if (condition != null)
        {
            // The condition state is the dimension index, the dimension separator, then the
            // dimension state. A non-numeric index throws NumberFormatException out of this
            // method.
            String nodeState = condition.getValueAsString();
            dimList = (dimList == null) ? m_gridView.getFormatModel().getDimensionList() : dimList;
            int chIdx = nodeState.indexOf(MemberContext.DIMENSION_SEPARATOR_S);
            if (chIdx != -1)
            {
                int dimIdx = Integer.valueOf(nodeState.substring(0, chIdx)).intValue();
                // An existing condition element is kept; only its metadata and dimension state are
                // refreshed.
                if (m_condition == null && m_uiFormat != null)
                {
                    m_condition = (ConditionElement)(m_uiFormat.getDimensionList(dimList)).get(dimIdx);
                }

                // Make sure the condition element has metadata set on it
                Object dimen = dimList.get(dimIdx);
                // If the dimension at that index is not DimensionMetadata, the element is left
                // without the restored dimension state.
                if (m_condition != null && dimen instanceof DimensionMetadata)
                {
                    m_condition.setMetadata((DimensionMetadata)dimList.get(dimIdx));
                    m_condition.setDimensionState(nodeState.substring(chIdx + 1));
                }

            }
        }
        else
        {
            m_condition = null;
        }

        // Start the trail again from the base bread crumbs
        if (m_baseBreadCrumbs == null)
            m_breadCrumbs = new ArrayList();
        else
            m_breadCrumbs = new ArrayList(m_baseBreadCrumbs);

        // Restored pages are appended after the base pages, matching getStateAsObjectNode, which
        // skips the base count when saving.
        PropertyNode bcProp = (oh == null) ? null : oh.getProperty(S_BREADCRUMBS);
        if (bcProp != null)
        {
            String bcState = bcProp.getValueAsString();
            BaseThinBeanUI root = fc;
            // Each page token is a path of child indexes starting at the customizer
            StringTokenizer pageTok = new StringTokenizer(bcState, PAGE_SEPARATOR);
            while (pageTok.hasMoreTokens())
            {
                String pageState = pageTok.nextToken();
                ChildThinBeanUI child = getChildPage(root, pageState);
                // Paths that cannot be resolved, or that end on something other than a FormatPage,
                // are skipped without error.
                if (child instanceof FormatPage)
                {
                    m_breadCrumbs.add(child);
                }
            }
        }
    }

    /**
     * Follows a "*"-separated path of child indexes down from parent. For example, "2*0" returns
     * child 0 of parent's child 2.
     */
    private ChildThinBeanUI getChildPage(BaseThinBeanUI parent, String nodeState)
    {
        ChildThinBeanUI child = null;
        if (parent != null && nodeState != null)
        {
            // from parent, go to a child, from child go to a child, etc
            try
            {
                StringTokenizer ctok = new StringTokenizer(nodeState, CHILD_SEPARATOR);
                while (ctok.hasMoreTokens())
                {
                    // Get a child and record the next parent
                    int idx = Integer.valueOf(ctok.nextToken()).intValue();
                    child = parent.getChild(idx);
                    // A child that is not itself a BaseThinBeanUI is still returned if it is the
                    // last token; deeper tokens are then looked up on the same parent.
                    if (child instanceof BaseThinBeanUI) parent = (BaseThinBeanUI)child;
                }
            }
            catch (Exception e)
            {
                // ignore
                child = null;
            }
        }
        return child;
    }

    /**
     * Get an ObjectNode for the current format state.
     * 
     * @param objID
     *            The nodeID to use for the node.
     * @param isClientState
     *            Whether or not the ObjectNode should contain the entire state.
     * @return The ObjectNode containing the format information, or null if
     *            there is no state to save.
     * @exception oracle.dss.thin.beans.ThinException thrown if there is an error during state processing
     */
    public ObjectNode getStateAsObjectNode(String objID, boolean isClientState) throws ThinException
    {
        // No grid view means no dimension list, so there is no state to save.
        if (m_gridView == null) return null;

        ObjectNode oh = new ObjectNode(objID);
        boolean bPropSet = false;

        // The format can be in a changed state and be directly handled by
        // UIFormat.
        if (m_uiFormat != null)
        {
            List dimList = null;
            dimList = (dimList == null) ? m_gridView.getFormatModel().getDimensionList() : dimList;

            ObjectNode formatNode = null;
            formatNode = m_uiFormat.getStateAsObjectNode(
                    localStrings,
                    dimList,
                    null,
                    2,
                    false);
            if (formatNode != null)
            {
                bPropSet = true;
                oh.addProperty(formatNode);
            }
        }

        if (m_condition != null)
        {
            // The condition must carry metadata, which setStateAsObjectNode sets when it restores
            // a condition. An empty dimension state is not saved.
            String nodeState = m_condition.getDimensionState(m_condition.getMetadata().getDimIndex());
            if (nodeState != null && nodeState.length() > 0)
            {
                bPropSet = true;
                oh.addProperty(S_CONDITION, nodeState);
            }
        }

        if (m_breadCrumbs != null)
        {
            // The contract is that no state will be added for pages added as
            // part of the base bread crumbs list.
            int basePages = 0;
            if (m_baseBreadCrumbs != null)
            {
                basePages = m_baseBreadCrumbs.size();
            }

            StringBuffer pageState = new StringBuffer();
            // Assumes the first basePages entries of the trail are still the base pages.
            for (int index = basePages; index < m_breadCrumbs.size(); index++)
            {
                Object page = m_breadCrumbs.get(index);
                if (page instanceof ChildThinBeanUI)
                {
                    int idx;
                    ChildThinBeanUI child = (ChildThinBeanUI)page;

                    ChildThinBeanUI parent;
                    StringBuffer nodeState = new StringBuffer();
                    // Climbs from the page toward the root, prepending each index. It stops after
                    // reaching the FormatCustomizer, or at a bean with no parent. For example,
                    // page index 0 under section index 2 under the customizer gives "2*0".
                    while (child.getParentThinBean() != null)
                    {
                        parent = child.getParentThinBean();
                        // Record the child indexes from the customizer down to
                        // the page so restoring can find the page again
                        if (nodeState.length() > 0) nodeState.insert(0, CHILD_SEPARATOR);
                        // If the child is not found under its parent, -1 is recorded.
                        idx = findChildIndex((BaseThinBeanUI)parent, child);
                        nodeState.insert(0, idx);
                        child = parent;
                        if (parent instanceof FormatCustomizer) break;
                    }

                    if (pageState.length() > 0) pageState.append(PAGE_SEPARATOR);
                    pageState.append(nodeState.toString());
                }
            }
            if (pageState.length() > 0)
            {
                oh.addProperty(S_BREADCRUMBS, pageState.toString());
                bPropSet = true;
            }
        }

        // Null, not an empty node, when neither format, condition nor bread crumbs produced
        // anything.
        return bPropSet ? oh : null;
    }

    private int findChildIndex(BaseThinBeanUI parent, ChildThinBeanUI child)
    {
        // Matches by identity, not equals. Returns -1 when parent is null or the child is absent.
        int idx = -1;
        if (parent != null)
        {
            for (int i = 0; i < parent.getChildCount(); i++)
            {
                if (parent.getChild(i) == child)
                {
                    idx = i;
                    break;
                }
            }
        }
        return idx;
    }

    /**
     * Clear the cached objects for the format customizer.
     */
    protected void clearCache()
    {
        // Lets the UIFormat drop its own cached data before this context lets go of it.
        if (m_uiFormat != null)
            m_uiFormat.clearCache();
        m_uiFormat = null;
        m_condition = null;
    }

    /**
     * Prints the node as XML to standard output. A write failure is ignored, and whatever the
     * writer holds is still printed.
     */
    private void dumpState(ObjectNode valueNode, String tabs)
    {
        if (valueNode != null)
        {
            XMLObjectWriter xw = new XMLObjectWriter();
            try
            {
                xw.writeObjectNode(valueNode);
            }
            catch (BIIOException bo)
            {
            }
            String nodes = xw.toString();
            System.out.println(tabs + nodes);
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////
    // Variables
    // ////////////////////////////////////////////////////////////////////////////////
    private ResourceBundle localStrings = null;

    /** The list of BaseThinBeanUIs containing the base bread crumbs */
    protected List m_baseBreadCrumbs = null;

    /** Key for the context information in a saved state object node */
    protected static final String S_CONTEXT = "ct";

    /** Key for the format information in a saved state object node */
    protected static final String S_FORMAT = "uf";

    /** Key for the condition design in a saved state object node */
    protected static final String S_CONDITION = "ce";

    /** Key for the bread crumb in a saved state object node */
    protected static final String S_BREADCRUMBS = "bc";

    // Tokens used to delimit state information in saved object nodes
    /** Child separator string. */
    public static final String CHILD_SEPARATOR = "*";

    /** Page separator string. */
    public static final String PAGE_SEPARATOR = "+";

    /** The GridView to which this format customizer context is attached */
    protected ThinGridView m_gridView;

    /** Instance of the UIFormat being edited. */
    protected UIFormat m_uiFormat;

    /** Current condition state */
    protected ConditionElement m_condition;

    /** The list of BaseThinBeanUI objects containing the bread crumbs */
    protected List m_breadCrumbs = new ArrayList();

    /** Whether partial render is enabled or not. */
    protected boolean m_partialRenderedEnabled = true;

    private static final boolean DEBUG = false;
}
