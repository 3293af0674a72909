/*
 * Checks that items inserted into a DimensionListShuttlePanel become steps of the query builder's
 * selection for MDM!GEOGRAPHY. The builder helper wires a new QueryBuilder and QueryClient to one
 * MetadataManager and installs an error handler that fills the shared errors list. The members
 * helper makes action-tagged MemberSteps, and selection reads the dimension's selection back
 * through the builder. Each test builds its own builder, inserts items through a new panel, then
 * checks the step count and the collected errors.
 */
package oracle.dss.queryBuilder;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.ErrorHandler;

import org.junit.Test;

public class DimensionListShuttlePanelTest
{
  /**
   * JUnit makes a new instance for each test method, so this list starts empty in every test and
   * counts only that test's reported errors.
   */
  private final List<Throwable> errors = new ArrayList<Throwable>();

  private QueryBuilder builder(boolean condense) throws Exception
  {
    MetadataManager mm = new MetadataManager();
    QueryManager manager = new QueryManager();
    // The query manager and the builder share one metadata manager.
    manager.setMetadataManager(mm);
    QueryBuilder builder = new QueryBuilder();
    builder.setMetadataManager(mm);
    // Errors are only recorded, not rethrown, so a test can go on after a bad item and count what
    // was reported; log and trace are ignored.
    builder.addErrorHandler(new ErrorHandler() {
      public void error(Throwable t, String className, String methodName) { errors.add(t); }
      public void log(String message, String className, String methodName) { }
      public void trace(String message, String className, String methodName) { }
    });
    builder.setQuery(new QueryClient(manager));
    // This uses the same dimension id as the panel, the step helper and the selection helper; a
    // different id would make selection() read another selection.
    builder.setSelectedQueryAccess(new Selection("MDM!GEOGRAPHY"));
    // With condensing on, an ADD step joins the existing member step instead of becoming a new
    // step.
    builder.setCondenseMemberSteps(condense);
    return builder;
  }

  private static MemberStep members(int action, String... members) throws Exception
  {
    MemberStep step = new MemberStep("MDM!GEOGRAPHY", new Vector(Arrays.asList(members)));
    step.setAction(action);
    return step;
  }

  private static Selection selection(QueryBuilder builder)
  {
    // The result is read back through the builder's query access, so the check covers what the
    // panel actually wrote into the query.
    return builder.getSelectedQueryAccess().getQueryAccess().getSelection("MDM!GEOGRAPHY");
  }

  // Members shuttled into the selected list become steps of the query's selection for the
  // dimension; with condensed member steps, an added member joins the step already there.
  @Test
  public void shuttledMembersBuildTheDimensionsSelection() throws Exception
  {
    QueryBuilder builder = builder(true);
    DimensionListShuttlePanel panel = new DimensionListShuttlePanel(builder, "MDM!GEOGRAPHY", false);
    // SELECT EAST followed by ADD WEST condenses into a single step whose members are EAST then
    // WEST, in insertion order.
    panel.insertItems(new Object[] {members(Step.SELECT, "EAST")});
    panel.insertItems(new Object[] {members(Step.ADD, "WEST")});

    Selection selection = selection(builder);
    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("EAST", "WEST"), ((MemberStep)selection.getStep(0)).getMembers());
    assertEquals(0, errors.size());
  }

  /**
   * Without condensing, each MemberStep item becomes its own step, giving 2 steps. The plain
   * string "WEST" is not a step, so it is reported once to the handler as a ClassCastException,
   * and the third item is still inserted.
   */
  @Test
  public void withoutCondensingEachItemIsAStepAndOtherItemsAreReported() throws Exception
  {
    QueryBuilder builder = builder(false);
    DimensionListShuttlePanel panel = new DimensionListShuttlePanel(builder, "MDM!GEOGRAPHY", false);
    panel.insertItems(new Object[] {members(Step.SELECT, "EAST"), "WEST", members(Step.ADD, "WEST")});

    assertEquals(2, selection(builder).getStepCount());
    assertEquals(1, errors.size());
    assertEquals(ClassCastException.class, errors.get(0).getClass());
  }
}
