/*
 * Shows a tabbed properties dialog for one named entry of a BIContext: a General tab with name,
 * type, description, keywords and creation and modification details, a Shortcut tab for shortcut
 * entries, and a Privilege tab when the caller may list privileges. init reads the entry's
 * attributes and privilege, decides root, file mode and shortcut status, then builds the panes,
 * fills in localized strings and installs key handling, in that order. The inner panes write the
 * shared component and baseline fields that handleOk later reads to save edited description,
 * keywords and shortcut target before delegating to the privilege pane. Privilege entries load
 * lazily on the first visit to the Privilege tab.
 */
package oracle.dss.persistence.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.CharacterWrapper;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.Privilege;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.help.HelpContext;

/**
 * The dialog is its own listener: it receives the Browse button's action and the tab pane's
 * selection changes, and it supplies the help context ID built from the current tab.
 */
public class PermissionDialog extends JEWTDialog implements ActionListener,
        HelpContext, ChangeListener, DialogAction {
    protected JTabbedPane m_pane;

    /**
     * Suffix of the help context ID, holding one of GENERAL, SHORTCUT or PRIVILEGE to match the
     * selected tab.
     */
    protected String m_helpActivator;

    /**
     * Created only when the Privilege tab is built, so a null value also means that tab does not
     * exist.
     */
    private PrivilegePane m_privPane;

    protected JTextArea m_descTextArea;

    protected JTextArea m_keywordsTextArea;

    private JTextField m_scTargetTextField;

    private JLabel m_nameLabel;

    private MultiLineLabel m_nameTextLabel;

    private JLabel m_typeLabel;

    private JLabel m_descLabel;

    private JLabel m_keywordsLabel;

    private JLabel m_createdOnLabel;

    private JLabel m_createdByLabel;

    private JLabel m_modifiedOnLabel;

    private JLabel m_modifiedByLabel;

    private JLabel m_scNameLabel;

    private JLabel m_scTypeLabel;

    private JLabel m_scLocationLabel;

    private JLabel m_scPathLabel;

    private JButton m_browseButton;

    /**
     * Description as first loaded; handleOk writes to the store only when the text area differs
     * from this or from m_oldKeywords.
     */
    private String m_oldDesc;

    /**
     * Keywords as first loaded; stays null for the root entry, which never saves keywords.
     */
    private String m_oldKeywords;

    private Locale m_locale;

    private String m_name;

    private String m_displayName;

    /**
     * Attributes of the entry, either passed in by the caller or fetched in init; null for the
     * root entry unless supplied.
     */
    private Attributes m_attrs;

    /**
     * Child entries for the privilege pane; null until the Privilege tab is first selected, which
     * also keeps the load from running twice.
     */
    private Vector m_entries;

    /**
     * Caller's privilege on the entry; stays null in file mode or when the lookup is refused,
     * which hides the Privilege tab and makes the text fields read-only outside file mode.
     */
    private Privilege m_privilege;

    private BIContext m_context;

    /**
     * Context used for detecting file mode and as the starting point of the Browse chooser; equals
     * m_context when a constructor without a root is used.
     */
    private BIContext m_root;

    /**
     * Set when the root environment names the file storage manager or when the privilege lookup is
     * unsupported; then folders, not privileges, decide whether fields can be edited.
     */
    private boolean m_fileMode = false;

    /**
     * True when the entry's object_type is "Shortcut"; adds the Shortcut tab at index 1 and shifts
     * the Privilege tab to index 2.
     */
    private boolean m_isShortcut = false;

    private HelpProvider m_helpProvider;

    /**
     * Three help context suffixes; getHelpContextID appends the selected one to the class name.
     */
    private static final String GENERAL = "General";

    private static final String PRIVILEGE = "Privilege";

    private static final String SHORTCUT = "Shortcut";

    /**
     * True when the name is the empty string, which stands for the root of the context.
     */
    private boolean m_isRoot = false;

    /**
     * Link name of the shortcut target as found when the Shortcut tab was built; compared with the
     * edited target in handleOk.
     */
    private String m_oldPath;

    /**
     * Set after a shortcut target is rebound, so callers can tell the listing needs reloading.
     */
    private boolean m_isRefreshNeeded = false;

    /**
     * Cache for findHelpButton so the component tree is searched at most until the button is
     * found.
     */
    private JButton m_helpButton;

    /**
     * Uses ctx as both the working context and the root context.
     */
    public PermissionDialog(Frame owner, String name, BIContext ctx, Locale locale) {
        super(owner, null, 7);
        init(name, ctx, ctx, locale);
    }

    public PermissionDialog(Dialog owner, String name, BIContext ctx, Locale locale) {
        super(owner, null, 7);
        init(name, ctx, ctx, locale);
    }

    public PermissionDialog(Frame owner, String name, BIContext ctx, BIContext root,
            Locale locale) {
        super(owner, null, 7);
        init(name, ctx, root, locale);
    }

    public PermissionDialog(Dialog owner, String name, BIContext ctx, BIContext root,
            Locale locale) {
        super(owner, null, 7);
        init(name, ctx, root, locale);
    }

    /**
     * Takes the display name and attributes from the caller, so init skips the attribute lookup; a
     * null displayName falls back to the raw name in titles and the General tab.
     */
    public PermissionDialog(Frame owner, String name, String displayName, BIContext ctx,
            BIContext root, Attributes attrs, Locale locale) {
        super(owner, null, 7);
        m_displayName = displayName;
        m_attrs = attrs;
        init(name, ctx, root, locale);
    }

    /**
     * Construction is aborted by disposing the dialog and throwing IllegalStateException when the
     * entry cannot be found or read, so a caller never receives a half-built dialog. The flags set
     * here must be fixed before setup runs, because the tabs, sizes and editability all depend on
     * them.
     */
    private void init(String name, BIContext ctx, BIContext root, Locale locale) {
        m_name = name;
        if (m_name.equals("")) {
            m_isRoot = true;
        }
        m_context = ctx;
        m_root = root;

        try {
            // File mode is detected by comparing the root environment's sm_driver value with the
            // file storage manager class name; any exception while reading it leaves file mode
            // off.
            String value = (String) m_root.getEnvironment().get("sm_driver");
            if ("oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl".equals(value)) {
                m_fileMode = true;
            }
        } catch (Exception e) {
            // value is undefined, assume it's not file mode
        }

        // A null locale falls back to the JVM default; the chosen locale drives every bundle and
        // date format used later.
        if (locale == null) {
            m_locale = Locale.getDefault();
        } else {
            m_locale = locale;
        }
        setLocale(m_locale);

        try {
            // Attributes are fetched only for a non-root entry whose attributes were not passed
            // in.
            if (!m_isRoot && m_attrs == null) {
                m_attrs = ctx.getAttributes(m_name, null);
            }
        } catch (BINameNotFoundException e) {
            // Only the last path segment goes into the message, so a name of "Reports/Sales" is
            // shown as "Sales"; a name without '/' is shown whole.
            String trimmed = m_name;
            int index = m_name.lastIndexOf('/');
            if (index != -1) {
                trimmed = m_name.substring(index + 1);
            }
            ResourceBundle bundle = PersistenceUtilities.getUIMessageBundle(m_locale);
            BIJOptionPane.showMessageDialog(this, MessageFormat.format(bundle
                    .getString("PROPDIALOG.NOTFOUND"), trimmed), bundle
                    .getString("PROPDIALOG.PROP"), JOptionPane.ERROR_MESSAGE);

            // need to dispose and throw IllegalStateException - to exit
            // constructor
            dispose();
            // Throwing is the only way out of a constructor here; the dialog was already disposed
            // so no window is left behind.
            throw new IllegalStateException();
        } catch (NamingException e) {
            handleException(e, null);
            dispose();
            throw new IllegalStateException();
        }

        // In file mode no privilege is requested, so m_privilege stays null.
        if (!m_fileMode) {
            try {
                m_privilege = m_context.getPrivilege(m_name);
            } catch (NoPermissionException npe) {
                // A refused privilege lookup is only traced; m_privilege stays null and the
                // Privilege tab is not created.
                PersistenceUtilities.getErrorHandler(m_locale).trace(npe.getMessage(), getClass()
                        .getName(), "");
            } catch (OperationNotSupportedException onse) {
                PersistenceUtilities.getErrorHandler(m_locale).trace(onse.getMessage(), getClass()
                        .getName(), "");
                // A store that cannot report privileges is treated as file mode from here on.
                m_fileMode = true;
            } catch (NamingException e) {
                handleException(e, null);
                dispose();
                throw new IllegalStateException();
            }
        }

        // Check for Shortcut
        if (!m_isRoot) {
            // getAttribute2 returns the raw, untranslated type, so this comparison is against the
            // stored value.
            String type = (String) getAttribute2(m_attrs, "object_type");
            if (type != null && type.equals("Shortcut")) {
                m_isShortcut = true;
            }
        }
        // The help activator and help ID are set after setup because m_pane only exists once
        // installComponents has run.
        setup();
        m_helpActivator = GENERAL;
        HelpUtils.setHelpID(m_pane, getHelpContextID());
    }

    /**
     * True only after handleOk has rebound a shortcut to a new target.
     */
    public boolean isRefreshNeeded() {
        return m_isRefreshNeeded;
    }

    /**
     * Reads the BISession under the "session" environment key and returns its user's name; returns
     * null when there is no environment, session or user, or when reading the environment fails.
     */
    private String getSessionUser() {
        try {
            if (m_context.getEnvironment() == null) {
                return null;
            }
            BISession session = (BISession)m_context.getEnvironment().get("session");
            if (session == null || session.getBIUser() == null) {
                return null;
            }
            else {
                return session.getBIUser().getName();
            }
        } catch (NamingException e) {
            return null;
        }
    }

    /**
     * Order matters: installStrings and installKeyAccelerators use the labels and text areas that
     * installComponents creates through the inner panes.
     */
    private void setup() {
        // Initialize the GUI
        installComponents();

        // Install the string resources based on the current locale
        installStrings();

        // Install key accelerators and focus listeners
        installKeyAccelerators();
    }

    // --------------------------------------------------------------------
    // Utility accessor class methods
    // --------------------------------------------------------------------
    private static void _setAccessibleName(JComponent c, String name) {
        c.getAccessibleContext().setAccessibleName(name);
    }

    /**
     * Splits the mnemonic marker out of a localized label; the mnemonic is the character right
     * after the marker index, so an index of 0 makes the label's second character the mnemonic.
     * Without a marker the stripped text is set with no mnemonic.
     */
    protected static void _setButtonText(AbstractButton button, String label) {
        int mnemonicIndex = StringUtils.getMnemonicIndex(label);
        String text = StringUtils.stripMnemonic(label);
        if (mnemonicIndex <= -1) {
            button.setText(text);
        } else {
            char mnemonicChar = label.charAt(mnemonicIndex + 1);
            _setButtonText(button, StringUtils.stripMnemonic(label), mnemonicChar);
        }
    }

    protected static void _setButtonText(AbstractButton button, String label, char mnemonic) {
        button.setText(label);
        button.setMnemonic(mnemonic);
    }

    /**
     * Same mnemonic rule as _setButtonText, but sets the label's displayed mnemonic, which focuses
     * the component given by setLabelFor.
     */
    protected static void _setLabelText(JLabel l, String label) {
        int mnemonicIndex = StringUtils.getMnemonicIndex(label);
        String text = StringUtils.stripMnemonic(label);
        if (mnemonicIndex > -1) {
            l.setDisplayedMnemonic(label.charAt(mnemonicIndex + 1));
        }
        l.setText(text);
    }

    /**
     * Tabs were added with empty titles in installComponents and are named here by index, so the
     * tab order built there must match these indices.
     */
    protected void installStrings() {
        // Get the text bundle for the GUI
        ResourceBundle bundle = PersistenceUtilities.getUITextBundle(m_locale);

        // set title for dialog
        if (m_isRoot) {
            // The root gets the localized root name, otherwise the display name if given, else the
            // raw entry name, followed by the localized properties word.
            setTitle(bundle.getString("COMMON.ROOTNAME") + " "
                    + bundle.getString("PROPDIALOG.PROP"));
        } else if (m_displayName != null) {
            setTitle(m_displayName + " " + bundle.getString("PROPDIALOG.PROP"));
        } else {
            setTitle(m_name + " " + bundle.getString("PROPDIALOG.PROP"));
        }

        m_pane.setTitleAt(0, bundle.getString("PROPDIALOG.GENERAL"));
        if (m_isShortcut) {
            m_pane.setTitleAt(1, bundle.getString("PROPDIALOG.SHORTCUT"));
            // With a shortcut, a third tab exists only when the Privilege tab was built; without a
            // shortcut, two tabs mean the Privilege tab is at index 1.
            if (m_pane.getTabCount() == 3) {
                m_pane.setTitleAt(2, bundle.getString("PROPDIALOG.PRIVILEGE"));
            }
        } else if (m_pane.getTabCount() == 2) {
            m_pane.setTitleAt(1, bundle.getString("PROPDIALOG.PRIVILEGE"));
        }

        _setLabelText(m_nameLabel, bundle.getString("COMMON.NAME") + ":");
        _setLabelText(m_typeLabel, bundle.getString("COMMON.TYPE") + ":");
        _setLabelText(m_descLabel, bundle.getString("COMMON.DESC") + ":");
        _setLabelText(m_keywordsLabel, bundle.getString("COMMON.KEYWORDS") + ":");
        _setLabelText(m_createdOnLabel, bundle.getString("COMMON.CREATEDON") + ":");
        _setLabelText(m_createdByLabel, bundle.getString("COMMON.CREATEDBY") + ":");
        _setLabelText(m_modifiedOnLabel, bundle.getString("COMMON.MODIFIEDON") + ":");
        _setLabelText(m_modifiedByLabel, bundle.getString("COMMON.MODIFIEDBY") + ":");

        // The shortcut labels and Browse button exist only when ShortcutPane was built, so they
        // are set only in that case.
        if (m_isShortcut) {
            _setLabelText(m_scNameLabel, bundle.getString("COMMON.NAME") + ":");
            _setLabelText(m_scTypeLabel, bundle.getString("COMMON.TARGETTYPE") + ":");
            _setLabelText(m_scLocationLabel, bundle.getString("COMMON.TARGETLOCATION") + ":");
            _setLabelText(m_scPathLabel, bundle.getString("COMMON.TARGET") + ":");
            _setButtonText(m_browseButton, bundle.getString("COMMON.BROWSE"));
        }
    }

    /**
     * Builds the tabs in a fixed order (General, then Shortcut, then Privilege) that the index
     * checks in installStrings, stateChanged and handleHelp rely on. Building GeneralPane also
     * creates the labels and text areas the later setup steps use.
     */
    protected void installComponents() {
        m_pane = new JTabbedPane(JTabbedPane.TOP);

        // General Tab
        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(new BorderLayout());
        if (m_isRoot) {
            generalPanel.add(new GeneralPane(PersistenceUtilities.getUITextBundle(m_locale)
                    .getString("COMMON.ROOTNAME"), m_attrs), BorderLayout.CENTER);
        } else if (m_displayName != null) {
            generalPanel.add(new GeneralPane(m_displayName, m_attrs), BorderLayout.CENTER);
        } else {
            generalPanel.add(new GeneralPane(m_name, m_attrs), BorderLayout.CENTER);
        }
        generalPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.EAST);
        generalPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.WEST);
        generalPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.NORTH);
        m_pane.addTab("", generalPanel);

        // Shortcut Tab
        if (m_isShortcut) {
            JPanel shPanel = new JPanel();
            shPanel.setLayout(new BorderLayout(5, 5));
            shPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.EAST);
            shPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.WEST);
            shPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.NORTH);
            shPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.SOUTH);
            shPanel.add(new ShortcutPane(m_name, m_attrs), BorderLayout.CENTER);
            m_pane.addTab("", shPanel);
        }

        // Privilege Tab
        if (m_privilege != null && m_privilege.implies(Privilege.LIST)) {
            m_privPane = new PrivilegePane();
            JPanel privPanel = new JPanel();
            privPanel.setLayout(new BorderLayout(5, 5));
            privPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.EAST);
            privPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.WEST);
            privPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.NORTH);
            privPanel.add(Box.createRigidArea(new Dimension(5, 5)), BorderLayout.SOUTH);
            privPanel.add(m_privPane, BorderLayout.CENTER);
            m_pane.addTab("", privPanel);
        }

        m_pane.addChangeListener(this);

        setResizable(true);
        setContent(m_pane);

        // Remove the border of the tab pane's parent
        JPanel panel = (JPanel) m_pane.getParent();
        panel.setBorder(null);

        // adjust size
        if (m_privPane != null
                && (m_isRoot || getAttribute2(m_attrs, "object_type").equals("Folder"))) {
            setSize(380, 500);
            setPreferredSize(380, 500);
        } else {
            setSize(380, 450);
            setPreferredSize(380, 450);
        }
    }

    /**
     * Keeps the help ID in step with the selected tab and, on the first visit to the Privilege
     * tab, loads the child entries and initializes the privilege pane.
     */
    public void stateChanged(ChangeEvent e) {
        int sel = m_pane.getSelectedIndex();
        if (sel == 0) { // General Tab
            m_helpActivator = GENERAL;
            HelpUtils.setHelpID(m_pane, getHelpContextID());
        } else if (m_isShortcut && sel == 1) { // Shortcut Tab
            m_helpActivator = SHORTCUT;
            HelpUtils.setHelpID(m_pane, getHelpContextID());
        } else { // Privilege Tab
            m_helpActivator = PRIVILEGE;
            HelpUtils.setHelpID(m_pane, getHelpContextID());
            // m_entries doubles as the loaded flag, so entries are fetched once per dialog.
            if (m_entries == null) {
                try {
                    m_entries = m_context.entries(m_name);
                    boolean folder = true;
                    if (!m_isRoot) {
                        // The root counts as a folder; other entries are folders when their raw
                        // object_type is "Folder".
                        folder = getAttribute2(m_attrs, "object_type").equals("Folder");
                    } // if
                    m_privPane.init(m_entries, getSessionUser(), folder, m_pane, this, m_context,
                            m_name, m_locale, null);
                } catch (NamingException e1) {
                    PersistenceUtilities.getErrorHandler(m_locale).error(e1, getClass().getName(),
                            "");
                    // On a load failure the dialog switches back to General and disables tab 1;
                    // m_entries stays null, so a later visit retries.
                    m_pane.setSelectedIndex(0);
                    m_pane.setEnabledAt(1, false);
                }
            }
        }
    }

    /**
     * Listens on the dialog for Enter, Escape, Alt+H and F1, and moves the caret in the two text
     * areas when they gain focus.
     */
    protected void installKeyAccelerators() {
        // Handle OK on <Enter> and cancel on <Esc>
        // Activate the help on <F1> or <Alt+H>
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                switch (e.getKeyCode()) {
                // Enter runs the save logic of handleOk directly and Escape disposes the dialog;
                // Alt+H and F1 both open help.
                case KeyEvent.VK_ENTER:
                    handleOk();
                    break;
                case KeyEvent.VK_ESCAPE:
                    handleCancel();
                    break;
                case KeyEvent.VK_H:
                    if (e.isAltDown()) {
                        handleHelp();
                    }
                    break;
                case KeyEvent.VK_F1:
                    handleHelp();
                    break;
                default:
                    break;
                }
            }
        });

        // Move the caret to the end whenever a text area gains the focus
        m_descTextArea.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                String text = m_descTextArea.getText();
                if (text != null && text.length() > 0) {
                    m_descTextArea.setCaretPosition(text.length());
                }
            }
        });
        m_keywordsTextArea.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                String text = m_keywordsTextArea.getText();
                if (text != null && text.length() > 0) {
                    m_keywordsTextArea.setCaretPosition(text.length());
                }
            }
        });
    }

    /**
     * Requests focus for the dialog and, when the locale's error handler is a
     * PersistenceUIErrorHandler, lets it take focus as well.
     */
    void gainFocus() {
        requestFocus();
        ErrorHandler handler = PersistenceUtilities.getErrorHandler(getLocale());
        if (handler instanceof PersistenceUIErrorHandler) {
            ((PersistenceUIErrorHandler) handler).gainFocus();
        }
    }

    /**
     * Dismisses the dialog on cancel, or on OK once the changes have been
     * saved successfully.
     */
    protected void dismissDialog(boolean canceled) {

        // On OK the dialog closes only if handleOk saved everything; any false result keeps it
        // open so the user can correct input. Cancel closes without saving.
        if (!canceled) {
            if (handleOk()) {
                super.dismissDialog(canceled);
            }
        } else {
            super.dismissDialog(canceled);
        }
    }

    /**
     * Sets the activator from the selected tab index, 0 for General and 1 for Privilege, then
     * shows help only when a help provider was set; an unavailable help topic is ignored.
     */
    public void handleHelp() {
        if (m_pane.getSelectedIndex() == 0) {
            m_helpActivator = GENERAL;
        } else if (m_pane.getSelectedIndex() == 1) {
            m_helpActivator = PRIVILEGE;
        }

        HelpProvider helpProvider = getHelpProvider();
        if (helpProvider != null) {
            try {
                helpProvider.showHelp(this);
            } catch (HelpUnavailableException hue) {
            }
        }
    }

    /**
     * Saves changes in three steps, stopping at the first failure: description and keywords, then
     * the shortcut target, then privileges. Returns true only when every step succeeds or has
     * nothing to save.
     */
    public boolean handleOk() {

        // save description and keywords
        if (!m_isRoot) {
            String newDesc = m_descTextArea.getText();
            String newKeywords = m_keywordsTextArea.getText();
            // Both attributes are written together when either one changed, so a keywords-only
            // edit also rewrites the description.
            if (!newDesc.equals(m_oldDesc) || !newKeywords.equals(m_oldKeywords)) {
                Attributes attrs = new BasicAttributes();
                attrs.put("description", newDesc);
                attrs.put("keywords", newKeywords);
                try {
                    // REPLACE_ATTRIBUTE overwrites the stored values with the new text, including
                    // empty text.
                    m_context.modifyAttributes(m_name, DirContext.REPLACE_ATTRIBUTE, attrs);
                } catch (BINoPermissionException npe) {
                    BIJOptionPane.showMessageDialog(this, PersistenceUtilities
                            .getUIMessageBundle(m_locale).getString("PROPDIALOG.MODNOPERM"),
                            getTitle(), JOptionPane.ERROR_MESSAGE);
                    return false;
                } catch (NamingException e) {
                    handleException(e, null);
                    return false;
                }
            }
        }

        // An empty target blocks saving, returning false without a message.
        if (m_isShortcut) {
            String newPath = m_scTargetTextField.getText();
            if (newPath.equals("")) {
                return false;
            }

            if (!newPath.equals(m_oldPath)) {
                try {
                    // The shortcut is rebound to a LinkRef holding the new path, replacing the old
                    // link under the same name; the path is also passed to handleException for its
                    // message.
                    LinkRef ref = new LinkRef(newPath);
                    m_context.rebind(m_name, ref);
                    m_isRefreshNeeded = true;
                } catch (NamingException e) {
                    handleException(e, new Object[] { newPath });
                    return false;
                }
            }
        }

        // The privilege pane has the last word, using the dialog title for its own messages.
        if (m_privPane != null) {
            return m_privPane.handleOk(getTitle());
        }

        return true;
    }

    public void handleCancel() {
        dispose();
    }

    /**
     * Returns the raw first value of an attribute, or null when attrs is null, the attribute is
     * absent or reading it fails; failures are logged.
     */
    private Object getAttribute2(Attributes attrs, String attrName) {
        if (attrs == null) {
            return null;
        }

        try {
            Attribute attr = attrs.get(attrName);

            if (attr == null) {
                return null;
            }
            return attr.get();
        } catch (NamingException e) {
            PersistenceUtilities.getErrorHandler(m_locale).log(e.getMessage(), getClass().getName(),
                    "");
            return null;
        }
    }

    /**
     * Like getAttribute2 but expects non-null attrs and translates object_type through the
     * locale's message bundle, keeping the raw value when no entry exists. Other attributes are
     * returned unchanged.
     */
    private Object getAttribute(Attributes attrs, String attrName) {
        try {
            Attribute attr = attrs.get(attrName);
            if (attr == null) {
                return null;
            } else {
                Object attrObj = attr.get();
                if (!"object_type".equals(attrName)) {
                    return attrObj;
                }
                String type = (String) attrObj;
                try {
                    type = PersistenceUtilities.getUIMessageBundle(getLocale()).getString(type);
                } catch (MissingResourceException e) {
                    // default to raw value if not found
                }
                return type;
            }
        } catch (NamingException e) {
            PersistenceUtilities.getErrorHandler(m_locale).log(e.getMessage(), getClass().getName(),
                    "");
            return null;
        }
    }

    /*
     * GeneralPane construct general panel. If Locale is th_TH, dates are
     * formatted with a GregorianCalendar.
     */
    private class GeneralPane extends JPanel {
        /**
         * Builds the General tab and sets the outer dialog's label, text area and baseline fields
         * as it goes; these must exist before installStrings and installKeyAccelerators run.
         * Editability of description and keywords is decided last, once both text areas exist.
         */
        GeneralPane(String name, Attributes attrs) {
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();
            ResourceBundle generalTextBundle = PersistenceUtilities.getUITextBundle(m_locale);

            // A single constraints object is reused for every cell, so each row must reset every
            // field it changes, such as weight, height and fill.
            c.insets = new Insets(2, 2, 2, 2);
            c.fill = GridBagConstraints.HORIZONTAL;
            c.ipadx = 0;
            c.ipady = 0; // reset to default
            c.weightx = 0.0;
            c.weighty = 0.0;

            setLayout(gridbag);

            // Name
            c.gridx = 0;
            c.gridy = 0;
            // Labels take 10 grid columns starting at 0, and values take 40 starting at 11, which
            // keeps the two columns aligned across rows.
            c.gridwidth = 10;
            c.gridheight = 1;
            m_nameLabel = new JLabel();
            m_nameLabel.setVerticalAlignment(SwingConstants.TOP);
            add(m_nameLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            m_nameTextLabel = new MultiLineLabel(name);
            m_nameTextLabel.setPreferredRows(6);
            m_nameTextLabel.setTextWrapper(CharacterWrapper.getTextWrapper());
            m_nameLabel.setLabelFor(m_nameTextLabel);
            add(m_nameTextLabel, c);

            // Type
            c.gridx = 0;
            c.gridy = 2;
            c.gridwidth = 10;
            m_typeLabel = new JLabel();
            add(m_typeLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            // The root has no attributes, so its type is always the localized "Folder" text.
            if (m_isRoot) {
                add(new JLabel(generalTextBundle.getString("Folder"), SwingConstants.LEFT), c);
            } else {
                add(new JLabel((String) getAttribute(attrs, "object_type"),
                        SwingConstants.LEFT), c);
            }

            // Description
            c.gridx = 0;
            c.gridy = 3;
            c.gridwidth = 10;
            c.gridheight = 2;
            // Description and keywords rows span two grid rows and fill both directions, so they
            // absorb extra space when the dialog is resized.
            c.fill = GridBagConstraints.BOTH; // request remaining extra space
            // goes to both direction
            m_descLabel = new JLabel();
            m_descLabel.setVerticalAlignment(SwingConstants.TOP);
            add(m_descLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            c.weightx = 1.0;
            c.weighty = 1.0; // request any extra vertical space
            if (!m_isRoot) {
                // A missing description is stored as "" so handleOk's equality check treats
                // unchanged empty text as no change.
                m_oldDesc = (String) getAttribute(attrs, "description");
                if (m_oldDesc == null) {
                    m_oldDesc = "";
                }
            } else {
                m_oldDesc = generalTextBundle.getString("PROPDIALOG.ROOTDESCRIPTION");
            }
            // Two rows tall with word wrapping; the wide column count is a preferred width that
            // the layout and scroll pane constrain.
            m_descTextArea = new JTextArea(m_oldDesc, 2, 540);
            m_descTextArea.setLineWrap(true);
            m_descTextArea.setWrapStyleWord(true);
            m_descLabel.setLabelFor(m_descTextArea);
            add(new JScrollPane(m_descTextArea), c);

            // Keywords
            c.gridx = 0;
            c.gridy = 5;
            c.gridwidth = 10;
            c.weightx = 0.0;
            c.weighty = 0.0;
            m_keywordsLabel = new JLabel();
            m_keywordsLabel.setVerticalAlignment(SwingConstants.TOP);
            add(m_keywordsLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            c.weightx = 1.0;
            c.weighty = 1.0; // request any extra vertical space
            // The root skips this, so its keywords area starts empty and m_oldKeywords stays null.
            if (!m_isRoot) {
                m_oldKeywords = (String) getAttribute(attrs, "keywords");
                if (m_oldKeywords == null) {
                    m_oldKeywords = "";
                }
            }
            m_keywordsTextArea = new JTextArea(m_oldKeywords, 2, 540);
            m_keywordsTextArea.setLineWrap(true);
            m_keywordsTextArea.setWrapStyleWord(true);
            m_keywordsLabel.setLabelFor(m_keywordsTextArea);
            add(new JScrollPane(m_keywordsTextArea), c);

            // Restores horizontal-only fill for the single-line detail rows below.
            c.fill = GridBagConstraints.HORIZONTAL; // reset back
            // Created On
            c.gridx = 0;
            c.gridy = 7;
            c.gridwidth = 10;
            c.gridheight = 1;
            c.weightx = 0.0;
            c.weighty = 0.0;
            m_createdOnLabel = new JLabel();
            add(m_createdOnLabel, c);
            // For the root only the caption is added; no value column is shown for the date and
            // user rows.
            if (!m_isRoot) {
                c.gridx = 11;
                c.gridwidth = 40;
                c.weightx = 1.0;
                Date onDate = (Date) getAttribute(attrs, "time_date_created");
                add(new JLabel(convertDateToString(onDate, m_locale)), c);
            }

            // Created By
            c.gridx = 0;
            c.gridy = 8;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_createdByLabel = new JLabel();
            add(m_createdByLabel, c);
            if (!m_isRoot) {
                c.gridx = 11;
                c.gridwidth = 40;
                c.weightx = 1.0;
                add(new JLabel((String) getAttribute(attrs, "created_by")), c);
            }

            // Modified On
            c.gridx = 0;
            c.gridy = 9;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_modifiedOnLabel = new JLabel();
            add(m_modifiedOnLabel, c);
            if (!m_isRoot) {
                c.gridx = 11;
                c.gridwidth = 40;
                c.weightx = 1.0;
                Date onDate = (Date) getAttribute(attrs, "time_date_modified");
                add(new JLabel(convertDateToString(onDate, m_locale)), c);
            }

            // Modified By
            c.gridx = 0;
            c.gridy = 10;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_modifiedByLabel = new JLabel();
            add(m_modifiedByLabel, c);
            if (!m_isRoot) {
                c.gridx = 11;
                c.gridwidth = 40;
                c.weightx = 1.0;
                add(new JLabel((String) getAttribute(attrs, "modified_by")), c);
            }

            // A tall, weighted filler under the last row takes leftover vertical space, keeping
            // the rows packed at the top.
            c.gridx = 0;
            c.gridwidth = 40;
            c.gridheight = 50;
            c.weightx = 1.0;
            c.weighty = 1.0; // request any extra vertical space
            add(Box.createRigidArea(new Dimension(80, 80)), c);

            // decide whether description and keywords are editable
            if (!m_fileMode) {
                // Outside file mode, editing needs a privilege that implies WRITE; with no
                // privilege read, both areas are read-only.
                if (m_privilege == null || !m_privilege.implies(Privilege.WRITE)) {
                    // make description and keywords read-only
                    m_descTextArea.setEditable(false);
                    m_keywordsTextArea.setEditable(false);
                }
            } else {
                // In file mode, folders and the root are read-only and other entries stay
                // editable.
                boolean folder = false;
                if (m_isRoot
                        || getAttribute2(m_attrs, "object_type").equals("Folder")) {
                    folder = true;
                }
                if (folder) {
                    // make description and keywords read-only
                    m_descTextArea.setEditable(false);
                    m_keywordsTextArea.setEditable(false);
                }
            }
            // The root is read-only in every mode, whatever the privilege checks above allowed.
            if (m_isRoot) {
                m_descTextArea.setEditable(false);
                m_keywordsTextArea.setEditable(false);
            }

        }

        /**
         * Formats with a FULL date and MEDIUM time style for the locale, and returns "--" when no
         * date is stored.
         */
        private String convertDateToString(Date d, Locale locale) {
            if (d == null) {
                return "--";
            }

            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM,
                    locale);
            // For language "th" with country "TH" the formatter's calendar is replaced with a
            // GregorianCalendar, so dates use that calendar instead of the locale's default.
            if (locale != null && locale.getLanguage().compareTo("th") == 0
                    && locale.getCountry().compareTo("TH") == 0) {
                // use GregorianCalendar for the date
                df.setCalendar(new GregorianCalendar());
            }
            return df.format(d);
        }

    }

    /**
     * Builds the Shortcut tab: the shortcut's name, its target type, the target's location and an
     * editable target path with a Browse button. It records m_oldPath for change detection in
     * handleOk.
     */
    private class ShortcutPane extends JPanel {
        ShortcutPane(String name, Attributes attrs) {
            GridBagLayout gridbag = new GridBagLayout();
            GridBagConstraints c = new GridBagConstraints();

            PersistenceUtilities.getUITextBundle(m_locale);
            c.insets = new Insets(2, 2, 2, 2);
            c.fill = GridBagConstraints.HORIZONTAL;
            c.ipadx = 0;
            c.ipady = 0; // reset to default
            c.weightx = 0.0;
            c.weighty = 0.0;

            setLayout(gridbag);

            // Shown as stored, because getAttribute translates only object_type.
            String type = (String) getAttribute(attrs, "comp_subtype1");

            c.gridx = 0;
            c.gridy = 0;
            c.gridwidth = 10;
            c.gridheight = 1;
            m_scNameLabel = new JLabel();
            add(m_scNameLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            c.weightx = 1.0;
            add(new JLabel(name), c);

            c.gridx = 0;
            c.gridy = 2;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_scTypeLabel = new JLabel();
            add(m_scTypeLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            c.weightx = 1.0;
            add(new JLabel(type, SwingConstants.LEFT), c);

            c.gridx = 0;
            c.gridy = 3;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_scLocationLabel = new JLabel();
            add(m_scLocationLabel, c);
            c.gridx = 11;
            c.gridwidth = 40;
            c.weightx = 1.0;
            String targetLocation = null;
            boolean existed = true;
            // m_oldPath starts empty so a failed lookup still leaves a usable value for the text
            // field and the check below.
            m_oldPath = "";
            try {
                // A null link means the target is missing, which switches the location label to
                // the not-exists text; a lookup error is reported while existed stays true.
                LinkRef ref = (LinkRef) m_context.lookupLink(name);
                if (ref == null) {
                    m_oldPath = "";
                    existed = false;
                } else {
                    m_oldPath = ref.getLinkName();
                }
            } catch (NamingException e) {
                handleException(e, null);
            }
            // The location is the target path minus its last component, so a three-component path
            // shows its first two; a single-component path leaves the location null and the label
            // blank.
            if (m_oldPath.equals("")) {
                targetLocation = "";
            } else {
                try {
                    Name n = m_context.getNameParser("").parse(m_oldPath);
                    if (n.size() > 1) {
                        n.remove(n.size() - 1);
                        targetLocation = n.toString();
                    }
                } catch (NamingException e) {
                    // ignore and keep target location as null
                }
            }

            if (existed) {
                add(new JLabel(targetLocation), c);
            } else {
                add(new JLabel(PersistenceUtilities.getUITextBundle(m_locale).getString(
                        "COMMON.NOTEXISTS")), c);
            }

            c.gridx = 0;
            c.gridy = 4;
            c.gridwidth = 10;
            c.weightx = 0.0;
            m_scPathLabel = new JLabel();
            add(m_scPathLabel, c);
            c.gridx = 11;
            c.gridwidth = 35;
            c.weightx = 1.0;

            // Starts with the current target so handleOk rebinds only when the user edits it or
            // picks another one with Browse.
            m_scTargetTextField = new JTextField(m_oldPath, 300);
            m_scTargetTextField.setHorizontalAlignment(SwingConstants.LEFT);
            m_scTargetTextField.setEditable(true);
            m_scPathLabel.setLabelFor(m_scTargetTextField);
            add(m_scTargetTextField, c);

            c.gridx = 46;
            c.gridwidth = 5;
            c.weightx = 0.0;
            m_browseButton = new JButton();
            // The action command "Browse" is what actionPerformed matches to open the chooser.
            m_browseButton.setActionCommand("Browse");
            m_browseButton.addActionListener(PermissionDialog.this);
            add(m_browseButton, c);

            c.gridx = 0;
            c.gridwidth = 40;
            c.gridheight = 50;
            c.weightx = 1.0;
            c.weighty = 1.0; // request any extra vertical space
            add(Box.createRigidArea(new Dimension(80, 80)), c);
        }
    }

    /**
     * Searches three levels deep (content pane, its JPanels, their DialogButtonBar) for the button
     * whose action command is "HELP"; returns null if none is found, and caches the result only on
     * a match.
     */
    public JButton findHelpButton() {
        if (m_helpButton != null) {
            return m_helpButton;
        }

        JComponent contentPane = (JComponent) getContentPane();
        int paneCount = contentPane.getComponentCount();
        for (int i = 0; i < paneCount; i++) {
            if (contentPane.getComponent(i) instanceof JPanel) {
                JPanel panel = (JPanel) contentPane.getComponent(i);
                int panelCount = panel.getComponentCount();
                for (int j = 0; j < panelCount; j++) {
                    if (panel.getComponent(j) instanceof DialogButtonBar) {
                        DialogButtonBar buttonBar = (DialogButtonBar) panel.getComponent(j);
                        int barCount = buttonBar.getComponentCount();
                        for (int k = 0; k < barCount; k++) {
                            if (buttonBar.getComponent(k) instanceof JButton) {
                                JButton helpButton = (JButton) buttonBar.getComponent(k);
                                if ("HELP".equals(helpButton.getActionCommand())) {
                                    m_helpButton = helpButton;
                                    return m_helpButton;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Opens an object chooser at the root context with shortcuts excluded and the dialog's help
     * provider; when showOpenDialog returns 3, the selected path replaces the target text.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Browse")) {
            PersistenceObjectChooser chooser = new PersistenceObjectChooser(m_root);
            chooser.setHelpProvider(getHelpProvider());
            chooser.setNoShortcuts(true);
            if (chooser.showOpenDialog(this) == 3) {
                m_scTargetTextField.setText(chooser.getSelectedObjectPathName());
            }
        }
    }

    /**
     * For example, with the Privilege tab selected the ID ends in "_Privilege"; a subclass gets
     * its own class name as prefix.
     */
    public String getHelpContextID() {
        return getClass().getName() + "_" + m_helpActivator;
    }

    /**
     * Sets the pane's help ID directly; the next tab change or init replaces it with the computed
     * ID.
     */
    public void setHelpContextID(String helpContextID) {
        HelpUtils.setHelpID(m_pane, helpContextID);
    }

    public HelpProvider getHelpProvider() {
        return m_helpProvider;
    }

    /**
     * Stores the provider and, when the tab pane exists, attaches it there too so tab help uses
     * it.
     */
    public void setHelpProvider(HelpProvider provider) {
        m_helpProvider = provider;
        if (m_pane != null) {
            HelpUtils.setHelpProvider(m_pane, m_helpProvider);
        }
    }

    /**
     * Two specific BINamingException error codes found as the root cause of a BIException each
     * show their own message dialog; every other exception goes to the locale's error handler.
     */
    private void handleException(Exception e, Object[] params) {
        if (e instanceof BIException) {
            Exception rootCause = (Exception) ((BIException) e).getBIRootCause();
            if (rootCause instanceof BINamingException) {
                String errKey = ((BINamingException) rootCause).getErrorCode();
                // params is formatted into the message, so the rebind path passes the new target
                // to name it; other callers pass null.
                if ("14447".equals(errKey)) {
                    BIJOptionPane.showMessageDialog(this, MessageFormat.format(PersistenceUtilities
                            .getUIMessageBundle(m_locale).getString("PROPDIALOG.TARGETNOTFOUND"),
                            params), getTitle(), JOptionPane.WARNING_MESSAGE);
                    return;
                } else if ("14452".equals(errKey)) {
                    BIJOptionPane.showMessageDialog(this, PersistenceUtilities.getUIMessageBundle(
                            m_locale).getString("PROPDIALOG.SHORTCUTNOPERM"), getTitle(),
                            JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
        }
        // Fallback for every case not matched above, including non-BI exceptions.
        PersistenceUtilities.getErrorHandler(m_locale).error(e, getClass().getName(),
                "handleException");
    }

    /**
     * Clears component, data and help references so nothing holds them after closing; the dialog
     * must not be used after this, since most fields are null.
     */
    public void dispose() {
        m_pane = null;
        m_privPane = null;
        m_descTextArea = null;
        m_keywordsTextArea = null;
        m_nameTextLabel = null;
        m_nameLabel = null;
        m_typeLabel = null;
        m_descLabel = null;
        m_keywordsLabel = null;
        m_createdOnLabel = null;
        m_createdByLabel = null;
        m_modifiedOnLabel = null;
        m_modifiedByLabel = null;
        m_oldDesc = null;
        m_oldKeywords = null;
        m_locale = null;
        m_name = null;
        m_attrs = null;
        // The shared Vector is emptied before the reference is dropped.
        if (m_entries != null) {
            m_entries.removeAllElements();
        }
        m_entries = null;
        m_context = null;
        m_privilege = null;
        m_helpActivator = null;
        m_helpProvider = null;
        m_helpButton = null;
        // The parent's dispose runs last, after the fields it does not know about are released.
        super.dispose();
    }

}
