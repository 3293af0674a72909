package oracle.jbo.server.emd;

import java.util.ListResourceBundle;

// ---------------------------------------------------------------------
// ---    File: BC4JServerResourceBundle_fr_CA.java
// ---------------------------------------------------------------------
/*
  DESCRIPTION
 Resource Bundle for BC4J Server
*/

public class BC4JServerResourceBundle_fr_CA extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates this class by reflection, so it needs a public no-argument
     * constructor. Without one, loading fails and lookups for the fr_CA locale fall back to a
     * parent bundle.
     */
    public BC4JServerResourceBundle_fr_CA()
    {
    }
    
    /**
     * ListResourceBundle calls this once, on the first key lookup, and builds its key map from the
     * result. Later changes to the array are not seen by a bundle instance that has already
     * loaded. Every key and every value must be non-null, or that first lookup throws
     * NullPointerException.
     */
    public Object[][] getContents()
    {
        // This returns the shared static array itself; no copy is made.
        return contents;
    }
    
    static final Object contents[][] =
    {
       // LOCALIZE THIS
       {"INVALID_MAX_POOL_INACTIVE_AGE","Temps maximal d'inactivité de la ressource en pool non valide"},
       // LOCALIZE THIS
       {"MAX_POOL_SIZE_LABEL","Taille maximale du pool"},
       // LOCALIZE THIS
       {"PROPERTY_NAME","Nom de propriété"},
       // LOCALIZE THIS
       {"REFRESH_TIME","Régénéré à {0}"},
       // LOCALIZE THIS
       {"VO_INSTRUCTION","Un objet Vue (View Object) collecte les données auxquelles un client peut accéder, généralement via une interrogation SQL pour extraire des données de la base."},
       // LOCALIZE THIS
       {"GROUP","Groupe de propriétés BC4J"},
       // LOCALIZE THIS
       {"POOL_SESSION","Statistiques des sessions"},
       // LOCALIZE THIS
       {"APP_MOD_VO_NUMBER","Objets Vue (View Objects)"},
       // LOCALIZE THIS
       {"GROUP_DESC","Description du groupe de propriétés"},
       // LOCALIZE THIS
       {"VO_ATTR","Attributs"},
       // LOCALIZE THIS
       {"POOL_ADMIN_SETTINGS_CONFIRM_OK","Mise à jour des paramètres du pool réussie."},
       // LOCALIZE THIS
       {"OC4J_PASSWORD","Mot de passe de l'administrateur OC4J :"},
       // LOCALIZE THIS
       {"SESSION_AGE","Statistiques sur l'âge des sessions"},
       // LOCALIZE THIS
       {"MIN_AVAIL_POOL_SIZE_LABEL","Taille minimale disponible"},
       // LOCALIZE THIS
       {"NAME","Nom"},
       // LOCALIZE THIS
       {"LOG_READER","Visualiser le journal"},
       // LOCALIZE THIS
       {"POOL_STATISTICS","Statistiques de module d'application"},
       // LOCALIZE THIS
       {"APP_MOD_INSTANCE_NO","Index des instances"},
       // LOCALIZE THIS
       {"PARAMETER_SET_FAILED","Echec de la définition des paramètres du pool de modules d'application."},
       // LOCALIZE THIS
       {"OVERVIEW","Aperçu"},
       // LOCALIZE THIS
       {"STATE_MANAGEMENT","Statistiques de gestion d'états"},
       // LOCALIZE THIS
       {"JAVA_RT_PARAS","Paramètres d'exécution Java"},
       // LOCALIZE THIS
       {"POOL_DO_AM_POOLING_LABEL","Activer le pool d'applications"},
       // LOCALIZE THIS
       {"POOL_RESET_NON_TXN_LABEL","Réinitialiser l'état non transactionnel sur une version non gérée"},
       // LOCALIZE THIS
       {"APP_POOL_USE","Statistiques d'utilisation de pool d'applications"},
       // LOCALIZE THIS
       {"APP_MOD_TITLE","Informations relatives aux pools"},
       // LOCALIZE THIS
       {"OC4J_USERNAME","Nom utilisateur de l'administrateur OC4J :"},
       // LOCALIZE THIS
       {"APP_MOD_AGE","Statistiques sur l'âge des modules d'application"},
       // LOCALIZE THIS
       {"APP_MOD_SESSION_NAME","Infos relatives aux sessions"},
       // LOCALIZE THIS
       {"APP_MOD_LAST_CREATE_TIME","Durée de création du dernier module d'application (ms)"},
       // LOCALIZE THIS
       {"LOG_ADMIN_SETTINGS_CONFIRM_FAILED","Echec de la mise à jour du journal BC4J."},
       // LOCALIZE THIS
       {"PROP_ADMIN_SETTINGS_CONFIRM_OK","Mise à jour des propriétés BC4J réussie."},
       // LOCALIZE THIS
       {"REF_POOL_SIZE_LABEL","Taille de pool référencée"},
       // LOCALIZE THIS
       {"VO_NAME","Nom de l'objet Vue (View Object)"},
       // LOCALIZE THIS
       {"AM_POOL_INSTRUCTION","Un pool de modules d'application est un gestionnaire de ressources contenant plusieurs instances de module d'application que les clients peuvent partager, ce qui améliore les performances et l'évolutivité."},
       // LOCALIZE THIS
       {"BC4J_INFO","Informations BC4J"},
       // LOCALIZE THIS
       {"VO_ATTR_KIND","Type d'attribut"},
       // LOCALIZE THIS
       {"NO_DATA","Aucune donnée disponible"},
       // LOCALIZE THIS
       {"POOL_ADMIN","Configuration du pool et de l'évolutivité"},
       // LOCALIZE THIS
       {"APP_MOD_POOL_CREATED_TIME","Créé"},
       // LOCALIZE THIS
       {"SESSION_TITLE","Informations relatives aux sessions"},
       // LOCALIZE THIS
       {"ADMINISTRATION","Administration"},
       // LOCALIZE THIS
       {"APP_MOD_LIST","Pools de modules d'application"},
       // LOCALIZE THIS
       {"VO_ATTR_COLNAME","Nom de colonne"},
       // LOCALIZE THIS
       {"TOTAL_JVM_MEM","Mémoire JVM totale (Mo)"},
       // LOCALIZE THIS
       {"POOL_NUMBER","Nombre de pools"},
       // LOCALIZE THIS
       {"POOL_DYNAMIC_JDBC_LABEL","Prendre en charge les informations d'identification et de connexion JDBC dynamiques"},
       // LOCALIZE THIS
       {"APP_MOD_USER_DATA","Données utilisateur"},
       // LOCALIZE THIS
       {"PERFORMANCE","Performances"},
       // LOCALIZE THIS
       {"VO_RANGE_SIZE","Taille de la plage"},
       // LOCALIZE THIS
       {"OC4J_ADMIN_PARAMETER","Administration RMI/EJB OC4J"},
       // LOCALIZE THIS
       {"VO_EXECUTABLE","Exécuté"},
       // LOCALIZE THIS
       {"TOTAL_AM_NUMBER","Modules d'application"},
       // LOCALIZE THIS
       {"APP_MOD_DETAIL_NAME","Infos relatives aux pools"},
       // LOCALIZE THIS
       {"EM","Oracle Enterprise Manager"},
       // LOCALIZE THIS
       {"APP_MOD_AVAILABLE","Disponible"},
       // LOCALIZE THIS
       {"STOP_SERVER","Arrêter le serveur"},
       // LOCALIZE THIS
       {"PARAMETER_VALUE","Valeur"},
       // LOCALIZE THIS
       {"LOG_ENABLE","Journalisation activée"},
       // LOCALIZE THIS
       {"CONFIG_FILE","Fichier de configuration"},
       // LOCALIZE THIS
       {"FREE_JVM_MEM","Mémoire JVM disponible (Mo)"},
       // LOCALIZE THIS
       {"CONNECT_ERROR","Echec de la connexion à l''instance OC4J {0}."},
       // LOCALIZE THIS
       {"LOG","Journal"},
       // LOCALIZE THIS
       {"SESSION_STATISTICS","Statistiques des sessions"},
       // LOCALIZE THIS
       {"MORE_METRICS","Plus de mesures"},
       // LOCALIZE THIS
       {"VO_ORDER_CLAUSE","Clause ORDER BY"},
       // LOCALIZE THIS
       {"VO_ATTR_SCALE","Echelle"},
       // LOCALIZE THIS
       {"APP_MOD_STATISTICS","Statistiques de module d'application"},
       // LOCALIZE THIS
       {"INVALID_POOL_MONITOR_SLEEP_INTERVAL","Intervalle d'appel du pool non valide"},
       // LOCALIZE THIS
       {"POOL_ADMIN_SETTINGS_CONFIRM_FAILED","Echec de la mise à jour des paramètres du pool."},
       // LOCALIZE THIS
       {"APP_MOD_LIFE","Statistiques sur la durée de vie des modules d'application"},
       // LOCALIZE THIS
       {"LOG_ADMIN","Journalisation"},
       // LOCALIZE THIS
       {"VO_READ_ONLY","Lecture seule"},
       // LOCALIZE THIS
       {"BC4JON","BC4J installé sur"},
       // LOCALIZE THIS
       {"CURRENT_STATUS","Statut en cours"},
       // LOCALIZE THIS
       {"POOL_DO_FAILOVER_LABEL","Etat de la transaction de changement de base suite à une panne de la base principale sur une version gérée"},
       // LOCALIZE THIS
       {"VO_ATTR_PREC","Précision"},
       // LOCALIZE THIS
       {"POOL_DO_CONN_POOLING_LABEL","Déconnecter le module d'application sur la version"},
       // LOCALIZE THIS
       {"VO_ATTR_INDEX","Index d'attribut"},
       // LOCALIZE THIS
       {"VO_FORWARD_ONLY","Mode forward_only"},
       // LOCALIZE THIS
       {"VO_MAX_FETCH_SIZE","Taille maximale de l'extraction"},
       // LOCALIZE THIS
       {"SINCE","Depuis (heure de début)"},
       // LOCALIZE THIS
       {"GROUP_TOTAL_NUMBER","Nombre total de propriétés"},
       // LOCALIZE THIS
       {"APP_MOD_INSTANCE","Instance"},
       // LOCALIZE THIS
       {"CANCEL","Annuler"},
       // LOCALIZE THIS
       {"PARAMETER_DESC","Description"},
       // LOCALIZE THIS
       {"POOL_MONITOR_SLEEP_INTERVAL_LABEL","Intervalles d'appel du pool"},
       // LOCALIZE THIS
       {"MAX_AVAIL_POOL_SIZE_LABEL","Taille maximale disponible"},
       // LOCALIZE THIS
       {"APP_MOD_VL_NUMBER","Liens inter-vues"},
       // LOCALIZE THIS
       {"VO_ATTR_TYPE","Type Java"},
       // LOCALIZE THIS
       {"VIEWOBJECTS_NAME","Objets Vue (View Objects)"},
       // LOCALIZE THIS
       {"BC4J_RT_PARAS","Paramètres d'exécution BC4J"},
       // LOCALIZE THIS
       {"LOAD_METRICS","Mesures de chargement"},
       // LOCALIZE THIS
       {"GENERAL","Général"},
       // LOCALIZE THIS
       {"CPU_USAGE","Utilisation de l'UC (%)"},
       // LOCALIZE THIS
       {"BC4J_INST_LIST","Instances BC4J"},
       // LOCALIZE THIS
       {"APP_MOD_NAME","Nom du module d'application"},
       // LOCALIZE THIS
       {"LOG_ADMIN_ENABLE_CONFIRM_OK","Activation du journal BC4J réussie."},
       // LOCALIZE THIS
       {"LOAD_METRICS_INTRO","Bienvenue sur la page Mesures de chargement ! La page Mesures de chargement affichera les éléments suivants..."},
       // LOCALIZE THIS
       {"VO_SQL_CLAUSE","Interrogation SQL"},
       // LOCALIZE THIS
       {"OC4J_INST_NAME","Nom d'instance OC4J"},
       // LOCALIZE THIS
       {"VO_ROWS_FETCH","Lignes extraites"},
       // LOCALIZE THIS
       {"VO_ATTR_NAME","Nom d'attribut"},
       // LOCALIZE THIS
       {"REQUESTS_PER_SEC","Demandes/s"},
       // LOCALIZE THIS
       {"DOWN","Arrêté"},
       // LOCALIZE THIS
       {"APP_MOD_CREATE_TIME","Durée de création (ms)"},
       // LOCALIZE THIS
       {"OK","OK"},
       // LOCALIZE THIS
       {"UP","Démarré"},
       // LOCALIZE THIS
       {"BC4J_RT_DEF_PARAS","Paramètres par défaut"},
       // LOCALIZE THIS
       {"PROP_ADMIN_SETTINGS_CONFIRM_FAILED","Echec de la mise à jour des propriétés BC4J."},
       // LOCALIZE THIS
       {"TIME_NORMALIZED_RATE_METRIC","Mesure normalisée dans le temps"},
       // LOCALIZE THIS
       {"APP_MOD_POOL_NAME","Nom"},
       // LOCALIZE THIS
       {"REFRESH_DATA_TEXT","Régénérer les données"},
       // LOCALIZE THIS
       {"RESPONSE_AND_LOAD","Temps de réponse et chargement"},
       // LOCALIZE THIS
       {"SIMPLE_METRIC","Mesure simple"},
       // LOCALIZE THIS
       {"MAX_POOL_INACTIVE_AGE_LABEL","Temporisation de l'instance inactive (s)"},
       // LOCALIZE THIS
       {"LOG_ADMIN_DISABLE_CONFIRM_OK","Désactivation du journal BC4J réussie."},
       // LOCALIZE THIS
       {"APP_MOD_NESTED","Modules d'application imbriqués"},
       // LOCALIZE THIS
       {"DEPLOY_MANAGER_BEAN","Echec de la connexion au bean BC4J Enterprise Manager sur l''instance OC4J {0} ; déployez le bean BC4J Enterprise Manager vers {1}. "},
       // LOCALIZE THIS
       {"UNKNOWN","Non disponible"},
       // LOCALIZE THIS
       {"RESTART_SERVER","Redémarrer le serveur"},
       // LOCALIZE THIS
       {"VO_FETCH_SIZE","Taille de la plage"},
       // LOCALIZE THIS
       {"SERVER_CONFIGURATION","Configuration du serveur"},
       // LOCALIZE THIS
       {"VO_LIST","Liste des objets Vue (View Objects)"},
       // LOCALIZE THIS
       {"PARAMETER_INVALID","est une valeur non valide. Modifiez-la."},
       // LOCALIZE THIS
       {"FULL_TARGET","{0}:{1}"},
       // LOCALIZE THIS
       {"MEMORY_USAGE","Utilisation de la mémoire"},
       // LOCALIZE THIS
       {"STATUS","Statut"},
       // LOCALIZE THIS
       {"APP_MOD_POOL_STATISTICS","Statistiques des pools de modules d'application"},
       // LOCALIZE THIS
       {"APP_MOD_POOL","Pool de modules d''application : {0}"},
       // LOCALIZE THIS
       {"INIT_POOL_SIZE_LABEL","Taille d'origine du pool"},
       // LOCALIZE THIS
       {"APP_MOD_INST_TITLE","Instances de module d'application"},
       // LOCALIZE THIS
       {"TABLE_INDEX","Numéro"},
       // LOCALIZE THIS
       {"PROP_ADMIN","Administration des propriétés"},
       // LOCALIZE THIS
       {"POOL_PARAMETER","Paramètres du pool"},
       // LOCALIZE THIS
       {"LISTENING_PORT","Port d'écoute"},
       // LOCALIZE THIS
       {"PARAMETER_NAME","Nom de paramètre"},
       // LOCALIZE THIS
       {"EM_TITLE","Oracle Enterprise Manager - {0}"},
       // LOCALIZE THIS
       {"VO_WHERE_CLAUSE","Clause WHERE"}
    };
}
