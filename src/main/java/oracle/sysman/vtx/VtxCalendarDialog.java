package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.util.WindowUtils;
import oracle.dss.util.format.dateFormat.OracleDateFormat;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/*
 *  VtxCalendarDialog: a dialog for setting dates.
 *
 */
public class VtxCalendarDialog extends BufferedDialog 
						implements ActionListener, 
						ComponentListener, 
						WindowListener,
						ItemListener,
						PropertyChangeListener
{
	/**
	 * doModal returns OK or CANCEL. _retVal starts at OK and only the Cancel button changes it.
	 */
	static public final int OK = 0;
	static public final int CANCEL = 1;
	/**
	 * m_date is this dialog's own Date and updateDate changes it in place. m_onExpression and
	 * m_onNow are never both true; both false means a specific date is chosen.
	 */
	private Date m_date = null;				// The date currently being displayed
	private DateFormat m_df = null;			// For formatting the date
	private boolean m_onExpression = false;	// true if we're working with an expression
	private boolean m_onNow = false;		// true if we're working with a Now
	
	private EwtContainer _buttonPanel;
	private EwtContainer _controlsPanel;
	private EwtContainer _datePanel;
	private EwtContainer _expressionPanel;
	private EwtContainer _checkboxPanel;
	
	private PushButton _okBtn;
	private PushButton _cancelBtn;
	private HelpButton _helpBtn = new HelpButton();

	private LWCheckboxGroup _checkBoxGroup = null;
	private LWCheckbox _nowCB;
	private LWCheckbox _specificDateCB;
	private LWCheckbox _expressionCB;
	
	private LWTextField _textField;
	private DateEditor _dateEditor;
	
	private int _retVal = OK;				// Contains RC the user selected
	private BufferedFrame m_frame;
	private static MessageBundle msgBundle = MessageBundle.getMessageBundle("Vtol");

	/*
	 *  Constructor #1
	 */
	public VtxCalendarDialog(BufferedFrame frame, Date date, boolean useNow, 
							String expression, boolean buttonList)
	{
		super(frame,msgBundle.getMessage("6000",false), true );
		initStuff(date, frame, useNow, expression, buttonList);	
	}

	/*
	 *  Constructor #2
	 */
	public VtxCalendarDialog(BufferedFrame frame, boolean buttonList)
	{
		super(frame,msgBundle.getMessage("6000",false), true );
		initStuff(null, frame, false, null, buttonList);	
	}

	/*
	 * Add a component to a gridbag layout.
	 */
	private void _addComponent(Container     ct,
							   Component     comp,
							   int           anchor,
							   int           fill,
							   int           gridheight,
							   int           gridwidth,
							   int           gridx,
							   int           gridy,
							   Insets        ins,
							   int           ipadx,
							   int           ipady,
							   double        wx,
							   double        wy)
	{
		GridBagLayout            gbl = (GridBagLayout)(ct.getLayout());
		GridBagConstraints       gbc;
		
		gbc = new GridBagConstraints();
		gbc.anchor = anchor;
		gbc.fill = fill;
		gbc.gridheight = gridheight;
		gbc.gridwidth = gridwidth;
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.insets = ins;
		gbc.ipadx = ipadx;
		gbc.ipady = ipady;
		gbc.weightx = wx;
		gbc.weighty = wy;
		gbl.setConstraints(comp, gbc);
		ct.add(comp);
	}

	/*
	 * Handle the button click events
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _okBtn) 
			onOK();
		else if (e.getSource() == _cancelBtn) 
			onCancel();
	}
	
	/*
	 * Bring up the dialog, dealing with cancel and time formatting.
	 */
	private static String bringUpTheCalenderDialog(BufferedFrame frame, Date dateToShow, boolean nowCkBxState,
												   String expression, OracleDateFormat df)
	{
		// Returns null only on cancel. On OK it returns the text field (Now gives "SYSDATE",
		// expression mode gives the typed text) or the chosen Date formatted with df.
		String s = "";
		VtxCalendarDialog d_calendarDlg = new VtxCalendarDialog(frame, dateToShow, nowCkBxState,
																expression, false);
		int outCome = d_calendarDlg.doModal();
		if (outCome == VtxCalendarDialog.OK)
		{	
			Object dateObj = d_calendarDlg.getDate();
			if (dateObj instanceof String)
				s = ((String)dateObj);
			else
			{
				Date dateStr = (Date)dateObj;
				s = df.format(dateStr, new StringBuffer(),null).toString(); 
			}
		}
		else 
			return null;
		return s;
	}
	
	public void componentHidden(ComponentEvent evt) 
	{
	}
	
	public void componentMoved(ComponentEvent evt) 
	{
	}
	
	public void componentResized(ComponentEvent evt) 
	{
	}
	
	public void componentShown(ComponentEvent evt) 
	{
	}
	
	/*
	 * Show the date that we're tracking
	 */
	private void displayTheDate()
	{
		String s = m_df.format(m_date);
		_textField.setText(s);
	}

	/*
	 * Shows the dialog and returns OK or CANCEL
	 */
	public int doModal()
	{
		// The dialog is modal, so setVisible blocks until onOK, onCancel or windowClosing disposes
		// it; only then is _retVal read.
		this.setVisible(true);
		return _retVal;
	}
	
	/*
	 *  Returns a Date object when a specific date is selected,
	 *  otherwise the text of the text field.
	 */
	public Object getDate()
	{
		// Only specific-date mode returns the Date itself. Now and expression modes return the
		// field text.
		if(!m_onExpression && !m_onNow)
			return m_date;

		return(_textField.getText());
	}

	/*
	 * Perform any necessary initialization
	 */
	private void initStuff(Date date, BufferedFrame frame, boolean useNow,
								  String expr, boolean addButtons) 

	{
		int dateFormatStyle = DateFormat.FULL;
		// The components must exist first, because the branches below set checkboxes, the editor
		// and the text field.
		layoutComponents(addButtons);

		if(date != null) 
		{
			// Rebuilding from toString gives a separate Date, so updateDate's in-place changes
			// never reach the caller's object. Milliseconds are lost because toString stops at
			// seconds.
			String s1 = date.toString();
			m_date = new Date(s1);
		}
		else
		{
			Date d1 = new Date();
			m_date = d1;
		}

		m_df = DateFormat.getDateTimeInstance(dateFormatStyle,DateFormat.FULL);
		m_frame = frame;
		this.addWindowListener(this);
		// Only the text "sysdate", trimmed and in any case, counts here; it is 7 characters, so
		// length > 6 holds. It selects the Now choice, not the expression choice.
		boolean expressionGiven = expr != null && expr.trim().length() > 6 &&
				expr.trim().toLowerCase().compareTo("sysdate") == 0;
		// With no Now request and no sysdate, a null date defaults to Now; otherwise the given
		// date is shown as a specific date.
		if(!useNow && !expressionGiven)
		{
			if(date == null)
			{
				//the date is null, that must mean that they are not using this.
				//because we want to provide a default value of now, click the 'now' control
				_nowCB.setState(true);
				onNow();
			}
			else
			{
				_specificDateCB.setState(true);
				_dateEditor.setDate(m_date);
				onSpecific();
			}
		}
		else
		{
			if(expressionGiven || expr == null || expr.length() == 0)
			{
				_nowCB.setState(true);
				onNow();
			}
			else
			{
				// useNow with any other text opens in expression mode. setText must follow
				// onExpression, because onExpression clears the field.
				_expressionCB.setState(true);
				_dateEditor.setDate(m_date);
				onExpression();
				_textField.setText(expr);
			}
		}
	}

	/*
	 * Looks at the m_onNow and m_onExpression variables
	 * to find out if a date should be passed back to the
	 * user as a String or as a Date
	 */
	public boolean isDateFormat()
	{
		if(!m_onExpression && !m_onNow)
			return true;
		else
			return false;
	}

	/*
	 * This is called when the ItemState changes in a Checkbox.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		if(evt.getSource() == _nowCB)
			onNow();
		else if (evt.getSource() == _expressionCB)
			onExpression();
		else if (evt.getSource() == _specificDateCB)
			onSpecific();
	}

	/*
	 * Layout all the components for this dialog
	 */
	private void layoutComponents(boolean addButtons)
	{
		Insets oneDotWeightX = new Insets(5, 5, 5, 5);
		_buttonPanel = new VtxButtonPanel();
		_datePanel = new EwtContainer();
		_expressionPanel = new EwtContainer();
		_controlsPanel = new EwtContainer();
		_checkboxPanel = new EwtContainer();
		
		int dateFormatStyle = DateFormat.FULL;
		Locale oracleLocale = Locale.getDefault();
		Calendar cal = Calendar.getInstance(oracleLocale);
		Date date = new Date();
		DateFormat df = DateFormat.getDateTimeInstance( dateFormatStyle, dateFormatStyle, oracleLocale);
		// The editor starts at the current time and initStuff later sets the real date. Its "date"
		// changes reach propertyChange, which keeps m_date and the text field in step.
		_dateEditor = new DateEditor(date, cal, df);
		_dateEditor.addPropertyChangeListener(this);
		
		_okBtn = new PushButton(msgBundle.getMessage("9021",false));
		_cancelBtn = new PushButton(msgBundle.getMessage("9020",false));
		_okBtn.setLeftmost(true);
		_okBtn.setRightmost(true);
		_cancelBtn.setLeftmost(true);
		_cancelBtn.setRightmost(true);
		
		_helpBtn.setLeftmost(true);
		_helpBtn.setRightmost(true);
		_helpBtn.setHelpBook("master");
		_helpBtn.setHelpTopic("VtxCalendarDialog");
		
		_checkBoxGroup = new LWCheckboxGroup();
		_nowCB = new LWCheckbox(msgBundle.getMessage("3870",false), false, _checkBoxGroup);
		_specificDateCB = new LWCheckbox(msgBundle.getMessage("3871",false), false, _checkBoxGroup);
		_expressionCB = new LWCheckbox(msgBundle.getMessage("3872",false), false, _checkBoxGroup);

		_textField = new LWTextField();
		
		// actionPerformed reacts only to OK and Cancel, so Enter in the text field and Help clicks
		// are not acted on by this class.
		_textField.addActionListener(this);
		_okBtn.addActionListener(this);
		_cancelBtn.addActionListener(this);
		_helpBtn.addActionListener(this);

		_nowCB.addItemListener(this);
		_specificDateCB.addItemListener(this);
		_expressionCB.addItemListener(this);
		this.setLayout(new BorderLayout());
		_controlsPanel.setLayout(new GridBagLayout());
		_datePanel.setLayout(new GridBagLayout());
		_expressionPanel.setLayout(new GridBagLayout());
		_checkboxPanel.setLayout(new GridBagLayout());
		
		_buttonPanel.add(_okBtn);
		_buttonPanel.add(_cancelBtn);
		_buttonPanel.add(_helpBtn);
		this.add(_buttonPanel, BorderLayout.SOUTH);
		
		// The three checkboxes share row 0 at columns 0 to 2, and the group lets only one be
		// selected.
		_addComponent(_checkboxPanel, _nowCB,
					  GridBagConstraints.WEST, GridBagConstraints.NONE,
					  1, 1, 0, 0, oneDotWeightX, 0, 0,
					  1.0, 0.0);
		
		_addComponent(_checkboxPanel, _specificDateCB,
					  GridBagConstraints.WEST, GridBagConstraints.NONE,
					  1, 1, 1, 0, oneDotWeightX, 0, 0,
					  1.0, 0.0);

		_addComponent(_checkboxPanel, _expressionCB,
					  GridBagConstraints.WEST, GridBagConstraints.NONE,
					  1, 1, 2, 0, oneDotWeightX, 0, 0,
					  1.0, 0.0);
					  
		BorderPainter bp = UIManager.createGroupBoxPainter(msgBundle.getMessage("3874",false));
		_checkboxPanel.setBorderPainter(bp); 
		
		_addComponent(_datePanel, _dateEditor,
					  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					  1, 10, 0, 0, oneDotWeightX, 0, 0,
					  1.0, 0.0);
					  
		BorderPainter bp1 = UIManager.createGroupBoxPainter(msgBundle.getMessage("3871",false));
		_datePanel.setBorderPainter(bp1);
					  
		_addComponent(_controlsPanel, _checkboxPanel,
					  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					  1, 1, 0, 0, oneDotWeightX, 0, 0,
					  0.0, 0.0);

		_addComponent(_controlsPanel, _datePanel,
					  GridBagConstraints.WEST, GridBagConstraints.BOTH,
					  1, 1, 0, 1, oneDotWeightX, 0, 0,
					  1.0, 1.0);

		LWLabel mll = new LWLabel(msgBundle.getMessage("3873",false) + ":");
		_addComponent(_controlsPanel, mll,
					  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					  1, 1, 0, 2, new Insets(5, 5, 0, 5), 0, 0,
					  1.0, 0.0);

		_addComponent(_controlsPanel, _textField,
					  GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					  1, 1, 0, 3, oneDotWeightX, 0, 0,
					  1.0, 0.0);

		this.add(_controlsPanel, BorderLayout.CENTER);
		setSize(450, 250);
		
		Container parent = getParent();
		if (parent != null)
			WindowUtils.centerWindow(this, parent);

	}

	/*
	 * Sets the call results to cancel; closes this dialog box
	 */
	private void onCancel()
	{
		_retVal = CANCEL;
		dispose();
	}
	
	/*
	 * Tells us the user entered an expression
	 */
	private void onExpression()
	{
		// The field is cleared so a fresh expression can be typed; the date editor is disabled
		// because the text is the value.
		m_onExpression = true;
		m_onNow = false;
		_dateEditor.setEnabled(false);
		_textField.setText("");
		_textField.setEditable(true);
	}
	
	/*
	 * Tells us the user selected the Now checkbox
	 */
	private void onNow()
	{
		Date d = new Date();
		d.getHours();
		d.getMinutes();
		m_onExpression = false;
		m_onNow = true;
		_dateEditor.setEnabled(false);
		m_date = d;
		_dateEditor.setDate(d);

		// In Now mode the returned value is the literal text SYSDATE, not a Date; the editor only
		// shows the current time.
		_textField.setText("SYSDATE");
		_textField.setEditable(false);
	}

	/*
	 * Sets the cal results to OK, closes this window
	 * (takes place when the user selects the OK button)
	 */	
	private void onOK()
	{
		_retVal = OK;
		dispose();
	}
	
	/*
	 * Notes that the user selected a calendar item
	 */
	private void onSpecific()
	{
		// In specific-date mode the editor is the only input, and the field becomes a read-only
		// FULL-style rendering of m_date.
		m_onExpression = false;
		m_onNow = false;
		_dateEditor.setEnabled(true);
		_textField.setText("");
		displayTheDate();
		_textField.requestFocus();
		_textField.setEditable(false);
	}
	
	/*
	 * Used to update the text field
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Only the "date" property is handled; its new value is copied into m_date.
		if (evt.getPropertyName().compareTo("date") == 0)
		{
			Date d = (Date)evt.getNewValue();		
			updateDate(d);
		}
	}
	
	/*
	 * This pops up the calendar dialog. As dateFormat,
	 * you should pass it the date format OracleDateFormat
	 */
	public static String schedulerDialog(BufferedFrame frame, 
												String dateToShow, 
												OracleDateFormat dateFormat)
	{
		// Non-empty text is parsed with the given format. A null format or any exception from
		// parsing sends the text on as an expression with useNow true. initStuff then shows Now
		// for sysdate and expression mode for anything else.
		String s = dateToShow;
		String expression = dateToShow;
		// Null or empty text skips parsing and goes on with useNow true and that same text.
		if(dateToShow != null && dateToShow.length() >= 1)
		{
			try
			{
				if(dateFormat != null)
				{
					Date outDate = dateFormat.parse(dateToShow);
					return bringUpTheCalenderDialog(frame, outDate, 
													false, expression, dateFormat);
				}
				else
				{
					return bringUpTheCalenderDialog(frame, null, 
													true, expression, dateFormat);
				}
			}
			catch(Exception exc)
			{
				//the value they passed in must not be a date. Take it as an expression.
				return bringUpTheCalenderDialog(frame, null,
												true, s, dateFormat);
			}
			
		}
		else
		{
			//They didn't pass in any date value. Must mean that they
			//want the dialog to start up with it pointing to sysdate
			return bringUpTheCalenderDialog(frame, null,
											true, s, dateFormat);
		}
	}
	
	/*
	 * Take the date from the LWDateEditor, and use it
	 * try to keep the year, month, date, hour and minute
	 */
	private void updateDate(Date d )
	{
		// Fields are copied one by one so m_date stays the same object, and its milliseconds are
		// kept. getYear and setYear both count from 1900, so the pair round-trips.
		m_date.setYear(d.getYear());
		m_date.setMonth(d.getMonth());
		m_date.setDate(d.getDate());
		m_date.setHours(d.getHours());
		m_date.setMinutes(d.getMinutes());
		m_date.setSeconds(d.getSeconds());	
		displayTheDate();
	}
	
	public void windowActivated(WindowEvent evt) 
	{
	}
	
	public void windowClosed(WindowEvent evt) 
	{
	}
	
	/**
	 * Closing the window leaves _retVal as it was, so the caller sees OK unless Cancel was
	 * pressed.
	 */
	public void windowClosing(WindowEvent evt) 
	{
	  dispose();
	}
	
	public void windowDeactivated(WindowEvent evt) 
	{
	}
	
	public void windowDeiconified(WindowEvent evt) 
	{
	}
	
	public void windowIconified(WindowEvent evt) 
	{
	}

	public void windowOpened(WindowEvent evt) 
	{
	}
}
