/*
 * Gives the Romanian strings for the formatted text area's labels, buttons and toolbar.
 * ResourceBundle.getBundle selects this class for a Romanian locale, reads getContents once into a
 * lookup map, and sends keys not found here to the parent bundle.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Romanian (ro) resources
 */
public class FormattedTextAreaGUIBundle_ro extends ListResourceBundle
{
  /**
   * Lookups return each value verbatim, including its '&' characters, so callers receive the
   * second column exactly as written.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Introduceţi textul şi specificaţi formatarea."}, 
      {"Font:" , 
        "&Font:"}, 
      {"Size:" , 
        "&Dimensiune:"}, 
      {"Color:" , 
        "&Culoare:"}, 
      {"Background color:" , 
        "&Culoare fundal:"}, 
      {"ShowTextArea" , 
        "&Zonă de text:"}, 
      {"Text Area" , 
        "Zonă de text"}, 
      {"Insert" , 
        "Inserare"}, 
      {"TextArea - Insert Link" ,
        "Inserare hiperlegătură"},
      {"Insert Link Header" ,
        "Selectaţi o pagină Web ca legătură pentru textul specificat."},
      {"Linked Text" ,
        "&Text:"},
      {"Link Destination" ,
        "&Destinaţie:"  },
      {"OK" , 
        "OK "},
      {"cancel" , 
        "Anulare"},
      {"help" , 
        "&Asistenţă"},
      {"FontName" , 
        "Nume font"},
      {"FontSize" , 
          "Dimensiune font"},
      {"BoldFont" , 
        "Aldin"},
      {"FontUnderLine" , 
          "Subliniat"},
      {"FontColor" , 
          "Culoare font"},
      {"FillColor" , 
          "Culoare de umplere"},
      {"ItalicFont" , 
          "Cursiv"},
      {"WebLink" , 
          "Editare hiperlegătură"},
      {"AL_Left" , 
          "Stânga"},
      {"AL_Center" , 
          "Centru"},
      {"AL_Right" , 
          "Dreapta"},
      {"AL_Start" , 
          "Început"},  
    };
  @Override
  protected Object[][] getContents()
  {
    // Returns the same static array on every call; ListResourceBundle calls this only when
    // building its lookup map.
    return resources;
  }

}
