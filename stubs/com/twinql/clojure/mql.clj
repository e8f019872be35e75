;; Stand-in for the Metaweb MQL client, whose service can't be had: mql-read and mql-search
;; answered from the small graph in stubs/mql-graph.edn.
(ns com.twinql.clojure.mql
  (:require [clojure.java.io :as io]
            [clojure.edn :as edn]
            [clojure.string :as string]))

(def ^:private graph (edn/read-string (slurp (io/resource "mql-graph.edn"))))

(defn- entity [id]
  (first (filter #(= id (:id %)) (:entities graph))))

(defn mql-read
  "Answers {\"id\" X \"type\" []}, {\"id\" X prop [{}]} and
   {\"type\" \"/type/type\" \"id\" T \"properties\" []}; an unknown id gives no rows."
  [query]
  (if (= "/type/type" (query "type"))
    (for [t (:types graph) :when (= (query "id") (:id t))]
      {:id (:id t) :properties (:properties t)})
    (if-let [e (entity (query "id"))]
      [(into {:id (:id e)}
             (for [k (keys query) :when (not= "id" k)]
               (if (= "type" k)
                 [:type (:type e)]
                 [(keyword k) (for [linked (get-in e [:links k])]
                                (select-keys (entity linked) [:id :name :type]))])))]
      [])))

(defn mql-search
  "Entities of the :domain or :type whose name holds phrase, best first; relevance:score is
   the percent of the name that the phrase covers."
  [phrase & {:keys [domain type limit]}]
  (let [in-scope (fn [e] (some #(if type (= type %) (.startsWith ^String % (str domain "/")))
                               (:type e)))
        hits (for [e (:entities graph)
                   :when (and (in-scope e)
                              (string/includes? (string/lower-case (:name e))
                                                (string/lower-case phrase)))]
               {:id (:id e) :name (:name e)
                (keyword "relevance:score") (Math/round (/ (* 100.0 (count phrase))
                                                           (count (:name e))))})]
    (take (or limit 20) (sort-by #(- ((keyword "relevance:score") %)) hits))))
