package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.StringReader;

/**
 * The extensible attributes helper of the statements that select attributes straight from
 * BISM_OBJECTS (getAttributes and the one-level select): each extensible column is read as a CLOB
 * holding one XML fragment, which is parsed as the single USERXMLFRAGMENT of a ROWSET, the form
 * the PL/SQL searches return.
 */
public class GetAttributesExtAttrHelper extends ExtensibleAttributesHelper
{
    public GetAttributesExtAttrHelper(String appName)
    {
        super(appName);
        // Each extensible column is wrapped as xmltype.getClobVal(column), so it comes back as a
        // CLOB.
        m_processExtAttrPrefix = "xmltype.getClobVal(";
        m_processExtAttrSuffix = ")";
    }

    protected StringReader getStringReader(String xml)
    {
        if (xml == null)
            return null;
        // A null column gives no reader. Otherwise the fragment is wrapped as root and
        // USERXMLFRAGMENT, the shape a search row has.
        return new StringReader("<" + getRootElementName() + "><USERXMLFRAGMENT>" + xml
                                + "</USERXMLFRAGMENT></" + getRootElementName() + ">");
    }
}
