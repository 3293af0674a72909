package oracle.dss.thin.beans.dataView;

import java.awt.Font;

import oracle.dss.dataView.DataviewDefaultValues;
import oracle.dss.dataView.TitleXML;
import oracle.dss.dataView.managers.ViewStyle;

/**
 * Defines a <B>Title</B> object that is used to set the title for an OLAP view.
 * The title appears at the top of the view and specifies what data is contained in the view. 
 * To charts, the title object is an instance of ThinText.
 */
public class Title extends BaseTitle
{

  /**
   * <B>Title</B> constructor that creates a Title object with a specified string
   * and assigns this object to the specified <B>ThinDataview</B> or <B>ThinDataviewSelect</B> object.
   * Calling this constructor is equivalent to instantiating a Title object
   * and applying it to the specified ThinDataview or ThinDataviewSelect object through
   * {@link ThinDataview#setTitle ThinDataview.setTitle} or
   * {@link ThinDataviewSelect#setTitle ThinDataviewSelect.setTitle}.
   *
   * @param t a String representing the text of the Title. For example, "Sales" might 
   *            be the text of the title object for a data view for sales data.
   * @param thinDView View object.
   */
  public Title( String t, ThinDataview thinDView )
  {
    // The font is built from the dataview base-title defaults: name, bold/italic style and the
    // title font size.
    super( t, thinDView );
    // set initial state
    setFont( new java.awt.Font( DataviewDefaultValues.getBaseTitleFontName(),
        ViewStyle.fontStyle( DataviewDefaultValues.isBaseTitleFontBold(),
            DataviewDefaultValues.isBaseTitleFontItalic() ), DataviewDefaultValues.getTitleFontSize()
        ) );
    // thinDView must be non-null because its version is read here. init() runs only after the font
    // and the XML helper are in place.
    _baseTitleXML = new TitleXML( this, thinDView.getVersion() );
    init();
  }

  /**
   * <B>Title</B> constructor that creates an empty Title object and assigns it to the
   * specified ThinDataview or ThinDataviewSelect. Calling this constructor is equivalent to
   * instantiating a Title object and applying it to the specified ThinDataview or ThinDataviewSelect
   * object through {@link ThinDataview#setTitle ThinDataview.setTitle} or
   * {@link ThinDataviewSelect#setTitle ThinDataviewSelect.setTitle}.
   *
   * @param thinDView View object
   *
   * @see ThinDataview#setTitle
   * @see ThinDataviewSelect#setTitle
   */
  public Title( ThinDataview thinDView )
  {
    // Creates a title with empty text.
    this( "", thinDView ); //$NON-NLS-1$
  }

  /**
   * Returns the Title ID.
   *
   * @return The ID (int) of the Title.
   */
  public int getID()
  {
    // Every Title instance returns the same fixed ID.
    return 6;
  }
  
  public String getComponentName()
  {
    // Fixed component name shared by all titles.
    return "DataviewTitle";
  }
}
