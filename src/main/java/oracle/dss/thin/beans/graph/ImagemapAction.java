/*
 * Holds the values named after HTML imagemap area attributes: alternate and title text, link,
 * target, tab index, a no-link flag, and script strings for focus, key and mouse events. Each
 * getter returns exactly what its setter last stored, with no checks or conversion. String fields
 * stay null until set, and the flag stays false.
 */
package oracle.dss.thin.beans.graph;

public class ImagemapAction
{
   public ImagemapAction()
   {      
   }
   
   public String getALT()
   {
     return m_ALT;
   }
   public String getTITLE()
   {
     return m_TITLE;
   }
   public String getHREF()
   {
     return m_HREF;
   }
   public String getTARGET()
   {
     return m_TARGET;
   }
   /**
    * The tab index is kept as a string, so nothing here checks that it is numeric or in range.
    */
   public String getTABINDEX()
   {
     return m_TABINDEX;
   }
   /**
    * The no-link flag is the only primitive value, and it is independent of the link string;
    * setting one does not change the other.
    */
   public boolean getNOHREF()
   {
     return m_NOHREF;
   }
   /**
    * The event getters from here down return script text as given, and null when no handler was
    * set.
    */
   public String getOnFocus()
   {
     return m_OnFocus;
   }
   public String getOnBlur()
   {
     return m_OnBlur;
   }
   public String getOnKeyPress()
   {
     return m_OnKeyPress;
   }
   public String getOnKeyDown()
   {
     return m_OnKeyDown;
   }
   public String getOnKeyUp()
   {
     return m_OnKeyUp;
   }
   public String getOnMouseMove()
   {
     return m_OnMouseMove;
   }
   public String getOnMouseOver()
   {
     return m_OnMouseOver;
   }
   public String getOnMouseOut()
   {
     return m_OnMouseOut;
   }
   public String getOnClick()
   {
     return m_OnClick;
   }
   public String getOnDblClick()
   {
     return m_OnDblClick;
   }
   public String getOnMouseDown()
   {
     return m_OnMouseDown;
   }
   public String getOnMouseUp()
   {
     return m_OnMouseUp;
   }
   
   
   /**
    * Every setter accepts null or any string and simply replaces the earlier value.
    */
   public void setALT(String newVal)
   {
     m_ALT=newVal;
   }
   public void setTITLE(String newVal)
   {
     m_TITLE=newVal;
   }
   public void setHREF(String newVal)
   {
     m_HREF=newVal;
   }
   public void setTARGET(String newVal)
   {
     m_TARGET=newVal;
   }
   public void setTABINDEX(String newVal)
   {
     m_TABINDEX=newVal;
   }
   public void setNOHREF(boolean newVal)
   {
     m_NOHREF=newVal;
   }
   public void setOnFocus(String newVal)
   {
     m_OnFocus=newVal;
   }
   public void setOnBlur(String newVal)
   {
     m_OnBlur=newVal;
   }
   public void setOnKeyPress(String newVal)
   {
     m_OnKeyPress=newVal;
   }
   public void setOnKeyDown(String newVal)
   {
     m_OnKeyDown=newVal;
   }
   public void setOnKeyUp(String newVal)
   {
     m_OnKeyUp=newVal;
   }
   public void setOnMouseMove(String newVal)
   {
     m_OnMouseMove=newVal;
   }
   public void setOnMouseOver(String newVal)
   {
     m_OnMouseOver=newVal;
   }
   public void setOnMouseOut(String newVal)
   {
     m_OnMouseOut=newVal;
   }
   public void setOnClick(String newVal)
   {
     m_OnClick=newVal;
   }
   public void setOnDblClick(String newVal)
   {
     m_OnDblClick=newVal;
   }
   public void setOnMouseDown(String newVal)
   {
     m_OnMouseDown=newVal;
   }
   public void setOnMouseUp(String newVal)
   {
     m_OnMouseUp=newVal;
   }
   
  // private member variables
  private String m_ALT;
  private String m_TITLE;
  private String m_HREF;
  /**
   * The flag is declared apart from the string fields it sits among, and it is the only field that
   * is not a String.
   */
  private boolean m_NOHREF;
  private String m_TARGET;
  private String m_TABINDEX;
  private String m_OnFocus;
  private String m_OnBlur;
  private String m_OnKeyPress;
  private String m_OnKeyDown;
  private String m_OnKeyUp;
  private String m_OnMouseMove;
  private String m_OnMouseOver;
  private String m_OnMouseOut;
  private String m_OnClick;
  private String m_OnDblClick;
  private String m_OnMouseDown;
  private String m_OnMouseUp;
    
}
