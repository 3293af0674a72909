/*
 * Gives measure-condition step evaluators a shared base in which each concrete state builds a
 * BooleanSource filter over a measure through getSubPredicate. The evaluator's getSubPredicate
 * forwards to whatever state getCurrentState returns. The state also resolves the step's measure
 * ID to a raw measure Source and turns a failed lookup into a MetadataRuntimeException. It offers
 * two helpers that render a QDR and a single value as DML text. Generators and state are passed up
 * through the constructor, so each subclass chooses the concrete types that work together.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Enumeration;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.QDRMember;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * Base class for {@link oracle.dss.selection.step.MeasConditionStep} step evaluators.
 *
 */
public abstract class MeasConditionStepEvaluator extends ConditionStepEvaluator
{
    public MeasConditionStepEvaluator(DataProvider dataProvider,
                                      MeasConditionGenerator generator,
                                      MeasConditionCumulativeGenerator cumulativeGenerator,
                                      MeasConditionStepState state)
    {
        super(dataProvider,generator,cumulativeGenerator,state);
    }

   /**
    * Returns the predicate for the sub step.
    */
    public BooleanSource getSubPredicate(DataProvider dp, MeasConditionStep step)
    {
        // The cast requires the current state to be a MeasConditionStepState. The step argument is
        // passed straight through, which lets the array step state give each sub-evaluator its own
        // sub-step after setting that evaluator's base and cumulative base.
        return ((MeasConditionStepEvaluator.MeasConditionStepState)this.getCurrentState()).getSubPredicate(dp,step);
    }


    protected abstract static class MeasConditionGenerator extends ConditionGenerator
    {
      public MeasConditionGenerator(DataProvider dp)
      {
        super(dp);
      }
    }

    protected abstract static class MeasConditionCumulativeGenerator extends ConditionCumulativeGenerator
    {
        public MeasConditionCumulativeGenerator(DataProvider dp)
        {
          super(dp);
        }
    }

    protected static abstract class MeasConditionStepState extends ConditionStepState
    {
        public MeasConditionStepState(QueryServer owner, Step step, QueryMultiStepTemplate query)
        {
            super(owner,step,query);
        }

        /**
         * Implementations return the filter for the given step or null. The array step state skips
         * a null sub-predicate, while the single-step states in this package return an empty
         * source for it.
         */
        public abstract BooleanSource getSubPredicate(DataProvider dp, MeasConditionStep step);

        /**
         * Gets the source for the step's measure.
         * @return The source for a measure value.
         */
        protected Source getMeasureSource() {
            // Reads the measure from the step held by this state, not from a step handed to
            // getSubPredicate, so the cast requires that stored step to be a MeasConditionStep.
            return getMeasureSourceByID(((MeasConditionStep)getStep()).getMeasure());
        }

        protected Source getMeasureSourceByID(String m)
        {
            try {
                // A checked QueryException is rethrown unchecked. The measure ID is formatted into
                // the localized "Invalid measure specified" text and attached as the offending
                // object along with the step and the cause.
                return getSourceManager().getRawMeasureSource(m);
            } catch (QueryException e) {
                String msg = getQuery().getQueryManager().getResourceString(
                           "Invalid measure specified");
                msg = MessageFormat.format(msg, new String[] {m});
                throw new MetadataRuntimeException (
                    getQuery(), msg, InvalidMeasureException.class,
                    m, getStep(), null, null, e);
            }
        }

        /*
         * build a DML qdr. The string will be the base followed by (DIM1 ''value'',...)
         */
        protected String getDMLQdr(OlapQDR qdr,String base, String measValDimName)throws MetadataManagerException
        {
            // A null base, or a QDR with no dimension enumeration, yields null rather than a
            // partial string.
            if(base == null)
                return null;

            StringBuffer dmlstr = new StringBuffer();
            StringBuffer qdrbuf = new StringBuffer();
            // Example: base M with dimensions A and B, whose local values are a1 and b1, produces
            // M(A ''a1'',B ''b1''). If no dimension contributes, the result is M().
            qdrbuf.append("(");
            Enumeration dimIDs = qdr.getDimensions();
            if(dimIDs == null)
              return null;
            boolean first = true;
            while(dimIDs.hasMoreElements())
            {
              String id = (String)dimIDs.nextElement();

              // The measure dimension is skipped; only the other dimensions qualify the base.
              if(id.equals(qdr.getMeasureDim()))
                  continue;

              MDDimension mddim = (MDDimension)getQuery().getMDObject("Unique ID",id,"Dimension");

              QDRMember member = qdr.getDimMember(id);
              if(member != null)
              {
                // Only members of type 0 are written. A member of any other type, or a missing
                // member, adds nothing.
                if(member.getType() == 0)
                {
                  String value =  member.getData().toString();
                  // A dimension whose AW object name equals measValDimName is left out of the
                  // parentheses.
                  if(mddim.getAWObjectName().equals(measValDimName))
                    continue;

                  // The member value is mapped to its local value using the ID extracted from the
                  // dimension's unique ID. A MetadataManagerException from the lookups propagates
                  // to the caller.
                  String localValue = getSourceManager().getLocalValue(MMUtilities._extractID(mddim.getUniqueID()),value);

                  // The first flag puts a comma between entries but never before the first one.
                  if(!first)
                    qdrbuf.append(",");
                  qdrbuf.append(mddim.getAWObjectName());
                  qdrbuf.append(" ''");
                  qdrbuf.append(localValue);
                  qdrbuf.append("''");
                  first = false;
                }
              }

            }
            qdrbuf.append(")");
            dmlstr.append(base);
            dmlstr.append(qdrbuf);
            return dmlstr.toString();
        }

        /**
         * Null yields null. A String is wrapped in doubled single quotes. A Date becomes a to_date
         * call. A Number goes through a US-locale DecimalFormat. Any other object uses toString.
         */
        protected String getDMLExpressionString(Object obj)
        {
          if(obj == null)
            return null;
          if(obj instanceof String)
            return "''"+obj+"''";
          else if(obj instanceof java.util.Date)
          {
            // GregorianCalendar uses the default time zone. The fields are written without zero
            // padding, so minute 5 appears as 5, not 05, which the DDD YYYY HH24:MI:SS mask
            // accepts.
            java.util.Calendar cal = new java.util.GregorianCalendar();
            cal.setTime((java.util.Date)obj);

            StringBuilder buf = new StringBuilder();
            buf.append("to_date(''");
            buf.append(cal.get(java.util.Calendar.DAY_OF_YEAR));
            buf.append(" ");
            buf.append(cal.get(java.util.Calendar.YEAR));
            buf.append(" ");
            buf.append(cal.get(java.util.Calendar.HOUR_OF_DAY));
            buf.append(":");
            buf.append(cal.get(java.util.Calendar.MINUTE));
            buf.append(":");
            buf.append(cal.get(java.util.Calendar.SECOND));
            buf.append("'' ");
            buf.append("''DDD YYYY HH24:MI:SS'')");
            return buf.toString();
          }
          else if(obj instanceof java.lang.Number)
          {
            // Grouping is off, so 1234567 prints as 1234567; the format keeps at most three
            // fraction digits, and Locale.US keeps the decimal separator a period.
            NumberFormat format = DecimalFormat.getInstance(java.util.Locale.US);
            format.setGroupingUsed(false);
            return format.format(obj);
          }
          else
            return obj.toString();
        }
    }
}
