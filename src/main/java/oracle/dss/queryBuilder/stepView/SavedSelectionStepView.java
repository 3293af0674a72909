package oracle.dss.queryBuilder.stepView;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.ImageIcon;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.queryBuilder.EditSavedSelectionDialog;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;

/** Handles all manipulation of a saved selection. */
public class SavedSelectionStepView extends StepView 
{

  private BISearchResult m_searchResult = null;

  public SavedSelectionStepView(QueryBuilder queryBuilder)
  {
    super(queryBuilder);
    setIcon(new ImageIcon(Utils.getImageResource(QueryBuilder.class,
                                                         "images/savedselection.gif")));
  }
  
  /** Generates a short description of the step from the name of
      the saved selection.
      @return the short String description of the step.
  */
  public String generateShortDesc(Step step)
  {
    String desc = null;
    // A null or non-saved-selection step returns null and leaves descriptions untouched.
    if (step != null && step instanceof SavedSelectionStep)
    {
      // use the selection's name as desc
      desc = ((SavedSelectionStep) step).getName();
      // The selection's name is stored as description 0 and as the STEP field text.
      step.setDescription(0, desc);
      updateFieldDesc("STEP", desc);
    }
    return desc;
  }
    
  public void setSearchResult(BISearchResult r)
  {
    m_searchResult = r;
  }

  /**
     Opens the EditSavedSelectionDialog for this step.
     @return true.
  */
  public boolean showEditDialog() throws DataUtilException
  {
    SavedSelectionStep step = (SavedSelectionStep) m_step;
    
    if (step.getSelection() == null)
    {
      // The selection is resolved from the search result only when the step has none, so
      // setSearchResult must come first. A SelectionException leaves the step without a selection
      // and the dialog still opens.
      Object obj = Utils.getObject(m_searchResult);
      if (obj != null && obj instanceof Selection)
      {
        Selection sel = (Selection) obj;
        try
        {
          step.setSelection(sel);
        }
        catch(SelectionException e)
        {}
      }
    }

    // Default the hierarchy to the selection's hierarchy
    if (step.getHierarchy() == null && step.getSelection() != null)
    {
      step.setHierarchy(step.getSelection().getHierarchy());
    }

    // Now create the dialog
    EditSavedSelectionDialog dialog;
    // The dialog edits the step returned by migrateToUnique, not m_step.
    SavedSelectionStep uniqueStep = (SavedSelectionStep)
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().migrateToUnique(step);
    
    // The owner is the container when it is a Dialog or Frame, otherwise the dialog has no owner.
    if (m_queryBuilder.getContainer() instanceof Dialog)
    {
      // Parent is a Dialog
      dialog = new EditSavedSelectionDialog((Dialog) m_queryBuilder.getContainer(),
                                                m_queryBuilder, uniqueStep);
    }
    else if (m_queryBuilder.getContainer() instanceof Frame)
    {
      // Parent is a Frame
      dialog = new EditSavedSelectionDialog((Frame) m_queryBuilder.getContainer(),
                                                m_queryBuilder, uniqueStep);
    }
    else
    {
      // Parentless Dialog - Backup Plan
      dialog = new EditSavedSelectionDialog((Frame)null, m_queryBuilder, uniqueStep);
    }


    dialog.setLocale(m_queryBuilder.getLocale());
    dialog.setHelpProvider(m_queryBuilder.getHelpProvider());
    
    if (m_queryBuilder.getContainer() instanceof Component)
      dialog.display((Component)m_queryBuilder.getContainer());
    else
      // Backup Plan
      dialog.display(null);
    // The result is true whether or not the dialog changed anything.
    return true;
  }

   /**
     Returns true if the object has been deprecated.
  */
  protected boolean isDeprecated()
  {
    Object obj = m_queryBuilder.getObject(m_searchResult, false);

    if (obj != null && obj instanceof Selection)
    {
      Selection sel = (Selection) obj;
      Selection currSel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(sel.getDimension());
      // The step counts as deprecated when its selection's hierarchy differs from the query's
      // current selection for that dimension. If either hierarchy is unknown, the base class
      // decides.
      if (currSel != null && sel.getHierarchy() != null &&
          currSel.getHierarchy() != null)
      {
        return !sel.getHierarchy().equals(currSel.getHierarchy());
      }

    }

    return super.isDeprecated();
  }

  /**
     Returns if the object is a shortcut or a local copy.
     @return true if the search result's attributes mark it
             as a shortcut.  False Otherwise.
   */
  protected boolean isShortCut()
  {
    // Without a search result the step is never a shortcut.
    if (m_searchResult != null)
      return DataUtils.isShortCut(m_searchResult.getAttributes());
    else
      return false;
  }
 

}
