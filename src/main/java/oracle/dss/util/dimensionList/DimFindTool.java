/*
 * Lays out a four-row grid: the editable text combo, the match choice combo, the match-case check
 * box and a status line. Labels and choices come from a resource bundle for the panel's locale,
 * and each text falls back to its own key. processFindNextButton stores the typed text in a
 * ten-entry history, reloads the text combo from it and sends FIND_NEXT with the choice index and
 * case flag. processCloseButton sends CLOSE. Listeners sit in a vector guarded by the panel's lock
 * and are called on a copy.
 */
package oracle.dss.util.dimensionList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The find panel of a DimensionListPanel: the text to find (with the texts found before), how it
 * must match, and whether case counts. Its buttons live in the panel's dialog, which calls
 * processFindNextButton and processCloseButton; each sends a DimFindEvent to the listeners.
 */
public class DimFindTool extends JPanel
{
    private static final String BUNDLE = "oracle.dss.util.dimensionList.resource.DimensionListBundle";
    /**
     * Resource keys in the order of DimFindEvent's search choices 0 to 3; the selected index is
     * sent as the choice, so this order must stay in step with those numbers.
     */
    private static final String[] CHOICES = {"findStartsWith", "findIs", "findContains", "findEndsWith"};

    private Vector m_listeners = new Vector();
    private DimFindHistory m_history = new DimFindHistory(10);
    private JLabel m_textLabel = new JLabel();
    private JComboBox m_text = new JComboBox();
    private JLabel m_choiceLabel = new JLabel();
    private JComboBox m_choice = new JComboBox();
    private JCheckBox m_matchCase = new JCheckBox();
    private JLabel m_status = new JLabel(" ");

    public DimFindTool()
    {
        super(new GridBagLayout());
        m_text.setEditable(true);
        m_textLabel.setLabelFor(m_text);
        m_choiceLabel.setLabelFor(m_choice);
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridy = 0;
        add(m_textLabel, c);
        // Only the text combo takes the spare width; the next row sets weightx back to 0.
        c.weightx = 1;
        add(m_text, c);
        c.gridy = 1;
        c.weightx = 0;
        add(m_choiceLabel, c);
        add(m_choice, c);
        c.gridy = 2;
        // The check box and status line span both columns.
        c.gridwidth = 2;
        add(m_matchCase, c);
        c.gridy = 3;
        add(m_status, c);
        updateResources(getLocale());
    }

    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // m_status is still null while the superclass constructor runs, because fields are set
        // only after it returns; the constructor calls updateResources itself at its end.
        if (m_status != null)
            updateResources(locale);
    }

    public synchronized void addDimFindEventListener(DimFindEventListener listener)
    {
        // Each listener is added only once.
        if (!m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public synchronized void removeDimFindEventListener(DimFindEventListener listener)
    {
        m_listeners.removeElement(listener);
    }

    /**
     * Shows a message, such as whether the text was found.
     */
    public void setStatusText(String text)
    {
        m_status.setText(text);
    }

    /**
     * Asks the listeners to find the next row that matches, and keeps the text for later.
     */
    public void processFindNextButton()
    {
        // Reads the editor rather than the selection, so text that was typed but not committed is
        // used.
        Object item = m_text.getEditor().getItem();
        String text = (item == null) ? "" : item.toString();
        m_history.add(text);
        m_text.setModel(new DefaultComboBoxModel(m_history.getTexts()));
        // Puts the typed text back after the model swap. This matters when the text is empty,
        // since the history ignores it.
        m_text.getEditor().setItem(text);
        // The descendants flag is always false here.
        notifyListeners(new DimFindEvent(this, DimFindEvent.FIND_NEXT, text, m_choice.getSelectedIndex(),
                                         m_matchCase.isSelected(), false));
    }

    /**
     * Asks the listeners to close the find.
     */
    public void processCloseButton()
    {
        notifyListeners(new DimFindEvent(this, DimFindEvent.CLOSE, null, m_choice.getSelectedIndex(),
                                         m_matchCase.isSelected(), false));
    }

    private void notifyListeners(DimFindEvent event)
    {
        Vector listeners;
        synchronized (this)
        {
            // Copies under the lock, so a listener may add or remove listeners during the loop
            // without disturbing it, and no listener runs while the lock is held.
            listeners = (Vector)m_listeners.clone();
        }
        for (int i = 0; i < listeners.size(); i++)
            ((DimFindEventListener)listeners.elementAt(i)).processDimFindEvent(event);
    }

    private void updateResources(Locale locale)
    {
        ResourceBundle bundle = null;
        try
        {
            // A missing bundle leaves bundle null, and every text then shows its key.
            bundle = ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale);
        }
        catch (MissingResourceException e)
        {
        }
        m_textLabel.setText(getString(bundle, "findWhat"));
        m_choiceLabel.setText(getString(bundle, "findMatch"));
        m_matchCase.setText(getString(bundle, "findMatchCase"));
        // Keeps the chosen match across a locale change; -1, when nothing is chosen yet, becomes
        // 0, "starts with".
        int selected = Math.max(m_choice.getSelectedIndex(), 0);
        String[] choices = new String[CHOICES.length];
        for (int i = 0; i < CHOICES.length; i++)
            choices[i] = getString(bundle, CHOICES[i]);
        m_choice.setModel(new DefaultComboBoxModel(choices));
        m_choice.setSelectedIndex(selected);
    }

    private static String getString(ResourceBundle bundle, String key)
    {
        try
        {
            // A null bundle or a missing key gives the key itself, such as "findWhat".
            return (bundle == null) ? key : bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}
