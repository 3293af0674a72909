/*
 * Builds and holds the state of the multi-page wizard that imports metadata objects into an
 * analytic workspace. The constructor decides the mode. Given a WorkspaceDO, the wizard modifies
 * that workspace, looks up its cubes with a catalog query and skips the workspace-selection page;
 * otherwise that page is added. Every page receives this wizard and reads and writes the shared
 * settings through its getters and setters. Selected objects become ImportCandidate entries bound
 * to the current workspace, and importSucceeded judges the run from their status once processing
 * ends.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

public class ImportWizard extends Wizard {

  /**
   * Resolves to the single-argument constructor with no data object, so the wizard starts in
   * create mode with the workspace-selection page.
   */
  public ImportWizard() {
    this(null);
  }

  /**
   * Uses the given title instead of the resource-bundle name; the page setup is the same as in the
   * other constructors.
   */
  public ImportWizard(DataObject dataObject, String name) {
    super(name, "wizard_aw_create_welcome", dataObject);
    ImportWizardStart(dataObject);
  }

  public ImportWizard(DataObject dataObject) {
    super(ResourceUtils.getString("IMPORT_WIZARD.NAME"),
          "wizard_aw_create_welcome", dataObject);
    ImportWizardStart(dataObject);

  }

  /**
   * Adds the pages in the order the wizard shows them, so reordering the addPage calls changes the
   * page sequence. In modify mode the workspace, the owner as target schema and the cube list are
   * set before PageSelectObjects is built, because that page is handed m_cubesInAW.
   */
  private void ImportWizardStart(DataObject dataObject) {
    if (dataObject instanceof WorkspaceDO) {
      this.m_modifyAWMode = true;
    }
    // The welcome page is added only when the user preference for it is set.
    if ((PreferencesManager.getInstance()).
        isPreference("import_wizard.show_welcome_page")) {
      m_pageWelcome = new PageWelcome(this);
      addPage(m_pageWelcome);
    }

    if (m_modifyAWMode) {
      setCubesInAW(((WorkspaceDO) dataObject).getName(),
                   ((WorkspaceDO) dataObject).getOwner());
      setWorkspaceDO((WorkspaceDO) dataObject);
      // Holds the workspace version check only until the database check below replaces it.
      m_awver = getAWVersion();
      this.setTargetSchemaName(((WorkspaceDO) dataObject).getOwner());

    }

    if (m_modifyAWMode == false) {
      // Select Workspace Page
      m_pageSelectWorkspace = new PageSelectWorkspace();
      addPage(m_pageSelectWorkspace);
    }

    // In create mode the picker starts from the passed data object, which is null from the
    // no-argument constructor. In modify mode it gets no data object but the cubes already found
    // in the workspace.
    if (m_modifyAWMode == false) {
      m_pageSelectObjects = new PageSelectObjects(dataObject, this);
    } else {
      m_pageSelectObjects = new PageSelectObjects(null, m_cubesInAW, this);
    }
    addPage(m_pageSelectObjects);

    // Create options page
    m_createOptionsPage = new CreateOptionsPage(this);
    addPage(m_createOptionsPage);

    // Create options page 2
    m_createOptionsPage2 = new CreateOptionsPage2(this);
    addPage(m_createOptionsPage2);

    m_pageSpecifyComposites = new SpecifyComposites(this);
    addPage(this.m_pageSpecifyComposites);

    this.m_pageSpecifyComposites4 = new SpecifyComposites4(this);
    addPage(this.m_pageSpecifyComposites4);

    // the composites pages start out hidden
    m_pageSpecifyComposites.setVisible(false);
    m_pageSpecifyComposites4.setVisible(false);

    // Overwrites any workspace-version result from modify mode, so PageFileDir receives the
    // database version check in both modes.
    m_awver = getDBVersion();

    // File directory page
    m_pageFileDir = new PageFileDir(this, m_awver);
    addPage(m_pageFileDir);

    // Review objects to process page
    m_pageReviewObjects = new PageReviewObjects(this);
    addPage(m_pageReviewObjects);

    // Process objects to process page
    m_pageProcessObjects = new PageProcessObjects(this);
    addPage(m_pageProcessObjects);
  }

  /**
   * Reads m_workspaceDO, so it gives a meaningful answer only after setWorkspaceDO has run, as it
   * does in the constructor.
   */
  private boolean getAWVersion() {
    if (WorkspaceBO.checkAWVersion(getWorkspaceDO())) {
      return true;
    } else {
      return false;
    }
  }

  private boolean getDBVersion() {
    if (SchemaBO.checkDBVersion(getConnection())) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Fills m_cubesInAW with one CubeDO per row of all_olap2_aw_cubes for the named workspace, built
   * from the row's source name and source owner. The workspace name is written into the SQL
   * literal with each single quote doubled, so O'HARA becomes 'O''HARA'. The owner is bound as a
   * parameter instead. On any exception the error is shown and the method returns, keeping the
   * cubes already added, and the finally block closes the result set whenever execute returned.
   */
  private void setCubesInAW(String workspaceName, String owner) {
    SQLParam sqlParam = null;
    StringBuffer sqlStatement = new StringBuffer();
    sqlStatement.
        append(
        "select source_name, source_owner from all_olap2_aw_cubes where AW_NAME='");
    // quotes are doubled so the name stays inside the literal
    sqlStatement.append(workspaceName == null ? null
                        : workspaceName.replace("'", "''"));
    sqlStatement.append("'");
    if (owner != null)
      sqlStatement.append(" and AW_OWNER=?");
    try {
      sqlParam = SQLWrapper.execute(getConnection(),
                                    sqlStatement.
                                    toString(), owner == null ? null : new SQLParam[] {new SQLParam(owner)});
      OracleResultSet ors = sqlParam.getResultSet();
      while (ors.next()) {
        String cubeOwner = ors.getString(2);
        System.out.println("Cube Owner = " + cubeOwner);
        CubeDO cdo = CubeDO.createCubeDO(ors.getString(1), cubeOwner);
        m_cubesInAW.add(cdo);
      }
      System.out.println("Cubes in the AW : " + m_cubesInAW.toString());

    } catch (SQLException ex) {
      System.out.println(
          "Exception in Getting rows from all_olap2_aw_cubes view, in ImportWizard.java");
      ex.fillInStackTrace();
      MiscUtils.showError(null, ex);
      return;
    } catch (Exception ex) {
      MiscUtils.showError(null, ex);
      return;
    } finally {
      if (sqlParam != null) {
        sqlParam.closeResultSet();
      }
    }

  }

  public void setHelpID(String helpIDPrefix) {
    super.setHelpID(helpIDPrefix);
  }

  public boolean showInDialog(Frame frame) {
    int off = 0;
    return super.showInDialog(frame);
  }

  /**
   * Replaces the candidate list rather than adding to it. Each element must be a DataObject or the
   * cast fails, and each is bound to the current workspace, which is still null if none has been
   * set.
   */
  public void refreshImportCandidates(Vector importCandidates) {
    m_importCandidates = new Vector();
    Enumeration enumeration = importCandidates.elements();
    DataObject dataObject;
    ImportCandidate importCandidate;
    while (enumeration.hasMoreElements()) {
      dataObject = (DataObject) enumeration.nextElement();
      importCandidate = new ImportCandidate(dataObject, m_workspaceDO);
      m_importCandidates.addElement(importCandidate);
    }
  }

  public Vector getImportCandidates() {
    return m_importCandidates;
  }

  /**
   * Returns false when there are no candidates. Otherwise it returns true unless some candidate
   * has status 3, and the loop stops at the first such candidate: statuses 1, 3, 1 give false
   * after the second.
   */
  public boolean importSucceeded() {
    boolean succeeded = true;
    if (m_importCandidates.size() == 0) {
      succeeded = false;
    } else {
      Enumeration enumeration = m_importCandidates.elements();
      while (enumeration.hasMoreElements() && succeeded) {
        ImportCandidate importCandidate =
            (ImportCandidate) enumeration.nextElement();
        succeeded = importCandidate.getStatus() != 3;
      }
    }
    return succeeded;
  }

  public void setImportLog(String log) {
    m_log = log;
  }

  public String getImportLog() {
    return m_log;
  }

  public WorkspaceDO getWorkspaceDO() {
    return m_workspaceDO;
  }

  public boolean workspaceExisted() {
    return m_workspaceExisted;
  }

  /**
   * Records whether the workspace exists at the moment it is set, because exists() is called only
   * here. It also rebinds every current candidate, so candidates built earlier follow a later
   * workspace choice; a null argument fails on exists().
   */
  public void setWorkspaceDO(WorkspaceDO workspaceDO) {

    m_workspaceDO = workspaceDO;
    m_workspaceExisted = workspaceDO.exists();
    Enumeration enumeration = m_importCandidates.elements();
    while (enumeration.hasMoreElements()) {
      ImportCandidate importCandidate =
          (ImportCandidate) enumeration.nextElement();
      importCandidate.setWorkspaceDO(workspaceDO);
    }
  }

  public PageWelcome getPageWelcome() {
    return m_pageWelcome;
  }

  public PageSelectObjects getPageSelectObjects() {
    return m_pageSelectObjects;
  }

  public PageSelectWorkspace getPageSelectWorkspace() {
    return m_pageSelectWorkspace;
  }

  public SpecifyComposites getSpecifyComposites() {
    return m_pageSpecifyComposites;
  }

  public SpecifyComposites4 getSpecifyComposites4() {
    return m_pageSpecifyComposites4;
  }

  public PageFileDir getPageFileDir() {
    return m_pageFileDir;
  }

  public SpecifyFileLocation getSpecifyFileLocation() {
    return m_specifyFileLocation;
  }

  public PageReviewObjects getPageReviewObjects() {
    return m_pageReviewObjects;
  }

  public PageProcessObjects getPageProcessObjects() {
    return m_pageProcessObjects;
  }

  public PageImportSuccess getPageImportSuccess() {
    return m_pageImportSuccess;
  }

  public PageImportFailure getPageImportFailure() {
    return m_pageImportFailure;
  }

  /**
   * On the processing page, the running import is cancelled before the base class closes the
   * wizard; on any other page, the wizard only logs and delegates.
   */
  protected void doCancel() {
    if (getSelectedPage() == m_pageProcessObjects) {
      System.out.println("Import wizard cancelled");
      m_pageProcessObjects.cancelImport();

      super.doCancel();
    } else {
      System.out.println("Import wizard cancelled");
      super.doCancel();
    }
  }

  public String getTargetSchemaName() {
    return this.m_targetSchemaName;
  }

  public void setTargetSchemaName(String targetSchemaName) {
    this.m_targetSchemaName = targetSchemaName;
  }

  public String getDimFileName() {
    return m_dimADTFileName;
  }

  public void setDimFileName(String fname) {
    m_dimADTFileName = fname;
  }

  public String getCubeFileName() {
    return m_cubeADTFileName;
  }

  public void setCubeFileName(String fname) {
    m_cubeADTFileName = fname;
  }

  public String getDimDirName() {
    return m_dimADTDirName;
  }

  public void setDimDirName(String dirName) {
    m_dimADTDirName = dirName;
  }

  public String getCubeDirName() {
    return m_cubeADTDirName;
  }

  public void setCubeDirName(String dirName) {
    m_cubeADTDirName = dirName;
  }

  public void setCompositesTable(Hashtable compositeTable) {
    m_compositesTable = compositeTable;
  }

  public Hashtable getCompositesTable() {
    return this.m_compositesTable;
  }

  /**
   * Returns null for a cube with no entry; a null cubeName makes Hashtable.get throw
   * NullPointerException.
   */
  public AWComposite getCompositesListForCube(String cubeName) {
    return (AWComposite) m_compositesTable.get(cubeName);
  }

  /*
   * Table of the dimensions in the AW, as filled in by getDimensionsInAW().
   */
  public Hashtable getDimSourceAndTargetNamesTable() {
    // Stays null until getDimensionsInAW has succeeded once.
    return m_dimSourceAndTargetNamesTable;
  }

  /**
   * Replaces the table with DimensionBO's lookup for the given user and workspace. On failure it
   * prints the trace and rethrows the same exception, leaving the previous table in place.
   */
  public void getDimensionsInAW(String user, String awName) throws Exception {
    try {
      m_dimSourceAndTargetNamesTable =
          DimensionBO.getDimensionsInAW(getConnection(), user, awName);
    } catch (Exception e) {
      System.out.println("Exception in ImportWizard:getDimensionsInAW()");
      e.printStackTrace();
      throw (e);
    }
  }

  public boolean getGenerateShell() {
    return this.m_generateShell;
  }

  public void setGenerateShell(boolean generateShellOnly) {
    this.m_generateShell = generateShellOnly;
  }

  public boolean getRefreshDimension() {
    return this.m_refreshDimension;
  }

  public void setRefreshDimension(boolean refreshDimension) {
    this.m_refreshDimension = refreshDimension;
  }

  public boolean getRefreshCubeAndDimension() {
    return this.m_refreshCubeAndDimension;
  }

  public void setRefreshCubeAndDimension(boolean refreshCubeAndDimension) {
    this.m_refreshCubeAndDimension = refreshCubeAndDimension;
  }

  public boolean getUseDefautTargets() {
    return this.m_useDefautTargets;
  }

  public void setUseDefautTargets(boolean useDefautTargets) {
    this.m_useDefautTargets = useDefautTargets;
  }

  public boolean getDefineComposites() {
    return this.m_defineComposites;
  }

  public void setDefineComposites(boolean defineComposites) {
    this.m_defineComposites = defineComposites;
  }

  public boolean getUseCubeNameAsPrefix() {
    return this.m_useCubeNamePrefix;
  }

  public void setUseCubeNameAsPrefix(boolean useCubeNamePrefix) {
    this.m_useCubeNamePrefix = useCubeNamePrefix;
  }

  public String getPrefixName() {
    return this.m_prefixForTargets;
  }

  public void setPrefixName(String prefixForTargets) {
    this.m_prefixForTargets = prefixForTargets;
  }

  public boolean getNonUniqueDimensionValues() {
    return this.m_nonUniqueDimensionValues;
  }

  public void setNonUniqueDimensionValues(boolean nonUniqueDimensionValues) {
    this.m_nonUniqueDimensionValues = nonUniqueDimensionValues;
  }

  public boolean getSaveAWCreateScripts() {
    return this.m_saveAWCreateScripts;
  }

  public void setSaveAWCreateScripts(boolean saveAWCreateScripts) {
    this.m_saveAWCreateScripts = saveAWCreateScripts;
  }

  public boolean getRunAWCreateNow() {
    return this.m_runAWCreateNow;
  }

  public void setRunAWCreateNow(boolean runAWCreateNow) {
    this.m_runAWCreateNow = runAWCreateNow;
  }

  public String getAWScriptFileName() {
    return this.m_AWCreateScriptsFileName;
  }

  public void setAWScriptFileName(String awscriptFileName) {
    this.m_AWCreateScriptsFileName = awscriptFileName;

  }

  /**
   * True only when the wizard was constructed with a WorkspaceDO, that is, in modify mode.
   */
  public boolean getImportWizardCalledMode() {
    return this.m_modifyAWMode;
  }

  /**
   * Appends the file name directly to the directory from AwUtils with no separator inserted, so
   * the path is right only if that directory string ends in one.
   */
  public String getLogFileLocation() {
    StringBuffer location = new StringBuffer(AwUtils.getLogFileDir());
    location.append(AWCREATE_LOG_FILE_NAME);
    return location.toString();
  }

  /**
   * Option flags shared with the pages through the getters and setters above; these initial values
   * hold until a page sets them.
   */
  private boolean m_generateShell = false;
  private boolean m_refreshDimension = false;
  private boolean m_refreshCubeAndDimension = true;
  private boolean m_useDefautTargets = false;
  private boolean m_defineComposites = false;
  private boolean m_useCubeNamePrefix = true;
  private String m_prefixForTargets = new String("");

  private PageWelcome m_pageWelcome = null;
  private PageSelectObjects m_pageSelectObjects = null;
  private PageSelectWorkspace m_pageSelectWorkspace = null;
  private CreateOptionsPage m_createOptionsPage = null;
  private CreateOptionsPage2 m_createOptionsPage2 = null;

  private SpecifyComposites m_pageSpecifyComposites = null;
  private SpecifyComposites4 m_pageSpecifyComposites4 = null;
  private PageFileDir m_pageFileDir = null;
  private SpecifyFileLocation m_specifyFileLocation = null;
  private PageReviewObjects m_pageReviewObjects = null;
  private PageProcessObjects m_pageProcessObjects = null;
  private PageImportSuccess m_pageImportSuccess = null;
  private PageImportFailure m_pageImportFailure = null;

  /**
   * Starts empty rather than null, so setWorkspaceDO can run in the constructor before any
   * refresh, and importSucceeded can run as well.
   */
  private Vector m_importCandidates = new Vector();
  private ImportCandidate m_candidateBeingProcessed = null;
  private WorkspaceDO m_workspaceDO = null;
  private String m_log = null;
  private boolean m_workspaceExisted = false;

  private String m_dimADTFileName = null;
  private String m_cubeADTFileName = null;
  private String m_dimADTDirName = null;
  private String m_cubeADTDirName = null;
  private String m_targetSchemaName = null;

  /**
   * Keyed by cube name with AWComposite values, as getCompositesListForCube reads it.
   */
  private Hashtable m_compositesTable = new Hashtable();
  private Hashtable m_dimSourceAndTargetNamesTable = null;

  /**
   * Package-visible, so classes in this package can read it directly; it is set to true only when
   * the constructor receives a WorkspaceDO.
   */
  boolean m_modifyAWMode = false;

  /**
   * Filled only in modify mode, by setCubesInAW.
   */
  private Vector m_cubesInAW = new Vector();

  private boolean m_nonUniqueDimensionValues = true;
  private boolean m_runAWCreateNow = true;
  private boolean m_saveAWCreateScripts = false;
  private boolean m_awver = false; // result of the last version check
  private String m_AWCreateScriptsFileName = new String();
  /**
   * File name that getLogFileLocation appends to the log directory.
   */
  public static final String AWCREATE_LOG_FILE_NAME = "AwmCreateAW.log";

}
