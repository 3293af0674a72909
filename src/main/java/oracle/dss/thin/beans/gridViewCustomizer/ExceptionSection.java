package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * The ExceptionSection thin bean is a selections section that also contains
 * a ConditionSection for the conditional format.
 * <dl>
 * Section: Formatting
 * </dl>
 *
 */
public class ExceptionSection extends SelectionsSection
{

    /**
     * Instantiates the ExceptionSection object and adds the
     * ConditionSection thin bean to the tree.
     * <p>
     * The member selection notifies the ConditionSection of property changes.
     */
    public ExceptionSection()
    {
        super();

        // m_selectMembers comes from the superclass and must already exist after super().
        m_condition = new ConditionSection();
        addChild(m_condition);
        // The condition section listens to the member selection so it sees property changes made
        // there.
        m_selectMembers.addPropertyChangeListener(m_condition);
    }

    /**
     * Returns the description of this thin bean
     * @return the description of this thin bean
     */
    public String getDescription()
    {
        if (super.getDescription() == getResourceString("fm_SelectionsDescription"))
            return getResourceString("fm_ConditionalSelectionsDescription");
        else return super.getDescription();
    }

    /**
     * Returns the tip associated with this thin bean
     * @return a String specifying the tip for this thin bean
     */
    public String getTip()
    {
        return getResourceString("fm_ConditionalSelectionsTip");
    }

    /**
     * Indicates whether the condition of this section is valid
     * @return true if this dialog remains valid.
     */
    public boolean isValid()
    {
        // Validity depends only on the condition section, not on the member selection.
        return m_condition.isValid();
    }

    /**
     * Populate messages associated with the the component
     * @param data the BIMessageData set
     */
    protected void populateComponentMessageData(RenderingContext context, BIMessageData data)
    {
        super.populateComponentMessageData(context, data);

        // The condition's messages are added after the superclass messages.
        if( m_condition != null)
            m_condition.populateComponentMessageData(context, data);

    }

    public int handleApplyEvent(QueryParameterProvider queryParameters) throws ThinException
    {
        // The condition is applied before the superclass applies the selections.
        m_condition.handleApplyEvent(queryParameters);
        return super.handleApplyEvent(queryParameters);
    }

    /**
     * Returns the UINode of the ConditionSection thin bean
     * that is the content area
     * @return the UINode associated with the ConditionSection thin bean.
     *
     * @see oracle.dss.thin.beans.gridViewCustomizer.SelectionsSection#getConditionNode(RenderingContext)
    */
    public UINode getConditionNode(RenderingContext context)
    {
        return m_condition.getContentUINode(context);
    }

    // the condition section
    ConditionSection m_condition = null;
}
