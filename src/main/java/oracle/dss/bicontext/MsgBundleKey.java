/*
 * Pairs a locale with a bundle name as a hash key. Two keys are equal when both parts are equal,
 * and the hash XORs both parts' hashes.
 */
package oracle.dss.bicontext;

import java.util.Locale;

/**
 * Hash key combining a locale and a bundle name.
 */
class MsgBundleKey
{
	/**
	 * Neither argument may be null, since hashCode and equals call methods on both.
	 */
	MsgBundleKey( Locale loc, String name )
	{
		this.loc = loc;
		bundleName = name;
	}
	
	public int hashCode()
	{
		// -1 marks a hash not yet computed, so a combined hash that is itself -1 is recomputed on
		// every call.
		if (hashcode == -1)
			hashcode = loc.hashCode() ^ bundleName.hashCode();		
		return hashcode;
	}

	public boolean equals(Object obj)
	{		
		if( !(obj instanceof MsgBundleKey) ) return false;

		MsgBundleKey key = (MsgBundleKey)obj;
		return loc.equals(key.getLocale()) && bundleName.equals(key.getBundleName());
	}
  
	public Locale getLocale()
	{
    return loc;
	}
  
	public String getBundleName()
	{
    return bundleName;
	}
  
  private Locale loc;
  private String bundleName;
	private int hashcode = -1;
}
