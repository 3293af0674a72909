/*
 * Holds the three title entries of a data view, title, subtitle and footnote, at the indexes given
 * by TITLE, SUBTITLE and FOOTNOTE, all created with the parent page. init binds the list to a data
 * view and loads each entry from the view's matching title with its token substitution; apply
 * pushes every entry back through the view's substitution. apply reads the data view stored by
 * init, so init must run first.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.BaseDataviewPage;
import oracle.dss.thin.beans.dataViewCustomizer.TitleEntry;

public class TitleList
{

  public TitleList(BaseDataviewPage parent)
  {
    titleList = new TitleEntry[3];
    titleList[0] = new TitleEntry(0, "dv_Title", "ShowTitle", "ShowTitle", "gc_Title", "Title", parent);

    titleList[1] = new TitleEntry(1, "dv_Subtitle", "ShowSubtitle", "ShowSubtitle", "gc_Subtitle", "Subtitle", parent);

    titleList[2] = new TitleEntry(2, "dv_Footnote", "ShowFootnote", "ShowFootnote", "gc_Footnote", "Footnote", parent);
  }

  
  public void init(ThinDataviewCommon thinDataview)
  {
    _dataView = thinDataview;
    TokenSubstitution _tokenSubstitution = _dataView.getTokenSubstitution();
    getTitle().init(_dataView.getDataviewTitle(), _tokenSubstitution);
    getSubtitle().init(_dataView.getDataviewSubtitle(), _tokenSubstitution);
    getFootnote().init(_dataView.getDataviewFootnote(), _tokenSubstitution);
  }

  
  public void apply()
  {
    TokenSubstitution _tokenSubstitution = _dataView.getTokenSubstitution();
    for(int nth = 0; nth < getCount(); nth++)
    {
      getEntry(nth).apply(_tokenSubstitution);
    }

  }

  
  public int getCount()
  {
    return titleList.length;
  }

  
  /**
   * nth must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
   */
  public TitleEntry getEntry(int nth)
  {
    return titleList[nth];
  }

  
  public TitleEntry getTitle()
  {
    return getEntry(0);
  }

  
  public TitleEntry getSubtitle()
  {
    return getEntry(1);
  }

  
  public TitleEntry getFootnote()
  {
    return getEntry(2);
  }

  private ThinDataviewCommon _dataView;
  private TitleEntry titleList[];
  public static final int TITLE = 0;
  public static final int SUBTITLE = 1;
  public static final int FOOTNOTE = 2;
}
