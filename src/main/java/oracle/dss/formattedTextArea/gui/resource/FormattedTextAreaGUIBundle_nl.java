/*
 * Gives the Dutch strings for the formatted text area's dialog, link editor and formatting
 * toolbar. ResourceBundle.getBundle uses this class for a Dutch locale; it calls getContents to
 * fill a lookup map the first time a key is asked for, and falls back to the parent bundle for
 * keys this table lacks.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Dutch (nl) resources
 */
public class FormattedTextAreaGUIBundle_nl extends ListResourceBundle
{
  /**
   * The first column must repeat the English keys exactly, including punctuation such as the
   * trailing colon in "Font:", or the lookup misses and falls back.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Voer tekst in en geef opmaakkenmerken op."}, 
      {"Font:" , 
        "&Lettertype:"}, 
      {"Size:" , 
        "&Grootte:"}, 
      {"Color:" , 
        "&Kleur:"}, 
      {"Background color:" , 
        "&Achtergrondkleur:"}, 
      {"ShowTextArea" , 
        "&Tekstgebied:"}, 
      {"Text Area" , 
        "Tekstgebied"}, 
      {"Insert" , 
        "Invoegen"}, 
      {"TextArea - Insert Link" ,
        "Hyperlink invoegen"},
      {"Insert Link Header" ,
        "Selecteer een webpagina als koppeling voor de ingevoerde tekst."},
      {"Linked Text" ,
        "&Tekst:"},
      {"Link Destination" ,
        "&Bestemming:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Annuleren"},
      {"help" , 
        "&Help"},
      {"FontName" , 
        "Lettertypenaam"},
      {"FontSize" , 
          "Lettertypegrootte"},
      {"BoldFont" , 
        "Vet"},
      {"FontUnderLine" , 
          "Onderstrepen"},
      {"FontColor" , 
          "Lettertypekleur"},
      {"FillColor" , 
          "Opvulkleur"},
      {"ItalicFont" , 
          "Cursief"},
      {"WebLink" , 
          "Hyperlink bewerken"},
      {"AL_Left" , 
          "Links"},
      {"AL_Center" , 
          "Centreren"},
      {"AL_Right" , 
          "Rechts"},
      {"AL_Start" , 
          "Begin"},
    };
  @Override
  protected Object[][] getContents()
  {
    return resources;
  }

}
