/*
 * Keeps the dimension members whose first measure value falls inside, or outside, a band around a
 * second measure value, using OLAP DML where it can. getSubPredicate first checks whether OLAP
 * expressions may be used. It then calls getOlapDMLCondition, which wraps getOlapDMLPredicate in
 * an if ... THEN 1 ELSE 0 expression. The numeric source built from that expression is compared
 * with 1 to give the boolean predicate. If expressions cannot be used or the DML cannot be built,
 * the base class predicate is used instead. The generators only pass the data provider up.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;

public class AWTwoMeasNumRangeStepEvaluator extends TwoMeasNumRangeStepEvaluator
{
  public AWTwoMeasNumRangeStepEvaluator(DataProvider sourceFactory,
                                        QueryServer owner,
                                        Step step,
                                        QueryMultiStepTemplate queryTemplate)
  {
    // Wires the base evaluator with generators and a step state for this step and query template.
    super(sourceFactory,
          new AWTwoMeasNumRangeGenerator(sourceFactory),
		      new AWTwoMeasNumRangeCumulativeGenerator(sourceFactory),
          new AWTwoMeasNumRangeStepState(owner, step, queryTemplate));;
  }

  protected static class AWTwoMeasNumRangeStepState
    extends TwoMeasNumRangeStepState
    implements AWStepEvaluatorInterface
  {
    //------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------
    public AWTwoMeasNumRangeStepState(QueryServer owner, Step step,
                                      QueryMultiStepTemplate multiStepQuery)
    {
      super(owner, step, multiStepQuery);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  getOlapDMLPredicate - gets a predicate for the selection.
    //                        It looks something like:
    //                          SAUnitsSales ge *OLAPBPDemo.sas QdrName and
    //                          SAUnitsSales le *OLAPBPDemo.sas QdrName
    //                        stored in a String.
    //
    ///////////////////////////////////////////////////////////////////////
    public String getOlapDMLPredicate(Step step, MetadataManagerServices mm)
    {
      if(step != null)
      {
        TwoMeasNumRangeStep nStep = (TwoMeasNumRangeStep)step;

        String measure1 =  nStep.getMeasure();
        String measure2 =  nStep.getCmpMeasure();
        String dimension = nStep.getDimension();
        OlapQDR qdr1 = nStep.getQDR();
        OlapQDR qdr2 = nStep.getComparisonQDR();

        // With no comparison QDR, the second measure is qualified the same way as the first.
        if (qdr2 == null)
          qdr2 = qdr1;

        if(measure1 == null     ||
           measure2 == null     ||
           dimension == null    ||
           qdr1 == null         ||
           qdr2 == null)
          return null;

        MDMeasure md_measure1, md_measure2;
        MDDimension md_dimension;
        String dml_measure1, dml_measure2, dml_dimension, dml_qdr1, dml_qdr2;

        try
        {
          // Each unique ID is resolved separately. A missing object makes this method return null,
          // and getSubPredicate then falls back to the base predicate.
          md_measure1 =
            (MDMeasure)getQuery().getMDObject("Unique ID",
                                              measure1,
                                              "Measure");

          md_measure2 =
            (MDMeasure)getQuery().getMDObject("Unique ID",
                                              measure2,
                                              "Measure");

          md_dimension =
            (MDDimension)getQuery().getMDObject("Unique ID",
                                                dimension,
                                                "Dimension");
          if (md_measure1 == null || md_measure2 == null || md_dimension == null)
            return null;

          dml_measure1 = md_measure1.getAWObjectName();
          dml_measure2 = md_measure2.getAWObjectName();
          dml_dimension = md_dimension.getAWObjectName();
          // Each measure is paired with its own QDR: the first QDR with the first measure, the
          // comparison QDR with the second.
          dml_qdr1 = getDMLQdr(qdr1, dml_measure1, dml_dimension);
          dml_qdr2 = getDMLQdr(qdr2, dml_measure2, dml_dimension);

          if (dml_qdr1 == null || dml_qdr2 == null)
            return null;
        }
        catch(MetadataManagerException e) {
          return null;
        }

        int compare = nStep.getRangeOperator();
        Number numObject = nStep.getOffsetNum();

        // Both bounds start at the second measure's value. With no offset the band shrinks to that
        // single value, so "in range" then means equal to it.
        String bottomVal = dml_qdr2;
        String topVal = dml_qdr2;
        if (numObject != null)  // add offset.
        {
          double offsetAdd = numObject.doubleValue();

          if (nStep.isPercent()) {  // multiply calculation
            // A percentage scales the value. An offset of 10 gives bottom Q2*0.9 and top Q2*1.1.
            double offsetMul1 = (100.0 - offsetAdd)/100;
            double offsetMul2 = (100.0 + offsetAdd)/100;

            bottomVal += "*" + getDMLExpressionString(new Double(offsetMul1));
            topVal += "*" + getDMLExpressionString(new Double(offsetMul2));
          }
          else {  // add calculation
            // An absolute offset shifts the value. An offset of 5 gives bottom Q2-5 and top Q2+5.
            String offsetAddString = getDMLExpressionString(new Double(offsetAdd));

            bottomVal += "-" + offsetAddString;
            topVal += "+" + offsetAddString;
          }
        }

        String out = new String();

        // 0 tests bottom <= measure1 <= top. 1 tests measure1 above the top, or below the
        // bottom. Any other operator yields null.
        switch(compare) {
          case 0: // in range
            // Inclusive bounds. For example: Q1 GE Q2*0.9 AND Q1 LE Q2*1.1.
            out = dml_qdr1 + " GE " + bottomVal +
                  " AND " +
                  dml_qdr1 + " LE " + topVal;
          break;

          case 1: // not in range
            // Strict comparisons, so a value sitting exactly on a bound counts as in range and not
            // here.
            out = dml_qdr1 + " GT " + topVal +
                  " OR " +
                  dml_qdr1 + " LT " + bottomVal;
          break;

          default:
            return null;
        }

        return out;
      }

      return null;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  getOlapDMLCondition - gets a condition for the selection.
    //                        It looks something like:
    //                          "if SAUnitsSales ge *OLAPBPDemo.sas QdrName and
    //                          SAUnitsSales le *OLAPBPDemo.sas QdrName
    //                          then 1 else 0"
    //
    ///////////////////////////////////////////////////////////////////////
    public String getOlapDMLCondition(Step step, MetadataManagerServices mm)
    {
      StringBuffer buffer = new StringBuffer();

      buffer.append("OLAP_EXPRESSION(R2C, '");
      buffer.append("if ");

      // A null predicate returns null before the partly built buffer is used.
      String predicate = getOlapDMLPredicate(step, mm);
      if(predicate == null)
        return null;

      buffer.append(predicate);

      // Closes the quoted DML literal, so the expression yields 1 where the predicate holds and 0
      // elsewhere.
      buffer.append(" THEN 1 ELSE 0')");

      return buffer.toString();
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // getSubPredicate
    //
    ////////////////////////////////////////////////////////////////////////////
    public BooleanSource getSubPredicate(DataProvider sourceFactory, MeasConditionStep nStep)
    {
      //
      // If we have to, turn off OLAP Expresssion queries and use the base
      // Evaluator query mechanism instead.
      //
      if (cantUseOlapExpression())
      {
        return super.getSubPredicate(sourceFactory, nStep);
      }

      // The metadata manager is passed along, but the lookups themselves go through the query.
      String dmlString = getOlapDMLCondition(nStep, getQuery().getMetadataManager());
      if(dmlString == null) // cannot generate dml string return super
        return super.getSubPredicate(sourceFactory, nStep);

      try
      {
        // In debug mode the generated DML is echoed to standard output before the source is built.
        if (getQuery().isDebugMode())
        {
          System.out.println("DMLSTRING: " + dmlString);
        }
        // An asymmetric QDR needs a measure-based expression source keyed by the first measure;
        // otherwise the source is keyed by the step's dimension. In both cases eq(1) turns the 1/0
        // result into a boolean.
        return ((isStepAsymmetric((TwoMeasNumRangeStep)nStep)) ?
                ((NumberSource)getSourceManager().getOlapExpressionMeasureSource(dmlString, ((TwoMeasNumRangeStep)nStep).getMeasure())).eq(1) :
                ((NumberSource)getSourceManager().getOlapExpressionSource(dmlString, nStep.getDimension())).eq(1));
      }
      catch(Exception e)
      {
        // Here there is no fallback: any failure while building the source is printed and then
        // rethrown as a QueryRuntimeException.
        e.printStackTrace();
        throw new QueryRuntimeException(e.getMessage(), e);
      }
    }

    /**
     * True when either the main QDR or the comparison QDR is reported asymmetric for the step's
     * dimension.
     */
    protected boolean isStepAsymmetric(TwoMeasNumRangeStep tmnrs)
    {
      return (Selection.isQDRAsymmetric(tmnrs.getDimension(), tmnrs.getQDR(), null) !=
              null ||
              Selection.isQDRAsymmetric(tmnrs.getDimension(), tmnrs.getComparisonQDR(),
                              null) != null);
    }
  };

  protected static class AWTwoMeasNumRangeGenerator extends TwoMeasNumRangeGenerator
  {
    public AWTwoMeasNumRangeGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTwoMeasNumRangeGenerator

  protected static class AWTwoMeasNumRangeCumulativeGenerator extends TwoMeasNumRangeCumulativeGenerator
  {
    public AWTwoMeasNumRangeCumulativeGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTwoMeasNumRangeCumulativeGenerator

} // end AWTwoMeasNumRangeStepEvaluator
