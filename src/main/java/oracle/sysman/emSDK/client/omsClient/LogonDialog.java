/*
 * Collects a username, password and target server for logging on to a management server through a
 * Client, or, when an info panel is supplied, lets the user pick between that login and an
 * alternate one. The constructor builds one of two layouts, and the domain combo is filled from
 * the client registry, or from an applet parameter for thin clients, through initDomainCombo.
 * show() and radio changes both run onUpdateAltLoginUI, which switches the visible rows and
 * re-reads domains. OK runs attemptLogin, which disposes the dialog on success and turns each
 * failure into an alert. Cancel or closing the window runs exit, which ends the JVM or the hosting
 * applet.
 */
package oracle.sysman.emSDK.client.omsClient;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.text.MessageFormat;

import oracle.ewt.EwtComponent;
import oracle.ewt.alert.Alert;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.NamelessCardLayout;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.painter.LinePainter;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.splashScreen.EMSplashRenderer;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.nls.MessageParamList;
import oracle.sysman.emSDK.common.nls.ParameterizedMessage;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.Domain;
import oracle.sysman.emSDK.common.registry.ObjectRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.common.registry.UnexpectedRegistrySchemaException;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/*
    This dialog is used to get a username and password from the user.
    */
public class LogonDialog extends BufferedDialog implements ActionListener, WindowListener, ItemListener {
    /**
     * Static because the constructor's super(...) call reads it, and instance fields cannot be
     * referenced before the superclass constructor returns.
     */
    private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Vtk");
    private static MessageBundle m_msgBundleEmSDK = MessageBundle.getMessageBundle("EmSDK");
    /**
     * Read by attemptLogin and, when the alternate radio is selected, by onUpdateAltLoginUI;
     * changes take effect on the next show() or radio toggle.
     */
    private boolean m_showLoginFields = true;
    /**
     * Assigned only in the layout built with an info panel; null in the plain layout, which
     * onUpdateAltLoginUI guards by checking m_infoPanel.
     */
    private LogonDialogLabel m_UsernameLabel;
    private LWTextField m_usernameTF;
    private LogonDialogLabel m_PasswordLabel;
    private LWPasswordField m_passwordTF;
    private LogonDialogLabel m_domainLabel;
    private LWChoice m_domainCombo;
    private PushButton m_okButton;
    private PushButton m_cancelButton;
    private PushButton m_quickTourButton;
    private PushButton m_manageDomainsButton;
    private BufferedFrame m_frame = null;
    private Client m_client = null;
    /**
     * Both radios stay null when no info panel is passed, so setAlternateFirst must only be used
     * with the two-radio layout.
     */
    private LWCheckbox m_loginOmsRadio;
    private LWCheckbox m_loginAltRadio;
    private LoginInfoPanel m_infoPanel;
    private LoginInfo m_info;
    private QuickTourProvider m_qtp = null;
    private String m_altName;
    private LWLabel m_copyrightLabel;
    private String m_copyrightMessage = null;
    private Applet m_applet = null;
    /**
     * Null for thin clients and when opening the properties registry fails with IOException;
     * ManageDomainsDialog and Domain.getDomains receive it as is.
     */
    private ObjectRegistry m_clientReg = null;
    /**
     * Initial size only; pack() in onUpdateAltLoginUI, which show() calls, resizes the dialog to
     * its contents afterwards.
     */
    private final int DIALOG_WIDTH = 485;
    private final int DIALOG_HEIGHT = 300;

    public LogonDialog(BufferedFrame frame, ImageLoader imageLoader, Client client, boolean modal,
                       String altName, LoginInfoPanel defaultInfoPanel, LoginInfo info,
                       QuickTourProvider qtp, Applet applet) {
        super(frame, m_msgBundle.getMessage("3011", false), modal);
        VtxGBPanel logonPanel = null;
        ImageBundle bundle = new ImageBundle(imageLoader, "Vtk");
        m_infoPanel = defaultInfoPanel;
        // 1 when a LoginInfoPanel is supplied, selecting the two-radio layout; 0 selects the plain
        // layout and fills the domain combo right away.
        int noDefaultOmsInfo = (m_infoPanel == null) ? 0 : 1;
        m_frame = frame;
        m_qtp = qtp;
        m_client = client;
        m_info = info;
        m_altName = altName;
        m_applet = applet;
        // Thin clients get no registry because their single server comes from the applet parameter
        // in initDomainCombo.
        if (!m_client.isThinClient()) {
            try {
                m_clientReg = new ObjectRegistry(ClientConfigPropertiesRegistry.getInstance());
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        addWindowListener(this);
        VtxGBPanel dialogPanel = new VtxGBPanel(new GridBagLayout());
        // Leaves a 170-pixel margin on the left of the dialog panel; the controls sit in the space
        // to its right.
        dialogPanel.setBorderPainter(new FixedBorderPainter(0, 170, 0, 0));
        add(dialogPanel);
        if (imageLoader != null) {
            Image backImage = bundle.getImage("1000");
            if (backImage != null) {
                ImageCanvas ic = new ImageCanvas(backImage);
                // The layout is replaced only when a background image loads; otherwise dialogPanel
                // is the dialog's only child under the default layout.
                setLayout(NamelessCardLayout.getLayoutManager());
                add(ic);
            }
        }
        logonPanel = new VtxGBPanel(new GridBagLayout());
        logonPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
        dialogPanel.add(logonPanel, 0, 1, 0, 1, 1, GridBagConstraints.CENTER, 1.0, 1.0, 0, 0, 0, 0);
        // m_copyrightMessage is still null here; setCopyrightMessage fills the label later.
        m_copyrightLabel = new LWLabel(m_copyrightMessage);
        dialogPanel.add(m_copyrightLabel, 0, 2, 0, 1,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0, 0.0,
                        10, 5, 5,
                        0);
        if (noDefaultOmsInfo != 0) {
            LWCheckboxGroup g = new LWCheckboxGroup();
            String replaceVars = m_msgBundle.getMessage("3006", false);
            // The OMS radio starts unchecked and the alternate radio checked, so the first
            // onUpdateAltLoginUI hides the domain row and shows the info panel.
            m_loginOmsRadio = new LWCheckbox(replaceVars, false, g);
            m_loginOmsRadio.addItemListener(this);
            logonPanel.add(m_loginOmsRadio, 0, 0, 0, 1,
                           0, GridBagConstraints.NORTHWEST, 0, 0,
                           43, 0, 0, 0);
            String replaceVars2 = m_msgBundle.getMessage("3007", false);
            // Substitutes m_altName into the message's first placeholder.
            replaceVars2 = MessageFormat.format(replaceVars2, m_altName);
            m_loginAltRadio = new LWCheckbox(replaceVars2, true, g);
            m_loginAltRadio.addItemListener(this);
            logonPanel.add(m_loginAltRadio, 0, 1, 0, 1,
                           0, GridBagConstraints.NORTHWEST, 0, 0,
                           5, 0, 0, 0);
            LWComponent separator = new EwtComponent();
            separator.setForeground(new Color(0.4f, 0.6f, 0.6f));
            separator.setFill(new LinePainter(true, false));
            logonPanel.add(separator, 0, 2, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0,
                           0, 0, 0, 0, 0);
            String key = m_msgBundle.getMessage("3028", false);
            // Strips the mnemonic annotation so only the visible text goes on the label.
            key = MnemonicUtils.getUnannotatedLabel(key);
            m_UsernameLabel = new LogonDialogLabel(key);
            logonPanel.add(m_UsernameLabel, 0, 3, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 0, 0,
                           10,
                           15, 0,
                           32);
            m_usernameTF = new LWTextField();
            m_UsernameLabel.setLabelFor(m_usernameTF);
            // Focus requested before the dialog is shown; windowActivated requests it again once
            // the window is active.
            m_usernameTF.requestFocus();
            logonPanel.add(m_usernameTF, 1, 3, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1,
                           0, 10, 0, 0, 0);
            key = m_msgBundle.getMessage("3015", false);
            key = MnemonicUtils.getUnannotatedLabel(key);
            m_PasswordLabel = new LogonDialogLabel(key);
            logonPanel.add(m_PasswordLabel, 0, 4, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 0, 0,
                           5,
                           15, 0,
                           32);
            m_passwordTF = new LWPasswordField();
            m_PasswordLabel.setLabelFor(m_passwordTF);
            logonPanel.add(m_passwordTF, 1, 4, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1,
                           0, 5, 0, 0, 0);
            key = m_msgBundle.getMessage("3008", false);
            key = MnemonicUtils.getUnannotatedLabel(key);
            m_domainLabel = new LogonDialogLabel(key);
            logonPanel.add(m_domainLabel, 0, 5, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 1, 1,
                           5,
                           15, 0,
                           32);
            m_domainCombo = new LWChoice();
            m_domainLabel.setLabelFor(m_domainCombo);
            logonPanel.add(m_domainCombo, 1, 5, 1, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1,
                           1, 5, 0, 0,
                           0);
            m_manageDomainsButton = new PushButton(bundle.getImage("1001"));
            m_manageDomainsButton.setToolTipValue(m_msgBundleEmSDK.getMessage("3012", false));
            m_manageDomainsButton.setLeftmost(true);
            m_manageDomainsButton.setRightmost(true);
            m_manageDomainsButton.addActionListener(this);
            m_manageDomainsButton.setEnabled(true);
            logonPanel.add(m_manageDomainsButton, 2, 5, 1, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH,
                           0, 1,
                           3, 0, 0, 0);
            // The info panel gets the starting LoginInfo and a back reference to this dialog;
            // attemptLogin later reads the edited LoginInfo back from it.
            logonPanel.add(m_infoPanel, 0, 6, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1,
                           1, 5, 15, 0, 0);
            m_infoPanel.setLoginInfo(m_info);
            m_infoPanel.setLogonDialog(this);
        }
        else {
            // In the plain layout the separator's 95-pixel top inset occupies the vertical space
            // the two radio rows use in the other layout.
            LWComponent separator = new EwtComponent();
            separator.setForeground(new Color(0.4f, 0.6f, 0.6f));
            separator.setFill(new LinePainter(true, false));
            logonPanel.add(separator, 0, 2, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0, 0.0, 95, 0, 0,
                           0);
            String key = m_msgBundle.getMessage("3028", false);
            key = MnemonicUtils.getUnannotatedLabel(key);
            // Labels here are locals, so m_UsernameLabel and m_PasswordLabel remain null in this
            // layout.
            LWLabel label = new LogonDialogLabel(key);
            logonPanel.add(label, 0, 3, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 0,
                           0, 5, 0, 0,
                           32);
            m_usernameTF = new LWTextField();
            label.setLabelFor(m_usernameTF);
            m_usernameTF.requestFocus();
            logonPanel.add(m_usernameTF, 1, 3, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0,
                           0.0, 5, 0, 0,
                           0);
            key = m_msgBundle.getMessage("3015", false);
            key = MnemonicUtils.getUnannotatedLabel(key);
            LWLabel label1 = new LogonDialogLabel(key);
            logonPanel.add(label1, 0, 4, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 0,
                           0, 5, 0, 0,
                           32);
            m_passwordTF = new LWPasswordField();
            label1.setLabelFor(m_passwordTF);
            logonPanel.add(m_passwordTF, 1, 4, 0, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1.0,
                           0.0, 5, 0, 0,
                           0);
            key = m_msgBundle.getMessage("3008", false);
            key = MnemonicUtils.getUnannotatedLabel(key);
            m_domainLabel = new LogonDialogLabel(key);
            logonPanel.add(m_domainLabel, 0, 5, 1, 1,
                           0, GridBagConstraints.NORTHWEST, 1, 1,
                           5, 0, 0, 32);
            m_domainCombo = new LWChoice();
            m_domainLabel.setLabelFor(m_domainCombo);
            logonPanel.add(m_domainCombo, 1, 5, 1, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH, 1,
                           1, 5, 0, 0, 0);
            m_manageDomainsButton = new PushButton(bundle.getImage("1001"));
            m_manageDomainsButton.setToolTipValue(m_msgBundleEmSDK.getMessage("3012", false));
            m_manageDomainsButton.setLeftmost(true);
            m_manageDomainsButton.setRightmost(true);
            m_manageDomainsButton.addActionListener(this);
            m_manageDomainsButton.setEnabled(true);
            logonPanel.add(m_manageDomainsButton, 2, 5, 1, 1,
                           GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTH,
                           0, 1,
                           3, 0, 0, 0);
        }
        boolean isEmpty = false;
        // Only the plain layout fills the combo now; in the two-radio layout it is filled when the
        // OMS radio is selected, through onUpdateAltLoginUI.
        if (noDefaultOmsInfo == 0)
            isEmpty = initDomainCombo(applet);
        // A thin client's combo holds just the boot host and is locked, and it has no domain
        // management.
        if (m_client.isThinClient()) {
            m_manageDomainsButton.setVisible(false);
            m_domainCombo.setEnabled(false);
        }
        else if (isEmpty) {
            String replaceVars2 = m_msgBundle.getMessage("3023", true);
            AppAlert alert = new AppAlert(this, replaceVars2, 0,
                                          1);
            alert.runAlert();
            showManageDomainsDialog();
        }
        VtxGBPanel bottomPanel = new VtxGBPanel();
        bottomPanel.add(createButtonPanel(), 0, 0, 1, 1,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0, 0.0,
                        5, 0, 0, 0);
        // The quick tour button exists only with a provider; actionPerformed compares against it,
        // so a null field never matches an event source.
        if (m_qtp != null) {
            String replaceVars = Client.m_msgBundle.getMessage("3035", false);
            m_quickTourButton = new PushButton(replaceVars);
            m_quickTourButton.setLeftmost(true);
            m_quickTourButton.setRightmost(false);
            m_quickTourButton.addActionListener(this);
            m_quickTourButton.setEnabled(true);
            bottomPanel.add(m_quickTourButton, 1, 0, 1, 1, 0,
                            GridBagConstraints.SOUTH, 0.0,
                            0.0, 5, 0, 0, 0);
        }
        PushButton helpButton = new HelpButton();
        // The help button marks itself leftmost only when no quick tour button sits to its left.
        helpButton.setLeftmost((m_quickTourButton == null));
        helpButton.setRightmost(true);
        String helpBook = "master";
        String helpTopic = "VTALoginDialog";
        setHelpBook(helpBook);
        setHelpTopic(helpTopic);
        bottomPanel.add(helpButton, 2, 0, 1, 1,
                        GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0, 0.0,
                        5, 0, 0, 0);
        logonPanel.add(bottomPanel, 0, 7, 0, 1,
                       GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH, 1.0, 0.0,
                       5, 0, 0, 0);
        setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog: on a 1920x1080 screen, x = 960 - 242 = 718 and y = 540 - 150 = 390,
        // using integer division of 485 and 300.
        setLocation(screen.width / 2 - getSize().width / 2,
                    screen.height / 2 - getSize().height / 2);
    }

    /*
        Implement the ActionListener interface.
        */
    public void actionPerformed(ActionEvent event) {
        // Dispatches by comparing the event source with each button reference.
        if (event.getSource() == m_okButton) {
            attemptLogin();
        }
        else if (event.getSource() == m_cancelButton) {
            exit();
        }
        else if (event.getSource() == m_quickTourButton) {
            showQuickTour();
        }
        else if (event.getSource() == m_manageDomainsButton) {
            showManageDomainsDialog();
        }
    }

    /**
     * Validates the fields, shows a busy cursor, runs either the alternate login or the domain
     * login, and maps each checked failure to an alert and a focus change.
     */
    private void attemptLogin() {
        // The alert appears only while login fields are shown, with an empty username and a
        // non-empty password; the method then returns without trying to log in.
        if (m_showLoginFields && m_usernameTF.getText().equals("") &&
            !m_passwordTF.getText().equals("")) {
            String message = m_msgBundle.getMessage("2003", true);
            AppAlert alert = new AppAlert(this, message, 0,
                                          1);
            alert.runAlert();
            if (m_usernameTF.getText().equals("")) {
                m_usernameTF.requestFocus();
            }
            else if (m_passwordTF.getText().equals("")) {
                m_passwordTF.requestFocus();
            }
            return;
        }
        try {
            // Busy cursor for the call; it is reset at the end after success and after each caught
            // exception.
            VtxWindowsUtil.setCursor(3, this);
            // Alternate login needs the radio to exist and be selected; the dialog closes only
            // when doAlternateLogin returns true, and a false result leaves it open with no
            // message.
            if ((m_loginAltRadio != null) && (m_loginAltRadio.getState())) {
                if (m_client.doAlternateLogin(m_usernameTF.getText().trim(),
                                              m_passwordTF.getText().trim(),
                                              m_infoPanel.getLoginInfo())) {
                    m_client.setAlternateLogin(true);
                    dispose();
                }
            }
            else {
                // The alternate flag is cleared before the domain login is tried, whatever its
                // outcome.
                m_client.setAlternateLogin(false);
                if (m_client.doLogon(m_usernameTF.getText().trim(),
                                     m_passwordTF.getText().trim(),
                                     m_domainCombo.getSelectedItem())) {
                    dispose();
                }
            }
        }
        catch (InvalidLoginCredentialsException e) {
            // Bad credentials send focus back to the username field; the server-related failures
            // below send it to the domain combo instead.
            String replaceVars = m_msgBundle.getMessage("2005", false);
            AppAlert alert = new AppAlert(this, replaceVars, 0,
                                          1);
            alert.runAlert();
            m_usernameTF.requestFocus();
        }
        catch (OmsClientVersionMismatchException e) {
            new Alert(this, e.getMessage(), 0, 1).
                    runAlert();
            m_domainCombo.requestFocus();
        }
        catch (NoDomainException e) {
            // The alert names the currently selected server as the message parameter.
            MessageParamList pList = new MessageParamList();
            pList.addItem(m_domainCombo.getSelectedItem());
            ParameterizedMessage pm = new ParameterizedMessage(m_msgBundle.getMessage("1000",
                                                                                      true), pList);
            new AppAlert(this, pm.getMessageText(), 0,
                         1).runAlert();
            m_domainCombo.requestFocus();
        }
        catch (BootstrapException e) {
            VxxtTRACE.out(e.getMessage(),
                          15);
            ParameterizedMessage pm =
                    new ParameterizedMessage(m_msgBundle.getMessage("1001", true));
            new AppAlert(this, pm.getMessageText(), 0, 1).
                    runAlert();
            m_domainCombo.requestFocus();
        }
        catch (IncompleteOMSInitException e) {
            VxxtTRACE.out("Incomplete OMS initialization: " + e.getMessage(),
                          15);
            String replaceVars = m_msgBundle.getMessage("1002", true);
            new AppAlert(this, replaceVars, 0, 1).
                    runAlert();
            m_domainCombo.requestFocus();
        }
        catch (RegistryInitException e) {
            VxxtTRACE.out("RegisteryInit Problem: " + e.getMessage(),
                          15);
            new AppAlert(this, e.getMessage(), 0, 1).
                    runAlert();
        }
        catch (ServiceInitException e) {
            // Only traced at a higher level, with no alert shown to the user.
            VxxtTRACE.out("IMPOSSIBLE EXCEPTION in Login: " + e.getMessage(),
                          16);
            VxxtTRACE.out(e);
        }
        catch (InitException e) {
            new AppAlert(this, e.getMessage(), 0, 1).
                    runAlert();
        }
        catch (SecureCommException e) {
            new AppAlert(this, e.getMessage(), 0, 1).
                    runAlert();
        }
        VtxWindowsUtil.setCursor(0, this);
    }

    private ButtonBar createButtonPanel() {
        ButtonBar buttonBar = new ButtonBar();
        String ok = m_msgBundle.getMessage("3000", false);
        m_okButton = new PushButton(ok);
        // OK is the default button; both buttons report to actionPerformed.
        m_okButton.setDefault(true);
        m_okButton.setDefault(true);
        m_okButton.addActionListener(this);
        String cancel = m_msgBundle.getMessage("3001", false);
        m_cancelButton = new PushButton(cancel);
        m_cancelButton.addActionListener(this);
        buttonBar.add(m_okButton);
        buttonBar.add(m_cancelButton);
        return buttonBar;
    }

    /**
     * Standalone (no applet) the dialog is disposed and the JVM terminated; inside an applet, a
     * WebApplication exits itself, others are stopped and destroyed, then the dialog is disposed.
     */
    private void exit() {
        if (m_applet == null) {
            dispose();
            System.exit(0);
        }
        else {
            if (m_applet instanceof WebApplication) {
                WebApplication webApp = (WebApplication) m_applet;
                webApp.exit();
            }
            else {
                m_applet.stop();
                m_applet.destroy();
            }
            dispose();
        }
    }

    /**
     * Returns true only when the registry was read without error and held no domains; thin clients
     * without an applet get a RuntimeException.
     */
    private boolean initDomainCombo(Applet applet) {
        Domain[] domains = null;
        int regError = 0;
        boolean zeroDomains = false;
        if (m_client.isThinClient()) {
            if (applet != null) {
                // Thin clients list the single host from the applet's oem.BootHost parameter.
                String s = m_applet.getParameter("oem.BootHost");
                m_domainCombo.addItem(s);
            }
            else {
                throw new RuntimeException("No applet found in Client.");
            }
        }
        else { // We must be a real client, get some domains!
            try {
                // All three catches set regError, the last catching any Throwable, so any registry
                // failure takes the exit path below.
                domains = Domain.getDomains(m_clientReg);
            }
            catch (UnexpectedRegistrySchemaException e) {
                VxxtTRACE.out("Encountered unexpected schema for a domain in " +
                              "the client registry.  " + e.getMessage(),
                              16);
                regError = 1;
            }
            catch (RegistryException e) {
                VxxtTRACE.out("Client registry failed.  " + e.getMessage(),
                              16);
                regError = 1;
            }
            catch (Throwable e) {
                VxxtTRACE.out("Client registry failed.  " + e.getMessage(),
                              16);
                regError = 1;
            }
            if (regError == 0) {
                if (domains == null || domains.length == 0) {
                    VxxtTRACE.out("No domains found in the client registry.",
                                  16);
                    zeroDomains = true;
                }
                // Empties the combo from the last index down, so the indices still to visit stay
                // valid as items are removed.
                int wcomboLastItemIdx = m_domainCombo.getItemCount() - 1;
                for (int i = wcomboLastItemIdx; i >= 0; --i) {
                    String item = m_domainCombo.getItem(i);
                    m_domainCombo.remove(item);
                }
                // Adds each domain's server name in the order the registry returned them; with no
                // domains the combo stays empty.
                if (domains != null) {
                    for (int i = 0; i < domains.length; i++) {
                        m_domainCombo.addItem(domains[i].getServerName());
                    }
                }
            }
            else { // We will exit.
                // Registry failure ends the program through exit(); the alert is owned by the
                // frame rather than this dialog.
                String msg = m_msgBundle.getMessage("1004", true);
                new AppAlert(m_frame, msg, 0, 1).
                        runAlert();
                exit();
            }
        }
        return zeroDomains;
    }

    /*
        Implement the ItemListener interface.
        */
    public void itemStateChanged(ItemEvent event) {
        // Only the two radios trigger a refresh; other item sources are ignored.
        Object source = event.getSource();
        if (source == m_loginOmsRadio || source == m_loginAltRadio) {
            onUpdateAltLoginUI();
        }
    }

    /**
     * Acts only in the two-radio layout; alternate mode relabels the username row, hides the
     * domain row and shows the info panel, while OMS mode reverses that and re-reads the domains
     * every time it is selected.
     */
    private void onUpdateAltLoginUI() {
        if (m_loginAltRadio != null && m_infoPanel != null) {
            if (m_loginAltRadio.getState()) {
                String replaceVars = m_msgBundle.getMessage("3014", false);
                m_UsernameLabel.setText(MnemonicUtils.getUnannotatedLabel(replaceVars));
                m_domainLabel.setVisible(false);
                m_domainCombo.setVisible(false);
                m_manageDomainsButton.setVisible(false);
                m_infoPanel.setVisible(true);
                // In alternate mode the username and password rows follow m_showLoginFields.
                m_UsernameLabel.setVisible(m_showLoginFields);
                m_usernameTF.setVisible(m_showLoginFields);
                m_PasswordLabel.setVisible(m_showLoginFields);
                m_passwordTF.setVisible(m_showLoginFields);
            }
            else {
                m_UsernameLabel.setVisible(true);
                m_usernameTF.setVisible(true);
                m_PasswordLabel.setVisible(true);
                m_passwordTF.setVisible(true);
                String replaceVars = m_msgBundle.getMessage("3028", false);
                m_UsernameLabel.setText(MnemonicUtils.getUnannotatedLabel(replaceVars));
                m_domainLabel.setVisible(true);
                m_domainCombo.setVisible(true);
                m_manageDomainsButton.setVisible(true);
                m_infoPanel.setVisible(false);
                boolean isEmpty = false;

                // Repeats the constructor's thin-client and empty-registry handling, since the
                // combo is refilled here.
                isEmpty = initDomainCombo(m_applet);
                if (m_client.isThinClient()) {
                    m_manageDomainsButton.setVisible(false);
                    m_domainCombo.setEnabled(false);
                }
                else if (isEmpty) {
                    String replaceVars2 = m_msgBundle.getMessage("3023", true);
                    AppAlert alert =
                            new AppAlert(this, replaceVars2, 0, 1);
                    alert.runAlert();
                    showManageDomainsDialog();
                }
            }
        }
        // Resizes to the preferred size of the current contents, replacing the constructor's
        // 485x300, then revalidates so hidden rows are laid out.
        pack();
        validate();
    }

    /**
     * Swaps the radios' grid constraints when their order differs from the request: with OMS at
     * gridy 0 and alternate at 1, c1.gridy < c2.gridy is true, so yes=true swaps them and
     * yes=false leaves them.
     */
    public void setAlternateFirst(boolean yes) {
        GridBagLayout layout =
            (GridBagLayout) m_loginOmsRadio.getParent().getLayout();
        GridBagConstraints c1 = layout.getConstraints(m_loginOmsRadio);
        GridBagConstraints c2 = layout.getConstraints(m_loginAltRadio);
        if (yes == (c1.gridy < c2.gridy)) {
            layout.setConstraints(m_loginOmsRadio, c2);
            layout.setConstraints(m_loginAltRadio, c1);
        }
    }

    public void setAlternateLoginLabel(String newLabel) {
        // A null label is ignored, and so is any label in the plain layout.
        if (m_loginAltRadio != null && newLabel != null) {
            m_loginAltRadio.setLabel(newLabel);
        }
    }

    public void setCopyrightMessage(String copyrightMessage) {
        // Must follow the constructor, which creates the label this updates.
        m_copyrightMessage = copyrightMessage;
        m_copyrightLabel.setText(m_copyrightMessage);
    }

    public void setLoginFieldsVisible(boolean visible) {
        // Only stored; its effect appears when onUpdateAltLoginUI next runs and in attemptLogin's
        // empty-username check.
        m_showLoginFields = visible;
    }

    public void show() {
        // Brings visibility and size in line with the radio state before the dialog appears.
        onUpdateAltLoginUI();
        super.show();
    }

    private void showManageDomainsDialog() {
        ManageDomainsDialog dialog =
            new ManageDomainsDialog(m_frame, m_clientReg);
        dialog.setVisible(true);
        // Re-reads the registry after the domain manager closes; the empty-registry result is not
        // checked here.
        initDomainCombo(m_applet);
    }

    private void showQuickTour() {
        // m_qtp is non-null whenever the quick tour button exists, which is the only caller's
        // trigger.
        m_qtp.showQuickTour();
    }

    /*
        Implement the WindowListener interface
        */
    // Set the focus to the username field.
    public void windowActivated(WindowEvent e) {
        m_usernameTF.requestFocus();
    }

    public void windowClosed(WindowEvent e) {
        // Runs after dispose, including after a successful login, restoring the splash screen and
        // clearing LogonDialogLabel's shared state.
        EMSplashRenderer.setVisible(true);
        LogonDialogLabel.cleanup();
    }

    public void windowClosing(WindowEvent e) {
        // The listener is registered on this dialog, so closing it acts like Cancel; any other
        // window reported is just disposed.
        Window win = e.getWindow(); // which window triggered
        if (win == this)
            exit();
        else
            win.dispose();
    }

    public void windowDeactivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    // When the LogonDialog window is opened, hide the splash screen.
    public void windowOpened(WindowEvent e) {
        EMSplashRenderer.setVisible(false);
    }


}
