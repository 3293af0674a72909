// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Attribute values by key.
package oracle.cabo.ui.collection;

import java.util.LinkedHashMap;

import oracle.cabo.ui.AttributeKey;

public class AttributeMap extends LinkedHashMap<AttributeKey, Object>
{
}
