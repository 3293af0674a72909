package oracle.dss.metadataManager.common;

import oracle.dss.bicontext.BIFilter;

/**
 * A search result filter that can also judge metadata objects themselves.
 */
public interface MDFilter extends BIFilter
{
  /**
   * Judges the metadata object itself rather than a search result of it.
   */
  public boolean evaluate(MDObject mdObject);
}
