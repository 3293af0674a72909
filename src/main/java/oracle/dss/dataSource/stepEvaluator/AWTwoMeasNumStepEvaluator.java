/*
 * Keeps the dimension members where one measure value compares in a chosen way with a second
 * measure value, optionally offset by a number or a percentage. getSubPredicate falls back to the
 * base predicate when OLAP expressions are disallowed or no DML can be built. Otherwise
 * getOlapDMLCondition wraps the text from getOlapDMLPredicate in an if ... THEN 1 ELSE 0
 * expression, and the resulting numeric source is tested for equality with 1. Metadata lookups go
 * through the query and map unique IDs to workspace object names. The generators only forward the
 * data provider.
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
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;

public class AWTwoMeasNumStepEvaluator extends TwoMeasNumStepEvaluator
{
  public AWTwoMeasNumStepEvaluator(DataProvider sourceFactory,
                                       QueryServer owner,
                                       Step step,
                                       QueryMultiStepTemplate queryTemplate)
  {
    // Each evaluator gets its own generators and a step state bound to this owner, step and
    // template.
    super(sourceFactory,
          new AWTwoMeasNumGenerator(sourceFactory),
		      new AWTwoMeasNumCumulativeGenerator(sourceFactory),
          new AWTwoMeasNumStepState(owner, step, queryTemplate));;
  }

  protected static class AWTwoMeasNumStepState
    extends TwoMeasNumStepState
    implements AWStepEvaluatorInterface
  {
    //------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------
    public AWTwoMeasNumStepState(QueryServer owner, Step step,
                                     QueryMultiStepTemplate multiStepQuery)
    {
      super(owner, step, multiStepQuery);
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  getOlapDMLPredicate - gets a predicate for the selection.
    //                        It looks something like:
    //                          SAUnitsSales ge *OLAPBPDemo.sas QdrName
    //
    ///////////////////////////////////////////////////////////////////////
    public String getOlapDMLPredicate(Step step, MetadataManagerServices mm)
    {
      if(step != null)
      {
        TwoMeasNumStep nStep = (TwoMeasNumStep)step;

        String measure1 =  nStep.getMeasure();
        String measure2 =  nStep.getCmpMeasure();
        String dimension = nStep.getDimension();
        OlapQDR qdr1 = nStep.getQDR();
        OlapQDR qdr2 = nStep.getComparisonQDR();

        // With no comparison QDR, the second measure is qualified by the first QDR.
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
          // Any unresolved measure or dimension returns null, which makes getSubPredicate use the
          // base predicate.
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
          // Each measure is rendered with its own QDR, so both sides of the comparison can be
          // qualified differently.
          dml_qdr1 = getDMLQdr(qdr1, dml_measure1, dml_dimension);
          dml_qdr2 = getDMLQdr(qdr2, dml_measure2, dml_dimension);

          if (dml_qdr1 == null || dml_qdr2 == null)
            return null;
        }
        catch(MetadataManagerException e) {
          return null;
        }

        // Operator codes: 0 GT, 1 LT, 2 GE, 3 LE, 4 EQ, 5 NE. Any other code leaves the operator
        // text empty.
        int compare = nStep.getCmpOperator();
        String compareString = "";
        switch(compare) {
          case 0:
            compareString=" GT ";
          break;
          case 1:
            compareString=" LT ";
          break;
          case 2:
            compareString=" GE ";
          break;
          case 3:
            compareString=" LE ";
          break;
          case 4:
            compareString=" EQ ";
          break;
          case 5:
            compareString=" NE ";
          break;
        }

        // For example, operator 0 gives "Q1 GT Q2".
        String out = dml_qdr1 + compareString + dml_qdr2;

        // getOffsetNum is dereferenced without a check, so a step with a calculated offset must
        // carry a number.
        if (nStep.isOffsetCalculated())
        {
          int numOper = nStep.getNumOperator();
          String operString = "";
          double offsetAdd = 0.0;

          offsetAdd = nStep.getOffsetNum().doubleValue();

          // Numeric operator codes: 0 add, 1 subtract, 2 multiply, 3 divide.
          switch(numOper) {
            case 0:
              operString="+";
            break;
            case 1:
              operString="-";
            break;
            case 2:
              operString="*";
            break;
            case 3:
              operString="/";
            break;
          }

          if (!nStep.isPercent())  // add calculation
          {
            // The offset goes at the end of the string and so applies to the second measure. For
            // example: Q1 GT Q2+5.
            out += operString + getDMLExpressionString(new Double(offsetAdd));
          }
          else {  // multiply calculation
            // In percent mode every operator becomes a multiplier. With 20: add gives 1.2,
            // subtract 0.8, multiply 0.2, divide 100/20 = 5.0.
            switch(numOper) {
              case 0:
                offsetAdd = (100.0 + offsetAdd)/100;
              break;
              case 1:
                offsetAdd = (100.0 - offsetAdd)/100;
              break;
              case 2:
                offsetAdd = (offsetAdd/100);
              break;
              case 3:
                offsetAdd = 100.0/offsetAdd;
              break;
            }

            // Percent mode always appends a multiplication, whatever the chosen operator, because
            // the operator has already been folded into the factor.
            out += "*" + getDMLExpressionString(new Double(offsetAdd));
          }
        }
        return out;
      }
      return null;
    }

    ///////////////////////////////////////////////////////////////////////
    //
    //  getOlapDMLCondition - gets a condition for the selection.
    //                        It looks something like:
    //                          "if SAUnitsSales gt *OLAPBPDemo.sas QdrName
    //
    ///////////////////////////////////////////////////////////////////////
    public String getOlapDMLCondition(Step step, MetadataManagerServices mm)
    {
      StringBuffer buffer = new StringBuffer();

      buffer.append("OLAP_EXPRESSION(R2C, '");
      buffer.append("if ");

      // A null predicate returns null before the wrapper is finished.
      String predicate = getOlapDMLPredicate(step, mm);
      if(predicate == null)
        return null;

      buffer.append(predicate);

      // Closes the quoted DML literal, giving 1 where the comparison holds and 0 elsewhere.
      buffer.append(" THEN 1 ELSE 0')");

      return buffer.toString();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // getSubPredicate
    //
    ////////////////////////////////////////////////////////////////////////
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

      // The predicate text is built from the query's metadata manager.
      String dmlString = getOlapDMLCondition(nStep, getQuery().getMetadataManager());
      if(dmlString == null) // cannot generate dml string return super
        return super.getSubPredicate(sourceFactory, nStep);

      try
      {
        // In debug mode the generated DML is printed before it is sent.
        if (getQuery().isDebugMode())
        {
          System.out.println("DMLSTRING: " + dmlString);
        }

        // An asymmetric QDR needs a measure-based expression source keyed by the first measure;
        // otherwise the source is keyed by the dimension. eq(1) turns the 1/0 values into a
        // boolean source.
        return ((isStepAsymmetric((TwoMeasNumStep)nStep)) ?
                ((NumberSource)getSourceManager().getOlapExpressionMeasureSource(dmlString, ((TwoMeasNumStep)nStep).getMeasure())).eq(1) :
                ((NumberSource)getSourceManager().getOlapExpressionSource(dmlString, nStep.getDimension())).eq(1));
      }
      catch(Exception e)
      {
        // Failures while building the source do not fall back; they are printed and rethrown as a
        // QueryRuntimeException.
        e.printStackTrace();
        throw new QueryRuntimeException(e.getMessage(), e);
      }
    }

    /**
     * Asymmetric when either the main QDR or the comparison QDR is reported asymmetric for the
     * step's dimension.
     */
    protected boolean isStepAsymmetric(TwoMeasNumStep tmns)
    {
      return (Selection.isQDRAsymmetric(tmns.getDimension(), tmns.getQDR(), null) !=
              null ||
              Selection.isQDRAsymmetric(tmns.getDimension(), tmns.getComparisonQDR(),
                              null) != null);
    }
  };

  protected static class AWTwoMeasNumGenerator
    extends TwoMeasNumGenerator
  {
    public AWTwoMeasNumGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTwoMeasNumGenerator

  protected static class AWTwoMeasNumCumulativeGenerator
    extends TwoMeasNumCumulativeGenerator
  {
    public AWTwoMeasNumCumulativeGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTwoMeasNumCumulativeGenerator

} // AWTwoMeasNumStepEvaluator
