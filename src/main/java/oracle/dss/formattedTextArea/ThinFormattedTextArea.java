/*
 * Stores one HTML string and returns it, with tokens replaced when a token substitution has been
 * set, while keeping a single error handler that always falls back to a default one.
 */
package oracle.dss.formattedTextArea;

import java.awt.Dimension;
import java.awt.Graphics;

import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.FormattedText;

public class ThinFormattedTextArea
  implements FormattedText, ErrorHandlerCallback
{
  private String m_htmlText = null;
  private TokenSubstitution m_tokenSubstitution = null;
  private ErrorHandler m_eh = null;

  public ThinFormattedTextArea() {
    this(null);
  }

  public ThinFormattedTextArea(String htmlText) {
    this.m_htmlText = htmlText;
    // Installing a default handler here means the error handler field is set before any caller can
    // add its own.
    addErrorHandler(new DefaultErrorHandler());
  }

  public String getParsedHTMLText() {
    TokenSubstitution tokenSubstitution = getTokenSubstitution();
    if (tokenSubstitution != null) {
      // The substitution runs on every call and leaves the stored text unchanged; without one, the
      // raw text is returned, which may be null.
      return tokenSubstitution.getParsedString(this.m_htmlText);
    }
    return this.m_htmlText;
  }

  public int getRequiredHeight(int width) {
    return width;
  }

  public void print(Dimension size, Graphics g) {
  }

  public void addErrorHandler(ErrorHandler eh) {
    // Null is ignored, so the previous handler stays in place.
    if (eh != null)
      this.m_eh = eh;
  }

  public void removeErrorHandler() {
    // Removing installs a fresh default handler rather than clearing the field.
    addErrorHandler(new DefaultErrorHandler());
  }

  public String getHTMLText()
  {
    return this.m_htmlText;
  }

  public void setHTMLText(String htmlText) {
    this.m_htmlText = htmlText;
  }

  public void setTokenSubstitution(TokenSubstitution tokenSubstitution) {
    this.m_tokenSubstitution = tokenSubstitution;
  }

  public TokenSubstitution getTokenSubstitution() {
    return this.m_tokenSubstitution;
  }
}
