package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

/**
 * The default step evaluator for member selector steps that relate a row
 * (or set of rows) to its/their ancestors, descendants, parents or children,
 * or to a conditional subset based on criteria defined using database OLAP
 * functions.
 */
public class FamilyStepEvaluator extends BasicFamilyStepEvaluator
{
    /**
     * A boolean flag indicating whether to show debugging information.
     * Set to false in production code.
     */
    public static final boolean DEBUG = false;

    /**
     * The constructor for a member selector family step evaluator.
     * 
     * @param dp
     *            The DataProvider supplied from the hosting query evaluator
     * @param qs
     *            The QueryServer evaluating the step
     * @param step
     *            The family step being evaluated
     * @param baseMultiStep
     *            The start of the multistep chain (provided to the step
     *            evaluator state to find effective/derived levels relative to
     *            the base Source)
     */
    public FamilyStepEvaluator(DataProvider dp, QueryServer qs, Step step,
                               QueryMultiStepTemplate baseMultiStep)
    {
        // Builds the default family generator, cumulative generator and state from the query
        // evaluator's DataProvider. Use the four-argument constructor to supply subclassed
        // companions instead.
        super(dp, new FamilyGenerator(dp), 
                new FamilyCumulativeGenerator(dp), 
                new FamilyStepState(qs, step,
                                   baseMultiStep));
    }

    /**
     * Create a family step evaluator from its companion classes.
     * 
     * @param dp
     *            The DataProvider supplied from the hosting query evaluator
     * @param generator
     *            The generator for the step
     * @param cumGenerator
     *            The cumulative generator for the step
     * @param state
     *            The step evaluator state for the step
     */
    public FamilyStepEvaluator(DataProvider dp, FamilyGenerator generator,
                               FamilyCumulativeGenerator cumGenerator,
                               FamilyStepState state)
    {
        super(dp, generator, cumGenerator, state);
    }

    /**
     * The state needed by all different types of member selector step
     * evaluators.
     */
    protected static class FamilyStepState extends BasicFamilyStepState
    {
        /**
         * Constructor for FamilyStepState.
         * 
         * @param qe
         *            The QueryServer evaluating the step
         * @param step
         *            The step this state is using to generate evaluation
         *            machinery
         * @param baseMultiStep
         *            The start of the multistep chain (provided to the step
         *            evaluator state to find effective/derived levels relative
         *            to the base Source)
         */
        public FamilyStepState(QueryServer qe, Step step,
            QueryMultiStepTemplate baseMultiStep)
        {
            super(qe, step, baseMultiStep);
        }

        /**
         * Defines the selection Source for the given <code>Step</code>, that
         * could have been serialized using reasonable values accessed through
         * the <code>dp</code> <code>DataProvider</code>. Nodes in the
         * selection Source that reference other Sources should use Sources
         * returned from <code>dp</code>.
         * 
         * @param dp
         *            The DataProvider of the currently executing query
         *            evaluator
         * 
         * @return The hierarchy row Source selected by the step
         */
         @Override
         protected Source getSelection(DataProvider dp)
         {
            // Evaluates against the family values stored on the step itself. Callers that need a
            // different set of values call getFamilySelectionForValues directly.
            return getFamilySelectionForValues(((FamilyStep)
                    getStep()).getFamilyValues(), dp);
         }
         
         
         /**
          * Return the selection for the step as restricted to the given
          * family values.
          * 
          * @param familyValues vector with values for step
          * @param dp The <code>DataProvider</code> to use for 
          * 			any required value conversion 
          * 
          * @return The row selection Source on hierarchy level
          * or an empty Source if the selection is not valid.
          */
         protected Source getFamilySelectionForValues(Vector familyValues, 
         		DataProvider dp)
         {
             // Each family operation either returns its own Source or breaks out of the switch to
             // the shared tail below. The tail adds or removes the family values and reselects
             // through the hierarchy. Operations 2 and 5 always reach the tail; operation 6
             // reaches it only in some cases.
             FamilyStep step = (FamilyStep) getStep();
             String hierName = step.getHierarchy();
             Source hierSrc = getHierarchySource();
             Source parentRel = getParentRelationSource();
             // Every operation needs both the hierarchy Source and the parent relation. If either
             // is null, the method skips to the empty Source at the end.
             if (hierSrc != null && parentRel != null)
             {
                 Source valueSource = null;
                 // Stays the empty Source unless a case that breaks to the shared tail assigns it.
                 Source result = dp.getEmptySource();
                 // Fixed evaluation mode; a non-zero value joins the value
                 // level depth in the self selection
                 int mode = 1;
                 switch (step.getFamilyOp())
                 {
                     // Operation 0 returns early, so the shared include/exclude tail never runs
                     // for it. Inclusion is handled here by appending the family values and
                     // reselecting through hierSrc.
                     case 0:
                     {
                         Source fvSrc = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             false, dp);
                         valueSource = hierSrc.join(parentRel, fvSrc);
                         if (step.isFamilyValuesIncluded())
                         {
                             return hierSrc.selectValues(valueSource.appendValues(fvSrc));
                         }
                         return valueSource;
                     }
                     // Operation 1 joins the parent relation to the family values and also returns
                     // early. When values are included, they are appended before the reselection.
                     case 1:
                     {
                         Source fvSrc = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             false, dp);
                         valueSource = parentRel.join(hierSrc, fvSrc);
                         
                         Source otherFvSrc = null;
                         if (step.isFamilyValuesIncluded())
                         {
                             valueSource = valueSource.appendValues(fvSrc);
                         }
                         else if (getQuery().is10103())
                         {
                             otherFvSrc = getLevelSource(
                             		familyValues,
                                 step.getFamilyValuesLevels(), 
                                 step.getHierarchy(), 
                                 -1, 
                                 hierSrc, true);
                         }
                         else
                         {
                             otherFvSrc = null;
                         }
                         if (otherFvSrc != null && mode == 0)
                         {
                             return hierSrc.selectValues(otherFvSrc)
                               .selectValues(valueSource);
                         }
                         return hierSrc.selectValues(valueSource);
                     }
                     case 2:
                     {
                         // Operation 2 keeps the family values themselves in valueSource, so the
                         // shared tail can add or remove them after the break.
                         valueSource = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             false, dp);
                         
                         Source familyValuesLevelSource = null;
                         // The level Source is built only for a non-empty value list. With null or
                         // no values, prevHier is built over the whole hierarchy instead.
                         if (familyValues != null && familyValues.size() > 0)
                         {
                             familyValuesLevelSource = getLevelSource(
                             		familyValues,
                                 step.getFamilyValuesLevels(), step
                                         .getHierarchy());
                         }

                         Source maxHier = null;
                         Source prevHier = null;
                         if (mode != 0)
                         {
                             try
                             {
                                 // Any failure reading the hierarchy metadata or its
                                 // value-level-depth Source is reported as an
                                 // InvalidHierarchyException naming hierName.
                                 MDHierarchy mdHier = 
                                     (MDHierarchy) getQuery().getMDObject(
                                             "Unique ID",
                                             hierName,
                                             "Hierarchy");
                                 maxHier = getSourceManager()
                                         .getSourceByName(
                                                 mdHier.getValueLevelDepth(),
                                                 hierSrc);
                             }
                             catch (Exception e)
                             {
                                 throw new MetadataRuntimeException(getQuery(),
                                     MessageFormat.format(getQuery()
                                       .getQueryManager().getResourceString(
                        "Invalid hierarchy specified"), 
                         	new String[] {hierName}), InvalidHierarchyException.class,
                                     hierName, getStep(), null, null, e);
                             }

                             if (familyValuesLevelSource != null)
                             {
                                 // With a level Source available, prevHier starts from only the
                                 // hierarchy rows at the family values' levels. The parent
                                 // relation and the value-level depth are joined after that.
                                 prevHier = hierSrc.selectValues(familyValuesLevelSource)
                                   .join(parentRel, parentRel)
                                   .join(maxHier, maxHier);
                             }
                             else
                             {
                                 prevHier = hierSrc.join(parentRel, parentRel)
                                   .join(maxHier, maxHier);
                             }
                         }
                         else
                         {
                             if (familyValuesLevelSource != null
                                 && mode == 0)
                             {
                                 
                                 prevHier = hierSrc.selectValues(familyValuesLevelSource)
                                  .join(parentRel, parentRel);
                             }
                             else
                             {
                                 prevHier = hierSrc.join(parentRel, parentRel);
                             }
                         }

                         // Restricts prevHier to the family values; the break hands result to the
                         // shared tail.
                         result = prevHier.join(hierSrc, valueSource);
                         break;
                     }
                     case 3:
                     {
                         // Operation 3 passes the include flag into getFamilyValuesSource and also
                         // removes the values explicitly when they are excluded. It returns early,
                         // bypassing the shared tail.
                         Source fvSrc = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             step.isFamilyValuesIncluded(), dp);
                         Source maxHierFCJoin = getAncestorsRelationSource()
                                 .join(hierSrc, fvSrc);
                         if (!step.isFamilyValuesIncluded())
                         {
                             maxHierFCJoin = maxHierFCJoin.removeValues(fvSrc);
                         }
                         return hierSrc.selectValues(maxHierFCJoin);
                     }
                     case 4:
                     {
                         Source fvSrc = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             false, dp);

                         boolean allowMultiple = true;
                         try
                         {
                             // A hierarchy whose level list is null or empty disables the
                             // single-value shortcut below; a null metadata object leaves it
                             // enabled. Any lookup exception, including a failed cast, becomes an
                             // InvalidHierarchyException.
                             MDHierarchy hier = (MDHierarchy) getQuery()
                                     .getMDObject(
                                             "Unique ID",
                                             hierName,
                                             "Hierarchy");
                             
                             if (hier != null
                                 && (hier.getLevels() == null || hier.getLevels().length == 0))
                             {
                                 allowMultiple = false;
                             }
                         }
                         catch (Exception e)
                         {
                             throw new MetadataRuntimeException(getQuery(),
                                 MessageFormat.format(getQuery().getQueryManager()
                    .getResourceString("Invalid hierarchy specified"), 
                             			new String[] {hierName}), InvalidHierarchyException.class,
                                 hierName, getStep(), null, null, e);
                         }                         
                         // With exactly one family value on a leveled hierarchy, hierSrc is joined
                         // to the ancestor relation for that value directly. Two or more values,
                         // or none, take the general path below.
                         if (familyValues != null && familyValues.size() == 1 
                             && allowMultiple)
                         {
                             Source single = hierSrc.join(getAncestorsRelationSource(),
                                 fvSrc);
                             if (!step.isFamilyValuesIncluded())
                             {
                                 single = single.removeValues(fvSrc);
                             }
                             return single;
                         }
                         // General path: every hierarchy value is related to its ancestors, and
                         // the result is restricted to the family values at the end.
                         valueSource = hierSrc.join(getAncestorsRelationSource(),
                             hierSrc.value());
                         if (!step.isFamilyValuesIncluded())
                         {
                             // On the general path, exclusion is applied through this join against
                             // hierSrc.value() rather than through removeValues.
                             valueSource = valueSource.join(valueSource
                                   .getDataType().value(), hierSrc.value(),
                                   3);
                         }
                         return valueSource.join(hierSrc, fvSrc);
                     }
                     case 5:
                     {
                         // Operation 5 starts from the ancestor relation restricted to the family
                         // values and removes the rows returned by the parentRel join. It then
                         // breaks to the shared tail.
                         valueSource = getFamilyValuesSource(familyValues,
                                 step.getFamilyValuesLevels(), 
                                 step.getHierarchy(), false, dp);
                         result = hierSrc.join(getAncestorsRelationSource(),
                                 hierSrc.value())
                                 .join(hierSrc, valueSource)
                                 .removeValues(parentRel.join(hierSrc,
                                         dp.getEmptySource(), 3, false));
                         break;
                     }
                     case 6:
                     {
                         valueSource = getFamilyValuesSource(familyValues,
                             step.getFamilyValuesLevels(), step.getHierarchy(),
                             false, dp);
                         try
                         {
                             // All of operation 6 sits inside this try. An exception from building
                             // any of its Sources, not only the metadata lookup, is therefore
                             // reported as an InvalidHierarchyException.
                             MDHierarchy mdHier = (MDHierarchy) getQuery().getMDObject(
                                     "Unique ID",
                                     hierName,
                                     "Hierarchy");
                             Source maxHier = getSourceManager().getSourceByName(
                                     mdHier.getValueLevelDepth(), hierSrc);
                             Source fcSrc = getAncestorsRelationSource();
                             // Rows are kept only where the value-level depth equals the step's
                             // first ancestor level. With family values or a non-zero action, the
                             // ancestor relation and the family values restrict the hierarchy;
                             // otherwise the depth filter applies to valueSource alone.
                             if (familyValues != null && familyValues.size() != 0
                                 || step.getAction() != 0)
                             {
                                 Source curHier = getHierarchySource();
                                 result = curHier.select(maxHier.eq(
                                         dp.createConstantSource(step.getFirstAncestorLevel())))
                                     .selectValues(fcSrc).join(curHier, valueSource);
                             }
                             else
                             {
                                 result = valueSource.select(maxHier.eq(
                                         dp.createConstantSource(step.getFirstAncestorLevel())));
                             }
                             // On this path inclusion is handled here and the method returns, so
                             // the shared tail never removes excluded values.
                             if (getQuery().is10())
                             {
                                 if (step.isFamilyValuesIncluded())
                                 {
                                     result = result.appendValues(valueSource);
                                 }
                                 return hierSrc.selectValues(result);
                             }
                             // Only a non-empty value list, or a hierarchy Source other than the
                             // base, goes on to the shared tail. Otherwise the result is returned
                             // as it is.
                             if (familyValues != null && familyValues.size() != 0
                                 || hierSrc != getBase())
                             {
                                 break;
                             }
                             return hierSrc.selectValues(result);
                         }
                         catch (Exception e)
                         {
                             throw new MetadataRuntimeException(getQuery(),
                                 MessageFormat.format(getQuery().getQueryManager()
                      .getResourceString("Invalid hierarchy specified"), 
                         			new String[] {hierName}), InvalidHierarchyException.class,
                                 hierName, getStep(), null, null, e);
                         }
                     }
                     default:
                         break;
                 }

                 // Shared tail for the operations that break: excluded family values are removed
                 // and included ones appended. The result is then reselected as hierarchy rows.
                 if (!step.isFamilyValuesIncluded())
                 {
                     result = result.removeValues(valueSource);
                 }
                 else if (step.isFamilyValuesIncluded())
                 {
                     result = result.appendValues(valueSource);
                 }
                 return hierSrc.selectValues(result);
             }
             
             // Invalid state can occur during destruction in
             // which the hierSource or parentRel have been set to
             // null, but the step logic is still attempting to
             // execute. We return an EmptySource here to prevent
             // further execution.
             return dp.getEmptySource();
         }
    }

    /**
     * The generator for family step evaluators.
     */
    protected static class FamilyGenerator extends BasicFamilyGenerator
    {
        /**
         * Constructor for FamilyGenerator.
         * 
         * @param dp
         *            The DataProvider supplied from the hosting query evaluator
         */
        public FamilyGenerator(DataProvider dp)
        {
            super(dp);
        }
    }
    
    
    /**
     * The cumulative generator for family step evaluators; it adds nothing to its base class.
     */
    protected static class FamilyCumulativeGenerator
        extends BasicFamilyCumulativeGenerator
    {
        /**
         * Constructor for FamilyCumulativeGenerator.
         * 
         * @param dp
         *            The DataProvider supplied from the hosting query evaluator
         */
        public FamilyCumulativeGenerator(DataProvider dp)
        {
            super(dp);
        }   
    }     
}
