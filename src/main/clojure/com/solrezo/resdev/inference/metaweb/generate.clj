;; Ranks candidate entities returned by an HTTP entity-extraction service and scores link types
;; stored through congomongo. makeGenF turns an entity name, its direct entities and per-category
;; thresholds into query parameters. queryElement posts them and folds the JSON reply into one map
;; from candidate keyword to count, and generateList sums such maps over several direct entities
;; with resolveListADD. The exist helpers turn results into 1/0 hits that getAllExist averages, and
;; several functions rebind namespace vars with def, so concurrent calls share that state.
(ns com.solrezo.resdev.inference.metaweb.generate
  (:require [clojure.data.json :as jsonr]
            [clojure.contrib.string :as strlib]
            [clojure-http.resourcefully :as res]
            [somnium.congomongo :as cgmg]))

;minimum percent of documents a candidate entity must be a member of
(def threshLinkPercent 10)

;defines the query urls; the system property eeservices.url gives their scheme, host and port
(def eeSite (System/getProperty "eeservices.url" "http://ee-services.example:9000"))
(def querySite (str eeSite "/EEServices/GetElements?type=WEBURL&state=QUERY&ukey=UKEY_PLACEHOLDER"))
(def searchSite (str eeSite "/EEServices/GetElements?type=WEBURL&state=SEARCH&ukey=UKEY_PLACEHOLDER"))

(defn- urlName
  "An entity name as it stands between the quotes of a JSON string in a url parameter: JSON-escaped,
   then url-encoded, so that a space, ampersand or quote stays part of the name"
  [ename]
  (let [jsonName (jsonr/write-str (str ename))]
    (java.net.URLEncoder/encode (subs jsonName 1 (dec (count jsonName))) "UTF-8")))

(defn makeGenF
  "Generic posfilter url builder. Mirrors the EEServicesServlet API"
  ;; Every category gets the same perval. Only a list edirect is joined into several JSON strings;
  ;; any other value, a vector included, goes in whole via str. Names go in through urlName.
  ([ename edirect perval]
    (str
      "&posfilters={\"ENTITYNAME\":[\""
      (urlName ename)
      "\"],\"ENTITYDIRECT\":[\""
      (if (list? edirect)
        (apply str (interpose "\",\"" (map urlName edirect)))
        (urlName edirect))
      "\"]}"
      "&threshset={\"DATES\":[\""
      perval
      "\"],\"COMPANIES\":[\""
      perval
      "\"],\"TERMSOFINTEREST\":[\""
      perval
      "\"],\"ORGS\":[\""
      perval
      "\"],\"PROFESSIONS\":[\""
      perval
      "\"],\"GROUPS\":[\""
      perval
      "\"],\"URIS\":[\""
      perval
      "\"],\"PERSONS\":[\""
      perval
      "\"],\"PLACES\":[\""
      perval
      "\"],\"POSTALADDRESSES\":[\""
      perval
      "\"]}"
      ))
  ;; catname is a collection of category names: listed categories get perval and all others get
  ;; "101", so catname ["PERSONS"] with perval 10 gives PERSONS 10 and 101 for the other nine.
  ([ename edirectlist perval catname]
    (str 
      "&posfilters={\"ENTITYNAME\":[\""
      (urlName ename)
      "\"],\"ENTITYDIRECT\":[\""
      (if (list? edirectlist)
        (apply str (interpose "\",\"" (map urlName edirectlist)))
        (urlName edirectlist))
      "\"]}"
      "&threshset={\"DATES\":[\""
      (if (some #(.equals "DATES" %) catname)
        perval "101")
      "\"],\"COMPANIES\":[\""
      (if (some #(.equals "COMPANIES" %) catname)
        perval "101")
      "\"],\"TERMSOFINTEREST\":[\""
      (if (some #(.equals "TERMSOFINTEREST" %) catname)
        perval "101")
      "\"],\"ORGS\":[\""
      (if (some #(.equals "ORGS" %) catname)
        perval "101")
      "\"],\"PROFESSIONS\":[\""
      (if (some #(.equals "PROFESSIONS" %) catname)
        perval "101")
      "\"],\"GROUPS\":[\""
      (if (some #(.equals "GROUPS" %) catname)
        perval "101")
      "\"],\"URIS\":[\""
      (if (some #(.equals "URIS" %) catname)
        perval "101")
      "\"],\"PERSONS\":[\""
      (if (some #(.equals "PERSONS" %) catname)
        perval "101")
      "\"],\"PLACES\":[\""
      (if (some #(.equals "PLACES" %) catname)
        perval "101")
      "\"],\"POSTALADDRESSES\":[\""
      (if (some #(.equals "POSTALADDRESSES" %) catname)
        perval "101")
      "\"]}"
      )))

(defn queryElement
  "Query the EE service with a generic search, given 2 entities and a minimum threshold for percent of documents a candidate entity must be a member of. 
   Optionally together are category names that matter and smode to determine SEARCH or QUERY mode"
  ;; The reply's first JSON entry is dropped with rest and the maps in the remaining entries are
  ;; merged, a later map winning on a repeated key. read-json keywordizes keys, which is why
  ;; callers use keys as functions and convert them back with as-str.
  ([ename edirect thresh]
    (apply
      merge
      (vals
        (rest
          (jsonr/read-json
            (first                ;jsonr doesnt like lazy sequences, but the result is always in the first element
              (:body-seq
                (res/post
                  (str
                    querySite
                    (makeGenF ename edirect thresh)))))))))
    )
  ([ename edirect thresh catname smode]
    ;; Only the exact string "SEARCH" selects searchSite; any other smode, nil included, uses
    ;; querySite.
    (if (.equals "SEARCH" smode)
      (apply
        merge
        (vals
          (rest
            (jsonr/read-json
              (first                ;jsonr doesnt like lazy sequences, but the result is always in the first element
                (:body-seq
                  (res/post
                    (str
                      searchSite
                      (makeGenF ename edirect thresh catname)))))))))
      (apply
        merge
        (vals
          (rest
            (jsonr/read-json
              (first                ;jsonr doesnt like lazy sequences, but the result is always in the first element
                (:body-seq
                  (res/post
                    (str
                      querySite
                      (makeGenF ename edirect thresh catname)))))))))
      )
    )
  )

;Define a method that can add the results from 2 different queryElement calls
(defn resolveListADD
  [ list1 list2 ]
  ;; Union of both maps with shared values added: {:a 3 :b 1} and {:a 2 :c 5} give {:a 5 :b 1 :c
  ;; 5}. Unshared keys yield nil, which merge ignores, and the summed map comes last so its totals
  ;; win.
  (merge
    list1
    list2
    (apply
      merge
      (for [item1 list1]
        (if (contains? list2 (key item1))
          {(key item1) (+ (val item1) ((key item1) list2))}
          )
        )
      )
    )
  )

(defn generateList
  "Generates a list of candidates, given an ename and a list of edirects through calling EEServices"
  ([ename listOfDirects]
    ;; candlist is a namespace var reset to {} on each call and redefined after every query.
    (def candlist {})
    (doseq [edirect listOfDirects]
      (def candlist
        (
          resolveListADD
          (queryElement ename edirect threshLinkPercent)
          candlist
          )
        )
      )
    ;; Pairs of [candidate count], highest count first.
    (sort-by val > candlist)
    )
  ([ename listOfDirects catname]
    (def candlist {})
    (doseq [edirect listOfDirects]
      (def candlist
        (
          resolveListADD
          (queryElement ename edirect threshLinkPercent catname "SEARCH")
          candlist
          )
        )
      )
    (sort-by val > candlist)
    )
  )

(defn getTop2Cand
  [ inMap ]
  ;; Keys of the two highest-valued entries, as strings without the keyword colon.
  (list
    (
      strlib/as-str
      (
        key
        (
          first
          (sort-by val > inMap)
          )
        )
      )
    (
      strlib/as-str
      (
        key
        (
          second
          (sort-by val > inMap)
          )
        )
      )
    )
  )

(defn getAllCand
  [ inMap ]
  (for [inItem inMap]
    (
      strlib/as-str
       (
         key 
         inItem
         )
      )
    )
  )

(defn existInMap
  [ inMap candname ]
  ;; Returns 1 or 0 instead of a boolean so getAllExist can sum hits.
  (if (some #(.equals (str candname) (str %)) (getAllCand inMap))
    1
    0
    )
  )

(defn existInTop2
  [ inMap candname ]
  (if (some #(.equals (str candname) (str %)) (getTop2Cand inMap))
    1
    0
    )
  )

(defn getCandExist
  [ enamelist elist etestlist catlist thresh smode ]
    ;; enamelist and etestlist are read in parallel: name ii is queried with elist as its direct
    ;; entities, then checked for test entity ii. The for is lazy, so queries run only when the
    ;; result is consumed.
    (for [ii (range (count enamelist))]
      (do
        (def tempList
          (
            queryElement
            (nth enamelist ii)
            elist
            thresh
            catlist
            smode
            )
          )
        (
          existInMap 
          tempList
          (nth etestlist ii)
          )
        )
      )
  )

(defn getAllExist
  [ enamelist elist etestlist catlist thresh ]
  ;; One timed SEARCH run over the whole elist, printed.
  (time (println elist (getCandExist enamelist elist etestlist catlist thresh "SEARCH")))
  (for [eitem elist]
    (do
      ;; Each eitem is queried alone in QUERY mode and paired with its hit rate; 3 hits of 4 names
      ;; gives "eitem 0.75", the 1.0 forcing a double rather than a ratio.
      (def boolResults (getCandExist enamelist eitem etestlist catlist thresh "QUERY"))
      (str
        eitem
        " "
        (
          /
          (
            reduce
            +
            boolResults
            )
          (
            count
            boolResults
            )
          1.0
          )
        )
      )
    )
  )

(defn getLtype 
  [ catcat numlimit mintries ]

  ;; Each document in the catcat collection holds success :tries for an :ltype, set against that
  ;; ltype's total tries in :alllinks.
  (def templist (cgmg/fetch (keyword catcat)))
  (def fulllist (remove nil?
    (for [ tempitem templist ]
      (do
        ;total number of tries of this ltype
        (def numtotaltries (
                             new Integer
                             (
                               :tries
                               (
                                 cgmg/fetch-one
                                 :alllinks
                                 :where {:ltype (:ltype tempitem)}
                                 )
                               )
                             ))
        ;; Ltypes with total tries not above mintries become nil and are removed; 30 successes of
        ;; 120 tries gives :percent 0.25.
        (if (< mintries numtotaltries)
          {:ltype (:ltype tempitem) :success (:tries tempitem) :tries numtotaltries :percent (/ (new Integer (:tries tempitem)) numtotaltries 1.0)}
          )
        )
      )
    ))
  (take numlimit (sort-by :percent > fulllist))
  )

(defn getExamples
  [ ltypename limitnum ]
  (def exemplars (cgmg/fetch :links :where {:ltype ltypename} :limit limitnum))
  ;; Each link yields the :ename of the entity matching its :guid and of the one matching its
  ;; :dguid.
  (for [exemplar exemplars]
    (
      list
      (
        :ename
        (
          cgmg/fetch-one
          :entity
          :where {:guid (:guid exemplar)})) 
          (:ename (cgmg/fetch-one :entity :where {:guid (:dguid exemplar)}))
      )
    )
  )
