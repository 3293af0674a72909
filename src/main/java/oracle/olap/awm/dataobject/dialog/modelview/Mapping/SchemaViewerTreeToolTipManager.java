package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.ewt.dTree.DTree;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeToolTipManager;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Tooltip manager for the schema tree; tooltips are always displayed.
 */
class SchemaViewerTreeToolTipManager extends DTreeToolTipManager
{
    /**
     * Tables and views get an empty string as their data value. All other items keep the default.
     */
    protected Object getToolTipDataValue(DTree tree , DTreeItem item)
    {
        Object result = null;
        if( (item instanceof TableItem)||(item instanceof ViewItem) )
        {
            String urlString = item.getLabel();
            // tables and views get an empty tooltip
            result = "";
        }
        else
        {
            result = super.getToolTipDataValue(tree,item);
        }
        return result;
    }

    /**
     *	Returns the tooltip text for the given node.
     *	@param tree The Dtree which the node belongs
     *	@param item The node of the tree , a tooltip should be displayed.
     *	@return the tooltip text
     */
    public String getToolTipValue(DTree tree , DTreeItem item)
    {
        String result = null;
        // Tables, views and columns get their label formatted into a resource string. All other
        // items get the default tooltip.
        if( (item instanceof TableItem)||(item instanceof ViewItem) )
        {
            String urlString = item.getLabel();
            result = ResourceUtils.getString("MODELER.DIMENSION.MAPPING.TABLE.NODE.TOOLTIP", urlString);
        }
        else if( item instanceof TableColumnItem )
        {
            String columnName = item.getLabel();
            result = ResourceUtils.getString("MODELER.DIMENSION.MAPPING.COLUMN.NODE.TOOLTIP", columnName);
        }
        else
        {
            result = super.getToolTipValue(tree, item );
        }
        return result;
    }

    /**
     * Tooltips are shown for every item.
     */
    protected boolean shouldDisplay(DTree tree , DTreeItem item)
    {
        return true;
    }
}
