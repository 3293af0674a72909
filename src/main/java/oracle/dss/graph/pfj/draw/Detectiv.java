/*
 * Keeps an ordered list of DetObj entries for a chart, paints them and finds which one lies under
 * a point or matches an identity. paint walks the list from first to last, while every lookup
 * scans from last to first, so the most recently inserted object wins. Identity lookup first tries
 * an exact IdentObj match among detectable objects and then falls back to looser series and group
 * matches. Questions about exceptional risers and whether they are allowed go to the Perspective.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.graph.pfj.Perspective;
import oracle.dss.graph.pfj.VC;

// *************************************************************************************************************************
public class Detectiv implements Serializable {

  /**
   * Insertion order matters: it is the painting order, and the reverse of it is the lookup order.
   */
  private   Vector          m_detList;       // vec of DetObj;
  private   Perspective      m_Perspective;   // perspective object
  boolean         m_bExceptionalFlag;
  Rectangle       m_defaultClipRect;

  public  static final int  MIN_LINEWIDTH	= 4;
  public  static final int  INIT_CAPACITY   = 4096;

  public Detectiv( Perspective p ) {
	m_Perspective  = p;
    m_detList      = new Vector( Detectiv.INIT_CAPACITY );
   	m_bExceptionalFlag	= false;
  }

  /**
   * When nothing matches, the result is null.
   */
  public DetObj findNodeOf(int xp, int yp, VC vc) {
    DetObj  detObj  = null;
    boolean found   = false;
    // The loop stops at the first hit from the end, which is the object painted last and so on
    // top.
    for (int i = m_detList.size() - 1; i >= 0 && found == false; i--) {
    	detObj   = (DetObj)m_detList.elementAt(i);
        found	   = detObj.isPointInObj(xp, yp, vc);
    }
    return found ? detObj : null;
  }

  /**
   * Matches series and group only, returning the last inserted match.
   */
  public DetObj findNodeOf(int series, int group) {
    DetObj  detObj  = null;
    boolean found   = false;
    for (int i = m_detList.size() - 1; i >= 0 && found == false; i--) {
    	detObj    = (DetObj)m_detList.elementAt(i);
      found	    = (detObj.getSeriesID() == series) && (detObj.getGroupID() == group);
    }
    return found ? detObj : null;
  }

  /**
   * Null and non-detectable entries are skipped, and an exact IdentObj match is always returned
   * before any fallback is tried.
   */
  public DetObj findNodeOf(IdentObj id) {
    DetObj  detObj  = null;
    for (int i = m_detList.size() - 1; i >= 0; i--) {
    	detObj    = (DetObj)m_detList.elementAt(i);
      if(detObj != null)
      {
        if(detObj.isDetectable())
        {
          IdentObj detObjID   = detObj.getIdentID();
          if(detObjID.equals(id))
            return detObj;
        }
      }
    }
    
    int seriesID        = id.getSeriesID();
    int groupID         = id.getGroupID();
    int objectID        = id.getObjectID();

    // With object ID -3, it falls back first to a series-and-group match and then to a series-only
    // match. Otherwise, for an exceptional ID, only exceptional entries with the same series and
    // group can match.
    if(objectID == -3)
    {
      // try to match series and group
      for (int i = m_detList.size() - 1; i >= 0; i--) {
        detObj    = (DetObj)m_detList.elementAt(i);
        if(detObj != null)
          if(detObj.isDetectable())
          {
            IdentObj detID  = detObj.getIdentID();
            int detSeries   = detID.getSeriesID();
            int detGroup    = detID.getGroupID();
            if((detSeries == seriesID) && (detGroup == groupID))
              return detObj;
          }
      } 

      // try to match the series only
      for (int i = m_detList.size() - 1; i >= 0; i--) {
        detObj    = (DetObj)m_detList.elementAt(i);
        if(detObj != null)
          if(detObj.isDetectable())
          {
            IdentObj detID  = detObj.getIdentID();
            int detSeries   = detID.getSeriesID();
            if(detSeries == seriesID)
              return detObj;
          }
      }
    } 

    else if(id.isExceptional())
    {
      // try to match an exceptional object with the same series and group
      for (int i = m_detList.size() - 1; i >= 0; i--) {
        detObj    = (DetObj)m_detList.elementAt(i);
        if(detObj != null)
          if(detObj.isDetectable())
          {
            IdentObj detID  = detObj.getIdentID();
            
            if(detID.isExceptional())
            {
              int detSeries   = detID.getSeriesID();
              int detGroup    = detID.getGroupID();
              
              if((detSeries == seriesID) && (detGroup == groupID))
                return detObj;
            }
          }
      }
    }

    return null;
  }

  /**
   * A null child gives null. Otherwise the child's series and group are passed to the
   * perspective's getExceptionalRiser.
   */
  public IdentObj getExceptionalID(IdentObj childSeriesID)
  {
    int seriesID = -1;
    int groupID = -1;
    if(childSeriesID==null)
        return null;

    seriesID = childSeriesID.getSeriesID();
    groupID = childSeriesID.getGroupID();

    return m_Perspective.getExceptionalRiser(seriesID, groupID);
  }

  public Enumeration getList() {
    return(m_detList.elements());
  }

  /**
   * Returns the live vector, so any change made by the caller alters this list and its painting
   * order.
   */
  public Vector getVectorList() {
    return(m_detList);
  }

  public Perspective getPerspective() {
    return(m_Perspective);
  }

  /**
   * True exactly when getExceptionalID finds a riser. A null child therefore gives false.
   */
  public boolean isExceptional(IdentObj childSeriesID)
  {
    Object curID = getExceptionalID(childSeriesID);
    if(curID == null)
		    return false;
    else
        return true; 
  }

  public boolean isExceptionalAllowed()
  {
      return m_Perspective.isExceptionalAllowed();
  }

  public void insertDetNode( DetObj element ) {
    m_detList.addElement(element);
  }

  public void removeDetNode( DetObj element ) {
    m_detList.removeElement( element );
  }

  /**
   * Paints from the first entry to the last, so later entries appear on top.
   */
  public void paint( Graphics gc, VC vc ) {
    DetObj        curDetObj;
    for( int i = 0 ; i < m_detList.size(); i++ ) {
      curDetObj = (DetObj)m_detList.elementAt(i);
      curDetObj.paint(gc, vc);
    }
  }


  private void releaseDetListReferences() {
	DetObj     detObj;
	for (int i=m_detList.size()-1; i>=0; i--) {
		detObj	= (DetObj)m_detList.elementAt(i);
		if (detObj!=null) {
		  BlackBoxIF bbIF = detObj.getBlackBox();
			if (bbIF!=null)
				bbIF.releaseReferences();
		}
	}
  }

  /**
   * The perspective is cleared after the black boxes are released. Methods that consult it, such
   * as getExceptionalID, must not be called afterwards.
   */
  public void releaseReferences() {
   releaseDetListReferences();
   m_Perspective         = null;
  }


  /**
   * Releases the old entries' black boxes before dropping the old vector.
   */
  public void resetList() {
	releaseDetListReferences();
	m_detList = new Vector(Detectiv.INIT_CAPACITY);
  }

  public void setDefaultClipRect(Rectangle r) {
    m_defaultClipRect = r;
  }
  public void setExceptionalFlag(boolean flag){
    m_bExceptionalFlag = flag;
   }

}
