/*
 * Gives the Portuguese texts for the PRF runtime error keys through a ListResourceBundle that
 * ResourceBundle.getBundle selects for a Portuguese locale by the _pt suffix. Every code is stored
 * twice: as a MessageFormat message under the bare key, and as a five-character SQLSTATE under the
 * key plus @sqlstate.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

public class ProfileRefErrorsText_pt extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the static table it turns into its key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  static final private Object[][] contents = 
    { 
     { "PRF-0001","era esperada a instrução '{'{0}'}' para execução através de executeUpdate" },
     { "PRF-0001@sqlstate", "46130" },
     { "PRF-0009","era esperada a instrução '{'{0}'}' para execução através de executeQuery" },
     { "PRF-0009@sqlstate", "46130" },
     { "PRF-0010","era esperada a instrução '{'{0}'}' para utilização de parâmetros {1}; foram encontrados {2}" },
     { "PRF-0010@sqlstate", "46130" },
     { "PRF-0003","era esperada a instrução sem parâmetros OUT: '{'{0}'}'" },
     { "PRF-0003@sqlstate", "46130" },
     { "PRF-0004","era esperada a instância do iterador ForUpdate no parâmetro {0}; foi encontrada a classe {1}" },
     { "PRF-0004@sqlstate", "46130" },
     { "PRF-0005","Incapaz de criar CallableStatement de RTStatement" },
     { "PRF-0005@sqlstate", "46110" },
     { "PRF-0006","Incapaz de criar PreparedStatement de RTStatement" },
     { "PRF-0006@sqlstate", "46110" },
     { "PRF-0007","incapaz de converter a base de dados {1} para o cliente {0}" },
     { "PRF-0007@sqlstate", "22005" },
     { "PRF-0008","chamada inesperada do método {0}" },
     { "PRF-0008@sqlstate", "46130" },
     { "PRF-0012","era esperada a instrução com parâmetros OUT: '{'{0}'}'" },
     { "PRF-0012@sqlstate", "46130" },
     { "PRF-0013","tipo de iterador inválido: {0}" },
     { "PRF-0013@sqlstate", "46120" },
     { "PRF-0014","exceção inesperada gerada pelo criador {0}: {1}" },
     { "PRF-0014@sqlstate", "46120" },
     { "PRF-0015","operação de SQL atualmente em utilização" },
     { "PRF-0015@sqlstate", "46000" },
     { "PRF-0016","exceção inesperada gerada pelo método {0}: {1}" },
     { "PRF-0016@sqlstate", "46120" },
     { "PRF-0017","Não é possível definir a tabela index-by de PL/SQL como NULL" },
     { "PRF-0017@sqlstate", "46000" }

    };
}
