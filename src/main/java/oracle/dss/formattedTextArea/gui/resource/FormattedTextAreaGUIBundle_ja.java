/*
 * Provides the Japanese text for the formatted text area, keyed by the English strings the
 * interface asks for. A lookup through ResourceBundle.getBundle for a Japanese locale finds this
 * class, and any key not listed here is searched for in the parent bundle.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Japanese (ja) resources
 */
public class FormattedTextAreaGUIBundle_ja extends ListResourceBundle
{
  /**
   * Every value is a String, so getString can fetch any key here without a ClassCastException; a
   * key missing everywhere in the chain raises MissingResourceException.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "テキストを入力してフォーマット設定を指定してください。"}, 
      {"Font:" , 
        "フォント(&F):"}, 
      {"Size:" , 
        "サイズ(&S):"}, 
      {"Color:" , 
        "色(&C):"}, 
      {"Background color:" , 
        "背景色(&B):"}, 
      {"ShowTextArea" , 
        "テキスト・エリア(&T):"}, 
      {"Text Area" , 
        "テキスト・エリア"}, 
      {"Insert" , 
        "挿入"}, 
      {"TextArea - Insert Link" ,
        "ハイパーリンクの挿入"},
      {"Insert Link Header" ,
        "指定したテキストのリンクとしてWebページを選択してください。"},
      {"Linked Text" ,
        "テキスト(&T):"},
      {"Link Destination" ,
        "宛先(&D):"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "取消"},
      {"help" , 
        "ヘルプ(&H)"},
      {"FontName" , 
        "フォント名"},
      {"FontSize" , 
          "フォント・サイズ"},
      {"BoldFont" , 
        "太字"},
      {"FontUnderLine" , 
          "下線"},
      {"FontColor" , 
          "フォント色"},
      {"FillColor" , 
          "塗りつぶし色"},
      {"ItalicFont" , 
          "イタリック"},
      {"WebLink" , 
          "ハイパーリンクの編集"},
      {"AL_Left" , 
          "左"},
      {"AL_Center" , 
          "中央"},
      {"AL_Right" , 
          "右"},
      {"AL_Start" , 
          "開始"},  
    };
  @Override
  protected Object[][] getContents()
  {
    return resources;
  }

}
