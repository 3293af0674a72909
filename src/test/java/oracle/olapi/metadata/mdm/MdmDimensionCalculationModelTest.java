/*
 * Checks calculation models of a time dimension. A model is found or made by name with the ID
 * dimension ID, dot, name. Its assignments are found or made by name, kept in creation order,
 * reordered by setAssignments and removed one at a time. The second test covers custom members and
 * the dimension's default model, which starts as null.
 */
package oracle.olapi.metadata.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import oracle.olapi.data.source.DataProvider;

/**
 * Calculation models of a dimension and their assignments, as the model editor keeps them.
 */
public class MdmDimensionCalculationModelTest
{
  @Test
  public void assignmentsAreFoundByNameAndKeepTheOrderGiven()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIMECM", "TIMECM", (short)0, mdp);
    MdmDimensionCalculationModel model = time.findOrCreateDimCalcModel("PLAN");
    // TIMECM with PLAN gives TIMECM.PLAN.
    assertEquals("TIMECM.PLAN", model.getID());
    assertSame(model, time.findOrCreateDimCalcModel("PLAN"));
    assertEquals(1, time.getModels().size());
    assertSame(time, model.getMdmDimension());

    MdmAssignment a = model.findOrCreateAssignment("A");
    MdmAssignment b = model.findOrCreateAssignment("B");
    // Looking up lowercase a returns assignment A, so findAssignment does not match on case.
    assertSame(a, model.findAssignment("a"));
    assertSame(model, a.getModel());
    // Assignments list in creation order, A then B.
    assertEquals(Arrays.asList(a, b), model.getAssignments());

    // setAssignments replaces the stored order with the order of the given list, here B then A.
    model.setAssignments(Arrays.asList(b, a));
    assertEquals(Arrays.asList(b, a), model.getAssignments());

    model.removeMdmAssignment(b);
    // After removal the lookup returns null rather than throwing, and one assignment remains.
    assertNull(model.findAssignment("B"));
    assertEquals(1, model.getAssignments().size());
  }

  @Test
  public void customMembersAndTheDefaultModelBelongToTheDimension()
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmTimeDimension time = new MdmTimeDimension("TIMECU", "TIMECU", (short)0, mdp);
    MdmCustomMember total = time.findOrCreateMdmCustomMember("TOTAL");
    assertSame(total, time.findOrCreateMdmCustomMember("TOTAL"));
    assertEquals(1, time.getMdmCustomMembers().size());
    time.removeMdmCustomMember(total);
    assertEquals(0, time.getMdmCustomMembers().size());

    // No default model exists until one is set, and the getter then returns the model made on this
    // dimension.
    assertNull(time.getDefaultCalcModel());
    MdmDimensionCalculationModel model = time.findOrCreateDimCalcModel("M");
    time.setDefaultCalcModel(model);
    assertSame(model, time.getDefaultCalcModel());
  }
}
