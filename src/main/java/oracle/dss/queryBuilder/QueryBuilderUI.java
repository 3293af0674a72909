package oracle.dss.queryBuilder;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.datautil.gui.StandardBorder;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.util.gui.layout.Layout;

/**
 * This is a supporting class that contains all the implementation for
 * both the tabbed and the wizard interface.
 * @todo create classes for each type of panel (items, dimensions, layout)
 *       that work slightly differently
 * @todo make the dimension panels in the wizard version a static size
 * @todo make sure the wizard scrolls when it needs to have any other panel scroll
 * @todo add a persistance object onto the panel that can be used to
 * determine if there are updates or deletes necessary on store/write to file
 */
public class QueryBuilderUI 
{
  /**
   * Create the UI object for the QueryBuilder class.
   * @param qb The QueryBuilder class that will use this to create the UI.
   */
  public QueryBuilderUI(QueryBuilder qb)
  {
    m_queryBuilder = qb;
    m_dimensionPanels = new Vector();
    m_panels = new Vector();
    m_dimCustoms = new Vector();
    m_hiddenDimCustoms = new Vector();
  }

  /**
   * Return the handle to the items panel that is in used by the query builder
   * dialog.
   * @return handle to the items panel
   */
  public ItemsPanel getItemsPanel()
  {
    return m_itemsPanel;
  }

  /**
   * Return the handle to the layout panel that is in used by the query builder
   * dialog.
   * @return handle to the layout panel
   */
  public QueryBuilderLayoutPanel getLayoutPanel()
  {
    return m_layoutPanel;
  }

  /**
   * Set the technology layout panel used by the Layout panel.
   * @param viewLayoutPanel the view layout panel that is the UI for the 
   * actual layout object.
   */
  public void setViewLayoutPanel(oracle.dss.util.gui.layout.Layout viewLayoutPanel)
  {
    m_layout = viewLayoutPanel;
    if (m_layoutPanel != null && m_layout != null)
      m_layoutPanel.setViewLayoutPanel(m_layout);
  }

  /**
   * Return a vector of handles to the dimension panels that are currently being
   * used.
   * @return handles to the dimension panels currently in use.
   */
  public java.util.Vector getDimensionPanels()
  {
    return m_dimensionPanels;
  }

  /**
   * Return a handle to the Hidden Dimensions Panel used in the Query Builder
   * dialog.
   * @return The handle to the Hidden Dimensions Panel used in the Query Builder
   * dialog.
   */
  public HiddenDimensionsPanel getHiddenDimensionsPanel()
  {
    return m_hiddenDimensionsPanel;
  }

  // Method to get a list of the dimensions for all dimension panels
  private Vector getDimensionsForAllDimensionPanels()
  {
    Vector vDimensions = new Vector();
    Enumeration dpList = m_dimensionPanels.elements();
    while (dpList.hasMoreElements())
    {
      DimensionPanel dim = (DimensionPanel) dpList.nextElement();
      vDimensions.addElement(dim.getCurrentDimension());
    }
    return vDimensions;
  }

  // Function that will remove dimension panels that are referencing dimensions
  // that are not in the given list.
  private void removeUnusedDimensionPanels(Vector dims)
  {
    Vector vDimensions = getDimensionsForAllDimensionPanels();
    // Iterates over a clone because the loop removes from m_dimensionPanels. dims may be null only
    // while there are no dimension panels.
    Vector vDPList = (Vector) m_dimensionPanels.clone();
    // Walk through the list of dimension panels to determine if it
    // needs to be removed
    Enumeration dpList = vDPList.elements();
    while (dpList.hasMoreElements())
    {
      DimensionPanel dimPanel = (DimensionPanel) dpList.nextElement();
      if (!dims.contains(dimPanel.getCurrentDimension()))
      {
        // A removed panel must also leave m_panels, or it would still be shown.
        m_dimensionPanels.removeElement(dimPanel);
        m_panels.removeElement(dimPanel);
      }
    }
  }

  // Function that will add dimension panels for any dimensions in the
  // given list that have no panel yet
  private void addNewDimensionPanels(Vector dims)
  {
    if(dims == null) 
      return;
    
    Vector vDimensions = getDimensionsForAllDimensionPanels();
    // Add any new dimension panels
    Enumeration dimList = dims.elements();
    while (dimList.hasMoreElements())
    {
      String dimString = (String) dimList.nextElement();
      // Dimensions that already have a panel are skipped, so repeated calls add no duplicates.
      // Each new panel goes after the previous dimension panel, so panels follow the order of
      // dims.
      if (!vDimensions.contains(dimString))
      {
        DimensionPanel dimPanel = new DimensionPanel(m_queryBuilder);
        dimPanel.setCurrentDimension(dimString);
        dimPanel.setBorder(new StandardBorder());
        addCustomPanel(dimPanel, getDimensionLocation());
        m_dimensionPanels.addElement(dimPanel);
      }
    }
  }

  /**
   * The anchor is the last dimension panel, else the last dimension custom panel, else the layout,
   * items or welcome panel in that order. The result is the ID of the panel after the anchor,
   * which addCustomPanel inserts before; null means append.
   */
  private String getDimensionLocation()
  {
    // Default is at the end
    StandardPanel posObj = null;
    if (m_dimensionPanels.size()>0)
      posObj = (StandardPanel) m_dimensionPanels.lastElement();
    else if (m_dimCustoms.size()>0)
      posObj = (StandardPanel) m_dimCustoms.lastElement();
    else if (m_layoutPanel != null && m_panels.contains(m_layoutPanel))
    {
      posObj = m_layoutPanel;
    }
    else if (m_itemsPanel != null && m_panels.contains(m_itemsPanel))
    {
      posObj = m_itemsPanel;
    }
    else if (m_welcomePanel != null && m_panels.contains(m_welcomePanel))
    {
      posObj = m_welcomePanel;
    }
    return posObj == null ? null : getNextPanelId(posObj);
  }

  /**
   * The hidden dimensions panel goes after the last custom panel registered for it, else where the
   * next dimension panel would go.
   */
  private String getHiddenDimensionLocation()
  {
    if (m_hiddenDimCustoms.size()>0)
      return getNextPanelId((StandardPanel)m_hiddenDimCustoms.lastElement());
    else
      return getDimensionLocation();
  }

  private String getNextPanelId(StandardPanel posObj)
  {
      int panelPos = getPanelIndex(posObj.getId());
      // Null when posObj is not listed or is already last, so the caller appends.
      if(panelPos == -1 || panelPos == m_panels.size()-1)
        return null;
      StandardPanel nextPanel = ((StandardPanel) m_panels.elementAt(panelPos+1));
      return nextPanel.getId();
  }
  
  /**
   * oracle.dss.queryBuilder internal use: this sets the dimension panel or panels taking into
   * consideration any addional or custom panels that may be associated
   * with the dimension panels.
   * @param dims a list of the dimensions that should be shown by the dimension
   * panels.
   */
  public void setDimensionPanels(Vector dims)
  {
    removeUnusedDimensionPanels(dims);

    // Stale panels are removed even when dimension panels are hidden. New ones are added only when
    // they are visible.
    if (m_queryBuilder.isDimensionsPanelVisible())
    {
      // Add dimension panels for new dimensions
      addNewDimensionPanels(dims);
    }
    // Change the hidden dimensions panel to be in the correct location.
    updateHiddenDimensionsPanel();
  }

  public void addPanel(StandardPanel addPanel, String panelID)
  {
    if (addPanel == null)
      return;
    // In wizard mode, "dimensionPanel" with existing dimension panels is redirected to insert
    // before the first dimension panel and is recorded as a dimension custom panel. A
    // "hiddenDimensionsPanel" ID is recorded so the hidden dimensions panel is later placed after
    // it.
    if (m_queryBuilder.getMode().equals("wizard"))
    {
      if ("dimensionPanel".equals(panelID) && m_dimensionPanels.size()!=0)
      {
        panelID = ((StandardPanel)m_dimensionPanels.elementAt(0)).getId();
        m_dimCustoms.addElement(addPanel);
      }
      else if ("hiddenDimensionsPanel".equals(panelID))
      {
        m_hiddenDimCustoms.addElement(addPanel);
      }
    }
    addCustomPanel(addPanel, panelID);
  }

  public void removePanel(String panelID)
  {
    if (panelID == null)
      return;
    int pos = getPanelIndex(panelID);
    if (pos != -1)
    {
      // The panel also leaves the custom lists so later positioning no longer anchors on it.
      if (m_dimCustoms.contains(m_panels.elementAt(pos)))
        m_dimCustoms.removeElement(m_panels.elementAt(pos));
      if (m_hiddenDimCustoms.contains(m_panels.elementAt(pos)))
        m_hiddenDimCustoms.removeElement(m_panels.elementAt(pos));
      m_panels.removeElementAt(pos);
    }
  }

  // This function will add a new panel based on the position
  private void addCustomPanel(StandardPanel addPanel, String panelID)
  {
    if (addPanel == null)
      return;
    // Inserts before the panel whose ID is panelID. A null or unknown ID appends at the end.
    int pos = getPanelIndex(panelID);
    if (pos == -1)
    {
      m_panels.addElement(addPanel);
    }
    else
    {
      m_panels.insertElementAt(addPanel, pos);
    }
  }

  /**
   * Return the number of panels that are in use by the query builder dialog.
   * @return The number of panels that are in use.
   */
  public int getPanelCount()
  {
    return m_panels.size();
  }
  /**
   * Return a hand to the list of panels that are currently being in use by the 
   * query builder dialog.
   * @return a handle to the list of panels.
   */
  public java.util.Vector getPanelList()
  {
    return m_panels;
  }

  /**
   * oracle.dss.queryBuilder internal use: other overloaded method
   */
  public void init()
  {
      createDefaultPanels(true);
  }
  
  /**
   * oracle.dss.queryBuilder internal use: initialize the ui
   */
  public void init(boolean wantDims)
  {
    createDefaultPanels(wantDims);
  }
  
  private void createDefaultPanels(boolean wantDims)
  {
    // Rebuilds from scratch, so panels from an earlier init are dropped. The order is welcome,
    // items, layout, then the dimension panels and the hidden dimensions panel.
    m_panels.removeAllElements();
    m_dimensionPanels.removeAllElements();
    m_dimCustoms.removeAllElements();
    m_hiddenDimCustoms.removeAllElements();
    if (m_queryBuilder.isWelcomePanelVisible())
    {
      // The welcome panel appears only in wizard mode, and only when it is to be shown next time.
      if (m_queryBuilder.isShowWelcomeNextTime() && m_queryBuilder.getMode().equals("wizard"))
      {
        m_welcomePanel = new QueryBuilderWelcomePanel();
        m_panels.addElement(m_welcomePanel);
      }
    }
    if (m_queryBuilder.isItemsPanelVisible())
    {
      m_itemsPanel = new ItemsPanel(m_queryBuilder);
      m_itemsPanel.setBorder(new StandardBorder());
      // todo -- need to allow the dialog to pass in an image for the panel.
      // todo -- need to allow the dialog to pass in it's order of panels.
      m_panels.addElement(m_itemsPanel);
    }
    if (m_queryBuilder.isLayoutPanelVisible())
    {
      m_layoutPanel = new QueryBuilderLayoutPanel(m_queryBuilder);
      // Set the layout object that the technology defined UI used to
      // set up the layout area.  If this is not done, this will
      // be set with a default layout.
      if (m_layout != null)
        m_layoutPanel.setViewLayoutPanel(m_layout);

      // todo -- need to allow the dialog to pass in an image for the panel.
      // todo -- need to allow the dialog to pass in it's order of panels.
      m_layoutPanel.setBorder(new StandardBorder());
      m_panels.addElement(m_layoutPanel);
    }
    // Reset so that either mode creates a fresh hidden dimensions panel below.
    m_hiddenDimensionsPanel = null;
    if (m_queryBuilder.getMode().equals("tabbed"))
    {
      if (m_queryBuilder.isDimensionsPanelVisible())
      {
        // There will be one dimension panel in tabbed mode.
        DimensionPanel dimPanel = new DimensionPanel(m_queryBuilder);
        dimPanel.setBorder(new StandardBorder());
        m_dimensionPanels.addElement(dimPanel);
        // Add the dimension panel to the panels list maintained
        // by the tabbed panel.
        m_panels.addElement(dimPanel);
      }
      // Setup a hidden dimension panel for the tabbed mode
      updateHiddenDimensionsPanel();
    }
    else if (m_queryBuilder.getMode().equals("wizard"))
    {
      Vector dims = null;
      // With wantDims false, dims stays null and no dimension panels are added, but the hidden
      // dimensions panel is still placed.
      if(wantDims)
        dims = m_queryBuilder.getValidVisibleDimensions();
      setDimensionPanels(dims);
     }
  }

  private void updateHiddenDimensionsPanel()
  {
    // There will be one hidden dimension panel to the right of any custom
    // panels with an id position of hidden dimensions.
    if (m_queryBuilder.isHiddenDimensionsPanelVisible())
    {
      // Created once and inserted only when absent, so repeated calls do not duplicate it. When
      // hidden, it leaves the list but the instance is kept.
      if (m_hiddenDimensionsPanel == null)
      {
        m_hiddenDimensionsPanel = new HiddenDimensionsPanel(m_queryBuilder);
        m_hiddenDimensionsPanel.setBorder(new StandardBorder());
      }
      if (!m_panels.contains(m_hiddenDimensionsPanel))
      {
        addPanel(m_hiddenDimensionsPanel, getHiddenDimensionLocation());
      }
    }
    else
    {
      if (m_hiddenDimensionsPanel != null)
      {
        if (m_panels.contains(m_hiddenDimensionsPanel))
        {
          m_panels.removeElement(m_hiddenDimensionsPanel);
        }
      }
    }
  }

  private int getPanelIndex(String panelID)
  {
    if (panelID != null)
    {
      for (int i = 0; i < m_panels.size(); i++)
      {
        // Compared with equals, so every panel in m_panels needs a non-null ID.
        if (((StandardPanel) m_panels.elementAt(i)).getId().equals(panelID))
          return i;
      }
    }
    return -1;
  }

  // private wrapper of StandardPanel custom panel and its insert position
  private class PosPanel
  {
    public PosPanel(StandardPanel sp, String strPanelID)
    {
      m_standardPanel = sp;
      m_strPanelId = strPanelID;
    }
    public StandardPanel m_standardPanel = null;
    public String m_strPanelId = null;
  }

  private QueryBuilder m_queryBuilder;
  private QueryBuilderWelcomePanel m_welcomePanel;
  private ItemsPanel m_itemsPanel;
  private QueryBuilderLayoutPanel m_layoutPanel;
  private java.util.Vector m_dimensionPanels;
  private HiddenDimensionsPanel m_hiddenDimensionsPanel;
  private java.util.Vector m_panels;
  private Layout m_layout;
  /**
   * Custom panels anchored to the dimension panels and to the hidden dimensions panel. Only
   * addPanel in wizard mode fills these.
   */
  private Vector m_dimCustoms;
  private Vector m_hiddenDimCustoms;
}
