/*
 * Evaluates a top or bottom step against an analytic workspace by building OLAP DML text. The
 * constructor hands the base evaluator a generator, a cumulative generator and a step state. The
 * two generators add nothing and only pass the data provider up. The step state resolves the
 * measure and dimension unique IDs to workspace object names through the query's metadata lookup
 * and turns the step's QDR into DML. From these it assembles an OLAP_CONDITION that limits and
 * then sorts the dimension. A missing input or a metadata failure yields null instead of an
 * exception.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

public class AWTopBottomStepEvaluator extends TopBottomStepEvaluator
{
  public AWTopBottomStepEvaluator(DataProvider sourceFactory,
                                  QueryServer owner, Step step,
                                  QueryMultiStepTemplate queryTemplate)
  {
    // Generators and state are built here, so each evaluator owns a fresh state tied to the given
    // query server, step and template.
    super(sourceFactory,
          new AWTopBottomGenerator(sourceFactory),
          new AWTopBottomCumulativeGenerator(sourceFactory),
          new AWTopBottomStepState(owner, step, queryTemplate));
  }

  protected static class AWTopBottomStepState
    extends TopBottomStepEvaluator.TopBottomStepState
  {
    //------------------------------------------------------------------------
    // Constructor.
    //------------------------------------------------------------------------
    public AWTopBottomStepState(QueryServer owner, Step step,
                                QueryMultiStepTemplate multiStepQuery)
    {
      super(owner, step, multiStepQuery);
    }

    //------------------------------------------------------------------------
    // getOlapDMLCondition - returns the DML string that will be the source
    // of the selection.
    //------------------------------------------------------------------------
    public String getOlapDMLCondition(Step step,
                                      MetadataManagerServices mm,
                                      int type)
    {
      // A null step skips everything and returns null.
      StringBuffer buffer = new StringBuffer();

      if(step != null)
      {
        TopBottomStep topBottomStep = (TopBottomStep)step;
        String measure =  ((TopBottomStep)step).getMeasure();
        String dimension = topBottomStep.getDimension();
        OlapQDR qdr = topBottomStep.getQDR();

        // A step without a measure, a dimension or a QDR cannot be expressed in DML, so callers
        // must handle a null condition.
        if(measure == null || dimension == null || qdr == null)
          return null;

        MDMeasure md_measure;
        MDDimension md_dimension;
        String dml_measure, dml_dimension, dml_qdr;

        try
        {
          // Both objects are looked up by unique ID; if either lookup gives null, no condition is
          // built.
          md_measure =
            (MDMeasure)getQuery().getMDObject("Unique ID",
                                              measure,
                                              "Measure");

          md_dimension =
            (MDDimension)getQuery().getMDObject("Unique ID",
                                                dimension,
                                                "Dimension");
          if (md_measure == null || md_dimension == null)
            return null;

          dml_measure = md_measure.getAWObjectName();
          dml_dimension = md_dimension.getAWObjectName();
          // The QDR is rendered with the workspace names, so it refers to the measure as qualified
          // for this dimension.
          dml_qdr = getDMLQdr(qdr, dml_measure, dml_dimension);
        }
        catch(MetadataManagerException e) {
          return null;
        }

        // Opens the quoted DML literal; the closing quote and the trailing 1 are appended only
        // after the LIMIT and SORT text.
        buffer.append("OLAP_CONDITION(R2C, " + "'");

        String levelLimit;
        try {
          // An optional level restriction goes before the LIMIT command; a null result means no
          // restriction, while a metadata failure drops the whole condition.
          levelLimit = getDMLLevelLimit(dimension);
        }
        catch(MetadataManagerException e) {
          return null;
        }

        if(levelLimit != null)
          buffer.append(levelLimit);

        String result = topBottomStep.getPosition().toString();

        /* take care of the percentage case */
        if (topBottomStep.isPercent()) {
          // A percentage becomes a member count. For example, 10 percent of a dimension with 250
          // members in status is intpart(250*(10/100)) = 25.
          result = "intpart(STATLEN(" + dml_dimension + ")*(" + result + "/100))";
        }

        String sense = null;
        String formula = null;
        // Type 0 keeps the top members, type 1 the bottom ones, type 2 the union of top N and
        // bottom N, and any other value falls back to TOP.
        switch(type)
        {
          case 0:
            sense = "TOP";
            break;

          case 1:
            sense = "BOTTOM";
            break;

          case 2:
            formula =
              "LIMIT "+
              dml_dimension+
              " TO "+
              "LMT(LMT"+"("+
              dml_dimension+" KEEP "+
              "TOP "+result+
              " BASEDON "+dml_qdr+") ADD "+
              "LMT"+
              "("+
              dml_dimension+
              " KEEP "+
              "BOTTOM "+result+
              " BASEDON "+dml_qdr+"))";
            break;

          default:
            sense = "TOP";
        }

        // This test chooses between the LIMIT append and the type 2 union formula.
        if (formula == null || sense != null)
          buffer.append("LIMIT "+
                        dml_dimension+
                        " KEEP "+
                        sense+
                        " "+result+
                        " BASEDON "+dml_qdr);
        else
          buffer.append(formula);

          // Sorting is descending for types 0 and 2 and ascending for every other type, including
          // the default case that keeps TOP.
          buffer.append("; SORT "+
                        dml_dimension+
                        (((type == 0) ||
                          type == 2)
                         ? " D " : " A ")+
                        dml_qdr);

        buffer.append("', 1)");

        // For example, type 0 with position 5, dimension D and QDR text Q gives
        // OLAP_CONDITION(R2C, 'LIMIT D KEEP TOP 5 BASEDON Q; SORT D D Q', 1), with any level limit
        // placed before LIMIT.
        return buffer.toString();
      }
      return null;
    }

    /**
     * Builds an OLAP_EXPRESSION that applies STATRANK to the step's dimension over itself. It
     * returns null when the dimension is not found or the metadata lookup fails.
     */
    public String getSortDML(TopBottomStep topBottomStep)
    {
      try
      {
        MDDimension md_dimension =
           (MDDimension)getQuery().getMDObject("Unique ID",
                                               topBottomStep.getDimension(),
                                               "Dimension");
        if (md_dimension == null)
          return null;

        String dml_dimension = md_dimension.getAWObjectName();
        StringBuffer buffer = new StringBuffer();
        buffer.append("OLAP_EXPRESSION(R2C, 'STATRANK(" +
                      dml_dimension + " " + dml_dimension + ")')");

        return buffer.toString();
      }
      catch(MetadataManagerException e) {
        return null;
      }
    }

    @Override
    public Source getSelection(DataProvider sourceFactory)
    {
      TopBottomStep topBottomStep = (TopBottomStep)getStep();
      return super.getSelection(sourceFactory);
    }

    /**
     * The step counts as asymmetric when Selection.isQDRAsymmetric returns a non-null result for
     * the step's dimension and QDR.
     */
    protected boolean isStepAsymmetric(TopBottomStep selTop)
    {
      return Selection.isQDRAsymmetric(selTop.getDimension(), selTop.getQDR(), null) !=
             null;
    }

  }

  /**
   * Keeps the base top/bottom generation unchanged.
   */
  protected static class AWTopBottomGenerator extends TopBottomStepEvaluator.TopBottomGenerator
  {
    public AWTopBottomGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTopBottomGenerator

  protected static class AWTopBottomCumulativeGenerator extends TopBottomStepEvaluator.TopBottomCumulativeGenerator
  {
    public AWTopBottomCumulativeGenerator(DataProvider sourceFactory)
    {
      super(sourceFactory);
    }
  } // end AWTopBottomCumulativeGenerator
} // end AWTopBottomStepEvaluator
