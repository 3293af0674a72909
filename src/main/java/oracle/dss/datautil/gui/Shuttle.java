package oracle.dss.datautil.gui;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Two TabbedPanels of ShuttleComponents, the available side and the selected side, with the
 * buttons between them that move the selected items of the available tab into the selected tab
 * (add, add all) and take items out of the selected tab (remove, remove all). A double click in
 * a tab moves its selected items across. The buttons are enabled while there is something to
 * move.
 */
public class Shuttle extends JPanel
{
    /**
     * Null when that side was given no components; every use below checks for it.
     */
    private TabbedPanel m_available = null;
    private TabbedPanel m_selected = null;

    private final JButton m_add = new JButton(">");
    private final JButton m_addAll = new JButton(">>");
    private final JButton m_remove = new JButton("<");
    private final JButton m_removeAll = new JButton("<<");

    /**
     * A shuttle with one component on each side.
     */
    public Shuttle(ShuttleComponent available, ShuttleComponent selected)
    {
        // single gives an empty vector for a null component, and an empty vector gives that side
        // no panel.
        this(single(available), single(selected));
    }

    /**
     * @param available the ShuttleComponents of the available side
     * @param selected the ShuttleComponents of the selected side
     */
    public Shuttle(Vector available, Vector selected)
    {
        super(new GridBagLayout());

        // A null or empty vector leaves the side null, and nothing is laid out for it.
        if (available != null && available.size() > 0)
            m_available = new TabbedPanel(available);
        if (selected != null && selected.size() > 0)
            m_selected = new TabbedPanel(selected);

        GridBagConstraints c = new GridBagConstraints();
        // One constraints object serves every add, since GridBagLayout copies it. Both sides share
        // the spare width (weightx 1), while the button column keeps its preferred size (weightx
        // 0, fill NONE). Left to right, the order is available, buttons, selected.
        c.fill = GridBagConstraints.BOTH;
        c.weighty = 1.0;
        c.weightx = 1.0;
        if (m_available != null)
            add(m_available, c);

        JPanel buttons = new JPanel(new GridBagLayout());
        GridBagConstraints b = new GridBagConstraints();
        // gridx 0 stacks the buttons in one column, in the order they are added.
        b.gridx = 0;
        b.fill = GridBagConstraints.HORIZONTAL;
        b.insets = new Insets(2, 4, 2, 4);
        buttons.add(m_add, b);
        buttons.add(m_addAll, b);
        buttons.add(m_remove, b);
        buttons.add(m_removeAll, b);
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        add(buttons, c);

        c.weightx = 1.0;
        c.fill = GridBagConstraints.BOTH;
        if (m_selected != null)
            add(m_selected, c);

        m_add.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addSelected();
            }
        });
        m_addAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                addAll();
            }
        });
        m_remove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                removeSelected();
            }
        });
        m_removeAll.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                removeAll();
            }
        });

        // Listeners are put on the tabs each side has now; a tab added later through
        // TabbedPanel.addTab gets no focus or mouse listener.
        listen(m_available, true);
        listen(m_selected, false);
        // Sets the starting state of the buttons, which are all enabled as made.
        updateEnabled();
    }

    public TabbedPanel getAvailableSide()
    {
        return m_available;
    }

    public TabbedPanel getSelectedSide()
    {
        return m_selected;
    }

    /**
     * Moves the selected items of the available tab into the selected tab.
     */
    public void addSelected()
    {
        ShuttleComponent from = getComponent(m_available);
        ShuttleComponent to = getComponent(m_selected);
        // Only the chosen tab of each side takes part. Nothing moves when a side is missing or its
        // chosen tab is not a ShuttleComponent.
        if (from != null && to != null)
        {
            Object[] items = from.getSelectedItems();
            if (items != null && items.length > 0)
            {
                // The items are inserted into the selected tab but stay in the available one; only
                // their selection there is cleared.
                to.insertItems(items);
                from.clearSelection();
            }
        }
        // The buttons are brought up to date after every call, even when nothing moved.
        updateEnabled();
    }

    /**
     * Moves every item of the available tab into the selected tab.
     */
    public void addAll()
    {
        ShuttleComponent from = getComponent(m_available);
        ShuttleComponent to = getComponent(m_selected);
        if (from != null && to != null)
        {
            Object[] items = from.getAllItems();
            // Every item of the available tab is inserted, and its selection is left as it was.
            if (items != null && items.length > 0)
                to.insertItems(items);
        }
        updateEnabled();
    }

    /**
     * Takes the selected items out of the selected tab.
     */
    public void removeSelected()
    {
        // Removing involves only the selected side; the available tab is not told of the items
        // taken out.
        ShuttleComponent from = getComponent(m_selected);
        if (from != null)
            from.removeSelectedItems();
        updateEnabled();
    }

    /**
     * Takes every item out of the selected tab.
     */
    public void removeAll()
    {
        ShuttleComponent from = getComponent(m_selected);
        if (from != null)
            from.removeAllItems();
        updateEnabled();
    }

    /**
     * Enables each button while its tabs have something for it to move.
     */
    public void updateEnabled()
    {
        ShuttleComponent available = getComponent(m_available);
        ShuttleComponent selected = getComponent(m_selected);
        // Add and add all need both sides, while remove and remove all need only the selected
        // side. && keeps a missing side from being called.
        boolean both = (available != null) && (selected != null);
        m_add.setEnabled(both && hasItems(available.getSelectedItems()));
        // Add all follows isSelectableItemPresent, not the mere presence of items.
        m_addAll.setEnabled(both && available.isSelectableItemPresent());
        m_remove.setEnabled(selected != null && hasItems(selected.getSelectedItems()));
        m_removeAll.setEnabled(selected != null && selected.isSelectableItemPresent());
    }

    public void setLocale(java.util.Locale locale)
    {
        super.setLocale(locale);
        // The sides get the locale too, so that their tabs follow the shuttle's.
        if (m_available != null)
            m_available.setLocale(locale);
        if (m_selected != null)
            m_selected.setLocale(locale);
    }

    private static Vector single(ShuttleComponent component)
    {
        Vector v = new Vector();
        if (component != null)
            v.addElement(component);
        return v;
    }

    private static boolean hasItems(Object[] items)
    {
        return items != null && items.length > 0;
    }

    private static ShuttleComponent getComponent(TabbedPanel side)
    {
        if (side == null)
            return null;
        TabbedPanelComponent c = side.getSelectedComponentEx();
        // A chosen tab that is not a ShuttleComponent counts as none, as does no chosen tab at all
        // (index -1).
        return (c instanceof ShuttleComponent) ? (ShuttleComponent)c : null;
    }

    /**
     * available tells which way a double click in the side's tabs moves items.
     */
    private void listen(TabbedPanel side, final boolean available)
    {
        if (side == null)
            return;
        // Choosing another tab changes which component the buttons act on.
        side.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                updateEnabled();
            }
        });
        for (int i = 0; i < side.getTabCount(); i++)
        {
            // Tabs that are not ShuttleComponents get no listeners and no double-click moves.
            if (!(side.getTabComponent(i) instanceof ShuttleComponent))
                continue;
            ShuttleComponent c = (ShuttleComponent)side.getTabComponent(i);
            c.registerFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    updateEnabled();
                }
            });
            c.registerMouseListener(new MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // The first click of a double click arrives as a single click, so the buttons
                    // are brought up to date before the move. A double click in the available side
                    // adds, and one in the selected side removes.
                    if (e.getClickCount() == 2)
                    {
                        if (available)
                            addSelected();
                        else
                            removeSelected();
                    }
                    else
                        updateEnabled();
                }
            });
        }
    }

    /**
     * Shows only the buttons of the mask, with the bits of bali's shuttle: add
     * (oracle.bali.ewt.shuttle.Shuttle.BUTTON_MOVE, 1), add all (2), remove (4), remove all (8).
     */
    public void setButtonsShown(int mask)
    {
        // Each bit is tested on its own, so any combination can be shown. A hidden button keeps
        // its action, and the move methods can still be called.
        m_add.setVisible((mask & oracle.bali.ewt.shuttle.Shuttle.BUTTON_MOVE) != 0);
        m_addAll.setVisible((mask & oracle.bali.ewt.shuttle.Shuttle.BUTTON_MOVE_ALL) != 0);
        m_remove.setVisible((mask & oracle.bali.ewt.shuttle.Shuttle.BUTTON_REMOVE) != 0);
        m_removeAll.setVisible((mask & oracle.bali.ewt.shuttle.Shuttle.BUTTON_REMOVE_ALL) != 0);
        // Revalidate so the button column is laid out again without the hidden buttons.
        revalidate();
        repaint();
    }
}
