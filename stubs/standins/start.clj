;; Starts the stand-ins for the servers the library talks to: the EE services server of
;; stubs/standins/eeservices.clj and an in-memory MongoDB (mongo-java-server).
(ns standins.start
  (:require [standins.eeservices :as ee])
  (:import [de.bwaldvogel.mongo MongoServer]
           [de.bwaldvogel.mongo.backend.memory MemoryBackend]))

(defonce ^:private ports (atom nil))

(defn start!
  "Starts both servers once on local ports, points eeservices.url at the EE server and returns
   {:ee-port p :mongo-port q}; open congomongo with mongo! on :mongo-port. Call it before
   generate is loaded, since its query urls are read then."
  []
  (or @ports
      (let [ee-port (.getPort (.getAddress (ee/start)))
            mongo-port (.getPort (.bind (MongoServer. (MemoryBackend.))))]
        (System/setProperty "eeservices.url" (str "http://127.0.0.1:" ee-port))
        (reset! ports {:ee-port ee-port :mongo-port mongo-port}))))
