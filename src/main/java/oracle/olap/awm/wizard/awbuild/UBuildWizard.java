package oracle.olap.awm.wizard.awbuild;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.ui.wizard.Wizard;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.data.source.BuildProperties;

/**
 * The wizard that builds objects of an 11g workspace, launched from a node of the navigator (the
 * workspace, a dimension, a cube ... or one of their folders). Its pages, in order: the objects to
 * build, their refresh methods, the build options, where and when the build runs, and the script
 * to save. It holds what the pages chose; UBuildWizardHelper runs the build from it.
 */
public class UBuildWizard extends Wizard
{
  public UBuildWizard(BaseNode node)
  {
    super(ResourceUtils.getString("BUILD_WIZARD.NAME"), "awmmod_cs_wiz_build_select_objects_page",
          node.getDataObject());
    m_node = node;
    // Launched from the workspace, there is no model object; otherwise the data object must be a
    // UModelDO, whose workspace is used.
    if (node.getDataObject() instanceof WorkspaceDO)
    {
      m_workspaceDO = (WorkspaceDO)node.getDataObject();
      m_modelDO = null;
    }
    else
    {
      m_modelDO = (UModelDO)node.getDataObject();
      m_workspaceDO = m_modelDO.getWorkspaceDO();
    }

    // a maintenance script names its own objects and steps (UBuildWizardHelper.generateBuildProcess)
    if (!(m_modelDO instanceof UMntScriptDO))
      addPage(new UBuildPageSelect(m_workspaceDO, m_modelDO, new Vector(m_workspaceDO.getCubeDOs()), this));
    addPage(new UBuildRefreshMethodsPage(this));
    addPage(new UBuildOptionsPage(this));
    addPage(new UBuildOptionsPage2(this));
    addPage(new UBuildOptionsPage3(this));
  }

  /**
   * The wizard of a 10g workspace's objects (BuildWizard), which adds its own pages.
   */
  protected UBuildWizard(BaseNode node, WorkspaceDO workspaceDO)
  {
    // Adds no pages; BuildWizard adds its own.
    super(ResourceUtils.getString("BUILD_WIZARD.NAME"), "awmmod_cs_wiz_build_select_objects_page", node.getDataObject());
    m_node = node;
    m_workspaceDO = workspaceDO;
    m_modelDO = null;
  }

  /**
   * The node the build was launched from.
   */
  public BaseNode getNode()
  {
    return m_node;
  }

  /**
   * The same node as getNode.
   */
  public BaseNode getLaunchNode()
  {
    return m_node;
  }

  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  /**
   * The mode ("ro", "rw", "rwx" or "multi") the workspace is attached in, or "" when it is not.
   */
  public String getAttachmentMode()
  {
    String mode = m_workspaceDO.getAttachmentMode();
    // Null gives "", so callers such as BuildWizardHelper.execute can call equalsIgnoreCase; a
    // workspace not attached counts as not "ro".
    return mode == null ? "" : mode;
  }

  public BuildProperties getBuildProperties()
  {
    return m_buildProperties;
  }

  /**
   * The data objects to build, in the order they are built.
   */
  public Vector getBuildCandidates()
  {
    return m_buildCandidates;
  }

  public void refreshBuildCandidates(Vector candidates)
  {
    // Kept as a copy, so later changes to the passed vector leave the candidates alone;
    // getBuildCandidates gives the held vector itself.
    m_buildCandidates = new Vector(candidates);
  }

  public boolean getRunNowInSession() { return m_runNowInSession; }
  public void setRunNowInSession(boolean run) { m_runNowInSession = run; }

  public boolean getRunNowInQ() { return m_runNowInQ; }
  public void setRunNowInQ(boolean run) { m_runNowInQ = run; }

  public boolean getRunScheduledInQ() { return m_runScheduledInQ; }
  public void setRunScheduledInQ(boolean run) { m_runScheduledInQ = run; }

  public boolean getGenerateSQL() { return m_generateSQL; }
  public void setGenerateSQL(boolean generate) { m_generateSQL = generate; }

  public String getSQLFileName() { return m_sqlFileName; }
  public void setSQLFileName(String fileName) { m_sqlFileName = fileName; }

  public String getJobClass() { return m_jobClass; }
  public void setJobClass(String jobClass) { m_jobClass = jobClass; }

  public GregorianCalendar getJobScheduleTime() { return m_jobScheduleTime; }
  /**
   * Read only for a build scheduled in the job queue.
   */
  public void setJobScheduleTime(GregorianCalendar time) { m_jobScheduleTime = time; }

  /**
   * The number of processes the scheduled build runs in.
   */
  public int getBuildProcNumber() { return m_buildProcNumber; }
  /**
   * 0 until a page sets it.
   */
  public void setBuildProcNumber(int number) { m_buildProcNumber = number; }

  /**
   * Whether the objects chosen can be built by several processes.
   */
  public boolean getnumofParallelProc() { return m_parallelProcesses; }
  /**
   * False by default; BuildWizard sets it true.
   */
  public void setnumofParallelProc(boolean parallel) { m_parallelProcesses = parallel; }

  public boolean getEnableAtomicRefreshOption() { return m_enableAtomicRefresh; }
  public void setEnableAtomicRefreshOption(boolean enable) { m_enableAtomicRefresh = enable; }

  /**
   * Whether the dimensions of the cubes chosen are built with them; the build properties carry it.
   */
  public boolean getAddDimensionsOfCube()
  {
    return m_buildProperties.getAddDimensions();
  }

  public void setAddDimensionsOfCube(boolean add)
  {
    m_buildProperties.setAddDimensions(add);
  }

  /**
   * Whether the dimension loads synchronised with its source; true unless a refresh method said
   * otherwise.
   */
  public boolean isLoadSynchOn(UDimensionDO dimensionDO)
  {
    Boolean synch = m_loadSynch.get(dimensionDO);
    // No entry, as after clearLoadOptions, means synchronised.
    return synch == null || synch.booleanValue();
  }

  /**
   * "NOSYNCH" or another load option the refresh method gave the dimension, or null.
   */
  public String getLoadOption(UDimensionDO dimensionDO)
  {
    return m_loadOptions.get(dimensionDO);
  }

  /**
   * Whether the dimension's members are sorted when it is compiled; true unless a refresh method
   * said otherwise.
   */
  public boolean isSortOn(UDimensionDO dimensionDO)
  {
    Boolean sort = m_sortOn.get(dimensionDO);
    // No entry means sorted; clearSortOnFlags brings every dimension back to that.
    return sort == null || sort.booleanValue();
  }

  /**
   * How the dimension's members load: "SYNCH" (the default), "NOSYNCH" or "RETAIN".
   */
  public void setLoadOption(UDimensionDO dimensionDO, String option)
  {
    // Any option but "SYNCH", null included, is kept as the load option and marks the dimension
    // not synchronised. For example, "RETAIN" gives isLoadSynchOn false and getLoadOption
    // "RETAIN"; "SYNCH" gives true and null.
    boolean synch = "SYNCH".equals(option);
    m_loadSynch.put(dimensionDO, Boolean.valueOf(synch));
    if (synch)
      m_loadOptions.remove(dimensionDO);
    else
      m_loadOptions.put(dimensionDO, option);
  }

  public void clearLoadOptions()
  {
    m_loadSynch.clear();
    m_loadOptions.clear();
  }

  public void clearSortOnFlags()
  {
    m_sortOn.clear();
  }

  private final BaseNode m_node;
  private final WorkspaceDO m_workspaceDO;
  private final UModelDO m_modelDO;
  private final BuildProperties m_buildProperties = new BuildProperties();
  private Vector m_buildCandidates = new Vector();
  /**
   * By default the build runs now in this session, and no SQL is saved.
   */
  private boolean m_runNowInSession = true;
  private boolean m_runNowInQ = false;
  private boolean m_runScheduledInQ = false;
  private boolean m_generateSQL = false;
  private String m_sqlFileName = "";
  private String m_jobClass = null;
  private GregorianCalendar m_jobScheduleTime = null;
  private int m_buildProcNumber = 0;
  private boolean m_parallelProcesses = false;
  private boolean m_enableAtomicRefresh = true;
  /**
   * Keyed by dimension object, so lookups rely on UDimensionDO's equals and hashCode.
   */
  private final Map<UDimensionDO, Boolean> m_loadSynch = new HashMap<UDimensionDO, Boolean>();
  private final Map<UDimensionDO, String> m_loadOptions = new HashMap<UDimensionDO, String>();
  private final Map<UDimensionDO, Boolean> m_sortOn = new HashMap<UDimensionDO, Boolean>();
}
