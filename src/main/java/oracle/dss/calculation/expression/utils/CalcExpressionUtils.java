/*
 * Static helpers for expression tokens that build and read an attribute map holding an object-map
 * value under the key OBJECT_MAP_VALUE. They also check grammar support through a metadata
 * provider, format name and value pairs as debug text, and write map entries only when the map,
 * key and value are all non-null.
 */
package oracle.dss.calculation.expression.utils;

import java.util.HashMap;
import java.util.Map;

import oracle.dss.calculation.expression.model.GuidObjectMapValue;
import oracle.dss.calculation.expression.model.ObjectMapValue;
import oracle.dss.calculation.expression.resolver.GrammarMetadata;
import oracle.dss.calculation.expression.resolver.GrammarMetadataProvider;
import oracle.dss.calculation.expression.resolver.token.ExpressionToken;

/**
 * Static helper methods for calculation expressions.
 */

public class CalcExpressionUtils 
{
	/**
	 * Private so the class cannot be instantiated.
	 */
	private CalcExpressionUtils() 
	{
	}

	public static StringBuffer appendTokenInfo(StringBuffer sb, String strName, String strValue)
	{
		return sb.append(strName).append(" = ").append(strValue).append(";");
	}
	
	public static HashMap createBiObjectReferenceAttributes(String strGuid, ExpressionToken label, String strPrefix)
	{
		GuidObjectMapValue mapValue = new GuidObjectMapValue(strGuid, strPrefix);
		if ( label != null )
		{
			mapValue.setDisplayToken(label);
		}
		HashMap mapAttributes = new HashMap();
		mapAttributes.put("OBJECT_MAP_VALUE", mapValue);

		return mapAttributes;
	}

	public static int getObjectMapValueType(HashMap mapAttributes)
	{
		if ((null != mapAttributes) && (mapAttributes.containsKey("OBJECT_MAP_VALUE")))
		{
			ObjectMapValue mapValue = (ObjectMapValue) mapAttributes.get("OBJECT_MAP_VALUE");
			return mapValue.getType();
		}
		// -1 stands for a null map or a map without the OBJECT_MAP_VALUE key.
		return -1;
	}
	
	public static boolean isGrammarSupported(GrammarMetadataProvider gmdProvider, ExpressionToken token)
	{
		if ( null != gmdProvider && null != token )
		{
			GrammarMetadata gmd = gmdProvider.getGrammarMetadata(token);
			// Missing metadata counts as supported, so a token is rejected only when the provider
			// returns metadata that reports false.
			return  null == gmd ? true : gmd.isGrammarSupported();
		}
		return true;
	}
	
	public static Object putPropertySafely(Map attributes, Object key, Object value)
	{
		// Returns the previous value from Map.put. The result is null both when the key was new
		// and when the put was skipped.
		return ((null != attributes) && (null != key) && (null != value)) ? attributes.put(key, value) : null;
	}
		
}
