/*
 * Japanese counterpart of the other FontBundle classes: the same keys map to Japanese labels.
 * ResourceBundle.getBundle picks it for the "ja" language. Lookups go through the map that
 * ListResourceBundle fills from getContents.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * A missing key falls back to the parent bundle, so a key dropped here still resolves.
 */
public class FontBundle_ja extends ListResourceBundle
{
  /**
   * Public no-argument constructor required for reflective creation by getBundle.
   */
  public FontBundle_ja() {}
  
  /**
   * Mnemonic letters sit in parentheses after the label, as in "(&S)". JUSTIFY_MIDDLE and
   * JUSTIFY_CENTER share the text "中央". In the tooltip pattern, {0}..{2} are formatted with the
   * integer number style, e.g. 12, 34, 56.
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "サイズ(&S):" }, { "FONTPANE.TEXT_COLOR", "テキスト(&T):" }, { "FONTPANE.UNDERLINE", "下線" }, { "FONTPANE.COLOR", "色" }, { "FONTPANE.SEMI_CONDENSED", "セミ・コンデンス" }, { "FONTPANE.SUPERSCRIPT", "上付き" }, { "FONTPANE.EXPANDED", "エキスパンド" }, { "FONTPANE.CONDENSED", "コンデンス" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, { "FONTPANE.JUSTIFY_MIDDLE", "中央" }, { "FONTPANE.ALIGNMENT", "位置揃え" }, { "FONTPANE.JUSTIFY_TOP", "上" }, { "FONTPANE.STYLE", "スタイル:" }, { "FONTPANE.STRIKETHRU", "取消し線" }, { "OK", "OK" }, { "FONTPANE.SEMI_EXPANDED", "セミ・エキスパンド" }, { "FONTPANE.JUSTIFY_FULL", "両端の調整" }, { "SIZE", "サイズ:" }, { "FONTPANE.JUSTIFY_END", "終了" }, { "COLORPALETTE.TOOLTIP", "赤: {0,number,integer}、緑: {1,number,integer}、青: {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "中央" }, { "FONTPANE.WIDTH", "間隔調整(&P)" }, { "FONTPANE.JUSTIFY_BOTTOM", "下" }, { "FONTDIALOG.TITLE", "フォント・チューザ" }, { "FONTPANE.JUSTIFY_START", "開始" }, { "FONTPANE.ITALIC", "イタリック" }, { "FONTPANE.SHOW_ACTUAL", "実際のフォント・サイズ(&A)" }, { "FACE", "フォント:" }, { "FONTPANE.JUSTIFY_LEFT", "左" }, { "FONTPANE.EXAMPLE", "プレビュー:" }, { "FONTPANE.BORDER_COLOR", "境界(&R):" }, { "CANCEL", "取消" }, { "TITLE", "フォント" }, { "FONTPANE.FONT", "フォント(&F):" }, { "FONTPANE.SUBSCRIPT", "下付き" }, { "FONTPANE.BACKGROUND_COLOR", "背景(&B):" }, { "SAMPLE", "サンプル:" }, { "TEXT", "AxBbXxYy" }, { "FONTPANE.JUSTIFY_RIGHT", "右" }, { "FONTPANE.NORMAL", "標準" }, { "HELP", "ヘルプ(&H)" }, { "FONTPANE.BOLD", "太字" } };
  
  /**
   * Every instance hands ListResourceBundle this one static array.
   */
  public Object[][] getContents() { return contents; }
}
