/*
 * Maps the color chooser, palette and choice keys, together with OK, CANCEL and HELP, to Romanian
 * text. As with the other locale bundles, ResourceBundle.getBundle selects this class through its
 * _ro suffix and constructs it. ListResourceBundle then answers lookups from the pairs below and
 * defers any key not listed to the parent bundle.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_ro extends ListResourceBundle
{

    /**
     * getBundle calls this public no-argument constructor reflectively; the constructor holds no
     * state, since all the text lives in the static table.
     */
    public ColorBundle_ro()
    {
    }

    /**
     * Returns the same static table each time. ListResourceBundle turns it into a key map, so the
     * order of the entries here does not matter.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] = {
        {
            "COLORPALETTE.CUSTOM_COLORS", "C&ulori personalizate"
        }, {
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Str\u0103lucire"
        }, {
            "COLORPALETTE.AVAILABLE_COLORS", "&Culori disponibile"
        }, {
            "COLORCHOOSER.BLACK_DESCRIPTION", "Negru"
        }, {
            "COLORCHOOSER.SAT_LABEL", "&Sat:"
        }, {
            "COLORCHOOSER.BRIGHTNESS_LABEL", "S&tr:"
        }, {
            "COLORCHOOSER.HUE_DESCRIPTION", "Nuan\u0163\u0103"
        }, {
            "COLORCHOOSER.COLOR_NAME", "Nume &culoare:"
        }, {
            "COLORCHOOSER.LUM_DESCRIPTION", "Luminozitate"
        }, {
            "COLORCHOOSER.ORIGINAL_COLOR", "Culoare original\u0103:"
        }, {
            "COLORCHOOSER.YELLOW_LABEL", "&Y:"
        }, {
            "COLORCHOOSER.BLUE_DESCRIPTION", "Albastru"
        }, {
            "COLORCHOOSER.BLUE_LABEL", "&B:"
        }, {
            "COLORCHOOSER.SELECTED_COLOR", "Culoare selectat\u0103:"
        }, {
            "COLORCHOOSER.HTML_LABEL", "&HTML Hex:"
        }, {
            "OK", "OK"
        }, {
            "COLORPALETTE.NO_COLOR", "F\u0103r\u0103 culori"
        }, {
            "COLORCHOOSER.BLACK_LABEL", "&K:"
        }, {
            "COLORCHOOSER.MAGENTA_LABEL", "&M:"
        }, {
            "COLORPALETTE.TOOLTIP", "Ro\u015Fu: {0,number,integer}, Verde: {1,number,integer}, Albastru: {2,number,integer}"
        }, {
            "COLORCHOOSER.CYAN_LABEL", "&C:"
        }, {
            "COLORCHOICE.EDIT_COLOR", "&Editare..."
        }, {
            "COLORPALETTE.COLOR_NAME", "Nume culoare:"
        }, {
            "COLORCHOOSER.LUM_LABEL", "&Lum:"
        }, {
            "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"
        }, {
            "CANCEL", "Renun\u0163are"
        }, {
            "COLORCHOOSER.COLOR_SELECTOR", "Selector de culori:"
        }, {
            "COLORCHOOSER.GREEN_LABEL", "&G:"
        }, {
            "COLORPALETTE.EDIT_COLOR", "&Editare culoare personalizat\u0103..."
        }, {
            "COLORCHOOSER.SAT_DESCRIPTION", "Satura\u0163ie"
        }, {
            "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor palet\u0103 de culori"
        }, {
            "COLORCHOOSER.GREEN_DESCRIPTION", "Verde"
        }, {
            "COLORCHOICE.NO_COLOR", "&Transparent"
        }, {
            "COLORCHOOSER.TITLE", "Selector de culori"
        }, {
            "COLORCHOOSER.YELLOW_DESCRIPTION", "Galben"
        }, {
            "COLORCHOOSER.RED_DESCRIPTION", "Ro\u015Fu"
        }, {
            "HELP", "A&sisten\u0163\u0103"
        }, {
            "COLORCHOOSER.CYAN_DESCRIPTION", "Cian"
        }, {
            "COLORCHOOSER.HUE_LABEL", "&Nua:"
        }, {
            "COLORCHOOSER.RED_LABEL", "&R:"
        }
    };
}
