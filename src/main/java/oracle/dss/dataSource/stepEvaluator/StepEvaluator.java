/*
 * Turns one selection step into OLAP API sources for a multi-step query. A StepEvaluator holds
 * only a StepEvaluatorState and forwards to it. The state carries the step, the query, the owning
 * multi-step template, the base and cumulative base sources, two flags, and links to the previous
 * and next evaluators, which chain the steps of one selection. Two generators read that state: one
 * combines the step's selection with the base according to the step action, and the other does the
 * same for the cumulative source, which may add descendants of the selected members. Subclasses
 * supply getSelection; the state's helpers resolve hierarchies, levels, relations and
 * calculated-member filtering through the owner's SourceManager and the query metadata.
 */
package oracle.dss.dataSource.stepEvaluator;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.dss.dataSource.BaseTemplateGenerator;
import oracle.dss.dataSource.MetadataRuntimeException;
import oracle.dss.dataSource.QueryEvaluator;
import oracle.dss.dataSource.QueryMultiStepTemplate;
import oracle.dss.dataSource.QueryServer;
import oracle.dss.dataSource.QueryStepTemplate;
import oracle.dss.dataSource.SourceManager;
import oracle.dss.dataSource.common.CloneException;
import oracle.dss.dataSource.common.InvalidDimensionException;
import oracle.dss.dataSource.common.InvalidHierarchyException;
import oracle.dss.dataSource.common.Query;
import oracle.dss.dataSource.common.QueryException;
import oracle.dss.dataSource.common.QueryRuntimeException;
import oracle.dss.dataSource.common.QueryState;
import oracle.dss.dataSource.common.SelectionList;
import oracle.dss.dataSource.common.StepAnalyzer;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.RankStep;
import oracle.dss.selection.calcStep.RelationshipShareStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.olapi.data.source.BooleanSource;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.NumberSource;
import oracle.olapi.data.source.Source;
import oracle.olapi.transaction.metadataStateManager.MetadataState;

/**
 * Abstract evaluator for one step in a chain. Its public accessors all go through the current
 * state, so a subclass must build a state derived from StepEvaluatorState or the casts fail with
 * ClassCastException.
 */
public abstract class StepEvaluator extends QueryStepTemplate {
   
   /**
    * Passes the base and cumulative generators, the initial state and the data provider to the
    * template; the two generators later read the same state object.
    */
   public StepEvaluator(DataProvider dataProvider, StepEvaluatorGenerator baseGenreator, 
                        StepEvaluatorCumulativeGenerator cumulativeGenerator, StepEvaluatorState state ) {
      super(baseGenreator, cumulativeGenerator, state,dataProvider );
   }

   public Step getStep() {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      return state.getStep();
   }

   /**
    * Each setter here follows the same pattern: it reads the current state, changes one field and
    * passes the same object back with setCurrentState, so every change goes through the template's
    * state handling rather than only mutating the object.
    */
   public void setFutureStepsAtSameLevel(boolean b) {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      state.setFutureStepsAtSameLevel(b);
      setCurrentState(state);
   }

   /**
    * Together with setNextStepEvaluator, this builds a doubly linked chain of evaluators.
    * anyKeepsOrRemoves and anyMultiLevelMemberSteps walk the previous links, and
    * getCumulativeSelection looks at the next link.
    */
   public void setPreviousStepEvaluator(StepEvaluator evaluator) {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      state.setPreviousStepEval(evaluator);
      setCurrentState(state);
   }

   /**
    * Reads the state's protected field directly; this gives the same value as the state's
    * getPreviousStepEval.
    */
   public StepEvaluator getPreviousStepEval() {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      return state.m_previousStep;
   }

   public void setNextStepEvaluator(StepEvaluator evaluator) {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      state.setNextStepEval(evaluator);
      setCurrentState(state);
   }

   /**
    * Sets the flag that processBaseSourceForInterval checks when it decides whether to apply
    * distinct to a cumulative base.
    */
   public void setAddBeforeThisStep(boolean b) {
      StepEvaluatorState state = (StepEvaluatorState)getCurrentState();
      state.setAddBeforeThisStep(b);
      setCurrentState(state);
   }

   
   /**
    * Builds the step's main result from the state's base and the selection returned by the
    * subclass's getSelection.
    */
   public abstract static class StepEvaluatorGenerator extends BaseTemplateGenerator {
      public StepEvaluatorGenerator(DataProvider dataProvider) {
         super(dataProvider);
      }
      
      public Source generateSource(MetadataState state) {
         StepEvaluatorState myState = (StepEvaluatorState)state;
         Source theSource = null;
         Source myBase = myState.getBase();
         Source mySelection = myState.getSelection(getDataProvider());
         // Action values are handled as follows: 0 returns the selection alone, 1 appends it to
         // the base, 2 selects it out of the base, and 3 removes it from the base. Any other
         // action leaves theSource null, so the generator returns null.
         switch(myState.getStep().getAction()) {
            case 0:
               theSource = mySelection;
               break;
            case 1:
               // The first step has no earlier result to append to, so its selection is used on
               // its own even if a base is set.
               if(myState.getStep().isFirstStep())
                  theSource = mySelection;
               else
                  theSource = myBase.appendValues(mySelection);
               break;
            case 2:
               // When a cumulative base is present, the selection is returned as it is and is not
               // narrowed against the base here. The early returns for a null base below also skip
               // any narrowing and hand back the selection unchanged.
               if(myState.getCumulativeBase() != null)
                  theSource = mySelection;
               else {
                  if(myBase == null)
                     return mySelection;
                  theSource = myBase.selectValues(mySelection);
               }
               break;
            case 3:
               if(myBase == null)
                  return mySelection;
               theSource = myBase.removeValues(mySelection);
               break;
         }
         return theSource;
      }
   }
   
   /**
    * Builds the cumulative result, which getCumulativeSelection may widen with descendants. It
    * uses the cumulative base in place of the plain base.
    */
   public abstract static class StepEvaluatorCumulativeGenerator extends BaseTemplateGenerator {
      public StepEvaluatorCumulativeGenerator(DataProvider dataProvider) {
         super(dataProvider);
      }
      
      public Source generateSource(MetadataState state) {
         StepEvaluatorState myState = (StepEvaluatorState)state;
         Source theSource = null; 
         Source myCumulativeBase = myState.getCumulativeBase();
         Source mySelection = myState.getCumulativeSelection(getDataProvider());
         // Without a cumulative base there is nothing to combine with, so the cumulative selection
         // is returned as it is, even when it is null.
         if(myCumulativeBase == null) //no cumulative source was set;
            return mySelection;
         // A null cumulative selection yields null for every action once a cumulative base exists.
         if(mySelection == null)
            return theSource;
         switch(myState.getStep().getAction()) {
            case 0:
               theSource = mySelection;
               break;
            case 1:
               if(myState.getStep().isFirstStep())
                  theSource = mySelection;
               else
                  theSource = myCumulativeBase.appendValues(mySelection);
               break;
            // Action 2 returns the cumulative selection itself and does not call selectValues,
            // unlike action 3, which removes values from the cumulative base.
            case 2:
               theSource = mySelection;
               break;
            case 3:
               theSource = myCumulativeBase.removeValues(mySelection);
               break;
         }
         return theSource;
      }

   }

   /**
    * State shared by an evaluator and its generators. Subclasses must declare a public constructor
    * taking (QueryServer, Step, QueryMultiStepTemplate), because clone finds that constructor by
    * reflection.
    */
   public static abstract class StepEvaluatorState extends QueryStepTemplateState {

      /**
       * Only the step, query and owner are set here. The base sources, flags and chain links keep
       * their defaults until a setter or clone fills them in.
       */
      public StepEvaluatorState(QueryServer theQuery, Step theStep ,QueryMultiStepTemplate owner) {
         m_step = theStep;
         m_query = theQuery;
         m_owner = owner;
      }
      
      public QueryMultiStepTemplate getOwner() {
         return m_owner;
      }
      
      protected boolean usesUniverse() {
         return getOwner().usesUniverse();
      }

      /**Throws the exception reporting that the step could not be processed locally,
       * for example because level information is missing.
       * */
      protected void throwLocalStepException() {
         QueryServer myQuery = getQuery();
         String message = MessageFormat.format(myQuery.getQueryManager().getResourceString("A Selection step could not be processed because it may be missing level information."),
             new String[] { 
         getStep().getClass().getName(), getStep().getDimension() });
         throw new oracle.dss.dataSource.LocalStepRuntimeException(myQuery, message,getStep());
      }
      
      protected boolean shouldHaveLevels() {
         return getSourceManager().shouldHaveLevels(getStep().getDimension(), getStep().getHierarchy(), getStep());
      }
      
      /**
       * A null member list counts as satisfied. Otherwise there must be a level list of the same
       * size; one level entry is expected for each member.
       */
      protected boolean hasLevelsForMembers(Vector members, Vector levels) {
         if(members == null)
            return true;
         if(levels == null)
            return members == null;
         return members.size() == levels.size();
      }

      
      /**
       * Shortcut with relative position 0, no level-depth source and the level-depth mode off, so
       * it returns the source of the members' own level.
       */
      protected oracle.olapi.data.source.Source getLevelSource(Vector members, Vector memberLevels, String hierarchy) {
         return getLevelSource(members, memberLevels, hierarchy, 0, null ,false);
      }
         
      /**
       * Returns null unless the hierarchy is given, the member and level lists are non-empty and
       * of equal length, and every level name is the same non-null name. Example: levels
       * ["L2","L2"] in a hierarchy whose levels are [L1,L2,L3] match at index 1. With
       * relativePosition 1 the result is the source of L3, and with -2 the index falls to -1, so
       * the result is null.
       */
      protected oracle.olapi.data.source.Source getLevelSource(Vector members, Vector memberLevels, String hierarchy, int relativePosition,
                                                               oracle.olapi.data.source.Source valueLevelDepth, boolean columnsatDistinctLeveldDepth) {
         //the member levels are given by level names
         if(hierarchy == null)
            return null;
         if(members == null || members.size() == 0
            || memberLevels == null || memberLevels.size() == 0 || memberLevels.size() != members.size())
            return null;
         String levelName = (String)memberLevels.firstElement();
         if(levelName == null)
            return null;
         //all must be the same level otherwise null;
         for(int i=1; i< memberLevels.size(); i++ ) {
            if(!levelName.equals((String)memberLevels.elementAt(i))) {
               return null;
            }
         }
         oracle.dss.metadataManager.common.MDHierarchy mdHierarchy = null;
         try{
            // Metadata lookup failures are rethrown as runtime exceptions that carry the query,
            // the hierarchy and the step. A missing hierarchy or level array only gives null.
            mdHierarchy = (oracle.dss.metadataManager.common.MDHierarchy)getQuery().getMDObject("Unique ID", hierarchy, "Hierarchy");
         }
         catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
            throw new oracle.dss.dataSource.MetadataRuntimeException(getQuery(),
              MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"),
              new String[] {hierarchy}), oracle.dss.dataSource.common.InvalidHierarchyException.class, hierarchy,getStep(), null, null, e); 
         }
         if(mdHierarchy == null)
            return null;
         oracle.dss.metadataManager.common.MDLevel[] mdLevels = null;
         try {
            mdLevels = mdHierarchy.getLevels();
         }
         catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
            throw new oracle.dss.dataSource.MetadataRuntimeException(getQuery(),
              getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"),
              oracle.dss.dataSource.common.InvalidHierarchyException.class, hierarchy, getStep(), null, null, e); 
         }
         if(mdLevels == null)
            return null;
         //we find the level in the hierarchy whose name is levelName;
         //when we find it we get the level at the relative position from it in the hierarchy.
         for(int i=0; i< mdLevels.length; i++) {
            if(mdLevels[i].getName().equals(levelName)) {
               // Level-depth mode joins the given valueLevelDepth source against the hierarchy's
               // level-depth source, using level indexes and not a level source. With
               // relativePosition -1 and a match at index 2, the indexes are {0,1}, meaning every
               // level above the matched one. Any other position uses {2}. A match at index 0 with
               // -1 gives an empty index array.
               if(columnsatDistinctLeveldDepth) {
                  oracle.olapi.data.source.Source levelDepth = null;
                  try {
                  levelDepth = getSourceManager().getSourceByName(mdHierarchy.getValueLevelDepth(), valueLevelDepth);
                  }
                  catch (Exception e4) {
                     throw new oracle.dss.dataSource.MetadataRuntimeException(getQuery(),
                          getQuery().getQueryManager().getResourceString("Invalid metadata specified"),
                           oracle.dss.dataSource.common.InvalidAttributeException.class, "level depth", getStep(), null, hierarchy, e4);                     
                  }
                  if(levelDepth != null) {
                     if(relativePosition == -1) {
                        int lIndx[] = new int[i];
                        for(int ii=0; ii< lIndx.length; ii++) 
                           lIndx[ii] = ii;
                        return valueLevelDepth.join(levelDepth, lIndx );  
                     }
                     else 
                        return valueLevelDepth.join(levelDepth, new int[] { i });  
                  }
                  else
                     return null;
               }
               // Guards the array bounds before the relative level is fetched by unique ID.
               if(i+relativePosition < 0 || i+relativePosition >= mdLevels.length)
                  return null;
               try {
                  return getSourceManager().getSourceByID(mdLevels[i+relativePosition].getUniqueID());
               }
               catch (oracle.dss.dataSource.common.QueryException e) {
                  throw new oracle.dss.dataSource.MetadataRuntimeException(getQuery(),
                  getQuery().getQueryManager().getResourceString("Invalid level specified"),
                  oracle.dss.dataSource.common.InvalidLevelException.class, mdLevels[i+relativePosition].getUniqueID(), getStep(), null, null, e);                  
               }
               
            }
         }
         //not found
         return null;
      }
         
      /**Get the clone of the state.
       * 
       */
      public Object clone() {
         // Cloning rebuilds the object through the subclass's three-argument constructor. The step
         // is cloned, while the query, the owner, both base sources and both neighbour evaluators
         // are passed on as the same references. Any reflection failure, including a missing
         // constructor, becomes a QueryRuntimeException.
         Class[] parameterTypes=new Class[] { QueryServer.class, Step.class, QueryMultiStepTemplate.class };
         java.lang.reflect.Constructor method = null;
         StepEvaluatorState cloned = null;
         try {
            method = this.getClass().getConstructor(parameterTypes);
         }
         catch(NoSuchMethodException e) {
            throw new oracle.dss.dataSource.common.QueryRuntimeException(e.getMessage(), e); 
         }
         try {
            cloned = (StepEvaluatorState)method.newInstance(new Object[] { m_query, m_step.clone(), m_owner });
         }
         catch(Exception e) {
            throw new oracle.dss.dataSource.common.QueryRuntimeException(e.getMessage(), e); 
         }
         cloned.setBase(getBase());
         cloned.setCumulativeBase(getCumulativeBase());
         cloned.setFutureStepsAtSameLevel(getFutureStepsAtSameLevel());
         cloned.setPreviousStepEval(getPreviousStepEval());
         cloned.setNextStepEval(getNextStepEval());
         cloned.setAddBeforeThisStep(isAddBeforeThisStep());
         return cloned;
      }
   
      public QueryServer getQuery() {
         return m_query;
      }

      public Step getStep() {
         return m_step;
      }

      public void setFutureStepsAtSameLevel(boolean b) {
         m_sameLevel = b;
      }
      

      public boolean getFutureStepsAtSameLevel() {
         return m_sameLevel;
      }

      public void setPreviousStepEval(StepEvaluator eval) {
         m_previousStep = eval;
      }
      
      public StepEvaluator getPreviousStepEval() {
         return m_previousStep;
      }

      public void setNextStepEval(StepEvaluator eval) {
         m_nextStep = eval;
      }
      
      public StepEvaluator getNextStepEval() {
         return m_nextStep;
      }

      public void setAddBeforeThisStep(boolean value) {
         m_addBefore = value;
      }
      
      public boolean isAddBeforeThisStep() {
         return m_addBefore;
      }

      /**
       * The dimension source is the owner's base after the calculated-member filter is applied.
       */
      protected oracle.olapi.data.source.Source getDimensionSource() {
         return getCalcMemberFilteredSource(getOwner().getBase());
      }

      protected Source getCalcMemberFilteredSource(Source source) { 
         int precalcFilter = getStep().getCalcMemberProperty();
         // a calcMember property of 1 keeps only the members flagged as custom members,
         // a calcMember property of 0 removes them.
         // if calculated members are not allowed or the property has another value no filtering is done.
         Source result = null;
         // The filter applies only when calculated members are allowed for the query. When they
         // are, the custom-member attribute source must be a BooleanSource, because the cast here
         // fails otherwise.
         boolean usesCalculatedMembers = getCalculatedMembersAllowed();

         BooleanSource customMembers = null;
         if(!usesCalculatedMembers) {
            result = source;
         }
         else if(precalcFilter == 0 || precalcFilter == 1) {
            try {
               customMembers = (BooleanSource)getSourceManager().getCustomMemberAttributeSource(getStep().getDimension());
            }
            catch(QueryException e) {
               // Both checked exceptions from the lookup are wrapped unchanged in a
               // QueryRuntimeException, so callers see only runtime failures.
               throw new QueryRuntimeException(e.getMessage(), e);
            }
            catch(MetadataManagerException e) {
               throw new QueryRuntimeException(e.getMessage(), e);
            }
            // When the dimension has no custom-member attribute, the source passes through
            // unfiltered even for property 0 or 1.
            if(customMembers != null) {
                if(precalcFilter == 1) {
                 result = source.select(customMembers); 
                }
                else if(precalcFilter == 0) {
                 result =  source.select(customMembers.not()); 
                }
            }
            else 
               result =  source;
           
         }
         else
            result =  source;
         return result;
      }
      
      /**
       * Returns true only when the query reports is102 and the metadata root has the "Use
       * Calculated Members" property set to true. A missing property or any other query counts as
       * false.
       */
      public boolean getCalculatedMembersAllowed() {
         boolean usesCalculatedMembers = false;
         Boolean isOption = null;
         if(m_query.is102()) {
            isOption = (Boolean)m_query.getMetadataManager().getMDRoot().getObjPropertyValue("Use Calculated Members");
            if(isOption != null)
               usesCalculatedMembers = isOption.booleanValue();
         }
         return usesCalculatedMembers;
      }
      
      /**
       * A step may use a hierarchy different from the selection's only if it is a CalcStep whose
       * type is one of the listed codes. Every other step, including null, gets false.
       */
      protected boolean isAlternateHierarchyValid(Step theStep) {
         boolean isValid = false;
         if(theStep != null && theStep instanceof CalcStep) {
            int type = ((CalcStep)theStep).getType();
            switch(type) {
               case 505:
               case 507:
               case 600:
               case 601:
               case 602:
               case 603:
               case 604:
               case 606:
               case 607:
               case 608:
               case 609:
                  isValid = true;
            }
         }
         else
            isValid = false;
         return isValid;
      }

      /**
       * Rank and relationship-share steps name their hierarchy through a CalcValue, which is read
       * only when it holds a String. All other steps use their plain hierarchy.
       */
      protected String getHierarchy(Step theStep) {
         if(theStep == null)
            return null;
         if(theStep instanceof RankStep)
            return getStringValue(((RankStep)theStep).getRankHierarchy());
         else if(theStep instanceof RelationshipShareStep) 
            return getStringValue(((RelationshipShareStep)theStep).getShareHierarchy());
         else
            return theStep.getHierarchy();
      }

      /**
       * Resolves the hierarchy to use by comparing the step's hierarchy with the hierarchy the
       * query's selections use for the same dimension. If the selections give none, the step's
       * hierarchy is returned, or an exception is thrown when that is also null. When both are set
       * and differ, the mismatch is logged and allowed only for the calculation types accepted by
       * isAlternateHierarchyValid. Example: the selection uses H1 and a permitted calc step names
       * H2, so the result is H1.
       */
      protected String getHierarchy(Query query, Step theStep) throws oracle.dss.dataSource.common.InvalidHierarchyException { 
         String hierarchy = null;
         // With no query or no step, the result is null and no check is made.
         if(query == null || theStep == null)
            return hierarchy;
         String hierarchyInSelections = null;
         Hashtable selectionHierarchies = getDimensionHierarchy(query);
         String stepHierarchy = getHierarchy(theStep);
         if(selectionHierarchies != null) {
            hierarchyInSelections = (String)selectionHierarchies.get(getDimension(theStep));
            if(hierarchyInSelections == null) {
               if(stepHierarchy == null)
                  throw getInvalidHierarchyException(stepHierarchy);
               else
                  return stepHierarchy;
            }
            else if(stepHierarchy == null)
               throw getInvalidHierarchyException(stepHierarchy);
            else if(!hierarchyInSelections.equals(stepHierarchy)) {
               //some calculation steps may use a different hierarchy from the selection
               getQuery().getQueryManager().getErrorHandler().log(getInvalidHierarchyException(stepHierarchy).toString(),
                                                 getClass().getName(), "getTimeHierarchy");
               if(!isAlternateHierarchyValid(theStep))
                  throw getInvalidHierarchyException(stepHierarchy); 
            }
            // When the selection names a hierarchy and the step is accepted, the selection's
            // hierarchy wins over the step's own.
            hierarchy = hierarchyInSelections;
         }
         
         return hierarchy;
      }

      /**
       * Mirrors getHierarchy(Step): rank and share steps read their dimension from a String-typed
       * CalcValue.
       */
      protected String getDimension(Step step) {
         if(step == null)
            return null;
         if(step instanceof RankStep)
            return getStringValue(((RankStep)step).getRankDimension());
         else if(step instanceof RelationshipShareStep) 
            return getStringValue(((RelationshipShareStep)step).getShareDimension());
         else
           return step.getDimension();
      }

      /**
       * An empty string counts as no hierarchy. Callers must pass a non-null step, or the call
       * throws NullPointerException.
       */
      protected boolean hasHierarchy(Step theStep) {
         String hierarchy = theStep.getHierarchy();
         return hierarchy != null && !hierarchy.equals("");
      }
      
      /**
       * Actions 0 and 1 start from the calculated-member filtered dimension source. Every other
       * action starts from the cumulative base, with distinct applied when needed.
       */
      protected Source getStartingSource() {
         if(useCumulativeAsStartingSource())
            return getCumulativeBaseSource();
         else
            return getDimensionSource();
      }
      
      /**
       * Returns true for any action other than 0 and 1, including values outside 0 to 3.
       */
      protected boolean useCumulativeAsStartingSource() {
         boolean starting = false;
         switch(getStep().getAction()) {
         case 0:
         case 1:
            starting = false;
            break;
         default:
            starting = true;
         }
         return starting;
      }
      
      /**
       * Returns false when the dimension metadata is missing, or when the dimension has at least
       * one hierarchy. Metadata errors are rethrown as QueryRuntimeException.
       */
      protected boolean cantUseOlapExpression() {
         //only 9.2.0.5 before 10 can use an OLAP expression, and only for dimensions that have hierarchies.
         if(getQuery().is9205() && !getQuery().is10()) {
           try {
               oracle.dss.metadataManager.common.MDDimension dimensionMD = (oracle.dss.metadataManager.common.MDDimension)getQuery().getMDObject("Unique ID", getStep().getDimension(), "Dimension");
               if(dimensionMD == null)
                  return false;
               oracle.dss.metadataManager.common.MDHierarchy[] hs = dimensionMD.getHierarchies();
               return hs == null || hs.length == 0;
            }
            catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
               throw new QueryRuntimeException(e.getMessage(), e);
            }
         }
         else
           return true;
      }

      /**
       * Universe lookup errors of type IllegalArgException are ignored, so the answer then depends
       * only on the action chain.
       */
      protected boolean cantUseOlapCondition() {
         try {
            //we can't do the optimization if the dimension has a universe selection
            if(getQuery().getUniverseSelection(getStep().getDimension()) != null)
               return true;
         }
         catch(oracle.dss.dataSource.common.IllegalArgException allSelectedAlready) {
            //we did not find the dimension in the universe anyway;
         }
         //we can't do the optimization if this or any of the previous steps keeps or removes
         return anyKeepsOrRemoves();
      }

      /**
       * Recurses through the previous evaluators' states. It returns true as soon as this step or
       * any earlier step has action 2 or 3, and false when it reaches the start of the chain.
       */
      protected boolean anyKeepsOrRemoves() {
         Step step = getStep();
         switch (step.getAction()) {

            case 2:

             case 3:
                return true;
            default:
               StepEvaluator previous = getPreviousStepEval();
               if(previous == null)
                  return false;
               return ((StepEvaluatorState)previous.getCurrentState()).anyKeepsOrRemoves();
         }
      }

      /**
       * Checks only earlier steps, starting from the previous evaluator, and never the current
       * step itself.
       */
      protected boolean anyMultiLevelMemberSteps() {
         //looks for a previous member step that spans more than one level
         StepEvaluator previous = getPreviousStepEval();
         while(previous != null) {
            if(previous.getStep() instanceof MemberStep 
               && StepAnalyzer.hasMoreThanOneLevel(previous.getStep()))
                return true;
            previous = previous.getPreviousStepEval();
         }
         return false;
      }
      
      /**
       * Both this step and the previous step must name a non-empty hierarchy. Only then does the
       * previous step's descendant and level analysis decide the result.
       */
      protected boolean needDistinctOnCumluative() {
         //a distinct is needed when the previous step includes descendants over more than one level,
         //as members may then be duplicated.

         if(hasHierarchy(getStep())) {
            Step step = getPreviousStepEval() != null ? getPreviousStepEval().getStep() : null;
            if(step != null && hasHierarchy(step)) {
               try {
                  if(!StepAnalyzer.includeDescendants(step, getQuery())
                     || !StepAnalyzer.hasMoreThanOneLevel(step))
                     return false;
                  else
                     return true;
               }
               catch (oracle.dss.metadataManager.common.MetadataManagerException e) {
                  throw new MetadataRuntimeException(getQuery(),
                     MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"),
                        new String[] { step.getHierarchy() }), InvalidHierarchyException.class, step.getHierarchy(), step,
                        null, null, e);
               }
            }
         }
         return false;
      }

      /**
       * The cumulative base must already be set, because distinct or the plain value is taken from
       * it directly.
       */
      protected Source getCumulativeBaseSource() {
         Source base = null;
         if(needDistinctOnCumluative())
            base = getCumulativeBase().distinct();
         else
            base = getCumulativeBase();
         return base;
      }
      
      
      /**
       * Applies distinct only when the step starts from the cumulative base and
       * getCumulativeBaseSource has not already applied distinct. Then either this step adds
       * before itself or an earlier member step spans several levels. This keeps distinct from
       * being applied twice.
       */
      protected Source processBaseSourceForInterval(Source base) { 
         if(useCumulativeAsStartingSource()
            && !needDistinctOnCumluative()
            && (isAddBeforeThisStep() || anyMultiLevelMemberSteps()))
            return base.distinct();
         return base;
      }

      /**
       * Supplied by each concrete step. Its result is the selection the generators combine with
       * the base and the input that getCumulativeSelection may extend with descendants.
       */
      protected abstract oracle.olapi.data.source.Source getSelection(DataProvider dataProvider);

      /**
       * Returns true only when the step analyzer says descendants are included and later steps are
       * not marked as staying at the same level. A condition step with one level that is the last
       * level of its hierarchy returns false, because there is nothing below that level.
       */
      protected boolean includeDescendants(Step theStep, QueryServer query) throws oracle.dss.metadataManager.common.MetadataManagerException {
         if(StepAnalyzer.includeDescendants(theStep, query)) {
         if(theStep instanceof ConditionStep) {
            if(theStep.getHierarchy() != null) {
               Vector levels = ((ConditionStep)theStep).getLevels();
               if(levels != null && levels.size() == 1) {
                  oracle.dss.metadataManager.common.MDHierarchy mdHierarchy = (oracle.dss.metadataManager.common.MDHierarchy)query.getMDObject("Unique ID", theStep.getHierarchy(), "Hierarchy");
                  if(mdHierarchy != null) {
                     oracle.dss.metadataManager.common.MDLevel[] mdLevels = mdHierarchy.getLevels();
                     if(mdLevels != null && mdLevels.length >0) {
                        oracle.dss.metadataManager.common.MDLevel lastLevel = mdLevels[mdLevels.length-1];
                        if(lastLevel != null && lastLevel.getUniqueID().equals(levels.lastElement()))
                              return false;
                        }
                     }
                  }
               }
            }
            if(!getFutureStepsAtSameLevel())
               return true;
            else
               return false;
         }
         else
            return false;
      }

      /**
       * Computes the subclass's selection first, then widens it for the cumulative result.
       */
      protected oracle.olapi.data.source.Source getCumulativeSelection(DataProvider dataProvider) {
         return getCumulativeSelection(dataProvider, getSelection(dataProvider));
      }

      /**
       * Returns the selection unchanged when no descendants are included or the hierarchy has no
       * ancestors relation. Otherwise it joins the owner's base with the ancestors relation,
       * restricted to the selection, so each selected member brings its descendants.
       */
      protected oracle.olapi.data.source.Source getCumulativeSelection(DataProvider dataProvider, oracle.olapi.data.source.Source selection) {
         Source base = selection;
         try {
            if(!includeDescendants(getStep(),getQuery()))
               return base;
         }
         catch (oracle.dss.metadataManager.common.MetadataManagerException e) {
            throw new MetadataRuntimeException(getQuery(),
                    MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] { getStep().getHierarchy() }), 
                         InvalidHierarchyException.class, getStep().getHierarchy(),getStep(), null, null, e);
         }
         Source hierarchySource = getHierarchySource(true);
         Source ancestors = getAncestorsRelationSource();
         if(ancestors != null) {
            //we do the selection of all the descendants;
            Source descendants = hierarchySource.join(ancestors,hierarchySource.value()).joinHidden(selection);
            //when the next step keeps on a single level and this step is on a single level
            //the result is restricted to the members of the next step's level.
            Vector ourlevels = null;
            try {
               ourlevels = StepAnalyzer.getStepLevelIDs(getStep(), getQuery());
            }
            catch(MetadataManagerException e) {
               throw new QueryRuntimeException(e.getMessage(), e);
            }
            boolean isOurLevelUnique = ourlevels != null && ourlevels.size() == 1;
            // The narrowing below happens only when the next step has action 2. For any other next
            // action, or at the end of the chain, all descendants are returned.
            Step nextStep = getNextStepEval() != null ? getNextStepEval().getStep() : null;
            if(nextStep == null || nextStep.getAction() != 2)
               return descendants;
            Vector nextlevels = null;
            try {
               nextlevels = StepAnalyzer.getStepLevelIDs(nextStep, getQuery());
            }
            catch(MetadataManagerException e) {
               throw new QueryRuntimeException(e.getMessage(), e);
            }
            boolean isNextLevelUnique = nextlevels != null && nextlevels.size() == 1;
            // Both this step and the next step must each map to exactly one level, or all
            // descendants are kept.
            if(!isNextLevelUnique || !isOurLevelUnique)
               return descendants;
            //if we are here the next step and the current step levels are unique
            try {
               // Example: if both steps are on level L2, the next step can only keep L2 members,
               // so the plain selection is enough. If the next step is on L3, only hierarchy
               // members at L3 are joined against the current-level members related through the
               // ancestors relation, restricted to the selection.
               if(ourlevels.elementAt(0).equals(nextlevels.elementAt(0))) {
                  //the next level is our level, we can include only the selection here.
                  return selection;
               }
               Source clevel = getSourceManager().getSourceByID((String)ourlevels.elementAt(0));
               final oracle.olapi.data.source.Source nlevel = getSourceManager().getSourceByID((String)nextlevels.elementAt(0));
               Source selectedCurrentLevel = clevel.selectValues(ancestors);
               Source hierachyInTheCurrentLevel = hierarchySource.selectValues(nlevel);
               return hierachyInTheCurrentLevel.join(selectedCurrentLevel, selection); 
            }
            catch(QueryException e) {
               throw new oracle.dss.dataSource.common.QueryRuntimeException(e.getMessage(),e);
            }
         }
         else
            return base;
      }

      /**
       * With isBase true, this returns the owner's base and ignores the step's hierarchy.
       * Otherwise it returns the dimension source when no hierarchy is named, or else the aliased
       * hierarchy source. Lookup failures are rethrown as MetadataRuntimeException.
       */
      protected oracle.olapi.data.source.Source getHierarchySource(boolean isBase) {
         if(isBase)
            return getOwner().getBase();
         String hierarchyName = getStep().getHierarchy();
         oracle.olapi.data.source.Source source = null;
         if(hierarchyName == null || hierarchyName.equals("")) {
            try {
               source = getSourceManager().getSourceByID(getStep().getDimension());
            }
            catch (QueryException e) {
            throw new MetadataRuntimeException(getQuery(),
                    MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid dimension specified"), new String[] {getStep().getDimension() }),
                         InvalidDimensionException.class, getStep().getDimension(),getStep(), null, null, e);
            }
         }
         else {
            try {
               source = getSourceManager().getAliasedHierarchy(getStep().getDimension(), hierarchyName);         
            }
            catch (Exception e1) {
               throw new MetadataRuntimeException(getQuery(),
                    MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] {hierarchyName }),
                          InvalidHierarchyException.class, hierarchyName,getStep(), null, null, e1);
            }
         }
         return source;
      }
      
      protected SourceManager getSourceManager() {
         return getOwner().getQueryEvaluator().getSourceManager();
      }
      
      /**
       * Unique-value mode is the opposite of the owner's evaluator being in local mode.
       */
      protected boolean isUniqueValueMode() {
         return !getOwner().getQueryEvaluator().isLocalMode();
      }
      
      /**
       * Builds the ancestors relation source for a hierarchy based on the given hierarchy source.
       * It returns null for an empty hierarchy ID, missing hierarchy metadata or a hierarchy
       * without an ancestors relation. Every lookup error is rethrown as MetadataRuntimeException
       * naming the hierarchy.
       */
      static public oracle.olapi.data.source.Source getAncestorsRelationSource(String dimensionStep, String hierarchyStep, QueryServer query, QueryEvaluator evaluator,
                                                                oracle.olapi.data.source.Source hierarchySource, Step step) {
         oracle.dss.metadataManager.common.MDMemberMetadata pnlAncestorsRelation = null;
         oracle.olapi.data.source.Source ancestorsSource = null;
         if(hierarchyStep == null || hierarchyStep.equals(""))
            return null;
         oracle.dss.metadataManager.common.MDHierarchy mdHierarchy = null;
         try {
            mdHierarchy = (oracle.dss.metadataManager.common.MDHierarchy)query.getMDObject("Unique ID", hierarchyStep, "Hierarchy");
         }
         catch(Exception e) {
            QueryServer myQuery = query;
            throw new MetadataRuntimeException(myQuery,
               MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep, step, null, null, e);
         }
         if(mdHierarchy == null)
            return null;
         try {
            pnlAncestorsRelation = mdHierarchy.getAncestorsRelation();
         }
         catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
            QueryServer myQuery = query;
            throw new MetadataRuntimeException(myQuery,
               MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep, step, null, null, e);
         }
         if(pnlAncestorsRelation != null) {
            try {
               ancestorsSource = evaluator.getSourceManager().getSourceByName(pnlAncestorsRelation,
                        hierarchySource); 
               }
            catch(oracle.dss.dataSource.common.QueryException e) {
               QueryServer myQuery = query;
               throw new MetadataRuntimeException(myQuery,
                  MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep, step, null, null, e);
            }
         }
         return ancestorsSource;
      }
      
      /**
       * Uses the step's own dimension and hierarchy, with the hierarchy source resolved from the
       * step and not the owner's base.
       */
      protected oracle.olapi.data.source.Source getAncestorsRelationSource() {
         return getAncestorsRelationSource(getStep().getDimension(), getStep().getHierarchy(), getQuery(), getOwner().getQueryEvaluator(), 
                                           getHierarchySource(false), getStep());
      }

      
      static public oracle.olapi.data.source.Source getParentRelationSource(Step theStep, QueryServer query, QueryEvaluator evaluator,
                                                                      oracle.olapi.data.source.Source hierarchySource) {
         return getParentRelationSource(theStep.getDimension(), theStep.getHierarchy(), query, evaluator, hierarchySource, theStep);
      }
      
      /**
       * Same lookup as the ancestors version but for the parent relation. It returns null in the
       * same cases and wraps errors in the same way.
       */
      static public oracle.olapi.data.source.Source getParentRelationSource(String dimensionStep, String hierarchyStep, QueryServer query, 
                                                                     QueryEvaluator evaluator, oracle.olapi.data.source.Source hierarchySource,
                                                                     Step step) {
         oracle.dss.metadataManager.common.MDMemberMetadata pnlParentRelation = null;
         oracle.olapi.data.source.Source parentSource = null;
         if(hierarchyStep == null || hierarchyStep.equals(""))
            return null;
         oracle.dss.metadataManager.common.MDHierarchy mdHierarchy = null;
         try {
             mdHierarchy = (oracle.dss.metadataManager.common.MDHierarchy)query.getMDObject("Unique ID", hierarchyStep, "Hierarchy");
         }
         catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
            QueryServer myQuery = query;
            throw new MetadataRuntimeException(myQuery,
               MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep, step, null, null, e);
         }
         if(mdHierarchy == null)
            return null;
         try {
            pnlParentRelation = mdHierarchy.getParentRelation();
         }
         catch(oracle.dss.metadataManager.common.MetadataManagerException e) {
            QueryServer myQuery = query;
            throw new MetadataRuntimeException(myQuery,
               MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep,step, null, null, e);
         }
         if(pnlParentRelation != null) {
            try {
               parentSource = evaluator.getSourceManager().getSourceByName(pnlParentRelation,
                        hierarchySource); 
               }
            catch(oracle.dss.dataSource.common.QueryException e) {
               QueryServer myQuery = query;
               throw new MetadataRuntimeException(myQuery,
                  MessageFormat.format(myQuery.getQueryManager().getResourceString("Invalid hierarchy specified"),
                  new String[] { hierarchyStep }), InvalidHierarchyException.class, hierarchyStep, step, null, null, e);
            }
         }
         return parentSource;
      }
      
      protected oracle.olapi.data.source.Source getParentRelationSource() {
         return getParentRelationSource(getStep(), getQuery(), getOwner().getQueryEvaluator(), 
                                        getHierarchySource(false));
      }
      
      /**
       * Builds the exception without throwing it; callers decide whether to throw it or only log
       * it.
       */
      protected oracle.dss.dataSource.common.InvalidHierarchyException getInvalidHierarchyException(String theHierarchy) {
         return new oracle.dss.dataSource.common.InvalidHierarchyException(
                    MessageFormat.format(getQuery().getQueryManager().getResourceString("Invalid hierarchy specified"), new String[] { theHierarchy}), 
                                         theHierarchy, null, getStep(), null);
      }

      /**
       * Only when the query allows division by zero does this change anything. A query with is10
       * and is10103 uses the div overload with true. Otherwise, wherever the divisor equals 0, the
       * result is taken from a constant source converted to an integer source instead of the
       * quotient.
       */
      protected NumberSource divide(DataProvider dataProvider, NumberSource firstSource, NumberSource secondSource) {
         if(getQuery().isAllowDivideByZero()) {
            boolean isDivideByZero = false;
            if(getQuery().is10())
               isDivideByZero = getQuery().is10103();
            if(isDivideByZero)
                  return firstSource.div(secondSource, true); 
            return secondSource.eq(0).implies(dataProvider.createConstantSource("").toIntegerSource(),firstSource.div(secondSource)); 
         }
         else
            return firstSource.div(secondSource); 
      }
      
      /**
       * Returns null for a null value or any value whose type is not String.
       */
      protected String getStringValue(CalcValue value) {
         if(value == null)
            return null;
         if(value.getType() == String.class) {
            return (String)value.getValue();
         }
        return null;
      }
     
      /**
       * Maps each selection's dimension to its hierarchy, skipping null selections and selections
       * without a hierarchy. A later selection for the same dimension replaces an earlier one. A
       * null query, a missing metadata manager, a null selection list or a CloneException all give
       * an empty table, never null.
       */
      protected Hashtable getDimensionHierarchy(Query query) {
         Hashtable ht = new Hashtable();
         SelectionList selections = null;
         if(query == null)
            return ht;
         Object mm = query.getMetadataManager();
         if(mm == null)
            return ht;
         QueryState state = null;
         try {
            state = query.getQueryState();
            if(state != null)
                selections = state.getSelections();
         }
         catch(CloneException e) {
            return ht;
         }
         if(selections == null)
            return ht;
         Iterator iter = selections.iterator();
         String dimension = null;
         String hierarchy = null;
         Selection selection = null;
         while(iter.hasNext()) {
            selection = (Selection)iter.next();
            if(selection == null)
               continue;
            dimension = selection.getDimension();
            hierarchy = selection.getHierarchy();
            if(hierarchy != null) {
               ht.put(dimension, hierarchy);
            }

         }
         return ht;
      }

      
      /**
       * The step is private, so subclasses reach it only through getStep.
       */
      private StepEvaluator m_parent = null;
      private Step m_step = null;
      protected QueryServer m_query;
      protected QueryMultiStepTemplate m_owner = null;
      /**
       * Set through the evaluator; when true, includeDescendants returns false.
       */
      protected boolean m_sameLevel = false;
      /**
       * Chain links to the neighbouring evaluators. They are copied as references by clone, so a
       * cloned state points to the same neighbours.
       */
      protected StepEvaluator m_previousStep = null;
      protected StepEvaluator m_nextStep = null;
      /**
       * Marks that values are added before this step. processBaseSourceForInterval uses it to
       * decide on distinct.
       */
      protected boolean m_addBefore = false;
   }


}
