/*
 * Modal connection dialog that collects an application user name and a catalog choice, then opens
 * a persistence naming context from them. The Choose button runs CatalogWizard. Its first page
 * picks one of four storage types: thick JDBC, thin JDBC, file directory or zip file. Its second
 * page is rebuilt for that type from panel builders that place components kept in the outer
 * dialog's fields, and Finish validates those fields and adds the type's name to the catalog
 * combo. On OK, dismissDialog checks the user name and the combo selection and calls connect,
 * which builds a BISession and a JNDI environment Hashtable for the current m_catalogType and
 * creates an InitialPersistenceManager; the dialog closes only when that context exists.
 * m_catalogType and m_helpActivator are shared state written by the combo handler, the wizard and
 * the inner classes, and every help ID is the class name plus the current activator.
 */
package oracle.dss.persistence.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.security.BIUser;
import oracle.dss.util.gui.BIExceptionDialog;
import oracle.dss.util.help.HelpContext;

/**
 * Acts as the ActionListener for its own combo and Choose button and for the radio and Browse
 * widgets the wizard creates later, and as the HelpContext whose ID follows m_helpActivator; OK
 * and Cancel arrive through dismissDialog.
 */
public class ConnectionDialog extends JEWTDialog
    implements ActionListener, HelpContext
{

    /**
     * Catalog-type codes. Every other place in the class compares m_catalogType and the wizard
     * type against the literals 0 to 3, which equal these constants, so the two must stay in step.
     */
    public static final int JDBC_THICK = 0;
    public static final int JDBC_THIN = 1;
    public static final int FILE = 2;
    public static final int ZIP = 3;
    /**
     * Values stored in m_actionType: connect() writes 10 and a cancel dismissal writes 20, which
     * is also the value the constructor starts with.
     */
    public static final int CONNECT = 10;
    public static final int CANCEL = 20;
    /**
     * Suffixes for m_helpActivator; getHelpContextID appends the current one to the class name, so
     * each wizard page or catalog panel reports its own help topic.
     */
    public static final String MAIN = "Main";
    public static final String CATALOGTYPE = "CatalogType";
    public static final String THICK_CATALOG = "ThickCatalog";
    public static final String THIN_CATALOG = "ThinCatalog";
    public static final String FILE_CATALOG = "FileCatalog";
    public static final String ZIP_CATALOG = "ZipCatalog";
    /**
     * Records how the dialog was last left, as 10 (connect attempted) or 20 (cancelled).
     */
    private int m_actionType;
    private Locale m_locale;
    private ResourceBundle m_bundle;
    /**
     * Shared by the dialog and both inner classes: whichever page or panel was built most recently
     * sets it, and every getHelpContextID reads it.
     */
    private String m_helpActivator;
    private JPanel m_content;
    private JLabel m_appUserNameLabel;
    private JLabel m_appPasswordLabel;
    private JLabel m_catalogLabel;
    private JTextField m_appUserName;
    private JTextField m_appPassword;
    /**
     * Catalog combo; index 0 is always the localized "none" entry, and real catalog type names are
     * appended after it by the wizard's Finish step.
     */
    private JComboBox m_catalog;
    private JLabel m_catalogTypeLabel;
    /**
     * Catalog-type radio buttons and their label, created by the first wizard run and reused by
     * later runs; a null m_catalogTypeLabel means they do not exist yet.
     */
    private JRadioButton m_thickCatalog;
    private JRadioButton m_thinCatalog;
    private JRadioButton m_fileCatalog;
    private JRadioButton m_zipCatalog;
    private JLabel m_userNameLabel;
    private JLabel m_passwordLabel;
    private JLabel m_serviceLabel;
    private JLabel m_hostLabel;
    private JLabel m_portLabel;
    private JLabel m_sidLabel;
    private JLabel m_fileNameLabel;
    private JLabel m_zipFileNameLabel;
    private JLabel m_zipFilePathLabel;
    /**
     * Thick-JDBC connection mode: m_existTNS makes only the service field editable, m_namedHost
     * only host, port and SID, and connect() sends only the keys of the selected mode.
     */
    private JRadioButton m_namedHost;
    private JRadioButton m_existTNS;
    /**
     * m_choose opens the wizard; m_browse is created by the wizard's second page for the file or
     * zip type and placed on whichever of those two panels is being shown.
     */
    private JButton m_choose;
    private JButton m_browse;
    /**
     * Thick-JDBC fields, null until the wizard's second page is first shown for type 0.
     */
    private JTextField m_userName;
    private JPasswordField m_password;
    private JTextField m_service;
    private JTextField m_host;
    private JTextField m_port;
    private JTextField m_sid;
    /**
     * Thin-JDBC fields, kept apart from the thick ones so each type keeps its own values; null
     * until the second page is first shown for type 1.
     */
    private JTextField m_userName2;
    private JPasswordField m_password2;
    private JTextField m_host2;
    private JTextField m_port2;
    private JTextField m_sid2;
    /**
     * File and zip fields, null until the matching second page is first built.
     */
    private JTextField m_fileName;
    private JTextField m_zipFileName;
    private JTextField m_zipFilePath;
    private HelpProvider m_helpProvider;
    /**
     * Non-null only while an error dialog is on screen, so window activation and gainFocus can
     * bring it back to the front.
     */
    private BIExceptionDialog m_errorDialog;
    /**
     * Result of connect(); null when creation failed or after dispose, which is what dismissDialog
     * checks before closing.
     */
    private DirContext m_initCtx;
    /**
     * Current catalog type in the range 0 to 3, set by the combo handler or by the wizard's Next
     * step; starts at 0 (thick JDBC).
     */
    private int m_catalogType;
    /**
     * Warning dialog currently shown for a missing field or catalog, held only while visible so
     * dispose can close it.
     */
    private JDialog m_dialog;
    /**
     * Non-null only while the wizard is running; the file chooser uses it as its parent.
     */
    private WizardDialog m_wizardDialog;

    /**
     * Order matters here: m_bundle must be loaded before installComponents, which reads the bundle
     * for the combo's "none" entry, and installStrings needs the labels and button that
     * installComponents creates.
     */
    public ConnectionDialog(JFrame frame, Locale m_locale)
    {
        super(frame, ((String) (null)), 7);
        m_actionType = 20;
        m_helpActivator = "Main";
        m_catalogType = 0;
        this.m_locale = m_locale;
        m_bundle = PersistenceUtilities.getUITextBundle(this.m_locale);
        setSize(420, 155);
        setLocale(this.m_locale);
        installComponents();
        installStrings();
        installKeyAccelerators();
        // If this dialog is activated while an error dialog is still open, focus is handed back to
        // the error dialog so it stays in front of the user.
        addWindowListener(new WindowAdapter() {

            public void windowActivated(WindowEvent windowevent)
            {
                if(m_errorDialog != null)
                    m_errorDialog.requestFocus();
            }

        });
        // The help ID is registered on the content panel only after installComponents has created
        // that panel, using the Main suffix.
        m_helpActivator = "Main";
        HelpUtils.setHelpID(m_content, getHelpContextID());
    }

    /**
     * The ID is the runtime class name plus the current activator; for example, a plain
     * ConnectionDialog on its main panel yields
     * "oracle.dss.persistence.gui.ConnectionDialog_Main".
     */
    public String getHelpContextID()
    {
        return getClass().getName() + "_" + m_helpActivator;
    }

    /**
     * Assigns the given ID to the content panel only; m_helpActivator is not changed, so
     * getHelpContextID still returns the derived ID.
     */
    public void setHelpContextID(String id)
    {
        HelpUtils.setHelpID(m_content, id);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    /**
     * Stores the provider and attaches it to the content panel if that panel exists; panels built
     * later by CatalogDialog fetch the stored provider themselves, and the wizard reads it when
     * help is requested.
     */
    public void setHelpProvider(HelpProvider helpprovider)
    {
        m_helpProvider = helpprovider;
        if(m_content != null)
            HelpUtils.setHelpProvider(m_content, m_helpProvider);
    }

    /**
     * Lets other code in the package bring an open error dialog to the front, the same as the
     * window-activation listener does.
     */
    void gainFocus()
    {
        if(m_errorDialog != null)
            m_errorDialog.requestFocus();
    }

    /**
     * Shows help for the Browse button's context when a provider is set; an unavailable topic is
     * ignored, so asking for help never raises an error to the user.
     */
    private void doHelp()
    {
        HelpProvider helpprovider = getHelpProvider();
        if(helpprovider != null)
            try
            {
                helpprovider.showHelp(m_browse);
            }
            catch(HelpUnavailableException helpunavailableexception) { }
    }

    /**
     * Splits a resource string that carries a mnemonic marker into display text and key code using
     * StringUtils, then applies both to the button.
     */
    protected static void _setButtonText(AbstractButton button, String text)
    {
        _setButtonText(button, StringUtils.stripMnemonic(text), StringUtils.getMnemonicKeyCode(text));
    }

    protected static void _setButtonText(AbstractButton button, String text, int mnemonic)
    {
        button.setText(text);
        button.setMnemonic(mnemonic);
    }

    /**
     * Label version of the same split; the displayed mnemonic moves focus to the component bound
     * with setLabelFor.
     */
    protected static void _setLabelText(JLabel label, String text)
    {
        label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        label.setText(StringUtils.stripMnemonic(text));
    }

    /**
     * Must run after installComponents because it writes into the labels and button created there;
     * labels on the catalog panels get their text when the wizard first builds them.
     */
    private void installStrings()
    {
        setTitle(m_bundle.getString("CONNECT.TITLE"));
        _setLabelText(m_appUserNameLabel, m_bundle.getString("CONNECT.USERNAME"));
        _setLabelText(m_appPasswordLabel, m_bundle.getString("CONNECT.PASSWORD"));
        _setLabelText(m_catalogLabel, m_bundle.getString("CONNECT.CATALOG"));
        _setButtonText(m_choose, m_bundle.getString("CONNECT.CHOOSE"));
    }

    /**
     * Lays out the main panel as a grid: row 0 holds the catalog label, combo and Choose button,
     * row 1 the user name label and field, and an empty filler label with weighty 1 takes the
     * spare vertical space so the rows stay at the top.
     */
    protected void installComponents()
    {
        PersistenceUtilities.getUITextBundle(m_locale);
        m_appUserName = new JTextField(20);
        m_appPassword = new JPasswordField(20);
        // The single starting entry keeps index 0 reserved as "none"; dismissDialog treats index 0
        // as no catalog chosen.
        m_catalog = new JComboBox(new Object[] {
            m_bundle.getString("CONNECT.NONE")
        });
        // The dialog listens to its own combo so that choosing an entry maps its text back to
        // m_catalogType in actionPerformed.
        m_catalog.addActionListener(this);
        m_appUserNameLabel = new JLabel();
        m_appUserNameLabel.setLabelFor(m_appUserName);
        m_appPasswordLabel = new JLabel();
        m_appPasswordLabel.setLabelFor(m_appPassword);
        m_catalogLabel = new JLabel();
        m_catalogLabel.setLabelFor(m_catalog);
        m_choose = new JButton();
        m_choose.addActionListener(this);
        m_content = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        m_content.setLayout(gridbaglayout);
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        // 5 pixels below each row and 12 pixels to the right of each cell separate the rows and
        // the columns.
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(m_catalogLabel, gridbagconstraints);
        m_content.add(m_catalogLabel);
        // Weight 1 lets the combo column take all extra width while the label and button columns
        // keep their preferred size.
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridwidth = 1;
        gridbaglayout.setConstraints(m_catalog, gridbagconstraints);
        m_content.add(m_catalog);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 2;
        gridbagconstraints.gridwidth = 1;
        // The button in the last column needs no right or bottom gap, so its insets are zero; the
        // following row restores the normal insets.
        gridbagconstraints.insets = new Insets(0, 0, 0, 0);
        gridbagconstraints.gridwidth = 1;
        gridbaglayout.setConstraints(m_choose, gridbagconstraints);
        m_content.add(m_choose);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbaglayout.setConstraints(m_appUserNameLabel, gridbagconstraints);
        m_content.add(m_appUserNameLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbagconstraints.gridwidth = 1;
        gridbaglayout.setConstraints(m_appUserName, gridbagconstraints);
        m_content.add(m_appUserName);
        gridbagconstraints.gridx = 0;
        // Row 2 holds no component, and GridBagLayout gives an empty row no height, so the filler
        // at row 3 sits directly under the user name row.
        gridbagconstraints.gridy = 3;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        m_content.add(new JLabel(), gridbagconstraints);
        setContent(m_content);
        // Focus starts in the user name field, the first value dismissDialog insists on.
        setInitialFocus(m_appUserName);
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * field initializers.
     */
    public void installKeyAccelerators()
    {
    }

    /**
     * Returns the context made by the last successful connect(), or null if none succeeded; it
     * must be read after the dialog closes but before dispose, which clears it.
     */
    public DirContext getDirContext()
    {
        return m_initCtx;
    }

    void setDirContext(DirContext dircontext)
    {
        m_initCtx = dircontext;
    }

    /**
     * Dispatches on the event source: the Choose button runs the wizard, Browse fills a path, the
     * combo updates m_catalogType, and the two thick-mode radios toggle which connection fields
     * are editable.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        Object source = actionevent.getSource();
        if(source == m_choose)
        {
            // The wizard is seeded with the current type so its first page preselects that radio
            // button; it is disposed right after runDialog returns and the field is cleared, so
            // m_wizardDialog is non-null only while the wizard is open.
            CatalogWizard catalogwizard = new CatalogWizard(getCatalogType());
            m_wizardDialog = new WizardDialog(catalogwizard);
            catalogwizard.setParent(m_wizardDialog);
            m_wizardDialog.setWizardTitle(m_bundle.getString("CONNECT.WIZARDTITLE"));
            m_wizardDialog.setResizable(true);
            m_wizardDialog.runDialog();
            m_wizardDialog.dispose();
            m_wizardDialog = null;
        } else
        if(source == m_browse)
        {
            // Mode 1 is JFileChooser.DIRECTORIES_ONLY for the file type, whose catalog is a root
            // directory; mode 0 is FILES_ONLY, with ZipFileFilter, for the zip type.
            JFileChooser jfilechooser = new JFileChooser();
            jfilechooser.setLocale(m_locale);
            if(getCatalogType() == 2)
                jfilechooser.setFileSelectionMode(1);
            else
            if(getCatalogType() == 3)
            {
                jfilechooser.setFileFilter(new ZipFileFilter());
                jfilechooser.setFileSelectionMode(0);
            }
            int result = jfilechooser.showOpenDialog(m_wizardDialog);
            // 0 is JFileChooser.APPROVE_OPTION; a cancelled chooser or a null selection leaves the
            // field unchanged, and the absolute path goes into the field of the current type only.
            if(result == 0)
            {
                File file = jfilechooser.getSelectedFile();
                if(file != null)
                    if(getCatalogType() == 2)
                        m_fileName.setText(file.getAbsolutePath());
                    else
                    if(getCatalogType() == 3)
                        m_zipFileName.setText(file.getAbsolutePath());
            }
        } else
        if(source == m_catalog)
        {
            // The combo text is compared with the mnemonic-stripped type names, the same strings
            // doFinish adds to the combo; the "none" entry or any other text falls back to 0. For
            // example, choosing the stripped CONNECT.ZIP name sets type 3.
            String selected = m_catalog.getSelectedItem().toString();
            if(selected.equals(StringUtils.stripMnemonic(m_bundle.getString("CONNECT.THICK"))))
                m_catalogType = 0;
            else
            if(selected.equals(StringUtils.stripMnemonic(m_bundle.getString("CONNECT.THIN"))))
                m_catalogType = 1;
            else
            if(selected.equals(StringUtils.stripMnemonic(m_bundle.getString("CONNECT.FILE"))))
                m_catalogType = 2;
            else
            if(selected.equals(StringUtils.stripMnemonic(m_bundle.getString("CONNECT.ZIP"))))
                m_catalogType = 3;
            else
                m_catalogType = 0;
        } else
        if(source == m_namedHost)
        {
            // Named-host mode: host, port and SID become editable and the service field read-only,
            // matching the keys connect() sends for this mode.
            m_service.setEditable(false);
            m_host.setEditable(true);
            m_port.setEditable(true);
            m_sid.setEditable(true);
        } else
        if(source == m_existTNS)
        {
            // TNS mode, the default: only the service field can be edited.
            m_service.setEditable(true);
            m_host.setEditable(false);
            m_port.setEditable(false);
            m_sid.setEditable(false);
        }
    }

    private int getCatalogType()
    {
        return m_catalogType;
    }

    /**
     * Builds a BISession for the application user, then a JNDI environment whose keys depend on
     * m_catalogType, and creates an InitialPersistenceManager from it. Errors from either step are
     * shown in a modal BIExceptionDialog and absorbed, and a failed session connect does not stop
     * the context from being attempted with that session. Success is signalled only through a
     * non-null m_initCtx.
     */
    private void connect()
    {
        m_actionType = 10;
        BISession bisession = new BISession();
        bisession.setBIUser(new BIUser(m_appUserName.getText()));
        try
        {
            bisession.connect();
        }
        catch(Exception exception)
        {
            // m_errorDialog is set only while the error is displayed, so the activation listener
            // can refocus it; it is cleared once the dialog is disposed.
            m_errorDialog = new BIExceptionDialog(this, exception, m_bundle.getString("ERROR.TITLE"), exception.getLocalizedMessage(), getLocale());
            m_errorDialog.setHelpProvider(getHelpProvider());
            m_errorDialog.runDialog();
            m_errorDialog.dispose();
            m_errorDialog = null;
        }
        // Initial capacity 5 with load factor 5 gives a rehash threshold of 5 × 5 = 25 entries,
        // far more than the at most eight keys put here.
        Hashtable hashtable = new Hashtable(5, 5F);
        hashtable.put("session", bisession);
        // java.naming.factory.initial is the standard JNDI Context.INITIAL_CONTEXT_FACTORY key,
        // naming the factory class that builds the context.
        hashtable.put("java.naming.factory.initial", "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
        // Only non-empty fields are added, so a blank field leaves its key absent rather than
        // mapped to an empty string; the switch covers the four type codes and has no default
        // branch.
        switch(getCatalogType())
        {
        case 0:
            // Thick JDBC uses the BI storage manager; credentials and one of the two address forms
            // follow.
            hashtable.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl");
            if(m_userName.getText() != null && !m_userName.getText().equals(""))
                hashtable.put("user_name", m_userName.getText());
            if(m_password.getPassword() != null && m_password.getPassword().length > 0)
                hashtable.put("password", new String(m_password.getPassword()));
            // The two mode radios share a ButtonGroup with TNS preselected, so either the service
            // key or the host, port and SID keys are sent.
            if(m_existTNS.isSelected())
            {
                if(m_service.getText() != null && !m_service.getText().equals(""))
                    hashtable.put("service", m_service.getText());
            } else
            if(m_namedHost.isSelected())
            {
                if(m_host.getText() != null && !m_host.getText().equals(""))
                    hashtable.put("hostname", m_host.getText());
                if(m_port.getText() != null && !m_port.getText().equals(""))
                    hashtable.put("port", m_port.getText());
                if(m_sid.getText() != null && !m_sid.getText().equals(""))
                    hashtable.put("sid", m_sid.getText());
            }
            break;

        case 1:
            // The thin type puts no sm_driver key; drivertype "thin" with host, port and SID is
            // what sets it apart from the thick type.
            hashtable.put("drivertype", "thin");
            if(m_userName2.getText() != null && !m_userName2.getText().equals(""))
                hashtable.put("user_name", m_userName2.getText());
            if(m_password2.getPassword() != null && m_password2.getPassword().length > 0)
                hashtable.put("password", new String(m_password2.getPassword()));
            if(m_host2.getText() != null && !m_host2.getText().equals(""))
                hashtable.put("hostname", m_host2.getText());
            if(m_port2.getText() != null && !m_port2.getText().equals(""))
                hashtable.put("port", m_port2.getText());
            if(m_sid2.getText() != null && !m_sid2.getText().equals(""))
                hashtable.put("sid", m_sid2.getText());
            break;

        case 2:
            // The file type stores the chosen root directory under "path".
            hashtable.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
            if(m_fileName.getText() != null && !m_fileName.getText().equals(""))
                hashtable.put("path", m_fileName.getText());
            break;

        case 3:
            // The zip type sends the archive under "zip" and the optional initial path under
            // "path", the same key the file type uses for its directory.
            hashtable.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl");
            if(m_zipFileName.getText() != null && !m_zipFileName.getText().equals(""))
                hashtable.put("zip", m_zipFileName.getText());
            if(m_zipFilePath.getText() != null && !m_zipFilePath.getText().equals(""))
                hashtable.put("path", m_zipFilePath.getText());
            break;
        }
        // Cleared first, so a failed creation leaves null and dismissDialog keeps the dialog open.
        m_initCtx = null;
        try
        {
            m_initCtx = new InitialPersistenceManager(hashtable);
        }
        catch(NamingException namingexception)
        {
            m_errorDialog = new BIExceptionDialog(this, namingexception, m_bundle.getString("ERROR.TITLE"), namingexception.getLocalizedMessage(), getLocale());
            m_errorDialog.setHelpProvider(getHelpProvider());
            m_errorDialog.runDialog();
            m_errorDialog.dispose();
            m_errorDialog = null;
        }
    }

    /**
     * Closes any open warning or error dialog, then drops references to every component, the
     * bundle, the help provider and the context before the superclass disposes the window;
     * getDirContext returns null after this.
     */
    public void dispose()
    {
        if(m_dialog != null)
            m_dialog.dispose();
        m_dialog = null;
        if(m_errorDialog != null)
            m_errorDialog.dispose();
        m_errorDialog = null;
        m_locale = null;
        m_bundle = null;
        m_content = null;
        m_appUserNameLabel = null;
        m_appPasswordLabel = null;
        m_catalogLabel = null;
        m_appUserName = null;
        m_appPassword = null;
        m_catalog = null;
        m_catalogTypeLabel = null;
        m_thickCatalog = null;
        m_thinCatalog = null;
        m_fileCatalog = null;
        m_zipCatalog = null;
        m_userNameLabel = null;
        m_passwordLabel = null;
        m_serviceLabel = null;
        m_hostLabel = null;
        m_portLabel = null;
        m_sidLabel = null;
        m_fileNameLabel = null;
        m_zipFileNameLabel = null;
        m_zipFilePathLabel = null;
        m_namedHost = null;
        m_existTNS = null;
        m_choose = null;
        m_browse = null;
        m_userName = null;
        m_password = null;
        m_service = null;
        m_host = null;
        m_port = null;
        m_sid = null;
        m_userName2 = null;
        m_password2 = null;
        m_host2 = null;
        m_port2 = null;
        m_sid2 = null;
        m_fileName = null;
        m_zipFileName = null;
        m_zipFilePath = null;
        m_helpProvider = null;
        m_initCtx = null;
        super.dispose();
    }

    /**
     * Cancel always closes. OK closes only when a user name was entered, a catalog other than the
     * first "none" entry is selected and connect() produced a context; otherwise a warning is
     * shown and the dialog stays open, so the user can correct the input and press OK again.
     */
    protected void dismissDialog(boolean cancel)
    {
        if(cancel)
        {
            m_actionType = 20;
            super.dismissDialog(cancel);
        } else
        if(m_appUserName.getText() == null || m_appUserName.getText().equals(""))
        {
            // The field's label text, quoted, is passed as argument 0 to the localized
            // FIELDMISSING pattern.
            String args[] = {
                "'" + getFieldName(m_bundle.getString("CONNECT.USERNAME")) + "'"
            };
            // Message type 2 is JOptionPane.WARNING_MESSAGE.
            JOptionPane joptionpane = new JOptionPane(MessageFormat.format(m_bundle.getString("CONNECT.FIELDMISSING"), args), 2);
            // createDialog returns a modal dialog, so setVisible blocks until the user closes it;
            // m_dialog is held meanwhile so dispose can close it.
            m_dialog = joptionpane.createDialog(this, getTitle());
            m_dialog.setVisible(true);
            m_dialog.dispose();
            m_dialog = null;
        } else
        if(m_catalog.getSelectedIndex() > 0)
        {
            connect();
            // A failed connect has already shown its error, so here the dialog simply stays open.
            if(m_initCtx != null)
                super.dismissDialog(cancel);
        } else
        {
            JOptionPane joptionpane1 = new JOptionPane(m_bundle.getString("CONNECT.CATALOGMISSING"), 2);
            m_dialog = joptionpane1.createDialog(this, getTitle());
            m_dialog.setVisible(true);
            m_dialog.dispose();
            m_dialog = null;
        }
    }

    // Strips the mnemonic and the trailing characters from a label text
    private String getFieldName(String label)
    {
        return StringUtils.stripMnemonic(label).substring(0, label.length() - 2);
    }

    /**
     * Standalone launcher: a look-and-feel failure only prints the stack trace and the default
     * look is kept; the dialog runs without an owner frame and is disposed when it returns.
     */
    public static void main(String args[])
    {
        try
        {
            UIManager.setLookAndFeel(new OracleLookAndFeel());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        ConnectionDialog connectiondialog = new ConnectionDialog(null, Locale.getDefault());
        connectiondialog.setHelpProvider(new DefaultHelpProvider());
        connectiondialog.runDialog();
        connectiondialog.dispose();
        Object obj = null;
    }

    /**
     * Lays out the thick-JDBC fields in two columns: user name and password first, then the TNS
     * radio with the service field, then the named-host radio with host, port and SID. It only
     * places components, so createSecondPage must have built them first. Because a Swing component
     * has only one parent, adding these shared objects moves them out of any panel that held them
     * before.
     */
    private JPanel getJDBCThickPanel()
    {
        JPanel jpanel = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        jpanel.setLayout(gridbaglayout);
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(m_userNameLabel, gridbagconstraints);
        jpanel.add(m_userNameLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_userName, gridbagconstraints);
        jpanel.add(m_userName);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbaglayout.setConstraints(m_passwordLabel, gridbagconstraints);
        jpanel.add(m_passwordLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_password, gridbagconstraints);
        jpanel.add(m_password);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 2;
        // Width 2 lets each mode radio span both columns above the fields it controls.
        gridbagconstraints.gridwidth = 2;
        gridbaglayout.setConstraints(m_existTNS, gridbagconstraints);
        jpanel.add(m_existTNS);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 3;
        gridbagconstraints.gridwidth = 1;
        // A 24-pixel strut before the label indents it under its radio button, showing which mode
        // the field belongs to.
        Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(24));
        box.add(m_serviceLabel);
        gridbaglayout.setConstraints(box, gridbagconstraints);
        jpanel.add(box);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_service, gridbagconstraints);
        jpanel.add(m_service);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 4;
        gridbagconstraints.gridwidth = 2;
        gridbaglayout.setConstraints(m_namedHost, gridbagconstraints);
        jpanel.add(m_namedHost);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 5;
        gridbagconstraints.gridwidth = 1;
        Box box1 = Box.createHorizontalBox();
        box1.add(Box.createHorizontalStrut(24));
        box1.add(m_hostLabel);
        gridbaglayout.setConstraints(box1, gridbagconstraints);
        jpanel.add(box1);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_host, gridbagconstraints);
        jpanel.add(m_host);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 6;
        Box box2 = Box.createHorizontalBox();
        box2.add(Box.createHorizontalStrut(24));
        box2.add(m_portLabel);
        gridbaglayout.setConstraints(box2, gridbagconstraints);
        jpanel.add(box2);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_port, gridbagconstraints);
        jpanel.add(m_port);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 7;
        Box box3 = Box.createHorizontalBox();
        box3.add(Box.createHorizontalStrut(24));
        box3.add(m_sidLabel);
        gridbaglayout.setConstraints(box3, gridbagconstraints);
        jpanel.add(box3);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_sid, gridbagconstraints);
        jpanel.add(m_sid);
        gridbagconstraints.gridx = 0;
        // Filler row with weighty 1 pushes all rows to the top when the page is taller than
        // needed.
        gridbagconstraints.gridy = 8;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        jpanel.add(new JLabel(), gridbagconstraints);
        return jpanel;
    }

    /**
     * Same two-column pattern as the thick panel, with the thin fields and no mode radios: user
     * name, password, host, port and SID in rows 0 to 4 and a filler in row 5. The label objects
     * are shared with the thick panel, so adding them here moves them off it.
     */
    private JPanel getJDBCThinPanel()
    {
        JPanel jpanel = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        jpanel.setLayout(gridbaglayout);
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(m_userNameLabel, gridbagconstraints);
        jpanel.add(m_userNameLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_userName2, gridbagconstraints);
        jpanel.add(m_userName2);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbaglayout.setConstraints(m_passwordLabel, gridbagconstraints);
        jpanel.add(m_passwordLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_password2, gridbagconstraints);
        jpanel.add(m_password2);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 2;
        gridbaglayout.setConstraints(m_hostLabel, gridbagconstraints);
        jpanel.add(m_hostLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_host2, gridbagconstraints);
        jpanel.add(m_host2);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 3;
        gridbaglayout.setConstraints(m_portLabel, gridbagconstraints);
        jpanel.add(m_portLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_port2, gridbagconstraints);
        jpanel.add(m_port2);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 4;
        gridbaglayout.setConstraints(m_sidLabel, gridbagconstraints);
        jpanel.add(m_sidLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_sid2, gridbagconstraints);
        jpanel.add(m_sid2);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 5;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        jpanel.add(new JLabel(), gridbagconstraints);
        return jpanel;
    }

    /**
     * One row holding the root-directory label, its field and the Browse button in column 2; the
     * browse handler fills m_fileName when the type is 2.
     */
    private JPanel getFilePanel()
    {
        JPanel jpanel = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        jpanel.setLayout(gridbaglayout);
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(m_fileNameLabel, gridbagconstraints);
        jpanel.add(m_fileNameLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_fileName, gridbagconstraints);
        jpanel.add(m_fileName);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 2;
        gridbaglayout.setConstraints(m_browse, gridbagconstraints);
        jpanel.add(m_browse);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        jpanel.add(new JLabel(), gridbagconstraints);
        return jpanel;
    }

    /**
     * Row 0 has the zip file field and Browse button, row 1 the initial path field, which is typed
     * by hand because Browse only fills the zip file field. m_browse can also sit on the file
     * panel, and adding it here moves it.
     */
    private JPanel getZipPanel()
    {
        JPanel jpanel = new JPanel();
        GridBagLayout gridbaglayout = new GridBagLayout();
        GridBagConstraints gridbagconstraints = new GridBagConstraints();
        jpanel.setLayout(gridbaglayout);
        gridbagconstraints.anchor = GridBagConstraints.WEST;
        gridbagconstraints.insets = new Insets(0, 0, 5, 12);
        gridbagconstraints.fill = GridBagConstraints.HORIZONTAL;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 0D;
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 0;
        gridbagconstraints.gridwidth = 1;
        gridbagconstraints.gridheight = 1;
        gridbaglayout.setConstraints(m_zipFileNameLabel, gridbagconstraints);
        jpanel.add(m_zipFileNameLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_zipFileName, gridbagconstraints);
        jpanel.add(m_zipFileName);
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.gridx = 2;
        gridbaglayout.setConstraints(m_browse, gridbagconstraints);
        jpanel.add(m_browse);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 1;
        gridbaglayout.setConstraints(m_zipFilePathLabel, gridbagconstraints);
        jpanel.add(m_zipFilePathLabel);
        gridbagconstraints.weightx = 1.0D;
        gridbagconstraints.gridx = 1;
        gridbaglayout.setConstraints(m_zipFilePath, gridbagconstraints);
        jpanel.add(m_zipFilePath);
        gridbagconstraints.gridx = 0;
        gridbagconstraints.gridy = 2;
        gridbagconstraints.weightx = 0D;
        gridbagconstraints.weighty = 1.0D;
        gridbagconstraints.fill = GridBagConstraints.BOTH;
        jpanel.add(new JLabel(), gridbagconstraints);
        return jpanel;
    }


    /**
     * Single-panel dialog for one catalog type. The constructor picks the thick, thin, file or zip
     * panel built from the outer fields, which must already exist, sets initial focus on that
     * panel's first field and switches the outer m_helpActivator, so this dialog and the outer one
     * then report the same help topic. For a type outside 0 to 3 no panel is chosen and setContent
     * receives null. setHelpContextID does nothing because the ID is always derived from the
     * shared activator.
     */
    class CatalogDialog extends JEWTDialog
        implements HelpContext
    {

        public CatalogDialog(JDialog owner, int type)
        {
            super(owner, ((String) (null)), 7);
            setTitle(m_bundle.getString("CONNECT.TITLE"));
            JPanel jpanel = null;
            if(type == 0)
            {
                jpanel = getJDBCThickPanel();
                setInitialFocus(m_userName);
                m_helpActivator = "ThickCatalog";
            } else
            if(type == 1)
            {
                jpanel = getJDBCThinPanel();
                setInitialFocus(m_userName2);
                m_helpActivator = "ThinCatalog";
            } else
            if(type == 2)
            {
                jpanel = getFilePanel();
                setInitialFocus(m_fileName);
                m_helpActivator = "FileCatalog";
            } else
            if(type == 3)
            {
                jpanel = getZipPanel();
                setInitialFocus(m_zipFileName);
                m_helpActivator = "ZipCatalog";
            }
            setContent(jpanel);
            // Provider and ID go on the panel because it is this dialog's whole content;
            // getHelpContextID reads the activator just set above.
            HelpUtils.setHelpProvider(jpanel, ConnectionDialog.this.getHelpProvider());
            HelpUtils.setHelpID(jpanel, getHelpContextID());
        }

        public void setHelpContextID(String id)
        {
        }

        public String getHelpContextID()
        {
            // Uses the outer instance's class name so the IDs match what the outer dialog reports
            // for the same activator.
            return ConnectionDialog.this.getClass().getName() + "_" + m_helpActivator;
        }
    }


    /**
     * Two-page wizard. The first page chooses the catalog type; the second is one WizardPage whose
     * content createSecondPage rebuilds on every Next for the chosen type. Finish checks that
     * type's required fields and, when all are present, adds the type's name to the outer combo
     * once and selects it. The inner classes hold no catalog fields of their own; all components
     * and the chosen type live in the outer dialog.
     */
    class CatalogWizard extends Wizard
        implements HelpContext
    {

        /**
         * Second page, created once per wizard; only its content is replaced on each Next.
         */
        private WizardPage m_page;
        private JDialog m_parent;
        /**
         * Type passed in by the outer dialog, used to preselect the matching radio on the first
         * page.
         */
        private int m_type;

        /**
         * Pages are added in order, type chooser first; the CatalogType activator makes help on
         * the first page point at the type-choice topic.
         */
        public CatalogWizard(int type)
        {
            m_page = new WizardPage(new JPanel(), m_bundle.getString("CONNECT.WIZARDPAGE2"));
            m_type = type;
            addPage(createFirstPage());
            addPage(m_page);
            m_helpActivator = "CatalogType";
            HelpUtils.setHelpID(this, getHelpContextID());
        }

        void setParent(JDialog jdialog)
        {
            m_parent = jdialog;
        }

        /**
         * Radio buttons are created on the first wizard run only and reused afterwards, since they
         * live in outer fields; each run reselects the one matching m_type, so reopening the
         * wizard shows the current type. Adding the reused buttons to a new panel moves them out
         * of the previous run's page.
         */
        private WizardPage createFirstPage()
        {
            if(m_catalogTypeLabel == null)
            {
                m_thickCatalog = new JRadioButton();
                _setButtonText(m_thickCatalog, m_bundle.getString("CONNECT.THICK"));
                m_thinCatalog = new JRadioButton();
                _setButtonText(m_thinCatalog, m_bundle.getString("CONNECT.THIN"));
                m_fileCatalog = new JRadioButton();
                _setButtonText(m_fileCatalog, m_bundle.getString("CONNECT.FILE"));
                m_zipCatalog = new JRadioButton();
                _setButtonText(m_zipCatalog, m_bundle.getString("CONNECT.ZIP"));
                // The ButtonGroup keeps exactly one catalog type selected once a button has been
                // selected.
                ButtonGroup buttongroup = new ButtonGroup();
                buttongroup.add(m_thickCatalog);
                buttongroup.add(m_thinCatalog);
                buttongroup.add(m_fileCatalog);
                buttongroup.add(m_zipCatalog);
                m_catalogTypeLabel = new JLabel();
                m_catalogTypeLabel.setText(m_bundle.getString("CONNECT.CATALOGTYPEQ"));
            }
            if(m_type == 0)
                m_thickCatalog.setSelected(true);
            else
            if(m_type == 1)
                m_thinCatalog.setSelected(true);
            else
            if(m_type == 2)
                m_fileCatalog.setSelected(true);
            else
            if(m_type == 3)
                m_zipCatalog.setSelected(true);
            JPanel jpanel = new JPanel();
            // 10 pixels of top and left padding; BoxLayout on the Y axis stacks the question, a
            // 6-pixel gap and the four radios vertically.
            jpanel.setBorder(new EmptyBorder(10, 10, 0, 0));
            jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.Y_AXIS));
            jpanel.add(m_catalogTypeLabel);
            jpanel.add(Box.createRigidArea(new Dimension(0, 6)));
            jpanel.add(m_thickCatalog);
            jpanel.add(m_thinCatalog);
            jpanel.add(m_fileCatalog);
            jpanel.add(m_zipCatalog);
            return new WizardPage(jpanel, m_bundle.getString("CONNECT.WIZARDPAGE1"));
        }

        /**
         * Shows help for the wizard using the outer dialog's provider; an unavailable topic is
         * ignored.
         */
        protected void doHelp()
        {
            HelpProvider helpprovider = ConnectionDialog.this.getHelpProvider();
            if(helpprovider != null)
                try
                {
                    helpprovider.showHelp(this);
                }
                catch(HelpUnavailableException helpunavailableexception) { }
        }

        public void setHelpContextID(String id)
        {
        }

        public String getHelpContextID()
        {
            return ConnectionDialog.this.getClass().getName() + "_" + m_helpActivator;
        }

        /**
         * Going back to the first page restores the CatalogType activator so help matches the
         * visible page again.
         */
        protected void doPrevious()
        {
            super.doPrevious();
            m_helpActivator = "CatalogType";
            HelpUtils.setHelpID(this, getHelpContextID());
        }

        /**
         * The wizard advances first; then the selected radio is copied into the outer
         * m_catalogType and the second page is rebuilt for it, so switching the type and pressing
         * Next again shows the other type's panel.
         */
        protected void doNext()
        {
            super.doNext();
            if(m_thickCatalog.isSelected())
                m_catalogType = 0;
            else
            if(m_thinCatalog.isSelected())
                m_catalogType = 1;
            else
            if(m_fileCatalog.isSelected())
                m_catalogType = 2;
            else
            if(m_zipCatalog.isSelected())
                m_catalogType = 3;
            createSecondPage();
        }

        /**
         * Shows the same warning as dismissDialog, parented to the wizard; the key names the
         * missing field's label, which supplies the quoted field name.
         */
        private void handleMissingField(String key)
        {
            String args[] = {
                "'" + getFieldName(m_bundle.getString(key)) + "'"
            };
            JOptionPane joptionpane = new JOptionPane(MessageFormat.format(m_bundle.getString("CONNECT.FIELDMISSING"), args), 2);
            m_dialog = joptionpane.createDialog(this, ConnectionDialog.this.getTitle());
            m_dialog.setVisible(true);
            m_dialog.dispose();
            m_dialog = null;
        }

        /**
         * Checks the current type's required fields in order and stops at the first blank one:
         * thick needs user and password, then host, port and SID or the service depending on mode;
         * thin needs all five; file needs the root directory; zip needs the archive, with the
         * initial path optional. For example, thin with user and password filled but host empty
         * reports CONNECT.HOST. A missing field returns before super.doFinish, so the wizard stays
         * open.
         */
        protected void doFinish()
        {
            String missingField = null;
            int catalogType = getCatalogType();
            String catalogName = "";
            if(catalogType == 0)
            {
                if(m_userName.getText() == null || m_userName.getText().equals(""))
                    missingField = "CONNECT.DBUSERNAME";
                else
                if(m_password.getPassword() == null || m_password.getPassword().length == 0)
                    missingField = "CONNECT.DBPASSWORD";
                else
                if(m_namedHost.isSelected())
                {
                    if(m_host.getText() == null || m_host.getText().equals(""))
                        missingField = "CONNECT.HOST";
                    else
                    if(m_port.getText() == null || m_port.getText().equals(""))
                        missingField = "CONNECT.PORT";
                    else
                    if(m_sid.getText() == null || m_sid.getText().equals(""))
                        missingField = "CONNECT.SID";
                } else
                if(m_existTNS.isSelected() && (m_service.getText() == null || m_service.getText().equals("")))
                    missingField = "CONNECT.SERVICE";
                // The stripped name is the same text actionPerformed matches, so selecting it in
                // the combo maps back to this type.
                catalogName = StringUtils.stripMnemonic(m_bundle.getString("CONNECT.THICK"));
            } else
            if(catalogType == 1)
            {
                if(m_userName2.getText() == null || m_userName2.getText().equals(""))
                    missingField = "CONNECT.DBUSERNAME";
                else
                if(m_password2.getPassword() == null || m_password2.getPassword().length == 0)
                    missingField = "CONNECT.DBPASSWORD";
                else
                if(m_host2.getText() == null || m_host2.getText().equals(""))
                    missingField = "CONNECT.HOST";
                else
                if(m_port2.getText() == null || m_port2.getText().equals(""))
                    missingField = "CONNECT.PORT";
                else
                if(m_sid2.getText() == null || m_sid2.getText().equals(""))
                    missingField = "CONNECT.SID";
                catalogName = StringUtils.stripMnemonic(m_bundle.getString("CONNECT.THIN"));
            } else
            if(catalogType == 2)
            {
                if(m_fileName.getText() == null || m_fileName.getText().equals(""))
                    missingField = "CONNECT.ROOTDIR";
                catalogName = StringUtils.stripMnemonic(m_bundle.getString("CONNECT.FILE"));
            } else
            if(catalogType == 3)
            {
                if(m_zipFileName.getText() == null || m_zipFileName.getText().equals(""))
                    missingField = "CONNECT.ZIPFILE";
                catalogName = StringUtils.stripMnemonic(m_bundle.getString("CONNECT.ZIP"));
            }
            if(missingField != null)
            {
                handleMissingField(missingField);
                return;
            }
            // Reached only after validation passes; the scan below keeps the combo free of
            // duplicates when the wizard runs again for a type already listed.
            super.doFinish();
            boolean found = false;
            for(int j = 0; j < m_catalog.getModel().getSize(); j++)
            {
                if(!m_catalog.getModel().getElementAt(j).equals(catalogName))
                    continue;
                found = true;
                break;
            }

            if(!found)
                m_catalog.addItem(catalogName);
            // Selecting the name through the model makes the combo show the chosen catalog, so
            // dismissDialog sees an index above 0.
            m_catalog.getModel().setSelectedItem(catalogName);
        }

        /**
         * Builds the chosen type's components the first time that type is picked, with one of its
         * own fields tested for null, then lays out a fresh panel, so values typed earlier survive
         * Back and Next and later wizard runs. The intro label and the type's panel are stacked
         * with a 15-pixel gap and become the second page's content; the activator switches to the
         * type's topic and the wizard's help ID follows.
         */
        private void createSecondPage()
        {
            JPanel jpanel = null;
            JLabel jlabel = new JLabel();
            jlabel.setAlignmentX(0.0F);
            if(getCatalogType() == 0)
            {
                jlabel.setText(m_bundle.getString("CONNECT.THICKINPUT"));
                if(m_service == null)
                {
                    m_userName = new JTextField(20);
                    m_userNameLabel = new JLabel();
                    _setLabelText(m_userNameLabel, m_bundle.getString("CONNECT.DBUSERNAME"));
                    m_userNameLabel.setLabelFor(m_userName);
                    m_password = new JPasswordField(20);
                    m_passwordLabel = new JLabel();
                    _setLabelText(m_passwordLabel, m_bundle.getString("CONNECT.DBPASSWORD"));
                    m_passwordLabel.setLabelFor(m_password);
                    m_service = new JTextField(20);
                    m_serviceLabel = new JLabel();
                    _setLabelText(m_serviceLabel, m_bundle.getString("CONNECT.SERVICE"));
                    m_serviceLabel.setLabelFor(m_service);
                    // Both mode radios report to the outer actionPerformed, which toggles
                    // editability; TNS starts selected, which is why host, port and SID are
                    // created read-only.
                    m_namedHost = new JRadioButton();
                    _setButtonText(m_namedHost, m_bundle.getString("CONNECT.NAMEDHOST"));
                    m_namedHost.addActionListener(ConnectionDialog.this);
                    m_existTNS = new JRadioButton();
                    _setButtonText(m_existTNS, m_bundle.getString("CONNECT.TNSNAMES"));
                    m_existTNS.setSelected(true);
                    m_existTNS.addActionListener(ConnectionDialog.this);
                    ButtonGroup buttongroup1 = new ButtonGroup();
                    buttongroup1.add(m_namedHost);
                    buttongroup1.add(m_existTNS);
                    m_host = new JTextField(20);
                    m_host.setEditable(false);
                    m_hostLabel = new JLabel();
                    _setLabelText(m_hostLabel, m_bundle.getString("CONNECT.HOST"));
                    m_hostLabel.setLabelFor(m_host);
                    m_port = new JTextField(5);
                    m_port.setEditable(false);
                    m_portLabel = new JLabel();
                    _setLabelText(m_portLabel, m_bundle.getString("CONNECT.PORT"));
                    m_portLabel.setLabelFor(m_port);
                    m_sid = new JTextField(10);
                    m_sid.setEditable(false);
                    m_sidLabel = new JLabel();
                    _setLabelText(m_sidLabel, m_bundle.getString("CONNECT.SID"));
                    m_sidLabel.setLabelFor(m_sid);
                }
                jpanel = getJDBCThickPanel();
                m_page.setInitialFocus(m_userName);
                m_helpActivator = "ThickCatalog";
            } else
            if(getCatalogType() == 1)
            {
                jlabel.setText(m_bundle.getString("CONNECT.THININPUT"));
                if(m_host2 == null)
                {
                    m_userName2 = new JTextField(20);
                    // The label fields are shared with the thick type and are replaced here by
                    // labels bound to the thin fields.
                    m_userNameLabel = new JLabel();
                    _setLabelText(m_userNameLabel, m_bundle.getString("CONNECT.DBUSERNAME"));
                    m_userNameLabel.setLabelFor(m_userName2);
                    m_password2 = new JPasswordField(20);
                    m_passwordLabel = new JLabel();
                    _setLabelText(m_passwordLabel, m_bundle.getString("CONNECT.DBPASSWORD"));
                    m_passwordLabel.setLabelFor(m_password2);
                    m_host2 = new JTextField(20);
                    m_hostLabel = new JLabel();
                    _setLabelText(m_hostLabel, m_bundle.getString("CONNECT.HOST"));
                    m_hostLabel.setLabelFor(m_host2);
                    m_port2 = new JTextField(5);
                    m_portLabel = new JLabel();
                    _setLabelText(m_portLabel, m_bundle.getString("CONNECT.PORT"));
                    m_portLabel.setLabelFor(m_port2);
                    m_sid2 = new JTextField(10);
                    m_sidLabel = new JLabel();
                    _setLabelText(m_sidLabel, m_bundle.getString("CONNECT.SID"));
                    m_sidLabel.setLabelFor(m_sid2);
                }
                jpanel = getJDBCThinPanel();
                m_page.setInitialFocus(m_userName2);
                m_helpActivator = "ThinCatalog";
            } else
            if(getCatalogType() == 2)
            {
                jlabel.setText(m_bundle.getString("CONNECT.FILEINPUT"));
                if(m_fileName == null)
                {
                    m_fileName = new JTextField(20);
                    m_fileNameLabel = new JLabel();
                    _setLabelText(m_fileNameLabel, m_bundle.getString("CONNECT.ROOTDIR"));
                    m_fileNameLabel.setLabelFor(m_fileName);
                    // The file and zip branches each create a Browse button the first time their
                    // type is built, replacing m_browse; every such button reports to the outer
                    // actionPerformed, which fills the field of the current type.
                    m_browse = new JButton();
                    _setButtonText(m_browse, m_bundle.getString("CONNECT.BROWSE"));
                    m_browse.addActionListener(ConnectionDialog.this);
                }
                jpanel = getFilePanel();
                m_page.setInitialFocus(m_fileName);
                m_helpActivator = "FileCatalog";
            } else
            if(getCatalogType() == 3)
            {
                jlabel.setText(m_bundle.getString("CONNECT.ZIPINPUT"));
                if(m_zipFileName == null)
                {
                    m_zipFileName = new JTextField(20);
                    m_zipFileNameLabel = new JLabel();
                    _setLabelText(m_zipFileNameLabel, m_bundle.getString("CONNECT.ZIPFILE"));
                    m_zipFileNameLabel.setLabelFor(m_zipFileName);
                    m_zipFilePath = new JTextField(20);
                    m_zipFilePathLabel = new JLabel();
                    _setLabelText(m_zipFilePathLabel, m_bundle.getString("CONNECT.INITIALPATH"));
                    m_zipFilePathLabel.setLabelFor(m_zipFilePath);
                    m_browse = new JButton();
                    _setButtonText(m_browse, m_bundle.getString("CONNECT.BROWSE"));
                    m_browse.addActionListener(ConnectionDialog.this);
                }
                jpanel = getZipPanel();
                m_page.setInitialFocus(m_zipFileName);
                m_helpActivator = "ZipCatalog";
            }
            // BoxLayout on the Y axis aligns children by alignmentX, so both children use 0 (left)
            // to line up on the left edge instead of being offset from each other.
            jlabel.setAlignmentX(0.0F);
            jpanel.setAlignmentX(0.0F);
            JPanel jpanel1 = new JPanel();
            jpanel1.setBorder(new EmptyBorder(10, 10, 0, 0));
            jpanel1.setLayout(new BoxLayout(jpanel1, BoxLayout.Y_AXIS));
            jpanel1.add(jlabel);
            jpanel1.add(Box.createRigidArea(new Dimension(0, 15)));
            jpanel1.add(jpanel);
            m_page.setContent(jpanel1);
            // The wizard's help ID is updated after the activator changed above, so help on the
            // second page opens the topic for the selected catalog type.
            HelpUtils.setHelpID(this, getHelpContextID());
        }
    }

}
