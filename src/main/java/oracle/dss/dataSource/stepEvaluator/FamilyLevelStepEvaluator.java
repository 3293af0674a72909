/*
 * Evaluates family-level steps, selecting hierarchy members related to a set of family members and
 * limited to the step's target levels. getSelection first tries a children shortcut built only
 * from the parent relation. Otherwise, getLevelOrientation compares the target levels with the
 * family values' levels and picks ancestors, descendants, or ancestors followed by descendants.
 * getAncestorsSource and getDescendantsSource follow one pattern: relate members to the family
 * values, apply the range or level limit, optionally add siblings, then add or remove the family
 * values themselves. The generators reuse the basic family ones unchanged.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.FamilyLevelStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

public class FamilyLevelStepEvaluator extends BasicFamilyStepEvaluator
{
  public FamilyLevelStepEvaluator(DataProvider dp, QueryServer query, Step step, QueryMultiStepTemplate queryObj)
  {
    super(dp, new FamilyLevelGenerator(dp),
               new FamilyLevelCumulativeGenerator(dp),
               new FamilyLevelStepState(query, step, queryObj)
         );
  }

  protected static class FamilyLevelStepState extends BasicFamilyStepState
  {
      /**
       * Results of getLevelOrientation, read only by the switch in getSelection.
       */
      private static final int ALL_BELOW = 0;
      private static final int SOME_ABOVE = 1;
      private static final int ALL_ABOVE = 2;

    public FamilyLevelStepState(QueryServer query, Step step, QueryMultiStepTemplate queryObj)
    {
      super(query, step, queryObj);
    }

    /**
     * Places the target levels relative to the family levels by index in the hierarchy's level
     * array, where a lower index counts as above. With levels L0, L1, L2: target L0 with family L2
     * gives ALL_ABOVE, target L2 with family L0 gives ALL_BELOW, and targets L0 and L2 with family
     * L1 give SOME_ABOVE. An equal level counts as not above. A missing list or an empty family
     * list gives SOME_ABOVE; lists that yield no comparison leave allAbove true, giving ALL_ABOVE.
     */
    private int getLevelOrientation(FamilyLevelStep step)
    {
        Vector fleveladdr = step.getFamilyValuesLevels();
        Vector leveladdr = step.getLevels();
        if (leveladdr == null || fleveladdr == null || fleveladdr.size() == 0)
          return SOME_ABOVE;

        boolean someAbove = false;
        boolean allAbove = true;

        Hashtable indexes = new Hashtable();
        MDHierarchy hier = null;
        MDLevel lvl = null;
        MDLevel[] levels = null;

        try
        {
            hier = (MDHierarchy)m_query.getMDObject("Unique ID", step.getHierarchy(), "Hierarchy");
            levels = hier.getLevels();
        }
        catch (MetadataManagerException me)
        {
            String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"),
                                                  new String[]{step.getHierarchy()});

            throw new MetadataRuntimeException(getQuery(), message, InvalidHierarchyException.class, step.getHierarchy(), step, null, null, me);
        }

        // Maps each level name to its index; target levels are resolved from unique IDs to names,
        // so both sides are compared by name.
        for (int i=0;i<levels.length;i++)
        {
            indexes.put(levels[i].getName(), new Integer(i));
        }

        Enumeration allLevels = leveladdr.elements();
        String addr = null;
        while (allLevels.hasMoreElements())
        {
            lvl = null;

            addr = (String)allLevels.nextElement();

            try
            {
                lvl = (MDLevel)m_query.getMDObject("Unique ID", addr, "Level");
            }
            catch (MetadataManagerException me)
            {
                String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid level specified"),
                                                      new String[]{addr});

                throw new MetadataRuntimeException(getQuery(), message, InvalidLevelException.class, addr, step, null, null, me);
            }

            // A unique ID that resolves to nothing is skipped without any comparison.
            if (lvl == null)
                continue;

            addr = lvl.getName();

            Enumeration famLevels = fleveladdr.elements();
            while (famLevels.hasMoreElements())
            {
              String fAddr = (String)famLevels.nextElement();

              if (fAddr==null || fAddr.equals(""))
              {
                  // family values without a level are skipped
                  continue;
              }

              // Names outside the hierarchy cannot be ordered, so they end the evaluation with
              // InvalidLevelException.
              if (indexes.get(addr)== null)
              {
                  String message = MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid level specified"),
                                                        new String[]{addr});

                  throw new MetadataRuntimeException(m_query, message, InvalidLevelException.class, addr, getStep(), getStep().getDimension(), getStep().getHierarchy(), null);
              }

              int curLevel = ((Integer)indexes.get(addr)).intValue();

              if (indexes.get(fAddr)== null)
              {
                  String message = MessageFormat.format(m_query.getQueryManager().getResourceString("Invalid level specified"),
                                                        new String[]{fAddr});

                  throw new MetadataRuntimeException(m_query, message, InvalidLevelException.class, fAddr, getStep(), getStep().getDimension(), getStep().getHierarchy(), null);
              }

              int fLevel = ((Integer)indexes.get(fAddr)).intValue();

              if (curLevel < fLevel)
              {
                  someAbove = true;
              }
              else if (fLevel <= curLevel)
              {
                  allAbove = false;
              }
            }
        }

        if (allAbove) return ALL_ABOVE;
        if (someAbove) return SOME_ABOVE;
        return ALL_BELOW;
    }

    /**
     * True only with exactly one target level, all non-null family levels naming the same level,
     * and a target position exactly one more than the family level's. For example, family at
     * position 1 and target at 2 gives true. StepAnalyzer returns -1 for a level it cannot place,
     * which gives false.
     */
    private boolean oneLevelDifferent(FamilyLevelStep step)
    {
        Vector levels = step.getLevels();
        if (levels == null || levels.size() != 1)
            return false;

        String targetLevelName = (String)levels.elementAt(0);
        if (targetLevelName == null)
            return false;

        Vector familyLevels = step.getFamilyValuesLevels();
        if (familyLevels == null)
            return false;

        String familyLevelName = null;
        int familyLevelsSize = familyLevels.size();
        for (int i = 0; i < familyLevelsSize; i++)
        {
            String tempFamilyLevelName = (String)familyLevels.elementAt(i);
            if (tempFamilyLevelName != null)
            {
                if (familyLevelName == null)
                    familyLevelName = tempFamilyLevelName;
                else
                {
                    if (!familyLevelName.equals(tempFamilyLevelName))
                        return false;
                }
            }
        }

        if (familyLevelName == null)
            return false;

        int familyLevelPosition = 0;
        int targetLevelPostion = 0;
        try
        {
            // Check for Family Level Position.
            familyLevelPosition = StepAnalyzer.getLevelPositionByName(step.getHierarchy(), familyLevelName, getQuery());
            if (familyLevelPosition == -1)
            {
                // The family level is tried by name first, then by unique ID; the target below is
                // tried in the opposite order.
                familyLevelPosition = StepAnalyzer.getLevelPosition(step.getHierarchy(), familyLevelName, getQuery());
            }
            if (familyLevelPosition == -1)
            {
                return false;
            }

            // Check for Target Level Position.
            targetLevelPostion = StepAnalyzer.getLevelPosition(step.getHierarchy(), targetLevelName, getQuery());
            if (targetLevelPostion == -1)
            {
                targetLevelPostion = StepAnalyzer.getLevelPositionByName(step.getHierarchy(), targetLevelName, getQuery());
            }
            if (targetLevelPostion == -1)
            {
                return false;
            }
        }
        catch (MetadataManagerException e)
        {
            // Metadata errors are rethrown unchecked with the original as cause.
            throw new QueryRuntimeException(e.getMessage(), e);
        }


        // If Target Level is one below Family Level then return true else false.
        if (targetLevelPostion - familyLevelPosition == 1)
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the empty source when the state has no hierarchy.
     */
    protected Source getSelection(DataProvider dp)
    {
       FamilyLevelStep step = (FamilyLevelStep)getStep();

       Source hier = getHierarchySource();
       if (hier == null)
          return dp.getEmptySource();

       Source hierLvls = getHierarchyLevelsSource();
       Source prevRel = getParentRelationSource();
       Source familySrc = getFamilyValuesSource(step.getFamilyValues(), step.getFamilyValuesLevels(), null, false, dp);

       boolean workAround = false;

       // The shortcut applies only to a plain step: not starting from the cumulative result, no
       // range, family values excluded and no siblings. Within that, either the step and the
       // hierarchy both lack levels, or oneLevelDifferent holds.
       if (!useCumulativeAsStartingSource() && !step.isRange() && !step.isFamilyValuesIncluded() && !step.includeSiblings())
       {
           boolean hierLevels = true;
           try
           {
              MDHierarchy hier1 = (MDHierarchy)m_query.getMDObject("Unique ID", step.getHierarchy(), "Hierarchy");
              if (hier1 != null)
              {
                  MDLevel levels1[] = hier1.getLevels();
                  if (levels1 != null && levels1.length > 0)
                      hierLevels = true;
                  else
                      hierLevels = false;
              }
           }
            catch (MetadataManagerException me)
            {
                String message = me.getMessage();

                throw new MetadataRuntimeException(getQuery(), message, InvalidHierarchyException.class, step.getHierarchy(), step, null, null, me);
            }

           if ( (step.getLevels() == null || step.getLevels().size() == 0) && (hierLevels==false))
            workAround = true;
           else if (oneLevelDifferent(step))
           {
              workAround = true;
           }
       }

       if (workAround)
       {
           //get children selection for one particular parent
           Source res = hier.join(prevRel, hier.value());
           res = res.join(hier, familySrc);
           return res;
       }

       // Otherwise the result depends on where the target levels lie relative to the family
       // levels; each case ends by restricting hier to the gathered values.
       int levelOrientation = getLevelOrientation(step);
       Source res = null;

       switch (levelOrientation)
       {
           case ALL_BELOW:
               res = getDescendantsSource(step, hier, familySrc, hierLvls, prevRel);
               res = hier.selectValues(res);
               break;

           case SOME_ABOVE:
               res = getAncestorsSource(step, hier, familySrc, hierLvls, prevRel);
               // Ancestors come first, with descendants appended after them.
               res = res.appendValues(getDescendantsSource(step, hier, familySrc, hierLvls, prevRel));
               res = hier.selectValues(res);
               break;

           case ALL_ABOVE:
               res = getAncestorsSource(step, hier, familySrc, hierLvls, prevRel);
               res = hier.selectValues(res);
               break;

           default:
               res = dp.getEmptySource();
               break;
       }

       return res;
    }

    /**
     * Starts from the ancestors of the family values. For a range, members picked by joining the
     * ancestor relation on the level source are removed; without a range, r1 keeps only members in
     * the level source. When siblings are requested, members sharing a parent with the family
     * values come before the ancestors. Family values are then appended last or removed.
     */
    protected Source getAncestorsSource(FamilyLevelStep step, Source hier, Source familySrc,
                                        Source hierLvls, Source prevRel)
   {
       Source arel = getAncestorsRelationSource();

       Source r1 = hier.selectValues(arel);
       r1 = r1.join(hier, familySrc);

       Source r2 = null;

       //the range should consider the levels' limitation.
       if (step.isRange())
       {
           r2 = hier.selectValues(arel.join(hier, hierLvls));
           r1 = r1.removeValues(r2);
       }
       else
           r1 = r1.selectValues(hierLvls);

       if (step.includeSiblings())
       {
           r2 = hier.join(prevRel, prevRel);
           r2 = r2.join(hier, familySrc);
           r2 = r2.appendValues(hier.selectValues(r1));

           r1 = r2;
       }

       if (step.isFamilyValuesIncluded())
           r1 = r1.appendValues(hier.selectValues(familySrc));
       else
           r1 = r1.removeValues(hier.selectValues(familySrc));

       return r1;
}

    /**
     * Mirrors getAncestorsSource for members whose ancestor relation leads to the family values.
     * One difference is order: included family values come before the descendants here, while the
     * ancestor version appends them after.
     */
    protected Source getDescendantsSource(FamilyLevelStep step, Source hier, Source familySrc,
                                          Source hierLvls, Source prevRel)
    {
       // arel is read only in the range branch below.
       Source arel = hier.join(getAncestorsRelationSource(), hier.value());
       Source r1 = hier.join(getAncestorsRelationSource(), familySrc);

       Source r2 = null;

       //the range should consider the levels' limitation.
       if (step.isRange())
       {
           r2 = hier.selectValues(arel.join(hier, hierLvls));

           r1 = r1.removeValues(r2);
       }
       else
           r1 = r1.selectValues(hierLvls);

       if (step.includeSiblings())
       {
           r2 = hier.join(prevRel, prevRel);
           r2 = r2.join(hier, familySrc);
           r2 = r2.appendValues(hier.selectValues(r1));

           r1 = r2;
       }

       // Family values are placed first so they precede their descendants in the result.
       if (step.isFamilyValuesIncluded())
           r1 = hier.selectValues(familySrc).appendValues(r1);
       else
           r1 = r1.removeValues(hier.selectValues(familySrc));

       return r1;
    }

  }

  protected static class FamilyLevelGenerator extends BasicFamilyGenerator
  {
    public FamilyLevelGenerator(DataProvider dp)
    {
      super(dp);
    }
  }

  protected static class FamilyLevelCumulativeGenerator extends BasicFamilyCumulativeGenerator
  {
    public FamilyLevelCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }
}
