package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.gui.layout.CrosstabLayout;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.LayoutPivotingEvent;
import oracle.dss.util.gui.layout.LayoutPivotingListener;

/**
 * Wizard panel that shows the layout of the QueryBuilder query.
 */
public class QueryBuilderLayoutPanel extends DefaultStandardPanel implements LayoutPivotingListener {
    protected Layout m_viewLayoutPanel = null;
    protected String m_strPanelDescription = null;
    protected boolean m_blnInited = false;
    protected boolean m_blnIsActive = false;

    public QueryBuilder m_queryBuilder = null;

    public QueryBuilderLayoutPanel(QueryBuilder oQueryBuilder)
    {
        super();
        setLayout(new BorderLayout());
        m_queryBuilder = oQueryBuilder;
    }

    /**
     * Used to identify page in wizard.
     *
     * @return the wizard page id.
     */
    public String getId()
    {
        return "layoutPanel";
    }

    /**
     * InitUIContent is used to init panel widgets.
     * @return true if no errors reported.
     */
    public boolean initUIContent()
    {
        // The layout is created only once; later calls keep the existing panel. getQuery must
        // return a LayoutContext.
        if (m_viewLayoutPanel == null) {
            LayoutContext oLC = (LayoutContext)m_queryBuilder.getQuery();
            CrosstabLayout oLayout = new CrosstabLayout();
            oLayout.setLayoutContext(oLC);
            setViewLayoutPanel(oLayout);
        }
        return true;
    }

    /**
     * Returns the specific layout panel being used by this dialog.
     *
     * @return the Layout panel that is the view of the LayoutContext.
     */
    public Layout getViewLayoutPanel()
    {
        return m_viewLayoutPanel;
    }

    /**
     * Sets the specific layout panel being used by this dialog.
     *
     * @param viewLayoutPanel panel the Layout panel that is the view of the
     *          LayoutContext.
     */
    public void setViewLayoutPanel(Layout viewLayoutPanel)
    {
        // The previous panel is taken out of this container before being replaced.
        if (m_viewLayoutPanel != null)
        {
            remove(m_viewLayoutPanel);
        }

        m_viewLayoutPanel = viewLayoutPanel;
        // Without a LayoutAccess the panel is stored but neither configured nor added, so nothing
        // is shown.
        if (m_viewLayoutPanel != null && (m_queryBuilder.getLayoutAccess() != null))
        {
            m_viewLayoutPanel.setMemberMetadataLabelType(m_queryBuilder.getDisplayMemberLabelType());
            m_viewLayoutPanel.setLayerMetadataLabelType(m_queryBuilder.getDisplayLabelType());
            m_viewLayoutPanel.setLayoutAccess(m_queryBuilder.getLayoutAccess());
            m_viewLayoutPanel.setLocale(m_queryBuilder.getLocale());
            if (m_viewLayoutPanel instanceof CrosstabLayout)
            {
                ((CrosstabLayout)m_viewLayoutPanel).setMeasuresPivotable(false);
            }
            m_viewLayoutPanel.setHideAvailable(true);
            // Changes reach the LayoutAccess immediately, which layoutPivoted relies on when it
            // reads measures from it.
            m_viewLayoutPanel.setDelayChangesToLayoutAccess(false);
            add(m_viewLayoutPanel, BorderLayout.CENTER);
            // Removing before adding keeps this listener from being registered twice when the same
            // panel is set again.
            m_viewLayoutPanel.removeLayoutPivotingListener(this);
            m_viewLayoutPanel.addLayoutPivotingListener(this);
            // A description set earlier through setPanelDescription is carried over to the new
            // panel.
            if (m_strPanelDescription != null)
                m_viewLayoutPanel.setDescriptionText(m_strPanelDescription);
            String accDesc = m_viewLayoutPanel.getDescriptionText();
            AccessibleContext ac = getAccessibleContext();
            ac.setAccessibleDescription(accDesc); 
            BuilderDialog container = m_queryBuilder.getContainer();
            if (container != null && container instanceof DefaultBuilderDialog ) {
                WizardPage wp = ((DefaultBuilderDialog)container).getWizardPage(getId());
                if (wp != null) {
                    // The wizard page gets an empty string rather than null when the layout has no
                    // description.
                    if (accDesc != null)
                        wp.setAccessibleDescription(accDesc);
                    else
                        wp.setAccessibleDescription("");
                }
            }
        }
    }
    public void setLayoutAccess(LayoutAccess oLayoutAccess)
    {
        // A null access is ignored and the current one kept.
        if (oLayoutAccess == null) return;
        if (m_viewLayoutPanel != null) {
            m_viewLayoutPanel.setLayoutAccess(oLayoutAccess);
        }
    }
    /*
     * Called by wizard when it becomes active.
     * @param blnActive becoming active or not
     * @return true if active is successfull.
     * @exception oracle.dss.datautil.client.DataUtilException if failed to become active
     */
    public boolean setActive(boolean blnActive) throws DataUtilException
    {
        // The dimension panels are updated before the superclass handles activation.
        m_queryBuilder.updateDimensionPanels(blnActive);
        return super.setActive(blnActive);
    }
    /**
     * ValidateContents checks whether the data entered on the panel is
     *   valid or not. This method can check the state of the built-in
     *   UI components for validity.
     * @param obj Object that is called. Used to override behavior.
     * @return true if contents are valid
     */
    public boolean validateContents(Object obj)
    {
        return true;
    }
    public ImageIcon getImageIcon()
    {
        return null;
    }
    public Image getImage()
    {
        return Utils.getImageResource(this,"images/layStrip.gif");
    }
    public String getTitle()
    {
        return QueryBuilder.getIntlString("titleLayout");
    }

    /**
     * This method is fired when a "layoutPivoting" event occurs.
     * @param event    LayoutPivotingEvent
     */
    public void layoutPivoting(LayoutPivotingEvent event)
    {
        // Not moving any dimensions into or out of the layout, just moving around within.
        if (event.getSourceEdge() == -1 || event.getDestinationEdge() == -1)
            return;

        // Only handle moves that start on one of the first three edges
        if (event.getSourceEdge() > 2) 
            return;
        // get data access from selected.        
        QueryAccessUtilities oQAUtil = m_queryBuilder.getSelectedQueryAccess();
        // Pivots are checked only when at least one selection is asymmetric; otherwise they pass
        // unchecked.
        Vector vectAllDims = oQAUtil.getQueryAccess().getDimensions("dimName");
        Vector vectAllSels = new Vector();

        // figure out if we really have any asymmetric selections yet, if not return
        boolean hasAsymmetricSelections = false;
        // vectAllSels is filled in the same order as vectAllDims, so index i pairs a dimension
        // with its selection, which may be null.
        for (int i=0; i<vectAllDims.size(); i++)
        {
            Selection sel = oQAUtil.getQueryAccess().getSelection((String)vectAllDims.elementAt(i));
            if (sel != null && sel.isAsymmetric())
            {
                hasAsymmetricSelections = true;
            }
            vectAllSels.addElement(oQAUtil.getQueryAccess().getSelection((String)vectAllDims.elementAt(i)));
        }
        if (!hasAsymmetricSelections)
            return;

        // populate the layout vector from the DataAccess
        Vector vectLayout = new Vector();
        // Four edges are built, each with one null slot per dimension. Every dimension's edge must
        // be 0 to 3 and its layer below the dimension count.
        for (int i=0; i<4; i++)
        {
            vectLayout.addElement(new Vector());
            for (int j=0; j<vectAllDims.size(); j++)
             ((Vector)vectLayout.elementAt(i)).addElement(null);
        }
        for (int i=0; i<vectAllDims.size(); i++) {
            String strDimension = (String)vectAllDims.elementAt(i);
            // get the layer from the selection.
            int Edge = -1;
            int Layer = -1;
            Edge = oQAUtil.getDimEdge(strDimension);
            Layer = oQAUtil.getDimLayer(strDimension, Edge);
            ((Vector)vectLayout.elementAt(Edge)).setElementAt(strDimension, Layer);
        }
        String strDimension = (String)((Vector)vectLayout.elementAt(event.getSourceEdge())).elementAt(event.getSourceLayer());
        // A destination edge above 2 hides the dimension. The pivot is cancelled only if the
        // dimension has dependents; no layout check follows.
        if (event.getDestinationEdge() > 2)
        {
            // if the dimension being hidden has dependents, show an error
            // and cancel the pivot
            try
            {
                MDDimension oDim = m_queryBuilder.getMetadataManager().getDimensionByUniqueID(strDimension);
                Selection oHideSel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(oDim.getUniqueID());
                Vector dependentDimensions = (oHideSel != null) ? oHideSel.getDependentDimensions() : null;
                if (dependentDimensions != null && dependentDimensions.size() > 0)
                {
                    String astrParams[] = new String[1];
                    astrParams[0] = oDim.toString(m_queryBuilder.getDisplayLabelType());
                    BIJOptionPane.showMessageDialog(this, MessageFormat.format(QueryBuilder.getIntlString("hideError"), astrParams), m_queryBuilder.getTitle(), JOptionPane.ERROR_MESSAGE);
                    // Consuming the event cancels the pivot.
                    event.consume();
                }
            }
            catch (MetadataManagerException  metaExc)
            {
                m_queryBuilder.getErrorHandler().error(metaExc, this.getClass().getName(), "layoutPivoting");
            }
            return;
        }

        String strDstDimension = (String)((Vector)vectLayout.elementAt(event.getDestinationEdge())).elementAt(event.getDestinationLayer());
        // A swap exchanges the two slots. A move removes the source slot and inserts at the
        // destination, shifting later layers, including null slots.
        if (event.isSwap())
        {
            ((Vector)vectLayout.elementAt(event.getSourceEdge())).setElementAt(strDstDimension, event.getSourceLayer());
            ((Vector)vectLayout.elementAt(event.getDestinationEdge())).setElementAt(strDimension, event.getDestinationLayer());
        }
        else 
        {
            ((Vector)vectLayout.elementAt(event.getSourceEdge())).removeElementAt(event.getSourceLayer());
            ((Vector)vectLayout.elementAt(event.getDestinationEdge())).insertElementAt(strDimension, event.getDestinationLayer());
        }

        // check dependencies
        for (int i = 0; i < vectAllDims.size(); i++)
        {
            Selection oSel = (Selection)vectAllSels.elementAt(i);
            if (oSel == null)
                continue;
            Vector dependentDimensions = oSel.getDependentDimensions();
            if (dependentDimensions != null && dependentDimensions.size() > 0)
            {
                String strMainDim = (String)vectAllDims.elementAt(i);

                int mainDimEdge = -1;
                int mainDimLayer = -1;
                // Only edges 0 to 2 are searched; a dimension not found there keeps edge and layer
                // -1.
                for (int j = 0; j < 3; j++)
                {
                     if (((Vector)vectLayout.elementAt(j)).contains(strMainDim))
                     {
                         mainDimEdge = j;
                         mainDimLayer = ((Vector)vectLayout.elementAt(j)).indexOf(strMainDim);
                         break;
                     }
                }

                for (int k = 0; k < dependentDimensions.size(); k++)
                {
                    String strDependentDim = (String)dependentDimensions.elementAt(k);
                    int dependentDimEdge = -1;
                    int dependentDimLayer = -1;
                    for (int j = 0; j < 3; j++)
                    {
                         if (((Vector)vectLayout.elementAt(j)).contains(strDependentDim))
                         {
                             dependentDimEdge = j;
                             dependentDimLayer = ((Vector)vectLayout.elementAt(j)).indexOf(strDependentDim);
                             break;
                         }
                    }
                    // A dependent must sit on edge 2 or on the main dimension's edge; on the same
                    // edge, its layer must not exceed the main dimension's layer. For example,
                    // with main at edge 0, layer 1: a dependent at edge 0, layer 0 passes; at edge
                    // 0, layer 2 fails; at edge 1 fails. Two dimensions both missing (-1, -1)
                    // pass.
                    if (!((mainDimEdge == dependentDimEdge || dependentDimEdge == 2) && (mainDimEdge != dependentDimEdge || mainDimLayer >= dependentDimLayer)))
                    {
                        event.consume();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sets the description at the top of a layout panel.
     * @param strText     Text
     */
    public void setPanelDescription(String strText)
    {
        m_strPanelDescription = strText;
        if ( m_viewLayoutPanel != null && m_strPanelDescription != null)
            m_viewLayoutPanel.setDescriptionText(m_strPanelDescription);
    }

    /**
     * Gets the helpContextId to be associated with the component.
     * @return String
     */
    public String getHelpContextID()
    {
        // An explicitly set ID wins, then the layout's ID, then the class name.
        if (m_helpContextId != null)
            return m_helpContextId;
        if (m_viewLayoutPanel != null)
        {
            return m_viewLayoutPanel.getHelpContextID();
        }
        return this.getClass().getName();
    }

    /**
     * This method is fired when a "layoutPivoted" event occurs.
     * @param event    LayoutPivotingEvent
     */
    public void layoutPivoted(LayoutPivotingEvent event)
    {
        // Only pivots whose destination edge is -1, meaning out of the layout, are handled here.
        if ((event.getDestinationEdge() != -1) || 
            (m_queryBuilder.getSelectedQueryAccess() == null) || 
            (m_queryBuilder.getLayoutAccess() == null))
        {
            return;
        }

        QueryAccess queryAccess = m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
        if (queryAccess == null)
        {
            return;
        }
        // get the set of members selected for the measures dimension so that we can
        // reapply them after we get the new qa layout
        String[] aMeasures = m_queryBuilder.getLayoutAccess().getMeasures("value");
        if (aMeasures == null)
        {
            return;
        }

        // retrieve the selection for the measures dimension.
        String strMeasureDim = queryAccess.getMeasureDimension("dimName");
        Selection selection = queryAccess.getSelection(strMeasureDim);
        if (selection != null)
        {
            // The measure selection is replaced by a single member step listing exactly those
            // measures.
            selection.removeAllSteps();
            MemberStep step = new MemberStep(strMeasureDim);
            try
            {
                step.setAction(0);
            }
            catch (InvalidStepArgException isae)
            {
                // A setAction failure is reported; the step is still added.
                m_queryBuilder.getErrorHandler().error(isae, this.getClass().getName(), "layoutPivoting");
            }
            Vector vMeasures = new Vector();
            for (int i = 0; i < aMeasures.length; i++)
            {
                vMeasures.addElement(aMeasures[i]);
            }
            step.addMembers(vMeasures);
            selection.addStep(step);
            queryAccess.setSelection(selection);
        }
    }
}
