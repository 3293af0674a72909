/*
 * Supplies Norwegian display text for the keys grouped under the COLORCHOOSER, COLORPALETTE and
 * COLORCHOICE prefixes, plus the shared OK, CANCEL and HELP keys. ResourceBundle.getBundle finds
 * this class through the _no suffix on the base name and creates it. ListResourceBundle then reads
 * the pairs from getContents into its own lookup table. Callers reach the text only through that
 * keyed lookup, never by position.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_no extends ListResourceBundle
{

    /**
     * Must stay public with no parameters, because ResourceBundle.getBundle creates the class
     * reflectively; a hidden or parameterized constructor leaves the loader unable to create it.
     */
    public ColorBundle_no()
    {
    }

    /**
     * Hands the static table to ListResourceBundle, which indexes the pairs by key, so the order
     * of the entries below has no effect on lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, value} pair. A key misspelled here is not found, and lookup then moves
     * to the parent bundle, ending in MissingResourceException if no bundle holds it. Values are
     * returned exactly as written, including every '&' marker.
     */
    static final Object contents[][] = {
        {
            "COLORPALETTE.CUSTOM_COLORS", "&Egendefinerte farger"
        }, {
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Lysstyrke"
        }, {
            "COLORPALETTE.AVAILABLE_COLORS", "Tilgjengelige &farger"
        }, {
            "COLORCHOOSER.BLACK_DESCRIPTION", "Svart"
        }, {
            "COLORCHOOSER.SAT_LABEL", "&Met:"
        }, {
            "COLORCHOOSER.BRIGHTNESS_LABEL", "L&ys:"
        }, {
            "COLORCHOOSER.HUE_DESCRIPTION", "Nyanse"
        }, {
            "COLORCHOOSER.COLOR_NAME", "&Fargenavn:"
        }, {
            "COLORCHOOSER.LUM_DESCRIPTION", "Luminans"
        }, {
            "COLORCHOOSER.ORIGINAL_COLOR", "Opprinnelig farge:"
        }, {
            "COLORCHOOSER.YELLOW_LABEL", "&Y:"
        }, {
            "COLORCHOOSER.BLUE_DESCRIPTION", "Bl\u00e5"
        }, {
            "COLORCHOOSER.BLUE_LABEL", "&B:"
        }, {
            "COLORCHOOSER.SELECTED_COLOR", "Valgt farge:"
        }, {
            "COLORCHOOSER.HTML_LABEL", "&HTML-heks:"
        }, {
            "OK", "OK"
        }, {
            "COLORPALETTE.NO_COLOR", "Ingen farge"
        }, {
            "COLORCHOOSER.BLACK_LABEL", "&K:"
        }, {
            "COLORCHOOSER.MAGENTA_LABEL", "&M:"
        }, {
            "COLORPALETTE.TOOLTIP", "R\u00F8d: {0,number,integer}, Gr\u00F8nn: {1,number,integer}, Bl\u00E5: {2,number,integer}"
        }, {
            "COLORCHOOSER.CYAN_LABEL", "&C:"
        }, {
            "COLORCHOICE.EDIT_COLOR", "&Rediger..."
        }, {
            "COLORPALETTE.COLOR_NAME", "Fargenavn:"
        }, {
            "COLORCHOOSER.LUM_LABEL", "&Lum:"
        }, {
            "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"
        }, {
            "CANCEL", "Avbryt"
        }, {
            "COLORCHOOSER.COLOR_SELECTOR", "Fargeutvelger:"
        }, {
            "COLORCHOOSER.GREEN_LABEL", "&G:"
        }, {
            "COLORPALETTE.EDIT_COLOR", "&Rediger egendefinert farge..."
        }, {
            "COLORCHOOSER.SAT_DESCRIPTION", "Metning"
        }, {
            "COLORPALETTE.COLOR_PALETTE_TITLE", "Redigeringsprogram for fargepalett"
        }, {
            "COLORCHOOSER.GREEN_DESCRIPTION", "Gr\u00F8nn"
        }, {
            "COLORCHOICE.NO_COLOR", "&Gjennomsiktig"
        }, {
            "COLORCHOOSER.TITLE", "Fargevelger"
        }, {
            "COLORCHOOSER.YELLOW_DESCRIPTION", "Gul"
        }, {
            "COLORCHOOSER.RED_DESCRIPTION", "R\u00F8d"
        }, {
            "HELP", "&Hjelp"
        }, {
            "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"
        }, {
            "COLORCHOOSER.HUE_LABEL", "&Nyanse:"
        }, {
            "COLORCHOOSER.RED_LABEL", "&R:"
        }
    };
}
