/*
 * Builds a left-aligned row of buttons, one for each index that is set in the given BitSet and has
 * a resource key. Each button is labelled from a resource cache in the current locale, and each
 * press goes to an empty do... hook that a subclass overrides. The button array is indexed like
 * KEYS, so an index with no key or no set bit leaves a null slot, and every method checks for
 * that.
 */
package oracle.dss.datautil.gui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.BitSet;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;

/**
 * A row of the list buttons a builder asks for by index in a BitSet: 0 sort, 1 save, 5 move up,
 * 6 move down. Pressing one calls its do... method, which a builder overrides.
 */
public class ButtonPanel extends JPanel implements ActionListener
{
    public static final int SORT = 0;
    public static final int SAVE = 1;
    public static final int MOVE_UP = 5;
    public static final int MOVE_DOWN = 6;

    /**
     * Each index matches a button constant; indexes 2 to 4 hold null, so no button is ever made
     * there.
     */
    private static final String[] KEYS = {"buttonSort", "buttonSave", null, null, null, "buttonMoveUp", "buttonMoveDown"};

    private JButton[] m_buttons = new JButton[KEYS.length];
    private ResourceCache m_resources = new ResourceCache();

    public ButtonPanel(BitSet buttons)
    {
        // Flow from the left, with 5-pixel gaps between buttons and no vertical gap.
        super(new FlowLayout(FlowLayout.LEFT, 5, 0));
        for (int i = 0; i < KEYS.length; i++)
        {
            // A null BitSet gives an empty panel; bits at 7 or above are never read.
            if (KEYS[i] == null || buttons == null || !buttons.get(i))
                continue;
            m_buttons[i] = new JButton();
            m_buttons[i].addActionListener(this);
            add(m_buttons[i]);
        }
        updateResources();
    }

    /**
     * Enables or disables the button of the index; nothing when the panel has no such button.
     */
    public void setEnabled(int index, boolean enabled)
    {
        // An out-of-range or absent index, such as 2, is ignored instead of throwing.
        if (index >= 0 && index < m_buttons.length && m_buttons[index] != null)
            m_buttons[index].setEnabled(enabled);
    }

    public boolean isEnabled(int index)
    {
        return index >= 0 && index < m_buttons.length && m_buttons[index] != null && m_buttons[index].isEnabled();
    }

    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        if (m_resources != null)
        {
            // The cache takes the new locale first so that updateResources reads labels in that
            // language.
            m_resources.setLocale(locale);
            updateResources();
        }
    }

    private void updateResources()
    {
        for (int i = 0; i < m_buttons.length; i++)
        {
            if (m_buttons[i] == null)
                continue;
            // The resource string carries a mnemonic marker: it is stripped from the shown text,
            // and its key code becomes the button's mnemonic.
            String text = m_resources.getIntlString(KEYS[i]);
            m_buttons[i].setText(StringUtils.stripMnemonic(text));
            m_buttons[i].setMnemonic(StringUtils.getMnemonicKeyCode(text));
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // An absent button's slot is null, which never equals an event source, so only created
        // buttons reach a hook.
        if (e.getSource() == m_buttons[SORT])
            doSort();
        else if (e.getSource() == m_buttons[SAVE])
            doSave();
        else if (e.getSource() == m_buttons[MOVE_UP])
            doMoveUp();
        else if (e.getSource() == m_buttons[MOVE_DOWN])
            doMoveDown();
    }

    protected void doSort()
    {
    }

    protected void doSave()
    {
    }

    protected void doMoveUp()
    {
    }

    protected void doMoveDown()
    {
    }
}
