;; Stand-in for clojure-http's resourcefully client, which no registry serves: only the post
;; that generate.clj calls, over java.net.HttpURLConnection.
(ns clojure-http.resourcefully
  (:require [clojure.java.io :as io]))

(defn- encode-url
  "Percent-encodes the characters that can't stand raw in a URL."
  [url]
  (apply str (map #(if (or (< (int %) 33) (> (int %) 126) (some #{%} "\"{}[]|\\^`<>"))
                     (apply str (map (fn [b] (format "%%%02X" (bit-and b 0xff)))
                                     (.getBytes (str %) "UTF-8")))
                     %)
                  url)))

(defn post
  "Posts to url and returns {:body-seq <lazy seq of the reply's lines>}."
  [url]
  (let [conn (.openConnection (java.net.URL. (encode-url url)))]
    (.setRequestMethod conn "POST")
    {:body-seq (line-seq (io/reader (.getInputStream conn)))}))
