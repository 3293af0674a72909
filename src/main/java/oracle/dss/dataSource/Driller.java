/*
 * Builds query Source expressions that apply a DrillStep to a row source. Drilling up removes the
 * members found under each drill-up target. Drilling down adds the children of each drill-down
 * target, by one of two routes: per-parent descendant domains with a grouped predicate, or a
 * reverse-join predicate ORed across the targets. Outside local mode, member names become unique
 * values through the evaluator's source manager, using level unique IDs looked up by depth in the
 * hierarchy metadata. Parent QDRs narrow each predicate further. All methods are static and share
 * no state; drill calls drillUp first, and sort orders the results by condition sort steps.
 */
package oracle.dss.dataSource;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.InvalidMeasureException;
import oracle.dss.dataSource.common.InvalidMetadataException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;
import oracle.olapi.data.source.StringSource;

/**
 * Helper class for building drill queries.
 * 
 */
public class Driller 
{
  /**
   * Returns the predicate selecting the drill-down targets of the step, or
   * null if the step has no drill-down targets.
   * 
   * @exclude
   */
    protected static BooleanSource getReverseJoinDrillTargetList
        (Source aliasedHierarchySource, BooleanSource booleanHier0,
         Source auxHierarchySource,
         Source measureDimensionSource, DataProvider dataProvider, 
         DrillStep step, QueryServer server, QueryEvaluator qe)
         throws InvalidMetadataException, OLAPException
    {
      // The four vectors are parallel: entry i of each describes drill-down target i. The levels
      // vector needs an entry for every target; the parents and QDR vectors may be null.
      Vector   vtrDrillTargets    = step.getDrillDownTargets();
      Vector   vtrQueryParents    = step.getQueryParents();
      Vector   vtrDrillDownLevels = step.getDrillDownLevels();
      Vector   vtrParentQDRs      = step.getParentQDRs();

      // Accumulator: each target ORs one more term onto the predicate passed in, so that predicate
      // is never dropped.
      BooleanSource boolDrillCol0 = booleanHier0;

      String   strDrillTarget      = null;
      String   strQueryParent      = null;
      String   strUniq             = null;

      // With no targets the result is null, and drill then keeps its row source as it is instead
      // of selecting on a predicate.
      if(vtrDrillTargets == null || vtrDrillTargets.size() == 0)
          return (BooleanSource)null;

      String strDimension = step.getDimension();
      String strHierarchy = step.getHierarchy();

      for(int i = 0; i < vtrDrillTargets.size(); i++)
      {
        // Targets are read as Strings; a non-String entry raises ClassCastException here.
        strDrillTarget = (String)vtrDrillTargets.elementAt(i);

        // look up the level of the drill target from its depth
        strUniq = getLevelFromDepth(strDimension, strHierarchy, 
                                      ((Integer)vtrDrillDownLevels.elementAt(i)).intValue(), server);

        // A null parents vector gives a null parent, which getReverseJoinDrillTarget replaces with
        // the target itself.
        strQueryParent = vtrQueryParents == null ? null : 
                       (String)vtrQueryParents.elementAt(i);
        String uniqueLevel = null ;
        if (strQueryParent != null)
        {
          // The parent's level is known only if the parent is itself one of the drill-down
          // targets; otherwise this stays null.
          uniqueLevel = findLevelUsingTarget(step, strQueryParent, server);
        }
        // The returned predicate is the previous one ORed with this target's term. For two targets
        // it becomes booleanHier0 OR term1 OR term2.
        boolDrillCol0 = getReverseJoinDrillTarget
                              (strDrillTarget, strQueryParent,
                               vtrParentQDRs==null ? null :(OlapQDR)vtrParentQDRs.elementAt(i), 
                               aliasedHierarchySource, boolDrillCol0, 
                               auxHierarchySource, measureDimensionSource, dataProvider,
                               strUniq, uniqueLevel, step, server, qe);
      }
      // Holds the input predicate plus one OR term per target.
      return boolDrillCol0;
    }

  /**
   * Returns level unique ID given a parent query from the step.
   * 
   * @exclude
   */
  protected static String findLevelUsingTarget(DrillStep step, String target, QueryServer server)
    throws InvalidHierarchyException
  {
    // Scans the drill-down targets for the given name and converts the depth stored at the same
    // index into a level unique ID.
    Vector allTargets = step.getDrillDownTargets();
    Vector depths = step.getDrillDownLevels();
    for (int i=0; i<allTargets.size(); i++)
    {
      // The first equal entry wins, so a duplicated target name always resolves to the depth of
      // its first occurrence.
      if (allTargets.elementAt(i).equals(target))
        return getLevelFromDepth(step.getDimension(), step.getHierarchy(), ((Integer)depths.elementAt(i)).intValue(), server);
    }
    // Null when the name is not a drill-down target; outside local mode, callers turn this into a
    // local-step exception if the hierarchy should have levels.
    return null ;
  }
    
    /**
     * Convenience method for returning the unique IDs of levels at specific depths.
     * 
     * @exclude
     */
  protected static String[] getLevelsFromDepth(String dimension, String hierarchy, int[] depths, QueryServer server)
    throws InvalidHierarchyException
    {
      // The result has one slot per requested depth; a slot stays null when no hierarchy metadata
      // is found or the depth is not below the level count.
      String[] uniqueLevels = null ;
      uniqueLevels= new String[depths.length] ;
      MDHierarchy mdHier = null ;
      MDLevel[] levels = null ;
      try
      {
        // One metadata lookup serves every depth, because the hierarchy is fetched by its unique
        // ID before the loop.
        mdHier = (MDHierarchy)server.getMDObject("Unique ID",
                                                 hierarchy, "Hierarchy") ;
        if (mdHier != null)
          levels = mdHier.getLevels() ;
      }
      catch(MetadataManagerException e)
      {
          // Metadata failures are rethrown as InvalidHierarchyException with a localized message
          // naming the hierarchy, keeping the cause.
          throw new InvalidHierarchyException
                    (MessageFormat.format(server.getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] { hierarchy }), 
                    hierarchy, dimension,
                    null, e);
      }
      for(int i=0; i<depths.length; i++)
      {
        // Example: with three levels and depths {0, 2, 5}, the result is {ID of level 0, ID of
        // level 2, null}.
        if( levels!=null && depths[i]<levels.length)
          uniqueLevels[i] = levels[depths[i]].getUniqueID() ;
      }
      return uniqueLevels ;
    }

    /**
     * Convenience method for returning the unique ID of a level at a specific depth.
     * 
     * @exclude
     */
    protected static String getLevelFromDepth(String dimension, String hierarchy, int depth, QueryServer server)
        throws InvalidHierarchyException
    {
        // Wraps the single depth in a one-element array and returns the only slot, which may be
        // null.
        return getLevelsFromDepth(dimension, hierarchy, new int[] { depth }, server)[0];
    }  
    
     /* 
     * Throws a local step exception.
     */
    protected static void throwLocalStepException(QueryServer server, DrillStep step)
    {
        // Always throws, so callers can use it as a guard and treat everything after it in the
        // same branch as unreachable. The message is formatted with the step's class name and
        // dimension.
        throw new LocalStepRuntimeException(server, 
                MessageFormat.format(server.getQueryManager().getResourceString("A Selection step could not be processed because it may be missing level information."),
                new String[] { step.getClass().getName(), step.getDimension() }),
                step);
    }
    
  /**
   * Return a boolean on aliased hierarchySource for drill target filtering
   * source.
   *
   * @exclude
   */
    protected static BooleanSource getReverseJoinDrillTarget
        (String drillTarget, String mergedParent,
         OlapQDR mergedQdr,
         Source aliasedHierarchy, BooleanSource booleanHier,
         Source hierarchySource,
         Source measureDimensionSource, DataProvider dataProvider,
         String uniqueLevel, String uniqueLevelParent, DrillStep step,
         QueryServer server, QueryEvaluator qe)
         throws InvalidMetadataException, OLAPException
    {
        // Three predicates are built: the target membership test, the parent equality test and an
        // optional QDR test. The result is booleanHier OR (target AND QDR AND parent).
        BooleanSource boolSource = null;
        BooleanSource boolSource2 = null;
        StringSource strSource2 = null;
        String strDimension = step.getDimension();
        String strHierarchy = step.getHierarchy();

        StringSource strSource = null;
        // Outside local mode the drill target becomes a unique value for its level. If the
        // hierarchy should have levels but no level was resolved, a local-step exception is thrown
        // instead.
        if (!qe.isLocalMode())
        {
            // Return the unique value
            if (qe.getSourceManager().shouldHaveLevels(strDimension, strHierarchy, step) && uniqueLevel==null) // Error
                throwLocalStepException(server, step);
            // A one-element list source, so the membership test below matches only this target.
            strSource = dataProvider.createListSource(new String[] { qe.getSourceManager().getUniqueValue(strDimension, strHierarchy, uniqueLevel, drillTarget) });
        }
        else 
            strSource = dataProvider.createListSource(new String[] { drillTarget });
        
        // A target without a parent acts as its own parent, and its own level is used to build the
        // parent value.
        if(mergedParent == null || mergedParent.equals("")
           || mergedParent.length() == 0)
        {
            mergedParent = drillTarget;
            uniqueLevelParent = uniqueLevel;
        }

        // create predicate for hierarchy(parent) == respective value
        if (!qe.isLocalMode())
        {
            // Return the unique value
            if (qe.getSourceManager().shouldHaveLevels(strDimension, strHierarchy, step) && uniqueLevelParent==null) // Error
                throwLocalStepException(server, step);
            // The parent value is resolved with the parent's level, which may differ from the
            // target's level.
            strSource2 = dataProvider.createConstantSource(qe.getSourceManager().getUniqueValue(strDimension, strHierarchy, uniqueLevelParent, mergedParent));
        }
        else 
            strSource2 = dataProvider.createConstantSource(mergedParent); 
        // Matches rows whose aliased hierarchy value equals the parent value.
        boolSource2 = aliasedHierarchy.value().eq(strSource2);

        // Check for qdr on parent
        BooleanSource boolQdr = null;
        // Only a non-empty QDR adds conditions; each dimension in it contributes at most one
        // equality term.
        if ( mergedQdr != null && !mergedQdr.isEmpty())
        {
            Enumeration e = mergedQdr.getDimensions();
            while (e.hasMoreElements())
            {
                String strDim  = (String)e.nextElement();
                OlapQDRMember mem = (OlapQDRMember)mergedQdr.getDimMember(strDim);

                // Members that are missing or of a type other than 0 are skipped and add no
                // condition.
                if (mem == null || mem.getType()!=0)
                    continue;
                // Measure dimensions are matched against the evaluator's measure selection; when
                // there is no selection, the measure condition is dropped.
                if (server.isMeasure(strDim))
                {
                    Source srcMeasureSel = qe.getMeasSel();
                    if (srcMeasureSel == null)
                        continue;

                    if (mem.getData() != null)
                    {
                        BooleanSource boolTemp = null;

                        Source strSource1 = null;
                        try
                        {
                            // Any failure while resolving the measure is reported as
                            // InvalidMeasureException naming the measure.
                            strSource1 = dataProvider.createConstantSource(qe.getMeasureSource((String)mem.getData()));
                        }
                        catch (Exception ex)
                        {
                            throw new InvalidMeasureException
                                    (MessageFormat.format(server.getQueryManager().getResourceString("Invalid measure specified"), 
                                                           new String[] { (String)mem.getData() }), (String)mem.getData(), ex);
                        }
                        // The first term starts the conjunction and each later term is ANDed onto
                        // it.
                        boolTemp = (srcMeasureSel.value()).eq(strSource1);
                        if (boolQdr == null)
                            boolQdr = boolTemp;
                        else
                            boolQdr = boolQdr.and(boolTemp);
                    }
                }
                else
                {
                    // The member's own hierarchy is tried first; if no hierarchy source comes
                    // back, the dimension's source by ID is used instead.
                    String hierName = (String) mem.getHierarchy();
                    Source hierSrc = null;                   
                    try
                    {
                        hierSrc = qe.getSourceManager().getHierarchySource(strDim, hierName);
                    }
                    catch (Exception ex)
                    {
                        throw new InvalidHierarchyException
                                 (MessageFormat.format(server.getQueryManager().getResourceString("Invalid hierarchy specified"), 
                                                        new String[] { hierName }),
                                  hierName, strDimension, null, ex);
                    }
                    if(hierSrc==null)
                    {
                        try
                        {
                            // Fallback for members whose hierarchy gives no source; a failure here
                            // becomes InvalidDimensionException.
                            hierSrc = qe.getSourceManager().getSourceByID(strDim);
                        }
                        catch (Exception ex)
                        {
                            throw new InvalidDimensionException
                                     (MessageFormat.format(server.getQueryManager().getResourceString("Invalid dimension specified"), 
                                                            new String[] { strDim }), strDim, ex);
                        }
                    }

                    // If both the dimension/hierarchy is found, and
                    // the data is not null any more.
                    if ( hierSrc != null &&
                      mem.getData()!=null)
                    {
                        StringSource strData = null ;
                        // QDR member values are converted to unique values with the member's own
                        // level and hierarchy, not the step's.
                        if (!qe.isLocalMode())
                        {
                            // Return the unique value
                            if (qe.getSourceManager().shouldHaveLevels(strDim, hierName, step) && mem.getLevel()==null) // Error
                                throwLocalStepException(server, step);
                            strData = dataProvider.createConstantSource(qe.getSourceManager().getUniqueValue
                                (strDim, hierName, (String)mem.getLevel(), (String)mem.getData()));
                        }
                        else
                            strData = dataProvider.createConstantSource((String)mem.getData()); 
                        // The QDR dimension's value must equal the member value.
                        BooleanSource boolTemp = hierSrc.value().eq(strData);
                        if (boolQdr == null)
                            boolQdr = boolTemp;
                        else
                            boolQdr = boolQdr.and(boolTemp);
                    }
                }
            }
        }

        // The final predicate is (child in drill targets) [and qdr] and (hier(child) == parent)
        boolSource = measureDimensionSource.in(strSource);

        // Added only when at least one QDR term was built; otherwise the predicate is target AND
        // parent alone.
        if (boolQdr != null)
           boolSource = boolSource.and(boolQdr);

        // ORing keeps the rows matched by earlier targets. Example: booleanHier for target A, then
        // this call for B, matches rows of A or B.
        return booleanHier.or(boolSource.and(boolSource2));
    }

    /**
     * Computes the drill-up and returns a resulting source.
     * 
     * @exclude
     */
    protected static Source drillUp(Source srcMeasValue,
        Source srcMeasMember, Source srcMeasurePos,
        Source srcMeasureDimension, DataProvider srcDp,
        Source aliasedAuxHierSrc, DrillStep step,
        QueryServer server, QueryEvaluator qe)
        throws InvalidMetadataException, OLAPException
    {    
        // A null drill-up list returns the input untouched; an empty list also returns it
        // unchanged, because neither branch below does any work.
        Vector   vtrDrillTargets    = step.getDrillUpTargets();
        if (vtrDrillTargets == null)
          return srcMeasValue;
        
        // May be null. When present, it is parallel to the targets and gives each target's depth.
        Vector   vtrDrillUpLevels	  = step.getDrillUpLevels();

        String   strDrillTarget = null;
        String   strDimension = step.getDimension();
        String   strHierarchy = step.getHierarchy();

        // join the measure member set with the measure position on the
        // member value.
        Source memberValues = srcMeasMember.join(srcMeasurePos, srcMeasMember.value());

        MDHierarchy aliasedHierarchyDef = null;
		try
		{
	        // Fetched once before branching; only the single-target path reads its levels.
	        aliasedHierarchyDef = (MDHierarchy)server.getMDObject
	                                ("Unique ID",
	                                 strHierarchy, 
	                                 "Hierarchy");
		}
		catch (MetadataManagerException mde)
		{
		    throw new InvalidHierarchyException
		              (MessageFormat.format(server.getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] { strHierarchy }), strHierarchy,
		              strDimension, null, mde);
		}

        MDLevel levels[] = null;
        // With several targets, all of them are removed in one removeValues call instead of one
        // call per target.
        if (vtrDrillTargets.size() > 1)
        {
            // optimize for the case of multiple targets to drill up to
            StringSource strSource2 = null;
            Source memberValuesByValue = null;
            String[] strDrillTargets = null;

            if (!qe.isLocalMode())
            {
                // Try to do a unique value
                if (vtrDrillUpLevels == null || vtrDrillUpLevels.size() != vtrDrillTargets.size()) // Error
                    throwLocalStepException(server, step);
                // Store drill up targets into array prior to converting to unique values
                strDrillTargets = (String[])Utility.copyVectorToArray(vtrDrillTargets);
                
                // Depths are unboxed, turned into level unique IDs, and then into unique values
                // for all targets in one call.
                int[] depths = new int[vtrDrillUpLevels.size()];
                for (int i=0;i<depths.length;i++)
                    depths[i]  = ((Integer)vtrDrillUpLevels.elementAt(i)).intValue();
                   
                strSource2 = srcDp.createListSource(qe.getSourceManager().getUniqueValues(strDimension, strHierarchy,
                                    getLevelsFromDepth(strDimension, strHierarchy, depths, server),strDrillTargets));
                // The same join is built in both modes; only the list of target values differs.
                memberValuesByValue = memberValues.join(memberValues.getDataType().value(),
                                      srcMeasMember.value(), 3);
            }
            else
            {
                strSource2 = srcDp.createListSource((String[])Utility.copyVectorToArray(vtrDrillTargets));
                memberValuesByValue = memberValues.join(memberValues.getDataType().value(),
                                      srcMeasMember.value(), 3);
            }
            // Removes from srcMeasValue the values reached by joining the member values to the
            // target list.
            srcMeasValue = srcMeasValue.removeValues(memberValuesByValue.join(srcMeasMember, strSource2));
        }
        else for(int i = 0; i < vtrDrillTargets.size(); i++)
        {
            strDrillTarget = (String)vtrDrillTargets.elementAt(i);

            StringSource drillTargetValue = null;
            Integer nDrillUpLevel = null ;
            // The depth is optional; without a levels vector it stays null and the fallback
            // removal below is used.
            if (vtrDrillUpLevels!=null)
                nDrillUpLevel = (Integer)vtrDrillUpLevels.elementAt(i) ;

            String strTargetValue = null;
            if (!qe.isLocalMode())
            {
                // Build unique value
                String level = null;
                // A missing depth is an error only when the hierarchy should have levels;
                // otherwise a null level is passed to the unique-value lookup.
                if (nDrillUpLevel == null && qe.getSourceManager().shouldHaveLevels(step.getDimension(), step.getHierarchy(), step)) // Error
                    throwLocalStepException(server, step);
                // The depth is converted to a level unique ID only when present.
                if (nDrillUpLevel!=null)
                    level = getLevelFromDepth(strDimension, strHierarchy, nDrillUpLevel.intValue(), server) ;
                strTargetValue = qe.getSourceManager().getUniqueValue(strDimension,strHierarchy,level,strDrillTarget);
                drillTargetValue = srcDp.createConstantSource(strTargetValue);
            } 
            else 
            {
                strTargetValue = strDrillTarget;
                drillTargetValue = srcDp.createConstantSource (strTargetValue);
            }

            // Use the level in the hierarchy to filter out the target members.
            levels = null ;
            try
            {
                // In case mdHier returned null
                if (aliasedHierarchyDef!=null)
                    levels = aliasedHierarchyDef.getLevels();
            }
            catch(MetadataManagerException e)
            {
                throw new InvalidHierarchyException
                          (e.getMessage(), aliasedHierarchyDef.getUniqueID(),
                          strDimension,
                          null, e);
            }
            // The level-based removal needs a depth other than -1 and a hierarchy with levels;
            // every other case takes the else branch.
            if ((nDrillUpLevel!=null && nDrillUpLevel.intValue()!=-1) &&
                levels!=null && levels.length>0)
            {
                Source allLevelZeroMembers = null ;
                String strUniq = null;
                if (aliasedHierarchyDef!=null && levels!=null)
                    strUniq = levels[nDrillUpLevel.intValue()].getUniqueID() ;
                try
                {
                    allLevelZeroMembers = qe.getSourceManager().getSourceByID(strUniq);
                }
                catch (QueryException qex)
                {
                    // A failed level lookup is rethrown as InvalidLevelException, keeping the
                    // query exception as the cause.
                    throw new InvalidLevelException
                            (MessageFormat.format(server.getQueryManager().getResourceString("Invalid level specified"), new String[] { "strLevel" }), 
                            strUniq, strDimension, null, strHierarchy, qex);
                }
                // select the members at the target's level matching the target,
                // excluding the target itself
                srcMeasValue = srcMeasValue.removeValues
                                   (srcMeasMember.select(allLevelZeroMembers.selectValues(srcMeasurePos)
                                                             .eq(drillTargetValue))
                                                 .remove(allLevelZeroMembers.value(srcMeasMember)
                                                             .eq(drillTargetValue)));
            }
            else
            {           
                // Fallback: removes the members joined to the target, except the values that
                // aliasedAuxHierSrc selects for that same target.
                srcMeasValue = srcMeasValue.removeValues
                    (memberValues.join(srcMeasMember, drillTargetValue)
                    .removeValues(aliasedAuxHierSrc.selectValues(drillTargetValue)));
            }
        }
        // Rows left after all drill-up removals; drill continues from here.
        return srcMeasValue;
    }

    /** 
    * Builds a filter source for children which are not from the default parent 
    * used to build the hierarchy source.
    * @exclude 
    */
    protected static BooleanSource get92DrillTarget(Source aliasedHierarchy, Source bool0,
        Source valueSource, DrillStep step,
        String strQueryParent, OlapQDR qdrParent,
        DataProvider dataProvider, QueryServer server, QueryEvaluator qe)
        throws InvalidMetadataException, OLAPException
    {
        // create predicate for bool0 == valueSource
        BooleanSource boolAncestor = bool0.value().eq(dataProvider.createConstantSource(valueSource));
        
        // create predicate for hierarchy == query parent
        StringSource strSource = null;
        // The parent's level comes from its own entry among the drill-down targets; if the parent
        // is not a target, no level is found.
        if (!qe.isLocalMode())
        {
            String uniqueLevelParent = findLevelUsingTarget(step, strQueryParent, server);
            // With no level, a local-step exception is thrown only when the hierarchy should have
            // levels; otherwise the lookup runs without a level.
            if (uniqueLevelParent==null && qe.getSourceManager().shouldHaveLevels(step.getDimension(), step.getHierarchy(), step)) // Error
                throwLocalStepException(server, step);
            strSource = dataProvider.createConstantSource(qe.getSourceManager().getUniqueValue(step.getDimension(), step.getHierarchy(), uniqueLevelParent, strQueryParent));
        }
        else 
            strSource = dataProvider.createConstantSource(strQueryParent); 
        // A row must belong to this group's domain and have the query parent as its aliased
        // hierarchy value.
        BooleanSource boolSrc = boolAncestor.and(aliasedHierarchy.value().eq(strSource));

        // Check for qdr on parent
        BooleanSource boolAll = null;
        // Builds the same QDR conjunction as getReverseJoinDrillTarget: measures through the
        // measure selection, other dimensions through their hierarchy or dimension source.
        if ( qdrParent != null && !qdrParent.isEmpty())
        {
            Enumeration e = qdrParent.getDimensions();
            while (e.hasMoreElements())
            {
                String strDim  = (String)e.nextElement();
                OlapQDRMember mem = (OlapQDRMember)qdrParent.getDimMember(strDim);

                // Only type 0 members add a condition.
                if (mem == null || mem.getType()!=0)
                    continue;
                if (server.isMeasure(strDim))
                {
                    Source srcMeasureSel = qe.getMeasSel();
                    if (srcMeasureSel == null)
                        continue;

                    if (mem.getData() != null)
                    {
                        BooleanSource boolTemp = null;

                        Source strSource1 = null;
                        try
                        {
                            // Any resolution failure is rethrown as InvalidMeasureException.
                            strSource1 = dataProvider.createConstantSource(qe.getMeasureSource((String)mem.getData()));
                        }
                        catch (Exception ex)
                        {
                            throw new InvalidMeasureException
                                      (MessageFormat.format(server.getQueryManager().getResourceString("Invalid measure specified"), 
                                                            new String[] { (String)mem.getData() }), (String)mem.getData(), ex);
                        }
                        boolTemp = (srcMeasureSel.value()).eq(strSource1);
                        if (boolAll == null)
                            boolAll = boolTemp;
                        else
                            boolAll = boolAll.and(boolTemp);
                    }
                }
                else
                {
                    String hierName = (String) mem.getHierarchy();
                    Source hierSrc = null;                   
                    try
                    {
                        // The member's hierarchy source is tried first, with the dimension source
                        // by ID as fallback.
                        hierSrc = qe.getSourceManager().getHierarchySource(strDim, hierName);
                    }
                    catch (Exception ex)
                    {
                        throw new InvalidHierarchyException
                                  (MessageFormat.format(server.getQueryManager().getResourceString("Invalid hierarchy specified"), 
                                                        new String[] { hierName }), hierName, ex);
                    }
                    if(hierSrc==null)
                    {
                        try
                        {
                            hierSrc = qe.getSourceManager().getSourceByID(strDim);
                        }
                        catch (Exception ex)
                        {
                            throw new InvalidDimensionException
                                      (MessageFormat.format(server.getQueryManager().getResourceString("Invalid dimension specified"), 
                                                              new String[] { strDim }), strDim, ex);
                        }
                    }
                    // If both the dimension/hierarchy is found, and
                    // the data is not null any more.
                    if ( hierSrc != null &&
                      mem.getData()!=null)
                    {
                        StringSource strData = null ;
                        // Same value as hierName, and the unique-value lookup below uses it.
                        String hierarchyString = (String) mem.getHierarchy();
                        if (!qe.isLocalMode())
                        {
                            // Return the unique value
                            if (qe.getSourceManager().shouldHaveLevels(strDim, hierName, step) && mem.getLevel()==null) // Error
                                throwLocalStepException(server, step);
                            strData = dataProvider.createConstantSource
                                          (qe.getSourceManager().getUniqueValue(strDim, hierarchyString,
                                             (String)mem.getLevel(), (String)mem.getData()));
                        }
                        else
                            strData = dataProvider.createConstantSource((String)mem.getData()); 
                        // Each condition is ANDed onto boolAll, which starts as the first term.
                        BooleanSource boolTemp = hierSrc.value().eq(strData);
                        if (boolAll == null)
                            boolAll = boolTemp;
                        else
                            boolAll = boolAll.and(boolTemp);
                    }
                }
            }
        }

        // adds the qdr predicate, or qualifies predicate with qdr
        if(boolAll==null)
            return boolSrc;
        else
            return boolSrc.and(boolAll);
    }

    /**
     * Groups the drill-down targets of the step by parent.
     * <br>A target without a query parent uses itself as its parent.
     * <br>Targets are grouped by parent and parent QDR; the returned vector
     * holds, for each group, a vector with the indices of its targets in
     * step.getDrillDownTargets().
     *
     * @param step DrillStep
     * @return Vector of index vectors, one per group
     * @exclude
     */
  protected static Vector groupTargets(DrillStep step)
  {
    // The three arrays are parallel, indexed by target position; parents and QDRs must have an
    // entry for every target.
    String[] ids = 
    	(String[])Utility.copyVectorToArray(step.getDrillDownTargets());
    String[] parents = 
    	(String[])Utility.copyVectorToArray(step.getQueryParents());
    OlapQDR[] qdrs =
    	(OlapQDR[])Utility.copyVectorToArray(step.getParentQDRs());

    // Parents are filled in first so that a target with no parent forms or joins the group keyed
    // by its own name.
    for(int i = 0; i < ids.length; i++)
    {
      // an empty parent means the target itself serves as parent
      if(parents[i] == null || parents[i].equals("")
         || parents[i].length() == 0)
        parents[i] = ids[i];
    }

    Vector vtr = new Vector();
    Vector keys = new Vector(); // list of parent keys
        
    // Groups keep the order of their first appearance. Example: targets A, B, C with parents P,
    // none, P and no QDRs give groups [[0, 2], [1]].
    for(int i = 0; i < parents.length; i++)
    {
      Vector lst = null;
      // Entries still null after the loop add no index and join no group.
      if(parents[i] != null)
      {
          String key = _makeKey(parents[i],qdrs[i]);
          // Linear lookup by key; a new key appends both a key and its index list at the same
          // position, which keeps the keys and vtr vectors aligned.
          int idx = keys.indexOf(key);
          if(idx > -1)
            lst = (Vector)vtr.elementAt(idx);

          if(lst == null)
            lst = new Vector(); 

          // Stores the target's index, not its name, so callers can read any of the step's
          // parallel vectors.
          lst.addElement(new Integer(i));

          if(idx > -1)
            vtr.setElementAt(lst, idx);
          else
          {
            keys.addElement(key);
            vtr.addElement(lst);
          }
      }
    }

    return vtr;
  }

  /** @exclude */
  private static String _makeKey(String parent, OlapQDR qdr)
  {
      // A null QDR and an empty QDR both give the bare parent as key, so such targets share a
      // group; otherwise the QDR's string form is appended.
      if (qdr == null || qdr.isEmpty())
          return parent;
      else
          return parent + qdr.toString();
  }

  /** @exclude */
  private static boolean _isMixedSymmetricAsymmetric(DrillStep step)
  {
      // The count of targets bounds the loop; the parent QDR vector must hold an entry for each
      // target.
      int nMemberCount = 0;
      if (step.getDrillDownTargets()!=null)
          nMemberCount = step.getDrillDownTargets().size();

      int nAsymmCount = 0;
      OlapQDR qdr = null;
      for (int i=0;i<nMemberCount;i++)
      {
          qdr = (OlapQDR)step.getParentQDRs().elementAt(i);
          if (qdr != null && !qdr.isEmpty())
              nAsymmCount++;
      }

      // True only when some, but not all, targets carry a non-empty QDR. Example: 1 of 3 gives
      // true; 0 or 3 of 3 give false.
      if (nAsymmCount>0 && nAsymmCount<nMemberCount)
          return true;
      return false;
  }

     /**
     * Builds a set of domains to represent the different boolean values assigned to 
     * a hierarchy in a drill-by-parent query.
     *
     * @exclude 
     */
    protected static Source[] getDescendantSourceList(Source hierarchySource,
                                                      Vector vtr0, DrillStep step,
                                                      Source basekeySource,
                                                      DataProvider dataProvider, 
                                                      Source memberCollection,
                                                      QueryEvaluator qe, QueryServer server)
          throws InvalidHierarchyException, OLAPException
    {
        // Slot 0 holds the ancestor column; each following slot holds the members of one group
        // from groupTargets, in group order.
        Source[] srcaAll = new Source[1 + vtr0.size()];

        srcaAll[0] = hierarchySource; // ancestor column

        int idx = 1;
        Enumeration e = vtr0.elements();
        while(e.hasMoreElements())
        {
            // Each group is a vector of Integer indices into the step's drill-down targets.
            Vector vtr1 = (Vector)e.nextElement();
            if(vtr1 != null)
            {
                int nTargets = vtr1.size();
                Vector vtr2 = new Vector();
                for(int i = 0; i < nTargets; i++)
                {
                    Integer nIndex = null;
                    nIndex = (Integer)vtr1.elementAt(i);
                    String id0 = null;
                    if (!qe.isLocalMode())
                    {
                        Vector vtr = step.getDrillDownLevels();
                        // Outside local mode every indexed target needs a depth; a missing one
                        // raises a local-step exception.
                        if (vtr==null || nIndex.intValue()>=vtr.size()) // Error
                            throwLocalStepException(server, step);
                        int nLevel = ((Integer)vtr.elementAt(nIndex.intValue())).intValue();
                        String strDimension = step.getDimension();
                        String strHierarchy = step.getHierarchy();
                        // The target name becomes a unique value using the level at the target's
                        // depth.
                        id0 = qe.getSourceManager().getUniqueValue(strDimension,strHierarchy,getLevelFromDepth(strDimension,strHierarchy,nLevel,server),(String)step.getDrillDownTargets().elementAt(nIndex.intValue()));
                    }
                    else
                        id0 = (String)step.getDrillDownTargets().elementAt(nIndex.intValue());
                    // A value repeated within a group is listed once.
                    if(vtr2.indexOf(id0) == -1)
                        vtr2.addElement(id0);
                }

                // Restricts memberCollection, through basekeySource, to this group's target
                // values.
                Source membersSource0 =
                    memberCollection.join(basekeySource,
                    dataProvider.createListSource(
                    (String[])Utility.copyVectorToArray(vtr2)));
                srcaAll[idx++] = membersSource0;
            }
        }

        return srcaAll;
    }

    /**
     * Convenience method to create a source with a list of values.
     * 
     * @exclude
     */
    protected static Source getDrillTargetList(
            java.util.Vector vtrDrillTargets, java.util.Vector vtrDrillLevels, DataProvider dataProvider, 
            QueryEvaluator qe, DrillStep step, QueryServer server) 
            throws InvalidHierarchyException, OLAPException
    {
        // Null or empty targets give null, and drill then skips appending drill-down members.
        StringSource strSource1 = null;
        if(vtrDrillTargets != null && vtrDrillTargets.size() > 0)
        {
            String[] strDrillTargets = new String[vtrDrillTargets.size()];
            // Targets are copied into an array first; outside local mode the array is then
            // replaced by unique values.
            vtrDrillTargets.copyInto(strDrillTargets);
            if (!qe.isLocalMode())
            {
                // Return the unique value
                int [] levels = null ;
                if ( vtrDrillLevels != null)
                {
                    levels = new int [vtrDrillLevels.size()]; 
                    for (int i=0;i<levels.length;i++)
                        levels[i] = vtrDrillLevels.elementAt(i) instanceof Integer ? ((Integer)vtrDrillLevels.elementAt(i)).intValue() : -1;
                }
                strDrillTargets = qe.getSourceManager().getUniqueValues(step.getDimension(), step.getHierarchy(), 
                					getLevelsFromDepth(step.getDimension(), step.getHierarchy(), levels, server),
                					strDrillTargets);
            }
            // Holds names in local mode and unique values otherwise, in the order of the targets.
            strSource1 = dataProvider.createListSource(strDrillTargets);
        }
        return strSource1;
    }

    /**
     * Applies the drill step to the given source: drills up to the step's
     * drill-up targets and then adds the members of the drill-down targets,
     * sorting the result by the condition sort steps of the sort spec.
     * @exclude
     */
    public static Source drill(DrillStep step, boolean isUp,
        Source criticalSource, Source aliasedHierarchySource,
        Source measureDimensionSource, boolean isCopied,
        Source auxHierarchySource,
        Source baseSource, Source measureDimensionSource2,
        Source aliasedAuxHierarchySrc,
        DataProvider dataProvider, Source measurePositionSource,
        QueryServer server, QueryEvaluator qe, 
        oracle.dss.selection.SortSpec srtSpec)
        throws InvalidMetadataException, SelectionException, QueryException
    {
        Source rowSource = criticalSource; // DO NOT MODIFY parameter value
        // With member sort steps, the base source is sorted before the drill selection; otherwise
        // the drilled result is sorted afterwards.
        boolean bBelowDrilling = false;
        if (srtSpec!=null)
            bBelowDrilling = srtSpec.getMemberSortStepCount()>0;
        auxHierarchySource.join(measureDimensionSource2,
                                    auxHierarchySource.value());
        // Without drill-down targets, the input is returned unchanged, and any drill-up targets
        // are not applied.
        if(step.getDrillDownTargets() != null)
        {
            // isUp false takes the reverse-join or grouped route and returns from inside; isUp
            // true falls through to the append route below.
            if(!isUp)
            {
                // Extracted unless the caller already made a copy.
                if(!isCopied)
                    rowSource = rowSource.extract();

                // The base source, or else the aux hierarchy, serves as the measure member source
                // for the drill-up removal.
                rowSource = drillUp(rowSource, baseSource != null ? baseSource : auxHierarchySource, aliasedAuxHierarchySrc, 
                                                measureDimensionSource2, dataProvider, measurePositionSource, step, server, qe);
                Source aliasedHierarchySource2 = null ;
				try
				{
					// Any failure fetching the aliased hierarchy becomes
					// InvalidHierarchyException.
					aliasedHierarchySource2 = qe.getSourceManager().getAliasedHierarchy(step.getDimension(), step.getHierarchy());
				}
				catch (Exception mde)
				{
				    throw new InvalidHierarchyException
				              (MessageFormat.format(server.getQueryManager().getResourceString("Invalid hierarchy specified"), 
				              new String[] { step.getHierarchy() }), step.getHierarchy(), mde);
				}                                

                // The grouped route needs server.is92() and m_use92Drilling, and is skipped when
                // parent QDRs are mixed between targets.
                if(server.is92() && server.m_use92Drilling && !_isMixedSymmetricAsymmetric(step))
                {
                    // An empty target list returns the drilled-up rows without sorting.
                    int nDrillTargets = step.getDrillDownTargets() != null ? step.getDrillDownTargets().size() : 0;
                    if (nDrillTargets==0)
                        return rowSource;

                    Source srcAliasedHier = aliasedHierarchySource2.value();
                    // Groups by parent and QDR, then builds one domain per group with the ancestor
                    // column in slot 0.
                    Vector vtr0 = groupTargets(step);
                    Source[] srcaAll = getDescendantSourceList(srcAliasedHier, vtr0, step, measureDimensionSource2, dataProvider, auxHierarchySource, qe, server);
                    Source baseSource2 = dataProvider.createListSource(srcaAll);
                    // The alias supplies the key that both the base restriction and the predicates
                    // below refer to.
                    Source aliasedBasekeySource = baseSource2.alias();
                    if (aliasedHierarchySource != null)
                    {
                        Source srcInCriticalSource = aliasedHierarchySource;
                        // With appendRoot, the current rows are added to the restricting set and
                        // duplicates are removed.
                        if (step.getAppendRoot())
                            srcInCriticalSource = (aliasedHierarchySource.appendValues(rowSource)).distinct();
                        baseSource2 = baseSource2.extract().join(aliasedBasekeySource).selectValues(srcInCriticalSource);
                    }
                    else if (baseSource==null)
                        baseSource2 = baseSource2.extract().join(aliasedBasekeySource);
                    else             
                        baseSource2 = baseSource2.extract().join(aliasedBasekeySource).selectValues(baseSource); 
                    if (bBelowDrilling)
                    {
                        baseSource2 = sort(baseSource2, srtSpec, server, qe, dataProvider);
                    }

                    // First create list source of target members for a drill navigation
                    BooleanSource booleanHier0 = (aliasedBasekeySource.value()).eq(dataProvider.createConstantSource(srcAliasedHier));
                    // One parent and QDR per group, taken from the group's first target; idx
                    // advances only for non-empty groups.
                    String qparentsId[] = new String[vtr0.size()];
                    OlapQDR qparentsQDRs[] = new OlapQDR[qparentsId.length];
                    Enumeration e = vtr0.elements();
                    for(int idx = 0; e.hasMoreElements();)
                    {
                       Vector vtr1 = (Vector)e.nextElement();
                       if(vtr1 == null || vtr1.size() <= 0)
                           continue;
                       int intQParents = ((Integer)vtr1.elementAt(0)).intValue();
                       // Needs non-null parent QDR and query parent vectors on the step.
                       qparentsQDRs[idx] = (OlapQDR)step.getParentQDRs().elementAt(intQParents);
                       qparentsId[idx++] = (String)step.getQueryParents().elementAt(intQParents);                           
                    }

                    // Slot i of srcaAll pairs with group i - 1. Example: groups [[0, 2], [1]] give
                    // slots 1 and 2, using the parents of targets 0 and 1.
                    for(int i= 1; i < srcaAll.length; i++)
                       booleanHier0 = booleanHier0.or(get92DrillTarget(aliasedHierarchySource2, aliasedBasekeySource,
                                              srcaAll[i], step, qparentsId[i-1], qparentsQDRs[i-1],
                                              dataProvider, server, qe));
                    // Keeps only the joined rows that match one of the ORed predicates.
                    rowSource = baseSource2.
                        join(rowSource).
                        select(booleanHier0);
                                       
                    if (!bBelowDrilling)
                      rowSource = sort(rowSource, srtSpec, server, qe, dataProvider);
                    return rowSource;
                }
                else
                {
                    // Starting predicate for the reverse join: the aux hierarchy value equals the
                    // aliased hierarchy value.
                    BooleanSource booleanHier =
                        auxHierarchySource.value().eq(aliasedHierarchySource2.value());

                    Source baseSource2 = null;
                    // With an aliased hierarchy source, the base is restricted to it and joined on
                    // the aliased hierarchy value; otherwise the base source, if any, restricts
                    // the aux hierarchy.
                    if (aliasedHierarchySource != null)
                        baseSource2 = auxHierarchySource.selectValues(aliasedHierarchySource).join(aliasedAuxHierarchySrc, aliasedHierarchySource2.value());
                    else
                    {
                    if (baseSource==null)
                        baseSource2 = auxHierarchySource;
                    else
                        baseSource2 = auxHierarchySource.selectValues(baseSource);
                    }
                    if (bBelowDrilling)
                    {
                        baseSource2 = sort(baseSource2, srtSpec, server, qe, dataProvider);
                    }

                    BooleanSource booleanHier0;
                    Source replaceSource = rowSource;

                    // First create list source of target members for a drill navigation

                    booleanHier0 = getReverseJoinDrillTargetList
                                        (aliasedHierarchySource2, booleanHier,
                                         measureDimensionSource,
                                         measureDimensionSource2,
                                         dataProvider,  step, server, qe);
                    // When no predicate was built, the drilled-up rows are kept as they are.
                    if(booleanHier0 != null)
                        rowSource = baseSource2.
                            select(booleanHier0).
                            join(replaceSource);
                    if (!bBelowDrilling)
                    {
                        rowSource = sort(rowSource, srtSpec, server, qe, dataProvider);
                    }
                    return rowSource;
                }
            }
                
            // Default base for the append route.
            if(baseSource==null)
                baseSource = auxHierarchySource;

            rowSource = drillUp(rowSource, baseSource,  aliasedAuxHierarchySrc, 
                                    measureDimensionSource2, dataProvider, measurePositionSource, step, 
                                    server, qe);

            // Null when there are no targets, which leaves only the drill-up effect.
            Source targetList = getDrillTargetList(step.getDrillDownTargets(), step.getDrillDownLevels(), dataProvider, qe, step, server);
            if(targetList != null)
            {
                Source intersection = null;
                // The drill-down members are taken from the base source, or from the aliased
                // hierarchy source when one is given.
                if (aliasedHierarchySource == null)
                    intersection =
                        baseSource.join(measureDimensionSource2,
                        targetList);
                else
                {
                    if (step.getAppendRoot())
                    {
                        // The drilled-up rows are added to the aliased hierarchy source, without
                        // duplicates, before the intersection is taken.
                        aliasedHierarchySource = (aliasedHierarchySource.appendValues
                                        (rowSource)).distinct();
                    }
                    intersection =
                        aliasedHierarchySource.join(measureDimensionSource2, targetList);
                }

                // append the drill-down members to the drilled-up rows
                rowSource = baseSource.selectValues(rowSource.appendValues(intersection));
            }
        }

        return rowSource;
    }

  public static Source sort(Source src, SortSpec s,
                   QueryServer dso, QueryEvaluator qe, DataProvider dataProvider)
		throws SelectionException, QueryException
  {
      // A null sort spec leaves the source unsorted.
      if (s==null)
          return src;

      // A. Crop out all sort steps which are not about conditions
      if (s.getConditionSortStepCount()>0 && dso.is9205())
      {
          // Only the steps that StepAnalyzer returns for drill sorting are evaluated.
          Vector sortSteps = StepAnalyzer.getDrillSortSteps(s);

          // B. Evaluate the conditions as sort steps
          int nStepCount = sortSteps.size();
          // The inversion flag is threaded from one evaluated step to the next.
          boolean bInversion = false;
          QueryMultiStepTemplate qmst = null;
          for(int i = 0; i < nStepCount; i++)
          {
            Step step = (Step)sortSteps.elementAt(i);

            // Created lazily on the first step, so an empty step list leaves it null and src is
            // returned.
            if (qmst==null)
                qmst = new QueryMultiStepTemplate
                     (src, false, false,
                      qe, dataProvider);
            // Only index 0 counts as the first step, so if step 0 is disabled, no evaluated step
            // is flagged as first.
            boolean bFirstStep = i==0;
            if (step.isEnabled())
                bInversion = qe.evaluateStep(dso, null, step, 
                                             qmst, false, bFirstStep, 
                                             sortSteps, i, false, bInversion);
          }
          // Returns the template's source after all enabled steps were applied to it.
          if (qmst!=null)
            return qmst.getSource();
      }
      return src;
  }
}
