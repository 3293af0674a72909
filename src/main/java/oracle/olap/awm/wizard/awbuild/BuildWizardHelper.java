package oracle.olap.awm.wizard.awbuild;

/**
 * The build helper under the name the modeler nodes and the build pages call it by: its members
 * are those of UBuildWizardHelper, which launches and runs the build.
 */
public class BuildWizardHelper extends UBuildWizardHelper
{
}
