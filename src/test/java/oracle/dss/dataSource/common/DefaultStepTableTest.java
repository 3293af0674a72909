/*
 * Registers Geography, with a levelled Standard hierarchy and a level-less Parents hierarchy, plus
 * a Channel dimension, in a shared metadata manager, then asks a DefaultStepTable which step
 * should replace a selection. Each step is a member step holding one label, so the label read back
 * names the table entry that won.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import oracle.dss.dataSource.client.QueryClient;
import oracle.dss.dataSource.client.QueryManager;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;

import org.junit.Test;

public class DefaultStepTableTest
{
  /**
   * A new manager for each test, since JUnit makes a fresh instance of the class for each test
   * method.
   */
  private final MetadataManager mm = new MetadataManager();

  /**
   * Gives child its ID before attaching it under parent, and returns child for chaining.
   */
  private MDObject add(MDObject parent, MDObject child, String id)
  {
    child.setUniqueID(id);
    parent.setChild(child);
    return child;
  }

  private Query query() throws Exception
  {
    QueryManager manager = new QueryManager();
    manager.setMetadataManager(mm);
    // Builds a query whose manager sees the metadata registered in mm.
    return new QueryClient(manager);
  }

  private static Step step(String name) throws Exception
  {
    MemberStep step = new MemberStep("MDM!GEOGRAPHY");
    // The one member is only a tag: name reads it back to tell which entry was chosen.
    step.addMember(name);
    return step;
  }

  private static Selection selection(String dim, String hier)
  {
    Selection sel = new Selection(dim);
    if (hier != null)
      sel.setHierarchy(hier);
    return sel;
  }

  private static String name(Step step)
  {
    // Null stays null, so a missing replacement compares as null.
    return step == null ? null : ((MemberStep)step).getFirstMember();
  }

  // A query replaces a dimension's default selection with the most specific default step it has:
  // the hierarchy's own, the dimension's own, one for its kind of hierarchy, then the catch-all.
  @Test
  public void theMostSpecificDefaultStepReplacesASelection() throws Exception
  {
    MDDimension geography = (MDDimension)add(mm.getMDRoot(), new MDDimension(mm, "Geography", null), "MDM!GEOGRAPHY");
    MDHierarchy standard = (MDHierarchy)add(geography, new MDHierarchy(mm, "Standard", null), "MDM!GEOGRAPHY.STANDARD");
    standard.setLevels(new MDLevel[] {(MDLevel)add(standard, new MDLevel(mm, "Region", null), "MDM!GEOGRAPHY.REGION")});
    add(geography, new MDHierarchy(mm, "Parents", null), "MDM!GEOGRAPHY.PARENTS");
    add(mm.getMDRoot(), new MDDimension(mm, "Channel", null), "MDM!CHANNEL");
    Query query = query();

    DefaultStepTable table = new DefaultStepTable();
    // These are the entries keyed by kind; the steps keyed by a dimension or hierarchy ID are
    // added later.
    table.setStep(DefaultStepTable.ALL, step("all"));
    table.setStep(DefaultStepTable.LEVELHIER, step("levels"));
    table.setStep(DefaultStepTable.PARENTVALUE, step("values"));
    table.setStep(DefaultStepTable.NONHIER, step("nonhier"));

    // Standard has a level, so it gets the LEVELHIER step; Parents has none, so PARENTVALUE;
    // Channel has no hierarchy, so NONHIER; Product is in no metadata, so ALL.
    assertEquals("levels", name(table.getReplacementForSelection(selection("MDM!GEOGRAPHY", "MDM!GEOGRAPHY.STANDARD"), query)));
    assertEquals("values", name(table.getReplacementForSelection(selection("MDM!GEOGRAPHY", "MDM!GEOGRAPHY.PARENTS"), query)));
    assertEquals("nonhier", name(table.getReplacementForSelection(selection("MDM!CHANNEL", null), query)));
    assertEquals("all", name(table.getReplacementForSelection(selection("MDM!PRODUCT", null), query)));

    // ID entries outrank kind entries: the hierarchy's own step beats the dimension's, and the
    // dimension's beats LEVELHIER for Standard.
    table.setStep("MDM!GEOGRAPHY", step("geography"));
    table.setStep("MDM!GEOGRAPHY.PARENTS", step("parents"));
    assertEquals("parents", name(table.getReplacementForSelection(selection("MDM!GEOGRAPHY", "MDM!GEOGRAPHY.PARENTS"), query)));
    assertEquals("geography", name(table.getReplacementForSelection(selection("MDM!GEOGRAPHY", "MDM!GEOGRAPHY.STANDARD"), query)));
  }

  @Test
  public void stepsAreKeptAsCopiesAndANullStepRemovesOne() throws Exception
  {
    DefaultStepTable table = new DefaultStepTable();
    MemberStep step = (MemberStep)step("all");
    table.setStep(DefaultStepTable.ALL, step);
    // Changing the step after storing it leaves the stored one as it was.
    step.removeMember("all");
    assertEquals("all", name(table.getStep(DefaultStepTable.ALL)));
    // Each getStep call hands back a new object.
    assertNotSame(table.getStep(DefaultStepTable.ALL), table.getStep(DefaultStepTable.ALL));

    table.setStep(DefaultStepTable.ALL, null);
    // With ALL removed, no entry fits Product, so there is no replacement.
    assertNull(table.getReplacementForSelection(selection("MDM!PRODUCT", null), query()));
  }
}
