/*
 * The output comes from the grid's own data source, with the header line taken from the column
 * header's data source. The caller's row numbers index that data source, or every row is written
 * when none are given. Each line is built by writeRow, which escapes cells for HTML or quotes them
 * for CSV; text cells are written as they are.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.table.SpreadTable;

/**
 * A spread table whose rows can be written to a file: as an HTML table (type 0), tab-separated
 * text (1) or comma-separated values (2), the column headers first.
 */
class ExtractableSpreadTable extends SpreadTable
{
  static final int HTML = 0;
  static final int TEXT = 1;
  static final int CSV = 2;

  ExtractableSpreadTable(TwoDDataSource data, OneDDataSource columnHeaders,
                         OneDDataSource rowHeaders)
  {
    super(data, columnHeaders, rowHeaders);
  }

  /** Writes the given rows, or every row when rows is null. */
  void writeExtractFile(String fileName, int outputType, int[] rows) throws IOException
  {
    // The grid's current source is read, so any sort already applied to it decides the row order.
    TwoDDataSource data = getGrid().getDataSource();
    int columns = data.getColumnCount();
    if (rows == null)
    {
      // A null selection becomes 0, 1, … rowCount-1, in data order.
      rows = new int[data.getRowCount()];
      for (int i = 0; i < rows.length; i++)
        rows[i] = i;
    }
    String[] header = new String[columns];
    OneDDataSource headers = getColumnHeader().getDataSource();
    for (int c = 0; c < columns; c++)
      header[c] = (headers != null && c < headers.getItemCount()) ? text(headers.getData(c)) : "";

    // An existing file of that name is overwritten.
    PrintWriter out = new PrintWriter(new FileWriter(fileName));
    try
    {
      if (outputType == HTML)
        out.println("<html><body><table border=\"1\">");
      writeRow(out, outputType, header, true);
      String[] cells = new String[columns];
      for (int r = 0; r < rows.length; r++)
      {
        for (int c = 0; c < columns; c++)
          cells[c] = text(data.getData(c, rows[r]));
        writeRow(out, outputType, cells, false);
      }
      if (outputType == HTML)
        out.println("</table></body></html>");
    }
    finally
    {
      out.close();
    }
    // PrintWriter keeps write errors to itself; checkError() after close reports them, and the
    // failure is turned into an IOException.
    if (out.checkError())
      throw new IOException("Cannot write " + fileName);
  }

  private static void writeRow(PrintWriter out, int outputType, String[] cells, boolean header)
  {
    StringBuffer line = new StringBuffer();
    if (outputType == HTML)
      line.append("<tr>");
    for (int c = 0; c < cells.length; c++)
    {
      if (outputType == HTML)
        line.append(header ? "<th>" : "<td>").append(html(cells[c]))
            .append(header ? "</th>" : "</td>");
      else
      {
        // The separator goes before every cell but the first.
        if (c > 0)
          line.append(outputType == CSV ? ',' : '\t');
        line.append(outputType == CSV ? csv(cells[c]) : cells[c]);
      }
    }
    if (outputType == HTML)
      line.append("</tr>");
    out.println(line);
  }

  private static String text(Object value)
  {
    return (value != null) ? value.toString() : "";
  }

  private static String csv(String s)
  {
    // Only cells holding a comma, a quote or a newline are quoted, with inner quotes doubled: a"b
    // becomes "a""b".
    if (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0)
      return s;
    StringBuffer sb = new StringBuffer("\"");
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      if (ch == '"')
        sb.append('"');
      sb.append(ch);
    }
    return sb.append('"').toString();
  }

  private static String html(String s)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      // Only <, > and & are escaped, so a<b is written as a&lt;b.
      if (ch == '<')
        sb.append("&lt;");
      else if (ch == '>')
        sb.append("&gt;");
      else if (ch == '&')
        sb.append("&amp;");
      else
        sb.append(ch);
    }
    return sb.toString();
  }
}
