/*
 * Holds the Polish strings for the formatted text area, looked up by English keys through
 * ListResourceBundle. ResourceBundle.getBundle picks this class for a Polish locale; the table is
 * turned into a map on the first lookup, and missing keys are resolved in the parent bundle.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Polish (pl) resources
 */
public class FormattedTextAreaGUIBundle_pl extends ListResourceBundle
{
  /**
   * Values are returned as stored, so the '&' marks and Polish diacritics reach callers unchanged;
   * the source must be compiled with an encoding that keeps these characters.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Proszę wpisać tekst i określić formatowanie."}, 
      {"Font:" , 
        "C&zcionka:"}, 
      {"Size:" , 
        "&Rozmiar:"}, 
      {"Color:" , 
        "&Kolor:"}, 
      {"Background color:" , 
        "Kolor &tła:"}, 
      {"ShowTextArea" , 
        "Obszar tek&stu:"}, 
      {"Text Area" , 
        "Obszar tekstu"}, 
      {"Insert" , 
        "Wstaw"}, 
      {"TextArea - Insert Link" ,
        "Wstawianie hiperłącza"},
      {"Insert Link Header" ,
        "Proszę wybrać stronę WWW jako łącze dla podanego tekstu."},
      {"Linked Text" ,
        "&Tekst:"},
      {"Link Destination" ,
        "&Miejsce docelowe:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Anuluj"},
      {"help" , 
        "Pomo&c"},
      {"FontName" , 
        "Nazwa czcionki"},
      {"FontSize" , 
          "Rozmiar czcionki"},
      {"BoldFont" , 
        "Pogrubienie"},
      {"FontUnderLine" , 
          "Podkreślenie"},
      {"FontColor" , 
          "Kolor czcionki"},
      {"FillColor" , 
          "Kolor wypełnienia"},
      {"ItalicFont" , 
          "Kursywa"},
      {"WebLink" , 
          "Edycja hiperłącza"},
      {"AL_Left" , 
          "Do lewej"},
      {"AL_Center" , 
          "Wyśrodkuj"},
      {"AL_Right" , 
          "Do prawej"},
      {"AL_Start" , 
          "Narodowe"},
    };
  @Override
  protected Object[][] getContents()
  {
    // Hands the shared array to the base class.
    return resources;
  }

}
