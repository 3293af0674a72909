/*
 * Supplies Romanian texts for the application-module pool's messages as a fixed table of key and
 * text pairs, which getContents hands out. The table holds the same 52 keys as the Brazilian
 * Portuguese bundle: 30000 to 30020 for pool and session-cookie conditions, 30100 to 30123 for
 * counter and average labels, and 31024 to 31030 for statistics group titles. Each row is a
 * two-element array of key then text, written across several lines but still a single pair. The
 * trailing comma after the last row is legal in a Java array initializer and adds no empty row.
 */
package oracle.jbo.common.ampool;

/**
 * Message bundle for ampool runtime messages.
 */

public class AMPoolMessageBundle_ro extends AMPoolMessageBundle
{

  /**
   * Standard constructor.
   */
  public AMPoolMessageBundle_ro()
  {
  }

  /**
   * Standard implementation of getContents.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself, not a copy, so all instances share one array, and a caller
    // that edits a row changes what later callers receive; treat the result as read-only. The
    // field is final and is assigned during static initialization, which completes before this
    // method can run, so the result is never null. Positions in a text follow its own wording. For
    // example, the Romanian text for key 30016 names the session as {0}, the application as {1}
    // and the pool as {2}, so a caller must supply those three values in that order.
    return sMessageStrings;
  }

  /**
   * Message bundle strings.
   */
  private static final Object[][] sMessageStrings =
  {
    { 
      "30000", "Centralizatorul {0} pentru modulul de aplicaţii a fost creat."
    }, 
    { 
      "30001", "Cookie-ul {0} este nevalid."
    }, 
    { 
      "30002", "Semnătura centralizatorului cookie-ului este nevalidă."
    }, 
    { 
      "30003", 
      "Centralizatorul de aplicaţii ({0}) nu a reuşit să împrumute un modul de aplicaţii datorită următoarei excepţii:"
    }, 
    { 
      "30004", 
      "Un modul de aplicaţii care nu a fost împrumutat, a fost restituit în centralizator, {0}"
    }, 
    { 
      "30005", 
      "O operaţie de centralizator a fost specificată pentru o instanţă a modulului de aplicaţii care nu a fost creată de acel centralizator."
    }, 
    { 
      "30006", 
      "Cookie-ul pentru sesiunea {0} şi aplicaţia {1} nu este un specificator valid pentru centralizatorul de aplicaţii, {2}. Cookie-ul nu poate fi utilizat pentru accesarea acestei instanţe a centralizatorului."
    }, 
    { 
      "30007", 
      "Firul de execuţie, {0}, a încercat să elibereze o blocare a cookie-ului sesiunii, pe care nu o obţinuse."
    }, 
    { 
      "30008", 
      "Timpul alocat firului de execuţie {0} a expirat în aşteptarea unei blocări a cookie-ului sesiunii."
    }, 
    { 
      "30009", 
      "Un fir de execuţie a încercat să configureze ca disponibil un modul de aplicaţie în curs de utilizare. Dacă modulul de aplicaţie a fost deja configurat ca disponibil, disponibilitatea sa nu se poate modifica din afara centralizatorului."
    }, 
    { 
      "30010", 
      "Cookie-ul pentru sesiunea {0} şi aplicaţia {1} nu poate fi replicat cu o instanţă activă de cookie."
    }, 
    { 
      "30011", 
      "Pe parcursul construirii cookie-ului, au fost specificate valori nule pentru ID-ul aplicaţiei cookie-ului din sesiune, ID-ul sesiunii sau referinţa la centralizatorul aplicaţiei ({0}, {1}, {2}). Cookie-ul nu a putut fi construit."
    }, 
    { 
      "30012", 
      "Un cookie pentru sesiunea {0} şi aplicaţia {1} a fost deja înregistrat cu centralizatorul de aplicaţii {2}. Cookie-ul trebuie mai întâi şters."
    }, 
    { 
      "30013", 
      "Mediul cookie-ului pentru sesiunea {0} şi aplicaţia {1} nu poate fi resetat după ce cookie-ul a devenit activ."
    }, 
    { 
      "30014", 
      "Cookie-ul pentru sesiunea {0} şi aplicaţia {1} nu poate fi eliminat din centralizatorul de aplicaţii cât timp are un modul de aplicaţii împrumutat."
    }, 
    { 
      "30015", 
      "Cookie-ul pentru sesiunea {0} şi aplicaţia {1} nu poate fi serializat cât timp este în uz."
    }, 
    { 
      "30016", 
      "Timpul alocat firului de solicitări pentru sesiunea {0} şi aplicaţia {1} a expirat în aşteptarea unui modul disponibil de aplicaţii din centralizatorul {2}."
    }, 
    { 
      "30017", 
      "Cookie-ul pentru sesiunea {0} şi aplicaţia {1} nu poate fi resetat cât timp un modul de aplicaţie este rezervat."
    }, 
    { 
      "30018", 
      "Configuraţia cookie-ului nu corespunde cu configuraţia specificată.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."
    },
    { 
      "30019",  
      "La încercarea de a utiliza un cookie a fost detectată o stare indisponibilă a acestuia. applicationId: {0}, sessionId: {1}."
    },
    { 
      "30020", 
      "S-a specificat un mod de eliberare SessionCookie nevalid. applicationId: {0}, sessionId: {1}."
    },
    { 
      "30100", "Numărul de creări de module de aplicaţii"
    }, 
    { 
      "30101", "Numărul de eliminări de module de aplicaţii"
    }, 
    { 
      "30102", "Numărul de activări ale stării tranzacţionale"
    }, 
    { 
      "30103", "Numărul de pasivizări ale stării tranzacţionale"
    }, 
    { 
      "30104", "Numărul de împrumutări ale centralizatorului de aplicaţii"
    }, 
    { 
      "30105", "Numărul de restituiri ale centralizatorului de aplicaţii"
    }, 
    { 
      "30106", 
      "Numărul de module de aplicaţii referite, care au fost reutilizate"
    }, 
    { 
      "30107", 
      "Numărul de module de aplicaţii referite, care au fost reciclate"
    }, 
    { 
      "30108", 
      "Numărul de module de aplicaţii nereferite, care au fost reciclate"
    }, 
    { 
      "30109", 
      "Numărul total de module de aplicaţii din centralizator"
    }, 
    { 
      "30110", 
      "Numărul maxim de module de aplicaţii din centralizator"
    }, 
    { 
      "30111", 
      "Numărul mediu de module de aplicaţii din centralizator"
    }, 
    { 
      "30112", 
      "Numărul total de module de aplicaţii disponibile în centralizator"
    }, 
    { 
      "30113", 
      "Numărul mediu de module de aplicaţii disponibile în centralizator"
    }, 
    { 
      "30114", 
      "Numărul mediu de module de aplicaţii care nu sunt disponibile în centralizator"
    }, 
    { 
      "30115", 
      "Numărul total de module de aplicaţii referite în centralizator"
    }, 
    { 
      "30116", 
      "Numărul de instanţe referite şi neutilizate mai mult de {0} min"
    }, 
    { 
      "30117", 
      "Numărul de instanţe referite şi utilizate în ultimele {0} min"
    }, 
    { 
      "30118", 
      "Numărul de instanţe neutilizate mai mult de {0} min"
    }, 
    { 
      "30119", 
      "Numărul de instanţe utilizate în ultimele {0} min"
    }, 
    { 
      "30120", "Numărul de sesiuni înregistrate cu centralizatorul"
    }, 
    { 
      "30121", 
      "Numărul mediu de sesiuni care au referit starea tranzacţională"
    }, 
    { 
      "30122", "Numărul de sesiuni inactive mai mult de {0} min"
    }, 
    { 
      "30123", "Numărul de sesiuni active în ultimele {0} min"
    }, 
    { 
      "31024", "Statistici pentru durata totală a modulului de aplicaţii"
    }, 
    { 
      "31025", "Statistici pentru gestionarea stărilor"
    }, 
    { 
      "31026", "Statistici pentru utilizarea centralizatorului de aplicaţii"
    }, 
    { 
      "31027", "Statistici pentru modulul de aplicaţii"
    }, 
    { 
      "31028", 
      "Statistici pentru durata de viaţă a modulului de aplicaţii"
    }, 
    { 
      "31029", "Statistici pentru sesiune"
    }, 
    { 
      "31030", "Statistici pentru durata de viaţă a sesiunii"
    },     
  };
  
}
