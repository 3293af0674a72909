/*
 * Modal-style editor dialog that lays out a step's controls: a word-wrapped description with a
 * rule under it, a grid-bag step panel, and an options panel, stacked top to bottom. A constructor
 * builds the frame through initDialog, and the caller then fills it with setStepTitle,
 * setStepDescription, addControls or addControl, the separator methods and addOptions. While
 * shown, hyperlink controls in the rows are switched to plain display. OK, Cancel and closing the
 * window all end in dialogClosed, which records the cancel flag, switches those hyperlinks back
 * on, empties the step and options panels and tells the StepView to refresh through updateStepPnl.
 */
package oracle.dss.queryBuilder.stepView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.accessible.AccessibleUtils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkControl;
import oracle.dss.queryBuilder.QueryBuilder;

// customizable dialog for step details

public class StepEditDlg extends StandardDialog
{
	/**
	 * Vertical box holding the description, step and options panels in that order; it sits in the
	 * NORTH of a BorderLayout so it keeps its preferred height.
	 */
	private JPanel m_mainPnl;

  private JPanel m_lblDescPnl;
  private MultiLineLabel  m_lblDescText;


  /**
   * Grid-bag panel that receives one row per addControls call plus any separators; created by
   * createStepPnl together with the shared layout and constraints.
   */
  private JPanel m_stepPnl;
  /**
   * Title label plus horizontal rule, built in createStepPnl but only placed into the grid by
   * addStepSeparator and taken out again by hideStepSeparator.
   */
  private JPanel m_stepPnlSeparator;

  private JPanel m_qdrPnl;
  private JPanel m_qdrPnlSeparator;
  private JScrollPane m_qdrPnlContentScroll;

  private JPanel m_qdrPnlContent;

  private JPanel m_optionsPnl;
  private JPanel m_optionsPnlSeparator;

  private JPanel m_optionsPnlContent;

  /**
   * View that owns this dialog: its validate gates OK, its updateStepPnl is told when the dialog
   * closes, and its class name is the help context.
   */
  private StepView  m_stepView;

  /**
   * Static, so these strings are shared by all instances and hold whatever the last
   * updateResources call loaded.
   */
  protected static String  m_introText;
  protected static String m_titleCondition;
  protected static String   m_titleOptions;

  private JLabel  m_lblStepTitle;
  private JLabel  m_lblOptions;

  private GridBagLayout m_gridBagLayout;
  /**
   * One mutable constraints object reused for every cell; GridBagLayout.setConstraints stores a
   * copy, so changing it afterwards does not move cells already added.
   */
  private GridBagConstraints  m_gridBagConstraints;
  /**
   * Set only by dialogClosed: true for Cancel or window close, false for OK.
   */
  private boolean m_blnCanceled = false;
	private boolean m_blnLabelsAdded = false;

  /**
   * Both constructors differ only in the owner type and finish through initDialog.
   */
  public StepEditDlg( Dialog pDialog, StepView pStepView )
  {
    super( pDialog, null, true, null );

    initDialog( pStepView );
  }
  public StepEditDlg( Frame pFrame, StepView pStepView )
  {
    super( pFrame, null, true, null );

    initDialog( pStepView );
  }

  /**
   * The label exists from construction, but updateResources (run from addNotify and setLocale)
   * writes the condition title into it, so a title set before the dialog is displayed can be
   * replaced.
   */
  public void setStepTitle( String title )
  {
    m_lblStepTitle.setText( title );
  }

  /**
   * A null value leaves the previous text; a new text also re-links the description label to the
   * first focusable control for accessibility.
   */
  public void setStepDescription( String pstrValue )
  {
    if ( pstrValue != null )
    {
      m_lblDescText.setText( pstrValue );
			// accessibility support
			updateAccessibility();
    }    
  }  

	/**
	 * Creates the layout and constraints that addControls, addStepSeparator and
	 * addOptionsSeparator reuse, so it has to run before any of them; initDialog calls it.
	 */
	private void createStepPnl()
	{
		m_stepPnl = new JPanel();
    m_stepPnl.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		m_gridBagLayout = new GridBagLayout();
		m_gridBagConstraints = new GridBagConstraints();
		m_stepPnl.setLayout(m_gridBagLayout);

    m_stepPnlSeparator = new JPanel();
    m_stepPnlSeparator.setBorder( new EmptyBorder( 10, 0, 10, 0 ) );
    m_stepPnlSeparator.setLayout(new BoxLayout(m_stepPnlSeparator, BoxLayout.X_AXIS));
    m_lblStepTitle = new JLabel();
    m_stepPnlSeparator.add( m_lblStepTitle );
    m_stepPnlSeparator.add( Box.createHorizontalStrut( 3 ) );

    JSeparator  lineSeparator = new JSeparator();
    // Caps the rule's height at 3 pixels while keeping its full maximum width, so the box gives it
    // length but no extra height.
    lineSeparator.setMaximumSize( new Dimension( lineSeparator.getMaximumSize().width, 3 ));

    m_stepPnlSeparator.add( lineSeparator );
	}

  /**
   * Builds the panels in display order (description, step grid, options) and makes a window close
   * count as a cancel.
   */
  private void initDialog( StepView pStepView )
  {
    setResizable(false);

    m_stepView = pStepView;

    m_mainPnl = new JPanel();
    // main pane is a vertical box
    m_mainPnl.setLayout( new BoxLayout( m_mainPnl, BoxLayout.Y_AXIS ) );
    m_mainPnl.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );

    // NORTH keeps the main panel at its preferred height; the empty CENTER panel absorbs any extra
    // height.
    JPanel  borderPanel = new JPanel(new BorderLayout());
		borderPanel.add(m_mainPnl, BorderLayout.NORTH);
		// filler panel takes up any extra vertical space below the main pane
		borderPanel.add(new JPanel(), BorderLayout.CENTER);
    setContent(borderPanel);

    // intro lbl

    m_lblDescPnl = new JPanel();
    m_lblDescPnl.setLayout( new BoxLayout( m_lblDescPnl, BoxLayout.Y_AXIS) );
		m_lblDescText = new MultiLineLabel();
    m_lblDescText.setTextWrapper(WordWrapper.getTextWrapper());
    m_lblDescText.setPreferredAspectRatio( 0.0f );
    m_lblDescText.setPreferredRows( 2 );
    m_lblDescText.setAlignmentX( JComponent.LEFT_ALIGNMENT );

    m_lblDescPnl.add( m_lblDescText );
    m_lblDescPnl.add( Box.createVerticalStrut( 3 ) );
    // Same 3-pixel cap so the vertical box does not stretch the rule; left alignment keeps it
    // flush with the label, and the 10-pixel strut spaces it from the step grid.
    JSeparator  lineSeparator = new JSeparator();
    lineSeparator.setMaximumSize( new Dimension( lineSeparator.getMaximumSize().width, 3 ));
    lineSeparator.setAlignmentX( JComponent.LEFT_ALIGNMENT );
    m_lblDescPnl.add( lineSeparator );
    m_lblDescPnl.add( Box.createVerticalStrut( 10 ) );
    m_mainPnl.add( m_lblDescPnl );

		// step pane

    createStepPnl();

    m_mainPnl.add( m_stepPnl );

		// options panel

    m_optionsPnl = new JPanel();
    m_optionsPnl.setLayout( new BoxLayout( m_optionsPnl, BoxLayout.Y_AXIS ) );
    m_optionsPnl.setAlignmentX(JPanel.LEFT_ALIGNMENT);

    m_mainPnl.add( m_optionsPnl );

		// Closing the window calls dialogClosed(true) directly, without going through
		// dismissDialog's validation.
		addWindowListener (new WindowAdapter() 
		{ 
			public void windowClosing( WindowEvent e) 
			{ 
				dialogClosed( true );
			}
		});
  }

	/**
	 * Cancel always dismisses; OK dismisses only when the step view's validate returns true,
	 * otherwise the dialog stays open for correction.
	 */
	protected void dismissDialog(boolean pBlnIsCancel) 
	{
		if (pBlnIsCancel || m_stepView.validate())
  		super.dismissDialog(pBlnIsCancel);
	}

  /**
   * Hides the dialog before dialogClosed empties its panels, so the emptying is never seen.
   */
  protected void doOK()
  {
    setVisible( false );
    dialogClosed( false );
  }

  protected void doCancel()
  {
    setVisible( false );
    dialogClosed( true );
  }

  public boolean isCanceled()
  {
    return( m_blnCanceled );
  }

  /**
   * Looks up the label in pLbl's "CONTROL_LABEL" client property (an empty JLabel if absent), then
   * puts pLbl in the middle column and pvalueControl in the third column.
   */
  public void addControl( JComponent pLbl, JComponent pvalueControl )
  {
    JLabel  lblControl = (JLabel) pLbl.getClientProperty( "CONTROL_LABEL" );
    
    if ( lblControl == null )
      lblControl = new JLabel();
    addControls( lblControl, pLbl, pvalueControl );
  }

  /**
   * GridBagLayout falls back to minimum sizes when space is short; pinning the minimum to the
   * preferred size stops the cell from collapsing.
   */
  private void setMinimumSize( JComponent pControl )
  {
    if( pControl != null )
    {
       pControl.setMinimumSize(pControl.getPreferredSize());
    }
  }

  /**
   * A null control yields an empty panel with no size pinning; otherwise the minimum size is taken
   * from the wrapping panel's preferred size.
   */
  private JPanel  wrapComponent( JComponent pControl )
  {
    JPanel  componentPanel = new JPanel(new BorderLayout());
    componentPanel.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );
    if( pControl != null )
    {
      componentPanel.add(pControl, BorderLayout.CENTER );
      setMinimumSize(componentPanel);
    }
    return( componentPanel );
  }

	/**
	 * Adds one row of three cells; nulls become empty JLabels so every row keeps three cells and
	 * the columns stay aligned.
	 */
	public void addControls( JComponent pLblControl, JComponent pvalueControl, JComponent pRemoveControl )
	{		
    if ( pLblControl == null )
      pLblControl = new JLabel();

    // gridy is left RELATIVE, so with gridx fixed each cell lands below the previous cell of its
    // column, giving one new row per call; the label column keeps its natural width, anchored
    // top-left.
    m_gridBagConstraints.insets = new Insets( 3, 5, 3 ,3 );
		m_gridBagConstraints.gridwidth = 1;
    m_gridBagConstraints.fill = GridBagConstraints.NONE;
    m_gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    m_gridBagConstraints.weightx = 0.0;
    m_gridBagConstraints.weighty = 1.0;
    
    // must wrap component in a panel so that the layout manager will allow component enough
    // room to display itself

		m_gridBagConstraints.gridx = 0;
    JPanel  lblPanel = wrapComponent( pLblControl );
    m_gridBagLayout.setConstraints( lblPanel, m_gridBagConstraints );
		m_stepPnl.add(lblPanel);

    if ( pvalueControl == null )
      pvalueControl = new JLabel();

    // Hyperlinks are shown as plain controls here; for a panel, any nested hyperlinks are switched
    // off and the label is tied to its first leaf component.
    if( pvalueControl instanceof HyperLinkControl )
    {
      HyperLinkControl  hyperLinkCntrl = (HyperLinkControl) pvalueControl;
      hyperLinkCntrl.setHyperLink( false );
    }
    else
    {
      if( pvalueControl instanceof JPanel )
      {
        transformControls( (JPanel) pvalueControl, false );
        if (pLblControl instanceof JLabel)
          associateLabel( (JPanel) pvalueControl, (JLabel) pLblControl);
      }
    }

    // The value column takes all extra width (weightx 1) and fills it horizontally.
    m_gridBagConstraints.weightx = 1.0;
    m_gridBagConstraints.weighty = 1.0;
    m_gridBagConstraints.insets  = new Insets( 1, 3, 1, 3 );
    m_gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		m_gridBagConstraints.gridwidth = 1;
		m_gridBagConstraints.gridx = 1;
    JPanel componentPanel = wrapComponent( pvalueControl );
    m_gridBagLayout.setConstraints(componentPanel, m_gridBagConstraints );
		m_stepPnl.add(componentPanel);

    if ( pRemoveControl == null )
      pRemoveControl = new JLabel();

    // The third column returns to natural width and keeps the insets set for the value cell.
    m_gridBagConstraints.weightx = 0.0;
    m_gridBagConstraints.weighty = 1.0;
    m_gridBagConstraints.fill = GridBagConstraints.NONE;
		m_gridBagConstraints.gridx = 2;
    JPanel  removePanel = wrapComponent( pRemoveControl );
    m_gridBagLayout.setConstraints(removePanel, m_gridBagConstraints );
		m_stepPnl.add(removePanel);
	}

  /**
   * REMAINDER makes the separator span the whole row; addControls sets gridwidth back to 1, so
   * later rows are not affected.
   */
  protected void addStepSeparator()
  {
    m_gridBagConstraints.insets = new Insets( 0, 0, 0, 0 );
    m_gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    m_gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    m_gridBagConstraints.gridx = 0;
    m_gridBagLayout.setConstraints( m_stepPnlSeparator, m_gridBagConstraints );
    m_stepPnl.add( m_stepPnlSeparator );
  }
    
  /**
   * Builds a fresh options title and rule but places it inside the step grid, not the options
   * panel; m_lblOptions then points at this newest label, which is the one updateResources
   * retitles.
   */
  protected void addOptionsSeparator()
  {
    m_optionsPnlSeparator = new JPanel();
    m_optionsPnlSeparator.setBorder( new EmptyBorder( 10, 0, 10, 0 ) );
    m_optionsPnlSeparator.setLayout(new BoxLayout(m_optionsPnlSeparator, BoxLayout.X_AXIS));
    m_lblOptions = new JLabel( QueryBuilder.getIntlString( "titleOptions" ) );
    m_optionsPnlSeparator.add( m_lblOptions );
    m_optionsPnlSeparator.add( Box.createHorizontalStrut( 3 ) );

    JSeparator  lineSeparator = new JSeparator();
    lineSeparator.setMaximumSize( new Dimension( lineSeparator.getMaximumSize().width, 3 ));

    m_optionsPnlSeparator.add( lineSeparator );
    m_gridBagConstraints.insets = new Insets( 0, 0, 0, 0 );
    m_gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    m_gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    m_gridBagConstraints.gridx = 0;
    m_gridBagLayout.setConstraints( m_optionsPnlSeparator, m_gridBagConstraints );
    m_stepPnl.add( m_optionsPnlSeparator );
  }
    
	/**
	 * Each call appends a 15-pixel gap, a titled rule and a 5-pixel-indented content panel holding
	 * pOptionsPanel; the fields keep only the most recent ones, and dialogClosed empties the whole
	 * options panel.
	 */
	public void addOptions( JPanel pOptionsPanel )
	{
    m_optionsPnlSeparator = new JPanel();
    m_optionsPnlSeparator.setLayout(new BoxLayout(m_optionsPnlSeparator, BoxLayout.X_AXIS));
    m_optionsPnlSeparator.setAlignmentX(JPanel.LEFT_ALIGNMENT);
    m_lblOptions = new JLabel( QueryBuilder.getIntlString( "titleOptions" ) );
    m_optionsPnlSeparator.add( m_lblOptions );
    m_optionsPnlSeparator.add( Box.createHorizontalStrut( 3 ) );

    JSeparator  lineSeparator = new JSeparator();
    lineSeparator.setMaximumSize( new Dimension( lineSeparator.getMaximumSize().width, 3 ));
    m_optionsPnlSeparator.add( lineSeparator );
    m_optionsPnl.add( Box.createVerticalStrut( 15 ) );
    m_optionsPnl.add( m_optionsPnlSeparator );

		m_optionsPnlContent = new JPanel();
    m_optionsPnlContent.setLayout( new BoxLayout( m_optionsPnlContent, BoxLayout.Y_AXIS ) );
    m_optionsPnlContent.setBorder( new EmptyBorder( 0, 5, 0, 0 ) );
    m_optionsPnlContent.setAlignmentX(JPanel.LEFT_ALIGNMENT);    
    m_optionsPnl.add( m_optionsPnlContent );

		m_optionsPnlContent.add( pOptionsPanel );
		m_optionsPnlContent.add( Box.createHorizontalGlue() );
	}

	/**
	 * Uses the step view's class name as the help key; null when no view is attached.
	 */
	public String getHelpContextID() 
	{
		String strContextID = null;
		if( m_stepView != null )
		{
			strContextID = m_stepView.getClass().getName();
		}
		return strContextID;
	}



  protected void hideStepSeparator()
  {
    m_stepPnl.remove( m_stepPnlSeparator );
  }

  /**
   * The flag is set before updateStepPnl so the view can read isCanceled; hyperlinks are switched
   * back on before removeAll, because after it the walk would find no children.
   */
  private void dialogClosed( boolean pBlnCancel )
  {
    m_blnCanceled = pBlnCancel;
    transformControls( m_stepPnl, true );
    m_stepPnl.removeAll();
    m_optionsPnl.removeAll();
    if ( m_stepView != null )
    {
      m_stepView.updateStepPnl( pBlnCancel );
    }
  }

  /**
   * Depth-first walk that enters nested JPanels only; hyperlinks inside other container types are
   * not reached.
   */
  private void transformControls( Container pPanel, boolean pBlnEditable )
  {
    for ( int j = 0; j < pPanel.getComponentCount(); j++ )
    {
      Component control = pPanel.getComponent( j );
      if( control instanceof HyperLinkControl )
      {
        HyperLinkControl  hyperLinkCntrl = (HyperLinkControl) control;
        hyperLinkCntrl.setHyperLink( pBlnEditable );
      }
      else if ( control instanceof JPanel )
      {
        transformControls( (JPanel) control, pBlnEditable );
      }
    }    
  }

  /**
   * Follows the first child down through nested JPanels to the first non-panel component; an empty
   * panel at any level means no association is made.
   */
  private void associateLabel( Container pComponent, JLabel pLbl )
  {
    if ( pComponent.getComponentCount() > 0 )
    {
      Component  control = pComponent.getComponent( 0 );
      if ( control instanceof JPanel )
      {
        associateLabel( (JPanel) control, pLbl );
      }
      else
      {
        pLbl.setLabelFor( control );
      }
    }
  }

  /**
   * Both overrides reload the localized titles, so a locale change or display refreshes the
   * labels.
   */
  public void setLocale(Locale Locale) 
  {
    super.setLocale(Locale);
    updateResources();
  }
  public void addNotify()
  {
    super.addNotify();
    updateResources();
  }

  /**
   * The null checks cover calls made before the labels are built; the step title label always
   * receives the condition title.
   */
  private void updateResources()
  {
    m_titleCondition = QueryBuilder.getIntlString( "titleCondition" );
    m_titleOptions   = QueryBuilder.getIntlString( "titleOptions" );
    if ( m_lblStepTitle != null )
      m_lblStepTitle.setText( m_titleCondition );
    if ( m_lblOptions != null )
      m_lblOptions.setText( m_titleOptions );
  }

	// accessibility support

	private void updateAccessibility()
	{
		Component baseComponent = Utils.getFirstFocusableComponent(this);
		AccessibleUtils.setLabelFor(m_lblDescText, baseComponent, true);
	}

}
