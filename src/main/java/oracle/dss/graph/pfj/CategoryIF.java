/*
 * Logging interface with debug, info, warn and error levels, each taking a String or an Object;
 * error also accepts a Throwable.
 */
package oracle.dss.graph.pfj;

public interface CategoryIF
{

    public abstract void debug(String s);

    public abstract void debug(Object obj);

    public abstract void info(String s);

    public abstract void info(Object obj);

    public abstract void warn(String s);

    public abstract void warn(Object obj);

    public abstract void error(String s);

    public abstract void error(Object obj);

    public abstract void error(String s, Throwable throwable);
}
