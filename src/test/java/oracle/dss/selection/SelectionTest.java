/*
 * Checks how Selection condenses MemberSteps through addMemberStepCondensed, and how member steps
 * detect shared members level by level. It also covers persistence of QDR targets, drill, tuple
 * and total steps, plus Java serialization of a QDR member. The step helper builds a GEOGRAPHY
 * MemberStep with or without a level for each member, and members reads back the member list of a
 * step by index.
 */
package oracle.dss.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.selection.step.TupleStep;
import oracle.dss.util.QDRMember;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class SelectionTest
{
  private static MemberStep step(int action, String[] members, String[] levels) throws Exception
  {
    MemberStep step = new MemberStep("GEOGRAPHY");
    // Without levels, only members are set; otherwise each member is paired with the level at the
    // same position.
    if (levels == null)
      step.setMembers(new Vector(Arrays.asList(members)));
    else
      step.setMembers(new Vector(Arrays.asList(members)), new Vector(Arrays.asList(levels)));
    step.setAction(action);
    return step;
  }

  private static Vector members(Selection selection, int i)
  {
    return ((MemberStep)selection.getStep(i)).getMembers();
  }

  @Test
  public void pickedMembersAreCondensedIntoOneStep() throws Exception
  {
    Selection selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST", "WEST"}, null));
    // SELECT EAST, WEST followed by ADD NORTH, EAST returns 0 and merges into the same step
    // without a second EAST. Then REMOVE WEST leaves EAST, NORTH in that one step.
    assertEquals(0, selection.addMemberStepCondensed(step(Step.ADD, new String[] {"NORTH", "EAST"}, null)));
    selection.addMemberStepCondensed(step(Step.REMOVE, new String[] {"WEST"}, null));

    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("EAST", "NORTH"), members(selection, 0));
  }

  @Test
  public void keepLeavesTheSharedMembersAndANewSelectReplaces() throws Exception
  {
    Selection selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST", "WEST"}, new String[] {"REGION", "REGION"}));
    // KEEP leaves only members shared at the same level: WEST at REGION stays, while EAST and
    // PARIS at CITY go. The levels list shrinks along with the members.
    selection.addMemberStepCondensed(step(Step.KEEP, new String[] {"WEST", "PARIS"}, new String[] {"REGION", "CITY"}));
    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("WEST"), members(selection, 0));
    assertEquals(Arrays.asList("REGION"), ((MemberStep)selection.getStep(0)).getLevels());

    // A new SELECT replaces the condensed step's members rather than adding a second step.
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"NORTH"}, null));
    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("NORTH"), members(selection, 0));
  }

  @Test
  public void stepsThatShareNoMemberAreAppended() throws Exception
  {
    Selection selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST"}, new String[] {"REGION"}));
    // A KEEP that shares no member with the existing step is appended, and the call returns 2.
    assertEquals(2, selection.addMemberStepCondensed(step(Step.KEEP, new String[] {"WEST"}, new String[] {"REGION"})));

    selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST"}, null));
    // A REMOVE of a member that the step does not hold is appended as well, leaving EAST in the
    // first step untouched.
    assertEquals(2, selection.addMemberStepCondensed(step(Step.REMOVE, new String[] {"WEST"}, null)));
    assertEquals(Arrays.asList("EAST"), members(selection, 0));
  }

  @Test
  public void aMemberAtAnotherLevelIsNotShared() throws Exception
  {
    MemberStep held = step(Step.SELECT, new String[] {"EAST", "WEST"}, new String[] {"REGION", "REGION"});
    // Members are matched by member and level: EAST at REGION against AREA is not shared, while
    // WEST at REGION against a null level is reported as shared.
    MemberStep other = step(Step.KEEP, new String[] {"EAST", "WEST"}, new String[] {"AREA", null});
    assertEquals(Arrays.asList("WEST"), held.getDuplicateMembers(other));
  }

  // A QDR's target survives makeQDR and a save and read of its XML.
  @Test
  public void aQDRKeepsItsTarget() throws Exception
  {
    OlapQDR qdr = new OlapQDR("MEASDIM", "TIME", "2001", "H1", "YEAR");
    Vector target = new Vector(Arrays.asList("SALES", "COSTS"));
    // The target is a METHOD_LIST member holding SALES and COSTS. It must come through makeQDR and
    // through an XML write and read into a new OlapQDR.
    qdr.setTarget(new QDRMember(QDRMember.METHOD_LIST, target));
    assertEquals(target, qdr.makeQDR().getTarget().getData());

    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode((BaseObjectNode)qdr.getXML(new XMLContext()));
    OlapQDR read = new OlapQDR();
    read.setXML(new XMLContext(), new XMLObjectReader(writer.toString()).readContainerNode());
    assertEquals(target, read.getTarget().getData());
  }

  @Test
  public void aDeserializedMemberPrintsItsValue() throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The member is written and read back with Java object streams, and the copy's toString must
    // still give its fixed value USA.
    new ObjectOutputStream(bytes).writeObject(new OlapQDRMember(QDRMember.METHOD_FIXED, "USA", null, null));
    Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals("USA", read.toString());
  }

  @Test
  public void replayingADrillStateRemovesTheDrillDownThatMatches() throws Exception
  {
    DrillStep old = new DrillStep("GEOGRAPHY", "H");
    old.addDrillDownTarget("EAST", "ALL", 1, "Q1", null);
    old.addDrillDownTarget("EAST", "ALL", 1, "Q2", null);
    DrillStep current = new DrillStep("GEOGRAPHY", "H");
    current.addDrillDownTarget("EAST", "ALL", 1, "Q1", null);

    // The old step drills EAST to Q1 and Q2, and the current step to Q1 only. After replaying the
    // current state onto the old step, its query parents hold only Q1.
    old.setState(current.getState(old, null), null, null);

    assertEquals(Arrays.asList("Q1"), old.getQueryParents());
  }

  @Test
  public void aTupleStepComesBackWholeFromItsState() throws Exception
  {
    TupleStep step = new TupleStep(new Vector(Arrays.asList("GEOGRAPHY", "TIME")));
    step.setHierarchies(new Vector(Arrays.asList("H1", "H2")));
    step.addTuple(new Vector(Arrays.asList("EAST", "2001")), new Vector(Arrays.asList("REGION", "YEAR")));

    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(step.getState());
    TupleStep copy = new TupleStep();
    // The state goes through XML text and is read into an empty TupleStep, so equals checks the
    // dimensions, hierarchies, tuple members and levels together.
    copy.setState(new XMLObjectReader(writer.toString()).readObjectNode());

    assertEquals(step, copy);
  }

  @Test
  public void stepsWithoutValuesStillPersistAndRenamedMeasuresAreKept() throws Exception
  {
    // Steps holding no values must still produce a non-null state and XML.
    assertNotNull(new MeasValStep("SALES").getState());
    assertNotNull(new MemberSortStep("GEOGRAPHY").getXML(new XMLContext()));

    TotalStep total = new TotalStep("GEOGRAPHY");
    total.setArithmeticType("SALES", TotalStep.TOTAL_SUM);
    // After a sum is set for SALES, dependent IDs set to REVENUE are what getDependentIDs reports.
    total.setDependentIDs(null, new Vector(Arrays.asList("REVENUE")));
    assertEquals(Arrays.asList("REVENUE"), total.getDependentIDs(null));
  }
}
