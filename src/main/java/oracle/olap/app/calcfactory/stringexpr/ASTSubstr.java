/*
 * Extracts part of its first child's text from a 1-based start and an optional third argument,
 * clamping positions instead of failing.
 */
package oracle.olap.app.calcfactory.stringexpr;

public class ASTSubstr extends ExprNode {
    public ASTSubstr(int id) {
        super(id);
    }

    public ASTSubstr(StringExprParser p, int id) {
        super(p, id);
    }

  public String getValue() {
      // substr(string, pos, len)
      
      String s = getValue(0);
      String e1 = getValue(1);
      
      // The two-argument form needs an unsigned start: substr('abc', 2) gives substring(1, 3) =
      // "bc", and a start past the end gives "".
      if ((jjtGetNumChildren() == 2) && (e1.matches("[\\d]+"))) {
          int pos = Integer.parseInt(e1);
          int len = s.length();
  
          if (pos < 1) {
              pos = 1;
          }
          
          return s.substring(Math.min(pos-1, len), len);
      } 
      else if (jjtGetNumChildren() == 3) {
          int pos = Integer.MIN_VALUE;
          int len = -1;
          
          String e2 = getValue(2);
          // The start may be negative, but the third argument must be digits; otherwise the text
          // is returned whole.
          if (e1.matches("[\\d-]+")) {
            pos = Integer.parseInt(e1);
          }
          
          if (e2.matches("[\\d]+")) {
              len = Integer.parseInt(e2);
          }
          
          if (pos != Integer.MIN_VALUE && len != -1) {
              
              if (pos < 1) {
                  // A negative start counts from the end, so -4 on ten characters becomes 7.
                  pos = s.length() + pos + 1;
              }
              
              if (pos < 1) {
                  pos = 1;
              }
              pos = Math.min(pos, s.length()+1);
              
              // When start is less than the third argument, that argument is a 1-based exclusive
              // end: substr('foobar', 4, 7) gives substring(3, 6) = "bar". Otherwise it is a
              // length, so start 7 with 3 gives substring(6, 9) = "789".
              if (pos < len) {
                  if (len > s.length()+1) {
                      len = s.length()+1;
                  }
                  return s.substring(pos-1, len-1);
              } else {
                  int endSubstr = (pos-1) + len;
                  if (endSubstr > s.length()) {
                      endSubstr = s.length();
                  }
                  
                  return s.substring(pos-1, endSubstr);
              }
              
          } else {
              return s;
          }
          
      }   
      
      return s;
  }
}
