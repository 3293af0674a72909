package oracle.dss.thin.beans;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * The contract to be supported by a UINode instance in order 
 * to be used as a top level bi-component panel in a page. 
 * With this interface, a base page can defer to the bean 
 * nodes to render the title and location text.
 */
public interface PageThinBeanUI extends ChildThinBeanUI
{
  /**
   * Return the title text that should be rendered inside a
   * page's title style or font attribute.
   */  
  public String getPageTitle(RenderingContext trContext);
  
  /**
   * Should return null if none of the child components
   * need to set message text.
   */
  public String getPageMessageType(RenderingContext trContext);

  /**
   * Returns a style component which will be rendered out as
   * text and placed in a predefined area in the page.
   */
  public UINode getLocationUINode(RenderingContext trContext);

  /**
   * Returns a style component which will be rendered out as
   * text and placed in a predefined area in the page. This
   * method is optional and can return null.
   */
  public UINode getPageStatusUINode(RenderingContext trContext);

  /**
   * Returns all buttons to be displayed for this page.
   */
  public UINode getPageButtonsUINode(RenderingContext trContext);
}
