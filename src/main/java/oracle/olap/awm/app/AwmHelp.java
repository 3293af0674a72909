/*
 * Provides the application's single help object. The constructor loads three help sets for the
 * current locale, registers the object as the default help provider, and only then marks it
 * initialised. setHelpID, copyHelpID, both registerForF1Help overloads and showHelp do nothing
 * until that flag is set. F1 and Help key bindings route to doF1Help, which picks the component to
 * explain and passes it to HelpUtils.showHelp.
 */
package oracle.olap.awm.app;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.kodiak.CodeEditor;
import oracle.dss.util.help.HelpContext;
import oracle.help.Help;
import oracle.help.library.Book;
import oracle.help.library.helpset.HelpSet;
import oracle.olap.ExpressWorksheet.HelpInfo;
import oracle.olap.awm.util.Logger;

public class AwmHelp extends Help implements HelpProvider, WindowListener {

    /**
     * Uses double-checked locking on a volatile field. The unlocked read skips the lock once the
     * instance exists, and the second check inside the lock stops two racing threads from both
     * constructing it.
     */
    public static AwmHelp getInstance() {
        if (s_instance == null) {
            synchronized (AwmHelp.class) {
                if (s_instance == null) {
                    s_instance = new AwmHelp();
                }
            }
        }

        return s_instance;
    }

    /**
     * Attaches the main help set and the given ID to the component, then binds the help keys on
     * it.
     */
    public void setHelpID(JComponent comp, String helpID) {
        if (m_initialised) {
            oracle.bali.ewt.help.HelpUtils.setHelpSet(comp, m_helpSet);
            oracle.bali.ewt.help.HelpUtils.setHelpID(comp, helpID);
            this.registerForF1Help(comp);
        }
    }

    /**
     * A source without a help ID leaves comp untouched rather than clearing its ID.
     */
    public void copyHelpID(JComponent comp, JComponent sourceComponent) {
        if (m_initialised) {
            String helpID = oracle.bali.ewt.help.HelpUtils.getHelpID(sourceComponent);
            if (helpID != null) {
                setHelpID(comp, helpID);
            }
        }
    }

    /**
     * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes both keys work whenever focus is anywhere inside
     * comp.
     */
    public void registerForF1Help(JComponent comp) {
        if (m_initialised) {
            comp.registerKeyboardAction(this.helpAction, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            comp.registerKeyboardAction(this.helpAction, KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
    }

    public void registerForF1Help(CodeEditor ce) {
        if (m_initialised) {
            ce.registerKeyboardAction(this.helpAction, new oracle.ewt.event.KeyStroke(KeyEvent.VK_F1, 0));
            ce.registerKeyboardAction(this.helpAction, new oracle.ewt.event.KeyStroke(KeyEvent.VK_HELP, 0));
        }
    }

    public void getHelpID(Component comp) {
        oracle.bali.ewt.help.HelpUtils.getHelpID(comp);
    }

    /**
     * A component with an ID shows that topic from its own help set. One with no ID that is a
     * HelpContext uses its context ID. Otherwise the method recurses to the parent, so the first
     * ancestor with an ID wins. A root with no ID calls the superclass showHelp and then, since
     * helpID is still null, opens the navigator; a null comp opens the navigator too.
     */
    public void showHelp(Component comp) {

        if (m_initialised) {

            String helpID = null;
            Book book = null;

            if (comp != null) {

                helpID = oracle.bali.ewt.help.HelpUtils.getHelpID(comp);
                book = (Book) oracle.bali.ewt.help.HelpUtils.getHelpSet(comp);

                if (helpID == null) {

                    // No help context set, if it implements
                    // oracle.dss.util.help.HelpContext then use the help ID from it
                    if (comp instanceof HelpContext) {
                        helpID = ((HelpContext) comp).getHelpContextID();
                    }

                    // No other help context, still not set, try parent component if there is one
                    if (helpID == null) {
                        if (comp.getParent() != null) {
                            showHelp(comp.getParent());
                            // The recursive call has already handled the ancestor, so this call
                            // must stop here.
                            return;
                        }
                    }

                }

                // Remains no help ID, try default behaviour
                if (helpID == null) {
                    super.showHelp(comp);
                }

            }

            // No help ID, open help navigator
            if (helpID == null) {
                showNavigatorWindow();
            }

            // Got a help ID, show the help topic
            else {
                showTopic(book, helpID);
            }

        }

    }

    private static volatile AwmHelp s_instance = null;

    private static final String HELP_SET = "help\\en_US\\olawm.hs";

    private HelpSet m_helpSet = null;

    /**
     * Stays false if any constructor step throws, which turns the help operations into no-ops.
     */
    private boolean m_initialised = false;

    private ActionListener helpAction = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            doF1Help((Component) ae.getSource());
        }
    };

    private AwmHelp() {

        super(false, true);

        try {

            // Help set path is locale based
            StringBuffer buf = new StringBuffer("help");
            buf.append(File.separator);
            // Any English locale maps to en_US, the locales zh_CN, zh_TW and pt_BR keep their full
            // name, and all others use the bare language code. For example, de_DE gives help, de,
            // olawm.hs joined by the platform separator.
            String langPart = Locale.getDefault().getLanguage();
            if (langPart.startsWith("en")) {
                langPart = "en_US";
            }
            String tmpLang = Locale.getDefault().toString();
            if (tmpLang.equals("zh_CN") || tmpLang.equals("zh_TW") || tmpLang.equals("pt_BR")) {
                langPart = tmpLang;
            }
            buf.append(langPart);
            buf.append(File.separator);
            buf.append("olawm.hs");

            setHelpEncoding("8859_1");

            m_helpSet = new HelpSet(getClass(), buf.toString());
            addBook(m_helpSet);

            // Olaxs
            StringBuffer olaxsBuffer = new StringBuffer("help");
            olaxsBuffer.append(File.separator);
            olaxsBuffer.append("olapexpress");
            olaxsBuffer.append(File.separator);
            olaxsBuffer.append(langPart);
            olaxsBuffer.append(File.separator);
            olaxsBuffer.append("olaxs.hs");
            HelpSet olaxsHs = new HelpSet(getClass(), olaxsBuffer.toString());
            addBook(olaxsHs);

            // Olaplang
            StringBuffer olaplangBuffer = new StringBuffer("help");
            olaplangBuffer.append(File.separator);
            olaplangBuffer.append("olaplang");
            // The language reference set always uses en_US, whatever the locale, and is loaded
            // relative to HelpInfo rather than this class.
            String olapLangLocale = "en_US";
            olaplangBuffer.append(File.separator);
            olaplangBuffer.append(olapLangLocale);
            olaplangBuffer.append(File.separator);
            olaplangBuffer.append("olaplang.hs");

            HelpSet olaplangHs = new HelpSet(HelpInfo.class, olaplangBuffer.toString());
            addBook(olaplangHs);

            // The flag is set last, so it is true only when every earlier step succeeded.
            oracle.bali.ewt.help.HelpUtils.setDefaultHelpProvider(this);
            m_initialised = true;
        } catch (Exception e) {
            m_initialised = false;
        }
    }

    /**
     * Explains a tabbed pane's selected page, a code editor's parent, or otherwise the focus owner
     * of the source's window. It falls back to the source when there is no window or no focus
     * owner, and errors from showing help are logged.
     */
    private void doF1Help(Component comp) {

        Component component = null;

        if (comp instanceof JTabbedPane) {
            component = ((JTabbedPane) comp).getSelectedComponent();
        }

        else if (comp instanceof CodeEditor) {
            component = comp.getParent();
        }

        else {
            Window window = WindowUtils.getWindow(comp);
            if (window != null) {
                component = window.getFocusOwner();
            }

            if (component == null) {
                component = comp;
            }
        }

        try {
            oracle.bali.ewt.help.HelpUtils.showHelp(component);
        } catch (Exception e) {
            Logger.logError("AwmHelp.doF1Help", e);
        }

    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Disposes whichever window this listener is attached to when the user closes it.
     */
    public void windowClosing(WindowEvent e) {
        Window window = e.getWindow();
        window.dispose();
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

}
