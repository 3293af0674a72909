package oracle.ewt.lwAWT;

/**
 * LWListDragger is an implementation of AbstractDSListDragger that provides
 * for internal and external drag-drop operations on lightweight lists. See
 * the AbstractDSListDragger class documentation for more details about drag-drop.
 *
 * @see oracle.ewt.lwAWT.AbstractDSListDragger
 * @see oracle.ewt.lwAWT.LWList
 */
public class LWListDragger extends AbstractDSListDragger {
    private LWList _list;

    public LWListDragger() {
        this(null);
    }


    /**
     * Create a LWListDragger for a given LWList.
     */
    public LWListDragger(LWList list) {
        super(list);
        _list = list;
    }

    // Overrides AbstractDSListDragger.setList.
    public void setList(LWDataSourceList list) {
        // A null list also fails this test and throws.
        if (!(list instanceof LWList))
            throw new IllegalArgumentException();
        _list = (LWList) list;
        super.setList(list);
    }

    // Implementation of the abstract data addition method.
    protected void addItems(String[] items, int index) {
        LWList list = _list;
        for (int i = 0; i < items.length; i++) {
            list.addItem(items[i], index);
            // Each inserted item is selected. The index advances so the items keep their array
            // order; for example, {a, b} inserted at 3 lands at 3 and 4.
            list.select(index++);
        }
    }

    // Implementation of the abstract data removal method.
    protected void removeItems(int[] indices) {
        // Deletes from the last entry down, so removing one item does not shift positions still
        // waiting to be deleted. This is correct only when indices are in ascending order.
        for (int i = indices.length - 1; i >= 0; i--)
            _list.delItem(indices[i]);
    }

    // Implementation of the abstract data reorder method.
    protected void reorderItems(int[] indices, int index) {
        LWList list = _list;

        // Remove the data items being moved and keep track of the data strings.
        String[] items = new String[indices.length];
        // Reads and deletes in reverse for the same reason as removeItems, while items[i] keeps
        // the original order. The index passed to addItems then applies to the list with the moved
        // items already gone.
        for (int i = indices.length - 1; i >= 0; i--) {
            int index2 = indices[i];
            items[i] = list.getItem(index2);
            list.delItem(index2);
        }

        // Insert the removed data items at their new location.
        addItems(items, index);
    }
}
