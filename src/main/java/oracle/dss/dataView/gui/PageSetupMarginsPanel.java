/*
 * Lets the user edit six print margins (top, left, bottom, right, header and footer) for an array
 * of view printers and writes them back when apply is called. The constructor loads the locale and
 * resource bundle, then _init builds a fixed-size layout of labels and spin boxes, and _initiate
 * fills the boxes from the first printer. The _top.._footer fields hold margins in pixels, at 72
 * per inch. The units combo shows the same margins as pixels (index 0), inches (1) or cm (2),
 * converting through pixels on every switch. apply converts the shown values back to pixels, sets
 * them on every printer, then installs a Paper whose imageable area matches the first printer's
 * margins.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/**
 * PageSetupMarginsPanel allows the user to set the margins of a page <BR>
 * for printing.
 */
public class PageSetupMarginsPanel extends JPanel implements ActionListener, PropertyChangeListener
{
	/**
	 * Creates a PageSetupMarginsPanel for the given view printers <BR>
	 * @param viewPrinters the view printers, expected to be UIViewPrinters
	 */
	public PageSetupMarginsPanel( ViewPrinter[] viewPrinters )
	{
		// The array object itself must have the runtime type UIViewPrinter[]; an array of type
		// ViewPrinter[] fails this cast with a ClassCastException, even when each element is a
		// UIViewPrinter.
		this((UIViewPrinter[])viewPrinters);
	}

	public PageSetupMarginsPanel( UIViewPrinter[] newViewPrinters )
	{
		// setLocale rebuilds the panel only after this flag is true, so any locale call that
		// arrives before this point does nothing beyond the superclass update.
		m_bSuperCalled = true;
		// With a null array nothing is built and every component field stays null.
		if (newViewPrinters == null)
			return;
		m_viewPrinter = newViewPrinters;

		// The locale, and so the bundle and the number format of every spin box, comes from
		// element 0, so the array must not be empty.
		m_locale = m_viewPrinter[0].getLocale();
		updateResourceBundle(m_locale);

		setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );

		m_mainPanel = new JPanel();
		m_mainPanel.setLayout( new BoxLayout( m_mainPanel, BoxLayout.X_AXIS ) );
		m_mainPanel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
		// Both bundle values must be integer strings or parseInt throws; getPreferredSize reads
		// the same two keys, so the main panel and this panel agree on size.
		int panelw = Integer.parseInt(rBundle.getString( "PageSetupMarginsPanelWidth" ));
		int panelh = Integer.parseInt(rBundle.getString( "PageSetupMarginsPanelHeight" ));
		m_mainPanel.setPreferredSize(new Dimension(panelw, panelh));
		// Setting minimum and maximum equal to preferred keeps BoxLayout from stretching or
		// shrinking the panel.
		m_mainPanel.setMinimumSize( m_mainPanel.getPreferredSize() );
		m_mainPanel.setMaximumSize( m_mainPanel.getPreferredSize() );
		add(m_mainPanel);

		// _init uses rBundle and m_mainPanel, so it must run after both are set above.
		_init();
	}

	/**
	 * Rebuilds the whole margins UI inside m_mainPanel from scratch. The constructor,
	 * setViewPrinter and setLocale all call it, and every call creates new labels, spin boxes and
	 * models and loads values from the printers again. The left panel holds a column of rows
	 * (spacer, units, top/left, bottom/right, header, footer), and the right panel is left empty.
	 * Labels in each column are then padded to one width, listeners are attached, and _initiate
	 * fills in the values.
	 */
	private void _init()
	{
		/* Remove all components */
		m_mainPanel.removeAll();

		/* Right subpanel on the main panel, left empty */
		m_rightPanel = new JPanel();
		m_rightPanel.setLayout( new BoxLayout( m_rightPanel, BoxLayout.Y_AXIS ) );
		// getPreferredSize here is this class's override, so both side panels take the full
		// bundle-defined panel size, not a size computed from their children.
		m_rightPanel.setPreferredSize( getPreferredSize() );
		m_rightPanel.setMinimumSize( m_rightPanel.getPreferredSize() );
		m_rightPanel.setMaximumSize( m_rightPanel.getPreferredSize() );

		/* This is left subpanel on the main panel, which holds all the Margins UI */
		m_leftPanel = new JPanel();
		m_leftPanel.setLayout( new BoxLayout( m_leftPanel, BoxLayout.Y_AXIS ) );
		m_leftPanel.setPreferredSize( getPreferredSize() );
		m_leftPanel.setMinimumSize( m_leftPanel.getPreferredSize() );
		m_leftPanel.setMaximumSize( m_leftPanel.getPreferredSize() );
		{
			/* Margins UI panel */
			m_marginsPanel = new JPanel();
			m_marginsPanel.setLayout( new BoxLayout( m_marginsPanel, BoxLayout.Y_AXIS ) );
			// Width is the screen width so each row is never narrower than its parent. The height
			// 180 is the sum of the row heights below: 10 + 40 + 30 + 40 + 30 + 30 = 180.
			m_marginsPanel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 180 ) );
			m_marginsPanel.setMinimumSize( m_marginsPanel.getPreferredSize() );
			m_marginsPanel.setMaximumSize( m_marginsPanel.getPreferredSize() );
			{
				//top spacer panel
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 10 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				m_marginsPanel.add( panel );
			}
			{
				/* units Panel */
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 40 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				{
					/* Units Label */
					String Units = rBundle.getString( "Units" );
					m_unitsLabel = new JLabel( StringUtils.stripMnemonic( Units ) );
					m_unitsLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Units ) );
					m_unitsLabel.setAlignmentX( Component.LEFT_ALIGNMENT );
					// Find how big the Units String is
					int unitslength = getToolkit().getFontMetrics(
							m_unitsLabel.getFont() ).stringWidth(
									m_unitsLabel.getText() );
					// Set preferred size to be this size
					m_unitsLabel.setPreferredSize( new Dimension( unitslength + 5, m_unitsLabel.getPreferredSize().height ) );
					m_unitsLabel.setMinimumSize( m_unitsLabel.getPreferredSize() );
					m_unitsLabel.setMaximumSize( m_unitsLabel.getPreferredSize() );
					panel.add( m_unitsLabel );
				}
				{
					/* Units Combo Box */
					m_unitsComboBox = new JComboBox();
					// The order of these three items fixes the index meaning used by
					// propertyChange, actionPerformed, apply and setUnits: 0 pixels, 1 inches, 2
					// cm.
					String Pixels = rBundle.getString( "Pixels" );
					m_unitsComboBox.addItem( Pixels );
					String Inches = rBundle.getString( "Inches" );
					m_unitsComboBox.addItem( Inches );
					String cm = rBundle.getString( "cm" );
					m_unitsComboBox.addItem( cm );
					m_unitsComboBox.setOpaque( true );
					// The combo, like every spin box below, is fixed at 60 by 22 pixels so the
					// rows line up.
					m_unitsComboBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_unitsComboBox.setMinimumSize( m_unitsComboBox.getPreferredSize() );
					m_unitsComboBox.setMaximumSize( m_unitsComboBox.getPreferredSize() );
					// associate the units Label with the units Combo Box.
					m_unitsLabel.setLabelFor( m_unitsComboBox );
					// The accessible name comes from its own key, not from the visible text with
					// the mnemonic stripped.
					m_unitsLabel.getAccessibleContext().setAccessibleName( rBundle.getString( "UnitsADA" ) );
					panel.add( m_unitsComboBox );
				}
				m_marginsPanel.add( panel );
			}
			{
				/* Top Left Margins panel */
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 30 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				{
					/* Top Label */
					String Top = rBundle.getString( "Top" );
					m_topLabel = new JLabel( StringUtils.stripMnemonic( Top ) );
					m_topLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Top ) );
					m_topLabel.setAlignmentX( Component.LEFT_ALIGNMENT );

					// The two arguments are not read by the constructor; the range a box accepts
					// comes from the model installed in _initiate and actionPerformed.
					m_topNumericSpinBox = new MyNumericSpinBox(1, 1000);
					m_topNumericSpinBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_topNumericSpinBox.setMinimumSize( m_topNumericSpinBox.getPreferredSize() );
					m_topNumericSpinBox.setMaximumSize( m_topNumericSpinBox.getPreferredSize() );
					// associate the Top Label with the Top Numeric Spin Box.
					m_topLabel.setLabelFor( m_topNumericSpinBox );
				}
				{
					/* Left Label */
					String Left = rBundle.getString( "Left" );
					m_leftLabel = new JLabel( StringUtils.stripMnemonic( Left ) );
					m_leftLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Left ) );
					m_leftLabel.setAlignmentX( Component.LEFT_ALIGNMENT );
					/* Left Numeric Spin Box */
					m_leftNumericSpinBox = new MyNumericSpinBox(1, 1000);
					m_leftNumericSpinBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_leftNumericSpinBox.setMinimumSize( m_leftNumericSpinBox.getPreferredSize() );
					m_leftNumericSpinBox.setMaximumSize( m_leftNumericSpinBox.getPreferredSize() );
					// associate the Left Label with the Left Numeric Spin Box.
					m_leftLabel.setLabelFor( m_leftNumericSpinBox );
				}
				panel.add( m_topLabel );
				panel.add( m_topNumericSpinBox );
				// This 26-pixel strut separates the first column (top, bottom) from the second
				// (left, right); the same width is used on the bottom row so both columns align.
				panel.add( Box.createHorizontalStrut( 26 ) );//width beneen top spinbox & left label
				panel.add( m_leftLabel );
				panel.add( m_leftNumericSpinBox );
				m_marginsPanel.add( panel );
			}
			{
				/* Bottom Right Margins panel */
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 40 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				{
					/* Bottom Label */
					String Bottom = rBundle.getString( "Bottom" );
					m_bottomLabel = new JLabel( StringUtils.stripMnemonic( Bottom ) );
					m_bottomLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Bottom ) );
					m_bottomLabel.setAlignmentX( Component.LEFT_ALIGNMENT );

					m_bottomNumericSpinBox = new MyNumericSpinBox(1, 1000);
					m_bottomNumericSpinBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_bottomNumericSpinBox.setMinimumSize( m_bottomNumericSpinBox.getPreferredSize() );
					m_bottomNumericSpinBox.setMaximumSize( m_bottomNumericSpinBox.getPreferredSize() );
					// associate the Bottom Label with the Bottom Numeric Spin Box.
					m_bottomLabel.setLabelFor( m_bottomNumericSpinBox );
				}
				{
					/* Right Label */
					String Right = rBundle.getString( "Right" );
					m_rightLabel = new JLabel( StringUtils.stripMnemonic( Right ) );
					m_rightLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Right ) );
					m_rightLabel.setAlignmentX( Component.LEFT_ALIGNMENT );

					/* Right Numeric Spin Box */
					m_rightNumericSpinBox = new MyNumericSpinBox(1,1000);
					m_rightNumericSpinBox.setPreferredSize( new Dimension (60, 22) );
					m_rightNumericSpinBox.setMinimumSize( m_rightNumericSpinBox.getPreferredSize() );
					m_rightNumericSpinBox.setMaximumSize( m_rightNumericSpinBox.getPreferredSize() );
					// associate the Right Label with the Right Numeric Spin Box.
					m_rightLabel.setLabelFor( m_rightNumericSpinBox );
				}
				panel.add( m_bottomLabel );
				panel.add( m_bottomNumericSpinBox );
				panel.add( Box.createHorizontalStrut( 26 ) );//width beneen bottom spinbox & right label
				panel.add( m_rightLabel );
				panel.add( m_rightNumericSpinBox );
				m_marginsPanel.add( panel );
			}
			{
				/* Header Panel */
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 30 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				{
					/* Header Label */
					String Header = rBundle.getString( "Header" );
					m_headerLabel = new JLabel( StringUtils.stripMnemonic( Header ) );
					m_headerLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Header ) );
					m_headerLabel.setAlignmentX( Component.LEFT_ALIGNMENT );

					m_headerNumericSpinBox = new MyNumericSpinBox(1, 1000);
					m_headerNumericSpinBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_headerNumericSpinBox.setMinimumSize( m_headerNumericSpinBox.getPreferredSize() );
					m_headerNumericSpinBox.setMaximumSize( m_headerNumericSpinBox.getPreferredSize() );
					// associate the UI components
					m_headerLabel.setLabelFor( m_headerNumericSpinBox );
				}
				panel.add( m_headerLabel );
				panel.add( m_headerNumericSpinBox );
				m_marginsPanel.add( panel );
			}
			{
				/* Footer Panel */
				JPanel panel = new JPanel();
				panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
				panel.setPreferredSize( new Dimension( getToolkit().getScreenSize().width, 30 ) );
				panel.setMinimumSize( panel.getPreferredSize() );
				panel.setMaximumSize( panel.getPreferredSize() );
				{
					/* Footer Label */
					String Footer = rBundle.getString( "Footer" );
					m_footerLabel= new JLabel( StringUtils.stripMnemonic( Footer ) );
					m_footerLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( Footer ) );
					m_footerLabel.setAlignmentX( Component.LEFT_ALIGNMENT );

					m_footerNumericSpinBox = new MyNumericSpinBox(1, 1000);
					m_footerNumericSpinBox.setPreferredSize( new Dimension( 60, 22 ) );
					m_footerNumericSpinBox.setMinimumSize( m_footerNumericSpinBox.getPreferredSize() );
					m_footerNumericSpinBox.setMaximumSize( m_footerNumericSpinBox.getPreferredSize() );
					// associate the Footer Label with the Footer Numeric Spin Box.
					m_footerLabel.setLabelFor( m_footerNumericSpinBox );
				}
				panel.add( m_footerLabel );
				panel.add( m_footerNumericSpinBox );
				m_marginsPanel.add(panel);
			}
			m_leftPanel.add(m_marginsPanel);
		}
		m_mainPanel.add(m_leftPanel);
		m_mainPanel.add( Box.createHorizontalGlue());
		m_mainPanel.add( Box.createHorizontalStrut(12));//Spacing between margins & the right panel
		m_mainPanel.add(m_rightPanel);
		m_mainPanel.add( Box.createHorizontalStrut(20));//Space after the right panel.
		// The glue is added to this panel, below m_mainPanel, and takes up extra vertical space.
		add( Box.createVerticalGlue() );
		setAlignmentX( Component.LEFT_ALIGNMENT );
		m_mainPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

		//start of resize labels so all of them have same length
		int topl=0;
		// Finds the widest of the five first-column labels and pads it by 4 pixels. For example,
		// widths 30, 45, 50, 28 and 40 give 54, and all five labels are then fixed at 54 so their
		// spin boxes start at the same x.
		topl= m_topLabel.getPreferredSize().width;
		if(topl<m_bottomLabel.getPreferredSize().width)
			topl= m_bottomLabel.getPreferredSize().width;
		if(topl<m_headerLabel.getPreferredSize().width)
			topl= m_headerLabel.getPreferredSize().width;
		if(topl<m_unitsLabel.getPreferredSize().width)
			topl= m_unitsLabel.getPreferredSize().width;
		if(topl<m_footerLabel.getPreferredSize().width)
			topl= m_footerLabel.getPreferredSize().width;
		topl+=4;
		m_topLabel.setPreferredSize( new Dimension( topl, m_topLabel.getPreferredSize().height ) );
		m_topLabel.setMinimumSize( m_topLabel.getPreferredSize() );
		m_topLabel.setMaximumSize( m_topLabel.getPreferredSize() );

		m_bottomLabel.setPreferredSize( new Dimension( topl, m_bottomLabel.getPreferredSize().height ) );
		m_bottomLabel.setMinimumSize( m_bottomLabel.getPreferredSize() );
		m_bottomLabel.setMaximumSize( m_bottomLabel.getPreferredSize() );

		m_headerLabel.setPreferredSize( new Dimension( topl, m_headerLabel.getPreferredSize().height ) );
		m_headerLabel.setMinimumSize( m_headerLabel.getPreferredSize() );
		m_headerLabel.setMaximumSize( m_headerLabel.getPreferredSize() );

		m_unitsLabel.setPreferredSize( new Dimension( topl, m_unitsLabel.getPreferredSize().height ) );
		m_unitsLabel.setMinimumSize( m_unitsLabel.getPreferredSize() );
		m_unitsLabel.setMaximumSize( m_unitsLabel.getPreferredSize() );

		m_footerLabel.setPreferredSize(new Dimension(topl, m_footerLabel.getPreferredSize().height));
		m_footerLabel.setMinimumSize( m_footerLabel.getPreferredSize() );
		m_footerLabel.setMaximumSize( m_footerLabel.getPreferredSize() );

		// The second column (left, right) is equalized the same way on its own, so its width does
		// not depend on the first column.
		topl=m_leftLabel.getPreferredSize().width;
		if(topl<m_rightLabel.getPreferredSize().width)
			topl = m_rightLabel.getPreferredSize().width;
		topl+=4;
		m_leftLabel.setPreferredSize( new Dimension( topl, m_leftLabel.getPreferredSize().height ) );
		m_leftLabel.setMinimumSize( m_leftLabel.getPreferredSize() );
		m_leftLabel.setMaximumSize( m_leftLabel.getPreferredSize() );

		m_rightLabel.setPreferredSize( new Dimension( topl, m_rightLabel.getPreferredSize().height ) );
		m_rightLabel.setMinimumSize( m_rightLabel.getPreferredSize() );
		m_rightLabel.setMaximumSize( m_rightLabel.getPreferredSize() );

		// Listeners are attached only after all six boxes exist, because propertyChange compares
		// the event source with each box field.
		m_unitsComboBox.addActionListener(this);
		m_topNumericSpinBox.addPropertyChangeListener(this);
		m_leftNumericSpinBox.addPropertyChangeListener(this);
		m_bottomNumericSpinBox.addPropertyChangeListener(this);
		m_rightNumericSpinBox.addPropertyChangeListener(this);
		m_headerNumericSpinBox.addPropertyChangeListener(this);
		m_footerNumericSpinBox.addPropertyChangeListener(this);

		// _initiate must run after the listeners are attached, because its final setSelectedIndex
		// relies on actionPerformed to convert the pixel values into the printer's saved units.
		_initiate();

	}

	/**
	 * Always starts in pixels: pixel models, pixel values from the first printer, and m_units set
	 * to 0. It then selects the printer's saved units index. If that index is not 0, the combo's
	 * action event reaches actionPerformed, which sees a change from 0 and converts the six
	 * values, for example 72 pixels to an inches value of 1.005. m_units must be reset before that
	 * selection, or the comparison in actionPerformed would use a stale unit.
	 */
	private void _initiate()
    {
		// Each box gets its own whole-number model; setValue below truncates any fraction, so a
		// margin of 72.9 shows as 72.
		m_footerNumericSpinBox.setModel( new MySecondSpinBoxModel());
		m_headerNumericSpinBox.setModel( new MySecondSpinBoxModel());
		m_topNumericSpinBox.setModel( new MySecondSpinBoxModel());
		m_leftNumericSpinBox.setModel( new MySecondSpinBoxModel());
		m_rightNumericSpinBox.setModel( new MySecondSpinBoxModel());
		m_bottomNumericSpinBox.setModel( new MySecondSpinBoxModel());

		m_headerNumericSpinBox.setValue(m_viewPrinter[0].getHeaderMargin());
		m_footerNumericSpinBox.setValue(m_viewPrinter[0].getFooterMargin());
		m_topNumericSpinBox.setValue(m_viewPrinter[0].getTopMargin());
		m_leftNumericSpinBox.setValue(m_viewPrinter[0].getLeftMargin());
		m_rightNumericSpinBox.setValue(m_viewPrinter[0].getRightMargin());
		m_bottomNumericSpinBox.setValue(m_viewPrinter[0].getBottomMargin());

		// The pixel fields are synced directly, because setValue may not reach propertyChange.
		_header = m_viewPrinter[0].getHeaderMargin();
		_footer = m_viewPrinter[0].getFooterMargin();
		_top = m_viewPrinter[0].getTopMargin();
		_left = m_viewPrinter[0].getLeftMargin();
		_bottom = m_viewPrinter[0].getBottomMargin();
		_right = m_viewPrinter[0].getRightMargin();
		m_units = 0;

		// The index comes from the printer unchecked, so it must be 0, 1 or 2 for setSelectedIndex
		// to accept it.
		m_unitsComboBox.setSelectedIndex(m_viewPrinter[0].getUnits());
    }

	/**
	 * Method invoked from the Top, Left, Bottom, Right, Header, Footer spin boxes' property changed
	 * event, when values change in the SpinBoxs
	 * @param event Type PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		// Called when any spin box fires a property change, including the "change" event each box
		// fires from spinButtonSpinning. It finds which box changed and stores that box's value,
		// converted to pixels, in the matching field, using the combo's current index as the unit.
		// For example, 1.25 inches gives getPixels(1.25) = 90, and 2.54 cm gives getInchesFromCM =
		// 1.005 and then getPixels = 72. Any other source is ignored.
		if(event.getSource() == m_topNumericSpinBox) {
			switch (m_unitsComboBox.getSelectedIndex()) {
				case 0 :	// pixles
					// In pixel mode the value is already whole pixels, because the pixel model
					// stores an int.
					_top = ((Double)m_topNumericSpinBox.getValue()).floatValue();
					break;
				case 1 :	// inches
					_top = getPixels(((Double)m_topNumericSpinBox.getValue()).doubleValue());
					break;
				case 2 :	// cm.
					// The value is narrowed to float before the cm conversion, so a fraction
					// beyond float precision is lost first.
					_top = getPixels(getInchesFromCM(((Double)m_topNumericSpinBox.getValue()).floatValue()));
					break;
			}			
		}
		else if(event.getSource() == m_leftNumericSpinBox) {
			switch (m_unitsComboBox.getSelectedIndex()) {
				case 0 :	// pixles
					_left = ((Double)m_leftNumericSpinBox.getValue()).floatValue();
					break;
				case 1 :	// inches
					_left = getPixels(((Double)m_leftNumericSpinBox.getValue()).doubleValue());
					break;
				case 2 :	// cm.
					_left = getPixels(getInchesFromCM(((Double)m_leftNumericSpinBox.getValue()).floatValue()));
					break;
			}
		}
		else if(event.getSource() == m_rightNumericSpinBox) {
			switch (m_unitsComboBox.getSelectedIndex()) {
			case 0 :	// pixles
			    _right = ((Double)m_rightNumericSpinBox.getValue()).floatValue();
				break;
			case 1 :	// inches
				_right = getPixels(((Double)m_rightNumericSpinBox.getValue()).doubleValue());
				break;
			case 2 :	// cm.
				_right = getPixels(getInchesFromCM(((Double)m_rightNumericSpinBox.getValue()).floatValue()));
				break;
			}
		}
		else if(event.getSource() == m_bottomNumericSpinBox) {
			switch (m_unitsComboBox.getSelectedIndex()) {
				case 0 :	// pixles
					_bottom = ((Double)m_bottomNumericSpinBox.getValue()).floatValue();
					break;
				case 1 :	// inches
					_bottom = getPixels(((Double)m_bottomNumericSpinBox.getValue()).doubleValue());
					break;
				case 2 :	// cm.
					_bottom = getPixels(getInchesFromCM(((Double)m_bottomNumericSpinBox.getValue()).floatValue()));
					break;
			}
		}
		else if(event.getSource() == m_headerNumericSpinBox) {
			switch (m_unitsComboBox.getSelectedIndex()) {
				case 0 :	// pixles
					_header = ((Double)m_headerNumericSpinBox.getValue()).floatValue();
					break;
				case 1 :	// inches
					_header = getPixels(((Double)m_headerNumericSpinBox.getValue()).doubleValue());
					break;
				case 2 :	// cm.
					_header = getPixels(getInchesFromCM(((Double)m_headerNumericSpinBox.getValue()).floatValue()));
					break;
			}
		}
		else if(event.getSource() == m_footerNumericSpinBox ) {
			switch (m_unitsComboBox.getSelectedIndex()) {
				case 0 :	// pixles
				    _footer = ((Double)m_footerNumericSpinBox.getValue()).floatValue();
				    break; 
				case 1 :	// inches
					_footer = getPixels(((Double)m_footerNumericSpinBox.getValue()).doubleValue());
					break;
				case 2 :	// cm.
					_footer = getPixels(getInchesFromCM(((Double)m_footerNumericSpinBox.getValue()).floatValue()));
					break;
			}
		}
	}

	/**
	 * Truncates the inch value to two decimals, scales it by 72 and rounds half up. For example,
	 * 1.257 becomes 125, then 1.25, then 90.0, and the result is 90. Truncating first also drops
	 * the 0.005 that getInches and getInchesFromCM add.
	 */
	private int getPixels(double value)
	{
		int temp=(int)(value*100);
		double dottedtemp=temp/100.0;
		dottedtemp *= (double)72;
		return (int)(dottedtemp+0.5);
	}

	/**
	 * The result carries the 0.005 offset. For example, 90 pixels gives 1.25 + 0.005 = 1.255,
	 * which is what the spin box receives in inch mode.
	 */
	private double getInches(float value)
	{
		// 72 pixels per inch
		double result = (value / 72.0);
		//just to make sure we round up this number
		result+= 0.005;
		return result;
	}

	/**
	 * Takes inches, not pixels. It truncates to hundredths, converts to cm and adds 0.005. For
	 * example, getInches(72) = 1.005 becomes 1.00, then 2.54, and the result is 2.545.
	 */
	private double getCM(double value)
	{
		//1 inch = 2.54 cms
		int temp=(int)(value*100);
		double dottedtemp=temp/100.0;
		dottedtemp *= 2.54;
		dottedtemp+=0.005;
		return dottedtemp;
	}

	/**
	 * Adds 0.005 after dividing. For example, 2.54 cm gives 1.005, and getPixels then truncates
	 * that back to 1.00, which gives 72.
	 */
	private double getInchesFromCM(double value)
	{
		//1 inch = 2.54 cm
		double cm = value / 2.54;
		cm += 0.005;
		return cm;
	}

	/**
	 * Changes the decimal separator each box's text uses for formatting and parsing. Every value
	 * is read from the model before the separator changes and written back after, so the number
	 * stays the same while its text is redrawn through setValue.
	 */
	public void setDecimalSeparator(char decsep) {
		float value = ((Double)m_topNumericSpinBox.getValue()).floatValue();
		m_topNumericSpinBox.setDecimalSeparator(decsep);
		m_topNumericSpinBox.setValue(value);
		
		value = ((Double)m_leftNumericSpinBox.getValue()).floatValue();
		m_leftNumericSpinBox.setDecimalSeparator(decsep);
		m_leftNumericSpinBox.setValue(value);
		
		value = ((Double)m_bottomNumericSpinBox.getValue()).floatValue();
		m_bottomNumericSpinBox.setDecimalSeparator(decsep);
		m_bottomNumericSpinBox.setValue(value);
		
		value = ((Double)m_rightNumericSpinBox.getValue()).floatValue();
		m_rightNumericSpinBox.setDecimalSeparator(decsep);
		m_rightNumericSpinBox.setValue(value);
		
		value = ((Double)m_headerNumericSpinBox.getValue()).floatValue();
		m_headerNumericSpinBox.setDecimalSeparator(decsep);
		m_headerNumericSpinBox.setValue(value);
		
		value = ((Double)m_footerNumericSpinBox.getValue()).floatValue();
		m_footerNumericSpinBox.setDecimalSeparator(decsep);
		m_footerNumericSpinBox.setValue(value);
	}

	/**
	 * Method invoked from the unit's combobox's action event
	 * @param event Type ActionEvent
	 */

	public void actionPerformed(ActionEvent event)
	{

		// Runs only for the units combo, and only when its selection differs from m_units, the
		// unit the boxes currently show. The shown values are read in the old unit, converted to
		// pixels, and then written back in the new unit on fresh models. For example, switching
		// from cm with 2.54 shown gives 72 pixels, which shows as 1.005 in inches or as
		// getCM(getInches(72)) = 2.545 in cm.
		if(event.getSource() == m_unitsComboBox  ) {
			if(m_units != m_unitsComboBox.getSelectedIndex()) {
				int oldUnits = m_units;

				// These reads are in the old unit, not pixels, so the fields hold mixed units
				// until the conversion below.
				_footer = ((Double)m_footerNumericSpinBox.getValue()).floatValue();
				_header = ((Double)m_headerNumericSpinBox.getValue()).floatValue();
				_top = ((Double)m_topNumericSpinBox.getValue()).floatValue();
				_left = ((Double)m_leftNumericSpinBox.getValue()).floatValue();
				_right = ((Double)m_rightNumericSpinBox.getValue()).floatValue();
				_bottom = ((Double)m_bottomNumericSpinBox.getValue()).floatValue();

				// From pixels (old index 0) the values are already pixels and need no conversion.
				if(oldUnits == 1) {
					//inches to pixels
					_footer = getPixels(_footer);
					_header = getPixels(_header);
					_top = getPixels(_top);
					_left = getPixels(_left);
					_right = getPixels(_right);
					_bottom = getPixels(_bottom);
				} else if (oldUnits == 2) {
					_footer = getPixels(getInchesFromCM(_footer));
					_header = getPixels(getInchesFromCM(_header));
					_top = getPixels(getInchesFromCM(_top));
					_left = getPixels(getInchesFromCM(_left));
					_right = getPixels(getInchesFromCM(_right));
					_bottom = getPixels(getInchesFromCM(_bottom));
				}
				// m_units must be updated before the new values are written, so a repeated event
				// for the same selection is ignored by the check above.
				m_units=m_unitsComboBox.getSelectedIndex();
				if(m_units == 0) {
					// Pixel mode gets the whole-number model, which truncates any fraction left
					// over from a conversion.
					m_footerNumericSpinBox.setModel( new MySecondSpinBoxModel());
					m_headerNumericSpinBox.setModel( new MySecondSpinBoxModel());
					m_topNumericSpinBox.setModel( new MySecondSpinBoxModel());
					m_leftNumericSpinBox.setModel( new MySecondSpinBoxModel());
					m_rightNumericSpinBox.setModel( new MySecondSpinBoxModel());
					m_bottomNumericSpinBox.setModel( new MySecondSpinBoxModel());
		
					m_footerNumericSpinBox.setValue(_footer);
					m_headerNumericSpinBox.setValue(_header);
					m_topNumericSpinBox.setValue(_top);
					m_leftNumericSpinBox.setValue(_left);
					m_rightNumericSpinBox.setValue(_right);
					m_bottomNumericSpinBox.setValue(_bottom);
		
					// Focus goes back to the combo because the models were just replaced under the
					// spin boxes.
					m_unitsComboBox.requestFocus();
				} else if (m_units == 1) {
					// Inch and cm modes share the 0.01-step model.
					m_footerNumericSpinBox.setModel( new MySpinBoxModel());
					m_headerNumericSpinBox.setModel( new MySpinBoxModel());
					m_topNumericSpinBox.setModel( new MySpinBoxModel());
					m_leftNumericSpinBox.setModel( new MySpinBoxModel());
					m_rightNumericSpinBox.setModel( new MySpinBoxModel());
					m_bottomNumericSpinBox.setModel( new MySpinBoxModel());

					// getInches adds 0.005, so 90 pixels shows as 1.255 inches rather than 1.25.
					m_footerNumericSpinBox.setValue((float)getInches(_footer));
					m_headerNumericSpinBox.setValue((float)getInches(_header));
					m_topNumericSpinBox.setValue((float)getInches(_top));
					m_leftNumericSpinBox.setValue((float)getInches(_left));
					m_rightNumericSpinBox.setValue((float)getInches(_right));
					m_bottomNumericSpinBox.setValue((float)getInches(_bottom));

					m_unitsComboBox.requestFocus();
				} else {
					m_footerNumericSpinBox.setModel( new MySpinBoxModel());
					m_headerNumericSpinBox.setModel( new MySpinBoxModel());
					m_topNumericSpinBox.setModel( new MySpinBoxModel());
					m_leftNumericSpinBox.setModel( new MySpinBoxModel());
					m_rightNumericSpinBox.setModel( new MySpinBoxModel());
					m_bottomNumericSpinBox.setModel( new MySpinBoxModel());

					// cm is derived through inches: pixels, then getInches, then getCM, each step
					// adding its own 0.005 offset.
					m_footerNumericSpinBox.setValue((float)getCM(getInches(_footer)));
					m_headerNumericSpinBox.setValue((float)getCM(getInches(_header)));
					m_topNumericSpinBox.setValue((float)getCM(getInches(_top)));
					m_leftNumericSpinBox.setValue((float)getCM(getInches(_left)));
					m_rightNumericSpinBox.setValue((float)getCM(getInches(_right)));
					m_bottomNumericSpinBox.setValue((float)getCM(getInches(_bottom)));

					m_unitsComboBox.requestFocus() ;
				}
			}
		}
	}

	/**
	 * Reads the six spin boxes again, converts them from the selected unit to pixels, sets the
	 * same int margins and the current units index on every printer, then rebuilds the paper. The
	 * values come from the models, so text typed but not yet committed by Enter, focus loss or a
	 * spin is not included.
	 */
	public void apply() {
		//apply the margins to the viewprinters
		int longunits = m_unitsComboBox.getSelectedIndex();
		
		_footer = ((Double)m_footerNumericSpinBox.getValue()).floatValue();
		_header = ((Double)m_headerNumericSpinBox.getValue()).floatValue();
		_top = ((Double)m_topNumericSpinBox.getValue()).floatValue();
		_left = ((Double)m_leftNumericSpinBox.getValue()).floatValue();
		_right = ((Double)m_rightNumericSpinBox.getValue()).floatValue();
		_bottom = ((Double)m_bottomNumericSpinBox.getValue()).floatValue();

		// Index 0 values are pixels already and are only narrowed to int below.
		if(longunits == 1) {
			_footer = getPixels(_footer);
			_header = getPixels(_header);
			_top = getPixels(_top);
			_left = getPixels(_left);
			_right = getPixels(_right);
			_bottom = getPixels(_bottom);
		} else if (longunits == 2) {
			_footer = getPixels(getInchesFromCM(_footer));
			_header = getPixels(getInchesFromCM(_header));
			_top = getPixels(getInchesFromCM(_top));
			_left = getPixels(getInchesFromCM(_left));
			_right = getPixels(getInchesFromCM(_right));
			_bottom = getPixels(getInchesFromCM(_bottom));
		}
		
		// Every printer gets identical margins, but only printer 0 supplies the page format used
		// by setPaperSize.
		for ( int k = 0; k < m_viewPrinter.length; k++)
		{
             m_viewPrinter[k].setTopMargin((int)_top);
             m_viewPrinter[k].setLeftMargin((int)_left);
             m_viewPrinter[k].setRightMargin((int)_right);
             m_viewPrinter[k].setBottomMargin((int)_bottom);
             m_viewPrinter[k].setHeaderMargin((int)_header);
             m_viewPrinter[k].setFooterMargin((int)_footer);
             // m_units is the index recorded by the last unit switch, which matches the combo
             // selection once actionPerformed has run.
             m_viewPrinter[k].setUnits(m_units);
		}
		// setPaperSize reads the margins back from printer 0, so it must run after the loop has
		// set them.
		setPaperSize();
	}

	/**
	 * Returns the preferred size of this page setup panel
	 * @return Type Dimension
	 */
	public Dimension getPreferredSize() {
		// Reads both keys from rBundle on each call, so rBundle must be loaded first; the
		// constructor and _init both rely on this value.
		int tempw = Integer.parseInt( rBundle.getString( "PageSetupMarginsPanelWidth" ) );
		int temph = Integer.parseInt( rBundle.getString( "PageSetupMarginsPanelHeight" ) );
		return new Dimension( tempw , temph );	
	}

	/**
	 * Replaces the printers and rebuilds the UI. A null argument keeps the previous array and
	 * still rebuilds from it, which reloads the boxes from printer 0.
	 */
	public void setViewPrinter( ViewPrinter[] viewPrinters )
	{
		// set for sanity
		if (viewPrinters != null)
      		m_viewPrinter = (UIViewPrinter[])viewPrinters;

      	// take effect on the UI
      	_init();
	}
	
	/**
	 * Does nothing.
	 */
	public void setFocusComponent() 
	{
	}

	/**
	 * Updates the locale of the PageSetupMarginsPanel and its components
	 * @param Locale newLocale Type Locale
	 */
	public void setLocale( Locale newLocale )
	{
		// The superclass update runs even before construction finishes; only the rebuild below
		// waits for the flag.
		super.setLocale(newLocale);
		if (!m_bSuperCalled)
			return;		// ignore calls made before this constructor has run
		// The new locale drives the bundle and, through the rebuilt spin boxes, the number format
		// used for parsing and display.
		m_locale = newLocale;
		// Get resource bundle for the updated locale
		updateResourceBundle( m_locale );

		// The full rebuild discards the old boxes, so any values not yet applied are replaced by
		// the printer's stored margins.
		_init();
	}

	/**
	 * Sets the paper width for print page<BR>
	 * @param double paperwidth Type: double
	 */
	public void setPaperWidth( double paperwidth )
	{
		// Only stored for getPaperWidth; setPaperSize takes the paper size from the printer's
		// PageFormat instead.
		paperWidth = paperwidth;
	}
	/**
	 * Gets the paper width of print page<BR>
	 * @return pw Type: double
	 */
	public double getPaperWidth()
	{
		return paperWidth;
	}
	/**
	 * Sets the paper height for print page<BR>
	 * @param double paperheight Type: double
	 */
	public void setPaperHeight( double paperheight )
	{
		paperHeight = paperheight;
	}
	/**
	 * Gets the paper height of print page<BR>
	 * @return ph Type: double
	 */
	public double getPaperHeight()
	{
		return paperHeight;
	}
	/**
	 * Updates the resource bundle "rBundle"
	 * @param Locale_resource Type Locale ID
	 */
	private void updateResourceBundle( Locale _locale_resource )
    {
	    // Get resource bundles
	    if (_locale_resource != null)
	    {
	    	// A null locale falls back to the default-locale lookup of the same bundle.
	    	rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle", _locale_resource);
	    }
	    else
	    {
	    	rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle");
	    }
    }

	/**
	 * Empty the PageSetupPanel
	 */
	public void cleanUp() 
	{
		//remove everything
		super.removeAll();
		// Detaches and clears everything, leaving the panel unusable: the component fields,
		// printers, bundle and locale are all null afterwards, so no other method may be called
		// later.
		this.removeAll();

		//remove listeners
		m_unitsComboBox.removeActionListener(this);
		// Listeners are removed before the boxes are cleared, so no event reaches propertyChange
		// during teardown.
		m_topNumericSpinBox.removePropertyChangeListener(this);
		m_leftNumericSpinBox.removePropertyChangeListener(this);
		m_bottomNumericSpinBox.removePropertyChangeListener(this);
		m_rightNumericSpinBox.removePropertyChangeListener(this);
		m_headerNumericSpinBox.removePropertyChangeListener(this);
		m_footerNumericSpinBox.removePropertyChangeListener(this);
		// Each box detaches its text field's focus listener and drops its model reference; after
		// that its getValue returns a fixed Integer and setValue does nothing.
		m_topNumericSpinBox.cleanUp();
		m_leftNumericSpinBox.cleanUp();
		m_bottomNumericSpinBox.cleanUp();
		m_rightNumericSpinBox.cleanUp();
		m_headerNumericSpinBox.cleanUp();
		m_footerNumericSpinBox.cleanUp();
		m_topNumericSpinBox = null;
		m_leftNumericSpinBox = null;
		m_bottomNumericSpinBox = null;
		m_rightNumericSpinBox = null;
		m_headerNumericSpinBox = null;
		m_footerNumericSpinBox = null;
		m_viewPrinter = null;

		//NULL the following objects
		m_marginsPanel.removeAll();
		m_marginsPanel = null;
		m_marginsLabel = null;
		m_centerOnPagePanel = null;
		m_centerOnPageLabel = null;
		m_unitsComboBox.removeAll();
		m_unitsComboBox = null;
		m_unitsLabel = null;
		m_topLabel = null;
		m_leftLabel = null;
		m_bottomLabel = null;
		m_rightLabel = null;
		m_headerLabel = null;
		m_footerLabel = null;
		m_horizontallyCheckBox = null;
		m_verticallyCheckBox = null;
		m_leftPanel.removeAll();
		m_leftPanel = null;
		m_rightPanel.removeAll();
		m_rightPanel = null;
		m_mainPanel.removeAll();
		m_mainPanel = null;
		m_previewLabel = null;
		m_eh = null;
		m_strHelpContextID = null;
		rBundle = null;
		m_locale = null;
	}

	/**
	 * Builds a new Paper that keeps the current paper size and takes its imageable area from
	 * printer 0's margins, read back after apply set them. Margins are in pixels at 72 per inch,
	 * the same 1/72-inch unit that Paper uses. For a 612 by 792 portrait paper with all margins
	 * 72, the area is x 72, y 72, width 468 and height 648.
	 */
	private void setPaperSize()
	{
		float width, length, top, left, bot, right;
		// pf.setPaper is called on this same PageFormat object at the end.
		PageFormat pf = m_viewPrinter[0].getPageFormat();
		width = (float)pf.getPaper().getWidth();
		length = (float)pf.getPaper().getHeight();
		top = m_viewPrinter[0].getTopMargin();
		left = m_viewPrinter[0].getLeftMargin();
		bot = m_viewPrinter[0].getBottomMargin();
		right = m_viewPrinter[0].getRightMargin();
		
	    Paper paper1 = new Paper();
		// check the orientation
		if(pf.getOrientation() == PageFormat.LANDSCAPE)
		{
			// The orientation turns the upright paper, so the page's top margin lies on the paper's
			// left edge, its right margin on the paper's top and its left margin on the paper's
			// bottom.
			paper1.setSize(width, length);
			// Example: a 612 by 792 paper with top 36, right 54, bottom 72 and left 18 gives x 36,
			// y 54, width 612 - 108 = 504 and height 792 - 72 = 720.
			paper1.setImageableArea(top, right, width-(top+bot), length-(left+right));
		}
		else
		{
			paper1.setSize(width, length);
			// The width subtracts left and right, and the height subtracts top and bottom. The
			// header and footer margins take no part in the area.
			paper1.setImageableArea(left, top, width-(left+right), length-(top+bot));
		}
		pf.setPaper(paper1);
	}


	/**
	 * Null unless set elsewhere; NumberLocaleDocument logs parse failures through it only when it
	 * is non-null.
	 */
	protected ErrorHandler m_eh = null;
	protected String m_strHelpContextID;	// help

	// private iVars
	private double paperWidth = 8.27;
	/**
	 * The default paper height goes with the paperWidth default above and is returned by
	 * getPaperHeight until it is set.
	 */
	private double paperHeight = 11.69;

	private boolean isVersionSupportOrientation = false;
	/**
	 * Set by updateResourceBundle; every label text and both panel dimensions are read from it.
	 */
	private ResourceBundle rBundle = null;
	private Locale m_locale = Locale.US;
	/**
	 * Element 0 supplies locale, initial values, units and page format; apply writes to every
	 * element.
	 */
	protected UIViewPrinter [] m_viewPrinter = null;
	/**
	 * The units index (0 pixels, 1 inches, 2 cm) that the spin boxes currently show;
	 * actionPerformed compares it with the combo selection to detect a real change.
	 */
	private int m_units = 0;

	/**
	 * The six margin fields hold pixels, kept current by propertyChange and recomputed by
	 * actionPerformed and apply.
	 */
	private float _top = 0;
	private float _left = 0;
	private float _bottom = 0;
	private float _right = 0;
	private float _header = 0;
	private float _footer = 0;

	protected JPanel m_marginsPanel = null;
	protected JLabel m_marginsLabel = null;
	protected JPanel m_centerOnPagePanel = null;
	protected JLabel m_centerOnPageLabel = null;
	protected JComboBox m_unitsComboBox = null;
	protected JLabel m_unitsLabel = null;
	protected MyNumericSpinBox m_topNumericSpinBox = null;
	protected JLabel m_topLabel = null;
	protected MyNumericSpinBox m_leftNumericSpinBox = null;
	protected JLabel m_leftLabel = null;
	protected MyNumericSpinBox m_bottomNumericSpinBox = null;
	protected JLabel m_bottomLabel = null;
	protected MyNumericSpinBox m_rightNumericSpinBox = null;
	protected JLabel m_rightLabel = null;
	protected MyNumericSpinBox m_headerNumericSpinBox = null;
	protected JLabel m_headerLabel = null;
	protected MyNumericSpinBox m_footerNumericSpinBox = null;
	protected JLabel m_footerLabel = null;
	protected JCheckBox m_horizontallyCheckBox = null;
	protected JCheckBox m_verticallyCheckBox = null;
	protected JPanel m_leftPanel = null;
	protected JPanel m_rightPanel = null;
	protected JPanel m_mainPanel = null;
	protected JLabel m_previewLabel = null;

	protected boolean m_bHelpEnabled;
	/**
	 * Starts false and is set true in the constructor; setLocale checks it before rebuilding.
	 */
	private boolean m_bSuperCalled = false;

	//numeric spin box.
	class MyNumericSpinBox extends SpinBox
	{
		/**
		 * Constructs a numeric spin box
		 * @param minvalue
		 * @param maxvalue
		 */
		MyNumericSpinBox(int minvalue, int maxvalue)
		{
			// The buddy is a text field bound to this box. The default MySpinBoxModel installed
			// here is also kept in mySpinBoxModel, and getValue and setValue test that field
			// against null to know whether cleanUp has run, even after the panel installs other
			// models.
			mySpinBuddy = new MySpinBuddy(this);
			super.setSpinBuddy(mySpinBuddy);
			super.setModel( mySpinBoxModel);
		}

		/**
		 * After this runs, getValue returns a fixed Integer and both setValue overloads return
		 * early.
		 */
		public void cleanUp()
		{
			mySpinBuddy.removeFocusListener(mySpinBuddy);
			mySpinBuddy = null;
			mySpinBoxModel = null;
		}

		/**
		 * Sets the decimal separator to the decsep param passed
		 * @param decsep Type char
		 */
		public void setDecimalSeparator(char decsep) {
			// Only the buddy's document formatter changes; the model's number is untouched.
			mySpinBuddy.getNumberLocaleDocument().setDecimalSeparator(decsep);
		}

		/**
		 * Returns the value of the spin box
		 * @return Type Object
		 */
		public Object getValue()
		{
			// Returns a Double from whichever model is installed. The fixed Integer is returned
			// only after cleanUp has cleared mySpinBoxModel.
			if(mySpinBoxModel == null)
				return new Integer(10);
			if(super.getModel() instanceof MySpinBoxModel)
				return new Double(((MySpinBoxModel)super.getModel()).getValue());
			if(super.getModel() instanceof MySecondSpinBoxModel)
				return new Double(((MySecondSpinBoxModel)super.getModel()).getValue());
			return new Double(mySpinBoxModel.getValue());
		}

		/**
		 * Sets the value of the spin box to the float value passed.
		 * @param value Type float
		 */
		public void setValue(float value)
		{
			// Stores the value in the installed model and then redraws. Through the whole-pixel
			// model the value is truncated to an int.
			if(mySpinBoxModel == null)
				return;
			if(super.getModel() instanceof MySpinBoxModel)
				((MySpinBoxModel)super.getModel()).setValue(value);
			else
				if(super.getModel() instanceof MySecondSpinBoxModel)
					((MySecondSpinBoxModel)super.getModel()).setValue(value);
				else
					mySpinBoxModel.setValue(value);
			// These two calls go straight to the SpinBox base handling, skipping this class's
			// override, so the buddy text is not parsed again and no "change" property is fired
			// here.
			super.spinButtonSpinning(new SpinButtonEvent(this,1,2));
			super.spinButtonSpinning(new SpinButtonEvent(this,1,1));
		} //end of setValue

		/**
		 * Sets the value of the spin box to the float value passed.
		 * This method does not call spinButtonSpinning method.
		 * @param value Type float
		 */
		public void setValue(float value, boolean forward)
		{
			// Stores the value only, without the base-class calls, so the displayed text is left
			// as typed. The buddy uses this when it commits its own text.
			if(mySpinBoxModel == null)
				return;
			if(super.getModel() instanceof MySpinBoxModel)
				((MySpinBoxModel)super.getModel()).setValue(value);
			else
				if(super.getModel() instanceof MySecondSpinBoxModel)
					((MySecondSpinBoxModel)super.getModel()).setValue(value);
				else
					mySpinBoxModel.setValue(value);
		} //end of setValue

		/**
		 * Called whenever the Spin Button of this spinbox is get spinned
		 * @param sbe Type SpinButtonEvent
		 */
		public void spinButtonSpinning(SpinButtonEvent sbe)
		{
			//get what is in the buddy screen now. this is done in case the value is manually
			//changed instead of using up and down buttons. so when this happens you have to get
			//the value and make it primary
			String s1 = mySpinBuddy.getText();

			// The text is read first so a value typed by hand becomes the model's value before the
			// step is applied. A trailing double-quote mark is removed so text such as 1.5" still
			// parses.
			if(s1.endsWith("\""))
				s1 = s1.substring(0,s1.length()-1);

			Float f = null;
			// A parse failure leaves f null, so the model keeps its previous value and the spin
			// still happens.
			try{f = mySpinBuddy.parseAsFloat(s1);}catch(Exception e){}
			if(f != null)
				setValue(f.floatValue());
			super.spinButtonSpinning(sbe);
			// Old and new values 0 and 1 always differ, so each spin fires "change", which is what
			// runs the panel's propertyChange.
			firePropertyChange("change",0,1);
		}

		private MySpinBuddy mySpinBuddy = null;
		/**
		 * Created per box and never replaced; it doubles as the marker that cleanUp has not run.
		 */
		private  MySpinBoxModel mySpinBoxModel = new MySpinBoxModel();

	} //end class MyNumericSpinBox

	// model that steps by 0.01 when the numericspinbox has the units
	// of inches or cm selected
	class MySpinBoxModel implements SpinBoxModel
	{
		/**
		 * Forward adds 0.011 and backward subtracts 0.009, then the value is truncated to
		 * hundredths, so each step moves exactly 0.01 despite float error. For example, 1.25
		 * becomes 1.261 and then 1.26 going forward, and 1.241 and then 1.24 going back. An
		 * unrounded 1.255 becomes 1.26 forward or 1.24 back.
		 */
		public final  Object nextElement()
		{
			if(m_forward)
				m_value += 0.011;
			else    {
				m_value -= 0.009;
				// Going back never drops below 0.
				if(m_value < 0) m_value=0;
			}
			int temp=(int)(m_value*100);
			double dottedtemp=temp/100.0;
			m_value = (float)dottedtemp;
			return new Float(m_value);
		}

		public boolean hasMoreElements()
		{
			// Iteration ends only when moving back from 0; upward stepping has no limit here.
			if(!m_forward && m_value == 0)
				return false;
			else
				return true;
		}

		public void setIteratingForward(boolean forward)
		{
			m_forward = forward;
		}

		public boolean isIteratingForward()
		{
			return m_forward;
		}

		/**
		 * Jumps 0.01 per count without truncating, so float error is kept; going back is clamped
		 * at 0.
		 */
		public Object skip(int skipby)
		{
			if(m_forward)
			{
				m_value += 0.01 * skipby;
				return new Float(m_value);
			}
			else
			{
				m_value -= 0.01 * skipby;
				if(m_value < 0) m_value=0;
				return new Float(m_value);
			}
		}

		public int remainingElements(int prevvalue)
		{
			// Counts whole 0.01 steps between prevvalue and the current value, truncated. For
			// example, prevvalue 2 with value 1.5 gives 50.
			return (int)((prevvalue-m_value)/(0.01));
		}

		public void setValue(float value)
		{
			m_value = value;
		}

		public float getValue()
		{
			return m_value;
		}

		float m_value=0;
		boolean m_forward=true;
	}

	// spin box model that steps by whole pixels.
	class MySecondSpinBoxModel implements SpinBoxModel
	{
			/**
			 * m_value is an int, so the compound assignment truncates. Forward 5 + 1.1 gives 6,
			 * and back 5 - 0.9 = 4.1 gives 4, so each step is exactly 1. At 0, going back gives
			 * -0.9, which truncates to 0 before the clamp.
			 */
			public final  Object nextElement()
			{
				if(m_forward)
					m_value += 1.1;
				else    {
					m_value -= 0.9;
					if(m_value < 0) m_value=0;
				}
				// Steps return Integer, while skip below returns Float.
				return new Integer(m_value);
			}

			public boolean hasMoreElements()
			{
				if(!m_forward && m_value == 0)
					return false;
				else
					return true;
			}

			public void setIteratingForward(boolean forward)
			{
				m_forward = forward;
			}

			public boolean isIteratingForward()
			{
				return m_forward;
			}

			public Object skip(int skipby)
			{
				if(m_forward)
				{
					// Skips move by whole counts, since both m_value and skipby are int.
					m_value += skipby;
					return new Float(m_value);
				}
				else
				{
					m_value -= skipby;
					if(m_value<0)
						m_value = 0;
					return new Float(m_value);
				}
			}

			public int remainingElements(int prevvalue)
			{
				// Plain integer difference: for example, prevvalue 10 with value 4 gives 6.
				return (prevvalue-m_value);
			}

			public void setValue(float value)
			{
				// Truncates toward zero: 72.9 gives 72.
				m_value = (int)value;
			}

			public float getValue()
			{
				return m_value;
			}

			int m_value=0;
			boolean m_forward=true;
	}

	//spinbuddy class
	//this class will not be exposed outside of this numericintegerspinbox
	class MySpinBuddy extends JTextField implements SpinBuddy, FocusListener
	{
		MySpinBuddy(MyNumericSpinBox mynspinbox)
		{
			// The document comes from the field initializer, which runs before this constructor
			// body, so it is already built with the panel's m_locale at this moment.
			setBorder(null);
			setDocument( (PlainDocument)m_numberLocaleDocument);
			m_myNumericSpinBox = mynspinbox;
			// The buddy listens to its own focus so focusLost can commit typed text.
			addFocusListener(this);
		}

		int p=0;
		MyNumericSpinBox m_myNumericSpinBox = null;

		/**
		 * empty override of FocusListener
		 * @param fe Type FocusEvent
		 */
		public void focusGained(FocusEvent fe)
		{
		}
		/**
		 * override of FocusListener .. when the spin buddy gets unfocused, the value
		 * typed in it is stored in the spin box's model
		 * @param fe Type FocusEvent
		 */
		public void focusLost(FocusEvent fe)
		{
						// Commits typed text to the model when focus leaves, without redrawing.
						// Empty text is ignored, and unparseable text leaves the model unchanged.
						if(getText() == null || getText().length() == 0)
							return;
						try {
							Float f = parseAsFloat(getText());
								if(f != null)
									m_myNumericSpinBox.setValue(f.floatValue(),false);
			            }catch(Exception e) {}
		}
		/**
		 * Process the keyboard events and deliver first to listners
		 * @param ke Type KeyEvent
		 */

		protected void processKeyEvent(KeyEvent ke)
		{

			//make sure the up and down arrow keys select all the text since we also deal with
			//get/set of the buddy.. not done for the top spinbox
			if(m_myNumericSpinBox != m_topNumericSpinBox)
				if(ke.getKeyCode() == KeyEvent.VK_UP && ke.getID() == KeyEvent.KEY_PRESSED)
				{
					// For every box except the top one, pressing Up or Down first stores the typed
					// text in the model without redrawing and then selects all the text, so the
					// spin that follows starts from what was typed.
					Float f = parseAsFloat(getText());
					if(f != null)
						m_myNumericSpinBox.setValue(f.floatValue(),false);
					selectAll();
				}
				else
					if(ke.getKeyCode() == KeyEvent.VK_DOWN && ke.getID() == KeyEvent.KEY_PRESSED)
					{
						Float f = parseAsFloat(getText());
						if(f != null)
							m_myNumericSpinBox.setValue(f.floatValue(),false);
						selectAll();
					}

			//if the enter key gets pressed then store the typed value in the model

			if(ke.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// Enter commits the typed text for every box, the top one included.
				Float f = parseAsFloat(getText());
				if(f != null)
					m_myNumericSpinBox.setValue(f.floatValue(),false);
			}
			// The event reaches normal text-field handling only after any commit above.
			super.processKeyEvent(ke);
		}

		public void setValue(Object value)
		{
			try
			{
				// The whole text is cleared first, so insertString(Object) always inserts at
				// offset 0 into an empty document; a BadLocationException leaves the text as it
				// was.
				m_numberLocaleDocument.remove(0, m_numberLocaleDocument.getLength());
				m_numberLocaleDocument.insertString(value);
			}
			catch (BadLocationException ble)
			{
			}
		}

		protected Float parseAsFloat(String num) {
			// Parsing uses the same format as display, so the decimal separator must match the one
			// set by setDecimalSeparator.
			return m_numberLocaleDocument.parseAsFloat(num);
		}

		public NumberLocaleDocument getNumberLocaleDocument()
		{
		    return m_numberLocaleDocument;
		}

		/**
		 * Each buddy gets its own document and format, built from the panel's locale at creation
		 * time.
		 */
		NumberLocaleDocument m_numberLocaleDocument = new NumberLocaleDocument(this,
				m_locale);
	}



	/**
	 * A text document that accepts an edit only if the resulting text still reads as a number in
	 * the locale's format. It also formats numbers for display and parses text back to Float for
	 * the spin box. The edit check lives in insertString(int, String, AttributeSet), which also
	 * handles formatted inserts from insertString(Object).
	 */
	class NumberLocaleDocument extends PlainDocument
	{
		private DecimalFormat m_format;
		private char m_decimalSeparator;
		private JTextField m_text;
		/**
		 * Minus and Dec are captured once from the locale; setDecimalSeparator changes the format
		 * but not Dec.
		 */
		private char Minus, Dec;

		public NumberLocaleDocument(JTextField text,  Locale locale)
		{
			super();
			this.m_text = text;
			// The cast holds only when the locale's number instance is a DecimalFormat.
			m_format = (DecimalFormat)NumberFormat.getNumberInstance(locale);
			Minus = m_format.getDecimalFormatSymbols().getMinusSign();
			Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();

			// With grouping off, numbers display without group separators and parsing stops at
			// one, so such text fails the whole-string check in insertString.
			m_format.setGroupingUsed(false);
		}

		public void setDecimalSeparator(char dec) {
			m_decimalSeparator =  dec;
			// getDecimalFormatSymbols returns a copy, so the changed symbols must be set back on
			// the format to take effect.
			DecimalFormatSymbols dfs= m_format.getDecimalFormatSymbols();
			dfs.setDecimalSeparator(m_decimalSeparator);
			m_format.setDecimalFormatSymbols(dfs);
		}
		/**
		 * Doubles and Floats are formatted with m_format; anything else is inserted by its
		 * toString. Insertion goes through the filtering insertString below, so formatted text is
		 * checked like typed text.
		 */
		protected void insertString(Object number) throws BadLocationException
		{
			String str = null;
			double val = 0;
			if(number instanceof Double)
			{
			  val = ((Double)number).doubleValue();
				str = m_format.format(val);
			}
			else if (number instanceof Float)
			{
			  val = ((Float)number).doubleValue();
				str = m_format.format(val);
			}
			else if (number instanceof String)
			{
				str = number.toString();
			}
			else 
			{
			  str = number.toString();
			}
			insertString(0, str, null);
		}


		/**
		 * DecimalFormat.parse reads the longest leading number, so text such as 1.5" gives 1.5. If
		 * no number starts the text, the failure is logged when an error handler is set and null
		 * is returned.
		 */
		protected Float parseAsFloat(String num)
		{
			Number n = null;

			try
			{
				n = m_format.parse(num);
			}
			catch(ParseException pe)
			{
				if (m_eh != null)
					m_eh.log("ParseException while parsing String as Number",
						getClass().getName(), "Float parseAsFloat(String text)");
			}

			return (n != null) ? new Float(n.floatValue()) : null;
		}
		/**
		 * Tests the text that would result from the edit and accepts the edit only when it stays a
		 * number. For example, with "12" present, typing "a" gives "12a"; parsing stops at index 2
		 * of 3, and "a" is not the decimal separator, so the edit is dropped.
		 */
		public void insertString(int offset, String str, AttributeSet a)
				throws BadLocationException
		{
			// Any exception, including charAt on an empty string, silently drops the insertion.
			try
			{
				// Enforce good number format
				StringBuffer sb = new StringBuffer(m_text.getText());
				// An insertion that starts with the locale's decimal separator is dropped unless
				// setDecimalSeparator has set m_decimalSeparator to that same character.
				if ((str.charAt(0) == Dec) && (m_decimalSeparator != Dec))
				{

					return;
				}
				// The candidate is the current field text with str placed at offset; the document
				// is changed only if a check below passes.
				sb.insert(offset, str);

				ParsePosition pos = new ParsePosition(0);
				m_format.parse(sb.toString(), pos);
				String ds = new Character(Dec).toString();
				// The edit is accepted when the parse consumed the whole candidate.
				if (pos.getIndex() == sb.length())
				{
					super.insertString(offset, str, a);
				}
				else
				{
					// Otherwise only a single decimal separator is allowed, typed into text that
					// has none and left as the one unparsed final character, so an entry such as
					// "3" followed by the separator can continue toward "3.5".
					if ((pos.getIndex() == sb.length() - 1) &&
							str.equals(ds) && (m_text.getText().indexOf(Dec) == -1))
					{
						super.insertString(offset, str, a);
					}
				}
			}
			catch (Exception pe)
			{
			}
	    }
	}
}
