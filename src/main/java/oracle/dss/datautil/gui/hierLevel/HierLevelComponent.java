package oracle.dss.datautil.gui.hierLevel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.ObjectCache;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.gui.ResourceCache;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * A hierarhcy and level picking component.
 *
 */
public class HierLevelComponent extends HyperLinkCombo
                                implements ItemListener {
  private static final boolean DEBUG = false;

  /**
   * The single selection mode
   */
  public final static int SINGLE_SELECTION = 0;
  /**
   * The multiple selection mode
   */
  public final static int MULTIPLE_SELECTION = 1;

  // The metadata manager used to look up dimensions, hierarchies and levels.
  protected MetadataManager m_metadataManager;

  // The selection mode for this component's heirarchy and level picking
  // dialog.
  private int m_intSelectionMode = SINGLE_SELECTION;

  /**
   * Passed to the panel when a dialog is made, so a change applies from the next dialog on.
   */
  private boolean m_blnHierarchyEnabled = true;

  // The current selected hierarchy and levels.
  private ConditionStep m_conditionStep;

  // The listeners of this component.
  private Vector m_listeners = new Vector();

  // The help provider used by this component
  private HelpProvider m_helpProvider;

  // The parent of this component.  This will be the parent of the HLP dialog.
  private Window m_parent = (Frame)null;

  // All levels.
  private static String m_strAllLevels = "";
  // The current label of the 'All' item.
  private static String m_strAll = "";
  // The format used to display 'All' with a dimension label.
  private static String m_strAllToken = "";
  // The format used to display the levels and hierarchies.
  private static String m_formatHierLevel = "";
  // The more item.
  private static String m_strMore = "";
  // The format used to display a hierarchy.
  private static String m_strHierarchy = "";
  // The dialog title.
  private static String m_dlgTitle = "";

  private ResourceCache m_resourceCache =
      new ResourceCache("oracle.dss.datautil.gui.hierLevel.resource." +
                        "HierLevelBundle");

  // Flag denoting if the item state changed handler can be fired.
  private boolean m_blnBusy;

  // Flag denoting whether or not all should be displayed in the levels.
  private boolean m_blnAllVisible = true;

  // Flag denoting whether or not the level names should be displayed.
  private boolean m_blnLevelsVisible = true;

  // All level object
  private static MDLevel m_allLevel;

  /**
   * To Display all Hierachies
   */
  public static int HIERARCHIES = 1;
  /**
   * To display all Levels
   */
  public static int LEVELS = 2;

  /** The mode in which the component is to operate **/
  private int m_intMode;

  // The HLP for this component
  private HierLevelPnl m_hierLevelPnl;

  // Flag denoting whether the more option is enabled
  private boolean m_blnMoreEnabled;

  // The display type of the label
  private static String m_strDisplayLabelType;

  private static transient ErrorHandler m_errorHandler;

  private boolean m_bSuperCalled = false;

  /**
   * Used only by setDimension in level mode, to obtain a default step.
   */
  private QueryAccess m_qa = null;

  public HierLevelComponent(MetadataManager metadataManager, QueryAccess access ) {
    // Field initializers have run by this point, so m_resourceCache exists. From here on,
    // setLocale may use it.
    m_bSuperCalled = true;

    m_metadataManager = metadataManager;
    m_qa = access;

    setRenderer(new MyCellRenderer(this));
    addItemListener(this);
    addComponentListener(new ComponentHandler());
  }

  public HierLevelComponent(MetadataManager metadataManager, QueryAccess access,
                            int intSelectionMode) {
    this(metadataManager, access);
    m_intSelectionMode = intSelectionMode;
  }

  public HierLevelComponent(MetadataManager metadataManager,  QueryAccess access,
                            String dimension, String hierarchy) {
    this(metadataManager, access );
    createStep(dimension, hierarchy);
  }

  public HierLevelComponent(MetadataManager metadataManager, QueryAccess access, 
                            String dimension) {
    // A null hierarchy makes createStep use the dimension's default hierarchy.
    this(metadataManager, access, dimension, null);
  }

  public HierLevelComponent(MetadataManager metadataManager, QueryAccess access, 
                            String dimension, 
                            int intSelectionMode) {
    // The selection mode is set before the step is created.
    this(metadataManager, access, intSelectionMode);
    createStep(dimension, null);
  }

  // ------------------------------------------------------------------------
  // Overriding methods from the JComboBox
  // ------------------------------------------------------------------------

  protected void updateModel() {}


  // ------------------------------------------------------------------------
  // Misc methods for setting properties such as the parent, mode, etc.
  // ------------------------------------------------------------------------
  /**
   * Sets the parent Window. This will be used for the brand new dialog.
   * @param parent The new parent
   */
  public void setParent(Window parent) {
    m_parent = parent;
  }
  /**
   * Sets the display type of the label
   *
   * @param strDisplayLabelType The new display type of the label
   */
  public void setDisplayLabelType(String strDisplayLabelType) {
    // The label type is static, so setting it here changes how every component of this class
    // renders labels.
    m_strDisplayLabelType = strDisplayLabelType;
  }

  /**
   * Sets the mode in which the component will display
   * @param mode The mode
   */
  public void setMode(int mode) {
    m_intMode = mode;
  }

  /**
   * Sets whether or not the 'All' item should be displayed in the levels.
   *
   * @param allVisible Flag showing 'All' should be diaplyed in levels.
   */
  public void setAllVisible(boolean allVisible) {
    m_blnAllVisible = allVisible;
  }

  /**
   * Returns whether or not the 'All' item should be displayed in the levels.
   *
   * @return the levels visibility flag.
   */
  public boolean getAllVisible() {
    return m_blnAllVisible;
  }

  /**
   * Sets whether or not the name of the levels should be displayed inplace of
   * <b>All</b>to indicate one or more levels have been selected.
   *
   * @param levelsVisible Flag showing levels should be showed
   */
  public void setLevelsVisible(boolean levelsVisible) {
    m_blnLevelsVisible = levelsVisible;
  }

  /**
   * Returns whether or not the name of the levels should be displayed inplace of
   * <b>All</b>to indicate one or more levels have been selected.
   *
   * @return the levels visibility flag.
   */
  public boolean getLevelsVisible() {
    return m_blnLevelsVisible;
  }

  /**
   * Sets the help provider used by this component.
   *
   * @param helpProvider The help provider
   */
  public void setHelpProvider(HelpProvider helpProvider) {
    m_helpProvider = helpProvider;
  }

  /**
   * This is the renderer for this component.
   */
  private class MyCellRenderer extends HyperComboRenderer {
    // Constructor
    public MyCellRenderer(HierLevelComponent hlc) {
      super(hlc);
    }

    /**
     * Returns the renderer for the cell.
     * @param list The list
     * @param value The value of this cell
     * @param index The index
     * @param isSelected Whether this cell is selected
     * @param cellHasFocus Whether this cell has the focus
     * @return the renderer for the cell
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      Component renderer = super.getListCellRendererComponent(list,
                                                              value, index,
                                                              isSelected,
                                                              cellHasFocus);

      // If the mode is set to hierarchies we are displaying them as text
      if (m_intMode == HIERARCHIES) {
        if (value instanceof MDHierarchy) {
          // The hierarhcy
          MDHierarchy h = (MDHierarchy)value;
          // In hierarchy mode, hierarchies are shown through the m_strHierarchy pattern, with the
          // hierarchy label as argument {0}.
          setText(MessageFormat.format(m_strHierarchy, new String[]{h.toString(m_strDisplayLabelType)}));
        }
        else if (value instanceof MDObject) {
          MDObject obj = (MDObject)value;
          setText(obj.toString(m_strDisplayLabelType));
        }
      }
      else {
        // Swing renders the closed combo's display area with index -1. There the whole step
        // description is shown instead of the single selected item.
        if (index == -1 && !isHyperLink())
          setText(getDescription(m_conditionStep));
        else if (value instanceof MDObject) {
          MDObject md = (MDObject)value;
          setText(md.toString(m_strDisplayLabelType));
        }
      }

      return renderer;
    }
  }

  /**
   * Computes the string width. If the width of the string is greater than available then
   * set the tool tip text otherwise it clears it.
   */
  private void updateToolTipText() {
    final int hyperLinkWidth = 25;
    Dimension d = getSize();

    // Get the description so we can determine the preferred size
    String strDescription = getDescription(m_conditionStep);
    if (strDescription != null) {
      int descrWidth =
          SwingUtilities.computeStringWidth(Toolkit.getDefaultToolkit().getFontMetrics(getFont()),
                                            strDescription);
      // 25 pixels are left for the hyperlink area. The tooltip carries the full description only
      // when the text is cut off and isHyperLink() is false. A null description leaves the
      // existing tooltip unchanged.
      if (((d.width - hyperLinkWidth) < descrWidth) && !isHyperLink()) {
        setToolTipText(strDescription);
      }
      else
        setToolTipText(null);
    }
  }

  /**
   * Handler which computes the tool tip text if necessary.
   */
  private class ComponentHandler extends ComponentAdapter {
    public void componentResized(ComponentEvent e) {
      updateToolTipText();
    }
  }

  /**
   * Returns dimension label
   *
   * @param metadataManager The metadataManager
   * @param strDimensionUniqueID The dimension unique id
   *
   * @return The dimension label
   */
  private static String
  getDimensionLabel(MetadataManager metadataManager,
                    String strDimensionUniqueID) {
    MDDimension dimension = null;
    String strDimensionLabel = null;

    try {
      // Find the dimension.
      dimension =
          metadataManager.getDimensionByUniqueID(strDimensionUniqueID);

      // Then get the label
      if (dimension != null) {
        // The result is null when the dimension is unknown or the lookup throws. Callers then fall
        // back to the generic label.
        strDimensionLabel = dimension.getShortPluralLabel();
      }
    }
    catch (MetadataManagerException mmExc) {
      strDimensionLabel = null;
    }

    return strDimensionLabel;
  }

/**
 * Internal method which is used to get a nice label for 'All'.
 *
 * @param metadataManager The metadata manager.
 * @param strDimensionUniqueID The unique id of the dimension.
 *
 * @return the label
 */
 private static String
  getAllDimensionLabel(MetadataManager metadataManager,
                    String strDimensionUniqueID) {
    Object messageArg[] = new Object[]{ getDimensionLabel(metadataManager,strDimensionUniqueID)};
    // The array always has one entry, so this tests only whether a dimension label was found.
    if (messageArg.length > 0 && messageArg[0] != null) {
      // The dimension's plural label is argument {0} of the m_strAllToken pattern.
      return MessageFormat.format(m_strAllToken, messageArg);
    }
    // Use the default label since this dimension label could not be found
    else {
      return m_strAll;
    }
  }

/**
 * Returns a Vector containing:
 * <ul>
 *   <li> all option
 *   <li> short label of all entities
 *   <li> more
 * </ul>
 *
 * @return the vector
 */
  private Vector
  getLevelsShortLabelsWithOptions() {
    Vector vctLevels = null;

    if (m_conditionStep != null) {
      vctLevels = getLevelDisplayNames(m_conditionStep.getHierarchy(), m_conditionStep);
      if (vctLevels == null)
        vctLevels = new Vector();

      // If there are more than 1 levels then we create a cache of objects to hold the levels and their label.
      // The user will have the option to pick that set
      Vector vctSetLevels = m_conditionStep.getLevels();
      // A selection of two or more levels gets its own item at the top. It holds the ID vector and
      // its comma-delimited description, so the set can be picked again as one entry. A single
      // level needs no such item.
      if (vctSetLevels != null && vctSetLevels.size() > 1) {
        // Make the object cache and give it the display name
        vctLevels.insertElementAt(new ObjectCache(vctSetLevels, getLevelsDescription(m_conditionStep, m_strDisplayLabelType, m_metadataManager)), 0);
      }

      // We will alway have an "All" option
      if (vctLevels == null)
        vctLevels = new Vector();

      // Note that we use two different logic patterns to display the All when there are elements
      // in the list.
      if (vctLevels.isEmpty()) {
        // The list is empty only when the step has no hierarchy or the hierarchy has no levels.
        // 'All' is then labelled with the dimension's plural name, and since m_strAll is static
        // this relabels every component.
        m_strAll = getAllDimensionLabel(m_metadataManager, m_conditionStep.getDimension());
        vctLevels.insertElementAt(m_strAll, 0);
      }
      else if (getAllVisible() && !vctLevels.contains(m_strAll)) {
        // With levels listed, the generic label is used unless 'All' is hidden. It is also skipped
        // when its current text is already in the list, which happens when the level lookup failed
        // and added m_strAll itself.
        m_strAll = m_strAllLevels;
        vctLevels.insertElementAt(m_strAll, 0);
      }

      // Just make sure we have a valid condition step
      if (!m_conditionStep.isValid()) {
        // First we insert a fake level for now
        MDLevel mdLevel = HierLevelUtils.getFirstLevel(m_metadataManager, m_conditionStep);
        if (mdLevel != null) {
          // Both inserts go to index 0, so the list starts with the first level, then '|', then
          // the rest.
          vctLevels.insertElementAt("|", 0);
          vctLevels.insertElementAt(mdLevel, 0);
        }
      }

      // Add the more option
      if (getLevelsVisible() && getMoreEnabled()) {
        // 'More' is always appended last, after the levels and any set item.
        vctLevels.addElement(m_strMore);
      }
    }

    return vctLevels;
  }

/**
 * Set the dimension along with the hierarchy
 * @param dimension The dimension
 * @param hierarchy The hierarchy
 */
  public void
  setDimension(String dimension, String hierarchy) {
    setDimension(dimension, hierarchy, null);
  }

/**
 * Set the dimension along with the hierarchy
 * @param dimension The dimension
 * @param hierarchy The hierarhcy
 * @param vctLevels Any levels to set elect
 */
  public void
  setDimension(String dimension, String hierarchy, Vector vctLevels) {
    // Set the new parameters
    if (m_conditionStep != null) {
      // Both modes first write the new dimension and hierarchy into the current step. In level
      // mode that step is then replaced by the default step from QueryAccess.
      m_conditionStep.setDimension(dimension);
      m_conditionStep.setHierarchy(hierarchy);
    }

    if (m_intMode == HIERARCHIES) {
      try {
        // Find the dimension.
        MDDimension dim = m_metadataManager.getDimensionByUniqueID(dimension);
        // Update the hierarhcies
        if (dim != null) {
          // While busy, the item events raised by clearing and refilling the model are ignored by
          // itemStateChanged. A single event is fired after the hierarchy is reselected.
          m_blnBusy = true;
          // Remove all items in the levels model
          HierLevelUtils.removeAllItems(this);
          MDHierarchy[] hierarchies = dim.getHierarchies();
          if (hierarchies != null) {
            HierLevelUtils.addAllItems(this, HierLevelUtils.getVectorFromArray(hierarchies));
            HierLevelUtils.setSelectedHierarchy(this, hierarchy);
          }
          // Turn off busy and fire off the change
          m_blnBusy = false;

          fireHierLevelEvent();
        }
      } catch (MetadataManagerException doesNotExist) {
        getErrorHandler().error(doesNotExist, "HierLevelComponent", "setDimension");
      }
    }
else {
  // On any failure no replacement step is set and no event is fired.
  try {
    ConditionStep step = (ConditionStep)m_qa.getDefaultStep(dimension, hierarchy, true,
                                                            vctLevels, 1).getStep();
    setConditionStep(step);
  } catch (Exception exc) {
    ;
  }
}
  }

/**
 * Creates a condition step with the given dimension set and the hierarhcy
 * (default if hierarhcy is null).
 *
 * @param dimension The dimension
 * @param hierarchy The hierarchy
 */
  private void
  createStep(String dimension, String hierarchy) {

    // Starts as an AllStep with null levels, meaning every level. A null hierarchy is replaced by
    // the dimension's default hierarchy when the dimension is found. Otherwise the given values
    // stay as set.
    m_conditionStep = new AllStep(dimension);
    m_conditionStep.setDimension(dimension);
    m_conditionStep.setHierarchy(hierarchy);
    try {
      // Find the dimension.
      MDDimension dim = m_metadataManager.getDimensionByUniqueID(dimension);
      if (dim != null) {
        if (hierarchy == null) {
          MDHierarchy hh = dim.getDefaultHierarchy();
          if (hh != null) {
            hierarchy = hh.getUniqueID();
          }
        }

        if (hierarchy != null) {
          m_conditionStep.setHierarchy(hierarchy);
          m_conditionStep.setLevels(null);
        }
      }
    }
    catch (MetadataManagerException mmExc) {
      getErrorHandler().error(mmExc, "HierLevelComponent", "createStep");
    }
  }

  /** Set the step to be handled by the hlc
   * @param conditionStep
   */
  public void
  setConditionStep(ConditionStep conditionStep) {

    // Replacing the step rebuilds the combo items and may notify listeners.
    m_conditionStep = conditionStep;

    // Show the appropriate item
    updateLevels();
  }

/**
 * Returns the unique id of the hierarchy.
 */
  public String
  getHierarchy() {
    return m_conditionStep.getHierarchy();
  }

/**
 * Returns the levels
 * @return the levels
 */
  public Vector
  getLevels() {
    // A null result means all levels are selected.
    return m_conditionStep.getLevels();
  }

  /**
   * Private method which is used get the levels of a hierarhcy
   * @param hierUID The unique id of the hierarchy
   * @param condStep The step
   * @return The levels of the hierarchy
   */
  private MDLevel[]
  getLevels(String hierUID, ConditionStep condStep) {
    // The levels
    MDLevel[] mdLevels = null;

    // The result is null when the ID is null, the hierarchy is unknown, or any lookup fails.
    if (hierUID != null) {
      try {
        MDHierarchy hierarchy = m_metadataManager.getHierarchyByUniqueID(hierUID);
        if (hierarchy != null) {
          mdLevels = hierarchy.getLevels();
        }
      }
      catch (Exception exc) {
      }
    }

    return mdLevels;
  }

  /** Gets the display names of the levels
   *  This does not return a object cache nor a string containing the select out of option
   * @param hierUID The unique id of the hierarchy
   * @param condStep The step
   * @return The returned vector
   */
  private Vector
  getLevelDisplayNames(String hierUID, ConditionStep condStep) {

    Vector vctLevelNames = null;

    // Returns MDLevel objects rather than names. The result is null when the step or hierarchy is
    // null, and a single 'All' item when the hierarchy's levels cannot be read.
    if (condStep != null && hierUID != null) {
      vctLevelNames = new Vector();
      MDLevel[] mdLevels = getLevels(hierUID, condStep);
      if (mdLevels != null) {
        for (int h = 0; h < mdLevels.length; h++)
          vctLevelNames.addElement(mdLevels[h]);
      }
      else
        vctLevelNames.addElement(m_strAll);
    }

    return vctLevelNames;
  }

  /**
   * Returns a value indicating if this hierarhcy contains levels
   * @param hierarchyUID The hierarchy unique id
   * @return True if this hierarhcy contains levels
   */
  static private boolean
  hasLevels(MetadataManager mgr, String hierarchyUID) {
    boolean blnHasLevels = false;

    if (mgr != null) {
      try {
        MDHierarchy h = mgr.getHierarchyByUniqueID(hierarchyUID);
        if (h != null) {
          MDLevel[] levels = h.getLevels();
          // The result is false for a missing manager, an unknown hierarchy, a lookup failure or
          // an empty level array.
          blnHasLevels = levels != null && levels.length > 0;
        }
      }
      catch (MetadataManagerException exc) {
      }
    }

    return blnHasLevels;
  }

  /**
   * Returns the levels from the passed step.
   * @param condStep the step
   */
  static public Vector
  getLevelDisplayNames(ConditionStep condStep, String strDisplayLabelType,
                       MetadataManager metadataManager) {
    Vector vctLevels = null;

    if (condStep != null) {
      // A null level list yields one 'All' entry, and a list on a step with no hierarchy yields an
      // empty vector. Entries that are not strings, or that do not resolve to a level, are
      // skipped.
      Vector vctLevelIDS = condStep.getLevels();
      vctLevels = new Vector();
      if (vctLevelIDS != null) {
        if (condStep.getHierarchy() != null) {
          for (Enumeration e = vctLevelIDS.elements(); e.hasMoreElements();) {
             Object obj = e.nextElement();

             if (obj != null && obj instanceof String) {
               String strLevelUniqueID = (String)obj;
               try {
                 MDLevel mdLevel = metadataManager.getLevelByUniqueID(strLevelUniqueID);
                 if (mdLevel != null)
                   vctLevels.addElement(mdLevel.toString(strDisplayLabelType));
               }
               catch (MetadataManagerException mmExc) {
                  getErrorHandler().error(mmExc, "HierLevelComponent", "getLevelDisplayNames");
               }
             }
          }
        }
      }
      // Use the 'All' optin
      else {
        // With no levels in the hierarchy, 'All' is labelled with the dimension; otherwise the
        // generic label is used. Either value is written to the shared m_strAll.
        if (!hasLevels(metadataManager, condStep.getHierarchy())) {
          m_strAll = getAllDimensionLabel(metadataManager, condStep.getDimension());
        }
        else {
          m_strAll = m_strAllLevels;
        }
        vctLevels.addElement(m_strAll);
      }

    }

    return vctLevels;
  }

 /**
  * This is a helper method which returns the hierarhcy naem based on the passed
  * step.
  * @param condStep The step
  * @return The hierarchy short label
  */
  static public String
  getHierarchyDisplayName(ConditionStep condStep, String strDisplayLabelType,
                          MetadataManager metadataManager) {
    String strHierarchyDisplayName = null;

    if (condStep != null) {
      String strHierarchyUniqueID = condStep.getHierarchy();
      String strDimensionUniqueID = condStep.getDimension();

      if (strHierarchyUniqueID != null && strDimensionUniqueID != null) {
        try {
          // Find the hierarchy.
          MDHierarchy mdHierarchy = metadataManager.getHierarchyByUniqueID(strHierarchyUniqueID);

          if (mdHierarchy != null) {
            strHierarchyDisplayName = mdHierarchy.toString(strDisplayLabelType);
          }
        }
        catch (MetadataManagerException mmExc) {
          getErrorHandler().error(mmExc, "HierLevelComponent", "getHierarchyDisplayName");
        }
      }
    }

    return strHierarchyDisplayName;
  }
 /**
  * Returns a value indicating if the dimension of this step has
  * multiple hierarchies
  * @param condStep The step
  * @return True if the dimension has more than one hierarchy
  */
  static private boolean
  hasMultipleDimensions(ConditionStep condStep, MetadataManager metadataManager) {
    boolean blnHasMultipleHierarchies = false;

    if (condStep != null) {
      try {
        MDDimension mdDimension = metadataManager.getDimensionByUniqueID(condStep.getDimension());
        if (mdDimension == null)
          return blnHasMultipleHierarchies;

        MDHierarchy mdHierarchies[] = mdDimension.getHierarchies();

        // True only when the step's dimension has more than one hierarchy. False for a null step,
        // an unknown dimension or a lookup failure.
        blnHasMultipleHierarchies = mdHierarchies != null && mdHierarchies.length > 1;
      }
      catch (MetadataManagerException mmExc) {
      }
    }

    return blnHasMultipleHierarchies;
  }

  /**
   * Return the levels
   * @param condStep The step
   * @param strDisplayLabelType The display label type
   * @param metadataManager The metadata manager to use
   */
  static public String
  getLevelsDescription(ConditionStep condStep, String strDisplayLabelType, MetadataManager metadataManager) {
    String strDescription = null;

    if (condStep != null) {
      // This also updates the shared m_strAll through getLevelDisplayNames.
      strDescription = DataUtils.getCommaDelimitedString(getLevelDisplayNames(condStep, strDisplayLabelType, metadataManager), 3);
    }

    return strDescription;
  }

  /**
   * Updates the description (label) of this component.
   *
   * @param condStep The step for which to get the descripton for.
   */
  public String
  getDescription(ConditionStep condStep) {

    String strDescription = null;

    if (condStep != null) {
      // A non-null step always yields a non-null string, empty when no levels description is
      // found. Only a null step gives null.
      strDescription = "";

      String strHierarchy = null;

      // Get the current set of levels for to udpate combo selection.
      String levelsDescription = getLevelsDescription(condStep, m_strDisplayLabelType, m_metadataManager);

      // If this step has multiple hierarchies then we use the full hierarchy to differentiate
      // them.
      if (hasMultipleDimensions(condStep, m_metadataManager)) {
        // The hierarchy name is added only for a dimension with several hierarchies, so a
        // single-hierarchy dimension shows just the levels.
        strHierarchy = getHierarchyDisplayName(condStep, m_strDisplayLabelType, m_metadataManager);
      }
      // If the levels are not null - this should not be null unless illegal data has been set

      if (levelsDescription != null) {
        // If the hierarhcy is not null we add the hierarhcy to the levels
        if (strHierarchy != null) {
          // m_formatHierLevel takes the levels as {0} and the hierarchy as {1}. With level names
          // hidden, only the hierarchy is shown.
          if (getLevelsVisible())
            strDescription = MessageFormat.format(m_formatHierLevel,  new String[] {levelsDescription, strHierarchy});
          else
            strDescription = strHierarchy;
        }
        else
          // Else just use the levels.
          strDescription = levelsDescription;
      }
    }

    return strDescription;
  }

 /**
  * This is an internal method which fires the events notifying the listeners
  * of a possible change in both the levels and the hierarhcy dimension
  */
  public void
  fireHierLevelEvent() {
    // Create the Hierarchy event.
    HierLevelEvent hierLevelEvent = new HierLevelEvent(this,
                                                       getHierarchy(),
                                                       getHierarchyDisplayName(m_conditionStep, m_strDisplayLabelType, m_metadataManager),
                                                       getLevels(),
                                                       getLevelDisplayNames(m_conditionStep, m_strDisplayLabelType, m_metadataManager),
                                                       getDescription(m_conditionStep));

    Vector clonedListeners;

    // Listeners are copied under the lock, so a listener may add or remove listeners while being
    // notified without disturbing the loop below. Building the event needs m_conditionStep to be
    // set, since getHierarchy reads it directly.
    synchronized (this) {
      clonedListeners = (Vector)m_listeners.clone();
    }

    for (int ii = 0; ii < clonedListeners.size(); ii++) {
       ((HierLevelListener)clonedListeners.elementAt(ii)).hierLevelChanged(hierLevelEvent);
    }
  }

 /**
  * Adds the specified listener to the list that is notified when the
  * level changes.
  * @param listener The hlc listener
  */
  public void
  addHierLevelListener(HierLevelListener listener) {
     // Adding the same listener twice has no effect, so it is notified once per event.
     if (!m_listeners.contains(listener))
      m_listeners.addElement(listener);
  }

 /**
  * Removes the specified listener from the list that is notified when the
  * level changes.
  * @param listener The hlc listener
  */
  public void
  removeHierLevelListener(HierLevelListener listener) {
     m_listeners.removeElement(listener);
  }

/**
 * This is an internal method which actually constructs the dialog to pick
 * hierarchies and levels.
 *
 * @return the dialog
 */
  private HierLevelDlg
  makeHierLevelDlg() {
    // Create the hierarchy/level dialog.
    m_hierLevelPnl =
        new HierLevelPnl(m_metadataManager, m_intSelectionMode, m_intMode );
    // A new panel is built for every dialog from the current step and settings. It is kept in
    // m_hierLevelPnl so processResults and setLocale can reach it.
    m_hierLevelPnl.enableHierarchy(m_blnHierarchyEnabled);
    m_hierLevelPnl.setConditionStep(m_conditionStep);
    m_hierLevelPnl.setLocale(m_resourceCache.getLocale());
    m_hierLevelPnl.setDisplayLabelType(m_strDisplayLabelType);

    HierLevelDlg hierLevelDlg = null;

    // The dialog's owner follows the parent's type; any other window, or none, gives an ownerless
    // dialog. The dialog is always modal.
    if (m_parent instanceof Frame) {
      hierLevelDlg = new HierLevelDlg((Frame)m_parent, m_dlgTitle, true,
                                      m_hierLevelPnl);
    }
    else if (m_parent instanceof Dialog) {
      hierLevelDlg = new HierLevelDlg((Dialog)m_parent, m_dlgTitle, true,
                                      m_hierLevelPnl);
    }
    else {
      hierLevelDlg = new HierLevelDlg((Frame)null, m_dlgTitle, true,
                                      m_hierLevelPnl);
    }

    hierLevelDlg.setLocale(m_resourceCache.getLocale());
    hierLevelDlg.setHelpProvider(m_helpProvider);

    return hierLevelDlg;

  }
/**
 * This is the main method used to display the hierarchy/level dialog.
 *
 * @param parent The parent used in the event there is no parent in the widget hierarchy.
 */
  private void
  showHierLevelDlg(Component parent) {

    // Create the heriarchy/level dialog.
    HierLevelDlg hierLevelDlg = makeHierLevelDlg();

    // Display the dialog.
    hierLevelDlg.display(parent);
  }

 /**
  * This is the main method to update the levels based on changes in the
  * combobox selection. The main output of this method is that the hierarchy
  * and selected levels of this component are updated.
  */
  private void
  updateLevels() {
    // We do this to prevent the event handler - which uses this method - from
    // being fired in error.
    if (!m_blnBusy) {
      // The flag stays set while the model is refilled and reselected. The item events those calls
      // raise are then ignored by itemStateChanged and do not re-enter this method. A nested call
      // while busy does nothing.
      m_blnBusy = true;

      // Get the current set of levels for to udpate combo selection.
      Vector currentLevels = getLevelsShortLabelsWithOptions();
      if (currentLevels != null) {
        DefaultComboBoxModel comboModel =
            (DefaultComboBoxModel)getModel();

        // Runs before the model changes, so its 'All' test reads the selection as it was before
        // this rebuild.
        updateCalcMemberProperty();
        // Every rebuild with a non-null item list marks the step's levels as modified, whether or
        // not anything differs.
        m_conditionStep.setLevelModified(true);

        // Check if the number of levels is different.
        boolean blnLevelsUpdated = comboModel.getSize() != currentLevels.size();

        // The model is refilled only when the item count differs or any item differs by equals at
        // the same position. Otherwise the current items and selection are kept.
        if (!blnLevelsUpdated) {
          // Check if the content is different.
          for (int ii = 0; ii < currentLevels.size(); ii++) {
            // Check to see if the elements are the different.
            if (!currentLevels.elementAt(ii).equals(comboModel.getElementAt(ii))) {
              blnLevelsUpdated = true;
              break;
            }
          }
        }

        // Check if the levels have changed
        if (blnLevelsUpdated) {
          // Update the combo with correct options
          setItems(currentLevels);
          HierLevelUtils.setSelectedLevels(this, m_metadataManager,
                                      m_conditionStep, m_intSelectionMode, m_strDisplayLabelType);
        }
        // If the levels have not changed we change but
        // we need to handle the case if they are all selected and
        // the current step does not indicate an all selection
        else {
          // Default for the fireHierLevel call.
          blnLevelsUpdated = true;

          // A null level list means all levels. If the 'All' item is already selected there is
          // nothing to change, and no event is fired.
          if (m_conditionStep.getLevels() == null) {
            if (m_strAll.equals(getSelectedItem()))
               blnLevelsUpdated = false;
          }
          else {

            // This is one of the set of levels.  Verify it against step data.
            Vector vctItemLevels = null;

            // The selected item stands for either one level or a cached set of level IDs, and
            // either becomes a vector of unique IDs for comparison with the step. Any other item
            // leaves the vector null, which never equals the step's non-null list, so the
            // selection is redone.
            if (getSelectedItem() instanceof MDLevel) {
              vctItemLevels = new Vector();
              vctItemLevels.addElement(((MDLevel)getSelectedItem()).getUniqueID());
            }
            else if (getSelectedItem() instanceof ObjectCache)
              vctItemLevels = (Vector)((ObjectCache)getSelectedItem()).getObject();

            // See if they are equal - do not fire
            if (m_conditionStep.getLevels().equals(vctItemLevels)) {
              blnLevelsUpdated = false;
            }
          }

          // The level selection has changed. We update and then fire.
          if (blnLevelsUpdated) {
            // Make the correct selections.
            HierLevelUtils.setSelectedLevels(this, m_metadataManager,
                                        m_conditionStep, m_intSelectionMode, m_strDisplayLabelType);
          }
        }

        // We'll revalidate for rendering differences.
        revalidate();

        // Update the tooltip text
        updateToolTipText();

        // Notify the listeners of the change.
        if (blnLevelsUpdated)
          fireHierLevelEvent();
      }

      // Cleared even when no item list was computed, so later calls and item events are handled
      // again.
      m_blnBusy = false;
    }
  }
  /**
   * This is the main method to process the results from the HLP.  It uses
   * the selected hierarchy and levels from the HLP to modify the state of
   * this compoennt.  The updates for this method are strictly internal.
   */
  private void
  processResults() {
    // Update the values from the picked values.  These will be used to update
    // the state of this HLC.
    m_hierLevelPnl.updateConditionStep();

    // Pick up the current values from the HLP.
    m_conditionStep = m_hierLevelPnl.getConditionStep();

    // Now that the step has been set, formulate the combobox items and the
    // description.
    updateLevels();

    // Set the tooltip text
    updateToolTipText();
  }

 /**
  * Updates the levels of the step
  */
  private void
  updateConditionStepLevels(Vector vctLevelUniqueIDs) {

    // Runs before the levels change, and a null list counts as all levels for the
    // calculated-member settings. Validity is then rechecked, since the new list may not suit the
    // hierarchy.
    updateCalcMemberProperty(m_conditionStep, vctLevelUniqueIDs == null);

    if (vctLevelUniqueIDs != null) {
      m_conditionStep.setLevels(vctLevelUniqueIDs);
    }
    else
      m_conditionStep.setLevels(null);

    // If the step will indicate that this is not a valid selection then
    // set it as not valid
    m_conditionStep.setValid(Utils.areLevelsValidForHierarchy(m_metadataManager, m_conditionStep));
  }

 /**
  * Updates the hierarchy of the step
  */
  private void
  updateConditionStepHierarchy(MDHierarchy hierarchy) {
    // A new hierarchy can leave the step's levels invalid, so validity is rechecked.
    m_conditionStep.setHierarchy(hierarchy.getUniqueID());
    m_conditionStep.setValid(Utils.areLevelsValidForHierarchy(m_metadataManager, m_conditionStep));
  }

  /**
   * Returns the selection mode of this component.
   *
   * @return the selection mode.
   */
  public int getIntSelectionMode() {
    return m_intSelectionMode;
  }

  /**
   * Set the more option
   * @param blnMoreEnabled
   */
  public void
  setMoreEnabled(boolean blnMoreEnabled) {
    m_blnMoreEnabled = blnMoreEnabled;
  }
  /**
   * Returns a flag showing more is enabled
   * @return True if more is enabled
   */
  public boolean
  getMoreEnabled() {
    return m_blnMoreEnabled;
  }

  /**
   * This is an externally callable method to enable/disable the hierarhcy
   * mode. This call has no effect in a single level mode.
   * @param blnEnable Sets the state of the hierarchy mode
   */
  public void
  setHierarchyEnabled(boolean blnEnable) {
    m_blnHierarchyEnabled = blnEnable;
  }

  /**
   * This is the main entry point for the live updating combobox component.
   */
  public void itemStateChanged(ItemEvent e) {

    if (!m_blnBusy) {
      // A selection change also raises DESELECTED for the previous item. Only SELECTED is handled,
      // so each change is processed once.
      int stateChange = e.getStateChange();

      // Only respond to item selected events.
      if (stateChange == ItemEvent.SELECTED) {
        Object objItem = e.getItem();

        // Local vector to hold the vector of levels that the item state changed
        Vector vctLevelUniqueIDs = null;
        // This is a specific level
        if (objItem instanceof MDLevel) {
          vctLevelUniqueIDs = new Vector();
          vctLevelUniqueIDs.addElement(((MDLevel)objItem).getUniqueID());
          updateConditionStepLevels(vctLevelUniqueIDs);
          updateToolTipText();
          fireHierLevelEvent();
        }
        // This is a set of levels
        else if (objItem instanceof ObjectCache) {
          updateConditionStepLevels((Vector)((ObjectCache)objItem).getObject());
          updateToolTipText();
          fireHierLevelEvent();
        }
        else if (objItem instanceof MDHierarchy) {
          // A hierarchy pick changes only the step's hierarchy; the tooltip is not recomputed
          // here.
          updateConditionStepHierarchy((MDHierarchy)objItem);
          fireHierLevelEvent();
        }
        else if (objItem instanceof String) {
          String strItem = (String)objItem;
          // Check if the user selected all levels.
          if (strItem.equals(m_strAll)) {
            // Picking 'All' clears the level list, which marks all levels.
            updateConditionStepLevels(null);
            updateToolTipText();
            fireHierLevelEvent();
          }
            // Check if the user selected more levels.
          else if (strItem.equals(m_strMore)) {

            // 'More' does not change the step; the dialog does that on OK. With no parent set, the
            // combo itself is passed to the dialog's display call.
            if (m_parent != null)
              showHierLevelDlg(m_parent);
            else
              showHierLevelDlg((Component)e.getSource());
          }
        }
      }
    }

  }

/**
 * Updates the calculated member available property for the current step.
 * @return True if the calculated member properties of the step changed
 */
  protected boolean
  updateCalcMemberProperty() {

    boolean blnOldState = false;

    if (m_conditionStep != null && m_strAllLevels != null) {
      // This counts as all levels only when the step has no level list and the generic 'All
      // levels' item is selected.
      boolean blnAllLevels = m_conditionStep.getLevels() == null && m_strAllLevels.equals(getSelectedItem());
      blnOldState = updateCalcMemberProperty(m_conditionStep, blnAllLevels);
    }

    return blnOldState;
  }

/**
 * Updates the calculated member available property for the given step.
 * @return True if the calculated member properties of the step changed
 */
  protected static boolean
  updateCalcMemberProperty(Step step, boolean blnAllLevels) {

    // Holds true when either calculated-member value differs from its value before the call.
    boolean blnOldState = false;

    if (step != null) {
      int intOldAvailState = step.getCalcMemberAvailableProperty();
      int intOldValueState = step.getCalcMemberProperty();

      // An AllStep is changed only when all levels apply; an AllStep with specific levels keeps
      // its current values. Any other step type always gets the second pair of values.
      if (step instanceof AllStep) {
        // For the allstep we enable it only if we know it has no levels or
        // all levels has been selected
        if (blnAllLevels || step.getLevels() == null) {
          step.setCalcMemberAvailableProperty(4);
          step.setCalcMemberProperty(2);
        }
      }
      else {
        // For this case the only change for non all step is that it will be disabled by default
        step.setCalcMemberAvailableProperty(2);
        step.setCalcMemberProperty(0);
      }

      // Check the difference.
      blnOldState =
          intOldAvailState != step.getCalcMemberAvailableProperty() ||
          intOldValueState != step.getCalcMemberProperty();
    }

    return blnOldState;
  }
 /**
  * This is the main intl handler of this component.
  */
  public void
  addNotify() {
    // Labels are loaded when the component joins a container. Before that, the static labels keep
    // whatever they last held.
    super.addNotify();

    // Update the resources to the correct locale
    updateResources();

  }

  /**
   * This is the main intl handler of this component.
   * @param locale The new lcoale
   */
  public void
  setLocale(Locale locale) {
    super.setLocale(locale);

    // The base class constructor may call this before this component is
    // initialized.
    if (!m_bSuperCalled)
      return;

    // m_resourceCache is assigned by a field initializer, which runs only after the base
    // constructor returns. The guard above keeps a locale set from that constructor from reaching
    // a null cache.
    m_resourceCache.setLocale(locale);
    if (m_hierLevelPnl != null)
      m_hierLevelPnl.setLocale(locale);

    // Update the resources.
    updateResources();

  }
/**
 * Updates the resources for the HLC - this is called by the addNotify method
 * since that is gaurenteed to be called after proper initialzation.
 */
  private void
  updateResources() {
    // We set the value of the All levels to whatever is the value of the ALL level.
    m_strAll = m_resourceCache.getIntlString("strAllLevels");
    // This label and every other label here are static, so loading them for one component changes
    // the labels of all components. m_strAllLevels keeps the generic 'All' label. m_strAll may
    // later be swapped for a dimension-specific one by getLevelsShortLabelsWithOptions or
    // getLevelDisplayNames, and matching of the 'All' item uses whichever value it holds.
    m_strAllLevels = m_strAll;
    m_formatHierLevel = m_resourceCache.getIntlString("strLevelsAndHierarchy");
    m_strMore = m_resourceCache.getIntlString("strMore");
    m_strHierarchy =  m_resourceCache.getIntlString("strHierarchy");
    m_dlgTitle = m_resourceCache.getIntlString("dialogTitle");
    // All strings must be loaded before the level rebuild that follows, because it inserts
    // m_strAll and m_strMore into the combo. Hierarchy mode is skipped because its items are
    // hierarchies, not levels.
    m_strAllToken = m_resourceCache.getIntlString("strAllToken");

    // These calls are required to handle the 'MORE' option being added
    if (m_intMode != HIERARCHIES)
      updateLevels();
  }

  /**
   * Installs a listener which hides the popup whenever an ancestor is
   * added, moved or removed.
   *
   */
  protected void
  installAncestorListener() {
        // The popup is hidden whenever an ancestor is added, moved or removed, so it does not stay
        // open away from the combo.
        addAncestorListener(new AncestorListener() {
          public void ancestorAdded(AncestorEvent e) {
            hidePopup();
          }
          ;
          public void ancestorMoved(AncestorEvent e) {
            hidePopup();
          }
          ;
          public void ancestorRemoved(AncestorEvent e) {
            hidePopup();
          }
          ;
        });
      }

  /**
   * The inner dialog class.
   */
  private class HierLevelDlg extends StandardDialog {

    public HierLevelDlg(Frame parent, String title, boolean modal,
                        Component comp) {
      super(parent, title, modal, comp);
    }

    public HierLevelDlg(Dialog parent, String title, boolean modal,
                        Component comp) {
      super(parent, title, modal, comp);
    }

    protected void doOK() {
      // The panel's picks are copied into this component before the dialog closes.
      processResults();
      super.doOK();
    }

    /**
     * The combo still shows the 'More' item that opened the dialog. On cancel the selection is
     * reset to match the unchanged step.
     */
    protected void doCancel() {
      // Reset the selection on the level combobox.
      HierLevelUtils.setSelectedLevels(HierLevelComponent.this,
                                m_metadataManager, m_conditionStep,
                                 m_intSelectionMode, m_strDisplayLabelType);
      super.doCancel();
    }
    }

    /**
     * One error handler is created on first use and is shared by all components and the static
     * helpers.
     */
    private static ErrorHandler getErrorHandler() {
      if (m_errorHandler == null) {
        m_errorHandler = new DefaultErrorHandler();
      }
      return m_errorHandler;
    }

}
