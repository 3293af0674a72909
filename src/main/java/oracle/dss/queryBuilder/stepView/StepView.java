package oracle.dss.queryBuilder.stepView;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.datautil.client.DataUtilException;
import oracle.dss.datautil.gui.OperatorDisplay;
import oracle.dss.datautil.gui.StandardDialog;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.hierLevel.HyperLinkCombo;
import oracle.dss.datautil.gui.hierLevel.HyperLinkField;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.queryBuilder.IconManager;
import oracle.dss.queryBuilder.QueryBuilder;
import oracle.dss.queryBuilder.QueryBuilderRuntimeException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.Step;
import oracle.dss.util.Timer;

/**
 * A class for displaying a Step object in the Query Builder condition view GUI.
 * <p>
 * This class constructs a <TT>JPanel</TT>, <TT>m_mainPnl</TT>, from a
 * triplet (optional action control, step's description label, edit <TT>Button</TT>), as
 * depicted below:
 * <pre>
 * |------------------------------------|
 * | |-------|-------------------||-----| |
 * | |(oprtr)| (step description)|| btn | |
 * | |-------|-------------------||-----| |
 * |------------------------------------|
 * </pre>
 * The leftmost control is an instance of <TT>HyperLinkCombo</TT> representing
 * the <TT>Step</TT> action, placed by the method <TT>placeControls</TT>.
 * The middle control is a <TT>JLabel</TT> representing the step's
 * description, created by the method <TT>initShortStepPanel</TT>.
 * The rightmost control is a <TT>JButton</TT> to invoke the modal dialog
 * for editing the given <TT>Step</TT>; the controls shown in that dialog
 * are placed by the <TT>addControlsToDlg</TT> method.
 * <p>
 * Descriptions can be generated from a layout <TT>String</TT> in which
 * field names are grouped by the delimiters <TT>{}</TT>, for example
 * <TT>{ACTION}{:}{STEP}</TT>.
 */
public class StepView {
    /** The delimiters of the description and control layout tokens. */
    public static final String DELIMITERS = "{}";
    /** The maximum number of displayed values. */
    public static final int MAX_DISPLAY_VAL = 10;
    /** The default size to pad items. */
    public static final int DEFAULT_PADDING = 15;
    /** The field name of the step action. */
    public static final String ACTION = "ACTION";
    /** The field name of the separator. */
    public static final String SEPARATOR = ":";
    /** The field name of the step description. */
    public static final String STEP = "STEP";

    /** The client property key under which a control's label is stored. */
    public static final String CONTROL_LABEL = "CONTROL_LABEL";

    private static final boolean DEBUG = false;

    /**
     * The <TT>QueryBuilder</TT> to which <TT>StepView</TT> is attached.
     */
    protected QueryBuilder m_queryBuilder;
    protected MetadataManager m_metadataManager;

    /** The icon. */
    protected Icon m_icon;

    /** The button icon. */
    protected ImageIcon m_buttonIcon;

    /** The enabled icon. */
    protected static ImageIcon m_enabledIcon;

    /** The disabled icon. */
    protected static ImageIcon m_disabledIcon;

    /** The disabled and unselected icon. */
    protected static ImageIcon m_disabledUnselectedIcon;

    /** The Step wrapped by <TT>StepView</TT>. */
    protected Step m_step;

    /** The primary panel displayed by <TT>StepView</TT>. */
    protected JPanel m_mainPnl;

    /** The panel housing the action combo box. */
    protected JPanel m_actionHolderPnl;

    /** The action holder panel preferred size */
    protected Dimension m_prefSize;

    /**
     * The panel holding the action controls, the icon and the
     * step description panel.
     */
    protected JPanel m_mediumStepPnl;

    protected JPanel m_shortStepPnl;

    /**
     * The description mapping.
     */
    protected Hashtable m_descTable;

    /**
     * The controls mapping.
     */
    protected Hashtable m_controlsTable;

    protected HyperLinkCombo m_hlcAction;

    /**
     * The step description label.
     */
    protected JLabel m_lblMain;

    /**
     * The button that opens the step edit dialog.
     */
    protected JButton m_btnDlg;
    
    /**
     * The static icon.
     */
    protected JLabel m_lblIcon;
    
    /**
     * The separator label.
     */
    protected JLabel m_lblSeparator;

    /**
     * A flag to indicate the initialization state of this class.
     */
    private boolean m_blnInited = false;

    /**
     * Combination of the ACTION_CONTROL and HIERARCHY_CONTROL flags
     * indicating which optional controls are visible.
     */
    protected int m_intMode;

    /**
     * True if the controls of this <TT>StepView</TT> are enabled
     * for editing.
     */
    protected boolean m_blnEnabled;

    /**
     * The grid coordinate, row.
     */
    protected int m_row;

    /**
     * The row number label.
     */
    protected JLabel m_rowLabel;

    protected JCheckBox m_chkEnabled;

    /** The map for <TT>Step</TT> actions to operator display symbols. */
    public static OperatorDisplay[] m_actionItems;
    private static Locale m_locale;
    private static String m_strAdd;
    private static String m_strKeep;
    private static String m_strRemove;
    private static String m_strStartWith;
    /** The action strings for display. <p>Note: must be parallel to m_actionItems.
     */
    public static String[] m_strActionItems;
    private static OperatorDisplay[] m_startWithItems;
    protected static String m_strSeparator;
    protected static String m_strTitleStepEditDlg;
    protected static String m_strTitleCondEditDlg;
    protected static String m_strMore;
    protected static String m_strPercent;
    protected static String m_strAll;
    protected static String m_strEnableStep;

    private int m_intPrefWidth;
    private int m_intPrefHeight;

    /**
     * The dialog to edit this step's behavior.
     */ 
    protected StepEditDlg m_stepEditDlg;

    /**
     * The temporarily unmodified step.
     */ 
    protected Step m_stepSaved;

    /**
     * A flag to indicate the initialization state of the dialog.
     */
    protected boolean m_blnDlgUpdated = false;

   /**
     * Flag to indicate action control presense.
     * @see #getStepEditor
     */
    public static final int ACTION_CONTROL = 0x0001;

   /**
     * Flag to indicate hierarchy control presense.
     * @see #getStepEditor
     */
    public static final int HIERARCHY_CONTROL = 0x0002;

    private IconManager m_iconManager = new IconManager();

    /**
     * Constructs an instance of this class.
     * 
     * @param qb the Query Builder instance in which it is included.
     */
    public StepView(QueryBuilder qb) {
	m_queryBuilder = qb;
    	m_metadataManager = m_queryBuilder.getMetadataManager();
	// The resource strings and icons are static and shared by all instances. They are reloaded
	// only when the Query Builder locale differs from the one last loaded, or when nothing has
	// been loaded yet.
	if (!areResourcesUpdated(m_locale, m_queryBuilder.getLocale(), m_strAdd))
	{
		updateResources();
		// The locale is recorded after loading, so the next instance with the same locale skips
		// the reload.
		m_locale = m_queryBuilder.getLocale();
	}

        // Both tables must exist before the registerField calls below.
        m_descTable = new Hashtable();
        m_controlsTable = new Hashtable();

        m_icon = new ImageIcon(Utils.getImageResource(QueryBuilder.class, 
					"images/condition.gif"));
        m_buttonIcon = new ImageIcon(Utils.getImageResource(QueryBuilder.class,
					"images/edit.gif"));
        
        // register main panel fields
        registerField(ACTION);
        registerField(SEPARATOR);
        // The separator is fixed at construction from the localized string, unlike ACTION and
        // STEP, which change with the step.
        updateFieldDesc(SEPARATOR, m_strSeparator);
        registerField(STEP);
    }

    /**
     * Returns true only when both locales are equal (two nulls count as equal) and the marker
     * string is non-null. A null m_strAdd means updateResources has never run.
     */
    protected static boolean areResourcesUpdated(Locale action, Locale newQB, String string) {
	    boolean value = false;
	    if ((action == null && newQB == null) ||
		    (action != null && action.equals(newQB))) {
	 	value = true;
	    }
	    if (value && string != null) {
		    value = true;
	    }
	    else {
		    value = false;
	    }
	    return value;
    }

    /**
     * Updates the various step view resources with the current locale
     */
    public static void updateResources() {
        // The icons indicate enabled and disabled state.
	    m_enabledIcon = new ImageIcon(Utils.getImageResource
			(QueryBuilder.class, "images/chkSelected.gif"));
        m_disabledIcon = new ImageIcon(Utils.getImageResource
			(QueryBuilder.class, "images/chkUnselected.gif"));
        m_disabledUnselectedIcon = new ImageIcon(Utils.getImageResource
			(QueryBuilder.class, "images/chkDisabledUnselected.gif"));

	// localized string for action buttons
		m_strAdd = QueryBuilder.getIntlString("strAdd");
		m_strKeep = QueryBuilder.getIntlString("strKeep");
		m_strRemove = QueryBuilder.getIntlString("strRemove");
        // localized string for action verbose text
		String add = QueryBuilder.getIntlString("strVerboseAdd");
		String keep = QueryBuilder.getIntlString("strVerboseKeep");
		String remove = QueryBuilder.getIntlString("strVerboseRemove");
		// The actions are depicted as combo items.
        OperatorDisplay add_operator = new OperatorDisplay(m_strAdd,add);
        OperatorDisplay keep_operator = new OperatorDisplay(m_strKeep, keep);
        OperatorDisplay remove_operator = new OperatorDisplay(m_strRemove, remove);

        // Indices 0..2 are Add, Keep and Remove. This is the step action value minus one, and the
        // start-with action is not included. m_strActionItems must keep the same order.
        m_actionItems = new OperatorDisplay[3];
        m_actionItems[0] = add_operator;
        m_actionItems[1] = keep_operator;
        m_actionItems[2] = remove_operator;

	    m_strActionItems = new String[3];
	    m_strActionItems[0] = m_strAdd;
	    m_strActionItems[1] = m_strKeep;
	    m_strActionItems[2] = m_strRemove;

        m_strStartWith = QueryBuilder.getIntlString("strStartWith");

        // The combo for the first step.
        OperatorDisplay startwith_operator = 
		    	new OperatorDisplay(m_strStartWith, m_strStartWith);

        m_startWithItems = new OperatorDisplay[1];
        m_startWithItems[0] = startwith_operator;

        // The step edit dialog.
	    m_strTitleStepEditDlg = QueryBuilder.getIntlString("titleStepEditDlg");
		m_strTitleCondEditDlg = QueryBuilder.getIntlString("titleCondEditDlg");

        m_strMore = QueryBuilder.getIntlString("strMore");
        m_strPercent = QueryBuilder.getIntlString("strPercent");
   
	    // localized separator
		m_strSeparator = QueryBuilder.getIntlString("strSeparator");
		m_strAll = QueryBuilder.getIntlString("strAll");

		m_strEnableStep = QueryBuilder.getIntlString("enableStep");
    }

    /**
     * Returns the short description of the specified <TT>Step</TT>.
     * 
     * @param stp the <TT>Step</TT> that contains the description
     * @return the short <TT>String</TT> representation of the
     * description, or null if the step is null
     * @see Step#getDescription
     */
    public String generateShortDesc(Step stp) {
        String desc = null;
        if (stp != null) {
            desc = stp.getDescription(0);
        }
	return desc;
    }

    /**
     * Updates the specified <TT>Step</TT> with the medium description.
     * For the generic <TT>StepView</TT>, the medium description is
     * copied from the short description.
     * 
     * @param stp the <TT>Step</TT> that contains the description
     * components to be used for generation of the medium description
     * @return the medium <TT>String</TT> representation of the
     * description; <TT>Step</TT> medium description is also updated
     * accordingly.
     * @see Step#getDescription
     */
    public String generateMediumDesc(Step stp) {
        String desc = null;
        if (stp != null) {
            desc = stp.getDescription(0);
            stp.setDescription(1,desc);
        }
	return desc;
    }
    
    /**
     * Updates the specified <TT>Step</TT> with the long description.
     * For the generic <TT>StepView</TT>, the long description is
     * copied from the medium description.
     * 
     * @param stp the <TT>Step</TT> that contains the description
     * components to be used for generation of the long description
     * @return the long <TT>String</TT> representation of the
     * description; <TT>Step</TT> long description is also updated
     * accordingly.
     * @see Step#getDescription
     */
    public String generateLongDesc(Step stp) {
        String desc = null;
        if (stp != null) {
            desc = stp.getDescription(1);
            stp.setDescription(2,desc);
        }
	return desc;
    }

    /**
     * Generates the description for the specified <TT>Step</TT>.
     * 
     * @param stp the <TT>Step</TT> that contains the description
     * components to be used for generation
     * 
     */
    public void generateDesc(Step stp) {
        generateShortDesc(stp);
        generateMediumDesc(stp);
    }

    /**
     * Generates the description for the currently supported
     * <TT>Step</TT>.
     */
    public void generateDesc() {
        generateDesc(m_step);
    }

    /**
     * Generates the description for the specified <TT>Step</TT>
     * and layout.
     * 
     * @param stp the <TT>Step</TT> that contains the description
     * to be used for generation
     * @param strLayout the description layout format, which supports
     * field names grouped by the delimiters "{" and "}".
     */
    public String generateStepDesc(Step stp, String strLayout) {
        StringBuffer sb = new StringBuffer();
        String strTok = null;
        String strDesc = null;
        // Cached field descriptions belong to m_step only. For any other step every field is
        // recomputed from that step.
        boolean blnRefresh = ((m_step != null) && 
			(m_step.equals(stp))) ? 
		true : 
		false;
        // The delimiters themselves are not returned. For example, "{ACTION}{:}{STEP}" yields the
        // tokens ACTION, ":" and STEP. ":" is the SEPARATOR field, so it is replaced by the
        // localized separator.
        StringTokenizer tokenizer = 
		new StringTokenizer(strLayout, DELIMITERS);
        while (tokenizer.hasMoreTokens()) {
            strTok = tokenizer.nextToken();
            strDesc = null;
            // Use the cached field descriptions for the current step only.
            if (m_descTable.containsKey(strTok)) {
		        if (blnRefresh) {
                    strDesc = (String) m_descTable.get(strTok);
		        }
		        // Values in m_descTable are never null, because registerField stores "" and
		        // updateFieldDesc maps null to "". An empty cached value falls back to
		        // getFieldDesc.
		        if (!blnRefresh || strDesc.equals("")) {
		           strDesc = getFieldDesc(strTok, stp);
		        }
                if (strDesc != null) {
                    sb.append(strDesc);
                } else {
                    // A registered field that resolves to null is written as the literal text
                    // "null".
                    sb.append("null");
                }
            } else {
                // Tokens that are not registered fields, including spaces between groups, are
                // copied verbatim.
                sb.append(strTok);
	        }
        }
        return sb.toString();
    }

    /**
     * Convenience method to generate the description for the
     * specified step and field.
     * 
     * @param fieldName the field name to be used for generation
     * @param stp the <TT>Step</TT> that contains the description
     * component to be used for generation
     */
    protected String getFieldDesc(String fieldName, Step stp) {
        String desc = null;
        // stp must be non-null for ACTION and STEP. SEPARATOR does not read the step.
        if (fieldName.equals(ACTION)) {
            desc = getActionString(stp.getAction());
        } else if (fieldName.equals(SEPARATOR)) {
            desc = m_strSeparator;
        } else if (fieldName.equals(STEP)) {
            desc = stp.getDescription(0);
        }
        return desc;
    }

    /**
     * Updates the main panel with the specified step and returns it.
     * 
     * @param stp the step to be used for editing its behavior
     * @param intMode combination of the constants indicating
     * presence of the action (ACTION_CONTROL) and hierarchy (HIERARCHY_CONTROL) 
     * combo/labels, respectively
     * @param blnEnabled is true if this step is being edited
     * @param row the row to be displayed for the condition view
     * @param nWidth the preferred width
     * @return the main panel, the <TT>JPanel</TT>, which displays
     * this <TT>Step</TT>
     * @see #updateStepEditor
     */
    public JPanel getStepEditor(Step stp, int intMode, 
			boolean blnEnabled, int row, int nWidth) {
        updateStepEditor(stp, intMode,blnEnabled, row);
        // The height is measured after the panel is rebuilt. The width is taken from the caller as
        // is.
        m_intPrefHeight = m_mainPnl.getPreferredSize().height;
        m_intPrefWidth = nWidth;
        return m_mainPnl;
    }

    /** Convenience method to update the main panel with the
     * specified parameters and return it.
     */
    public JPanel getStepEditor(Step stp, boolean isHierarchyEnabled,
			boolean blnEnabled, int row, int nWidth) {
        // true sets both flags (value 3). false sets neither, so no action control is shown.
        return getStepEditor(stp, isHierarchyEnabled ? 
			HIERARCHY_CONTROL + ACTION_CONTROL : 
			0, blnEnabled, row, nWidth);
    }

    /**
     * Updates the main panel with the specified step.
     * @param stp the step to be used for editing its behavior
     * @param intMode combination of the constants indicating
     * presence of the action (ACTION_CONTROL) and hierarchy (HIERARCHY_CONTROL) 
     * combo/labels, respectively
     * @param blnEnabled is true if this step is being edited
     * @param row the row to be displayed for the condition view
     * @see #getStepEditor
     */
    public void updateStepEditor(Step stp, int intMode, 
				boolean blnEnabled, int row) {	
	    if (m_queryBuilder != null) {
	    	// The customizer runs before the new step, mode and row are stored. It sees the
	    	// previous values, which are null on the first call.
	    	StepViewCustomizer customizer = m_queryBuilder.getStepViewCustomizer();
	    	if (customizer != null) {
				customizer.customize(this);
	    	}
	    }
        m_step = stp;
	    m_intMode = intMode;
        m_blnEnabled = blnEnabled;
        m_row = row;
        // Every call rebuilds all components, the dialog and their listeners. Panels returned by
        // earlier calls are no longer updated, so callers must use the newly returned panel.
        initMainPnl();
        setEnableHyperLinks(m_mediumStepPnl,blnEnabled);
        updateControls();
    }

    /** Convenience method to update the main panel with the
     * specified parameters.
     */
    public void updateStepEditor(Step stp, boolean isHierarchyEnabled, 
				boolean blnEnabled, int row) {
        updateStepEditor(stp, isHierarchyEnabled ? 
			HIERARCHY_CONTROL + ACTION_CONTROL : 
			0,blnEnabled, row);
    }

    /**
     * Returns the main panel managed by this class.
     *
     * @return the main panel managed by this class
     * @see #updateStepEditor
     */
    public JPanel getMainPnl() {
        return m_mainPnl;
    }

    /**
     * Returns the step icon, modified for the deprecated and
     * shortcut states.
     *
     * @return the <TT>Icon</TT> associated with the step
     */
    public Icon getIcon() {
    return m_iconManager.getModifiedIcon(m_icon,isDeprecated(),isShortCut());
    }

    /**
     * Assigns the icon for the main panel.
     *
     * @param icon the <TT>Icon</TT> associated with the step
     */
    public void setIcon(Icon icon) {
        m_icon = icon;
        if (m_blnInited) {
            m_lblIcon.setIcon(icon);
            // The size matches initMainPnl. Before the panel is built, the icon is only kept for
            // the next build.
            m_lblIcon.setPreferredSize(new Dimension(15,15));
            m_mainPnl.revalidate();
        }
    }

    /**
     * Returns the prefix icon for the main panel.
     *
     * @param stp the step for which the prefix icon is requested
     * @return the enabled, disabled and disabled unselected <TT>Icon</TT>
     * depending on the current state of <TT>Step</TT>
     */
    public ImageIcon getPrefixIcon(Step stp) {
        // An invalid step always shows the disabled-unselected icon, whatever its enabled flag.
        if (!stp.isValid()) {
	        return m_disabledUnselectedIcon;
        } else {
            return (stp.isEnabled()) ? m_enabledIcon : m_disabledIcon;
        }
    }

    /**
     * Returns true if validation for the given step is successful.
     * <p><strong>Note:</strong> It always returns true.
     * Subclasses can use it as the hook.
     *
     * @return true if validation for the given step is successful
     */
    protected boolean validate() {
        return true;
    }

    /**  Initializes primary and secondary panels <TT>m_mainPnl</TT>
     * and <TT>m_shortStepPnl</TT>. The latter is a part of the former
     * composition, which is additionally comprised by other similar
     * controls.
     */
    protected void initMainPnl() {
        // This is set before anything is built so that setIcon updates the label from now on.
        m_blnInited = true;
        m_mainPnl = new JPanel() {
        };
        m_mainPnl.setLayout(new BorderLayout());
        m_mainPnl.setBorder(LineBorder.createGrayLineBorder());
        // icon
        m_lblIcon = new JLabel(getIcon(), JLabel.LEFT);
	    m_lblIcon.setPreferredSize(new Dimension(15,15)); // fix the icon size.
        // check box 
        m_chkEnabled = new JCheckBox();
	    m_chkEnabled.setName("QueryBuilder_StepView_Enabled_CheckBox");

        m_chkEnabled.setBorder(BorderFactory.createEmptyBorder());
        // The check box writes straight into m_step, which is the clone while the edit dialog is
        // open. The setSelected call in updateControls also reaches this listener when the state
        // changes, writing back the step's own value.
        m_chkEnabled.addItemListener(new ItemListener() {
   	        public void itemStateChanged(ItemEvent e) {
                if (m_step != null) {
	                m_step.setEnabled(m_chkEnabled.isSelected());
	            }
	        }
        });
	    m_chkEnabled.setToolTipText(m_strEnableStep);

	    m_rowLabel = new JLabel();

        // secondary panel
        m_mediumStepPnl = new JPanel();
        m_mediumStepPnl.setLayout(new BoxLayout(m_mediumStepPnl, 
			BoxLayout.X_AXIS));
        // Create the action, separator and description controls.
        createActionControl();
        createSeparatorControl();
	// Order matters here. initShortStepPanel adds to the panel that createShortStepPanel creates,
	// and placeControls later needs the action holder panel.
	createShortStepPanel();
        initShortStepPanel();
     
        m_mainPnl.add(m_mediumStepPnl, BorderLayout.CENTER);

        // edit button
        m_btnDlg = new JButton(m_buttonIcon);
	    m_btnDlg.setName("QueryBuilder_StepView_Edit_Button");

        m_btnDlg.setToolTipText(m_strTitleStepEditDlg);
        m_btnDlg.addActionListener( new DropDownListener());
        m_mainPnl.add(m_btnDlg, BorderLayout.EAST);

        // step edit dialog, parented to the Query Builder's container
        if (m_queryBuilder.getContainer() instanceof Dialog) {
	        m_stepEditDlg = new StepEditDlg((Dialog) m_queryBuilder.getContainer(), this);
	    } else if (m_queryBuilder.getContainer() instanceof Frame) {
	        m_stepEditDlg = new StepEditDlg((Frame) m_queryBuilder.getContainer(), this);
	    } else {
	            m_stepEditDlg = new StepEditDlg((Frame) null,this);
	    }

        m_stepEditDlg.setHelpProvider(m_queryBuilder.getHelpProvider());
    }

    /**
     * Convenience method to find out if Hierarchy Control available
     * by comparing the given flags mode parameter with constant HIERARCHY_CONTROL.
     */
    public static boolean isHierarchyControlVisible(int intMode)
    {
        return ((intMode & HIERARCHY_CONTROL) > 0);
    }

    /**
     * Convenience method to find out if Action Control available
     * by comparing the given flags mode parameter with constant ACTION_CONTROL.
     */
    public static boolean isActionControlVisible(int intMode)
    {
        return ((intMode & ACTION_CONTROL) > 0);
    }

     /**
     * Updates the controls based on the current <TT>Step</TT> state
     * and <TT>StepView</TT> action, enabled, and row settings.
     */
    protected void updateControls() {
        if (isActionControlVisible(m_intMode)) {
            // m_step must be non-null here. The description below is also read without a null
            // check.
            m_chkEnabled.setSelected(m_step.isEnabled());
            m_chkEnabled.setEnabled(m_step.isValid());
            updateActionControl();
	}
        if (m_btnDlg != null) {
            m_btnDlg.setEnabled(m_blnEnabled);
        }
        // The STEP field cache is refreshed before placeControls and the label use it.
        String strText = m_step.getDescription(0);
        updateFieldDesc(STEP, strText);
        if (m_rowLabel != null)
            m_rowLabel.setText((m_row + 1) + ".");
        placeControls();
        // fill in step panel with descriptive label
        if (m_lblMain != null) {
            m_lblMain.setText(strText);
            m_lblMain.validate();
        }
    }

    /**
     * Updates the action control based on the current <TT>Step</TT>
     * row and action settings for GUI display.
     * The first step always shows the fixed "start with" action.
     */
    private void updateActionControl() {
        // The first step can only start the selection. Its combo holds just the start-with text
        // and is disabled together with its label.
        if (m_row == 0) {
            m_hlcAction.removeAllItems();
            m_hlcAction.addItem(m_strStartWith);
            m_hlcAction.setSelectedItemSilently(m_strStartWith);
            updateFieldDesc(ACTION, m_strStartWith);
            m_hlcAction.setEnabled(false);
            // This label is set by registerControl when the combo is created, so it is always
            // present here.
            JLabel lblControl = (JLabel) m_hlcAction.getClientProperty
                                                (CONTROL_LABEL);
            lblControl.setEnabled(false);
        } else {
            m_hlcAction.setItems(m_actionItems);
            int intAction = m_step.getAction();
            // getOperator finds no entry for action 0, because start-with is not in m_actionItems.
            m_hlcAction.setSelectedItemSilently(getOperator(intAction));
            updateFieldDesc(ACTION, getActionString(intAction));
            m_hlcAction.setEnabled(m_blnEnabled);
            JLabel lblControl = (JLabel) m_hlcAction.getClientProperty
                                                (CONTROL_LABEL);
            lblControl.setEnabled(m_blnEnabled);
        }
    }

    /**
     * Creates the step description label inside the short step panel.
     */
    protected void initShortStepPanel() {
            m_lblMain = new JLabel();
	        // createShortStepPanel must run first, because this adds to m_shortStepPnl.
	        m_shortStepPnl.add(m_lblMain);
    }

    /**
     * Places the row and action controls, the icon and the short step
     * panel into the medium step panel.
     */
    protected void placeControls() {
        // cater for a panel presence
        if (m_mediumStepPnl != null) {
            // The panel is emptied before it is refilled, so repeated calls never duplicate
            // children.
            m_mediumStepPnl.removeAll();
            addRowAndAction();
            m_mediumStepPnl.add(m_lblIcon);
	        m_mediumStepPnl.add(Box.createHorizontalStrut(3));
	        m_mediumStepPnl.add(m_shortStepPnl);         
            m_mediumStepPnl.revalidate();
        }
    }

    /**
     * Place Row and Action at the beginning of the Medium Panel.
     */
    protected void addRowAndAction() {
        if (isActionControlVisible(m_intMode)) {
            updateActionControl();
	        m_actionHolderPnl.removeAll();
	        m_actionHolderPnl.add(m_chkEnabled);
	        m_actionHolderPnl.add(Box.createHorizontalStrut(3));
	        m_actionHolderPnl.add(m_rowLabel);
	        m_actionHolderPnl.add(Box.createHorizontalStrut(3));
            m_actionHolderPnl.add(m_hlcAction);
	        m_actionHolderPnl.revalidate();
	        m_mediumStepPnl.add(m_actionHolderPnl);
        }
    }

    /** 
     * Creates the action control for this panel and associates caption.
     */
    protected void createActionControl() {
		m_hlcAction = new HyperLinkCombo(m_actionItems);
		m_hlcAction.setName("QueryBuilder_StepView_Actions_ComboBox");
		m_hlcAction.addItemListener(new ComboListener());
		registerControl(ACTION, m_hlcAction);
		// action panel, fixed to the tab position width
		m_prefSize = new Dimension(getTabPosition(m_hlcAction.getFont()),
					15);
		m_actionHolderPnl = new JPanel() {
	    	// Every size or bounds request is replaced by m_prefSize at the parent's origin, so
	    	// layouts cannot stretch or shift the panel. addRowAndAction adds it as the first
	    	// child of the medium panel.
	    	public void setSize(Dimension d) {
				super.setSize(m_prefSize);
	    	}
	    	public void setBounds(Rectangle r) {
				super.setBounds(0,0,m_prefSize.width,m_prefSize.height);
	    	}
	    	public void setBounds(int x, int y, int width, int height) {
				super.setBounds(0,0,m_prefSize.width,m_prefSize.height);
	    	}
            public Dimension getPreferredSize() {
                return m_prefSize;
            }
	    	public Dimension getMinimumSize() {
				return m_prefSize;
	    	}
	    	public Dimension getMaximumSize() {
				return m_prefSize;
	    	}
		};
		m_actionHolderPnl.setLayout(new BoxLayout(m_actionHolderPnl, BoxLayout.X_AXIS));
		m_actionHolderPnl.setSize(m_prefSize);
		m_actionHolderPnl.setPreferredSize(m_prefSize);
		m_actionHolderPnl.setMaximumSize(m_prefSize);
	    m_actionHolderPnl.setPreferredSize(m_prefSize);
    }

    /**
     * Create the separator label.
     * 
     */
    protected void createSeparatorControl() {
		m_lblSeparator = new JLabel(m_strSeparator); // setup label
    }

    /** 
     * Creates the short step panel and registers it as the step control.
     */
    protected void createShortStepPanel() {
    	m_shortStepPnl = new JPanel();
	    m_shortStepPnl.setLayout(new BoxLayout(m_shortStepPnl, 
			BoxLayout.X_AXIS));
    	registerControl(STEP, m_shortStepPnl);
    }

    /**
     * Adds the <TT>Step</TT> descriptor to the mapping. The map
     * <TT>Hashtable</TT> pairs the <TT>Step</TT> descriptor with 
     * its description.
     *
     * @param strName the <TT>String</TT> name for the associated
     * descriptor; it is registered with a blank description
     */
    protected void registerField(String strName) {
        m_descTable.put(strName, "");
    }

    /**
     * Replaces the description of the supplied <TT>Step</TT>
     * descriptor; null is stored as an empty <TT>String</TT>.
     *
     * @param strName the <TT>String</TT> name for the associated
     * descriptor
     * @param strDesc the <TT>String</TT> descriptor
     */
    protected void updateFieldDesc(String strName, String strDesc) {
        String val = (strDesc == null) ? "" : strDesc;
        m_descTable.put(strName, val);
    }

    /**
     * Registers controls such as the action combo, label or panels
     * under the given name, and associates a label with them
     * where applicable.
     *
     * @param strName the <TT>String</TT> name for the associated
     * control descriptor
     * @param control the supported <TT>JComponent</TT>
     * @see #placeControls
     * @see #orderControls
     * @see #unregisterControl
     */
    protected void registerControl(String strName, JComponent control) {
        // The label condition reads as HyperLinkCombo, or HyperLinkField, or a JPanel not
        // registered as STEP, and in each case only if no label is stored yet. The label text is
        // the localized string keyed by the control name, for example "ACTION".
        m_controlsTable.put(strName, control);
        // selectively label components
        if ((control instanceof HyperLinkCombo || 
			     control instanceof HyperLinkField || 
			     control instanceof JPanel && 
			     !strName.equals(STEP)) && 
	        control.getClientProperty(CONTROL_LABEL) == null) {
	            String strKey = QueryBuilder.getIntlString(strName);
	            associateLabel(control, strKey);
        }
    }

     /**
     * Associates the given <TT>JComponent</TT> with its label.
     * 
     * @param control the <TT>JComponent</TT>
     * @param str the <TT>String</TT> for generating the label
     * @see #associateComponentForLabel
     */
    protected void associateLabel(JComponent control, String str) {
        JLabel lblControl = 
            new JLabel(StringUtils.stripMnemonic(str));
        lblControl.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(str));
        lblControl.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        lblControl.setAlignmentY(JLabel.CENTER_ALIGNMENT);
        control.putClientProperty(CONTROL_LABEL, lblControl);
        associateComponentForLabel(control);
    }

    /**
     * For the given <TT>JComponent</TT>, associates its label 
     * with the component.
     * 
     * @param control the <TT>JComponent</TT>
     * @see #associateLabel
     */
    protected void associateComponentForLabel(JComponent control) {
        Object objLabel = control.getClientProperty(CONTROL_LABEL);
        if (objLabel != null && objLabel instanceof JLabel) {
            JLabel lblControl = (JLabel) objLabel;
            // For a HyperLinkField the label targets its editor, so the mnemonic moves focus to
            // the editable part.
            if (control instanceof HyperLinkField) {
                lblControl.setLabelFor(((HyperLinkField)control).getEditor()); 
            } else {
                lblControl.setLabelFor(control); 
            }
        }
    }

    /**
     * Unregisters the specified control by replacing it in the map
     * with an empty <TT>String</TT>.
     *
     * @param strName the <TT>String</TT> name for the associated control
     * @see #placeControls
     * @see #orderControls
     * @see #registerControl
     */
    protected void unregisterControl(String strName) {
        // The key is kept with an empty string because a Hashtable cannot hold null. orderControls
        // then still sees the name as a control and emits nothing for it, instead of emitting a
        // text label.
        m_controlsTable.put(strName, "");
    }

    /**
     * Builds the vector of components depending on the layout.
     *
     * @return the vector of the managed controls ordered according to the
     * given <TT>String</TT>
     */
    protected Vector orderControls(String strLayout) {
        JComponent component = null;
        Vector components = new Vector();
        String strTok = null;
        StringTokenizer tokenizer = new StringTokenizer(strLayout, DELIMITERS);
        while (tokenizer.hasMoreTokens()) {
	    	// skip single-space tokens
	    	do {
            	strTok = tokenizer.nextToken();
	    	} while (strTok.equals(" ")); 
            if (m_controlsTable.containsKey(strTok)) {
                Object objControl =  m_controlsTable.get(strTok);
                if (objControl instanceof JComponent) {
                    component = (JComponent) objControl;
                    components.addElement(component);
                }
            } else {
		        // generate a label for any other text
                JLabel label = new JLabel(strTok);
                label.setAlignmentX(JLabel.LEFT_ALIGNMENT);
                components.addElement(label);
            }
        }
        return components;
    }

    /**
	 * Returns the action string that corresponds to the given
	 * integer value; unknown values map to the Add action.
	 * 
	 * @param nValue the integer <TT>Step</TT> operator action value
	 * as found in <a href="oracle.dss.selection.step.Step.html">Step</a>
	 */
	public static String getActionString(int nValue) {
		// The action values are 0 start with, 1 add, 2 keep and 3 remove. Any other value shows as
		// Add, so getActionSetting(getActionString(n)) equals n only for 0..3.
		if (nValue == 0) {
			return m_strStartWith;
		} else if (nValue == 1) {
			return m_strAdd;
		}  else if (nValue == 2) {
			return m_strKeep;
		} else if (nValue == 3) {
			return m_strRemove;
		} else 	{
			return m_strAdd;
		}
	}

    /**
     * Returns the action symbol from the static action map
     * that corresponds to the specified integer value.
     * @param nValue the conditional operator action
     * where the value is one of the constants
     * exposed by <a href="oracle.dss.selection.step.Step.html">Step</a>
     * @return operator the <TT>OperatorDisplay</TT> operator action symbol
     */
    private OperatorDisplay getOperator(int nValue) {
    	String strAction = null;
        OperatorDisplay operator = null;
        // Action 0 and a missing table both give null, because start-with is not among
        // m_actionItems.
        if (m_actionItems != null) {
			strAction = getActionString(nValue);
	            if (strAction != null) {
                	for (int i=0; i < m_actionItems.length; i++) {
	                    	if (strAction.equals(m_actionItems[i].getSymbol())) {
				    			operator = m_actionItems[i];
				    			break;
				    		}
				}
	            }
        }
	return operator;
    }

    /**
     * Returns the action setting that corresponds to a given
     * action string, or -1 if the string is not an action.
     * 
     * @param strValue the <TT>String</TT> value of the <TT>Step</TT>
     * operator action
     */
    public static int getActionSetting(String strValue)
    {
        int nValue = -1;
    	// strValue must be non-null. It is compared with the strings of the currently loaded
    	// locale and gives -1 when nothing matches.
    	if (strValue.equals(m_strStartWith)) {
		    nValue = 0;
        } else if (strValue.equals(m_strAdd)) {
		    nValue = 1;
        } else if (strValue.equals(m_strKeep)) {
		    nValue = 2;
    	} else if (strValue.equals(m_strRemove)) {
		    nValue = 3;
	    }
        return nValue;
    }

    /**
	 * Returns the initial tab position proposed for the icon(check box)
	 * display.
	 * 
	 * @param fontControls the font associated with the <TT>JComponent</TT>
	 */
    public static int getTabPosition(Font fontControls)
    {
        // The static icons must already be loaded by updateResources. Every constructor ensures
        // this before the first call.
        return getMaximumActionWidth(fontControls)+ (m_enabledIcon.getIconWidth());
    }

    /**
     * Returns the maximum width required for the optional 
     * <TT>Action</TT> control, including the row index.
     *
     * @param fontControls the font associated with the <TT>JComponent</TT>
     */
    public static int getMaximumActionWidth(Font fontControls)
    {
        int wIndex = 0;
        int wPad = 4; // safety net
        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fontControls);
        // The sample index has two digits, so the width covers row labels up to "99.".
        String index = "00. ";

        // get maximum width of the Index + "." + specified string
        wIndex = Math.max(wIndex,SwingUtilities.computeStringWidth(fm,index+getActionString(0)));
        wIndex = Math.max(wIndex,SwingUtilities.computeStringWidth(fm,index+getActionString(1)));
        wIndex = Math.max(wIndex,SwingUtilities.computeStringWidth(fm,index+getActionString(2)));
        wIndex = Math.max(wIndex,SwingUtilities.computeStringWidth(fm,index+getActionString(3)));

        // Worked example: if the widest "00. " plus action text measures 80 pixels, this returns
        // 84. With a 16-pixel check icon, getTabPosition then gives 100.
        wIndex = wIndex + wPad;
        return wIndex;
    }

    /**
     * Enables/disables Hyperlinks in Panel.
     * Act recursively over all possible compositions.
     *
     * @param panel panel with the potential hyperlink controls
     * 
     * @param blnEnabled is true to enable
     */
     protected void setEnableHyperLinks(JPanel panel, boolean blnEnabled)
    {
        // Only nested JPanels are descended into. Other containers are left as they are.
        for (int i = 0; i < panel.getComponentCount(); i++) {
            Component comp = panel.getComponent(i);
            if (comp instanceof HyperLinkCombo) {
                ((HyperLinkCombo)comp).setEnabled(blnEnabled);
            }
            if (comp instanceof HyperLinkField) {
                ((HyperLinkField)comp).setEnabled(blnEnabled);
            }
            else if (comp instanceof JPanel) {
                setEnableHyperLinks((JPanel)comp, blnEnabled);
            }
        }
    }

    /**
     * Inner-class for processing user action combo box changes,
     * which includes description updates.
     *
     */
    private class ComboListener implements ItemListener {
        public void itemStateChanged(ItemEvent e) {
            // Only the selection half of a change is handled, so each change updates the step
            // once.
            if (e.getStateChange() == ItemEvent.SELECTED) {
                HyperLinkCombo 	link = (HyperLinkCombo) e.getSource();
                int  			nVal = -1;
                String          strValue = null;
                Object item = e.getItem();
                // Items are OperatorDisplay objects in the panel, and plain strings in the dialog
                // and for the first row. Both reduce to the same symbol string.
                if (item instanceof OperatorDisplay) {
                   strValue = ((OperatorDisplay)e.getItem()).getSymbol();
                } else {
                    strValue = item.toString();
                }
                nVal = getActionSetting(strValue);
                // If setAction rejects the value, the error is reported and the cached ACTION
                // description is still updated.
                try {
                    m_step.setAction(nVal);
                } catch (InvalidStepArgException ex) {
                    m_queryBuilder.getErrorHandler().error(ex, getClass().getName(), "itemStateChanged");
                }
                updateFieldDesc(ACTION, strValue);

                if (link.isHyperLink()) {
                    // This is the same object as m_step, not a copy, so the current step's
                    // descriptions are regenerated.
                    Step clone = m_step;
                    generateMediumDesc(clone);
                    generateLongDesc(clone);
                }
            }
        }
    }

    /**
     * Inner-class for processing drop-down click event,
     * which displays modal dialog.
     *
     */
    private class DropDownListener implements ActionListener { 
        public void actionPerformed(ActionEvent e) {
            // The timer starts only when timing is enabled and it is not already running.
            if (Timer.getEnable(StandardDialog.TIMER_BIB_DIALOG_EVENT) && 
		!Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT).getStarted()) {
                Timer.getTimer(StandardDialog.TIMER_BIB_DIALOG_EVENT,20,
				1).start("QualifyDialog [actionPerformed(ActionEvent)]: "+
					"Show EditDialog");
            }
            try {
                showEditDialog();
            } catch (Exception ex) {
                // Any failure is wrapped in an unchecked exception, because actionPerformed cannot
                // throw the checked DataUtilException.
                throw new QueryBuilderRuntimeException
                                ("BIB-"+"12000",
                                 ex
				 );
            }
        }
    }

    /**
     * Updates the step editor with the specified step and shows the
     * <TT>StandardDialog</TT> that houses the step edit panel.
     * 
     * @return true if the dialog was not canceled
     * @param stp the step whose editing panel is to be constructed
     * @param intMode combination of the constants indicating
     * presence of the action (ACTION_CONTROL) and hierarchy (HIERARCHY_CONTROL) 
     * combo/labels, respectively
     * @param blnEnabled is true if this step is being edited
     * @see #showEditDialog
     * @see #getStepEditDialog
     * @see #applyChanges
     */
    public boolean showEditDialog(Step stp, int intMode, 
			boolean blnEnabled) throws DataUtilException
    {
        // Row -1 keeps the action combo out of the first-row, start-with branch.
        updateStepEditor(stp, intMode, blnEnabled,-1);
        return showEditDialog();
    }

    /**
     * Convenience method for showing an edit dialog.
     */
    public boolean showEditDialog(Step stp, boolean isHierarchyEnabled, 
			boolean blnEnabled) throws DataUtilException
    {
        return showEditDialog(stp, isHierarchyEnabled ? 
				HIERARCHY_CONTROL + ACTION_CONTROL : 
				0,blnEnabled);
    }

    public boolean showEditDialog() throws DataUtilException
    {
	    try {
            // Edits are made on a clone, and m_stepSaved keeps the original. applyChanges copies
            // the clone back into that original object, and a cancel simply drops the clone. If
            // cloning fails, the error is reported and m_step remains the original object, so the
            // dialog then edits it directly.
            m_stepSaved = m_step;
            m_step = (Step) m_step.clone();
            synchCloneStep();
        } catch (CloneNotSupportedException e) {
            m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "showEditDialog");
        }

        updateStepEditDlg();
        m_blnDlgUpdated = true;
	    fillInStepPnlWithDesc();
        // The dialog is packed after updateStepEditDlg so that it sizes to the controls just
        // added.
        m_stepEditDlg.pack();
        if (m_queryBuilder.getContainer() instanceof Component) {
            m_stepEditDlg.display((Component) m_queryBuilder.getContainer());
	    } else {
            m_stepEditDlg.display((Component) null);
        }

        // The result is read once display returns, and is true unless the dialog was canceled.
        return !m_stepEditDlg.isCanceled();
    }
	
	protected void updateStepEditDlg() {
        m_stepEditDlg.setLocale(m_queryBuilder.getLocale());
        m_stepEditDlg.setTitle(m_strTitleStepEditDlg);

        // prepare dialog
        addControlsToDlg();

        // use Step description for verbose description
        String str = getStepDescription();
        m_stepEditDlg.setStepDescription(str);
	}

    /**
     * Adds the action combo box to the <TT>dialog</TT> window
     * so that it is previewed for modification.
     */
    protected void addControlsToDlg()
    {
        if (m_row != 0) {  // the first step keeps its fixed action
            // The dialog uses plain strings, while the panel uses OperatorDisplay items.
            // ComboListener accepts both.
            m_hlcAction.setItems(m_strActionItems);
            int intAction = m_step.getAction();
            m_hlcAction.setSelectedItemSilently(getActionString(intAction));
        }
        // This moves the panel's own combo instance into the dialog. A Swing component has only
        // one parent, so it leaves the action holder panel until placeControls adds it back.
        m_stepEditDlg.addControl(m_hlcAction, null);
    }

    /**
     * Copies the edited clone into the saved step and makes it current.
     */
    public void applyChanges()
    {
        // The clone's state is copied into the saved object rather than the saved reference being
        // replaced. Callers holding the original Step therefore see the accepted edits.
        m_stepSaved.copyFrom(m_step);
        m_step = m_stepSaved;
        synchCloneStep();
    }

    /**
     * Updates the current step panel with the current description.
     * 
     * @param blnCanceled is true if it is applied after the Cancel
     * button is pressed
     */
    protected void updateStepPnl(boolean blnCanceled) {
        // This must run first. It takes the action combo back from the dialog and replaces the
        // plain label that fillInStepPnlWithDesc put in the medium panel.
        placeControls();
        if (blnCanceled) {
            // restore the original step and its controls
	        m_step = m_stepSaved;
            synchCloneStep();
            updateControls();
        } else {        // changes should be applied to the step
		    applyChanges();
        }
	    // This runs after either branch, so descriptions are regenerated on the original step
	    // object.
	    generateDesc();
    }

    /**
     * Returns the step edit dialog title.
     * Returns an empty <TT>String</TT> by default.
     *
     * @return the step edit dialog associated <TT>String</TT>
     **/
    protected String getTitleForDlg()
    {
        return "";
    }

    /**
     * Returns the verbose step description for the
     * default dialog display. Returns null by default;
     * subclasses can override it.
     *
     * @return the verbose long <TT>String</TT> representation of 
     * the description
     **/
    protected String getStepDescription()
    {
        return null;
    }

    /**
     * Synchronization hook for the clone step; does nothing by default.
     * Subclasses can refine it as necessary.
     */
    void synchCloneStep()
    {
    }

    /**
     * Replaces the medium step panel content with a label showing the
     * medium description when the hierarchy control is visible, otherwise
     * the short description.
     */
    private void fillInStepPnlWithDesc() {
	    // While the dialog is open the controls are replaced by a plain label. It shows the medium
	    // description when hierarchy is enabled, otherwise the short one.
	    String strDesc = null;
        if (isHierarchyControlVisible(m_intMode)) {
	         strDesc = m_step.getDescription(1);
	    } else {
	         strDesc = m_step.getDescription(0);
	    }
        JLabel lblEditor = new JLabel(strDesc);
        m_mediumStepPnl.removeAll();
        m_mediumStepPnl.add(lblEditor);
        m_mediumStepPnl.validate();
        m_mediumStepPnl.repaint();
    }

    /** Prepares the step edit dialog for a clone of the current step and returns it. */
    public StandardDialog getStepEditDialog()
    {
	    // This does the same preparation as showEditDialog but without displaying. The caller must
	    // later accept or cancel through updateStepPnl or applyChanges.
	    try {
            m_stepSaved = m_step;
            m_step = (Step) m_step.clone();
            synchCloneStep();
        } catch (CloneNotSupportedException e) {
            m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "showEditDialog");
        }
	    updateStepEditDlg();
	    m_blnDlgUpdated = true;
	    fillInStepPnlWithDesc();
	    return m_stepEditDlg;
    }

    /**
     * Returns true if the icon should be shown as deprecated;
     * false by default.
     */
    protected boolean isDeprecated()
    {
	    return false;
    }

    /**
     * Returns true if the icon should be shown as a shortcut;
     * false by default.
     */
    protected boolean isShortCut()
    {
        return false;
    }

    /**
     *  Returns true if the hierarchy of the current step has levels
     */
    boolean hasLevels() {
        // Returns false when the manager, step or hierarchy is missing, or when the lookup fails.
        // Lookup errors are reported, not thrown.
        if (m_metadataManager != null && 
	    m_step != null &&
	    m_step.getHierarchy() != null) {
		try {
			// The step's hierarchy value is used as the unique ID for the metadata lookup.
			MDHierarchy hier = m_metadataManager.getHierarchyByUniqueID(m_step.getHierarchy());
                        return (hier.getLevels() != null && hier.getLevels().length > 0);
		} catch (MetadataManagerException me) {
                    m_queryBuilder.getErrorHandler().error(me, getClass().getName(), "hasLevels");
		}
	}
	return false;
    }
}
