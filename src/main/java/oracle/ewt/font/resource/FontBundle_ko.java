/*
 * Korean bundle, chosen by getBundle for the "ko" language, with the same keys as its sibling
 * FontBundle classes. ListResourceBundle reads the pairs from getContents into its lookup table.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Keys absent from contents resolve through the parent bundle.
 */
public class FontBundle_ko extends ListResourceBundle
{
  /**
   * getBundle needs this public no-argument constructor to instantiate the class.
   */
  public FontBundle_ko() {}
  
  /**
   * As in Japanese, the mnemonic is written in parentheses, e.g. "(&P)". JUSTIFY_MIDDLE and
   * JUSTIFY_CENTER both read "가운데". The tooltip pattern formats three integer arguments, so 10,
   * 20, 30 fill the red, green and blue labels in that order.
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "크기(&S):" }, { "FONTPANE.TEXT_COLOR", "텍스트(&T):" }, { "FONTPANE.UNDERLINE", "밑줄" }, { "FONTPANE.COLOR", "색상" }, { "FONTPANE.SEMI_CONDENSED", "반 좁게" }, { "FONTPANE.SUPERSCRIPT", "위첨자" }, { "FONTPANE.EXPANDED", "넓게" }, { "FONTPANE.CONDENSED", "좁게" }, { "FONTPANE.EXAMPLE_TEXT", "가나다 Aaa Bbb Ccc" }, { "FONTPANE.JUSTIFY_MIDDLE", "가운데" }, { "FONTPANE.ALIGNMENT", "맞춤" }, { "FONTPANE.JUSTIFY_TOP", "위쪽" }, { "FONTPANE.STYLE", "스타일:" }, { "FONTPANE.STRIKETHRU", "취소선" }, { "OK", "확인" }, { "FONTPANE.SEMI_EXPANDED", "반 넓게" }, { "FONTPANE.JUSTIFY_FULL", "양쪽 맞춤" }, { "SIZE", "크기:" }, { "FONTPANE.JUSTIFY_END", "끝" }, { "COLORPALETTE.TOOLTIP", "빨강(R): {0,number,integer}, 녹색(G): {1,number,integer}, 파랑(B): {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "가운데" }, { "FONTPANE.WIDTH", "간격(&P)" }, { "FONTPANE.JUSTIFY_BOTTOM", "아래쪽" }, { "FONTDIALOG.TITLE", "글꼴 선택기" }, { "FONTPANE.JUSTIFY_START", "시작" }, { "FONTPANE.ITALIC", "기울임꼴" }, { "FONTPANE.SHOW_ACTUAL", "실제 글꼴 크기(&A)" }, { "FACE", "글꼴:" }, { "FONTPANE.JUSTIFY_LEFT", "왼쪽" }, { "FONTPANE.EXAMPLE", "예제:" }, { "FONTPANE.BORDER_COLOR", "괘선(&R):" }, { "CANCEL", "취소" }, { "TITLE", "글꼴" }, { "FONTPANE.FONT", "글꼴(&F):" }, { "FONTPANE.SUBSCRIPT", "아래첨자" }, { "FONTPANE.BACKGROUND_COLOR", "배경(&B):" }, { "SAMPLE", "예제:" }, { "TEXT", "AxBbXxYy" }, { "FONTPANE.JUSTIFY_RIGHT", "오른쪽" }, { "FONTPANE.NORMAL", "보통" }, { "HELP", "도움말(&H)" }, { "FONTPANE.BOLD", "굵게" } };
  
  /**
   * Returns the static array directly rather than a copy.
   */
  public Object[][] getContents() { return contents; }
}
