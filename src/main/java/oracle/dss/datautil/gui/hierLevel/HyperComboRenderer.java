package oracle.dss.datautil.gui.hierLevel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Collections;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws the items of a HyperLinkCombo; the choice the combo shows is drawn as a hyperlink
 * (underlined, in the link color) while the combo is in hyperlink mode.
 */
public class HyperComboRenderer extends DefaultListCellRenderer
{
    private static final Color LINK_COLOR = new Color(0, 0, 204);

    private HyperLinkCombo m_combo;

    public HyperComboRenderer(HyperLinkCombo combo)
    {
        m_combo = combo;
    }

    public HyperLinkCombo getCombo()
    {
        return m_combo;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                  boolean cellHasFocus)
    {
        // The superclass sets font and colors anew on each call, so the underline and link color
        // below never carry over to other rows.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // Index -1 is the combo's own display of its choice, which is always drawn enabled. A
        // popup row is greyed when the combo has disabled its item.
        setEnabled(m_combo == null || index == -1 || m_combo.isItemEnabled(value));
        if (index == -1 && m_combo != null && m_combo.isHyperLink())
        {
            setForeground(LINK_COLOR);
            Font font = getFont();
            if (font != null)
                setFont(font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON)));
        }
        return this;
    }
}
