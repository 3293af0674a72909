package oracle.dss.thin.beans.dataView;

import java.awt.Font;

import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.FootnoteXML;
import oracle.dss.dataView.managers.ViewStyle;

/**
 *
 * The Footnote component class is meant to be used for adding a footnote
 * for graphs and tables.
 *
 */

public class Footnote extends BaseTitle
{

  public Footnote(String text, ThinDataview view)
  {
    super(text, view);
    // Name, bold and italic come from the base title defaults; only the size is footnote-specific.
    setFont(new Font(DataviewDefaultValues.getBaseTitleFontName(),
      ViewStyle.fontStyle(
        DataviewDefaultValues.isBaseTitleFontBold(),
        DataviewDefaultValues.isBaseTitleFontItalic()), 
        DataviewDefaultValues.getFootnoteFontSize()));
    // The XML helper is created after the font is set and before init(); view must not be null,
    // since its version is read here.
    _baseTitleXML = new FootnoteXML(this, view.getVersion());
    init();
  }

  /**
   *
   * Creates an empty footnote object with a view parameter.
   * @param view dataview component for which footnote component is to be created
   * 
   */
  public Footnote(ThinDataview view)
  {
    this("", view);
  }

  public int getID()
  {
      return 8;
  }

  public String getComponentName()
  {
    return "DataviewFootnote";
  }

}
