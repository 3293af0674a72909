/*
 * Holds a movable object's ID, bounds, name and text style as plain fields that the setters assign
 * and the getters return unchanged, with no checks.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Rectangle;

public class MoveableObjects implements java.io.Serializable
{
	protected TextStyleObj tsObj;
        protected int m_ObjID;
        protected Rectangle m_rRect;
	/**
	 * Package-private, unlike the other fields, and null until setName is called.
	 */
	String m_name;
        public MoveableObjects()
        {
                // An ID of -1 means none has been assigned yet, and getBounds returns null until a
                // rectangle is set.
                m_ObjID = -1;
                m_rRect = null;
        }

        public MoveableObjects(int objID, Rectangle rect)
        {
                m_ObjID = objID;
                // The caller's Rectangle itself is kept, so later edits to it show through
                // getBounds.
                m_rRect = rect;
        }

        public void setObjectID(int objID)
        {
                m_ObjID = objID;
        }

        public void setObjectRect(Rectangle rect)
        {
                m_rRect = rect;
        }
	
	public void setName(String objName)
	{
		m_name = objName;
	}

        public Rectangle getBounds()
        {
                return m_rRect;
        }

        public int getObjectID()
        {
                return m_ObjID;
        }

	public String getName()
	{
		return m_name;
	}
	
	/**
	 * Returns the TextStyleObj associated with the object
	 */
	public TextStyleObj getTextStyleObj()
	{
		return tsObj;
	}

	/**
	 * Sets the TextStyleObj associated with the object
	 */
	public void setTextStyleObj(TextStyleObj tsObjTmp)
	{
		tsObj = tsObjTmp;
	}
}
