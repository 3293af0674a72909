/*
 * Holds the Korean text for the formatted text area as key/value pairs served by
 * ListResourceBundle. ResourceBundle.getBundle chooses this bundle for a Korean locale;
 * getContents is read once when the first key is requested, and the resulting map answers later
 * lookups.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Korean (ko) resources
 */
public class FormattedTextAreaGUIBundle_ko extends ListResourceBundle
{
  /**
   * If a key appeared twice, the row further down would win, because rows are put into a map in
   * array order; keep each key once.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "텍스트를 입력하고 서식을 지정하십시오."}, 
      {"Font:" , 
        "글꼴(&F):"}, 
      {"Size:" , 
        "크기(&S):"}, 
      {"Color:" , 
        "색상(&C):"}, 
      {"Background color:" , 
        "배경색(&B):"}, 
      {"ShowTextArea" , 
        "텍스트 영역(&T):"}, 
      {"Text Area" , 
        "텍스트 영역"}, 
      {"Insert" , 
        "삽입"}, 
      {"TextArea - Insert Link" ,
        "하이퍼링크 삽입"},
      {"Insert Link Header" ,
        "지정된 텍스트에 대한 링크로 웹 페이지를 선택하십시오."},
      {"Linked Text" ,
        "텍스트(&T):"},
      {"Link Destination" ,
        "대상(&D):"  },
      {"OK" , 
        "확인"},
      {"cancel" , 
        "취소"},
      {"help" , 
        "도움말(&H)"},
      {"FontName" , 
        "글꼴 이름"},
      {"FontSize" , 
          "글꼴 크기"},
      {"BoldFont" , 
        "굵은체"},
      {"FontUnderLine" , 
          "밑줄"},
      {"FontColor" , 
          "글꼴 색상"},
      {"FillColor" , 
          "채우기 색상"},
      {"ItalicFont" , 
          "기울임꼴"},
      {"WebLink" , 
          "하이퍼링크 편집"},
      {"AL_Left" , 
          "왼쪽"},
      {"AL_Center" , 
          "가운데"},
      {"AL_Right" , 
          "오른쪽"},
      {"AL_Start" , 
          "시작"},
    };
  @Override
  protected Object[][] getContents()
  {
    return resources;
  }
}
