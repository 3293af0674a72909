/*
 * Supplies Norwegian text for the formatted text area under the language code no. When
 * ResourceBundle.getBundle resolves a locale with that language, it loads this class and reads the
 * table below once into a map.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Norwegian (no) resources
 */
public class FormattedTextAreaGUIBundle_no extends ListResourceBundle
{
  /**
   * Rows are key then value; a row with fewer than two elements would fail with an index error
   * when the table is loaded, while the trailing comma after the last row is legal Java.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Skriv tekst og angi formatering."}, 
      {"Font:" , 
        "Skri&ft:"}, 
      {"Size:" , 
        "&Størrelse:"}, 
      {"Color:" , 
        "&Farge:"}, 
      {"Background color:" , 
        "&Bakgrunnsfarge:"}, 
      {"ShowTextArea" , 
        "&Tekstområde:"}, 
      {"Text Area" , 
        "Tekstområde"}, 
      {"Insert" , 
        "Sett inn"}, 
      {"TextArea - Insert Link" ,
        "Sett inn hyperkobling"},
      {"Insert Link Header" ,
        "Velg en Web-side som en kobling for angitt tekst."},
      {"Linked Text" ,
        "&Tekst:"},
      {"Link Destination" ,
        "&Mål:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Avbryt"},
      {"help" , 
        "&Hjelp"},
      {"FontName" , 
        "Skriftnavn"},
      {"FontSize" , 
          "Skriftstørrelse"},
      {"BoldFont" , 
        "Fet"},
      {"FontUnderLine" , 
          "Understreking"},
      {"FontColor" , 
          "Skriftfarge"},
      {"FillColor" , 
          "Fyllfarge"},
      {"ItalicFont" , 
          "Kursiv"},
      {"WebLink" , 
          "Rediger hyperkobling"},
      {"AL_Left" , 
          "Venstre"},
      {"AL_Center" , 
          "Midtstilt"},
      {"AL_Right" , 
          "Høyre"},
      {"AL_Start" , 
          "Start"},
    };
  @Override
  protected Object[][] getContents()
  {
    // Returns the same static array on each call, not a fresh copy.
    return resources;
  }

}
