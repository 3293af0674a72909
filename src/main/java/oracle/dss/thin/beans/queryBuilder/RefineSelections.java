/*
 * Runs the refine-selections page of a thin query builder, turning request events into edits on
 * per-dimension Selection step lists. handleComponentEvent dispatches each event to a handler that
 * mostly opens one of eight child dialog pages through setChildDialog. closeChildDialog then reads
 * the closed page's result and writes the changed Selection back through getSelectedQueryAccess,
 * sending most step edits through applySelectionWithDimensionalityCheck. A private QueryAccess set
 * by setQueryAccess switches the page into saved-selection mode, where one selection is edited
 * instead of the customizer context's query. The page also answers hierarchy and level questions
 * for Selection objects as a MetadataInfo, and saves and restores its state as deltas against a
 * base or checkpoint snapshot.
 */
package oracle.dss.thin.beans.queryBuilder;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.swing.event.EventListenerList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.StepFilter;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.persistence.Save;
import oracle.dss.thin.beans.util.QueryParameterProviderDataSet;
import oracle.dss.thin.beans.wizard.Wizard;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Every handler below reads and writes selections only through getSelectedQueryAccess, so the same
 * code serves the context's query and a standalone saved selection; isSavedSelectionMode tells the
 * two apart where their rules differ.
 */
public class RefineSelections
  extends BaseQueryPage
  implements MetadataInfo
{

  /**
   * Constructor.
   */
  public RefineSelections()
  {
    // Each child page is created once here and registered with addChild. Later code picks a child
    // by comparing references against these fields, so they must not be replaced after
    // construction.
    setThinBeanName(m_defaultName);
    //Name children
    m_createStepPage = new CreateStep();
    addChild(m_createStepPage);
    m_editStepPage = new EditStep();
    addChild(m_editStepPage);
    m_editInitialStepPage = new EditInitialStep();
    addChild(m_editInitialStepPage);
    m_chooseSavedSelectionPage = new ChooseSavedSelection();
    addChild(m_chooseSavedSelectionPage);
    m_previewPage = new PreviewSelection();
    addChild(m_previewPage);
    m_savePage = new SaveSelection();
    addChild(m_savePage);
    m_emptySelPage = new EmptySelectionsError();
    addChild(m_emptySelPage);
    m_unrelDimPage = new UnrelatedDimensionsError();
    addChild(m_unrelDimPage);

    // Holds SaveSelectionListener registrations; it is read only when no
    // m_saveSelectionEventManager is set.
    m_listenerList = new EventListenerList();
  }

  /**
   * Event that is fired when a saved selection occurs.
   *
   * @param e save selection event
   */
  public void fireSelectionSavedEvent(SaveSelectionEvent e)
  {
    // A nested instance opened from an edit-step page has this field set by handleEditStepEvent,
    // so its save events go to the outermost page's listeners instead of to its own, normally
    // empty, list.
    if(m_saveSelectionEventManager != null) // forward to the owning page
      m_saveSelectionEventManager.fireSelectionSavedEvent(e);
    else
    {
      // EventListenerList stores class and listener in alternating slots, so stepping back by two
      // from length-2 visits each listener entry, newest registration first; entries of other
      // classes are skipped.
      Object[] listeners = m_listenerList.getListenerList();
      for (int i = listeners.length-2; i>=0; i-=2)
        if (listeners[i] == SaveSelectionListener.class)
          ((SaveSelectionListener)listeners[i+1]).selectionSaved(e);
    }
  }

  /**
   * Adds the specified savedSelection listener.
   *
   * @param x savedSelection listener
   */
  public void addSaveSelectionListener(SaveSelectionListener x)
  {
    // Registrations made on a nested instance are not notified while it forwards to a manager,
    // since forwarding bypasses this list.
    m_listenerList.add(SaveSelectionListener.class,x);
  }

  /**
   * Removes the specified saveSelection listener.
   *
   * @param x saveSelection listener
   */
  public void removeSaveSelectionListener(SaveSelectionListener x)
  {
    m_listenerList.remove(SaveSelectionListener.class, x);
  }

  /**
   * Dispatches on the "event" query parameter; any unmatched name goes to the superclass. Handlers
   * here return 0, except handleApplyPanelEvent, which returns 1 when validation fails.
   */
  public int handleComponentEvent(QueryParameterProvider parms)
                                                   throws ThinException
  {
    int event;
    String eventName = parms.getQueryParameter("event");

    if (eventName.equals("bi_editStep"))
    {
      event = handleEditStepEvent(parms);
    }

    else if (eventName.equals("bi_addMeasureStep"))
    {
      event = handleAddMeasureStepEvent(parms);
    }

    else if (eventName.equals("bi_moveUp"))
    {
      event = handleMoveUpEvent(parms);
    }

    else if (eventName.equals("bi_moveDown"))
    {
      event = handleMoveDownEvent(parms);
    }

    else if (eventName.equals("bi_delete"))
    {
      event = handleDeleteEvent(parms);
    }

    else if (eventName.equals("bi_chooseStepType"))
    {
      event = handleChooseStepTypeEvent(parms);
    }

    else if (eventName.equals("bi_addSavedSelection"))
    {
      event = handleAddSavedSelectionEvent(parms);
    }

    else if (eventName.equals("bi_saveSelection"))
    {
      event = handleShowSaveSelectionEvent(parms);
    }

    else if (eventName.equals("bi_applyDlg"))
    {
      event = handleApplyPanelEvent(parms);
    }

    else if (eventName.equals("bi_cancel"))
    {
      event = handleCancelEvent(parms);
    }

    else if (eventName.equals("bi_preview"))
    {
      event = handlePreviewEvent(parms);
    }

    else
      event = super.handleComponentEvent(parms);

    return event;
  }

  /**
   * Handle the change step type button event.
   *
   * @param parms query parameters
   *
   */
  protected int handleChooseStepTypeEvent(QueryParameterProvider parms)
  {
    // bi_dim is optional here; without it the create-step page keeps whatever dimension it held
    // before.
    String dim = parms.getQueryParameter("bi_dim");
    if(dim != null)
      m_createStepPage.setDimension(dim);
    setChildDialog(m_createStepPage);

    return 0;
  }

  /**
   * Handle the apply the panel event.
   *
   * @param parms query parameters
   *
   */
  protected int handleApplyPanelEvent(QueryParameterProvider parms)
                                           throws ThinException
  {
    // Validation may itself open the empty-selections page or set m_inlineMessage, so on failure
    // the handler just returns 1 without applying or firing an event.
    boolean bSuccess = validateNext(parms);
    if (bSuccess == false)
      return 1;

    QueryCustomizerContext qcc = getQueryCustomizerContext();
    // Apply runs before the dialog event so listeners of that event see the query already applied.
    qcc.apply();

    // Apply ends the page with dialog event code 0; handleCancelEvent uses code 1 and applies
    // nothing.
    fireDialogEvent(new DialogEvent(this, 0, parms));
    return 0;
  }

  /**
   * Handle the cancel the panel event.
   *
   * @param parms query parameters
   *
   */
  protected int handleCancelEvent(QueryParameterProvider parms)
  {
    fireDialogEvent(new DialogEvent(this, 1, parms));
    return 0;
  }

  /**
   * Handle the add saved selection event.
   *
   * @param parms query parameters
   *
   */
  protected int handleAddSavedSelectionEvent(QueryParameterProvider parms)
  {
    // As with create-step, a missing bi_dim leaves the choose-saved-selection page on its previous
    // dimension.
    String dim = parms.getQueryParameter("bi_dim");
    if(dim != null)
      m_chooseSavedSelectionPage.setDimension(dim);
    setChildDialog(m_chooseSavedSelectionPage);

    return 0;
  }

  /**
   * Handle the show save selection event.
   *
   * @param parms query parameters
   *
   */
  protected int handleShowSaveSelectionEvent(QueryParameterProvider parms)
  {
    // The title and persistable are set only when both bi_dim and the context are present;
    // otherwise, or after a metadata error, the save page is still shown with its earlier
    // settings.
    String dim = parms.getQueryParameter("bi_dim");
    if(dim != null && m_queryCustomizerContext != null)
    {
      try
      {
        MetadataManager metadataManager =
                m_queryCustomizerContext.getMetadataManager();

        MDDimension mdDim =
          metadataManager.getDimensionByUniqueID(dim);
        if(mdDim != null)
        {
          String sDimLabel =
                    mdDim.toString(m_queryCustomizerContext.getDisplayLabelType());
          // A standalone saved selection uses a title made from the dimension label alone; inside
          // a query the page title is added as a second argument to the format.
          if(isSavedSelectionMode()) // if saved selection
          {
            m_savePage.setTitle(MessageFormat.format(
              getResourceString("saveSelectionTitleFormat"),
                  new String[] { sDimLabel }));
          }
          else
          {
            String title = MessageFormat.format(
              getResourceString("saveSelectionTitleProcess"),
                  new String[] { getTitle(), sDimLabel });
            m_savePage.setTitle(title);
          }
          m_savePage.setIntroductionText(getResourceString("saveSelectionDescFormat"));
        }

        Selection sel = getSelectedQueryAccess().getSelection(dim);
        // Registering this page as MetadataInfo lets the selection resolve hierarchies and levels
        // through hasLevels, getDefaultHierarchy and the level bridge methods below before it is
        // persisted.
        sel.setMetadataInfo(this); // for dimension members

        m_savePage.setPersistable(sel, true);
        m_savePage.reset();
      }
      catch (MetadataManagerException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "handleShowSaveSelectionEvent");
      }
    }
    setChildDialog(m_savePage);

    return 0;
  }

  /**
   * Handle the show preview event.
   *
   * @param parms query parameters
   *
   */
  protected int handlePreviewEvent(QueryParameterProvider parms)
  {
    // The preview dimension is remembered so setStateAsObjectNode can hand the preview page its
    // selection again after a state restore.
    String dim = parms.getQueryParameter("bi_dim");
    if(dim != null)
    {
      m_previewDimension = dim;
      Selection sel = getSelectedQueryAccess().getSelection(dim);
      m_previewPage.setSelection(sel);
      setChildDialog(m_previewPage);
    }

    return 0;
  }

  protected void processComponentInput(QueryParameterProvider parms)
  throws ThinException
  {
    // Step check boxes arrive under "bi_pi" followed by the event origin; if that parameter is
    // missing the request carries no check-box data and nothing, including the inline message, is
    // changed.
    String peerID = getEventOrigin();
    String param = parms.getQueryParameter("bi_pi"+peerID);
    if(param == null)
      return;

    // clear inline message
    m_inlineMessage = null;

    // Check-box state is read only while the main page is shown; with a child dialog open, the
    // posted form belongs to that child. The measure dimension is updated first, then each query
    // dimension.
    if(getActiveChildDialog() == null)
    {
      String dimName = getSelectedQueryAccess().getMeasureDimension("dimName");
      updateSelection(parms, dimName);

      Vector vec = getSelectedQueryAccess().getDimensions("dimName");
      for(int i = 0; i < vec.size(); i++)
      {
        updateSelection(parms, (String)vec.elementAt(i));
      }
    }
  }

  /**
   * Copies the enabled flags posted for one dimension onto its steps and republishes the selection
   * only when at least one flag actually changed.
   */
  private void updateSelection(QueryParameterProvider parms, String dimName)
  {
    QueryParameterProviderDataSet items =
                          new QueryParameterProviderDataSet(parms, dimName);
    Selection sel = getSelectedQueryAccess().getSelection(dimName);

    // The page shows all initial steps as one row, so row i maps to step i+offset and row 0 itself
    // is skipped. Example: 3 initial steps give offset 2, so row 1 maps to step 3; with no initial
    // steps offset is 0 and row i maps to step i.
    int iNumInitialSteps = sel.getInitialStepCount();
    int offset = iNumInitialSteps - 1;
    if(offset < 0)
      offset = 0;

    if(items != null)
    {
      boolean bStepsChanged = false;
      for (int i=0; i<items.getLength(); i++)
      {
        if (!(i == 0 && iNumInitialSteps > 0))
        {
          String enabledParm = null;
          enabledParm =
              (String)items.getItem(i).selectValue(null, "bi_stepSelected");
          // A step counts as enabled when its row posted any bi_stepSelected value at all; an
          // unchecked box posts nothing and so disables the step.
          bStepsChanged =
            bStepsChanged || (sel.getStep(i+offset).isEnabled() != (enabledParm != null));
          sel.getStep(i+offset).setEnabled(enabledParm != null);
        }
      }
      if(bStepsChanged == true) // if steps changed
      {
        // set the selection again on query access to notify listener to repaint
        getSelectedQueryAccess().setSelection(sel);
        // Measure dimension changes also go through updateMeasures so the context's measure list
        // follows the newly enabled steps.
        if(dimName.equals(
                  getSelectedQueryAccess().getMeasureDimension("dimName")) ==
             true) // if measure dim
        {
          updateMeasures();
        }
      }
    }
  }

  /**
   * Handle the show edit step event.
   *
   * @param parms query parameters
   *
   */
  protected int handleEditStepEvent(QueryParameterProvider parms)
                                           throws ThinException
  {
    BaseThinBeanUI.getEventOrigin(parms);
    String dim = parms.getQueryParameter("bi_dim");
    String stepIndex = parms.getQueryParameter("bi_stepIndex");
    // Without bi_stepIndex nothing opens; a non-numeric index or any other failure is reported to
    // the error handler and the handler still returns 0.
    if(stepIndex != null)
    {
      try
      {
        int iStepIndex = Integer.parseInt(stepIndex);

        if(dim != null)
        {
          Selection sel = getSelectedQueryAccess().getSelection(dim);
          if(sel != null && sel.getStepCount() > 0)
          {
            MetadataManager mm = m_queryCustomizerContext.getMetadataManager();
            mm.getMeasureDimension(null).getUniqueID();
            // If it's the first step and it's an Initial step, show the
            // hierarchy/initials pane.
            if (iStepIndex == 0 && sel.getStep(0).isInitial())
            {
              // Initial steps are edited as a group in a separate QueryAccess that holds a new
              // Selection with the same dimension and hierarchy plus only the leading initial
              // steps; closeChildDialog copies the result back into the dimension's selection.
              QueryAccess qa = m_queryCustomizerContext.getQueryContext().createQueryAccess();

              Selection initialSel = new Selection(sel.getDimension());
              initialSel.setHierarchy(sel.getHierarchy());
              for (int i=0; i<sel.getInitialStepCount(); i++)
                initialSel.addStep(sel.getStep(i));

              qa.setSelection(initialSel);

              m_editInitialStepPage.setQueryAccess(dim, qa);
              setChildDialog(m_editInitialStepPage);
            }
            else
            {
              // The edit page receives the step's clone(); the selection itself changes only when
              // closeChildDialog removes the step at m_editIndex and inserts the edited one there.
              Step step = (Step)sel.getStep(iStepIndex).clone();

              // The last argument is true only for the first step, mirroring the checks that set
              // the first step's action to 0.
              m_editStepPage.setStep(step, false, iStepIndex == 0);

              // route save events of the nested saved selection page to the owning page
              if(m_editStepPage.getEditSavedSelection() != null)
                m_editStepPage.getEditSavedSelection().m_saveSelectionEventManager =
                          m_saveSelectionEventManager == null ?
                                  this : m_saveSelectionEventManager;

              // A nested edit-saved-selection page that already forwards to a manager passes that
              // manager on, so every nesting level fires through the outermost page.
              setChildDialog(m_editStepPage);
            }

            // Recorded only after a dialog was chosen; closeChildDialog uses it to replace the
            // step in place.
            m_editIndex = iStepIndex;
          }
        }
      }
      catch (Exception e)
      {
        getErrorHandler().error(e, getClass().getName(), "handleEditStepEvent");
      }
    }
    return 0;
  }

  /**
   * Handle the show measure step event.
   *
   * @param parms query parameters
   *
   */
  protected int handleAddMeasureStepEvent(QueryParameterProvider parms)
                                          throws ThinException
  {
    BaseThinBeanUI.getEventOrigin(parms);
    // Adds a new member step to the measure dimension; m_editIndex -1 makes closeChildDialog
    // append the step instead of replacing one.
    String measureDimID = parms.getQueryParameter("bi_dim");

    try
    {
      Selection sel = getSelectedQueryAccess().getSelection(measureDimID);
      MemberStep step = new MemberStep(measureDimID);
      // The first-step flag is true when the measure selection is still empty, so the new step
      // becomes its first step.
      m_editStepPage.setStep(step, false, sel.getStepCount() == 0);
      m_editIndex = -1;
      setChildDialog(m_editStepPage);
    }
    catch (Exception e)
    {
      getErrorHandler().error(e, getClass().getName(), "handleEditStepEvent");
    }

    return 0;
  }

  /**
   * Both directions of wizard navigation run the same checks.
   */
  public boolean validateNext(QueryParameterProvider parms)
  {
    return validate(parms);
  }

  public boolean validatePrevious(QueryParameterProvider parms)
  {
    return validate(parms);
  }

  /**
   * Checks run in order and stop at the first failure: a join path among the selected measures, at
   * least one selected measure, then at least one enabled step in every checked dimension.
   * Saved-selection mode skips all of them and returns true.
   */
  private boolean validate(QueryParameterProvider parms)
  {
    if(isSavedSelectionMode() == false) // if not saved selection mode
    {
      MDMeasure[] measureArr =
        QueryBuilderUtils.getSelectedMeasures(
          m_queryCustomizerContext.getSelectedQueryAccess(),
          m_queryCustomizerContext.getMetadataManager(), getErrorHandler());
      if(QueryBuilderUtils.isJoinPath(measureArr, getErrorHandler()) == false)
      {
        return false;
      }

      // validate measure steps
      if(measureArr == null || measureArr.length == 0)
      {
        // If the metadata lookup fails, both format arguments stay null and the message is still
        // produced with them.
        String[] args = new String[2];
        try
        {
          MDDimension mdDim =
                m_queryCustomizerContext.getMetadataManager().
                  getMeasureDimension(null);
          args[0] =mdDim.getShortPluralLabel();
          args[1] = mdDim.toString(m_queryCustomizerContext.getDisplayLabelType());
        }
        catch (MetadataManagerException ex)
        {
          getErrorHandler().error(ex, getClass().getName(), "validate");
        }
        m_inlineMessage =
          MessageFormat.format(
            getResourceString("emptySelectionsMeasureError"), args);
        return false;
      }

      // use the visible dimensions if set, otherwise all query dimensions
      Vector dims;
      // m_dimensions, set by setVisibleDimensions, narrows the check to the visible dimensions.
      if(m_dimensions != null)
        dims = Utility.copyArrayToVector(m_dimensions);
      else
        dims = m_queryCustomizerContext.getSelectedQueryAccess().getDimensions("dimName");

      // Check for dimensions without enabled steps

      if(dims != null)
      {
        Vector errDims = new Vector();
        for(int i = 0; i < dims.size(); i++)
        {
          Selection sel =
                m_queryCustomizerContext.getSelectedQueryAccess().
                           getSelection((String)dims.elementAt(i));
          // A dimension fails when it has no selection, no steps, or only disabled steps; every
          // failing dimension is collected so the error page can list them all at once.
          if(sel == null || sel.getStepCount() == 0)
          {
            errDims.addElement(dims.elementAt(i));
          }
          else
          {
            boolean bSelFound = false;
            for(int j = 0; j < sel.getStepCount(); j++)
            {
              if(sel.getStep(j).isEnabled() == true)
              {
                bSelFound = true;
                break;
              }
            }
            if(bSelFound == false)
              errDims.addElement(dims.elementAt(i));
          }
        }

        int size = errDims.size();
        if(size > 0)
        {
          String[] errDimStr = new String[size];
          errDims.toArray(errDimStr);
          m_emptySelPage.setDimensions(errDimStr);

          String eventName = parms.getQueryParameter("event");
          // "bi_wzfin" marks a wizard finish; the flag tells closeChildDialog whether to finish
          // the wizard or move to a page after the user accepts the error page.
          if(eventName != null && eventName.equals("bi_wzfin"))
             m_emptySelPage.setFinished(true);
          else
             m_emptySelPage.setFinished(false);
          if(m_emptySelPage.isFinished() == false)
          {
            String value = parms.getQueryParameter("value");
            if(value != null)
            {
              // The posted page number is one-based and the stored index zero-based: value "3"
              // gives page index 2.
              m_emptySelPage.setPageIndex((Integer.valueOf(value)).intValue()-1);
            }
          }

          setChildDialog(m_emptySelPage);
          return false;
        }
      }

    }
    return true;
  }

  /**
   * MetadataInfo bridge: a hierarchy has levels only when it exists and returns a non-empty level
   * array; a null ID gives false without a lookup. Metadata errors are rethrown as
   * SelectionException with the original as cause.
   */
  public boolean hasLevels(String hierarchyID)
                      throws SelectionException
  {
    if(hierarchyID == null)
      return false;
    try
    {
      MDHierarchy mdHier = m_queryCustomizerContext.getMetadataManager().
                                    getHierarchyByUniqueID(hierarchyID);
      if(mdHier == null)
        return false;
      if(mdHier.getLevels() == null ||
         mdHier.getLevels().length <= 0) // if no levels
      {
        return false;
      }
      return true;
    }
    catch (MetadataManagerException ex)
    {
      throw new SelectionException(ex.getMessage(), ex);
    }
  }

  /**
   * Bridge method to provide default hierarchy info to selection.
   *
   * @param dimensionID dimension unique ID
   * @throws SelectionException if an error occurs
   * @return hierarchy ID or null
   */
  public String getDefaultHierarchy(String dimensionID)
                       throws SelectionException
  {
    // Looks the dimension up by unique ID and returns its default hierarchy's unique ID, or null
    // when the ID, the dimension or its default hierarchy is missing; metadata errors become
    // SelectionException.
    if(dimensionID == null)
      return null;
    try
    {
      MDDimension mdDim = (MDDimension)m_queryCustomizerContext.getMetadataManager().
                            getMDObject("Unique ID", dimensionID,
                                               "Dimension");
      if(mdDim == null)
        return null;

      MDHierarchy mdHier = mdDim.getDefaultHierarchy();
      if(mdHier == null)
        return null;
      return mdHier.getUniqueID();
    }
    catch (MetadataManagerException ex)
    {
      throw new SelectionException(ex.getMessage(), ex);
    }
  }

  /**
   * Bridge method to provide level info to selection.
   *
   * @param dim String
   * @param hier String hierarchy ID
   * @param iOffset int
   * @return level name or null
   */
  public String getLevelNameForOffset(String dim, String hier, int iOffset)
  {
    // Offsets are positions in the hierarchy's level array: with levels [A, B, C], offset 1 gives
    // B while offsets -1 or 3 give null. The dim argument is passed on but level lookup uses only
    // the hierarchy ID.
    String[] levelNames = getLevelNames(dim, hier);
    if (levelNames==null||iOffset<0||iOffset>=levelNames.length)
      return null;
    else
      return levelNames[iOffset];
  }

  /**
   * Bridge method to provide level info to selection.
   *
   * @param dim String
   * @param hier String hierarchy ID
   * @param level String
   * @return level offset or -1
   */
  public int getLevelOffsetForName(String dim, String hier, String level)
  {
    // Returns the index of the first level whose name equals level, or -1; the inverse of
    // getLevelNameForOffset for the same hierarchy.
    if (level==null)
      return -1;

    String[] levelNames = getLevelNames(dim, hier);
    if(levelNames == null)
      return -1;

    for (int i=0;i<levelNames.length;i++)
      if (level.equals(levelNames[i]))
        return i;
    return -1;
  }

  /**
   * Gets the level names from the metadata.
   *
   * @param dim String
   * @param hier String
   */
  protected String[] getLevelNames(String dim, String hier)
  {
    // Metadata errors are sent to the error handler rather than thrown, and the method then
    // returns null just as when the hierarchy or its levels are absent.
    if (hier==null)
      return null;

    // Get a reference to the hierarchy
    MDHierarchy mdHier = null;
    try
    {
      mdHier = m_queryCustomizerContext.getMetadataManager().
                  getHierarchyByUniqueID(hier);
    }
    catch (MetadataManagerException ex)
    {
      getErrorHandler().error(ex, getClass().getName(), "getLevelNames");
    }

    // No level names without a hierarchy
    if(mdHier == null)
      return null;

    // Extract the level info and add to levelNames
    MDLevel[] levelList = null;
    try
    {
      levelList = mdHier.getLevels();
    }
    catch (MetadataManagerException ex)
    {
      getErrorHandler().error(ex, getClass().getName(), "getLevelNames");
    }
    if(levelList == null)
      return null;

    // A null entry in the level list stays null at its own index, so offsets still line up with
    // level positions.
    String[] levels = new String[levelList.length];
    for (int i=0;i<levelList.length;i++)
       levels[i] = levelList[i]!=null?levelList[i].getName():null;

    return levels;
  }

  public void closeChildDialog(QueryParameterProvider vars)
                                           throws ThinException
  {
    // The active child is read before super.closeChildDialog, so the branch below is picked by the
    // dialog that was open when the close began.
    PageThinBeanUI childDlg = getActiveChildDialog();
    super.closeChildDialog(vars);

    MetadataManager mm = m_queryCustomizerContext.getMetadataManager();

    QueryAccess qa = m_queryCustomizerContext.getSelectedQueryAccess();
    String measureDim = qa.getMeasureDimension("dimName");
    if (childDlg==m_editStepPage)
    {
      Step step = m_editStepPage.getStep();
      if (step!=null)
      {
        // A saved-selection step carries its own selection, edited in a nested RefineSelections;
        // that selection is first rebound in the metadata root, then its owning dimension is
        // refreshed.
        if (step instanceof SavedSelectionStep)
        {
          SavedSelectionStep savedSelStep = ((SavedSelectionStep)step);
          RefineSelections editSavedSelection =
                    m_editStepPage.getEditSavedSelection();
          if (!m_editStepPage.isCanceled())
          {
            Selection sel = savedSelStep.getSelection();
            if (sel!=null)
            {
              try
              {
                sel.setMetadataInfo(this); // for dimension members
                mm.getMDRoot().rebind(savedSelStep.getRuntimePath(), sel);
                // The runtime path is split into its parent part and its last component. Example:
                // components [a, b, c] give the location from getPrefix(2), that is [a, b], and
                // the name from getSuffix(2), that is [c].
                Name runtimePath = mm.getMDRoot().getNameParser(
                  savedSelStep.getRuntimePath()).parse(
                  savedSelStep.getRuntimePath());
                  String runtimePathTemp = runtimePath.getPrefix(
                          runtimePath.size()-1).toString();
                String runtimeTemp = runtimePath.getSuffix(
                          runtimePath.size()-1).toString();

                fireSelectionSavedEvent(new SaveSelectionEvent(this,
                  runtimeTemp, runtimePathTemp)); // save selection

                // update shared saved selections in list
                QueryBuilderUtils.addModifiedSelection(
                                    savedSelStep.getRuntimePath(),
                                    savedSelStep.getSelection(),
                                    editSavedSelection.m_IDs,
                                    editSavedSelection.m_sels);
              }
              catch (NamingException ex)
              {
                getErrorHandler().error(ex, getClass().getName(), "closeChildDialog");
              }
            }
          }
          // In saved-selection mode the vectors collected by the nested page are appended to this
          // page's own, which the outer page persists; in query mode the changed dimension's
          // selection is refreshed and applied with the dimensionality check.
          if(isSavedSelectionMode())
          {
            QueryBuilderUtils.updateSelection(editSavedSelection.m_IDs,
                                         editSavedSelection.m_sels,
                getSelectedQueryAccess().getSelection(m_dimension));
            QueryBuilderUtils.appendSelections(editSavedSelection.m_IDs,
                                         editSavedSelection.m_sels,
                              m_IDs, m_sels);
          }
          else
          {
            Selection sel =
              m_queryCustomizerContext.getSelectedQueryAccess().getSelection(
                                                 savedSelStep.getDimension());
            QueryBuilderUtils.updateSelection(editSavedSelection.m_IDs,
                                              editSavedSelection.m_sels, sel);

            applySelectionWithDimensionalityCheck(sel, null);
          }
        }
        if (!m_editStepPage.isCanceled())
        {
          try
          {
            // clear descriptions for savedsel steps when steps are revised
            step.setDescription(0, null);
            step.setDescription(2, null);

            // Note: Assumes only type of initial step is in editInitialPage.
            Selection sel =
                getSelectedQueryAccess().getSelection(step.getDimension());
            // A new step or m_editIndex -1 appends; otherwise the old step is removed and the
            // edited one inserted at the same index so step order is kept.
            if(m_editStepPage.isNewStep() == true ||
               m_editIndex == -1)
            {
              sel.addStep(step);
            }
            else
            {
              sel.removeStep(m_editIndex);
              sel.addStep(step, m_editIndex);
            }
            // Whatever step ends up first gets action 0, the same rule moveStep and
            // handleDeleteEvent keep.
            sel.getStep(0).setAction(0);

            if(isSavedSelectionMode() == true) // if saved selection mode
            {
              m_editStepPage.cleanup();
              getSelectedQueryAccess().setSelection(sel);
            }
            else
            {
              // Passing "es" makes a failed check return the user to the edit-step page; cleanup
              // of that page runs only after the selection was accepted.
              boolean isValid = applySelectionWithDimensionalityCheck(sel, "es");
              if (isValid)
                m_editStepPage.cleanup();
            }
          }
          catch (Exception ex)
          {
            getErrorHandler().error(ex, getClass().getName(), "closeChildDialog");
          }
        }
      }
    }
    else if (childDlg==m_savePage)
    {
      if (!m_savePage.isCanceled())
      {
        // The save page's name and location go to fireSelectionSavedEvent, which forwards them to
        // the owning page when this instance is nested.
        fireSelectionSavedEvent(new SaveSelectionEvent(this,
             m_savePage.getName(), m_savePage.getLocation())); // save selection
      }
    }
    else if (childDlg==m_createStepPage)
    {
      if (!m_createStepPage.isCanceled())
      {
        Selection sel =
               getSelectedQueryAccess().getSelection(m_createStepPage.getDimension());
        // A chosen step type chains straight into the edit-step page, marked as a new step so
        // closing it appends rather than replaces.
        m_editStepPage.setStep(m_createStepPage.getStep(), true, sel.getStepCount() == 0);
        setChildDialog(m_editStepPage);
      }
    }
    else if (childDlg==m_chooseSavedSelectionPage)
    {
      if (!m_chooseSavedSelectionPage.isCanceled())
      {
        SavedSelectionStep step = m_chooseSavedSelectionPage.getSavedSelectionStep();
        String dim = m_chooseSavedSelectionPage.getDimension();
        Selection sel =
               getSelectedQueryAccess().getSelection(dim);
          try
          {
            // An empty selection gets action 0 for the saved-selection step, otherwise action 1,
            // so the first step follows the same rule as elsewhere.
            if(sel.getStepCount() == 0)
            {
              step.setAction(0);
            }
            else
            {
              step.setAction(1);
            }
          }
          catch (InvalidStepArgException ex)
          {
            getErrorHandler().error(ex, getClass().getName(), "closeChildDialog");
          }
        sel.addStep(step);
        // Use the saved selection's hierarchy.
        sel.setHierarchy(step.getHierarchy());

        getSelectedQueryAccess().setSelection(sel);
        if(dim.equals(measureDim) == true && isSavedSelectionMode() == false)
          updateMeasures();
      }
    }
    else if (childDlg==m_previewPage)
    {
      m_previewDimension = null;
    }
    else if(childDlg == m_emptySelPage)
    {
      // Accepting the empty-selections page fills the empty selections, for the visible dimensions
      // when set, otherwise for all; inside a wizard it then finishes or jumps to the page
      // recorded by validate.
      if (!m_emptySelPage.isCanceled())
      {
        if(m_dimensions != null)
        {
          Vector dims = Utility.copyArrayToVector(m_dimensions);
          QueryAccessUtils.fillSelections(dims,
            m_queryCustomizerContext.getSelectedQueryAccessUtilities(),
              m_queryCustomizerContext, m_queryCustomizerContext.getMetadataManager(),
            getErrorHandler());
        }
        else
        {
          QueryAccessUtils.fillSelections(
            m_queryCustomizerContext.getSelectedQueryAccessUtilities(),
              m_queryCustomizerContext, m_queryCustomizerContext.getMetadataManager(),
            getErrorHandler());
        }
        // we are in wizard mode
        if(getParentThinBean() != null && (getParentThinBean() instanceof Wizard))
        {
          Wizard wz = (Wizard)getParentThinBean();
          if(m_emptySelPage.isFinished() == true) //call finish on wizard
          {
            wz.forceFinish(vars);
          }
          else //navigate to next page
          {
            wz.forceNavigate(vars, m_emptySelPage.getPageIndex());
          }
        }
      }
    }
    else if(childDlg == m_unrelDimPage)
    {
      // Cancelling the unrelated-dimensions page reopens the page that started the change, named
      // by m_unrelChildID; with no child ID no page is reopened. Accepting applies the measure
      // selection cached by applySelectionWithDimensionalityCheck.
      if (m_unrelDimPage.isCanceled())
      {
        if ("es".equals(m_unrelChildID))
        {
          // Back up to step edit page
          setChildDialog(m_editStepPage);
        }
        else if ("eis".equals(m_unrelChildID))
        {
          // Back up to initial step edit page
          setChildDialog(m_editInitialStepPage);
        }
      }
      else
      {
        m_queryCustomizerContext.getSelectedQueryAccess().
          setSelection(m_cachedMeasureSelection);
        updateMeasures();
      }
      // Cleared on both paths so a later close of this page cannot apply a stale measure
      // selection.
      m_cachedMeasureSelection = null;
      m_unrelChildID = null;
    }
    else if(childDlg == m_editInitialStepPage)
    {
      // Changes are copied back only when the page was not cancelled and its shuttle is in edit
      // mode; otherwise the dimension's selection is left unchanged.
      if (!m_editInitialStepPage.isCanceled() &&
          m_editInitialStepPage.getMembersShuttle().getSelectedItems().isEditMode() == true)
      {
        Selection sel =
          m_editInitialStepPage.getMembersShuttle().getSelectedItems().
                            getSelectedQueryAccess().getSelection(m_editInitialStepPage.getDimension());
        Selection dimSel =
                getSelectedQueryAccess().getSelection(m_editInitialStepPage.getDimension());
        // Change the dim selections initial steps
        // Note: assumes only type of initial step is in editInitialPage.
        // Remove all initial steps from list
        // NOTE: Assumes ALL steps in EditInitial pane are initials.
        dimSel.removeInitialSteps();
        // Set the hierarchy.
        dimSel.setHierarchy(sel.getHierarchy());
        // readd all initial steps
        for (int i=0; i<sel.getStepCount(); i++)
        {
          // Each step of the edited selection is marked initial and inserted at its own index, so
          // the initial group again occupies positions 0 to n-1 ahead of the other steps.
          Step step = sel.getStep(i);
          step.setInitial(true);
          dimSel.addStep(step, i);
        }

        // check if the initial steps are valid
        Hashtable selList;
        // For the measure dimension only the edited selection is validated; for other dimensions
        // the selected measures are first checked against the edited selection alone.
        if ( sel.getDimension().equals
            (getSelectedQueryAccess().getMeasureDimension("dimName")))
        {
          selList = new Hashtable();
        }
        else
        {
          MDMeasure[] measArr =
                 QueryBuilderUtils.getSelectedMeasures(
                   m_queryCustomizerContext.getSelectedQueryAccess(),
                   m_queryCustomizerContext.getMetadataManager(),
                   getErrorHandler());
          Hashtable tempList = new Hashtable();
          tempList.put(dimSel.getDimension(), dimSel);
          // On an incompatible hierarchy the page is reopened with a message naming the hierarchy
          // and the method returns at once; the dimension's selection already holds the new
          // initial steps at this point.
          if(QueryBuilderUtils.isValid(measArr, tempList) == false) // if not valid
          {
            if(dimSel.getHierarchy() != null)
            {
              try
              {
                MDHierarchy mdHierarchy = getQCC().getMM().
                           getHierarchyByUniqueID(dimSel.getHierarchy());
                if(mdHierarchy != null)
                {
                  String args[] =
                    new String[]{
                      mdHierarchy.toString(getQCC().getDisplayLabelType())};
                  m_editInitialStepPage.setInlineMessage(
                    MessageFormat.format(
                      this.getResourceString("incompatibleHierarchyChange"),
                        args));
                }
              }
              catch (MetadataManagerException ex)
              {
                getErrorHandler().error(ex, getClass().getName(), "closeChildDialog");
              }
            }
            setChildDialog(m_editInitialStepPage);
            return;
          }
          // All current selections are gathered and the edited one replaces its dimension's entry,
          // so step validation sees the complete query.
          selList = QueryBuilderUtils.getSelections(getSelectedQueryAccess());
        }
        selList.put(dimSel.getDimension(), dimSel);
        // When validateSteps returns true and no hierarchy error was flagged yet, the page is
        // reopened once with the flag set; closing it again with the flag set reaches the else
        // branch, which clears the flag and applies.
        if(QueryBuilderUtils.validateSteps(selList,
            m_queryCustomizerContext.m_layoutAccessStateHandler.getLayout(),
            m_queryCustomizerContext.getMetadataManager(), getErrorHandler()) &&
            m_editInitialStepPage.isHierarchyError() == false) //if invalid
        {
          m_editInitialStepPage.setHierarchyError(true); // inform edit initial
          setChildDialog(m_editInitialStepPage);
        }
        else //dimensionality is OK, continue
        {
          m_editInitialStepPage.setHierarchyError(false);
          boolean bValid = true;
          if(isSavedSelectionMode() == true) // if saved selection mode
          {
            m_editInitialStepPage.cleanup();
            getSelectedQueryAccess().setSelection(dimSel);
          }
          else
          {
            // Every selection in the set is applied with step checks off, since validateSteps
            // already ran on the whole set. The && short-circuits, so after the first rejected
            // selection the rest are not applied and cleanup is skipped.
            Enumeration keys = selList.keys();
            while(keys.hasMoreElements() == true)
            {
              Object key = keys.nextElement();
              Selection tempSel = (Selection)selList.get(key);
              bValid = bValid &&
                 applySelectionWithDimensionalityCheck(tempSel, "eis", false);
            }
            if(bValid == true) // if valid
            {
              m_editInitialStepPage.cleanup();
            }
          }
        }
      }
    }
  }

  protected int handleMoveUpEvent(QueryParameterProvider parms)
  {
    // Moving up lowers the step index by one; moving down raises it by one.
    moveStep(parms, -1);
    return 0;
  }

  protected int handleMoveDownEvent(QueryParameterProvider parms)
  {
    moveStep(parms, 1);
    return 0;
  }

  /**
   * Missing parameters or context end the move silently; a non-numeric index is reported and then
   * also ignores the move, because the index stays -1.
   */
  private void moveStep(QueryParameterProvider parms, int iOffset)
  {
    String dim = parms.getQueryParameter("bi_dim");
    String stepIndex = parms.getQueryParameter("bi_stepIndex");
    if (m_queryCustomizerContext==null||dim==null||stepIndex==null)
      return;

    int iStepIndex = -1;
    try
    {
      iStepIndex = Integer.parseInt(stepIndex);
    }
    catch (NumberFormatException ex)
    {
      getErrorHandler().error(ex, getClass().getName(), "moveStep");
    }

    // Make sure step index was parsed
    if (iStepIndex>-1)
    {
      Selection sel = getSelectedQueryAccess().getSelection(dim);
      if (sel!=null)
      {
          try
          {
            // The step that becomes first gets the first step's action
            if (iStepIndex==0)
            {
                sel.getStep(0).setAction(1);
                sel.getStep(1).setAction(0);

            }
            if ((iStepIndex+iOffset)==0)
            {
                sel.getStep(0).setAction(1);
                sel.getStep(iStepIndex).setAction(0);
            }
          }
          catch (InvalidStepArgException ex)
          {
            getErrorHandler().error(ex, getClass().getName(), "moveStep");
          }

        // Move "down" is up the step index, move up is down the step index.
        sel.moveStep(iStepIndex, iStepIndex+iOffset);

        // Saved-selection mode stores the result directly; query mode runs the dimensionality
        // check with no child ID, so a failure does not switch pages.
        if(isSavedSelectionMode() == true) // if saved selection mode
        {
          getSelectedQueryAccess().setSelection(sel);
        }
        else
        {
          applySelectionWithDimensionalityCheck(sel, null);
        }
      }
    }
  }

  /**
   * Like moveStep, missing parameters, an unparsable index or an index at or past the step count
   * leave the selection untouched; the handler always returns 0.
   */
  protected int handleDeleteEvent(QueryParameterProvider parms)
  {
    String dim = parms.getQueryParameter("bi_dim");
    String stepIndex = parms.getQueryParameter("bi_stepIndex");
    if (m_queryCustomizerContext==null||dim==null||stepIndex==null)
      return 0;

    int iStepIndex = -1;
    try
    {
      iStepIndex = Integer.parseInt(stepIndex);
    }
    catch (NumberFormatException ex)
    {
      getErrorHandler().error(ex, getClass().getName(), "handleDeleteEvent");
    }

    // Make sure step exists
    if (iStepIndex>-1)
    {
      Selection sel = getSelectedQueryAccess().getSelection(dim);
      if (sel!=null && iStepIndex<sel.getStepCount())
      {
        // Remove the whole initial step set.
        if (iStepIndex==0 &&
            sel.getStep(0).isInitial())
        {
          // Deleting row 0 when it is an initial step removes the whole initial group, from the
          // highest index down so the remaining indices stay valid: with 3 initial steps it
          // removes 2, then 1, then 0.
          for (int i=sel.getInitialStepCount()-1; i>=0; i--)
            sel.removeStep(i);
        }
        else
          sel.removeStep(iStepIndex);

        // The step that moves into first place after a deletion at index 0 gets action 0.
        if(iStepIndex == 0 && sel.getStepCount() > 0 )//if 1st select deleted
        {
          try
          {
            sel.getStep(0).setAction(0);
          }
          catch (InvalidStepArgException ex)
          {
            getErrorHandler().error(ex, getClass().getName(), "handleDeleteEvent");
          }
        }
        if(isSavedSelectionMode() == true) // if saved selection mode
        {
          getSelectedQueryAccess().setSelection(sel);
        }
        else
        {
          applySelectionWithDimensionalityCheck(sel, null);
        }
      }
    }
    return 0;
  }

  /**
   * Runs the check with step validation on for non-measure dimensions.
   */
  private boolean applySelectionWithDimensionalityCheck(Selection sel,
                                                        String childID)
  {
    return applySelectionWithDimensionalityCheck(sel, childID, true);
  }

  /**
   * Measure-dimension selections are checked against the rest of the query and may be held back;
   * other dimensions are always applied. Returns false when the change was not applied or was
   * parked for the unrelated-dimensions page.
   */
  private boolean applySelectionWithDimensionalityCheck(Selection sel,
                                                        String childID,
                                                        boolean checkSteps)
  {
    String dimID = sel.getDimension();
    QueryAccess qa = getSelectedQueryAccess();
    MetadataManager mm = m_queryCustomizerContext.getMetadataManager();

    if (dimID.equals(qa.getMeasureDimension("dimName")))
    {
      // Check for compatibility with new measure selection
      String[] measIDs = QueryAccessUtils.getSelectedMembers(qa, sel, getErrorHandler());
      try
      {
        // The selected member IDs of the measure selection are resolved to measures, one array
        // slot per ID, before validation against all current selections.
        MDMeasure[] meas = new MDMeasure[measIDs.length];
        for (int i=0; i<measIDs.length; i++)
          meas[i] = m_queryCustomizerContext.getMeasureByUniqueID(measIDs[i]);
        Vector errorStrings = QueryAccessUtils.validate(meas,
          QueryBuilderUtils.getSelections(qa));
        // Any non-null result rejects the selection. Only a three-element result carries the
        // measure, dimension ID and hierarchy ID used to build the incompatibility message; a
        // rejection with no child ID returns false without changing pages.
        if (errorStrings!=null)
        {
          // Set the inline message by default.
          // Switch the child pane to the originating UI.
          if (childID!=null)
          {
            setChildDialogID(childID);
            if (errorStrings.size()==3)
            {
              String msg=null;
              try {
                MDDimension mdDim = getQCC().getMM().
                        getDimensionByUniqueID((String)errorStrings.elementAt(1));
                MDHierarchy mdHier = getQCC().getMM().
                        getHierarchyByUniqueID((String)errorStrings.elementAt(2));
                String[] args=
                {
                  ((MDMeasure)errorStrings.elementAt(0)).
                                    toString(getQCC().getDisplayMemberLabelType()),
                  mdHier != null ? mdHier.toString(getQCC().getDisplayLabelType()) : null,
                  mdDim != null ? mdDim.toString(getQCC().getDisplayLabelType()) : null
                };
                msg = MessageFormat.format(
                  getResourceString("incompatibleCalculation"), args);
              }
              catch (MetadataManagerException ex)
              {
                getErrorHandler().error(ex, getClass().getName(), "applySelectionWithDimensionalityCheck");
              }

              // The message is shown inline on whichever child page started the change: "es" is
              // the edit-step page and "eis" the initial-step page.
              if (childID.equals("es"))
              {
                m_editStepPage.setInlineMessage(msg);
                return false;
              }
              else if (childID.equals("eis"))
              {
                m_editInitialStepPage.setInlineMessage(msg);
              }
            }
          }
          return false;
        }

        // Check for unrelated dimensions
        Vector dims = qa.getDimensions("dimName");
        MDDimension[] dimensions = new MDDimension[dims.size()];
        for (int i=0; i<dims.size(); i++)
        {
          dimensions[i] =
             mm.getDimensionByUniqueID((String)dims.elementAt(i));
        }
        MDDimension[] unrelatedDims = QueryBuilderUtils.
          getUnrelatedDimensions(meas, dimensions, getErrorHandler());
        // A measure selection that leaves some query dimensions unrelated is not applied now: it
        // and the child ID are kept until the user answers the unrelated-dimensions page, which
        // closeChildDialog handles.
        if (unrelatedDims!=null && unrelatedDims.length>0)
        {
          m_unrelDimPage.setDimensions(unrelatedDims);
          m_cachedMeasureSelection = sel;
          m_unrelChildID = childID;
          setChildDialog(m_unrelDimPage);
          return false;
        }
        else
        {
          qa.setSelection(sel);
          updateMeasures();
          return true;
        }
      }
      catch (MetadataManagerException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "handleDeleteEvent");
        return true;
      }
    }
    else
    {
      // Make sure steps match
      Hashtable selections = new Hashtable();
      selections.put(dimID, sel);
      try
      {
        // validateSteps is run only when checkSteps is true; the selection is then applied and
        // true returned whatever it reported.
        if(checkSteps)
        {
          QueryBuilderUtils.validateSteps(selections,
            m_queryCustomizerContext.m_layoutAccessStateHandler.getLayout(),
                 mm, getErrorHandler());
        }
      }
      catch (ThinException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "applySelectionWithDimensionalityCheck");
      }

      qa.setSelection(sel);
      return true;
    }
  }

  /**
   * Every child page shares the same context, and any open child dialog is closed because it
   * referred to the previous context.
   */
  public void setQueryCustomizerContext(QueryCustomizerContext qcc)
  {
    super.setQueryCustomizerContext(qcc);

    // Propagate query designer context to children
    m_createStepPage.setQueryCustomizerContext(qcc);
    m_editStepPage.setQueryCustomizerContext(qcc);
    m_editInitialStepPage.setQueryCustomizerContext(qcc);
    m_chooseSavedSelectionPage.setQueryCustomizerContext(qcc);
    m_previewPage.setQueryCustomizerContext(qcc);
    m_savePage.setQueryCustomizerContext(qcc);
    m_emptySelPage.setQueryCustomizerContext(qcc);
    m_unrelDimPage.setQueryCustomizerContext(qcc);
    setChildDialog(null);
  }

  /**
   * Visible dimensions limit which dimensions validate and the empty-selections fill examine; null
   * means every query dimension.
   */
  public void setVisibleDimensions(String[] dims)
  {
    m_dimensions = dims;
  }

  public String[] getVisibleDimensions()
  {
    return m_dimensions;
  }

  /**
   * Releases the private QueryAccess of saved-selection mode after the superclass cleanup, leaving
   * the page in query mode.
   */
  public void cleanup()
  {
    super.cleanup();

    if (m_queryAccess!=null)
    {
      m_queryAccess.release();
      m_queryAccess = null;
    }
  }

  /**
   * Sets the query access (= in shared refine selection mode). After each
   * time the query access is set, the caller must also set the selection.
   * If the query access is null, then its assumed that we are in non-shared
   * (edit) mode.
   *
   * @param dim dimension ID of selection that was retrieved from the
   * query access.
   * @param qa query access
   */
  void setQueryAccess(String dim, QueryAccess qa)
  {
    // The previous private QueryAccess is released before being replaced, and the persistence
    // vectors start empty for the new selection.
    if (m_queryAccess!=null)
      m_queryAccess.release();
    m_queryAccess = qa;
    m_dimension = dim;

    m_IDs = new Vector();
    m_sels = new Vector();
  }

  /**
   * Get the selected query access used to build the display.
   */
  public QueryAccess getSelectedQueryAccess()
  {
    // Prefers the private QueryAccess of saved-selection mode, then the context's selected one;
    // returns null when neither exists.
    if (m_queryAccess!=null)
      return m_queryAccess;
    else if (m_queryCustomizerContext!=null)
      return m_queryCustomizerContext.getSelectedQueryAccess();
    else
      return null;
  }

  public String getDimension()
  {
    return m_dimension;
  }

  public boolean isSavedSelectionMode()
  {
    return m_queryAccess != null;
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    // The UI node is created on first request and reused for later renders.
    if (m_UINode == null)
      m_UINode = (UINode)new RefineSelectionsBean(this);
    return m_UINode;
  }

  public String getTrainTitle()
  {
    // Each text falls back to a resource string only when no value was configured on the
    // superclass.
    if(super.getTrainTitle() == null)
      return this.getResourceString("refineSelections");
    return super.getTrainTitle();
  }

  public String getTitle()
  {
    if(super.getTitle() == null)
      return this.getResourceString("refineSelections");
    return super.getTitle();
  }

  public String getDescription()
  {
    if(super.getDescription() == null)
      return this.getResourceString("refineSelectionsDescription");
    return super.getDescription();
  }
  /*
   * Creates the message data for join path errors, inline messages and
   * disabled steps.
   */
  protected void populateComponentMessageData(RenderingContext rc,
                                                  BIMessageData bimd)
  {
    super.populateComponentMessageData(rc, bimd);
    // Without a context or query no page-specific messages are added beyond the superclass's.
    if( getQCC()==null || !getQCC().hasQuery())
    {
      return;
    }
    String measLabel = null;
    String measPluralLabel = null;
    // Measure labels are read once for the join-path and hierarchy messages; after a metadata
    // error they stay null and the messages are formatted with null.
    try{
      measLabel = getQCC().getMM().getMeasureDimension(null).toString(getQCC().getDisplayMemberLabelType());
      measPluralLabel =  getQCC().getMM().getMeasureDimension(null).getShortPluralLabel();
    }catch( MetadataManagerException ex)
    {
      getErrorHandler().error(ex, getClass().getName(), "populateComponentMessageData");
    }

    // Check for invalid measure selection join path.
    if (!isSavedSelectionMode() && getSelectedQueryAccess()!=null)
    {
      MDMeasure[] measureArr =
        QueryBuilderUtils.getSelectedMeasures(getSelectedQueryAccess(),
             m_queryCustomizerContext.getMetadataManager(), getErrorHandler());
      // The join-path result is cached for hasJoinPath. A missing join path replaces every other
      // message on this page, so the method returns right after setting it.
      m_hasJoinPath =
         QueryBuilderUtils.isJoinPath(measureArr, getErrorHandler());
      if(!m_hasJoinPath)
      {
        // join path error is at the top of message list so just set the main message
        // instead of adding to the list.
        bimd.setMessageType("warning");
        bimd.setMainMessage(MessageFormat.format(
            this.getResourceString("noJoinPathError"),
            new String[] {measPluralLabel}) );
        return;
      }
    }
    // Saved-selection mode never checks join paths and always reports one.
    m_hasJoinPath = true;

    // Report any inline messages and return
    if (m_inlineMessage!=null)
    {
      // A pending inline message takes the main message slot and hides the per-step warnings until
      // it is cleared by the next posted check-box change.
      bimd.setMessageType("warning");
      // set inline messages to the top of the list
      bimd.setMainMessage(m_inlineMessage);
      return;
    }

    Vector dims = null;
    if (getSelectedQueryAccess()!=null)
        dims = getSelectedQueryAccess().getDimensions("dimName");
    if (dims!=null)
    {
      boolean bDisabledStepsError =false;
      try
      {
        Enumeration e = dims.elements();
        while (e.hasMoreElements())
        {
          String dimID = (String)e.nextElement();
          String dimName = (m_queryCustomizerContext.getMetadataManager().
            getDimensionByUniqueID(dimID)).toString(m_queryCustomizerContext.getDisplayLabelType());
          Selection sel = getSelectedQueryAccess().getSelection(dimID);
          // Counts warnings within one dimension so each message ID is unique. Example: two
          // invalid steps on dimension D1 give IDs ending in "D1bi_stepDisabled0" and
          // "D1bi_stepDisabled1".
          int iErrorOffset = 0;
          for (int i=0;i<sel.getStepCount(); i++)
          {
            Step step = sel.getStep(i);
            if (!step.isInitial() && !step.isValid())
            {
              // Initial steps and invalid steps without error codes produce no warning.
              if(step.getErrorCodes() == null ||  // no error codes
                 step.getErrorCodes().length <= 0)
                continue;
              bDisabledStepsError = true;
              // Add the error messages.
                String action = null;
                // The step's action picks the verb for the link text: 1 gives the strAdd text, 2
                // the strKeep text, anything else strRemove.
                if (step.getAction()==1)
                  action = this.getResourceString("strAdd");
                else if (step.getAction()==2)
                  action = this.getResourceString("strKeep");
                else
                  action = this.getResourceString("strRemove");

                String dispDimName = dimName;
                MessageFormat form = new MessageFormat(
                      this.getResourceString("disabledStepLinkText"));
                String linkText = form.format(new String[]{dispDimName, action});
                String subMsg = "";

                // Only the first error code selects the sub-message; a code other than level,
                // dependentDimensions or hierarchy leaves it empty.
                String errorCode = step.getErrorCodes()[0]; // get first
                if("level".equals(errorCode))
                {
                    subMsg = this.getResourceString("disabledStepLinkLevel");
                }
                else if("dependentDimensions".equals(errorCode))
                {
                   subMsg = this.getResourceString("disabledStepLinkDepDims");
                }
                else if("hierarchy".equals(errorCode))
                {
                    form =  new MessageFormat(
                                this.getResourceString("disabledStepLinkCalcHier")) ;
                    subMsg = form.format(new String[]{measLabel});

                }
              // Add a message for the invalid step
              BIMessage imd = new BIMessage();
              imd.setWarning(
                      getEventOrigin() + dimID + "bi_stepDisabled" + iErrorOffset,
                      null, null, linkText, subMsg);

              bimd.addMessage(imd);
              iErrorOffset++;
            }
          }
        }
      }
      catch (MetadataManagerException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "populateComponentMessageData");
      }
      // The summary is set as main message only when at least one per-step warning was added.
      if(bDisabledStepsError)
      {
        //main messages are at the top of message list
        bimd.setMainMessage(getResourceString("disabledStepsError"));
      }
    }
  }

  protected EditStep getEditStep()
  {
    return m_editStepPage;
  }

  public String[] getPageButtonEvents()
  {
    // Cancel and Apply are the page's own buttons, handled by handleCancelEvent and
    // handleApplyPanelEvent.
    return new String[] {"bi_cancel", "bi_applyDlg" };
  }

  public String getPageButtonEventLabel(java.lang.String eventName)
  {
      // Unknown or null event names get no label or description.
      if (eventName==null)
        return null;
      if (eventName.equals("bi_cancel"))
        return this.getResourceString("thinCancel");
      else if (eventName.equals("bi_applyDlg"))
        return this.getResourceString("thinApply");
      return null;
  }

  public String getPageButtonEventShortDesc(String eventName)
  {
      if (eventName==null)
        return null;
      if (eventName.equals("bi_cancel"))
        return this.getResourceString("thinCancelDesc");
      else if (eventName.equals("bi_applyDlg"))
        return this.getResourceString("thinApplyDesc");
      return null;
  }


  protected String getComponentPageTitle(RenderingContext rc)
  {
    return getTitle();
  }

  public String getComponentParentProcessName(RenderingContext rc)
  {
    // In saved-selection mode the process name comes from the superclass; otherwise this page's
    // title names it.
    if(this.isSavedSelectionMode()) // saved selection mode
    {
      return super.getComponentParentProcessName(rc);
    }
      return getTitle();
  }

  protected String getPageStatusText()
  {
    return getDescription();
  }

  public boolean isQualifierVariesAllowed()
  {
    // The qualifier setting lives on the edit-step page, the only child that stores it.
    return m_editStepPage.isQualifierVariesAllowed();
  }

  public void setQualifierVariesAllowed(boolean value)
  {
    m_editStepPage.setQualifierVariesAllowed(value);
  }

  public void setStepFilter(StepFilter sf)
  {
    // Both step pages get the same filter; the getter reads it back from the create-step page.
    m_createStepPage.setStepFilter(sf);
    m_editStepPage.setStepFilter(sf);
  }

  public StepFilter getStepFilter()
  {
    return m_createStepPage.getStepFilter();
  }

  public void setDimensionMemberCallback(DimensionMemberCallback dmcb)
  {
    m_createStepPage.setDimensionMemberCallback(dmcb);
    m_editStepPage.setDimensionMemberCallback(dmcb);
  }

  protected Vector getIDs()
  {
    return m_IDs;
  }

  protected Vector getSels()
  {
    return m_sels;
  }

  /**
   * Rebuilds m_sels from m_IDs by looking each ID up in the metadata root; setStateAsObjectNode
   * calls this right after restoring m_IDs. Lookup errors are reported and that ID adds no
   * element.
   */
  protected void reloadSelections()
  {
    if (m_IDs==null)
      m_sels = null;
    else
    {
      // Walk the ID list and look up the selections
      m_sels = new Vector();
      for (int i=0; i<m_IDs.size(); i++)
      {
        try
        {
          m_sels.addElement(m_queryCustomizerContext.getMetadataManager().getMDRoot().lookup(
                                  (String)m_IDs.elementAt(i)));
          // Restored selections get their level depths computed through this page's MetadataInfo
          // methods.
          if (m_sels.lastElement() instanceof Selection)
            ((Selection)m_sels.lastElement()).generateLevelDepths(this);
        }
        catch (NamingException ex)
        {
          getErrorHandler().error(ex, getClass().getName(), "reloadSelections");
        }
      }
    }
  }

  public Save getSave()
  {
    return m_savePage;
  }

  public ChooseSavedSelection getChooseSavedSelection()
  {
    return m_chooseSavedSelectionPage;
  }

  private void updateMeasures()
  {
    // Refreshes the context's measures from the measure selection; called after every applied
    // measure-dimension change.
    QueryAccessUtils.updateMeasures(
      m_queryCustomizerContext.getSelectedQueryAccessUtilities(),
        m_queryCustomizerContext.getMetadataManager(), getErrorHandler(),
              m_queryCustomizerContext.getLayoutAccess(), m_queryCustomizerContext, true);
  }

  public boolean hasJoinPath()
  {
    return m_hasJoinPath;
  }

  public void setInitialStepDeleteEnabled(boolean enabled)
  {
    m_initialStepDeleteEnabled = enabled;
  }

  public boolean isInitialStepDeleteEnabled()
  {
    return m_initialStepDeleteEnabled;
  }

  /**
   * Maps the active child page to its short ID for persisted state; null when no child, or an
   * unlisted one, is open.
   */
  private String getChildDialogID()
  {
    if (getActiveChildDialog()==m_createStepPage)
      return CREATE_STEP_ID;
    else if (getActiveChildDialog()==m_editStepPage)
      return EDIT_STEP_ID;
    else if (getActiveChildDialog()==m_editInitialStepPage)
      return EDIT_INITIAL_STEP_ID;
    else if (getActiveChildDialog()==m_chooseSavedSelectionPage)
      return SAVED_SELECTION_ID;
    else if (getActiveChildDialog()==m_savePage)
      return SAVE_ID;
    else if (getActiveChildDialog()==m_previewPage)
      return PREVIEW_ID;
    else if (getActiveChildDialog()==m_emptySelPage)
      return EMPTY_SEL_ID;
    else if (getActiveChildDialog()==m_unrelDimPage)
      return UNREL_DIM_ID;
    return null;
  }

  /**
   * Inverse of getChildDialogID: null closes any child dialog, while an unknown ID leaves the
   * current one unchanged.
   */
  private void setChildDialogID(String id)
  {
    if (id==null)
      setChildDialog(null);
    else if (id.equals(CREATE_STEP_ID))
      setChildDialog(m_createStepPage);
    else if (id.equals(EDIT_STEP_ID))
      setChildDialog(m_editStepPage);
    else if (id.equals(EDIT_INITIAL_STEP_ID))
      setChildDialog(m_editInitialStepPage);
    else if (id.equals(SAVED_SELECTION_ID))
      setChildDialog(m_chooseSavedSelectionPage);
    else if (id.equals(SAVE_ID))
      setChildDialog(m_savePage);
    else if (id.equals(PREVIEW_ID))
      setChildDialog(m_previewPage);
    else if (id.equals(EMPTY_SEL_ID))
      setChildDialog(m_emptySelPage);
    else if (id.equals(UNREL_DIM_ID))
      setChildDialog(m_unrelDimPage);
  }

  /**
   * Snapshot of the persisted fields as configured, used as the baseline for state deltas;
   * m_baseState and m_checkpointState each hold one.
   */
  private class BaseState
  {
    public String[] dimensions;
    public String childDialog;
    public Vector IDs;
    public String previewDimension;
    public int editIndex;
    public Selection cachedMeasureSelection;
    public String unrelChildID;
    public String inlineMessage;
    public String dimension;
    public Selection queryAccessSelection;
    public boolean initialDelete;
  }

  /**
   * Captures the current field values into the base or checkpoint snapshot before the superclass
   * captures its own.
   */
  protected void _establishBaseState(boolean checkpoint)
    throws ThinException
  {
    BaseState baseState;

    if (checkpoint)
      baseState = m_checkpointState;
    else
      baseState = m_baseState;

    // Save user copies of persisted properties
    if (m_dimensions==null)
      baseState.dimensions = null;
    else
      baseState.dimensions = m_dimensions.clone();
    baseState.childDialog = getChildDialogID();
    if (m_IDs==null)
      baseState.IDs = null;
    else
      baseState.IDs = (Vector)m_IDs.clone();
    baseState.previewDimension = m_previewDimension;
    baseState.editIndex = m_editIndex;
    if (m_cachedMeasureSelection==null)
      baseState.cachedMeasureSelection = null;
    else
    {
      try
      {
        baseState.cachedMeasureSelection =
          (Selection)m_cachedMeasureSelection.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "_establishBaseState");
      }
    }
    baseState.unrelChildID = m_unrelChildID;
    baseState.inlineMessage = m_inlineMessage;
    baseState.dimension = m_dimension;
    if (m_queryAccess==null)
      baseState.queryAccessSelection = null;
    else
    {
      // Only the selection of m_dimension is captured from the private QueryAccess; with no
      // QueryAccess the snapshot selection is null.
      Selection qaSel = m_queryAccess.getSelection(m_dimension);
      try
      {
        baseState.queryAccessSelection =
          qaSel==null ? null : (Selection)qaSel.clone();
      }
      catch (CloneNotSupportedException ex)
      {
        getErrorHandler().error(ex, getClass().getName(), "_establishBaseState");
      }
    }
    baseState.initialDelete = m_initialStepDeleteEnabled;

    super._establishBaseState(checkpoint);
  }

  /**
   * Sets the page state based on an XML structure.
   *
   * @param rootNode ObjectNode root node to extract the child page node
   * from
   * @throws ThinException if the state can't be restored
   */
  public void setStateAsObjectNode(ObjectNode rootNode, boolean checkpoint)
    throws ThinException
  {
    // Each property is taken from rootNode when present, otherwise from the chosen snapshot, so an
    // empty node restores the configured state.
    BaseState baseState;

    if (checkpoint)
      baseState = m_checkpointState;
    else
      baseState = m_baseState;

    // Extract all properties from status node if available, otherwise
    // use user configured value.
    m_dimensions = getStateProperty(rootNode, baseState.dimensions, DIMENSIONS_ID);
    // The child dialog is restored by its short ID through setChildDialogID.
    setChildDialogID(getStateProperty(rootNode, baseState.childDialog, CHILD_ID));
    m_IDs = getStateProperty(rootNode, baseState.IDs, IDS_ID);
    // Must follow restoring m_IDs, because reloadSelections looks up exactly those IDs.
    reloadSelections();
    m_previewDimension = getStateProperty(rootNode,
      baseState.previewDimension, PREVIEW_DIMENSION_ID);
    m_editIndex = getStateProperty(rootNode, baseState.editIndex, EDIT_INDEX_ID);
    m_unrelChildID = getStateProperty(rootNode, baseState.unrelChildID, UNREL_CHILD_ID);
    m_inlineMessage = getStateProperty(rootNode, baseState.inlineMessage,
      INLINE_MESSAGE_ID);
    m_dimension = getStateProperty(rootNode, baseState.dimension, DIMENSION_ID);
    // The "cn" flag has three cases: absent means use the snapshot, true means explicitly null,
    // false means apply the stored delta to the snapshot copy or to a blank measure selection.
    PropertyNode cachedNullNode = getPropertyNode(rootNode, CACHED_NULL_ID);
    if (cachedNullNode==null)
    {
      // Not present - revert back to user configuration
      if (baseState.cachedMeasureSelection==null)
        m_cachedMeasureSelection = null;
      else
      {
        try
        {
          m_cachedMeasureSelection = (Selection)baseState.
            cachedMeasureSelection.clone();
        }
        catch (CloneNotSupportedException ex)
        {
          getErrorHandler().error(ex, getClass().getName(), "setStateAsObjectNode");
        }
      }
    }
    else if (cachedNullNode.getValueAsBoolean())
    {
      // Explicitly null
      m_cachedMeasureSelection = null;
    }
    else
    {
      // Read value if applicable.  Otherwise create a new blank selection
      // as the default.
      PropertyNode cmNode = getPropertyNode(rootNode, CACHED_MEASURE_SELECTION_ID);
      if (cmNode!=null)
      {
        String dimension =
          m_queryCustomizerContext.getSelectedQueryAccess().getMeasureDimension("dimName");
        if (baseState.cachedMeasureSelection==null)
          m_cachedMeasureSelection = new Selection(dimension);
        else
        {
          try
          {
            m_cachedMeasureSelection = (Selection)baseState.cachedMeasureSelection.clone();
          }
          catch (CloneNotSupportedException ex)
          {
            // Should not get here
          }
        }
        ObjectNode selNode =
          rootNode.getPropertyValueAsObjectNode(CACHED_MEASURE_SELECTION_ID);
        if (selNode!=null)
          m_cachedMeasureSelection.setStateAsObjectNode(selNode, dimension,
            null, null);
      }
    }

    // The private QueryAccess follows the same three cases under "qn": absent restores the
    // snapshot, true releases it and leaves saved-selection mode, false creates one if needed and
    // applies the stored delta.
    PropertyNode queryAccessNullNode = getPropertyNode(rootNode, QUERY_ACCESS_NULL_ID);
    if (queryAccessNullNode==null)
    {
      // Not present - revert to user configuration
      if (baseState.queryAccessSelection==null)
      {
        if (m_queryAccess!=null)
        {
          m_queryAccess.release();
          m_queryAccess = null;
        }
      }
      else
      {
        if (m_queryAccess==null)
          m_queryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();
        try
        {
          m_queryAccess.setSelection(
            (Selection)baseState.queryAccessSelection.clone());
        }
        catch (CloneNotSupportedException ex)
        {
          getErrorHandler().error(ex, getClass().getName(), "setStateAsObjectNode");
        }
      }
    }
    else if (queryAccessNullNode.getValueAsBoolean())
    {
      // Explicitly null
      if (m_queryAccess!=null)
      {
        m_queryAccess.release();
        m_queryAccess = null;
      }
    }
    else
    {
      // Read value if applicable.  Otherwise create a new blank selection
      // as the default.
      if (m_queryAccess==null)
        m_queryAccess = m_queryCustomizerContext.getQueryContext().createQueryAccess();

      PropertyNode qaNode = getPropertyNode(rootNode, QUERY_ACCESS_ID);
      if (qaNode!=null)
      {
        // Make a pristine copy of either the config or setup with a blank
        // selection to fill the deltas on.
        Selection selection = null;
        // A blank selection on m_dimension serves as delta base when none was snapshotted, so
        // m_dimension must be restored before this point.
        if (baseState.queryAccessSelection==null)
          selection = new Selection(m_dimension);
        else
        {
          Selection tempSel = null;
          try
          {
            tempSel = (Selection)baseState.queryAccessSelection.clone();
          }
          catch (CloneNotSupportedException ex)
          {
            // Should not get here
          }
          selection = tempSel;
        }
        ObjectNode selNode =
          rootNode.getPropertyValueAsObjectNode(QUERY_ACCESS_ID);
        if (selNode!=null)
        {
          selection.setStateAsObjectNode(selNode,
            getSelectedQueryAccess().getMeasureDimension("dimName"),
            null, null);
        }

        // The selection is stored only when it has a dimension; otherwise the QueryAccess keeps
        // its previous selection.
        if (selection.getDimension()!=null)
          m_queryAccess.setSelection(selection);
      }
    }
    m_initialStepDeleteEnabled =
      getStateProperty(rootNode, baseState.initialDelete, INITIAL_DELETE_ID);
    super.setStateAsObjectNode(rootNode, checkpoint);

    // Update children
    if (m_previewDimension!=null)
      m_previewPage.setSelection(getSelectedQueryAccess().getSelection(m_previewDimension));
  }

  /**
   * Retrieves an XML node with all attributes that are different from the
   * design mode configuration.
   *
   * @param pageName String page name
   * @return XML node or null if no change occurred.
   * @throws ThinException if the state can't be retrieved
   */
  public ObjectNode getStateAsObjectNode(String pageName, boolean checkpoint)
    throws ThinException
  {
    BaseState baseState;

    if (checkpoint)
      baseState = m_checkpointState;
    else
      baseState = m_baseState;

    // A non-null node from the superclass already counts as a change; otherwise a new node is
    // built and returned only if a property below differs.
    ObjectNode qdcp = super.getStateAsObjectNode(pageName, checkpoint);
    boolean hasChanged = true;
    if (qdcp==null)
    {
      qdcp = new ObjectNode(pageName);
      hasChanged = false;
    }

    // Perform attribute test against unaltered page state
    hasChanged |= addStateProperty(qdcp, m_dimensions, baseState.dimensions, DIMENSIONS_ID);
    hasChanged |= addStateProperty(qdcp, getChildDialogID(), baseState.childDialog,
                                  CHILD_ID);
    hasChanged |= addStateProperty(qdcp, m_IDs, baseState.IDs, IDS_ID);
    hasChanged |= addStateProperty(qdcp, m_previewDimension,
        baseState.previewDimension, PREVIEW_DIMENSION_ID);
    hasChanged |= addStateProperty(qdcp, m_editIndex, baseState.editIndex,
        EDIT_INDEX_ID);
    hasChanged |= addStateProperty(qdcp, m_unrelChildID, baseState.unrelChildID, UNREL_CHILD_ID);
    hasChanged |= addStateProperty(qdcp, m_inlineMessage, baseState.inlineMessage, INLINE_MESSAGE_ID);
    hasChanged |= addStateProperty(qdcp, m_dimension, baseState.dimension, DIMENSION_ID);

    // Special handling of cachedMeasureSelection, which can be null
    if ( !Utility.compareObj(m_cachedMeasureSelection, baseState.cachedMeasureSelection))
    {
      hasChanged = true;
      if (m_cachedMeasureSelection==null)
        qdcp.addProperty(CACHED_NULL_ID, true); // Differs and is explicitly null
      else
      {
        qdcp.addProperty(CACHED_NULL_ID, false);
        ObjectNode cmNode =
          m_cachedMeasureSelection.getStateAsObjectNode(
            baseState.cachedMeasureSelection, null);
        if (cmNode!=null)
          qdcp.addProperty(CACHED_MEASURE_SELECTION_ID, cmNode);
      }
    }

    Selection currentSel = null;
    if (m_queryAccess!=null)
      currentSel = m_queryAccess.getSelection(m_dimension);
    // The saved-selection QueryAccess is compared through its m_dimension selection and written as
    // the "qn" flag plus a "qa" delta.
    if (!Utility.compareObj(currentSel, baseState.queryAccessSelection))
    {
      hasChanged = true;
      if (currentSel==null)
        qdcp.addProperty(QUERY_ACCESS_NULL_ID, true); // Differs and is explicitly null
      else
      {
        qdcp.addProperty(QUERY_ACCESS_NULL_ID, false);
        ObjectNode qaNode =
          currentSel.getStateAsObjectNode(baseState.queryAccessSelection, null);
        if (qaNode!=null)
          qdcp.addProperty(QUERY_ACCESS_ID, qaNode);
      }
    }
    hasChanged |= addStateProperty(qdcp, m_initialStepDeleteEnabled,
      baseState.initialDelete,
      INITIAL_DELETE_ID);
    // Null tells the caller nothing differs from the snapshot, so no state needs storing.
    if (hasChanged)
      return qdcp;
    else
      return null;
  }

  /**
   * Thin bean name given in the constructor.
   */
  protected String m_defaultName = "refSel";

  protected UINode m_UINode = null;
  protected CreateStep m_createStepPage = null;
  protected EditStep m_editStepPage = null;
  protected EditInitialStep m_editInitialStepPage = null;
  protected PreviewSelection m_previewPage = null;

  /**
   * Null means every query dimension is checked by validate and filled after the empty-selections
   * page.
   */
  protected String[] m_dimensions = null; // visible dimensions
  /**
   * Non-null only in saved-selection mode; released when replaced, on cleanup and when state
   * restore clears it.
   */
  private QueryAccess m_queryAccess = null;
  /**
   * Dimension of the selection held in m_queryAccess; used to read that selection for snapshots,
   * deltas and the outer selection refresh.
   */
  private String m_dimension = null;
  /**
   * Filled when nested saved-selection edits are appended in closeChildDialog; m_sels is rebuilt
   * from these IDs by reloadSelections.
   */
  protected Vector m_IDs = null; // selection IDs used for persistence
  protected Vector m_sels = null; // selections used for persistence
  protected String m_previewDimension = null;
  /**
   * Index of the step being edited; -1 means the edited step is appended.
   */
  protected int m_editIndex = -1;
  /**
   * Measure selection parked while the unrelated-dimensions page is open; applied on accept,
   * cleared on any close of that page.
   */
  private Selection m_cachedMeasureSelection = null;
  /**
   * Short ID of the child page to reopen when the unrelated-dimensions page is cancelled.
   */
  private String m_unrelChildID = null;
  /**
   * Cleared whenever posted step check boxes are processed and set by validate when no measure is
   * selected.
   */
  private String m_inlineMessage = null;
  /**
   * Updated on each message population; read through hasJoinPath.
   */
  private boolean m_hasJoinPath = true;
  /**
   * Outermost page that fires save events for this nested instance; null on a top-level page.
   */
  private RefineSelections m_saveSelectionEventManager; // for save in edit step
  private EventListenerList m_listenerList = null;
  /**
   * Only stored, snapshotted and persisted here, and exposed through its getter and setter.
   */
  private boolean m_initialStepDeleteEnabled = true;

  // The IDs for the children and the persisted state properties.
  private static final String CHILD_ID = "ch";
  private static final String CACHED_MEASURE_SELECTION_ID = "cm";
  private static final String CACHED_NULL_ID = "cn";
  private static final String CREATE_STEP_ID = "cs";
  private static final String DIMENSION_ID = "dim";
  private static final String DIMENSIONS_ID = "dims";
  private static final String EDIT_INDEX_ID = "ei";
  private static final String EDIT_INITIAL_STEP_ID = "eis";
  private static final String EMPTY_SEL_ID = "ems";
  private static final String EDIT_STEP_ID = "es";
  private static final String IDS_ID = "id";
  private static final String INLINE_MESSAGE_ID = "im";
  private static final String INITIAL_DELETE_ID = "ind";
  private static final String PREVIEW_DIMENSION_ID = "pd";
  private static final String PREVIEW_ID = "pr";
  private static final String QUERY_ACCESS_ID = "qa";
  private static final String QUERY_ACCESS_NULL_ID = "qn";
  private static final String SAVE_ID = "sa";
  private static final String SAVED_SELECTION_ID = "ss";
  private static final String UNREL_CHILD_ID = "uci";
  private static final String UNREL_DIM_ID = "ud";

  protected ChooseSavedSelection m_chooseSavedSelectionPage = null;
  protected SaveSelection m_savePage = null;
  private EmptySelectionsError m_emptySelPage = null;
  private UnrelatedDimensionsError m_unrelDimPage = null;

  /**
   * Separate snapshots so state deltas can be taken against either the base configuration or the
   * last checkpoint.
   */
  private BaseState m_baseState = new BaseState();
  private BaseState m_checkpointState = new BaseState();
}
