/*
 * Lets the user edit the selection behind a saved-selection step inside a nested wizard-mode
 * QueryBuilder, then save it either as steps or as members. The nested builder is an inner
 * subclass that records each saved selection by runtime path in two parallel vectors. On OK the
 * chosen save runs against the launching builder's query and metadata manager. On OK or Cancel,
 * update pushes the recorded selections into the step and into the launching builder's selection
 * for that dimension, and reloads that builder's saved-selections list. The OK button tracks
 * whether the edited selection has any steps.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.QueryContext;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.SavedSelectionStep;

/**
 * This class is responsible for the presentation of EditSavedSelectionStep dialog box that
 * is launched from QueryBuilder.
 */
public class EditSavedSelectionDialog extends StandardDialog
{ 
  /**
   * Collects the selections saved while this dialog is open so they can be applied to the
   * launching builder afterwards; m_IDs holds runtime paths and m_sels the selection at the same
   * index.
   */
  private class EditSavedSelectionQueryBuilder extends QueryBuilder
  {
    private Vector m_IDs = new Vector();
    private Vector m_sels = new Vector();
    
    public EditSavedSelectionQueryBuilder( Dialog dialog )
    {
      super( dialog );
    }
    
    /**
     * Answers with the dialog's own panel list, so an update run against this builder, as master,
     * finds this dialog's dimension panel.
     */
    public Vector getDimensionPanels()
    {
      return EditSavedSelectionDialog.this.getDimensionPanels();
    }
    
    public void addModifiedSelection( String runtimePath, Selection sel )
    {
      QueryBuilderUtils.addModifiedSelection( runtimePath, sel, m_IDs, m_sels );
    }
    
    public void update( QueryBuilder master )
    {
      // With no recorded selections the master is left unchanged.
      if( m_IDs.size() == 0 )
      {
        return;
      }
      
      // When the master is itself an edit-saved-selection builder, as when this dialog was opened
      // from another one, the two builders' recorded lists are combined through appendSelections.
      if( master instanceof EditSavedSelectionQueryBuilder )
      {
        EditSavedSelectionQueryBuilder other = (EditSavedSelectionQueryBuilder) master;
        QueryBuilderUtils.appendSelections( m_IDs, m_sels, other.m_IDs, other.m_sels );
      }
      
      // If this step's own selection was saved, the step takes the recorded selection; otherwise
      // its current selection is passed to updateSelection with the recorded lists.
      if( m_IDs.contains( m_savedSelectionStep.getRuntimePath() ) )
      {
        int index = m_IDs.indexOf( m_savedSelectionStep.getRuntimePath() );
        
        try
        {
          m_savedSelectionStep.setSelection( (Selection) m_sels.elementAt( index ) );
        }
        catch(SelectionException ex)
        {
          // A failure to set the step's selection is reported to the master's error handler, and
          // update goes on to the master selection.
          master.getErrorHandler().error( ex, this.getClass().getName(), "update" );
        }
      }
      else
      {
        QueryBuilderUtils.updateSelection( m_IDs, m_sels, m_savedSelectionStep.getSelection() );
      }
      
      // Apply all modified selections to the master selection.
      
      Selection modifiedMasterSelection = master.getSelectedQueryAccess().getQueryAccess().getSelection(
          m_savedSelectionStep.getDimension() );
      
      // The master's selection for the dimension is updated with the recorded lists through
      // updateSelection and updateCMSelection, then set back so the master's query access holds
      // the change.
      QueryBuilderUtils.updateSelection( m_IDs, m_sels, modifiedMasterSelection );
      QueryBuilderUtils.updateCMSelection( m_IDs, m_sels, modifiedMasterSelection, master.getMetadataManager() );
      master.getSelectedQueryAccess().getQueryAccess().setSelection( modifiedMasterSelection );
      
      DimensionPanel dpSavedSel = null;
      
      Vector dimensionPanels = master.getDimensionPanels();
      
      // The first master panel that shows the step's dimension, if any, has its saved-selections
      // list reloaded so newly saved entries appear.
      for( int i=0; i<dimensionPanels.size(); i++ )
      {
        if( m_savedSelectionStep.getDimension().equals( ((DimensionPanel) dimensionPanels.elementAt( i )).getCurrentDimension() ) )
        {
          dpSavedSel = (DimensionPanel) dimensionPanels.elementAt( i );
          break;
        }
      }
      
      if( dpSavedSel != null )
      {
        SavedSelectionsPanel pnl = dpSavedSel.getSavedSelectionsPanel();
        
        if( pnl != null )
        {
          pnl.reloadSavedSelections();
        }
      }
    }
  }
  
  /**
	 * Constructor.
	 * @param   o the owner dialog.
	 * @param   queryBuilder QueryBuilder that has launched this dialog box.
	 * @param   savedSelectionStep  the saved selection step this dialog box is to edit.
	 * @exception DataUtilException an exception.
	 */
  public EditSavedSelectionDialog(Dialog o, QueryBuilder queryBuilder, SavedSelectionStep savedSelectionStep) throws DataUtilException
  {
    super(o,null,true,null);

    initDialog(queryBuilder, savedSelectionStep);
  }
  
  /**
	 * Constructor.
	 * @param   f the owner frame.
	 * @param   queryBuilder QueryBuilder that has launched this dialog box.
	 * @param   savedSelectionStep  the saved selection step this dialog box is to edit.
	 * @exception DataUtilException an exception.
	 */
  public EditSavedSelectionDialog(Frame f, QueryBuilder queryBuilder, SavedSelectionStep savedSelectionStep) throws DataUtilException
  {
    super(f,null,true,null);
    
    initDialog(queryBuilder, savedSelectionStep);
  }
	  
  /**
   * Holds the single dimension panel built in initDialog; the inner builder's getDimensionPanels
   * returns it.
   */
  private Vector getDimensionPanels()
  {
    return m_dims;
  }
  
  private void initDialog(QueryBuilder queryBuilder, SavedSelectionStep savedSelectionStep) throws DataUtilException
  {
    m_oldQueryBuilder = queryBuilder;
    m_savedSelectionStep = savedSelectionStep;
    
    String strTitle = queryBuilder.getIntlString("Edit Saved Selection");
    try
    {
      // The title string is a MessageFormat pattern filled with the step name; a formatting
      // failure is reported and setup continues.
      setTitle( MessageFormat.format(strTitle, new String[]{ savedSelectionStep.getName() }) );
    }
    catch( Exception e )
    {
      queryBuilder.getErrorHandler().error(e, getClass().getName(), "EditSavedSelectionDialog");
    }
    
    setSize(queryBuilder.getSize());
    
    // The inner builder is created with this dialog and copies the launching builder's settings,
    // including the step view customizer and the home and current directory paths.
    m_newQueryBuilder = new EditSavedSelectionQueryBuilder( this );
    
    m_newQueryBuilder.setMode( "wizard" );
    
    m_newQueryBuilder.setQuery( queryBuilder.getQuery() );
    m_newQueryBuilder.setMetadataManager( queryBuilder.getMetadataManager() );
    m_newQueryBuilder.setLocale( queryBuilder.getLocale() );
    m_newQueryBuilder.setHelpProvider( queryBuilder.getHelpProvider() );
    m_newQueryBuilder.setDisplayLabelType( queryBuilder.getDisplayLabelType() );
    m_newQueryBuilder.setDisplayMemberLabelType( queryBuilder.getDisplayMemberLabelType() );
    m_newQueryBuilder.setQAUtil(queryBuilder.getQAUtil());
    m_newQueryBuilder.setStepViewCustomizer( queryBuilder.getStepViewCustomizer() );
    
    QueryContext query = queryBuilder.getQuery();
    
    // A fresh query access is created from the shared query for the nested builder's available
    // list.
    QueryAccessUtilities qau = new QueryAccessUtilities(query.createQueryAccess(),null,queryBuilder.getErrorHandler());
    m_newQueryBuilder.setAvailableQueryAccess(qau);
    m_newQueryBuilder.setContainer(queryBuilder.getContainer());
    m_newQueryBuilder.setHomeDirectoryPath( queryBuilder.getHomeDirectoryPath() );
    m_newQueryBuilder.setCurrentDirectoryPath( queryBuilder.getCurrentDirectoryPath() );
    
    m_selection = savedSelectionStep.getSelection();
    
    // When the step has no selection, setSelectedQueryAccess is skipped.
    if( m_selection != null )
    {
      m_newQueryBuilder.setSelectedQueryAccess(m_selection);
    }
    
    m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().addQueryAccessListener(new QueryAccessListener() {
      
      public void selectionChanged(SelectionChangedEvent e)
      {
        // OK is enabled only while the edited selection has at least one step.
        setOKButtonEnabled( e.getSelection().getStepCount() > 0 );
      }
      
      public void dataAccessChanged(DataAccessChangedEvent e)
      {
      }

      public void dimensionsChanged(DimensionsChangedEvent e)
      {
      }
      
    });

    DimensionPanel panel = new DimensionPanel( m_newQueryBuilder );
    m_dims = new Vector();
    // The panel is listed in m_dims so the inner builder's getDimensionPanels can return it.
    m_dims.addElement( panel );
    
    panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    panel.setDescriptionVisible(false);
    panel.setCurrentDimension( savedSelectionStep.getDimension() );
    panel.setActive( true );

    JPanel panelButtons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
    
    m_radSaveSteps = new JRadioButton(StringUtils.stripMnemonic(queryBuilder.getIntlString("Save steps 2")));
    m_radSaveSteps.setMnemonic(StringUtils.getMnemonicKeyCode(queryBuilder.getIntlString("Save steps 2")));
    m_radSaveMembers = new JRadioButton(StringUtils.stripMnemonic(queryBuilder.getIntlString("Save members")));
    m_radSaveMembers.setMnemonic(StringUtils.getMnemonicKeyCode(queryBuilder.getIntlString("Save members")));
    
    m_buttons = new ButtonGroup();
    m_buttons.add( m_radSaveSteps );
    m_buttons.add( m_radSaveMembers );
    
    // Saving as steps is the default; the button group keeps the two choices exclusive.
    m_radSaveSteps.setSelected(true);
    
    panelButtons.add( new JLabel(queryBuilder.getIntlString("Options:")) );
    panelButtons.add( m_radSaveSteps );
    panelButtons.add( m_radSaveMembers );
    
    JPanel finalPanel = new JPanel( new BorderLayout() );
    finalPanel.add(panel, BorderLayout.CENTER);
    finalPanel.add(panelButtons, BorderLayout.SOUTH);
    
    setContent(finalPanel);
    
    // The initial OK state uses the same at-least-one-step rule as the listener.
    setOKButtonEnabled(m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess()
        .getSelection(m_savedSelectionStep.getDimension()).getStepCount() > 0);
  }
  
	protected void doOK()
	{
    Selection selection = m_newQueryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(
        m_savedSelectionStep.getDimension() );
    
    boolean saved = false;
    
    if( m_radSaveSteps.isSelected() )
    {
      // Save mode 0 goes with the steps button and 1 with the members button; either save runs
      // against the launching builder's query, metadata manager and error handler.
      saved = QueryBuilderUtils.save( selection, m_savedSelectionStep.getRuntimePath(), 0,
          m_oldQueryBuilder.getQuery(), m_oldQueryBuilder.getMetadataManager(), m_oldQueryBuilder.getErrorHandler(), 
          m_oldQueryBuilder );
    }
    else if( m_radSaveMembers.isSelected() )
    {
      saved = QueryBuilderUtils.save( selection, m_savedSelectionStep.getRuntimePath(), 1,
          m_oldQueryBuilder.getQuery(), m_oldQueryBuilder.getMetadataManager(), m_oldQueryBuilder.getErrorHandler(), 
          m_oldQueryBuilder );
    }
    
    // Only a successful save is recorded, under the step's runtime path.
    if( saved )
    {
      m_newQueryBuilder.addModifiedSelection( m_savedSelectionStep.getRuntimePath(), selection );
    }
    // update runs whether or not the save succeeded, so selections recorded earlier still reach
    // the launching builder.
    m_newQueryBuilder.update( m_oldQueryBuilder );
    
		dispose();
	}
	
	protected void doCancel()
	{
	  // Cancel skips the save but still runs update, so selections already recorded in the inner
	  // builder reach the launching builder; with none recorded, update returns at once.
	  m_newQueryBuilder.update( m_oldQueryBuilder );
		dispose();
	}
	
	/**
	 * Disposes the window and then cleans up the inner builder; OK and Cancel both end here, after
	 * update has run.
	 */
	public void dispose()
	{
		super.dispose();
		
		m_newQueryBuilder.cleanUp();
	}
	 
  private QueryBuilder m_oldQueryBuilder;
  
  /**
   * Typed as the inner builder so that addModifiedSelection and update can be called on it.
   */
  protected EditSavedSelectionQueryBuilder m_newQueryBuilder;
  
  private ButtonGroup m_buttons;
  private JRadioButton m_radSaveSteps;
  private JRadioButton m_radSaveMembers;
  
	/**
	 * The step's selection at open time; when it is non-null it seeds the inner builder.
	 */
	private Selection m_selection;
	private SavedSelectionStep m_savedSelectionStep;
	
	private Vector m_dims;
}
