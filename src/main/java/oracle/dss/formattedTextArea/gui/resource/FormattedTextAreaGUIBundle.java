package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

/**
 * Resource bundle for FormattedTextArea resources: the base (English) texts,
 * which a locale's bundle falls back to for a key it lacks. An ampersand marks
 * the mnemonic of a label.
 */
public class FormattedTextAreaGUIBundle extends ListResourceBundle
{
  /**
   * Keys are what the code looks up, and several keys are the English text itself. Editing a key
   * breaks the lookup in every locale's bundle, so change only the values.
   */
  static final Object[][] resources =
    {
      {"Enter text and format your text area.", "Enter text and format your text area."},
      {"Font:", "&Font:"},
      {"Size:", "&Size:"},
      {"Color:", "&Color:"},
      {"Background color:", "&Background color:"},
      {"ShowTextArea", "&Text area:"},
      {"Text Area", "Text Area"},
      {"Insert", "Insert"},
      {"TextArea - Insert Link", "Insert Link"},
      {"Insert Link Header", "Select a Web page to link the given text to."},
      {"Linked Text", "&Text:"},
      {"Link Destination", "&Destination:"},
      {"OK", "OK"},
      {"cancel", "Cancel"},
      {"help", "&Help"},
      {"FontName", "Font Name"},
      {"FontSize", "Font Size"},
      {"BoldFont", "Bold"},
      {"FontUnderLine", "Underline"},
      {"FontColor", "Font Color"},
      {"FillColor", "Fill Color"},
      {"ItalicFont", "Italic"},
      {"WebLink", "Edit Link"},
      {"AL_Left", "Left"},
      {"AL_Center", "Center"},
      {"AL_Right", "Right"},
      {"AL_Start", "Start"},
    };

  protected Object[][] getContents()
  {
    // The shared static array is returned as it is. Its rows must not be changed at run time.
    return resources;
  }
}
