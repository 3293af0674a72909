/*
 * Turns a list of explicit member tuples into a boolean condition and applies it to the step's
 * base. For each tuple, the state ANDs one equality per listed dimension: the measure dimension is
 * compared against a measure source, and any other dimension against a member name. The tuples are
 * then ORed together. The generator selects or removes base members by that condition depending on
 * the step action, while the cumulative generator always returns the empty source. Member names
 * pass through getMember, which maps them to unique values when unique value mode is on.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TupleStep;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class TupleStepEvaluator extends StepEvaluator
{
  public TupleStepEvaluator(DataProvider dataProvider, QueryServer queryServer,
		  Step step, QueryMultiStepTemplate template)
  {
    super(dataProvider, new TupleGenerator(dataProvider),
          new TupleCumulativeGenerator(dataProvider),
          new TupleStepState(queryServer, step, template));
  }

  public static class TupleGenerator extends StepEvaluatorGenerator
  {
    public TupleGenerator(DataProvider dataProvider)
    {
      super(dataProvider);
    }

    /**
     * Actions 0 to 2 keep the members the tuple condition matches, and action 3 removes them. Any
     * other action returns the base unchanged, though getSelection has already been called by
     * then.
     */
    public Source generateSource(MetadataState stepState)
    {
      TupleStepState tupleStepState = (TupleStepState)stepState;

      Source base = tupleStepState.getBase();
      BooleanSource selection = (BooleanSource) tupleStepState.getSelection(getDataProvider());
      switch (tupleStepState.getStep().getAction())
      {
        case 0:
        case 1:
        case 2:
          return base.select(selection);
        case 3:
          return base.remove(selection);
      }
      return base;
    }
  }

  public static class TupleCumulativeGenerator extends
  		StepEvaluatorCumulativeGenerator
  {
    public TupleCumulativeGenerator(DataProvider dataProvider)
    {
      super(dataProvider);
    }

    /**
     * Ignores the state; tuple steps contribute no cumulative source.
     */
    public Source generateSource(MetadataState stepState)
    {
      return getDataProvider().getEmptySource();
    }
  }

  public static class TupleStepState extends StepEvaluatorState
  {
    public TupleStepState(QueryServer queryServer, Step step, QueryMultiStepTemplate template)
    {
      super(queryServer, step, template);
    }

    /**
     * In unique value mode the member is resolved through the source manager from dimension,
     * hierarchy and level; otherwise the name is returned as given. A null level is refused only
     * when the source manager reports that this hierarchy should have levels.
     */
    protected String getMember(String dimension, String hierarchy,
    		String level, String member)
    {
      if (isUniqueValueMode())
      {
        // Sanity Check...should have level
        if (level == null && getSourceManager().shouldHaveLevels(dimension, hierarchy, getStep()))
          throwLocalStepException();
        try
        {
          return getSourceManager().getUniqueValue(dimension, hierarchy, level,
            member);
        }
        catch (OLAPException olape)
        {
          // throw unhandled exception
          throw new QueryRuntimeException(olape.getMessage(), olape);
        }
      }
      else
        return member;
    }

    /**
     * Builds dims, dbDims and dbHiers as parallel arrays in the step's dimension order, then walks
     * the tuples and their level vectors in lockstep. Each tuple and each level vector must hold
     * one entry per dimension, and the level list must be as long as the tuple list. For
     * dimensions Product and Time with tuples (A, Q1) and (B, Q2), the result is (Product = A and
     * Time = Q1) or (Product = B and Time = Q2).
     */
    public Source getSelection(DataProvider dataProvider)
    {

      TupleStep tp = (TupleStep) getStep();
      Vector dimbuf = tp.getDimensions();
      Vector hierBuf = tp.getHierarchies();
      

      Source dims[] = new Source[dimbuf.size()];
      String dbDims[] = new String[dimbuf.size()];
      String dbHiers[] = new String[dimbuf.size()];
      // i_tx stays -1 when no listed dimension is the measure dimension, so neither measure branch
      // below runs.
      int i = 0, i_tx = -1;
      String dim_name = null, hier_name = null;

      try
      {
        // construct the dimbuf sources
        for (i = 0; i < dimbuf.size(); i++)
        {
          dim_name = (String) dimbuf.elementAt(i);
          dbDims[i] = dim_name;
          if (getQuery().isMeasure(dim_name))
          {
            // remember the position of the measure dimension in i_tx
            i_tx = i;
            // The measure dimension reads no hierarchy, so dbHiers keeps null at this index and
            // hierBuf is not consulted for it.
            dims[i] = getOwner().getQueryEvaluator().getMeasSel()
              .value();
          }
          else
          {
            hier_name = (String) hierBuf.elementAt(i);
            dbHiers[i] = hier_name;
            // Other dimensions take the hierarchy at the same index, so the hierarchy list must
            // line up with the dimension list.
            dims[i] = getOwner().getQueryEvaluator().getSourceManager()
              .getAliasedHierarchy(dim_name, hier_name).value();
          }
        }
      }
      catch (Exception e)
      {
        // Any failure while building the sources is reported as an invalid dimension, naming
        // dim_name, which is the last dimension read before the failure.
        throw new MetadataRuntimeException(
          getQuery(),
          MessageFormat.format(
            getQuery().getQueryManager().getResourceString("Invalid dimension specified"),
            new String[]
            { dim_name }), InvalidDimensionException.class, dim_name,
          getStep(), null, null, e);
      }

      String y = null;
      DataProvider dp = dataProvider;
      Enumeration dimTuplesEnumeration = tp.getTuples().elements();
      Enumeration dimTuplesLevelsEnum = tp.getTuplesLevels().elements();
      BooleanSource selection = null;
      while (dimTuplesEnumeration.hasMoreElements())
      {
        // current tuple
        Vector currentTuple = (Vector) dimTuplesEnumeration.nextElement();
        Vector currentTplLevels = (Vector)
          dimTuplesLevelsEnum.nextElement();
        BooleanSource diff_selTup = null;
        Object mbr0;
        Object level;

        mbr0 = currentTuple.elementAt(0);
        level = currentTplLevels.elementAt(0);
        // The first dimension is handled apart from the loop, so that diff_selTup starts as a real
        // condition before further terms are ANDed onto it.
        if (i_tx == 0)
        {
          // turn ON measure
          try
          {
            // A measure member name is mapped to its measure source and compared as a constant; a
            // QueryException there is reported as an invalid measure.
            diff_selTup = dims[0].eq(dp
              .createConstantSource(getOwner().getQueryEvaluator().getMeasureSource(
              mbr0.toString())));
          }
          catch (QueryException qe)
          {
            throw new MetadataRuntimeException(
              getQuery(),
              MessageFormat.format(
                getQuery().getQueryManager().getResourceString("Invalid measure specified"),
                new String[]
                { mbr0.toString() }), InvalidMeasureException.class,
              mbr0.toString(), getStep(), null, null, qe);
          }
        }
        else
          // regular dimension
        {
          y = getMember(dbDims[0], dbHiers[0], level.toString(), mbr0
            .toString());
          diff_selTup = dims[0].eq((Source) dp
            .createConstantSource(y));
        }

        // AND in the remaining members of the tuple
        for (i = 1; i < dims.length; i++)
        {
          // From the second dimension on, members and levels are cast to String, so those entries
          // must be Strings.
          mbr0 = (String) currentTuple.elementAt(i);
          level = (String) currentTplLevels.elementAt(i);
          if (i == i_tx)
          {
            try
            {
              diff_selTup = diff_selTup.and((Source) dims[i]
                .eq(dp.createConstantSource(getOwner().getQueryEvaluator().getMeasureSource(
                mbr0.toString()))));
            }
            catch (QueryException qe)
            {
              throw new MetadataRuntimeException(
                getQuery(),
                MessageFormat.format(
                  getQuery().getQueryManager().getResourceString("Invalid measure specified"),
                  new String[]
                  { mbr0.toString() }),
                InvalidMeasureException.class, mbr0.toString(), getStep(),
                null, null, qe);

            }
          }
          else
          {
            y = getMember(dbDims[i], dbHiers[i], level.toString(), mbr0
              .toString());
            diff_selTup = diff_selTup.and((Source) dims[i]
              .eq((Source) dp.createConstantSource(y)));
          }
        }
        // Create the OR condition in the selection
        if (selection == null)
          selection = diff_selTup;
        else
          selection = 
            selection.or(diff_selTup);
      }
      // This is the OR of all tuple conditions, or null when the step lists no tuples.
      return selection;
    }
  }

}
