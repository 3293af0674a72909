/*
 * Checks calculation steps for five things: clones independent of their originals, measure ids
 * passed down to operands, an XML round trip, equality with no aggregate type, and copying
 * operands. Each test builds its steps in memory from string measures or QDR operands on the
 * MEASDIM dimension. The XML test writes the step's node to text with XMLObjectWriter and parses
 * that text back with XMLObjectReader before comparing.
 */
package oracle.dss.selection.calcStep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import oracle.dss.selection.OlapQDR;
import oracle.dss.util.QDR;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public class CalcStepTest
{
  // Editing a copy of a step, as the calculation builder does, leaves the original as it was.
  @Test
  public void aCloneSharesNoOperandWithItsOriginal()
  {
    AggregateStep aggregate = new AggregateStep("GEOGRAPHY");
    aggregate.setAggregateMethod("SUM");
    ((AggregateStep)aggregate.clone()).setAggregateMethod("AVERAGE");
    // Only the clone was changed, so reading SUM here shows the two steps do not share the field
    // that holds it.
    assertEquals("SUM", aggregate.getAggregateMethod());

    CustomStep custom = new CustomStep();
    custom.setCustomExpression("SALES - COSTS");
    ((CustomStep)custom.clone()).setCustomExpression("SALES");
    // The expression is read through its CalcValue, so this also covers the operand object the
    // clone must not share.
    assertEquals("SALES - COSTS", custom.getCustomExpressionCalcValue().getValue());

    TimeCalcStep time = new TimeCalcStep();
    time.setMeasure(new CalcValue("SALES"));
    ((TimeCalcStep)time.clone()).setMeasure(new CalcValue("COSTS"));
    assertEquals("SALES", time.getMeasure().getValue());
  }

  // The measure ids handed back to a step reach its operands.
  @Test
  public void dependentIDsReachTheOperands()
  {
    AggregateCalcStep aggregate = new AggregateCalcStep("GEOGRAPHY");
    // The Vector is built from a list so that the step receives a vector that can grow.
    aggregate.setDependentIDs(new Vector(Arrays.asList("SALES")));
    Vector ids = aggregate.getDependentIDs();
    ids.addElement("COSTS");
    aggregate.setDependentIDs(ids);
    // The vector from the getter gained COSTS and was passed back, so both ids must come out in
    // order: SALES, then COSTS.
    assertEquals(Arrays.asList("SALES", "COSTS"), aggregate.getDependentIDs());

    CrossoverStep crossover = new CrossoverStep();
    crossover.setOperandPrior(new CalcValue(new QDR("MEASDIM", "MEASDIM", "OLD")));
    crossover.setOperandPost(new CalcValue(new QDR("MEASDIM", "MEASDIM", "OLD")));
    crossover.setDependentIDs(null, new Vector(Arrays.asList("SALES")));
    // Both operands started with OLD as their MEASDIM member, and the single new id SALES must
    // replace it in the prior operand.
    assertEquals("SALES", ((QDR)crossover.getOperandPrior().getValue()).getDimMember("MEASDIM").getData());

    RelationshipCalcStep relationship = new RelationshipCalcStep();
    relationship.setLeftOperand(new CalcValue(new QDR("MEASDIM", "MEASDIM", "OLD")));
    relationship.setRightOperand(new CalcValue(new QDR("MEASDIM", "MEASDIM", "OLD")));
    relationship.setDependentIDs(null, new Vector(Arrays.asList("SALES")));
    // As with the crossover step, the id SALES must replace OLD in the left operand.
    assertEquals("SALES", ((QDR)relationship.getLeftOperand().getValue()).getDimMember("MEASDIM").getData());
  }

  // A difference index against a base dimension member alone is saved and read back.
  @Test
  public void anIndexWithOneBaseMemberIsSaved() throws Exception
  {
    RelationshipIndexStep step = new RelationshipIndexStep();
    step.setIndexMeasure(new CalcValue("SALES"));
    // Only the base member is set on the index, besides the measure.
    step.setIndexBaseDimMember(new CalcValue(new OlapQDR("MEASDIM", "GEOGRAPHY", "EAST", "H1", "REGION")));
    ObjectNode xml = (ObjectNode)step.getXML(new XMLContext());
    assertNotNull(xml);
    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(xml);
    RelationshipIndexStep read = new RelationshipIndexStep();
    // The reader parses the writer's text, so the check covers writing and reading together.
    read.setXML(new XMLContext(), new XMLObjectReader(writer.toString()).readObjectNode());
    assertEquals(step.getIndexBaseDimMember(), read.getIndexBaseDimMember());
  }

  @Test
  public void aggregateStepsWithoutATypeCompareEqual()
  {
    AggregateStep step = new AggregateStep("GEOGRAPHY");
    step.setAggregateType(null);
    // A null aggregate type must not break equals between a step and its clone.
    assertEquals(step, step.clone());
  }

  @Test
  public void copyFromTakesTheOperandsOfASimpleMathStep()
  {
    SimpleMathCalcStep source = new SimpleMathCalcStep();
    source.setLeftOperand(new CalcValue("SALES"));
    source.setRightOperand(new CalcValue("COSTS"));
    SimpleMathCalcStep copy = new SimpleMathCalcStep();
    copy.copyFrom(source);
    // copyFrom must carry over both operands; each is compared by CalcValue equality.
    assertEquals(source.getLeftOperand(), copy.getLeftOperand());
    assertEquals(source.getRightOperand(), copy.getRightOperand());
  }
}
