/*
 * Builds OLAP sources for family-style condition steps, so that subclasses only have to provide
 * the concrete generators and the step state. The constructor hands the data provider, both
 * generators and the state to ConditionStepEvaluator unchanged. BasicFamilyStepState holds three
 * helpers for subclasses. The first gives the hierarchy source filtered for calculated members.
 * The second turns a selection of member IDs into a list source, optionally rewriting IDs, making
 * them unique by level and limiting them to a level or the hierarchy. The third fetches the parent
 * relation of the step's dimension and hierarchy, and reports any failure as a
 * MetadataRuntimeException.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

public abstract class BasicFamilyStepEvaluator extends ConditionStepEvaluator
{
    public BasicFamilyStepEvaluator(DataProvider provider, BasicFamilyGenerator source, 
                                    BasicFamilyCumulativeGenerator cumSrc, BasicFamilyStepState state)
    {
        super(provider, source, cumSrc, state);
    }

    protected abstract static class BasicFamilyGenerator extends ConditionGenerator
    {
        public BasicFamilyGenerator(DataProvider p)
        {
            super(p);
        }
    }

    protected abstract static class BasicFamilyCumulativeGenerator extends ConditionCumulativeGenerator
    {
        public BasicFamilyCumulativeGenerator(DataProvider p)
        {
            super(p);
        }
    }

    protected abstract static class BasicFamilyStepState extends ConditionStepState
    {
        protected BasicFamilyStepState(QueryServer query, Step step, QueryMultiStepTemplate t)
        {
            super(query, step, t);
        }
        
        /**
         * Asks the superclass for getHierarchySource(true) and passes it through
         * getCalcMemberFilteredSource, so calculated members are filtered from whatever this
         * returns.
         */
        protected Source getHierarchySource()
        {
            return getCalcMemberFilteredSource(getHierarchySource(true));
        }
       
        /**
         * With no values it returns every hierarchy member that is in the base. Otherwise it
         * builds a list source of the IDs. For example, values ["A","B"], levelNames ["L1"],
         * filterByHier true and a non-null level source give levelSource.selectValues of the list
         * A, B. Every element of values must be a String, or copyInto throws ArrayStoreException.
         */
        protected Source getFamilyValuesSource(Vector values, Vector levelNames, String levelValueAttribute, boolean filterByHier, DataProvider p)
        {
            Source valueSource = null;
            if (values == null || values.size() == 0)
            {   // if there are no members selected, show all members
                valueSource = getHierarchySource().selectValues(getBase());
            }
            else
            {   // user has already chosen what kind of values to use by selecting objects
                // Read once; it decides whether the IDs are replaced by the source manager's
                // unique values in the two branches below.
                boolean uniqueByRank = isUniqueValueMode();
                String[] memberIDStrings = new String[values.size()];
                // The IDs are worked on in an array, so the conversion and unique-value steps
                // replace entries there rather than in the caller's Vector.
                values.copyInto(memberIDStrings);
                // convert PSR member unique IDs to their AW equivalents
                Hashtable htPSR2AWMappings = (Hashtable) (getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("psr2aw"));
                if (htPSR2AWMappings != null)
                {
                    for (int i=0; i<memberIDStrings.length; i++)
                    {
                        // Only IDs whose driver type is exactly "PSR" are rewritten; all others
                        // keep their value.
                        String driverType = MMUtilities._getDriverType(memberIDStrings[i]);
                        if (driverType != null && driverType.equals("PSR"))
                            memberIDStrings[i] = Utility.convertIDs(memberIDStrings[i], htPSR2AWMappings);
                    }
                }
                if (levelNames != null && levelNames.size() > 0)
                {   // user has specified levels, must get unique values based on levels
                    if (uniqueByRank)
                    {   try{
                            // The whole array is replaced by the unique values for the given
                            // levels; the checked OLAPException is rethrown unchecked as a
                            // QueryRuntimeException.
                            memberIDStrings = getSourceManager().getUniqueValues(getStep().getDimension(), getStep().getHierarchy(), (String[]) Utility.copyVectorToArray(levelNames), memberIDStrings);
                        }catch(oracle.dss.dataSource.common.OLAPException oe){
                            throw new QueryRuntimeException(oe.getMessage(),oe);
                        }
                    }
                    // The level source is built from the caller's values and level names; when it
                    // is null, control falls through to the hierarchy path below, as if no levels
                    // were given.
                    Source levelSource = getLevelSource(values, levelNames, levelValueAttribute);
                    if (levelSource != null)
                    {
                        if (filterByHier)
                        {   // levels selected properly, attach applicable hierarchy
                            return levelSource.selectValues(p.createListSource(memberIDStrings));
                        }
                        else
                        {   // user just wants all members at levels provided
                            return p.createListSource(memberIDStrings);
                        }
                    }
                    else
                    {   // level input could not be converted to a level source, so the levels are ignored
                    }
                }
                else
                {   // no levels specified
                    if (uniqueByRank)
                    {
                        // Unique-by-rank mode with no levels either raises the step's local
                        // exception, when levels are required, or makes the IDs unique across the
                        // whole hierarchy by passing null levels.
                        if (shouldHaveLevels())
                        {
                            throwLocalStepException();
                        }
                        else
                        {
                            try{
                            memberIDStrings = getSourceManager().getUniqueValues(getStep().getDimension(), getStep().getHierarchy(), null, memberIDStrings);
                            }catch(oracle.dss.dataSource.common.OLAPException oe){
                                throw new QueryRuntimeException(oe.getMessage(),oe);
                            }                            
                        }
                    }
                }
                // Reached with no levels, or when the level source was null; filterByHier keeps
                // only IDs that are in the filtered hierarchy source.
                if (filterByHier)
                {
                    valueSource = getHierarchySource().selectValues(p.createListSource(memberIDStrings));
                }
                else
                {   // user just wants all members provided
                    valueSource = p.createListSource(memberIDStrings);
                }
            }
            return valueSource;        
        }

        /**
         * The step must be a BasicFamilyStep, or the cast throws ClassCastException. The relation
         * is requested with the flag true, and any exception from the lookup becomes a
         * MetadataRuntimeException tagged InvalidHierarchyException for the step's hierarchy.
         */
        protected Source getParentRelationSource()
        {
            BasicFamilyStep step = (BasicFamilyStep)getStep();
            String hierarchy = step.getHierarchy();
            String dimension = step.getDimension();
            Source relationship = null;
            Source returnedSource = null;
            try
            {
                relationship = getSourceManager().getParentRelationSource(dimension, hierarchy, true);
                returnedSource = relationship;
            }
            catch (Exception e)
            {
                // The localized "Invalid hierarchy specified" text is formatted with the hierarchy
                // ID as its only argument.
                throw new MetadataRuntimeException(getQuery(), MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"), new String[]{hierarchy} ), InvalidHierarchyException.class, hierarchy, getStep(), null, null, e);
            }
            return returnedSource;
        }       
    }
}
