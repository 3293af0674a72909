/*
 * Swing panel that lets the user pick a hierarchy and levels for a ConditionStep's dimension,
 * reading and writing the step's hierarchy and level unique IDs. The three-argument constructor
 * builds a hierarchy combo box and, by selection mode, either a level combo box or a multi-select
 * list, each level control led by an "All" row. setConditionStep resolves the dimension through
 * the MetadataManager, refills the controls and selects the step's saved choices;
 * updateConditionStep writes the current selections back. Hierarchy combo events update the step
 * and reload levels at once, and m_blnBusy stops listeners from reacting to the panel's own
 * updates.
 */
package oracle.dss.datautil.gui.hierLevel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.gui.ResourceCache;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * The panel listens to its own hierarchy combo box for item events and to the level list's
 * selection model, so both listener methods run on this instance.
 */
public class HierLevelPnl extends JPanel implements ItemListener, ListSelectionListener {

  // constants

  private static final boolean DEBUG = false;

  protected MetadataManager m_metadataManager;

  /**
   * Selection modes: SINGLE_SELECTION shows levels in a combo box, MULTIPLE_SELECTION in a
   * scrolling list.
   */
  public static final int SINGLE_SELECTION = 0;
  public static final int MULTIPLE_SELECTION = 1;

  /**
   * Both stay at -1 until a constructor sets them; m_intMode is compared with
   * HierLevelComponent.HIERARCHIES and LEVELS, and any other value means both controls are shown.
   */
  private int m_intSelectionMode = -1;
  private int m_intMode = -1;

  // controls

  private JComboBox m_cboHierarchy;
  private JLabel m_lblHierarchy;
  private JComboBox m_cboLevels;
  private JLabel m_lblLevels;
  private JList m_lstLevels;

  // other members

  private ConditionStep m_conditionStep;
  private MDDimension m_dimension; // the current member selection dimension

  private String m_strCurrentHierarachy;
  /**
   * Set while the panel fills or reselects its own controls, so itemStateChanged and valueChanged
   * ignore the events those changes fire.
   */
  private boolean m_blnBusy = false;

  /**
   * These are static, so every panel shares them and updateResources on any instance overwrites
   * them for all; they stay empty until updateResources first runs.
   */
  private static String m_strNone = "";
  private static String m_strAll = "";
  private static String m_formatHierarchyLevelPanelCaption = "";
  private static String m_strLevels = "";
  private static String m_strHierarchy = "";


  private ResourceCache m_resourceCache = new ResourceCache("oracle.dss.datautil.gui.hierLevel.resource.HierLevelBundle");

  /**
   * Kept in the same order as the hierarchy combo box items, so a combo index maps straight to an
   * entry here.
   */
  private MDHierarchy[] m_hierarchies;
  /**
   * Levels of the step's hierarchy; level control row i+1 shows m_levels[i] because row 0 is the
   * "All" entry.
   */
  private MDLevel[] m_levels;
  private String m_strDisplayLabelType;

  // user interface members

  private static JLabel m_lblHierarchyLevelPanelCaption = new JLabel();

  // static initializer

  static {
    // The caption label is static, so every instance shares this one label and its text; 15 pixels
    // of empty space go below it.
    m_lblHierarchyLevelPanelCaption.setBorder(new EmptyBorder(0, 0, 15, 0));
  }

  // constructors and initializers

  public HierLevelPnl(MetadataManager manager, Component centerComponent,
      int selectionMode) {
    // This constructor builds no hierarchy or level controls, so the methods that use
    // m_cboHierarchy, m_cboLevels or m_lstLevels need the three-argument constructor.
    m_metadataManager = manager;
    m_intSelectionMode = selectionMode;

    add(m_lblHierarchyLevelPanelCaption);
  }

  public HierLevelPnl(MetadataManager manager, int intSelectionMode, int mode) {
    // BorderLayout puts the shared caption on top and the stacked controls in the centre.
    super(new BorderLayout());

    m_metadataManager = manager;
    m_intSelectionMode = intSelectionMode;
    m_intMode = mode;

    add(m_lblHierarchyLevelPanelCaption, BorderLayout.NORTH);
    // The combo boxes and list are created here with no data; setConditionStep fills them later.
    add(getCenterComponent(getCenterComponents(m_intMode)), BorderLayout.CENTER);
  }

  public void setDisplayLabelType(String strDisplayLabelType) {
    m_strDisplayLabelType = strDisplayLabelType;
  }

  /**
   * Returns m_strNone when the step's hierarchy ID equals it ignoring case, otherwise the toString
   * of the hierarchy looked up by that ID, and null when there is no step, no ID or the lookup
   * fails.
   */
  private String getHierarchyShortLabel() {
    String returnString = null;

    if (m_conditionStep != null) {
      String hierarchyID = m_conditionStep.getHierarchy();
      if (hierarchyID != null) {
        if (hierarchyID.equalsIgnoreCase(m_strNone)) {
          returnString = m_strNone;
        } else {
          MDHierarchy hierarchy = null;
          try {
            hierarchy = m_metadataManager.getHierarchyByUniqueID(hierarchyID);
          } catch (MetadataManagerException mme) {
            getErrorHandler().error(mme, this.getClass().getName(), "getHierarchyShortLabel");
          }
          if (hierarchy != null) {
            returnString = hierarchy.toString();
          }
        }
      }
    }
    return returnString;
  }


  public void setConditionStep(ConditionStep conditionStep) {

    // The step must not be null, because its dimension ID is read right away.
    m_conditionStep = conditionStep;

    try {
      // If the lookup throws, the error goes to the error handler and m_dimension keeps its
      // previous value, so the refresh below uses that older dimension.
      m_dimension = m_metadataManager.getDimensionByUniqueID(m_conditionStep.getDimension());
    } catch (MetadataManagerException mme) {
      getErrorHandler().error(mme, "HierLevelPnl", "setConditionStep");
    }

    // Caption first, then controls; both do nothing while no dimension is known.
    updateHierarchyLevelPanelCaption();
    updateHierLevelInfo();
  }

  public ConditionStep getConditionStep() {
    return m_conditionStep;
  }

  private void updateHierarchyLevelPanelCaption() {
    if ( m_dimension != null )
    {
      // format m_formatHierarchyLevelPanelCaption with dimension name

      Object[] args = {(m_dimension.getLongPluralLabel())};

      // MessageFormat fills the {0} placeholder of the localized format with the dimension's long
      // plural label, e.g. "Select {0}" with "Products" gives "Select Products".
      String strTemp = MessageFormat.format(m_formatHierarchyLevelPanelCaption, args );
      
      m_lblHierarchyLevelPanelCaption.setText(strTemp);
    }
  }

  private void updateHierLevelInfo() {

    // Busy during the reload, so the item events fired by refilling and reselecting the hierarchy
    // combo box are not written back into the step.
    m_blnBusy = true;

    if (m_dimension != null) {
      // Levels come from the step's saved hierarchy ID, not from the combo box, so they can be
      // loaded before the hierarchies.
      updateLevels();
      updateHierarchies(m_dimension);
    }

    m_blnBusy = false;
  }

  private void removeAllItems(JList list) {
    list.getModel();
  }

  private void addItem(JComboBox cboBox, String strItem) {
    try{
    cboBox.addItem(strItem);
    } catch (Exception e) 
                    {System.out.println("exception - addItem");}
  }

  /**
   * Adds each object's toString text, in array order, as a combo box item.
   */
  private void addAllItems(JComboBox cboBox, MDObject[] datamappingMembers) {

    m_blnBusy = true;

    if (cboBox != null && datamappingMembers != null) {

      String[] arr = getShortLabels(datamappingMembers);

      if (arr != null) {
        for (int i = 0; i < arr.length; i++) {
          addItem(cboBox, arr[i]);
        }
      }
    }

    m_blnBusy = false;
  }

  /**
   * Returns null for a null array, otherwise one toString per element in the same order.
   */
  private String[] getShortLabels(MDObject[] datamappingMembers) {

    String[] returnArray = null;

    if (datamappingMembers != null) {
      returnArray = new String[datamappingMembers.length];
      for (int i = 0; i < datamappingMembers.length; i++) {
        returnArray[i] = datamappingMembers[i].toString();
      }
    }

    return returnArray;
  }

  /**
   * Strings are used as they are and MDObjects by toString; the array is sized to the vector, so
   * any other element type leaves a null slot at the end.
   */
  private void addAllItems(JList list, Vector items) {

    if (list != null && items != null) {
      String[] arr = new String[items.size()];

      int i = 0;

      for (Enumeration e = items.elements(); e.hasMoreElements();) {
        Object obj = e.nextElement();
        if (obj instanceof String) {
          arr[i++] = (String)obj;
        } else if (obj instanceof MDObject) {
          arr[i++] = ((MDObject)obj).toString();
        }
      }

      // setListData replaces the list's whole content, so no separate clearing is needed.
      list.setListData(arr);
    }
  }

  private void setSelectedHierarchy() {

    if (m_cboHierarchy != null) {
      // Matches the saved ID against m_hierarchies by index, which lines up with the combo items
      // because both come from the same array; a null ID leaves the combo's selection unchanged.
      String savedHierarchyID = m_conditionStep.getHierarchy();
      if (savedHierarchyID != null) {
        //find the hierarchy in the member list that matches it, select that.
        for ( int i = 0; i < m_hierarchies.length; i++ ) {
          if (m_hierarchies[i].getUniqueID().equals(savedHierarchyID)) {
            m_cboHierarchy.setSelectedIndex(i);
          }
        }
      }
    }
  }

  private void updateHierarchies(MDDimension dimension) {

    Vector hierarchiesVector = null;

    if (dimension != null) {
      // setHierarchies keeps the previous array when the dimension returns null or throws.
      setHierarchies(dimension);

      if (m_hierarchies != null) {
        // Clear, refill from the same array, then select, so combo indices keep matching
        // m_hierarchies.
        HierLevelUtils.removeAllItems(m_cboHierarchy);
        hierarchiesVector = HierLevelUtils.getVectorFromArray(m_hierarchies);
        HierLevelUtils.addAllItems(m_cboHierarchy, hierarchiesVector);
        setSelectedHierarchy();
      }
    }
  }

  private void removeAllLevels() {
    // Only the combo box needs clearing, since in multiple mode addAllLevels replaces the list
    // content through setListData.
    if (m_intSelectionMode == SINGLE_SELECTION) {
      HierLevelUtils.removeAllItems(m_cboLevels);
    }
  }

  private void addAllLevels(MDLevel[] datamappingLevels) {
    if (m_intSelectionMode == MULTIPLE_SELECTION) {
      Vector vectLevels = HierLevelUtils.getVectorFromArray(datamappingLevels);
      // Row 0 is the "All" entry in both modes, shifting each level one row down;
      // setSelectedLevels and updateConditionStep add and subtract that 1.
      vectLevels.insertElementAt(m_strAll, 0);
      addAllItems(m_lstLevels, vectLevels);
    } else if (m_intSelectionMode == SINGLE_SELECTION) {
        Vector vectLevels = HierLevelUtils.getVectorFromArray(datamappingLevels);
        vectLevels.insertElementAt(m_strAll, 0);
        HierLevelUtils.addAllItems(m_cboLevels, vectLevels);
    }
  }

  public void setSelectedLevels() {

    if (m_intSelectionMode == SINGLE_SELECTION)
    {  
      // Single mode hands the matching to HierLevelUtils.
      HierLevelUtils.setSelectedLevels(m_cboLevels, m_metadataManager, m_conditionStep, m_intSelectionMode, m_strDisplayLabelType);
    }
    else if (m_intSelectionMode == MULTIPLE_SELECTION && m_lstLevels != null) {

      // The vector holds level unique IDs; null means no restriction, shown by selecting "All".
      Vector vectLevelIDs = m_conditionStep.getLevels();

      if (vectLevelIDs != null) {

        Vector vectSelectedIndices = new Vector();

        if (m_levels != null) {

          for (int i = 0; i < m_levels.length; i++) {

            // Collects the position in m_levels of every level whose ID the step holds.
            if (vectLevelIDs.contains(m_levels[i].getUniqueID())) {
              vectSelectedIndices.addElement(new Integer(i));
            }

          }
        }

        if (vectSelectedIndices.size() > 0) {

          // For levels A, B and C with the step holding B and C, positions 1 and 2 become list
          // rows 2 and 3.
          int[] intSelectedIndices = new int[vectSelectedIndices.size()];

          for (int i = 0; i < vectSelectedIndices.size(); i++) {
            intSelectedIndices[i] = ((Integer)vectSelectedIndices.
                                     elementAt(i)).intValue() + 1;
            // +1 for "All" in multi-level-select list
          }

          m_lstLevels.setSelectedIndices(intSelectedIndices);

        }
        else
        {
          // None of the saved IDs is in this hierarchy, so the list falls back to "All".
          m_lstLevels.setSelectedIndex(0);
        }
        
        // Scrolls to the first selected row, since getSelectedIndex returns the lowest selected
        // index.
        m_lstLevels.ensureIndexIsVisible(m_lstLevels.getSelectedIndex());
      } else {
        //select All
        m_lstLevels.setSelectedIndex(0);
      }

    }
  }

  private void setHierarchies(MDDimension dimension) {

    if (dimension != null) {
      try {
        // Copies the dimension's array; if it is null or the call throws, m_hierarchies keeps its
        // old content.
        MDHierarchy[] temphierarchies = dimension.getHierarchies();

        if (temphierarchies != null) {
          m_hierarchies = new MDHierarchy[temphierarchies.length];
          System.arraycopy(temphierarchies, 0, m_hierarchies, 0,
                           temphierarchies.length);
        }
      } catch (Exception e) {
        //nothing really.
      }
    }
  }

  private void setLevels(String strHierarchyID, ConditionStep conditionStep) {

    if (conditionStep != null) {
      // Cleared first, so a null hierarchy ID or a failed lookup leaves no levels from an earlier
      // hierarchy; a null step leaves m_levels unchanged.
      m_levels = null;

      if (strHierarchyID != null) {

        try {

          MDHierarchy curHierarchy = m_metadataManager.getHierarchyByUniqueID(strHierarchyID);

          if (curHierarchy != null) {
            MDLevel[] templevels = curHierarchy.getLevels();

            if (templevels != null) {

              m_levels = new MDLevel[templevels.length];
              System.arraycopy(templevels, 0, m_levels, 0, templevels.length);
            }
          }
        } catch (Exception e) {
          //do nothing.
        }
      }
    }
  }

  private void updateLevels() {
    // The order of these calls matters: setLevels needs the step's current hierarchy, the controls
    // are refilled from m_levels, and selection runs last on the new rows.
    String strHierarchyID = m_conditionStep.getHierarchy();
    setLevels(strHierarchyID, m_conditionStep);
    removeAllLevels();
    addAllLevels(m_levels);
    setSelectedLevels();
  }


  /**
   * Stacks the components top to bottom; returns null for a null array.
   */
  public Component getCenterComponent(Component[] components) {

    JPanel panel = null;

    if (components != null) {
      panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      panel.setBorder(new EmptyBorder(0, 0, 0, 0));

      for (int i = 0; i < components.length; i++) {
        panel.add(components[i]);
      }
    }
    return panel;
  }

  public Component[] getCenterComponents(int intMode) {

    Component[] returnComponents = null;

    // get hierarchy component

    Component hierLevelsComponent = this.getHierarchiesComponent();

    // get levels component

    Component levelsComponent = this.getLevelsComponent();

    // fill out components array and return it

    if (intMode == HierLevelComponent.HIERARCHIES) {
      returnComponents = new Component[1];
      returnComponents[0] = hierLevelsComponent;
    } else if (intMode == HierLevelComponent.LEVELS) {
      returnComponents = new Component[1];
      returnComponents[0] = levelsComponent;
    } else {
      returnComponents = new Component[2];
      returnComponents[0] = hierLevelsComponent;
      returnComponents[1] = levelsComponent;
    }

    return returnComponents;
  }


  /**
   * The component must be a JList; the pane takes the list's preferred width and the height of its
   * visible rows, five as set in getLevelsComponent.
   */
  private Component setScrollPane(Component component) {
    JScrollPane scrollPane = new JScrollPane(component);
    scrollPane.setPreferredSize(new Dimension(component.getPreferredSize().
        width, ( (JList)component).getPreferredScrollableViewportSize().height));
    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
    return scrollPane;
  }

  private void setComponent(JComponent component) {

    component.setAlignmentX(Component.LEFT_ALIGNMENT);
    // Left alignment keeps the BoxLayout column flush, and the 3-pixel bottom border spaces the
    // label from its control.
    component.setBorder(new EmptyBorder(0, 0, 3, 0));
  }

  /**
   * Wraps a control with 15 pixels of space below it and gives the wrapper the control's preferred
   * size.
   */
  private Component wrapBorder(Component component) {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.setBorder(new EmptyBorder(0, 0, 15, 0));

    if (component != null) {
      panel.add(component, BorderLayout.CENTER);

      panel.setPreferredSize(new Dimension(component.getPreferredSize().width,
                                           component.getPreferredSize().height));
    }

    panel.setAlignmentX(Component.LEFT_ALIGNMENT);
    return panel;
  }

  private Component getLevelsComponent() {

    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

    // At construction the static strings may still be empty; updateResources resets this text and
    // mnemonic when it runs.
    m_lblLevels = new JLabel(StringUtils.stripMnemonic(m_strLevels));
    m_lblLevels.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(
        m_strLevels));

    setComponent(m_lblLevels);

    panel.add(m_lblLevels);

    JPanel borderedLevelsList = null;

    if (m_intSelectionMode == MULTIPLE_SELECTION) {
      m_lstLevels = new JList();
      // Selection-model events reach valueChanged, which trims the selection to "All" alone when
      // row 0 is chosen.
      m_lstLevels.getSelectionModel().addListSelectionListener(this);
      m_lstLevels.setVisibleRowCount(5);

  
      m_lblLevels.setLabelFor(m_lstLevels);

      borderedLevelsList = (JPanel)wrapBorder(setScrollPane(m_lstLevels));
      // Replaces wrapBorder's 15-pixel gap with a 2-pixel left inset and a black line around the
      // list.
      borderedLevelsList.setBorder(new CompoundBorder(new EmptyBorder(0, 2, 0, 0), LineBorder.createBlackLineBorder()));
      panel.add(borderedLevelsList);
    } else if (m_intSelectionMode == SINGLE_SELECTION) {
      m_cboLevels = new JComboBox();
      // Fixed 40-pixel height; the width stays what the empty combo box prefers.
      m_cboLevels.setPreferredSize(new Dimension(m_cboLevels.getPreferredSize().width, 40));

      m_cboLevels.setEditable(false);
      m_lblLevels.setLabelFor(m_cboLevels);
      panel.add(wrapBorder(m_cboLevels));
    }

    // Adds 10 pixels of fixed space below the levels control.
    panel.add(Box.createRigidArea(new Dimension(0, 10)));

    return panel;

  }

  private Component getHierarchiesComponent() {

    m_lblHierarchy = new JLabel(StringUtils.stripMnemonic(m_strHierarchy));
    m_lblHierarchy.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_strHierarchy));

    m_cboHierarchy = new JComboBox();
    m_cboHierarchy.setPreferredSize(new Dimension(m_cboHierarchy.getPreferredSize().width, 40));
    m_cboHierarchy.setEditable(false);
    // Item events from this combo box reach itemStateChanged, which rewrites the step's hierarchy
    // at once.
    m_cboHierarchy.addItemListener(this);
    m_lblHierarchy.setLabelFor(m_cboHierarchy);

    setComponent(m_lblHierarchy);

    m_cboHierarchy.setAlignmentX(Component.LEFT_ALIGNMENT);

    Box levelsPnl = new Box(BoxLayout.Y_AXIS);

    levelsPnl.add(m_lblHierarchy);
    levelsPnl.add(wrapBorder(m_cboHierarchy));

    return levelsPnl;
  }

  /**
   * Needs the controls from the three-argument constructor and a step already set; the combo index
   * maps straight into m_hierarchies, and an index outside it, such as -1 for no selection, clears
   * the step's hierarchy.
   */
  public void updateConditionStep() {

    // hierarchy

    int intIndex = m_cboHierarchy.getSelectedIndex();

    if (m_hierarchies != null) {
      if (intIndex < 0 || intIndex > m_hierarchies.length-1)
      {
        m_conditionStep.setHierarchy(null);  
      }
      else
      {
        String uniqueHierarchy = m_hierarchies[intIndex].getUniqueID();  
        m_conditionStep.setHierarchy(uniqueHierarchy);
      }
      
    }

    // levels

    int[] hierarchyLevelIndices = null;

    // Only the SINGLE and MULTIPLE modes fill the index array.
    if (m_intSelectionMode == MULTIPLE_SELECTION) {
      hierarchyLevelIndices = m_lstLevels.getSelectedIndices();
    } else if (m_intSelectionMode == SINGLE_SELECTION) {
      hierarchyLevelIndices = new int[1];
      hierarchyLevelIndices[0] = m_cboLevels.getSelectedIndex();
    }

    Vector levels = new Vector();

    // No selection or row 0 selected means "All", stored as null levels; when row 0 is chosen, any
    // other selected rows are ignored.
    if (hierarchyLevelIndices.length == 0 || hierarchyLevelIndices[0] == 0) // All (MULTI) or All (Single)
    {
      m_conditionStep.setLevels(null);
    }
    else
    {
      for (int i = 0; i < hierarchyLevelIndices.length; i++) {
        // Undoes the "All" offset: list rows 2 and 3 store the IDs of m_levels[1] and m_levels[2].
        int levelIndex = hierarchyLevelIndices[i] - 1;
        levels.addElement(m_levels[levelIndex].getUniqueID());
      }
  
      m_conditionStep.setLevels(levels);
    }
  }

  private void selectAll() {

    // Busy, so the valueChanged events fired by clearSelection and setSelectedIndex do not call
    // back in here.
    m_blnBusy = true;

    // When "All" is among the selected rows, the selection shrinks to "All" alone; other
    // selections are left as they are.
    if (m_lstLevels.isSelectedIndex(0)) {
      m_lstLevels.clearSelection();
      m_lstLevels.setSelectedIndex(0);
    }

    m_blnBusy = false;
  }

  //ItemListener implementation

  public void itemStateChanged(ItemEvent e) {
    if (!m_blnBusy) {
      // A combo box fires DESELECTED for the old item and SELECTED for the new one; only SELECTED
      // is handled.
      if (e.getStateChange() == ItemEvent.SELECTED) {
        Object objSelected = e.getItem();
        // An MDHierarchy item sets its ID on the step and the localized no-hierarchy text clears
        // it; either way the levels are reloaded for the new choice, and any other String is
        // ignored.
        if (objSelected instanceof MDHierarchy) {
          MDHierarchy hierarchy = (MDHierarchy) objSelected;
          m_conditionStep.setHierarchy(hierarchy.getUniqueID());
          updateLevels();
        } else if (objSelected instanceof String)  {
          if (((String)objSelected).equals(m_strNone))
          {
            m_conditionStep.setHierarchy(null);
            updateLevels();
          }
        }
      }
    }
  }

  //ListSelectionListener implementation

  public void valueChanged(ListSelectionEvent e) {

    if (!m_blnBusy) {
      selectAll();
    }
  }

  public void enableHierarchy(boolean blnEnabled) {
    // Needs m_cboHierarchy, which only the three-argument constructor creates.
    m_cboHierarchy.setEnabled(blnEnabled);
  }

  /**
   * Returns the error handler to be used when such service is needed,
   * creating a default one if none has been set.
   * @return {@link ErrorHandler}
   *
   */
  private ErrorHandler getErrorHandler() {
    if (m_errorHandler == null)
      m_errorHandler = new DefaultErrorHandler();
    return m_errorHandler;
  }

  /**
   * Runs once the panel gets a native peer, so the localized strings, labels, caption and data
   * load when it is first displayed.
   */
  public void addNotify()
    {
		super.addNotify();
        updateResources();
    }
    
    public void setLocale(Locale locale)
    {
        // Sets the resource cache's locale and reloads every string for it.
        m_resourceCache.setLocale(locale);
        updateResources();
    }
    
    private void updateResources()
    {
        // These strings are static, so this reloads them for every panel instance.
        m_strNone = m_resourceCache.getIntlString("strNoHierarchy");
        m_strAll = m_resourceCache.getIntlString("strAllLevels");
        String strKey = null;

        // The caption key depends on what is shown: hierarchy only, levels only (singular or
        // plural key by selection mode) or both.
        if (m_intMode == HierLevelComponent.HIERARCHIES)
        {
            strKey = "strHierarchyPanelCaption";
        }
        else if (m_intMode == HierLevelComponent.LEVELS)
        {
            if (m_intSelectionMode == SINGLE_SELECTION)
            {
                strKey = "strLevelPanelCaption";
            }
            else
            {
                strKey = "strLevelsPanelCaption";
            }
        }    
        else
        {
            if (m_intSelectionMode == SINGLE_SELECTION)
            {
                strKey = "strHierarchyLevelPanelCaption";
            }
            else
            {
                strKey = "strHierarchyLevelsPanelCaption";
            }
        }
        
        m_formatHierarchyLevelPanelCaption = m_resourceCache.getIntlString(strKey);

        m_strLevels = m_resourceCache.getIntlString("titleLevels");
        m_strHierarchy = m_resourceCache.getIntlString("titleHierarchy");
         
        // The labels exist only after the three-argument constructor; refreshing them here
        // replaces text set while the strings were still empty.
        if (m_lblHierarchy != null) {
          m_lblHierarchy.setText(StringUtils.stripMnemonic(m_strHierarchy));
          m_lblHierarchy.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_strHierarchy));
        }

        if (m_lblLevels != null) {
          m_lblLevels.setText(StringUtils.stripMnemonic(m_strLevels));
          m_lblLevels.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_strLevels));
        }
        
        // Re-applies the caption and reloads the controls, which also restores the step's saved
        // selections when a dimension is set.
        updateHierarchyLevelPanelCaption();
        updateHierLevelInfo();
    }

  /**
   * Transient, so it is not serialized; getErrorHandler creates a DefaultErrorHandler whenever it
   * is null.
   */
  private transient ErrorHandler m_errorHandler;

}
