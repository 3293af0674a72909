/*
 * Maps the same color chooser, palette and choice keys, plus OK, CANCEL and HELP, to Polish text.
 * ResourceBundle.getBundle picks this class by its _pl suffix and constructs it.
 * ListResourceBundle then answers getString and getObject from the pairs that getContents returns.
 * Any key absent here falls through to the parent bundle.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_pl extends ListResourceBundle
{

    /**
     * Left public and argument-free so that the reflective creation done by
     * ResourceBundle.getBundle succeeds.
     */
    public ColorBundle_pl()
    {
    }

    /**
     * Returns the one shared static array on each call rather than building a new one;
     * ListResourceBundle reads it to fill its lookup table.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object contents[][] = {
        {
            "COLORPALETTE.CUSTOM_COLORS", "Kolory &niestandardowe"
        }, {
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jaskrawo\u015b\u0107"
        }, {
            "COLORPALETTE.AVAILABLE_COLORS", "&Dost\u0119pne kolory"
        }, {
            "COLORCHOOSER.BLACK_DESCRIPTION", "Czarny"
        }, {
            "COLORCHOOSER.SAT_LABEL", "&Nasyc.:"
        }, {
            "COLORCHOOSER.BRIGHTNESS_LABEL", "&Jaskr.:"
        }, {
            "COLORCHOOSER.HUE_DESCRIPTION", "Odcie\u0144"
        }, {
            "COLORCHOOSER.COLOR_NAME", "&Nazwa koloru:"
        }, {
            "COLORCHOOSER.LUM_DESCRIPTION", "Luminancja"
        }, {
            "COLORCHOOSER.ORIGINAL_COLOR", "Pierwotny kolor:"
        }, {
            "COLORCHOOSER.YELLOW_LABEL", "&Y:"
        }, {
            "COLORCHOOSER.BLUE_DESCRIPTION", "Niebieski"
        }, {
            "COLORCHOOSER.BLUE_LABEL", "&B:"
        }, {
            "COLORCHOOSER.SELECTED_COLOR", "Wybrany kolor:"
        }, {
            "COLORCHOOSER.HTML_LABEL", "HTML &szesnastkowo:"
        }, {
            "OK", "OK"
        }, {
            "COLORPALETTE.NO_COLOR", "Bez koloru"
        }, {
            "COLORCHOOSER.BLACK_LABEL", "&K:"
        }, {
            "COLORCHOOSER.MAGENTA_LABEL", "&M:"
        }, {
            "COLORPALETTE.TOOLTIP", "Czerwony: {0,number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}"
        }, {
            "COLORCHOOSER.CYAN_LABEL", "&C:"
        }, {
            "COLORCHOICE.EDIT_COLOR", "&Edytuj..."
        }, {
            "COLORPALETTE.COLOR_NAME", "Nazwa koloru:"
        }, {
            "COLORCHOOSER.LUM_LABEL", "&Lumin.:"
        }, {
            "COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurowy"
        }, {
            "CANCEL", "Anuluj"
        }, {
            "COLORCHOOSER.COLOR_SELECTOR", "Selektor kolor\u00F3w:"
        }, {
            "COLORCHOOSER.GREEN_LABEL", "&G:"
        }, {
            "COLORPALETTE.EDIT_COLOR", "&Edytuj kolory niestandardowe..."
        }, {
            "COLORCHOOSER.SAT_DESCRIPTION", "Nasycenie"
        }, {
            "COLORPALETTE.COLOR_PALETTE_TITLE", "Edytor palety kolor\u00F3w"
        }, {
            "COLORCHOOSER.GREEN_DESCRIPTION", "Zielony"
        }, {
            "COLORCHOICE.NO_COLOR", "&Przezroczysty"
        }, {
            "COLORCHOOSER.TITLE", "Wybieranie kolor\u00F3w"
        }, {
            "COLORCHOOSER.YELLOW_DESCRIPTION", "\u017B\u00F3\u0142ty"
        }, {
            "COLORCHOOSER.RED_DESCRIPTION", "Czerwony"
        }, {
            "HELP", "Pomo&c"
        }, {
            "COLORCHOOSER.CYAN_DESCRIPTION", "Niebieskozielony"
        }, {
            "COLORCHOOSER.HUE_LABEL", "&Odcie\u0144:"
        }, {
            "COLORCHOOSER.RED_LABEL", "&R:"
        }
    };
}
