package oracle.sysman.emSDK.emd.comm;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.conf.TargetInstaller;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;

/**
 * Plain stand-in for the client of the management agent (the host program that collects the
 * targets' metrics is not rebuilt here). It knows the targets installed through TargetInstaller
 * and collects no metrics: asking for one of a known target throws NoSuchMetricException.
 */
public class EMDClient
{
  private EMDClient()
  {
  }

  /** The client of the agent on this machine, one per servlet context. */
  public static EMDClient createLocalEMDClient(ServletContext context)
  {
    // Locking the context makes concurrent first calls share one client instead of each storing
    // its own.
    synchronized (context)
    {
      String key = EMDClient.class.getName();
      EMDClient c = (EMDClient)context.getAttribute(key);
      if (c == null)
      {
        c = new EMDClient();
        context.setAttribute(key, c);
      }
      return c;
    }
  }

  public TargetMetadata getTargetMetadata(String targetType, String targetName)
      throws NoSuchTargetException, CommException
  {
    // Reads the targets TargetInstaller added in this process.
    TargetMetadata t = TargetInstaller.getTarget(targetType, targetName);
    if (t == null)
      throw new NoSuchTargetException(targetType + "/" + targetName);
    return t;
  }

  public MetricResult getMetric(MetricQuery query, boolean refresh)
      throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException
  {
    // Run for its exception: an unknown target throws NoSuchTargetException before the metric is
    // looked at.
    getTargetMetadata(query.getTargetType(), query.getTargetName());
    throw new NoSuchMetricException(query.toString());
  }
}
