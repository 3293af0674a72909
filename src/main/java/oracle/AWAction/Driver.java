/*
 * Reads an action document from a local file into a string and runs it through
 * Interaction.ExecuteTest over a new AWConnection, then closes that connection.
 */
package oracle.AWAction;

import java.io.FileReader;
import java.util.Date;

import oracle.AWXML.AWConnection;

public class Driver {

    public Driver() {
    }

    public static void main(String[] args) {
        Date end;
        try {
            char[] charray2 = new char[100000];
            FileReader fr2 = new FileReader("solve1.xml");
            int c = 0, cntr = 0;

            // Reads one character per call into the next slot. The loop ends when read returns -1,
            // and slots never filled stay as the null character, which trim then strips.
            while (c>=0){
                c = fr2.read(charray2,cntr++,1);
            }
            String solve1 = new String(charray2);
            solve1 = solve1.trim();

            char[] charray3 = new char[100000];
            FileReader fr3 = new FileReader("solve1.xml");
            c = 0;
            cntr = 0;

            while (c>=0){
                c = fr3.read(charray3,cntr++,1);
            }
            new String(charray3).trim();


   
            //create connection to database
            AWConnection conn = new AWConnection("awuser", "<password>", "dbhost.example:1521:awdb");

            
            Date start = new Date();
            String res = Interaction.ExecuteTest(solve1,conn);
            end = new Date();

            //close connection
            conn.close();
        }
        catch (Exception e) {
        }
    }

}
