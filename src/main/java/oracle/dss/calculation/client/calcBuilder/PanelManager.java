package oracle.dss.calculation.client.calcBuilder;

import java.util.Vector;

import oracle.dss.datautil.gui.panel.StandardPanel;

/**
 * Panel manager to hold panels for the CalcBuilder dialog representing 
 * all panels to be used.
 *
 * @see oracle.dss.datautil.gui.panel.StandardPanel
 */
public class PanelManager {

    /**
     * List of PanelInfo objects
     */
    private Vector m_listPanelInfo = null;

    /**
     * Whether the current object is dirty.
     */
    private boolean    m_bIsDirty = false;

    /**
     * Public constructor
     */
    public PanelManager() {
        // Entries are PanelInfo objects, kept in insertion order.
        m_listPanelInfo = new Vector();
    }

    /**
     * Adds an item to the manager. The panel is added to the end
     * of the list.
     *
     * @param panel the panel item
     * @return true if the panel was added
     */
    public boolean addPanel(StandardPanel panel) {
        // Passing no beforeId always appends at the end.
        return addPanel(panel, null);
    }

    /**
     * Adds an item to the manager.
     *
     * @param panel the panel item
     * @param beforeId the id of the item at whose position the new item is
     * to be inserted into the list.  If null or id not found, it
     * will insert to the end of the list.
     * @return true if the panel was added
     */
    public boolean addPanel(StandardPanel panel, String beforeId) {
        PanelInfo p = null;
        int       nIndex = -1;

        // Rejects null panels, panels with a null id and ids already present, compared ignoring
        // case.
        if (!validatePanel(panel))  {
            return false;
        }

        nIndex = getPanelIndex(beforeId);

        p = new PanelInfo(panel);

        // A beforeId that is null or not found gives -1, which means append. Otherwise the new
        // panel takes that slot and shifts the rest down by one.
        if (nIndex < 0) {
            m_listPanelInfo.addElement(p);
        }

        else {
            m_listPanelInfo.insertElementAt(p, nIndex);
        }

        // Only adding marks the manager dirty. Removing panels, flushing and visibility changes
        // leave the flag as it is.
        if (!isDirty()) {
            setDirty(true);
        }
        
        return true;
    }

    /**
     * Flushes and resets the internal data structure.
     */
    public void flush()  {
        // Clears the panel entries only. The dirty flag keeps its current value.
        if (m_listPanelInfo.size() > 0) {
            m_listPanelInfo.removeAllElements();
        }
    }

    /**
     * Gets the <code>StandardPanel</code> object based on the given id.
     *
     * @param panelId the id of the panel to get.
     *
     * @return the <code>StandardPanel</code> or null if not found.
     */
    public StandardPanel getPanel(String panelId) {
        PanelInfo pi = null;

        pi = getPanelInfo(panelId);

        if (null == pi) {
            return null;
        }

        return pi.getPanel();
    }

    /**
     * Gets the vector of <code>StandardPanel</code>s in this list
     */
    public Vector getPanelList() {
        // Returns a new Vector in list order. Hidden panels are included, since visibility is not
        // checked here.
        PanelInfo pi = null;
        StandardPanel panel = null;
        Vector result      = null;

        result = new Vector();

        for (int i = 0; i < m_listPanelInfo.size(); i++) {
            pi = (PanelInfo)m_listPanelInfo.elementAt(i);

            if (null == pi) {
                continue;
            }

            panel = pi.getPanel();
            if (null == panel) {
                continue;
            }

            result.addElement(panel);
        }

        return result;
    }
    /**
     * Returns whether the panel is visible.
     *
     * @param panelId the id of the panel to check.
     * @return true if visible.
     */
    public boolean isPanelVisible(String panelId) {
        PanelInfo pi = null;
        
        pi = getPanelInfo(panelId);

        // An unknown or null id is reported as visible.
        if (null == pi) {
            return true;
        }

        return pi.isVisible();
    }

    /**
     * Gets whether the panel manager is dirty.
     *
     * @return a boolean representing whether the manager 
     *         is considered dirty.
     */
    public boolean isDirty()  {
        return m_bIsDirty;
    }

    /**
     * Removes the panel corresponding to the given id.
     *
     * @param panelId the id for the panel.
     * @return true if panel was removed.
     */
    public boolean removePanel(String panelId) {
        int       nIndex = -1;

        if (null == panelId) {
            return false;
        }

        nIndex = getPanelIndex(panelId);

        if (nIndex < 0) {
            return false;
        }

        // Later panels move up one index. The dirty flag is not changed.
        m_listPanelInfo.removeElementAt(nIndex);

        return true;
    }

    /**
     * Marks whether the current object is dirty.
     */
    public void setDirty(boolean bIsDirty)  {
        m_bIsDirty = bIsDirty;
    }

    /**
     * Sets whether the panel is visible.
     *
     * @param panelId the name of the panel
     * @param bVisible whether to make the panel visible.
     */
    public boolean setPanelVisible(String panelId, boolean bVisible)  {
        PanelInfo pi = null;

        if (null == panelId) {
            return false;
        }

        pi = getPanelInfo(panelId);

        if (null == pi) {
            return false;
        }

        // Only the stored flag changes. Nothing here shows or hides the panel itself.
        pi.setVisible(bVisible);

        return true;
    }

    // ***************************************************************
    //                        Private Methods
    // ***************************************************************

    /**
     * Gets the index of the panel in the array.
     */
    private int getPanelIndex(String panelId) {
        int    nIndex = -1;
        PanelInfo pi = null;

        if (null == panelId) {
            return -1;
        }

        nIndex = -1;

        for (int i = 0; i < m_listPanelInfo.size(); i++)  {
            pi = (PanelInfo)m_listPanelInfo.elementAt(i);

            if (null == pi) {
                continue;
            }

            // Check whether the panel matches the given id
            if (panelId.equalsIgnoreCase(pi.getPanelId())) {
                nIndex = i;
                break;
            }
        }
        
        return nIndex;
    }

    /**
     * Gets the panel info for the given id, or null if not found.
     */
    private PanelInfo getPanelInfo(String panelId) {
        int       nIndex = -1;

        if (null == panelId) {
            return null;
        }

        nIndex = getPanelIndex(panelId);

        if (nIndex < 0) {
            return null;
        }

        return (PanelInfo)m_listPanelInfo.elementAt(nIndex);
    }

    /**
     * Validates the panel item to see if we should 
     * add the object.
     */
    private boolean validatePanel(StandardPanel panel) {
        PanelInfo pi = null;
        String    panelId = null;

        if (null == panel) {
            return false;
        }

        panelId = panel.getId();

        if (null == panelId) {
            return false;
        }

        pi = getPanelInfo(panelId);

        // if the panel has the same id as one already added -- no added
        if (null != pi) {
            return false;
        }

        return true;
    }

    //*********************************************************************
    //                  Inner Class: PanelInfo
    //*********************************************************************
    private class PanelInfo   
    {
        /**
         * Every panel starts visible until setPanelVisible says otherwise.
         */
        private boolean    m_bIsVisible = true;
        private StandardPanel    m_panel = null;

        public PanelInfo(StandardPanel panel)  {
            m_panel = panel;
            m_bIsVisible = true;
        }

        public StandardPanel getPanel() {
            return m_panel;
        }
        
        public String getPanelId() {
            // A PanelInfo without a panel has no id, so no lookup can match it.
            if (null == m_panel) {
                return null;
            }

            return m_panel.getId();
        }
        
        public boolean isVisible() {
            return m_bIsVisible;
        }

        public void setVisible(boolean bIsVisible) {
            m_bIsVisible = bIsVisible;
        }
    }
}
