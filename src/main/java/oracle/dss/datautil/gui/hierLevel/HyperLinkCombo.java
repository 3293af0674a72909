package oracle.dss.datautil.gui.hierLevel;

import java.awt.event.ItemEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo box that can show its choice as a hyperlink inside a sentence (such as the condition
 * of a step). Its selection can be changed silently, without telling its listeners, and set back
 * to the item chosen before, for instance when the dialog that its "more" item opened is
 * cancelled.
 */
public class HyperLinkCombo extends JComboBox implements HyperLinkControl
{
    private boolean m_hyperLink = true;
    private boolean m_silent = false;
    private transient Object m_previousItem = null;
    private transient Object m_currentItem = null;
    private Vector m_disabledItems = new Vector();

    public HyperLinkCombo()
    {
        super();
        init();
    }

    public HyperLinkCombo(Object[] items)
    {
        super(items);
        init();
    }

    public HyperLinkCombo(Vector items)
    {
        super(items);
        init();
    }

    private void init()
    {
        // The first choice is recorded, so the first change makes it the previous item.
        m_currentItem = getSelectedItem();
        setRenderer(new HyperComboRenderer(this));
    }

    /**
     * Whether the choice shows as a hyperlink, or as an ordinary combo box.
     */
    public void setHyperLink(boolean bUseHyperLink)
    {
        m_hyperLink = bUseHyperLink;
        repaint();
    }

    public boolean isHyperLink()
    {
        return m_hyperLink;
    }

    /**
     * While silent, the combo tells its listeners of no change.
     */
    public void setSilent(boolean silent)
    {
        m_silent = silent;
    }

    public boolean isSilent()
    {
        return m_silent;
    }

    /**
     * Replaces the items, silently.
     */
    public void setItems(Vector items)
    {
        setItemsModel(new DefaultComboBoxModel((items == null) ? new Vector() : items));
    }

    public void setItems(Object[] items)
    {
        setItemsModel(new DefaultComboBoxModel((items == null) ? new Object[0] : items));
    }

    private void setItemsModel(DefaultComboBoxModel model)
    {
        boolean silent = m_silent;
        // No events while the model is replaced. The old flag is put back in finally, so a nested
        // silent call does not end the silence early.
        m_silent = true;
        try
        {
            setModel(model);
        }
        finally
        {
            m_silent = silent;
        }
        // The old items are gone, so there is nothing to restore until the next change.
        m_previousItem = null;
        m_currentItem = getSelectedItem();
    }

    public void setSelectedItemSilently(Object item)
    {
        boolean silent = m_silent;
        // The flag is saved and put back rather than cleared, so this works inside another silent
        // call.
        m_silent = true;
        try
        {
            setSelectedItem(item);
        }
        finally
        {
            m_silent = silent;
        }
    }

    public void setSelectedIndexSilently(int index)
    {
        boolean silent = m_silent;
        m_silent = true;
        try
        {
            setSelectedIndex(index);
        }
        finally
        {
            m_silent = silent;
        }
    }

    /**
     * Selects again the item chosen before the present one.
     */
    public void restore()
    {
        // Does nothing while there is no previous item. Restoring is itself a change, so choosing
        // A, then B, then restoring selects A and makes B the previous item; a second restore
        // selects B again.
        if (m_previousItem != null)
            setSelectedItem(m_previousItem);
    }

    public void restoreSilently()
    {
        if (m_previousItem != null)
            setSelectedItemSilently(m_previousItem);
    }

    protected void selectedItemChanged()
    {
        Object selected = getSelectedItem();
        // Compared by identity. Tracking runs even while silent, so silent changes also move the
        // previous item.
        if (selected != m_currentItem)
        {
            m_previousItem = m_currentItem;
            m_currentItem = selected;
        }
        // The item events it sends pass through fireItemStateChanged, which drops them while
        // silent.
        super.selectedItemChanged();
    }

    protected void fireItemStateChanged(ItemEvent e)
    {
        if (!m_silent)
            super.fireItemStateChanged(e);
    }

    protected void fireActionEvent()
    {
        if (!m_silent)
            super.fireActionEvent();
    }

    /**
     * Lets the item whose text is item be chosen again.
     */
    public void enableItem(String item)
    {
        // Matched by equals on the text.
        m_disabledItems.removeElement(item);
        repaint();
    }

    /**
     * Keeps the item whose text is item from being chosen; it shows greyed.
     */
    public void disableItem(String item)
    {
        if (item != null && !m_disabledItems.contains(item))
            m_disabledItems.addElement(item);
        repaint();
    }

    /**
     * Whether the item may be chosen.
     */
    public boolean isItemEnabled(Object item)
    {
        // Items are compared by their toString; a null item is always enabled.
        return item == null || m_disabledItems == null || !m_disabledItems.contains(item.toString());
    }

    public void setSelectedItem(Object item)
    {
        // A disabled item is ignored and the selection stays. JComboBox's setSelectedIndex passes
        // through here too, so it cannot pick one either.
        if (isItemEnabled(item))
            super.setSelectedItem(item);
    }
}
