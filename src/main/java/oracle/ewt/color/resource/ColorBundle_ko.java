/*
 * Maps the shared color component keys to Korean text for ListResourceBundle, which getBundle
 * loads when the locale's language matches the ko suffix. Like the other bundles, it defines forty
 * keys, so a lookup for any of them resolves here rather than falling back to a parent.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_ko extends ListResourceBundle {
  /**
   * The tooltip pattern formats three arguments as integers; given 255, 255 and 0, it produces
   * 빨강(R): 255, 녹색(G): 255, 파랑(B): 0.
   */
  static final Object[][] contents = {
    { "COLORPALETTE.CUSTOM_COLORS", "사용자 정의 색상(&U)" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "명도" },
    { "COLORPALETTE.AVAILABLE_COLORS", "사용 가능한 색상(&C)" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "검정" },
    { "COLORCHOOSER.SAT_LABEL", "채도(&S):" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "명도(&I):" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "색조" },
    { "COLORCHOOSER.COLOR_NAME", "색상 이름(&C):" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "밝기" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "원래 색상:" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "파랑" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.SELECTED_COLOR", "선택한 색상:" },
    { "COLORCHOOSER.HTML_LABEL", "HTML 16진수(&H):" },
    { "OK", "확인" },
    { "COLORPALETTE.NO_COLOR", "색상 없음" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORPALETTE.TOOLTIP", "빨강(R): {0,number,integer}, 녹색(G): {1,number,integer}, 파랑(B): {2,number,integer}" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOICE.EDIT_COLOR", "편집(&E)..." },
    { "COLORPALETTE.COLOR_NAME", "색상 이름:" },
    { "COLORCHOOSER.LUM_LABEL", "밝기(&L):" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "자홍색" },
    { "CANCEL", "취소" },
    { "COLORCHOOSER.COLOR_SELECTOR", "색상 선택기:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORPALETTE.EDIT_COLOR", "사용자 정의 색상 편집(&E)..." },
    { "COLORCHOOSER.SAT_DESCRIPTION", "채도" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "색상 팔레트 편집기" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "녹색" },
    { "COLORCHOICE.NO_COLOR", "투명하게(&T)" },
    { "COLORCHOOSER.TITLE", "색상 선택기" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "노랑" },
    { "COLORCHOOSER.RED_DESCRIPTION", "빨간색" },
    { "HELP", "도움말(&H)" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "청록색" },
    { "COLORCHOOSER.HUE_LABEL", "색조(&H):" },
    { "COLORCHOOSER.RED_LABEL", "&R:" }
  };

  /**
   * Called by ListResourceBundle when its lookup map is built; a null key or value in the array
   * would make that load throw NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }
}
