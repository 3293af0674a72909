/*
 * Supplies European Portuguese text for the formatted text area under the language-only code pt.
 * It is also the parent of the pt_BR bundle, so a key missing from the Brazilian table is looked
 * up here before the base bundle.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Portuguese Portugal (pt) resources
 */
public class FormattedTextAreaGUIBundle_pt extends ListResourceBundle
{
  /**
   * For example, a request for "Insert" with locale pt_PT that finds no pt_PT bundle falls back to
   * this one and gets "Inserir".
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Escreva texto e especifique a formatação."}, 
      {"Font:" , 
        "Tipo de &Letra:"}, 
      {"Size:" , 
        "Dimen&são:"}, 
      {"Color:" , 
        "&Cor:"}, 
      {"Background color:" , 
        "Cor de Segundo &Plano:"}, 
      {"ShowTextArea" , 
        "Área de &Texto:"}, 
      {"Text Area" , 
        "Área de Texto"}, 
      {"Insert" , 
        "Inserir"}, 
      {"TextArea - Insert Link" ,
        "Inserir Hiperreferência"},
      {"Insert Link Header" ,
        "Seleccione uma página na Web como referência do texto especificado."},
      {"Linked Text" ,
        "&Texto:"},
      {"Link Destination" ,
        "&Destino:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Cancelar"},
      {"help" , 
        "Au&xílio"},
      {"FontName" , 
        "Nome do Tipo de Letra"},
      {"FontSize" , 
          "Tamanho do Tipo de Letra"},
      {"BoldFont" , 
        "Negrito"},
      {"FontUnderLine" , 
          "Sublinhado"},
      {"FontColor" , 
          "Cor do Tipo de Letra"},
      {"FillColor" , 
          "Cor de Preenchimento"},
      {"ItalicFont" , 
          "Itálico"},
      {"WebLink" , 
          "Editar Hiperreferência"},
      {"AL_Left" , 
          "Esquerda"},
      {"AL_Center" , 
          "Centro"},
      {"AL_Right" , 
          "Direita"},
      {"AL_Start" , 
          "Início"},  
    };
  @Override
  protected Object[][] getContents()
  {
    // Returns the static table itself; ListResourceBundle copies its entries into a map once.
    return resources;
  }

}
