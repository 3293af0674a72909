package oracle.olap.awm.wizard.aggdeploy;

import java.awt.Frame;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.ResourceUtils;

public class AggDeployWizard extends Wizard
{
    /**
     * Create an aggregation plan deploy wizard
     */
    public AggDeployWizard()
    {
        // This passes nulls, but the main constructor dereferences wo, ao and ddo for its console
        // output, so all three must be non-null.
        this(null, null, null);
    }

    /**
     * Create an aggregation plan deploy wizard
     * @param wo The workspace used by the wizard
     * @param ao The cube used by the wizard
     * @param ddo The aggregation plan to deploy
     */
    public AggDeployWizard(WorkspaceDO wo, AwCubeDO ao, DataObject ddo)
    {
        super(ResourceUtils.getString("AGGDEPLOY_WIZARD.NAME"), "wizard_aw_create_welcome");
        m_workspaceDO = wo;
        m_awCubeDO = ao;
        // ddo must be an AggPlanDO, otherwise this cast throws ClassCastException.
        m_aggPlanDO = (AggPlanDO)ddo;
        System.out.println("In AggDeployWizard");
        System.out.println("WorkspaceDO=" + wo.getOwner() + "." + wo.getName());
        System.out.println("CubeDO=" + ao.getOwner() + "." + ao.getName());
        System.out.println("ContextDO=" + ddo.getName());

        // This is the preference written by the welcome panel's checkbox. When it is off, the
        // show-script page becomes the first page.
        boolean show = PreferencesManager.getInstance().isPreference("AGGDEPLOY_WIZARD.SHOW_WELCOME_PAGE");

        // Add the welcome page if it is required
        if (show)
        {
            m_pageWelcome = new AggDeployWelcome();
            addPage(m_pageWelcome);
        }

        // The show SQL page is always added to the wizard
        m_pageAggDeployShowScript = new AggDeployShowScript(this);
        // Pages are added in order: optional welcome, show script, process objects, success,
        // failure.
        addPage(m_pageAggDeployShowScript);
        m_pageAggDeployShowScript.setVisible(true);

        // Add the 'process objects' page
        m_pageProcessObjects = new AggDeployProcessObjects();
        addPage(m_pageProcessObjects);

        // Add the success page - not visible by default
        m_pageAggDeploySuccess = new AggDeploySuccess();
        addPage(m_pageAggDeploySuccess);
        // The success and failure pages start hidden.
        m_pageAggDeploySuccess.setVisible(false);

        // Add the failure page - not visible by default
        m_pageAggDeployFailure = new AggDeployFailure();
        addPage(m_pageAggDeployFailure);
        m_pageAggDeployFailure.setVisible(false);
    }

    @Override
    public boolean showInDialog(Frame parent)
    {
        // Set the index of the default page
        int defaultPageIndex = 0;

        return super.showInDialog(parent);
    }

    public void setImportLog(String log)
    {
        this.m_log = log;
    }

    public String getImportLog()
    {
        return m_log;
    }

    public AwCubeDO getAwCubeDO()
    {
        return m_awCubeDO;
    }
    
    public WorkspaceDO getWorkspaceDO()
    {
    	return m_workspaceDO;
    }

    public AggPlanDO getAggPlanDO()
    {
    	return m_aggPlanDO;
    }

    public boolean getShowSQL()
    {
        return m_showSQL;
    }

    public void setShowSQL(boolean show)
    {
        m_showSQL = show;
    }

    /**
     * Allows the 'show Sql' page visibility to be set
     * @param show A boolean
     */
    public void setShowSQLPageVisible(boolean show)
    {
        // These two setters show or hide the script and process-objects pages after construction.
        m_pageAggDeployShowScript.setVisible(show);
    }

    /**
     * Allows the 'run Sql' page visibility to be set
     * @param show A boolean
     */
    public void setRunSQLPageVisible(boolean show)
    {
        m_pageProcessObjects.setVisible(show);
    }

    @Override
    protected void doCancel()
    {
        super.doCancel();
    }

    AggDeployProcessObjects getAggDeployProcessObjects()
    {
        return m_pageProcessObjects;
    }

    AggDeployShowScript getAggDeployShowScript()
    {
        return m_pageAggDeployShowScript;
    }

    AggDeploySuccess getAggDeploySuccess()
    {
        return m_pageAggDeploySuccess;
    }

    AggDeployFailure getAggDeployFailure()
    {
        return m_pageAggDeployFailure;
    }

    /**
     * The directory and file name are joined with no separator, so getLogFileDir must return a
     * path ending in one. Example: "/tmp/awm/" gives "/tmp/awm/AwmAggDeploy.log".
     */
    public static String getLogFileLocation()
    {
        StringBuffer buf = new StringBuffer(AwUtils.getLogFileDir());
        buf.append(AggDeployWizard.AGGPLAN_DEPLOY_LOG_FILE_NAME);
        return buf.toString();
    }

    /**
     * This field is static and not final, so changing it moves the log path used by both the
     * success panel and the deploy thread for every wizard.
     */
    public static String AGGPLAN_DEPLOY_LOG_FILE_NAME = "AwmAggDeploy.log";

    private AggDeployWelcome m_pageWelcome = null;
    private AggDeployShowScript m_pageAggDeployShowScript = null;
    private AggDeployProcessObjects m_pageProcessObjects = null;
    private AggDeployReviewObjects m_pageReviewObjects = null;
    private AggDeploySuccess m_pageAggDeploySuccess = null;
    private AggDeployFailure m_pageAggDeployFailure = null;
    private CubeDO m_cubeDO = null;
    private WorkspaceDO m_workspaceDO = null;
    private AwCubeDO m_awCubeDO = null;
    private AggPlanDO m_aggPlanDO = null;
    private String m_log = null;
    private boolean m_showSQL = false;
}
