package oracle.dss.graph;

import oracle.dss.graph.pfj.draw.IdentObj;

public class O1Title extends BaseAxisTitle
{
  //  Constructor.

  public O1Title( Graph graph )
  {
    super( graph );
    m_identObj = m_pfj.getO1Title();
    // The second ident is the O1 drill label, the same one O1TickLabel uses. Text rotation is
    // mirrored onto it.
    m_identObj2 = m_pfj.getO1DrillLabel();
    m_text = "";
    m_graph = graph;

    initDefaultValues();
  }

  /**
   * initialize the default values for the o1title
   */
  private void initDefaultValues()
  {
    visible = GraphDefaultValues.isO1TitleVisible();
    text = GraphDefaultValues.getO1TitleText();
    horizontalAlignment = GraphDefaultValues.getO1TitleHorizontalAlignment();
    fontTypeface = GraphDefaultValues.getO1TitleFontTypeface();
    fontColor = GraphDefaultValues.getO1TitleFontColor();
    fontStyle = GraphDefaultValues.getO1TitleFontStyle();
    fontSize = GraphDefaultValues.getO1TitleFontSize();
    textRotation = GraphDefaultValues.getO1TitleTextRotation();
    wordWrapEnabled = GraphDefaultValues.isO1TitleWordWrapEnabled();
    graphProportionalFontSize = GraphDefaultValues.getO1TitleGraphProportionalFontSize();
  }

    /**
       Return the name of the Component.
       @return String representing the name of the component
    */
  protected String getComponentName()
  {
    return "O1Title";
  }

  protected void setTitleString( String s )
  {
    m_pfj.setO1TitleString( s );
  }

  public void setTextRotation(int nText)
  {
    super.setTextRotation(nText);

    // Out-of-range rotations are passed to super but never mirrored to the drill label.
    if(nText < 0 || nText > 2)
      return;

    m_pfj.setTextRotation(m_identObj2, nText);
  }

  protected void swapTitles()
  {
    // The Z title text is saved first, because the next line overwrites it with this title's text.
    String temp = m_graph.getZTitle().getUnParseText();
    m_graph.getZTitle().setUnParseText( m_text );
    setUnParseText( temp );
  }

  //Add an internal 2nd identobj to deal with the o1title and o1titlelabel.
  protected IdentObj m_identObj2;

}
