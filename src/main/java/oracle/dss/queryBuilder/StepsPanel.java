package oracle.dss.queryBuilder;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JScrollBar;

import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.dimensionList.DimensionListAdapter;
import oracle.dss.util.dimensionList.DimensionListEvent;

/**
 * <p>
 * Title: StepsPanel
 * </p>
 * * <p>
 * Description: Extends <code>DimensionListShuttlePanel</code>. StepsPanel
 * uses its <code>DimensionList</code> to allow an end user to define and
 * edit the <code>Step</code> objects that define the Selection for the
 * current dimension.
 * </p>
 * * <p>
 * <code>StepsPanel</code> presents a view of the <code>Step</code>
 * objects in the current selection as a list. Clicking on any of the
 * items in the list for that selection results in a subeditor being
 * displayed for the editing of the clicked-on <code>Step</code>. An end
 * user may add new <code>Step</code> objects to the list, remove existing
 * <code>Step</code> objects, and reorder the <code>Step</code> objects
 * in the list.
 * </p>
 * * @see StepsPanelEditor
 * 
 * @see MemberStep
 * 
 * @see ConditionStep
 * 
 * @see Selection
 * 
 * @see Step
 */
public class StepsPanel extends DimensionListShuttlePanel
{
	// -----------------------------------------------------
	// instance variables
	// -----------------------------------------------------
	/**
	 * the <code>StepsPanelEditor</code> that acts as the DimList editor.
	 * 
	 * @see StepsPanelEditor
	 */
	protected StepsPanelEditor m_stepsPanelEditor;
	
	/**
	 * used as input to the DimList, this value can increase the separation
	 * beteeen items in the list. 
	 */
	public static final int HEIGHT_PADDING = 3;
	
	/**
	 * the hierarchy of the current selection before a selection change.
	 */
	private String m_strCurrentHierarchy;
	
	/**
	 * the current selection levels.
	 */
	private Vector m_vCurrentLevels;
	
	/**
	 * flag that tracks when the DimList properties have been initialized.
	 */
	private boolean m_blnInitedDimListProperties;
	
	/**
	 * the model that provides the list of Step items to the DimList.
	 * 
	 * @see QueryBuilderMultiSourceDimensionModel
	 */
	protected QueryBuilderMultiSourceDimensionModel m_model;

	/**
	 * flag is true when a step is being moved.
	 */
	private boolean m_blnMoving = false;
	
	/**
	 * caches the last step of the current selection, used for ConditionStep.
	 */
	private Step m_lastStep = null;
	
	/**
	 * used to determine when the selection has changed.
	 */
	private Selection m_oldSelection = null;
	
	/**
	 * caches the action that the current first step had before
	 * it was replaced by the set action.
	 */
	private int m_cachedAction;
	
	/**
	 * the mode of operation, one of the QueryBuilder mode constants.
	 */
	private int  m_intMode = 3;
	
	// ....................................................
	/**
	 * <p>
	 * Constructor taking the <code>QueryBuilder</code> that 
	 * owns this <code>StepsPanel</code> along with the current
	 * dimension/measure edited by this panel.
	 * </p>
	 * @param queryBuilder the Selection will be set into this.
	 * 
	 * @param strCurDim the current dimension.
	 */
	public StepsPanel(QueryBuilder queryBuilder, String strCurDim)
	{
		super(queryBuilder, strCurDim, false);
		// Runs after the superclass constructor because it uses m_dimListPanel and m_queryBuilder,
		// which must already be set.
		initPanel();
	}

	// -----------------------------------------------------
	/**
	 * <p>
	 * Constructor taking the <code>QueryBuilder</code> that 
	 * owns this <code>StepsPanel</code> along with the current
	 * <code>DimensionPanel</code> to edit.
	 * </p>
	 *  
	 * @param queryBuilder the Selection will be set into this.
	 * 
	 * @param dimPanel the DimensionPanel
	 */
	public StepsPanel(QueryBuilder queryBuilder, 
					  DimensionPanel dimPanel)
	{
		super(queryBuilder, dimPanel, false);	
		initPanel();
	}

	// .....................................................
	/**
	 * <p>
	 * Sets the mode of operation.
	 * </p>
	 * 
	 * @param nMode a value, one of the QueryBuilder mode 
	 * constants.
	 */
	public void setMode(int nMode)
	{
		m_intMode  = nMode;
	}

	// -----------------------------------------------------
	/**
	 * <p>
	 * Initializes the panel for its contained DimensionList.
	 * </p>
	 */
	private void initPanel()
	{
		// Adjust the dimlist
		m_dimListPanel.getScrollPane().getHorizontalScrollBar().
			addAdjustmentListener(new AdjustmentListener()
			{
				// The step editor's width follows the horizontal scroll position, so it is
				// recomputed on every scroll.
				public void adjustmentValueChanged(AdjustmentEvent evt) {
					resizeMainPnlToFitVisible();
				}
			});
			
		// Resizing the scroll pane changes the visible width the step editor is fitted to.
		m_dimListPanel.getScrollPane().addComponentListener(
			new ScrollPaneComponentListener());
			
		m_dimListPanel.getScrollPane().setShowTooltip(false);
			
		m_dimListPanel.getDimensionList().setManualSortGuiEnabled(false);

		// cache the default action
		m_cachedAction = m_queryBuilder.getDefaultAction() + 1;

		// set the last step if there are steps in the
		// selection
		Selection selection = m_queryBuilder.getSelectedQueryAccess().
			getQueryAccess().getSelection(m_currentDimension);

		// The selection may be null or empty here; m_lastStep then stays null.
		if (selection != null && selection.getStepCount() > 0)
		{
			// Cached so insertStep can copy levels from a trailing ConditionStep, and
			// selectionChanged can tell when the trailing ConditionStep changed.
			m_lastStep = selection.getStep(selection.getStepCount()-1);
		}
	}		

	// ............................................................
	/**
	 * Finds the index of a MemberStep within the Selection.
	 *
	 * @param selection the Selection object search in.
	 *
	 * @param step the MemberStep to search for.
	 *
	 * @return an integer value, index the MemberStep, -1 if not found.
	 */
	private int getMemberStepIndex(Selection selection, MemberStep step)
	{
		// Matches by identity, not equals, so only the very MemberStep instance held by the item
		// is found. The index is searched again for each item, so earlier removals never leave it
		// stale.
		for (int i = 0; i < selection.getStepCount(); i++)
		{
			Step tempStep = selection.getStep(i);
			if (tempStep instanceof MemberStep &&
				(MemberStep)tempStep == step)
			{
				return i;
			}
		}

		return -1;
	}
	
	// ............................................................
	/**
	 * <p>
	 * Removes the provided array of objects from the current Selection
	 * and recreates the StepsPanel's list of Step objects from the 
	 * selection. The provided objects should be intances of 
	 * <code>StepDataItem</code>, and will be used to determine the 
	 * <code>Step</code> objects to remove from the current selection 
	 * maintained by the QueryBuilder.
	 * </p>
	 * 
	 * @param selectedItems an array of StepDataItem objects.
	 */
	private void removeItems(Object[] selectedItems)
	{
		// A null or empty array changes nothing and does not reload the list.
		if(selectedItems != null && selectedItems.length > 0)
		{
			// The Selection shown by the list model is edited in place and then set back on the
			// QueryAccess.
			Selection selection = 
				((QueryBuilderMultiSourceDimensionModel)(m_dimListPanel.
					getDimensionList().getModel())).getSelection();

			Step firstStep = selection.getStepCount() > 0 ? selection.getStep(0) : null;
			for (int i = 0; i < selectedItems.length; i++)
			{
				Object item = selectedItems[i];
				if(item instanceof StepDataItem)
				{
					StepDataItem dataItem = (StepDataItem)item;
					Step step = dataItem.getStep();
					if(step instanceof MemberStep)
					{
						int indx = getMemberStepIndex(
										selection, (MemberStep)step);
						if(indx != -1)
						{
							// Item index 0 is the row that heads the step and removes the whole
							// step. A higher index is one member row, and only that member is
							// removed.
							if(dataItem.getIndex() == 0)
							{
								// remove entire step
								selection.removeStep(indx);
							}
							else if(dataItem.getIndex() > 0)
							{
								// remove only the given element
								MemberStep memberStep = 
											(MemberStep)selection.
													getStep(indx);
								if(memberStep != null)
								{
									memberStep.removeMember(
												dataItem.getValue());
									// Removing the last member would leave an empty step, so the
									// step itself is removed.
									if(memberStep.getMemberCount() == 0)
									{
										selection.removeStep(indx);
									}
								}
							}
						}
					}
					else
					{
						// Non-member steps are always removed whole, whatever the item index.
						selection.removeStep(step);
					}// else
				}// if
			}// for
			
			// When a different step is now first, it gets action 0. Its previous action is saved first, so a
			// later move can give it back.
			if (selection.getStepCount() > 0 && selection.getStep(0) != firstStep)
			{
				// if first step

				try
				{
					m_cachedAction = selection.getStep(0).getAction();
					selection.getStep(0).setAction(0);
				}
				catch (InvalidStepArgException e)
				{
					m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "removeItems");
				}
			}
    
			// Set Selection back on QA
			m_queryBuilder.getSelectedQueryAccess().
							getQueryAccess().setSelection(selection);

			// Reloads the list from the changed selection.
			updateDimensionListModel();
		}
	}
	
	
	// ----------------------------------------------------------------
	/**
	 * Inserts a Step into the list of Steps for the <code>StepsPanel</code>.
	 * Adds the created instance of the step
	 * to the QueryAccess.
	 *
	 * @param step the <code>Step</code> instance to add.
	 */
	protected void insertStep(Step step)
	{
		// if a condition step...
		if (step instanceof ConditionStep)
		{
			ConditionStep conditionStep = (ConditionStep)step;

			// if the step level has not been edited already
			if (!conditionStep.isLevelModified())
			{
				// check if last step is a condition step
				// and levels were edited or not
				boolean blnLevelsCopied = false;

				// if last step exists and is condition step
				// and levels were edited
				if ((m_lastStep != null) && (m_lastStep.isEnabled()) &&
					(m_lastStep instanceof ConditionStep) &&
					(((ConditionStep)m_lastStep).isLevelModified()))
				{
					// Copies levels only from an enabled trailing ConditionStep whose levels were
					// edited. They are cloned so the two steps never share one Vector; null is
					// passed as is.
					Vector vLastStepLevels = ((ConditionStep)m_lastStep).getLevels();

					// copy last step's levels
					if (vLastStepLevels == null)
					{
						conditionStep.setLevels(vLastStepLevels);
					}
					else
					{
						conditionStep.setLevels((Vector)vLastStepLevels.clone());
					}

					blnLevelsCopied = true;
				}

				// Default: only the last, most detailed level. For levels A, B and C the Vector
				// holds just C's unique ID. A null hierarchy leaves the levels untouched.
				if (!blnLevelsCopied)
				{
					try
					{
						MDHierarchy mdHierarchy = m_queryBuilder.getMetadataManager().
													getHierarchyByUniqueID(step.getHierarchy());

						if (mdHierarchy != null)
						{
							MDLevel[] levels = mdHierarchy.getLevels();

							if (levels != null && levels.length > 0)
							{
								String strLevelID = levels[levels.length-1].
																getUniqueID();
								Vector vLevels = new Vector();
								vLevels.addElement(strLevelID);
								// add most detailed level only
								conditionStep.setLevels(vLevels);
							}
							else
							{
								// optional
								conditionStep.setLevels(null);
							}
						}
					}
					catch (MetadataManagerException mmException)
					{
						m_queryBuilder.getErrorHandler().error(mmException,
												   getClass().getName(),
												   "addControlsToDlg");
					}
				}
			}

			// Set in every case, so a later insert copies these levels and this step is never
			// defaulted again.
			conditionStep.setLevelModified(true);
		}

		// Set action for first step to SET
		if (m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
			getSelection(m_currentDimension).getStepCount() == 0)
		{
			// The count is read before super.insertStep adds the step. So this runs only when the
			// step will become the first one, which takes action 0 while its own action is cached.
			try
			{
				m_cachedAction = step.getAction();
				step.setAction(0);
			}
			catch (InvalidStepArgException e)
			{
				m_queryBuilder.getErrorHandler().error(
					e, getClass().getName(), "insertStep");
			}
		}
		
		// Inserted only after the action is adjusted, so the stored step already carries it.
		super.insertStep(step);
	}


	// ----------------------------------------------------------------
	/**
	 * Sets the current dimension that this panel updates.
	 *
	 * @param strDimName the name of the dimension.
	 */
	public void setCurrentDimension(String strDimName)
	{
		super.setCurrentDimension(strDimName);

		// when changing to new dimension update the last step
		Selection selection = m_queryBuilder.getSelectedQueryAccess().
								getQueryAccess().getSelection(
									strDimName);

		// update the last step
		if (selection.getStepCount() > 0)
		{
			// Tracks the new dimension's last step, so level copying and condition cleanup never
			// carry over from the previous dimension.
			m_lastStep = selection.getStep(selection.getStepCount()-1);
		}
		else
		{
			// no steps in the dimension, set last step to null
			m_lastStep = null;
		}
	}

	// ----------------------------------------------------------------
	/** 
	 * Removes the selected set of step items from the property list. 
	 * If steps remain in the associated selection, the action of
	 * the first step will be changed to Set.
	 */
	public void removeSelectedItems()
	{
		// getSelectedItems returns null when nothing is selected, which removeItems ignores.
		removeItems( getSelectedItems() );
	}

	// ........................................................
	/**
	 * <p>
	 * Removes all the Step objects from the current Selection
	 * and clears the set of items contained in this selection.
	 * </p>
	 */
	public void removeAllItems()
	{
		super.removeAllItems();

		// Re-populate dimension list with members
		updateDimensionListModel();

		// With no steps left, the next inserted step becomes first; the cached action goes back to
		// the default-based value.
		m_cachedAction = m_queryBuilder.getDefaultAction()+1;
		// The step being edited no longer exists.
		stopEditing();
	}

	// ----------------------------------------------------------------
	/**
	 * Gets the items from all of the selected indices in the list. These
	 * items will be <code>StepDataItem</code> objects.
	 *
	 * @param selArr array of integers, indices of the items.
	 *
	 * @return an Object array of items from the dimension list.
	 */
	private Object[] getItems(int[] selArr)
	{
		// Returns null, not an empty array, for null or empty indices.
		Object[] selItem = null;
		if( selArr != null && selArr.length > 0 )
		{
			selItem = new Object[selArr.length];
			for(int i = 0; i < selArr.length; i++)
			{
				selItem[i] = m_dimListPanel.getDimensionList().getModel().
								getElementAt(selArr[i]);
			}
		}
		return selItem;
	}

	// ----------------------------------------------------------------
	/** 
	 * Gets the selected items from the list. These 
	 * items will be <code>StepDataItem</code> objects.
	 *
	 * @return an object array of the selected items.
	 */
	public Object[] getSelectedItems()
	{
		return getItems( m_dimListPanel.getDimensionList().getSelectedIndices() );
	}

	// ----------------------------------------------------------------
	/** 
	 * Gets all items from the list. These items will
	 * be <code>StepDataItem</code> objects.
	 *
	 * @return an object array of the items.
	 */
	public Object[] getAllItems()
	{
		int[] allArr = new int[ m_dimListPanel.getDimensionList().getModel().getSize() ];
		for(int i = 0; i < allArr.length; i++)
		{
			allArr[i] = i;
		}
		Object[] itemsArr = getItems( allArr );
		// keep only the StepDataItem objects that head a step
		if(itemsArr != null)
		{
			Vector uniqueItems = new Vector();
			for (int i=0; i<itemsArr.length; i++)
			{
				Object item = itemsArr[i];
				// Only heading rows are kept, so each step appears once and its member rows are
				// skipped. An empty list gives null.
				if(item instanceof StepDataItem)
				{
					StepDataItem dataItem = (StepDataItem)item;
					if(dataItem.getIndex() == 0)
					{
						uniqueItems.addElement(item);
					}
				}
			}
			itemsArr = Utility.copyVectorToArray(uniqueItems);
		}

		return itemsArr;
	}

	// ....................................................................
	/**
	 * <p>
	 * Validates that a step may be moved within the Step list.
	 * </p>
	 *  
	 * @param nDirection the move button to check, 5 for up or 6 for down.
	 * 
	 * @return true if the step can be moved. The <code>Up</code> and
	 * <code>Down</code> buttons are only enabled when the step can be
	 * moved in the specified direction; any other value yields true.
	 */
	private boolean isStepMoveValid(int nDirection)
	{
		int indx = getSelectedStepIndex();
		int nSteps = m_queryBuilder.
						getSelectedQueryAccess().getQueryAccess().
						getSelection(m_currentDimension).getStepCount();
		// Up is refused with nothing selected or at the first step. Down is refused with nothing
		// selected or at the last step.
		if(nDirection == 5)
		{
			if(indx == -1 || indx == 0)
			{
				return false;
			}
		}
		else if(nDirection == 6)
		{
			if(indx == -1 || indx == (nSteps - 1))  
			{
				return false;
			}
		}
		return true;
	}

	// --------------------------------------------------------
	// MyDimensionListAdapter class
	// --------------------------------------------------------
	/**
	 * <p>
	 * This class is a nested, private class that validates the
	 * status of the <code>Up</code> and <code>Down</code> buttons.
	 * it also starts the editing of the list view, beginning
	 * the display of the rectangular editor view represented
	 * by <code>m_stepsPanelEditor</code>.
	 * </p>
	 */
	private class MyDimensionListAdapter extends DimensionListAdapter 
  	{
  		/**
  		 * Starts editing as soon as a row is being selected.
  		 */
  		public void dimensionSelecting(DimensionListEvent dlEvent)
		{
			startEditingNewSelection();
		}
  	  	
  		public void dimensionSelected(DimensionListEvent dlEvent)
		{
			// Skipped while moveStep reloads the list, so the intermediate selection neither
			// updates the buttons nor reopens the editor.
			if(!m_blnMoving)
            {
				if(m_moveButtonPanel != null)
				{
					m_moveButtonPanel.setEnabled(
						5, isStepMoveValid(5));
					
					m_moveButtonPanel.setEnabled(
						6, isStepMoveValid(6));
				}
			
				startEditingNewSelection();
            }
		}

        private void startEditingNewSelection()
        {
			// Always closes the editor first; it is reopened only for a row that heads a step.
			stopEditing();

			int indx = m_dimListPanel.getDimensionList().getSelectedIndex();

			if (indx >= 0)
			{
				QueryBuilderMultiSourceDimensionModel model =
					
                    (QueryBuilderMultiSourceDimensionModel)
                        m_dimListPanel.getDimensionList().getModel();

				// The model is given the list before its holders are read.
				model.setDimensionList(m_dimListPanel.getDimensionList());

				if (model.getDataAccessHolder(indx) != null)
				{
					// Get the original Step associated with the dimList item
					int dimListItemStepIndex = model.getDataAccessHolder(indx).
										   getStepIndex();

					Object item = model.getElementAt(indx);
					if(item instanceof StepDataItem)
					{
						StepDataItem dataItem = (StepDataItem)item;
						if (dataItem.getIndex() == 0)
						{
							// Start editing the step item only if the editor
							// is hidden or is editing a different step index.
							if (!m_stepsPanelEditor.isVisible() ||
								m_stepsPanelEditor.getIndex() !=
								dimListItemStepIndex)
							{
								// accept any pending edit first
								m_stepsPanelEditor.acceptEdit();

								// Step and index must be set before doEdit, because startEdit
								// builds the step view from them.
								m_stepsPanelEditor.setStep(dataItem.getStep());
								m_stepsPanelEditor.setIndex(
									model.getDataAccessHolder(indx).getStepIndex());

								// Enable processing of DimListCellEditor
								m_processImmediate = true;

								// Let model start editing on the selected row
								m_dimListPanel.getDimensionList().doEdit(indx);

								// Runs after doEdit because the resize acts only on a visible
								// editor.
								resizeMainPnlToFitVisible();
							}
						}// if 0 index step
					}// if dataItem
				}// model data holder != null
            }// if indx >= 0
        }// end method

	}// MyDimensionListAdapter

	// ...............................................................
	/**
	 * <p>
	 * Initializes the dimension list properties, defining the
	 * rendering of the look and feel of a Step within the list.
	 * </p>
	 */
	protected void initDimensionListProperties()
	{
		// One-time setup, so the editor and list listener are created once. Until then
		// m_stepsPanelEditor is null, which is why other methods check it.
		if(!m_blnInitedDimListProperties)
		{
			m_stepsPanelEditor = new StepsPanelEditor(m_queryBuilder);
			// set the mode
			m_stepsPanelEditor.setMode(m_intMode);
		
			m_dimListPanel.getDimensionList().setTabPosition(StepView.getTabPosition(getFont()));
			m_dimListPanel.getDimensionList().setCellEditor(m_stepsPanelEditor);
			m_dimListPanel.getDimensionList().setEditable(true);

			m_dimListPanel.getDimensionList().setCellHeightPadValue(HEIGHT_PADDING);

			m_dimListPanel.addDimensionListListener(
					new MyDimensionListAdapter());

			m_blnInitedDimListProperties = true;
		}
	}

	// -----------------------------------------------------------------------
	/**
	 * stop editing the current item.
	 */
	protected void stopEditing()
	{
		// Cleared even when no editor exists yet.
		if(m_stepsPanelEditor != null)
		{
			m_stepsPanelEditor.stopEdit();
		}

		m_processImmediate = false;
	}

	// ............................................................
	/**
	 * Updates the model for the dimension list.
	 */
	protected void updateDimensionListModel()
	{
		//clear the old model
		clearSelection();

		// loadSteps reloads only if the selection differs from the last snapshot.
		loadSteps();
	}

	// -----------------------------------------------------
	/**
	 * Obtains the <code>ImageIcon</code> for the label of this
	 * <code>StepsPanel<code>; no icon is used.
	 * 
	 * @return null.
	 */
	public ImageIcon getImageIcon()
	{
		return null;
	}

	// .....................................................
	/**
	 * <P>
	 * Obtains the string that is used to title the
	 * this StepsPanel instance when contained
	 * as a page in the FilterPanel's tab folder.
	 * </p>
	 * 
	 * @return a String, the name of the source for the panel.
	 */
	public String getTitle()
	{
		return QueryBuilder.getIntlString("titleSteps");
	}
		

	// -----------------------------------------------------
	/**
	 * Currently does nothing.
	 *
	 * @param selection the Selection for the hierarchy.
	 */
	private void updateHierarchy(Selection selection)
	{

	}
	
	// -----------------------------------------------------
	/**
	 * <p>
	 * Loads the list of Step objects for the current 
	 * Selection object.
	 * </p>
	 */
	protected void loadSteps()
	{
		if (m_currentDimension != null)
		{
			// set wait cursor
			Utils.setParentWindowCursor(this, Cursor.WAIT_CURSOR);

			// The model is created once and reused for later loads.
			if (m_model == null)
			{
				m_model = new QueryBuilderMultiSourceDimensionModel(m_queryBuilder);

				// set the mode
				m_model.setMode(m_intMode);

				m_model.setDimensionList(m_dimListPanel.getDimensionList());
				m_dimListPanel.getDimensionList().setModel(m_model);
			}

			// get the selected currentDimension Selection
			Selection selection =
				m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);

			// Compared against a clone taken at the last load. This way in-place changes to the
			// live selection are measured against the state as loaded. If cloning fails, the old
			// snapshot is kept.
			if (m_oldSelection == null || !m_oldSelection.equals(selection))
			{
				try
				{
					m_oldSelection = (Selection)selection.clone();
				}
				catch (CloneNotSupportedException cnsException)
				{
					m_queryBuilder.getErrorHandler().error(cnsException,
												   getClass().getName(),
												   "loadSteps");
				}

				// The listener moves to the new selection, so only the displayed selection
				// notifies this panel.
				if (m_currentSelection != null)
				{
					m_currentSelection.removePropertyChangeListener(this);
				}

				m_currentSelection = selection;
				if (m_currentSelection != null)
				{
					validateSelections(); // make sure state set for sel

					m_currentSelection.addPropertyChangeListener(this);
					if (m_dimListPanel != null)
					{
						// force repaint of list
						m_model.setSelection(m_currentSelection);
						m_model.refresh();
					}
				}
			} // if state changed

			// reset cursor
			Utils.setParentWindowCursor(this, Cursor.DEFAULT_CURSOR);
		}
	}
	
	// -----------------------------------------------------
	/**
	 * Clears the current selection on the dimension list.
	 * @see DimensionListPanel#clearSelection
	 */
	public void clearSelection()
	{
		// Editing stops before the selection is cleared, so the editor is not left over a row.
		stopEditing();
		m_dimListPanel.getDimensionList().clearSelection();
	}

	// -----------------------------------------------------
	/** 
	 * Notification that the panel container is now <code>active</code>. 
	 * This method overrides the base class and simply initializes the
	 * DimList state when necessary.
	 *
	 * @param blnIsActive the active state for the panel.
	 *
	 * @return the result of the base class implementation.
	 */
	public boolean setActive(boolean blnIsActive)
	{
		// Only the first activation initialises; later calls go straight to the superclass.
		if ( blnIsActive == true && !m_blnInitedDimListProperties)
		{
			initDimensionListProperties();
		}
	
		return super.setActive(blnIsActive);
	}

	// .....................................................
	/**
	 * <p>
	 * Called when the selection has been changed in the QueryBuilder.
	 * This method is overridden to clear out extra ConditionSteps
	 * when the current stepsList contains one and the selection
	 * changes or a step is removed.
	 * </p>
	 * 
	 * @param event the SelectionChangedEvent that occurred, notifying this <code>StepsPanel</code>
	 * of the change to the <code>QueryBuilder</code>'s current <code>Selection</code>.
	 * 
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		if(m_currentSelection != null)
		{
			m_strCurrentHierarchy = m_currentSelection.getHierarchy();
		}

		super.selectionChanged(event);
		
		Selection selection = event.getSelection();
		
		Step steps = null;
		
		// An empty selection leaves steps null.
		if (selection.getStepCount() > 0)
        {
			steps = selection.getStep(selection.getStepCount()-1);
        }
		
		// Conditions are cleaned when a trailing ConditionStep appears, disappears or differs from
		// the cached one. Nothing happens when both are null.
		if(steps != null || m_lastStep != null)
		{
			if ((m_lastStep == null && steps instanceof ConditionStep) ||
				(m_lastStep instanceof ConditionStep && steps == null) ||
			 	(steps != null && steps instanceof ConditionStep && !steps.equals(m_lastStep)))
			{
				// clean the condition step and isLevelModified of all dspDims
				m_queryBuilder.getQAUtil().cleanConditions(getCurDimension());
			}
			
			m_lastStep = steps;
		}
		
		// While inactive the reload is deferred by marking the panel dirty.
		if (!m_blnIsActive)
		{
			m_blnDirty = true;
		}
		else
		{
			loadSteps();
			if (m_stepsPanelEditor != null &&
				m_stepsPanelEditor.isVisible())
			{
				// Read before clearSelection, which clears the list selection this index is taken
				// from.
				int indx = m_dimListPanel.getDimensionList().getSelectedIndex();
				clearSelection(); // stops editing current item
				getDimensionListPanel().setSelectedIndex(indx);
			}
		}
	}

	// ..........................................................
	/** 
	 * Returns the last Step object of the current selection.
	 *
	 * @return Step object.
	 */
	public Step getLastStep()
	{
		return m_lastStep;
	}

	// ...........................................................
	/**
	 * Handles a property change: stops editing when the steps change
	 * and reloads the steps, or marks the panel dirty when inactive.
	 *
	 * @see Selection
	 */
	public void processPropertyChange(PropertyChangeEvent evt)
	{
		super.processPropertyChange(evt);

		// A null event is ignored, but only after the superclass has handled it.
		if (evt == null)
		{
			return;
		}
		
		String strPropName = evt.getPropertyName();
		Object oPropagationId = evt.getPropagationId();

		// Only un-propagated "Steps" changes stop editing; other changes still reload.
		if (strPropName.equals("Steps") && oPropagationId == null)
			stopEditing(); // stop editing when state changed
		
		if (!m_blnIsActive)
		{
			m_blnDirty = true;
		}
		else
		{
			loadSteps();
		}
    }

	// --------------------------------------------------------
	/**
	 * Determines the index of the currently selected step item.
	 *
	 * @return index of selected step.
	 */
	private int getSelectedStepIndex()
	{
		// Converts the selected list row into a step index. Returns -1 when nothing is selected or
		// the row is a member row rather than a heading row.
		int selectedIndx = -1;
		int selDimListItemIndx = m_dimListPanel.getDimensionList().
										getSelectedIndex();
		int[] i = new int[1];
		i[0] = selDimListItemIndx;
		Object selectedItem = getItems(i)[0];
		if(selDimListItemIndx != -1)
		{
			StepDataItem item = (StepDataItem)selectedItem;
			if(item != null && item.getIndex() == 0)
			{
				// Construct the overall list by iterating
				// through the complete list of selected objects.
				QueryBuilderMultiSourceDimensionModel model =
						(QueryBuilderMultiSourceDimensionModel)
							m_dimListPanel.getDimensionList().getModel();

				int cnt = 0;
				selectedIndx = 0;
				// Each step spans size(holder) rows. With steps of 3, 1 and 2 rows, the headings
				// sit at rows 0, 3 and 4, so row 4 gives step 2. The walk ends exactly on a
				// heading row.
				while(cnt != selDimListItemIndx)
				{
					int jump = QueryBuilderMultiSourceDimensionModel.size(
							model.getDataAccessHolder(cnt));
					cnt += jump;
					selectedIndx++;
				}
			}
		}
		return selectedIndx;
	}
	
	// ...................................................
	/**
	 * <p>
	 * Moves the selected Step in the StepsPanel's list 
	 * of Step objects in the requested direction.
	 * </p>
	 * 
	 * @param nDirection the offset the step is to be moved by,
	 * -1 for up or 1 for down.
	 * 
	 * @see Step
	 * 
	 * @see Selection.moveStep
	 */
	private void moveStep(int nDirection)
	{
		// validate the range
		if(nDirection == -1)
		{
			// -1 uses the up rule (5) and 1 the down rule (6). Any other value is not
			// range-checked.
			if(!isStepMoveValid(5))
			{
				return;
			}
		}
		else if(nDirection == 1)
		{
			if(!isStepMoveValid(6))
			{
				return;
			}
		}

		int selectedStep = getSelectedStepIndex();
		if(selectedStep != -1)
		{
			// Move the step selectively
			Selection selection = m_queryBuilder.getSelectedQueryAccess().
									getQueryAccess().getSelection(m_currentDimension);

			// Inspect action value for old, new and first item
			try
			{
				// Indices here are positions before the move. When step 0 leaves the front, it
				// gets the cached action back and step 1 takes action 0. A step at 0 can only move
				// down, and down is only valid when it is not the last step, so step 1 exists.
				if (selectedStep == 0)
				{
					selection.getStep(0).setAction(m_cachedAction);
					m_cachedAction = selection.getStep(1).getAction();
					selection.getStep(1).setAction(0);
				}
										
				// When a step moves into position 0, the current first step gets the cached action
				// back. The moving step's action is cached and set to 0.
				if (selectedStep+nDirection == 0)
				{
					selection.getStep(0).setAction(m_cachedAction);
					m_cachedAction = selection.getStep(selectedStep).getAction();
					selection.getStep(selectedStep).setAction(0);
				}
			}
			catch (InvalidStepArgException e)
			{
				m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "moveStep");
			}

			// Move the step and restore the Selection to the QueryAccess
			selection.moveStep(selectedStep, selectedStep+nDirection);
			// Held true across setSelection and the reload so dimensionSelected ignores the
			// selection changes they cause.
			m_blnMoving = true;
			m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
								setSelection(selection);

			updateDimensionListModel();
			m_blnMoving = false;

			// Now find the correct index to set the cursor
			int indx = 0;
			QueryBuilderMultiSourceDimensionModel model =
						(QueryBuilderMultiSourceDimensionModel)
									m_dimListPanel.getDimensionList().getModel();

			// The new heading row is the sum of the row counts of the steps before it. If the step
			// is moved to position 2 after steps of 3 and 1 rows, that is row 4.
			for(int i = 0; i < (selectedStep + nDirection); i++)
			{
				indx += QueryBuilderMultiSourceDimensionModel.size(
							model.getDataAccessHolder(indx) );
			}
			// lastly, set the cursor on the selected indx+nDirection index
			m_dimListPanel.setSelectedIndex( indx );
		}
	}
	
	// .....................................................
	/**
	 * <p>
	 * Moves the selected step one position up in the list
	 * of steps; handler for the move up button.
	 * </p>
	 */
	protected void moveUp()
	{
		moveStep(-1);
	}
	
	// ......................................................
	/**
	 * <p>
	 * Moves the selected step one position down in the list
	 * of steps; handler for the move down button.
	 * </p>
	 */
	protected void moveDown()
	{
		moveStep(1);
	}
	
	// ------------------------------------------------------------
	/**
	 * <p>
	 * Resizes the main panel to fit the visible portion of the parent
	 * scroll pane.
	 * </p>
	 */
	private void resizeMainPnlToFitVisible()
	{
		// Only a visible editor is resized.
		if(m_stepsPanelEditor != null && m_stepsPanelEditor.isVisible())
		{
			int newWidth = m_dimListPanel.getScrollPane().getSize().width;
			JScrollBar vScrollBar = 
				m_dimListPanel.getScrollPane().getVerticalScrollBar();
			if(vScrollBar != null && vScrollBar.isVisible())
			{
				// The vertical scrollbar's width is taken off so the editor fits the visible area.
				newWidth -= vScrollBar.getWidth();
			}
			JScrollBar hScrollBar = m_dimListPanel.getScrollPane().getHorizontalScrollBar();
			if(hScrollBar != null && hScrollBar.isVisible())
			{
				int min   = hScrollBar.getMinimum();
				int max   = hScrollBar.getMaximum();
				int size  = hScrollBar.getVisibleAmount();
				int value = hScrollBar.getValue();
				
				// widen in proportion to the horizontal scroll position
				if( ( max - size - min) != 0 )
				{
					newWidth = newWidth +
						(int)(
								(
									((double)(value-min))/((max-size)-min)
								) * (m_dimListPanel.getPreferredSize().width - newWidth));
				}
			}
			m_stepsPanelEditor.setSize(new Dimension(newWidth, m_stepsPanelEditor.getSize().height));
			m_stepsPanelEditor.revalidate();
		}
	}

	// ------------------------------------------------------------------------
	// ScrollPaneComponentListener innerclass 
	// ------------------------------------------------------------------------
	/**
	 * <p>
	 * This class notifies the StepsPanel when the parent JScrollPane's
	 * panel size changes, for the purpose of resizing the list view.
	 * </p>
	 */
	private class ScrollPaneComponentListener extends ComponentAdapter 
	{
		public void componentResized(ComponentEvent e) 
		{
			// Refits the editor to the new scroll pane size.
			resizeMainPnlToFitVisible();
		}
	}
}
