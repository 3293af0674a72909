/*
 * Moves a title's properties between its BaseTitleAttributes and ObjectNode XML nodes named after
 * the title's component. getXML and setXML carry text, visibility and style, while getStyleXML and
 * setStyleXML carry style alone. Both writers share addStyle and both readers share readStyle, so
 * a property added to the writer needs the same name in the reader. resetStyle chooses the default
 * font size by the runtime class of this object.
 */
package oracle.dss.dataView;

import java.awt.Color;
import java.awt.Font;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Reads and writes the XML of a view title (title, subtitle or footnote): its text and visibility,
 * and its style, that is its font, colors, underline and alignment. Colors are written as
 * "#rrggbb". Unless all properties are asked for, a style property is written only when the user
 * (getXML) or a style (getStyleXML) has set it.
 */
public class BaseTitleXML {
    /**
     * The property names of the XML nodes, shared by addStyle and readStyle so that a written node
     * reads back.
     */
    public static final String a_text = "text";
    public static final String a_visible = "visible";
    public static final String a_fontName = "fontName";
    public static final String a_fontSize = "fontSize";
    public static final String a_fontBold = "fontBold";
    public static final String a_fontItalic = "fontItalic";
    public static final String a_foreground = "foreground";
    public static final String a_background = "background";
    public static final String a_underline = "underline";
    public static final String a_horizontalAlignment = "horizontalAlignment";

    /**
     * The title every read and write goes through.
     */
    protected BaseTitleAttributes m_title;
    /**
     * Set at construction and again by resetToDefault(int, String).
     */
    protected String m_version;

    public BaseTitleXML(BaseTitleAttributes title, String version) {
        m_title = title;
        m_version = version;
    }

    /**
     * Text is written with saveDefaults, or when it is non-null and differs from the default text.
     * With saveDefaults a null text is written as an empty string. Visibility is written when it
     * differs from the default.
     */
    public ObjectNode getXML(boolean saveDefaults) {
        ObjectNode node = new ObjectNode(m_title.getComponentName());
        String text = m_title.getUnParseText();
        if (saveDefaults || (text != null && !text.equals(DataviewDefaultValues.getBaseTitleText())))
            node.addProperty(a_text, text != null ? text : "");
        if (saveDefaults || m_title.isVisible() != DataviewDefaultValues.isBaseTitleVisible())
            node.addProperty(a_visible, m_title.isVisible());
        addStyle(node, saveDefaults, true);
        return node;
    }

    /**
     * Only properties present in the node are applied; absent ones keep their current values.
     */
    public void setXML(ObjectNode node, String version, int xmlType) {
        if (node == null)
            return;
        PropertyNode pn = node.getProperty(a_text);
        if (pn != null)
            m_title.setText(pn.getValueAsString());
        pn = node.getProperty(a_visible);
        if (pn != null)
            m_title.setVisible(pn.getValueAsBoolean());
        readStyle(node);
    }

    /**
     * Style flags decide what is written here, not user flags, so without saveDefaults a property
     * the user alone set is left out.
     */
    public ObjectNode getStyleXML(boolean saveDefaults) {
        ObjectNode node = new ObjectNode(m_title.getComponentName());
        addStyle(node, saveDefaults, false);
        return node;
    }

    /**
     * A null node changes nothing.
     */
    public void setStyleXML(ObjectNode node) {
        if (node != null)
            readStyle(node);
    }

    /**
     * Puts every property back to its default.
     */
    public void resetToDefault(int id) {
        // Text and visibility go back to their defaults first, then resetStyle resets the style.
        m_title.setText(DataviewDefaultValues.getBaseTitleText());
        m_title.setVisible(DataviewDefaultValues.isBaseTitleVisible());
        resetStyle();
    }

    public void resetToDefault(int id, String version) {
        m_version = version;
        resetToDefault(id);
    }

    /**
     * Puts the style properties back to their defaults.
     */
    public void resetStyle() {
        m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTNAME, DataviewDefaultValues.getBaseTitleFontName());
        // A SubtitleXML gets the subtitle size, a FootnoteXML the footnote size, and any other
        // title the title size.
        int size = this instanceof SubtitleXML ? DataviewDefaultValues.getSubtitleFontSize()
                : this instanceof FootnoteXML ? DataviewDefaultValues.getFootnoteFontSize() : DataviewDefaultValues.getTitleFontSize();
        // Font properties are stored as strings, the same form readStyle passes to
        // setStyleProperty.
        m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTSIZE, String.valueOf(size));
        m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTBOLD, String.valueOf(DataviewDefaultValues.isBaseTitleFontBold()));
        m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTITALIC, String.valueOf(DataviewDefaultValues.isBaseTitleFontItalic()));
        m_title.setForeground(DataviewDefaultValues.getBaseTitleForeground());
        m_title.setBackground(DataviewDefaultValues.getBaseTitleBackground());
        m_title.setUnderline(DataviewDefaultValues.isBaseTitleUnderline());
        m_title.setHorizontalAlignment(DataviewDefaultValues.getBaseTitleHorizontalAlignment());
    }

    /**
     * With user true it checks the flags the user set, which getXML uses; with false it checks the
     * flags a style set, which getStyleXML uses.
     */
    private boolean isSet(int id, boolean user) {
        return user ? m_title.isUserOverrideFlag(id) : m_title.isStyleOverrideFlag(id);
    }

    private void addStyle(ObjectNode node, boolean saveDefaults, boolean user) {
        // With no font, none of the four font properties is written, not even with saveDefaults.
        Font font = m_title.getFont();
        if (font != null) {
            if (saveDefaults || isSet(BaseTitleAttributes.ATTR_FONTNAME, user))
                node.addProperty(a_fontName, font.getName());
            if (saveDefaults || isSet(BaseTitleAttributes.ATTR_FONTSIZE, user))
                node.addProperty(a_fontSize, font.getSize());
            if (saveDefaults || isSet(BaseTitleAttributes.ATTR_FONTBOLD, user))
                node.addProperty(a_fontBold, font.isBold());
            if (saveDefaults || isSet(BaseTitleAttributes.ATTR_FONTITALIC, user))
                node.addProperty(a_fontItalic, font.isItalic());
        }
        // A null color is never written, not even with saveDefaults.
        if ((saveDefaults || isSet(BaseTitleAttributes.ATTR_FOREGROUND, user)) && m_title.getForeground() != null)
            node.addProperty(a_foreground, DataviewUtils.toHexString(m_title.getForeground().getRGB()));
        if ((saveDefaults || isSet(BaseTitleAttributes.ATTR_BACKGROUND, user)) && m_title.getBackground() != null)
            node.addProperty(a_background, DataviewUtils.toHexString(m_title.getBackground().getRGB()));
        if (saveDefaults || isSet(BaseTitleAttributes.ATTR_UNDERLINE, user))
            node.addProperty(a_underline, m_title.isUnderline());
        if (saveDefaults || isSet(BaseTitleAttributes.ATTR_HORIZONTALALIGNMENT, user))
            node.addProperty(a_horizontalAlignment, m_title.getHorizontalAlignment());
    }

    private void readStyle(ObjectNode node) {
        // Each property present overwrites the attribute, and the four font values are passed on
        // as strings whatever type the node holds.
        PropertyNode pn = node.getProperty(a_fontName);
        if (pn != null)
            m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTNAME, pn.getValueAsString());
        pn = node.getProperty(a_fontSize);
        if (pn != null)
            m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTSIZE, pn.getValueAsString());
        pn = node.getProperty(a_fontBold);
        if (pn != null)
            m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTBOLD, pn.getValueAsString());
        pn = node.getProperty(a_fontItalic);
        if (pn != null)
            m_title.setStyleProperty(BaseTitleAttributes.ATTR_FONTITALIC, pn.getValueAsString());
        pn = node.getProperty(a_foreground);
        // new Color(int) ignores any alpha bits, so the color read back is always opaque.
        if (pn != null)
            m_title.setForeground(new Color(DataviewUtils.hexStringToInt(pn.getValueAsString())));
        pn = node.getProperty(a_background);
        if (pn != null)
            m_title.setBackground(new Color(DataviewUtils.hexStringToInt(pn.getValueAsString())));
        pn = node.getProperty(a_underline);
        if (pn != null)
            m_title.setUnderline(pn.getValueAsBoolean());
        pn = node.getProperty(a_horizontalAlignment);
        if (pn != null)
            m_title.setHorizontalAlignment(pn.getValueAsInteger());
    }
}
