/*
 * Gives Brazilian Portuguese text for the color chooser, palette and choice keys and for OK,
 * CANCEL and HELP. ResourceBundle.getBundle chooses the class by its _pt_BR suffix, places
 * ColorBundle_pt behind it as parent, and places the base bundle behind that. Each key listed here
 * hides the value ColorBundle_pt gives for the same key. Only keys missing from both bundles go
 * further up the chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_pt_BR extends ListResourceBundle
{

    /**
     * Public and parameterless, as getBundle's reflective instantiation requires.
     */
    public ColorBundle_pt_BR()
    {
    }

    /**
     * Gives ListResourceBundle the static array that backs both single-key lookup and the key set;
     * there is no separate copy per instance.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, value}. The TOOLTIP pattern keeps placeholder indices 0, 1 and 2 in order.
     * Formatting it with 12.7, 0 and 255 yields 13, 0 and 255, because the integer style rounds.
     * Any '&' in a value reaches the caller unchanged.
     */
    static final Object contents[][] = {
        {
            "COLORPALETTE.CUSTOM_COLORS", "Cores &Personalizadas"
        }, {
            "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brilho"
        }, {
            "COLORPALETTE.AVAILABLE_COLORS", "&Cores Dispon\u00edveis"
        }, {
            "COLORCHOOSER.BLACK_DESCRIPTION", "Preto"
        }, {
            "COLORCHOOSER.SAT_LABEL", "&Satura\u00e7\u00e3o:"
        }, {
            "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&ilho:"
        }, {
            "COLORCHOOSER.HUE_DESCRIPTION", "Matiz"
        }, {
            "COLORCHOOSER.COLOR_NAME", "Nome da &Cor:"
        }, {
            "COLORCHOOSER.LUM_DESCRIPTION", "Luminosidade"
        }, {
            "COLORCHOOSER.ORIGINAL_COLOR", "Cor Original:"
        }, {
            "COLORCHOOSER.YELLOW_LABEL", "&Y:"
        }, {
            "COLORCHOOSER.BLUE_DESCRIPTION", "Azul"
        }, {
            "COLORCHOOSER.BLUE_LABEL", "&B:"
        }, {
            "COLORCHOOSER.SELECTED_COLOR", "Cor Selecionada:"
        }, {
            "COLORCHOOSER.HTML_LABEL", "Hexadecimal &HTML:"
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
            "COLORCHOOSER.LUM_LABEL", "&Luminosidade:"
        }, {
            "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"
        }, {
            "CANCEL", "Cancelar"
        }, {
            "COLORCHOOSER.COLOR_SELECTOR", "Seletor de Cores:"
        }, {
            "COLORCHOOSER.GREEN_LABEL", "&G:"
        }, {
            "COLORPALETTE.EDIT_COLOR", "&Editar Cor Personalizada..."
        }, {
            "COLORCHOOSER.SAT_DESCRIPTION", "Satura\u00e7\u00e3o"
        }, {
            "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Cores"
        }, {
            "COLORCHOOSER.GREEN_DESCRIPTION", "Verde"
        }, {
            "COLORCHOICE.NO_COLOR", "&Transparente"
        }, {
            "COLORCHOOSER.TITLE", "Separador de Cores"
        }, {
            "COLORCHOOSER.YELLOW_DESCRIPTION", "Amarelo"
        }, {
            "COLORCHOOSER.RED_DESCRIPTION", "Vermelho"
        }, {
            "HELP", "&Ajuda"
        }, {
            "COLORCHOOSER.CYAN_DESCRIPTION", "Ciano"
        }, {
            "COLORCHOOSER.HUE_LABEL", "&Matiz:"
        }, {
            "COLORCHOOSER.RED_LABEL", "&R:"
        }
    };
}
