/*
 * Builds an editor for the blackout schedules of one target. A table on the left lists the
 * schedules, and its hidden ID and inherit columns tie each row to a BlackoutUIItem held by
 * TargetBlackoutUIObject. Selecting a row copies that item into the widgets on the right
 * (displayItemAt, setItemSchedule), and leaving a row or pressing OK copies the widget values back
 * (collectItemAt, getItemSchedule). The five schedule types share two card panels, group A for
 * Immediate and Once and group B for Interval, Day of Week and Day of Month. The item keeps
 * separate fields for each type, so a type switch saves and loads through matching
 * collectDataForXxx and onXxxCB pairs. OK validates and saves through the model, and Cancel asks
 * for confirmation when the dialog is dirty.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.LookAndFeel;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.dataSource.SortableTwoDDataSource;
import oracle.bali.ewt.dateEditor.DateEditor;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.painter.SeparatorBorderPainter;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableCellSelectListener;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxPSButtonPanel;
import oracle.sysman.vtx.VtxSTableUtil;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Implements every listener interface itself, so events from the buttons, the table, the
 * checkboxes, the type choice and the window all arrive at this one object and work on the shared
 * fields below.
 */
public class BlackoutPeriodDlg extends BufferedDialog implements ActionListener,
		ItemListener, TextListener, TableColSelectListener,
		TableCellSelectListener, TableEditListener, WindowListener,
		SpinBoxListener {

	/**
	 * Static and declared first: the static label strings below read from it while the class
	 * initializes, and Java runs static initializers in textual order.
	 */
	private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtcb");
	private ImageBundle m_imageBundle = new ImageBundle("Vtc");
	/**
	 * Schedule type labels. They fill the type choice and are also compared with equals against
	 * getSelectedItem in every type branch, so the choice items and these constants must stay the
	 * same strings.
	 */
	private static final String STR_IMMEDIATE = m_msgBundle.getMessage("1061",
			false);
	private static final String STR_ONCE = m_msgBundle.getMessage("1062", false);
	private static final String STR_INTERVAL = m_msgBundle.getMessage("1063",
			false);
	private static final String STR_DAYOFWEEK = m_msgBundle.getMessage("1064",
			false);
	private static final String STR_DAYOFMONTH = m_msgBundle.getMessage("1065",
			false);

	/**
	 * Length units offered in both unit choices. The collect methods map Day to 3, Hour to 2 and
	 * any other label to 1, and the onXxxCB loaders map those codes back to these labels.
	 */
	private static final String STR_MINUTE = m_msgBundle.getMessage("1220",
			false);
	private static final String STR_HOUR = m_msgBundle
			.getMessage("1221", false);
	private static final String STR_DAY = m_msgBundle.getMessage("1223", false);

	/**
	 * Date and time patterns applied through SimpleDateFormat.applyPattern to every BPDateEditor,
	 * both at layout time and again by setDEDateFormat and setDETimeFormat.
	 */
	private static final String BP_CAL_DATE_FORMAT = m_msgBundle.getMessage(
			"1050", false);
	private static final String BP_CAL_TIME_FORMAT = m_msgBundle.getMessage(
			"1051", false);
	/**
	 * A quoted literal in SimpleDateFormat syntax, so an editor given this format renders a single
	 * space instead of a date.
	 */
	private static final String BP_CAL_NULL_FORMAT = "' '"; // Empty space
	private LWLabel m_timeZoneL_TZone = null;

	private VtxGBPanel m_infoPanel = null;
	private ImageCanvas m_infoImage = null;
	private MultiLineLabel m_infoL_OnInfoPanel = null;

	private VtxGBPanel m_EPPanel_OnSchPanel = null;
	private LWLabel m_fromL_EPeriod = null;
	private BPDateEditor m_fromDE_EPeriod = null;
	private BpLWCheckbox m_toCB_EPeriod = null;
	private BPDateEditor m_toDE_EPeriod = null;

	private VtxGBPanel m_NT_OnSchPanel = null;
	private LWLabel m_BPNameL_NTPanel = null;
	private LWLabel m_TargetNameL_NTPanel = null;
	private LWTextField m_BPNameTF_NTPanel = null;
	private LWTextField m_TargetNameTF_NTPanel = null;

	private LWLabel m_startDateL_groupA = null;
	private LWLabel m_startTimeL_groupA = null;
	private LWLabel m_endTimeL_groupA = null;
	private BPDateEditor m_startDateDE_groupA = null;
	private BPDateEditor m_startTimeDE_groupA = null;
	private BPDateEditor m_untilDateDE_groupA = null;
	private BPDateEditor m_untilTimeDE_groupA = null;
	private BpLWCheckbox m_untilCB_groupA = null;
	private BpLWCheckbox m_lengthCB_groupA = null;
	private BpLWCheckbox m_indefCB_groupA = null;
	private BPNumericSpinBox m_unitSB_groupA = null;
	private BPLWChoice m_unitC_groupA = null;
	private LWCheckboxGroup m_CBG_groupA = null;

	private VtxGBPanel m_cards_OnGroupBPanel = null;
	private LWLabel m_startAtL_groupB = null;
	private BPDateEditor m_startDE_groupB = null;
	private BPDateEditor m_untilDE_groupB = null;
	private BpLWCheckbox m_untilCB_groupB = null;
	private BpLWCheckbox m_lengthCB_groupB = null;
	private BPNumericSpinBox m_unitSB_groupB = null;
	private BPLWChoice m_unitC_groupB = null;
	private LWCheckboxGroup m_CBG_groupB = null;

	private VtxGBPanel m_groupAPanel_OnBTPanel = null;
	private VtxGBPanel m_groupBPanel_OnBTPanel = null;

	private PushButton m_okButton;
	private PushButton m_cancelButton;
	private PushButton m_CreateButton;
	private PushButton m_CreateLikeButton;
	private PushButton m_DeleteButton;

	private EwtContainer m_mainPanel = null;
	private VtxPSButtonPanel m_DlgButtonPanel = null;
	private EwtContainer m_BpButtonPanel = null;
	private VtxGBPanel m_MCWContainer = null;
	private VtxGBPanel m_SchedulePanel = null;
	private VtxGBPanel m_ScheduleCardPanel = null;
	private VtxGBPanel m_HelpTextPanel = null;
	private MultiLineLabel m_HelpText = null;

	private LWCheckbox m_totalBlackoutCB = null;
	private LWLabel m_totalBlackoutLb = null;
	private ButtonOnlyChoice m_totalBlackoutCh = null;
	private VtxGBPanel m_BType_OnSchPanel = null;

	private VtxGBPanel m_BTypeCBPanel_OnBTPanel = null;

	private LWLabel m_BPTypeL_BType = null;
	private BPLWChoice m_BPTypeC_BType = null;

	private VtxGBPanel m_BTypeCardPanel_OnBTPanel = null;
	private VtxGBPanel m_blankPanel_OnCardPanel = null;
	private VtxGBPanel m_intervalPanel_OnCardPanel = null;
	private LWCheckboxGroup m_CBG_BTInterval = null;
	private BpLWCheckbox m_everyHMCB_BTInterval = null;
	private BpLWCheckbox m_everyDayCB_BTInterval = null;
	private BPNumericSpinBox m_hourSB_BTInterval = null;
	private BPNumericSpinBox m_minuteSB_BTInterval = null;
	private BPNumericSpinBox m_daySB_BTInterval = null;
	private LWLabel m_hourL_BTInterval = null;
	private LWLabel m_minuteL_BTInterval = null;
	private LWLabel m_dayL_BTInterval = null;

	private VtxGBPanel m_DoWPanel_OnCardPanel = null;
	private BpLWCheckbox[] m_Weekly = new BpLWCheckbox[7];

	private VtxGBPanel m_DoMPanel_OnCardPanel = null;
	private BpLWCheckbox[] m_Monthly = new BpLWCheckbox[31];

	private ArrayOneDDataSource m_colHeaders = null; // Header for MCW
	private MultiColumnWidget m_LibMCW = null; // Multi Column Widget
	private MultipleRowSelection m_Selection = null; // Selection
	private MultiColumnWidget m_multColWidget = null;
	private SortableTwoDDataSource m_MCWDataSource = null;
	private SpreadTable m_MCWSpreadTable = null;
	private Grid m_MCWGrid = null;
	private SingleRowSelection m_singleRowSelection = null;

	/**
	 * Item currently shown in the schedule widgets. The collectDataFor* and onXxxCB methods read
	 * and write it, and they only trace and return when it is null, as after
	 * showScheduleCard(false).
	 */
	private BlackoutUIItem m_UIItem = null;

	/**
	 * Card names used with CardLayout.show; each must match the name given when the card was
	 * added.
	 */
	public static String CARDONINTERVAL = "OnInterval";
	public static String CARDONDAYOFWEEK = "OnDayOfWeek";
	public static String CARDONDAYOFMONTH = "OnDayOfMonth";
	public static String CARDGROUPA = "GroupA";
	public static String CARDGROUPB = "GroupB";
	public static String CARDSCHEDULE = "Schedule";
	public static String CARDHELPTEXT = "Helptext";

	/**
	 * End date stored when the effective period has no end. Calendar months are zero-based, so
	 * this is 25 May 3980, and isEndDateIndefined tests only the year.
	 */
	public static int INDEFINITE_YEAR = 3980;
	public static int INDEFINITE_MONTH = 4;
	public static int INDEFINITE_DATE = 25;

	// MCW column indices; they must match the order of the column headers
	private int clmIdx_ID = 0;
	private int clmIdx_Status = 1;
	private int clmIdx_BpName = 2;
	private int clmIdx_Inherit = 3;
	/**
	 * Must be at least the highest column index plus one: layoutBpMCW sizes the data source with
	 * it and getColumnHeaders sizes the header array with it.
	 */
	private int MCWColCount = 4; // no of columns including invisible columns

	/**
	 * Return codes of the row helpers. FAIL_UNINITIALIZE means the grid or its data source has not
	 * been created yet.
	 */
	private int NOOP = 2;
	private int SUCCESS = 1;
	private int FAIL = 0;
	private int FAIL_UNINITIALIZE = -1;

	/**
	 * Bounds for the interval spin boxes. setItemSchedule also reduces stored values modulo MAX +
	 * 1.
	 */
	private int MIN_HOUR = 0;
	private int MAX_HOUR = 23;
	private int MIN_MINUTE = 0;
	private int MAX_MINUTE = 59;

	private int BP_DEFAULT_WIDTH = 50; // Default width of all NumericSpinbox and
										// Chocie component scaled on runtime
	private int BP_DEFAULT_HEIGHT = 12; // Default height of all NumericSpinbox
										// and Chocie component scaled on runtime

	private ImageCheckCellPainter m_ImageCheckCellPainter = null;

	private int xUnit = 10; // Horizontal uniform sizing/spacing/alignment unit
							// in
							// pixels
	private int yUnit = 14; // Vertical uniform sizing/spacing/alignment unit in
							// pixels
	private int dUnit = 2; // Y descent of a character in pixels

	/**
	 * Starts true and is replaced from the console client in initDialog before the layout is
	 * built. Constructors that take only a TargetManager leave m_consoleClient null, so the flag
	 * keeps true there.
	 */
	private boolean m_superUserB = true;
	private boolean m_readOnlyB = false;
	private boolean m_canEditCellB = false;
	/**
	 * Set in initDialog only when launched from a target. It locks the total blackout checkbox and
	 * makes windowOpened show an alert.
	 */
	private boolean m_parentTotalBalckoutB = false;
	private boolean m_launchedFromTargetB = false;

	/**
	 * m_dialogDirtyB decides whether Cancel asks for confirmation. m_itemDirtyB is set by UI
	 * changes and cleared by collectItemAt once a row is written back.
	 */
	private boolean m_itemDirtyB = false;
	private boolean m_dialogDirtyB = false;
	private boolean m_validNameB = true;

	/**
	 * Model of the target's schedules. It hands out items by ID, adds, copies, removes, validates
	 * and saves them, and reports the launch context and the total blackout state.
	 */
	private TargetBlackoutUIObject m_targetBlackoutUIObject = null;

	private EMClient m_consoleClient = null;

	/**
	 * Shows the wait cursor on the parent while building. An InitException is only traced and
	 * printed, so initDialog is skipped, and the finally block restores the parent's earlier
	 * cursor in both cases.
	 */
	public BlackoutPeriodDlg(EMClient console, Target target, Frame parentFrame) throws InvalidBlackoutPeriodException
	{
		super(parentFrame);
		m_consoleClient = console;
		int oldCursor = parentFrame.getCursor().getType();
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, parentFrame);

		try
		{
			initDialog(console.getTargetManager(), target);
		}
		catch (InitException e)
		{
			VxxtTRACE.out("Exception occured while constructing BlackoutPeriodDlg.");
			e.printStackTrace();
		}
		finally
		{
			VtxWindowsUtil.setCursor(oldCursor, parentFrame);
		}
	}

	/**
	 * Builds the dialog with no parent frame and no cursor handling. No console client is set, so
	 * m_superUserB keeps its default true.
	 */
	public BlackoutPeriodDlg(TargetManager manager, Target target) throws InvalidBlackoutPeriodException {
		initDialog(manager, target);
	}

	/**
	 * Same as the console constructor but takes the manager directly. Exceptions from initDialog
	 * propagate after the finally block restores the parent's cursor.
	 */
	public BlackoutPeriodDlg(TargetManager manager, Target target,
			Frame parentFrame) throws InvalidBlackoutPeriodException {
		super(parentFrame);

		int oldCursor = parentFrame.getCursor().getType();
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, parentFrame);
		try {
			initDialog(manager, target);
		} finally {
			VtxWindowsUtil.setCursor(oldCursor, parentFrame);
		}
	}

	private void DEBUG_INOUT(String strAddInfo) {
		VxxtTRACE.out(strAddInfo);
	}

	private void TRACE(String strAddInfo) {
		VxxtTRACE.out(strAddInfo);
	}

	/**
	 * Dispatches by the identity of the event source. dialogLayout registers OK only for
	 * superusers, so non-superusers never reach onOk through this method.
	 */
	public void actionPerformed(ActionEvent ae) {
		Object src = ae.getSource();

		if (src == m_okButton) {
			onOk();
		} else if (src == m_cancelButton) {
			onCancel();
		} else if (src == m_CreateButton) {
			onBPCreate();
		} else if (src == m_CreateLikeButton) {
			onBPCreateLike();
		} else if (src == m_DeleteButton) {
			onBPDelete();
		}
	}

	/**
	 * Attaches a ButtonKeyListener bound to VK_ESCAPE and the given button to the window. A null
	 * window or button is ignored.
	 */
	protected static void addEscapeListener(Window win, PushButton control) {
		if (win != null && control != null) {
			KeyListener kl = new ButtonKeyListener(KeyEvent.VK_ESCAPE, control);
			win.addKeyListener(kl);
		}
	}

	/**
	 * Runs after super.addNotify, so the table belongs to a displayable window when its status
	 * column is resized.
	 */
	public void addNotify() {
		super.addNotify();
		VtxSTableUtil.autoResizeColumn(m_multColWidget.getTable(),
				clmIdx_Status, true);
	}

	/**
	 * Puts the name into the name field, moves the caret to the end, selects all the text and
	 * gives it focus, so typing replaces a new item's default name. A null name becomes an empty
	 * field.
	 */
	private void askForValidName(String invalidName) {
		String name = invalidName;
		if (name == null)
			name = "";
		m_BPNameTF_NTPanel.setText(name);
		m_BPNameTF_NTPanel.setCaretPosition(m_BPNameTF_NTPanel
				.getTextLength());
		m_BPNameTF_NTPanel.selectAll();
		m_BPNameTF_NTPanel.requestFocus();

	}

	public void cellDeselected(TableEvent ev) {

	}

	/**
	 * Before the selection leaves a row, copies the widget values back into that row's item,
	 * unless the row is inherited and so not editable. Together with cellSelected this gives the
	 * save-then-load step of each row change.
	 */
	public void cellDeselecting(TableEvent ev) {

		if (m_MCWDataSource == null) {
			return;
		}

		boolean inherited = (Boolean) m_MCWDataSource.getData(clmIdx_Inherit,
				ev.getRow());
		if (!inherited) {
			collectItemAt(ev.getRow());
		}
	}

	/**
	 * Consumes the one-time permission to edit a name after any edit finishes.
	 */
	public void cellEdited(TableEvent ev) {
		m_canEditCellB = false;
	}

	/**
	 * Vetoes cell edits. It cancels any edit by a non-superuser, name edits unless m_canEditCellB
	 * is set, and status toggles on inherited rows.
	 */
	public void cellEditing(TableEvent ev) {

		int col = ev.getColumn();
		int row = ev.getRow();

		// The checks below still run after this cancel and may cancel again, which has no further
		// effect.
		if (!(m_superUserB)) {
			if (ev instanceof Cancelable) {
				((Cancelable) ev).cancel();
			}
		}

		// The permission lasts for one edit only: it is reset here when it lets an edit through,
		// and again in cellEdited.
		if (col == clmIdx_BpName) {
			if (!m_canEditCellB) {
				if (ev instanceof Cancelable) {
					((Cancelable) ev).cancel();
				}
			} else {
				m_canEditCellB = false;
			}

		}

		// Status is not switched through selection, because cellSelecting cancels selection of
		// status cells; this veto stops the toggle itself on inherited rows.
		if (col == clmIdx_Status) {

			if (m_MCWDataSource == null) {
				return;
			}

			// inherited schedules cannot be switched on or off
			boolean inherited = (Boolean) m_MCWDataSource.getData(
					clmIdx_Inherit, row);
			if (inherited) {
				if (ev instanceof Cancelable) {
					((Cancelable) ev).cancel();
				}
			}

		}

	}

	/**
	 * The load half of a row change: fills the widgets from the row's item and shows the schedule
	 * card.
	 */
	public void cellSelected(TableEvent ev) {
		displayItemAt(ev.getRow());
		showScheduleCard(true);
	}

	/**
	 * Selection never moves onto the status column, so the selected cell that other methods read
	 * through selected[0].row stays on a name cell.
	 */
	public void cellSelecting(TableEvent ev) {
		int col = ev.getColumn();
		int row = ev.getRow();

		if (col == clmIdx_Status) {
			if (ev instanceof Cancelable) {
				((Cancelable) ev).cancel();
			}
			return;
		}

	}

	/**
	 * Method which is invoked to close this Dialog box
	 */
	synchronized protected void closeDialog() {
		dispose();
	}

	/**
	 * Copies the shared group B widgets into the Day of Month slots of m_UIItem. Interval, Day of
	 * Week and Day of Month share these widgets, so each type stores its own copy and its onXxxCB
	 * loads that copy back.
	 */
	private void collectDataForDofM() {

		Calendar start, until;
		int length;

		if (m_UIItem == null) {
			VxxtTRACE
					.out("ERROR: null UI Item while Days of Month deselected");
			return;
		}

		start = m_startDE_groupB.getCalendar();
		m_UIItem.setStartTime_DOFM(start);

		until = m_untilDE_groupB.getCalendar();
		m_UIItem.setUntilTime_DOFM(until);

		length = m_unitSB_groupB.getIntValue();
		m_UIItem.setLength_DOFM(length);

		String str;
		str = m_unitC_groupB.getSelectedItem();
		// Unit mapping: Day gives 3, Hour gives 2, and any other label gives 1. onDoMCB reverses
		// it.
		if (str.equals(STR_DAY))
			m_UIItem.setPrefLengthUnit_DOFM(3);
		else if (str.equals(STR_HOUR))
			m_UIItem.setPrefLengthUnit_DOFM(2);
		else
			m_UIItem.setPrefLengthUnit_DOFM(1);

		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();

		// Group B has two end modes: 1 is until and 2 is length. It has no indefinite option.
		if (cb == m_untilCB_groupB)
			m_UIItem.setPrefMode_DOFM(1);
		else
			// m_lengthCB_groupB
			m_UIItem.setPrefMode_DOFM(2);
	}

	/**
	 * Same as collectDataForDofM, but stores into the Day of Week slots of m_UIItem.
	 */
	private void collectDataForDofW() {

		Calendar start, until;
		int length;

		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Day of Week deselected");
			return;
		}

		start = m_startDE_groupB.getCalendar();
		m_UIItem.setStartTime_DOFW(start);

		until = m_untilDE_groupB.getCalendar();
		m_UIItem.setUntilTime_DOFW(until);

		length = m_unitSB_groupB.getIntValue();
		m_UIItem.setLength_DOFW(length);

		String str;
		str = m_unitC_groupB.getSelectedItem();
		if (str.equals(STR_DAY))
			m_UIItem.setPrefLengthUnit_DOFW(3);
		else if (str.equals(STR_HOUR))
			m_UIItem.setPrefLengthUnit_DOFW(2);
		else
			m_UIItem.setPrefLengthUnit_DOFW(1);

		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();

		if (cb == m_untilCB_groupB)
			m_UIItem.setPrefMode_DOFW(1);
		else
			// m_lengthCB_groupB
			m_UIItem.setPrefMode_DOFW(2);

	}

	/**
	 * Immediate has no start fields. Only the until date, the until time, the length, the unit and
	 * the end mode are stored.
	 */
	private void collectDataForImmediate() {
		Calendar start, until;
		int length;

		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Immediate deselected");
			return;
		}

		// The until date and until time come from separate editors and are stored separately.
		// onImmediateCB loads both editors from the same getUntilCal_IMDT calendar.
		until = m_untilDateDE_groupA.getCalendar();
		m_UIItem.setUntilDate_IMDT(until);

		until = m_untilTimeDE_groupA.getCalendar();
		m_UIItem.setUntilTime_IMDT(until);

		length = m_unitSB_groupA.getIntValue();
		m_UIItem.setLength_IMDT(length);

		String str;
		str = m_unitC_groupA.getSelectedItem();
		if (str.equals(STR_DAY))
			m_UIItem.setPrefLengthUnit_IMDT(3);
		else if (str.equals(STR_HOUR))
			m_UIItem.setPrefLengthUnit_IMDT(2);
		else
			m_UIItem.setPrefLengthUnit_IMDT(1);

		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();

		// Group A has three end modes: 1 is until, 3 is indefinite and 2 is length.
		if (cb == m_untilCB_groupA)
			m_UIItem.setPrefMode_IMDT(1);
		else if (cb == m_indefCB_groupA)
			m_UIItem.setPrefMode_IMDT(3);
		else
			// m_lengthCB_groupA
			m_UIItem.setPrefMode_IMDT(2);
	}

	/**
	 * Same pattern for Interval. The interval spin boxes themselves are collected in
	 * getItemSchedule, not here.
	 */
	private void collectDataForInterval() {
		Calendar start, until;
		int length;

		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Interval deselected");
			return;
		}

		start = m_startDE_groupB.getCalendar();
		m_UIItem.setStartTime_INTV(start);

		until = m_untilDE_groupB.getCalendar();
		m_UIItem.setUntilTime_INTV(until);

		length = m_unitSB_groupB.getIntValue();
		m_UIItem.setLength_INTV(length);

		String str;
		str = m_unitC_groupB.getSelectedItem();
		if (str.equals(STR_DAY))
			m_UIItem.setPrefLengthUnit_INTV(3);
		else if (str.equals(STR_HOUR))
			m_UIItem.setPrefLengthUnit_INTV(2);
		else
			m_UIItem.setPrefLengthUnit_INTV(1);

		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();

		if (cb == m_untilCB_groupB)
			m_UIItem.setPrefMode_INTV(1);
		else
			// m_lengthCB_groupB
			m_UIItem.setPrefMode_INTV(2);
	}

	/**
	 * Once keeps start and until as separate date and time calendars, each read from its own
	 * editor.
	 */
	private void collectDataForOnce() {
		Calendar start, until;
		int length;

		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Once deselected");
			return;
		}

		start = m_startDateDE_groupA.getCalendar();
		m_UIItem.setStartDate_ONCE(start);

		start = m_startTimeDE_groupA.getCalendar();
		m_UIItem.setStartTime_ONCE(start);

		until = m_untilDateDE_groupA.getCalendar();
		m_UIItem.setUntilDate_ONCE(until);

		until = m_untilTimeDE_groupA.getCalendar();
		m_UIItem.setUntilTime_ONCE(until);

		length = m_unitSB_groupA.getIntValue();
		m_UIItem.setLength_ONCE(length);

		String str;
		str = m_unitC_groupA.getSelectedItem();
		if (str.equals(STR_DAY))
			m_UIItem.setPrefLengthUnit_ONCE(3);
		else if (str.equals(STR_HOUR))
			m_UIItem.setPrefLengthUnit_ONCE(2);
		else
			m_UIItem.setPrefLengthUnit_ONCE(1);

		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();

		if (cb == m_untilCB_groupA)
			m_UIItem.setPrefMode_ONCE(1);
		else if (cb == m_indefCB_groupA)
			m_UIItem.setPrefMode_ONCE(3);
		else
			// m_lengthCB_groupA
			m_UIItem.setPrefMode_ONCE(2);
	}

	/**
	 * Writes a row back into its item. Status and name come from the table cells, and the schedule
	 * fields come from the widgets through getItemSchedule. The item is marked dirty even if
	 * nothing changed, and m_itemDirtyB is cleared even when no item matches the row's ID.
	 */
	private int collectItemAt(int row) {
		if (m_MCWGrid == null || m_MCWDataSource == null) {
			return FAIL_UNINITIALIZE;
		}
		SortableTwoDDataSource source = m_MCWDataSource;
		BlackoutUIItem item;

		// The hidden ID column, not the row index, identifies the item. A row can therefore move
		// without losing its link to the item.
		Integer cellData = (Integer) source.getData(clmIdx_ID, row);
		// Sync the status column
		Boolean status = (Boolean) source.getData(clmIdx_Status, row);
		// Locate the matching item and collect status data
		int rv = FAIL;
		item = m_targetBlackoutUIObject.getItem(cellData);

		if (item != null) {
			item.setStatus(status);
			String name = (String) source.getData(clmIdx_BpName, row);
			item.setName(name);
			item.setDirty(true); // Indicate that item is modified
			getItemSchedule(item);
			rv = SUCCESS;
		} else {
			VxxtTRACE.out("No Item found to be collected");
			rv = FAIL;
		}
		m_itemDirtyB = false;
		return rv;
	}

	/**
	 * Copies every row's status cell into its item, including rows whose schedule was never
	 * collected. The status column can be edited while the selection stays on another row, so this
	 * sweep is the only place those toggles reach the model. It returns 0 whatever happens.
	 */
	private int collectStatusData() {
		if (m_MCWGrid == null || m_MCWDataSource == null) {
			return FAIL_UNINITIALIZE;
		}

		SortableTwoDDataSource source = m_MCWDataSource;
		Integer cellData = null;
		BlackoutUIItem item;
		Boolean status;

		for (int row = 0; row < source.getRowCount(); row++) {
			cellData = (Integer) source.getData(clmIdx_ID, row);
			status = (Boolean) source.getData(clmIdx_Status, row);
			item = m_targetBlackoutUIObject.getItem(cellData);
			item.setStatus(status);
		}

		return 0;
	}

	public void columnDeselected(TableEvent ev) {

	}

	public void columnDeselecting(TableEvent ev) {
	}

	public void columnSelected(TableEvent ev) {

	}

	/**
	 * Cancels every whole-column selection, so the grid keeps its single-cell selection on one
	 * row.
	 */
	public void columnSelecting(TableEvent ev) {
		if (ev instanceof Cancelable) {
			((Cancelable) ev).cancel();
		}
	}

	/**
	 * Builds the type group: a labelled choice of the five type strings, a separator, then a card
	 * panel holding group A and group B. The choice order sets only the display order; the code
	 * picks branches by string equality.
	 */
	private void createBlackoutType(VtxGBPanel panel) {
		String s = "";
		panel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("1029",
				false)));

		m_BTypeCBPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout());

		s = m_msgBundle.getMessage("1060", false);
		m_BPTypeL_BType = new LWLabel(s);
		m_BPTypeC_BType = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_BPTypeC_BType.addItemListener(this);
		m_BPTypeL_BType.setLabelFor(m_BPTypeC_BType);
		m_BPTypeC_BType.add(STR_IMMEDIATE);
		m_BPTypeC_BType.add(STR_ONCE);
		m_BPTypeC_BType.add(STR_INTERVAL);
		m_BPTypeC_BType.add(STR_DAYOFWEEK);
		m_BPTypeC_BType.add(STR_DAYOFMONTH);

		m_BTypeCBPanel_OnBTPanel.add(m_BPTypeL_BType, 0, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0,
				5, 1, 1, 1);
		m_BTypeCBPanel_OnBTPanel.add(m_BPTypeC_BType, 1, 0, 1, 1,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 1.0, 1.0,
				5, 1, 1, 1);

		LWComponent underLine = new LWContainer();
		underLine.setFill(new SeparatorBorderPainter(1, true, 1));

		m_BTypeCardPanel_OnBTPanel = new VtxGBPanel();
		CardLayout Cards = new CardLayout();
		m_BTypeCardPanel_OnBTPanel.setLayout(Cards);

		layoutGroupA_groupBCardPanel(m_BTypeCardPanel_OnBTPanel);
		panel.add(m_BTypeCBPanel_OnBTPanel, 0, 0, 1, 4, 1,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 1, 1, 1);
		panel.add(underLine, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 1, 1, 1);
		panel.add(m_BTypeCardPanel_OnBTPanel, 0, 5, 1, 4, 1,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 1, 1, 1);

	}

	/**
	 * Creates the name and target panel, the type panel and the effective period panel. Most
	 * widget fields used by the display and collect methods come into being through these calls,
	 * so the layout must exist before any item is displayed.
	 */
	private void createBpSchedule(VtxGBPanel panel) {
		String s = "";

		m_NT_OnSchPanel = new VtxGBPanel(new GridBagLayout());
		layoutNTPanel(m_NT_OnSchPanel);

		m_BType_OnSchPanel = new VtxGBPanel(new GridBagLayout());
		createBlackoutType(m_BType_OnSchPanel);

		m_EPPanel_OnSchPanel = new VtxGBPanel(new GridBagLayout());
		layoutEffectivePanel(m_EPPanel_OnSchPanel);

		panel.add(m_NT_OnSchPanel, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, // NTPanel
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 2, 1, 5);
		panel.add(m_BType_OnSchPanel, 0, 1, 1, GridBagConstraints.RELATIVE,
				GridBagConstraints.BOTH, // BTPanel
				GridBagConstraints.NORTHWEST, 1.0, 0.75, 5, 2, 1, 5);
		panel.add(m_EPPanel_OnSchPanel, 0, 2, 1, 1, GridBagConstraints.BOTH, // EPPanel
				GridBagConstraints.NORTHWEST, 1.0, 0.25, 5, 2, 1, 5);
	}

	/**
	 * Fills the right-hand card panel with two cards: a bold help text for when no schedule is
	 * selected, and the schedule editor. The help text depends on superuser status and launch
	 * context, and showScheduleCard switches between the two cards.
	 */
	private void createScheduleCard(VtxGBPanel panel) {
		String s = "";

		m_HelpTextPanel = new VtxGBPanel(new GridBagLayout());
		if (m_superUserB) {
			if (m_launchedFromTargetB) {
				s = m_msgBundle.getMessage("1071", false);
			} else {
				s = m_msgBundle.getMessage("1077", false);
			}
		} else {
			s = m_msgBundle.getMessage("1072", false);
		}

		m_HelpText = new MultiLineLabel(
				WordWrapper.getTextWrapper(), s);
		m_HelpText.setPreferredAspectRatio(4.0f);
		Font font = getFont();
		m_HelpText.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));

		m_HelpTextPanel.add(m_HelpText, 0, 0, 0, 0, GridBagConstraints.NONE,
				GridBagConstraints.CENTER, 1.0, 1.0, 5, 2, 1, 5);

		m_SchedulePanel = new VtxGBPanel(new GridBagLayout());
		createBpSchedule(m_SchedulePanel);

		panel.add(m_HelpTextPanel, CARDHELPTEXT);
		panel.add(m_SchedulePanel, CARDSCHEDULE);
	}

	/**
	 * Creates the widgets and places them: total blackout control at top left, info panel at top
	 * right, schedule table lower left, schedule cards lower right, and the Create, Create Like
	 * and Delete row with the time zone label at the bottom. The OK, Cancel and Help row sits
	 * below the main panel. The method reads m_superUserB and m_launchedFromTargetB, so both must
	 * be set first.
	 */
	private void dialogLayout() {

		addWindowListener(this);

		m_mainPanel = new EwtContainer();
		m_mainPanel.setBackground(UIManager.getColor(LookAndFeel.DIALOG));

		m_BpButtonPanel = new EwtContainer();
		m_BpButtonPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		m_CreateButton = new PushButton(m_msgBundle.getMessage("1006",
				false));
		m_CreateButton.addActionListener(this);
		m_BpButtonPanel.add(m_CreateButton);

		m_CreateLikeButton = new PushButton(m_msgBundle.getMessage("1007",
				false));
		m_CreateLikeButton.addActionListener(this);
		m_BpButtonPanel.add(m_CreateLikeButton);

		m_DeleteButton = new PushButton(m_msgBundle.getMessage("1005",
				false));
		m_DeleteButton.addActionListener(this);
		m_BpButtonPanel.add(m_DeleteButton);

		m_timeZoneL_TZone = new LWLabel(m_msgBundle.getMessage("1237", false));

		Container totalBlackoutPanel = new LWContainer();
		totalBlackoutPanel.setLayout(new BorderLayout());
		Font boldFont = new Font(getFont().getName(), Font.BOLD,
				getFont().getSize());

		// From a target, total blackout is a checkbox. Otherwise it is a label plus a choice that
		// initDialog fills. Only one of these sets of fields is created, and later code tests
		// m_launchedFromTargetB before touching m_totalBlackoutCB.
		if (m_launchedFromTargetB) {
			m_totalBlackoutCB = new LWCheckbox(m_msgBundle.getMessage("1015", false), false);
			m_totalBlackoutCB.addItemListener(this);
			m_totalBlackoutCB.setFont(boldFont);
			totalBlackoutPanel.add(m_totalBlackoutCB, BorderLayout.CENTER);
		} else {
			m_totalBlackoutCh = new ButtonOnlyChoice();
			m_totalBlackoutLb = new LWLabel(m_msgBundle.getMessage("1016", false));
			m_totalBlackoutLb.setFont(boldFont);
			totalBlackoutPanel.add(m_totalBlackoutLb, BorderLayout.CENTER);
			totalBlackoutPanel.add(m_totalBlackoutCh, BorderLayout.EAST);
		}

		m_infoPanel = new VtxGBPanel(new GridBagLayout());
		layoutInfoPanel(m_infoPanel);

		m_MCWContainer = new VtxGBPanel(new GridBagLayout());
		layoutBpMCW(m_MCWContainer);

		m_ScheduleCardPanel = new VtxGBPanel(new GridBagLayout());
		CardLayout Cards = new CardLayout();
		m_ScheduleCardPanel.setLayout(Cards);

		createScheduleCard(m_ScheduleCardPanel);

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		m_mainPanel.setLayout(gbl);

		// Top Left Block: Total Blackout Check Box
		{
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 2;
			gbc.gridheight = 2;
			gbc.weightx = 1;
			gbc.weighty = 0;
			gbc.insets = new Insets(8, 10, 0, 5);
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbl.setConstraints(totalBlackoutPanel, gbc);
			m_mainPanel.add(totalBlackoutPanel);
		}

		// Top Right Block: Target Info Panel
		{
			gbc.gridx = 2;
			gbc.gridy = 0;
			gbc.gridwidth = 3;
			gbc.gridheight = 2;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(2, 5, 2, 5);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTH;
			gbl.setConstraints(m_infoPanel, gbc);
			m_mainPanel.add(m_infoPanel);
		}

		// Lower Left Block: Blackout periods List
		{
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.gridheight = 7;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(5, 5, 0, 2);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbl.setConstraints(m_MCWContainer, gbc);
			m_mainPanel.add(m_MCWContainer);
		}

		// Lower Right Block: Info Panel / Schedule Panel
		{
			gbc.gridx = 2;
			gbc.gridy = 2;
			gbc.gridwidth = 3;
			gbc.gridheight = 7;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 2, 0, 5);
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.NORTHWEST;
			gbl.setConstraints(m_ScheduleCardPanel, gbc);
			m_mainPanel.add(m_ScheduleCardPanel);
		}

		// Lower Left Block: Create, Create like, Delete buttons
		{
			gbc.gridx = 0;
			gbc.gridy = 9;
			gbc.gridwidth = 3;
			gbc.gridheight = 1;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(5, 5, 0, 5);
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.SOUTHWEST;
			gbl.setConstraints(m_BpButtonPanel, gbc);
			m_mainPanel.add(m_BpButtonPanel);
		}

		// Lower Right Block: time zone info
		{
			gbc.gridx = 3;
			gbc.gridy = 9;
			gbc.gridwidth = 2;
			gbc.gridheight = 1;
			gbc.weightx = 0;
			gbc.weighty = 0;
			gbc.insets = new Insets(5, 5, 0, 15);
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.EAST;
			gbl.setConstraints(m_timeZoneL_TZone, gbc);
			m_mainPanel.add(m_timeZoneL_TZone);
		}

		m_DlgButtonPanel = new VtxPSButtonPanel();

		m_okButton = m_DlgButtonPanel.addButton(m_msgBundle.getMessage(
				"1002", false));
		// Non-superusers get a disabled OK button with no listener, and onOk also just closes for
		// them.
		if (m_superUserB)
			m_okButton.addActionListener(this);
		else
			m_okButton.setEnabled(false);

		m_cancelButton = m_DlgButtonPanel.addButton(m_msgBundle
				.getMessage("1003", false));
		m_cancelButton.addActionListener(this);

		HelpButton helpButton = new HelpButton();
		setHelpBook("master");
		setHelpTopic("VtcbBPNotification");
		m_DlgButtonPanel.addButton(helpButton);

		GridBagLayout gbl1 = new GridBagLayout();
		GridBagConstraints gbc1 = new GridBagConstraints();
		setLayout(gbl1);
		{
			gbc1.gridwidth = GridBagConstraints.REMAINDER;
			gbc1.gridheight = GridBagConstraints.RELATIVE;
			gbc1.weightx = 1.0;
			gbc1.weighty = 1.0;
			gbc1.insets = new Insets(5, 5, 0, 5);
			gbc1.fill = GridBagConstraints.BOTH;
			gbc1.anchor = GridBagConstraints.NORTHWEST;
			gbl1.setConstraints(m_mainPanel, gbc1);

			gbc1.gridwidth = GridBagConstraints.REMAINDER;
			gbc1.gridheight = 1;
			gbc1.weighty = 0.;
			gbc1.insets = new Insets(5, 0, 5, 5);
			gbc1.fill = GridBagConstraints.HORIZONTAL;
			gbl1.setConstraints(m_DlgButtonPanel, gbc1);
		}
		// pack lays out the components, and setSize then makes the starting size equal the
		// preferred size.
		add(m_mainPanel);
		add(m_DlgButtonPanel);
		setResizable(true);
		pack();
		setSize(getPreferredSize());

	}

	/**
	 * Loads a row's item into the widgets and sets the button and edit state. A row outside the
	 * grid, or a missing grid, returns FAIL_UNINITIALIZE and changes nothing.
	 */
	private int displayItemAt(int row) {
		if (m_MCWGrid == null || m_MCWDataSource == null || row < 0
				|| row >= m_MCWGrid.getRowCount()) {
			String s = new StringBuffer("Debug: displayItemAt failed for row: ").append(row).toString();
			VxxtTRACE.out(s);
			return FAIL_UNINITIALIZE;
		}

		SortableTwoDDataSource source = m_MCWDataSource;
		BlackoutUIItem item;

		Integer cellData = (Integer) source.getData(clmIdx_ID, row);

		// The row's inherit flag decides read-only status, so inherited schedules are shown but
		// cannot be edited or deleted.
		m_readOnlyB = (Boolean) source.getData(clmIdx_Inherit, row);

		int rv = FAIL;
		item = m_targetBlackoutUIObject.getItem(cellData);

		if (item != null) {
			// Keeps the name cell selected, so later selected[0].row lookups in OK, Create Like,
			// Delete and updateBPName point at this row.
			m_MCWGrid.getGridSelection().setCellSelected(clmIdx_BpName, row,
					true);
			m_UIItem = item;
			setItemSchedule(m_UIItem);
			rv = SUCCESS;
		} else {
			m_UIItem = null;
			setScheduleEnabled(false);
			VxxtTRACE.out("No Item found to be displayed");
			rv = FAIL;
		}
		// Update button status for use
		m_CreateButton.setEnabled(m_superUserB && m_launchedFromTargetB);
		// Create is offered only to superusers launched from a target. Create Like is offered to
		// any superuser, and Delete only to a superuser on a row that is not inherited.
		m_CreateLikeButton.setEnabled(m_superUserB);
		m_DeleteButton.setEnabled(!m_readOnlyB && m_superUserB);

		// The schedule is editable only by a superuser on a row that is not inherited.
		// setScheduleEnabled also shows the info panel when editing is off.
		setScheduleEnabled(!m_readOnlyB && m_superUserB);
		return rv;
	}

	/**
	 * Searches the hidden ID column in a linear scan; because of the break, row holds the matching
	 * index afterwards. onOk uses it to jump to the item that failed validation.
	 */
	private int displayItemWithID(int id) {
		if (m_MCWGrid == null || m_MCWDataSource == null) {
			return FAIL_UNINITIALIZE;
		}
		int rv = FAIL;
		int row;

		SortableTwoDDataSource source = m_MCWDataSource;

		for (row = 0; row < source.getRowCount(); row++) {
			if ((Integer) source.getData(clmIdx_ID, row) == id) {
				rv = SUCCESS;
				break;
			}
		}
		if (rv == SUCCESS) {
			displayItemAt(row);
			showScheduleCard(true);
		}
		return rv;
	}

	/**
	 * Appends a row for a newly created item at the end of the table and selects it. Repaints are
	 * frozen while the four cells are filled, and the finally block unfreezes them even if
	 * displayItemAt throws.
	 */
	private int displayNewItem(BlackoutUIItem item) {
		if (m_MCWGrid == null || m_MCWDataSource == null) {
			return FAIL_UNINITIALIZE;
		}

		SortableTwoDDataSource source;
		try {
			this.m_MCWGrid.freezeRepaints();
			source = m_MCWDataSource;
			int row = source.getRowCount();
			source.addRows(row, 1);
			source.setData(clmIdx_ID, row, new Integer(item.getID()));
			source.setData(clmIdx_Status, row,
					new Boolean(item.getStatus()));
			source.setData(clmIdx_BpName, row, item.getName());
			// New items belong to this target, so their inherit cell is false and they open as
			// editable for a superuser.
			source.setData(clmIdx_Inherit, row, new Boolean(false));

			displayItemAt(row);
		} finally {
			this.m_MCWGrid.unfreezeRepaints();
		}

		return SUCCESS;
	}

	/**
	 * Handles the "to" checkbox: when checked, the end-date editor is enabled with the date
	 * pattern; when unchecked, it is disabled and blanked.
	 */
	private void effectivePeriodGroupAction(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			m_toDE_EPeriod.setEnabled(true);
			setDEDateFormat(m_toDE_EPeriod, true);
		} else {
			m_toDE_EPeriod.setEnabled(false);
			setDEDateFormat(m_toDE_EPeriod, false);
		}

		m_itemDirtyB = true;
		m_dialogDirtyB = true;
	}

	/**
	 * Sets the effective period controls. For Immediate and Once both flags are forced false, so
	 * the panel is disabled and its dates are blanked.
	 */
	private void enableEffectivePanel(boolean flag) {
		boolean flag1 = true;

		String strBPType = m_BPTypeC_BType.getSelectedItem();
		if (strBPType.equals(STR_IMMEDIATE) || strBPType.equals(STR_ONCE)) {
			// The effective period does not apply to one-time blackouts
			flag = false;
			flag1 = false;
		}

		m_fromL_EPeriod.setEnabled(flag);
		m_fromDE_EPeriod.setEnabled(flag);
		// flag | flag1 keeps the start date visible for recurring types even when the panel is
		// disabled. For example, an inherited Interval item has flag false and flag1 true, so its
		// date shows greyed out. For Immediate and Once both flags are false, and the editor shows
		// a blank.
		setDEDateFormat(m_fromDE_EPeriod, flag | flag1);

		// From to to checkbox state
		m_toCB_EPeriod.setEnabled(flag);

		// To at date/time.
		m_toDE_EPeriod.setEnabled(m_toCB_EPeriod.getState() & flag);
		// The end date is drawn only when the "to" box is checked and the type is recurring,
		// whether or not the panel is editable.
		setDEDateFormat(m_toDE_EPeriod, m_toCB_EPeriod.getState() & flag1);
	}

	/**
	 * Fills the header array by the column index fields, so each header's position follows the
	 * same constants used to read the data source.
	 */
	protected String[] getColumnHeaders() {
		String[] header = new String[MCWColCount];

		header[clmIdx_ID] = m_msgBundle.getMessage("1021", false);
		header[clmIdx_Status] = m_msgBundle.getMessage("1022", false);
		header[clmIdx_BpName] = m_msgBundle.getMessage("1023", false);
		header[clmIdx_Inherit] = m_msgBundle.getMessage("1024", false);
		return header;
	}

	/**
	 * Tries every font name the toolkit lists at the given size and returns the one whose ascent
	 * is closest to the target. With strict < the first font wins a tie. The result is null only
	 * when the list is empty. For example, with target 12 and ascents 11, 13, 12, the third font
	 * wins with a difference of 0.
	 */
	private Font getFontWithAscent(int size, int ascent) {
		Toolkit toolKit = java.awt.Toolkit.getDefaultToolkit();
		String[] fontNames = toolKit.getFontList();
		int diff = Integer.MAX_VALUE;
		Font bestChoice = null;
		for (int i = 0; i < fontNames.length; i++) {
			Font chosenFont = new Font(fontNames[i], Font.PLAIN, size);
			FontMetrics metrics = toolKit.getFontMetrics(chosenFont);
			int thisDiff = Math.abs(metrics.getAscent() - ascent);
			if (thisDiff < diff) {
				diff = thisDiff;
				bestChoice = chosenFont;
			}
		}
		return bestChoice;
	}

	/**
	 * Builds the end-of-time sentinel date from the INDEFINITE_* fields.
	 */
	private Calendar getIndefiniteDate() {
		return new GregorianCalendar(INDEFINITE_YEAR, INDEFINITE_MONTH,
				INDEFINITE_DATE);
	}

	/**
	 * Copies the schedule widgets into the item: the effective period, the interval settings, the
	 * week and month flags, and the fields of the chosen type with its frequency code. The codes
	 * are 1 Immediate, 2 Once, 3 Interval, 4 Day of Week and 5 Day of Month. The type-specific
	 * collectDataFor* writes into m_UIItem, not into the item parameter, so callers must pass the
	 * displayed item.
	 */
	private void getItemSchedule(BlackoutUIItem item) {
		Calendar cal;

		cal = m_fromDE_EPeriod.getCalendar();
		item.setStartDate(cal);

		// An unchecked "to" box means no end, so the sentinel 3980 date is stored instead of the
		// editor's date.
		if (m_toCB_EPeriod.getState()) {
			cal = m_toDE_EPeriod.getCalendar();
			item.setEndDate(cal);
		} else {
			cal = getIndefiniteDate();
			item.setEndDate(cal);
		}

		int value;

		// Interval
		value = m_hourSB_BTInterval.getIntValue();
		// Interval, week and month values are written whatever the chosen type, so the item keeps
		// them when the user switches types.
		item.setEveryNHour_INTV(value);

		value = m_minuteSB_BTInterval.getIntValue();
		item.setEveryNMinute_INTV(value);

		value = m_daySB_BTInterval.getIntValue();
		item.setEveryNDay_INTV(value);

		BpLWCheckbox curCB;
		curCB = (BpLWCheckbox) m_CBG_BTInterval.getSelectedCheckbox();
		boolean flag;
		flag = (curCB == m_everyHMCB_BTInterval);
		item.setHMInterval_INTV(flag);

		// DOFW, DOFM
		boolean data[] = getWeekData();
		item.setWeekData(data);

		data = getMonthData();
		item.setMonthData(data);

		String str;
		str = m_BPTypeC_BType.getSelectedItem();

		if (str.equals(STR_IMMEDIATE)) {
			collectDataForImmediate();
			item.setFrequency(1);
		} else if (str.equals(STR_ONCE)) {
			collectDataForOnce();
			item.setFrequency(2);
		} else if (str.equals(STR_INTERVAL)) {
			collectDataForInterval();
			item.setFrequency(3);
		} else if (str.equals(STR_DAYOFWEEK)) {
			collectDataForDofW();
			item.setFrequency(4);
		} else if (str.equals(STR_DAYOFMONTH)) {
			collectDataForDofM();
			item.setFrequency(5);
		}
	}

	/**
	 * Index i holds the checkbox labelled i + 1, so index 0 is day 1 and index 30 is day 31.
	 */
	private boolean[] getMonthData() {
		boolean data[] = new boolean[m_Monthly.length];
		for (int i = 0; i < m_Monthly.length; i++)
			data[i] = m_Monthly[i].getState();
		return data;
	}

	/**
	 * Index order follows the m_Weekly array built in layoutGroupBCard.
	 */
	private boolean[] getWeekData() {
		boolean data[] = new boolean[m_Weekly.length];
		for (int i = 0; i < m_Weekly.length; i++)
			data[i] = m_Weekly[i].getState();
		return data;
	}

	/**
	 * Sets up the dialog. It sizes units from font metrics, reads the user and target context,
	 * builds the layout, fills the table from the model and shows the first row. The order
	 * matters, because later steps use fields that earlier steps set.
	 */
	private void initDialog(TargetManager manager, Target target) throws InvalidBlackoutPeriodException {

		DEBUG_INOUT("Entering initDialog {{ ...");

		{
			// Picks the font whose ascent is nearest 12 at size 11 and derives the layout units
			// from its metrics. For example, a 'W' 10 px wide, max ascent 12 and max descent 3
			// give xUnit 10, yUnit 12 + 2 * 3 = 18 and dUnit 3.
			Font defaultFont = getFontWithAscent(11, 12);
			if (defaultFont != null) {
				java.awt.Toolkit toolKit;
				toolKit = java.awt.Toolkit.getDefaultToolkit();
				FontMetrics metrics = toolKit.getFontMetrics(defaultFont);
				if (metrics != null) {
					xUnit = metrics.charWidth('W');
					yUnit = metrics.getMaxAscent()
							+ 2 * metrics.getMaxDescent();
					dUnit = metrics.getMaxDescent();
				}
			}

			// Scale the BP_DEFAULT_HEIGHT and BP_DEFAULT_WIDTH
			BP_DEFAULT_HEIGHT = yUnit * 7 / 6;
			BP_DEFAULT_WIDTH = xUnit * 8;
		}
		String s = m_msgBundle.getMessage("1000", false) + " : "
				+ target.name;
		setTitle(s);
		setBackground(UIManager.getColor(LookAndFeel.DARK_LOOK));
		// initializations
		if (m_consoleClient != null)
			m_superUserB = m_consoleClient.isSuperUser();

		// The model is created before dialogLayout because the layout depends on
		// isLaunchedFromTarget.
		m_targetBlackoutUIObject = new TargetBlackoutUIObject(manager, target);
		m_launchedFromTargetB = m_targetBlackoutUIObject
				.isLaunchedFromTarget();

		dialogLayout();// cosmetics

		// From a target, the checkbox shows the target's total blackout state. It is locked when
		// the parent is already under total blackout or the user is not a superuser. Otherwise the
		// choice lists the targets under total blackout, or is hidden, with the label text
		// replaced, when there are none.
		if (m_launchedFromTargetB) {
			boolean underTA = m_targetBlackoutUIObject.isUnderTotalBlackout();
			m_parentTotalBalckoutB = m_targetBlackoutUIObject
					.isParentUnderTotalBlackout();
			m_totalBlackoutCB.setState(underTA);
			if (m_parentTotalBalckoutB || !m_superUserB) {
				m_totalBlackoutCB.setEnabled(false);
			}
		} else {
			boolean anyUnderTA = m_targetBlackoutUIObject
					.isAnyTargetUnderTotalBlackout();
			if (anyUnderTA) {
				Vector targets = m_targetBlackoutUIObject.getTotalBlackoutTargets();
				for(int index = 0; index < targets.size(); index++) {
					m_totalBlackoutCh.add(targets.elementAt(index).toString());
				}
			} else {
				m_totalBlackoutCh.setVisible(false);
				m_totalBlackoutLb.setText(m_msgBundle.getMessage("1017", false));
			}
		}

		// Refills the table from the model with one row per item, holding its ID, status, name and
		// inherit flag. layoutBpMCW created the data source empty during dialogLayout.
		if (m_MCWDataSource != null) { // Do the data area
			int currentRow = 0;
			SortableTwoDDataSource source = m_MCWDataSource;
			source.removeRows(0, source.getRowCount());
			currentRow = source.getRowCount();
			BlackoutUIItem item = null;

			Enumeration items = m_targetBlackoutUIObject.getAllItems()
					.elements();
			while (items.hasMoreElements()) {
				item = (BlackoutUIItem) items.nextElement();
				source.addRows(currentRow, 1);
				source.setData(clmIdx_ID, currentRow, new Integer(
						item.getID()));
				source.setData(clmIdx_Status, currentRow, new Boolean(item
						.getStatus()));
				source.setData(clmIdx_BpName, currentRow, item.getName());
				source.setData(clmIdx_Inherit, currentRow, new Boolean(item
						.isInherited()));
			}
		}
		// When rows exist, the first row is displayed. When there are none, Create is offered only
		// to superusers launched from a target, and the help card is shown.
		if (m_MCWDataSource.getRowCount() > 0) {
			displayItemAt(0);
			showScheduleCard(true);
		} else {
			m_CreateButton.setEnabled(m_launchedFromTargetB && m_superUserB);
			m_CreateLikeButton.setEnabled(false);
			m_DeleteButton.setEnabled(false);
			showScheduleCard(false);
			VxxtTRACE.out("DEBUG: No blackout schedule found for this target during Initialization");
		}
		// The dirty flags are cleared last because displaying the first item runs handlers such as
		// intervalGroupAction that set them. Without this reset, Cancel would ask for confirmation
		// even when nothing was changed.
		m_itemDirtyB = false;
		m_dialogDirtyB = false;
		addEscapeListener(this, this.m_cancelButton);
		MnemonicUtils.processMnemonic(this);

		DEBUG_INOUT("Exiting initDialog }}");
	}

	/**
	 * Applies the interval radio choice. Hours and minutes enable the hour and minute spin boxes,
	 * and days enables the day spin box; the end-mode controls of group B are adjusted to match.
	 */
	private void intervalGroupAction() {
		BpLWCheckbox curCB;
		curCB = (BpLWCheckbox) m_CBG_BTInterval.getSelectedCheckbox();
		boolean flag = (curCB == m_everyHMCB_BTInterval);
		if (flag) {
			m_hourSB_BTInterval.setEnabled(true);
			m_minuteSB_BTInterval.setEnabled(true);
			m_daySB_BTInterval.setEnabled(false);

			// Hour/minute intervals force the length end mode: the until radio and its editor are
			// disabled, and Day is removed from the unit choice. remove throws when Day is already
			// gone, and the empty catch ignores that.
			m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);
			m_unitSB_groupB.setEnabled(true);
			m_unitC_groupB.setEnabled(true);
			m_untilDE_groupB.setEnabled(false);
			m_untilCB_groupB.setEnabled(false);

			// Remove "Days" from End Length field
			try {
				m_unitC_groupB.remove(STR_DAY);
			} catch (Exception e) {
			}
		} else {
			m_hourSB_BTInterval.setEnabled(false);
			m_minuteSB_BTInterval.setEnabled(false);
			m_daySB_BTInterval.setEnabled(true);

			m_untilDE_groupB.setEnabled(true);
			m_untilCB_groupB.setEnabled(true);

			radioActionForGroupB();

			// Add "Days" to End length field
			String selUnit = m_unitC_groupB.getSelectedItem();
			try {
				m_unitC_groupB.remove(STR_DAY);
			} catch (Exception e) {
			}
			m_unitC_groupB.add(STR_DAY);
			m_unitC_groupB.select(selUnit);
		}

		// Sets both dirty flags even when called from display code, which is why initDialog resets
		// them afterwards.
		m_itemDirtyB = true;
		m_dialogDirtyB = true;
	}

	/**
	 * Only the year is compared, so any date in 3980 counts as having no end.
	 */
	private boolean isEndDateIndefined(Calendar cal) {
		if (cal.get(Calendar.YEAR) == INDEFINITE_YEAR)
			return true;
		return false;

	}

	/**
	 * Central item listener. A type selection loads that type's stored values into the shared
	 * widgets and reapplies the radio rules. A type deselection collects the widgets into the item
	 * for whichever type getSelectedItem names at that moment. Every event, including day
	 * checkboxes, ends by marking both the item and the dialog dirty.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == m_BPTypeC_BType) {
			String str = m_BPTypeC_BType.getSelectedItem();
			if (str.equals(STR_IMMEDIATE)) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					onImmediateCB();
					radioActionForGroupA();
				} else {
					collectDataForImmediate();
				}
			} else if (str.equals(STR_ONCE)) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					onOnceCB();
					radioActionForGroupA();
				} else {
					collectDataForOnce();
				}
			} else if (str.equals(STR_INTERVAL)) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					onIntervalCB();
					intervalGroupAction();
					radioActionForGroupB();
				} else {
					collectDataForInterval();
				}
			} else if (str.equals(STR_DAYOFWEEK)) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Day of Week and Day of Month re-enable the until radio, which an hour/minute
					// Interval may have disabled.
					m_untilCB_groupB.setEnabled(true);
					onDoWCB();
					radioActionForGroupB();
				} else {
					collectDataForDofW();
				}
			} else if (str.equals(STR_DAYOFMONTH)) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					m_untilCB_groupB.setEnabled(true);
					onDoMCB();
					radioActionForGroupB();
				} else {
					collectDataForDofM();
				}
			}
		} else if (e.getSource() == m_toCB_EPeriod) {
			effectivePeriodGroupAction(e);
		} else if ((e.getSource() == m_everyHMCB_BTInterval)
				|| (e.getSource() == m_everyDayCB_BTInterval)) {
			if (e.getStateChange() == ItemEvent.SELECTED)
				intervalGroupAction();
		} else if ((e.getSource() == m_untilCB_groupA)
				|| (e.getSource() == m_lengthCB_groupA)
				|| (e.getSource() == m_indefCB_groupA)) {
			if (e.getStateChange() == ItemEvent.SELECTED)
				radioActionForGroupA();
		} else if ((e.getSource() == m_untilCB_groupB)
				|| (e.getSource() == m_lengthCB_groupB)) {
			if (e.getStateChange() == ItemEvent.SELECTED)
				radioActionForGroupB();
		} else if (e.getSource() == m_totalBlackoutCB) {
			// Toggling total blackout shows an alert whose message depends on the new state. The
			// state itself is saved only in onOk.
			VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
			String s = "";
			if (e.getStateChange() == ItemEvent.SELECTED)
				s = m_msgBundle.getMessage("1201", false);
			else
				s = m_msgBundle.getMessage("1202", false);

			AppAlert alert = new AppAlert(this, s, 2, 1);
			alert.setDefaultButton(1);
			alert.runAlert();
			requestFocus();
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
		}

		m_itemDirtyB = true;
		m_dialogDirtyB = true;
	}

	/**
	 * Creates the schedule table. The data source has MCWColCount columns and no rows, and the
	 * spread table reports cell selection, edits and column selection back to this dialog.
	 */
	private void layoutBpMCW(VtxGBPanel panel) {
		m_MCWDataSource = new SortableTwoDDataSource(MCWColCount, 0);
		ArrayOneDDataSource colHeader = new ArrayOneDDataSource(
				getColumnHeaders());

		m_multColWidget = new MultiColumnWidget(m_MCWDataSource, colHeader,
				null, panel);

		// Sorting is off, so rows stay where they were added; displayItemAt, onBPDelete and the
		// selected-row lookups all work with row indices.
		m_multColWidget.enableSorting(false);
		m_multColWidget.addExpandingColumn(clmIdx_BpName);
		// get the spread table deliverables object
		m_MCWSpreadTable = m_multColWidget.getTable();
		m_MCWSpreadTable.addCellSelectListener(this);
		m_MCWSpreadTable.addEditListener(this);
		m_MCWSpreadTable.addColSelectListener(this);

		// get the grid
		m_MCWGrid = m_MCWSpreadTable.getGrid();

		// we want to disable the row selection
		m_MCWGrid.setGridSelection(new SingleSelection());

		m_multColWidget.setHDisplayPolicy(0);
		m_multColWidget.setVDisplayPolicy(0);

		// Status cells edit through a boolean handler and name cells through a text field.
		// cellEditing decides which of those edits may proceed.
		m_MCWGrid.setColumnCellInputHandler(clmIdx_Status,
				BooleanInputHandler.getCellInputHandler());
		m_MCWGrid.setColumnCellInputHandler(clmIdx_BpName,
				TextFieldInputHandler.getCellInputHandler());

		// Status cells are drawn centred by an ImageCheckCellPainter, which is given the inherit
		// column index and the data source.
		m_ImageCheckCellPainter = new ImageCheckCellPainter(clmIdx_Inherit,
				m_MCWDataSource);
		m_MCWGrid.setColumnPainter(clmIdx_Status, new FixedAlignmentPainter(
				m_ImageCheckCellPainter, .5f, .5f));
		// set the appearance
		m_MCWGrid.setAppearanceManager(new ComplexAppearanceManager());
		ComplexAppearanceManager complexAM = (ComplexAppearanceManager) m_MCWGrid
				.getAppearanceManager();

		// Set background of status column
		Appearance appearance1 = complexAM
				.getColumnAppearance(clmIdx_Status);
		appearance1.setBackground(UIManager.getColor(LookAndFeel.DIALOG));
		complexAM.setColumnAppearance(clmIdx_Status, appearance1);

		// set default column width
		m_MCWGrid.setDefaultColumnWidth(225);

		// Now handle column attributes
		m_MCWSpreadTable.setColumnVisible(clmIdx_ID, false);
		// Along with the ID column, the inherit column is hidden but still read by index to map
		// rows to items and to find inherited rows.
		m_MCWSpreadTable.setColumnVisible(clmIdx_Inherit, false);

		// Change status column width
		m_MCWSpreadTable.setColumnWidth(clmIdx_Status, 45);

		// set table visual characteristics
		m_MCWSpreadTable.setVerticalSeparatorsVisible(true);
		m_MCWSpreadTable.setHorizontalSeparatorsVisible(true);

		panel.add(m_multColWidget, 0, 0, 0, 0, 1, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
	}

	/**
	 * Builds the effective period row: a "from" label and date editor, then a "to" checkbox and
	 * date editor. Each editor gets its own SimpleDateFormat, made from a US-locale LONG date-time
	 * instance and then given the date pattern.
	 */
	private void layoutEffectivePanel(VtxGBPanel panel) {
		String s = "";
		s = m_msgBundle.getMessage("1230", false);
		panel.setBorderPainter(UIManager.createGroupBoxPainter(s));

		s = m_msgBundle.getMessage("1231", false);
		m_fromL_EPeriod = new LWLabel(s);

		s = m_msgBundle.getMessage("1232", false);
		m_toCB_EPeriod = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s);
		m_toCB_EPeriod.addItemListener(this);

		s = m_msgBundle.getMessage("1050", false);

		// The LONG/US instance only provides a SimpleDateFormat with US symbols. applyPattern then
		// replaces its pattern with BP_CAL_DATE_FORMAT.
		SimpleDateFormat strFormat = (SimpleDateFormat) DateFormat
				.getDateTimeInstance(DateFormat.LONG,
						DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_DATE_FORMAT);
		m_fromDE_EPeriod = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_fromDE_EPeriod.setDateFormat(strFormat);

		m_fromL_EPeriod.setLabelFor(m_fromDE_EPeriod);

		s = m_msgBundle.getMessage("1050", false);
		strFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_DATE_FORMAT);
		m_toDE_EPeriod = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_toDE_EPeriod.setDateFormat(strFormat);

		panel.add(m_fromL_EPeriod, 0, 0, 1, 1, 0, GridBagConstraints.NORTHEAST,
				1.0, 0.4, 5, 2, 1, 5);
		panel.add(m_fromDE_EPeriod, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.4, 5, 2, 1, 5);
		panel.add(m_toCB_EPeriod, 2, 0, 1, 1, 0, GridBagConstraints.NORTHEAST,
				1.0, 0.4, 5, 2, 1, 5);
		panel.add(m_toDE_EPeriod, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.4, 5, 2, 1, 5);

	}

	// Start date/time and until date/time, length or indefinite end; enabled
	// based on the radio selection
	private void layoutGroupA(VtxGBPanel panel) {
		String s = "";

		s = m_msgBundle.getMessage("1233", false);
		m_startDateL_groupA = new LWLabel(s);

		s = m_msgBundle.getMessage("1236", false);
		m_startTimeL_groupA = new LWLabel(s);

		SimpleDateFormat strFormat = (SimpleDateFormat) DateFormat
				.getDateTimeInstance(DateFormat.LONG,
						DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_DATE_FORMAT);
		m_startDateDE_groupA = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_startDateDE_groupA.setDateFormat(strFormat);

		m_startDateL_groupA.setLabelFor(m_startDateDE_groupA);

		strFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_TIME_FORMAT);
		m_startTimeDE_groupA = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_startTimeDE_groupA.setDateFormat(strFormat);

		s = m_msgBundle.getMessage("1236", false);
		m_endTimeL_groupA = new LWLabel(s);

		s = m_msgBundle.getMessage("1050", false);
		strFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_DATE_FORMAT);
		m_untilDateDE_groupA = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_untilDateDE_groupA.setDateFormat(strFormat);

		strFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_TIME_FORMAT);
		m_untilTimeDE_groupA = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_untilTimeDE_groupA.setDateFormat(strFormat);

		// The three end-mode checkboxes share one LWCheckboxGroup, so only one is selected at a
		// time, and "until" starts selected. radioActionForGroupA enables the fields of whichever
		// one is selected.
		m_CBG_groupA = new LWCheckboxGroup();

		s = m_msgBundle.getMessage("1234", false);
		m_untilCB_groupA = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s,
				m_CBG_groupA, true);
		m_untilCB_groupA.addItemListener(this);

		s = m_msgBundle.getMessage("1235", false);
		m_lengthCB_groupA = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s,
				m_CBG_groupA, false);
		m_lengthCB_groupA.addItemListener(this);

		s = m_msgBundle.getMessage("1031", false);
		m_indefCB_groupA = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s,
				m_CBG_groupA, false);
		m_indefCB_groupA.addItemListener(this);

		// The length spin box allows 0 to 9999. The loaders clamp stored lengths to this maximum,
		// so 12000 becomes 9999.
		m_unitSB_groupA = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_unitSB_groupA.setMinimum(0);
		m_unitSB_groupA.setMaximum(9999);

		m_unitC_groupA = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_unitC_groupA.add(STR_MINUTE);
		m_unitC_groupA.add(STR_HOUR);
		m_unitC_groupA.add(STR_DAY);

		panel.add(m_startDateL_groupA, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_startDateDE_groupA, 1, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_startTimeL_groupA, 2, 0, 1, 1, 0, GridBagConstraints.NORTHEAST,
				1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_startTimeDE_groupA, 3, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.8, 5, 2, 1, 5);

		panel.add(m_untilCB_groupA, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.8, 5, 15, 1, 5);
		panel.add(m_untilDateDE_groupA, 1, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_endTimeL_groupA, 2, 1, 1, 1, 0, GridBagConstraints.NORTHEAST,
				1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_untilTimeDE_groupA, 3, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_lengthCB_groupA, 0, 2, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.8, 5, 15, 1, 5);
		panel.add(m_unitSB_groupA, 1, 2, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.8, 5, 2, 1, 5);
		panel.add(m_unitC_groupA, 2, 2, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.8, 5, 2, 1, 5);

		panel.add(m_indefCB_groupA, 0, 3, 2, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.8, 5, 15, 1, 5);
	}

	/**
	 * Puts group A and group B as two named cards in the type card panel. The onXxxCB loaders show
	 * one of them according to the type.
	 */
	private void layoutGroupA_groupBCardPanel(VtxGBPanel panel) {
		String s = "";

		m_groupAPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout());
		layoutGroupA(m_groupAPanel_OnBTPanel);

		m_groupBPanel_OnBTPanel = new VtxGBPanel(new GridBagLayout());
		layoutGroupB(m_groupBPanel_OnBTPanel);

		panel.add(m_groupAPanel_OnBTPanel, CARDGROUPA);
		panel.add(m_groupBPanel_OnBTPanel, CARDGROUPB);
	}

	/**
	 * Group B has a card panel for the type-specific part on top, then a separator, then the start
	 * time and the until or length end choice shared by the three recurring types. Both the start
	 * and until editors use the time pattern only.
	 */
	private void layoutGroupB(VtxGBPanel panel) {
		String s = "";

		m_cards_OnGroupBPanel = new VtxGBPanel();

		CardLayout schCards = new CardLayout();
		m_cards_OnGroupBPanel.setLayout(schCards);

		layoutGroupBCard(m_cards_OnGroupBPanel);

		LWComponent underLine = new LWContainer();
		underLine.setFill(new SeparatorBorderPainter(1, true, 1));

		// Start time and until time, or length; enabled based on the radio
		// selection
		s = m_msgBundle.getMessage("1233", false);
		m_startAtL_groupB = new LWLabel(s);

		SimpleDateFormat strFormat = (SimpleDateFormat) DateFormat
				.getDateTimeInstance(DateFormat.LONG,
						DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_TIME_FORMAT);
		m_startDE_groupB = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_startDE_groupB.setDateFormat(strFormat);

		m_startAtL_groupB.setLabelFor(m_startDE_groupB);

		strFormat = (SimpleDateFormat) DateFormat.getDateTimeInstance(
				DateFormat.LONG, DateFormat.LONG, Locale.US);
		strFormat.applyPattern(BP_CAL_TIME_FORMAT);
		m_untilDE_groupB = new BPDateEditor(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_untilDE_groupB.setDateFormat(strFormat);

		m_CBG_groupB = new LWCheckboxGroup();

		s = m_msgBundle.getMessage("1234", false);
		m_untilCB_groupB = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s,
				m_CBG_groupB, true);
		m_untilCB_groupB.addItemListener(this);

		s = m_msgBundle.getMessage("1235", false);
		m_lengthCB_groupB = new BpLWCheckbox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT, s,
				m_CBG_groupB, false);
		m_lengthCB_groupB.addItemListener(this);

		m_unitSB_groupB = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_unitSB_groupB.setMinimum(0);
		m_unitSB_groupB.setMaximum(9999);

		m_unitC_groupB = new BPLWChoice(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_unitC_groupB.add(STR_MINUTE);
		m_unitC_groupB.add(STR_HOUR);
		m_unitC_groupB.add(STR_DAY);

		panel.add(m_cards_OnGroupBPanel, 0, 0, 4, 3, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
		panel.add(underLine, 0, 3, 0, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 1, 5);
		panel.add(m_startAtL_groupB, 0, 4, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
		panel.add(m_startDE_groupB, 1, 4, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);

		panel.add(m_untilCB_groupB, 0, 5, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 15, 1, 5);
		panel.add(m_untilDE_groupB, 1, 5, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
		panel.add(m_lengthCB_groupB, 0, 6, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 15, 1, 5);
		panel.add(m_unitSB_groupB, 1, 6, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
		panel.add(m_unitC_groupB, 2, 6, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 1.0, 5, 2, 1, 5);
	}

	/**
	 * Builds the three group B cards: the interval settings, seven weekday checkboxes and 31
	 * month-day checkboxes, named for CardLayout.show.
	 */
	private void layoutGroupBCard(VtxGBPanel panel) {
		String s = "";

		// Blackout intervals
		m_intervalPanel_OnCardPanel = new VtxGBPanel(new GridBagLayout());

		m_CBG_BTInterval = new LWCheckboxGroup();

		s = m_msgBundle.getMessage("1080", false);
		// Both interval radios share one group, with hours/minutes selected first.
		// intervalGroupAction enables spin boxes according to which radio is selected.
		m_everyHMCB_BTInterval = new BpLWCheckbox(8 * xUnit, yUnit, s,
				m_CBG_BTInterval, true);
		m_everyHMCB_BTInterval.addItemListener(this);

		m_everyDayCB_BTInterval = new BpLWCheckbox(8 * xUnit, yUnit, s,
				m_CBG_BTInterval, false);
		m_everyDayCB_BTInterval.addItemListener(this);

		m_hourSB_BTInterval = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_hourSB_BTInterval.setMinimum(MIN_HOUR);
		m_hourSB_BTInterval.setMaximum(MAX_HOUR);

		m_minuteSB_BTInterval = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_minuteSB_BTInterval.setMinimum(MIN_MINUTE);
		m_minuteSB_BTInterval.setMaximum(MAX_MINUTE);

		// The day interval allows 0 to 60, beside hours 0 to 23 and minutes 0 to 59 from the
		// MIN/MAX fields.
		m_daySB_BTInterval = new BPNumericSpinBox(BP_DEFAULT_WIDTH, BP_DEFAULT_HEIGHT);
		m_daySB_BTInterval.setMinimum(0);
		m_daySB_BTInterval.setMaximum(60);

		s = m_msgBundle.getMessage("1081", false);
		m_hourL_BTInterval = new LWLabel(s);

		s = m_msgBundle.getMessage("1082", false);
		m_minuteL_BTInterval = new LWLabel(s);

		s = m_msgBundle.getMessage("1083", false);
		m_dayL_BTInterval = new LWLabel(s);

		m_intervalPanel_OnCardPanel.add(m_everyHMCB_BTInterval, 0, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, // Anchor
				1.0, 5, 2, 5, 5); // insets
		m_intervalPanel_OnCardPanel.add(m_hourSB_BTInterval, 1, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_hourL_BTInterval, 2, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_minuteSB_BTInterval, 3, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_minuteL_BTInterval, 4, 0, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_everyDayCB_BTInterval, 0, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_daySB_BTInterval, 1, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);
		m_intervalPanel_OnCardPanel.add(m_dayL_BTInterval, 2, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 1.0, 5, 2, 5, 5);

		// end Interval

		// Weekly day chooser
		m_DoWPanel_OnCardPanel = new VtxGBPanel(new GridBagLayout());
		s = m_msgBundle.getMessage("1090", false);
		// The seven weekday checkboxes fill m_Weekly in this order, and getWeekData and
		// setWeekData use the same indices.
		m_Weekly[0] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[0].addItemListener(this);

		s = m_msgBundle.getMessage("1091", false);
		m_Weekly[1] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[1].addItemListener(this);

		s = m_msgBundle.getMessage("1092", false);
		m_Weekly[2] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[2].addItemListener(this);

		s = m_msgBundle.getMessage("1093", false);
		m_Weekly[3] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[3].addItemListener(this);

		s = m_msgBundle.getMessage("1094", false);
		m_Weekly[4] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[4].addItemListener(this);

		s = m_msgBundle.getMessage("1095", false);
		m_Weekly[5] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[5].addItemListener(this);

		s = m_msgBundle.getMessage("1096", false);
		m_Weekly[6] = new BpLWCheckbox(8 * xUnit, yUnit, s);
		m_Weekly[6].addItemListener(this);

		for (int i = 0; i < 7; i++) {
			m_DoWPanel_OnCardPanel.add(m_Weekly[i], i, 0, 1, 1, 1,
					GridBagConstraints.NORTHWEST, 1.0, // Anchor
					1.0, 1, 1, 1, 1); // insets

		}

		// Monthly day chooser
		m_DoMPanel_OnCardPanel = new VtxGBPanel(new GridBagLayout());
		// Month days are placed eight per row: c wraps to 0 once it passes 7, so day 9 (i = 8)
		// starts row 1 at column 0. The 31 days fill three full rows and seven cells of a fourth.
		int r = 0, c = 0;
		for (int i = 0; i < 31; i++) {

			if (c > 7) {
				c = 0;
				r++;
			}

			if (i != 31)
				s = String.valueOf(i + 1);
			else
				s = "";

			m_Monthly[i] = new BpLWCheckbox(8 * xUnit, yUnit, s);
			m_Monthly[i].addItemListener(this);

			m_DoMPanel_OnCardPanel.add(m_Monthly[i], c, r, 1, 1, 1,
					GridBagConstraints.NORTHWEST, 1.0, 1.0, 1, 1, 1, 1);

			c++;

		}

		// Card names must match those passed to CardLayout.show in onIntervalCB, onDoWCB and
		// onDoMCB.
		panel.add(m_intervalPanel_OnCardPanel, CARDONINTERVAL);
		panel.add(m_DoWPanel_OnCardPanel, CARDONDAYOFWEEK);
		panel.add(m_DoMPanel_OnCardPanel, CARDONDAYOFMONTH);

	}

	/**
	 * The info panel holds an image and a blue wrapped message chosen by superuser status and
	 * launch context. showInfo shows or hides both together.
	 */
	private void layoutInfoPanel(VtxGBPanel panel) {
		m_infoImage = new ImageCanvas(m_imageBundle
				.getImage("8123"));
		m_infoImage.setScalingMode(2);

		String s = "";
		if (m_superUserB) {
			if (m_launchedFromTargetB) {
				s = m_msgBundle.getMessage("1074", false);
			} else {
				s = m_msgBundle.getMessage("1075", false);
			}
		} else {
			s = m_msgBundle.getMessage("1076", false);
		}
		m_infoL_OnInfoPanel = new MultiLineLabel(
				WordWrapper.getTextWrapper(), s);
		m_infoL_OnInfoPanel.setForeground(Color.blue);
		m_infoL_OnInfoPanel.setPreferredAspectRatio(6.0f);

		panel.add(m_infoImage, 0, 0, 1, 0, 0, GridBagConstraints.WEST, 0.0,
				0.0, 0, 0, 0, 0);
		panel.add(m_infoL_OnInfoPanel, GridBagConstraints.RELATIVE, 0, 0, 0,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1.0,
				0.0, 0, 5, 0, 5);
	}

	/**
	 * The name field is editable, and its text listener copies each change into the selected table
	 * row. The target name field is read-only.
	 */
	private void layoutNTPanel(VtxGBPanel panel) {
		String s = "";
		s = m_msgBundle.getMessage("1009", false);
		m_BPNameL_NTPanel = new LWLabel(s);
		m_BPNameTF_NTPanel = new LWTextField("");
		m_BPNameTF_NTPanel.addTextListener(this);
		m_BPNameL_NTPanel.setLabelFor(m_BPNameTF_NTPanel);

		s = m_msgBundle.getMessage("1010", false);
		m_TargetNameL_NTPanel = new LWLabel(s);
		m_TargetNameTF_NTPanel = new LWTextField("");
		m_TargetNameTF_NTPanel.setEditable(false);

		panel.add(m_BPNameL_NTPanel, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
				1.0, 0.0, 5, 2, 1, 0);
		panel.add(m_BPNameTF_NTPanel, 1, 0, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 2, 1, 0);
		panel.add(m_TargetNameL_NTPanel, 0, 1, 1, 1, 0,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 2, 1, 0);
		panel.add(m_TargetNameTF_NTPanel, 1, 1, 1, 1, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 2, 1, 0);

	}

	/**
	 * Handles onCreateBtn / onCreate Blackout Schedule Button
	 */
	private void onBPCreate() {
		// Adds a new item to the model, gives it the default name and marks it as not valid. It
		// then appends and selects its row and selects the name text so the user can type over it.
		BlackoutUIItem item;
		if (m_targetBlackoutUIObject == null)
			return;

		m_itemDirtyB = true;
		m_dialogDirtyB = true;

		int id = m_targetBlackoutUIObject.addItem();
		item = m_targetBlackoutUIObject.getItem(id);
		item.setName(m_msgBundle.getMessage("1008", false));
		item.setValid(false);
		displayNewItem(item);
		askForValidName(item.getName());
	}

	/**
	 * Handles onCreate Like Blackout Schedule Button
	 */
	private void onBPCreateLike() {
		// Copies the selected schedule into a new item whose name starts with a message prefix.
		// Nothing happens when no cell is selected apart from a trace.
		BlackoutUIItem item;
		if (m_targetBlackoutUIObject == null || m_MCWGrid == null
				|| m_MCWDataSource == null)
			return;

		Cell[] selected = m_MCWGrid.getGridSelection()
				.getSelectedCells();
		if (selected != null) {
			// Save the current Schedule
			collectItemAt(selected[0].row);
			// Select cell and create new copy
			SortableTwoDDataSource source = m_MCWDataSource;
			// The ID and name are read after the row is collected, so the copy made by addItemLike
			// includes edits not yet written back.
			Integer cellData = (Integer) source.getData(clmIdx_ID,
					selected[0].row);
			String name = (String) source.getData(clmIdx_BpName,
					selected[0].row);
			String newBPName = new StringBuffer(String.valueOf(m_msgBundle.getMessage("1100", false))).append(name).toString();

			m_itemDirtyB = true;
			m_dialogDirtyB = true;

			int id = m_targetBlackoutUIObject.addItemLike(cellData);
			item = m_targetBlackoutUIObject.getItem(id);
			item.setName(newBPName);
			item.setValid(false);
			displayNewItem(item);
			askForValidName(item.getName());
		} else {
			VxxtTRACE.out("Nothing selected");
		}
	}

	/**
	 * Handles deleteBtn Press
	 */
	private void onBPDelete() {
		// Removes the selected schedule from the model and the table, then selects a neighbouring
		// row or shows the help card if none remain.
		if (m_targetBlackoutUIObject == null || m_MCWGrid == null
				|| m_MCWDataSource == null)
			return;

		m_itemDirtyB = true;
		m_dialogDirtyB = true;

		Cell[] selected = m_MCWGrid.getGridSelection()
				.getSelectedCells();
		if (selected != null) {
			SortableTwoDDataSource source = m_MCWDataSource;
			Integer cellData = (Integer) source.getData(clmIdx_ID,
					selected[0].row);
			m_targetBlackoutUIObject.removeItem(cellData);
			source.removeRows(selected[0].row, 1);
			if (source.getRowCount() > 0) {
				// Keeps the selection near the deleted row. Deleting row 3 of 4 leaves 3 rows, so
				// min(3, 2) selects row 2; deleting row 1 selects the row that moved into index 1.
				displayItemAt(Math.min(selected[0].row,
						source.getRowCount() - 1));
				showScheduleCard(true);
			}else {
				// With no rows left, the help card is shown, and showing it also clears m_UIItem.
				m_CreateLikeButton.setEnabled(false);
				m_DeleteButton.setEnabled(false);
				showScheduleCard(false);
			}
		}else
		{
			m_DeleteButton.setEnabled(false);
			VxxtTRACE.out("Nothing selected");
		}
	}

	/**
	 * Method called on Cancel button press
	 */
	protected void onCancel() {
		// Asks for confirmation only when the dialog is dirty and the user is a superuser;
		// otherwise it closes at once.
		try
		{
			VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

			if (m_dialogDirtyB && m_superUserB) // prompt user
			{
				String strMessage = m_msgBundle.getMessage("1001", false);
				AppAlert alert = new AppAlert(this, strMessage, 1, 3);

				alert.setDefaultButton(2);
				int returnCode = alert.runAlert();

				// A result of 2 from runAlert keeps the dialog open. The finally block still
				// restores the cursor after this return.
				if (returnCode == 2) {
					requestFocus();
					return;
				}
			}
		}
		finally
		{
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
		}

		closeDialog();
	}

	/**
	 * Loads the Day of Month copy of the shared group B values from m_UIItem and shows group B
	 * with the month-day card. The month-day checkboxes themselves are set by setMonthData in
	 * setItemSchedule.
	 */
	private void onDoMCB() {
		Calendar cal;

		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Interval selected");
			return;
		}

		// Before UPDATE
		cal = m_UIItem.getStartCal_DOFM();
		m_startDE_groupB.setCalendar(cal);

		cal = m_UIItem.getUntilCal_DOFM();
		m_untilDE_groupB.setCalendar(cal);

		int val = m_UIItem.getLength_DOFM();
		// Clamped to the spin box maximum, so a stored length above 9999 is shown as 9999.
		m_unitSB_groupB.setIntValue(Math.min(val, m_unitSB_groupB
				.getMaximum()));

		int type = m_UIItem.getPrefLengthUnit_DOFM();
		if (type == 3)
			m_unitC_groupB.select(STR_DAY);
		else if (type == 2)
			m_unitC_groupB.select(STR_HOUR);
		else
			m_unitC_groupB.select(STR_MINUTE);

		int end_mode = m_UIItem.getPrefMode_DOFM();
		if (end_mode == 1)
			m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
		else
			// m_lengthCB_groupB
			m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);

		CardLayout Cards = (CardLayout) m_BTypeCardPanel_OnBTPanel.getLayout();
		Cards.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB);
		Cards = (CardLayout) m_cards_OnGroupBPanel.getLayout();
		Cards.show(m_cards_OnGroupBPanel, CARDONDAYOFMONTH);
		enableEffectivePanel(true);
	}

	/**
	 * Same as onDoMCB but loads the Day of Week values and shows the weekday card.
	 */
	private void onDoWCB() {
		Calendar cal;

		if (m_UIItem == null) {
			VxxtTRACE
					.out("ERROR: null UI Item while Days of Week selected");
			return;
		}

		// Before UPDATE
		cal = m_UIItem.getStartCal_DOFW();
		m_startDE_groupB.setCalendar(cal);

		cal = m_UIItem.getUntilCal_DOFW();
		m_untilDE_groupB.setCalendar(cal);

		int val = m_UIItem.getLength_DOFW();
		m_unitSB_groupB.setIntValue(Math.min(val, m_unitSB_groupB
				.getMaximum()));

		int type = m_UIItem.getPrefLengthUnit_DOFW();
		if (type == 3)
			m_unitC_groupB.select(STR_DAY);
		else if (type == 2)
			m_unitC_groupB.select(STR_HOUR);
		else
			m_unitC_groupB.select(STR_MINUTE);

		int end_mode = m_UIItem.getPrefMode_DOFW();
		if (end_mode == 1)
			m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
		else
			// m_lengthCB_groupB
			m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);

		CardLayout Cards = (CardLayout) m_BTypeCardPanel_OnBTPanel.getLayout();
		Cards.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB);
		Cards = (CardLayout) m_cards_OnGroupBPanel.getLayout();
		Cards.show(m_cards_OnGroupBPanel, CARDONDAYOFWEEK);
		enableEffectivePanel(true);
	}

	/**
	 * Immediate has no start, so the start and until editors are disabled and blanked and the
	 * until radio is disabled, leaving length or indefinite as the end. The until editors are
	 * still filled so collectDataForImmediate writes the same values back.
	 */
	private void onImmediateCB() {
		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Immediate selected");
			return;
		}

		m_startDateDE_groupA.setEnabled(false); // disabled
		setDEDateFormat(m_startDateDE_groupA, false);

		m_startTimeDE_groupA.setEnabled(false); // disabled
		setDETimeFormat(m_startTimeDE_groupA, false);

		m_untilDateDE_groupA.setEnabled(false);
		setDEDateFormat(m_untilDateDE_groupA, false);

		m_untilTimeDE_groupA.setEnabled(false);
		setDETimeFormat(m_untilTimeDE_groupA, false);

		m_untilCB_groupA.setEnabled(false);

		// Before UPDATE
		m_untilDateDE_groupA.setCalendar(m_UIItem.getUntilCal_IMDT());
		m_untilTimeDE_groupA.setCalendar(m_UIItem.getUntilCal_IMDT());

		int val = m_UIItem.getLength_IMDT();
		m_unitSB_groupA.setIntValue(Math.min(val, m_unitSB_groupA
				.getMaximum()));

		int type = m_UIItem.getPrefLengthUnit_IMDT();
		if (type == 3)
			m_unitC_groupA.select(STR_DAY);
		else if (type == 2)
			m_unitC_groupA.select(STR_HOUR);
		else
			m_unitC_groupA.select(STR_MINUTE);

		int end_mode = m_UIItem.getPrefMode_IMDT();
		// Immediate has no until option, so a stored mode of 1 falls into the else branch and
		// selects length.
		if (end_mode == 3) {
			m_CBG_groupA.setSelectedCheckbox(m_indefCB_groupA);

			// Indefinite: reset the length to one
			m_unitSB_groupA.setIntValue(1);
		} else
			// m_lengthCB_groupA
			m_CBG_groupA.setSelectedCheckbox(m_lengthCB_groupA);

		CardLayout Cards = (CardLayout) m_BTypeCardPanel_OnBTPanel.getLayout();
		Cards.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPA);

		// Group A types show no effective period, and enableEffectivePanel blanks it.
		enableEffectivePanel(false);

	}

	/**
	 * Loads the Interval copy of the shared group B values and shows group B with the interval
	 * card. The interval spin boxes and radio are set earlier, in setItemSchedule.
	 */
	private void onIntervalCB() {
		Calendar cal;
		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Interval selected");
			return;
		}

		// Before UPDATE
		cal = m_UIItem.getStartCal_INTV();
		m_startDE_groupB.setCalendar(cal);

		cal = m_UIItem.getUntilCal_INTV();
		m_untilDE_groupB.setCalendar(cal);

		int val = m_UIItem.getLength_INTV();
		m_unitSB_groupB.setIntValue(Math.min(val, m_unitSB_groupB
				.getMaximum()));

		int type = m_UIItem.getPrefLengthUnit_INTV();
		if (type == 3)
			m_unitC_groupB.select(STR_DAY);
		else if (type == 2)
			m_unitC_groupB.select(STR_HOUR);
		else
			m_unitC_groupB.select(STR_MINUTE);

		int end_mode = m_UIItem.getPrefMode_INTV();
		if (end_mode == 1)
			m_CBG_groupB.setSelectedCheckbox(m_untilCB_groupB);
		else
			// m_lengthCB_groupB
			m_CBG_groupB.setSelectedCheckbox(m_lengthCB_groupB);

		CardLayout Cards = (CardLayout) m_BTypeCardPanel_OnBTPanel.getLayout();
		Cards.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPB);

		Cards = (CardLayout) m_cards_OnGroupBPanel.getLayout();
		Cards.show(m_cards_OnGroupBPanel, CARDONINTERVAL);

		enableEffectivePanel(true);
	}

	/**
	 * Handles the OK button: validates and saves the blackout schedules
	 */
	protected void onOk() {

		// Non-superusers cannot save, so OK just closes the dialog.
		if (!m_superUserB) {
			closeDialog();
			return;
		}
		
		Cell[] selected;
		try
		{
			VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
			
			selected = m_MCWGrid.getGridSelection()
				.getSelectedCells();
			
			// Writes the displayed row back first, so edits not yet collected are part of
			// validation and saving. Inherited rows are read-only and are skipped.
			if (selected != null) { // first save current item
				SortableTwoDDataSource source = m_MCWDataSource;
				Integer cellData = (Integer) source.getData(clmIdx_ID,
															selected[0].row);
				boolean readOnly = (Boolean) source.getData(clmIdx_Inherit,
															selected[0].row);
				
				if (!readOnly) {
					collectItemAt(selected[0].row);
				}
			}
			// Status is gathered for every row, including rows changed only through their status
			// checkbox.
			collectStatusData();
			// m_totalBlackoutCB exists only when launched from a target, hence this guard.
			if (m_launchedFromTargetB) {
				m_targetBlackoutUIObject.setTotalBlackout(m_totalBlackoutCB
					.getState());
			}
			
			try {
				m_targetBlackoutUIObject.validateList();
			}
			catch (InvalidBlackoutPeriodException e) { // Let the user know
				String strMessage = e.getMessage();
		
				AppAlert alert = new AppAlert(this, strMessage, 2, 1);
				alert.setDefaultButton(1);
				alert.runAlert();
				requestFocus();
				// Selects the invalid item and returns with the dialog still open so the user can
				// correct it. The finally block still resets the cursor.
				displayItemWithID(e.getInvalidIndex());
				return;
			}
			catch (BadParameterException e) {
				// A BadParameterException from validation is only traced, and saving still goes
				// ahead.
				VxxtTRACE.out("Exception not handled...");
				VxxtTRACE.out(e);
			}
			
			try {
				// Save the current Blackout Schedule.
				m_targetBlackoutUIObject.saveBlackoutSchedules();
			}
			catch (InvalidBlackoutPeriodException e) {
	  			// A failure to save is reported, but the dialog still closes below.
	  			String strMessage = e.getMessage();

				AppAlert alert = new AppAlert(this, strMessage, 2, 1);
				alert.setDefaultButton(1);
				alert.runAlert();
			}
		}
		finally  {
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
		}
		
		closeDialog();
	}
	/**
	 * Method for adding "callback" processing for "One Time" radio selection
	 */
	private void onOnceCB() {
		// Once uses every group A field. The start and until calendars each feed both a date
		// editor and a time editor, and collectDataForOnce reads them back as separate date and
		// time values.
		Calendar cal;
		if (m_UIItem == null) {
			VxxtTRACE.out("ERROR: null UI Item while Once selected");
			return;
		}

		m_startDateDE_groupA.setEnabled(true); // editable
		setDEDateFormat(m_startDateDE_groupA, true);

		m_startTimeDE_groupA.setEnabled(true); // editable
		setDETimeFormat(m_startTimeDE_groupA, true);

		m_untilDateDE_groupA.setEnabled(true); // editable
		setDEDateFormat(m_untilDateDE_groupA, true);

		m_untilTimeDE_groupA.setEnabled(true); // editable
		setDETimeFormat(m_untilTimeDE_groupA, true);

		m_untilCB_groupA.setEnabled(true); // optional

		// Before UPDATE

		cal = m_UIItem.getStartCal_ONCE();
		m_startDateDE_groupA.setCalendar(cal);

		cal = m_UIItem.getStartCal_ONCE();
		m_startTimeDE_groupA.setCalendar(cal);

		cal = m_UIItem.getUntilCal_ONCE();
		m_untilDateDE_groupA.setCalendar(cal);

		cal = m_UIItem.getUntilCal_ONCE();
		m_untilTimeDE_groupA.setCalendar(cal);

		int val = m_UIItem.getLength_ONCE();
		m_unitSB_groupA.setIntValue(Math.min(val, m_unitSB_groupA
				.getMaximum()));

		int type = m_UIItem.getPrefLengthUnit_ONCE();
		if (type == 3)
			m_unitC_groupA.select(STR_DAY);
		else if (type == 2)
			m_unitC_groupA.select(STR_HOUR);
		else
			m_unitC_groupA.select(STR_MINUTE);

		int end_mode = m_UIItem.getPrefMode_ONCE();
		if (end_mode == 1)
			m_CBG_groupA.setSelectedCheckbox(m_untilCB_groupA);
		else if (end_mode == 3)
			m_CBG_groupA.setSelectedCheckbox(m_indefCB_groupA);
		else
			// m_lengthCB_groupA
			m_CBG_groupA.setSelectedCheckbox(m_lengthCB_groupA);

		CardLayout Cards = (CardLayout) m_BTypeCardPanel_OnBTPanel.getLayout();
		Cards.show(m_BTypeCardPanel_OnBTPanel, CARDGROUPA);

		enableEffectivePanel(false);

	}

	/**
	 * Enables only the fields of the selected end mode: until enables the until date and time,
	 * length enables the spin box and unit, and indefinite enables none of them.
	 */
	private void radioActionForGroupA() {
		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupA.getSelectedCheckbox();
		if (cb == m_untilCB_groupA) {
			m_untilDateDE_groupA.setEnabled(true);
			m_untilTimeDE_groupA.setEnabled(true);
			m_unitSB_groupA.setEnabled(false);
			m_unitC_groupA.setEnabled(false);
		} else if (cb == m_lengthCB_groupA) {
			m_untilDateDE_groupA.setEnabled(false);
			m_untilTimeDE_groupA.setEnabled(false);
			m_unitSB_groupA.setEnabled(true);
			m_unitC_groupA.setEnabled(true);
		} else {
			// m_indefCB_groupA
			m_untilDateDE_groupA.setEnabled(false);
			m_untilTimeDE_groupA.setEnabled(false);

			m_unitSB_groupA.setEnabled(false);
			m_unitC_groupA.setEnabled(false);
		}
	}

	/**
	 * Until enables the until editor; any other selection, which can only be length, enables the
	 * spin box and unit.
	 */
	private void radioActionForGroupB() {
		BpLWCheckbox cb;
		cb = (BpLWCheckbox) m_CBG_groupB.getSelectedCheckbox();

		if (cb == m_untilCB_groupB) {
			m_untilDE_groupB.setEnabled(true);
			m_unitSB_groupB.setEnabled(false);
			m_unitC_groupB.setEnabled(false);

		} else {
			m_untilDE_groupB.setEnabled(false);
			m_unitSB_groupB.setEnabled(true);
			m_unitC_groupB.setEnabled(true);
		}
	}

	/**
	 * Editable editors get a new US-locale SimpleDateFormat with the date pattern. Others get the
	 * blank-space format, so they display no date.
	 */
	private void setDEDateFormat(DateEditor de, boolean editable) {
		if (editable) {
			SimpleDateFormat strFormat = (SimpleDateFormat) DateFormat
					.getDateTimeInstance(DateFormat.LONG,
							DateFormat.LONG, Locale.US);
			strFormat.applyPattern(BP_CAL_DATE_FORMAT);
			de.setDateFormat(strFormat);
		} else {
			de.setDateFormat(new SimpleDateFormat(
					BP_CAL_NULL_FORMAT));
		}
	}

	/**
	 * Same as setDEDateFormat but with the time pattern.
	 */
	private void setDETimeFormat(DateEditor de, boolean editable) {
		if (editable) {
			SimpleDateFormat strFormat = (SimpleDateFormat) DateFormat
					.getDateTimeInstance(DateFormat.LONG,
							DateFormat.LONG, Locale.US);
			strFormat.applyPattern(BP_CAL_TIME_FORMAT);
			de.setDateFormat(strFormat);
		} else {
			de.setDateFormat(new SimpleDateFormat(
					BP_CAL_NULL_FORMAT));
		}
	}

	/**
	 * Pushes an item into every widget: name and target, effective period, interval values, week
	 * and month flags. It then runs the loader for the item's frequency, selects the type in the
	 * choice and reapplies the radio rules. An unknown frequency is shown as Interval.
	 */
	private void setItemSchedule(BlackoutUIItem item) {
		Calendar cal;

		m_BPNameTF_NTPanel.setText(item.getName());
		m_TargetNameTF_NTPanel.setText(item.getTargetName());

		cal = item.getStartDateTime();
		m_fromDE_EPeriod.setCalendar(cal);

		cal = item.getEndDateTime();
		// No end: the "to" box is unchecked, and the "to" editor shows the start date instead of
		// the 3980 sentinel.
		if (isEndDateIndefined(cal)) {
			m_toCB_EPeriod.setState(false);
			cal = item.getStartDateTime();
			m_toDE_EPeriod.setCalendar(cal);
		} else {
			m_toCB_EPeriod.setState(true);
			m_toDE_EPeriod.setCalendar(cal);
		}

		// Interval
		int val = item.getEveryNHour_INTV() % (MAX_HOUR + 1);
		m_hourSB_BTInterval.setIntValue(val);

		val = item.getEveryNMinute_INTV() % (MAX_MINUTE + 1);
		m_minuteSB_BTInterval.setIntValue(val);

		val = item.getEveryNDay_INTV();
		m_daySB_BTInterval.setIntValue(val);

		if (item.isHMInterval_INTV()) {
			m_CBG_BTInterval.setSelectedCheckbox(m_everyHMCB_BTInterval);
		} else {
			m_CBG_BTInterval.setSelectedCheckbox(m_everyDayCB_BTInterval);
		}

		// DOFW
		boolean data[] = item.getWeekData();
		setWeekData(data);

		// DOFM
		data = item.getMonthData();
		setMonthData(data);

		switch (item.getFrequency()) {
		case 1:
			onImmediateCB();
			m_BPTypeC_BType.select(STR_IMMEDIATE);
			radioActionForGroupA();
			break;
		case 2:
			onOnceCB();
			m_BPTypeC_BType.select(STR_ONCE);
			radioActionForGroupA();
			break;
		case 3:
			onIntervalCB();
			m_BPTypeC_BType.select(STR_INTERVAL);
			intervalGroupAction();
			radioActionForGroupB();
			break;
		case 4:
			onDoWCB();
			m_BPTypeC_BType.select(STR_DAYOFWEEK);
			radioActionForGroupB();
			break;
		case 5:
			onDoMCB();
			m_BPTypeC_BType.select(STR_DAYOFMONTH);
			radioActionForGroupB();
			break;
		default:
			onIntervalCB();
			m_BPTypeC_BType.select(STR_INTERVAL);
			intervalGroupAction();
			radioActionForGroupB();
			break;
		}
	}

	/**
	 * Expects at most 31 values, one per month day, where index i sets day i + 1.
	 */
	private void setMonthData(boolean[] data) {
		for (int i = 0; i < data.length; i++) {
			m_Monthly[i].setState(data[i]);
		}
	}

	/**
	 * Turns all schedule editing on or off, and shows the info panel when it is off. When
	 * enabling, the radio and interval rules are applied again, so each field follows its current
	 * selection instead of being enabled across the board. Because intervalGroupAction sets the
	 * dirty flags, enabling also marks the dialog dirty.
	 */
	private void setScheduleEnabled(boolean enabled) {
		showInfo(!enabled);

		m_BPNameTF_NTPanel.setEnabled(enabled);
		// For Immediate, the start editors and the until radio stay disabled even when enabled is
		// true.
		boolean temp = m_BPTypeC_BType.getSelectedItem().equals(
				STR_IMMEDIATE);

		// Group A card panel
		m_startDateDE_groupA.setEnabled((enabled & !temp));
		m_startTimeDE_groupA.setEnabled((enabled & !temp));
		m_untilCB_groupA.setEnabled((enabled & !temp)); // disable for
														// immediate.

		m_lengthCB_groupA.setEnabled(enabled);
		m_indefCB_groupA.setEnabled(enabled);

		if (enabled) {
			radioActionForGroupA();
		} else {
			m_untilDateDE_groupA.setEnabled(enabled);
			m_untilTimeDE_groupA.setEnabled(enabled);

			m_unitSB_groupA.setEnabled(enabled);
			m_unitC_groupA.setEnabled(enabled);
		}

		// Group B card panel
		m_startDE_groupB.setEnabled(enabled);

		m_untilCB_groupB.setEnabled(enabled);
		m_lengthCB_groupB.setEnabled(enabled);

		if (enabled) {
			radioActionForGroupB();
		} else {
			m_untilDE_groupB.setEnabled(enabled);
			m_unitSB_groupB.setEnabled(enabled);
			m_unitC_groupB.setEnabled(enabled);
		}

		// Interval
		m_BPTypeC_BType.setEnabled(enabled);
		m_everyHMCB_BTInterval.setEnabled(enabled);

		m_everyDayCB_BTInterval.setEnabled(enabled);
		m_hourSB_BTInterval.setEnabled(enabled);
		m_minuteSB_BTInterval.setEnabled(enabled);
		m_daySB_BTInterval.setEnabled(enabled);

		if (enabled) {
			// Radio action enabled based on HM
			intervalGroupAction();
		}

		int i = 0;

		for (i = 0; i < m_Monthly.length; i++) {
			m_Monthly[i].setEnabled(enabled);
		}

		for (i = 0; i < m_Weekly.length; i++) {
			m_Weekly[i].setEnabled(enabled);
		}

		// This function handles the effective group panel
		enableEffectivePanel(enabled);
	}

	/**
	 * Expects at most seven values, in the same index order as m_Weekly.
	 */
	private void setWeekData(boolean[] data) {
		for (int i = 0; i < data.length; i++) {
			m_Weekly[i].setState(data[i]);
		}
	}

	private void showInfo(boolean flag) {
		m_infoImage.setVisible(flag);
		m_infoL_OnInfoPanel.setVisible(flag);
	}

	/**
	 * true shows the schedule card, plus the info panel when not launched from a target. false
	 * shows the help card, hides the info panel and drops m_UIItem, so later collect calls find no
	 * item and return.
	 */
	private void showScheduleCard(boolean flag) {
		if (!flag)
			m_UIItem = null; // discard the UI item

		CardLayout Cards = (CardLayout) m_ScheduleCardPanel.getLayout();
		if (flag) {
			Cards.show(m_ScheduleCardPanel, CARDSCHEDULE);
			if (!m_launchedFromTargetB) {
				showInfo(true);

			}
		} else {
			showInfo(false);
			Cards.show(m_ScheduleCardPanel, CARDHELPTEXT);
		}
	}

	public void spinBoxValueChanged(SpinBoxEvent arg0) {
	}

	/**
	 * Each change to the name field's text is copied into the table by updateBPName.
	 */
	public void textValueChanged(TextEvent e) {
		updateBPName(true);
	}

	/**
	 * Copies the name from the name field into the selected table row
	 */
	private void updateBPName(boolean toRepaint) {
		if (m_MCWGrid == null || m_MCWDataSource == null)
			return;

		Cell[] selected = m_MCWGrid.getGridSelection()
				.getSelectedCells();
		// Writes to whichever row holds the selected cell. With nothing selected, the text stays
		// only in the field.
		if (selected != null) {
			SortableTwoDDataSource source = m_MCWDataSource;
			Integer cellData = (Integer) source.getData(clmIdx_ID,
					selected[0].row);
			source.setData(clmIdx_BpName, selected[0].row,
					m_BPNameTF_NTPanel.getText());
		}
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * Closing from the window frame disposes directly through closeDialog, without the
	 * confirmation that Cancel shows.
	 */
	public void windowClosing(WindowEvent we) {
		BlackoutPeriodDlg bpDlg = (BlackoutPeriodDlg) we.getWindow();
		bpDlg.closeDialog();
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	/**
	 * When the window opens, superusers whose target's parent is under total blackout get an
	 * alert. The flag is set only when the dialog was launched from a target.
	 */
	public void windowOpened(WindowEvent e) {

		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
		if (m_parentTotalBalckoutB && m_superUserB) {
			String strMessage = m_msgBundle.getMessage("1073", false);

			AppAlert alert = new AppAlert(this, strMessage, 2, 1);
			alert.setDefaultButton(1);
			alert.runAlert();

			requestFocus();
		}
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
	}
}
