package oracle.dss.util.dimensionList;

import javax.swing.ListModel;

/**
 * The model of a DimensionList: a list of DimListDataItem rows that can be drilled, expanded,
 * collapsed, searched and reordered by dragging.
 */
public interface DimListDataModel extends ListModel
{
    /**
     * The item at index, or null when there is none.
     */
    public Object elementAt(int index);

    /**
     * DefaultListDataModel returns the same count as getSize.
     */
    public int size();

    public void addElement(Object obj);

    public void insertElementAt(Object obj, int index);

    public void setElementAt(Object obj, int index);

    public void removeElementAt(int index);

    public void removeAllElements();

    /**
     * Moves the item at fromIndex so that it stands at toIndex.
     */
    public void moveElement(int fromIndex, int toIndex);

    /**
     * DefaultListDataModel stores the selected item without firing an event.
     */
    public Object getSelectedItem();

    public void setSelectedItem(Object obj);

    /**
     * Drills the item at index: down for a positive direction, up for a negative one.
     *
     * @return true when the model changed
     */
    public boolean drill(int index, int direction);

    public boolean expandAll();

    public boolean collapseAll();

    /**
     * Whether the items form a hierarchy, to be drawn indented by level.
     */
    public boolean isHierarchical();

    /**
     * The index of the next item, from start on, whose text matches text as the flags say, or -1.
     */
    public int find(String text, int flags, int start);

    /**
     * DefaultListDataModel allows a drag only from an existing row, 0 to size - 1.
     */
    public boolean isDragable(long index);

    public void setIsDragable(boolean flag);

    /**
     * Whether an item may be dropped at index; obj is what is dropped, or null.
     */
    public boolean isDropTarget(long index, Object obj);

    public void setIsDropTarget(boolean flag);

    /**
     * Reads the items again from their source.
     */
    public void refresh();
}
