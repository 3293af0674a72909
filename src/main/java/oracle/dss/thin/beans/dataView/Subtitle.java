package oracle.dss.thin.beans.dataView;

import java.awt.Font;

import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.SubtitleXML;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Dataview subtitle that uses the base title font name and style with the subtitle font size.
 */
public class Subtitle extends BaseTitle
{

  /**
   * Creates a subtitle with the given initial text for the given dataview,
   * using the default subtitle font.
   */
  public Subtitle(String initialText, ThinDataview ui)
  {
    super(initialText, ui);
    setFont(new Font(DataviewDefaultValues.getBaseTitleFontName(), ViewStyle.fontStyle(DataviewDefaultValues.isBaseTitleFontBold(), DataviewDefaultValues.isBaseTitleFontItalic()), DataviewDefaultValues.getSubtitleFontSize()));
    _baseTitleXML = new SubtitleXML(this, ui.getVersion());
    // init() runs last, after the font and the XML helper are in place.
    init();
  }

  public Subtitle(ThinDataview ui)
  {
    // Starts with empty text.
    this ("", ui);
  }

  public int getID()
  {
    return 7;
  }

  /**
   * @return the component name used for rendering to identify this instance.
   * @see UINode#getRenderer
   */
  public String getComponentName()
  {
    return "DataviewSubtitle";
  }
}
