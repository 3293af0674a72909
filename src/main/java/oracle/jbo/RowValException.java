/*
 * Row validation errors whose message parameters are the row definition name and row key,
 * optionally with detail exceptions and a flag marking a peer exception. initDefName shortens a
 * dotted definition name in the message while keeping the full name for doEntityToVOMapping, which
 * can rewrite the parameters for view objects.
 */
package oracle.jbo;

import com.sun.java.util.collections.ArrayList;

public class RowValException extends ValidationException
{
 static final long serialVersionUID = -4533213317444223817L;
    public RowValException(Class msgBundle, String bundleid, String defName,
                           Key rowKey, ArrayList details) 
    {
        this(msgBundle, bundleid, defName, rowKey, details, false);
    }

    protected RowValException(int objType, Class msgBundle, String bundleid, 
                              String defName, Key rowKey, ArrayList details, 
                              boolean hasPeerException)
    {
        // Parameter slot 0 is the definition name and slot 1 the row key; getRowKey reads slot 1.
        super(msgBundle, bundleid, new Object[] {defName,rowKey});
        // Only this protected constructor sets the object type; the others leave the default in
        // mObjType.
        mObjType = objType;
        initDefName(defName);
        // With a null list no details are set.
        if (details != null)
            mHelper.setDetailsList(details);
        mHasPeerException = hasPeerException;
    }

    public RowValException(Class msgBundle, String bundleid, String defName,
                               Key rowKey, ArrayList details, 
                               boolean hasPeerException)
    {
        super(msgBundle, bundleid, new Object[] {defName,rowKey});
        initDefName(defName);
        if (details != null)
            mHelper.setDetailsList(details);
        mHasPeerException = hasPeerException;
    }

    public RowValException(Class msgBundle, String bundleid, String defName,
                           Key rowKey, AttributeDef[] keyAttrDefArr)
    {
        super(msgBundle, bundleid, new Object[] {defName,rowKey});
        initDefName(defName);
    }

    public RowValException(Class msgBundle, String bundleid, String defName,
                           Key rowKey, AttributeDef[] keyAttrDefArr, String name)
    {
        super(msgBundle, bundleid, new Object[] {defName,rowKey,name});
        initDefName(defName);
    }

    /**
     * defName must be non-null. When its first dot is past index 0, slot 0 becomes the text after
     * the last dot, e.g. model.Emp gives Emp, and the full name is recorded; a name with no dot or
     * a leading dot is left as passed.
     */
    void initDefName(String defName)
    {
      if (defName.indexOf('.') > 0)
      {
        Object[] params = getErrorParameters();
        params[0] = defName.substring(defName.lastIndexOf('.')+1);
        setErrorParameters(params);
        super.setRowDefFullName(defName);
      }
    }
    
    public Key getRowKey()
    {
        return (Key)getErrorParameters()[1];
    }

    public int getObjType()
    {
        return mObjType;
    }

    public String getObjTypeName()
    {
        return JboException.getTypeNameFromId(getObjType());
    }
    
    public void doEntityToVOMapping(ApplicationModule am, ViewObject[] vos)
    {
        if (needsEntityToVOMapping() && mRowDefFullName != null)
        {
            setErrorParameters(am.transformExceptionParams(vos, 
                mRowDefFullName,"oracle.jbo.RowValException", 
                getErrorParameters()));
        }
        super.doEntityToVOMapping(am, vos);
    }

    private int mObjType = 121;
}
