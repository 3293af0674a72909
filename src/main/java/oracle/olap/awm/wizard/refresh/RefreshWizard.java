/*
 * Runs the refresh wizard for one analytic workspace and holds the state its pages share. The
 * constructor loads maps from source cube and dimension names to target names, queries which of
 * the workspace's cubes still have a relational source cube, then adds the pages in a fixed order,
 * passing that cube list to two of them. Pages read and write the rest through accessors:
 * candidate lists, file and directory names, policies and selection flags. showInDialog refuses to
 * open when no cubes were found, and the getTarget...Name methods check the workspace maps before
 * the added-object maps, falling back to the source name.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.Frame;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.businessobject.aw.DimensionBO;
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

/**
 * Wizard for refreshing the cubes and dimensions of an AW workspace.
 */
public class RefreshWizard extends Wizard
{

    public RefreshWizard()
    {
        this(null, false);
    }

    /**
     * dataobject is cast to WorkspaceDO and dereferenced at once, so it must be a non-null
     * workspace. Order matters: the name maps load before any page exists, and setCubesInAW must
     * fill m_cubesInAW before the cube-list page's grid and the object page receive it.
     */
    public RefreshWizard(DataObject dataobject, boolean isTargetFile)
    {
        super(ResourceUtils.getString("REFRESH_WIZARD.NAME"), "wizard_aw_refresh_welcome");

        m_workspaceDO = (WorkspaceDO)dataobject;

        System.out.println("RefreshWizard : Workspace Owner = " + m_workspaceDO.getOwner() + ", Workspace Name = " + m_workspaceDO.getName());
        // Get a list of Cube Names in the AW.
        populateAWTargetCubeNames(m_workspaceDO.getOwner(), m_workspaceDO.getName());
        populateAWTargetDimensionNames(m_workspaceDO.getOwner(), m_workspaceDO.getName());
        /*
         * add a welcome screen if preference is set
         */
        if (PreferencesManager.getInstance().isPreference("import_wizard.show_welcome_page"))
        {
            m_pageWelcome = new RefreshPageWelcome();
            addPage(m_pageWelcome);
        }

        setCubesInAW();

        m_refreshPageAWCubesObjects = new RefreshPageAWCubesObjects(this);
        addPage(m_refreshPageAWCubesObjects);
        // Fills the grid from the cube list that setCubesInAW built just above.
        getRefreshPageAWCubesObjects().updateGrid(m_cubesInAW);

        m_refreshDimResponse = new RefreshDimResponse(this);
        addPage(m_refreshDimResponse);

        m_pageSelectObjects = new RefreshPageObjects(null, m_cubesInAW, this);
        addPage(m_pageSelectObjects);
        // The object page is added to the wizard but set not visible right after.
        m_pageSelectObjects.setVisible(false);

        m_refreshFileDir = new RefreshFileDir(this, isTargetFile);
        addPage(m_refreshFileDir);

        m_refreshReview = new PageRefreshReviewObjects(this);
        addPage(m_refreshReview);

        m_pageProcessObjects = new RefreshPageProcessObjects();
        addPage(m_pageProcessObjects);

    }

    /**
     * Casts the Swing parent, so this throws ClassCastException when the parent is some other type
     * and returns null when there is no parent.
     */
    public RefreshWizard getRefreshWizard()
    {
        return (RefreshWizard)getParent();
    }
    public Vector getCubesInAW()
    {
        return m_cubesInAW;
    }

    /**
     * Finds cubes built into this workspace whose source cube still exists: the join to
     * all_olap2_cubes on owner and name drops cubes with no relational match, and DISTINCT
     * collapses repeated rows. Each row becomes a CubeDO of (name, owner) appended to m_cubesInAW,
     * which is not cleared first, so a second call would duplicate entries.
     */
    private void setCubesInAW()
    {
        String cubeOwner;
        CubeDO cdo = null;
        SQLParam param = null;
        StringBuffer cubeSQL = new StringBuffer();

        cubeSQL.append("select DISTINCT aw.source_name, aw.source_owner from all_olap2_aw_cubes aw, all_olap2_cubes rel where AW_NAME='");
        // The workspace name is inlined as a literal, trimmed and with each single quote doubled,
        // so "MY'AW " becomes 'MY''AW'; the owner goes in as the bind parameter instead.
        cubeSQL.append(m_workspaceDO.getName().trim().replace("'", "''"));
        cubeSQL.append("' ");
        cubeSQL.append("and aw.aw_owner=? ");
        cubeSQL.append("and rel.owner=aw.source_owner and rel.cube_name=aw.source_name");

        System.out.println("In setCubesInAW - SQL = " + cubeSQL.toString());
        try
        {

            param = SQLWrapper.execute(m_workspaceDO.getConnection(), cubeSQL.toString(), new SQLParam(m_workspaceDO.getOwner().trim()));
            OracleResultSet res = param.getResultSet();
            while (res.next())
            {
                cubeOwner = res.getString(2);
                System.out.println("Cube Owner = " + cubeOwner);
                cdo = CubeDO.createCubeDO(res.getString(1), cubeOwner);
                m_cubesInAW.add(cdo);
            }
        }
        catch (SQLException se)
        {
            // A query failure is only reported on the console and not rethrown, so the list may be
            // empty or partial; showInDialog then treats an empty list as no cubes.
            System.out.println("Exception in Getting rows from all_olap2_aw_cubes view, in RefreshWizard.java");
            se.fillInStackTrace();
        }
        finally
        {
            // param stays null when execute itself throws, and then there is no result set to
            // close.
            if (param != null)
            {
                param.closeResultSet();
            }
        }

    }
    protected void doNext()
    {
        // The direction flag is set before the base class moves pages, so isPreviousPressed
        // already reports this move while the page change runs.
        previousButtonPressed = false;
        super.doNext();
    }

    protected void doPrevious()
    {
        previousButtonPressed = true;
        super.doPrevious();
    }

    public boolean isPreviousPressed()
    {
        return previousButtonPressed;
    }

    public boolean showInDialog(Frame owner)
    {
        boolean wasFinished = false;
        System.out.println("In ShowInDialogBox now");
        // An empty list, from no matching cubes or a failed query, shows an error message and
        // returns false without opening the dialog.
        if (m_cubesInAW.size() != 0)
        {
            wasFinished = super.showInDialog(owner);
        }
        else
        {
            System.out.println("The relational Cubes for the AW Cubes have been deleted. Refresh cannot proceed any furthur");
            MiscUtils.showMessage(ResourceUtils.getString("REFRESH_WIZARD.ERROR.DATABASE_ERROR.RELATIONAL_CUBES_DO_NOT_EXIST"), null);
        }
        return wasFinished;
    }

    /**
     * Rebuilds the refresh candidates list by wrapping each given object in a RefreshCandidate.
     */
    public void refreshRefreshCandidates(Vector RefreshCandidates)
    {
        RefreshCandidate candidate = null;

        m_refreshCandidates = new Vector();
        Enumeration objects = RefreshCandidates.elements();
        while (objects.hasMoreElements())
        {
            DataObject dataobject = (DataObject)objects.nextElement();
            candidate = new RefreshCandidate(dataobject, m_workspaceDO);
            m_refreshCandidates.addElement(candidate);
        }
    }
    /**
     * Same wrapping as refreshRefreshCandidates, but into the separate create list.
     */
    public void refreshCreateCandidates(Vector CreateCandidates)
    {
        RefreshCandidate candidate = null;

        m_createCandidates = new Vector();
        Enumeration objects = CreateCandidates.elements();
        while (objects.hasMoreElements())
        {
            DataObject dataobject = (DataObject)objects.nextElement();
            candidate = new RefreshCandidate(dataobject, m_workspaceDO);
            m_createCandidates.addElement(candidate);
        }

    }

    public Vector getCreateCandidates()
    {
        return m_createCandidates;
    }
    public Vector
    getRefreshCandidates()
    {
        return m_refreshCandidates;
    }

    /**
     * Returns false when there are no candidates at all; otherwise true unless some candidate has
     * status 3, and the loop stops at the first such candidate. For statuses 1, 3, 1 the loop ends
     * after the second element and returns false.
     */
    public boolean refreshSucceeded()
    {
        RefreshCandidate candidate = null;
        boolean success = true;

        if (m_refreshCandidates.size() == 0)
        {
            success = false;
        }
        else
        {
            Enumeration enumobj = m_refreshCandidates.elements();

            while (enumobj.hasMoreElements() && success)
            {
                candidate = (RefreshCandidate)enumobj.nextElement();
                // status 3 marks a failed candidate
                if (candidate.getStatus() == 3)
                {
                    success = false;
                }
            }
        }
        return success;
    }

    /** Sets the log for the refresh operation. */
    public void setRefreshLog(String log) { m_log = log; }

    /** Gets the refresh log for the refresh operation. */
    public String getRefreshLog() { return m_log; }

    public WorkspaceDO getWorkspaceDO()
    {
        return m_workspaceDO;
    }

    public boolean workspaceExisted()
    {
        return m_workspaceExisted;
    }

    /**
     * Records whether the new workspace exists and rebinds every refresh candidate to it;
     * candidates in the create list keep the workspace they were wrapped with.
     */
    public void setWorkspaceDO(WorkspaceDO workspaceDO)
    {
        m_workspaceDO = workspaceDO;
        m_workspaceExisted = m_workspaceDO.exists();

        Enumeration candidates = m_refreshCandidates.elements();
        while (candidates.hasMoreElements())
        {
            ((RefreshCandidate) candidates.nextElement()).setWorkspaceDO(m_workspaceDO);
        }
    }

    RefreshPageWelcome getRefreshPageWelcome()
    {
        return m_pageWelcome;
    }

    RefreshPageObjects getRefreshPageObjects()
    {
        return m_pageSelectObjects;
    }

    RefreshDimResponse getRefreshDimResponse()
    {
        return m_refreshDimResponse;
    }

    RefreshPageAWCubesObjects getRefreshPageAWCubesObjects()
    {
        return m_refreshPageAWCubesObjects;
    }

    RefreshFileDir getRefreshFileDir()
    {
        return m_refreshFileDir;
    }
    RefreshPageProcessObjects getRefreshPageProcessObjects()
    {
        return m_pageProcessObjects;
    }
    RefreshPageSuccess getRefreshPageSuccess()
    {
        return m_pageRefreshSuccess;
    }

    RefreshPageFailure getRefreshPageFailure()
    {
        return m_pageRefreshFailure;
    }

    public String getDimFileName()
    {
        return m_dimADTFileName;
    }

    public void setDimFileName(String ADTFileName)
    {
        m_dimADTFileName = ADTFileName;
    }

    public String getCubeFileName()
    {
        return m_cubeADTFileName;
    }
    public void setCubeFileName(String ADTFileName)
    {
        m_cubeADTFileName = ADTFileName;
    }

    public String getDimDirName()
    {
        return m_dimADTDirName;
    }
    public void setDimDirName(String ADTDirName)
    {
        m_dimADTDirName = ADTDirName;
    }
    public String getCubeDirName()
    {
        return m_cubeADTDirName;
    }
    public void setCubeDirName(String ADTDirName)
    {
        m_cubeADTDirName = ADTDirName;
    }

    public void setDimensionRefreshPolicy(boolean policy)
    {
        m_refreshAllDimensions = policy;
    }

    public boolean getDimensionRefreshPolicy()
    {
        return m_refreshAllDimensions;
    }

    /**
     * While the processing page is selected, Cancel calls that page's cancelRefresh instead of
     * closing the wizard; on any other page the default cancel applies.
     */
    protected void doCancel()
    {
        if (getSelectedPage() == m_pageProcessObjects)
        {
            m_pageProcessObjects.cancelRefresh();
        }
        else
        {
            super.doCancel();
        }
    }
    public void setDimRefreshListHashtable(Hashtable dimNamesToBeRefreshed)
    {
        m_refreshDimensionHashtable = dimNamesToBeRefreshed;
    }
    public Hashtable getDimRefreshListHashtable()
    {
        return m_refreshDimensionHashtable;
    }

    /**
     * On any exception an error dialog is shown and the map keeps its previous value, null at
     * construction, so getTargetCubeName then skips it.
     */
    public void populateAWTargetCubeNames(String owner, String workspace)
    {
        try
        {
            // Get Cube Names
            m_cubeAWNamesHashtable = CubeBO.getCubesOwnedByWorkspace(m_workspaceDO.getConnection(), owner, workspace);
        }
        catch(Exception e)
        {
            MiscUtils.showError("Error", e);
        }

    }
    /**
     * Same pattern for the dimension map, keyed by source dimension name with the target name as
     * value.
     */
    public void populateAWTargetDimensionNames(String owner, String workspace)
    {
         try
         {
          // Get Dimension Names
          m_cubeAWDimNamesHashtable = CubeBO.getDimensionTargetNamesInCube(m_workspaceDO.getConnection(), owner, workspace);
         }
          catch(Exception e)
          {
            MiscUtils.showError("Error", e);
          }

    }

    /**
     * Looks in the workspace cube map first, then the added-cube map, and returns the source name
     * when neither holds it. With the workspace map {SALES=SALES_AW}, SALES gives SALES_AW and
     * COSTS gives COSTS. A null name throws NullPointerException from Hashtable.containsKey
     * whenever one of the maps is non-null.
     */
    public String getTargetCubeName(String sourceCubeName)
    {
        String targetCubeName = null;

        if (m_cubeAWNamesHashtable != null)
        {
            System.out.println("@@@@@@@@@ AW HashTable = " + m_cubeAWNamesHashtable.toString());

            if (m_cubeAWNamesHashtable.containsKey(sourceCubeName))
            {
                targetCubeName = (String)m_cubeAWNamesHashtable.get(sourceCubeName);
                System.out.println("@@@@@@@@@RefreshWizard.getTargetCubeName() : Source Cube :" + sourceCubeName + "- Target Cube = " + targetCubeName);
                return targetCubeName;
            }

        }
        if (m_cubeNamesHashtable != null)
       {
        System.out.println("@@@@@@@@@ Cube HashTable = " + m_cubeNamesHashtable.toString());
            if (m_cubeNamesHashtable.containsKey(sourceCubeName))
            {
                targetCubeName = (String)m_cubeNamesHashtable.get(sourceCubeName);
                System.out.println("@@@@@@@@@RefreshWizard.getTargetCubeName() : Source Cube :" + sourceCubeName + "- Target Cube = " + targetCubeName);
                return targetCubeName;
            }
            else
            {
                return sourceCubeName;
            }
        }
        else
        {
            return sourceCubeName;
        }

     }
    /**
     * Same lookup order and fallback as getTargetCubeName, over the two dimension maps.
     */
    public String getTargetDimensionName(String sourceDimName)
    {
        String targetDimName = null;

        if (m_cubeAWDimNamesHashtable != null)
        {

            if (m_cubeAWDimNamesHashtable.containsKey(sourceDimName))
            {
                targetDimName = (String)m_cubeAWDimNamesHashtable.get(sourceDimName);
                System.out.println("@@@@@@@@ RefreshWizard.getTargetDimensionName() : Source Dim :" + sourceDimName + "- Target Dim = " + targetDimName);
                return targetDimName;
            }

        }

        if (m_cubeDimNamesHashtable != null)
        {

            if (m_cubeDimNamesHashtable.containsKey(sourceDimName))
            {
                targetDimName = (String)m_cubeDimNamesHashtable.get(sourceDimName);
                System.out.println("@@@@@@@ RefreshWizard.getTargetDimensionName() : Source Dim :" + sourceDimName + "- Target Dim = " + targetDimName);
                return targetDimName;
            }
            else
            {
                return sourceDimName;
            }
        }
        else
        {
            return sourceDimName;
        }
    }
    /**
     * These getters return the map fields themselves, so changes made through them affect the
     * target name lookups.
     */
    public Hashtable getTargetCubeHashtableForCubesInAW()
    {
        return m_cubeAWNamesHashtable;
    }
    public Hashtable getTargetDimHashtableForDimInAW()
    {
        return m_cubeAWDimNamesHashtable;
    }
    public Hashtable getTargetCubeHashtableForCubesAddedToAW()
    {
        return m_cubeNamesHashtable;
    }
    public Hashtable getTargetDimHashtableForDimAddedToAW()
    {
        return m_cubeDimNamesHashtable;
    }
    public Hashtable getDimSourceAndTargetNamesTable()
    {
        return m_dimSourceAndTargetNamesTable;
    }

    /**
     * m_cubesToBeRefreshed here and m_refreshCubeList behind getCubesToBeRefreshed are separate
     * fields; setting one does not change the other.
     */
    public void setCubeRefreshList(Vector cubeList)
    {
        m_cubesToBeRefreshed = cubeList;
    }
    public Vector getCubeRefreshList()
    {
        return m_cubesToBeRefreshed;
    }

    /**
     * Loads the dimension source-to-target map into m_dimSourceAndTargetNamesTable and returns
     * nothing; errors are printed and leave the map unchanged.
     */
    public void getDimensionsInAW(String owner, String workspace)
    {
        try
        {
            m_dimSourceAndTargetNamesTable = DimensionBO.getDimensionsInAW(m_workspaceDO.getConnection(), owner, workspace);
        }
        catch (Exception e)
        {
            System.out.println("Exception in ImportWizard:getDimensionsInAW()");
            e.printStackTrace();
        }

    }

    public Vector getCubesToBeRefreshed()
    {
        return m_refreshCubeList;
    }
    public void setCubesToBeRefreshed(Vector cubeNames)
    {
        m_refreshCubeList = cubeNames;
    }

    /**
     * Joins the log directory and AWREFRESH_LOG_FILE_NAME with no separator added, so a directory
     * value of /logs/ gives /logs/AwmRefreshAW.log.
     */
    public String getLogFileLocation()
    {
        StringBuffer filename = new StringBuffer();
        filename.append(AwUtils.getLogFileDir());
        filename.append(AWREFRESH_LOG_FILE_NAME);

        return filename.toString();
    }
    /**
     * Defaults are run now true and save scripts false, with an empty script file name.
     */
    public boolean getRunAWRefreshNow()
    {
        return m_runAWRefreshNow;
    }
    public void setRunAWRefreshNow(boolean value)
    {
        m_runAWRefreshNow = value;
    }
    public boolean getSaveAWRefreshScripts()
    {
        return m_saveAWRefreshScripts;
    }
    public void setSaveAWRefreshScripts(boolean value)
    {
        m_saveAWRefreshScripts = value;
    }
    public String getAWScriptFileName()
    {
        return m_AWScriptsFileName;
    }
    public void setAWScriptFileName(String name)
    {
       m_AWScriptsFileName = name;
    }
    /**
     * These flags start differently: no cube selected is false, no dimension selected is true.
     */
    public boolean getIsNoCubeSelected()
    {
        return isNoCubeSelected;
    }

    public void setIsNoCubeSelected(boolean value)
    {
        isNoCubeSelected = value;
    }
    public boolean getIsNoDimSelected()
    {
        return isNoDimSelected;
    }

    public void setIsNoDimSelected(boolean value)
    {
        isNoDimSelected = value;
    }

    /**
     * Package-private, and set by every Next or Previous.
     */
    boolean previousButtonPressed = false;
    private RefreshPageWelcome m_pageWelcome              = null;
    private RefreshPageObjects m_pageSelectObjects        = null;
        private RefreshPageAWCubesObjects  m_refreshPageAWCubesObjects = null;
        private RefreshDimResponse m_refreshDimResponse    = null;
        private RefreshFileDir m_refreshFileDir            = null;
        private PageRefreshReviewObjects  m_refreshReview    = null;
    private RefreshPageProcessObjects m_pageProcessObjects = null;
    private RefreshPageSuccess        m_pageRefreshSuccess    = null;
    private RefreshPageFailure        m_pageRefreshFailure    = null;
    /**
     * Filled once, by setCubesInAW in the constructor, and passed to the cube-list and object
     * pages.
     */
    private Vector                    m_cubesInAW         = new Vector();
    private Vector                    m_refreshCandidates = new Vector();
        private Vector                    m_refreshCubeList = new Vector();
    private Vector m_createCandidates = new Vector();

    private RefreshCandidate m_candidateBeingProcessed  = null;
    private WorkspaceDO     m_workspaceDO           = null;
    private String           m_log            = null;
    private boolean m_workspaceExisted = false;
    //AW File Dir Related additions
    private String                   m_dimADTFileName = null;
        private String                   m_cubeADTFileName = null;
    private String                   m_dimADTDirName = null;
        private String                   m_cubeADTDirName = null;
        public boolean                  m_refreshAllDimensions = false;
        private Hashtable               m_refreshDimensionHashtable = null;
    /**
     * Source cube name to target cube name for cubes already in the workspace, checked first by
     * getTargetCubeName.
     */
    private Hashtable               m_cubeAWNamesHashtable = null;
        private Hashtable               m_cubeAWDimNamesHashtable = null;  // <Source Dim Name, Target Dim Name>
        /**
         * Second-choice cube map for getTargetCubeName, exposed by
         * getTargetCubeHashtableForCubesAddedToAW.
         */
        private Hashtable               m_cubeNamesHashtable = null;
        private Hashtable               m_cubeDimNamesHashtable = null; // <Source Dim Name, Target Dim Name>
        private Hashtable               m_dimSourceAndTargetNamesTable = null;
    private Vector                  m_cubesToBeRefreshed = null;
    /**
     * Appended to the log directory by getLogFileLocation.
     */
    public static final String       AWREFRESH_LOG_FILE_NAME = "AwmRefreshAW.log";
    private boolean                 m_runAWRefreshNow = true;
    private boolean                 m_saveAWRefreshScripts = false;
    private String                  m_AWScriptsFileName = new String();
    private boolean                 isNoCubeSelected = false;
    private boolean                 isNoDimSelected = true;

    }
