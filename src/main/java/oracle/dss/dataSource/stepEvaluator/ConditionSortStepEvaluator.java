/*
 * Sorts the members chosen by a condition sort step. The constructor wires a selection generator,
 * a cumulative generator and a ConditionSortStepState to ConditionStepEvaluator, all sharing one
 * data provider. Both generators cast the MetadataState owner they receive to
 * ConditionSortStepState. The selection generator calls getSelection with its provider, while the
 * cumulative one returns the state's cumulative base unsorted. getSelection first picks a sort key
 * from the step's sort type (labels, hierarchy, end date, attribute or measure), then applies the
 * sort direction to the base, within levels when asked. Metadata and lookup failures are rethrown
 * as MetadataRuntimeException, tagged with the kind of object that was invalid.
 */
package oracle.dss.dataSource.stepEvaluator;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidAttributeException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.metadataManager.common.MDAttribute;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMemberMetadata;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.DateSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

public class ConditionSortStepEvaluator extends ConditionStepEvaluator
{
    /**
     * Each evaluator gets its own generator and state instances; only the state receives the
     * query, step and template.
     */
    public ConditionSortStepEvaluator(DataProvider provider, QueryServer query, Step step, QueryMultiStepTemplate t)
    {
        super(provider, new ConditionSortGenerator(provider), new ConditionSortCumulativeGenerator(provider), new ConditionSortStepState(query, step, t));
    }

    public static class ConditionSortGenerator extends ConditionGenerator
    {
        public ConditionSortGenerator(DataProvider p)
        {
            super(p);
        }

        /**
         * The owner must be a ConditionSortStepState. The generator's own provider is passed on
         * because a measure sort qualifies its source with it.
         */
        public Source generateSource(MetadataState owner)
        {
            return ((ConditionSortStepState)owner).getSelection(getDataProvider());

        }
    }

    public static class ConditionSortCumulativeGenerator extends ConditionCumulativeGenerator
    {
        public ConditionSortCumulativeGenerator(DataProvider p)
        {
            super(p);
        }

        /**
         * The cumulative source is the state's cumulative base with no sort applied.
         */
        public Source generateSource(MetadataState owner)
        {
            return ((ConditionSortStepState)owner).getCumulativeBase();
        }
    }

    public static class ConditionSortStepState extends ConditionStepState
    {
        public ConditionSortStepState(QueryServer query, Step step, QueryMultiStepTemplate t)
        {
            super(query, step, t);
        }

        /**
         * Only 9206 queries change the criterion. It is joined to the hierarchy source, fetched
         * with false, through the dimension source's value. Other queries get the criterion back
         * unchanged. A missing dimension becomes an InvalidDimensionException-tagged
         * MetadataRuntimeException.
         */
        protected Source getRebasedCriterion(Source criterion)
        {
            Source rebasedCriterion = criterion;
            if (getQuery().is9206())
            {
                Source hierSource;
                try
                {
                    hierSource = getHierarchySource(false);
                    Source dimSource = getSourceManager().getSourceByID(getStep().getDimension());
                    rebasedCriterion = criterion.join(hierSource, dimSource.value());
                }
                catch(QueryException qe)
                {
                    // dimension source could not be found
                    throw new MetadataRuntimeException(getQuery(), qe.getMessage(), 
                                  InvalidDimensionException.class, getStep().getDimension(), getStep(), 
                                  null, null, qe);
                }
            }
            return rebasedCriterion;
        }

        /**
         * The step must be a ConditionSortStep. The result is the state's base, sorted by a key
         * chosen from the sort type and ordered by the sort direction. A null key means the
         * members are sorted by their own values.
         */
        public Source getSelection(DataProvider p)
        {
            Source selection = getBase();
            ConditionSortStep sortStep = (ConditionSortStep)getStep();
            Source dimensionSource = getDimensionSource();
            Source sortObjectSource = null;

            String sortObjectUniqueID = sortStep.getSortObject();
            // Within-level sorting needs both the step's flag and a 9203 query; otherwise the flag
            // is ignored.
            boolean sortWithinLevel = (sortStep.isSortWithinLevel() && 
                                       getQuery().is9203()); 
            Source hierarchy = null;
            if (sortWithinLevel)
             hierarchy = getParentRelationSource();
            // Types 0 to 4 may set sortObjectSource; any other type leaves it null, so the
            // direction switch falls back to a plain value sort.
            switch(sortStep.getSortType())
            {
                case 0: // by dimension
                {   // user wants to sort by the actual selection itself
                    boolean isNumberDimension;
                    
                    try
                    {
                        // Any exception from the measure check is treated as an invalid dimension.
                        isNumberDimension = getQuery().isMeasure(getStep().getDimension());
                    }
                    catch(Exception e)
                    {   // invalid dimension should be caught here
                        throw new MetadataRuntimeException(getQuery(), e.getMessage(), 
                                                           InvalidDimensionException.class, getStep().getDimension(), 
                                                           getStep(), null, null, e);
                    }
                    
                    // For the measure dimension the dimension source itself is the sort key, which
                    // sorts by value.
                    if (isNumberDimension)
                    {   // if this is the measure dimension sorting by actual selection = sort by value
                        sortObjectSource = dimensionSource;
                    }
                    else
                    {   // otherwise, use based on the user's sort label selection
                        String sortLabel = sortStep.getSortLabel();
                        // A null label leaves the key null, so the members are sorted by their own
                        // values.
                        if (sortLabel != null)
                        {   // user wants to sort by actual label
                            // The labels fall back in a chain. For example, "mediumName" on a
                            // dimension with no long label sets sortLabel to "shortName", and the
                            // next block tries the short label. If that is missing too, sortLabel
                            // becomes "value", the key stays null, and the members are sorted by
                            // value.
                            if (sortLabel.equals("longName") || sortLabel.equals("mediumName"))
                            {   // long and medium names both sort by the long label
                                MDDimension dimension = null;
                                try
                                {
                                    dimension = (MDDimension) getQuery().getMDObject("Unique ID", sortStep.getDimension(), "Dimension");
                                }
                                catch(MetadataManagerException mme)
                                {   // invalid dimension should be caught here
                                    throw new MetadataRuntimeException(getQuery(), mme.getMessage(), InvalidDimensionException.class,
                                                           sortStep.getDimension(), getStep(), null, null, mme);
                                }
                                MDMemberMetadata metadata;
                                try
                                {
                                    metadata = dimension.getMemberLongLabelMetadata();
                                }
                                catch(MetadataManagerException mme)
                                {   // invalid label should be caught here
                                    String problemID = "Long label";
                                    throw new MetadataRuntimeException(getQuery(), mme.getMessage(), InvalidAttributeException.class,
                                                           problemID, getStep(), null, null, mme);
                                }
                                if (metadata != null)
                                {   // labels exist, everything is fine
                                    try
                                    {
                                        // The label source is looked up by its metadata and the
                                        // dimension's source; any failure is reported against the
                                        // label metadata's unique ID.
                                        sortObjectSource = getSourceManager().getSourceByName(metadata, getSourceManager().getSourceByID(sortStep.getDimension()));
                                    }
                                    catch(Exception e)
                                    {   // invalid name should be caught here
                                        throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidAttributeException.class,
                                                                metadata.getUniqueID(), getStep(), null, null, e);
                                    }
                                }
                                else
                                {   // labels don't exist, fall back to the short label
                                    sortLabel = "shortName";
                                }
                            }
                            // Entered directly for "shortName" or after the long-label fallback;
                            // the null check skips it once a long-label source was found.
                            if (sortObjectSource == null && sortLabel.equals("shortName"))
                            {   // short name sorts by the short label
                                MDDimension dimension = null;
                                try
                                {
                                    dimension = (MDDimension)getQuery().getMDObject("Unique ID", sortStep.getDimension(), "Dimension");
                                }
                                catch(MetadataManagerException mme)
                                {   // invalid dimension should be caught here
                                    throw new MetadataRuntimeException(getQuery(), mme.getMessage(), InvalidDimensionException.class,
                                                           sortStep.getDimension(), getStep(), null, null, mme);
                                }
                                MDMemberMetadata metadata;
                                try
                                {
                                    metadata = dimension.getMemberShortLabelMetadata();
                                }
                                catch(MetadataManagerException mme)
                                {   // invalid label should be caught here
                                    String problemID = "Short label";
                                    throw new MetadataRuntimeException(getQuery(), mme.getMessage(), InvalidAttributeException.class,
                                                           problemID, getStep(), null, null, mme);
                                }
                                if (metadata != null)
                                {   // labels exist, everything is fine
                                    try
                                    {
                                        sortObjectSource = getSourceManager().getSourceByName(metadata, getSourceManager().getSourceByID(sortStep.getDimension()));
                                    }
                                    catch(Exception e)
                                    {   // invalid name should be caught here
                                        throw new MetadataRuntimeException(getQuery(), e.getMessage(), InvalidAttributeException.class,
                                                                metadata.getUniqueID(), getStep(), null, null, e);
                                    }
                                }
                                else
                                {   // labels don't exist, fall back to the member values
                                    sortLabel = "value";
                                }
                            }
                            // A label other than the four handled ones also leaves the key null,
                            // which gives the same value sort.
                            if (sortObjectSource == null && sortLabel.equals("value"))
                            {   // sort by the member values themselves, which a null sort object source gives
                                ;
                            }
                        }
                    }
                    break;
                }
                case 1: // by hierarchy
                {   // user wants to sort by hierarchy
                    // This key is set, but the direction switch tests for type 1 first and sorts
                    // by the owner's base order, so the key is not used there. Turning off
                    // within-level sorting keeps the parent relation out of this case.
                    sortObjectSource = getHierarchySource(false);
                    // hierarchy order comes from the owner's base, not a within-level sort
                    sortWithinLevel = false;
                    break;
                }
                case 2: // by end date
                {   // user wants to sort by end date
                    MDAttribute enddate = null;
                    
                    try
                    {
                        // The unique-ID lookup must return an MDDimension; a
                        // MetadataManagerException is reported against "enddate".
                        enddate = ((MDDimension)getQuery().getMDObject("Unique ID", sortStep.getDimension(), "Dimension")).getEndDate();
                    }
                    catch(MetadataManagerException mme)
                    {   // invalid attribute should be caught here
                        throw new MetadataRuntimeException(getQuery(), mme.getMessage(), 
                                                           InvalidAttributeException.class, "enddate", getStep(), null, null, mme);
                    }
                    if (enddate != null)
                    {   // if end date exists for this dimension, use it, otherwise, the null source default will be used
                        try
                        {
                            // The end date is read as a member source on the dimension source and
                            // must be a DateSource, or the cast throws ClassCastException.
                            sortObjectSource = (DateSource)getSourceManager().getMemberSourceByID(enddate.getUniqueID(), dimensionSource);
                        }
                        catch(QueryException qe)
                        {
                            throw new MetadataRuntimeException(getQuery(), qe.getMessage(), 
                                  InvalidAttributeException.class, enddate.getUniqueID(), getStep(), 
                                  null, null, qe);
                        }
                    }
                    else
                    {   // no end date, the default sort is used
                        ;
                    }
                    break;
                }
                case 3: // by attribute
                {   // user wants to sort by an attribute
                    // A null or empty ID leaves the key null, so the default value sort is used.
                    if (sortObjectUniqueID != null && !sortObjectUniqueID.equals(""))
                    {   // user wants an actual attribute
                        try
                        {
                            sortObjectSource = getSourceManager().getMemberSourceByID(sortObjectUniqueID, dimensionSource);
                        }
                        catch(QueryException qe)
                        {
                            throw new MetadataRuntimeException(getQuery(), qe.getMessage(), 
                                  InvalidAttributeException.class, sortObjectUniqueID, getStep(), 
                                  null, null, qe);
                        }
                    }
                    else
                    {   // no attribute given, the default sort is used
                        ;
                    }
                    break;
                }
                case 4: // by measure
                {   // user wants to sort by a measure
                    if (sortObjectUniqueID != null && !sortObjectUniqueID.equals(""))
                    {   // user wants to sort by proper measure
                        try
                        {
                            // The raw measure is qualified for this step with the generator's
                            // provider; a QueryException from either call is tagged
                            // InvalidMeasureException.
                            sortObjectSource = getSourceManager().getRawMeasureSource(sortObjectUniqueID);
                            // qualify the raw measure for this step
                            sortObjectSource = qualifySource(sortObjectSource, p);
                        }
                        catch(QueryException qe)
                        {
                            throw new MetadataRuntimeException(getQuery(), qe.getMessage(), 
                                                   InvalidMeasureException.class, sortObjectUniqueID, getStep(), 
                                                   null, null, qe);
                        }
                    }
                    else
                    {   // no measure given, the default sort is used
                        ;
                    }
                    break;
                }
                default:   // invalid sortType should be caught here
                    break;
            }
            // sourceToUse keeps the unsorted base, so each branch sorts from it and overwrites
            // selection.
            Source sourceToUse = selection;
            // Direction 0 sorts ascending and 1 descending; any other value returns the base
            // unsorted.
            switch(sortStep.getSortDirection())
            {
                case 0: // ascending
                    if (sortStep.getSortType() == 1)
                    {   // for hierarchy sort just use whole base and its ordering
                        Source base = getOwner().getBase();
                        // The key maps each base value to its position in the owner's base. If the
                        // owner's base is X, Y, Z and the selection holds Z, X, the result is X,
                        // Z.
                        selection = sourceToUse.sortAscending(base.position().join(base, base.value()));
                    }
                    else if (sortObjectSource != null)
                    {
                        if (sortWithinLevel && hierarchy != null)
                        {
                            // A within-level sort with a key is a recursiveJoin over the parent
                            // relation, using the criterion rebased for 9206 queries, its data
                            // type and the ordering value 1.
                            selection = sourceToUse.recursiveJoin(getRebasedCriterion(sortObjectSource),
                                              sortObjectSource.getDataType(), hierarchy,
                                              1, true, true);
                        }
                        else
                        {
                            selection = sourceToUse.sortAscending(sortObjectSource);
                        }
                    }
                    else
                    {
                        if (sortWithinLevel && hierarchy != null)
                        {
                            // With no key, the within-level sort orders by the parent relation
                            // alone.
                            selection = sourceToUse.sortAscendingHierarchically(hierarchy);
                        }
                        else
                        {
                            // no sort object source, sort by the values themselves
                            selection = sourceToUse.sortAscending();
                        }
                    }
                    break;
                case 1: // descending
                    if (sortStep.getSortType() == 1)
                    {   // for hierarchy sort just use whole base and its ordering
                        Source originalBase = getOwner().getBase();
                        selection = sourceToUse.sortDescending(originalBase.position().join(originalBase, originalBase.value()));
                    }
                    else if (sortObjectSource != null)
                    {
                        if (sortWithinLevel && hierarchy != null)
                        {
                            // 9204 queries pass 5 to recursiveJoin and others pass 2, both with
                            // the rebased criterion and the parent relation.
                            if (getQuery().is9204())
                               selection = sourceToUse.recursiveJoin(getRebasedCriterion(sortObjectSource),
                                              sortObjectSource.getDataType(), hierarchy,
                                              5, true, true);
                            else
                               selection = sourceToUse.recursiveJoin(getRebasedCriterion(sortObjectSource),
                                              sortObjectSource.getDataType(), hierarchy,
                                              2, true, true);
                        }
                        else
                        {
                            // 9204 queries use the two-argument sortDescending with false; others
                            // use the single-argument form.
                            if (getQuery().is9204())
                                selection = sourceToUse.sortDescending(sortObjectSource, false);
                            else
                                selection = sourceToUse.sortDescending(sortObjectSource);
                        }
                    }
                    else
                    {
                        if (sortWithinLevel && hierarchy != null)
                        {
                            // With no key, the within-level descending sort orders by the parent
                            // relation alone.
                            selection = sourceToUse.sortDescendingHierarchically(hierarchy);
                        }
                        else
                        {
                            // no sort object source, sort by the values themselves
                            selection = sourceToUse.sortDescending();
                        }
                    }
                    break;
                default:  // any other sort direction leaves the base unsorted
                    break;
            }
            return selection;
        }
    }
}
