package oracle.olap.awm.wizard.awbuild;

/**
 * Panel of the workspace build wizard's load options page: the build wizard's load options panel,
 * for a BuildWizard.
 */
public class BuildOptionsPagePanel extends UBuildOptionsPagePanel
{
  public BuildOptionsPagePanel(BuildWizard wizard)
  {
    super(wizard);
  }
}
