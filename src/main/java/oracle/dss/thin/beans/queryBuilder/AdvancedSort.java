package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/** Advanced Sort page.
 * Lists the sort steps of each dimension of the query and lets the user
 * edit, reorder and remove them.
 */
public class AdvancedSort extends BaseQueryPage
{
    /** Constructor
      *
      */
    public AdvancedSort()
    {
        super();
        setThinBeanName(m_defaultName);
        // The edit page is added as a child so it can be shown as this page's child dialog.
        m_editStepPage = new EditStep();
        addChild(m_editStepPage);
    }

    /** {@inheritDoc} */
    public void setQueryCustomizerContext(QueryCustomizerContext qcc)
    {
        super.setQueryCustomizerContext(qcc);
        m_editStepPage.setQueryCustomizerContext(qcc);
        // Any child dialog is cleared, since a step being edited came from the old context.
        setChildDialog(null);
    }

    /** @see PageThinBeanUI#handleComponentEvent(QueryParameterProvider) */
    public int handleComponentEvent(QueryParameterProvider provider) throws ThinException
    {
        String event = provider.getQueryParameter("event");
        String dim = provider.getQueryParameter("bi_dim");
        String index = provider.getQueryParameter("bi_stepIndex");
        // An event missing any parameter, or a page with no context, does nothing.
        if (event == null || dim == null || index == null || m_queryCustomizerContext == null)
            return 0;

        Selection sel = m_queryCustomizerContext.getSelectedQueryAccess().getSelection(dim);
        SortSpec sortSpec = (sel == null) ? null : sel.getSortSpec();
        // A non-numeric index throws NumberFormatException out of this method.
        int i = Integer.parseInt(index);
        // A missing sort spec, or an index outside the steps, ignores the event.
        if (sortSpec == null || i < 0 || i >= sortSpec.getConditionSortStepCount())
            return 0;
        ConditionSortStep step = sortSpec.getConditionSortStepAt(i);

        if (event.equals("bi_editStep"))
        {
            try
            {
                // Only a clone is edited, so cancelling leaves the sort spec untouched.
                m_editStepPage.setStep((ConditionSortStep)step.clone(), false, i == 0);
            }
            catch (CloneNotSupportedException e)
            {
                getErrorHandler().error(e, getClass().getName(), "handleComponentEvent");
                return 0;
            }
            // Remembered so closeChildDialog puts the edited step back at the same place.
            m_editDimension = dim;
            m_editIndex = i;
            setChildDialog(m_editStepPage);
            return 0;
        }
        else if (event.equals("bi_moveUp") && i > 0)
        {
            // Removed, then inserted one place earlier: the step at 2 goes to 1, and the step that
            // was at 1 moves to 2.
            sortSpec.removeConditionSortStep(step);
            sortSpec.insertConditionSortStepAt(step, i - 1);
        }
        else if (event.equals("bi_moveDown") && i < sortSpec.getConditionSortStepCount() - 1)
        {
            sortSpec.removeConditionSortStep(step);
            sortSpec.insertConditionSortStepAt(step, i + 1);
        }
        else if (event.equals("bi_delete"))
        {
            sortSpec.removeConditionSortStep(step);
        }
        else
        {
            // Unknown events, and moves past either end, do not set the selection.
            return 0;
        }
        // The changed selection is set back on the query.
        m_queryCustomizerContext.getSelectedQueryAccess().setSelection(sel);
        return 0;
    }

    /**
     * Puts the edited sort step in place of the one it was made from, unless the edit
     * was cancelled.
     */
    public void closeChildDialog(QueryParameterProvider vars) throws ThinException
    {
        // The active dialog is read before super closes it.
        PageThinBeanUI childDlg = getActiveChildDialog();
        super.closeChildDialog(vars);
        if (childDlg == m_editStepPage && !m_editStepPage.isCanceled()
            && m_editStepPage.getStep() instanceof ConditionSortStep)
        {
            Selection sel = m_queryCustomizerContext.getSelectedQueryAccess().getSelection(m_editDimension);
            SortSpec sortSpec = sel.getSortSpec();
            // m_editIndex must still name the step that was edited; it is not checked again here.
            sortSpec.removeConditionSortStep(sortSpec.getConditionSortStepAt(m_editIndex));
            sortSpec.insertConditionSortStepAt((ConditionSortStep)m_editStepPage.getStep(), m_editIndex);
            m_queryCustomizerContext.getSelectedQueryAccess().setSelection(sel);
        }
    }

    /** {@inheritDoc} */
    public UINode getContentUINode(RenderingContext context)
    {
        // Built once on first use and reused on later renders.
        if (m_UINode == null)
        {
            m_UINode = new AdvancedSortBean(this);
        }
        return m_UINode;
    }

    /** The edit page, shown as this page's child dialog. */
    public EditStep getEditStep()
    {
        return m_editStepPage;
    }

    /**
      * Name of this ThinBeanUI.
      */
    protected String m_defaultName = "advancedSort";

    /**
      * UINode that is used to render the page.
      */
    protected UINode m_UINode = null;

    /** Page that edits one sort step. */
    protected EditStep m_editStepPage = null;

    /** Dimension and position of the sort step being edited. */
    protected String m_editDimension = null;
    /**
     * The index is -1 until a step is chosen for editing.
     */
    protected int m_editIndex = -1;
}
