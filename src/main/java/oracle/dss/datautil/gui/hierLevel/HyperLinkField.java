package oracle.dss.datautil.gui.hierLevel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * A field that can show its value as a hyperlink inside a sentence (such as the condition of a
 * step): a click on the link opens the field's editor in its place, and when the editor is left
 * (or Enter is pressed) with a value that validateField accepts, the link shows again with the
 * new value. Not as a hyperlink, the editor always shows. A percent box beside the editor can be
 * shown, for values that are a number or a percent.
 */
public class HyperLinkField extends JPanel implements HyperLinkControl
{
    private static final String LINK = "link";
    private static final String EDIT = "edit";

    private final CardLayout m_cards = new CardLayout();
    private final JLabel m_link = new JLabel();
    private final JPanel m_editPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
    private final JCheckBox m_percent = new JCheckBox("%");
    private final Vector m_fieldFocusListeners = new Vector();
    private Component m_editor = null;
    private String m_text = "";
    private boolean m_hyperLink = true;

    public HyperLinkField()
    {
        this(null);
    }

    /**
     * @param editor the component that edits the value, such as a text field
     */
    public HyperLinkField(Component editor)
    {
        setLayout(m_cards);
        setOpaque(false);
        m_editPanel.setOpaque(false);

        m_link.setForeground(Color.blue);
        m_link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_link.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // A disabled field stays a link.
                if (isEnabled())
                    showEditor();
            }
        });
        m_percent.setVisible(false);
        m_percent.setOpaque(false);
        m_percent.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                // Moving from the percent box to the editor still counts as editing. A temporary
                // focus loss, such as switching windows, accepts nothing.
                if (!e.isTemporary() && e.getOppositeComponent() != m_editor)
                    acceptEdit();
            }
        });

        add(m_link, LINK);
        add(m_editPanel, EDIT);
        setEditor(editor);
        updateLink();
    }

    /**
     * Whether the value shows as a hyperlink, or its editor shows.
     */
    public void setHyperLink(boolean bUseHyperLink)
    {
        m_hyperLink = bUseHyperLink;
        // showLink also refreshes the link text.
        if (bUseHyperLink)
            showLink();
        else
            m_cards.show(this, EDIT);
    }

    public boolean isHyperLink()
    {
        return m_hyperLink;
    }

    /**
     * The component that edits the value; the field focus listeners hear it.
     */
    public void setEditor(Component editor)
    {
        if (m_editor != null)
        {
            m_editPanel.remove(m_editor);
            for (int i = 0; i < m_fieldFocusListeners.size(); i++)
                m_editor.removeFocusListener((FocusListener)m_fieldFocusListeners.elementAt(i));
        }
        m_editor = editor;
        // This also removes the percent box, which is added back after the editor so it stays on
        // its right.
        m_editPanel.removeAll();
        if (editor != null)
        {
            m_editPanel.add(editor);
            for (int i = 0; i < m_fieldFocusListeners.size(); i++)
                editor.addFocusListener((FocusListener)m_fieldFocusListeners.elementAt(i));
            editor.addFocusListener(new FocusAdapter()
            {
                public void focusLost(FocusEvent e)
                {
                    // With the percent box's listener, focus moving between the editor and the box
                    // keeps the field editing.
                    if (!e.isTemporary() && e.getOppositeComponent() != m_percent)
                        acceptEdit();
                }
            });
            editor.addKeyListener(new KeyAdapter()
            {
                public void keyPressed(KeyEvent e)
                {
                    // An Enter the editor has already consumed does not accept the edit.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER && !e.isConsumed())
                        acceptEdit();
                }
            });
            // The editor's text becomes the value only when the field has none.
            if (editor instanceof JTextComponent && m_text.length() == 0)
                m_text = ((JTextComponent)editor).getText();
        }
        m_editPanel.add(m_percent);
        updateLink();
        revalidate();
    }

    public Component getEditor()
    {
        return m_editor;
    }

    /**
     * Adds a listener to the focus of the editor.
     */
    public void addFieldFocusListener(FocusListener listener)
    {
        // A listener already added is ignored, so the editor never hears it twice.
        if (listener == null || m_fieldFocusListeners.contains(listener))
            return;
        m_fieldFocusListeners.addElement(listener);
        if (m_editor != null)
            m_editor.addFocusListener(listener);
    }

    public void removeFieldFocusListener(FocusListener listener)
    {
        m_fieldFocusListeners.removeElement(listener);
        if (m_editor != null)
            m_editor.removeFocusListener(listener);
    }

    /**
     * The value shown, in the link and in a text editor.
     */
    public void setText(String text)
    {
        m_text = (text == null) ? "" : text;
        // The editor is set only when its text differs, so its text and caret are not reset
        // needlessly.
        if (m_editor instanceof JTextComponent &&
            !m_text.equals(((JTextComponent)m_editor).getText()))
            ((JTextComponent)m_editor).setText(m_text);
        updateLink();
    }

    public String getText()
    {
        return m_text;
    }

    /**
     * Whether the percent box shows beside the editor.
     */
    public void setPercentVisible(boolean visible)
    {
        m_percent.setVisible(visible);
        updateLink();
    }

    public boolean isPercentVisible()
    {
        return m_percent.isVisible();
    }

    /**
     * Whether the value is a percent.
     */
    public void setPercent(boolean percent)
    {
        m_percent.setSelected(percent);
        updateLink();
    }

    public boolean isPercent()
    {
        // False while the box is hidden, even if it is ticked, so hiding the box drops the "%"
        // from the link.
        return m_percent.isVisible() && m_percent.isSelected();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_link.setEnabled(enabled);
        m_percent.setEnabled(enabled);
        if (m_editor != null)
            m_editor.setEnabled(enabled);
    }

    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        if (m_editor != null)
            m_editor.setLocale(locale);
    }

    /**
     * Whether the editor holds a value the field may take; a field with rules overrides it.
     */
    protected boolean validateField()
    {
        return true;
    }

    /**
     * Shows the editor in place of the link.
     */
    public void showEditor()
    {
        m_cards.show(this, EDIT);
        if (m_editor != null)
            m_editor.requestFocusInWindow();
    }

    /**
     * Shows the link in place of the editor, when the field is a hyperlink.
     */
    public void showLink()
    {
        updateLink();
        // Not a hyperlink: the editor keeps showing.
        if (m_hyperLink)
            m_cards.show(this, LINK);
    }

    private void acceptEdit()
    {
        // A rejected value leaves the editor open and the value unchanged.
        if (!validateField())
            return;
        // With another kind of editor, the value is not read from it here and stays as last set.
        if (m_editor instanceof JTextComponent)
            m_text = ((JTextComponent)m_editor).getText();
        showLink();
    }

    private void updateLink()
    {
        // E.g. "25" as a percent shows as "<html><u>25%</u></html>".
        String text = m_text + (isPercent() ? "%" : "");
        // A blank takes the place of empty text, so the link is never empty.
        m_link.setText("<html><u>" + escape(text.length() == 0 ? " " : text) + "</u></html>");
    }

    /**
     * Escapes the HTML specials so the value shows as typed, e.g. "a<b" becomes "a&lt;b".
     */
    private static String escape(String text)
    {
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '<')
                sb.append("&lt;");
            else if (c == '>')
                sb.append("&gt;");
            else if (c == '&')
                sb.append("&amp;");
            else
                sb.append(c);
        }
        return sb.toString();
    }
}
