package oracle.dss.util.dimensionList;

import java.io.Serializable;

import javax.swing.AbstractListModel;

/**
 * A DimListDataModel that holds its items itself, in a flat list: nothing drills, and every row
 * may be dragged and dropped on. A DimensionList and a DimensionListPanel show it when they are
 * given no other model.
 * <P>
 * find's flags: 1 the whole text matches, 2 (the default) the text starts with the key, 4 the
 * text contains the key, 8 the text ends with the key; 0x80 ignores case.
 */
public class DefaultListDataModel extends AbstractListModel implements DimListDataModel, Serializable
{
    private java.util.Vector m_items = new java.util.Vector();
    private Object m_selItem = null;
    private boolean m_isDragable = true;
    private boolean m_isDropTarget = true;

    public DefaultListDataModel()
    {
    }

    public int getSize()
    {
        return m_items.size();
    }

    public int size()
    {
        return m_items.size();
    }

    public Object getElementAt(int index)
    {
        return elementAt(index);
    }

    public Object elementAt(int index)
    {
        // An index out of range gives null rather than throwing.
        return (index >= 0 && index < m_items.size()) ? m_items.elementAt(index) : null;
    }

    public void addElement(Object obj)
    {
        m_items.addElement(obj);
        fireIntervalAdded(this, m_items.size() - 1, m_items.size() - 1);
    }

    public void insertElementAt(Object obj, int index)
    {
        m_items.insertElementAt(obj, index);
        fireIntervalAdded(this, index, index);
    }

    public void setElementAt(Object obj, int index)
    {
        m_items.setElementAt(obj, index);
        fireContentsChanged(this, index, index);
    }

    public void removeElementAt(int index)
    {
        m_items.removeElementAt(index);
        fireIntervalRemoved(this, index, index);
    }

    public void removeAllElements()
    {
        // Read before clearing so the event covers the removed rows; an empty list fires nothing.
        int last = m_items.size() - 1;
        m_items.removeAllElements();
        if (last >= 0)
            fireIntervalRemoved(this, 0, last);
    }

    /**
     * Moves the item at fromIndex to stand before the item that was at toIndex (at the end when
     * toIndex is the size).
     */
    public void moveElement(int fromIndex, int toIndex)
    {
        if (fromIndex < 0 || fromIndex >= m_items.size() || toIndex < 0 || toIndex > m_items.size())
            return;
        Object item = m_items.elementAt(fromIndex);
        m_items.removeElementAt(fromIndex);
        // Removing the item shifts later rows up by one. With A B C D, moving 0 to 3 gives B C A
        // D, so A still stands before D.
        if (toIndex > fromIndex)
            toIndex--;
        m_items.insertElementAt(item, toIndex);
        // The size is unchanged, so one change event covers every row that moved.
        fireContentsChanged(this, Math.min(fromIndex, toIndex), Math.max(fromIndex, toIndex));
    }

    public Object getSelectedItem()
    {
        return m_selItem;
    }

    public void setSelectedItem(Object obj)
    {
        // No event is fired for a change of selection.
        m_selItem = obj;
    }

    public boolean drill(int index, int direction)
    {
        return false;
    }

    public boolean expandAll()
    {
        return false;
    }

    public boolean collapseAll()
    {
        return false;
    }

    public boolean isHierarchical()
    {
        return false;
    }

    /**
     * Flag 1 wins over 4, and 4 over 8; without any of them the text must start with the key. A
     * negative start counts from 0, and an empty or null text finds nothing.
     */
    public int find(String text, int flags, int start)
    {
        if (text == null || text.length() == 0)
            return -1;
        boolean ignoreCase = (flags & 0x80) != 0;
        String key = ignoreCase ? text.toLowerCase() : text;
        for (int i = Math.max(start, 0); i < m_items.size(); i++)
        {
            Object item = m_items.elementAt(i);
            // Plain items are matched through String.valueOf, so a null item reads as "null".
            String s = (item instanceof DimListDataItem) ? ((DimListDataItem)item).getText() : String.valueOf(item);
            if (s == null)
                continue;
            if (ignoreCase)
                s = s.toLowerCase();
            boolean match;
            if ((flags & 1) != 0)
                match = s.equals(key);
            else if ((flags & 4) != 0)
                match = s.indexOf(key) >= 0;
            else if ((flags & 8) != 0)
                match = s.endsWith(key);
            else
                match = s.startsWith(key);
            if (match)
                return i;
        }
        return -1;
    }

    public boolean isDragable(long index)
    {
        // Only existing rows may be dragged.
        return m_isDragable && index >= 0 && index < m_items.size();
    }

    public void setIsDragable(boolean flag)
    {
        m_isDragable = flag;
    }

    public boolean isDropTarget(long index, Object obj)
    {
        // A drop may also go at size, after the last row.
        return m_isDropTarget && index >= 0 && index <= m_items.size();
    }

    public void setIsDropTarget(boolean flag)
    {
        m_isDropTarget = flag;
    }

    /**
     * The items are held here, so there is nothing to read again; the views are told to redraw.
     */
    public void refresh()
    {
        if (m_items.size() > 0)
            fireContentsChanged(this, 0, m_items.size() - 1);
    }
}
