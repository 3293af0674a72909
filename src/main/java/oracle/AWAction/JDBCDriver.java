/*
 * Command-line runner that takes user, password and JDBC URL as its three arguments, reads an
 * action document from a local file and passes it to AWConnection.ExecuteInteraction.
 */
package oracle.AWAction;

import java.io.FileReader;

import oracle.AWXML.AWConnection;

public class JDBCDriver {

    public JDBCDriver() {
    }

    public static void main(String[] args) {
        try {
            String user = args[0];
            String password = args[1];
            String jdbcUrl = args[2];
            char[] charray = new char[10000000];
            FileReader fr = new FileReader("txxshortdriver.xml");
            int c = 0, cntr = 0;
            // Reads one character per slot until end of file; trim then drops the unfilled null
            // slots. With fewer than three arguments, control reaches the catch below.
            while (c>=0){
                c = fr.read(charray,cntr++,1);
            }
            String contents = new String(charray).trim();
            System.out.println("test running!!!!!!!!!!!!");
            AWConnection conn = new AWConnection(user,password,jdbcUrl);
            conn.ExecuteInteraction(contents);
            System.out.println("test complete: ");
            conn.close();
        }
      
        catch (Exception e) {
            System.out.println("test failed:" + e.getMessage());
        }
      }


}
