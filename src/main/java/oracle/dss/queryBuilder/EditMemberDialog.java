/*
 * Lets the user edit one member step through a second, wizard-mode QueryBuilder that works on a
 * cloned copy of the step held in a new Selection, so the original step changes only when OK is
 * pressed. initDialog configures that nested builder from the launching one and builds the action
 * combo box and the dimension panel. It also adds a hierarchical-sort checkbox when the query
 * manager has the NonHierMemberSteps property set. A listener re-reads the nested builder's data
 * access on every change and enables OK only while it yields members. doOK writes the resulting
 * members, action and sort flag back onto the original step, and dispose releases the nested
 * builder.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;

/**
 * This class is responsible for the presentation of EditMemberStep dialog box that
 * is launched from QueryBuilder.
 */
public class EditMemberDialog extends StandardDialog
{ 
	/**
	 * Constructor.
	 * @param   o the owner dialog.
	 * @param   queryBuilder QueryBuilder that has launched this dialog box.
	 * @param   memberStep  the member step this dialog box is to edit.
	 * @exception DataUtilException an exception.
	 */
  public EditMemberDialog(Dialog o, QueryBuilder queryBuilder, MemberStep memberStep) throws DataUtilException
  {
    // Both constructors hand all setup to initDialog, so the dialog's state is the same whichever
    // owner type is given.
    super(o,null,true,null);

    initDialog(queryBuilder, memberStep);
  }
  
	/**
	 * Constructor.
	 * @param   f the owner frame.
	 * @param   queryBuilder QueryBuilder that has launched this dialog box.
	 * @param   memberStep  the member step this dialog box is to edit.
	 * @exception DataUtilException an exception.
	 */
  public EditMemberDialog(Frame f, QueryBuilder queryBuilder, MemberStep memberStep) throws DataUtilException
  {
    super(f,null,true,null);
    
    initDialog(queryBuilder, memberStep);
  }
  	
	/**
	 * The help topic is keyed by the step's view class name, so it follows the kind of step being
	 * edited.
	 */
	public String getHelpContextID(){
		return m_memberStep.getViewClassName();
	}
	
	protected void doOK()
	{
		// Members come from the nested builder's data access for the step's dimension, that is,
		// the result the user previewed, not from the original step; members[0] holds values and
		// members[1] the matching level names.
		Vector[] members = getMembers(m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().getDataAccess(m_memberStep.getDimension()));
		
		// A manually sorted preview marks the step non-hierarchical; when the checkbox exists, its
		// state is applied further down and overrides this.
		if( m_pnlDimension.getPreviewPanel().isManuallySorted() )
		{
				m_memberStep.setNonHier(true);
		}
						
		m_memberStep.setMembers(members[0], members[1]);
	
		try{
			// Action 0 is the case shown with the fixed start-with label and a disabled combo box,
			// so it is left as it is; any other action is replaced by the combo item's text mapped
			// back through StepView.getActionSetting.
			if ( m_memberStep.getAction() != 0 ){
			m_memberStep.setAction(StepView.getActionSetting((cmbAction.getSelectedItem().toString())));
			}
		}
		catch (Exception ex){
			// A failed action mapping is reported, and the members and sort flag already set on
			// the step are kept.
			m_oldQueryBuilder.getErrorHandler().error(ex, getClass().getName(), "doOK");
		}
		// The checkbox only exists when the query manager supports non-hierarchical member steps.
		if (m_cb != null) {
			// Checked means sort hierarchically, so the stored non-hierarchical flag is the
			// inverse.
			m_memberStep.setNonHier(!m_cb.isSelected());
		}
		// dispose also cleans up the nested builder, so nothing after this point may use it.
		dispose();
	}
	
	/**
	 * Flattens every member on every layer of every edge into two parallel vectors, values at
	 * index 0 and level names at index 1, so entry i of each describes the same member.
	 */
	private Vector[] getMembers(DataAccess da)
	{
		Vector[] members = new Vector[2];
		members[0] = new Vector();
		members[1] = new Vector();

		try{
			for (int edgeNum = 0;edgeNum < da.getEdgeCount();edgeNum++) {
				int layers = da.getLayerCount(edgeNum);
				for (int layerNum = 0;layerNum < layers;layerNum++) {
					// The parent path passed for each layer is a zero-filled index array whose
					// length equals the layer number; for layer 0 it is empty.
					int[] members1 = new int[layerNum];
					// process level(s)
					int mems = da.getMemberSiblingCount(edgeNum,members1,layerNum);
					for (int memNum = 0;memNum < mems;memNum++) {
						members[0].addElement(da.getMemberMetadata(edgeNum,members1,layerNum,memNum,"value"));
						members[1].addElement(da.getMemberMetadata(edgeNum,members1,layerNum,memNum,"levelName"));
					}
				}
			}
		}
		catch (Exception ex){
			// On any failure the error is reported and the members gathered so far are returned,
			// so callers can get partial or empty vectors instead of an exception.
			m_oldQueryBuilder.getErrorHandler().error(ex, getClass().getName(), "getMembers");
		}
		return members;
	}
	
	private void initDialog(QueryBuilder queryBuilder, MemberStep memberStep) throws DataUtilException
	{
    // The launching builder is used only to report errors; all editing happens in
    // m_newQueryBuilder.
    m_oldQueryBuilder = queryBuilder;
    m_memberStep = memberStep;

    setTitle(queryBuilder.getIntlString("EditMemberStep"));
    
    setSize(queryBuilder.getSize());
    
    m_newQueryBuilder = new QueryBuilder();
    
    // Wizard mode, with the dimension and hierarchy choosers hidden and saving and sorting turned
    // off, keeps the nested builder's UI reduced to this one dimension's members.
    m_newQueryBuilder.setMode( "wizard" );
    
    m_newQueryBuilder.setQuery( queryBuilder.getQuery() );
    m_newQueryBuilder.setMetadataManager( queryBuilder.getMetadataManager() );
    m_newQueryBuilder.setLocale( queryBuilder.getLocale() );
    m_newQueryBuilder.setHelpProvider( queryBuilder.getHelpProvider() );
    m_newQueryBuilder.setDisplayLabelType( queryBuilder.getDisplayLabelType() );
    m_newQueryBuilder.setDisplayMemberLabelType( queryBuilder.getDisplayMemberLabelType() );
    m_newQueryBuilder.setVisibleDimensionPanels(17);
    m_newQueryBuilder.setDimensionVisible(false);
    m_newQueryBuilder.setHierarchyVisible(false);
    m_newQueryBuilder.setSaveAllowed(false);
    m_newQueryBuilder.setSortAllowed(false);
    m_newQueryBuilder.setQAUtil(queryBuilder.getQAUtil());
    
    QueryContext query = queryBuilder.getQuery();
    
    // A fresh query access is created from the shared query for the nested builder's available
    // list.
    QueryAccessUtilities qau = new QueryAccessUtilities(query.createQueryAccess(),null,queryBuilder.getErrorHandler());
    m_newQueryBuilder.setAvailableQueryAccess(qau);
    m_newQueryBuilder.setContainer(queryBuilder.getContainer());
    m_selection = new Selection(memberStep.getDimension());
    m_selection.setHierarchy(m_memberStep.getHierarchy());
    
    try{
    	// The step is cloned and the clone's action reset to 0, so the preview starts from this
    	// step alone and the original is untouched until doOK.
    	MemberStep copyMemberStep = (MemberStep)m_memberStep.clone();
    	copyMemberStep.setAction(0);
    	m_selection.addStep(copyMemberStep);
    }
    catch(Exception ex){
    	m_oldQueryBuilder.getErrorHandler().error(ex, getClass().getName(), "EditMemberDialog");
    }
    
    m_newQueryBuilder.setSelectedQueryAccess(m_selection);
    
    // Only dataAccessChanged acts: each new result is flattened with getMembers, and OK is enabled
    // only when at least one member value comes back.
    m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().addQueryAccessListener(new QueryAccessListener() {
    	
      public void selectionChanged(SelectionChangedEvent e)
      {
      }
      
      public void dataAccessChanged(DataAccessChangedEvent e)
      {
      	// If resultant member list is empty - we disable OK button.
      	Vector[] members = getMembers(e.getDataAccess());
      	setOKButtonEnabled(members[0].size()>0);      	
      }

      public void dimensionsChanged(DimensionsChangedEvent e)
      {
      }
      
    });

    m_pnlDimension = new DimensionPanel( m_newQueryBuilder );
    m_pnlDimension.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
    m_pnlDimension.setDescriptionVisible(false);
    m_pnlDimension.setCurrentDimension( memberStep.getDimension() );
    m_pnlDimension.setActive( true );

    JPanel pnlMain = new JPanel();
    pnlMain.setBorder(BorderFactory.createEmptyBorder(10, 10, 3, 10));
    pnlMain.setLayout(new BoxLayout(pnlMain, BoxLayout.Y_AXIS));

    MDDimension mdDimension = null;
    
    try{
    	mdDimension = queryBuilder.getMetadataManager().getDimensionByUniqueID(memberStep.getDimension());
    }
    catch(Exception ex){
    	m_oldQueryBuilder.getErrorHandler().error(ex, getClass().getName(), "EditMemberDialog");
    }

    JLabel lblIntro = new JLabel();
    lblIntro.setAlignmentX(Component.LEFT_ALIGNMENT);
    // When the dimension lookup fails or returns null, the intro label keeps no text.
    if(mdDimension != null){
    	Object[] params = { mdDimension.toString(queryBuilder.getDisplayLabelType()) };
    	lblIntro.setText(MessageFormat.format(queryBuilder.getIntlString("introMemberDlg"), params));
    }
    

    JSeparator sep = new JSeparator();

    String actionStr;
    JLabel lblAction;
    
    actionStr = queryBuilder.getIntlString("ACTION");
    Vector comboBoxVector = new Vector(); 
    lblAction = new JLabel(StringUtils.stripMnemonic(actionStr));
    AccessibleUtils.setLabelFor(lblIntro, lblAction, true);
    lblAction.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(actionStr));
    
    // An action of 0 gets a one-item, disabled combo box holding the start-with label, which doOK
    // then never reads; any other action shows the full action list with the step's current action
    // preselected.
    if( m_memberStep.getAction() == 0){
    	comboBoxVector.addElement(queryBuilder.getIntlString("strStartWith"));
    	cmbAction = new JComboBox(comboBoxVector);
    	cmbAction.setEnabled(false);
    	lblAction.setEnabled(false);
    }
    else{
    	cmbAction = new JComboBox(StepView.m_strActionItems);
    	cmbAction.setSelectedIndex( getIndex( cmbAction, m_memberStep) );
    }
    
    lblAction.setLabelFor(cmbAction);
    
    JPanel actionPanel = new JPanel();
    actionPanel.setLayout(new FlowLayout( FlowLayout.LEFT, 0, 0));
    actionPanel.add(lblAction);
    actionPanel.add(Box.createHorizontalStrut(3));
    actionPanel.add(cmbAction);
    actionPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
    
    pnlMain.add( lblIntro );
    pnlMain.add( Box.createVerticalStrut(3) );
    pnlMain.add( sep );
    pnlMain.add( Box.createVerticalStrut(3) );
    pnlMain.add( actionPanel );
    
    JPanel finalPanel = new JPanel( new BorderLayout() );
    finalPanel.add(pnlMain, BorderLayout.NORTH);
    finalPanel.add(m_pnlDimension, BorderLayout.CENTER);
    
    // The checkbox is built only when the query manager's NonHierMemberSteps property is set;
    // otherwise m_cb stays null, which doOK checks for.
    if ((Boolean)((Query)m_newQueryBuilder.getQuery()).getQueryManager().getProperty("NonHierMemberSteps") != null){
    
    	JPanel panel = new JPanel();
    	panel.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0) );
    	panel.setBorder(BorderFactory.createEmptyBorder());
    	panel.setLayout(new BoxLayout( panel, BoxLayout.X_AXIS ));
    	// The fixed 410-pixel strut pushes the checkbox to the right in the horizontal box.
    	panel.add( Box.createHorizontalStrut( 410 ) );
    	String strLabel = m_newQueryBuilder.getIntlString("strSortMembersHierarchically");
    	m_cb = new JCheckBox();
    	m_cb.setMnemonic(StringUtils.getMnemonicKeyCode(strLabel));
    	m_cb.setText( StringUtils.stripMnemonic(strLabel) );
    	// Checked means hierarchical, the inverse of the step's non-hierarchical flag.
    	m_cb.setSelected( !m_memberStep.isNonHier()	);
    	panel.add( m_cb );
    	
    	finalPanel.add(panel, BorderLayout.SOUTH);
    }
    
    setContent(finalPanel);
    
     // Empty resultant list of member is disallowed - we disable OK button.    
    setOKButtonEnabled(m_memberStep.getMembers().size() > 0 );
	}
	
	protected void doCancel()
	{
		dispose();
	}
	
	/**
	 * Both OK and Cancel end here: the window is disposed first, then the nested builder is
	 * cleaned up.
	 */
	public void dispose(){
		super.dispose();
		
		m_newQueryBuilder.cleanUp();
	}
	
	/**
	 * Get the index of the step's action in the combo box.
	 */
	private int getIndex(JComboBox comboBox, Step step)
	{
		// Falls back to index 0 when the combo or step is null, the action has no string, or no
		// item's text matches; for example, if the action's string equals item 2's text, 2 is
		// returned.
		int index = 0;
		
		if ((comboBox != null) && (step != null))
		{
			String comboStr = StepView.getActionString(step.getAction());
			
			if (comboStr != null)
			{
				int comboItemCount = comboBox.getItemCount();
			
				for (int itemIndex = 0; itemIndex < comboItemCount; itemIndex++)
				{
					Object comboItem = comboBox.getItemAt(itemIndex);
					if ((comboItem != null) && (comboStr.equals(comboItem.toString())))
					{
						return itemIndex;
					}
				}
			}
		}
		
		return index;
	}
	 
  /**
   * Launching builder, used for error reporting.
   */
  private QueryBuilder m_oldQueryBuilder;
  /**
   * Nested wizard builder that owns the preview; cleaned up in dispose.
   */
  private QueryBuilder m_newQueryBuilder;
	/**
	 * Holds the cloned step and is set as the nested builder's selected query access.
	 */
	private Selection m_selection;
	private MemberStep m_memberStep;
	private JComboBox cmbAction;
	/**
	 * Null unless the NonHierMemberSteps property is set.
	 */
	private JCheckBox m_cb;
	
	private DimensionPanel m_pnlDimension;
}
