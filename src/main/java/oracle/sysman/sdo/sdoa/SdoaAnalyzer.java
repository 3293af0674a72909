package oracle.sysman.sdo.sdoa;

import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * The start of the spatial analyzer: the console's application container holding the analyzer,
 * started with WebApplication.main and this class's name.
 */
public class SdoaAnalyzer extends WebApplication
{
  public void init()
  {
    super.init();
    try
    {
      addApplicationComponent(new SdoaAnalyzerComponent(this));
    }
    catch (Exception e)
    {
      // A failure to build the analyzer leaves init as an unchecked exception, because init
      // declares none.
      throw new IllegalStateException(e);
    }
  }
}
