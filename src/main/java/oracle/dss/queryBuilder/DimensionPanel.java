package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.DefaultBuilderDialog;
import oracle.dss.datautil.gui.Shuttle;
import oracle.dss.datautil.gui.ShuttleComponent;
import oracle.dss.datautil.gui.TabbedPanel;
import oracle.dss.datautil.gui.TabbedPanelComponent;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.hierLevel.HierLevelComponent;
import oracle.dss.datautil.gui.hierLevel.HierLevelEvent;
import oracle.dss.datautil.gui.hierLevel.HierLevelListener;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.MDObjectHyperComboRenderer;
import oracle.dss.datautil.gui.panel.DefaultStandardPanel;
import oracle.dss.datautil.gui.panel.event.PanelStateEvent;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Utility;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * This panel holds the dimension and hierarchy choosers and the shuttle
 * with the available and selected member panels.<p>
 */
public class DimensionPanel extends DefaultStandardPanel implements java.awt.event.ItemListener, QueryAccessListener {
	
        public static final String	PANELSTATE_STEPS		= "steps";

	// output diagnostic information?    
	private static final boolean DEBUG = false;
	
	// Used for accessing querybuilder calls and preferences.
	private QueryBuilder m_queryBuilder;	

	// public MetadataManager reference used to get metadata.
	private MetadataManager m_metadataManager;
		
	// string representing the current dimension.
	private String m_currentDimension;

	private HyperLinkCombo m_cboDimensions;
	private Shuttle m_Shuttle = null;
	private ShuttleComponent m_Members,   m_Conditions, m_SavedSelections, m_Steps, m_Preview;

	private boolean m_blnInited = false;
	private boolean m_blnIsActive = false;
	private boolean m_blnDimensionsChanged;

	private JLabel m_lblFrom;

	private boolean m_bIsDescriptionVisible = true;
	private JLabel m_lblDimension = null;

	private DimensionsChangedEvent m_dimensionsChangedEvent;

	private HierLevelComponent m_hierLevelComponent;
	private String m_strDescription = null;

	/**
	 * Create the DimensionPanel. This is a holder for all the panels that
	 * must come and go with the changing dimension. The constructor takes a
	 * QueryBuilder reference so that the panel can access needed data.
	 * @param queryBuilder QueryBuilder, reference for data and messaging access
	 */
	public DimensionPanel(QueryBuilder queryBuilder) {
		setLayout(new BorderLayout());
		m_queryBuilder = queryBuilder;        
		m_metadataManager = m_queryBuilder.getMetadataManager();
		
		// Init our step views if needed.
		if (m_queryBuilder.isSavedSelectionsPanelVisible() ||
			m_queryBuilder.isConditionsPanelVisible() ||
			m_queryBuilder.isStepsPanelVisible())
			m_queryBuilder.initStepViews();			

		//  listen for changes of the selected query access
		QueryAccessUtilities qau = m_queryBuilder.getSelectedQueryAccess();
		// With no selected query access at construction, no listener is registered and
		// dimensionsChanged never triggers a refresh.
		if (qau != null) {
			QueryAccess qa = qau.getQueryAccess();
			if (qa != null) {				
				qa.addQueryAccessListener(this);
			}
		}

	}

	
	/**
	 * getId
	 * Get the plugable ID of the panel.
	 * @return The plugable ID of the panel
	 */
	public String getId() {
		// create a different ID in each mode because they are separate panels.
		if (m_queryBuilder.getMode().equals("tabbed"))
			return "dimensionPanel";
		// Each wizard page shows one dimension, so the ID includes the dimension to keep pages
		// apart. In tabbed mode there is a single panel and one fixed ID. Any other mode gives
		// null.
		if (m_queryBuilder.getMode().equals("wizard"))
			return "dimensionPanel" + ":" + m_currentDimension;
		return null;
	}
	
	/**
	 * Return true if the description is visible
	 * @return  true if the description is visible
	 */
	public boolean isDescriptionVisible()
	{
		return m_bIsDescriptionVisible;
	}

	/**
	 * Called when this panel is made visible/invisible.
	 * @param active true if the panel is visible, false otherwise
	 */
	public boolean setActive(boolean active) throws DataUtilException {
		// Returns false without touching anything when the base class refuses the change.
		if (!super.setActive(active))
			return false;

		if (active) { // became active
			// refresh the dimension list or label if the dimensions have changed
			if (m_blnDimensionsChanged && m_dimensionsChangedEvent != null) {
				m_blnDimensionsChanged = false;
				if (m_queryBuilder.getMode().equals("tabbed")) {
					resetDimensionList();
				} else if (m_queryBuilder.getMode().equals("wizard")) {
					updateDimensionLabel();
				}
			}
		}
		// refresh the enabled state of the shuttle
		m_Shuttle.updateEnabled();
		return true; 
	}
	
	/**
	 * Set whether the description shall be visible
	 * @param  bValue true to make the description visible, false to make it invisible
	 */
	public void setDescriptionVisible(boolean bValue)
	{
		m_bIsDescriptionVisible = bValue;
	}

	/**
	 * Initializes or updates the content of the hierarchy list
	 */
	private void updateHierarchyList()
	{
		if(m_hierLevelComponent != null)
		{
			// Expects the selected query access to hold a selection for the current dimension.
			String hierarchy = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension).getHierarchy();
			m_hierLevelComponent.setDimension(m_currentDimension, hierarchy);
		}
	}
	
	/**
	 * createDimensionPanels
	 * Builds the dimension and hierarchy choosers, the description and the
	 * shuttle with the member panels.
	 */
	private void createDimensionPanels() throws DataUtilException {
		// Create the panel containers which will hold the dimensions and hierarchy level rows
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0){
					public Dimension minimumLayoutSize(Container container)
					{
						Dimension size = super.minimumLayoutSize(container);
						Insets insets = container.getInsets();
						// FlowLayout puts the dimension row and the hierarchy row side by side, so
						// the height is doubled to leave room for the hierarchy row when it wraps
						// below. The size from super already counts the insets once, and doubling
						// would count them twice, so one set is taken off. For example, rows of 20
						// with insets of 5 and 5 give 30 from super, and 30*2 - 10 = 50, which is
						// two rows plus one set of insets.
						size.height = size.height*2 - insets.top - insets.bottom;
						return size;
					}

					public Dimension preferredLayoutSize(Container container)
					{
						Dimension size = super.preferredLayoutSize(container);
						Insets insets = container.getInsets();
						// Same doubling as the minimum size, so the preferred and minimum heights
						// agree.
						size.height = size.height*2 - insets.top - insets.bottom;
						return size;
					}
					});

		// Create the panels which will contain the labels and combo boxes
		JPanel ppDimensions = new JPanel();
		ppDimensions.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		ImageIcon img = new ImageIcon(Utils.getImageResource(this, "images/dimension.gif"));
		if(m_queryBuilder.isDimensionVisible())
		{
			ppDimensions.add(new JLabel(img));
		}

		// create the dimension panel label
		JLabel dimensionPanelLabel = new JLabel();
		Font fontLabel = dimensionPanelLabel.getFont();
		dimensionPanelLabel.setFont(new Font(fontLabel.getName(), Font.BOLD, fontLabel.getSize()));
		// Add to the panel (only if either the dimension name or hierarchy name is visible)
		if(m_queryBuilder.isDimensionVisible() || m_queryBuilder.isHierarchyVisible())
		{
			ppDimensions.add(dimensionPanelLabel);
			ppDimensions.add(Box.createHorizontalStrut(3));
		}

		String accessibleName = null;
		if (m_queryBuilder.getMode().equals("tabbed")) {
			// Create the list of all dimensions, and a combo box for it
			m_cboDimensions = new HyperLinkCombo() {
						public void setSelectedIndex(int index)
						{
							// Only check the selection when it changes to another item.
							if(m_cboDimensions.getSelectedIndex() != index)
							{
								// Check if the new selection is valid, or show a query message dialog
								// asking the user whether he want to create a default step.
								Object item = getModel().getElementAt(index);
								// Returning without calling super vetoes the change, and the combo
								// box keeps its previous item.
								if(!isSelectionValid(item))
									return;
							}							
							super.setSelectedIndex(index);
						}							
						public void setSelectedItem(Object item)
						{
							// Only check the selection when it changes to another item.
							if(m_cboDimensions.getSelectedItem() != item)
							{
								// Check if the new selection is valid, or show a query message dialog
								// asking the user whether he want to create a default step.
								if(!isSelectionValid(item))
									return;
							}							
							super.setSelectedItem(item);
						}							
						// If the current dimension has no steps or has only disabled steps,
						// then pop up a query message dialog asking the user whether
						// he wants to insert a default selection step. If the user chooses yes,
						// then insert the default step.
						// Return true if the user selects OK for this message dialog, or the current
						// dimension has no such problem.
						private boolean isSelectionValid(Object item)
						{
							// The check is about the dimension being left (m_currentDimension),
							// not the item being chosen. An item that is not an MDDimension is
							// always refused.
							if(item instanceof MDDimension && m_currentDimension != null)
							{
								Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
								// A missing selection, no steps at all, or only disabled steps all
								// trigger the prompt before leaving the dimension.
								if(selection==null || selection.getStepCount()==0 || selection.getEnabledStepCount()==0)
								{
									Component parent = null;
									if(m_queryBuilder.getContainer() != null)
										parent = m_queryBuilder.getContainer().getComponent();
									// If the dimension lookup fails, the argument stays null and
									// the message is still shown.
									String[] strArgs = new String[] { null };
									try
									{
										strArgs[0] = m_queryBuilder.getMetadataManager().getDimensionByUniqueID(getCurrentDimension()).toString(m_queryBuilder.getDisplayLabelType());
									}
									catch(MetadataManagerException e)
									{
										m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "isSelectionValid");
									}
									
									int result = BIJOptionPane.showConfirmDialog(parent,
																			MessageFormat.format(QueryBuilder.getIntlString("DIMENSION_PANEL_INSERT_DEFAULT"), strArgs),
																			m_queryBuilder.getTitle(),
																			JOptionPane.OK_CANCEL_OPTION,
																			JOptionPane.WARNING_MESSAGE);
									if(result == JOptionPane.OK_OPTION)
									{
										selection = QueryBuilderUtils.addDefaultStep(selection,
																			m_currentDimension,
																			true,
																			m_queryBuilder.getMetadataManager(),
																			m_queryBuilder.getSelectedQueryAccess().getQueryAccess(),
																			m_queryBuilder.getErrorHandler());
										m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(selection);	
									}
									// Only OK lets the switch happen, and only after the default
									// step has been stored. Cancel or closing the dialog keeps the
									// current dimension.
									return (result == JOptionPane.OK_OPTION)?true:false;
								}
								return true;
							}
							return false;
						}
					};
			m_cboDimensions.setName("QueryBuilder_DimensionPanel_Dimensions_ComboBox");
			m_cboDimensions.setRenderer(new MDObjectHyperComboRenderer(m_cboDimensions, m_queryBuilder));
			// Set the hyperlink mode to false and set the font weight to bold
			m_cboDimensions.setHyperLink(false);
			Font fontCombo = m_cboDimensions.getFont();
			m_cboDimensions.setFont(new Font(fontCombo.getName(), Font.BOLD, fontCombo.getSize()));
			m_cboDimensions.setMaximumSize(m_cboDimensions.getPreferredSize());
			m_cboDimensions.addItemListener(this);
			// Add a better label for tabbed screen readers
			m_cboDimensions.getAccessibleContext().setAccessibleName(QueryBuilder.getIntlString("tabbedChooseDimensions"));
			// set the visibility of the components based on the query builder settings
			if(m_queryBuilder.isDimensionVisible())
			{
				ppDimensions.add(m_cboDimensions);

				// Set the text of the label
				String intlString = QueryBuilder.getIntlString("lblChoose");
				dimensionPanelLabel.setText(StringUtils.stripMnemonic(intlString));
				dimensionPanelLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(intlString));
				dimensionPanelLabel.setLabelFor(m_cboDimensions);
			}
			// Add a better label for tabbed screen readers
			accessibleName = QueryBuilder.getIntlString("tabbedChooseHierarchy");
		}
		else if (m_queryBuilder.getMode().equals("wizard")) {
			String intlString = QueryBuilder.getIntlString("lblChoose1");
			dimensionPanelLabel.setText(intlString);

			MDDimension dim = null;
			try
			{
				dim = m_metadataManager.getDimensionByUniqueID(m_currentDimension);
			}
			catch(MetadataManagerException e)
			{
				m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "createDimensionPanels");
			}
			if(dim != null)
			{
				// m_lblDimension exists only in wizard mode, so updateDimensionLabel changes label
				// text only there.
				m_lblDimension = new JLabel(dim.getShortPluralLabel());
				Font fnt = m_lblDimension.getFont();
				m_lblDimension.setFont(new Font(fnt.getName(), Font.BOLD, fnt.getSize()));
				if(m_queryBuilder.isDimensionVisible())
					ppDimensions.add(m_lblDimension);
				if(dim.getShortPluralLabel() != null)
				{
					String[] args = {dim.getShortPluralLabel()};
					String choose2 = QueryBuilder.getIntlString("wizardChooseHierarchy");
					MessageFormat mf = new MessageFormat(choose2);
					accessibleName = mf.format(args);
				}
			}
		}

		// Add the FROM label, and hierarchy
		// Create the label and hierarchy components
		String intlString = QueryBuilder.getIntlString("lblFrom");
		m_lblFrom = new JLabel(StringUtils.stripMnemonic(intlString));
		// Create a panel and associated panel layout
		JPanel ppHierarchies = new JPanel();
		ppHierarchies.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		if(m_queryBuilder.isDimensionVisible() && m_queryBuilder.isHierarchyVisible())
		{
			// The strut is as wide as the dimension icon, so "From" lines up under the label that
			// follows the icon. The icon and the strut are only shown when the dimension is
			// visible.
			ppHierarchies.add(Box.createHorizontalStrut(img.getIconWidth()));
			ppHierarchies.add(m_lblFrom);
			ppHierarchies.add(Box.createHorizontalStrut(3));
		}
		// Create the hierarchy component
		m_hierLevelComponent = new HierLevelComponent(m_metadataManager, m_queryBuilder.getAvailableQueryAccess().getQueryAccess(), m_currentDimension);
		m_hierLevelComponent.setName("QueryBuilder_DimensionPanel_Hierarchies_ComboBox");
		// Use the dialog or frame container as the parent window of the hierarchy component.
		if((m_queryBuilder.getContainer() instanceof Dialog) || (m_queryBuilder.getContainer() instanceof Frame))
			m_hierLevelComponent.setParent((java.awt.Window)m_queryBuilder.getContainer());
		m_hierLevelComponent.setDisplayLabelType(m_queryBuilder.getDisplayLabelType());
		m_hierLevelComponent.setMode(HierLevelComponent.HIERARCHIES);
		m_hierLevelComponent.setLocale(m_queryBuilder.getLocale());
		m_hierLevelComponent.setHyperLink(false);
		if(accessibleName != null)
			m_hierLevelComponent.getAccessibleContext().setAccessibleName(accessibleName);

		// Set the text of the label
		m_lblFrom.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(intlString));
		m_lblFrom.setLabelFor(m_hierLevelComponent);

		// add the hierarchy listener
		m_hierLevelComponent.addHierLevelListener(new GlobalHierLevelListener());

		if(m_queryBuilder.isHierarchyVisible())
		{
			ppHierarchies.add(m_hierLevelComponent);
			// Holds the row at the chooser's preferred height.
			ppHierarchies.add(Box.createVerticalStrut(m_hierLevelComponent.getPreferredSize().height));
		}

		// Add the panels to the panel which will be added to the dimension panel
		p.add(ppDimensions);
		p.add(ppHierarchies);

		// Update both the dimension list and the hierarchy list
		if (m_queryBuilder.getMode().equals("tabbed"))
			resetDimensionList();
		else
			updateHierarchyList();

		// add our label/combo to this panel
		JPanel box2 = new JPanel();
		box2.setLayout(new BoxLayout(box2, BoxLayout.Y_AXIS));

		// Add the container panels to the dimension panel
		if(m_queryBuilder.isDimensionVisible() || m_queryBuilder.isHierarchyVisible())
			box2.add(p);

		if(m_bIsDescriptionVisible)
		{
			if (m_queryBuilder.getMode().equals("wizard"))
			{
				MDDimension dim = null;
				try
				{
					dim = m_metadataManager.getDimensionByUniqueID(m_currentDimension);
				}
				catch(MetadataManagerException e)
				{
					m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "createDimensionPanels");
				}
				if(dim != null)
				{
					box2.add(Box.createVerticalStrut(3));
					// If the description is not set, use the default.
					String strDescription = getDescription();
					if(strDescription == null)
						strDescription = MessageFormat.format( QueryBuilder.getIntlString("lblSpecify"), new String[]{dim.getShortPluralLabel()} );
					
					getAccessibleContext().setAccessibleDescription(strDescription);
					//update the wizard page description for accessibility
					BuilderDialog bd = m_queryBuilder.getContainer(); 
					if ((bd != null) && (bd instanceof DefaultBuilderDialog) ) {
						DefaultBuilderDialog dbd = (DefaultBuilderDialog)bd;
						WizardPage wp = dbd.getWizardPage(this.getId());
						if (wp != null) {
							if (strDescription != null)
								wp.setAccessibleDescription(strDescription);
							else
								wp.setAccessibleDescription("");
						}
					}

					MultiLineLabel descLabel = new MultiLineLabel(WordWrapper.getTextWrapper(), strDescription);
					descLabel.setPreferredAspectRatio(0.0f);
					descLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

					JPanel pnlDescription = new JPanel(new BorderLayout());
					pnlDescription.add(descLabel);
					box2.add(pnlDescription);
				}
			}

			box2.add(Box.createVerticalStrut(3));
			box2.add(new JSeparator());
			box2.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		}

		add(box2, BorderLayout.NORTH);       

		// create the panels for left/right panels
		Vector availablePanels = new Vector();
		Vector selectedPanels = new Vector();	                
		if(m_queryBuilder.isMembersPanelVisible())
		{
			m_Members = new MembersPanel(m_queryBuilder, m_currentDimension);
			availablePanels.addElement(m_Members);
		}

		if(m_queryBuilder.isConditionsPanelVisible())
		{
			m_Conditions = new ConditionsPanel(m_queryBuilder, m_currentDimension);
			availablePanels.addElement(m_Conditions);
		}
			
		if(m_queryBuilder.isSavedSelectionsPanelVisible())
		{
			// Create a new saved selections panel and add it to the shuttle
       		m_SavedSelections = new SavedSelectionsPanel(m_queryBuilder, m_currentDimension);
       		availablePanels.addElement(m_SavedSelections);
		}        	

		// The steps panel is always created, even when it is not shown, so that m_Steps is set for
		// dimensionChanged and setHierarchy. It is placed in the shuttle only when visible.
		m_Steps = new StepsPanel(m_queryBuilder, this);
		if(m_queryBuilder.isStepsPanelVisible())
		{
			selectedPanels.addElement(m_Steps);
		}	                

		if(m_queryBuilder.isPreviewPanelVisible())
		{
			m_Preview = new PreviewPanel(m_queryBuilder, this);
			selectedPanels.addElement(m_Preview);
		}	                

		// The tabs follow the order they were added to the vectors. The default tab indexes below
		// count only the panels that are visible.
		m_Shuttle = new Shuttle(availablePanels, selectedPanels);
		m_Shuttle.setLocale(m_queryBuilder.getLocale());
		add(m_Shuttle);
		// Set the default panels
		TabbedPanel tp;
		tp = m_Shuttle.getAvailableSide();
		if(tp != null)
			tp.setSelectedIndex(m_queryBuilder.getDefaultAvailableDimensionsPanel());
		tp = m_Shuttle.getSelectedSide();
		if(tp != null)
			tp.setSelectedIndex(m_queryBuilder.getDefaultSelectedDimensionsPanel());
		// set the current hierarchy on our components
		setHierarchy(m_hierLevelComponent.getHierarchy());
	}

	/**
	 * Return the available MembersPanel for this DimensionPanel
	 * @return The available MembersPanel for this DimensionPanel
	 */
	public MembersPanel getMembersPanel()
	{
		if(m_Members != null) return (MembersPanel)m_Members; else return null;
	}

	/**
	 * Return the available ConditionsPanel for this DimensionPanel
	 * @return The available ConditionsPanel for this DimensionPanel
	 */
	public ConditionsPanel getConditionsPanel()
	{
		if (m_Conditions != null) return (ConditionsPanel)m_Conditions; else return null;
	}

	/**
	 * Return the available SavedSelectionsPanel for this DimensionPanel
	 * @return The available SavedSelectionsPanel for this DimensionPanel
	 */
	public SavedSelectionsPanel getSavedSelectionsPanel()
	{
		if (m_SavedSelections != null) return (SavedSelectionsPanel)m_SavedSelections; else return null;
	}

	/**
	 * Returns the available FavoritesPanel for this DimensionPanel.
	 * @return always null
	 */
	public FavoritesPanel getFavoritesPanel()
	{
		return null;
	}

	/**
	 * Must be a StepsPanel, since getStepsPanel, setHierarchy and dimensionChanged cast m_Steps to
	 * StepsPanel.
	 */
	public void setStepsPanel(ShuttleComponent steps)
	{
		m_Steps = steps;
	}

	/**
	 * Return the steps panel for this DimensionPanel
	 * @return The steps panel for this DimensionPanel
	 */
	public StepsPanel getStepsPanel()
	{
		if (m_Steps != null) return (StepsPanel)m_Steps; else return null;
	}

	/**
	 * Return the preview panel for this DimensionPanel
	 * @return The preview panel for this DimensionPanel
	 */
	public PreviewPanel getPreviewPanel()
	{
		if (m_Preview != null) return (PreviewPanel)m_Preview; else return null;
	}
	/**
	 * Returns the help context ID for this panel
	 * @return the help context ID
	 */
	
	public String getHelpContextID() {
		// check if override has occured
		if (m_helpContextId != null)
			return m_helpContextId;

		String strHelpContextId = this.getClass().getName();

		// append currently selected items on the available and selected side
		TabbedPanel defaultAvailableMemebersTab = m_Shuttle.getAvailableSide();
        // Builds the ID as the class name, then the available tab, then the selected tab, for
        // example "oracle.dss.queryBuilder.DimensionPanel_Conditions_Steps". A side that does not
        // exist contributes "null".
        TabbedPanel defaultSelectedMemebersTab = m_Shuttle.getSelectedSide();
		String strAvailableTab = null;
		String strSelectedTab = null;
		if (defaultAvailableMemebersTab != null)  {
			TabbedPanelComponent tpc = defaultAvailableMemebersTab.getSelectedComponentEx();
			if (tpc.equals(m_Conditions)) 
				strAvailableTab = "Conditions";
			else if (tpc.equals(m_SavedSelections))
				strAvailableTab = "SavedSelections";
			else // default
				strAvailableTab = "AvailableMembers";
			
		}

		if (defaultSelectedMemebersTab != null) {
			TabbedPanelComponent tpc = defaultSelectedMemebersTab.getSelectedComponentEx();
			if (tpc.equals(m_Steps)) 
				strSelectedTab = "Steps";
			else // default
				strSelectedTab = "SelectedMembers";
		}

		strHelpContextId = strHelpContextId + "_" + strAvailableTab + "_" + strSelectedTab;

		return strHelpContextId;
	}
	
	/**
	 * resetDimensionList
	 * Sets the contents of the dimension list combo box
	 */
	public void resetDimensionList()
	{
		// Retrieve the valid visible dimensions
		Vector vEnabledDims = m_queryBuilder.getValidVisibleDimensions();
		if(vEnabledDims != null)
		{
			Vector vDims = new Vector();
			Enumeration e = vEnabledDims.elements();
			while(e.hasMoreElements())
			{
				try
				{
					// A dimension whose lookup throws is reported and left out, so the combo box
					// can hold fewer entries than the list of IDs.
					vDims.addElement(m_metadataManager.getDimensionByUniqueID((String)e.nextElement()));
				}
				catch(MetadataManagerException ex)
				{
					m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "resetDimensionList");
				}
			}
			// Create the list model and assign it to the dimension list
			DefaultComboBoxModel cbModel = new DefaultComboBoxModel(vDims);
			m_cboDimensions.setModel(cbModel);
			// Falls back to the first entry when the current dimension is not in the list, and
			// gives null when the list is empty.
			Object selectedDimension = getObject(cbModel, m_currentDimension);
			// Update master panel
			processItemStateChanged(selectedDimension);
			// Update the dimension combobox to match the master panel.
			// Must be performed silently so as to not cause the
			// itemStateChanged method to execute.
			m_cboDimensions.setSelectedItemSilently(selectedDimension);
		}
	}

	private Object getObject(ComboBoxModel cbModel, String strId)
	{
		Object obj;
		if(cbModel != null)
		{
			if(strId != null)
			{
				for(int i=0, nCount=cbModel.getSize(); i<nCount; i++)
				{
					obj = cbModel.getElementAt(i);
					if(obj != null && obj instanceof MDDimension)
					{
						if(strId.equals(((MDDimension)obj).getUniqueID()))
							return obj;
					}
				}
			}
			// Any item matching strId is returned by the loop above. Reaching here means there is
			// no match or no ID, so the first entry is used.
			if(cbModel.getSize() > 0)
				return cbModel.getElementAt(0);
		}
		return null;
	}

	/**
	 * Collects, over the selections of the dimensions in vDims, every step whose QDR names a plain
	 * member (type 0) of dimension strUID. Steps without a QDR are skipped.
	 */
	private Vector getSelectionStepMembers(Vector vDims, String strUID)
	{
		Vector v = new Vector();
		if(vDims != null)
		{
			Selection selection;
			Step step;
			OlapQDR qdr;
			OlapQDRMember qdrm;
			String strMember, strLevel;
			for(Enumeration e=vDims.elements(); e.hasMoreElements(); )
			{
				selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection((String)e.nextElement());
				for(int i=0, nCount=selection.getStepCount(); i<nCount; i++)
				{
					step = selection.getStep(i);
					qdr = step.getQDR();
					if(qdr != null)
					{
						qdrm = (OlapQDRMember)qdr.getDimMember(strUID);
						// type 0: the QDR member specifies a member
						if(qdrm.getType() == 0)
						{
							strMember = (String)qdrm.getData();
							strLevel = (String)qdrm.getLevel();
							v.addElement(new SelectionStepMember(selection, step, strMember, strLevel));
						}
					}
				}
			}
		}
		return v;
	}
	/**
	 * Builds a selection with a single MemberStep from the collected members. A member that
	 * appears more than once keeps only its first level. For example, A(L1), B(L2), A(L3) gives
	 * members [A, B] with levels [L1, L2]. Returns null when either argument is null.
	 */
	private Selection makeNewSelection(Vector vMembers, Selection selection)
	{
		Selection newSelection = null;
		if(vMembers != null && selection != null)
		{
			Vector vDataValues = new Vector();
			Vector vLevels = new Vector();
			Enumeration e = vMembers.elements();
			String strMember, strLevel;
			SelectionStepMember stepMember;
			while(e.hasMoreElements())
			{
				stepMember = (SelectionStepMember)e.nextElement();
				strMember = stepMember.getMember();
				strLevel = stepMember.getLevel();
				// vDataValues and vLevels grow together, so the same index gives a member and its
				// level.
				if(!Utils.contains(vDataValues, strMember))
				{
					vDataValues.addElement(strMember);
					vLevels.addElement(strLevel);
				}
			}
			MemberStep mstep = new MemberStep(selection.getDimension(), vDataValues);
			mstep.setLevels(vLevels);
			// The new selection keeps the dimension and hierarchy of the given selection but none
			// of its steps.
			newSelection = new Selection(selection.getDimension());
			newSelection.setHierarchy(selection.getHierarchy());
			newSelection.addStep(mstep);
		}
		return newSelection;
	}

	/**
	 * The SelectionStepMember class holds information about a member. 
	 */
	private class SelectionStepMember
	{
		// Member of the step
		private String m_strMember;
		// Level of the step
		private String m_strLevel;
		// The Selection object that holds the member
		private Selection m_selection;
		// The Step object that contains the member
		private Step m_step;
		
		/**
		 * Create a new instance of a SelectionStepMember object which holds
		 * information about a member
		 * @param selection        the Selection object that holds this member
		 * @param step             the Step object that contains this member
		 * @param member           string name of the member
		 * @param level            string name of the level
		 */
		public SelectionStepMember(Selection selection, Step step, String member, String level)
		{
			m_selection = selection;
			m_step = step;
			m_strMember = member;
			m_strLevel = level;
		}
		
		/**
		 * Return the Selection object that holds this member
		 * @return the Selection object that holds this member
		 */
		public Selection getSelection()
		{
			return m_selection;
		}
		
		/**
		 * Return the Step object that contains this member
		 * @return the Step object that contains this member
		 */
		public Step getStep()
		{
			return m_step;
		}
		
		/**
		 * Return the name of this member
		 * @return the name of this member
		 */
		public String getMember()
		{
			return m_strMember;
		}
		
		/**
		 * Return the level of this member
		 * @return the level of this member
		 */
		public String getLevel()
		{
			return m_strLevel;
		}
	}
	
	/**
	* showErrorMessage
	* Show a message to display that a newly selected hierarchy is invalid.
	* @param uid UID of the hierarchy that is invalid.
	*/
	private void showErrorMessage(String uid)
	{
		try
		{
			MDHierarchy hierarchy = m_metadataManager.getHierarchyByUniqueID(uid);
			if(hierarchy != null)
			{
				Component parent = null;
				if(m_queryBuilder.getContainer() instanceof java.awt.Component)
					parent = (java.awt.Component)m_queryBuilder.getContainer();
					
				// Show an error about the incompatible hierarchy specified by uid.
				String[] strArgs = new String[] { hierarchy.toString(m_queryBuilder.getDisplayLabelType()) };
				String strMsg = MessageFormat.format(QueryBuilder.getIntlString("incompatibleHierarchy3"), strArgs);
				BIJOptionPane.showMessageDialog(parent, strMsg, m_queryBuilder.getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
		catch (MetadataManagerException ex)
		{
		}
	}

	/**
	 * setHierarchy
	 * Sets the current hierarchy
	 * @param hierarchy the new hierarchy
	 * @return false if the hierarchy is invalid or the user cancels the switch
	 */
	public boolean setHierarchy(String hierarchy)
	{
		// Set the selection object for the current dimension to hierarchy
		Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
		if(selection != null)
		{
			// Check if the hierarchy has changed.
			boolean bResetNeeded = !Utility.compareObj(hierarchy, selection.getHierarchy());
			if(bResetNeeded)
			{
				int nStepCount=0, nMemberCount=0;
				Step step;
				MemberStep memberStep;
				String strMember, strNewLevel;
				nStepCount = selection.getStepCount();
				for(int k=0; k<nStepCount; k++)
				{
					step = selection.getStep(k);
					if(step instanceof MemberStep)
					{
						memberStep = (MemberStep)step;
						nMemberCount = memberStep.getMemberCount();
						for(int m=0; m<nMemberCount; m++)
						{
							// check if the member is a PSR member
							if(memberStep.getMember(m).startsWith("PSR!"))
							{
								// get the level of the calc member
								// based on the new hierarchy.
								strMember = memberStep.getMember(m);
								try
								{
									// The new level is looked up before the member is removed, so
									// if the lookup throws, the member is left as it was.
									strNewLevel = OLAPDimensionModel.getCalcMemberLevel(m_queryBuilder.getMetadataManager(), memberStep.getMember(m), hierarchy);
									memberStep.removeMember(m);
									memberStep.addMember(strMember, strNewLevel);
									m--;
									nMemberCount--;
								}
								catch(MetadataManagerException e)
								{
								}
							}
						}
					}
				}
			}

			// The hierarchy is stored on the selection before validation. When this method returns
			// false, the selection object still holds the new hierarchy and the recalculated PSR
			// levels, and the listener restores the combo box.
			selection.setHierarchy(hierarchy);
			boolean valid = true;
                        valid = QueryBuilderUtils.isValid(m_queryBuilder.getSelectedQueryAccess().getQueryAccess(), selection, null, m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
			if(!valid)
			{
				showErrorMessage(hierarchy);
				return false;
			}
			// Validation runs on the steps of every dimension, with this dimension's entry
			// replaced by the updated selection, because steps of other dimensions can depend on
			// this hierarchy.
			Hashtable selections = QueryBuilderUtils.getSelections(m_queryBuilder.getSelectedQueryAccess().getQueryAccess());
			selections.put(selection.getDimension(), selection);
			valid = QueryBuilderUtils.validateSteps(selections, null, m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler());
			// Ask the user to confirm the switch when validateSteps reports true
			if(valid)
			{
				Component parent = null;
				if(m_queryBuilder.getContainer() != null)
					parent = m_queryBuilder.getContainer().getComponent();
				String strKey = null;
				// The wording of the confirmation depends on whether any enabled step remains.
				if(selection.getEnabledStepCount() == 0)
					strKey = "CONFIRM_SWITCH_HIERARCHY_NO_STEPS";
				else
					strKey = "CONFIRM_SWITCH_HIERARCHY";
				int nResult = BIJOptionPane.showConfirmDialog(parent, QueryBuilder.getIntlString(strKey), m_queryBuilder.getTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				// Only an explicit No cancels the switch. Closing the dialog returns neither Yes
				// nor No, so the switch goes ahead. Cancelling here happens before anything is
				// written back to the query access.
				if(nResult == JOptionPane.NO_OPTION)
					return false;
			}
			
			// Update the selected query access with the new selections and the valid hierarchy
			for(Enumeration e2=selections.elements(); e2.hasMoreElements(); )
			{
				m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection((Selection)e2.nextElement());			
			}
			
			// Retrieve the selection in the available query access and update it with the hierarchy
			Selection availableSelection = m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getSelection(m_currentDimension);
			if(availableSelection != null)
				availableSelection.setHierarchy(hierarchy);

			m_queryBuilder.getAvailableQueryAccess().getQueryAccess().setSelection(availableSelection);
			
			// Update the hierarchy of current components in this panel
			if(m_Members != null)
			{
				((MembersPanel)m_Members).setHierarchy(hierarchy);
			}
			if(m_SavedSelections != null)
			{
				((SavedSelectionsPanel)m_SavedSelections).setHierarchy(hierarchy);
			}
			if(m_Steps != null)
			{
				((StepsPanel)m_Steps).setHierarchy(hierarchy);
			}
			if(m_Preview != null)
			{
				((PreviewPanel)m_Preview).setHierarchy(hierarchy);
			}
			if(m_Conditions != null)
			{
				((ConditionsPanel)m_Conditions).reloadSteps();
			}
			// The condition cache is cleared only when the hierarchy really changed. Setting the
			// same hierarchy again keeps it.
			if(bResetNeeded)
			{
				// New hierarchy, so the cached condition data of this dimension
				// must be removed.
				ConditionManager cm = m_queryBuilder.getQAUtil().getConditionManager();
				if(cm != null)
					cm.cleanCache(m_currentDimension);
			}
		}
		return true;
	}

	/**
	 * setCurrentDimension
	 * Set the current dimension.
	 * @param strDimension the unique ID of the new dimension
	 */
	public void setCurrentDimension(String strDimension) {
		m_currentDimension = strDimension;		
	}

	/**
	 * getCurrentDimension
	 * Get the current dimension.
	 * @return the unique ID of the current dimension
	 */
	public String getCurrentDimension() {
		return m_currentDimension;
	}

	/**
	 * processItemStateChanged
	 * Processes the item state changed event for the dimension combo box
	 */
	private void processItemStateChanged(Object item)
	{
		// If an MDDimension is passed, update the current dimension and notify the panels
		if(item != null && item instanceof MDDimension)
		{
			setCurrentDimension(((MDDimension)item).getUniqueID());
			dimensionChanged();
		}
	}
	
	/**
	* itemStateChanged
	* called when an item is changed on the combobox, which only occurs when the user has
	* selected a new item.
	* @param evt ItemEvent
	*/
	public void itemStateChanged(java.awt.event.ItemEvent evt)
	{
		// Each change fires a DESELECTED event for the old item too. Only the newly selected item
		// is handled.
		if(evt.getStateChange() == ItemEvent.SELECTED)
		{
			processItemStateChanged(evt.getItem());
		}
	}

	/**
	 * dimensionChanged
	 * Called when the current dimension is changed. Updates the dimension label,
	 * the member panels and the hierarchy list for the new current dimension.
	 */
	public void dimensionChanged()
	{
		// The panels get the new dimension before the hierarchy list is rebuilt from the selection
		// for that dimension.
		updateDimensionLabel();
		// Update all the necessary components
		if(m_SavedSelections != null)
			((SavedSelectionsPanel)m_SavedSelections).setCurrentDimension(m_currentDimension);
		if(m_Members != null)
			((MembersPanel)m_Members).setCurrentDimension(m_currentDimension);
		if(m_Conditions != null)
			((ConditionsPanel)m_Conditions).setCurrentDimension(m_currentDimension);
		if(m_Steps != null)
			((StepsPanel)m_Steps).setCurrentDimension(m_currentDimension);
		if(m_Preview != null)
			((PreviewPanel)m_Preview).setCurrentDimension(m_currentDimension);

		updateHierarchyList();
	}
        
	/**
	 * initUIContent
	 * Initiaize the custom panel.
	 * @return true
	 */
	public boolean initUIContent() throws DataUtilException {	
		// Create the dimension panels
		createDimensionPanels();
                
		// tell our new panel that layout needs to be performed after this big change.
		this.revalidate();
		
		return true;
	}

        protected void updateDimensionLabel()
        {
           MDDimension dim = null;
           try
           {
              dim = m_metadataManager.getDimensionByUniqueID(getCurrentDimension());
              if (dim != null)
              {
                 if (m_lblDimension != null)
                     m_lblDimension.setText(dim.getShortPluralLabel());

                 // don't show hierarchy label if there are not hierarchies for this dimension
                 MDHierarchy[] mdHierarchies = dim.getHierarchies();
                 // A null or empty hierarchy array hides both the "From" label and the hierarchy
                 // chooser.
                 boolean bHasHierarchies = (mdHierarchies != null && mdHierarchies.length > 0);
                 m_lblFrom.setVisible(bHasHierarchies);
                 m_hierLevelComponent.setVisible(bHasHierarchies);
              }        
           }
           catch(MetadataManagerException e)
           {
               m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "updateDimensionLabel");
           }
        }

	/**
	 * validateContents
	 * Always accepts the contents of this panel.
	 * @return true
	 */	
	public boolean validateContents(Object obj) {
		return true;	
	}

	/**
	 * getImageIcon
	 * Return the image icon related to this panel.
	 * @return null
	 */
	public ImageIcon getImageIcon() {
		return null;
	}
        
	/**
	 * getImage
	 * Return the image related to this panel.
	 * @return Image
	 */
	public Image getImage() {
		return Utils.getImageResource(this, "images/dimStrip.gif");
	}                        

	/**
	 * getTitle
	 * Return the Dimensions header text.
	 * @return String
	 */
	public String getTitle() {
		return QueryBuilder.getIntlString("titleDimensions");
	}                        


	/**
	 * dimensionsChanged
	 * Implementation of the QueryAccessListener method that is called when
	 * the dimensions of the query access change. Records the change so that
	 * the dimension list is refreshed when the panel becomes active.
	 */
	public void dimensionsChanged(DimensionsChangedEvent ev) {
		// Only recorded here. setActive applies it the next time the panel is shown.
		m_blnDimensionsChanged = true;
		m_dimensionsChangedEvent = ev;
	}
	
	/**
	 * dataAccessChanged
	 * Implementation of the QueryAccessListener method; does nothing.
	 * @param ev, the event that triggered this notification.
	 */	
	public void dataAccessChanged(DataAccessChangedEvent ev) {}
	
	/**
	 * selectionChanged
	 * Implementation of the QueryAccessListener method; does nothing.
	 * @param ev, the event that triggered this notification.
	 */
	public void selectionChanged(SelectionChangedEvent ev) {
	}

	/**
	 * Returns the panel.
	 * @return	the Component which is the actual panel.
	 */
	public Component getComponent() {return this;}
	
	/**
	 * Set the help string for this dimension
	 * @param  description    the description string
	 */
	public void setDescription(String description)
	{
		m_strDescription = description;
	}

	/**
	 * Returns the help string for this dimension
	 * @return The help string for this dimension
	 */
	public String getDescription()
	{
		return m_strDescription;
	}

	///////////////////////////////////////////////////////////////////////////
	/// Hierarchy listener class
	///////////////////////////////////////////////////////////////////////////
	private class GlobalHierLevelListener implements HierLevelListener
	{
		/**
		 * Invoked after the user changes the selection for the hierarchy
		 * @param  event     the HierLevelEvent argument type
		 */
		public void hierLevelChanged(HierLevelEvent event)
		{
			// Call DimensionPanel's setHierarchy method to handle the hierarchy change.
			// Revert the hierarchy combo box item to the initial hierarchy
			// if new hierarchy is invalid.
			if(!setHierarchy(event.getHierarchy()))
				m_hierLevelComponent.restore();
		}
	}

	/**
	 * This is used for debugging the class state.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("DimensionPanel: ");

		sb.append("Current dimension: " + getCurrentDimension() + "\n");

		return sb.toString();
	}
	
	/**
	 * Sends a panel state event for the given field.
	 */
	public void firePanelStateEvent(String fldName, boolean bValid)
	{
            // The state value is always "valid" or "invalid".
            String value = "invalid";
            if (bValid)
                value = "valid";

            super.firePanelEvent(new PanelStateEvent(this, fldName, value));
	}

}
