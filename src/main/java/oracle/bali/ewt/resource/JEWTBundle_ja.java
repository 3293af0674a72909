package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Japanese translated strings for Bali.
 */
public class JEWTBundle_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle selects this class for Japanese locales by its _ja suffix.
   * ResourceBundle calls this method when it first needs the table and caches the rows after that.
   * Keys not listed here are looked up in the parent bundle, if one is set.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy.
    return contents;
  }

  /**
   * Each row is a {key, value} pair. ListResourceBundle copies the rows into a hash map on first
   * lookup, so a key listed twice keeps only its later value, and a null key or value makes that
   * first lookup throw NullPointerException. Values are usually read with getString, which casts
   * them, so every value here must stay a String.
   */
  static final Object[][] contents = {
      {"OK", "OK"},
      {"CANCEL", "取消"},
      {"HELP", "ヘルプ(&H)"},
      {"JEWTDIALOG.CLOSE", "閉じる(&C)"},
      {"JEWTDIALOG.YES", "はい(&Y)"},
      {"JEWTDIALOG.NO", "いいえ(&N)"},
      {"PAGEITEM.SELECT_LABEL", "{0}の値を選択(&V):"},
      {"PAGEITEM.SELECT_DIALOG_TITLE", "値を選択"},
      {"SHUTTLE.MOVE", "追加(&D)"},
      {"SHUTTLE.REMOVE", "削除(&R)"},
      {"SHUTTLE.MOVE_ALL", "すべて追加(&L)"},
      {"SHUTTLE.REMOVE_ALL", "すべて削除(&O)"},
      {"SHUTTLE.COPY", "コピー(&C)"},
      {"SHUTTLE.COPY_ALL", "すべてコピー(&L)"},
      {"SHUTTLE.REORDER_UP", "上へ(&U)"},
      {"SHUTTLE.REORDER_DOWN", "下へ(&W)"},
      {"SHUTTLE.REORDER_TOP", "上(&T)"},
      {"SHUTTLE.REORDER_BOTTOM", "下(&M)"},
      {"SHUTTLE.FROM_HEADER", "使用可能(&V):"},
      {"SHUTTLE.TO_HEADER", "選択済(&S):"},
      // Indexed param: {0} = button text, {1} = associated keystroke
      {"SHUTTLE.BUTTON_TOOL_TIP", "{0} ({1})"},
      {"WIZARD.FINISH", "終了(&F)"},
      {"WIZARD.APPLY", "適用(&A)"},
      {"WIZARD.PREV", "戻る(&B)"},
      {"WIZARD.NEXT", "次へ(&N)"},
      {"WIZARD.CANCEL", "取消"},
      {"WIZARD.HELP", "ヘルプ(&H)"},
      {"WIZARD.SAVE", "保存(&S)"},
      {"WIZARD.CLOSE", "閉じる(&C)"},
      {"WIZARD.SKIP_NEXT_TIME_TEXT", "次回このページを表示しない(&P)"},
      {"WIZARD.WELCOME", "ようこそ"},
      // title for all pages except the welcome page
      // {0} is the wizard title, {1} is the current page number and {2} is the max page number
      {"WIZARD.TITLE_OTHER", "{0} - ステップ{1,number,integer} / {2,number,integer}"},
      {"FONTPANE.FONT", "フォント(&F):"},
      {"FONTPANE.SIZE", "サイズ(&S):"},
      {"FONTPANE.STYLE", "スタイル:"},
      {"FONTPANE.BOLD", "太字"},
      {"FONTPANE.ITALIC", "イタリック"},
      {"FONTPANE.UNDERLINE", "下線"},
      {"FONTPANE.STRIKETHRU", "取消し線"},
      {"FONTPANE.SUPERSCRIPT", "上付き"},
      {"FONTPANE.SUBSCRIPT", "下付き"},
      {"FONTPANE.COLOR", "色"},
      {"FONTPANE.TEXT_COLOR", "テキスト(&T):"},
      {"FONTPANE.BACKGROUND_COLOR", "背景(&B):"},
      {"FONTPANE.BORDER_COLOR", "境界(&R):"},
      {"FONTPANE.ALIGNMENT", "位置合せ"},
      {"FONTPANE.JUSTIFY_FULL", "両端の調整"},
      {"FONTPANE.JUSTIFY_LEFT", "左"},
      {"FONTPANE.JUSTIFY_CENTER", "中央"},
      {"FONTPANE.JUSTIFY_RIGHT", "右"},
      {"FONTPANE.JUSTIFY_TOP", "上"},
      {"FONTPANE.JUSTIFY_MIDDLE", "中央"},
      {"FONTPANE.JUSTIFY_BOTTOM", "下"},
      {"FONTPANE.JUSTIFY_START", "開始"},
      {"FONTPANE.JUSTIFY_END", "終了"},
      {"FONTPANE.WIDTH", "間隔調整(&P)"},
      {"FONTPANE.CONDENSED", "コンデンス"},
      {"FONTPANE.SEMI_CONDENSED", "セミ・コンデンス"},
      {"FONTPANE.NORMAL", "標準"},
      {"FONTPANE.SEMI_EXPANDED", "セミ・エキスパンド"},
      {"FONTPANE.EXPANDED", "エキスパンド"},
      {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
      {"FONTPANE.EXAMPLE", "例:"},
      {"FONTPANE.SHOW_ACTUAL", "実際のフォント・サイズ(&A)"},
      {"FONTDIALOG.TITLE", "フォント・チューザ"},
      {"COLORCHOICE.NO_COLOR", "透明(&T)"},
      {"COLORCHOICE.NONE", "なし(&N)"},
      {"COLORCHOICE.EDIT_COLOR", "カスタム(&C)..."},
      {"COLORCHOICE.AUTOMATIC", "自動(&A)"},
      {"COLORCHOICE.DEFAULT", "デフォルト(&D)"},
      // Indexed param: {0} = red, {1} = green, {2} = blue
      {"COLORCHOICE.DEFAULT_TOOLTIP", "デフォルト: 赤: {0,number,integer}、緑: {1,number,integer}、青: {2,number,integer}"},
      // Indexed param: {0} = red, {1} = green, {2} = blue
      {"COLORCHOICE.CUSTOM_TOOLTIP", "カスタム: 赤: {0,number,integer}、緑: {1,number,integer}、青: {2,number,integer}"},
      {"COLORPALETTE.COLOR_PALETTE_TITLE", "カラー・パレット・エディタ"},
      {"COLORPALETTE.AVAILABLE_COLORS", "使用可能な色(&C)"},
      {"COLORPALETTE.CUSTOM_COLORS", "カスタム色(&U)"},
      {"COLORPALETTE.EDIT_COLOR", "カスタム色の編集(&E)..."},
      {"COLORPALETTE.COLOR_NAME", "色名:"},
      {"COLORPALETTE.NO_COLOR", "色なし"},
      {"COLORPALETTE.TOOLTIP", "赤: {0,number,integer}\n緑: {1,number,integer}\n青: {2,number,integer}"},
      {"COLORCHOOSER.TITLE", "カラー・チューザ"},
      {"COLORCHOOSER.COLOR_SELECTOR", "すべての色(&A):"},
      {"COLORCHOOSER.RED_LABEL", "赤(&R):"},
      {"COLORCHOOSER.GREEN_LABEL", "緑(&G):"},
      {"COLORCHOOSER.BLUE_LABEL", "青(&B):"},
      {"COLORCHOOSER.HUE_LABEL", "色相(度)(&U):"},
      {"COLORCHOOSER.SAT_LABEL", "彩度(%)(&S):"},
      {"COLORCHOOSER.BRIGHTNESS_LABEL", "明度(%)(&I):"},
      {"COLORCHOOSER.LUM_LABEL", "輝度(%)(&L):"},
      {"COLORCHOOSER.RED_DESCRIPTION", "赤"},
      {"COLORCHOOSER.GREEN_DESCRIPTION", "緑"},
      {"COLORCHOOSER.BLUE_DESCRIPTION", "青"},
      {"COLORCHOOSER.HUE_DESCRIPTION", "色相"},
      {"COLORCHOOSER.SAT_DESCRIPTION", "彩度"},
      {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "明度"},
      {"COLORCHOOSER.LUM_DESCRIPTION", "輝度"},
      {"COLORCHOOSER.SELECTED_COLOR", "新規:"},
      {"COLORCHOOSER.ORIGINAL_COLOR", "現行(&E):"},
      {"COLORCHOOSER.COLOR_NAME", "色名(&N):"},
      {"COLORCHOOSER.HTML_LABEL", "RGB Hex(&X):"},
      {"COLORCHOOSER.CYAN_LABEL", "シアン(%)(&C):"},
      {"COLORCHOOSER.YELLOW_LABEL", "黄(%)(&Y):"},
      {"COLORCHOOSER.MAGENTA_LABEL", "マゼンダ(%)(&M):"},
      {"COLORCHOOSER.CYAN_DESCRIPTION", "シアン"},
      {"COLORCHOOSER.YELLOW_DESCRIPTION", "黄"},
      {"COLORCHOOSER.MAGENTA_DESCRIPTION", "マジェンダ"},
      {"CUSTOMCOLORPANE.TITLE", "カスタム色の選択"},
      {"CUSTOMCOLORPANE.STANDARD_PALETTE", "パレット(&P):"},
      {"CUSTOMCOLORPANE.CUSTOM_PALETTE", "カスタム(&T):"},
      {"CUSTOMCOLORPANE.COLOR_NAME", "名前(&N):"},
      {"CUSTOMCOLORPANE.CUSTOM_BUTTON", "カスタムに追加(&D)"},
      {"COLORPICKERPANE.COLOR_LABEL", "色(&O):"},
      {"COLORPICKERPANE.TITLE", "色の選択"},
      {"PIVOT.MENU_SWAP", "入替え対象"},
      {"PIVOT.MENU_PIVOT", "ピボット対象"},
      {"PIVOT.MENU_COLUMN", "列ヘッダー"},
      {"PIVOT.MENU_ROW", "行ヘッダー"},
      {"PIVOT.MENU_PAGING", "ページ・コンポーネント"},
      {"PIVOT.MENU_LEVEL", "レベル{0}"},
      {"PIVOT.MENU_BEFORE", "{0}の前"},
      {"PIVOT.MENU_AFTER", "{0}の後"},
      {"VALIDATION.MESSAGES", "メッセージ(&M):"},

  };

  /**
   * These are compile-time constants, so their values are inlined into any class that uses them.
   * After changing one, recompile the callers, or they keep looking up the old key. Each value
   * must equal a key in contents character for character, dots included where the constant name
   * has underscores. A key found in no bundle of the chain makes getString throw
   * MissingResourceException.
   */
  public static final String OK = "OK";                             // note: do not translate
  public static final String CANCEL = "CANCEL";                     // note: do not translate
  public static final String HELP = "HELP";                         // note: do not translate
  public static final String JEWTDIALOG_CLOSE = "JEWTDIALOG.CLOSE"; // note: do not translate
  public static final String JEWTDIALOG_YES   = "JEWTDIALOG.YES";   // note: do not translate
  public static final String JEWTDIALOG_NO    = "JEWTDIALOG.NO";    // note: do not translate
  /**
   * The value's only placeholder is {0}, placed before の. Any further arguments a caller passes
   * are ignored by MessageFormat.
   */
  public static final String PAGEITEM_SELECT_LABEL        = "PAGEITEM.SELECT_LABEL";        // note: do not translate
  public static final String PAGEITEM_SELECT_DIALOG_TITLE = "PAGEITEM.SELECT_DIALOG_TITLE"; // note: do not translate
  public static final String SHUTTLE_MOVE            = "SHUTTLE.MOVE";             // note: do not translate
  public static final String SHUTTLE_REMOVE          = "SHUTTLE.REMOVE";           // note: do not translate
  public static final String SHUTTLE_MOVE_ALL        = "SHUTTLE.MOVE_ALL";         // note: do not translate
  public static final String SHUTTLE_REMOVE_ALL      = "SHUTTLE.REMOVE_ALL";       // note: do not translate
  public static final String SHUTTLE_COPY            = "SHUTTLE.COPY";             // note: do not translate
  public static final String SHUTTLE_COPY_ALL        = "SHUTTLE.COPY_ALL";         // note: do not translate
  public static final String SHUTTLE_REORDER_UP      = "SHUTTLE.REORDER_UP";       // note: do not translate
  public static final String SHUTTLE_REORDER_DOWN    = "SHUTTLE.REORDER_DOWN";     // note: do not translate
  public static final String SHUTTLE_REORDER_TOP     = "SHUTTLE.REORDER_TOP";      // note: do not translate
  public static final String SHUTTLE_REORDER_BOTTOM  = "SHUTTLE.REORDER_BOTTOM";   // note: do not translate
  public static final String SHUTTLE_FROM_HEADER     = "SHUTTLE.FROM_HEADER";      // note: do not translate
  public static final String SHUTTLE_TO_HEADER       = "SHUTTLE.TO_HEADER";        // note: do not translate
  /**
   * The value "{0} ({1})" takes the button text first and its keystroke second, so "Add" and
   * "Alt+D" give "Add (Alt+D)". Swapping the argument order in a translation must keep these
   * indexes.
   */
  public static final String SHUTTLE_BUTTON_TOOL_TIP = "SHUTTLE.BUTTON_TOOL_TIP";  // note: do not translate
  public static final String WIZARD_FINISH           = "WIZARD.FINISH";            // note: do not translate
  public static final String WIZARD_APPLY            = "WIZARD.APPLY";             // note: do not translate
  public static final String WIZARD_PREV             = "WIZARD.PREV";              // note: do not translate
  public static final String WIZARD_NEXT             = "WIZARD.NEXT";              // note: do not translate
  /**
   * WIZARD.CANCEL and CANCEL are separate keys with the same text, so each can be translated on
   * its own without affecting the other.
   */
  public static final String WIZARD_CANCEL           = "WIZARD.CANCEL";            // note: do not translate
  public static final String WIZARD_HELP             = "WIZARD.HELP";              // note: do not translate
  public static final String WIZARD_SAVE             = "WIZARD.SAVE";              // note: do not translate
  public static final String WIZARD_CLOSE            = "WIZARD.CLOSE";             // note: do not translate
  public static final String WIZARD_SKIP_NEXT_TIME_TEXT = "WIZARD.SKIP_NEXT_TIME_TEXT"; // note: do not translate
  public static final String WIZARD_WELCOME             = "WIZARD.WELCOME";                 // note: do not translate
  /**
   * The matching value is a MessageFormat pattern whose {1} and {2} use number,integer, so callers
   * must pass Numbers there. Fractions are rounded and large values get the locale's grouping
   * separator. The arguments "Setup", 2 and 5 yield "Setup - ステップ2 / 5".
   */
  public static final String WIZARD_TITLE_OTHER         = "WIZARD.TITLE_OTHER";             // note: do not translate
  public static final String FONTPANE_FONT = "FONTPANE.FONT";      // note: do not translate
  public static final String FONTPANE_SIZE = "FONTPANE.SIZE";      // note: do not translate
  public static final String FONTPANE_STYLE = "FONTPANE.STYLE";    // note: do not translate
  public static final String FONTPANE_BOLD = "FONTPANE.BOLD";      // note: do not translate
  public static final String FONTPANE_ITALIC = "FONTPANE.ITALIC";  // note: do not translate
  public static final String FONTPANE_UNDERLINE = "FONTPANE.UNDERLINE";      // note: do not translate
  public static final String FONTPANE_STRIKETHRU = "FONTPANE.STRIKETHRU";    // note: do not translate
  public static final String FONTPANE_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";  // note: do not translate
  public static final String FONTPANE_SUBSCRIPT = "FONTPANE.SUBSCRIPT";      // note: do not translate
  public static final String FONTPANE_COLOR = "FONTPANE.COLOR";   // note: do not translate
  public static final String FONTPANE_TEXT_COLOR = "FONTPANE.TEXT_COLOR";             // note: do not translate
  public static final String FONTPANE_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR"; // note: do not translate
  public static final String FONTPANE_BORDER_COLOR = "FONTPANE.BORDER_COLOR";         // note: do not translate
  public static final String FONTPANE_ALIGNMENT = "FONTPANE.ALIGNMENT";  // note: do not translate
  public static final String FONTPANE_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";      // note: do not translate
  public static final String FONTPANE_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";      // note: do not translate
  public static final String FONTPANE_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";  // note: do not translate
  public static final String FONTPANE_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";    // note: do not translate
  public static final String FONTPANE_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";        // note: do not translate
  public static final String FONTPANE_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";  // note: do not translate
  public static final String FONTPANE_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";  // note: do not translate
  public static final String FONTPANE_JUSTIFY_START = "FONTPANE.JUSTIFY_START";    // note: do not translate
  public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";        // note: do not translate
  public static final String FONTPANE_WIDTH = "FONTPANE.WIDTH";      // note: do not translate
  public static final String FONTPANE_CONDENSED = "FONTPANE.CONDENSED";            // note: do not translate
  public static final String FONTPANE_SEMI_CONDENSED = "FONTPANE.SEMI_CONDENSED";  // note: do not translate
  public static final String FONTPANE_NORMAL = "FONTPANE.NORMAL";                  // note: do not translate
  public static final String FONTPANE_SEMI_EXPANDED = "FONTPANE.SEMI_EXPANDED";    // note: do not translate
  public static final String FONTPANE_EXPANDED = "FONTPANE.EXPANDED";              // note: do not translate
  /**
   * The matching value stays in Latin letters rather than being translated.
   */
  public static final String FONTPANE_EXAMPLE_TEXT = "FONTPANE.EXAMPLE_TEXT";      // note: do not translate
  public static final String FONTPANE_EXAMPLE = "FONTPANE.EXAMPLE";          // note: do not translate
  public static final String FONTPANE_SHOW_ACTUAL = "FONTPANE.SHOW_ACTUAL";  // note: do not translate
  public static final String FONTDIALOG_TITLE = "FONTDIALOG.TITLE";  // note: do not translate
  public static final String COLORCHOICE_NO_COLOR = "COLORCHOICE.NO_COLOR";        // note: do not translate
  public static final String COLORCHOICE_NONE = "COLORCHOICE.NONE";                // note: do not translate
  public static final String COLORCHOICE_EDIT_COLOR = "COLORCHOICE.EDIT_COLOR";    // note: do not translate
  public static final String COLORCHOICE_AUTOMATIC = "COLORCHOICE.AUTOMATIC";      // note: do not translate
  public static final String COLORCHOICE_DEFAULT = "COLORCHOICE.DEFAULT";              // note: do not translate
  /**
   * Both tooltip patterns take red, green and blue as arguments 0 to 2 and format them as
   * integers. The arguments 255, 128 and 0 give "デフォルト: 赤: 255、緑: 128、青: 0". Any literal
   * apostrophe added to a pattern must be doubled, because MessageFormat treats single quotes as
   * quoting.
   */
  public static final String COLORCHOICE_DEFAULT_TOOLTIP = "COLORCHOICE.DEFAULT_TOOLTIP";  // note: do not translate
  public static final String COLORCHOICE_CUSTOM_TOOLTIP = "COLORCHOICE.CUSTOM_TOOLTIP";    // note: do not translate
  public static final String COLORPALETTE_COLOR_PALETTE_TITLE   = "COLORPALETTE.COLOR_PALETTE_TITLE"; // note: do not translate 
  public static final String COLORPALETTE_AVAILABLE_COLORS      = "COLORPALETTE.AVAILABLE_COLORS";    // note: do not translate
  public static final String COLORPALETTE_CUSTOM_COLORS      = "COLORPALETTE.CUSTOM_COLORS";      // note: do not translate
  public static final String COLORPALETTE_EDIT_COLOR         = "COLORPALETTE.EDIT_COLOR";         // note: do not translate
  public static final String COLORPALETTE_COLOR_NAME         = "COLORPALETTE.COLOR_NAME";         // note: do not translate
  public static final String COLORPALETTE_NO_COLOR           = "COLORPALETTE.NO_COLOR";           // note: do not translate
  /**
   * The value separates the three channels with \n, so the returned string spans three lines. The
   * arguments follow the same red, green, blue order as the COLORCHOICE tooltips.
   */
  public static final String COLORPALETTE_TOOLTIP            = "COLORPALETTE.TOOLTIP";            // note: do not translate
  public static final String COLORCHOOSER_TITLE      = "COLORCHOOSER.TITLE";              // note: do not translate
  public static final String COLORCHOOSER_COLOR_SELECTOR   = "COLORCHOOSER.COLOR_SELECTOR";       // note: do not translate
  public static final String COLORCHOOSER_RED_LABEL        = "COLORCHOOSER.RED_LABEL";    // note: do not translate
  public static final String COLORCHOOSER_GREEN_LABEL      = "COLORCHOOSER.GREEN_LABEL";  // note: do not translate
  public static final String COLORCHOOSER_BLUE_LABEL       = "COLORCHOOSER.BLUE_LABEL";   // note: do not translate
  public static final String COLORCHOOSER_HUE_LABEL        = "COLORCHOOSER.HUE_LABEL";          // note: do not translate
  public static final String COLORCHOOSER_SAT_LABEL        = "COLORCHOOSER.SAT_LABEL";          // note: do not translate
  public static final String COLORCHOOSER_BRIGHTNESS_LABEL = "COLORCHOOSER.BRIGHTNESS_LABEL";   // note: do not translate
  public static final String COLORCHOOSER_LUM_LABEL        = "COLORCHOOSER.LUM_LABEL";          // note: do not translate
  public static final String COLORCHOOSER_RED_DESCRIPTION        = "COLORCHOOSER.RED_DESCRIPTION";    // note: do not translate
  public static final String COLORCHOOSER_GREEN_DESCRIPTION      = "COLORCHOOSER.GREEN_DESCRIPTION";  // note: do not translate
  public static final String COLORCHOOSER_BLUE_DESCRIPTION       = "COLORCHOOSER.BLUE_DESCRIPTION";   // note: do not translate
  public static final String COLORCHOOSER_HUE_DESCRIPTION        = "COLORCHOOSER.HUE_DESCRIPTION";          // note: do not translate
  public static final String COLORCHOOSER_SAT_DESCRIPTION        = "COLORCHOOSER.SAT_DESCRIPTION";          // note: do not translate
  public static final String COLORCHOOSER_BRIGHTNESS_DESCRIPTION = "COLORCHOOSER.BRIGHTNESS_DESCRIPTION";   // note: do not translate
  public static final String COLORCHOOSER_LUM_DESCRIPTION        = "COLORCHOOSER.LUM_DESCRIPTION";          // note: do not translate
  public static final String COLORCHOOSER_SELECTED_COLOR   = "COLORCHOOSER.SELECTED_COLOR";        // note: do not translate
  public static final String COLORCHOOSER_ORIGINAL_COLOR   = "COLORCHOOSER.ORIGINAL_COLOR";        // note: do not translate
  public static final String COLORCHOOSER_COLOR_NAME       = "COLORCHOOSER.COLOR_NAME";        // note: do not translate
  public static final String COLORCHOOSER_HTML_LABEL       = "COLORCHOOSER.HTML_LABEL";    // note: do not translate
  public static final String COLORCHOOSER_CYAN_LABEL     = "COLORCHOOSER.CYAN_LABEL";   // note: do not translate
  public static final String COLORCHOOSER_YELLOW_LABEL   = "COLORCHOOSER.YELLOW_LABEL";         // note: do not translate
  public static final String COLORCHOOSER_MAGENTA_LABEL  = "COLORCHOOSER.MAGENTA_LABEL";        // note: do not translate
  public static final String COLORCHOOSER_CYAN_DESCRIPTION    = "COLORCHOOSER.CYAN_DESCRIPTION";    // note: do not translate
  public static final String COLORCHOOSER_YELLOW_DESCRIPTION  = "COLORCHOOSER.YELLOW_DESCRIPTION";  // note: do not translate
  public static final String COLORCHOOSER_MAGENTA_DESCRIPTION = "COLORCHOOSER.MAGENTA_DESCRIPTION"; // note: do not translate
  public static final String CUSTOMCOLORPANE_TITLE           = "CUSTOMCOLORPANE.TITLE";           // note: do not translate
  public static final String CUSTOMCOLORPANE_STANDARD_PALETTE   = "CUSTOMCOLORPANE.STANDARD_PALETTE";    // note: do not translate
  public static final String CUSTOMCOLORPANE_CUSTOM_PALETTE     = "CUSTOMCOLORPANE.CUSTOM_PALETTE";    // note: do not translate
  public static final String CUSTOMCOLORPANE_COLOR_NAME         = "CUSTOMCOLORPANE.COLOR_NAME";        // note: do not translate
  public static final String CUSTOMCOLORPANE_CUSTOM_BUTTON      = "CUSTOMCOLORPANE.CUSTOM_BUTTON";     // note: do not translate
  public static final String COLORPICKERPANE_COLOR_LABEL = "COLORPICKERPANE.COLOR_LABEL";          // note: do not translate
  public static final String COLORPICKERPANE_TITLE      = "COLORPICKERPANE.TITLE";          // note: do not translate
  public static final String PIVOT_MENU_SWAP               = "PIVOT.MENU_SWAP";                 // note: do not translate
  public static final String PIVOT_MENU_PIVOT              = "PIVOT.MENU_PIVOT";                // note: do not translate
  public static final String PIVOT_MENU_COLUMN             = "PIVOT.MENU_COLUMN";               // note: do not translate
  public static final String PIVOT_MENU_ROW                = "PIVOT.MENU_ROW";                  // note: do not translate
  public static final String PIVOT_MENU_PAGING             = "PIVOT.MENU_PAGING";               // note: do not translate
  /**
   * The value uses a plain {0} with no format type, so a Number argument gets the locale's default
   * number format rather than the integer style. 1234 would show as "レベル1,234". PIVOT_MENU_BEFORE
   * and PIVOT_MENU_AFTER likewise take a single {0}, placed ahead of the Japanese particle.
   */
  public static final String PIVOT_MENU_LEVEL              = "PIVOT.MENU_LEVEL";                // note: do not translate
  public static final String PIVOT_MENU_BEFORE             = "PIVOT.MENU_BEFORE";               // note: do not translate
  public static final String PIVOT_MENU_AFTER              = "PIVOT.MENU_AFTER";                // note: do not translate
  public static final String VALIDATION_MESSAGES           = "VALIDATION.MESSAGES";             // note: do not translate
}
