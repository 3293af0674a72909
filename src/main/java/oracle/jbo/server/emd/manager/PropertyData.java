/*
 * Holds one property as four strings (a name, a default value, a description and an editable flag)
 * in a serializable object whose values can be read and replaced through paired accessors.
 */
package oracle.jbo.server.emd.manager;

import java.io.Serializable;

public class PropertyData implements Serializable
{

  /**
   * Each argument is stored exactly as given, with no null check, and the editable flag stays a
   * string rather than a boolean.
   */
  public PropertyData(String pNm, String pDflt, String pDes, String bEd)
  {
    pName = pNm;
    pDef = pDflt;
    pDesc = pDes;
    bEdit =  bEd;
  }

  public String getPName()
  {
    return this.pName;
  }

  public void setPName(String pNm)
  {
    pName = pNm;
  }

  public String getPDef()
  {
    return this.pDef;
  }

  public void setPDef(String pDflt)
  {
    pDef = pDflt;
  }

  public String getPDesc()
  {
    return this.pDesc;
  }

  public void setPDesc(String pDes)
  {
    pDesc = pDes;
  }

  public String getEditable()
  {
    return this.bEdit;
  }

  public void setEditable(String edt)
  {
    bEdit = edt;
  }

  private String pName;
  private String pDef;
  private String pDesc;
  private String bEdit;
}
