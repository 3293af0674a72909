/*
 * Abstract base for graph elements that can be detected: it holds identity, black box, flags, clip
 * rectangle and the owning Detectiv, while subclasses supply bounds, painting, highlighting, hit
 * testing and shape. The constructor may swap identity and black box for exceptional variants and
 * then registers the object with its Detectiv, so building an object is enough to add it.
 * Selection relationships between objects are decided here from their identities, groups, series
 * and black boxes.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.Serializable;

import oracle.dss.graph.pfj.ObjClassID;
import oracle.dss.graph.pfj.VC;

//
// Base class for everything we will display.
//

public abstract class DetObj implements Serializable
{
  protected static final int SLOP_THICKNESS = 5;

  //
  // The ID
  //
  protected IdentObj m_id;

  //
  // Managed
  //
  protected BlackBoxIF m_blackBox;
  /**
   * When false, the subclasses here report no hit from isPointInObj.
   */
  protected boolean m_bDetectable;
  protected boolean m_bHiliteable;
  private boolean m_bMoveable;
  private double m_nData;
  protected String m_szRefLabel;

  /**
   * Holds rFillCM; lines pass their rVC here, labels null or a clip rectangle.
   */
  protected Rectangle m_clipRect;
  protected Detectiv m_Detectiv;

  /**
   * Set only through setReferenceObject; nothing here clears it.
   */
  private boolean m_bReferenceObj = false;

  protected DetObj(Detectiv pDetectiv,IdentObj idIn,BlackBoxIF objBB,Rectangle rFillCM,boolean bMoveable,boolean bDetectable)
  {
    this(pDetectiv,idIn,objBB,rFillCM,bMoveable,bDetectable,true);
  }

  //
  // Constructor
  //
  protected DetObj(Detectiv pDetectiv,IdentObj idIn,BlackBoxIF objBB,Rectangle rFillCM,boolean bMoveable,boolean bDetectable,boolean bHiliteable)
  {
    m_id = idIn;
    m_blackBox = objBB;
    m_clipRect = rFillCM;
    m_bMoveable = bMoveable;
    m_bDetectable = bDetectable;
    m_bHiliteable = bHiliteable;
    m_Detectiv = pDetectiv;
    m_bReferenceObj = false;
    // Exceptional substitution needs the Detectiv flag, an ID that can be exceptional, and the
    // Detectiv allowing it.
    if ((m_Detectiv.m_bExceptionalFlag) && (idIn.canBeExceptional()) && (m_Detectiv.isExceptionalAllowed()))
    {
      IdentObj idExceptional = m_Detectiv.getExceptionalID(idIn);
      if (idExceptional != null)
      {
        int nExceptionalObjectID = ObjClassID.addExceptionalOffset(0);
        m_id = new IdentObj(nExceptionalObjectID,idIn.getSeriesID(),idIn.getGroupID());
        // The black box is rebuilt from the perspective and the exceptional ID, replacing the
        // caller's black box.
        m_blackBox = new BlackBoxObj(m_Detectiv.getPerspective(), idExceptional);
        // The final ID keeps series and group, adds the exceptional offset to the object ID and
        // copies the misc ID.
        nExceptionalObjectID = ObjClassID.addExceptionalOffset(idIn.getObjectID());
        m_id = new IdentObj(nExceptionalObjectID,idIn.getSeriesID(),idIn.getGroupID());
        m_id.setMiscID(idIn.getMiscID());
      }
    }
    // Registration runs before any subclass constructor body, so subclass fields are still unset
    // when Detectiv receives this object.
    m_Detectiv.insertDetNode(this);
  }

  //
  // Get the black box, fill color basically
  //
  public BlackBoxIF getBlackBox()
  {
    return m_blackBox;
  }

  //
  // Get group number
  //
  public int getGroupID()
  {
    return m_id.m_groupID;
  }

  //
  // Get details
  //
  public IdentObj getIdentID()
  {
    // Builds a new IdentObj on each call; getIdentIDRef returns the stored one.
    return new IdentObj(m_id);
  }

  public IdentObj getIdentIDRef()
  {
    return m_id;
  }

  // Bounds used for detection and clipping; defaults to getBounds
  public Rectangle getLooseBounds()
  {
    return getBounds();
  }

  //
  // Get details
  //
  public int getObjectID()
  {
    return m_id.m_objectID;
  }

  //
  // Get details
  //
  public int getSeriesID()
  {
    return m_id.m_seriesID;
  }

  //
  // Compare
  //
  public boolean idMatchExactly(IdentObj vidIn)
  {
    return m_id.equals(vidIn);
  }

  //
  // Is it selectable (getPointIntersection), if yes, take the first one returned
  //
  public boolean isDetectable()
  {
    return m_bDetectable;
  }

  public boolean isExceptional()
  {
    return(m_id.isExceptional());
  }

  //
  // Can it be hilited
  //
  public boolean isHiliteable()
  {
    return m_bHiliteable;
  }

  //
  // Is it moveable
  //
  public boolean isMoveable()
  {
    return m_bMoveable;
  }

  //
  // Whether the given object is related to this one under the relationship mode
  //
  public boolean isSelRelated(DetObj pDetObj,int nRelationshipMode)
  {
    // Mode 3 matches colour-by-height items by equal black boxes; other modes match series items
    // by group when the mode is 2 and by series otherwise, and group items by group. Everything
    // else needs the same object ID and a detectable partner. Example: in mode 2, series-related
    // bars of different series in group 4 are related.
    boolean bAns = false;
    if (nRelationshipMode == 3)
    {
      if (getIdentID().isColorByHeightRelated())
        bAns = (pDetObj.getIdentID().isColorByHeightRelated()) ? (m_blackBox.equals(pDetObj.m_blackBox)) : false;
      else
        bAns = (getObjectID() == pDetObj.getObjectID() && pDetObj.isDetectable()) ? true : false;
    }
    else
    {
      if (getIdentID().isSeriesRelated())
        bAns = (pDetObj.getIdentID().isSeriesRelated()) ? ((nRelationshipMode == 2) ? (getGroupID() == pDetObj.getGroupID()) :
            (getSeriesID() == pDetObj.getSeriesID())) : false;
      else
        if (getIdentID().isGroupRelated())
          bAns = (pDetObj.getIdentID().isGroupRelated()) ? (getGroupID() == pDetObj.getGroupID()) : false;
        else
          bAns = (getObjectID() == pDetObj.getObjectID() && pDetObj.isDetectable()) ? true : false;
    }
    return bAns;
  }

  //
  // Paint
  //
  public void paint(Graphics g,VC vc)
  {
    // Single public paint entry; subclasses implement paintIt.
    paintIt(g,vc);
  }

  //
  // Override methods
  //
  public abstract Rectangle getBounds();
  public abstract void hilite(Graphics g,VC vc);
  public abstract boolean isPointInObj(int x,int y,VC vc);
  public abstract boolean isPointInObj(Point pt,VC vc);
  public abstract void paintIt(Graphics g,VC vc);
  public abstract void setBounds(Rectangle r);
  public abstract Polygon getShape(VC vc);

  // ToString to include the identification information
  // Possibly override this in subclasses for more information.
  public String toString()
  {
    return m_id.toString();
  }

  // Utility function
  public Polygon rectToPoly(Rectangle r)
  {
    // Corners go top-left, top-right, bottom-right, bottom-left: (10,20,30,40) gives (10,20),
    // (40,20), (40,60), (10,60).
    int[] xpoints = new int[4];
    xpoints[0] = r.x;
    xpoints[1] = r.x + r.width;
    xpoints[2] = r.x + r.width;
    xpoints[3] = r.x;
    int[] ypoints = new int[4];
    ypoints[0] = r.y;
    ypoints[1] = r.y;
    ypoints[2] = r.y + r.height;
    ypoints[3] = r.y + r.height;
    return new Polygon(xpoints,ypoints,4);
  }
  
  public void setReferenceData(double nData){m_nData = nData;}
  public void setReferenceLabel(String szLabel){m_szRefLabel = szLabel;}
  public double getReferenceData(){return m_nData;}
  public String getReferenceLabel(){return m_szRefLabel;}
  /**
   * Same flag that getReferenceObject returns.
   */
  public boolean IsReferenceObject(){return m_bReferenceObj;}
  public void setReferenceObject(){m_bReferenceObj = true;}

  public boolean getReferenceObject(){return m_bReferenceObj;}

}
