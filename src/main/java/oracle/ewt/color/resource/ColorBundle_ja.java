/*
 * Gives Japanese text for the same color keys, chosen by ResourceBundle.getBundle through the ja
 * suffix. Menu and label strings put the ampersand letter in parentheses after the text, as in
 * 編集(&E)..., instead of inside the word.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_ja extends ListResourceBundle {
  /**
   * Rows are a key and then a value; a key absent from this table is looked up in the parent
   * bundle instead. The tooltip reads as a MessageFormat pattern, so the arguments 10, 20 and 30
   * yield 赤: 10、緑: 20、青: 30.
   */
  static final Object[][] contents = {
    { "COLORPALETTE.CUSTOM_COLORS", "カスタム・カラー(&U)" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "明度" },
    { "COLORPALETTE.AVAILABLE_COLORS", "使用可能な色(&C)" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "黒" },
    { "COLORCHOOSER.SAT_LABEL", "彩度(&S):" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "明度(&I):" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "色相" },
    { "COLORCHOOSER.COLOR_NAME", "色の名前(&C):" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "輝度" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "元の色:" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "青" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.SELECTED_COLOR", "選択した色:" },
    { "COLORCHOOSER.HTML_LABEL", "HTML Hex:(&H)" },
    { "OK", "OK" },
    { "COLORPALETTE.NO_COLOR", "色なし" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORPALETTE.TOOLTIP", "赤: {0,number,integer}、緑: {1,number,integer}、青: {2,number,integer}" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOICE.EDIT_COLOR", "編集(&E)..." },
    { "COLORPALETTE.COLOR_NAME", "色名:" },
    { "COLORCHOOSER.LUM_LABEL", "輝度(&L):" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "マジェンダ" },
    { "CANCEL", "取消" },
    { "COLORCHOOSER.COLOR_SELECTOR", "カラー・セレクタ:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORPALETTE.EDIT_COLOR", "カスタム・カラーの編集(&E)..." },
    { "COLORCHOOSER.SAT_DESCRIPTION", "彩度" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "カラー・パレット・エディタ" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "緑" },
    { "COLORCHOICE.NO_COLOR", "透明(&T)" },
    { "COLORCHOOSER.TITLE", "カラー・チューザ" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "黄" },
    { "COLORCHOOSER.RED_DESCRIPTION", "赤" },
    { "HELP", "ヘルプ(&H)" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "シアン" },
    { "COLORCHOOSER.HUE_LABEL", "色相(&H):" },
    { "COLORCHOOSER.RED_LABEL", "&R:" }
  };

  /**
   * Hands the static table to ListResourceBundle, which reads it to build its key map the first
   * time a string is requested.
   */
  public Object[][] getContents() {
    return contents;
  }
}
