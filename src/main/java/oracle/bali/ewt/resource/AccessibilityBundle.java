/*
 * Supplies the English rows of the accessibility bundle by appending its own key and text pairs to
 * the rows the parent bundle returns.
 */
package oracle.bali.ewt.resource;

/**
 * English values for the AccessibilityBundle keys, the parent of the
 * localized AccessibilityBundle_xx classes. The keys it shares with the older
 * toolkit keep that toolkit's values; the rows below add the choosers' and
 * the validation pane's own keys.
 */
public class AccessibilityBundle extends oracle.ewt.access.resource.AccessibilityBundle
{
  /**
   * A new array is built on each call, with the parent's rows first and then _CONTENTS, so it
   * holds shared.length + _CONTENTS.length rows. No key is checked against the parent's rows, so a
   * key found in both appears twice.
   */
  public Object[][] getContents()
  {
    Object[][] shared = super.getContents();
    Object[][] all = new Object[shared.length + _CONTENTS.length][];
    // System.arraycopy copies row references only, so the returned array shares its inner rows
    // with the parent's array and with _CONTENTS.
    System.arraycopy(shared, 0, all, 0, shared.length);
    System.arraycopy(_CONTENTS, 0, all, shared.length, _CONTENTS.length);
    return all;
  }

  /**
   * Each row is a key and its English text. The numbered braces are slots for the arguments
   * supplied when the text is formatted.
   */
  private static final Object[][] _CONTENTS = {
    { "COLORCHOICE.FULL_ACCESSIBLE_NAME", "Color for {0}" },
    { "COLORCHOICE.ACCESSIBLE_NAME", "Color choice" },
    { "FONTPANE.BOLD", "Bold style" },
    { "FONTPANE.ITALIC", "Italic style" },
    { "FONTPANE.UNDERLINE", "Underline style" },
    { "FONTPANE.STRIKETHRU", "Strikethrough style" },
    { "FONTPANE.SUPERSCRIPT", "Superscript style" },
    { "FONTPANE.SUBSCRIPT", "Subscript style" },
    { "FONTPANE.TEXT_COLOR", "Text color" },
    { "FONTPANE.BACKGROUND_COLOR", "Background color" },
    { "FONTPANE.BORDER_COLOR", "Border color" },
    { "FONTPANE.JUSTIFY_FULL", "Full justification" },
    { "FONTPANE.JUSTIFY_TOP", "Vertical top alignment" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Vertical middle alignment" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Vertical bottom alignment" },
    { "FONTPANE.JUSTIFY_LEFT", "Horizontal left alignment" },
    { "FONTPANE.JUSTIFY_RIGHT", "Horizontal right alignment" },
    { "FONTPANE.JUSTIFY_CENTER", "Horizontal center alignment" },
    { "FONTPANE.JUSTIFY_START", "Horizontal start alignment" },
    { "FONTPANE.JUSTIFY_END", "Horizontal end alignment" },
    { "VALIDATION_MESSAGE.ERROR_MNEMONIC", "Error. {0} Press {1}" },
    { "VALIDATION_MESSAGE.ERROR", "Error. {0}" },
    { "VALIDATION_MESSAGE.WARNING_MNEMONIC", "Warning. {0} Press {1}" },
    { "VALIDATION_MESSAGE.WARNING", "Warning. {0}" },
  };
}
