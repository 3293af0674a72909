/*
 * Supplies Italian text for the color palette, color chooser and color choice components as
 * key/value pairs that ListResourceBundle turns into a lookup table. ResourceBundle.getBundle
 * picks this class when the requested locale's language matches the _it suffix, and keys missing
 * here are resolved through the parent bundle it chains in.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_it extends ListResourceBundle {
  static final Object[][] contents = {
    { "COLORPALETTE.CUSTOM_COLORS", "Colori &personalizzati" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Luminosit\u00e0" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&Colori disponibili" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Nero" },
    { "COLORCHOOSER.SAT_LABEL", "&Sat.:" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "&Lum.:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Tonalit\u00e0" },
    { "COLORCHOOSER.COLOR_NAME", "Nome &colore:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Brillanza" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Colore originale:" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blu" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Colore selezionato:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML esadecimale:" },
    { "OK", "OK" },
    { "COLORPALETTE.NO_COLOR", "Nessun colore" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORPALETTE.TOOLTIP", "Rosso: {0,number,integer}, Verde: {1,number,integer}, Blu: {2,number,integer}" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOICE.EDIT_COLOR", "&Modifica..." },
    { "COLORPALETTE.COLOR_NAME", "Nome colore:" },
    { "COLORCHOOSER.LUM_LABEL", "Br&il.:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "CANCEL", "Annulla" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Selettore colore:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORPALETTE.EDIT_COLOR", "&Modifica colore personalizzato..." },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Saturazione" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor tavolozza dei colori" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Verde" },
    { "COLORCHOICE.NO_COLOR", "&Trasparente" },
    { "COLORCHOOSER.TITLE", "Selezione colore" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Giallo" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Rosso" },
    { "HELP", "&?" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Ciano" },
    { "COLORCHOOSER.HUE_LABEL", "&Ton.:" },
    { "COLORCHOOSER.RED_LABEL", "&R:" }
  };

  /**
   * ListResourceBundle calls this when it first needs its table, so every key must be a non-null
   * String and every value must be non-null.
   */
  public Object[][] getContents() {
    return contents;
  }
}
