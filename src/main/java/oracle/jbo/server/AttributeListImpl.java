/*
 * Gives the server an attribute list type that adds nothing to NameValuePairs; each constructor
 * passes its arguments straight to the superclass.
 */
package oracle.jbo.server;

import oracle.jbo.NameValuePairs;

/**
 * attribute list backed by name/value pairs.
 */
public class AttributeListImpl extends NameValuePairs {
    public AttributeListImpl() {
        super();
    }

    public AttributeListImpl(int size) {
        super(size);
    }

    public AttributeListImpl(String[] names, Object[] values) {
        super(names, values);
    }
}
