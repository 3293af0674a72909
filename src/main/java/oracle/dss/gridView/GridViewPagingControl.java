package oracle.dss.gridView;

import oracle.dss.dataView.DataviewPageItem;
import oracle.dss.dataView.DataviewPagingComponent;
import oracle.dss.dataView.PagingControl;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.EdgeOutOfRangeException;

/**
 * The paging control of a grid view: its page items are styled by the grid view's header style
 * rules, like the members of the other edges.
 */
public class GridViewPagingControl extends PagingControl
{
    protected GridView m_gridView;

    /**
     * @param gridView the grid view to which the paging control is connected
     * @param model    the model that holds the grid view's data
     */
    public GridViewPagingControl(GridView gridView, GridViewModel model)
    {
        super(gridView, model);
        m_gridView = gridView;
    }

    /**
     * Styles each page item by the header style rules for the member it shows, in the page edge's
     * current slice.
     */
    protected void updatePageItemStyles()
    {
        DataviewPagingComponent pc = getPagingComponent();
        // The items are built by the superclass constructor, before m_gridView is set; they are
        // styled again when the page items are next updated.
        if (pc == null || m_gridView == null || m_gridView.getGridViewHeaderStyleManager() == null)
        {
            super.updatePageItemStyles();
            return;
        }
        // When the page edge is out of range the slice stays -1, and the items are still styled
        // with it.
        int currentSlice = -1;
        try
        {
            currentSlice = m_gridView.getModel().getDataAccess().getEdgeCurrentSlice(PAGE_EDGE);
        }
        catch (EdgeOutOfRangeException e)
        {
            m_gridView.getErrorHandler().log("edge out of range when getting current page slice", getClass().getName(), "protected void updatePageItemStyles()");
        }
        // Each item's index in the paging component is passed as its layer of the page edge.
        for (int i = 0; i < pc.getComponentCount(); i++)
        {
            DataviewPageItem item = (DataviewPageItem)pc.getItem(i);
            ViewStyle style = m_gridView.getGridViewHeaderStyleManager().getMetadataStyle(m_gridView, item.getSelectedValue(), getViewStyle(), PAGE_EDGE, i, currentSlice);
            // With no rule for the member the control's own style is used; a rule's style is tied
            // to the grid view before it is applied.
            if (style == null)
                style = getViewStyle();
            else
                style.setView(m_gridView);
            item.setAppearance(style);
        }
    }
}
