/*
 * Provides Portuguese display text for the color chooser, palette and choice keys and for OK,
 * CANCEL and HELP. ResourceBundle.getBundle matches the class to a locale through its _pt suffix.
 * A lookup for pt_BR uses this class as its parent, so any key that the more specific bundle lacks
 * is found here.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_pt extends ListResourceBundle
{

    /**
     * getBundle creates bundles through this public no-argument constructor, so the constructor
     * needs no state and no setup.
     */
    public ColorBundle_pt()
    {
    }

    /**
     * The returned array supplies both the getString results and the key set reported by getKeys.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Rows are {key, value} pairs. The key string is the only link to callers, so renaming one
     * here breaks its lookup for this locale and for any child bundle that falls back to it. In
     * TOOLTIP the {n,number,integer} style prints each of the three numbers as a whole number; for
     * example, 12.7 comes out as 13.
     */
    static final Object contents[][] = {
        {
            "COLORPALETTE.CUSTOM_COLORS", "Cores Personali&zadas"
        }, {
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brilho"
        }, {
            "COLORPALETTE.AVAILABLE_COLORS", "&Cores Dispon\u00EDveis"
        }, {
            "COLORCHOOSER.BLACK_DESCRIPTION", "Preto"
        }, {
            "COLORCHOOSER.SAT_LABEL", "&Satura\u00E7\u00E3o:"
        }, {
            "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&ilho:"
        }, {
            "COLORCHOOSER.HUE_DESCRIPTION", "Tonalidade"
        }, {
            "COLORCHOOSER.COLOR_NAME", "Nome da &Cor:"
        }, {
            "COLORCHOOSER.LUM_DESCRIPTION", "Lumin\u00E2ncia"
        }, {
            "COLORCHOOSER.ORIGINAL_COLOR", "Cor Original:"
        }, {
            "COLORCHOOSER.YELLOW_LABEL", "&Y:"
        }, {
            "COLORCHOOSER.BLUE_DESCRIPTION", "Azul"
        }, {
            "COLORCHOOSER.BLUE_LABEL", "&B:"
        }, {
            "COLORCHOOSER.SELECTED_COLOR", "Cor Seleccionada:"
        }, {
            "COLORCHOOSER.HTML_LABEL", "Hex de &HTML:"
        }, {
            "OK", "OK"
        }, {
            "COLORPALETTE.NO_COLOR", "Sem Cor"
        }, {
            "COLORCHOOSER.BLACK_LABEL", "&K:"
        }, {
            "COLORCHOOSER.MAGENTA_LABEL", "&M:"
        }, {
            "COLORPALETTE.TOOLTIP", "Vermelho: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}"
        }, {
            "COLORCHOOSER.CYAN_LABEL", "&C:"
        }, {
            "COLORCHOICE.EDIT_COLOR", "&Editar..."
        }, {
            "COLORPALETTE.COLOR_NAME", "Nome da Cor:"
        }, {
            "COLORCHOOSER.LUM_LABEL", "&Lumin\u00E2ncia:"
        }, {
            "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"
        }, {
            "CANCEL", "Cancelar"
        }, {
            "COLORCHOOSER.COLOR_SELECTOR", "Selector de Cores:"
        }, {
            "COLORCHOOSER.GREEN_LABEL", "&G:"
        }, {
            "COLORPALETTE.EDIT_COLOR", "&Editar Cor Personalizada..."
        }, {
            "COLORCHOOSER.SAT_DESCRIPTION", "Satura\u00E7\u00E3o"
        }, {
            "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor da Paleta de Cores"
        }, {
            "COLORCHOOSER.GREEN_DESCRIPTION", "Verde"
        }, {
            "COLORCHOICE.NO_COLOR", "&Transparente"
        }, {
            "COLORCHOOSER.TITLE", "Selector de Cores"
        }, {
            "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarelo"
        }, {
            "COLORCHOOSER.RED_DESCRIPTION", "Vermelho"
        }, {
            "HELP", "Au&x\u00EDlio"
        }, {
            "COLORCHOOSER.CYAN_DESCRIPTION", "Ciano"
        }, {
            "COLORCHOOSER.HUE_LABEL", "&Tonalidade:"
        }, {
            "COLORCHOOSER.RED_LABEL", "&R:"
        }
    };
}
