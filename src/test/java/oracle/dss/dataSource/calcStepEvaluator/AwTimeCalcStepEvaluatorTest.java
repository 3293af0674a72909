/*
 * Checks that AwTimeCalcStepEvaluator gives an operand QDR that lacks a measure the step's own
 * measure. Metadata comes from a proxy MetadataManagerServices that returns the measure dimension
 * and builds an MDMeasure for each measure lookup.
 */
package oracle.dss.dataSource.calcStepEvaluator;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.TimeMovingStep;
import oracle.dss.util.QDR;

public class AwTimeCalcStepEvaluatorTest
{
  /**
   * Builds a measure whose unique id and name are both the given string.
   */
  private static MDMeasure measure(String uniqueID)
  {
    MDMeasure measure = new MDMeasure();
    measure.setUniqueID(uniqueID);
    measure.setName(uniqueID);
    return measure;
  }

  @Test
  public void anOperandWithoutAMeasureGetsTheStepsOwnMeasure() throws Exception
  {
    final MDDimension measureDim = new MDDimension();
    measureDim.setUniqueID("MEASDIM");
    // The workspace holds both F.SALES_AW (as MEAS.SALES) and MEAS.UNITS.
    MetadataManagerServices services = (MetadataManagerServices)Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {MetadataManagerServices.class}, (p, m, a) -> {
          if (m.getName().equals("getMeasureDimension"))
            return measureDim;
          // Answers only three-argument getMDObject calls whose third argument is "Measure".
          // F.SALES_AW resolves to MEAS.SALES, and any other id resolves to itself.
          if (m.getName().equals("getMDObject") && a.length == 3 && "Measure".equals(a[2]))
            return "F.SALES_AW".equals(a[1]) ? measure("MEAS.SALES") : measure((String)a[1]);
          // Returning null for a boolean method would throw on unboxing, so boolean methods get
          // FALSE; every other call gets null.
          return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });

    // The step's measure is MEAS.UNITS on MEASDIM, while the operand names only GEOGRAPHY=USA and
    // has no measure dimension.
    QDR measureQdr = new QDR();
    measureQdr.setMeasureDim("MEASDIM");
    measureQdr.addDimMemberPair("MEASDIM", "MEAS.UNITS");
    QDR operand = new QDR();
    operand.addDimMemberPair("GEOGRAPHY", "USA");
    TimeMovingStep step = new TimeMovingStep();
    step.setType(606);
    step.setMeasure(new CalcValue(measureQdr));
    step.setOperand(new CalcValue(operand));
    AwTimeCalcStepEvaluator evaluator = new AwTimeCalcStepEvaluator(step);
    evaluator.setMetadataManagerServices(services);

    // The return value is ignored; the call is expected to fill the operand QDR held by the step.
    evaluator.getOperand();

    // Afterwards the operand has MEASDIM as its measure dimension, with the step's measure
    // MEAS.UNITS as its member.
    QDR filled = (QDR)step.getOperand().getValue();
    assertEquals("MEASDIM", filled.getMeasureDim());
    assertEquals("MEAS.UNITS", filled.getDimMember("MEASDIM").getData());
  }
}
