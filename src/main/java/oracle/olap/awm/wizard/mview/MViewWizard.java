/*
 * Assembles the page sequence of a materialized view wizard and holds the state its pages share.
 * The constructor passes an optional cube to initWizard. initWizard adds a welcome page when a
 * preference allows it, then the dimension selection, options, processing, success and failure
 * pages in that order. The failure page starts hidden. Pages reach one another and the shared
 * cube, workspace and aggregation plan objects through package-private getters.
 * selectMeasureCandidates turns the user's chosen objects into MViewCandidate wrappers, and
 * setAggPlanLog stores log text that getLog returns later.
 */
package oracle.olap.awm.wizard.mview;

import java.awt.Frame;
import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.AggPlanDO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.ResourceUtils;

public class MViewWizard
  extends Wizard 
{
  /**
   * Log file name that other classes in this package can read.
   */
  static final String LOG_FILE_NAME = "mview.log";
  
  public MViewWizard() {
    // Passing null means MViewSelectDimensions receives no cube.
    this( null ); 
  }
  
  public MViewWizard( CubeDO cube ) {
    super( ResourceUtils.getString("MVIEW_WIZARD.NAME"), 
           "wizard_aw_create_welcome" );    
    initWizard( cube );
  }    
  
  /**
   * The order of the addPage calls below sets the order in which the wizard presents its pages.
   * The AW cube and workspace references are cleared each time this runs.
   */
  void initWizard( CubeDO cube ) {
    m_cubeDO = cube;
    
    m_awCubeDO = null;
    m_workspaceDO = null;
    
    // Conditionally add the welcome page
    PreferencesManager pom = PreferencesManager.getInstance();	            
    // The welcome page is added only when this preference is set, so the dimension page becomes
    // the first page otherwise.
    if (pom.isPreference("MATERIALIZED_VIEW_WIZARD.SHOW_WELCOME_PAGE")) {  
    	m_pageWelcome = new MViewPageWelcome(this);
    	addPage(m_pageWelcome);	
    }
    
    if ( m_aggPlanDO != null ) {
      m_pageMViewName.setVisible( false );
    }
        
    // The dimension page receives the same cube stored in m_cubeDO, which can be null.
    m_pageSelectDimensionObjects = new MViewSelectDimensions( this, m_cubeDO );
    addPage(m_pageSelectDimensionObjects);
    m_pageMViewOptions = new MViewOptions( this );
    addPage(m_pageMViewOptions);
    
    m_pageProcessObjects = new MViewPageProcessObjects();
    addPage(m_pageProcessObjects);
    
    m_pageMViewSuccess = new MViewSuccess();
    addPage(m_pageMViewSuccess);
    
    m_pageMViewFailure = new MViewFailure();
    addPage(m_pageMViewFailure);
    // The failure page is added to the page list but hidden, so it does not show in the normal
    // sequence until it is made visible.
    m_pageMViewFailure.setVisible( false );
  }
  
  /**
   * Returns whatever Wizard.showInDialog returns for the given owner frame.
   */
  public boolean showInDialog(Frame owner) {
    boolean rc = false;
    int index =0;
    rc = super.showInDialog( owner );
    return rc;
  }
  
  public void setAggPlanLog( String log ) {
    m_log = log;
  }
  
  public String getLog() {
    return m_log;
  }
    
/* -- Called during canceling -- */
  
  protected void doCancel() { super.doCancel(); }

  /**
   * Return a list of Measure candidates
   *@return a list of Measure candidates
   **/
  public Vector getSelectMeasureCandidates(){
    return m_selectMeasureCandidates;
  }

  /**
   * Replaces any earlier selection with a new Vector. Each element of v must be a DataObject, and
   * each wrapper captures m_awCubeDO as it is at call time. An empty v leaves an empty list, and a
   * null v throws at v.elements().
   */
  public void selectMeasureCandidates( Vector v ) {
    m_selectMeasureCandidates = new Vector();
    Enumeration elements = v.elements();
    while (elements.hasMoreElements()){
      DataObject dobj = (DataObject)elements.nextElement();
      MViewCandidate mc = new MViewCandidate( dobj, m_awCubeDO );
      m_selectMeasureCandidates.addElement( mc );
    }
  }

  AwCubeDO getAwCubeDO(){ return m_awCubeDO; }
  CubeDO getCubeDO(){ return m_cubeDO; }
  AggPlanDO getAggPlanDO(){ return m_aggPlanDO; }
  WorkspaceDO getWorkspaceDO(){ return m_workspaceDO; }

  MViewPageProcessObjects getMViewPageProcessObjects(){ return m_pageProcessObjects ;}
  MViewName getMViewName(){ return m_pageMViewName; }
  MViewSelectMeasures getMViewSelectMeasures(){ return m_pageSelectMeasureObjects; }
  MViewOptions getMViewOptions() { return m_pageMViewOptions; }
  MViewSelectDimensions getMViewSelectDimensions(){ return m_pageSelectDimensionObjects; }
  MViewSelectLevel getMViewSelectLevel(){ return m_pageMViewSelectLevel; }

  public boolean workspaceExisted() {
    return m_workspaceExisted;
  }

  MViewSuccess getMViewSuccess() {
    return m_pageMViewSuccess;
  }

  MViewFailure getMViewFailure() {
    return m_pageMViewFailure;
  }
  
  private MViewPageWelcome m_pageWelcome = null;
  private MViewName m_pageMViewName = null;
  private MViewSelectMeasures m_pageSelectMeasureObjects = null;
  private MViewSelectDimensions m_pageSelectDimensionObjects = null;
  private MViewSelectLevel m_pageMViewSelectLevel = null;
  private MViewPageProcessObjects m_pageProcessObjects = null;
  private MViewReviewObjects m_pageReviewObjects = null;
  private MViewSuccess m_pageMViewSuccess = null;
  private MViewFailure m_pageMViewFailure = null;
  private MViewOptions m_pageMViewOptions = null;

  //selected by user
  private Vector m_selectMeasureCandidates = new Vector();
  private CubeDO m_cubeDO;
  private AwCubeDO m_awCubeDO;
  private WorkspaceDO m_workspaceDO;
  private AggPlanDO m_aggPlanDO;
  /**
   * Null until setAggPlanLog is called, so getLog can return null.
   */
  private String m_log = null;
  private boolean m_workspaceExisted = false;
}   // end of class
