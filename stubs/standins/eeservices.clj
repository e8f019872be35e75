;; Stand-in for the EE services GetElements servlet, which can't be had: an HTTP server on this
;; machine that answers /EEServices/GetElements from the corpus in stubs/ee-corpus.edn.
(ns standins.eeservices
  (:require [clojure.data.json :as json]
            [clojure.edn :as edn]
            [clojure.java.io :as io]
            [clojure.string :as string])
  (:import [com.sun.net.httpserver HttpServer HttpHandler]
           [java.net InetSocketAddress URLDecoder]))

(def corpus (edn/read-string (slurp (io/resource "ee-corpus.edn"))))

(defn- params [raw-query]
  (into {} (for [pair (string/split raw-query #"&")
                 :let [[k v] (string/split pair #"=" 2)]]
             [k (URLDecoder/decode (str v) "UTF-8")])))

(defn answer
  "The JSON reply to a query string: a header, then per category whose threshold is 100 or less
   the other entities found in at least that percent of the documents holding all named ones."
  [raw-query]
  (let [p (params raw-query)
        filters (json/read-str (p "posfilters"))
        thresholds (json/read-str (p "threshset"))
        named (set (concat (filters "ENTITYNAME") (filters "ENTITYDIRECT")))
        docs (filter #(every? (set (apply concat (vals %))) named) corpus)
        n (count docs)
        categories (for [[category [percent]] thresholds
                         :let [percent (Double/parseDouble (str percent))
                               counts (frequencies (remove named (mapcat #(get % category) docs)))
                               kept (into {} (filter #(>= (* 100.0 (val %)) (* percent n)) counts))]
                         :when (and (<= percent 100) (seq kept))]
                     [category kept])]
    (when-not (#{"QUERY" "SEARCH"} (p "state"))
      (throw (IllegalArgumentException. (str "state " (p "state")))))
    (json/write-str (apply array-map "header" {"state" (p "state") "documents" n}
                           (apply concat categories)))))

(defn start
  "Starts the server on a free local port and returns it."
  []
  (let [server (HttpServer/create (InetSocketAddress. "127.0.0.1" 0) 0)]
    (.createContext server "/EEServices/GetElements"
                    (reify HttpHandler
                      (handle [_ exchange]
                        (let [[code body] (try [200 (answer (.getRawQuery (.getRequestURI exchange)))]
                                               (catch Exception e [400 (str e)]))
                              bytes (.getBytes (str body "\n") "UTF-8")]
                          (.sendResponseHeaders exchange code (count bytes))
                          (with-open [out (.getResponseBody exchange)]
                            (.write out bytes))))))
    (.start server)
    server))
