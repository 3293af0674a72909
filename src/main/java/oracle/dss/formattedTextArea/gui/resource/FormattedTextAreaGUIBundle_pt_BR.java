/*
 * Provides Brazilian Portuguese text for the formatted text area. ResourceBundle.getBundle tries
 * this class first for a pt_BR locale and chains it to the pt bundle as parent, so this table
 * overrides every key it lists and anything absent comes from pt.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea Portuguese Brazil (pt_BR) resources
 */
public class FormattedTextAreaGUIBundle_pt_BR extends ListResourceBundle
{
  /**
   * For example, "Font:" resolves to "&Fonte:" from this table, while the pt bundle's "Tipo de
   * &Letra:" is only reached if this row is removed.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area." , 
        "Digite o texto e especifique a formatação."}, 
      {"Font:" , 
        "&Fonte:"}, 
      {"Size:" , 
        "&Tamanho:"}, 
      {"Color:" , 
        "&Cor:"}, 
      {"Background color:" , 
        "&Cor de Fundo:"}, 
      {"ShowTextArea" , 
        "Área de &Texto:"}, 
      {"Text Area" , 
        "Área de Texto"}, 
      {"Insert" , 
        "Inserir"}, 
      {"TextArea - Insert Link" ,
        "Inserir Hiperlink"},
      {"Insert Link Header" ,
        "Selecione uma página da Web como vínculo para o texto especificado."},
      {"Linked Text" ,
        "&Texto:"},
      {"Link Destination" ,
        "&Destino:"  },
      {"OK" , 
        "OK"},
      {"cancel" , 
        "Cancelar"},
      {"help" , 
        "A&juda"},
      {"FontName" , 
        "Nome da Fonte"},
      {"FontSize" , 
          "Tamanho da Fonte"},
      {"BoldFont" , 
        "Negrito"},
      {"FontUnderLine" , 
          "Sublinhado"},
      {"FontColor" , 
          "Cor da Fonte"},
      {"FillColor" , 
          "Cor de Preenchimento"},
      {"ItalicFont" , 
          "Itálico"},
      {"WebLink" , 
          "Editar Hiperlink"},
      {"AL_Left" , 
          "Esquerda"},
      {"AL_Center" , 
          "Centralizar"},
      {"AL_Right" , 
          "Direita"},
      {"AL_Start" , 
          "Iniciar"},  
    };
  @Override
  protected Object[][] getContents()
  {
    // Returns the shared static array rather than a copy.
    return resources;
  }

}
