package oracle.dss.selection;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;

public class SelectionTest
{
  private static MemberStep step(int action, String[] members, String[] levels) throws Exception
  {
    MemberStep step = new MemberStep("GEOGRAPHY");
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
    selection.addMemberStepCondensed(step(Step.KEEP, new String[] {"WEST", "PARIS"}, new String[] {"REGION", "CITY"}));
    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("WEST"), members(selection, 0));
    assertEquals(Arrays.asList("REGION"), ((MemberStep)selection.getStep(0)).getLevels());

    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"NORTH"}, null));
    assertEquals(1, selection.getStepCount());
    assertEquals(Arrays.asList("NORTH"), members(selection, 0));
  }

  @Test
  public void stepsThatShareNoMemberAreAppended() throws Exception
  {
    Selection selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST"}, new String[] {"REGION"}));
    assertEquals(2, selection.addMemberStepCondensed(step(Step.KEEP, new String[] {"WEST"}, new String[] {"REGION"})));

    selection = new Selection("GEOGRAPHY");
    selection.addMemberStepCondensed(step(Step.SELECT, new String[] {"EAST"}, null));
    assertEquals(2, selection.addMemberStepCondensed(step(Step.REMOVE, new String[] {"WEST"}, null)));
    assertEquals(Arrays.asList("EAST"), members(selection, 0));
  }

  @Test
  public void aMemberAtAnotherLevelIsNotShared() throws Exception
  {
    MemberStep held = step(Step.SELECT, new String[] {"EAST", "WEST"}, new String[] {"REGION", "REGION"});
    MemberStep other = step(Step.KEEP, new String[] {"EAST", "WEST"}, new String[] {"AREA", null});
    assertEquals(Arrays.asList("WEST"), held.getDuplicateMembers(other));
  }
}
