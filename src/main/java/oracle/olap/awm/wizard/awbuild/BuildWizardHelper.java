package oracle.olap.awm.wizard.awbuild;

import java.awt.Cursor;
import java.io.FileOutputStream;
import java.util.Vector;

import oracle.AWAction.BuildDatabase;
import oracle.AWAction.XMLUtilities;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapcatalog.TableDialog;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlanNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerMeasureFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerMeasureNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Launches and runs the maintenance of a 10g workspace's objects from the modeler nodes: the
 * BuildWizard's choices become the workspace build (oracle.AWAction.BuildDatabase) of the objects
 * chosen (at first the node's, or its folder's), which runs on the OLAP engine now or in its job
 * queue, and whose load log is shown; the build may also be saved as a SQL script. The launch
 * checks also answer for the 11g nodes, as UBuildWizardHelper's do, and take the 10g picker's
 * dimension folder (BuildDimensionFolderNode) as a folder.
 */
public class BuildWizardHelper extends UBuildWizardHelper
{
  public static boolean isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(BaseNode node)
  {
    // The 11g folders are taken too, through UBuildWizardHelper.
    return node instanceof ModelerDimensionFolderNode || node instanceof BuildDimensionFolderNode
      || node instanceof ModelerCubeFolderNode || node instanceof ModelerMeasureFolderNode || node instanceof ModelerCalcPlansFolderNode
      || UBuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(node);
  }

  public static boolean isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(BaseNode node)
  {
    return node instanceof ModelerDimensionNode || node instanceof ModelerCubeNode || node instanceof ModelerMeasureNode
      || node instanceof ModelerCalcPlanNode || UBuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(node);
  }

  /**
   * Shows the wizard; when it finishes, runs its choices (execute) and shows the build's load log.
   */
  public static void runBuild(BaseNode node)
  {
    BuildWizard wizard = new BuildWizard(node);
    // A cancelled wizard builds nothing.
    if (!wizard.showInDialog(AwmFrame.getInstance()))
      return;
    node.getNavigator().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    try
    {
      if (execute(wizard))
      {
        // Shows the latest load only (the highest xml_loadid), in record order, and only when the
        // build ran.
        TableDialog log = new TableDialog(node.getConnection(), AwmFrame.getInstance(),
          "select * from olapsys.xml_load_log where xml_loadid = (select max(xml_loadid) from olapsys.xml_load_log) order by xml_recordid");
        log.setTitle(ResourceUtils.getString("BUILD_WIZARD.BUILD.RESULTS.TITLE"));
        log.runDialog();
        log.dispose();
      }
    }
    catch (Exception e)
    {
      Logger.logError("BuildWizardHelper.runBuild", e);
      // Errors are logged and shown; the cursor is restored either way.
      MiscUtils.showError(e);
    }
    finally
    {
      node.getNavigator().setCursor(Cursor.getDefaultCursor());
    }
  }

  /**
   * Builds the objects the wizard's pages chose (its build candidates) as they chose: saves the
   * build as a SQL script when asked, and runs it in this session or in the job queue. Gives
   * whether the build ran.
   */
  static boolean execute(BuildWizard wizard) throws Exception
  {
    BuildDatabase build = wizard.getBuildDatabase();
    for (Object object : wizard.getBuildCandidates())
      if (((ModelDO)object).getBaseObject() != null)
        build.addBuildList(((ModelDO)object).getBaseObject());
    WorkspaceDO workspaceDO = wizard.getWorkspaceDO();
    build.setAWName(workspaceDO.getModelAW().getName());
    build.setTrackStatus(true);
    // The job queue settings apply only when the build does not run in this session.
    if (!wizard.getRunNowInSession())
    {
      build.setMaxJobQueues(wizard.getBuildProcNumber());
      if (wizard.getRunScheduledInQ())
        build.setBuildStartDate(wizard.getJobScheduleTime());
    }
    if (wizard.getGenerateSQL())
    {
      // the build as the interaction procedure takes it
      String xml = XMLUtilities.XMLHeader() + build.WriteToXML() + XMLUtilities.XMLFooter();
      try (FileOutputStream out = new FileOutputStream(wizard.getSQLFileName()))
      {
        // A file that exists is overwritten; getBytes uses the platform's default charset.
        out.write(ConvertToClob("dialog", "result", xml).getBytes());
      }
    }
    // With no run choice, the SQL may still be saved but nothing runs, and false skips the load
    // log.
    if (!wizard.getRunNowInSession() && !wizard.getRunNowInQ() && !wizard.getRunScheduledInQ())
      return false;
    // a build in the job queue runs in another session, which sees only the committed workspace
    if (!wizard.getRunNowInSession() && !wizard.getAttachmentMode().equalsIgnoreCase("ro"))
      workspaceDO.endTransaction();
    build.Execute();
    // ALLSTAT sets every dimension's status back to all its values on the connection after the
    // build.
    wizard.getNode().getAWConnection().executeCommand("allstat");
    // the data viewer reads the loaded objects anew
    workspaceDO.getDatabaseDO().flushMetadataCache();
    return true;
  }

  /**
   * The data objects that maintaining the node builds: its own, or a folder's children's.
   */
  static Vector getBuildObjects(BaseNode node)
  {
    // A folder gives its children; a buildable node that is not a folder gives itself; any other
    // node gives nothing.
    Vector nodes = isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(node) ? node.getChildren() : new Vector();
    if (nodes.isEmpty() && isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(node))
      nodes.add(node);
    Vector objects = new Vector();
    for (Object child : nodes)
    {
      DataObject data = ((BaseNode)child).getDataObject();
      // Nodes whose data object is not a ModelDO are dropped.
      if (data instanceof ModelDO)
        objects.add(data);
    }
    return objects;
  }
}
