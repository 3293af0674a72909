package oracle.dss.calculation.client.calcBuilder;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.ExceptionListenerGui;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.datautil.persistence.MDCalcPersistable;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.AggregateCalcStep;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * User interface component for building a Calculated Member by guiding the user through the steps of the
 * Calculated Member creation process in a wizard.
 *
 * @see AggregateCalcStep
 */
public class CalcMemberBuilder extends DefaultBuilderContext implements CalcMemberBuilderContext {

  /*This panel contains some welcome message*/
  public static final String CALCMEMBERBUILDER_WELCOME = "welcomePanel";

  /*This panel lists the dimension from which the generated dimension members references*/
  public static final String CALCMEMBERBUILDER_DIMENSIONLIST = "dimensionListPanel";
  /*This panel displays the list of available members within the dimension selected in the dimensionListPanel and will use
   * the CustomMemberPanel to generate an aggregate calc member*/
  public static final String CALCMEMBERBUILDER_CUSTOM_AGGREGATE = "calcMemberAggregatePanel";
  /*This panel contains the functionality to generate an aggregate calc member*/
  public static final String CALCMEMBERBUILDER_CUSTOM_MEMBER = "customMemberPanel";
  /*This panel saves the customized calculated member*/
  public static final String CALCMEMBERBUILDER_SAVECALCMEMBER = "saveCalcPanel";
  /*This panel is used to choose the type of calc member to create*/
  public static final String CALCMEMBERBUILDER_CHOICE = "choiceCalcPanel";
  /*This panel is used to customize the calc member*/
  public static final String CALCMEMBERBUILDER_CALCULATEDMEMBER = "calculatedMemberPanel";

  private static final String CALCMEMBERBUILDER_BUNDLE = "oracle.dss.calculation.client.resource.CalculationClientBundle";

  private static final String PROPERTY_SIZE = "Size";
  private static final String PROPERTY_DISPLAYLABELTYPE = "DisplayLabelType";
  private static final String PROPERTY_DISPLAYMEMBERLABELTYPE = "DisplayMemberLabelType";
  private static final String CALCBUILDER_SAVEDLOCATIONS = "SavedLocations";
  private static final String PROPERTY_DEFAULTPANEL = "DefaultPanel";
  private static final String PROPERTY_DISPLAYMODE = "DisplayMode"; // NOT USED
  private static final String PROPERTY_SAVEDLOCATIONSCOUNT = "SavedLocationsCount";
  private static final String PROPERTY_LOOKANDFEEL = "LookAndFeel";
  private static final String PROPERTY_TITLE = "Title";

  private static final boolean _DEBUG = true;
  /**
   * Default builder size is 720 by 480 pixels, applied in initCalcMemberBuilder.
   */
  private static final int CALCMEMBERBUILDER_DEFWIDTH = 720;
  private static final int CALCMEMBERBUILDER_DEFHEIGHT = 480;
  /**
   * Used both as the initial saved location display count and as the fallback for non-positive
   * counts.
   */
  private static final int CALCMEMBERBUILDER_DEFSAVELOCCNT = 4;
  private static final String CALCMEMBERBUILDER_NAME = "CalcMemberBuilder";


  /////////////////////////////////////////////////////////////////////////////
  // Protected Data Members
  /////////////////////////////////////////////////////////////////////////////

  protected PanelManager m_panelManager = null;
  protected PersistableAttributes m_persistableAttribs = null;
  protected String m_strDimension = null;
  protected Vector m_listSavedLocations = null;
  protected boolean m_bAllowSaveLocationOptions = true;
  protected int m_nSavedLocationsDisplayCount = CALCMEMBERBUILDER_DEFSAVELOCCNT;
  
  // Set to a constant from CalcStep.
  public int m_calcType;

  // indicate whether this calc member is editable.
  private boolean m_editable = false;

  /* MDDimension which contains the calc member, if any */
  private MDObject m_mdDimensionCalc = null;
  private  boolean m_bAllowOverwrite = false;

  /**
   * These resources are shared by the builder and all its sub panels
   */
  private static transient ResourceBundle m_calcBuilderResources = null;

  protected Query m_query = null;
  /* Base dimension for which the user want to create select a calc members */
  protected MDDimension m_mdDimension = null;

  /**
   * The panel which is currently being displayed
   */
   protected String m_panelID;


  /////////////////////////////////////////////////////////////////////////////
  // Constructors
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Constructs a CalcMemberBuilder as a non-visual top-level builder.
   * <p>
   * A non visual builder has to initialize the builder using <code>initialize()</code> before any panel can be added using
   * BuilderContext.addPanel(panel, panelID). Non visible builders can be used to organize a collection of related wizards
   * using setPanelVisible(panelID, bVisible).
   *
   * @throws CalcMemberBuilderException
   */
  public CalcMemberBuilder() throws CalcMemberBuilderException {
    // The cast to Frame is needed because a bare null would match both the Frame and Dialog
    // constructors.
    this((Frame)null);
  }


  /**
   * Constructs a CalcMemberBuilder as a child of the specified <code>parent</code>.
   * CalcMemberBuilder or its sub-panel will be rendered as a dialog.
   * @param parent the parent frame of the dialog
   * @exception CalcMemberBuilderException on error
   */
  public CalcMemberBuilder(Frame parent) throws CalcMemberBuilderException {

    super(parent);

  } // end of CalcMemberBuilder()

  /**
   * Constructs a CalcMemberBuilder as a child of the specified <code>parent</code>.
   *
   * @param parent the parent dialog of the builder
   * @exception CalcMemberBuilderException on error
   */
  public CalcMemberBuilder(Dialog parent) throws CalcMemberBuilderException {

    super(parent);

  } // end of CalcMemberBuilder()

  /** Sets the editable flag of this builder to the indicated value.
   @param bEditable if the calculated is reference to an editable member*/
   public void setEditable (boolean bEditable) {
     this.m_editable = bEditable;
  }

  public boolean isEditable(){
    return m_editable;
  }
  /////////////////////////////////////////////////////////////////////////////
  // Package Public Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
   * {@inheritDoc}
   */
  public boolean addPanel(StandardPanel panel, String strPanelID) {

    // Before initialize() creates the panel manager, panels cannot be added.
    if (m_panelManager == null) {
      return false;
    }

    if (false == validateNewPanel(panel)) {
      return false;
    }

    boolean bRetVal = m_panelManager.addPanel(panel, strPanelID);

    if (false == bRetVal) {
      return bRetVal;
    }

    // The panel is bound to this builder only after the manager has accepted it.
    panel.setBuilderContext(this);

    return bRetVal;
  }

  /**
   * Override the default implementation so that the builder may perform any necessary clean-up.
   * <p>
   * {@inheritDoc}
   */
  public boolean doCancel() {

    // cleanup will dereference the panels allocated by the builder so that
    // they may each release any allocated resources.
    cleanup();
    // cleanup runs before returning true, so the panels release their resources before the dialog
    // closes.
    return true;
  }

  /**
   * Override the default implementation so that the builder may perform any necessary clean-up.
   * <p>
   * {@inheritDoc}
   */
  public boolean doOK() {

    // cleanup will dereference the panels allocated by the builder so that
    // they may each release any allocated resources.
    cleanup();
    // Always returns true, after the same cleanup as cancel.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public StandardPanel getPanel(String strPanelID) {

    if (m_panelManager == null) {
      return null;
    }

    return m_panelManager.getPanel(strPanelID);
  }

  /**
   * {@inheritDoc}
   */
  public Vector getPanelList() {

    // Requires initialize() to have created the panel manager, as do isPanelVisible, removePanel
    // and setPanelVisible.
    return m_panelManager.getPanelList();
  }

  /**
   * {@inheritDoc}
   */
  public boolean initialize() {

    try {
      initCalcMemberBuilder();
      // Exceptions are logged only when an error handler is set. In every failure case the caller
      // just receives false.
      return updateContainer(getContainer());
    } catch (Exception e) {
      if (getErrorHandler() != null) {
        getErrorHandler().log(e.toString(), this.getClass().getName(), "initialize");
      }
      return false;
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean isPanelVisible(String strPanelID) {

    return m_panelManager.isPanelVisible(strPanelID);
  }

  /**
   * {@inheritDoc}
   */
  public boolean removePanel(String strPanelID) {

    return m_panelManager.removePanel(strPanelID);
  }

  /**
   * Starts the calculated member builder.
   * <p>
   * The container is disposed of when the builder finishes.
   * @return the result of running the container, or false if the container could not be set up
   * @throws CalcMemberBuilderException on error
   * 
   */
  public boolean run() throws CalcMemberBuilderException {

    boolean bRetVal = false;
    
    try {

      if (updateContainer(getContainer())) {
        bRetVal = getContainer().run();
      }

      // The container is disposed and cleared on both the normal and the failing path. A later run
      // therefore builds a fresh dialog through updateContainer(null).
      cleanUpContainer();

      return bRetVal;

    } catch (Exception e) {

      cleanUpContainer();

      // With no exception listener registered, processException throws a
      // CalcMemberBuilderException itself, so the wrap below is reached only when a listener
      // exists.
      processException(e);

      throw new CalcMemberBuilderException("BIB-15013", e);
    }
  } // END: run()

  /**
   * Sets the display mode of this CalcMemberBuilderContext to one of the set of allowed
   * mode constants.
   * <p>
   * The following values are supported:
   * <p>
   * <ul>
   * <li> "wizard"
   * </ul>
   * @param mode the desired CalcMemberBuilder mode
   */
  public void setMode(String mode) {

    try {
      super.setMode(mode);

      // Passing null makes updateContainer apply the look and feel and build a new dialog.
      // initialize therefore already has a container by the time it calls updateContainer again.
      if (updateContainer(null)) {
        // This comparison is case-sensitive, while doBasicValidation accepts any case. A mode such
        // as "Wizard" passes validation but skips this visibility setup.
        if (getMode().equals("wizard")) {
          setPanelVisible(CALCMEMBERBUILDER_WELCOME, true);
          setPanelVisible(CALCMEMBERBUILDER_CHOICE, true);
          setPanelVisible(CALCMEMBERBUILDER_DIMENSIONLIST, true);
          setPanelVisible(CALCMEMBERBUILDER_CUSTOM_AGGREGATE, true);
          setPanelVisible(CALCMEMBERBUILDER_CUSTOM_MEMBER, true);
          setPanelVisible(CALCMEMBERBUILDER_SAVECALCMEMBER, true);
          setDefaultPanelId(CALCMEMBERBUILDER_WELCOME);
          setAllowSaveLocationOptions(true);
        }
      }
    } catch (Exception e) {
      if (getErrorHandler() != null) {
        getErrorHandler().log(e.toString(), this.getClass().getName(), "setMode(String)");
      }
    }
  } // end of setMode()

  /**
   * {@inheritDoc}
   */
  public boolean setPanelVisible(String strPanelID, boolean bVisible) {

    // _TODO: The welcomePage handling should be internal to the dialog.
    if (CALCMEMBERBUILDER_WELCOME.equals(strPanelID) && (getContainer() != null)) {
      ((CalcMemberBuilderDialog)getContainer()).setWelcomePageIncluded(bVisible);
    }

    return m_panelManager.setPanelVisible(strPanelID, bVisible);
  }

  /**
   * Update the builder path with a new path.
   * @param strPath String the new path (ignored if null)
   */
  public void setHomeDirectoryPath(String strPath) {

    super.setHomeDirectoryPath(strPath);

    // The list is created on demand. Paths are appended without a duplicate check, so setting the
    // same path twice records it twice.
    Vector vecSavedLoc = getSavedLocationsList();

    // A null path is still passed to the superclass but adds nothing to the saved locations.
    if (strPath != null) {
      if (vecSavedLoc == null) {
        vecSavedLoc = new Vector();
        setSavedLocationsList(vecSavedLoc);
      }

      vecSavedLoc.add(strPath);
    }
  }

    /**
   * Controls whether any Save Location options are available in the dialog.
   * @param bAllow if true, then these options are shown in the property pages.
   */
  public void setAllowSaveLocationOptions(boolean bAllow) {

    m_bAllowSaveLocationOptions = bAllow;
  }

  /**
   * Checks whether Save Location options are allowed to be shown in the dialog.
   * @return boolean true if allowed
   */
  public boolean isSaveLocationOptionsAllowed() {

    return m_bAllowSaveLocationOptions;
  }


  /**
   * Gets the international string that maps to the <var>strResourceName</var>.
   *
   * @param strResourceName java.lang.String the name of the resource to find.
   * @return java.lang.String the resource string.
   */
  public static String getIntlString(String strResourceName) {

    String strRetVal = null;

    // Before updateBuilderResources has loaded a bundle, or for a null name, the key itself is
    // returned.
    if (strResourceName == null || m_calcBuilderResources == null) {
      return strResourceName;
    }

    try {
      strRetVal = m_calcBuilderResources.getString(strResourceName);
    } catch (MissingResourceException e) {
      strRetVal = strResourceName;
    }

    return strRetVal;
  }


  /**
   * Gets the international string that maps to the <var>strResourceName</var>. Reloads the
   * resource file for every search.
   *
   * @param strResourceName java.lang.String the name of the resource to find.
   * @param locale the Locale which specifies language.
   * @return java.lang.String the resource string.
   */
  public static String getIntlString(String strResourceName, Locale locale) {

     String strRetVal = null;

     try {

      ResourceBundle resourceBundle = null;

      if (locale == null) {
        resourceBundle = ResourceBundle.getBundle(CALCMEMBERBUILDER_BUNDLE);
      } else {
        resourceBundle = ResourceBundle.getBundle(CALCMEMBERBUILDER_BUNDLE, locale);
      }

      if (resourceBundle == null) {
        return strResourceName;
      }

      // A null resource name is not guarded here. ResourceBundle.getString throws
      // NullPointerException for it, and only MissingResourceException is caught.
      strRetVal = resourceBundle.getString(strResourceName);

    } catch (MissingResourceException e) {
      strRetVal = strResourceName;
    }

    return strRetVal;
  }


  /**
   * Retrieve the number of items to display in the Save Locations menu.
   * @return integer count of saved locations
   */
  public int getSavedLocationsDisplayCount() {
    return m_nSavedLocationsDisplayCount;
  }

  /**
   * Set the number of items to display in the Save Locations menu.
   * @param nCount number of saved locations
   */
  public void setSavedLocationsDisplayCount(int nCount) {

    // A zero or negative count falls back to the default of 4 rather than being stored.
    if (nCount <= 0) {
      m_nSavedLocationsDisplayCount = CALCMEMBERBUILDER_DEFSAVELOCCNT;
    } else {
      m_nSavedLocationsDisplayCount = nCount;
    }
  }

  /**
   * Retrieve the saved locations vector
   * @returns Vector containing paths to locations in which the user has saved dimension calcs
   */
  public Vector getSavedLocationsList() {

    return m_listSavedLocations;
  }

  /**
   * Set the saved locations vector
   * @param listLocs Vector containing paths to saved locations used by dimension calc operations
   */
  public void setSavedLocationsList(Vector listLocs) {

    m_listSavedLocations = listLocs;
  }

  /**
   * Gets the <code>MDDimension</code> used by this builder.
   *
   * @return the MDDimension used by this builder
   */
  public MDDimension getMDDimension() {

    return m_mdDimension;
  }

  /**
   * Sets the MDDimension used by this builder.
   *
   * @param mdDimension the MDDimension used by this builder
   */
  public void setMDDimension(MDDimension mdDimension) {

    // Set before initialize() so that the dimension is passed to the panels when they are created.
    m_mdDimension = mdDimension;
  }

 /**
  * Sets the calc type of the custom calculation for this builder.
  * @param calcType the type of the calc to set
  */
  public void setCalcType(int calcType) {

    m_calcType = calcType;
  }

  /**
   * Gets the type of the custom calculation for this builder.
   * @return the calc type defined for this builder
   */
   public int getCalcType() {

      return m_calcType;
   }

   /**
    * Sets the {@link CalcStep} used by this builder.
    *
    * @param calcStep the {@link CalcStep} used by this builder
    */
   public void setCalcStep(CalcStep calcStep) {

     // initializePanels reads this content to choose which panels are visible, so it must be set
     // before initialize() or run().
     setBuilderContent(calcStep);
   }

   /**
    * Gets the {@link CalcStep} used by this builder.
    *
    * @return the {@link CalcStep} used by this builder
    */
    public CalcStep getCalcStep() {

      return CalcBuilderUtils.toCalcStep(getBuilderContent());
    }

    /**
     * Get the CalcStep associated with the given MDObject
     * @param mdCalcMember MDObject containing the calculation with the definition of the calculated member
     * @return CalcStep that defines the calculated member contained in the mdCalcMember parameter
     */
  public CalcStep getCalcStep(MDObject mdCalcMember) throws MetadataManagerException
  {
    CalcStep calcStep = null;

    Persistable perst = null;

    if ((mdCalcMember != null) && (mdCalcMember instanceof MDCalcPersistable)) {
      perst = ((MDCalcPersistable)mdCalcMember).getPersistable();
    }

    if (perst instanceof CalcStep) {
      calcStep = (CalcStep)perst;

      // fixup the CalcStep folder
      MDFolder folder = (MDFolder)mdCalcMember.getParent();
      // The calc step records the path of the folder holding the member. A member with no parent
      // folder keeps the step's existing folder.
      if (folder != null) {
        calcStep.setFolder(folder.getPath());
      }
    }

    return calcStep;
  }

  /**
   * Defines the location of the strings used by the various Calculation panels.  This string is used internally
   * when these panels are loaded.
   * @return String indicating the full resource path of the Calculation panels, not including the actual file name
   */
  public String getResourcesLocation() {

    // updateBuilderResources loads the bundle from this value, so an override changes which
    // strings the builder and its panels use.
    return(CALCMEMBERBUILDER_BUNDLE);
  }

  /**
   * Discards any member references held by this builder - gives them the opportunity to release any allocated
   * resources.
   * <p>
   * This builder calls BuilderContext.getPanelList() and calls cleanup() on each StandardPanel obtained in the list.
   */
  public void cleanup() {

    StandardPanel panel = null;
    int nIx = -1;
    Vector list = null;

    list = getPanelList();

    // With no panels there is nothing to release.
    if ((list == null) || list.size() == 0) {
      return;
    }

    for (nIx = 0; nIx < list.size(); nIx++) {
      panel = (StandardPanel)list.elementAt(nIx);
      if (panel != null) {
        panel.cleanup();
      }
    }
  }

  /////////////////////////////////////////////////////////////////////////////
  // Protected Methods
  /////////////////////////////////////////////////////////////////////////////


  /**
   * Sets up the container which renders this builder content, creating a new one if none is given, and
   * initializes all the panels.
   * @return boolean true if the current container was successfully updated. False on failure.
   * @throws CalcMemberBuilderException thrown on failure.
   */
  protected boolean updateContainer(BuilderDialog dialog) throws CalcMemberBuilderException, DataUtilException {

    // Fails when the mode is not "wizard" in any case, or when the resources cannot be loaded.
    if (!doBasicValidation()) {
      return false;
    }

    BuilderDialog container = dialog;

    // Apply the look and feel and create a new dialog container if none was given.
    if (container == null) {
      // The look and feel is applied only when a new dialog is built, and before it is constructed
      // so that the new components pick it up. Any failure is wrapped as BIB-15008.
      try {
        applyLookAndFeel();
      } catch (Exception e) {
        throw new CalcMemberBuilderException("BIB-15008", e);
      }

      // A Dialog or Frame parent becomes the owner. Any other parent, or none, yields a dialog
      // with no owner.
      if (getParent() instanceof Dialog) {
        container = new CalcMemberBuilderDialog(this, (Dialog)getParent(), getTitle());
      } else if (getParent() instanceof Frame) {
        container = new CalcMemberBuilderDialog(this, (Frame)getParent(), getTitle());
      } else {
        container = new CalcMemberBuilderDialog(this, (Frame)null, getTitle());
      }
    }

    // remember to set the new container on the builder object
    setContainer(container);
    // The container is stored before the panels are initialized because initializePanels calls
    // setPanelVisible for the welcome panel, which reaches the dialog through getContainer() and
    // casts it to CalcMemberBuilderDialog.
    boolean bRetVal = initializePanelManager();
    if (false == bRetVal) {
      return bRetVal;
    }

    ((CalcMemberBuilderDialog)getContainer()).setLocale(getLocale());

    bRetVal = getContainer().initialize();
    if (false == bRetVal) {
      return bRetVal;
    }

    // The second initialize picks up panel changes flagged by initializePanels during this same
    // update.
    if (m_panelManager.isDirty()) {
      bRetVal = getContainer().initialize();
    }

    return bRetVal;
  }

  /**
   * Performs basic validation on the builder mode and content
   */
  protected boolean doBasicValidation() {

    // only the wizard mode is supported
    if (!getMode().equalsIgnoreCase("wizard")) {
      return false;
    }

    // Validation also loads the resource bundle, so a missing bundle stops the container from
    // being built.
    if(!updateBuilderResources ()) {

      return false;
    }

    return true;
  }


  /**
   * Ensures that the CalcMemberBuilderContext rejects invalid names for CalcMemberBuilderContext Panels. This is invoked by
   * CalcMemberBuilder.addPanel.
   * @param panel StandardPanel the panel to validate
   * @return boolean true if the panel name is OK
   */
  protected boolean validateNewPanel(StandardPanel panel) {

    String strID = null;

    if (panel == null) {
      return false;
    }

    strID = panel.getId();

    if (strID == null) {
      return false;
    }

    // Standard panel IDs are reserved, compared without case, so a caller cannot register a panel
    // over one of the built-in wizard steps. calculatedMemberPanel is not in this list.
    if (strID.equalsIgnoreCase(CALCMEMBERBUILDER_WELCOME)
      || strID.equalsIgnoreCase(CALCMEMBERBUILDER_CHOICE)
      || strID.equalsIgnoreCase(CALCMEMBERBUILDER_DIMENSIONLIST)
      || strID.equalsIgnoreCase(CALCMEMBERBUILDER_CUSTOM_AGGREGATE)
      || strID.equalsIgnoreCase(CALCMEMBERBUILDER_CUSTOM_MEMBER)
      || strID.equalsIgnoreCase(CALCMEMBERBUILDER_SAVECALCMEMBER)) {
      return false;
    }

    return true;
  }

  /**
   * Loads the message resources specific to this builder.
   */
  protected boolean updateBuilderResources() {

    ResourceBundle resourceBundle = null;
    String strResource = null;
    Locale locale = null;

    strResource = getResourcesLocation();
    if (strResource == null) {
      return false;
    }

    locale = getLocale();

    try {
      if (locale == null) {
        resourceBundle = ResourceBundle.getBundle(strResource);
      } else {
        resourceBundle = ResourceBundle.getBundle(strResource, locale);
      }
      // The bundle is static, so loading it here replaces the strings that every builder instance
      // and its panels read through getIntlString(String).
      m_calcBuilderResources = resourceBundle;
    } catch (MissingResourceException e) {
      if (getErrorHandler() != null) {
        getErrorHandler().log("missing resource bundle " + strResource, this.getClass().getName(), "updateBuilderResources ( )");
        m_calcBuilderResources = null;
      }
    }

    if (m_calcBuilderResources == null) {
      return false;
    }

    return true;
  } // updateBuilderResources()


  /* Reference to the dimension calculation object referenced by
    * this builder (editing or viewing if only one is provided) */
  public void setMDDimensionCalc(MDObject mdCalcDimension)
   {
      m_mdDimensionCalc = mdCalcDimension;
   }
   public MDObject getMDDimensionCalc()
   {
      return m_mdDimensionCalc;
   }

    /**
     * Passes the exception to the registered exception listener.
     * Throws an exception if no ExceptionListener is registered.
     * @param exception Throwable describing the exception
     * @return int value representing the exception handling option selected by the user
     */
  private int processException (Throwable exception) throws CalcMemberBuilderException {

    // The value 5 is returned unchanged when the registered listener is not an
    // ExceptionListenerGui.
    int nOption = 5;

    // get the exception listener
    ExceptionListener el = getExceptionListener();

    if (el != null) {
      if (el instanceof ExceptionListenerGui) {
        nOption = el.processException (exception, "CalcStepStorageHelper", "processException");
      }
    } else {
      // if there is no exception listener, then want to show this as a CalcMemberBuilderException
      if (exception instanceof CalcMemberBuilderException) {
        // An exception that is already a CalcMemberBuilderException is rethrown as it is, not
        // wrapped a second time.
        throw (CalcMemberBuilderException)exception;
      } else {
        throw new CalcMemberBuilderException("BIB-15013", exception);
      }
    }

    return nOption;
  }

  /////////////////////////////////////////////////////////////////////////////
  // Private Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
   * Releases any allocated resources for the CalcMemberBuilderContext.
   */
  private void cleanUpContainer() {

    // Dispose of any dialogs
    if (getContainer() instanceof Dialog) {
      ((Dialog)getContainer()).dispose();
    }

    // null out the container
    setContainer(null);
  }

  /**
   * Sets the configured look and feel, if any.
   */
  private void applyLookAndFeel() throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException,
                                         java.lang.InstantiationException, UnsupportedLookAndFeelException {

    String lookAndFeel = null;
    Object theLookAndFeel = null;

    lookAndFeel = getLookAndFeel();
    if (lookAndFeel == null) {
      return;
    }

    Class classLookAndFeel = null;

    // A class that loads and instantiates but is not a LookAndFeel is ignored. Loading and
    // instantiation errors propagate to updateContainer.
    classLookAndFeel = Utility.loadClass(lookAndFeel);

    theLookAndFeel = classLookAndFeel.newInstance();
    if (theLookAndFeel != null && theLookAndFeel instanceof LookAndFeel) {
      UIManager.setLookAndFeel((LookAndFeel)theLookAndFeel);
    }
  }

  /**
   * Returns the mode as a string.
   * @return String the mode encoded as a string. Returns null on error.
   */
  private String getModeAsString() {

    String mode = null;

    mode = getMode();
    if (mode == null) {
      return null;
    }

    // The mode is normalized to lowercase "wizard". Any other mode yields null.
    if (mode.equalsIgnoreCase("wizard")) {
      return "wizard";
    }

    return null;
  }

  /**
   * Initializes a new CalcMemberBuilder.
   * @throws CalcMemberBuilderException
   */
  private void initCalcMemberBuilder() throws CalcMemberBuilderException {

    // Create the PanelManager...
    m_panelManager = new PanelManager();

    // Setup the default size...
    setSize(new Dimension(CALCMEMBERBUILDER_DEFWIDTH, CALCMEMBERBUILDER_DEFHEIGHT));
    // Any saved locations list set before initialize, including paths added by
    // setHomeDirectoryPath, is replaced here by an empty list.
    m_listSavedLocations = new Vector();
    if (m_strDisplayLabelType == null) {
      m_strDisplayLabelType = "dimShortName";
    }

    // Setup the default mode...
    setMode("wizard");

    // Register the exception listener for this builder context
    this.addExceptionListener(new CalcMemberBuilderExceptionListener());

  }

  /**
   * Sets the mode from a string.
   * @param mode String encoded mode or null. If null then nothing occurs.
   */
  private void setModeAsString(String mode) {

    if (mode == null) {
      return;
    }

    // Only "wizard", in any case, is accepted. Other values are ignored.
    if (mode.equalsIgnoreCase("wizard")) {
      setMode("wizard");
    }
  }

  /**
   * Initializes the panel manager and the set of panels.
   * @return boolean true if successful initialization occurred. False on failure.
   * @throws DataUtilException thrown on initialization error.
   */
  public boolean initializePanelManager() throws DataUtilException {

    return initializePanels();
  } // END: initializePanelManager()


  /**
   * Invoked to initialize the set of standard panels.
   * @return boolean true if successful. false on failure.
   */
  private boolean initializePanels() throws DataUtilException {

    StandardPanel panelWelcome = null;
    StandardPanel panelCalc = null;
    StandardPanel panelDim = null;
    StandardPanel panelAggr = null;
    StandardPanel panelCustom = null;
    StandardPanel panelSave = null;
    String mode = null;

    // Fails when initialize() has not created the panel manager, or when no mode is set.
    if (m_panelManager == null) {
      return false;
    }

    mode = getMode();
    if (mode == null) {
      return false;
    }

    // The existing builder content decides below whether the wizard starts from the welcome panel
    // or jumps straight to editing.
    CalcStep cs = CalcBuilderUtils.toCalcStep(getBuilderContent());

    if (mode.equalsIgnoreCase("wizard")) {
      // Get the CalcMemberBuilderWelcomePanel...
      panelWelcome = m_panelManager.getPanel(CALCMEMBERBUILDER_WELCOME);
      // Existing panels are looked up first so that repeated updateContainer calls do not register
      // a second copy of a standard panel.
      if (panelWelcome == null)  {
        panelWelcome = new CalcMemberBuilderWelcomePanel();
        m_panelManager.addPanel(panelWelcome);
      }
      // The context is reapplied on every pass, including for panels that were already registered.
      panelWelcome.setBuilderContext(this);

      // Get the CalcMemberChoicePanel...
      panelCalc = m_panelManager.getPanel(CALCMEMBERBUILDER_CHOICE);
      if (panelCalc == null)  {
        // The dimension is passed only when the panel is first created. Later passes reuse the
        // existing panel, so a later setMDDimension does not reach it.
        panelCalc = new CalcMemberChoicePanel(this.m_mdDimension);
        m_panelManager.addPanel(panelCalc);
      }
      panelCalc.setBuilderContext(this);

      // Get the DimensionListPanel...
      panelDim = m_panelManager.getPanel(CALCMEMBERBUILDER_DIMENSIONLIST);
      if (panelDim == null) {
        panelDim = new DimensionListPanel(this.m_mdDimension);
        m_panelManager.addPanel(panelDim);
      }
      panelDim.setBuilderContext(this);

      // Get the CalcMemberAggregatePanel...
      panelAggr = m_panelManager.getPanel(CALCMEMBERBUILDER_CUSTOM_AGGREGATE);
      if (panelAggr == null) {
        panelAggr = new CalcMemberAggregatePanel();
        m_panelManager.addPanel(panelAggr);
      }
      panelAggr.setBuilderContext(this);

      // Get the CustomMemberPanel...
      panelCustom = m_panelManager.getPanel(CALCMEMBERBUILDER_CUSTOM_MEMBER);
      if (panelCustom == null) {
        panelCustom = new CustomMemberPanel(this.m_mdDimension);
        m_panelManager.addPanel(panelCustom);
      }
      panelCustom.setBuilderContext(this);

      // Get the SaveCalcMemberPanel...
      panelSave = m_panelManager.getPanel(CALCMEMBERBUILDER_SAVECALCMEMBER);
      if (panelSave == null) {
        panelSave = new SaveCalcMemberPanel();
        m_panelManager.addPanel(panelSave);
      }
      panelSave.setBuilderContext(this);

      // The welcome default is set first and is overridden below only when the content is an
      // AggregateCalcStep.
      setDefaultPanelId(CALCMEMBERBUILDER_WELCOME);

      AggregateCalcStep calcStep = null;
      // Null or non-aggregate content leaves panel visibility as it already was, with the welcome
      // panel as the default.
      if ((cs != null) && (cs instanceof AggregateCalcStep)) {
        calcStep = (AggregateCalcStep)cs;
        // Existing aggregate content skips the welcome, choice and type selection steps: every
        // panel is hidden first, then only the panels for the step's kind are shown again.
        setPanelVisible(CALCMEMBERBUILDER_WELCOME, false);
        setPanelVisible(CALCMEMBERBUILDER_CHOICE, false);
        setPanelVisible(CALCMEMBERBUILDER_DIMENSIONLIST, false);
        setPanelVisible(CALCMEMBERBUILDER_CUSTOM_AGGREGATE, false);
        setPanelVisible(CALCMEMBERBUILDER_CUSTOM_MEMBER, false);
        setPanelVisible(CALCMEMBERBUILDER_SAVECALCMEMBER, false);
        // 209: calc type of a custom member expression
        if (calcStep.getType() == 209 && calcStep.getCustomMemberExpression() != null) {
          // A custom member step of type 209 with an expression opens on the custom member panel,
          // followed by the save panel.
          setPanelVisible(CALCMEMBERBUILDER_CUSTOM_MEMBER, true);
          setPanelVisible(CALCMEMBERBUILDER_SAVECALCMEMBER, true);
          setDefaultPanelId(CALCMEMBERBUILDER_CUSTOM_MEMBER);
        } else {
          // Any other aggregate step opens on the dimension list, then the aggregate panel and the
          // save panel.
          setPanelVisible(CALCMEMBERBUILDER_DIMENSIONLIST, true);
          setPanelVisible(CALCMEMBERBUILDER_CUSTOM_AGGREGATE, true);
          setPanelVisible(CALCMEMBERBUILDER_SAVECALCMEMBER, true);
          setDefaultPanelId(CALCMEMBERBUILDER_DIMENSIONLIST);
        }
      }

    } // End if (mode is wizard)

    // Every successful pass leaves the panel manager dirty, so updateContainer runs a second
    // container initialize unless the first initialize cleared the flag.
    m_panelManager.setDirty(true);

    return true;
  }

} // END: class CalcMemberBuilder
