/*
 * Portuguese ("pt") text for the query and data-source classes, served through Java's
 * ResourceBundle locale lookup. A request for this bundle with a Portuguese locale resolves to
 * this class, and ListResourceBundle calls getContents to build its key-to-text table. Each key is
 * the English message, which works as both the lookup key and the default wording. Some values
 * carry a "BIB-" code and {0}-style placeholders that only take effect when the caller formats the
 * text, for example with java.text.MessageFormat. Property names such as "SuppressRows" map to
 * themselves, so those labels stay in English.
 */
package oracle.dss.dataSource.common.resource;

import java.util.ListResourceBundle;

/** This class contains Portuguese resources for common classes.
 */
public class QueryCommonBundle_pt extends ListResourceBundle {

    /**
     * Each row is a two-element pair of key and localized text. Keys must match the lookup string
     * exactly, including trailing punctuation: "Could not copy event: " needs its colon and space.
     * Several keys end that way while their values hold a {0} slot, so the appended detail goes
     * into the placeholder. Formatting "Subtotal de {0}" with the argument "Ano" gives "Subtotal
     * de Ano". Keys with several slots fill them in order: {0}, {1} and {2} for edge, dimension
     * and index. A null key or value makes ListResourceBundle throw NullPointerException when it
     * loads the table.
     */
    static final Object[][] resourceArray = {

    {"Query", "Query"},
    {"QueryManager", "QueryManager"},

    {"AutoUpdate", "AutoUpdate"},

    {"Database", "Base de Dados"},

    {"queryManager", "queryManager"},

             // Properties not translated.

    {"SuppressColumns", "SuppressColumns"},
    {"SuppressRows", "SuppressRows"},
    {"SuppressPages", "SuppressPages"},
    {"Grand Total", "Total Geral"},
    {"Subtotal", "Subtotal de {0}"},
    {"Invalid edge for suppression", "BIB-9000 Extremidade inválida para supressão."},
    {"No Suppression", "Sem Supressão"},
    {"Suppress NA Only", "Suprimir Apenas NA"},
    {"Suppress Zero Only", "Suprimir Apenas Zero"},
    {"Suppress NA and Zero", "Suprimir NA e Zero"},

    {"UndoCount", "UndoCount"},

    {"No constructor that takes a QueryManagerObject type", "BIB-9004 Não existe nenhum criador com o tipo QueryManagerObject."},
    {"Could not find createComponentObject on BISession object", "BIB-9005 Não foi possível chamar createComponentObject no objecto BISession."},
    {"Could not copy event: ", "BIB-9006 Não foi possível copiar o evento: {0}."},
    {"measure argument must not be null in initCubeQuery", "BIB-9007 Não é possível que o argumento de medidas seja nulo em initCubeQuery."},
    {"dimensions and measures arguments must not both be null in initQuery", "BIB-9008 Não é possível que os argumentos de dimensões e medidas sejam ambos nulos em initQuery."},
    {"Could not create cursor", "BIB-9009 Não foi possível ao Oracle OLAP criar o cursor."},
    {"Index out of range in metadata cursor for edge, dimension, index: ", "BIB-9010 Índice fora do intervalo no cursor de metadados para extremidade, dimensão e índice: {0}, {1} e {2}."},
    {"Dimension out of range in metadata cursor for edge, dimension: ", "BIB-9011 Dimensão fora do intervalo no cursor de metadados para extremidade e dimensão: {0} e {1}."},

    {"Measures", "Medidas"},

    {"DefaultColumnCount", "DefaultColumnCount"},
    {"DefaultRowCount", "DefaultRowCount"},

    {"Selection argument must not be null", "BIB-9012 Não é possível que o argumento de selecção seja nulo."},
    {"Could not create new instance of DataSource or subclass when cloning", "BIB-9013 Não foi possível criar a nova instância do QueryManager ou a subclasse durante a clonagem."},

    {"Dimension argument must not be null in setUniverse", "BIB-9014 Não é possível que o argumento da dimensão seja nulo em setUniverse."},
    {"Invalid dimension in getUniverseSelection", "BIB-9015 Dimensão inválida em getUniverseSelection."},
    {"Could not find property", "BIB-9016 Não foi possível encontrar a propriedade."},
    {"Could not redo", "BIB-9017 Não foi possível refazer."},
    {"QueryManager has not been set", "BIB-9018 A propriedade QueryManager não foi definida."},

    {"No BISession object set", "BIB-9020 Não foi definido nenhum objecto BISession."},
    {"Middle tier proxy not set", "BIB-9021 O proxy de middle-tier não foi definido; é necessário chamar setSession antes de utilizar QueryManager."},
    {"Could not construct a new BISession object.", "BIB-9022 Não foi possível criar o objecto BISession novo."},
    {"Could not call setDeploymentOption on new BISession object", "BIB-9023 Não foi possível chamar setDeploymentOption no objecto BISession novo."},
    {"Could not call connect on new BISession object", "BIB-9024 Não foi possível chamar connect no objecto BISession novo."},
    {"Could not call createComponentObject on BISession object", "BIB-9025 Não foi possível chamar createComponentObject no objecto BISession."},
    {"Could not find getApplicationModule in BISession class", "BIB-9026 Não foi possível encontrar getApplicationModule na classe de BISession."},

    {"Call to createComponentObject on BISession object failed.", "BIB-9029 Falha na chamada de createComponentObject no objecto BISession."},
    {"Cloning not supported in design time.", "BIB-9030 A clonagem não é suportada durante a concepção."},
    {"Could not initialize application module, middle tier, or get proxy", "BIB-9031 Não foi possível inicializar o módulo da aplicação ou o middle tier ou não foi possível obter o proxy."},

    {"Invalid measure specified", "BIB-9032 Foram especificadas medidas inválidas: {0}."},
    {"Invalid hierarchy specified", "BIB-9033 Foi especificada uma hierarquia inválida: {0}."},
    {"Invalid metadata specified", "BIB-9034 Foram especificados metadados inválidos."},
    
    {"Could not undo", "BIB-9036 Não foi possível desfazer."},
    {"Dimension argument must not be null in setTotal", "BIB-9037 Não é possível que o argumento da dimensão seja nulo em setTotal."},
    {"Invalid dimension in getTotal", "BIB-9038 Dimensão inválida em getTotal."},
    {"Bad edge argument", "BIB-9039 O argumento da extremidade é inválido ou a disposição não está disponível."},
    {"Bad layer argument", "BIB-9040 O argumento da camada é inválido."},

    {"Cannot total the measure dimension", "BIB-9041 Não é possível totalizar a dimensão de medida."},
    {"Metadata Manager cannot return the measure dimension", "BIB-9042 Não é possível ao Gestor de Metadados devolver a dimensão de medida."},
    {"Illegal property value", "BIB-9043 Valor de propriedade ilegal."}        
               
    };
    
    /**
     * ListResourceBundle calls this when it first needs to look up a key, and then caches the
     * pairs in its own map. Later lookups do not read the array again.
     */
    @Override
    protected Object[][] getContents() {
        // This returns the shared static array itself, not a copy. Any change a caller makes to
        // its rows alters this field for every user of the class. A change made after the first
        // lookup is not seen by a bundle instance that has already cached its map.
        return resourceArray;
    }
}
