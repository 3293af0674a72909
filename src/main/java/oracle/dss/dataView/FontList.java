package oracle.dss.dataView;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

/**
 * The fonts a view uses, kept so that each name, style and size is created only once.
 */
public class FontList {
    /**
     * Fonts under their name-style-size key; nothing is ever removed, so the map grows with each
     * new combination.
     */
    private Map m_fonts = new HashMap();

    /**
     * Returns the font of the given name, style and size, creating it on first use.
     */
    public Font getFont(String name, int style, int size) {
        // Joins the three parts, so "Dialog", Font.PLAIN (0) and 10 give the key "Dialog-0-10".
        String key = name + "-" + style + "-" + size;
        Font font = (Font)m_fonts.get(key);
        if (font == null) {
            font = new Font(name, style, size);
            m_fonts.put(key, font);
        }
        return font;
    }
}
