/*
 * Selects measures as the members of a step. getSelection turns the step's member IDs into measure
 * Sources through the owner's query evaluator and wraps them in a list source. The generator
 * special-cases a step with no members. It resolves the query's first measure, then, by action
 * code, returns either an empty selection of the dimension source or the current base. Steps with
 * members, and empty steps with other action codes, go to the inherited member generation. Failed
 * measure or metadata lookups surface as MetadataRuntimeException.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * class MeasureValueEvaluator, extends MemberStepEvaluator
 */
public class MeasureValueEvaluator extends MemberStepEvaluator {
    public MeasureValueEvaluator(DataProvider dp, QueryServer owner, Step step, QueryMultiStepTemplate query)
    {
        super(dp, new MeasureValueGenerator(dp), new MeasureValueCumulativeGenerator(dp), new MeasureValueState(owner, step, query));
    }

    public static class MeasureValueGenerator extends MemberGenerator {
        public MeasureValueGenerator(DataProvider dp)
        {
            super(dp);
        }

        /**
         * tempState will be MeasureValueState
         */
        public Source generateSource(MetadataState tempState) {
            // The cast requires the state to be a MeasureValueState, which is the state the
            // evaluator's constructor pairs with this generator.
            MeasureValueState mvState = (MeasureValueState) tempState;

            String[] mems = null;

            MemberStep mstep = (MemberStep)mvState.getStep();

            int cnt = mstep.getMemberCount();

            // if there are no members specified by the user, resolve the query's first measure;
            // depending on the action, return an empty selection or the base.
            if(cnt == 0)
            {
                String queryroot = null;
                MDMeasure[] mes = null;
                try
                {
                  // The first measure returned is taken as the root. A null or empty array leaves
                  // queryroot null.
                  mes = mvState.getQuery().getMMMeasures();
                  // get a root measure
                  if(mes != null && mes.length > 0)
                    queryroot = mes[0].getUniqueID();
                }
                catch(InvalidMetadataException ime)
                {
                  String [] mdobjs = ime.getObjects();
                  // The first object named by the metadata exception, if any, is attached to the
                  // runtime exception; otherwise null is attached.
                  String mmobj = (mdobjs == null || mdobjs.length == 0 ? null : mdobjs[0]);
                  throw new MetadataRuntimeException(mvState.getQuery(), ime.getMessage(), InvalidMetadataException.class, mmobj, mvState.getStep(),null,null,ime);
                }
                Source value = null;
                if(queryroot != null)
                {
                  mems = new String[1];
                  mems[0] = queryroot;
                  // The root ID goes through convertValues, so a measure the query evaluator
                  // cannot resolve raises the invalid-measure error here.
                  value = getDataProvider().createListSource(mvState.convertValues(mems,getDataProvider()));
                }
                else
                  value = getDataProvider().getVoidSource();

                // Actions 0 and 2 return the dimension source filtered by constant false, which
                // selects nothing. Actions 1 and 3 return the base unchanged. Any other code
                // breaks out of the switch to the inherited generation.
                switch (mvState.getStep().getAction()) {
                    case 0:
                    case 2:
                         return mvState.getDimensionSource().select(getDataProvider().createConstantSource(false));
                    case 1:
                    case 3:
                        return mvState.getBase();
                    default:
                        break;
                }
            }
            return super.generateSource(tempState);
        }
    }

    public static class MeasureValueCumulativeGenerator extends MemberCumulativeGenerator {
        public MeasureValueCumulativeGenerator(DataProvider dp)
        {
            super(dp);
        }
    }

    public static class MeasureValueState extends MemberStepState {

        public MeasureValueState(QueryServer owner, Step step, QueryMultiStepTemplate query)
        {
            super(owner, step, query);
        }


        public Source getSelection(DataProvider dp) {
             MemberStep step = (MemberStep) this.getStep();
             // The member IDs are supplied by getMembers for this step and resolved one by one in
             // convertValues.
             String[] mems = getMembers(step);           // get the list of members
             return dp.createListSource(
                      convertValues(mems,dp));
        }

        /**
         * For a given set of members, find the associated measure source.
         * @param val array of measure IDs
         * @param dp DataProvider used to generate the source
         * @return Source on the array of measures.
         */
        protected Source[] convertValues(String[] val,DataProvider dp)
        {
            // Each ID is resolved in order. The first ID that fails stops the loop with an
            // exception naming that ID.
            Source[] ret = new Source[val.length];
            for (int i = 0; i < ret.length; ++i)
            {
                try {
                    ret[i] = this.getOwner().getQueryEvaluator().getMeasureSource(val[i]);
                } catch (QueryException e) {
                  String msg = this.getQuery().getQueryManager().getResourceString(
                          "Invalid measure specified");
                   msg = MessageFormat.format(msg, new String[] {val[i]});
                    throw new MetadataRuntimeException (
                           this.getQuery(), msg, InvalidMeasureException.class,
                            val[i], this.getStep(), null, null, e);
                }
            }
            // An empty ID array yields a one-element array holding the empty source, so
            // createListSource always receives at least one element.
            if(ret.length == 0)
            {
              ret = new Source[1];
              ret[0] = dp.getEmptySource();
            }
            return ret;
        }
    }
}
