/*
 * Supplies the Italian strings for the formatted text area's dialogs and toolbar through Java's
 * ResourceBundle lookup. ResourceBundle.getBundle picks this class for an Italian locale, calls
 * getContents once to build its key map, and looks up any key absent here in the parent bundle.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Italian (it) resources
 */
public class FormattedTextAreaGUIBundle_it extends ListResourceBundle
{
  /**
   * Each row pairs an English lookup key with its Italian text; keys match exactly and
   * case-sensitively, so "cancel" must be requested in lower case.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Digitare il testo e specificare la formattazione."}, 
      {"Font:" , 
        "&Carattere:"}, 
      {"Size:" , 
        "&Dimensione:"}, 
      {"Color:" , 
        "&Colore:"}, 
      {"Background color:" , 
        "C&olore dello sfondo:"}, 
      {"ShowTextArea" , 
        "Area di &testo:"}, 
      {"Text Area" , 
        "Area di testo"}, 
      {"Insert" , 
        "Inserisci"}, 
      {"TextArea - Insert Link" ,
        "Inserisci collegamento ipertestuale"},
      {"Insert Link Header" ,
        "Selezionare una pagina Web come collegamento per il testo specificato."},
      {"Linked Text" ,
        "&Testo:"},
      {"Link Destination" ,
        "&Destinazione:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Annulla"},
      {"help" , 
        "&?"},
      {"FontName" , 
        "Nome carattere"},
      {"FontSize" , 
          "Dimensione carattere"},
      {"BoldFont" , 
        "Grassetto"},
      {"FontUnderLine" , 
          "Sottolineato"},
      {"FontColor" , 
          "Colore carattere"},
      {"FillColor" , 
          "Colore riempimento"},
      {"ItalicFont" , 
          "Corsivo"},
      {"WebLink" , 
          "Modifica collegamento ipertestuale"},
      {"AL_Left" , 
          "A sinistra"},
      {"AL_Center" , 
          "Centro"},
      {"AL_Right" , 
          "A destra"},
      {"AL_Start" , 
          "All'inizio"},
    };
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array, which the base class copies into its own map on first
    // lookup.
    return resources;
  }

}
