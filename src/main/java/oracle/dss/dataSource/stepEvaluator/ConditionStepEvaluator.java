/*
 * Supplies the shared state logic for condition-based step evaluators. It derives the member set a
 * condition starts from, narrows a Source by the dimension members fixed in a step's QDR, and
 * builds a DML LIMIT command that keeps a dimension to the step's levels. Concrete evaluators pass
 * their own generator, cumulative generator and ConditionStepState subclass to the constructor,
 * which hands them to StepEvaluator. The state methods read the ConditionStep through getStep()
 * and resolve metadata through getQuery() and getSourceManager(). The overload of qualifySource
 * without a QDR takes the QDR from the step itself.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.StepSourceUtil;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidLevelException;
import oracle.dss.dataSource.common.OLAPException;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.Source;

public abstract class ConditionStepEvaluator extends StepEvaluator
{
  /**
   * The parameter types require condition-specific generators and state; StepEvaluator receives
   * them unchanged.
   */
  public ConditionStepEvaluator(DataProvider dp, ConditionGenerator generator,
                                ConditionCumulativeGenerator cumulativeGenerator,
                                ConditionStepState initialState)
  {
    super(dp, generator, cumulativeGenerator, initialState);
  }

  /**
   * Each helper here casts getStep() to ConditionStep, so a state built with another step type
   * fails with ClassCastException when they run.
   */
  public abstract static class ConditionStepState extends StepEvaluatorState
  {
    protected static final int DML_CMD_LIMIT = 4000;

    public ConditionStepState(QueryServer query, Step step, QueryMultiStepTemplate queryObj)
    {
      super(query, step, queryObj);
    }

    /**
     * With a hierarchy on the step, the result is the starting source narrowed to the step's
     * levels, or to the hierarchy when the levels give no source. When there is no starting
     * source, it is the full hierarchy source. Without a hierarchy, the starting source is
     * returned as is, which may be null.
     */
    protected Source getHierarchyLevelsSource()
    {
      ConditionStep condStep = (ConditionStep)getStep();
      Source startingSrc = getStartingSource();

      if (condStep.getHierarchy() != null)
      {
        // May be null, as the check below allows; the hierarchy then stands in for the levels.
        Source levelSrc = StepSourceUtil.getLevelsSource(condStep.getLevels(), getOwner().getQueryEvaluator());

        Source srcToReturn = null;

        if (startingSrc != null)
        {
          Source simulatedCumulativeBase = null;

          if (levelSrc != null)
            simulatedCumulativeBase = startingSrc.selectValues(levelSrc);
          else
            simulatedCumulativeBase = startingSrc.selectValues(getHierarchySource(true));
          srcToReturn = simulatedCumulativeBase;
        }
        else
          srcToReturn = getHierarchySource(true);

        return srcToReturn;
      }
      else
        return startingSrc;
    }

    /**
     * Narrows src by each member fixed in qdr, skipping the measure dimension and the step's own
     * dimension so the condition can still range over that dimension. Each qualified member
     * replaces src with a join, so the filters pile up one dimension after another. A null qdr, or
     * one with no usable members, returns src unchanged. Dimension or level failures become
     * MetadataRuntimeException, and OLAP failures become QueryRuntimeException.
     */
    protected Source qualifySource(Source src, OlapQDR qdr, DataProvider dp)
    {
      ConditionStep step = (ConditionStep)getStep();

      if (qdr != null)
      {
        Enumeration dims = qdr.getDimensions();

        boolean measureSelectedWithSkipIn = false;

        while (dims.hasMoreElements())
        {
          String dim = (String)dims.nextElement();

          if (!dim.equals(qdr.getMeasureDim()) && !dim.equals(step.getDimension()))
          {
            OlapQDRMember m = (OlapQDRMember)qdr.getDimMember(dim);

            if (m != null)
            {
              // "Measures" based qualifications are not qualified here
              if (m.getType() == 1)
                measureSelectedWithSkipIn = true;
              else if (m.getType() == 0)
              {
                // Only members of type 0 reach the join below; members of other types add no
                // filter.
                Source dimSource = null;

                String hierID = null;
                String lvlID = null;

                // In unique value mode, two cases end in throwLocalStepException: a member without
                // a hierarchy whose dimension has a default hierarchy, and a member without a
                // level whose hierarchy has levels.
                boolean useUniqueValue = isUniqueValueMode();

                if (m instanceof OlapQDRMember)
                {
                    OlapQDRMember olapMembers = m;

                    hierID = (String) olapMembers.getHierarchy();
                    lvlID = (String) olapMembers.getLevel();

                    if (lvlID != null)
                    {
                        MDLevel lvl = null;
                        try
                        {
                            // A failed lookup counts as not found, so the name-based search below
                            // can still run.
                            lvl = (MDLevel)getQuery().getMDObject("Unique ID", lvlID, "Level");
                        }
                        catch (MetadataManagerException me)
                        {
                            lvl = null;
                        }

                        // Reached only when the ID lookup found nothing and the member names a
                        // hierarchy; errors here leave lvlID as it was.
                        if (lvl == null && hierID != null)
                        {
                            MDHierarchy hierarchy = null;
                            MDLevel[] levels = null;
                            try
                            {
                                hierarchy = (MDHierarchy)getQuery().getMDObject("Unique ID", hierID, "Hierarchy");
                                if (hierarchy != null)
                                    levels = hierarchy.getLevels();
                            }
                            catch (MetadataManagerException me)
                            {
                                levels = null;
                            }

                            if (levels != null)
                            {
                               // the level may be given by name: map it to its unique ID
                               for (int i=0;i<levels.length;i++)
                               {
                                   // If several levels share the name, the last match wins; with
                                   // no match, lvlID keeps its text and goes to getSourceByID as
                                   // is.
                                   if (levels[i].getName().equals(lvlID))
                                   {
                                       lvlID = levels[i].getUniqueID();
                                   }
                               }
                            }
                        }
                    }
                }

                // With no hierarchy on the member, the dimension's default hierarchy supplies
                // hierID for the source lookups below; if the dimension has none, hierID stays
                // null.
                if (hierID == null)
                {
                  MDDimension md = null;

                  try
                  {
                    md = (MDDimension)getQuery().getMDObject("Unique ID", dim, "Dimension");
                  }
                  catch (MetadataManagerException e)
                  {
                    // The resource text takes the dimension ID as its one argument; each dimension
                    // failure below reuses this message.
                    String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"),
                                                          new String[]{dim});

                    throw new MetadataRuntimeException(getQuery(), message, InvalidDimensionException.class, dim, getStep(), null, null, e);
                  }

                  if (md != null)
                  {
                    MDHierarchy hier = null;
                    try
                    {
                      hier = md.getDefaultHierarchy();
                    }
                    catch (MetadataManagerException me)
                    {
                      String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"),
                                                            new String[]{dim});

                      throw new MetadataRuntimeException(getQuery(), message, InvalidDimensionException.class, dim, getStep(), null, null, me);
                    }

                    if (hier != null)
                    {
                      if (useUniqueValue)
                        throwLocalStepException();

                      hierID = hier.getUniqueID();
                    }
                  }
                }

                if (lvlID != null)
                {
                    // If a level is specified then use it
                    try
                    {
                        // A lookup failure is reported as an invalid level naming lvlID.
                        dimSource = getSourceManager().getSourceByID(lvlID);
                    }
                    catch (QueryException e)
                    {
                        String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid level specified"),
                                                              new String[]{lvlID});

                        throw new MetadataRuntimeException(getQuery(), message, InvalidLevelException.class, lvlID, getStep(), null, null, e);
                    }
                }
                else
                {
                    // If a level is not supplied, just use the dimension
                    if (useUniqueValue)
                    {
                        MDHierarchy hierarchy = null;
                        MDLevel[] levels = null;

                        try
                        {
                            // The hierarchy is fetched only to reject unique value mode when it
                            // has levels; a hierarchy without levels falls through to the
                            // dimension source.
                            hierarchy = (MDHierarchy)getQuery().getMDObject("Unique ID", hierID, "Hierarchy");

                            if (hierarchy != null)
                            {
                                levels = hierarchy.getLevels();

                                if (levels != null && levels.length > 0)
                                {
                                    throwLocalStepException();
                                }
                            }
                        }
                        catch (MetadataManagerException me)
                        {
                            String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"),
                                                                  new String[]{dim});

                            throw new MetadataRuntimeException(getQuery(), message, InvalidDimensionException.class, dim, getStep(), null, null, me);
                        }
                    }

                    try
                    {
                        // Any exception, not only metadata ones, is reported as an invalid
                        // dimension.
                        dimSource = getSourceManager().getDimSourceByName(dim, hierID, true);
                    }
                    catch (Exception e)
                    {
                        String message = MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"),
                                                              new String[]{dim});

                        throw new MetadataRuntimeException(getQuery(), message, InvalidDimensionException.class, dim, getStep(), null, null, e);
                    }
                }

                try
                {
                    String memberValue = (String)m.getData();

                    // Values whose driver type is PSR are rewritten with the psr2aw table from the
                    // metadata root before use; a null value skips that rewrite.
                    String sourceType = MMUtilities._getDriverType(memberValue);

                    if (memberValue != null && sourceType != null && sourceType.equals("PSR"))
                    {
                        Hashtable lh = (Hashtable)getQuery().getMetadataManager().getMDRoot().getObjPropertyValue("psr2aw");

                        memberValue = Utility.convertIDs(memberValue, lh);
                    }

                    // joinSrc holds the source built so far; the join result becomes src for the
                    // next dimension.
                    Source joinSrc = src;
                    Source constantSrc = null;

                    // If we are in unique value mode.
                    if (useUniqueValue)
                    {
                        // The constant holds the unique value the source manager builds from
                        // dimension, hierarchy, level and member, not the raw member text.
                        constantSrc = dp.createConstantSource(getSourceManager().getUniqueValue(dim, hierID, lvlID, memberValue));
                    }
                    else
                        constantSrc = dp.createConstantSource(memberValue);

                    // Restricts the accumulated source along dimSource to the member held by
                    // constantSrc.
                    src = joinSrc.join(dimSource, constantSrc, true);
                }
                catch (OLAPException oe)
                {
                    throw new QueryRuntimeException(oe.getMessage(), oe);
                }
            }
          }
        }
      }
      }

      return src;
    }

    protected Source qualifySource(Source src, DataProvider dp)
    {
      ConditionStep step = (ConditionStep)getStep();

      return qualifySource(src, step.getQDR(), dp);
    }

    /**
     * Builds a DML LIMIT command for dimID's AW object, or returns null when the step's level list
     * is null or empty. Level IDs become names, each wrapped in doubled single quotes and joined
     * by spaces: levels named A and B give ''A'' ''B''. The dimension name fills the
     * AW$PARENT_NAME test. Metadata errors propagate as MetadataManagerException.
     */
    protected String getDMLLevelLimit(String dimID) throws MetadataManagerException
    {
      ConditionStep step = (ConditionStep)getStep();
      Vector levels = step.getLevels();

      String levelNames = null;
      if (levels != null)
      {
        int size = levels.size();
        for (int i=0;i<size;i++)
        {
          String levelID = (String)levels.elementAt(i);
          String levelName;

          // The first name starts the list; each later name is appended after a space.
          if (levelNames == null)
          {
              levelName = getQuery().getMDObject("Unique ID", levelID, "Level").getName();
              levelNames = "''"+ levelName + "''";
          }
          else
          {
              levelName = getQuery().getMDObject("Unique ID", levelID, "Level").getName();
              levelNames += " ''"+ levelName + "''";
          }
        }
      }

      if (levelNames != null)
      {
        // Pick up the correct aw object, and add limit capability for that object
        MDDimension dim = (MDDimension)getQuery().getMDObject("Unique ID", dimID, "Dimension");

        String defnName = dim.getAWObjectName();
        String dimensionName = dim.getName();

        // The quoted text compares AW$ROLE with MEMBER_LEVELREL and AW$PARENT_NAME with the
        // dimension name, followed by the level list.
        return "LIMIT "+defnName+" KEEP &(lmt(name to obj(property ''AW$ROLE'') eq ''MEMBER_LEVELREL'' and obj(property ''AW$PARENT_NAME'') eq ''"+dimensionName+"'')) "+levelNames+";";
      }
      else
        return null;
    }
  }

  /**
   * Adds nothing beyond passing dp to StepEvaluatorGenerator.
   */
  public abstract static class ConditionGenerator extends StepEvaluatorGenerator
  {
    public ConditionGenerator(DataProvider dp)
    {
      super(dp);
    }
  }

  /**
   * Adds nothing beyond passing dp to StepEvaluatorCumulativeGenerator.
   */
  public abstract static class ConditionCumulativeGenerator extends StepEvaluatorCumulativeGenerator
  {
    public ConditionCumulativeGenerator(DataProvider dp)
    {
      super(dp);
    }
  }
}
