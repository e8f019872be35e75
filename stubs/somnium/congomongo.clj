;; Stand-in for the congomongo MongoDB client, which no registry serves: only the calls that
;; generate.clj and traverse.clj make, over org.mongodb:mongodb-driver-sync.
(ns somnium.congomongo
  (:import [com.mongodb.client MongoClients]
           [org.bson Document]))

(def ^:private connection (atom nil))

(defn- to-bson
  "Clojure data to BSON values: maps become Documents, keywords names, sequences lists."
  [x]
  (cond (map? x) (Document. ^java.util.Map (into {} (map (fn [[k v]] [(name k) (to-bson v)]) x)))
        (keyword? x) (name x)
        (sequential? x) (java.util.ArrayList. ^java.util.Collection (map to-bson x))
        :else x))

(defn- from-bson
  "BSON values back to Clojure data with keyword keys; _id keeps its ObjectId."
  [x]
  (cond (instance? java.util.Map x) (into {} (map (fn [[k v]] [(keyword k) (from-bson v)]) x))
        (instance? java.util.List x) (mapv from-bson x)
        :else x))

(defn mongo!
  "Opens the connection that the other calls use."
  [& {:keys [db host port] :or {host "127.0.0.1" port 27017}}]
  (reset! connection (.getDatabase (MongoClients/create (str "mongodb://" host ":" port)) (name db))))

(defn- collection [coll]
  (.getCollection @connection (name coll)))

(defn fetch
  [coll & {:keys [where limit]}]
  (let [found (.find (collection coll) (to-bson (or where {})))]
    (map from-bson (into [] (if limit (.limit found (int limit)) found)))))

(defn fetch-one
  [coll & {:keys [where]}]
  (first (fetch coll :where where :limit 1)))

(defn insert!
  "Inserts obj and returns it as stored, :_id included."
  [coll obj]
  (let [doc (to-bson obj)]
    (.insertOne (collection coll) doc)
    (from-bson doc)))

(defn update!
  "Replaces the document matching old by new."
  [coll old new]
  ;; replaceOne is called without upsert, so when nothing matches old nothing is written;
  ;; congomongo's update! upserts by default.
  (.replaceOne (collection coll) (to-bson old) (to-bson new)))

(defn destroy!
  [coll where]
  (.deleteMany (collection coll) (to-bson where)))
