/*
 * Writes a small helpset tree into a given folder and loads it. helpSet writes the map, link file,
 * table of contents and two HTML pages through write. It then writes the helpset file that names
 * them by relative path, and returns a HelpSet built from that file's URL.
 */
package oracle.help;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;

import oracle.help.library.helpset.HelpSet;

/**
 * A small helpset written to a folder for the tests: a map, a link file, a table of contents and
 * two pages.
 */
public class HelpTestFiles
{
  /**
   * Creates any missing parent folders, so names such as "html/intro.html" work, writes the text
   * as UTF-8 over any file of that name, and returns the file's URL for use as a helpset location.
   */
  public static URL write(File folder, String name, String text) throws Exception
  {
    File file = new File(folder, name);
    file.getParentFile().mkdirs();
    Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
    w.write(text);
    w.close();
    return file.toURI().toURL();
  }

  public static HelpSet helpSet(File folder) throws Exception
  {
    // The intro entry uses the window type "small", which the helpset below defines as 300 by 200.
    write(folder, "map.xml", "<?xml version=\"1.0\"?>\n<map>\n" +
          "<mapid target=\"intro\" url=\"html/intro.html\" wintype=\"small\"/>\n" +
          "<mapid target=\"cubes\" url=\"html/cubes.html\"/>\n</map>\n");
    write(folder, "links.xml", "<link><linkitem topic=\"olap\">" +
          "<linkentry target=\"cubes\" text=\"Cubes\"/></linkitem></link>");
    write(folder, "toc.xml", "<toc><tocitem text=\"Start\" target=\"intro\">" +
          "<tocitem text=\"Cubes\" target=\"cubes\"/></tocitem></toc>");
    write(folder, "html/intro.html", "<html><head><title>Introduction</title></head>" +
          "<body><p>Analytic workspaces hold cubes.</p></body></html>");
    write(folder, "html/cubes.html", "<html><head><title>Cubes</title></head>" +
          "<body><p>A cube has dimensions.</p></body></html>");
    // The homeid intro names the map entry for html/intro.html, and the view's data names the
    // toc.xml written above.
    return new HelpSet(write(folder, "demo.hs",
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<helpset>\n<title>Demo Help</title>\n" +
      "<maps><homeid>intro</homeid><mapref location=\"map.xml\"/></maps>\n" +
      "<links><linkref location=\"links.xml\"/></links>\n" +
      "<wintype><name>small</name><width>300</width><height>200</height></wintype>\n" +
      "<view><label>Contents</label><type>javax.help.TOCView</type><data>toc.xml</data></view>\n" +
      "</helpset>\n"));
  }
}
