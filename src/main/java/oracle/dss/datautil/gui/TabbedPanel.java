package oracle.dss.datautil.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A panel that shows TabbedPanelComponents as tabs, in the order given; the component of the tab
 * left is deactivated and that of the tab chosen activated.
 */
public class TabbedPanel extends JPanel
{
    /**
     * Parallel to the pane's tabs: element i is the component of tab i, as long as tabs are added
     * only through addTab.
     */
    private final Vector m_components = new Vector();
    private final JTabbedPane m_tabs;

    /**
     * @param components the TabbedPanelComponents, one a tab
     */
    public TabbedPanel(Vector components)
    {
        super(new BorderLayout());
        m_tabs = new JTabbedPane()
        {
            public void setSelectedIndex(int index)
            {
                // Overridden so that every way of choosing a tab, whether mouse, keys or code,
                // passes through the activation below.
                int old = getSelectedIndex();
                // Choosing the current tab again does nothing, so it is not deactivated and
                // reactivated.
                if (old == index)
                    return;
                // getTabComponent is TabbedPanel's own. When the tab being left refuses
                // (setActive(false) is false), the current tab stays and the new one is neither
                // shown nor activated. With no tab chosen (-1), there is no one to ask.
                if (getTabComponent(old) != null && !getTabComponent(old).setActive(false))
                    return;
                // The new tab is activated only after the pane has switched to it.
                super.setSelectedIndex(index);
                if (getTabComponent(index) != null)
                    getTabComponent(index).setActive(true);
            }
        };
        add(m_tabs, BorderLayout.CENTER);

        if (components != null)
        {
            for (int i = 0; i < components.size(); i++)
            {
                // Elements that are not TabbedPanelComponents are skipped, so a tab's index can
                // differ from its index in the vector given.
                if (components.elementAt(i) instanceof TabbedPanelComponent)
                    addTab((TabbedPanelComponent)components.elementAt(i));
            }
        }
    }

    /**
     * Adds the component as the last tab.
     */
    public void addTab(TabbedPanelComponent component)
    {
        // The component is listed before its tab is added, so the index the pane reports for the
        // new tab already maps to it.
        m_components.addElement(component);
        m_tabs.addTab(component.getTitle(), component.getImageIcon(), component.getComponent());
    }

    public int getTabCount()
    {
        return m_components.size();
    }

    /**
     * The component of the tab at the index, or null.
     */
    public TabbedPanelComponent getTabComponent(int index)
    {
        return (index >= 0 && index < m_components.size())
            ? (TabbedPanelComponent)m_components.elementAt(index) : null;
    }

    /**
     * The components of the tabs, in their order.
     */
    public Vector getTabComponents()
    {
        // A copy: adding to it or removing from it does not change the tabs.
        return (Vector)m_components.clone();
    }

    /**
     * The component of the chosen tab, or null.
     */
    public TabbedPanelComponent getSelectedComponentEx()
    {
        return getTabComponent(m_tabs.getSelectedIndex());
    }

    public int getSelectedIndex()
    {
        return m_tabs.getSelectedIndex();
    }

    /**
     * Chooses the tab at the index; an index out of range is ignored.
     */
    public void setSelectedIndex(int index)
    {
        // JTabbedPane would throw for an index out of range. Here it is ignored, and so is -1.
        if (index >= 0 && index < m_components.size())
            m_tabs.setSelectedIndex(index);
    }

    public void addChangeListener(javax.swing.event.ChangeListener listener)
    {
        // Listeners hear only changes the pane made; a change refused by setActive fires nothing.
        m_tabs.addChangeListener(listener);
    }

    public void removeChangeListener(javax.swing.event.ChangeListener listener)
    {
        m_tabs.removeChangeListener(listener);
    }

    public void setLocale(java.util.Locale locale)
    {
        super.setLocale(locale);
        // The pane gets the locale too, for its own text and layout.
        m_tabs.setLocale(locale);
    }
}
