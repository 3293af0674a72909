/*
 * Sets up once, in a 10g-mode workspace SCOTT.SALES10 on an H2-backed connection, a PRODUCT
 * dimension and a SALES cube imported from AWXML templates. Each test then adds an aggregation
 * step to its own plan, PLAN1, PLAN2 or PLAN3, so the tests share the workspace but no plan.
 * restart detaches the workspace and returns a new WorkspaceDO. plan finds a plan by its label
 * under a new Calculation Plans folder node, or returns an unsaved one. apply runs the plan's
 * update, updates the workspace and commits. Every read-back goes through restart first.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;
import oracle.AWXML.AW;
import oracle.AWXML.AWObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.ForecastSolve;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Solve;
import oracle.AWXML.SolveGroup;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.modeler.ModelerCalcPlansFolderNode;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The steps of a 10g calculation plan on the OLAP engine's stand-in: made through their createDO after a
 * restart (the workspace attached read-only), read back with the plan and edited.
 */
public class CalcPlanStepsTest
{
  private static DatabaseDO s_db;
  private static Connection s_connection;

  /**
   * Wraps the object in a Create action and writes it as one XML document (header, action,
   * footer). It then imports that with OLAPXML10g for SCOTT into a new workspace object, calling
   * getModelAW on that workspace before the import.
   */
  private static void importTemplate(AWObject object) throws Exception
  {
    Create create = new Create();
    create.setActiveObject(object);
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    WorkspaceDO workspace = workspace();
    workspace.getModelAW();
    new OLAPXML10g(s_db, workspace).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);
  }

  /** PRODUCT (levels CATEGORY, ITEM; hierarchy STANDARD) and SALES on it with AMOUNT and BUDGET, from templates. */
  @BeforeClass
  public static void createModel() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:CalcPlanStepsTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    s_connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    s_db = new DatabaseDO(s_connection);
    s_db.setUsername("SCOTT");
    s_db.setMode("OLAP10G");
    AwUtils.executeDML(s_connection, "aw create scott.sales10");
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Hierarchy standard = product.createHierarchy();
    standard.setName("STANDARD");
    // Each level is created, then found by name and tied to STANDARD, so the hierarchy lists them
    // in the order CATEGORY, ITEM.
    for (String name : new String[] { "CATEGORY", "ITEM" })
    {
      product.createLevel().setName(name);
      standard.createHierarchyLevelAssociation().setLevel(product.FindLevel(name));
    }
    // PRODUCT is imported before SALES is built, because the cube's dimension reference points at
    // it.
    importTemplate(product);
    Cube cube = aw.createCube();
    cube.setName("SALES");
    cube.createCubeDimRef().setDimension(product);
    for (String name : new String[] { "AMOUNT", "BUDGET" })
      cube.createMeasure().setName(name);
    importTemplate(cube);
  }

  private static WorkspaceDO workspace()
  {
    WorkspaceDO workspace = new WorkspaceDO(s_db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  /** The program started again on the database: the workspace detached, its model read afresh. */
  private static WorkspaceDO restart() throws Exception
  {
    AwAttachmentManager.getInstance().detach(s_connection, null, "SCOTT.SALES10", false);
    return workspace();
  }

  /**
   * Matches node labels exactly; with no match it returns a new plan of that name from
   * getNewDataObject, which is not stored until the caller creates it.
   */
  private static ModelDO plan(WorkspaceDO workspace, String name) throws Exception
  {
    for (Object node : new ModelerCalcPlansFolderNode(workspace, "Calculation Plans").getChildren())
      if (((BaseNode)node).getLabel().equals(name))
        return (ModelDO)((BaseNode)node).getDataObject();
    ModelDO plan = (ModelDO)new ModelerCalcPlansFolderNode(workspace, "Calculation Plans").getNewDataObject(null);
    plan.setName(name);
    return plan;
  }

  private static SolveGroup group(ModelDO plan)
  {
    // The plan's AWXML base object, whose solves are the plan's steps.
    return (SolveGroup)plan.getBaseObject();
  }

  /** The plan's changes run and committed. */
  private static void apply(ModelDO plan) throws Exception
  {
    // After the plan's update, the OLAP DML UPDATE writes the workspace's changes and COMMIT
    // commits them, so the next restart reads them.
    plan.update(s_connection, plan);
    AwUtils.executeDML(s_connection, "update scott.sales10");
    AwUtils.executeDML(s_connection, "commit");
  }

  /** A new aggregation step of AMOUNT over STANDARD, summarized to CATEGORY, made in the plan after a restart. */
  private static void addAggregation(String planName) throws Exception
  {
    // The plan is created after one restart and fetched again after a second, so the step goes
    // onto a stored plan rather than onto the object just made.
    ModelDO plan = plan(restart(), planName);
    plan.create(s_connection);
    plan = plan(restart(), planName);
    AggregateDO step = new AggregateDO(group(plan).createAggregationSolve());
    step.setWorkspaceDO(plan.getWorkspaceDO());
    // The step is marked as being created and as part of a calculation plan before createDO is
    // called.
    step.setCreateState(true);
    step.setCalcPlanState(true);
    // The cube is wrapped from SALES as found in the workspace's model AW, and its first measure,
    // AMOUNT, becomes the target.
    CubeDO cube = new CubeDO(plan.getWorkspaceDO().getModelAW().findCube("SALES"));
    cube.setWorkspaceDO(plan.getWorkspaceDO());
    step.setOwnerCubeDO(cube);
    step.addTargetMeasure((MeasureDO)cube.getMeasureDOs().get(0));
    // PRODUCT is the only dimension of SALES. SUM runs over its first hierarchy, STANDARD, with
    // only CATEGORY selected, so ITEM stays unselected.
    DimensionPreSummarizationDO product = (DimensionPreSummarizationDO)cube.getDimensionDOs().get(0);
    product.setOperator("SUM");
    ((HierarchyDO)product.getHierarchyDOVector().get(0)).setSelected(true);
    for (Object level : product.getLevelDOVector())
      ((LevelDO)level).setSelected(((LevelDO)level).getName().equals("CATEGORY"));
    // createDO gets false here for a new step (true is passed when editing below), and the step's
    // AWXML object is then added to the plan as a create action.
    step.createDO(plan, false);
    plan.addCreateAction(step.getBaseObject());
    apply(plan);
  }

  /** A step made after a restart is not refused (33292) and reads back with the plan: its target and precompute levels. */
  @Test
  public void aggregationStepIsReadBackWithItsPrecomputeLevels() throws Exception
  {
    addAggregation("PLAN1");
    // Exactly one step is expected, because PLAN1 receives only the aggregation.
    List<Solve> steps = group(plan(restart(), "PLAN1")).getSolves();
    assertEquals(1, steps.size());
    AggregateDO step = new AggregateDO((oracle.AWXML.AggregationSolve)steps.get(0));
    // A workspace from a further restart is set on the step before its owner cube is read from it.
    step.setWorkspaceDO(plan(restart(), "PLAN1").getWorkspaceDO());
    DimensionPreSummarizationDO product = (DimensionPreSummarizationDO)step.getOwnerCubeDO().getDimensionDOs().get(0);
    // Fills the operator and level selections from the stored step. The expected string joins the
    // target measures, the operator and each level=selected, for example CATEGORY=true, ITEM=false
    // as set in addAggregation.
    product.readAggregationDetails(step);
    List<String> levels = new ArrayList<String>();
    for (Object level : product.getLevelDOVector())
      levels.add(level + "=" + ((LevelDO)level).isSelected());
    assertEquals("[AMOUNT] SUM [CATEGORY=true, ITEM=false]", step.getTargetMeasureVector() + " " + product.getOperator() + " " + levels);
  }

  /** An aggregation step edited after a restart keeps the measures it aggregates. */
  @Test
  public void aggregationStepEditedAfterARestartKeepsItsTarget() throws Exception
  {
    addAggregation("PLAN3");
    ModelDO plan = plan(restart(), "PLAN3");
    AggregateDO step = new AggregateDO((oracle.AWXML.AggregationSolve)group(plan).getSolves().get(0));
    step.setWorkspaceDO(plan.getWorkspaceDO());
    // The step is marked as edited and passed true to createDO with nothing changed; after apply
    // and a restart its target must still be AMOUNT.
    step.setEditState(true);
    step.createDO(plan, true);
    apply(plan);
    step = new AggregateDO((oracle.AWXML.AggregationSolve)group(plan(restart(), "PLAN3")).getSolves().get(0));
    assertEquals("[AMOUNT]", step.getTargetMeasureVector().toString());
  }

  /** A forecast step reads back with its method and periods, and an edit after a restart is kept. */
  @Test
  public void forecastStepIsReadBackAndEditedAfterARestart() throws Exception
  {
    addAggregation("PLAN2");
    ModelDO plan = plan(restart(), "PLAN2");
    // The forecast becomes the second solve of PLAN2, after the aggregation from addAggregation,
    // so it is read back at index 1.
    ForecastDO step = new ForecastDO(group(plan).createForecastSolve());
    step.setWorkspaceDO(plan.getWorkspaceDO());
    step.setCreateState(true);
    CubeDO cube = new CubeDO(plan.getWorkspaceDO().getModelAW().findCube("SALES"));
    cube.setWorkspaceDO(plan.getWorkspaceDO());
    step.setOwnerCubeDO(cube);
    step.setTargetMeasure((MeasureDO)cube.getMeasureDOs().get(0));
    // The time dimension given is the cube's first and only dimension, PRODUCT.
    step.setTimeDimension((DimensionDO)cube.getDimensionDOs().get(0));
    step.setMethod("LINEAR");
    step.setNumberForecastPeriods(3);
    step.createDO(plan, false);
    plan.addCreateAction(step.getBaseObject());
    apply(plan);
    // The first pass reads back the 3 periods stored at creation and stores 5. The second pass
    // reads back 5 and stores 5 again. Both passes expect the second solve to be named SOLVE2.
    for (int periods : new int[] { 3, 5 })
    {
      plan = plan(restart(), "PLAN2");
      List<Solve> steps = group(plan).getSolves();
      step = new ForecastDO(steps.get(1));
      step.setWorkspaceDO(plan.getWorkspaceDO());
      step.getForecastArgVector();
      assertEquals("SOLVE2 LINEAR " + periods, steps.get(1).getName() + " " + step.getMethod() + " " + step.getNumberForecastPeriods());
      step.setEditState(true);
      // Target and time dimension are wrapped again from the stored ForecastSolve, so the edit
      // carries the same measure and dimension as the step that was read back.
      step.setTargetMeasure(new MeasureDO(((ForecastSolve)steps.get(1)).getTarget()));
      step.setTimeDimension(new DimensionDO(((ForecastSolve)steps.get(1)).getForecastDefinition().getTimeDimension()));
      step.setNumberForecastPeriods(5);
      step.createDO(plan, true);
      apply(plan);
    }
  }
}
