/*
 * Supplies the Hebrew strings for the formatted text area's labels, dialog and toolbar entries,
 * with the language code iw in its class name. ResourceBundle.getBundle loads this class for that
 * language and reads getContents on the first lookup.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Hebrew (iw) resources
 */
public class FormattedTextAreaGUIBundle_iw extends ListResourceBundle
{
  /**
   * Values keep the '&' exactly where written, since lookups return the stored object unchanged; a
   * null key or value here would make the first lookup throw NullPointerException.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "הקלד טקסט וציין תבנית עיצוב."}, 
      {"Font:" , 
        "&גופן:"}, 
      {"Size:" , 
        "גו&דל:"}, 
      {"Color:" , 
        "&צבע:"}, 
      {"Background color:" , 
        "צבע ה&רקע:"}, 
      {"ShowTextArea" , 
        "&אזור הטקסט:"}, 
      {"Text Area" , 
        "אזור הטקסט"}, 
      {"Insert" , 
        "הוסף"}, 
      {"TextArea - Insert Link" ,
        "הוסף היפר-קישור"},
      {"Insert Link Header" ,
        "בחר דף אינטרנט כקישור לטקסט שצוין."},
      {"Linked Text" ,
        "&טקסט:"},
      {"Link Destination" ,
        "&יעד:"  },
      {"OK" , 
        "אישור"},
      {"cancel" , 
        "ביטול"},
      {"help" , 
        "&עזרה"},
      {"FontName" , 
        "שם הגופן"},
      {"FontSize" , 
          "גודל הגופן"},
      {"BoldFont" , 
        "מודגש"},
      {"FontUnderLine" , 
          "קו תחתי"},
      {"FontColor" , 
          "צבע הגופן"},
      {"FillColor" , 
          "צבע המילוי"},
      {"ItalicFont" , 
          "נטוי"},
      {"WebLink" , 
          "ערוך היפר-קישור"},
      {"AL_Left" , 
          "שמאל"},
      {"AL_Center" , 
          "מרכז"},
      {"AL_Right" , 
          "ימין"},
      {"AL_Start" , 
          "התחלה"}, 
    };
  @Override
  protected Object[][] getContents()
  {
    // Hands back the static array itself, so each call does no work of its own.
    return resources;
  }

}
