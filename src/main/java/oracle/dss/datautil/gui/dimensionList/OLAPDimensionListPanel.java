package oracle.dss.datautil.gui.dimensionList;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Vector;

import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccessDimensionModel;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.dimensionList.DimensionListPanel;

/**
 * The member list of an OLAP dimension: a DimensionListPanel on an OLAPDimensionModel, with a
 * hierarchy and level chooser above the list when the model is a query access's, which puts the
 * list on the hierarchy and levels chosen.
 */
public class OLAPDimensionListPanel extends DimensionListPanel implements HierLevelListener
{
    private HierLevelComponent m_hierLevelComponent = null;
    private String m_displayLabelType = null;
    private String m_memberLabel = null;

    public OLAPDimensionListPanel()
    {
        super();
    }

    public OLAPDimensionListPanel(Frame frame)
    {
        super(frame);
    }

    public OLAPDimensionListPanel(Dialog dialog)
    {
        super(dialog);
    }

    /**
     * Shows the model's dimension; with establishHierarchies, and a query access model, the
     * hierarchy and level chooser too.
     */
    public void setModel(OLAPDimensionModel model, boolean establishHierarchies)
    {
        setHierarchy(model.getHierarchy());
        initDimensionListPanel(model.getDimensionName(), model, model.isHierarchical());
        // The old chooser is removed and unhooked, so a second setModel leaves neither two
        // choosers nor a stale listener.
        if (m_hierLevelComponent != null)
        {
            m_hierLevelComponent.removeHierLevelListener(this);
            remove(m_hierLevelComponent);
            m_hierLevelComponent = null;
        }
        // Without a query access model, or without establishHierarchies, there is no chooser and
        // getHierLevelComponent answers null.
        if (establishHierarchies && model instanceof QueryAccessDimensionModel)
        {
            QueryAccessDimensionModel qaModel = (QueryAccessDimensionModel)model;
            m_hierLevelComponent = new HierLevelComponent(qaModel.getMetadataManager(), qaModel.getQueryAccess(),
                model.getDimensionName(), model.getHierarchy());
            m_hierLevelComponent.setParent(m_parent);
            // A label type set before the model was given carries over to the new chooser.
            if (m_displayLabelType != null)
                m_hierLevelComponent.setDisplayLabelType(m_displayLabelType);
            m_hierLevelComponent.addHierLevelListener(this);
            add(m_hierLevelComponent, BorderLayout.NORTH);
        }
        // Needed since a chooser may have been removed or added.
        revalidate();
    }

    /**
     * The hierarchy and level chooser, or null when there is none.
     */
    public HierLevelComponent getHierLevelComponent()
    {
        return m_hierLevelComponent;
    }

    /**
     * The label type in which hierarchies and levels are shown.
     */
    public void setDisplayLabelType(String labelType)
    {
        m_displayLabelType = labelType;
        if (m_hierLevelComponent != null)
            m_hierLevelComponent.setDisplayLabelType(labelType);
    }

    public String getDisplayLabelType()
    {
        return m_displayLabelType;
    }

    /**
     * The text of the label above the list.
     */
    public void setMemberLabel(String text)
    {
        m_memberLabel = text;
        // The label may not exist yet; the stored text then reaches it through getMemberLabel.
        if (m_lblMembers != null)
            m_lblMembers.setText(text);
    }

    protected String getMemberLabel()
    {
        return (m_memberLabel != null) ? m_memberLabel : super.getMemberLabel();
    }

    /**
     * A member step of the selected members of the dimension's hierarchy, or null when none is
     * selected.
     */
    public MemberStep getSelectedMemberStep()
    {
        Vector members = getSelectedMembers(false);
        // Only null means none; a step is built from whatever vector is returned.
        if (members == null)
            return null;
        MemberStep step = new MemberStep(getDimension(), members);
        step.setHierarchy(getHierarchy());
        return step;
    }

    /**
     * Puts the list on the hierarchy and levels chosen.
     */
    public void hierLevelChanged(HierLevelEvent event)
    {
        setHierarchy(event.getHierarchy());
        // Only a query access model takes the levels; for others, only the hierarchy changes.
        if (getDimensionList().getModel() instanceof QueryAccessDimensionModel)
            ((QueryAccessDimensionModel)getDimensionList().getModel()).setHierarchyLevels(event.getHierarchy(),
                event.getLevels());
        // The count is refreshed since the levels change which members are listed.
        updateCountLabel();
    }
}
