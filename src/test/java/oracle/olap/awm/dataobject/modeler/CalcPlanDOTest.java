/*
 * Creates a 10g-mode analytic workspace SCOTT.SALES10 on an H2-backed connection. It adds a
 * PRODUCT dimension, a SALES cube with measure AMOUNT, and a calculation plan PLAN1 holding an
 * aggregation step and a forecast step. It then reads the plan back through the navigator, deletes
 * the first step and reads it again. The static connection and database object are set at the
 * start of the test, before the first workspace() call, which uses them for every reopening. Each
 * read-back detaches the workspace and goes through a new Calculation Plans folder node.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Vector;

import oracle.AWXML.SolveGroup;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.util.AwUtils;

import org.junit.Test;

public class CalcPlanDOTest
{
  private static Connection s_connection;
  private static DatabaseDO s_db;

  /** The workspace as the program finds it after a restart: detached, its model read afresh. */
  private static WorkspaceDO workspace() throws Exception
  {
    AwAttachmentManager.getInstance().detach(s_connection, null, "SCOTT.SALES10", false);
    WorkspaceDO workspace = new WorkspaceDO(s_db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  private static CalcPlanDO plan(WorkspaceDO workspace)
  {
    // Takes the first child of a new folder node; PLAN1 is the only plan this test makes, so that
    // child is the plan under test.
    return (CalcPlanDO)((BaseNode)new ModelerCalcPlansFolderNode(workspace, "Calculation Plans").getChildren().get(0)).getDataObject();
  }

  /**
   * A plan made with an aggregation and a forecast step, as their dialogs leave them, is read back with both
   * in order; a step deleted on the plan's page and applied stays deleted.
   */
  @Test
  public void planStepsAreMadeReadBackAndDeleted() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:CalcPlanDOTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    s_connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    s_db = new DatabaseDO(s_connection);
    s_db.setUsername("SCOTT");
    s_db.setMode("OLAP10G");
    // The workspace is created with OLAP DML before any model object is made in it.
    AwUtils.executeDML(s_connection, "aw create scott.sales10");
    WorkspaceDO workspace = workspace();
    // The new dimension and cube come from the modeler folder nodes' getNewDataObject, with a null
    // argument.
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(s_connection);
    CubeDO cube = (CubeDO)new ModelerCubeFolderNode(workspace).getNewDataObject(null);
    cube.setName("SALES");
    cube.getModelObject().createCubeDimRef().setDimension(product.getModelObject());
    cube.getModelObject().createMeasure().setName("AMOUNT");
    cube.create(s_connection);

    CalcPlanDO plan = (CalcPlanDO)new ModelerCalcPlansFolderNode(workspace, "Calculation Plans").getNewDataObject(null);
    plan.setName("PLAN1");
    SolveGroup group = (SolveGroup)plan.getBaseObject();
    // Each step wraps a new solve made on the plan's SolveGroup, and is given its cube and target
    // before its own create.
    AggregateDO aggregate = (AggregateDO)plan.createStepDO(group.createAggregationSolve());
    aggregate.setName("AGG1");
    aggregate.setOwnerCubeDO(cube);
    aggregate.addTargetMeasure((MeasureDO)cube.getMeasureDOs().get(0));
    aggregate.create(s_connection);
    ForecastDO forecast = (ForecastDO)plan.createStepDO(group.createForecastSolve());
    forecast.setName("FC1");
    forecast.setOwnerCubeDO(cube);
    forecast.setTargetMeasure((MeasureDO)cube.getMeasureDOs().get(0));
    forecast.setTimeDimension((DimensionDO)cube.getDimensionDOs().get(0));
    forecast.create(s_connection);
    // The first vector holds the steps to keep, in order, and the second holds the steps to
    // remove, empty here; the later call keeps FC1 and removes AGG1.
    plan.setStepDOs(new Vector(Arrays.asList(aggregate, forecast)), new Vector());
    plan.create(s_connection);
    // The transaction is ended before the read-back, which then reads through a detached
    // workspace.
    workspace.endTransaction();

    CalcPlanDO back = plan(workspace());
    // The step vector's toString lists the step names in plan order.
    assertEquals("[AGG1, FC1]", back.getStepDOs().toString());
    assertEquals("[AMOUNT]", ((AggregateDO)back.getStepDOs().get(0)).getTargetMeasureVector().toString());
    // subList(1, 2) is [FC1] and subList(0, 1) is [AGG1], so FC1 is kept and AGG1 is removed.
    back.setStepDOs(new Vector(back.getStepDOs().subList(1, 2)), new Vector(back.getStepDOs().subList(0, 1)));
    back.update(s_connection, back);
    back.getWorkspaceDO().endTransaction();
    assertEquals("[FC1]", plan(workspace()).getStepDOs().toString());
  }
}
