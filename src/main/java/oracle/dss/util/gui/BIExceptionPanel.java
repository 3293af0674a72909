package oracle.dss.util.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.util.BIException;

/**
 * Shows an error icon and message, plus a Show/Hide Details toggle. The toggle adds or removes the
 * exception chain list and the stack trace of the selected entry.
 */
public class BIExceptionPanel extends JPanel implements ListSelectionListener
{
    private Throwable m_exception;  // exception object
    private String m_message;
    private boolean m_detailVisible; // true if to show details
    private JList m_expList;    // Exception stack list
    private JTextArea m_stkTxtArea;    // Stack trace text
    private JPanel m_expStackPanel; // exception list and stack panel
    private JDialog m_dialog;
    private ResourceBundle m_bundle;
    /**
     * The dialog size before details were shown; it is restored when they are hidden.
     */
    private Dimension m_prevDim; // previous size

    /**
     * Create an exception trace panel including the exception list
     * and stack track panel which show the message and stack info for
     * each exception object.
     * @param dialog The dialog which contains this panel
     * @param exception The exception object to show the information for.
     * @param msg The message associated with the exception.
     * @param b The resource bundle used to create labels and such with.
     */
    public BIExceptionPanel(JDialog dialog, Throwable exception, String msg, ResourceBundle b)
    {
        m_dialog = dialog;
        m_exception = exception;
        m_bundle = b;
        m_message = msg;
        init();
    }

    /**
     * Builds the message area and the show/hide details button.
     */
    public void init()
    {
        m_detailVisible = false;
        String txt = m_bundle.getString("Show Details");
        final JButton showHide = new JButton(StringUtils.stripMnemonic(txt));

        // mnemonic bar setup
        showHide.setMnemonic(StringUtils.getMnemonicKeyCode(txt));

        // The list and text area are created once and reused each time details are shown. Only
        // their surrounding panels are rebuilt.
        m_expList = new JList();
        m_stkTxtArea = new JTextArea(10, 20);
        m_stkTxtArea.setEditable( false );

        setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );

        ImageIcon icon = new ImageIcon(ImageUtils.getImageResource(this.getClass(), "/oracle/bali/ewt/olaf/icons/Error.gif"));
        JButton j = new JButton(icon);
        j.setFocusPainted(false);
        j.setHorizontalAlignment(SwingConstants.LEFT);
        j.setVerticalAlignment(SwingConstants.TOP);
        j.setBorder(BorderFactory.createEmptyBorder());

        JPanel msgPanel = new JPanel(new BorderLayout());
        MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(), m_message);

        msgPanel.add(j, BorderLayout.WEST);
        msgPanel.add(label, BorderLayout.CENTER);

        add(msgPanel);

        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(showHide);

        add(btnPanel);

        // Stays empty until details are first shown, and is emptied again when they are hidden.
        m_expStackPanel = new JPanel(new BorderLayout(5,5));
        add(m_expStackPanel);

        showHide.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The text is flipped from the state before the toggle, so it names the action the
                // next click will take.
                if(m_detailVisible)
                {
                    showHide.setText(StringUtils.stripMnemonic(m_bundle.getString("Show Details")));
                }
                else
                {
                    showHide.setText(StringUtils.stripMnemonic(m_bundle.getString("Hide Details")));
                }
                showHideDetail();
            }
        });
    }

    /**
     * Handle list selection to change exception stack info text display.
     */
    public void valueChanged(ListSelectionEvent ev)
    {
        // For a BIException, the selected row index maps straight to elementAt, because the list
        // is filled in element order. Any other Throwable shows its one trace whatever the
        // selection is.
        Throwable exception=null;
        if (m_exception instanceof BIException)
        {
            // Retrieve the exception object
            exception = (((BIException)m_exception).elementAt(m_expList.getSelectedIndex()));
        }
        else
            exception = m_exception;

        // Populate the stack trace with each Throwable object
        if( exception != null )
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            exception.printStackTrace(pw);
            String data = sw.toString();

            m_stkTxtArea.setText( data );
        }
        // Moves the caret to the start so the trace is shown from its top line.
        m_stkTxtArea.setCaretPosition(0);
    }

    /**
     * To show or hide detailed information of the exception object
     * including each message and stack trace info.
     */
    public void showHideDetail()
    {
        if( !m_detailVisible )
        {
            // Saved before pack grows the dialog, so hiding details returns to the compact size.
            m_prevDim = m_dialog.getSize();
            if (m_exception instanceof BIException)
            {
                // create a list of exception stack info
                Vector vList = new Vector(((BIException)m_exception).size());

                // List order must match the BIException element order for valueChanged to pick the
                // right element.
                for (Enumeration e = ((BIException)m_exception).elements() ; e.hasMoreElements() ;)
                    vList.addElement(((Throwable)e.nextElement()).getLocalizedMessage());

                // Populate the exception list
                m_expList.setListData(vList);
            }
            else
            {
                // Populate the exception list
                m_expList.setListData(new Object[]{m_exception.getLocalizedMessage()});
            }

            // Set the list background to UI Manager's darklook value
            m_expList.setBackground(UIManager.getColor("darkLook"));

            // Add selection listener to the exception stack list
            m_expList.addListSelectionListener(this);

            //  Page Header Label
            String txt = m_bundle.getString("Exception chain");
            JLabel label = new JLabel(StringUtils.stripMnemonic(txt));
            label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(txt));
            label.setLabelFor(m_expList);

            JScrollPane jsp = new JScrollPane(m_expList);

            JPanel exceptionPanel = new JPanel(new BorderLayout());
            exceptionPanel.add(label, BorderLayout.NORTH);
            exceptionPanel.add(jsp, BorderLayout.CENTER);
            
            exceptionPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

            // Preferred size of 500 by 150 for the list area; the stack trace panel in CENTER
            // takes the remaining space.
            exceptionPanel.setPreferredSize(new Dimension(500, 150));
            m_expStackPanel.add(exceptionPanel, BorderLayout.NORTH);

            //  Page Header Label
            txt = m_bundle.getString("Stack trace");
            label = new JLabel(StringUtils.stripMnemonic(txt));
            label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(txt));
            label.setLabelFor(m_stkTxtArea);

            jsp = new JScrollPane(m_stkTxtArea);

            JPanel stackPanel = new JPanel(new BorderLayout());
            stackPanel.add(label, BorderLayout.NORTH);
            stackPanel.add(jsp, BorderLayout.CENTER);
            
            stackPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

            m_expStackPanel.add(stackPanel, BorderLayout.CENTER);

            // Set the selected index to the first item of the exception list
            m_expList.setSelectedIndex(0);

            // pack grows the dialog to fit the newly added panels.
            m_dialog.pack();
            m_dialog.show();

            m_detailVisible = true;
        }
        else
        {
            // Removing the panels drops them; the next expand builds new ones around the same list
            // and text area.
            m_expStackPanel.removeAll();
            m_expList.removeListSelectionListener(this);
            m_dialog.setSize(m_prevDim);
            m_dialog.show();
            m_detailVisible = false;
        }
    }
}
