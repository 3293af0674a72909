/*
 * Turns a selection's combined steps into an ordered Vector of measure entries with no duplicates.
 * Each enabled step is applied in turn to one running list. Member steps and nested saved or
 * favorite selections add, intersect or remove their members, all steps add every measure unique
 * ID from the metadata manager, and a null step empties the list. getList applies every action,
 * while getCumulativeList never clears, intersects or removes, so the list only grows.
 */
package oracle.dss.dataSource.common;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FavoriteStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.NullStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;

public class MeasureStepEvaluator {

  /**
   * No argument is checked here; a null selection makes both list methods return null, and the
   * query manager is used only for the message of an unsupported step.
   */
  public MeasureStepEvaluator(Selection sel, MetadataManagerServices mms,
      QueryManager qmc) {
    m_sel = sel;
    m_metadataManager = mms;
    m_qmc = qmc;
  }

  public Vector getList() throws StepEvaluatorException, MetadataManagerException {
    return _evaluate(false);
  }

  private Vector _evaluateSel(Selection sel, boolean bCumulative)
      throws StepEvaluatorException, MetadataManagerException {
    Selection s = null;
    Vector tmp = new Vector();
    // Steps are applied strictly in combined order, so each step works on the result of all
    // earlier ones.
    int nSteps = sel.getCombinedStepCount();
    Step step = null;
    for (int i = 0; i < nSteps; i++) {
      step = sel.getCombinedStep(i);
      if (step == null || !step.isEnabled())
        continue;
      int action = step.getAction();
      // Action 0 starts again from an empty list and then adds, except in cumulative mode where it
      // acts like action 1; example: list [A,B] and an action 0 step of [C] give [C], or [A,B,C]
      // cumulatively.
      if (action == 0 && !bCumulative) {
        tmp.removeAllElements();
      }
      if (step instanceof MemberStep) {
        // on a measure step, the result should be a vector with 1
        // element, but we will evaluate it as a regular member step
        Vector v = ((MemberStep) step).getMembers();
        if (v == null) {
          continue;
        }
        Enumeration enum1 = null;
        switch (action) {
          case 0 :
          case 1 :
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              _addItem(tmp, enum1.nextElement());
            }
            break;
          case 2 :
            if (bCumulative)
              break;
            // The intersection follows the step's order, not the list's: list [A,B,C] with step
            // members [C,A,D] becomes [C,A].
            Vector newlist = new Vector();
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              Object o1 = enum1.nextElement();
              if (tmp.contains(o1)) {
                newlist.addElement(o1);
              }
            }
            tmp = newlist;
            break;
          case 3 :
            if (bCumulative)
              break;
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              // removeElement drops only the first match, which is enough because _addItem keeps
              // every entry unique.
              tmp.removeElement(enum1.nextElement());
            }
            break;
        }// switch
      }// if
      else if (step instanceof AllStep) {
        AllStep as = (AllStep) step;
        // Actions other than 0, 1 and 3 leave the list unchanged for an all step.
        switch (action) {
          case 0 :
          case 1 :
            _fillListWithAllMeasures(tmp);
            break;
          case 3 :
            if (bCumulative)
              break;
            tmp.removeAllElements();
            break;
        }// switch
      }// if
      else if (step instanceof NullStep) { // this is really equivalent to a
        // group step for measures
        switch (action) {
          // Only action 2 has an effect here, and it empties the list.
          case 2 :
            if (bCumulative)
              break;
            tmp.removeAllElements();
            break;
        }// switch
      }// if
      else if (step instanceof SavedSelectionStep
          || step instanceof FavoriteStep) {
        s = null;
        if (step instanceof SavedSelectionStep)
          s = ((SavedSelectionStep) step).getSelection();
        else
          s = ((FavoriteStep) step).getSelection();
        if (s == null) {
          continue;
        }
        // The nested selection is evaluated recursively in the same mode from its own empty list,
        // then merged exactly like a member step's members.
        Vector v = _evaluateSel(s, bCumulative);
        if (v == null)
          continue;
        Enumeration enum1 = null;
        switch (action) {
          case 0 :
          case 1 :
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              _addItem(tmp, enum1.nextElement());
            }
            break;
          case 2 :
            if (bCumulative)
              break;
            Vector newlist = new Vector();
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              Object o1 = enum1.nextElement();
              if (tmp.contains(o1)) {
                newlist.addElement(o1);
              }
            }
            tmp = newlist;
            break;
          case 3 :
            if (bCumulative)
              break;
            for (enum1 = v.elements(); enum1.hasMoreElements();) {
              tmp.removeElement(enum1.nextElement());
            }
            break;
        }// switch
      }// if
      else {
        // Any other step type stops the whole evaluation, with the step's class name in both the
        // formatted message and the exception.
        throw new StepEvaluatorException(MessageFormat.format(m_qmc
            .getResourceString("Could not invoke evaluator"),
            new String[] { step.getClass().getName()}), step.getClass()
            .getName(), null);
      }
    }// for
    return tmp;
  }// _evaluateSel

  private Vector _evaluate(boolean bCumulative)
      throws StepEvaluatorException, MetadataManagerException {
    // With no selection there is nothing to evaluate, so callers must handle a null result.
    if (m_sel != null)
      return _evaluateSel(m_sel, bCumulative);
    return null;
  }

  public Vector getCumulativeList() throws StepEvaluatorException, MetadataManagerException {
    return _evaluate(true);
  }

  /**
   * The contains check is a linear scan, so an item keeps its first position and a repeat is
   * ignored.
   */
  private void _addItem(Vector list, Object newItem) {
    if (!list.contains(newItem)) {
      list.addElement(newItem);
    }
  }

  private void _fillListWithAllMeasures(Vector list) throws MetadataManagerException {
    // A null measure array adds nothing; the list gets unique IDs rather than the MDMeasure
    // objects, matching the entries of member steps.
    MDMeasure[] mia = m_metadataManager.getMeasures();
    if (mia == null)
      return;
    for (int i = 0; i < mia.length; i++) {
      _addItem(list, mia[i].getUniqueID());
    }
  }

  protected Selection m_sel = null;
  protected QueryManager m_qmc = null;
  protected MetadataManagerServices m_metadataManager = null;
}
