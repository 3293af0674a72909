package oracle.olap.awm.wizard.awbuild;

import oracle.olap.awm.navigator.node.BaseNode;

/**
 * The build wizard under the name BuildWizardPage and the build option pages know it by: the
 * pages, choices and launch are those of UBuildWizard.
 */
public class BuildWizard extends UBuildWizard
{
  public BuildWizard(BaseNode node)
  {
    super(node);
  }
}
