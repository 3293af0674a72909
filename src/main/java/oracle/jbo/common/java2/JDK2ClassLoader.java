/*
 * Loads classes and resources through the thread context class loader, falling back to the loader
 * of this class when the thread has none. Class loading initializes the class and reports a
 * SecurityException as ClassNotFoundException, so callers handle only the declared exception.
 * Resource lookup retries an absolute name without its leading slash.
 */
package oracle.jbo.common.java2;

import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import oracle.jbo.common.JBOClassLoader;

public class JDK2ClassLoader implements JBOClassLoader {

  public JDK2ClassLoader() {
    super();
  }

  public void init() {
  }


  public Class loadClassForName(String name) throws ClassNotFoundException {
    try {
      // Load with initialization enabled, using the current class loader
      return Class.forName(name, true, getCurrentClassLoader());
    } catch (SecurityException e) {
      // The SecurityException is kept as the cause, so the real reason stays visible to callers.
      throw new ClassNotFoundException(name, e);
    }
  }

  public InputStream loadResourceAsStream(String name) {
    InputStream str = null;
    ClassLoader cl = getCurrentClassLoader();
    str = cl.getResourceAsStream(name);
    // For example, "/a/b.xml" that a loader cannot find is tried again as "a/b.xml"; the retry
    // happens only when the first lookup returned null.
    if (str == null && name.startsWith("/")) {
      // Some class loaders cannot deal with an absolute path so lets try to
      // fix it here.
      str = cl.getResourceAsStream(name.substring(1));
    }
    return str;
  }

  public ClassLoader getCurrentClassLoader() {
    ClassLoader ctxCl = Thread.currentThread().getContextClassLoader();
    // A thread may have no context loader set, in which case the loader that loaded this class is
    // used instead.
    if (ctxCl == null) {
      ctxCl = getClass().getClassLoader();
    }
    return ctxCl;
  }

  private static void printClassLoader(ClassLoader cl) {
    printClassLoaderTree(cl, 0);
  }

  private static void printClassLoaderTree(ClassLoader cl, int tab) {
    if (cl != null) {
      indent(tab);
      if (cl instanceof URLClassLoader) {
        StringBuffer buf = new StringBuffer("URLS=");
        URL[] buffers = ((URLClassLoader)cl).getURLs();
        for (int i = 0; i < buffers.length; i++) {
          buf = buf.append(" " + buffers[i].toExternalForm());
        }
        indent(tab);
      }

      // Recurses up the parent chain one indent level deeper per loader and stops once getParent
      // returns null.
      printClassLoaderTree(cl.getParent(), ++tab);
    }
  }

  private static void indent(int tab) {
    for (int i = 0; i < tab; i++) {
    }
  }
}
