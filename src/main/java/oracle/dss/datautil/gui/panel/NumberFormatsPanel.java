package oracle.dss.datautil.gui.panel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.ErrorHandler;

/**
 * The number format choice of the builders: a combo of the view formats (shown by their number
 * format strings), starting on the given one. A choice made in the combo marks the number format
 * as edited by the user.
 */
public class NumberFormatsPanel extends JPanel implements ActionListener
{
    private JComboBox m_cboFormat = new JComboBox();
    private ViewFormat m_viewFormat = null;
    private boolean m_bEdited = false;
    private ErrorHandler m_errorHandler;
    private Vector m_defaultNumbers;

    /**
     * @param parent the component the panel is shown in (not used by the panel itself)
     * @param locale the locale of the panel
     * @param errorHandler where errors are reported
     * @param viewFormats the ViewFormats offered
     * @param defaultNumbers the numbers the formats are shown for
     * @param viewFormat the format chosen first (added to the offered ones when it is not there)
     */
    public NumberFormatsPanel(Component parent, Locale locale, ErrorHandler errorHandler, Vector viewFormats,
                              Vector defaultNumbers, ViewFormat viewFormat)
    {
        super(new BorderLayout());
        m_errorHandler = errorHandler;
        m_defaultNumbers = defaultNumbers;
        if (locale != null)
            setLocale(locale);
        // A null vector gives an empty combo, and entries that are not ViewFormats are skipped.
        for (int i = 0; viewFormats != null && i < viewFormats.size(); i++)
        {
            if (viewFormats.elementAt(i) instanceof ViewFormat)
                m_cboFormat.addItem(viewFormats.elementAt(i));
        }
        m_cboFormat.setRenderer(new DefaultListCellRenderer()
        {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                          boolean hasFocus)
            {
                // The text is the number format string. Values that are not ViewFormats, such as
                // null, are shown as they are.
                Object text = (value instanceof ViewFormat) ? ((ViewFormat)value).getNumberFormatString() : value;
                return super.getListCellRendererComponent(list, text, index, selected, hasFocus);
            }
        });
        add(m_cboFormat, BorderLayout.NORTH);
        // The first format is selected before the action listener is added, so it is not taken as
        // a choice made by the user.
        setViewFormat(viewFormat, null);
        m_cboFormat.addActionListener(this);
    }

    public JComboBox getComboBoxFormat()
    {
        return m_cboFormat;
    }

    /**
     * Shows the format: the offered one of the same number format string, else the format itself,
     * added first. The format is not marked edited by the user.
     */
    public void setViewFormat(ViewFormat viewFormat, ViewFormat oldFormat)
    {
        m_viewFormat = viewFormat;
        if (viewFormat == null)
            return;
        // Selecting an entry can fire actionPerformed, which sets m_bEdited; the flag is restored
        // afterwards, so code-made choices never count as edits.
        boolean edited = m_bEdited;
        String format = viewFormat.getNumberFormatString();
        for (int i = 0; i < m_cboFormat.getItemCount(); i++)
        {
            // Only ViewFormats may go in the combo, because this cast fails on anything else.
            ViewFormat item = (ViewFormat)m_cboFormat.getItemAt(i);
            // Formats match by number format string, not by identity. A format with a null string
            // never matches and is always inserted.
            if (format != null && format.equals(item.getNumberFormatString()))
            {
                m_cboFormat.setSelectedIndex(i);
                m_bEdited = edited;
                return;
            }
        }
        // Each unmatched format adds another entry at the top of the combo.
        m_cboFormat.insertItemAt(viewFormat, 0);
        m_cboFormat.setSelectedIndex(0);
        m_bEdited = edited;
    }

    /**
     * The format chosen; null when there is none.
     */
    public ViewFormat getViewFormat()
    {
        return m_viewFormat;
    }

    /**
     * Whether the user chose a format in the combo.
     */
    public boolean isNumberFormatEdited()
    {
        return m_bEdited;
    }

    public Vector getDefaultNumbers()
    {
        return m_defaultNumbers;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        HelpUtils.setHelpProvider(this, provider);
    }

    /**
     * A format chosen in the combo becomes the panel's, edited by the user.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object selected = m_cboFormat.getSelectedItem();
        // A null selection, as in an empty combo, leaves the format and the flag as they were.
        if (selected instanceof ViewFormat)
        {
            m_viewFormat = (ViewFormat)selected;
            m_bEdited = true;
        }
    }
}
