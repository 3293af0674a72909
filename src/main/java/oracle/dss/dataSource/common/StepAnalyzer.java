package oracle.dss.dataSource.common;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.DrillLevelStep;
import oracle.dss.selection.step.DrillStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasConditionArrayStep;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.util.Utility;

public class StepAnalyzer {
  /**
   * More than 990 members makes a member step splittable, and exceedsCount applies the same bound
   * to the sum of two steps. The field is not final, so assigning it changes both checks.
   */
  public static int MEMBER_STEP_MEMBER_LIMIT = 990;
  public static int MEMBER_STEP_NOHIER_MEMBER_LIMIT = 100;

  /**
   * True for any enabled step with action 1 among the selection's own steps; combined steps are
   * not examined.
   */
  public static boolean anyAdds(Selection selection)
  {
    int iSteps = selection.getStepCount();
    Step step = null;

    for (int i=0; i<iSteps; i++) { 
      step = selection.getStep(i);
      if (step.isEnabled() && step.getAction() == 1) 
        return true;
    }

    return false;
  }
  
  /**
   * When bIsDrillLevel is set, keeps only the last DrillLevelStep, as a clone with action 2, and
   * drops the earlier ones. [M, D1, C, D2] becomes [M, C, D2']. The input vector is not changed.
   */
  public static Vector getModifiedDrillLevelStepSel(Vector vStep, boolean bIsDrillLevel)
  {
    if (bIsDrillLevel == false) return vStep;
    int iLastDrillLevelInd = StepAnalyzer.getLastDrillLevelStep(vStep);
    
    if (iLastDrillLevelInd == -1) return vStep;
    Step step = null;
    Vector vNewSteps = new Vector();
    for (int i = 0, n = vStep.size(); i < n; ++i) {
      step = (Step)vStep.elementAt(i);
      if (step instanceof DrillLevelStep) {
        if (i != iLastDrillLevelInd) continue;
        try { 
        step = (Step)step.clone();
        step.setAction(2);
        vNewSteps.addElement(step);
        } catch (Exception e) {
          throw new QueryRuntimeException(e.getMessage(), e);
        }
      } else {
        vNewSteps.addElement(step);
      }
    }
    return vNewSteps;
  }
  
  /**
   * A ConditionStep is single-level only with exactly one level; null or empty levels count as
   * more. A MemberStep with fewer than two members is single-level. Otherwise it is multi-level
   * unless every level is the same non-empty name: [L1, L1] gives false, while [L1, L2], [L1,
   * null] or a null list give true. Other step types give true.
   */
  public static boolean hasMoreThanOneLevel(Step step) {
      if (step instanceof ConditionStep) {
          ConditionStep csStep = (ConditionStep)step;
          Vector vLevels = csStep.getLevels();
          if (vLevels != null && vLevels.size() == 1) return false;
      } else if (step instanceof MemberStep) { 
          MemberStep msStep = (MemberStep)step;
          // checks for equality in addition to multiple levels here
          if (msStep.getMemberCount() < 2) return false;
          Vector vLevels = msStep.getLevels();
          if (vLevels != null && vLevels.size() > 1) {
              int iSize = vLevels.size();
              String sLevelName = null;
              String sNextLevelName = null;
              for (int i=1; i<iSize; i++) {
                  sLevelName = (String)vLevels.elementAt(i-1);
                  sNextLevelName = (String)vLevels.elementAt(i);
                  if (sLevelName != null && sLevelName.equals(sNextLevelName) == false) return true;
                  if(sLevelName == null || sNextLevelName == null) return true;
                  if(sLevelName.equals("") || sNextLevelName.equals("")) return true;
              }
              return false;
          }
      }

      return true;
  }

  /**
   * Null or empty input gives false. Every step must be a ConditionStep whose levels match vLevels
   * regardless of order.
   */
  public static boolean allAtSameLevels(Vector vSteps, Vector vLevels)
  {
    if (vSteps == null || vSteps.size() == 0) return false;
    Enumeration levelSteps = vSteps.elements();
    Step fStep;
    while (levelSteps.hasMoreElements()) {
      fStep = (Step) levelSteps.nextElement();
      if (!(fStep instanceof ConditionStep)) return false;
      if (!compareLevels(((ConditionStep) fStep).getLevels(), vLevels)) return false;
    }
    return true;
  }

  /**
   * Compares as multisets: each element of vLevel1 removes one equal element from a copy of
   * vLevel2. [A, B] and [B, A] match; [A, A] against [A, B] leaves B behind and does not.
   */
  private static boolean compareLevels(Vector vLevel1, Vector vLevel2)
  {
    if (vLevel1 == null && vLevel2 == null) return true;
    if (vLevel1 == null || vLevel2 == null) return false;

    if (vLevel1.size() != vLevel2.size()) return false;
    // The copy keeps the caller's vector intact while elements are removed.
    Vector vLevels = (Vector) vLevel2.clone();
    Enumeration levNames = vLevel1.elements();

    while (levNames.hasMoreElements()) {
      Object lev = levNames.nextElement();
      vLevels.removeElement(lev);
    }
    return (vLevels.size() == 0);
  }
  
  /**
   * Walks the combined steps and recurses into favorites and saved selections. One that cannot be
   * resolved throws InvalidStepArgException from _getSelection.
   */
  public static boolean needsDistinct(Selection selection, Query query) throws BCJException, InvalidStepArgException
  {
    int iSteps = selection.getCombinedStepCount();    
    Step step = null;

    for (int i = 0; i < iSteps; i++) {
      step = selection.getCombinedStep(i);
      if (!step.isEnabled()) continue;
      if (step.getAction() == 1) return true;
      if (step instanceof FavoriteStep || step instanceof SavedSelectionStep){
         Selection fSel = _getSelection(step, query);
         if (needsDistinct(fSel, query) == true) return true;
      }
    }

    return false;
  }

  /**
   * Returns null for other step kinds, but throws when a favorite or saved selection step yields
   * no selection, so recursing callers never receive null for these kinds.
   */
  private static Selection _getSelection(Step step, Query query) throws BCJException, InvalidStepArgException{
    Selection sel = null;
    if (step instanceof SavedSelectionStep) {
      sel = ((SavedSelectionStep)step).getSelection();
    } else if (step instanceof FavoriteStep) {
        sel = QueryUtil.loadFavorite((FavoriteStep)step, query);
    } else {
      return null;
    }

    if (sel == null) {
      throw new InvalidStepArgException(Selection.class.getName(), null, step);
    }

    return sel;
  }

  /**
   * Looks at the selection's own steps rather than the combined ones, recursing into favorites and
   * saved selections.
   */
  public static boolean anyKeepsOrRemoves(Selection selection, Query query) throws BCJException, InvalidStepArgException
  {
    int iSteps = selection.getStepCount();
    Step step = null;

    for (int i = 0; i < iSteps; i++) {
      step = selection.getStep(i);
      if (!step.isEnabled()) continue;
      if (step.getAction() == 2 ||
          step.getAction() == 3) return true;
      if (step instanceof FavoriteStep || step instanceof SavedSelectionStep) {
          Selection fSel = _getSelection(step, query);
          if (anyKeepsOrRemoves(fSel, query) == true) return true;
      }
    }

    return false;
  }

  /** Returns true only for steps that are directly hierarchical **/
  private static boolean  _isHierarchical(Step step) {
      if (step.getHierarchy() != null && !(step instanceof MemberSortStep)) 
          return true;
      return false;
  }

  /**
   * Recursively determines if passed steps has any hierarchical steps.
   */
  private static Vector _findHierarchicalSteps(Vector vSteps, Vector vHierSteps, Query query) throws SelectionException, 
        MetadataManagerException, InvalidStepArgException, QueryException {
    Step step = null;
    for (int i = 0, n = vSteps.size(); i < n; i++) {
      step = (Step) vSteps.elementAt(i);

      if (!step.isEnabled()) continue;

      if (step instanceof FavoriteStep || step instanceof SavedSelectionStep) {
          // The contents of favorites are flattened into the same result vector.
          vHierSteps = _findHierarchicalSteps(StepAnalyzer.getSteps(_getSelection(step, query),true, query), vHierSteps, query); 
      } else {
          if (_isHierarchical(step)) vHierSteps.addElement(step);
      }
    }
    return vHierSteps;
  }

  /**
   * This method determines if all steps are hierarchical in nature. In case there are no hierarchical steps, they the 
   * whole selection is determined as non hierarchical.
   */
  public static  boolean isHierarchical(Vector vSteps, Query query) throws QueryException, SelectionException, 
                        MetadataManagerException, InvalidStepArgException {
    // If there are no hierarchical steps then the whole selection is non hierarchical.
    if ((_findHierarchicalSteps(vSteps, new Vector(), query)).size() == 0) return false; 

    Enumeration ve = vSteps.elements();
    Step step = null;
    while (ve.hasMoreElements()) {
      step = (Step)ve.nextElement();
      Selection fSel = null;
      if (!step.isEnabled()) continue;

      if (step instanceof FavoriteStep || step instanceof SavedSelectionStep){
           fSel = _getSelection(step, query);
           // Favorites are judged on their condensed steps with sort steps included, so a sort
           // inside the favorite can make the result false.
           if (isHierarchical(StepAnalyzer.getSteps(fSel, true, query), query) == false) return false;
           continue;
      }
	  
	  // Sorting-type steps, including non-hierarchical MemberSteps, make the whole selection
	  // non-hierarchical even when they carry a hierarchy. Disabled steps are ignored.
	  if ((!_isSortingType(step) && _isHierarchical(step))) continue;
      return false;
    }

    return true;
  }

  /**
  * Return true only for steps of sorting type.
  * Sorting type steps can be TopBottomStep, TopBottomSumStep, ConditionSortStep, MemberStep(nonhierarchical)
  */
  private static boolean _isSortingType(Step step){

        if (step instanceof TopBottomStep) return true;
        if (step instanceof TopBottomSumStep) return true;
        if (step instanceof ConditionSortStep) return true;
        if ( step instanceof MemberStep && ((MemberStep)step).isNonHier()) return true;

        return false;
  }


  /**
  * Get the index for the first step to be evaluated  
  * @param sel    selection
  * @return the index of the first step to be evaluated
  */
  public static int getFirstStep(Selection sel) {
      
      // Finds the first enabled step whose action is neither 2 nor 3, then returns the later of
      // that index and the last enabled action 0 step that is not a sort step. Actions [3, 0, 1,
      // 0] give 3 and [2, 1] give 1. Returns -1 when no step qualifies.
      int stepCount = sel.getCombinedStepCount();
      
      for (int i = 0; i < stepCount; i++) {
          Step fStep = sel.getCombinedStep(i);
          
          if (fStep == null || fStep.getAction() == 3 ||
              fStep.getAction() == 2 || !fStep.isEnabled()) continue;

          int lIndx = getLastSelectStep(sel);
          if ( lIndx > i ) return lIndx;
          return i;
      }
      return -1;
  }

  /**
  * Get the index of the last enabled step with action 0 that is not a sort step
  * @param sel    selection 
  */
  private static int getLastSelectStep(Selection sel) {
     int cStepCnt = sel.getCombinedStepCount();
     Step tStep = null;
     for (int i = cStepCnt-1; i >= 0; i--) {
         tStep = sel.getCombinedStep(i);
         if (tStep == null) continue;
         if (tStep.getAction() == 0) {
             if (!tStep.isEnabled()) continue;
             if (! (tStep instanceof ConditionSortStep) && ! (tStep instanceof MemberSortStep)) {
               return i;
             }
         }
     }
     return -1;
  }

  private static boolean splittableMemberStep(Step step) {
    return (step instanceof MemberStep && ((MemberStep)step).getMemberCount() > MEMBER_STEP_MEMBER_LIMIT);
  }

  /**
  * Condense steps in selection in to a vector. 
  *
  * @param sel         passed selection to be condensed.
  * @param query       query
  * @return            vector of condensed steps.
  */
  private static Vector condenseSteps(Selection sel, Query query) throws MetadataManagerException, InvalidStepArgException, QueryException{

    // For the measure dimension, the whole selection is evaluated into one member list and
    // returned as a single MemberStep, and none of the later passes run.
    if(query.getMeasureDim().getUniqueID().equals(sel.getDimension())) {
        MeasureStepEvaluator  evtr = new MeasureStepEvaluator(sel, query.getMetadataManager(), query.getQueryManager());
        Vector vCondensed = new Vector();
        MemberStep msStep = new MemberStep(sel.getDimension());
        msStep.addMembers(evtr.getList());
        vCondensed.addElement(msStep);
        return vCondensed;
    }

    Step step = null;
    Step tStep = null;
    Vector vCondensed = new Vector();
    int stepCount = sel.getCombinedStepCount();
    for (int i=0; i < stepCount; i++) {
      step = sel.getCombinedStep(i);
      tStep = null;

      if (step.isEnabled() == false) continue;

      // if the immediately following remove step is the same as this add step,
      // skip the add step
      if (step.getAction() == 1 && (i+1 < stepCount)) {
        tStep = sel.getCombinedStep(i+1);
        if (tStep != null && tStep.isEnabled() && tStep.getAction() == 3) {
          Step cStep = null;
          try {
            // The remove step is cloned before its action is set to the add step's, so the step
            // held by the selection is not changed and the action difference cannot fail the
            // comparison. Only the add step is skipped; the remove step is still handled on the
            // next pass.
            cStep = (Step)tStep.clone();
          } catch (CloneNotSupportedException cste) {
            throw new CloneException(cste.getMessage(), cste);
          }
          cStep.setAction(step.getAction());
          if (step.equals(cStep)) {
            continue;
          }
        }
      }

      if (step instanceof FavoriteStep || step instanceof SavedSelectionStep) {
        Vector vFSteps = condenseSteps(_getSelection(step, query), query);

        Step rStep = null;
        try { 
          // The favorite's condensed steps go into the selection obtained from this clone after
          // its query steps are removed, and the clone is what enters the result.
          rStep = (Step)step.clone();
        } catch (CloneNotSupportedException cste) {
          throw new QueryRuntimeException(cste.getMessage(), cste);
        }

        Selection rSel = _getSelection(rStep, query);
        rSel.removeQuerySteps();

        Enumeration ve = vFSteps.elements();
        while (ve.hasMoreElements()) {
          rSel.addStep((Step)ve.nextElement());
        }

        vCondensed.addElement(rStep);
        continue;
      }

      // looks ahead in selection, condenses multiple
      // remove member steps into one
      if (condensibleRemoveMemberStep(step, null)) {
        MemberStep nStep = null;
        try {
          // Each run of adjacent enabled member steps with action 3 is merged into a clone of its
          // first step. i is advanced past every merged step, and a disabled step ends the run.
          nStep = (MemberStep) step.clone();
        } catch (CloneNotSupportedException cse) {
          throw new QueryRuntimeException(cse.getMessage(), cse);
        }

        while ((i+1 < stepCount) &&
               (condensibleRemoveMemberStep(sel.getCombinedStep(i+1), nStep) == true)) {
          nStep.merge((MemberStep) sel.getCombinedStep(++i));
        }
        vCondensed.addElement(nStep);
      } else if (condensibleAddMemberStep(step, null)) {
        // Only single-member steps with action 1 are merged here. The merged step is marked
        // non-hierarchical once a second step joins; a lone step keeps its own setting. Three
        // adjacent single-member adds become one merged step.
        MemberStep nStep = null;
        try {
          nStep = (MemberStep) step.clone();
        } catch (CloneNotSupportedException cse) {
          throw new QueryRuntimeException(cse.getMessage(), cse);
        }
        while ((i+1 < stepCount) &&
               (condensibleAddMemberStep(sel.getCombinedStep(i+1), nStep) == true)) {
          nStep.merge((MemberStep) sel.getCombinedStep(++i));
          nStep.setNonHier(true);
        }
        vCondensed.addElement(nStep);
      } else {
        vCondensed.addElement(step);
      }
    }

    // The passes run in this order. condenseMeasConditionSteps comes last, so a measure condition
    // step turned into action 0 by an earlier pass can head a run of following action 2 steps.
    vCondensed = condenseMatchStepAdds(vCondensed, sel, query);

    vCondensed = condenseSelectAllKeep(vCondensed, query);

    vCondensed = condenseSelectMemberKeep(vCondensed, query);

    vCondensed = condenseMeasConditionSteps(vCondensed, query);

    return vCondensed;
  }

  /**
   * Merges consecutive compatible MatchSteps into one step by joining their match texts,
   * when the selection has condition sort steps.
   */
  private static Vector condenseMatchStepAdds(Vector vSteps, Selection sel, Query query) throws CloneException {
    // Applies only when the selection has condition sort steps; otherwise the input vector itself
    // is returned.
    SortSpec sortSpecs = sel.getSortSpec();
    if (sortSpecs == null || sortSpecs.getConditionSortStepCount() <= 0) return vSteps;
    Step tStep = null;
    Vector vCondensed = new Vector();
    Enumeration enm = vSteps.elements();
    MatchStep mPrev = null;
    MatchStep mMatch = null;
    while(enm.hasMoreElements()) {
      tStep = (Step)enm.nextElement();
      if (tStep instanceof MatchStep && tStep.isEnabled() && 
          (tStep.getAction() == 0 || tStep.getAction() == 1)) {
        // The first step of a group is cloned, so joining texts never changes a step held by the
        // input.
        if (mPrev == null) {
          try { mPrev = (MatchStep)tStep.clone();} catch (CloneNotSupportedException e) { throw new CloneException(e.getMessage(), e);}
          continue;
        }
        mMatch = (MatchStep)tStep;
        if (Utility.compareVectors(mPrev.getLevels(), mMatch.getLevels()) &&
            (mPrev.getMatchCase() == mMatch.getMatchCase()) && 
            (mPrev.getMatchType() == mMatch.getMatchType()) &&
            (mPrev.getLabelType() == mMatch.getLabelType())) {
          // Texts are joined with commas: "a" then "b" gives "a,b".
          mPrev.setMatchText(mPrev.getMatchText() + "," + mMatch.getMatchText());
          continue;
        }
      }
      // A match step that differs from the pending one is written out as it is and does not open a
      // new group; only a match step reached with nothing pending does. A, B, C where only B and C
      // agree yields three steps.
      if (mPrev != null) vCondensed.addElement(mPrev);
      mPrev = null;
      vCondensed.addElement(tStep);
    }
    if (mPrev != null) vCondensed.addElement(mPrev);
    return vCondensed;
  }

  /**
   * Returns a vector of Steps that are consolidated representations of condition steps of the same type.
   */
  private static Vector condenseMeasConditionSteps(Vector vSteps, Query query) throws MetadataManagerException, InvalidStepArgException, QueryException{
      // Disabled steps are dropped from the result. Each run of adjacent condensible measure
      // condition steps with equal levels becomes one MeasConditionArrayStep. A step with no
      // partner stays as it is.
      if (vSteps == null) return vSteps;

      Step fStep = null;
      MeasConditionArrayStep maStep = null;
      Step nStep = null;
      Vector vCondensed = new Vector();
      int iSteps = vSteps.size();
      for (int i=0; i < iSteps; i++) {
          fStep = (Step)vSteps.elementAt(i);
          if (fStep.isEnabled() == false) continue;
          
          if (fStep instanceof FavoriteStep || fStep instanceof SavedSelectionStep) {
              Selection favSel = _getSelection(fStep, query);
              Vector vFaveSteps = new Vector();
              int iCnt = favSel.getCombinedStepCount();
              for (int j=0; j<iCnt; j++) vFaveSteps.addElement(favSel.getCombinedStep(j));
              Vector vCndSteps = condenseMeasConditionSteps(vFaveSteps, query);
              Step rStep = null;
              try { 
                rStep = (Step)fStep.clone();
              } catch (CloneNotSupportedException cste) {
                throw new QueryRuntimeException(cste.getMessage(), cste);
              }

              Selection rSel = _getSelection(rStep, query);
              rSel.removeQuerySteps();

              Enumeration ve = vCndSteps.elements();
              while (ve.hasMoreElements()) {
                rSel.addStep((Step) ve.nextElement());
              }
            vCondensed.addElement(rStep);
          } else if (condensibleMeasConditionStep(fStep)) {
              nStep = fStep;
              maStep = null;
              Vector vConditionSteps = new Vector();
              boolean bFirst = true;
              // Each step is compared with the step before it in the run, not with the run's first
              // step. bFirst allows action 0 followed by action 2 only at the first pair. Actions
              // [0, 2, 2] at equal levels make one array step of three; [0, 2, 0] groups the first
              // two and leaves the last alone.
              for (int j=i+1; ((j< iSteps) && condensibleMeasConditionStep(nStep, (Step)vSteps.elementAt(j), bFirst)); j++) {
                if (bFirst) vConditionSteps.addElement(nStep);
                bFirst = false;
                nStep = (Step)vSteps.elementAt(j);
                if (maStep == null) {
                  // The array step takes the dimension, hierarchy, levels and action of the run's
                  // first step.
                  maStep = new MeasConditionArrayStep(((MeasConditionStep)fStep).getDimension(), ((MeasConditionStep)fStep).getHierarchy(), 
                                                      ((MeasConditionStep)fStep).getLevels(), ((MeasConditionStep)fStep).getAction(), null);
                }
                vConditionSteps.addElement(vSteps.elementAt(j));
                // Moves the outer index past each absorbed step so it is not visited again.
                ++i;
              }
              if(maStep == null) {
                vCondensed.addElement(fStep);
              } else {
                maStep.setStepArray(vConditionSteps);
                vCondensed.addElement(maStep);
              }
          } else {
              vCondensed.addElement(fStep);
          }
      }
      return vCondensed;
  }

  /**
   * A run can only start from a MeasConditionStep that is neither a top/bottom kind nor of action
   * 1.
   */
  private static boolean condensibleMeasConditionStep(Step fStep) {
      if (!(fStep instanceof MeasConditionStep) ||
          (fStep instanceof TopBottomStep) || (fStep instanceof TopBottomSumStep)) return false;
      
      if (fStep.getAction() == 1) return false;
      
      return true;
  }

  // checks for same level, same action, and not of TopBottom/TopBottomSum type
  private static boolean condensibleMeasConditionStep(Step fStep, Step nStep, boolean bFirst ) {
      if (!(fStep instanceof MeasConditionStep) || !(nStep instanceof MeasConditionStep)) return false;
      
      if ((fStep instanceof TopBottomStep) || (fStep instanceof TopBottomSumStep) ||
          (nStep instanceof TopBottomStep) ||(nStep instanceof TopBottomSumStep))
          return false;
      
      if (fStep.getAction() == 1 || nStep.getAction() == 1) return false;
      
      if (fStep.getAction() == nStep.getAction() || 
          (bFirst && fStep.getAction() == 0 && nStep.getAction() == 2)) {
          return compareLevels(((MeasConditionStep) fStep).getLevels(), ((MeasConditionStep) nStep).getLevels());
      } else {
          return false;
      }
  }
  
  /**
   * Retrieves level information for the all step for the given hierarchy
   * @param step the step to examine
   * @param query the query for MD info retrieval
   * @return a vector of strings of levelIDs or null if the all step is not usable
   */
  private static Vector getAllStepLevels(Step step, Query query) {
      if (step instanceof AllStep) {
          return ((AllStep)step).getLevels();
          
      } else if (step instanceof MemberStep) {
          MemberStep mStep = (MemberStep)step;
          String sHier = mStep.getHierarchy();
          if (sHier != null) {
              Vector vMemberLevelInformation = query.getMemberLevel(sHier);
              // The pair is compared with Vector.equals, so members and levels must match element
              // for element and in order. Fewer than two entries means there is no level
              // information.
              if (vMemberLevelInformation == null || vMemberLevelInformation.size() < 2) {
                  return null;
              }

              // let's compare members and levels, if they match, then 
              // return the level that the members are at
              Vector vTmp = new Vector();		
              vTmp.addElement(mStep.getMembers());
              vTmp.addElement(mStep.getLevels());

              if (vTmp.equals(vMemberLevelInformation) == false) return null;

               return query.convertLevels(sHier, ((Vector)vMemberLevelInformation.elementAt(1)));
          }
          return null;
      }
      return null;
}

  /**
   * This routine will convert:
   * Selection[0] = AllStep    [Geography]
   *   (Q15) All Geography
   * Selection[1] = ConditionStep(Keep)[Geography]
   *   (Q15) Geography > Other
   * into the second step with action 0, replacing the first step
   */
  private static Vector condenseSelectAllKeep(Vector vSteps, Query query)
    throws MetadataManagerException, InvalidStepArgException {
    if (vSteps == null) return vSteps;

    // Convert to Selection class for easier evaluation
    Selection tSel = new Selection();
    Enumeration ve = vSteps.elements();
    while (ve.hasMoreElements()) {
      tSel.addStep( (Step) ve.nextElement());
    }
    
    int selStepIndex = getFirstStep(tSel);
    if (selStepIndex == -1 || (selStepIndex+1) >= tSel.getCombinedStepCount()) {
      return vSteps;
    }

    Step allStep = tSel.getCombinedStep(selStepIndex);
    
    // Only an AllStep, or a MemberStep whose members and levels equal the query's member-level
    // pair for its hierarchy, yields usable levels.
    Vector vAllStepLevels = getAllStepLevels(allStep, query);
    
    // doesn't have usable level information or the step is disabled
    if (vAllStepLevels == null || !allStep.isEnabled()) {
        return vSteps;
    }

    // found a usable levels step
    Step nextStep = tSel.getCombinedStep(selStepIndex+1);
    if (nextStep != null && nextStep.isEnabled() &&
        nextStep.getAction() == 2 &&
        nextStep instanceof ConditionStep) {
      // family steps without family values are not condensed
      if ((nextStep instanceof BasicFamilyStep) &&
          ((((BasicFamilyStep) nextStep).getFamilyValues() == null) ||
           ((BasicFamilyStep) nextStep).getFamilyValues().size() == 0)) {
        return vSteps;
      }
      // On success the list changes from [All, Keep] to [Keep'], where Keep' is a clone with
      // action 0. The keep step is removed, its clone is inserted right after the all step, and
      // then the all step is removed, so the clone takes the all step's index.
      if (levelsAreSubsetOf(nextStep.getHierarchy(),
                            ((ConditionStep)nextStep).getLevels(), vAllStepLevels,
                            query)) {

        // create a list of all steps in the selection
        Vector vAllSteps = createListFromSel(tSel);

        // remove the second step from the list
        vAllSteps.removeElement(nextStep);

        Step newStep = null;
        try {
          // Cloned so that setting the action does not touch the step held by the caller's vector.
          newStep = (Step)nextStep.clone();
        } catch (CloneNotSupportedException cse) {
          throw new QueryRuntimeException(cse.getMessage(), cse);
        }

        // change the second step into a select step
        newStep.setAction(0);

        // place the second step to be where the first step was
        vAllSteps.insertElementAt(newStep,
                                  vAllSteps.indexOf(allStep)+1);
        // remove the first step from the list and return
        vAllSteps.removeElement(allStep);
        return vAllSteps;
      }
    }
    return vSteps;
  }

  /**
   * This routine will convert a first MemberStep followed by a
   * BasicFamilyStep with action 2 into a single BasicFamilyStep
   * with action 0 that replaces the member step
   **/
  private static Vector condenseSelectMemberKeep(Vector vSteps, Query query)
    throws MetadataManagerException, InvalidStepArgException {
    if (vSteps == null) return vSteps;

    // Convert to Selection class for easier evaluation
    Selection tSel = new Selection();
    Enumeration ve = vSteps.elements();
    while (ve.hasMoreElements()) {
      tSel.addStep((Step) ve.nextElement());
    }

    int memberStepIndex = getFirstStep(tSel);
    if (memberStepIndex == -1 || (memberStepIndex+1) >= tSel.getCombinedStepCount())
      return vSteps;
    
    Step firstStep = tSel.getCombinedStep(memberStepIndex);

    // found a usable levels step
    if (firstStep.isEnabled() && firstStep instanceof MemberStep) {
        Step nextStep = tSel.getCombinedStep(memberStepIndex+1);
        if (nextStep != null && nextStep.isEnabled() &&
            nextStep.getAction() == 2 &&
            nextStep instanceof BasicFamilyStep) {
            
          BasicFamilyStep basicFamilyStep = memberSetsMatch(((MemberStep)firstStep).getMembers(),
                                                            ((MemberStep)firstStep).getLevels(),
                                                            (BasicFamilyStep)nextStep, query);
          if (basicFamilyStep != null) {

            // create a list of all steps in the selection
            Vector vAllSteps = createListFromSel(tSel);

            // remove the second step from the list
            vAllSteps.removeElement(nextStep);

            Step newStep;
            try {
              // memberSetsMatch can return the step held by the selection itself, so it is cloned
              // before its action is set.
              newStep = (Step)basicFamilyStep.clone();
            } catch (CloneNotSupportedException cse) {
              throw new QueryRuntimeException(cse.getMessage(), cse);
            }

            // change the second step into a select step
            newStep.setAction(0);

            // place the second step to be where the first step was
            vAllSteps.insertElementAt(newStep,
                                      vAllSteps.indexOf(firstStep)+1);
            // remove the first step from the list and return
            vAllSteps.removeElement(firstStep);
            return vAllSteps;
		  }
        }
    }
    return vSteps;
  }

  /**
   * Compares two vectors and determines if they have the same size and
   * every element of the first is contained in the second
   */
  private static boolean vectorsMatch(Vector vLeft, Vector vRight) {
      // check for nulls
      if (vLeft == null && vRight == null) {
          return true;
      } else if (vLeft == null) {
          return false;
      } else if (vRight == null) {
          return false;
      }
      // Checks size and containment only: [A, A] and [A, B] match here, while compareLevels
      // rejects them.
      if (vLeft.size() != vRight.size()) {
          return false;
      }
      Enumeration e = vLeft.elements();
      while (e.hasMoreElements()) {
          Object oElem = e.nextElement();
          if (vRight.indexOf(oElem) == -1) {
              return false;
          }
      }
      return true;
  }

  /**
   * Compares a member step and a family step, and returns a clone of
   * the BasicFamilyStep that provides enough information to evaluate
   * and the condensing optimization is valid.  returns null to let
   * the steps retain separation
   */
  private static BasicFamilyStep memberSetsMatch(Vector vMemberStepMembers, Vector vLevels, BasicFamilyStep familyStep,
                                          Query query) throws InvalidStepArgException {

      // If the BasicFamilyStep does not contain values, the just add
      // members from the memberstep
      Vector vFamilyStepMembers = familyStep.getFamilyValues();
      // With no family values, a clone is filled with the member step's members and levels, so the
      // caller's family step stays unchanged.
      if (vFamilyStepMembers == null || vFamilyStepMembers.size() == 0) {
          BasicFamilyStep newFamilyStep = null;
          // make a copy of the step, so that we can avoid tainting the passed
          // in selection
          try { 
              newFamilyStep = (BasicFamilyStep)familyStep.clone();
          } catch (CloneNotSupportedException cse) {
              throw new QueryRuntimeException(cse.getMessage(), cse);
          }
          newFamilyStep.setFamilyValues(vMemberStepMembers);
          newFamilyStep.setFamilyValuesLevels(vLevels);
          return newFamilyStep;
      }

      // if both vectors have values provided in the step, then the two
      // sets have to be equal before optimizing
      if (vectorsMatch(vMemberStepMembers, familyStep.getFamilyValues()) == false) {
          return null;
      }

      // otherwise, return the family step to optimize query
      return familyStep;

  }
  
  // Returns the members, and their levels, removed by the member steps of
  // the selection, or null when the selection contains other kinds of steps.
  //
  // You must handle nulls and do the right thing in the calling routine

  public static String[][] getMemberRemoveList(Selection toSel, Query query)
    throws MetadataManagerException {
    
    // Returns null when the query is not drilling with filtered children. It also returns null
    // when any step is neither a MemberStep nor the default-hierarchy AllStep at the first-step
    // index.
    if (query.isDrillWithFilteredChildren() == false) return (String[][])null;

    int stepCount = toSel.getCombinedStepCount();
    Step step;
    Vector vStepMembers = null;
    Vector vStepLevels = null;
    Vector vMembers = new Vector();
    Vector vLevelIDs = new Vector();		 
    int selStepIndex = getFirstStep(toSel);

    for (int ii = 0; ii < stepCount; ++ii) {
      step = toSel.getCombinedStep(ii);
      if (!(step instanceof MemberStep) &&
          (!isDefaultHierStep(step, query) ||
           ii != selStepIndex)) {
        return (String[][])null;
      }

      if (step instanceof MemberStep) {
        // Members of action 3 steps are collected in order. Levels are paired by position and stop
        // being added once a step's level list runs out.
        if (step.getAction() == 3) {
          vStepMembers = ((MemberStep)step).getMembers();
          vStepLevels = ((MemberStep)step).getLevels();
          // collect all such members and levels
          if (vStepMembers != null) {
            Enumeration eLevels = null;
            Enumeration eMembers = vStepMembers.elements();
            if (vStepLevels != null) {
              eLevels = vStepLevels.elements();
            }

            while (eMembers.hasMoreElements()) {
              vMembers.addElement(eMembers.nextElement());
              if (eLevels != null && eLevels.hasMoreElements()) {
                vLevelIDs.addElement(eLevels.nextElement());
              }
            }
          }
        } else if (step.getAction() == 1) {
          vStepMembers = ((MemberStep)step).getMembers();
          vStepLevels = ((MemberStep)step).getLevels();

          // eliminate all such members and levels from
          // the collected member/level lists
          if (vStepMembers != null) {
            String sMember, sLevel = null;
            int ind;
            int nMems = vStepMembers.size();
            for (int i = 0; i < nMems; i++) {
              sMember = (String)vStepMembers.elementAt(i);
              if (vStepLevels != null && vStepLevels.size() > i) {
                sLevel  = (String)vStepLevels.elementAt(i);
              }

              // Each action 1 member cancels the first collected occurrence of that member, along
              // with its level. Removing A and B and then adding A leaves B.
              ind = vMembers.indexOf(sMember);
              if (ind > -1) {
                vMembers.removeElementAt(ind);
                if (vLevelIDs.size() > ind) {
                  vLevelIDs.removeElementAt(ind);
                }
              }
            }
          }
        }
      }
    } 

    // An empty array means nothing is removed. Otherwise result[0] holds the members and result[1]
    // the levels; result[1] stays null when no level was collected.
    if (vMembers.size() == 0) {
        return new String[0][];
    } else {
      String result[][] = new String[2][];

      result[0] = (String[])Utility.copyVectorToArray(vMembers);
      if (vLevelIDs != null && vLevelIDs.size() > 0) {
        result[1] = (String[])Utility.copyVectorToArray(vLevelIDs);
      }

      return result;
    }
  }

  /*
     An AllStep is the default hierarchy step when its levels
     vector contains one and only one level and that level is
     at position 0 of the hierarchy.
   */

  protected static boolean isDefaultHierStep(Step step, Query query) throws MetadataManagerException {

    if (step instanceof AllStep) {
      Vector vLevels = ((AllStep)step).getLevels();
      if (vLevels != null && vLevels.size() == 1) {
        String sHierID = step.getHierarchy();
        String sLevelID = (String)vLevels.elementAt(0);
        int iLevelPos = getLevelPosition(sHierID, sLevelID, query);
        if (iLevelPos == 0) {
          return true;
        }
      }
    }

    return false;
  }
  
  private static Vector createListFromSel(Selection sel) {
      int iStepCount = sel.getCombinedStepCount();
      Vector vRet = new Vector();
      for (int i = 0; i < iStepCount; i++) {
          vRet.addElement(sel.getCombinedStep(i));
      }
      return vRet;
  }
  
  // check if levels are a subset of vAllStepLevels
  private static boolean levelsAreSubsetOf(String sHierarchy,
    Vector vLevels, Vector vAllStepLevels, Query query)
    throws MetadataManagerException {
    // if at the leaf level there are no restrictions
    if (noLevels(vAllStepLevels)) {
      return true;
    } else {
      // if the family step has no levels
      if (noLevels(vLevels)) {
        // the family step doesn't define a level to roll up to
	return false;
      } else {
        // let's compare the levels numerically
        int nFamilyLevel = getHighestLevel(sHierarchy, vAllStepLevels, query);
        // Compares the smallest level positions. All-step levels at position 1 and condition
        // levels at position 2 give 1 < 2, which is true; equal positions give false.
        int nAddLevel = getHighestLevel(sHierarchy, vLevels, query);
        return (nFamilyLevel < nAddLevel);
      }
    }
  }

  /**
   * Returns the smallest position among the levels found in the hierarchy. Null and unknown levels
   * are ignored, and Integer.MAX_VALUE is returned when none is found.
   */
  private static int getHighestLevel(String sHier, Vector vec, Query query)
    throws MetadataManagerException {
    int highestLevel = Integer.MAX_VALUE; // lowest
    Enumeration ve = vec.elements();
    while (ve.hasMoreElements()) {
      String sTmpLevelID = (String)ve.nextElement();
      if (sTmpLevelID != null) {
        int sTmpLevel = getLevelPosition(sHier, sTmpLevelID, query);
        if (sTmpLevel < highestLevel && sTmpLevel != -1) {
          highestLevel = sTmpLevel;
        }
      }
    }
    return highestLevel;
  }

  /**
   * Returns the position of the level with the given name in the
   * level array of the hierarchy, or -1 if it is not found.
   */
  public static int getLevelPositionByName(String sHierID, String sLevelID,
                                Query query)
                                throws MetadataManagerException {
    // Matches by level name, while getLevelPosition matches unique IDs. Both return an index into
    // the hierarchy's level array.
    if (sHierID == null) return -1;
    MDHierarchy mdh = (MDHierarchy) query.getMDObject("Unique ID", sHierID, "Hierarchy");
    //get the level object from the hierarchy object 
    if (mdh == null) return -1;
    MDLevel[] mdlArray = mdh.getLevels();
    if (mdlArray != null) {
      int nLength = mdlArray.length;
      for (int i = 0; i < nLength; i++) {
        if ((mdlArray[i]) != null && sLevelID.equals(mdlArray[i].getName()))
          return i;
      }
    }
    return -1;
  }


  /**
   * Returns the position of the level with the given unique ID in the
   * level array of the hierarchy, or -1 if it is not found.
   */
  public static int getLevelPosition(String sHierID, String sLevelID,
                                Query query)
                                throws MetadataManagerException {
    if (sHierID == null) return -1;
    MDHierarchy mdh = (MDHierarchy) query.getMDObject("Unique ID", sHierID, "Hierarchy");
    //get the level object from the hierarchy object 
    if (mdh == null) return -1;
    MDLevel[] mdlArray = mdh.getLevels();
    if (mdlArray != null) {
      int nLength = mdlArray.length;
      for (int i = 0; i < nLength; i++) {
        if ((mdlArray[i]) != null && sLevelID.equals(mdlArray[i].getUniqueID()))
          return i;
      }
    }
    return -1;
  }
  
  private static String getLevelIDByName(String sHierID, String sLevelName, Query query)
                                throws MetadataManagerException {
      if (sHierID == null) return null;
      MDHierarchy mdh = (MDHierarchy) query.getMDObject("Unique ID", sHierID, "Hierarchy");
      //get the level object from the hierarchy object 
      if (mdh == null) return null;
      MDLevel mdlevels[] = mdh.getLevels();
      if (mdlevels == null) return null;
      for (int i = 0; i < mdlevels.length; i++) {
          if (mdlevels[i].getName().equals(sLevelName)) return mdlevels[i].getUniqueID();
      }
      return null;
  }
  
  // the sLevelID may not be an actual ID
  private static String getLevelID(String sLevelID, Query query)
                                throws MetadataManagerException {
      MDLevel mdl = (MDLevel) query.getMDObject("Unique ID", sLevelID, "Level");
      if (mdl != null) return mdl.getUniqueID();
      return null;
  }



  private static boolean noLevels(Vector vLevels) {
    if ((vLevels == null) || (vLevels.size() == 0)) {
      return true;
    } else {
      return false;
    }
  }

  private static boolean condensibleRemoveMemberStep(Step step, MemberStep anchorStep) {
    if (step instanceof MemberStep && step.getAction() == 3 &&
        step.isEnabled()
        ) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Always false without an anchor. 500 + 491 members is 991, which exceeds the limit.
   */
  private static boolean exceedsCount(MemberStep step, MemberStep anchorStep) {
    if (anchorStep == null) return false;
    if (anchorStep.getMemberCount() + step.getMemberCount() > MEMBER_STEP_MEMBER_LIMIT) {
      return true;
    } else {
      return false;
    }
  }
  private static boolean condensibleAddMemberStep(Step step, MemberStep anchorStep) {
    // only enabled single member add steps are condensed
    if (step instanceof MemberStep) {
      MemberStep msStep = (MemberStep)step;
      if (msStep.getAction() == 1 &&  
        (msStep.getMembers() != null && msStep.getMembers().size() == 1) &&
        step.isEnabled()
        ) {
        return true;
      }
    }

    return false;
  }

  public static int getLastDrillLevelStep(Vector vStep){
    int lastDLStepInd = -1;
    for (int i = 0, len = vStep.size(); i < len; 
         ++i) {
     if (vStep.elementAt(i) instanceof DrillLevelStep) 
       lastDLStepInd = i;
    }
    return lastDLStepInd;
  }

  private static boolean onlyEmptyMemberSteps(Vector vSteps) {
    // Null or empty input gives false, so getSteps still appends sorts in that case.
    if (vSteps == null || vSteps.size() == 0) return false;
    Enumeration ve = vSteps.elements();
    Step step = null;
    while (ve.hasMoreElements()) {
      step = (Step)ve.nextElement();
      if ((step instanceof MemberStep) == false) return false;
      if (((MemberStep)step).getMemberCount() > 0) return false;
    }

    return true;
  }

  /**
  * This method provides vector of condensed steps from the passed selection.
  * It includes sorting steps if they are present in the selection.
  *
  * @param sel        selection from which steps needs to be retrieved.
  * @param incSort    if true add sorting steps otherwise don't.
  * @param query      query
  * @return           returns a vector of steps from the passed slection.
  */
  public static Vector getSteps(Selection sel, boolean incSort, Query query) throws SelectionException, MetadataManagerException, InvalidStepArgException, QueryException{
    Vector vSteps = condenseSteps(sel, query);
    SortSpec sorts = sel.getAsymmetricSortSpec();
    // Sorts are appended only when asked for and when an asymmetric sort spec exists. Selections
    // with a DrillLevelStep, or with only empty member steps, get no sorts.
    if (sorts == null || !incSort) {
      return vSteps;
    }

    if (getLastDrillLevelStep(vSteps) > -1) return vSteps;
    if (onlyEmptyMemberSteps(vSteps)) return vSteps;

	ConditionSortStep hSort = sorts.getHierarchicalSortStep();

    // A hierarchical sort step replaces all condition sort steps. Member sort steps are appended
    // in either case, after the condition sorts.
    if (hSort == null) {
	    int stemp = sorts.getConditionSortStepCount();
    	
	    for (int i = 0; i < stemp; i++) {
	      vSteps.addElement(sorts.getConditionSortStepAt(i));
	    }
	
	} else vSteps.addElement(hSort);

    int stemp = sorts.getMemberSortStepCount();

    for (int i = 0; i < stemp; i++) {
      vSteps.addElement(sorts.getMemberSortStepAt(i));
    }

    return vSteps;
  }

  public static Vector getDrillSortSteps(SortSpec spec) {
    int nSteps = spec.getConditionSortStepCount();
    Vector vv = new Vector();
    
    for (int i = 0; i < nSteps; ++i) {
      ConditionSortStep cst = spec.getConditionSortStepAt(i);
      // Keeps condition sort steps that sort within a level and whose sort type is not 1.
      if (cst != null && cst.isSortWithinLevel() && cst.getSortType() != 1) {
        vv.addElement(cst);
      }
    }

    return vv;
  }

  // if there is no drill action but the drill step has drill down targets,
  // remove the within level sorts from a copy of the selection
  public static Selection removeDrillSorts(Selection sel, boolean bDrillAction, DrillStep drillStep) throws QueryException {
	if (sel == null) return null;
	if (bDrillAction || !hasSortableDrillDowns(sel, drillStep)) return sel;

	Selection tSel = null;
	try {
	  tSel = (Selection)sel.clone();
	} catch (CloneNotSupportedException e) {
	  throw new CloneException(e.getMessage(), e);
	} 

    // Removes from the clone while iterating the original, so loop indices stay valid as the copy
    // shrinks. The removed steps are the same ones getDrillSortSteps picks.
    int iStepCount = sel.getStepCount();
    Step step = null;
    ConditionSortStep sstep = null;
    for (int i = 0; i < iStepCount; i++) {
      step = sel.getStep(i);
      if ((step instanceof ConditionSortStep) == false) continue;
      sstep = (ConditionSortStep) step;
      if (sstep.isSortWithinLevel() == false || sstep.getSortType() == 1) continue;
      tSel.removeStep(step);
    }
    return tSel;
  }
  
  public static boolean hasSortableDrillDowns(Selection sel, DrillStep ds) {
	if (sel == null) return false;
	if (ds == null) return false;
	Vector vTargets = ds.getDrillDownTargets();
	if (vTargets == null || vTargets.size() == 0) return false;
 
	return true;
  }

  /**
   * Returns whether the step includes descendant levels.
   */
  public static boolean includeDescendants(Step step, Query qQuery) throws MetadataManagerException {
    if (step instanceof ConditionStep == false) return true;

	// condition steps with levels include descendants
	ConditionStep cndStep = (ConditionStep)step;
	if (cndStep.getLevels() != null && cndStep.getLevels().size() > 0) return true;
    
	/* if the hierarchy has no levels */
	if (step.getHierarchy() != null) { 
	  MDHierarchy mdh = (MDHierarchy)qQuery.getMDObject("Unique ID", step.getHierarchy(), "Hierarchy");
	  if (mdh != null) {
		 MDLevel mdlArray[] = mdh.getLevels();
		 if (mdlArray == null || mdlArray.length == 0) return true;
	   }
    }
	
    // family steps need the descendant levels
    if (step instanceof FamilyStep) return true;

    // sort steps require the descendant levels
    if ((step instanceof ConditionSortStep) || (step instanceof MemberSortStep)) return true;

    return false;
  }

  /**
   * Returns true if any enabled step of the selection, including the steps of
   * favorites and saved selections, does not include descendant levels.
   */
  public static boolean descendantsNotIncluded(Selection sel, Query qQuery)
    throws BCJException, MetadataManagerException, InvalidStepArgException {
    if (sel == null) return false;
    Step fOStep = null;
    boolean bNotIncluded = false;
	for (int i = 0, n = sel.getStepCount(); i < n; ++i) {
	  fOStep = sel.getStep(i);
	  if (!fOStep.isEnabled()) continue;
      if (fOStep instanceof FavoriteStep || fOStep instanceof SavedSelectionStep) {
	  	Selection fSel = _getSelection(fOStep, qQuery);
	  	if (descendantsNotIncluded(fSel, qQuery) == true) return true;
	  }
      // Stops at the first enabled step that does not include descendants.
      if (includeDescendants(fOStep, qQuery) == true) continue;
	  bNotIncluded = true;
	  break;
	}

    return bNotIncluded;
  }
  
  public static boolean useCumulativeSource(Selection sel, Query query)
      throws QueryException, MetadataManagerException, InvalidStepArgException, SelectionException {
    
	// Requires drilling with filtered children, a step that excludes descendants or keeps or
	// removes, and step levels below the targets of the selection's own drill step.
	if (query.isDrillWithFilteredChildren() == false) return false;
    if (!descendantsNotIncluded(sel, query) && !anyKeepsOrRemoves(sel, query))
      return false;
   
	return someLevelsBelowTargets(sel, null, query);

  }

  /**
   * Matches the step's family value levels by level name and adds their hierarchy positions as
   * Integers to the vector passed in, creating one only when it is null. Duplicates are skipped.
   */
  private static Vector getDrillLevelStepLevels(Step step, Vector vLevels, Query query) throws MetadataManagerException {
	
	if ( step instanceof DrillLevelStep == false) return null;
	Vector vDstLevels = ((DrillLevelStep)step).getFamilyValuesLevels();
	if (vDstLevels == null) return null;
	
	MDHierarchy mdh = (MDHierarchy)query.getMDObject("Unique ID", step.getHierarchy(), "Hierarchy");
	String sLName = null;
	MDLevel mdLevels[] = mdh.getLevels();
	int iLevelCount = mdLevels == null ? 0 : mdLevels.length;
	for (int i = 0; i < iLevelCount; i++) {
	  sLName = mdLevels[i].getName();
	  for(Enumeration ve = vDstLevels.elements(); ve.hasMoreElements();) {
		if (sLName.equals((String)ve.nextElement()) == false) continue;
		if (vLevels == null) vLevels = new Vector();
		if (vLevels.indexOf(new Integer(i)) == -1) vLevels.addElement(new Integer(i));
		break;
	  }
	}
	return vLevels;
  }

  
  private static Vector getDrillDownLevels(Selection sel, DrillStep ds, Query query) throws QueryException, MetadataManagerException, InvalidStepArgException, SelectionException {
  	Vector vLevels = null;
	if (ds != null) {
	  vLevels = ds.getDrillDownLevels();
	} 

    Vector vSel = getSteps(sel, true, query);
    int lastDrillLevelIndx = StepAnalyzer.getLastDrillLevelStep(vSel);
    if (lastDrillLevelIndx > -1) {
	  vLevels = getDrillLevelStepLevels((Step)vSel.elementAt(lastDrillLevelIndx), vLevels, query);
	}

	return vLevels;
  } 
  
  /**
   * Returns whether there are levels in this selection that fall below the targets
   * of the drill selection.
   */
  public static boolean someLevelsBelowTargets(Selection sel, DrillStep ds, Query qQuery)
    throws MetadataManagerException, InvalidStepArgException, QueryException, SelectionException {
    DrillStep fODrillSelection = null;
	if (ds != null) {
      fODrillSelection = ds;
	} else {
      fODrillSelection = sel.getDrillStep();
	}
    // vAmbUppers holds level positions from the drill step and from the last DrillLevelStep.
    Vector vAmbUppers = getDrillDownLevels(sel, fODrillSelection, qQuery);

	// drill step present but no drill down levels: depends on the targets only
	if (fODrillSelection != null && (vAmbUppers == null || vAmbUppers.size() == 0)) {
	  if (fODrillSelection.getDrillDownTargets() != null && fODrillSelection.getDrillDownTargets().size() > 0) {
        return true;
	  } else {
	    return false;
	  }
	}

	if (vAmbUppers == null) return false;
    Step fOStep = null;
    for (int i = 0, n = sel.getStepCount(); i < n; ++i) {
      fOStep = sel.getStep(i);
      if (!fOStep.isEnabled()) continue;
	  if (fOStep instanceof FavoriteStep || fOStep instanceof SavedSelectionStep) {
		Selection fSel = _getSelection(fOStep, qQuery);
		// Nested selections are checked against the outer drill step, not their own.
		if (someLevelsBelowTargets(fSel, fODrillSelection, qQuery) == true) return true;
	  	continue;
	  }
      Vector vLevels = StepAnalyzer.getStepLevelInfo(fOStep, true, qQuery);
      // A step whose levels cannot be resolved counts as below the targets.
      if (vLevels == null) return true;
      Enumeration ve = vLevels.elements();
      while(ve.hasMoreElements()) {
        Integer fLevel = (Integer)ve.nextElement();
		if (fLevel == null) continue;
		int iChildrenCount = vAmbUppers.size();
		for(int iCntr = 0; iCntr < iChildrenCount; iCntr++) {
		  Integer fPLevel = (Integer)vAmbUppers.elementAt(iCntr);
		  if (null == fPLevel) continue;
		  // True as soon as any step level position is greater than any drill-down position.
		  // Levels [3] against targets [1, 4] give true, because 3 > 1.
		  if (fLevel.intValue() > fPLevel.intValue()) return true;
		}
      }
    }
    
    return false;
  }

  /**
   * Returns the level IDs of the levels named in the step.
   */
  public static Vector getStepLevelIDs(Step step, Query query) throws MetadataManagerException {
    return getStepLevelInfo(step, false, query);
  }

  /**
   * Returns the level positions, or the level IDs, of the levels named
   * in the step, or null if they cannot be determined.
   */
  private static Vector getStepLevelInfo(Step step, boolean bAsLevelPositions, Query query)
    throws MetadataManagerException {
    // ConditionStep levels are tried as unique IDs first and then as names; MemberStep levels are
    // tried the other way round. Positions come back as Integers and IDs as Strings, each without
    // duplicates.
    if (step instanceof ConditionStep) {
      ConditionStep cStep = (ConditionStep)step;
      Vector vLevels = cStep.getLevels(); // get the levels specified

      if ((vLevels == null) || (vLevels.size() == 0)) {
        return (Vector)null;
      }

      Vector vLevelPositions = new Vector();
      int nLevelPosition;
      Enumeration levelIDE = vLevels.elements();
      while (levelIDE.hasMoreElements()) {
        String sTmpLevelID = (String)levelIDE.nextElement();

        // null levels are skipped, since
        // we can't determine what the actual level is
        if (sTmpLevelID != null) {
          if (bAsLevelPositions == true) {
            nLevelPosition = getLevelPosition(step.getHierarchy(),
              sTmpLevelID, query);
            if (nLevelPosition == -1) {
              nLevelPosition = getLevelPositionByName(step.getHierarchy(), sTmpLevelID, query);
            }
            if (nLevelPosition > -1) {
              Integer nTmpLevelPos = new Integer(nLevelPosition);
              if (vLevelPositions.indexOf(nTmpLevelPos) == -1) {
                vLevelPositions.addElement(nTmpLevelPos);
              }
            }
          } else {
            String sLevelID = getLevelID(sTmpLevelID, query);
            if (sLevelID == null) sLevelID = getLevelIDByName(step.getHierarchy(), sTmpLevelID, query);
            if (sLevelID != null && vLevelPositions.indexOf(sLevelID) == -1) {
              vLevelPositions.addElement(sLevelID);
            }
          }
        }
      }

      if (vLevelPositions.size() == 0) {
        return (Vector)null;
      }

      return vLevelPositions;
    } else if (step instanceof MemberStep) {
      MemberStep mStep = (MemberStep)step;

      Vector vLevels = mStep.getLevels();

      if (vLevels == null) {
        return (Vector)null;
      }

      Vector vLevelPositions = new Vector();
      int nLevelPosition;

      Enumeration levelNameE = vLevels.elements();
      while (levelNameE.hasMoreElements()) {
        String sLevelName = (String)levelNameE.nextElement();
        // Unlike with condition steps, a single null level makes the member step's level info
        // unknown.
        if (sLevelName == null) {
          return (Vector)null;
        }

        if (bAsLevelPositions == true) {
          nLevelPosition = getLevelPositionByName(step.getHierarchy(), sLevelName, query);
          if (nLevelPosition == -1) {
            nLevelPosition = getLevelPosition(step.getHierarchy(), sLevelName, query);
          }
          if (nLevelPosition == -1) {
            return (Vector)null;
          }
          Integer nTmpLevelPos = new Integer(nLevelPosition);
          if (vLevelPositions.indexOf(nTmpLevelPos) == -1) {
            vLevelPositions.addElement(nTmpLevelPos);
          }
        } else {
          String sTmpLevelID = getLevelIDByName(step.getHierarchy(), sLevelName, query);
          if (sTmpLevelID == null) {
            sTmpLevelID = getLevelID(sLevelName, query);
          }
          if (sTmpLevelID != null && vLevelPositions.indexOf(sTmpLevelID) == -1) {
            vLevelPositions.addElement(sTmpLevelID);
          }
        }
      }

      // no levels found for a step with members
      if (vLevelPositions.size() == 0 && mStep.getMembers() != null && mStep.getMembers().size() > 0) {
        return (Vector)null;
      }

      // A member step with no levels and no members returns an empty vector, not null.
      return vLevelPositions;
    }
    return (Vector)null;
  }
  
  public static boolean isMemberSortSelection(Selection selection) throws SelectionException{

    SortSpec sortSpec = selection.getAsymmetricSortSpec();
    
    return ((sortSpec != null) && sortSpec.getMemberSortStepCount() > 0);
   
  }
  
  /**
   * For each moved member, takes the level at that member's index in vMasterMembers. Members not
   * found there, or past the end of vLevels, are skipped, so the result can be shorter than
   * vMembers. Master [A, B] with levels [L1, L2] and members [B, X] gives [L2].
   */
  private static Vector _generateLevels(Vector vMembers, Vector vMasterMembers, Vector vLevels) {
      if (vMembers == null) return null;
      Vector vResult = new Vector();
      int indx = 0;
      for(Enumeration ve = vMembers.elements(); ve.hasMoreElements(); ) {
        String sMember = (String)ve.nextElement();
        indx = vMasterMembers.indexOf(sMember);
        if (indx <= -1) continue;
        if (vLevels == null || vLevels.size() <= indx) continue;
        vResult.addElement(vLevels.elementAt(indx));
      }

      return vResult;	  
  }
  /**
   * Evaluates sort steps for the given selection and list of members and returns the sorted members
   * @param selection the selection to evaluate
   * @param vMembers  the list of members to evaluate the sort steps of the selection on
   * @param vLevels   the levels of the members
   * @exception SelectionException thrown if a problem occurs getting the SortSpec
   * @return a Vector of evaluated vMembers and levels, default sort
   */
  public static Vector[] performMemberSorts (Selection selection, Vector vMembers, Vector vLevels)
    throws SelectionException {

    // The sort steps run in order, and each one works on the list left by the previous one.
    // vMembers and vLevels are changed in place. When a move falls back to the snapshot, the
    // passed vectors have already lost the moving members, so callers must use the returned
    // vectors.
    SortSpec sortSpec = selection.getAsymmetricSortSpec();

    if (sortSpec == null) {
        return new Vector[] {vMembers, vLevels};
    } else {
        int evalCount = sortSpec.getMemberSortStepCount();

        for (int ii = 0; ii < evalCount; ii++) {
            MemberSortStep nextStep = sortSpec.getMemberSortStepAt(ii);

            if (nextStep == null || nextStep.isEnabled() == false) continue;

                // move the member into the new location
            MemberStep selStep = nextStep.getMembersToMove();

            if (selStep == null) continue;

            Vector moveMembers = selStep.getMembers();

            if(moveMembers == null || moveMembers.size() == 0) continue;

            Vector moveMembersLevel = selStep.getLevels();
            // Levels are rebuilt from the current list when the step has none, or a different
            // count than its members, so each moving member takes the level from its current
            // position.
            if (moveMembersLevel == null || moveMembersLevel.size() != moveMembers.size()) {
              moveMembersLevel = _generateLevels(moveMembers, vMembers, vLevels);
            }

            // current order, restored when the reference member is missing
            Vector interimVector = (Vector) vMembers.clone();
            Vector interimVectorLevel = null;
            if(moveMembersLevel != null && vLevels != null) interimVectorLevel = (Vector)vLevels.clone();

            // remove the moving members from the current list
            Enumeration eMembers = moveMembers.elements();
            Vector vVecMember = (Vector)moveMembers.clone();
            Vector vVecLevel = (Vector)moveMembersLevel.clone();

            Object oLevel = null;
            Object oTmp = null;
            int iCntr = 0;
            while (eMembers.hasMoreElements()) {
               oTmp = eMembers.nextElement();
               if (moveMembersLevel != null && iCntr < moveMembersLevel.size())
                  oLevel = moveMembersLevel.elementAt(iCntr);
               ++iCntr;
               // All moving members are removed before any are inserted. A moving member that is
               // not in the current list is also dropped from vVecMember, so it is never inserted.
               // Example: current [A, B, C] with moving [C, X] leaves [A, B] and moves only C.
               int iVecLoc = vMembers.indexOf(oTmp);
               if (iVecLoc > -1) {
                  vMembers.removeElementAt(iVecLoc);
                  if (vLevels != null && iVecLoc < vLevels.size()) {
                    vLevels.removeElementAt(iVecLoc);
                  }
               }
               // members missing from the current list are not moved
               if (iVecLoc == -1) {
                 iVecLoc = vVecMember.indexOf(oTmp);
                 if (iVecLoc > -1) {
                   vVecMember.removeElementAt(iVecLoc);
                   if (vVecLevel != null && iVecLoc < vVecLevel.size()) {
                     vVecLevel.removeElementAt(iVecLoc);
                   }
                 }
               }
            }

            Vector interimVector2 = vVecMember;
            Vector interimVectorLevel2 = vVecLevel;

            // determine which location to move the member
            int moveType = nextStep.getMoveType();

            // insert the members at the correct locations

            if (moveType == 0) {
                // move to top, reverse order moveMembers
                for (int iOrder = interimVector2.size()-1; iOrder >= 0; --iOrder) {
                    // Inserting from the last moving member backward at index 0 keeps the members
                    // in their given order. [A, C] with moving [D, B] becomes [D, B, A, C].
                    vMembers.insertElementAt(interimVector2.elementAt(iOrder), 0);
                    if (vLevels != null && interimVectorLevel2 != null && iOrder < interimVectorLevel2.size())
                      vLevels.insertElementAt(interimVectorLevel2.elementAt(iOrder), 0);
                }

            } else if (moveType == 1) {
                // move to bottom
                int iCntr1 = 0;
                Enumeration ve2 = interimVector2.elements();
                Object oMoveLevel = null;
                while(ve2.hasMoreElements()) {
                  if (interimVectorLevel2 != null && iCntr1 < interimVectorLevel2.size()) oMoveLevel = interimVectorLevel2.elementAt(iCntr1);
                  vMembers.addElement(ve2.nextElement());
                  if (vLevels != null && interimVectorLevel2 != null && iCntr1 < interimVectorLevel2.size()) vLevels.addElement(oMoveLevel);
                  iCntr1++;
                }
            } else if (moveType == 2) {
                // move before the reference member
                int refIndex = vMembers.indexOf(nextStep.getRefMember());
                // The reference member is searched for after the moving members were removed. A
                // reference member that is itself moving is therefore not found, and the previous
                // order is restored. Example: after removal [A, B, C], reference C is at 2, and
                // moving D gives [A, B, D, C].
                if (refIndex == -1) {
                    //No-op : in this case,
					//the reference member has been sorted, removed or excluded
                    vMembers = interimVector;
                    vLevels = interimVectorLevel;
                } else {

					//Reverse order moveMembers
					for (int iOrder = interimVector2.size()-1; iOrder >= 0; --iOrder) {
						vMembers.insertElementAt(interimVector2.elementAt(iOrder), refIndex);
                        if (vLevels != null && interimVectorLevel2 != null && iOrder < interimVectorLevel2.size())
                          vLevels.insertElementAt(interimVectorLevel2.elementAt(iOrder), refIndex);
                   
					}
				}
            } else if (moveType == 3) {
                // move after the reference member
				int refIndex = vMembers.indexOf(nextStep.getRefMember());
				// Same fallback as the move-before case. Inserting in reverse at refIndex + 1 puts
				// the moved block directly after the reference member, in its given order.
				if (refIndex == -1) {
					//No-op : in this case,
					//the reference member has been sorted, removed or excluded
					vMembers = interimVector;
                    vLevels = interimVectorLevel;
				} else {

					for (int iOrder = interimVector2.size()-1; iOrder >= 0; --iOrder) {
						vMembers.insertElementAt(interimVector2.elementAt(iOrder), refIndex+1);
                        if (vLevels != null && interimVectorLevel2 != null && iOrder < interimVectorLevel2.size())
                          vLevels.insertElementAt(interimVectorLevel2.elementAt(iOrder), refIndex+1);

					}
				}
			}

        }

        return new Vector[] { vMembers, vLevels };

    }
  }

}
