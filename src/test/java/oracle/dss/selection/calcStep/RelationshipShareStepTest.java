/*
 * Checks how RelationshipShareStep turns its share dimension member into an OlapQDR. The shareOf
 * helper sets GEOGRAPHY as the share dimension and the given CalcValue as the member, and
 * getOperandDimensionMember then builds the QDR whose GEOGRAPHY member the tests read. It also
 * covers a step with no share dimension, and the member dependencies and renames of a step without
 * a member type.
 */
package oracle.dss.selection.calcStep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import oracle.dss.selection.OlapQDR;
import oracle.dss.util.QDR;

public class RelationshipShareStepTest
{
  private static RelationshipShareStep shareOf(CalcValue member)
  {
    RelationshipShareStep step = new RelationshipShareStep();
    step.setShareDimension(new CalcValue("GEOGRAPHY"));
    step.setShareDimensionMember(member);
    return step;
  }

  @Test
  public void theShareMemberOfAQDRIsItsMemberOfTheFirstDimension()
  {
    // When the CalcValue wraps a QDR, its member for GEOGRAPHY, EAST, becomes the share member.
    OlapQDR qdr = shareOf(new CalcValue(new QDR(null, "GEOGRAPHY", "EAST"))).getOperandDimensionMember();
    assertEquals("EAST", qdr.getDimMember("GEOGRAPHY").getData());
  }

  @Test
  public void aPlainMemberIsTakenAsItIs()
  {
    // A plain string value is used directly as the GEOGRAPHY member.
    OlapQDR qdr = shareOf(new CalcValue("WEST")).getOperandDimensionMember();
    assertEquals("WEST", qdr.getDimMember("GEOGRAPHY").getData());
  }

  @Test
  public void noShareDimensionGivesNoQDR()
  {
    RelationshipShareStep step = new RelationshipShareStep();
    step.setShareDimensionMember(new CalcValue("WEST"));
    // With no share dimension set, no QDR is built and the result is null.
    assertNull(step.getOperandDimensionMember());
  }

  // Without a member type the step has no member dependency of its own, and member renames pass it by.
  @Test
  public void noMemberTypeAddsNoMemberDependency()
  {
    RelationshipShareStep step = shareOf(new CalcValue("WEST"));
    // The step's dependencies equal a fresh step's, so the share member adds none. Renaming WEST
    // to EAST in GEOGRAPHY then leaves the member as WEST.
    assertEquals(new RelationshipShareStep().getMemberDependencies(), step.getMemberDependencies());
    step.replaceDimensionMembers(new Vector(Arrays.asList("GEOGRAPHY")), new Vector(Arrays.asList("WEST")), new Vector(Arrays.asList("EAST")));
    assertEquals("WEST", step.getShareDimensionMember().getValue());
  }
}
