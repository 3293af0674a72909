package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.queryBuilder.stepView.StepNode;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.sortStep.ConditionSortStep;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.Step;

/**
 * A dialog which allows a user to define a sort selection.
 * 
 */
public class SortDialog extends StandardDialog {

	/**
	 * The query builder which is the parent of this dialog.
	 */
	protected QueryBuilder m_queryBuilder = null;
	  
	/**
	 * The Metadata Manager
	 */
	private MetadataManager m_metadataManager = null;
	
	/**
	 * The current dimension
	 */
	protected String m_currentDimension;
	  
	/**
	 * The current hierarchy
	 */
	protected String m_curHierarchy;
	  
	/**
	 * The current sort specification
	 */
	protected SortSpec m_sortSpec;
	  
	/**
	 * Radio button to indicate sort hierarchically.
	 */
	private JRadioButton m_rdoSortMembersHierarchically;

	/**
	 * Radio button to indicate sort by conditions
	 */
	private JRadioButton m_rdoSortMembersBy;

	/**
	 * The criteria title label
	 */
	private JLabel m_criteriaTitleLbl;

	/**
	 * The manual sort title label
	 */
	private JLabel m_manualSortTitleLbl;
	  
	/**
	 * The criterion panel
	 */
	private CriterionPanel m_criterionPanel;

	/**
	 * Add criteria button
	 */
	private JButton m_btnAddCriterion;

	/**
	 * Remove criteria button
	 */
	private JButton m_btnRemoveCriterion;

	/**
	 * Edit criteria button
	 */
	private JButton m_btnEditCriterion;

	/**
	 * Move up criteria button
	 */
	private JButton m_btnMoveUpCriterion;

	/**
	 * Move down criteria button
	 */
	private JButton m_btnMoveDownCriterion;

	/**
	 * The manual sort panel
	 */
	private ManualSortPanel m_manualSortPanel;

	/**
	 * Add manual sort button
	 */
	private JButton m_btnAddManual;

	/**
	 * Remove manual sort button
	 */
	private JButton m_btnRemoveManual;

	/**
	 * Remove all manual sort button
	 */
	private JButton m_btnRemoveAllManual;

	/**
	 * Edit manual sort button
	 */
	private JButton m_btnEditManual;

	// nlsTables
	/**
	 * The dialog title string.
	 */
	private static String m_strDlgTitle;

	/**
	 * String to use for criteria title.
	 */
	private static String m_strCriteriaTitle;

	/**
	 * String to use for hierarchy.
	 */
	private static String m_strHierarchyTxt;

	/**
	 * String to use for manual sort dialog.
	 */
	private static String m_strManualSortTitle;  

	/**
	 * String to use for ADD.
	 */
	private static String m_strSortAdd;

	/**
	 * String to use for REMOVE.
	 */
	private static String m_strSortRemove;

	/**
	 * String to use for Edit.
	 */
	private static String m_strSortEdit;

	/**
	 * String to use for Add Manual.
	 */
	private static String m_strSortAddManual;

	/**
	 * String to use for Remove Manual.
	 */
	private static String m_strSortRemoveManual;

	/**
	 * String to use for Edit Manual.
	 */
	private static String m_strSortEditManual;

	/**
	 * String to use for Remove All.
	 */
	private static String m_strSortRemoveAll;

	/**
	 * String to use for Move Up.
	 */
	private static String m_strSortMoveUp;

	/**
	 * String to use for Move Down.
	 */
	private static String m_strSortMoveDown;  
	  
	/**
	 * String to use for Sort hierarchically.
	 */
	private static String m_strSortMembersHierarchically;

	/**
	 * String to use for Sort by Conditions.
	 */
	private static String m_strSortMembersBy;
	  
	/**
	 * Check box to indicate whether sort selected values across
	 * parents or only sort selected values within the level
	 * hierarchy.
	 */
	protected JCheckBox m_cboSortAcrossParents = null;
	  
	/**
	 * Check box message.
	 */
	protected static String m_strSortAcrossParents;

	/**
	 * A dialog which allows a user to define a sort selection.
	 * 
	 * @param owner The owning dialog.
	 * @param queryBuilder The query builder which is the parent of this dialog.  
	 * @param dim The current dimension.
	 * @param hierar The current hierarchy.
	 */
	public SortDialog(Dialog owner, QueryBuilder queryBuilder, String dim,
			String hierar) {
		// The title is empty here. updateResources sets it from the localized strings.
		super(owner, "", true, null);
		initDialog(queryBuilder, dim, hierar);
	}

	/**
	 * A dialog which allows a user to define a sort selection.
	 * 
	 * @param owner The owning frame.
	 * @param queryBuilder The query builder which is the parent of this dialog.
	 * @param dim The current dimension.
	 * @param hierar The current hierarchy.
	 */
	public SortDialog(Frame owner, QueryBuilder queryBuilder, String dim,
			String hierar) {
		// The title is set later by updateResources, as in the Dialog constructor.
		super(owner, "", true, null);
		initDialog(queryBuilder, dim, hierar);
	}

	/**
	 * Based on the radiobuttons, update the enabled class of the different controls.
	 */
	private void updateEnabled() {

		// Both radio listeners land here, and a group switch fires twice (deselect, then select).
		// The result depends only on the current selection, so running it twice is harmless.
		boolean bFlagSortBy = m_rdoSortMembersBy.isSelected();
		
		m_criterionPanel.setEnabled(bFlagSortBy);
		
		updateSortWithinLevelCB(bFlagSortBy);
		
		m_btnAddCriterion.setEnabled(bFlagSortBy);
		m_btnRemoveCriterion.setEnabled(bFlagSortBy);
		m_btnEditCriterion.setEnabled(bFlagSortBy);
		m_btnMoveUpCriterion.setEnabled(bFlagSortBy);
		m_btnMoveDownCriterion.setEnabled(bFlagSortBy);
	}


	
	/**
	 * Update the checkbox enable value and current selection
	 */
	private void updateSortWithinLevelCB(boolean bFlagSortBy) {
		// Unchecking here fires updateSortSpec if the box was checked, which sets sortWithinLevel
		// to true on every condition step. Choosing the hierarchical radio button therefore also
		// resets that flag on the existing criteria.
		if (bFlagSortBy == false) {
			m_cboSortAcrossParents.setEnabled(false);
			m_cboSortAcrossParents.setSelected(false);
		}
		else {
			// Without a query builder or spec, the checkbox keeps its current state.
			if(m_queryBuilder != null && m_sortSpec != null)
			{
				m_cboSortAcrossParents.setEnabled(true);
				
				if(m_queryBuilder.isAlphabeticalSortingBetweenLevels() && isValueBasedHierarchy(m_metadataManager, m_curHierarchy))
				{
					// Disable and check (SortWithinLevel = false) for an alpha value based hierarchies
					m_cboSortAcrossParents.setEnabled(false);
					// Calling setSelected fires the checkbox item listener whenever the state
					// changes, so this rewrites every condition step through updateSortSpec. A
					// checked box means sortWithinLevel is false, so forcing it checked makes all
					// condition steps sort across levels for value-based hierarchies under
					// alphabetical sorting.
					m_cboSortAcrossParents.setSelected(true);
				}
				else
				{
					// Get the currect settings
					if( m_sortSpec.getConditionSortStepCount() > 0)
					{
						// The first condition step stands for all of them, because updateSortSpec
						// always writes the same flag to every condition step. The checkbox shows
						// the inverse of isSortWithinLevel.
						ConditionSortStep cStep = m_sortSpec.getConditionSortStepAt(0);
						if( cStep != null ) {
							if(cStep.isSortWithinLevel()) {
								m_cboSortAcrossParents.setSelected(false);
							}
							else {
								m_cboSortAcrossParents.setSelected(true);
							}
						}
					}
					else {
						// Probably a new sort so set to false by default
						m_cboSortAcrossParents.setSelected(false);
					}
				}
			}
		}
	}

	/**
	 * Create the main panel
	 */
	private void createMainPanel() {
		StandardPanel panel = new StandardPanel();
		panel.setLayout(new StandardLayout(panel));

		/*
		 *  Create the radio buttons and the criteria for the sort.
		 */
		m_rdoSortMembersHierarchically = new JRadioButton();
		m_rdoSortMembersHierarchically.setName("QueryBuilder_SortDialog_SortMemberHierarchically_RadioButton");
		m_rdoSortMembersHierarchically.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				updateEnabled();
			}			
		});
		
		m_rdoSortMembersBy = new JRadioButton();
		m_rdoSortMembersBy.setName("QueryBuilder_SortDialog_SortMembersBy_RadioButton");
		m_rdoSortMembersBy.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				updateEnabled();
			}			
		});
		
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_rdoSortMembersHierarchically);
		btnGroup.add(m_rdoSortMembersBy);

		panel.add(m_rdoSortMembersHierarchically);
		panel.add(m_rdoSortMembersBy);
		    
		m_criteriaTitleLbl = new JLabel();
		panel.add(m_criteriaTitleLbl);

		JPanel criteriaPnl = new JPanel();
		criteriaPnl.setLayout(new BoxLayout(criteriaPnl, BoxLayout.Y_AXIS));

		// Criterion panel and buttons.
		JPanel pnl = new JPanel(new BorderLayout());
		// On first construction m_sortSpec is still null, so this panel loads no steps. The later
		// update call reloads it.
		m_criterionPanel = new CriterionPanel(m_queryBuilder, m_currentDimension);
		criteriaPnl.add(m_criterionPanel);

		// Dummy panel to provide separation.
		JPanel pnlXXX = new JPanel();
		pnlXXX.setBorder(new EmptyBorder(0, 0, 0,0));
		pnlXXX.setLayout(new BoxLayout(pnlXXX, BoxLayout.X_AXIS));
		criteriaPnl.add(pnlXXX);
		
		// The add etc buttons.
		JPanel btnPnl = createCriterionBtnPnl();
		pnl.add(criteriaPnl, "Center");
		pnl.add(btnPnl, "East");

		// Add the sort across parents checkbox to the panel
		JPanel sortAcrossParentsPanel = getSortAcrossParentsPanel();
		// The 15-pixel bottom inset separates the checkbox from the manual sort section below it.
		sortAcrossParentsPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 15, 0));
		sortAcrossParentsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		pnl.add(sortAcrossParentsPanel, BorderLayout.SOUTH);
		
		panel.add(pnl);
		
		// Create a label and put it over the manual sort panel
		// only if the permission for displaying it is set
		if( m_queryBuilder.isManualSortAllowed() ) {
			JPanel manSortAll = new JPanel(new BorderLayout()); 
			manSortAll.setBorder(new EmptyBorder(5, 0, 5,0));
			m_manualSortTitleLbl = new JLabel();
			manSortAll.add(m_manualSortTitleLbl, BorderLayout.NORTH);
			m_manualSortPanel = new ManualSortPanel(m_queryBuilder, m_currentDimension);

			// Manual sort panel.
			JPanel btnBar = createManualBtnPnl();
			manSortAll.add(m_manualSortPanel, BorderLayout.CENTER);
			manSortAll.add(btnBar, BorderLayout.EAST);

			panel.add(manSortAll);
			
			m_manualSortTitleLbl.setLabelFor(m_manualSortPanel.getTree());
		}
		
		m_criteriaTitleLbl.setLabelFor(m_criterionPanel.getTree());
		
		setContent(panel);

	}
	
	/**
	 * Create a panel for the "sort across parents" checkbox.
	 * @return the panel
	 */
	protected JPanel getSortAcrossParentsPanel() {
		JPanel pnl = new JPanel();
		pnl.setLayout(new BoxLayout(pnl, BoxLayout.X_AXIS));

		m_cboSortAcrossParents = new JCheckBox();
		pnl.add(m_cboSortAcrossParents);
		// The checkbox starts disabled. updateEnabled sets its real state once a radio button is
		// selected.
		m_cboSortAcrossParents.setEnabled(false);
		
		// Any change to the box, whether made by the user or by code, rewrites the sortWithinLevel
		// flag on all condition steps.
		m_cboSortAcrossParents.addItemListener(
				new ItemListener() {
					public void itemStateChanged(ItemEvent ie) {
						updateSortSpec();
					}
				});

		return pnl;
	}

	/**
	 * Update the sort spec for sort across parents checkbox
	 */
	private void updateSortSpec() {
		// This assumes m_sortSpec is set. The checkbox only changes after update has assigned it.
		int csSize = m_sortSpec.getConditionSortStepCount();
		for(int index = 0; index < csSize; ++index) {
			ConditionSortStep cStep = m_sortSpec.getConditionSortStepAt(index);
			if( cStep != null ) {
				
				if( m_cboSortAcrossParents.isSelected() ) {
					cStep.setSortWithinLevel(false);
				}
				else {
					cStep.setSortWithinLevel(true);
				}
			}
		}
	}
	
	/**
	 * Initialize the dialog
	 * 
	 * @param queryBuilder
	 *            The query builder which is the parent of this dialog.
	 * @param dim
	 *            The current dimension
	 * @param hierar
	 *            The current hierarchy
	 */
	private void initDialog(QueryBuilder queryBuilder, String dim,
			String hierar) {
		setSize(new Dimension(446, 500));
		m_queryBuilder = queryBuilder;
		if( m_queryBuilder != null) {
			m_metadataManager = m_queryBuilder.getMetadataManager();
		}
		
		m_currentDimension = dim;
		m_curHierarchy = hierar;
		createMainPanel();
		// update needs the radio buttons and panels built by createMainPanel, so it must come
		// after that call.
		update(dim);

		// The focus target depends on which radio button update selected, so this comes last.
		setInitialFocus();
	}

	// set up initial focus
	/**
	 * Select the correct initial focus for the dialog.
	 */
	private void setInitialFocus() {
		if (m_rdoSortMembersHierarchically.isSelected()) {
			setInitialFocus(m_rdoSortMembersHierarchically);
		} else if (m_rdoSortMembersBy.isSelected()) {
			setInitialFocus(m_btnAddCriterion);
		}
	}

	/**
	 * Handle the OK.
	 */
	protected void doOK() {
		Selection selection = m_queryBuilder.getSelectedQueryAccess()
				.getQueryAccess().getSelection(m_currentDimension);

		// Get the hierarchical sort step if one has been specified.
		ConditionSortStep conditionSortStep = null;
		if (m_rdoSortMembersHierarchically.isSelected()) {
			try {
				// If this throws, the error is reported and the step stays null, so no
				// hierarchical sort is stored.
				conditionSortStep = new ConditionSortStep(m_currentDimension,
						m_curHierarchy, 1, 0);
			}
			catch (Exception e) {
			      m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"doOK");
			}
		}
		// This is null when "sort members by" is selected or construction failed, which clears any
		// hierarchical step the spec already had.
		m_sortSpec.setHierarchicalSortStep(conditionSortStep);
		
		MemberSortStep sortStep = null;
		for (int i = 0; i < m_sortSpec.getMemberSortStepCount(); i++) {
			sortStep = m_sortSpec.getMemberSortStepAt(i);
			int originalMoveType = sortStep.getMoveType();
			
			// Step should be disabled for positional rules if step's
			// "ref. member" is a member of "members to move"
			sortStep.setEnabled(true);
			if (originalMoveType == 3
					|| originalMoveType == 2) {
				String refMember = sortStep.getRefMember();
				if (sortStep.getMembersToMove().getMembers().contains(refMember)) {
					sortStep.setEnabled(false);
				}
			}
		}

		// If alphabetical sorting between levels is required.
		alphabeticalSortingBetweenLevels(m_metadataManager, m_curHierarchy, m_sortSpec);
		
		selection.setSortSpec(m_sortSpec);
		// The selection is written back after its sort spec is replaced, so the query access
		// receives the updated spec.
		m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(selection);

		setVisible(false);
	}

	/**
	 * Sort the SortStep such that sorting applies across levels.
	 * This method is called only if alphabetical sorting between levels is required.
	 * 
	 * @param metadataManager A MetadataManager implementation required to access metadata.
	 * @param hierarchyID The hierarchy id.
	 * @param sortSpec A sort specification.
	 */
	protected void alphabeticalSortingBetweenLevels(MetadataManagerServices metadataManager,
			                                        String hierarchyID,
			                                        SortSpec sortSpec) {
		// If alphabetical sorting between levels is required.
		if (sortSpec != null &&
			m_queryBuilder != null &&
			m_queryBuilder.isAlphabeticalSortingBetweenLevels() &&
			isValueBasedHierarchy(metadataManager, hierarchyID)) {
			// Sort all ConditionSortSteps such that sorting applies across levels.
			int conditionSortStepCount = sortSpec.getConditionSortStepCount(); 
			for (int i = 0; i < conditionSortStepCount; i++) {
				ConditionSortStep conditionSortStep = sortSpec.getConditionSortStepAt(i);
				if (conditionSortStep != null &&
					conditionSortStep.getSortType() == 0) {
					conditionSortStep.setSortWithinLevel(false);
				}
			}
		}
	}
	
	/**
	 * Test to see if a specified hierarchy is value-based.
	 * 
	 * @param metadataManager A MetadataManager implementation required to access metadata.
	 * @param hierarchyID The hierarchy id.
	 * @return boolean True if the specified hierarchy is value-based; otherwise returns false.
	 */
	protected boolean isValueBasedHierarchy(MetadataManagerServices metadataManager,
											String hierarchyID) {
		boolean valueBasedHierarchy = false;
		if (metadataManager != null &&
			hierarchyID != null) {
			// Determine if hierarchy is value-based.
			try {
				MDHierarchy mdHierarchy = metadataManager.getHierarchyByUniqueID(hierarchyID);
				if (mdHierarchy != null) {
					// A hierarchy counts as value-based when it reports no levels. A missing
					// hierarchy, a null argument or any exception from the lookup yields false.
					valueBasedHierarchy = (mdHierarchy.getLevels() == null); 
				}
			}
			catch (Exception ex) {
			}
		}
		return valueBasedHierarchy;
	}
	
	/**
	 * Handle the Cancel.
	 */
	protected void doCancel() {
		setVisible(false);
	}

	/**
	 * Update the dialog
	 * 
	 * @param dim
	 *            The dimension name
	 */
	protected void update(String dim) {
		m_currentDimension = dim;

		SortSpec sortSpec = null;
		if( m_queryBuilder != null ) {
			QueryAccessUtilities queryAccessUtils = m_queryBuilder.getSelectedQueryAccess();
			if( queryAccessUtils != null ) {
				Selection selection = queryAccessUtils.getQueryAccess().getSelection(m_currentDimension);
				if( selection != null ) {
					sortSpec = selection.getSortSpec();
					
					if( sortSpec != null ) {
						try {
							// The dialog edits a clone, so Cancel (which only hides the dialog)
							// leaves the selection's own spec untouched. The clone is stored back
							// on the selection only in doOK.
							m_sortSpec = (SortSpec) sortSpec.clone();
						}
						catch (CloneNotSupportedException e) {
							m_queryBuilder.getErrorHandler().error(e,getClass().getName(),"update");
						}
					}
				}
			}
		}
		
		// A fresh spec is used when there is no query builder, no selected query access, no
		// selection or no existing sort spec. If cloning fails, the spec is not null, so
		// m_sortSpec keeps its earlier value.
		if ( sortSpec == null) {
			m_sortSpec = new SortSpec();
		}

		// Setting the radio buttons fires their item listeners, which run updateEnabled. This must
		// happen after m_sortSpec is assigned, because the checkbox logic reads it.
		m_rdoSortMembersHierarchically.setSelected(m_sortSpec.getHierarchicalSortStep() != null);
		m_rdoSortMembersBy.setSelected(m_sortSpec.getHierarchicalSortStep() == null);
		
		m_criterionPanel.setCurrentDimension(m_currentDimension);
		m_criterionPanel.loadSteps();
		if( m_manualSortPanel != null ) {
			m_manualSortPanel.setCurrentDimension(m_currentDimension);
			m_manualSortPanel.loadSteps();
		}

	}

	/**
	 * Create the criterion panel button bar.
	 * 
	 * @return the criterion button panel
	 */
	private JPanel createCriterionBtnPnl() {
		// Create add etc buttons.
		m_btnAddCriterion = new JButton();
		m_btnRemoveCriterion = new JButton();
		m_btnEditCriterion = new JButton();
		m_btnMoveUpCriterion = new JButton();
		m_btnMoveDownCriterion = new JButton();

		m_btnAddCriterion.setName("QueryBuilder_SortDialog_AddConditionSort_Button");
		m_btnRemoveCriterion.setName("QueryBuilder_SortDialog_RemoveConditionSort_Button");
		m_btnEditCriterion.setName("QueryBuilder_SortDialog_EditConditionSort_Button");
		m_btnMoveUpCriterion.setName("QueryBuilder_SortDialog_MoveUpConditionSort_Button");
		m_btnMoveDownCriterion.setName("QueryBuilder_SortDialog_MoveDownConditionSort_Button");
		
		CriterionActionListener btnListener = new CriterionActionListener();
		m_btnAddCriterion.addActionListener(btnListener);
		m_btnRemoveCriterion.addActionListener(btnListener);
		m_btnEditCriterion.addActionListener(btnListener);
		m_btnMoveUpCriterion.addActionListener(btnListener);
		m_btnMoveDownCriterion.addActionListener(btnListener);

		JPanel result = new JPanel();
		GridLayout grid = new GridLayout(0, 1);
		// Zero rows with one column stacks the buttons vertically at equal size, however many are
		// added.
		result.setLayout(grid);
		result.add(m_btnAddCriterion);
		result.add(m_btnRemoveCriterion);
		result.add(m_btnEditCriterion);
		result.add(m_btnMoveUpCriterion);
		result.add(m_btnMoveDownCriterion);

		JPanel dummy = new JPanel();
		// The 10-pixel left inset separates the button column from the tree.
		dummy.setBorder(new EmptyBorder(0, 10, 0, 0));
		dummy.add(result);

		return dummy;
	}

	/**
	 * Create the manual sort panel button bar.
	 * 
	 * @return the manual sort button panel
	 */
	private JPanel createManualBtnPnl() {
		// Create add etc buttons.
		m_btnAddManual = new JButton();
		m_btnRemoveManual = new JButton();
		m_btnRemoveAllManual = new JButton();
		m_btnEditManual = new JButton();

		m_btnAddManual.setName("QueryBuilder_SortDialog_AddManualSort_Button");
		m_btnRemoveManual.setName("QueryBuilder_SortDialog_RemoveManualSort_Button");
		m_btnRemoveAllManual.setName("QueryBuilder_SortDialog_RemoveAllManualSort_Button");
		m_btnEditManual.setName("QueryBuilder_SortDialog_EditManualSort_Button");
		
		ManualActionListener btnListener = new ManualActionListener();
		m_btnAddManual.addActionListener(btnListener);
		m_btnRemoveManual.addActionListener(btnListener);
		m_btnRemoveAllManual.addActionListener(btnListener);
		m_btnEditManual.addActionListener(btnListener);

		JPanel result = new JPanel();
		GridLayout grid = new GridLayout(0, 1);
		result.setLayout(grid);
		result.add(m_btnAddManual);
		result.add(m_btnRemoveManual);
		result.add(m_btnRemoveAllManual);
		result.add(m_btnEditManual);

		JPanel dummy = new JPanel();
		dummy.setBorder(new EmptyBorder(0, 10, 0, 0));
		dummy.add(result);

		return dummy;
	}

	/**
	 * Set the current locale.
	 * 
	 * @param locale The new current locale.
	 */
	public void setLocale(Locale locale) {
		// The components may not exist yet when this is called, which is why updateResources
		// checks each one for null.
		super.setLocale(locale);
		updateResources();
	}

	/**
	 * Update resources when added to a parent.
	 */
	public void addNotify() {
		super.addNotify();
		// The labels are refreshed on every addNotify, so the locale current at display time is
		// used.
		updateResources();
	}

	/**
	 * Update the resources
	 */
	private void updateResources() {
		// keys for the sort dialog
		m_strDlgTitle = QueryBuilder.getIntlString("strSortDialogTitle");
		m_strCriteriaTitle = QueryBuilder.getIntlString("sortCriteriaTitle");
		m_strHierarchyTxt = QueryBuilder.getIntlString("sortHierarchyTxt");
		m_strManualSortTitle = QueryBuilder.getIntlString("strManualSortTitle"); 

		m_strSortAdd = QueryBuilder.getIntlString("strSortStepAdd");
		m_strSortRemove = QueryBuilder.getIntlString("strSortStepRemove");
		m_strSortEdit = QueryBuilder.getIntlString("strSortStepEdit");

		m_strSortAddManual = QueryBuilder.getIntlString("strSortStepAddManual");
		m_strSortRemoveManual = QueryBuilder.getIntlString("strSortStepRemoveManual");

		m_strSortEditManual = QueryBuilder.getIntlString("strSortStepEditManual");
		m_strSortRemoveAll = QueryBuilder.getIntlString("strSortStepRemoveAll");
		m_strSortMoveUp = QueryBuilder.getIntlString("strSortStepMoveUp");
		m_strSortMoveDown = QueryBuilder.getIntlString("strSortStepMoveDown");

		m_strSortMembersHierarchically = QueryBuilder.getIntlString("strSortMembersHierarchically");
		m_strSortMembersBy = QueryBuilder.getIntlString("strSortMembersBy");
		
		m_strSortAcrossParents = QueryBuilder.getIntlString("strSortAcrossParents");
		
		// set the labels
		setTitle(m_strDlgTitle);

		if (m_criteriaTitleLbl != null) {
			m_criteriaTitleLbl.setText(StringUtils
					.stripMnemonic(m_strCriteriaTitle));
			m_criteriaTitleLbl.setDisplayedMnemonic(StringUtils
					.getMnemonicKeyCode(m_strCriteriaTitle));
		}
		if (m_manualSortTitleLbl != null) {
			m_manualSortTitleLbl.setText(StringUtils
					.stripMnemonic(m_strManualSortTitle));
			m_manualSortTitleLbl.setDisplayedMnemonic(StringUtils
					.getMnemonicKeyCode(m_strManualSortTitle));
		}

		if (m_btnAddCriterion != null) {
			m_btnAddCriterion
					.setText(StringUtils.stripMnemonic(m_strSortAdd));
			m_btnAddCriterion
					.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortAdd));
		}
		if (m_btnRemoveCriterion != null) {
			m_btnRemoveCriterion.setText(StringUtils
					.stripMnemonic(m_strSortRemove));
			m_btnRemoveCriterion.setMnemonic(StringUtils
					.getMnemonicKeyCode(m_strSortRemove));
		}
		if (m_btnEditCriterion != null) {
			m_btnEditCriterion.setText(StringUtils.stripMnemonic(m_strSortEdit));
			m_btnEditCriterion.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortEdit));
		}
		if (m_btnMoveUpCriterion != null) {
			m_btnMoveUpCriterion.setText(StringUtils.stripMnemonic(m_strSortMoveUp));
			m_btnMoveUpCriterion.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortMoveUp));
		}
		if (m_btnMoveDownCriterion != null) {
			m_btnMoveDownCriterion.setText(StringUtils.stripMnemonic(m_strSortMoveDown));
			m_btnMoveDownCriterion.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortMoveDown));
		}

		if (m_btnAddManual != null) {
			m_btnAddManual.setText(StringUtils
					.stripMnemonic(m_strSortAddManual));
			m_btnAddManual
					.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortAddManual));
		}
		if (m_btnRemoveManual != null) {
			m_btnRemoveManual.setText(StringUtils.stripMnemonic(m_strSortRemoveManual));
			m_btnRemoveManual.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortRemoveManual));
		}
		if (m_btnRemoveAllManual != null) {
			m_btnRemoveAllManual.setText(StringUtils.stripMnemonic(m_strSortRemoveAll));
			m_btnRemoveAllManual.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortRemoveAll));
		}
		if (m_btnEditManual != null) {
			m_btnEditManual.setText(StringUtils.stripMnemonic(m_strSortEditManual));
			m_btnEditManual.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortEditManual));
		}
		
		if (m_rdoSortMembersHierarchically != null) {
			m_rdoSortMembersHierarchically.setText(StringUtils
					.stripMnemonic(m_strSortMembersHierarchically));
			m_rdoSortMembersHierarchically
					.setMnemonic(StringUtils
							.getMnemonicKeyCode(m_strSortMembersHierarchically));
		}
		if (m_rdoSortMembersBy != null) {
			m_rdoSortMembersBy.setText(StringUtils.stripMnemonic(m_strSortMembersBy));
			m_rdoSortMembersBy.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortMembersBy));
		}

		if (m_cboSortAcrossParents != null) {
			m_cboSortAcrossParents.setText(StringUtils.stripMnemonic(m_strSortAcrossParents));
			m_cboSortAcrossParents.setMnemonic(StringUtils.getMnemonicKeyCode(m_strSortAcrossParents));
		}
	}

	/**
	 * A panel to show sort steps.
	 */
	private class CriterionPanel extends StepTreeShuttlePanel {

		/**
		 * Create a criterion panel
		 * @param queryBuilder QueryBuilder
		 * @param currentDimension The current dimension name
		 */
		public CriterionPanel( QueryBuilder queryBuilder, String currentDimension ) {
			super(queryBuilder, currentDimension, false);
	         initCriterionPanel();
		}

		private void initCriterionPanel() {
		    loadSteps();
		}

		/**
		 * The tree is rebuilt from scratch in spec order, so calling this again never duplicates
		 * nodes.
		 */
		protected void loadSteps() {
			removeAllItems();
			if(m_sortSpec != null) {
			int size = m_sortSpec.getConditionSortStepCount();
			for(int i=0;i<size;i++)
			loadStep(m_sortSpec.getConditionSortStepAt(i));
			}
		}

		protected void registerKeyboardActions() {
			// listeners to move the selected step; they are not bound to any keystroke

			ActionListener moveUp = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					moveSelectedNode(true);
				}
			};
			ActionListener moveDown = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					moveSelectedNode(false);
				}
			};
		}

		/**
		 * Override default to update sort spec, and then we need
		 * to update what's displayed.
		 * The boolean up indicates whether to move the highlighted node up the tree (up==true) or
		 * down the tree (up==false).
		*/
	    public void moveSelectedNode(boolean up) {
		     Step step = m_criterionPanel.getSelectedStep();
	         if(step != null && step instanceof ConditionSortStep){ //only allow move with ConditionSortSteps
	             ConditionSortStep Sortstep =  (ConditionSortStep)step;
		         // The spec is reordered before super moves the tree node, so the tree and the
		         // condition step list stay in the same order. For example, with 3 steps, moving
		         // the step at index 2 down leaves it at 2: the spec is unchanged while super is
		         // still called.
		         int curStepIndex = m_sortSpec.getConditionSortStepPos(Sortstep);
		         int newStepIndex = curStepIndex;
		         int count = m_sortSpec.getConditionSortStepCount();
		   
		         if (up){
					 if (curStepIndex>0)
					     newStepIndex-=1;
				 }else {
					 if (curStepIndex<count-1)
					     newStepIndex+=1;
				 }
	         
		         //Edit the sort steps
			     if (newStepIndex!=curStepIndex){
			        m_sortSpec.removeConditionSortStep(Sortstep);
			        m_sortSpec.insertConditionSortStepAt(Sortstep,newStepIndex);
	             }
	         }
           // The tree node is moved even when the selected step is not a ConditionSortStep. In
           // that case the spec is left unchanged.
           super.moveSelectedNode(up);   
	    }
		/**
		 * Not implemented
		 */
		public String getTitle() {
			return null;
		}

		/**
		 * Not implemented
		 */
		public ImageIcon getImageIcon() {
			return null;
		}
	}

	/**
	 * A panel to show manual sort steps.
	 */
	private class ManualSortPanel extends StepTreeShuttlePanel {

		/**
		 * Create a manual sort panel
		 * @param queryBuilder QueryBuilder
		 * @param currentDimension The current dimension name
		 */
		public ManualSortPanel( QueryBuilder queryBuilder, String currentDimension ) {
			super(queryBuilder, currentDimension, false);
			initManualSortPanel();
		}

		private void initManualSortPanel() {
		    loadSteps();
		}

		/**
		 * Member steps are rebuilt from scratch in spec order, the same way as for the criteria.
		 */
		protected void loadSteps() {
			removeAllItems();
			if(m_sortSpec != null) {
			int count = m_sortSpec.getMemberSortStepCount();
			for(int i=0;i<count;i++)
			loadStep(m_sortSpec.getMemberSortStepAt(i));
			}
		}
	      
		/**
		 * Not implemented
		 */
		public String getTitle() {
			return null;
		}

		/**
		 * Not implemented
		 */
		public ImageIcon getImageIcon() {
			return null;
		}
	}

	/**
	 * Action listener for the criterion button bar.
	 */
	private class CriterionActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			ConditionSortStep conditionalSortStep = null;
			JButton btn = (JButton) e.getSource();
			if (btn == m_btnAddCriterion) {
				try {
					
					conditionalSortStep = new ConditionSortStep(m_currentDimension,
							 m_curHierarchy, 0, 0, null, null);
					conditionalSortStep.setSortLabel(DataUtils.mapToMetadataMapType(m_queryBuilder.getDisplayLabelType()));
					// A new criterion takes the current checkbox state, so it matches the flag
					// already written to the other condition steps.
					if( m_cboSortAcrossParents.isSelected() ) {
						conditionalSortStep.setSortWithinLevel(false);
					}
					else {
						conditionalSortStep.setSortWithinLevel(true);
					}
				} catch (Exception ex) {
			      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
				}

				// The step is null here only when its construction threw an error that was already
				// reported.
				if (conditionalSortStep != null) {
					// clear the current selection
					m_criterionPanel.clearSelection();

					// show the dialog
					StepNode stepNode = new StepNode(conditionalSortStep,m_queryBuilder, false, true);
					DefaultMutableTreeNode  node = new DefaultMutableTreeNode(stepNode);
					StepView stepView = stepNode.getStepView();
					try {
						// The step is added to the spec and the tree only when the edit dialog is
						// confirmed. Otherwise it is dropped.
						if (stepView.showEditDialog(conditionalSortStep, false, true)) {
							m_sortSpec.addConditionSortStep(conditionalSortStep);
							m_criterionPanel.addNode(node,true);
						}
					} catch (Exception ex) {
				      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
					}
				}
			} else if(btn == m_btnRemoveCriterion){
				Step step = m_criterionPanel.getSelectedStep();
				if(step != null && step instanceof ConditionSortStep) {
					m_sortSpec.removeConditionSortStep((ConditionSortStep)step); 
				}
				// The selected items leave the tree even when the selected step was not a
				// ConditionSortStep.
				m_criterionPanel.removeSelectedItems(); 
				// This refreshes the checkbox from the new first condition step. When the last
				// step is removed the box is unchecked, following the rule for a new sort.
				updateSortWithinLevelCB(true);
			} else if (btn == m_btnEditCriterion) {
				try {
					m_criterionPanel.editNodeInDialog();
				} catch (Exception ex) {
			      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
				}
			} else if(btn == m_btnMoveUpCriterion) {
				m_criterionPanel.moveSelectedNode(true); 
			} else if(btn == m_btnMoveDownCriterion) {
				m_criterionPanel.moveSelectedNode(false);
			} 
		}
	}

	/**
	 * Action listener for the manual sort button bar.
	 */
	private class ManualActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			MemberSortStep memberSortStep = null;
			JButton btn = (JButton) e.getSource();
			if (btn == m_btnAddManual) {
				try {
					memberSortStep = new MemberSortStep(m_currentDimension, null,
							0, null);
					// The hierarchy is set after construction because the constructor used here
					// takes no hierarchy.
					memberSortStep.setHierarchy(m_curHierarchy);
				} catch (Exception ex) {
			      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
				}

				// The panel is null when manual sort is not allowed. In that case no step is
				// created in the spec either.
				if (memberSortStep != null && m_manualSortPanel != null) {
					// clear the current selection
					m_manualSortPanel.clearSelection();

					// show the dialog
					StepNode stepNode = new StepNode(memberSortStep,m_queryBuilder, false, true);
					DefaultMutableTreeNode  node = new DefaultMutableTreeNode(stepNode);
					StepView stepView = stepNode.getStepView();
					try {
						if (stepView.showEditDialog(memberSortStep, false, true)) {
							m_sortSpec.addMemberSortStep(memberSortStep);
							m_manualSortPanel.addNode(node,true);
						}
					} catch (Exception ex) {
				      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
					}
				}
			} else if (btn == m_btnRemoveManual) {
				// The tree selection is removed even when the selected step is not a
				// MemberSortStep.
				if( m_manualSortPanel != null ) {
					Step step = m_manualSortPanel.getSelectedStep();
					if(step != null && step instanceof MemberSortStep) {
						m_sortSpec.removeMemberSortStep((MemberSortStep)step); 
					}
					m_manualSortPanel.removeSelectedItems();
				}
			} else if (btn == m_btnRemoveAllManual) {
				// The spec is cleared even when there is no manual sort panel to update.
				m_sortSpec.removeAllMemberSortSteps();
				if( m_manualSortPanel != null ) {
					m_manualSortPanel.removeAllItems();
				}
			} else if (btn == m_btnEditManual) {
				if( m_manualSortPanel != null ) {
					try {
						m_manualSortPanel.editNodeInDialog();
					} catch (Exception ex) {
				      m_queryBuilder.getErrorHandler().error(ex,getClass().getName(),"actionPerformed");
					}
				}
			}
		}
	}
}
