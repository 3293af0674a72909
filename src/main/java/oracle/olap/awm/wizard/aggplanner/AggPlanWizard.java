/*
 * Builds the wizard that creates a new aggregation plan for a cube, or edits an existing one when
 * a plan data object is passed in. initWizard adds the pages in a fixed order: an optional welcome
 * page, name, measure selection, level selection, review and processing, then success and failure
 * pages that start hidden. With an existing plan the title prefix switches to the edit wording and
 * the name page is hidden. The pages reach the shared cube, workspace, plan, candidate list and
 * log through the package-level getters.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.ResourceUtils;

public class AggPlanWizard extends Wizard
{
  public static final String AGGPLAN_LOG_FILE_NAME = "AwmAggplan.log";
  
  public AggPlanWizard()
  {
    // Delegates to the two-argument constructor with a null workspace and cube, so every page is
    // built against a null cube.
    this(null, null);   
  }
  
  public AggPlanWizard(WorkspaceDO workspaceDO, AwCubeDO awCubeDO, AggPlanDO aggPlanDO)
  {
    super(ResourceUtils.getString("AGGPLANNER_WIZARD.NAME"), 
          "wizard_aw_create_welcome");
    // Must be set before initWizard runs, because initWizard reads m_aggPlanDO to choose between
    // create and edit mode. This field has no initializer, so nothing resets it after the body
    // runs.
    m_aggPlanDO = aggPlanDO;
    initWizard(workspaceDO,awCubeDO);
  }
  
  public AggPlanWizard(WorkspaceDO workspaceDO, AwCubeDO awCubeDO)
  {
    super(ResourceUtils.getString("AGGPLANNER_WIZARD.NAME"), 
          "wizard_aw_create_welcome");
    initWizard(workspaceDO,awCubeDO);
  }
  
  void initWizard(WorkspaceDO workspaceDO,AwCubeDO awCubeDO) 
  {
    // A non-null plan means edit mode, so the dialog title uses the edit name instead of the
    // create name.
    if (m_aggPlanDO != null)
      setTitlePrefix(ResourceUtils.getString("AGGPLANNER_EDIT_WIZARD.NAME"));
    
    
    m_awCubeDO = awCubeDO;
    m_workspaceDO = workspaceDO;
    
    // The welcome page is added only while this user preference is on, so the first page shown is
    // either the welcome page or the name page.
    if (PreferencesManager.getInstance().isPreference("AGGPLANNER_WIZARD.SHOW_WELCOME_PAGE"))
    {
      m_pageWelcome = new AggPlanPageWelcome(this);
      addPage(m_pageWelcome);
    }
    
    m_pageAggPlanName = new AggPlanName(this);
    addPage(m_pageAggPlanName);

    // In edit mode the name page is still added but hidden, so the page order stays the same in
    // both modes.
    if (m_aggPlanDO != null)
      m_pageAggPlanName.setVisible(false);
 
    m_pageSelectMeasureObjects = new AggPlanSelectMeasures(this,m_awCubeDO);
    addPage(m_pageSelectMeasureObjects);
    
    m_pageAggPlanSelectLevel = new AggPlanSelectLevel(this,m_awCubeDO);
    addPage(m_pageAggPlanSelectLevel);
    
    m_pageReviewObjects = new AggPlanReviewObjects(this);
    addPage(m_pageReviewObjects);
    
    m_pageProcessObjects = new AggPlanPageProcessObjects(this);
    addPage(m_pageProcessObjects);
    
    // The success and failure pages are added hidden, after the processing page. The getters below
    // let the other pages reach them.
    m_pageAggPlanSuccess = new AggPlanSuccess();
    addPage(m_pageAggPlanSuccess);
    m_pageAggPlanSuccess.setVisible(false);


    m_pageAggPlanFailure = new AggPlanFailure();
    addPage(m_pageAggPlanFailure);
    m_pageAggPlanFailure.setVisible(false);
  }
  
  public boolean showInDialog(Frame parent)
  { 
    int i = 0 ;
    
    return super.showInDialog(parent);
  } 
  
  public void setAggPlanLog(String log)
  {
    m_log = log;
  }
  
  public String getAggPlanLog()
  {
      return m_log;
  }
  
  AwCubeDO getAwCubeDO()
  {
    return m_awCubeDO;
  }
  
  AggPlanDO getAggPlanDO()
  {
    return m_aggPlanDO;
  }
  
  WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }
  
  public boolean workspaceExisted()
  {
    return m_workspaceExisted;
  }
  
  protected void doCancel()
  {
    super.doCancel();  
  }
  
 
  public Vector getSelectMeasureCandidates()
  {
    return m_selectMeasureCandidates;
  }
 
 
  /**
   * Replaces any earlier selection with a new vector and wraps each DataObject in an
   * AggPlanCandidate bound to this wizard's cube. An empty input leaves an empty list. An element
   * that is not a DataObject causes a ClassCastException.
   */
  public void selectMeasureCandidates(Vector selectMeasureCandidates)
  {
    m_selectMeasureCandidates = new Vector();
    Enumeration elts = selectMeasureCandidates.elements();
    while (elts.hasMoreElements())
    {
      DataObject dataObject = (DataObject)elts.nextElement();
      AggPlanCandidate candidate = new AggPlanCandidate(dataObject,m_awCubeDO);
      m_selectMeasureCandidates.addElement(candidate);
    }
  }
 

  AggPlanPageProcessObjects getAggPlanPageProcessObjects()
  {
    return m_pageProcessObjects;
  }
  
  AggPlanName getAggPlanName()
  {
    return m_pageAggPlanName;
  }
  
  AggPlanSelectMeasures getAggPlanSelectMeasures()
  {
    return m_pageSelectMeasureObjects;
  }
  
  AggPlanSelectLevel getAggPlanSelectLevel()
  {
    return m_pageAggPlanSelectLevel;
  }
  
  AggPlanSuccess getAggPlanSuccess()
  {
    return m_pageAggPlanSuccess;
  }
  
  AggPlanFailure getAggPlanFailure()
  {
    return m_pageAggPlanFailure;
  }
  
  /**
   * Appends the file name directly to the log directory string with no separator added. A
   * directory string such as "logs/" gives "logs/AwmAggplan.log", so the directory string must
   * already end with a separator.
   */
  public static String getLogFileLocation()
  {
    StringBuffer buff = new StringBuffer(AwUtils.getLogFileDir());
    buff.append(AGGPLAN_LOG_FILE_NAME);
    return buff.toString();   
  }
 
  private AggPlanPageWelcome m_pageWelcome = null;
  private AggPlanName m_pageAggPlanName = null;
  private AggPlanSelectMeasures m_pageSelectMeasureObjects = null;
  private AggPlanSelectLevel m_pageAggPlanSelectLevel = null;
  private AggPlanPageProcessObjects m_pageProcessObjects = null;
  private AggPlanReviewObjects m_pageReviewObjects = null;
  private AggPlanSuccess m_pageAggPlanSuccess = null;
  private AggPlanFailure m_pageAggPlanFailure = null;
  /**
   * Starts as an empty vector, so getSelectMeasureCandidates returns an empty list rather than
   * null until selectMeasureCandidates is called.
   */
  private Vector m_selectMeasureCandidates = new Vector();
  private AwCubeDO m_awCubeDO;
  private WorkspaceDO m_workspaceDO ;
  private AggPlanDO m_aggPlanDO;
  /**
   * Stays null until a page stores the aggregation log text through setAggPlanLog.
   */
  private String m_log = null;
  private boolean m_workspaceExisted = false;

}
