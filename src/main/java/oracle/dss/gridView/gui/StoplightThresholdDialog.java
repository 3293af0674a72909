package oracle.dss.gridView.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.help.HelpContext;

/**
 * A dialog used for specifying a Stoplight data metric's threshold
 */
public class StoplightThresholdDialog extends JEWTDialog implements HelpContext
{
  /**
   * The threshold text is set before _initialize so that it can be put into the instruction and
   * radio button labels.
   */
  public StoplightThresholdDialog( Frame frame, Locale locale, String threshold )
  {
    super( frame, null, 7 );
    // Must run before _initialize, because the overridden setLocale loads m_bundle and _initialize
    // reads every label from it.
    setLocale( locale );
    m_threshold = threshold;
    _initialize();
    this.setResizable( true );
  }

  public StoplightThresholdDialog( Dialog dialog, Locale locale, String threshold )
  {
    super( dialog, null, 7 );
    setLocale(locale);
    m_threshold = threshold;
    _initialize();
    this.setResizable( true );
  }

  /**
   * update the locale and the resource bundle
   */
  private void updateResourceBundle( Locale loc )
  {
    // get the resource bundle for this locale
    if( loc != null )
      m_bundle = ResourceBundle.getBundle( "oracle.dss.gridView.gui.resource.GridviewGUIBundle", loc );
    else
      m_bundle = ResourceBundle.getBundle( "oracle.dss.gridView.gui.resource.GridviewGUIBundle" );
  }

  /**
   * overrides setLocale to update the locale and reset the resource bundle
   */
  @Override
  public void setLocale( Locale loc )
  {
    // The bundle is loaded only after the base locale is set. A null locale falls back to the
    // default bundle lookup. Labels already built in _initialize are not rebuilt here.
    super.setLocale( loc );
    updateResourceBundle( loc );
  }

  /**
   * The return value of getDesirableValue and the parameter of setDesirableValue indicate whether the
   * desirable value of this stoplight report is greater than the display threshold or less than.
   * If the user says a high value is normal, than desirable is set to true, if low, than desirable is set to false
   * @param desirable true	- high values are deemed desirable
   * false	- low values are deemed desirable
   */
  public void setDesirableValue( boolean desirable )
  {
    // The two buttons share a ButtonGroup, so selecting one clears the other.
    if( desirable )
      m_greater.setSelected( true );
    else
      m_less.setSelected( true );
  }

  /*
	* @return int - GREATER_THAN_THRESHOLD if high values are desirable, LESS_THAN_THRESHOLD if low.
	*/
  public int getDesirableValue()
  {
    // Any state other than m_greater being selected is reported as LESS_THAN_THRESHOLD.
    if( m_greater.isSelected() )
      return GREATER_THAN_THRESHOLD;
    else
    {
      return LESS_THAN_THRESHOLD;
    }
  }

  public void setHelpProvider( HelpProvider provider )
  {
    m_helpProvider = provider;
    // This requires the content to be a JComponent, which _initialize sets as a JPanel.
    HelpUtils.setHelpProvider( (JComponent)getContent(), m_helpProvider );
  }

  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }


  public String getHelpContextID()
  {
    // The ID is the runtime class name, so a subclass reports its own name.
    return this.getClass().getName();
  }

  public void setHelpContextID( String id )
  {
    m_strHelpContextID = id;
    HelpUtils.setHelpID( (JComponent)getContent(), getHelpContextID() );
  }

  public void setHelpEnabled( boolean enable )
  {
    this.m_bHelpEnabled = enable;
  }

  public boolean isHelpEnabled()
  {
    return this.m_bHelpEnabled;
  }

  private void _initialize()
  {
    setTitle( m_bundle.getString( "STOPLIGHTTHRESHOLD.TITLE" ) );

    MultiLineLabel instructions = new MultiLineLabel();
    instructions.setPreferredRows( 2 );
    instructions.setTextWrapper( WordWrapper.getTextWrapper() );
    instructions.setText( m_bundle.getString( "STOPLIGHTTHRESHOLD.INSTRUCTION" ) );

    String strInstructions = m_bundle.getString( "STOPLIGHTTHRESHOLD.INSTRUCTION2" );
    MultiLineLabel instructionsMore = new MultiLineLabel();
    instructionsMore.setPreferredRows( 2 );
    instructionsMore.setTextWrapper( WordWrapper.getTextWrapper() );
    // The threshold fills the {0} argument of the bundle pattern. For example, "Above {0}" with
    // "100" gives "Above 100". MessageFormat quoting rules apply to the pattern.
    instructionsMore.setText( MessageFormat.format( strInstructions, new String[] { m_threshold } ) );

    JLabel desirable = new JLabel();
    desirable.setAlignmentX( Component.LEFT_ALIGNMENT );
    desirable.setAlignmentY( Component.TOP_ALIGNMENT );
    desirable.setText( m_bundle.getString( "STOPLIGHTTHRESHOLD.DESIRABLE" ) );

    m_greater = new JRadioButton();
    m_greater.setSelected( true ); //by default assume high values are good
    m_greater.setAlignmentX( Component.LEFT_ALIGNMENT );
    m_greater.setAlignmentY( Component.TOP_ALIGNMENT );
    String strGreaterThanThreshold = m_bundle.getString( "STOPLIGHTTHRESHOLD.GREATER" );
    strGreaterThanThreshold = MessageFormat.format( strGreaterThanThreshold, new String[] { m_threshold } );
    // The mnemonic is stripped and its key code read from the same formatted string, so text and
    // key stay in step.
    m_greater.setText( StringUtils.stripMnemonic( strGreaterThanThreshold ) );
    m_greater.setMnemonic( StringUtils.getMnemonicKeyCode( strGreaterThanThreshold ) );

    m_less = new JRadioButton();
    m_less.setAlignmentX( Component.LEFT_ALIGNMENT );
    m_less.setAlignmentY( Component.TOP_ALIGNMENT );
    String strLessThanThreshold = m_bundle.getString( "STOPLIGHTTHRESHOLD.LESS" );
    strLessThanThreshold = MessageFormat.format( strLessThanThreshold, new String[] { m_threshold } );
    m_less.setText( StringUtils.stripMnemonic( strLessThanThreshold ));
    m_less.setMnemonic( StringUtils.getMnemonicKeyCode( strLessThanThreshold ) );

    // The group makes the two choices mutually exclusive.
    ButtonGroup bgroup = new ButtonGroup();
    bgroup.add( m_greater );
    bgroup.add( m_less );


    JLabel warnIcon = new JLabel();
    // The image is looked up relative to this class.
    Image im = ImageUtils.getImageResource( StoplightThresholdDialog.class, "images/Warn.gif" );
    ImageIcon icon = new ImageIcon( im );
    warnIcon.setIcon( icon );

    JPanel thresholdPanel = new JPanel();
    GridBagLayout gbagLayout = new GridBagLayout();
    thresholdPanel.setLayout( gbagLayout );

    GridBagConstraints gbagConstraint = new GridBagConstraints();
    gbagConstraint.anchor = GridBagConstraints.WEST;

    thresholdPanel.add( Box.createHorizontalStrut( 10 ) );

    // Grid indices are cells, not pixels. Columns 10 and 25 leave empty columns of zero width, and
    // the struts supply the actual spacing.
    gbagConstraint.gridx = 10;
    // setConstraints keeps its own copy, so the one constraints object can be changed and reused
    // for later components.
    gbagLayout.setConstraints( warnIcon, gbagConstraint );
    thresholdPanel.add( warnIcon );
    thresholdPanel.add( Box.createHorizontalStrut( 15 ) );

    gbagConstraint.weightx = 1.0;
    gbagConstraint.gridx += 15;
    // REMAINDER ends the row after each instruction label, so the second one goes on a new row.
    gbagConstraint.gridwidth = GridBagConstraints.REMAINDER;
    gbagLayout.setConstraints( instructions, gbagConstraint );
    // weighty is set after the first label's constraints, so only instructionsMore takes spare
    // vertical space.
    gbagConstraint.weighty = 1.0;
    gbagLayout.setConstraints( instructionsMore, gbagConstraint );
    thresholdPanel.add( instructions );
    thresholdPanel.add( instructionsMore );

    thresholdPanel.add( Box.createVerticalStrut( 10 ) );
    // gridy starts as RELATIVE (-1), so this places the label at row 9.
    gbagConstraint.gridy += 10;
    gbagConstraint.gridheight = 1;
    gbagConstraint.weightx = 1.0;
    gbagConstraint.weighty = 0;
    gbagLayout.setConstraints( desirable, gbagConstraint );
    // With gridx fixed, RELATIVE puts each radio button directly below the previous one.
    gbagConstraint.gridy = GridBagConstraints.RELATIVE;
    gbagLayout.setConstraints( m_greater, gbagConstraint );
    gbagLayout.setConstraints( m_less, gbagConstraint );
    thresholdPanel.add( desirable );
    thresholdPanel.add( m_greater );
    thresholdPanel.add( m_less );

    //glue to take up extra vertical space
    thresholdPanel.add( Box.createVerticalGlue() );

    //put a little strut for some white space on the bottom
    thresholdPanel.add( Box.createVerticalStrut( 10 ) );

    this.setContent( thresholdPanel );
    // Sizes the content to the panel's preferred size as laid out above.
    this.getContent().setSize( thresholdPanel.getPreferredSize() );
  }


  //====================
  // members
  //=====================
  private ResourceBundle m_bundle;  //resource bundle
  private JRadioButton m_greater;
  private JRadioButton m_less;
  private String m_threshold;      //threshold metric
  private HelpProvider m_helpProvider;
  private boolean m_bHelpEnabled;
  private String m_strHelpContextID;
  private boolean m_desirableValue;   //true if value above the threshold is desirable

  /**
   * Values returned by getDesirableValue.
   */
  public static final int GREATER_THAN_THRESHOLD = 0;
  public static final int LESS_THAN_THRESHOLD = 1;
}
