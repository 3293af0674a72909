/*
 * Abstract row structure definition that adds discriminator matching, a lazily defaulted alias
 * name, a binding style, a message bundle class and registration under its full name.
 * Discriminator columns, when set, are matched by position against a value array.
 * findDefForDiscrValues checks this definition first and then walks its extended definitions depth
 * first, returning the first one whose discriminator defaults match.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.StructureDef;

public abstract class RowDef extends DefObject implements StructureDef
{

    /**
     * Return  the corresponding  Row Implementation class
     */
    public abstract Class getRowClass();
    protected abstract AttributeDefImpl[] getAttributeDefImpls();

    protected RowDef() {
    }


    //-----------------------------------------------------------------------
    // A C C E S S O R   M E T H O D S
    //-----------------------------------------------------------------------
    /**
     * Return the discriminator columns for this definition.
     * @return The discriminator columns. May be NULL.
     */
    protected AttributeDefImpl[] getDiscrColumns()                   { return mDiscrColumns; }
    protected void setDiscrColumns(AttributeDefImpl attrs[])         { mDiscrColumns = attrs; }
    //-----------------------------------------------------------------------
    private AttributeDefImpl[] mDiscrColumns = null;


    /**
     * Return whether the given values match the default values of all
     * discriminator columns.
     */
    protected boolean discrValuesQualify(Object[] vals)
    {
        AttributeDefImpl[] discrs = getDiscrColumns();

        // With no discriminator columns, any value array qualifies, including null.
        if (discrs == null || discrs.length == 0)
            return true;

        int i = 0;
        // vals is read at the same index as the columns, so it must be at least as long as the
        // column array; for example, defaults {"A", null} match {"A", null}, but {"B", null}
        // breaks at index 0.
        for (i = 0; i < discrs.length; i++)
        {
            Object defValue = discrs[i].getDefaultValue();

            if (defValue == null)
            {
                if (vals[i] != null) {
                        break;
                }
            }
            else
            {
                if (!defValue.equals(vals[i]))
                {
                    break;
                }
            }
        }

        // Getting to the end of the loop without a break means every column matched.
        if (i == discrs.length)
        {
            return true;
        }

        return false;
    }

    protected RowDef findDefForDiscrValues(Object[] vals, boolean searchDescendants)
    {
        // This definition wins over its descendants; each descendant is searched recursively in
        // list order, and the first match is returned, or null if none match.
        if (discrValuesQualify(vals))
            return this;
        if (searchDescendants)
        {
            ArrayList descendants = getExtendedDefObjects();
            for (int i = 0; descendants != null && i < descendants.size(); i++)
            {
                RowDef def = ((RowDef)descendants.get(i)).findDefForDiscrValues(vals, true);
                if (def != null)
                    return def;
            }
        }
        return null;
    }

    public int getBindingStyle()
    {
        return mBindingStyle;
    }

    public void setBindingStyle(int style)
    {
        mBindingStyle = style;
    }

    public String getAliasName()
    {
        // The alias defaults to "tab" on first read, so callers get "tab" even after
        // setAliasName(null).
        if (mAliasName == null)
            mAliasName = "tab";
        return mAliasName;
    }

    void setAliasName(String alias)
    {
        mAliasName = alias;
    }

    public java.lang.Class getMessageBundleClass()
    {
        return mMsgBundleClass;
    }

    protected void setMessageBundleClass(Class cls)
    {
        mMsgBundleClass = cls;

    }

    public abstract AttributeDef[] getAttributeDefs();

    /**
     * This method returns the number of attributes for this row.
     * @return the number of attributes for this row
     */

    public abstract int getAttributeCount();


    public abstract AttributeDef findAttributeDef(String attrName);

    public abstract AttributeDef lookupAttributeDef(String attrName);

    public abstract AttributeDef getAttributeDef(int index);

    public void registerDefObject()
    {
        try {
            String name = getFullName();
            // A null or empty name is rejected, with 11 passed for view definitions and 21 for all
            // others.
            if (name == null || name.length() == 0)
                throw new InvalidObjNameException(
                                                  ((this instanceof ViewDefImpl)?
                                                   11:21), name);
            MetaObjectManager.insertMetaObject(name, this);
        } catch (Throwable t) {
            // Any throwable, including checked ones and the InvalidObjNameException above,
            // propagates unchanged instead of being wrapped.
            throw RowDef.<RuntimeException>rethrow(t);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
    {
        // The type argument is erased, so the cast checks nothing and the original throwable is
        // thrown; the RuntimeException return type only lets callers write throw, and no value is
        // ever returned.
        throw (T) t;
    }

    private Class mMsgBundleClass;
    private String mAliasName = null;
    private int mBindingStyle = 0;


}
