package oracle.dss.queryBuilder;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.stepView.StepViewCustomizer;
import oracle.dss.queryBuilder.stepView.StepViewManager;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.LayoutAccess;
import oracle.dss.util.LayoutContext;
import oracle.dss.util.Timer;
import oracle.dss.util.gui.layout.Layout;
import oracle.dss.util.gui.layout.TableLayout;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class QueryBuilder extends DefaultBuilderContext implements Serializable, MetadataInfo {
  /**
  * Name of the timer used to trace running the builder.
  */
  public static String TIMER_BIB_QUERYBUILDER_EVENT = "BIB_QueryBuilder_Event";

  private static final int DEFAULT_WIDTH = 795;
  private static final int DEFAULT_HEIGHT = 530;

  /**
  * Debug on/off
  */
  private static final boolean DEBUG = false;

  public static final int ADD = 0;
  public static final int KEEP = 1;
  public static final int REMOVE = 2;

  /**
  * ID of items panel - used to identify this panel when the user
  * calls addPanel() and removePanel()
  */
  public static final String ITEMS_PANEL_ID = "itemsPanel";
  /**
  * ID of layout panel - used to identify this panel when the user
  * calls addPanel() and removePanel()
  */
  public static final String LAYOUT_PANEL_ID = "layoutPanel";
  /**
  * ID of dimension panel - used to identify this panel when the user
  * calls addPanel() and removePanel()
  */
  public static final String DIMENSION_PANEL_ID = "dimensionPanel";
  /**
  * ID of hidden dimensions panel - used to identify this panel when the user
  * calls addPanel() and removePanel()
  */
  public static final String HIDDEN_DIMENSIONS_PANEL_ID = "hiddenDimensionsPanel";
  /**
  * ID of welcome panel - used to identify this panel when the user
  * calls addPanel() and removePanel()
  */
  public static final String WELCOME_PANEL_ID = "welcomePanel";

  // Whether the welcome page is shown when the wizard opens.
  private boolean m_showWelcomeNextTime = true;

  /**
  * Can be used to show or suppress the welcome panel
  */
  public static final int WELCOME = 1;
  /**
  * Can be used to show or suppress the items panel
  */
  public static final int ITEMS = 2;
  /**
  * Can be used to show or suppress the layout panel
  */
  public static final int LAYOUT = 4;
  /**
  * Can be used to show or suppress the dimensions panel
  */
  public static final int DIMENSIONS = 8;
  /**
  * Can be used to show or suppress the hidden dimensions panel
  */
  public static final int HIDDEN_DIMENSIONS = 16;

  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_MEMBERS = 0;
  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_CONDITIONS = 1;
  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_SAVEDSELECTIONS = 2;
  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_FAVORITES = DEFAULT_SAVEDSELECTIONS;
  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_STEPS = 0;
  /**
  * This is the default value for the action associated
  * with each member node in the dimension panel
  */
  public static final int DEFAULT_PREVIEW = 1;

  /**
  * This bit specifies whether the members panel
  * is visible.  Members is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int MEMBERS = 1;
  /**
  * This bit specifies whether the conditions panel
  * is visible.  Conditions is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int CONDITIONS = 2;
  /**
  * This bit specifies whether the saved selections panel
  * is visible.  Saved Selections is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int SAVEDSELECTIONS = 4;
  /**
  * This bit specifies whether the favorites panel
  * is visible.  Favorites is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int FAVORITES = SAVEDSELECTIONS;
  /**
  * This bit specifies whether the steps panel
  * is visible.  Steps is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int STEPS = 8;
  /**
  * This bit specifies whether the individual previews
  * are visible.  Preview is one of many options that
  * are bitmapped to specify all panel visibilities.
  */
  public static final int PREVIEW = 16;


  /**
  * A initial value representing no visible panels.
  */
  public static final int DEFAULT = 0;

  // XML persistence tag and property names
  private static final String XML_NAME = "QueryBuilder";
  private static final String TITLE_PROPERTY = "Title";
  private static final String MODE_PROPERTY = "Mode";
  private static final String LABEL_TYPE_PROPERTY = "LabelType";
  private static final String MEMBER_LABEL_TYPE_PROPERTY = "MemberLabelType";
  private static final String SAVE_ALLOWED_PROPERTY = "SaveAllowed";
  private static final String MANUAL_SORT_ALLOWED_PROPERTY = "ManualSortAllowed";
  private static final String SORT_ALLOWED_PROPERTY = "SortAllowed";
  private static final String APPLY_ALLOWED_PROPERTY = "ApplyAllowed";
  private static final String CALC_MEASURE_CREATION_PROPERTY = "CalcMeasureCreationAllowed";
  private static final String CALC_VALUE_CREATION_PROPERTY = "CalcValueCreationAllowed";
  private static final String SAVEDSELECTION_CREATION_PROPERTY = "SavedSelectionCreationAllowed";
  private static final String CONDITION_GROUP_ALLOWED_PROPERTY = "ConditionGroupingAllowed";
  private static final String ABSTRACT_CONDITION_INIT_PROPERTY = "AbstractConditionInitialization";
  private static final String VISIBLE_PROPERTY = "Visible";
  private static final String DIMENSION_VISIBLE_PROPERTY = "DimensionVisible";
  private static final String HIERARCHY_VISIBLE_PROPERTY = "HierarchyVisible";
  private static final String QUALIFIER_VISIBLE_PROPERTY = "QualifierVisible";
  private static final String VISIBLE_PANELS_PROPERTY = "VisiblePanels";
  private static final String WELCOME_PANEL_VISIBLE_PROPERTY = "WelcomePanelVisible";
  private static final String ITEMS_PANEL_VISIBLE_PROPERTY = "ItemsPanelVisible";
  private static final String LAYOUT_PANEL_VISIBLE_PROPERTY = "LayoutPanelVisible";
  private static final String DIMENSION_PANEL_VISIBLE_PROPERTY = "DimensionPanelVisible";
  private static final String HIDDEN_DIMENSIONS_PANEL_VISIBLE_PROPERTY = "HiddenDimensionsPanelVisible";
  private static final String DIMENSION_SUBPANELS_VISIBLE_PROPERTY = "VisibleDimensionSubPanels";
  private static final String MEMBER_PANEL_VISIBLE_PROPERTY = "MemberPanelVisible";
  private static final String CONDITION_PANEL_VISIBLE_PROPERTY = "ConditionPanelVisible";
  private static final String SAVEDSELECTION_PANEL_VISIBLE_PROPERTY = "SavedSelectionPanelVisible";
  private static final String STEP_PANEL_VISIBLE_PROPERTY = "StepPanelVisible";
  private static final String PREVIEW_PANEL_VISIBLE_PROPERTY = "PreviewPanelVisible";
  private static final String DEFAULT_ACTION_PROPERTY = "DefaultAction";
  private static final String DEFAULT_PANEL_PROPERTY = "DefaultPanel";
  private static final String DEFAULT_AVAILABLE_DIM_PANEL_PROPERTY = "DefaultAvailableDimensionPanel";
  private static final String DEFAULT_SELECTED_DIM_PANEL_PROPERTY = "DefaultSelectedDimensionPanel";

  /**
   * Whether values are sorted alphabetically between levels.
   */
  private boolean m_bAlphabeticalSortingBetweenLevels = false;

  /** 
   * A string that represents the path to the default hierarchy. 
   */
  private String m_strDefaultDimension;

  /**
  * The unique id of the currently selected object.
  */
  private String m_strSelectedItem;

  // References

  // The builder this one was copied from, if any
  private QueryBuilder m_queryBuilder;
  private QueryBuilderUI m_queryBuilderUI;
  /**
   * Custom panels to be added to the BuilderDialog
   */
  private Hashtable m_customPanels;

  /**
   * Static, so it is shared by all builders; loaded by updateBuilderResources and read by
   * getIntlString.
   */
  private static transient ResourceBundle m_queryBuilderResources = null;
  
  private QueryAccessUtilities m_availableQA;
  private QueryAccessUtilities m_selectedQA;
  /**
   * Set only by the copy constructor and cleared by the next initialize. Being transient, it reads
   * false after deserialization.
   */
  private transient boolean m_qaCopied = false;
  /**
  * The LayoutAccess is used to determine information about the cube
  * and for applying data configuration and layout information.
  */
  protected LayoutAccess m_layoutAccess;
  /**
   * Set through setHasHiddenDimensions and consulted only in wizard mode.
   */
  private boolean m_bHasHiddenDimensions = false;
  private transient PersistableAttributes m_attrs = null;
  /**
   * True only after doOK; run() returns it for modal dialogs.
   */
  private boolean m_blnFinished = false;
  
  private QueryBuilderQueryAccessUtils m_qautil;
  private StepViewManager m_StepViewManager;
  /**
   * Set by setQueryContext and cleared when initialize rebuilds the UI.
   */
  private boolean m_blnDataSourceDirty;
  
  // Properties

  /**
   * A list containing dimension unique ids, to specify which dimensions
   * should be available for selecting into Selection.
   * null (default) means all dimensions.
   */
  private String[] m_strVisibleDimensions;

  private String[] m_itemPaths;
  private String[] m_itemPathNames;

  /*
   * SavedSelection and Favorites are used interchangably in code. API is supported for both.
   */
  private String[] m_savedSelectionPaths;
  private String[] m_savedSelectionPathNames;

  private Font m_font;
  /**
  * The builder is visible or not.
  */
  private boolean m_blnVisible = true;
  /**
  * Whether the save button is enabled.
  */
  private boolean m_blnSaveAllowed = true;
  /**
  * Whether the user can manually sort items in a dimension panel.
  */
  private boolean m_blnManualSortAllowed = true;
  /**
  * Whether to sort the available items in a dimension panel.
  */
  private boolean m_blnSortAllowed = true;
  /**
  * Whether the apply button is enabled.
  */
  private boolean m_blnApplyAllowed = true;
  /**
  * Used to determine if the user is allowed to invoke 
  * the calculated measure creation dialog. This can be 
  * used to disable the "Create..." button in the 
  * dimension panel.
  */
  private boolean m_blnCalculatedMeasuresCreationAllowed = 
    true;
  /**
  * Used to determine if the user is allowed to invoke 
  * the calculated value creation dialog.  This can be 
  * used to disable the "Create..." button in the 
  * layout panel.
  */
  private boolean m_blnCalculatedValuesCreationAllowed = 
    true;
  /**
  * Used to determine if the user is allowed to invoke 
  * the saved selection creation dialog.This can be 
  * used to disable the "Create..." button in the 
  * dimension panel.
  */
  private boolean m_blnSavedSelectionCreationAllowed = 
    true;
  /**
  * Whether conditions should be grouped for the same 
  * level of the same dimension.
  */
  private boolean m_blnGroupConditions = true;
  /**
  * Whether conditions should be abstracted.
  */
  private boolean m_blnAbstractConditions = false;
  private boolean m_blnQualifierVariesAllowed = true;
  /**
  * Create members step as a set of children steps or a single step with a 
  * list of members.
  */
  private boolean m_bCondense = true;
  /**
   *  Are dimensions in Hierarchy Display mode
   */
  private boolean m_blnDimensionVisible = true;
  /**
  * Whether hierarchies should be expanded.
  */
  private boolean m_blnHierarchyVisible = true;
  /**
   * Whether hierarchies should start expanded / collapsed.
   */
  private boolean m_blnStartCollapsed = true;
  /**
   *  Default action for all dimensions in the the dimension panel
   *  default value is DEFAULT_MEMBERS
   */
  private int m_intDefaultAction = 0;
  /*
   * Whether dimension action images should be shown.
   */
  private boolean m_blnActionVisible = true;
  /**
  * Show qualifiers in dimension panel? 
  */
  private boolean m_blnQDRVisible = true;

  /**
   * Bitmap of the visible Welcome, Items, Layout, Dimension and Hidden Dimensions panels.
   */
  private int m_intVisiblePanels;

  /**
   * The default selected tab.
   */
  private int m_intDefaultPanel = 0;
  
  /**
   * Whether the Members, Conditions, Saved Selections (Favorites), Steps, and Preview 
   * components are visible.
   */
  private int m_intVisibleDimensionPanels;
  /**
   * The default selected action button. This specifies the component that should be displayed when 
   * the dialog is first opened, versus after going to another tab and back.
   * Kept separately for the Available Dimensions panel and the Selected Dimensions panel.
   */
  private int m_intDefaultAvailableDimensionsPanel = 0;
  private int m_intDefaultSelectedDimensionsPanel = 0;

  /**
   * The Layout object to be shown in the Layout panel.
   */
  private Layout m_viewLayoutPanel;

  /**
  * Search controls associated with the savedselection dialog.
  */
  private SearchControls m_searchControls;
  /**
   * Cache of calculations and selections keyed by unique id, created on first use in getObject.
   */
  private Hashtable m_objects = null;

  private StepViewCustomizer m_stepViewCustomizer = null;
  
  /**
  * This flag specifies whether the container will be modal or not.
  * It defaults to true
  */

  private boolean m_blnIsModel = true;

  /**
   * Construct a QueryBuilder DialogComponent of the given Dialog container.
   * @param parent Parent dialog component to create the builder from
   * @param mode The dialog mode.  True if modal, false if not.
   */
  public QueryBuilder(Dialog parent, boolean mode) {
    super(parent);
    m_blnIsModel = mode;
    initQueryBuilder();
  }

  /**
   * Construct a QueryBuilder DialogComponent of the given Dialog container.
   * This method will use modal mode by default.
   * @param parent Parent dialog component to create the builder from
   */
  public QueryBuilder(Dialog parent) {
    this(parent, true);
  }

  /**
   * Construct a QueryBuilder DialogComponent of the given Frame container.
   * @param parent Parent frame component to create the builder from
   * @param mode The dialog mode.  True if modal, false if not.
   */
  public QueryBuilder(Frame parent, boolean mode) {
    super(parent);
    m_blnIsModel = mode;
    initQueryBuilder();
  }

  /**
   * Construct a QueryBuilder DialogComponent of the given Frame container.
   * This method will use modal mode by default.
   * @param parent Parent frame component to create the builder from
   */
  public QueryBuilder(Frame parent) {
    this(parent, true);
  }

  /**
   * Construct a QueryBuilder DialogComponent from nothing.
   */
  public QueryBuilder() {
    this((Frame) null);
  }

  /**
   * Construct a QueryBuilder DialogComponent from a QueryBuilder object.
   */
  public QueryBuilder( QueryBuilder qb )
  {
    // Copy constructor. It builds a builder without a parent container that shares the metadata
    // manager, step view manager, selected query access and QueryBuilderQueryAccessUtils of qb. It
    // gets its own available query access over qb's query, so qb must already have a query set.
    // m_qaCopied keeps the first initialize from replacing the shared objects.
    super();
    m_queryBuilder = qb;

    setMetadataManager( qb.getMetadataManager() );
    m_StepViewManager = qb.getStepViewManager();

    m_selectedQA = qb.getSelectedQueryAccess();
    QueryContext query = qb.getQuery();
    m_availableQA = new QueryAccessUtilities(query.createQueryAccess(),
                                             null,
                                             getErrorHandler());
    m_qautil      = qb.m_qautil;
    m_qaCopied    = true;
    m_customPanels = new Hashtable();

    // Fixed size of 350 x 450 for a copied builder, instead of the 795 x 530 default used by the
    // other constructors.
    setSize( new Dimension ( 350, 450 ) );

    m_queryBuilderUI = new QueryBuilderUI( this );
    setContainer( null );

    setQuery(qb.getQuery());
  }


  /**
   * Sets whether values should be sorted alphabetically between levels.
   */  
  public void setAlphabeticalSortingBetweenLevels(boolean bAlphabeticalSortingBetweenLevels )
  {
    m_bAlphabeticalSortingBetweenLevels = bAlphabeticalSortingBetweenLevels;
  }

  /**
   * Returns whether the dialog is set to sort all levels alphabetically
   */
  public boolean isAlphabeticalSortingBetweenLevels() {
    return m_bAlphabeticalSortingBetweenLevels;
  }

   /**
    * Sets the QueryBuilderQueryAccessUtils object on this Builder.
    *
    * @param utils A QueryBuilderQueryAccessUtils object.
    */
   public void setQAUtil( QueryBuilderQueryAccessUtils utils )
   {
     m_qautil = utils;
   }

  /**
   * Returns the QueryBuilderQueryAccessUtils associated with this Builder,
   * creating one over the available query access if none is set.
   *
   * @return A QueryBuilderQueryAccessUtils object.
   */
  public QueryBuilderQueryAccessUtils getQAUtil()
  {
      // Created lazily over the available query access. If no query is set yet, that query access
      // is null, and the utility is built over null.
      if ( m_qautil == null )
        m_qautil = new QueryBuilderQueryAccessUtils(this, false, getAvailableQueryAccess());

      return( m_qautil );
  }

  /**
   * Get the MdObject associated with a particular component
   * (i.e. Measure,Dimension,Hierarchy,Level,HiearchicalMeasure)
   * @param component The BISearchResult or TreeNode object to find the MdObject of
   * @return A reference to the MdObject, if any is found, or null.
   */
  public MDObject getMDObject(Object component) {
    // Objects that are not MDObjects, such as cached selections or a search result returned as it
    // is, give null.
    Object obj = getObject(component, false);
    if (null != obj) {
      if (obj instanceof MDObject) {
        return (MDObject)obj;
      }
    }
    return null;
  }

  /**
   * Get the Object associated with a particular component
   * (i.e. Measure,Dimension,Hierarchy,Level,HiearchicalMeasure,Selection,Expression);
   * @param obj The BISearchResult or TreeNode object to find the Object of
   * @param isSelection Whether a calculation or selection not cached yet should be fetched and cached.
   * @return A reference to the Object, if any is found, or null.
   */
  public Object getObject(Object obj, boolean isSelection) {
    if (null != obj) {
      if (obj instanceof DefaultMutableTreeNode) {
        Object uo = ((DefaultMutableTreeNode)obj).getUserObject();
        return getObject(uo, isSelection);
      } else if (obj instanceof BISearchResult) {
        BISearchResult result = (BISearchResult)obj;
        String type = result.getObjectType();
        // Calculations and selections are cached by their "Unique ID" attribute, so repeated
        // lookups return the same object. Without that attribute, or without attributes at all,
        // the search result itself is returned. When the id is not cached yet and isSelection is
        // false, null is returned instead of the search result.
        if ("Calculation".equals(type) || "Selection".equals(type)) {
          if (null == m_objects) {
            m_objects = new Hashtable();
          }

          Attributes attributes = result.getAttributes();
          if (attributes != null) {
            try {
              Attribute attribute = attributes.get("Unique ID");
              if (attribute == null) {
                return obj;
              }
              Object theObject = attribute.get();
              if (theObject == null) {
                return obj;
              }
              String uid = theObject.toString();
              if (uid == null) {
                return obj;
              }
              Object selection = m_objects.get(uid);
              if (null == selection && isSelection) {
                selection = result.getObject();
                if (null != selection) {
                  m_objects.put(uid, selection);
                }
              }
              return selection;
            } catch(NamingException e) {
              QueryBuilderUtils.processError(m_errorHandler, e, getClass(), "getObject");
              return obj;
            }
          }
        } else {
          // Other result types are resolved through the search result on every call and are not
          // cached.
          return ((BISearchResult)obj).getObject();
        }
      }
    }

    return obj;
  }

  /**
   * @return String location of a resources bundle.
   */
  public String getResourcesLocation() 
  {
    return "oracle.dss.queryBuilder.resource.QueryBuilderBundle";
  }

  /**
   * @return String value from the query builder's resources for the
   * specified tag.
   */
  public static String getIntlString( String tag )
  {
    // The bundle is static, so every builder reads whichever bundle updateBuilderResources last
    // loaded. Before any load, or for an unknown key, the tag itself is returned, so "titleQBDlg"
    // with no bundle loaded comes back as "titleQBDlg".
    if ( tag == null ) return null;   // contract violation
    if ( m_queryBuilderResources == null ) return tag;  // no resources
    try {
      return( m_queryBuilderResources.getString(tag) );
    }
    catch (MissingResourceException e) {
      return( tag );
    }
  }

  public void setQueryContext(QueryContext query) {
    super.setQueryContext(query);
    // Marks the data source dirty so that the next initialize rebuilds the UI even though a dialog
    // already exists.
    m_blnDataSourceDirty = true;
  }

  /**
   * Sets or clears whether the Save capability is enabled.
   * Default is true. Use this method if you don't want users to be able to save the QueryBuilder customizations.
   * @param allowed True to enable Saving. False to disable
   */
  public void setSaveAllowed(boolean allowed) {
    m_blnSaveAllowed = allowed;
  }

  /**
   * Returns whether the Save capability is enabled.
   * @return True if enabled, false if not.
   */
  public boolean isSaveAllowed () {
    return m_blnSaveAllowed;
  }

  /**
   * Sets or clears whether member selections will be condensed into one step.
   *
   * @param condense True to condense steps. False if not.
   */
  public void setCondenseMemberSteps( boolean condense ) {
    m_bCondense = condense;
  }

  /**
   * Returns whether Member Steps are condensed.
   * @return True to condense steps. False if not.
   */
  public boolean isCondenseMemberSteps() {
    return m_bCondense;
  }

  /**
   * Sets or clears whether the user may manually sort
   * members in a dimension panel.
   * @param allowed True to enable. False to disable
   */
  public void setManualSortAllowed(boolean allowed) {
    m_blnManualSortAllowed = allowed;
  }

  /**
   * Returns whether manual sorting of dimension members is enabled.
   * @return True if enabled, false if not.
   */
  public boolean isManualSortAllowed () {
    return m_blnManualSortAllowed;
  }

  /**
   * Sets or clears whether the members are sorted.
   * This is not related to the "Manual Sorting ".
   * @param allowed True to sort. False not to.
   */
  public void setSortAllowed(boolean allowed) {
    m_blnSortAllowed = allowed;
  }

  /**
   * Returns whether the members are sorted in the Dimension 
   * panel for the left list.
   * @return True if to sort, false if not.
   */
  public boolean isSortAllowed () {
    return m_blnSortAllowed;
  }

  /**
   * Sets or clears whether the Apply capability is enabled.
   * Default is true. Use this method if you don't want users to be able to apply changes.
   * @param allowed True to enable Applying. False to disable
   */
  public void setApplyAllowed(boolean allowed) {
    m_blnApplyAllowed = allowed;
  }

  /**
   * Returns whether the Apply capability is enabled.
   * @return True if enabled, false if not.
   */
  public boolean isApplyAllowed () {
    return m_blnApplyAllowed;
  }

  /**
   * Used to determine if the user is allowed to invoke 
   * the calculated measure creation dialog.  This can be 
   * used to disable the "Create..." button in the 
   * dimension panel.
   * @param creation True to allow the Calculated Measures 
   * feature.  False to hide it from the UI.
   */
  public void setCalculatedMeasuresCreationAllowed(boolean creation) {
    m_blnCalculatedMeasuresCreationAllowed = creation;
  }

  /**
   * Returns whether the Calculated Measures create button is enabled.
   * @return True if Calculated Measure dialog can be called from the Dimension Panel.
   */
  public boolean isCalculatedMeasuresCreationAllowed() {
    return m_blnCalculatedMeasuresCreationAllowed ;
  }

  /**
   * Used to determine if the user is allowed to invoke 
   * the calculated value creation dialog.  This can be 
   * used to disable the "Create..." button in the 
   * layout panel.
   * @param creation True to allow the Calculated Value 
   * feature.  False to hide it from the UI.
   */
  public void setCalculatedValuesCreationAllowed(boolean creation) {
    m_blnCalculatedValuesCreationAllowed = creation;
  }

  /**
   * Returns whether the Calculated Values create button is enabled.
   * @return True if Calculated Values dialog can be called from the Layout Panel.
   */
  public boolean isCalculatedValuesCreationAllowed() {
    return m_blnCalculatedValuesCreationAllowed;
  }

  /**
   * Used to determine if the user is allowed to invoke 
   * the saved selection creation dialog.This can be 
   * used to disable the "Create..." button in the 
   * dimension panel.
   * @param creation True to allow the Saved Selection 
   * feature.  False to hide it from the UI.
   */
  public void setSavedSelectionCreationAllowed(boolean creation) {
    m_blnSavedSelectionCreationAllowed = creation;
  }

  /**
   * Same as setSavedSelectionCreationAllowed
   * @see #setSavedSelectionCreationAllowed(boolean)
   */
  public void setFavoriteCreationAllowed(boolean creation) {
    setSavedSelectionCreationAllowed(creation);
  }

  /**
   * Returns whether the Saved Selections create button is enabled.
   * @return True if Saved Selections dialog can be called from the Dimension Panel.
   */
  public boolean isSavedSelectionCreationAllowed() {
    return m_blnSavedSelectionCreationAllowed;
  }

  /**
   * Same as isSavedSelectionCreationAllowed
   *
   * @see #isSavedSelectionCreationAllowed()
   */
  public boolean isFavoriteCreationAllowed() {
    return isSavedSelectionCreationAllowed();
  }
  

  /**
   * Sets whether the dimension panel should be in Hierarchy Display mode.
   * Default is true.  When false, the panel is in Value Display mode.
   * @param visible True to set the panel in Hierarchy Display mode
   */
  public void setDimensionVisible(boolean visible) {
    m_blnDimensionVisible = visible;
  }

    /**
   * Set the dimensions that should be visible
   * in the the dimension panel
   * @param dimensions Array of String that represents
   * the unique ids to determine which dimesnions should be 
   * available for selecting into Selection.
   */
   public void setVisibleDimensions(String[] dimensions)
   {
      m_strVisibleDimensions = dimensions;
   }

   /**
   * Get the dimensions that should be visible
   * in the the dimension panel
   * @return dimensions Array of String that represents
   * the unique ids to determine which dimesnions should be 
   * available for selecting into Selection.
   */
   public String[] getVisibleDimensions()
   {
      return m_strVisibleDimensions;
   }
   
   /**
   * @return dimensions Vector of String that represents
   * the unique ids of the valid dimensions
   */
   Vector getValidVisibleDimensions()
   {
      Vector dimensions = new Vector();
      String[] strArr = getVisibleDimensions(); 
      // Ids that do not resolve to a dimension are dropped; lookup errors are reported and that id
      // is skipped. Example: {"A","B"} where only B resolves gives [B].
      if (strArr != null && strArr.length > 0)
      {
        for (int i = 0; i < strArr.length; i++)
        {
          try
          {
            MDDimension objDim = getMetadataManager().getDimensionByUniqueID(strArr[i]);
            if (objDim != null)
              dimensions.addElement(strArr[i]);
          }
          catch (MetadataManagerException e)
          {
            getErrorHandler().error(e, QueryBuilderUtils.class.getName(), "getVisibleDimensions");
          }
        }
        // When no listed id resolves, or (below) no list was set, every visible dimension from the
        // query access utilities is used instead.
        if (dimensions.size() == 0) //not valid
          dimensions = getQAUtil().getVisibleDimensions("Unique ID");
      }
      else
        dimensions = getQAUtil().getVisibleDimensions("Unique ID");
      return dimensions;
   }

  /**
  * Returns whether the dimension panel is in Value or Hierarchy Display mode.
  * @return True if in Hierarchy Display mode.  False if not.
  */
  public boolean isDimensionVisible() {
    return m_blnDimensionVisible;
  }

  /**
  * Sets whether the hierarchies are expanded.
  * @param expand Expand if true. Collapse if false.
  */
  public void setHierarchyVisible(boolean expand) {
    m_blnHierarchyVisible = expand;
  }

  /**
    * Returns whether hierarchies are expanded in the dimension panel
    * @return True if they are expanded.
    */
  public boolean isHierarchyVisible() {
    return m_blnHierarchyVisible;
  }

  /**
      * Sets whether hierarchies should start expanded or collapsed.
      * @param collapse true if collapsed at the start, false if expended.
      */
  public void setStartCollapsed(boolean collapse) {
    m_blnStartCollapsed = collapse;
  }

  /**
   * Returns whether the default state of hierarchies are collapsed in the dimension panel
   * @return True if they are collapsed.
   */
  public boolean isStartCollapsed() {
    return m_blnStartCollapsed;
  }

  /**
      * This is the default value for the action associated
      * with each member node in the dimension panel
  *
   * @param action One of the following constants - 
      * DEFAULT_CONDITIONS, DEFAULT_SAVEDSELECTIONS,
      * DEFAULT_MEMBERS, DEFAULT_STEPS, DEFAULT_PREVIEW
      */
  public void setDefaultAction(int action) {
    m_intDefaultAction = action;
  }

  /**
      * This is the default value for the action associated
      * with each member node in the dimension panel
      */
  public int getDefaultAction() {
    return m_intDefaultAction;
  }

  /**
   * Whether qualifiers should be visible in the Values of the dimension panel
   *
   * @param visible True for visible, false for not
   */
  public void setQualifierVisible(boolean visible) {
    m_blnQDRVisible = visible;
  }

  /**
   * Returns whether the qualifiers are visible in the Values of the dimension panel.
   * @return boolean true if qualifiers are visible
   */
  public boolean isQualifierVisible() {
    return m_blnQDRVisible;
  }

  /**
   * @param visible True to make the builder visible for run() to be called.
   * False to make the builder invisible. Default is true.
   */
  public void setVisible(boolean visible) {
    m_blnVisible = visible;
  }

  /**
   * @return True is the builder is set to be visible or not.
   */
  public boolean isVisible () {
    return m_blnVisible;
  }

  /**
  * Whether the welcome page is shown when the wizard opens; nothing turns it off yet, so it is
  * shown whenever the welcome panel is visible.
  */
  public boolean isShowWelcomeNextTime() {
    return m_showWelcomeNextTime;
  }

  /**
  * Whether the items and saved-selection trees list shortcuts too; nothing turns it on yet.
  */
  public boolean isShowShortcuts() {
    return m_showShortcuts;
  }

  private boolean m_showShortcuts = false;

  /**
  * Whether the welcome panel should be visible in the dialog.
  *
  * @return true if the welcome panel is visible
  */
  public boolean isWelcomePanelVisible() {
    return ((m_intVisiblePanels & WELCOME) > 0 );
  }

  /**
  * Whether the items panel should be visible in the dialog.
  *
  * @return true if the items panel is visible
  */
  public boolean isItemsPanelVisible() {
    return ((m_intVisiblePanels & ITEMS) > 0 );
  }

  /**
  * Whether the layout panel should be visible in the dialog.
  *
  * @return true if the layout panel is visible
  */
  public boolean isLayoutPanelVisible() {
    return ((m_intVisiblePanels & LAYOUT) > 0 );
  }

  /**
  * Whether the dimensions panel should be visible in the dialog.
  *
  * @return true if the dimensions panel is visible
  */
  public boolean isDimensionsPanelVisible() {
    return ((m_intVisiblePanels & DIMENSIONS) > 0 );
  }

  /**
   * Whether the hidden dimension panel should be visible in the dialog.
   * In wizard mode this panel is only visible when
   * there are hidden dimensions.
   *
   * @return true if the hidden dimensions panel is visible
   */
  public boolean isHiddenDimensionsPanelVisible() {
    boolean visible = ((m_intVisiblePanels & HIDDEN_DIMENSIONS) > 0 );
    
    if (getMode().equals("wizard")) {
      visible = visible && m_bHasHiddenDimensions;
    } 
    return( visible );
  }
  
  protected void setHasHiddenDimensions(boolean hasHiddenDims) {
    m_bHasHiddenDimensions = hasHiddenDims;
  }
  
  /** 
   * The default action button of the Available dimensions panel. This specifies the component that should be displayed
   * first.
   * @param panel Constant specifying the Panel to be displayed in the dimension tab.
   */
  public void setDefaultAvailableDimensionsPanel(int panel) {
    m_intDefaultAvailableDimensionsPanel = panel;
  }

  /**
   * The default action button of the Available dimensions panel.
   * @return Constant specifying the Panel to be displayed in the dimension tab.
   */
  public int getDefaultAvailableDimensionsPanel() {
    return m_intDefaultAvailableDimensionsPanel;
  }
  
  /**
   * Returns true if the favorites panel is visible in the dimension panel
   * @return True if favorites panel is visible
   */
  public boolean isSavedSelectionsPanelVisible() {
    return ((m_intVisibleDimensionPanels & FAVORITES) > 0 );
  }
  
  /**
   * Returns true if the favorites panel is visible in the dimension panel
   * @return True if favorites panel is visible
   */
  public boolean isFavoritesPanelVisible() {
    return isSavedSelectionsPanelVisible();
  }

  /**
   * Returns true if the members panel is visible in the dimension panel
   * @return True if members panel is visible
   */
  public boolean isMembersPanelVisible() {
    return ((m_intVisibleDimensionPanels & MEMBERS) > 0 );
  }

  /**
   * Returns true if the conditions panel is visible in the dimension panel
   * @return True if conditions panel is visible
   */
  public boolean isConditionsPanelVisible() {
    return ((m_intVisibleDimensionPanels & CONDITIONS) > 0 );
  }

  /** 
   * The default selected dimension action button. This specifies the component that should be displayed when 
   * the dimension is first added to the Selected list, versus after going to another dimension and back.
   * @param panel Constant specifying the Panel to be displayed in the dimension tab.
   */
  public void setDefaultSelectedDimensionsPanel(int panel) {
    m_intDefaultSelectedDimensionsPanel = panel;
  }

  /**
   * The default selected dimension action button. This specifies the component that should be displayed when 
   * the dimension is first added to the Selected list, versus after going to another dimension and back. 
   * @return Constant specifying the Panel to be displayed in the dimension tab.
   */
  public int getDefaultSelectedDimensionsPanel() {
    return m_intDefaultSelectedDimensionsPanel;
  }
 
  /**
  * Returns true if the step panel is visible in the dimension panel
  * @return True if step panel is visible
  */
  public boolean isStepsPanelVisible() {
    return ((m_intVisibleDimensionPanels & STEPS) > 0 );
  }

  /**
  * Returns true if the preview panel is visible in the dimension panel
  * @return True if preview panel is visible
  */
  public boolean isPreviewPanelVisible() {
    return ((m_intVisibleDimensionPanels & PREVIEW) > 0 );
  }

  /**
   * Set the Query object to work with.
   */
  public void setQuery( QueryContext query ) {
    setQueryContext(query);
  }

  /**
   * Method for getting the Query object. It is set using
   * setQuery().
   * @return QueryContext object which is the containing QueryContext.
   */
  public QueryContext getQuery() {
    return m_queryContext;
  }

  /**
   * Returns the QueryAccessUtilities associated with the query builder.
   * @return QueryAccessUtilities object
   */
  public QueryAccessUtilities getAvailableQueryAccess() {
    // Created lazily from the query context, without a layout access. It stays null while no query
    // is set, so callers must check.
    if ( m_availableQA == null ) {
        QueryContext query = getQueryContext();
        if ( query != null )
            m_availableQA = new QueryAccessUtilities(query.createQueryAccess(),
                                                     null,
                                                     getErrorHandler());
    }
    return m_availableQA;
  }

  /**
   * Method for setting a QueryAccessUtilities.
   * @param qa QueryAccessUtilities object
   */
  public void setAvailableQueryAccess(QueryAccessUtilities qa) {
    m_availableQA = qa;
  }

  /**
   * Returns the QueryAccessUtilities associated with the query builder.
   * @return QueryAccessUtilities object
   */
  public QueryAccessUtilities getSelectedQueryAccess() {
    // Unlike the available one, the selected query access carries the layout access, so it has to
    // be created after m_layoutAccess is set to pick it up.
    if ( m_selectedQA == null ) {
        QueryContext query = getQueryContext();
        if ( query != null )
            m_selectedQA = new QueryAccessUtilities(query.createQueryAccess(),
                                                    getLayoutAccess(),
                                                    getErrorHandler());
    }
    return( m_selectedQA );
  }

  
  /**
   * Returns the QueryAccessUtilities associated with the query builder
   * without creating one.
   * @return QueryAccessUtilities object
   */
  public QueryAccessUtilities getSelectedQueryAccess( boolean ignore ) {
    // The argument is not used; this only returns the current field and never creates one.
    return( m_selectedQA );
  }

  /**
   * Method for setting a QueryAccess. Not required.
   * @param selection Selection object
   */
  public void setSelectedQueryAccess(Selection selection) {
    // Requires a query to be set. The new query access is built with no layout access.
    QueryAccess qa = getQuery().createQueryAccess();
    qa.setSelection(selection);
    m_selectedQA = new QueryAccessUtilities(qa, null, getErrorHandler());
  }

  /*
   * @return LayoutAccess object or null if there is no layout access.
   */
  public LayoutAccess getLayoutAccess()
  {
    return m_layoutAccess;
  }

  /**
   * Return main dialog if there is a modal or non-modal dialog,
   * or return null otherwise.
   * @return the main dialog if available
   */
  public Component getMainDialog()
  {
    BuilderDialog builderDialog = getContainer();
    if (builderDialog != null) {
      return builderDialog.getComponent();
    }
    return null;
  }

  /**
  * Method for setting the member selection query, the layout query
  * and a LayoutAccess all at one time.
  * @param availableQuery QueryAccess object
  * @param layoutQuery QueryAccess object
  * @param layoutAccess LayoutAccess object
  */
  public void setQbMembers(QueryAccess availableQuery, QueryAccess layoutQuery, LayoutAccess layoutAccess) {

    // Replaces all three query helpers at once. The view layout is pointed at the new layout
    // access first, and only the selected query access gets the layout access.
    m_layoutAccess = layoutAccess;
    if (getViewLayoutPanel() != null)
      getViewLayoutPanel().setLayoutAccess(m_layoutAccess);
    m_availableQA = new QueryAccessUtilities(availableQuery, null, getErrorHandler());
    m_selectedQA = new QueryAccessUtilities(layoutQuery, m_layoutAccess, getErrorHandler());
    m_qautil = new QueryBuilderQueryAccessUtils(this, false, m_availableQA);
  }

  /**
  * Applies the selected query access, and the layout, to the query.
  */
  public void applyChanges() throws DataUtilException {
    getMode();

    QueryContext query = getQuery();
    if (query != null) {
      setCursor(java.awt.Cursor.WAIT_CURSOR);

      Layout layout = getViewLayoutPanel();

      // With no Layout but a layout access, the query access is applied with false as its second
      // argument and the layout access is applied on its own. Otherwise the second argument is
      // true only when there is no Layout or the Layout has no LayoutContext, and the Layout then
      // applies its own changes. The first branch needs the query to be a LayoutContext.
      if ((layout == null) && (m_layoutAccess != null)) {
          query.applyQueryAccess(getSelectedQueryAccess().getQueryAccess(), false);
          ((LayoutContext)getQuery()).applyLayoutAccess(m_layoutAccess, true);
      }
      else {
          query.applyQueryAccess(getSelectedQueryAccess().getQueryAccess(), (layout == null) || (layout.getLayoutContext() == null));
          if (layout != null) {
              layout.apply();
          }
        
      }
      setCursor(java.awt.Cursor.DEFAULT_CURSOR);
    }
  }

  /**
   * Called from run() or cancel() to clean up all the objects
   * that have been created in this object.
   */
  public void cleanUp() {
    BuilderDialog bdlg = getContainer();
    // A modal dialog is disposed by run() once it returns, so only a non-modal one is disposed
    // here.
    if ((bdlg instanceof Dialog) &&
        (! ((Dialog) bdlg).isModal())) {
      ((Dialog)bdlg).dispose();
    }

    // A builder made by the copy constructor (m_queryBuilder set) shares its selected query access
    // with the source builder, so it leaves releasing that query access to the source.
    if ((m_selectedQA != null) && (m_queryBuilder == null)) {
      getSelectedQueryAccess().getQueryAccess().release();
      m_selectedQA = null;
    }
    if (m_availableQA != null) {
      getAvailableQueryAccess().getQueryAccess().release();
      m_availableQA = null;
    }
    if ((m_qautil != null) && ((m_queryBuilder == null) || (m_qautil != m_queryBuilder.m_qautil))) {
      m_qautil.cleanUp();
    }

    // Release the LayoutAccess only after the query access utilities are cleaned up
    if (getLayoutAccess() != null) {
      getLayoutAccess().release();
      m_layoutAccess = null;
    }

    if ((m_StepViewManager != null) &&
        ((m_queryBuilder == null) || (m_StepViewManager != m_queryBuilder.m_StepViewManager))) {
      m_StepViewManager.cleanUp();
    }
  }

  /**
   * Disposes the builder's dialog, if it has one, and lets go of it; cleanUp releases the rest.
   */
  public void dispose() {
    if (getContainer() instanceof Dialog) {
      ((Dialog)getContainer()).dispose();
    }
    setContainer(null);
  }

  public StepViewManager getStepViewManager() {
    // Created lazily on first use, or again after setLocale has cleared it.
    if (m_StepViewManager == null) {
      initStepViews();
    }

    return m_StepViewManager;
  }

  /**
  * @return The number of panels in the QueryBuilder.
  */
  public int getPanelCount () {
    // -1 means there is no UI, as distinct from a UI with zero panels.
    if ( m_queryBuilderUI != null ) {
      return (m_queryBuilderUI.getPanelCount() );
    }
    return -1;
  }

  /**
  * @return The ItemsPanel or null if none has been set.
  */
  public ItemsPanel getItemsPanel () {
    if ( m_queryBuilderUI != null ) {
      return( m_queryBuilderUI.getItemsPanel() );
    }
    return( null );
  }

  /**
  * @return The layout panel or null if one has not been set.
  */
  public QueryBuilderLayoutPanel getLayoutPanel () {
    if ( m_queryBuilderUI != null ) {
      return( m_queryBuilderUI.getLayoutPanel() );
    }
    return( null );
  }
  
  /**
   * @return Layout Layout that is shown in the Layout panel.
   */
  public Layout getViewLayoutPanel () {
    // Prefers the layout held by the layout panel. The stored m_viewLayoutPanel is used only when
    // the UI exists but has no layout panel, and null is returned when there is no UI at all.
    Layout layout = null;
    if ( m_queryBuilderUI != null ) {
      QueryBuilderLayoutPanel panel = m_queryBuilderUI.getLayoutPanel();
      if( panel != null ) {
        layout = panel.getViewLayoutPanel();
      } else {
        layout = m_viewLayoutPanel;
      }
    }
    return layout;
  }

  /**
   * @param layout Layout that is shown in the Layout panel.
   */
  public void setViewLayoutPanel ( Layout layout ) {
    // Stored so that the layout is available while no layout panel exists, and passed on to the UI
    // at once if the UI has been built.
    m_viewLayoutPanel = layout;
    if ( m_queryBuilderUI != null ) {
      m_queryBuilderUI.setViewLayoutPanel ( layout );
    }
  }
  
  public Vector getDimensionPanels() {
    if ( m_queryBuilderUI != null ) {
      return( m_queryBuilderUI.getDimensionPanels() );
    }
    
    return( null );
  }

  /**
  * Sets the DimensionPanels that will be shown.
  * If the container has been instantiated then it will be
  * immediately refreshed.
  *
  * @param dimPanels  Vector of DimensionPanel objects.
  */
  public void setDimensionPanels( Vector dimPanels ) {
    // Ignored when no UI exists. The dialog is refreshed only once it has been created, so the
    // change shows at once.
    if ( m_queryBuilderUI != null ) {
      m_queryBuilderUI.setDimensionPanels( dimPanels );
      BuilderDialog container = getContainer();
      if ( container != null ) {
        container.refresh();
      }
    }
  }
  
  /**
   * @return Returns the hiddenDimensionsPanel.
   */
  public HiddenDimensionsPanel getHiddenDimensionsPanel () {
    if ( m_queryBuilderUI != null ) {
      return( m_queryBuilderUI.getHiddenDimensionsPanel() );
    }
    return( null );
  }

  /*
   * Used to show or suppress the tabs.
   * @param panels value bitmapped with constants
   * (WELCOME, ITEMS, LAYOUT, DIMENSIONS, HIDDEN_DIMENSIONS); values out of range are ignored.
   */
  public void setVisiblePanels (int panels) {
    // The five panel bits (1, 2, 4, 8, 16) add up to 31, so 0 to 31 covers every combination. Any
    // other value is ignored and the previous bitmap kept. Example: WELCOME | DIMENSIONS = 1 + 8 =
    // 9.
    if( (panels > -1) &&
        (panels < 32) ) {
      m_intVisiblePanels = panels;
    }
  }

  /*
   * Used to determine the visibility of the panels in the dialog.
   * @return The bitmapped integer for the visible panels.
   * @see #setVisiblePanels(int)
   */
  public int getVisiblePanels() {
    return( m_intVisiblePanels );
  }

  /**
   * Sets the visibility the UI components of the Available and Selected
   * dimension panels of the application instance.
   *
   * @param panels value built as a bitmap of MEMBERS,
   *  CONDITIONS, SAVEDSELECTIONS (favorites), STEPS, and PREVIEW.
   */
  public void setVisibleDimensionPanels (int panels) {
    // Unlike setVisiblePanels, this does no range check and stores the value as given.
    // SAVEDSELECTIONS and FAVORITES are the same bit (4), so setting either shows the same
    // component.
    m_intVisibleDimensionPanels = panels;
  }
  
  /**
   * Get the specification describing the visibility of the UI
   * components of the Dimensions Panel.
   *
   * @see #setVisibleDimensionPanels(int)
   * @return a bitmapped integer of the visible members,
   *  conditions, favorites (savedselections), steps, and
   *  preview.
   */
  public int getVisibleDimensionPanels() {
    return( m_intVisibleDimensionPanels );
  }
  
  /**
   * Sets or clears whether conditions should be grouped for the same 
   * level of the same dimension.
   * @param enable True if grouped.
   */
  public void setConditionGroupingEnabled(boolean enable) {
    m_blnGroupConditions = enable;
  }

  /**
   * Returns whether conditions are grouped by level in the 
   * condition panel. 
   * @return True if grouped, false if not.
   */
  public boolean isConditionGroupingEnabled () {
    return m_blnGroupConditions;
  }

  /**
   * Sets or clears whether conditions should be abstracted.
   * @param enable True if abstracted.
   */
  public void setAbstractConditionsEnabled(boolean enable) {
    m_blnAbstractConditions = enable;
  }

  /**
   * Returns whether conditions are abstracted.
   * @return True if abstracted, false if not.
   */
  public boolean isAbstractConditionsEnabled () {
    return m_blnAbstractConditions;
  }

/**
 * Initialization hook with a table of values; does nothing here and may be
 * overridden by the developer.
 * @param initTable Hashtable of initialization values
 */
  public void initialize( Hashtable initTable )
  {
  }

  /*
   * Helper method for persisting. Returns a String representing the
   * XML persistence for this object.
   */
  public String getXMLAsString() {
    try {
      XMLObjectWriter xml  = new XMLObjectWriter();
      ObjectNode root = (ObjectNode) getXML(null);
      xml.writeObjectNode(root);
      return xml.toString();
    }
    catch( Exception e ) {
      getErrorHandler().error(e, getClass().getName(), "getXMLAsString");
      // Failures are reported through the error handler, and null is returned instead of an
      // exception.
      return null;
    }
  }

  /*
   * Helper method for setting from an XML String to
   * populate this component after a getXMLAsString call.
   * The parameter string must be a valid XML string.
   */
  public boolean setXMLAsString( String xmlStr ) throws BIPersistenceException {
    try {
      XMLObjectReader reader = new XMLObjectReader(xmlStr);
      ObjectNode root = reader.readObjectNode();
      setXML(null, root);
      return true;
    } catch ( Exception e ) {
      getErrorHandler().error(e, getClass().getName(), "setXMLAsString");
      return false;
    }
  }

  public AggregateInfo[] getPersistableComponents () {
    // no aggregate persistable components
    return( null );
  }

  public void setPersistableComponents (AggregateInfo[] components) {
    // no aggregate persistable components
  }

  /**
   * Converts the builder settings to the XML persistence format.
   * @param  context A XmlContext can be passed in at this point to allow
   * access to shared resource in a persistence context.
   * @return The XML representation of this object.
   */
  public Object getXML( XMLContext context ) {
    // Only the settings written here survive a getXML/setXML round trip. For example,
    // start-collapsed, alphabetical sorting between levels, condensing of member steps, visible
    // dimensions and the search paths are not written.
    ObjectNode queryBuilderNode = new ObjectNode(XML_NAME);

    queryBuilderNode.addProperty(TITLE_PROPERTY, this.getTitle());
    queryBuilderNode.addProperty(MODE_PROPERTY, this.getMode());
    queryBuilderNode.addProperty(LABEL_TYPE_PROPERTY, this.getDisplayLabelType());
    queryBuilderNode.addProperty(MEMBER_LABEL_TYPE_PROPERTY, this.getDisplayMemberLabelType());

    queryBuilderNode.addProperty(SAVE_ALLOWED_PROPERTY, this.isSaveAllowed());
    queryBuilderNode.addProperty(MANUAL_SORT_ALLOWED_PROPERTY, this.isManualSortAllowed());
    queryBuilderNode.addProperty(SORT_ALLOWED_PROPERTY, this.isSortAllowed());
    queryBuilderNode.addProperty(APPLY_ALLOWED_PROPERTY, this.isApplyAllowed());
    queryBuilderNode.addProperty(CALC_MEASURE_CREATION_PROPERTY, this.isCalculatedMeasuresCreationAllowed());
    queryBuilderNode.addProperty(CALC_VALUE_CREATION_PROPERTY, this.isCalculatedValuesCreationAllowed());
    queryBuilderNode.addProperty(SAVEDSELECTION_CREATION_PROPERTY, this.isSavedSelectionCreationAllowed());
    queryBuilderNode.addProperty(CONDITION_GROUP_ALLOWED_PROPERTY, this.isConditionGroupingEnabled());
    queryBuilderNode.addProperty(ABSTRACT_CONDITION_INIT_PROPERTY, this.isAbstractConditionsEnabled());

    queryBuilderNode.addProperty(VISIBLE_PROPERTY, this.isVisible());
    queryBuilderNode.addProperty(DIMENSION_VISIBLE_PROPERTY, this.isDimensionVisible());
    queryBuilderNode.addProperty(HIERARCHY_VISIBLE_PROPERTY, this.isHierarchyVisible());
    queryBuilderNode.addProperty(QUALIFIER_VISIBLE_PROPERTY, isQualifierVisible());

    ObjectNode visiblePanelsNode = new ObjectNode(VISIBLE_PANELS_PROPERTY);
    visiblePanelsNode.addProperty(WELCOME_PANEL_VISIBLE_PROPERTY, this.isWelcomePanelVisible());
    visiblePanelsNode.addProperty(ITEMS_PANEL_VISIBLE_PROPERTY, this.isItemsPanelVisible());
    visiblePanelsNode.addProperty(LAYOUT_PANEL_VISIBLE_PROPERTY, this.isLayoutPanelVisible());
    visiblePanelsNode.addProperty(DIMENSION_PANEL_VISIBLE_PROPERTY, this.isDimensionsPanelVisible());
    // This writes the effective visibility, not the raw bit. In wizard mode it is false when there
    // are no hidden dimensions even if the HIDDEN_DIMENSIONS bit is set, and reading it back
    // through setXML then clears that bit.
    visiblePanelsNode.addProperty(HIDDEN_DIMENSIONS_PANEL_VISIBLE_PROPERTY, this.isHiddenDimensionsPanelVisible());
    queryBuilderNode.addProperty(visiblePanelsNode);

    ObjectNode visibleDimensionPanelsNode = new ObjectNode(DIMENSION_SUBPANELS_VISIBLE_PROPERTY);
    visibleDimensionPanelsNode.addProperty(MEMBER_PANEL_VISIBLE_PROPERTY, this.isMembersPanelVisible());
    visibleDimensionPanelsNode.addProperty(CONDITION_PANEL_VISIBLE_PROPERTY, this.isConditionsPanelVisible());
    visibleDimensionPanelsNode.addProperty(SAVEDSELECTION_PANEL_VISIBLE_PROPERTY, this.isSavedSelectionsPanelVisible());
    visibleDimensionPanelsNode.addProperty(STEP_PANEL_VISIBLE_PROPERTY, this.isStepsPanelVisible());
    visibleDimensionPanelsNode.addProperty(PREVIEW_PANEL_VISIBLE_PROPERTY, this.isPreviewPanelVisible());
    queryBuilderNode.addProperty(visibleDimensionPanelsNode);

    queryBuilderNode.addProperty(DEFAULT_ACTION_PROPERTY, this.getDefaultAction());
    queryBuilderNode.addProperty(DEFAULT_PANEL_PROPERTY, this.getDefaultPanelId());
    queryBuilderNode.addProperty(DEFAULT_AVAILABLE_DIM_PANEL_PROPERTY, this.getDefaultAvailableDimensionsPanel());
    queryBuilderNode.addProperty(DEFAULT_SELECTED_DIM_PANEL_PROPERTY, this.getDefaultSelectedDimensionsPanel());

    return queryBuilderNode;
  }

  /**
   * Given the XML persistence DOM, the builder settings are restored.
   * @param context A XmlContext can be passed in at this point to allow
   * access to shared resource in a persistence context.
   * @param elem The XML representation of an object.
   */
  public void setXML( XMLContext context, Object elem) {
    ObjectNode queryBuilderNode = (ObjectNode) elem;
    // Properties are read in the order getXML writes them. The first missing property throws
    // NoSuchPropertyException, which is reported. Settings read before it stay applied, and every
    // later one keeps its current value.
    try {
      this.setTitle(queryBuilderNode.getPropertyValueAsString(TITLE_PROPERTY));
      this.setMode(queryBuilderNode.getPropertyValueAsString(MODE_PROPERTY));
      this.setDisplayLabelType(queryBuilderNode.getPropertyValueAsString(LABEL_TYPE_PROPERTY));
      this.setDisplayMemberLabelType(queryBuilderNode.getPropertyValueAsString(MEMBER_LABEL_TYPE_PROPERTY));

      this.setSaveAllowed(queryBuilderNode.getPropertyValueAsBoolean(SAVE_ALLOWED_PROPERTY));
      this.setManualSortAllowed(queryBuilderNode.getPropertyValueAsBoolean(MANUAL_SORT_ALLOWED_PROPERTY));
      this.setSortAllowed(queryBuilderNode.getPropertyValueAsBoolean(SORT_ALLOWED_PROPERTY));
      this.setApplyAllowed(queryBuilderNode.getPropertyValueAsBoolean(APPLY_ALLOWED_PROPERTY));
      this.setCalculatedMeasuresCreationAllowed(queryBuilderNode.getPropertyValueAsBoolean(CALC_MEASURE_CREATION_PROPERTY));
      this.setCalculatedValuesCreationAllowed(queryBuilderNode.getPropertyValueAsBoolean(CALC_VALUE_CREATION_PROPERTY));
      this.setSavedSelectionCreationAllowed(queryBuilderNode.getPropertyValueAsBoolean(SAVEDSELECTION_CREATION_PROPERTY));
      this.setConditionGroupingEnabled(queryBuilderNode.getPropertyValueAsBoolean(CONDITION_GROUP_ALLOWED_PROPERTY));
      this.setAbstractConditionsEnabled(queryBuilderNode.getPropertyValueAsBoolean(ABSTRACT_CONDITION_INIT_PROPERTY));

      this.setVisible(queryBuilderNode.getPropertyValueAsBoolean(VISIBLE_PROPERTY));
      this.setDimensionVisible(queryBuilderNode.getPropertyValueAsBoolean(DIMENSION_VISIBLE_PROPERTY));
      this.setHierarchyVisible(queryBuilderNode.getPropertyValueAsBoolean(HIERARCHY_VISIBLE_PROPERTY));
      this.setQualifierVisible(queryBuilderNode.getPropertyValueAsBoolean(QUALIFIER_VISIBLE_PROPERTY));

      // The nested visibility nodes are optional; when one is absent, the current bitmap is left
      // unchanged.
      ObjectNode panelsVisisbleNode = queryBuilderNode.getPropertyValueAsObjectNode(VISIBLE_PANELS_PROPERTY, true);
      if (panelsVisisbleNode != null) {
        boolean welcomeVisible = panelsVisisbleNode.getPropertyValueAsBoolean(WELCOME_PANEL_VISIBLE_PROPERTY);
        boolean itemsVisible = panelsVisisbleNode.getPropertyValueAsBoolean(ITEMS_PANEL_VISIBLE_PROPERTY);
        boolean layoutVisible = panelsVisisbleNode.getPropertyValueAsBoolean(LAYOUT_PANEL_VISIBLE_PROPERTY);
        boolean dimensionVisible = panelsVisisbleNode.getPropertyValueAsBoolean(DIMENSION_PANEL_VISIBLE_PROPERTY);
        boolean hiddenDimensionsVisible = panelsVisisbleNode.getPropertyValueAsBoolean(HIDDEN_DIMENSIONS_PANEL_VISIBLE_PROPERTY);

        // Each flag is a distinct bit, so adding equals OR-ing. Welcome and layout only give 1 + 4
        // = 5, and all five give 31, which stays inside the range setVisiblePanels accepts.
        int visibleFlag = 0;
        if (welcomeVisible)  { visibleFlag += WELCOME ; }
        if (itemsVisible) { visibleFlag += ITEMS ; }
        if (layoutVisible) { visibleFlag += LAYOUT ; }
        if (dimensionVisible) { visibleFlag += DIMENSIONS ; }
        if (hiddenDimensionsVisible) { visibleFlag += HIDDEN_DIMENSIONS ; }
        this.setVisiblePanels(visibleFlag);
      }

      ObjectNode dimensionPanelsVisisbleNode = queryBuilderNode.getPropertyValueAsObjectNode(DIMENSION_SUBPANELS_VISIBLE_PROPERTY, true);
      if (dimensionPanelsVisisbleNode != null) {
        boolean memberVisible = dimensionPanelsVisisbleNode.getPropertyValueAsBoolean(MEMBER_PANEL_VISIBLE_PROPERTY);
        boolean conditionVisible = dimensionPanelsVisisbleNode.getPropertyValueAsBoolean(CONDITION_PANEL_VISIBLE_PROPERTY);
        boolean savedSelectionVisible = dimensionPanelsVisisbleNode.getPropertyValueAsBoolean(SAVEDSELECTION_PANEL_VISIBLE_PROPERTY);
        boolean stepsVisible = dimensionPanelsVisisbleNode.getPropertyValueAsBoolean(STEP_PANEL_VISIBLE_PROPERTY);
        boolean previewVisible = dimensionPanelsVisisbleNode.getPropertyValueAsBoolean(PREVIEW_PANEL_VISIBLE_PROPERTY);

        // Same bit arithmetic as above. Members and steps only give 1 + 8 = 9, and all five give
        // 31.
        int visibleFlag = 0;
        if (memberVisible)  { visibleFlag += MEMBERS ; }
        if (conditionVisible) { visibleFlag += CONDITIONS ; }
        if (savedSelectionVisible) { visibleFlag += SAVEDSELECTIONS ; }
        if (stepsVisible) { visibleFlag += STEPS ; }
        if (previewVisible) { visibleFlag += PREVIEW ; }
        this.setVisibleDimensionPanels(visibleFlag);
      }

      this.setDefaultAction(queryBuilderNode.getPropertyValueAsInteger(DEFAULT_ACTION_PROPERTY));
      this.setDefaultPanelId(queryBuilderNode.getPropertyValueAsString(DEFAULT_PANEL_PROPERTY));
      this.setDefaultAvailableDimensionsPanel(queryBuilderNode.getPropertyValueAsInteger(DEFAULT_AVAILABLE_DIM_PANEL_PROPERTY));
      this.setDefaultSelectedDimensionsPanel(queryBuilderNode.getPropertyValueAsInteger(DEFAULT_SELECTED_DIM_PANEL_PROPERTY));
    } catch (NoSuchPropertyException ise) {
      this.getErrorHandler().error(ise,this.getClass().getName(),"setXML");
    }
  }

  /**
   * @return The xml tag name for this object.
   */
  public String getTagName () {
    return( XML_NAME ) ;
  }

  /**
   * Retrieves the PersistableAttributes object containing
   * the persistable properties of this object.
   * @param attr PersistableAttributes object to merge in
   * @return PersistableAttributes object
   */
  public PersistableAttributes getPersistableAttributes( PersistableAttributes attr) {
    // Created once and reused. Each call merges attr into the same object, and the object type and
    // version 1 are set afterwards, so a merged attr cannot change them.
    if ( m_attrs == null )
      m_attrs = new PersistableAttributes();

    if ( attr != null )
      m_attrs.merge(attr);

    m_attrs.setObjectType(XML_NAME);
    m_attrs.setObjectTypeVersion(1);

    return( m_attrs );
  }
  
  
  /**
   * Sets the PersistableAttributes object containing
   * the persistable properties of this object.
   * @param attr PersistableAttributes object
   */
  public void setPersistableAttributes( PersistableAttributes attr) {
    m_attrs = attr;
  }

  /**
   * Adds a user-defined panel to the BuilderContext.
   * @param panel The panel being added.
   * @param id The ID to be associated with the panel.
   * @return boolean value indicating success or failure.
   */
  public boolean addPanel(StandardPanel panel, String id) {
    // A null id is stored as "" because Hashtable rejects null values; initialize maps it back to
    // null. The panel itself is the key, so adding the same panel again replaces its id. When no
    // container exists yet, the panel is only recorded and is added to the UI by initialize.
    m_customPanels.put(panel, (id == null) ? "" : id);
    if (getContainer() != null && m_queryBuilderUI != null) {
      m_queryBuilderUI.addPanel(panel, id);
      getContainer().refresh();
    }
    
    return true;
  }

  /**
   * Removes a panel from the query builder by the specified panel ID
   * @param id The ID of a panel to remove - ITEMS_PANEL_ID, LAYOUT_PANEL_ID,
   * DIMENSION_PANEL_ID and WELCOME_PANEL_ID are valid.
   * @return boolean value indicating success or failure.
   */    
  public boolean removePanel(String id) {
    // Returns true whenever a UI exists, whether or not the id matched a panel.
    if ( m_queryBuilderUI != null )
    {
      m_queryBuilderUI.removePanel(id);
      return true;
    }
    return false;
  }

  /**
   * Method called when the apply button is invoked.
   * @return boolean value indicating success or failure.
   */
  public boolean doApply() throws DataUtilException {
    this.applyChanges();
    return true;
  }

  /**
   * Method called when the OK button is invoked.
   * @return boolean value indicating success or failure.
   */
  public boolean doOK() throws DataUtilException {
    // Set before applying, so that run() reports success once the dialog has closed.
    m_blnFinished = true;
    this.applyChanges();
    this.cleanUp();

    return true;
  }

  /**
   * Method called when cancel button is invoked.
   * @return boolean value indicating success or failure.
   */
  public boolean doCancel() {
    // Cancel always reports success. A failure while cleaning up is reported through the error
    // handler and not thrown, so the dialog can still close.
    m_blnFinished = false;
    try {
      this.cleanUp();
    } catch (Exception ex) {
      this.getErrorHandler().error(ex, this.getClass().getName(), "doCancel");
    }
    return true;
  }

  /**
  * Convenience method to return a list of the panels
  * added to this Builder Context.
  */
  public Vector getPanelList() {
    if ( m_queryBuilderUI != null )
      return( m_queryBuilderUI.getPanelList() );
    return ( null );
  }

  protected void clearLayoutAccess()
  {
    if ( m_layoutAccess != null ) {
      m_layoutAccess.release();
    }
    m_layoutAccess = null;
    // Requires a selected query access to exist. The layout access is released before the selected
    // query access drops its reference to it.
    m_selectedQA.clearLayoutAccess();
  }

  /**
   * Initialize the Dialog component and creates the user Interface.
   * This method does not cause run() to be called in order to run the Query Builder.
   * @return boolean value indicating success or failure.
   */
  public boolean initialize(boolean dataChanged) {
    QueryContext query = getQueryContext();
    boolean fillRelationalLayout = false;
    if ( query != null ) {
      // m_qaCopied is a one-shot flag set by the copy constructor. On the first initialize after
      // copying, the query accesses shared with the source builder are kept instead of being
      // replaced, and no cube layout access is created here.
      if (! m_qaCopied) {
        LayoutContext lc = (LayoutContext)query;
        fillRelationalLayout = true;
        m_layoutAccess = lc.createCubeLayoutAccess();
        if (getViewLayoutPanel() != null)
          getViewLayoutPanel().setLayoutAccess(m_layoutAccess);
        if (dataChanged) {
          m_availableQA = new QueryAccessUtilities(query.createQueryAccess(), null, getErrorHandler());
          m_selectedQA = new QueryAccessUtilities(query.createQueryAccess(), m_layoutAccess, getErrorHandler());
          m_qautil = new QueryBuilderQueryAccessUtils(this, false, m_availableQA);
        }
      }
      // Cleared on every call with a query, so only the first initialize after copying keeps the
      // shared query accesses; any later call builds its own.
      m_qaCopied = false;
    }
    else {
      m_availableQA = null;
      m_selectedQA = null;
      m_qautil = null;
    }

    // The UI is rebuilt only on the first call, when no container exists yet, or after
    // setQueryContext has marked the data source dirty. Otherwise the existing dialog is reused as
    // it is, and everything below, including re-adding custom panels and creating a new dialog, is
    // skipped.
    if (getContainer() == null || m_blnDataSourceDirty) {
      m_blnDataSourceDirty = false;

      m_queryBuilderUI.init(dataChanged);
      
      // The cube layout access is swapped for a relational one only when this call created the
      // cube layout access and the view layout is a TableLayout. The selected query access and the
      // view layout are both pointed at the new layout access so that they stay in step.
      if (fillRelationalLayout && m_layoutAccess != null && getViewLayoutPanel() instanceof TableLayout) {
        m_layoutAccess = ((LayoutContext)query).createRelationalLayoutAccess();
        m_selectedQA.setRelationalLayoutAccess(m_layoutAccess);
        if (getViewLayoutPanel() != null) {
          getViewLayoutPanel().setLayoutAccess(m_layoutAccess);
        }
      }
      
      Enumeration panels = m_customPanels.keys();
      while (panels.hasMoreElements()) {
        StandardPanel panel = (StandardPanel)panels.nextElement();
        String id = (String)m_customPanels.get(panel);

        // A Hashtable cannot hold null values, so ids were stored as ""; here the empty string is
        // turned back into null so the UI sees the id the caller gave to addPanel.
        m_queryBuilderUI.addPanel(panel, (id.equals("")) ? null : id);
      }

      // A dialog is created only when the builder is visible. The parent's type chooses the
      // QueryBuilderDialog constructor, and with neither a Dialog nor a Frame parent the dialog
      // has no owner.
      if (m_blnVisible) {
        if (getParent() instanceof Dialog) {
          QueryBuilderDialog dlg = new QueryBuilderDialog(this, (Dialog)getParent(), getTitle());
          setContainer(dlg);
        } else if (getParent() instanceof Frame) {
          QueryBuilderDialog dlg = new QueryBuilderDialog(this, (Frame)getParent(), getTitle());
          setContainer(dlg);
        } else {
          QueryBuilderDialog dlg = new QueryBuilderDialog(this, (Frame)null, getTitle());
          setContainer(dlg);
        }

        // A failed container initialize stops here, before locale and modality are applied.
        if (!getContainer().initialize()) {
           return false;
        }
        if (getContainer() instanceof Component) {
          ((Component)(getContainer())).setLocale(m_locale);
        }
        // Modality comes from the constructor argument, which is true by default.
        if (getContainer() instanceof Dialog) {
          ((Dialog)(getContainer())).setModal(m_blnIsModel);
        }
      }
    }
  
    return true;
  }

  /**
   * Initialize the Dialog component and create the user Interface.
   * @return boolean value indicating success or failure.
   */
  public boolean initialize() {
    // Treats the data as changed, so new query accesses are created when a query is set.
    return( initialize(true) );
  }

  /**
   *Execute the Query Builder Dialog component.
   *@return boolean value indicating success or failure.
   * @exception DataUtilException If there is a data exception of some kind while
   * working with a data source.
   */
  public boolean run() throws DataUtilException {
    // Timing is traced only when the named timer is enabled.
    if (Timer.getEnable(TIMER_BIB_QUERYBUILDER_EVENT))
      Timer.getTimer(TIMER_BIB_QUERYBUILDER_EVENT, 20L, 1).start("QueryBuilder [run()]: Run QueryBuilder");

    // run() initializes on demand, so callers may skip initialize(); an existing container is
    // reused without rebuilding.
    if (getContainer() == null) {
      if (!initialize()) {
        dispose();
        cleanUp();
        return false;
      }
    }
    if (m_blnVisible && getContainer() != null) {
      getContainer().run();
    }

    // For a non-modal dialog, run() returns while the user is still working, so the container and
    // the query accesses must stay alive; their cleanup happens through doOK or doCancel. For a
    // modal dialog the call above has returned only after the dialog closed, so the dialog is
    // disposed and everything is released here.
    if (getContainer() instanceof Dialog) {
      if (! ((Dialog) getContainer()).isModal()) {
        // Non-Modal
        return true;
      }
      ((Dialog)getContainer()).dispose();
    }
    setContainer(null);
    cleanUp();
    // m_blnFinished is set to true only by doOK, so run() returns true only when the user pressed
    // OK; a cancel yields false.
    return m_blnFinished;
  }

  /**
    * Default gets the title from the resource file unless the title has been set
    * run-time using setTitle(String intlString) 
    * @return internal string representing the dialog title.
    */
  public String getTitle () {
    String title = super.getTitle();
    // An empty title counts as unset, and the localized default title is used instead.
    if ((title == null) || (title.length() == 0)) {
        title = getIntlString("titleQBDlg");
    }
    return title;
  }

  /**
   * Sets the current locale for this dialog. This method should be called prior to
   * the dialog being initialized (i.e. prior to initialize() or run() being called).
   */
  public void setLocale(Locale locale) {
    super.setLocale(locale);
    m_StepViewManager = null; // recreated on demand with the new locale
    updateBuilderResources();
  }

    /**
     * @param paths Paths to the hierarchies being shown.
     */
    public void setItemSearchPaths( String[] paths ) {
        this.m_itemPaths = paths;
    }

    /**
    * @return String[] paths to the hierarchies being shown.
    */
    public String[] getItemSearchPaths() {
        return( this.m_itemPaths );
    }

    /**
     * @param pathNames text used to describe the Hierarchies being shown
     */
    public void setItemSearchPathNames( String[] pathNames ) {
        this.m_itemPathNames = pathNames;
    }

    /**
    * @return String[] text used to describe the Hierarchies being shown.
    */
    public String[] getItemSearchPathNames() {
        return( this.m_itemPathNames );
    }

    /**
    * Sets the paths to the stored selections being shown.
    * @param paths Paths to the stored selections being shown.
    */
    public void setSavedSelectionSearchPaths( String[] paths ) {
        this.m_savedSelectionPaths = paths;
    }

    /**
    * Same as setSavedSelectionSearchPaths.
    * @see #setSavedSelectionSearchPaths(String[])
    */
    public void setFavoriteSearchPaths( String[] paths ) {
        setSavedSelectionSearchPaths(paths);
    }

    /**
    * Returns the paths to the stored selections being shown.
    * @return String[] paths to the stored selections being shown.
    */
    public String[] getSavedSelectionSearchPaths() {
        return( this.m_savedSelectionPaths );
    }

    /**
    * Returns the paths to the favorites being shown.
    * @return String[] paths to the stored selections being shown.
    */
    public String[] getFavoriteSearchPaths() {
        return getSavedSelectionSearchPaths();
    }

    /**
    * A list of names that are given to the paths set with setSavedSelectionSearchPaths.
    * @param pathNames Names of the paths to the stored selections being shown.
    */
    public void setSavedSelectionSearchPathNames( String[] pathNames ) {
        this.m_savedSelectionPathNames = pathNames;
    }

    /**
    * A list of names that are given to the paths set with setSavedSelectionSearchPaths.
    * @return String[] Names of the paths to the stored selections being shown.
    */
    public String[] getSavedSelectionSearchPathNames() {
        return( this.m_savedSelectionPathNames );
    }

    /**
    * Same as setSavedSelectionSearchPathNames
    * @see #setSavedSelectionSearchPathNames(String[])
    */
    public void setFavoriteSearchPathNames( String[] pathNames ) {
        setSavedSelectionSearchPathNames( pathNames );
    }

    /**
    * Same as getSavedSelectionSearchPathNames
    * @see #getSavedSelectionSearchPathNames()
    */
    public String[] getFavoriteSearchPathNames() {
        return getSavedSelectionSearchPathNames();
    }


  /*
  * @return boolean value indicating whether the hierarchy
  * has at least one level. False for no levels.
  */
  public boolean hasLevels(String hierarchy) throws SelectionException {
    if ( hierarchy == null )
      return false;   // contract violation
    try {
        // The hierarchy is looked up by unique id. Metadata errors are rethrown as
        // SelectionException with the original as the cause, and an unknown hierarchy or one
        // without levels gives false.
        MDHierarchy h = (MDHierarchy) getMetadataManager().getMDObject("Unique ID", hierarchy, "Hierarchy");
        if ( h == null )
            return( false );

        MDLevel[] levels = h.getLevels();
        return ((levels != null) && (levels.length > 0));
    }
    catch ( MetadataManagerException e ) {
        throw new SelectionException(e.getMessage(),e);
    }
  }

  /**
   * @return unique id of the default hierarchy, or null if the
   * dimension is null or not found or has no default hierarchy
   */
  public String getDefaultHierarchy(String dimension) throws SelectionException {
    if ( dimension == null )
      return null;    // contract violation
    try {
        MDDimension d =
            (MDDimension) getMetadataManager().
              getMDObject("Unique ID",
                          dimension, "Dimension");
        if ( d == null )
           return null;
        
        // null is returned when the dimension is not found or has no default hierarchy.
        MDHierarchy h = d.getDefaultHierarchy();
        if ( h == null )
            return null;
        
        return h.getUniqueID();
    }
    catch ( MetadataManagerException e ) {
        throw new SelectionException(e.getMessage(),e);
    }
  }

  /**
   * Looks up a level name by its index within a hierarchy.
   * @param dim dimension for which level lookup depends
   * @param hier hierarchy for which level is located within
   * @param offset level index used for retrieval
   * @return level name or null on offset not legal or if anything else is illegal
   */
  public String getLevelNameForOffset(String dim, String hier, int offset) {
      String[] levelNames = getLevelNames(dim, hier);

      // Offsets are zero-based positions in getLevelNames, and a negative or too-large offset
      // gives null. Example: with levels {"Year","Quarter","Month"}, offset 1 gives "Quarter" and
      // offset 3 gives null.
      if (levelNames != null && offset >= 0 && offset < levelNames.length)
          return levelNames[offset];

      return null;
  }

  /**
   * Given a level name, return its index offset within the hierarchy.
   * @param dim Unique id of the dimension for which level lookup depends
   * @param hier Unique id of the hierarchy for which level is located within
   * @param level name of the level that needs to be located
   * @return the index of the level or -1 on any error, such as not finding the level
   */
  public int getLevelOffsetForName(String dim, String hier, String level) {
      
      if (level == null)
          return -1; // contract violation

      String[] levelNames = getLevelNames(dim, hier);
      
      if (levelNames == null)
          return -1; // contract violation

      // The first matching name wins. Null entries never match, because equals is called on level.
      for (int i = 0; i < levelNames.length; i++)
          if (level.equals(levelNames[i]))
              return i;

      return -1;
  }

  /**
   * @return string array of level names or null on any error
   * @see #getLevelOffsetForName(String, String, String)
   * @see #getLevelNameForOffset(String, String, int)
   */
  protected String[] getLevelNames(String dim, String hier) {
      
      if (dim == null || hier == null)
          return null; // contract violation

      MDHierarchy h = null;
      // A lookup failure is treated like a missing hierarchy, so the caller gets null instead of
      // an exception.
      try {
          h = (MDHierarchy) getMetadataManager().getMDObject("Unique ID", hier, "Hierarchy");
      } catch (MetadataManagerException e) {
          // treated as not found
      }
      if (h == null)
          return null; // contract violation

      MDLevel[] levels = null;
      try {
          levels = h.getLevels();
      } catch (MetadataManagerException e) {
          // treated as no levels
      }
      if (levels == null)
          return null;

      String[] levelNames = new String[levels.length];
      for (int i = 0; i < levels.length; i++) {
          // A null level keeps a null slot, so each array index stays equal to that level's
          // offset.
          levelNames[i] = (levels[i] != null) ? levels[i].getName() : null;
      }
      
      return levelNames;
  }

  /**
  * @return boolean value indicating whether users may change the
  * "Qualified By" Level in conditions.
  */
  public boolean isQualifierVariesAllowed() {
    return m_blnQualifierVariesAllowed;
  }

  /**
  * @param bln value to lock down the "Qualified By" construction.
  * @see #isQualifierVariesAllowed()
  */
  public void setQualifierVariesAllowed(boolean bln) {
    m_blnQualifierVariesAllowed = bln;
  }

  /**
  * Sets the search controls used by the save dialog.
  * @param searchControls The search controls for the save dialog.
  */
  public void setSaveDialogSearchControls (SearchControls searchControls) {
    m_searchControls = searchControls;
  }

  /**
  * Returns the search controls used by the save dialog.
  * @return The search controls for the save dialog.
  */
  public SearchControls getSaveDialogSearchControls () {
    return m_searchControls;
  }

  /**
   * Set a StepViewCustomizer object. The purpose of the StepViewCustomizer is
   * to allow users to change the strings displayed by the StepView.
   */
  public void setStepViewCustomizer(StepViewCustomizer stepViewCustomizer) {
    m_stepViewCustomizer = stepViewCustomizer;
  }

  /**
   * @return The StepViewCustomizer object to allow users to change the strings displayed
   * by the StepView
   */
  public StepViewCustomizer getStepViewCustomizer() {
    return m_stepViewCustomizer;
  }

  /**
   * post-condition: m_StepViewManager has been initialized
   */
  protected void initStepViews() {
    if (null == m_StepViewManager) {
      // Created once. setLocale clears it so that it is rebuilt here with the new locale.
      m_StepViewManager = new StepViewManager(this);
    }
  }

  /**
   * Reset dimension visibility if qbMode = wizard
   *
   * @param dataCleared change to indicate if dimension visibility needs to be reset
   */
  protected void updateDimensionPanels(boolean dataCleared) {
    // Only in wizard mode, and only when data was not cleared, are the dimension panels reset to
    // the valid visible dimensions.
    if (getMode().equals("wizard") && ! dataCleared) {
        setDimensionPanels(getValidVisibleDimensions());
    }
  }

   /**
   * Reloads resources from the property file based on the current locale 
   */
  protected boolean updateBuilderResources() {
    String location = getResourcesLocation();

    if (location == null) {
      return false;
    }

    Locale qbLocale = getLocale();

    try {
      // The bundle is loaded for the builder's locale, or for the default locale when none is set.
      // It goes into a static field, so it affects getIntlString for every builder.
      if (qbLocale == null) {
        m_queryBuilderResources = ResourceBundle.getBundle(location);
      } else {
        m_queryBuilderResources = ResourceBundle.getBundle(location, qbLocale);
      }
    } catch (MissingResourceException e) {
      if (getErrorHandler() != null) {
        getErrorHandler().log("missing resource bundle " + location, getClass().getName(), "updateBuilderResources ( )" );
        m_queryBuilderResources = null;
      }
    }

    // false when no bundle is loaded after the attempt.
    if (m_queryBuilderResources == null) {
      return false;    // didn't work
    }
    return true;
  }


 /**
  * Initialize the QueryBuilder with defaults.
  */
  private void initQueryBuilder() {
    // Set Defaults
    setMode( "tabbed" );
    // Default size of 795 x 530, used by every constructor except the copy constructor.
    setSize( new Dimension( DEFAULT_WIDTH, DEFAULT_HEIGHT ) );
    // 31 sets all five tab bits, so every tab is visible by default.
    setVisiblePanels( 31 );
    // 31 sets all five dimension sub-panel bits (members, conditions, saved selections, steps,
    // preview).
    setVisibleDimensionPanels( 31 );

    m_queryBuilderUI = new QueryBuilderUI(this);
    m_customPanels = new Hashtable();
    updateBuilderResources();
  }

 /**
  * Set the cursor type (Cursor.WAIT_CURSOR or Cursor.DEFAULT_CURSOR)
  * @param type integer type parameter
  */
  private void setCursor(int type) {
    // Only containers that are AWT components can show a cursor; for any other container this does
    // nothing.
    if (getContainer() instanceof Component) {
      ((Component)getContainer()).setCursor(Cursor.getPredefinedCursor(type));
    }
  }


}
