package oracle.dss.graph.pfj;

import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.DetLabel;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.graph.pfj.draw.ObjectString;

/**
 * Class for providing access to information about the
 * currently selected chart element.
 **/

public class SelectionObj
{
    /**
     * Every getter dereferences this object, so a null DetObj makes them throw
     * NullPointerException.
     */
    DetObj m_DetObj;


    /**
     *  Constructor.
     * @param detObj  DetObj which contains selectionObj info
     *
     */
    public SelectionObj(DetObj detObj)
    {
        m_DetObj = detObj;
    }

   /**
     *  Get Bounds of the selected graph element.
     *
     * @return Rectangle bounding box around the selected element.
     *
     */
    public Rectangle getElementBounds(){
        return m_DetObj.getBounds();
    }

   /**
     *  Get Object ID of the selected graph element.
     *
     * @return int ObjectID of the selected element.
     *
     */
    public int getElementObjectID(){
        return m_DetObj.getObjectID();
    }


    /**
     *  Get Instance ID of the selected graph element.
     *
     * @return int the instance ID (misc ID) of the selected element.
     *
     */
    public int getElementInstanceID(){
        // The instance ID is the ident's misc ID.
        return m_DetObj.getIdentID().getMiscID();
    }


    /**
     *  Get Series ID of the selected graph element.
     *
     * @return int the series ID of the selected element.
     *
     */
    public int getElementSeriesID(){
        return m_DetObj.getSeriesID();

    }


    /**
     *  Get Group ID of the selected graph element.
     *
     * @return int the group ID of the selected element.
     *
     */
    public int getElementGroupID(){
        return m_DetObj.getGroupID();
    }


    /**
     *  Return the name of the selected element.
     * @return Name of the selected element.
     *
     */
    public String getElementName(){
        // The name and description depend only on the object ID, so all elements of one type share
        // them.
        return ObjectString.objectName(m_DetObj.getObjectID());
    }


    /**
     *  Return the description of the selected element.
     * @return Description of the selected element.
     *
     */
    public String getElementDesc()
    {
        return ObjectString.objectDescription(m_DetObj.getObjectID());
    }


    /**
     *  Return the String of the selected text element.
     * @return Label string if element is text
     *  else null.
     *
     */
    public String getElementText()
    {
        String tmpText = null;

        // Returns null for non-text elements, and also for text idents whose object is not a
        // DetLabel.
        if(m_DetObj.getIdentID().isText() && (m_DetObj instanceof DetLabel))
        {
            DetLabel tmpLabel = (DetLabel)m_DetObj;
            tmpText =  tmpLabel.getLabelString();
        }
        return tmpText;
    }
}
