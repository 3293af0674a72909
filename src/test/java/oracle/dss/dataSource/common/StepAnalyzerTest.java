/*
 * Checks that StepAnalyzer.performMemberSorts applies a selection's member sort steps to a member
 * list given without levels.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.MemberStep;

import org.junit.Test;

public class StepAnalyzerTest
{
  // A member sort moves members also when the members come without levels.
  @Test
  public void aMemberSortMovesMembersThatHaveNoLevels() throws Exception
  {
    MemberStep move = new MemberStep("MDM!GEOGRAPHY");
    move.addMember("C");
    SortSpec spec = new SortSpec();
    spec.addMemberSortStep(new MemberSortStep("first", move, 0, null));
    Selection selection = new Selection("MDM!GEOGRAPHY");
    selection.setSortSpec(spec);

    // The levels vector is null; the result holds the sorted members at index 0 and the levels at
    // index 1.
    Vector[] sorted = StepAnalyzer.performMemberSorts(selection, new Vector(Arrays.asList("A", "B", "C")), null);

    // C, the one member of the sort's MemberStep, moves to the front while A and B keep their
    // order.
    assertEquals(Arrays.asList("C", "A", "B"), sorted[0]);
    assertNull(sorted[1]);
  }
}
