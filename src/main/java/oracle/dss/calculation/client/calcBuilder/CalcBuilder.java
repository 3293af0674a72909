/*
 * Configures and runs a calculation builder dialog that shows up to four standard panels in either
 * "wizard" or "tabbed" mode. Each constructor calls initCalcBuilder, whose setMode call reaches
 * updateContainer. updateContainer checks the mode, loads the shared static resource bundle,
 * builds a PanelManager and CalcBuilderDialog when there is no container, adds the panels for the
 * mode, and then initializes the dialog. run repeats that work on the current container, shows the
 * dialog and then disposes it, so the next run starts with a new one. getXML and setXML save and
 * restore the display settings, size, mode, title and saved locations as an ObjectNode.
 */
package oracle.dss.calculation.client.calcBuilder;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.ExceptionListener;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderContext;
import oracle.dss.datautil.gui.ExceptionListenerDialog;
import oracle.dss.datautil.gui.ExceptionListenerGui;
import oracle.dss.datautil.gui.ExceptionListenerGuiAdapter;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.StandardPanel;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.CommonHelper;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

/**
 * class CalcBuilder.  Builder context that hosts the calculation builder
 * dialog and its panels.
 */
public class CalcBuilder extends DefaultBuilderContext implements CalcBuilderContext,
    Serializable {
  /**
   * CalcBuilder.CALCBUILDER_WELCOME.  string, id for the calculation builder's
   * welcome panel.
   */
  public static final String CALCBUILDER_WELCOME = "welcomePanel";

  /**
   * CalcBuilder.CALCBUILDER_NAMEANDTYPE.  string, id for the calculation type
   * panel.
   */
  public static final String CALCBUILDER_NAMEANDTYPE = "nameTypePanel";

  /**
   * CalcBuilder.CALCBUILDER_TEMPLATE.  string, id for the template page.
   */
  public static final String CALCBUILDER_TEMPLATE = "templatePanel";

  /**
   * CalcBuilder.CALCBUILDER_SAVECALC.  string, id for the save calc page.
   */
  public static final String CALCBUILDER_SAVECALC = "saveCalcPanel";

  private static final boolean _DEBUG = true;

  /**
   * Default dialog size in pixels, applied by initCalcBuilder. getXML writes whatever size is
   * current at the time.
   */
  private static final int CALCBUILDER_DEFWIDTH = 720;
  private static final int CALCBUILDER_DEFHEIGHT = 480;

  /**
   * Fallback display count. setSavedLocationsDisplayCount uses it for zero or negative input, and
   * setXML uses it for a negative stored count.
   */
  private static final int CALCBUILDER_DEFSAVELOCCNT = 4;
  /**
   * Bundle base name. getResourcesLocation returns it, updateBuilderResources loads it into the
   * shared field, and the two-argument getIntlString loads it again on every call.
   */
  private static final String CALCBUILDER_BUNDLE =
    "oracle.dss.calculation.client.resource.CalculationClientBundle";

  /**
   * False by default, and initCalcBuilder sets it to false again.
   */
  protected boolean m_bIsMultiMeasureVisible = false;
  /**
   * setSavedLocationsDisplayCount stores only positive values in this field and maps everything
   * else to the default of 4.
   */
  protected int m_nSavedLocationsDisplayCount = CALCBUILDER_DEFSAVELOCCNT;

  /**
   * initCalcBuilder creates this manager. updateContainer replaces it with a new, empty one each
   * time it is called without a container, and initializePanels then refills it with the standard
   * panels.
   */
  protected PanelManager m_panelManager = null;
  /**
   * Created on first use by getPersistableAttributes. setPersistableAttributes replaces it
   * outright.
   */
  protected PersistableAttributes m_persistableAttribs = null;
  protected String m_strDimension = null;
  protected String m_strSeparator = null;
  protected String m_strTimeDimension = null;

  /**
   * Home-directory paths in the order they were set. setHomeDirectoryPath appends each non-null
   * path, and setXML replaces the whole list.
   */
  protected Vector m_listSavedLocations = null;
  //security 
  protected boolean m_bAllowAggregateCalcs = false;
  /**
   * Permission flags exposed through the is...Allowed getters. Only time-level, format and
   * save-location options start enabled, and setMode turns save-location options off in tabbed
   * mode and on in wizard mode.
   */
  protected boolean m_bAllowCustomCalcs = false;
  protected boolean m_bAllowFinancialCalcs = false;
  protected boolean m_bAllowTimeCalcs = false;
  protected boolean m_bAllowTimeLevelCalcs = true;
  protected boolean m_bAllowFormatOptions = true;
  protected boolean m_bAllowSaveLocationOptions = true;
  protected boolean m_bAllowShowFormula = false;

  /**
   * Stored and returned as given. No other code in this class reads it.
   */
  protected Query m_queryFilter = null;
  
  // view formats
  private Vector m_vViewFormats = null;
  // default number formats
  private Vector m_vstrDefaultNumbers = null;
  // persistence constants
  private static final String CALCBUILDER_NAME = "CalcBuilder";
  /**
   * Property names shared by getXML and setXML. A name written by one method must match the name
   * read by the other, or the value is not restored.
   */
  private static final String PROPERTY_SIZE = "Size";
  private static final String PROPERTY_DISPLAYLABELTYPE = "DisplayLabelType";
  private static final String PROPERTY_DISPLAYMEMBERLABELTYPE = "DisplayMemberLabelType";
  private static final String PROPERTY_ITEMSPANELVISIBLE = "ItemsPanelVisible";
  private static final String PROPERTY_FUNCTIONSPANELVISIBLE = "FunctionsPanelVisible";
  private static final String PROPERTY_WELCOMEPANELVISIBLE = "WelcomePanelVisible";
  private static final String PROPERTY_CALCULATORPANELVISIBLE = "CalculatorPanelVisible";
  private static final String PROPERTY_NAMEANDTYPEPANELVISIBLE = "NameAndTypePanelVisible";
  private static final String PROPERTY_TEMPLATEPANELVISIBLE = "TemplatePanelVisible";
  private static final String PROPERTY_SAVEPANELVISIBLE = "SavePanelVisible";
  private static final String PROPERTY_DEFAULTPANEL = "DefaultPanel";
  private static final String PROPERTY_DISPLAYMODE = "DisplayMode";
  private static final String PROPERTY_SAVEDLOCATIONSCOUNT = "SavedLocationsCount";
  private static final String PROPERTY_LOOKANDFEEL = "LookAndFeel";
  private static final String PROPERTY_TITLE = "Title";
  private static final String PROPERTY_SEPARATOR = "Separator";

  private static final String CALCBUILDER_MAINPANELVISIBLE = "MainPanelVisible";
  /**
   * Node that holds the saved-locations string vector in the XML form.
   */
  private static final String CALCBUILDER_SAVEDLOCATIONS = "SavedLocations";
  private static final String CALCBUILDER_SAVEDLOCATION = "SavedLocation";
  private static final String CALCBUILDER_SAVEDLOCATIONVALUE = "SavedLocationValue";

  /**
   * Static, so one bundle serves every instance. The most recent updateBuilderResources call
   * decides the locale that getIntlString(String) uses.
   */
  private static transient ResourceBundle m_calcBuilderResources = null;

  /**
   * CalcBuilder.CalcBuilder.()
   *
   * @param dialog Dialog
   * @throws CalcBuilderException
   */
  public CalcBuilder(Dialog dialog) throws CalcBuilderException {
    super(dialog);
    // The defaults are applied only after the base context is built, because initCalcBuilder
    // relies on inherited setters such as setSize and setMode.
    initCalcBuilder();
  }

  /**
   * CalcBuilder.CalcBuilder.()
   *
   * @param frame Frame
   * @throws CalcBuilderException
   */
  public CalcBuilder(Frame frame) throws CalcBuilderException {
    super(frame);
    initCalcBuilder();
  }

  /**
   * CalcBuilder.CalcBuilder.()
   *
   * @throws CalcBuilderException
   */
  public CalcBuilder() throws CalcBuilderException {
    // With no Dialog or Frame parent, updateContainer creates the dialog with a null owner frame.
    this( (Frame)null);
  }

  /**
   * CalcBuilder.getDefaultNumbers.()
   * 
   * @return Vector
   */
   public Vector getDefaultNumbers() {
	  return m_vstrDefaultNumbers;
  }
  /**
   * CalcBuilder.setDefaultNumbers.()
   * 
   * @param v Vector
   * @return Vector
   */
   public Vector setDefaultNumbers(Vector v) {
	  // Stores the given Vector itself, which may be null, and returns that same reference so
	  // callers can chain the call.
	  m_vstrDefaultNumbers = v;
	  return v;
  }
 
  
  /**
   * CalcBuilder.getViewFormats.()
   *
   * @return Vector
   */
  public Vector getViewFormats() {
    return m_vViewFormats;

  }

 /**
   * CalcBuilder.setViewFormats.()
   *
   * @param v Vector
   */
  public void setViewFormats(Vector v) {
    // Keeps the caller's Vector as given, and getViewFormats returns that same reference.
    m_vViewFormats = v;
  }

  /**
   * Ignores the remote objects. Setup happens in the constructors and in updateContainer.
   */
  public void initialize(Hashtable remoteObjects) {
  }


  /**
   * CalcBuilder.setHomeDirectoryPath.()
   *
   * @param path String initial home directory selection
   * (e.g. "Root.SRC.OLAP.Transcript.APR00")
   */
  // overriding setHomeDirectoryPath so that we can maintain a saved list...
  // if you want to replace the whole list, use setSavedLocationsList(Vector)

  public void setHomeDirectoryPath(String path) {
    // call base implementation...
    super.setHomeDirectoryPath(path);

    // add to list...
    //
    Vector savedLocationsList = getSavedLocationsList();
    // The base class receives every path, null included, but only a non-null path is recorded in
    // the saved list.
    if (path != null) {
      // initCalcBuilder normally creates the list, but setSavedLocationsList(null) can remove it,
      // so it is created again here when needed.
      if (savedLocationsList == null) { // create it...
        savedLocationsList = new Vector();
        setSavedLocationsList(savedLocationsList);
      }
      // Appends without looking for an existing entry, so setting "Root.A" twice lists it twice.
      savedLocationsList.add(path);
    }

  }

  /**
   * CalcBuilder.setCalcStep.()
   *
   * @param calc CalcStep
   */
  public void setCalcStep(CalcStep calc) {
    // The step is held as the base context's builder content, and getCalcStep converts it back
    // with CalcBuilderUtils.toCalcStep.
    super.setBuilderContent(calc);
  }

  /**
   * CalcBuilder.getCalcStep.()
   *
   * @return CalcStep
   */
  public CalcStep getCalcStep() {
    return CalcBuilderUtils.toCalcStep(super.getBuilderContent());
  }

  /**
   * CalcBuilder.cleanup.()
   */
  public void cleanup() {

    StandardPanel panel = null;
    Vector panelList = null;
    int i = -1;

    // Calls cleanup on each non-null panel in the manager's list. A null or empty list returns at
    // once.
    panelList = getPanelList();
    if ( (panelList == null) || (panelList.size() == 0)) {
      return;
    }

    for (i = 0; i < panelList.size(); i++) {
      panel = (StandardPanel) panelList.elementAt(i);
      if (panel != null) {
        panel.cleanup();
      }
    }
  }

  /**
   * CalcBuilder.getResourcesLocation.()
   *
   * @return String
   */
  public String getResourcesLocation() {
    return CALCBUILDER_BUNDLE;
  }

  /**
   * CalcBuilder.setLocale.()
   *
   * @param locale Locale locale to specify the base language.
   */
  public void setLocale(Locale locale) {
    // The base locale is set first. The shared bundle is reloaded only on the next
    // updateBuilderResources call, not here.
    super.setLocale(locale);

    // Flags every DefaultStandardPanel in the manager as dirty after a locale change. Panels of
    // other types are left as they are.
    if (m_panelManager != null) {
      Vector panelList = m_panelManager.getPanelList();

      if (panelList != null) {
        for (int nPanel = 0; nPanel < panelList.size(); nPanel++) {
          if (panelList.elementAt(nPanel) instanceof DefaultStandardPanel) {
            DefaultStandardPanel panel = (DefaultStandardPanel) panelList.elementAt(
                nPanel);
            if (panel != null) {
              panel.setDirty(true);
            }
          }
        }
      }
    }
  }

  /**
   * CalcBuilder.initializePanelManager.()
   *
   * @return boolean
   * @exception DataUtilException
   */
  public boolean initializePanelManager() throws DataUtilException {
    // Builds or reuses the standard panels for the current mode.
    return initializePanels();
  }

  /**
   * CalcBuilder.getIntlString.()
   *
   * @param key String
   * @return String
   */
  public static String getIntlString(String key) {

    String str = null;

    // Falls back to the key itself when the key is null, when no shared bundle has been loaded, or
    // when the bundle lacks the key. For example, getIntlString("rootFolder") returns "rootFolder"
    // when no bundle is loaded.
    if (key == null) {
      return key;
    }

    // look for localized resource string...
    //
    if (m_calcBuilderResources == null) {
      return key;
    }

    try {
      str = null;
      str = m_calcBuilderResources.getString(key);
      return str;
    }
    catch (MissingResourceException mre) {
      // fall back to the key
    }

    return key;

  }

  /**
   * CalcBuilder.getIntlString.()
   *
   * @param key String
   * @param locale Locale
   * @return String
   */
  public static String getIntlString(String key, Locale locale) {

    // Loads the bundle on every call instead of using the shared field, so it works before any
    // builder has loaded its resources. A null locale means the default locale.
    ResourceBundle rsrcBundle = null;

    try {
      rsrcBundle = null;
      if (locale == null) {
        rsrcBundle = ResourceBundle.getBundle(CALCBUILDER_BUNDLE);
      }
      else {
        rsrcBundle = ResourceBundle.getBundle(CALCBUILDER_BUNDLE, locale);
      }

      if (rsrcBundle == null) {
        return key;
      }

      // A missing bundle or a missing key throws MissingResourceException, which is caught below
      // so the key is returned.
      return rsrcBundle.getString(key);
    }
    catch (MissingResourceException mre) {
      // fall back to the key
    }

    return key;
  }

  /**
   * CalcBuilder.addPanel.()
   *
   * @param panel StandardPanel
   * @param strAfterId String
   * @return boolean
   * @see oracle.dss.datautil.gui.panel.StandardPanel#getId()
   */
  public boolean addPanel(StandardPanel panel, String strAfterId) {

    boolean bStatus = true;

    // A null, id-less or reserved-id panel returns false without touching the manager.
    if (m_panelManager == null) {
      return false;
    }

    if (validateNewPanel(panel) == false) {
      return false;
    }

    bStatus = m_panelManager.addPanel(panel, strAfterId);
    if (bStatus) {
      // The panel is tied to this context only after the manager has accepted it.
      panel.setBuilderContext(this);
    }

    return bStatus;
  }

  /**
   * CalcBuilder.doApply.()
   *
   * @return boolean
   * @see oracle.dss.datautil.gui.BuilderDialog#doApply()
   */
  public boolean doApply() {
    // do nothing

    return true;
  }

  /**
   * CalcBuilder.doCancel.()
   *
   * @return boolean
   * @see oracle.dss.datautil.gui.BuilderDialog#doCancel()
   */
  public boolean doCancel() {
    // Cancel and OK both release panel resources the same way, and neither reads panel content
    // back here.
    cleanup();
    return true;
  }

  /**
   * CalcBuilder.doOK.()
   *
   * @return boolean
   * @see oracle.dss.datautil.gui.BuilderDialog#doOK()
   */
  public boolean doOK() {
    cleanup();
    return true;

  }

  /**
   * CalcBuilder.getPanel.()
   *
   * @param strId String
   * @return StandardPanel
   * @see oracle.dss.datautil.gui.panel.StandardPanel#getId()
   */
  public StandardPanel getPanel(String strId) {
    // Returns null before a manager exists; otherwise the manager looks the panel up by id.
    if (m_panelManager == null) {
      return null;
    }
    return m_panelManager.getPanel(strId);
  }

  /**
   * CalcBuilder.getPanelList.()
   *
   * @return Vector
   * @see oracle.dss.datautil.client.panel.PanelSupport#getPanelList()
   */
  public Vector getPanelList() {
    return m_panelManager.getPanelList();
  }

  /**
   * CalcBuilder.isPanelVisible.()
   *
   * @param strId String
   * @return boolean
   * @see oracle.dss.datautil.client.panel.PanelSupport#isPanelVisible(String)
   */
  public boolean isPanelVisible(String strId) {
    return m_panelManager.isPanelVisible(strId);
  }

  /**
   * CalcBuilder.removePanel.()
   *
   * @param strId String
   * @return boolean
   * @see oracle.dss.datautil.client.panel.PanelSupport#removePanel(String)
   */
  public boolean removePanel(String strId) {
    return m_panelManager.removePanel(strId);
  }

  /**
   * CalcBuilder.initialize.()
   *
   * @return boolean
   */
  public boolean initialize() {
    // Prepares the current container and its panels without showing the dialog.
    boolean bStatus = true;

    try {
      // Reset to false so that an exception from updateContainer leaves a false result. The
      // exception is logged only when an error handler is set.
      bStatus = false;
      bStatus = updateContainer(getContainer());
    }
    catch (Exception e) {

      if (getErrorHandler() != null) {
        getErrorHandler().log(e.toString(), this.getClass().getName(),
                              "initialize");
      }

    }

    return bStatus;
  }

  /**
   * CalcBuilder.run.()
   *
   * @return boolean
   * @throws CalcBuilderException
   */
  public boolean run() throws CalcBuilderException {

    boolean bStatus = true;

    try {
      bStatus = false;

      // Reuses the existing container. updateContainer builds a new one only when getContainer()
      // is null, which is the case after an earlier run has disposed it.
      bStatus = updateContainer(getContainer());

      if (bStatus) {
        // The dialog is shown only if preparation succeeded, and its result becomes the return
        // value.
        bStatus = getContainer().run();
      }
      // The dialog is disposed and dropped after every run, whether it succeeded or failed.
      cleanUpContainer();
    }
    catch (Exception e) {
      cleanUpContainer();

      // processException throws by itself when no exception listener is set. When a listener
      // handles the exception, BIB-15013 is still thrown below.
      processException(e);

      throw new CalcBuilderException("BIB-15013", e);
    }

    return bStatus;
  }

  /**
   * CalcBuilder.setMode.()
   *
   * @param strMode String builder populates screen elements (e.g. "wizard" or "tabbed")
   */
  public void setMode(String strMode) {

    try {
      super.setMode(strMode);

      // updateContainer(null) replaces the PanelManager and the dialog and sets up the panels for
      // the new mode. The visibility settings below apply only when that succeeds.
      if (updateContainer(null)) {

        // Tabbed mode hides the welcome and name/type panels, opens on the save panel and turns
        // off save-location options. Wizard mode restores all three and opens on the welcome
        // panel.
        if (getMode().equals("tabbed")) {
          setPanelVisible(CALCBUILDER_WELCOME, false);
          setPanelVisible(CALCBUILDER_NAMEANDTYPE, false);
          setDefaultPanelId(CALCBUILDER_SAVECALC);
          setAllowSaveLocationOptions(false);
        }
        else if (getMode().equals("wizard")) {
          setPanelVisible(CALCBUILDER_WELCOME, true);
          setPanelVisible(CALCBUILDER_NAMEANDTYPE, true);
          setDefaultPanelId(CALCBUILDER_WELCOME);
          setAllowSaveLocationOptions(true);
        }

      }
    }
    catch (Exception e) {
      // A failure while switching modes is logged, not thrown, so callers are not told about it.
      if (getErrorHandler() != null) {
        getErrorHandler().log(e.toString(), this.getClass().getName(),
                              "setMode(String)");
      }
    }

  }

  /**
   * CalcBuilder.setPanelVisible.()
   * @param strId String panel ID (e.g. CALCBUILDER_SAVECALC)
   * @param bVisible boolean true for visible, false for invisible and hidden
   * @return boolean
   */

  public boolean setPanelVisible(String strId, boolean bVisible) {

    // For the welcome panel the dialog is also told directly, when one exists. Every id, the
    // welcome one included, is then recorded in the panel manager.
    if (CALCBUILDER_WELCOME.equals(strId) &&
        getContainer() != null) { // call setWelcomePageIncluded(boolean show)

      ( (CalcBuilderDialog) getContainer()).setWelcomePageIncluded(bVisible);
    }

    return m_panelManager.setPanelVisible(strId, bVisible);
  }
  
  /**
   *  helper method to set query
   * @param qry query passed in
   */
  public void setQueryFilter( Query qry){
	  m_queryFilter = qry;
  }
  
  /**
   *  helper method to get query filter
   * @return Query
   */
  public Query getQueryFilter(){
	  return m_queryFilter;
  }
  
  
  /**
   * CalcBuilder.getMultiMeasureVisible.()
   *
   * @return boolean
   */
  public boolean getMultiMeasureVisible() {
    return m_bIsMultiMeasureVisible;
  }

  /**
   * CalcBuilder.getSavedLocationsDisplayCount.()
   *
   * @return int
   */
  public int getSavedLocationsDisplayCount() {
    return m_nSavedLocationsDisplayCount;
  }

  /**
   * CalcBuilder.getSavedLocationsList.()
   *
   * @return Vector
   */
  public Vector getSavedLocationsList() {
    return m_listSavedLocations;
  }

  /**
   * CalcBuilder.getSeparator.()
   *
   * @return String
   */
  public String getSeparator() {
    return m_strSeparator;
  }

  /**
   * CalcBuilder.setMultiMeasureVisible.()
   *
   * @param bVisible boolean
   */
  public void setMultiMeasureVisible(boolean bVisible) {
    m_bIsMultiMeasureVisible = bVisible;
  }

  /**
   * CalcBuilder.setSavedLocationsDisplayCount.()
   *
   * @param nCount int number of entries to keep
   *  in CALCBUILDER_SAVEDLOCATIONS list.
   */
  public void setSavedLocationsDisplayCount(int nCount) {

    // For example, 0 and -3 both store 4, while 10 stores 10.
    if (nCount <= 0) {
      m_nSavedLocationsDisplayCount = CALCBUILDER_DEFSAVELOCCNT;
      return;
    }

    m_nSavedLocationsDisplayCount = nCount;
  }

  /**
   * CalcBuilder.setSavedLocationsList.()
   *
   * @param listLocations Vector
   */
  public void setSavedLocationsList(Vector listLocations) {
    // Keeps the caller's Vector itself, so later changes made by either side show up in both. Null
    // is allowed, and setHomeDirectoryPath then creates a new list.
    m_listSavedLocations = listLocations;
  }

  /**
   * CalcBuilder.setSeparator.()
   *
   * @param strSep String separator used on GUI to
   * display full path for selected item/measure for this CalcBuilder.
   */
  public void setSeparator(String strSep) {
    // Null is ignored and the previous separator is kept.
    if (strSep == null) {
      return;
    }

    // Stores a new String with the same characters as the argument.
    m_strSeparator = new String(strSep);
  }

  /**
   * CalcBuilder.setAllowTimeCalcs.()
   *
   * @param bAllow boolean
   */
  public void setAllowTimeCalcs(boolean bAllow) {
    m_bAllowTimeCalcs = bAllow;
  }

  /**
   * CalcBuilder.isTimeCalcsAllowed.()
   *
   * @return boolean
   */
  public boolean isTimeCalcsAllowed() {
    return m_bAllowTimeCalcs;
  }

  /**
   * CalcBuilder.setAllowTimeLevelCalcs.()
   *
   * @param bAllow boolean
   */
  public void setAllowTimeLevelCalcs(boolean bAllow) {
    m_bAllowTimeLevelCalcs = bAllow;
  }

  /**
   * CalcBuilder.isTimeLevelCalcsAllowed.()
   *
   * @return boolean
   */
  public boolean isTimeLevelCalcsAllowed() {
    return m_bAllowTimeLevelCalcs;
  }

  /**
   * CalcBuilder.setAllowFinancialCalcs.()
   *
   * @param bAllow boolean
   */
  public void setAllowFinancialCalcs(boolean bAllow) {
    m_bAllowFinancialCalcs = bAllow;
  }

  /**
   * CalcBuilder.isFinancialCalcsAllowed.()
   *
   * @return boolean
   */
  public boolean isFinancialCalcsAllowed() {
    return m_bAllowFinancialCalcs;
  }

  /**
   * CalcBuilder.setAllowCustomCalcs.()
   *
   * @param bAllow boolean
   */
  public void setAllowCustomCalcs(boolean bAllow) {
    m_bAllowCustomCalcs = bAllow;
  }

  /**
   * CalcBuilder.isCustomCalcsAllowed.()
   *
   * @return boolean
   */
  public boolean isCustomCalcsAllowed() {
    return m_bAllowCustomCalcs;
  }

  /**
   * CalcBuilder.setAllowAggregateCalcs.()
   *
   * @param bAllow boolean
   */
  public void setAllowAggregateCalcs(boolean bAllow) {
    m_bAllowAggregateCalcs = bAllow;
  }

  /**
   * CalcBuilder.isAggregateCalcsAllowed.()
   *
   * @return boolean
   */
  public boolean isAggregateCalcsAllowed() {
    return m_bAllowAggregateCalcs;
  }

  /**
   * CalcBuilder.setAllowFormatOptions.()
   *
   * @param bAllow boolean
   */
  public void setAllowFormatOptions(boolean bAllow) {
    m_bAllowFormatOptions = bAllow;
  }

  /**
   * CalcBuilder.isFormatOptionsAllowed.()
   *
   * @return boolean
   */
  public boolean isFormatOptionsAllowed() {
    return m_bAllowFormatOptions;
  }

  /**
   * CalcBuilder.setAllowSaveLocationOptions.()
   *
   * @param bAllow boolean
   */
  public void setAllowSaveLocationOptions(boolean bAllow) {
    // setMode overwrites this flag each time the mode is applied.
    m_bAllowSaveLocationOptions = bAllow;
  }

  /**
   * CalcBuilder.isSaveLocationOptionsAllowed.()
   *
   * @return boolean
   */
  public boolean isSaveLocationOptionsAllowed() {
    return m_bAllowSaveLocationOptions;
  }

  /**
   * CalcBuilder.setAllowShowFormula.()
   *
   * @param bAllow boolean
   */
  public void setAllowShowFormula(boolean bAllow) {
    m_bAllowShowFormula = bAllow;
  }

  /**
   * CalcBuilder.isShowFormulaAllowed.()
   *
   * @return boolean
   */
  public boolean isShowFormulaAllowed() {
    return m_bAllowShowFormula;
  }

  /**
   * CalcBuilder.getTagName.()
   *
   * @return String
   * @implements oracle.dss.util.persistence.Persistable#getTagName()
   */
  public String getTagName() {
    // Root tag name, the same as the name of the node that getXML builds.
    return CALCBUILDER_NAME;
  }

  /**
   * CalcBuilder.getPersistableAttributes.()
   *
   * @param attrs PersistableAttributes
   * @return PersistableAttributes
   * @implements oracle.dss.util.persistence.Persistable#getPersistableAttributes(PersistableAttributes)
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes
      attrs) {
    // Created once, with object type "CalcBuilder" and version 1, and then reused.
    if (m_persistableAttribs == null) {
      m_persistableAttribs = new PersistableAttributes();
      m_persistableAttribs.setObjectType("CalcBuilder");
      m_persistableAttribs.setObjectTypeVersion(1);
    }

    // A non-null attrs is merged into the same stored object, so merged values remain for later
    // calls.
    if (attrs != null) {

      // merge specified attributes into m_persistableAttribs

      m_persistableAttribs.merge(attrs);
    }

    return m_persistableAttribs;
  }

  /**
   * CalcBuilder.getPersistableComponents.()
   *
   * @return AggregateInfo[]
   * @see oracle.dss.util.persistence.Persistable#getPersistableComponents
   */
  public AggregateInfo[] getPersistableComponents() {
    // note:  this implementation does not persist any Persistable components

    return null;
  }

  /**
   * CalcBuilder.getXML.()
   *
   * @param xmlContext XMLContext
   * @return Object
   * @throws IllegalArgumentException
   * @see oracle.dss.util.persistence.Persistable#getXML
   */
  public Object getXML(XMLContext xmlContext) throws IllegalArgumentException {
    // exceptions:  any IllegalArgumentException may be thrown

    // values...
    ObjectNode objNode;
    // xmlContext is never read, and getXMLAsString passes null for it.
    Rectangle rect;
    Dimension dim;
    ObjectNode propNode = null;
    ObjectNode locationsNode = null;

    // serialize members...
    //
    objNode = new ObjectNode(CALCBUILDER_NAME);

    // update label type...
    objNode.addProperty(PROPERTY_DISPLAYLABELTYPE, getDisplayLabelType());
    objNode.addProperty(PROPERTY_DISPLAYMEMBERLABELTYPE,
                        getDisplayMemberLabelType());

    // set size
    //
    dim = getSize();
    // Only width and height are kept. The size is written as a rectangle at the origin, so the
    // default 720 by 480 becomes 0,0,720,480, and setXML keeps only the size.
    rect = new Rectangle(0, 0, dim.width, dim.height);
    propNode = new ObjectNode(PROPERTY_SIZE);
    CommonHelper.writeRectangle(propNode, rect);
    objNode.addProperty(propNode);

    // update misc...
    objNode.addProperty(new ObjectNode(CALCBUILDER_MAINPANELVISIBLE));

    // This is the id current at save time. setMode and initializePanels may already have changed
    // it.
    objNode.addProperty(PROPERTY_DEFAULTPANEL, getDefaultPanelId());

    // getModeAsString writes only "tabbed" or "wizard" in lower case, and null for any other mode.
    objNode.addProperty(PROPERTY_DISPLAYMODE, getModeAsString());

    objNode.addProperty(PROPERTY_SAVEDLOCATIONSCOUNT,
                        getSavedLocationsDisplayCount());

    objNode.addProperty(PROPERTY_LOOKANDFEEL, getLookAndFeel());

    objNode.addProperty(PROPERTY_TITLE, getTitle());

    objNode.addProperty(PROPERTY_SEPARATOR, getSeparator());

    // list of saved locations...

    locationsNode = new ObjectNode(CALCBUILDER_SAVEDLOCATIONS);
    // Written straight from the field, in list order.
    CommonHelper.writeStringVector(locationsNode, m_listSavedLocations);
    objNode.addProperty(locationsNode);

    // return Object...
    return objNode;
  }

  /**
   * CalcBuilder.getXMLAsString.()
   *
   * @return String
   * @throws BIPersistenceException
   * @see oracle.dss.util.persistence.Persistable#getXMLAsString
   */
  public String getXMLAsString() throws BIPersistenceException {
    // exceptions:  BIPersistenceException accessing, creating or converting to String

    // values...
    ObjectNode objNode = null;
    XMLObjectWriter xmlObjectWriter = null;
    CalcBuilderException cbe = null;

    try {
      objNode = null;
      // getXML in this class never returns null. The check guards against an override that does.
      objNode = (ObjectNode) getXML(null);

      if (objNode == null) {
        cbe = new CalcBuilderException("BIB-15004", (Throwable) null);
        throw new BIPersistenceException(cbe.getMessage(),
                                         (Throwable) cbe);
      }
      else {
        xmlObjectWriter = new XMLObjectWriter();
        xmlObjectWriter.writeObjectNode(objNode);
        return xmlObjectWriter.toString();
      }
    }
    catch (BIIOException bie) {
      // Writer failures surface as a BIPersistenceException that wraps a BIB-15005
      // CalcBuilderException.
      cbe = new CalcBuilderException("BIB-15005", (Throwable) bie);
      throw new BIPersistenceException(cbe.getMessage(),
                                       (Throwable) cbe);
    }

  }

  /**
   * CalcBuilder.setPersistableAttributes.()
   *
   * @param persistableAttrs PersistableAttributes
   * @see oracle.dss.util.persistence.Persistable#setPersistableAttributes(PersistableAttributes)
   */
  public void setPersistableAttributes(PersistableAttributes persistableAttrs) {

    // store attributes

    m_persistableAttribs = persistableAttrs;

    // Unlike getPersistableAttributes, this does not merge. Passing null makes the next
    // getPersistableAttributes call create fresh attributes.
    return;
  }


  /**
  * CalcBuilder.setPersistableComponents.()
   *
   * @param components AggregateInfo[]
   * @see oracle.dss.util.persistence.Persistable#setPersistableComponents
   */
  public void setPersistableComponents(AggregateInfo[] components) {
    // note:  null components are permitted and must not throw a NullPointerException
    // note:  this implementation does not persist any Persistable components
    return;
  }

  /**
   * CalcBuilder.setXML.()
   *
   * @param xmlContext XMLContext
   * @param objNode ObjectNode
   * @throws NoSuchPropertyException
   * @see oracle.dss.util.persistence.Persistable#setXML
   */
  public void setXML(XMLContext xmlContext, Object objNode) throws
      NoSuchPropertyException {
    // exceptions:  NoSuchPropertyException for bad objNode

    // values...
    String strLabel = null;
    // Each optional string property is applied only when it is present, so an absent property
    // keeps the builder's current value.
    ObjectNode objValue = null;
    Rectangle rect = null;

    // retrieve labeltype
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(
        PROPERTY_DISPLAYLABELTYPE);
    if (strLabel != null) {
      setDisplayLabelType(strLabel);
    }

    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(
        PROPERTY_DISPLAYMEMBERLABELTYPE);
    if (strLabel != null) {
      setDisplayMemberLabelType(strLabel);
    }

    // restore size...
    objValue = ( (ObjectNode) objNode).getPropertyValueAsObjectNode(
        PROPERTY_SIZE, true);
    // Only the rectangle's size is applied, and the 0,0 origin written by getXML is dropped.
    rect = CommonHelper.readRectangle(objValue);
    setSize(rect.getSize());

    // mainpanelvisible...
    objValue = ( (ObjectNode) objNode).getPropertyValueAsObjectNode(
        CALCBUILDER_MAINPANELVISIBLE, true);
    // read but not applied

    // defaultpanel...
    strLabel = null;
    // Applied before the mode is restored.
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(PROPERTY_DEFAULTPANEL);
    if (strLabel != null) {
      setDefaultPanelId(strLabel);
    }

    // displaymode...
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(PROPERTY_DISPLAYMODE);
    // setModeAsString reaches setMode, which sets the default panel again (the save panel for
    // tabbed, the welcome panel for wizard). A default panel read above is therefore replaced
    // whenever a known mode is read.
    if (strLabel != null) {
      setModeAsString(strLabel);
    }

    int nSavedLocations = ( (ObjectNode) objNode).getPropertyValueAsInteger(
        PROPERTY_SAVEDLOCATIONSCOUNT);

    // A negative count becomes 4 here, and setSavedLocationsDisplayCount also maps 0 to 4, so both
    // -1 and 0 restore as 4.
    if (nSavedLocations < 0) {
      nSavedLocations = CALCBUILDER_DEFSAVELOCCNT;
    }

    setSavedLocationsDisplayCount(nSavedLocations);

    // lookandfeel...
    strLabel = null;
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(PROPERTY_LOOKANDFEEL);
    if (strLabel != null) {
      // The name is only stored here. applyLookAndFeel installs it the next time updateContainer
      // builds a new container.
      setLookAndFeel(strLabel);
    }

    // title...
    strLabel = null;
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(PROPERTY_TITLE);
    if (strLabel != null) {
      setTitle(strLabel);
    }

    // separator...
    strLabel = null;
    strLabel = ( (ObjectNode) objNode).getPropertyValueAsString(PROPERTY_SEPARATOR);
    if (strLabel != null) {
      // Goes through setSeparator, which keeps its own copy of the string.
      setSeparator(strLabel);
    }

    // list of saved locations...
    //
    objValue = null;
    objValue = ( (ObjectNode) objNode).getPropertyValueAsObjectNode(
        CALCBUILDER_SAVEDLOCATIONS, true);
    // Replaces the list directly, without setSavedLocationsList, so any existing list object is
    // discarded.
    m_listSavedLocations = CommonHelper.readStringVector(objValue);

  }

  /**
   * CalcBuilder.setXMLAsString.()
   *
   * @param strObjectNode String
   * @return boolean
   * @throws BIPersistenceException
   * @see oracle.dss.util.persistence.Persistable#setXMLAsString
   */
  public boolean setXMLAsString(String strObjectNode) throws
      BIPersistenceException {
    // exceptions:  BIPersistenceException for null or invalid String

    // values...
    XMLObjectReader xmlObjectReader = null;
    ObjectNode objNode = null;
    CalcBuilderException cbe = null;

    // Null or empty input fails with BIB-15006 before any parsing takes place.
    if ( (strObjectNode == null) || (strObjectNode.length() == 0)) {
      cbe = new CalcBuilderException("BIB-15006", (Throwable) null);
      throw new BIPersistenceException(cbe.getMessage(),
                                       (Throwable) cbe);
    }

    try {
      xmlObjectReader = null;
      xmlObjectReader = new XMLObjectReader(strObjectNode);
      objNode = null;
      objNode = xmlObjectReader.readObjectNode();
      // Any failure while parsing or applying the node, including a NoSuchPropertyException from
      // setXML, is reported as BIB-15007.
      setXML(null, objNode);
      return true;
    }
    catch (Exception e) {
      cbe = new CalcBuilderException("BIB-15007", e);
      throw new BIPersistenceException(cbe.getMessage(),
                                       (Throwable) cbe);
    }

  }

  /**
   * CalcBuilder.setParent.()
   *
   * @param cmp Component
   */
  public void setParent(Component cmp) {
    super.setParent(cmp);
    // The exception dialog is re-parented after the base parent changes, so it uses the same
    // parent component.
    updateExceptionListener(cmp);
  }

  /**
   * CalcBuilder.updateExceptionListener.()
   * 
   * Attaches the dialog of a GUI exception listener to the given component.
   *
   * @param comp Component
   */
  protected void updateExceptionListener(Component comp) {

    ExceptionListener oldListener = null;
    ExceptionListenerDialog listenerDialog = null;

    // try to rebind...
    //

    oldListener = getExceptionListener();
    // Only an ExceptionListenerGuiAdapter has a dialog to re-parent. Other listeners are left
    // unchanged.
    if (oldListener != null && oldListener instanceof ExceptionListenerGuiAdapter) {

      listenerDialog = ( (ExceptionListenerGuiAdapter) oldListener).
          getExceptionListenerDialog();
      if (listenerDialog != null) {
        listenerDialog.setComponentParent(comp);
      }

    } // else, don't mess with the exceptionlistener...
  }

  /**
   * CalcBuilder.updateBuilderResources.()
   *
   * @return boolean
   */
  protected boolean updateBuilderResources() {

    String strBundle = null;
    Locale locale = null;

    // see if there's a strBundle...
    //
    strBundle = null;
    // A null location skips loading and reports false, which makes doBasicValidation and
    // updateContainer fail.
    strBundle = getResourcesLocation();
    if (strBundle == null) {
      return false;
    }

    // create ResourceBundle...
    //
    locale = getLocale();
    // The loaded bundle goes into the static field, so this call changes what
    // getIntlString(String) returns for every instance.
    try {
      if (locale == null) {
        m_calcBuilderResources = ResourceBundle.getBundle(strBundle);
      }
      else {
        m_calcBuilderResources = ResourceBundle.getBundle(strBundle, locale);
      }
    }
    catch (MissingResourceException mre) {

      if (getErrorHandler() != null) {
        getErrorHandler().log("missing resource bundle " + strBundle,
                              this.getClass().getName(),
                              "updateBuilderResources ( )");
        m_calcBuilderResources = null;
      }
    }
    // False here makes doBasicValidation fail, so no container or panels are built.
    if (m_calcBuilderResources == null) {
      return false;
    }

    // return...
    return true;
  }

  /**
   * CalcBuilder.updateContainer.()
   *
   * @param containerObj BuilderDialog
   * @return boolean
   * @throws CalcBuilderException
   * @throws DataUtilException
   */
  protected boolean updateContainer(BuilderDialog containerObj) throws
      CalcBuilderException, DataUtilException {

    boolean bStatus = true;

    // validate existing properties, if any...
    //
    if (doBasicValidation() == false) {
      // An unknown mode or a bundle that cannot be loaded stops here, before any container or
      // panel is touched.
      return false;
    }

    // create a new container if necessary...
    //
    if (containerObj == null) {

      try {
        // Installed before the new dialog's Swing components are created, so they use it. Any
        // failure to load or install it is rethrown as BIB-15008.
        applyLookAndFeel();
      }
      catch (Exception e) {
        throw new CalcBuilderException("BIB-15008", e);
      }

      // A new container gets a new, empty manager, and initializePanelManager fills it below.
      m_panelManager = new PanelManager();

      // parent the dialog to the builder's parent, if any
      //
      if (getParent() instanceof Dialog) {
        // The dialog's owner follows the builder's parent: a Dialog or Frame parent is used as the
        // owner, and anything else gives a null owner frame.
        containerObj = new CalcBuilderDialog(this, (Dialog) getParent(),
                                             getTitle());
      }
      else if (getParent() instanceof Frame) {
        containerObj = new CalcBuilderDialog(this, (Frame) getParent(),
                                             getTitle());
      }
      else {
        containerObj = new CalcBuilderDialog(this, (Frame) null, getTitle());

      }

    }
    // Registered before the panels are set up, so the steps below can reach the dialog through
    // getContainer().
    setContainer(containerObj);

    // initialize panels for current mode...
    bStatus = false;
    // Adds or reuses the standard panels for the mode and ends by marking the manager dirty.
    bStatus = initializePanelManager();
    if (bStatus == false) {
      return bStatus;
    }

    // initialize container...
    //
    ( (CalcBuilderDialog) getContainer()).setLocale(getLocale());
    bStatus = false;
    // The dialog's locale is set just before this call, so the dialog initializes with the
    // builder's current locale.
    bStatus = getContainer().initialize();
    if (bStatus == false) {
      return bStatus;
    }

    // update template page...
    if (m_panelManager.isDirty()) {
      // If the manager is still dirty after the first initialize, the container is initialized
      // again and the template page label is refreshed. The result of that second pass is what
      // gets returned.
      bStatus = false;
      bStatus = getContainer().initialize();

      updateTemplatePage();
    }

    return bStatus;
  }

  /**
   * CalcBuilder.updateTemplatePage.()
   */
  protected void updateTemplatePage() {

    CalcBuilderDialog dialog = null;
    StandardPanel panel = null;
    WizardPage wizardPage = null;

    // Copies the template panel's title onto its wizard page label. It does nothing if the dialog,
    // the manager, the panel or the page is absent, as in tabbed mode with no CalcStep, where no
    // template panel is made.
    dialog = (CalcBuilderDialog) getContainer();
    if ( (dialog == null) || (m_panelManager == null)) {
      return;
    }

    panel = null;
    panel = m_panelManager.getPanel(CALCBUILDER_TEMPLATE);
    if (panel == null) {
      return;
    }

    wizardPage = dialog.getWizardPage(CALCBUILDER_TEMPLATE);
    if (wizardPage == null) {
      return;
    }

    wizardPage.setLabel(panel.getTitle());
  }

  /**
   * CalcBuilder.doBasicValidation.()
   *
   * @return boolean
   */
  protected boolean doBasicValidation() {

    boolean bStatus = false;
    String strMode = null;

    // Accepts "wizard" or "tabbed" in any letter case and then depends on the bundle loading. For
    // example, "Tabbed" goes on to load resources, while "list" returns false at once.
    strMode = getMode();
    //
    if (strMode.equalsIgnoreCase("wizard") ||
        strMode.equalsIgnoreCase("tabbed")) {

      bStatus = updateBuilderResources();
    }
    else {
      bStatus = false;
    }

    return bStatus;

  }

  /**
   * CalcBuilder.validateNewPanel.()
   *
   * @param newPanel StandardPanel
   * @return boolean
   */
  protected boolean validateNewPanel(StandardPanel newPanel) {

    String strId = null;

    if (newPanel == null) {
      return false;
    }

    // missing id...
    //
    strId = null;
    strId = newPanel.getId();
    // A panel without an id is rejected because panels are looked up by id.
    if (strId == null) {
      return false;
    }

    // reserved ids...
    //
    if (strId.equalsIgnoreCase(CALCBUILDER_WELCOME) ||
        strId.equalsIgnoreCase(CALCBUILDER_NAMEANDTYPE) ||
        strId.equalsIgnoreCase(CALCBUILDER_TEMPLATE) ||
        strId.equalsIgnoreCase(CALCBUILDER_SAVECALC)) {

      // The four built-in ids are reserved in any letter case, so "WelcomePanel" is rejected just
      // as "welcomePanel" is.
      return false;
    }

    return true;
  }

// -------------------------------------------
// private interfaces...
// -------------------------------------------

  /**
   * CalcBuilder.processException.()
   *
   * @param e Throwable
   * @return int
   * @throws CalcBuilderException
   */
  private int processException(Throwable e) throws CalcBuilderException {
    // Returned unchanged when the listener is not an ExceptionListenerGui. run ignores the status
    // either way.
    int status = 5;
    ExceptionListener exceptionListener = getExceptionListener();

    // Without a listener the exception is rethrown: a CalcBuilderException as it is, anything else
    // wrapped in BIB-15013.
    if (exceptionListener == null) {
      if (e instanceof CalcBuilderException) {
        throw (CalcBuilderException) e;
      }
      else {
        throw new CalcBuilderException("BIB-15013", e);
      }
    }
    else {

      if (exceptionListener instanceof ExceptionListenerGui) {

        status = exceptionListener.processException(e,
                                                    "CalcStepStorageHelper",
                                                    "processException");
      }

    }

    return status;
  }

  /**
   * CalcBuilder.cleanUpContainer.()
   */
  private void cleanUpContainer() {

    // cleanUp...
    //
    if (getContainer() instanceof Dialog) {
      ( (Dialog) getContainer()).dispose();
    }

    // Clearing the container makes the next run or initialize build a new dialog through
    // updateContainer.
    setContainer(null);
  }

  /**
   * CalcBuilder.applyLookAndFeel.()
   *
   * @throws ClassNotFoundException
   * @throws IllegalAccessException
   * @throws InstantiationException
   * @throws UnsupportedLookAndFeelException
   */
  private void applyLookAndFeel() throws
      ClassNotFoundException, IllegalAccessException,
      InstantiationException,
      UnsupportedLookAndFeelException {

    String strLAFName = null;
    Class classLAF = null;
    Object objLAF = null;

    // look and feel...
    //
    strLAFName = null;
    // With no name set, the current Swing look and feel is left in place.
    strLAFName = getLookAndFeel();
    if (strLAFName == null) {
      return;
    }

    classLAF = null;
    objLAF = null;
    // Loading or instantiating an unknown class throws, and updateContainer reports that as
    // BIB-15008. An object that is not a LookAndFeel is ignored.
    classLAF = Utility.loadClass(strLAFName);
    objLAF = classLAF.newInstance();
    if ( (objLAF == null) || (objLAF instanceof LookAndFeel == false)) {
      return;
    }

    UIManager.setLookAndFeel( (LookAndFeel) objLAF);

    return;
  }

  /**
   * CalcBuilder.getModeAsString.()
   *
   * @return String
   */
  private String getModeAsString() {
    String strMode = null;

    // Normalizes letter case, so "TABBED" gives "tabbed" and any mode other than the two known
    // ones gives null.
    strMode = getMode();
    if (strMode == null) {
      return null;
    }
    else {
      if (strMode.equalsIgnoreCase("tabbed")) {
        return "tabbed";
      }
      else if (strMode.equalsIgnoreCase("wizard")) {
        return "wizard";
      }
    }

    return null;
  }

  /**
   * CalcBuilder.initCalcBuilder.()
   *
   * @throws CalcBuilderException
   */
  private void initCalcBuilder() throws CalcBuilderException {

    m_panelManager = null;
    // A manager must exist before setMode below, because setPanelVisible and the panel lookups use
    // it.
    m_panelManager = new PanelManager();

    // Gives the 720 by 480 default size.
    setSize(new Dimension(CALCBUILDER_DEFWIDTH, CALCBUILDER_DEFHEIGHT));

    // Starts with room for 10 entries and grows by 5 at a time.
    m_listSavedLocations = new Vector(10, 5);

    // Sets the inherited display label type field directly, without its setter.
    m_strDisplayLabelType = "dimShortName";

    // setMode builds the first wizard container and loads the shared bundle. That must happen
    // before getIntlString("rootFolder") below, so the root folder name can be localized;
    // otherwise the key itself is used.
    setMode("wizard");
    setMultiMeasureVisible(false); // don't allow multi measures

    // error handlers...
    addExceptionListener(new CalcBuilderExceptionListener());

    // homedir...
    String homeDir = getIntlString("rootFolder");
    // Goes through this class's override, so the root folder also becomes the first saved
    // location.
    setHomeDirectoryPath(homeDir);

    return;
  }

  /**
   * CalcBuilder.setModeAsString.()
   *
   * @param strMode String
   */
  private void setModeAsString(String strMode) {
    // Null and unknown modes are ignored. Known modes are passed to setMode in lower case.
    if (strMode == null) {
      return;
    }

    if (strMode.equalsIgnoreCase("tabbed")) {
      setMode("tabbed");
    }
    else if (strMode.equalsIgnoreCase("wizard")) {
      setMode("wizard");
    }

    return;
  }

  /**
   * CalcBuilder.initializePanels.()
   *
   * @return boolean
   * @throws DataUtilException
   */
  private boolean initializePanels() throws DataUtilException {

    StandardPanel welcomePanel = null;
    StandardPanel nameTypePanel = null;
    StandardPanel templatePanel = null;
    StandardPanel saveCalcPanel = null;

    String strMode = null;
    CalcStep calcSpec = null;

    if (m_panelManager == null) {
      return false;
    }

    strMode = getMode();
    if (strMode == null) {
      return false;
    }

    // initialize panels for the current mode
    calcSpec = null;
    // The builder content is read once and given only to the tabbed-mode panels.
    calcSpec = CalcBuilderUtils.toCalcStep(super.getBuilderContent());

    // Each panel is looked up by id and created only if it is missing, so repeated calls reuse the
    // same panels and just refresh their context.
    if (strMode.equalsIgnoreCase("tabbed")) {

      saveCalcPanel = null;
      saveCalcPanel = m_panelManager.getPanel(CALCBUILDER_SAVECALC);
      if (saveCalcPanel == null) {
        saveCalcPanel = new SaveCalcPanel();
        m_panelManager.addPanel(saveCalcPanel);
      }
      saveCalcPanel.setBuilderContext(this);
      saveCalcPanel.setPanelContent(calcSpec);

      // In tabbed mode the template panel is added only when there is a CalcStep. Without one,
      // only the save panel is set up.
      if (calcSpec != null) {
        templatePanel = null;
        templatePanel = m_panelManager.getPanel(CALCBUILDER_TEMPLATE);
        if (templatePanel == null) {
          templatePanel = new TemplatePanel();
          m_panelManager.addPanel(templatePanel);
        }
        templatePanel.setBuilderContext(this);
        templatePanel.setPanelContent(calcSpec);
        ((TemplatePanel) templatePanel).initUIContent();
      }
      // Makes the save panel the panel the tabbed dialog opens on.
      setDefaultPanelId(CALCBUILDER_SAVECALC);

    }

    // A separate check rather than an else. Both checks run, but a mode matches at most one of
    // them.
    if (strMode.equalsIgnoreCase("wizard")) {

      welcomePanel = null;
      welcomePanel = m_panelManager.getPanel(CALCBUILDER_WELCOME);
      if (welcomePanel == null) {
        welcomePanel = new CalcBuilderWelcomePanel();
        m_panelManager.addPanel(welcomePanel);
      }
      welcomePanel.setBuilderContext(this);

      nameTypePanel = null;
      nameTypePanel = m_panelManager.getPanel(CALCBUILDER_NAMEANDTYPE);
      if (nameTypePanel == null) {
        nameTypePanel = new NameTypePanel();
        m_panelManager.addPanel(nameTypePanel);
      }
      nameTypePanel.setBuilderContext(this);

      templatePanel = null;
      templatePanel = m_panelManager.getPanel(CALCBUILDER_TEMPLATE);
      if (templatePanel == null) {
        templatePanel = new TemplatePanel();
        m_panelManager.addPanel(templatePanel);
      }
      // The template panel gets no content here, only its context and UI setup.
      templatePanel.setBuilderContext(this);
      ((TemplatePanel) templatePanel).initUIContent();

      saveCalcPanel = null;
      saveCalcPanel = m_panelManager.getPanel(CALCBUILDER_SAVECALC);
      if (saveCalcPanel == null) {
        saveCalcPanel = new SaveCalcPanel();
        m_panelManager.addPanel(saveCalcPanel);
      }
      saveCalcPanel.setBuilderContext(this);

      // Makes the welcome panel the panel the wizard opens on.
      setDefaultPanelId(CALCBUILDER_WELCOME);

    }

    // Marks the manager dirty so that updateContainer initializes the container again and
    // refreshes the template page label.
    m_panelManager.setDirty(true);

    return true;
  }

  /**
   * Whether the welcome page is to be shown the next time a builder opens; the host keeps the
   * value from one builder to the next.
   */
  public boolean isShowWelcomeNextTime() {
    // Only stored and returned here. It starts as true.
    return m_showWelcomeNextTime;
  }

  public void setShowWelcomeNextTime(boolean show) {
    // Stores the flag only. Nothing else in this class reads it.
    m_showWelcomeNextTime = show;
  }

  /**
   * Starts as true, so by default the welcome page is shown.
   */
  private boolean m_showWelcomeNextTime = true;
}
