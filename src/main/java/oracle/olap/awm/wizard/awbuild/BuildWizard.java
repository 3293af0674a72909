package oracle.olap.awm.wizard.awbuild;

import oracle.AWAction.BuildDatabase;
import oracle.AWAction.Interaction;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.aw.AwNode;

/**
 * The maintenance wizard of a 10g workspace's objects, launched from a modeler node: the objects
 * to build (BuildPageSelect, starting with the node's), the load options (BuildOptionsPage), then
 * how and when the build runs and the SQL file (BuildOptionsPage2). It holds what the pages chose,
 * and the workspace build that BuildWizardHelper runs from it, on the node's connection to the
 * OLAP engine.
 */
public class BuildWizard extends UBuildWizard
{
  public BuildWizard(BaseNode node)
  {
    // The node must be an AwNode; any other node throws ClassCastException.
    super(node, ((AwNode)node).getWorkspaceDO());
    Interaction action = new Interaction();
    action.setConnection(node.getAWConnection());
    // The build's interaction runs on the node's connection to the OLAP engine.
    m_build = new BuildDatabase(action);
    // a 10g build may run in several job queues
    setnumofParallelProc(true);
    // Set before the pages are added, because BuildPageSelect fills its list from the candidates
    // when it is made.
    refreshBuildCandidates(BuildWizardHelper.getBuildObjects(node));
    addPage(new BuildPageSelect(this));
    addPage(new BuildOptionsPage(this));
    addPage(new BuildOptionsPage2(this));
  }

  /**
   * The workspace build that the pages set the options of.
   */
  public BuildDatabase getBuildDatabase()
  {
    return m_build;
  }

  private final BuildDatabase m_build;
}
