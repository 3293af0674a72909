package oracle.dss.datautil.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * The combo box of the builders. Its items come in two categories: the data items (category 2,
 * such as measures or dimension members), at most getNonStickyItemCount() of them, and the default
 * items (category 1, such as "more", which opens a chooser), which stick at the end or the top.
 * Items are added with addItem, after flushContents, and shown by initializeContents. The user
 * listeners hear only the user's choices, not the changes the program makes.
 */
public class BuilderCombo extends JComboBox
{
    /** The category of the default items, which stay at the end or the top. */
    public static final int DEFAULT_ITEM = 1;
    /** The category of the data items. */
    public static final int DATA_ITEM = 2;

    private Vector m_dataItems = new Vector();
    private Vector m_topItems = new Vector();
    private Vector m_defaultItems = new Vector();
    // item -> the listener that hears when the user picks it
    private java.util.Hashtable m_itemListeners = new java.util.Hashtable();
    private Vector m_userListeners = new Vector();
    private int m_nonStickyItemCount = -1;
    private boolean m_forceMoreItem = false;
    /**
     * This flag is true while the program itself changes the model or the selection. The internal
     * listener then keeps the change from the user listeners and the item listeners.
     */
    private boolean m_programChange = false;
    private Object m_previousItem = null;
    private Object m_currentItem = null;

    public BuilderCombo()
    {
        super();
        // This one internal listener sees every change, by the program or by the user. That lets
        // it track the previous and current items in both cases.
        super.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Object selected = getSelectedItem();
                // The comparison is by identity. Re-choosing the item already selected keeps the
                // earlier previous item.
                if (selected != m_currentItem)
                {
                    m_previousItem = m_currentItem;
                    m_currentItem = selected;
                }
                if (!m_programChange)
                {
                    notifyUserListeners(e);
                    ActionListener itemListener = (selected == null) ? null : (ActionListener)m_itemListeners.get(selected);
                    // A listener registered both for the item and as a user listener has already
                    // heard the event above, so it is not called twice.
                    if (itemListener != null && !m_userListeners.contains(itemListener))
                        itemListener.actionPerformed(e);
                }
            }
        });
    }

    /**
     * A default item: its key (such as "more"), shown by its localized label.
     */
    private class DefaultItem
    {
        private String m_key;

        DefaultItem(String key)
        {
            m_key = key;
        }

        public String toString()
        {
            return Utils.getIntlString(m_key, getLocale());
        }
    }

    /**
     * Adds a listener that hears the items the user chooses.
     */
    public void addUserListener(ActionListener listener)
    {
        if (listener != null && !m_userListeners.contains(listener))
            m_userListeners.addElement(listener);
    }

    public void removeUserListener(ActionListener listener)
    {
        m_userListeners.removeElement(listener);
    }

    private void notifyUserListeners(ActionEvent e)
    {
        // Notifying a copy lets a listener add or remove listeners while it is being called.
        Vector listeners = (Vector)m_userListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((ActionListener)listeners.elementAt(i)).actionPerformed(e);
    }

    /**
     * How many data items the combo shows; -1 for all.
     */
    public void setNonStickyItemCount(int count)
    {
        m_nonStickyItemCount = count;
    }

    public int getNonStickyItemCount()
    {
        return m_nonStickyItemCount;
    }

    /**
     * Whether the "more" item is shown even when all the data items fit.
     */
    public void setForceMoreItem(boolean force)
    {
        m_forceMoreItem = force;
    }

    public boolean isForceMoreItem()
    {
        return m_forceMoreItem;
    }

    /**
     * Takes away every item.
     */
    public void flushContents()
    {
        m_dataItems.removeAllElements();
        m_topItems.removeAllElements();
        m_defaultItems.removeAllElements();
        m_itemListeners.clear();
        // Any action event raised by swapping the model is kept from the user listeners.
        m_programChange = true;
        try
        {
            setModel(new DefaultComboBoxModel());
        }
        finally
        {
            m_programChange = false;
        }
        // After a flush nothing is selected and there is no previous item.
        m_previousItem = m_currentItem = null;
    }

    /**
     * Adds item under category (DATA_ITEM, or DEFAULT_ITEM for a key such as "more", which goes
     * at the end); listener hears when the user picks it. initializeContents shows the items.
     */
    public void addItem(Object item, int category, ActionListener listener)
    {
        addItem(item, category, 2, listener);
    }

    /**
     * Adds a default item (category DEFAULT_ITEM) at position 1 (the top) or 2 (the end), a
     * String being the key of the item (such as "more"), or a data item (any other category).
     * listener hears when the user picks the item.
     */
    public void addItem(Object item, int category, int position, ActionListener listener)
    {
        Object entry = item;
        if (category != DEFAULT_ITEM)
            m_dataItems.addElement(item);
        else
        {
            // A String key is wrapped, so the combo shows its localized label. Any other object is
            // added as it is.
            if (item instanceof String)
                entry = new DefaultItem((String)item);
            // Only position 1 puts an item at the top. Every other value puts it at the end.
            if (position == 1)
                m_topItems.addElement(entry);
            else
                m_defaultItems.addElement(entry);
        }
        // The listener is keyed by the entry as stored, the wrapper for a key, because that is
        // what the combo selects. DefaultItem has no equals, so adding the same key twice makes
        // two separate items.
        if (listener != null && entry != null)
            m_itemListeners.put(entry, listener);
    }

    /**
     * Whether the item named key (such as "more") is needed: when it is forced, or when there are
     * more items than the data items shown.
     */
    public boolean canAddItemToCombo(Vector items, String key)
    {
        if (items == null)
            return false;
        // With a count of -1 the item is needed only when forced. With a count of 10, 12 items
        // need it and 10 do not.
        return m_forceMoreItem || (m_nonStickyItemCount != -1 && items.size() > m_nonStickyItemCount);
    }

    /**
     * Shows the data items added, then the default items, and selects the first.
     */
    public void initializeContents()
    {
        // The order is top items, then data items, then end items. replaceNonStickyItem relies on
        // this order when computing indices.
        Vector all = new Vector(m_topItems);
        all.addAll(m_dataItems);
        all.addAll(m_defaultItems);
        m_programChange = true;
        try
        {
            setModel(new DefaultComboBoxModel(all));
            if (all.size() > 0)
                setSelectedIndex(0);
        }
        finally
        {
            m_programChange = false;
        }
        // The program's own selection here does not count as a previous item.
        m_previousItem = null;
        m_currentItem = getSelectedItem();
    }

    /**
     * The items of the category, in their order.
     */
    public Vector getListUserObjects(int category)
    {
        if (category == DEFAULT_ITEM)
        {
            Vector keys = new Vector();
            Vector sticky = new Vector(m_topItems);
            sticky.addAll(m_defaultItems);
            for (int i = 0; i < sticky.size(); i++)
            {
                Object o = sticky.elementAt(i);
                // Wrapped default items give back their keys, in the form they were added.
                keys.addElement((o instanceof DefaultItem) ? ((DefaultItem)o).m_key : o);
            }
            return keys;
        }
        // The result is a copy, so a caller cannot change the combo's data items.
        return (Vector)m_dataItems.clone();
    }

    /**
     * The key of item when it is a default item (such as "more"), else null.
     */
    public String isValidDefaultItem(Object item)
    {
        // The check is by identity. Only wrappers held by this combo give their key back.
        if (item instanceof DefaultItem && (m_defaultItems.contains(item) || m_topItems.contains(item)))
            return ((DefaultItem)item).m_key;
        return null;
    }

    /**
     * The item that was selected before the one selected now, such as the item to go back to
     * when the chooser that "more" opens is cancelled.
     */
    public Object getPreviouslySelectedItem()
    {
        return m_previousItem;
    }

    /**
     * Selects item, putting it in place of the last data item shown when it is not among them;
     * listener, when given, is a user listener that hears of the change.
     */
    public void replaceNonStickyItem(Object item, ActionListener listener)
    {
        if (item == null)
            return;
        int index = m_dataItems.indexOf(item);
        if (index < 0)
        {
            // When the limit is reached, the item takes the place of the last data item. For
            // example, with a limit of 10 and 10 items it goes to index 9. With -1, or with room
            // left, it is appended.
            if (m_nonStickyItemCount != -1 && m_dataItems.size() >= m_nonStickyItemCount && m_dataItems.size() > 0)
            {
                index = m_dataItems.size() - 1;
                m_dataItems.setElementAt(item, index);
            }
            else
            {
                index = m_dataItems.size();
                m_dataItems.addElement(item);
            }
            Object previous = m_currentItem;
            // initializeContents makes the first item current. Restoring the old current item lets
            // the selection below record it as the previous item.
            initializeContents();
            m_currentItem = previous;
        }
        m_programChange = true;
        try
        {
            // Top items come before the data items in the model, so the index is shifted by their
            // count.
            setSelectedIndex(m_topItems.size() + index);
        }
        finally
        {
            m_programChange = false;
        }
        // The selection was made with the flag set, so no user listener heard it. The given
        // listener is told directly.
        if (listener != null)
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "comboBoxChanged"));
    }

    /**
     * Selects item, adding it to the data items when it is not among them.
     */
    public void addSelectedItem(Object item)
    {
        replaceNonStickyItem(item, null);
    }
}
