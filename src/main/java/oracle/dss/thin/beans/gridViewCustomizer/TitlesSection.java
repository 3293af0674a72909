/*
 * Page for editing the grid view's titles, rendered by a TitlesSectionBean that carries this page
 * as an attribute. Setting a page context with a view initializes the title list from it, and
 * moving next or previous applies the edits without ever blocking navigation. getInsertList lazily
 * builds pairs of token tag and token from the view's token substitution, and a locale change
 * drops that cache so it is rebuilt.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;

public class TitlesSection extends BaseGridViewPage
{

  public TitlesSection()
  {
    setThinBeanName("ts");
    _titleList = new TitleList(this);
  }

  
  public String getTitle()
  {
    if(super.getTitle() == null)
    {
      return getResourceString("TitlesSectionTitle");
    } else
    {
      return super.getTitle();
    }
  }

  
  public UINode getContentUINode(RenderingContext context)
  {
    return new TitlesSectionBean(this);
  }

  
  /**
   * Always returns true; apply relies on setDataviewPageContext having supplied a view first.
   */
  public boolean validateNext(QueryParameterProvider qpp)
  {
    _titleList.apply();
    return true;
  }

  
  public boolean validatePrevious(QueryParameterProvider qpp)
  {
    return validateNext(qpp);
  }

  
  public void setDataviewPageContext(DataviewPageContext context)
  {
    super.setDataviewPageContext(context);
    if(context != null && context.getView() != null)
    {
      _titleList.init(context.getView());
    }
  }

  
  public void setLocale(Locale locale)
  {
    super.setLocale(locale);
    // Dropping the cache makes the next getInsertList rebuild it under the new locale.
    insertList = (String[][])null;
  }

  
  public TitleList getTitleList()
  {
    return _titleList;
  }

  
  /**
   * Each row is {tag, token}. With no view the cache stays null and the build is tried again on
   * the next call.
   */
  public String[][] getInsertList()
  {
    if(insertList == null)
    {
      ThinDataviewCommon _dataView = getDataviewPageContext().getView();
      if(_dataView != null)
      {
        TokenSubstitution _tokenSubstitution = _dataView.getTokenSubstitution();
        String _tokenTags[]       = _tokenSubstitution.getListItems();
        insertList = new String[_tokenTags.length][2];
        for(int i = 0; i < insertList.length; i++)
        {
          insertList[i][0] = _tokenTags[i];
          insertList[i][1] = _tokenSubstitution.getToken(_tokenTags[i]);
        }

      }
    }
    return insertList;
  }

  private String insertList[][] = (String[][])null;
  private TitleList _titleList;

}
