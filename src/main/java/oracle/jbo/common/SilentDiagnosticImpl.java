package oracle.jbo.common;

/**
 * Implements the Diagnostics IDiagnostic methods in a way that
 * does nothing.
 */

public class SilentDiagnosticImpl implements IDiagnostic, IDiagnostic2 {

  public SilentDiagnosticImpl() {
  }

  public void print(String msg) {
    // discard
  }

  public void println(String msg) {
    // discard
  }

  public void initialized(String source) {
    // discard
  }

  public String toString() {
    // Every other method discards its input. This text is the only output and names the property
    // that routes diagnostics to the console.
    return "Silencing all diagnostic output (use -Djbo.debugoutput=console to see it)";
  }
}
