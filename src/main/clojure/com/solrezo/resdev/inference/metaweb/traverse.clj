;; Wraps Metaweb MQL reads and searches, and caches type data in MongoDB through congomongo. The
;; single-id readers turn an id plus a property into lists of linked ids or return-type values, and
;; the type and property lookups can be served from the typepropcache and typelist collections. The
;; XY functions build on these to learn which link properties V lead from an entity X of type Y to
;; entities in domain Z, keeping tries/success/prob counts in caller-named collections. A
;; congomongo connection must already be open. Results are lazy sequences, so the MQL calls, Mongo
;; writes and prn output happen only when a caller realizes them.
(ns com.solrezo.resdev.inference.metaweb.traverse
  (:require [com.twinql.clojure.mql :as mql]
            [clojure.contrib.string :as ccstr]
            [somnium.congomongo :as cgmg]))

;; defines the table/collection name in the connected database
(def typepropcachename :typepropcache)
;; Holds documents {:id x :stricttype y :types [type ids]}, keyed on the id and known-type pair by
;; mql-types-from-id-knowntype.
(def typelistname :typelist)


;; Using an MQL id, a list of type properties, a filter-domain and a
;; return-type, call MQL and return, per property, the return-type values of
;; the entities having a type that contains the filter-domain (nil otherwise)
(defn mql-rts-from-id-typeprops-filter
  [mqlid mqltypeprops filterdomain returntype]
  ;; One MQL read per property, giving a seq of seqs parallel to mqltypeprops. A value is kept when
  ;; any of its :type strings contains filterdomain as a substring, e.g. "/people" inside
  ;; "/people/person"; otherwise nil takes its place, so positions still line up with the
  ;; unfiltered results.
  (map (fn [mqltypeprop] (map (fn [rt] (if (some #{true}
                                                 (map #(ccstr/substring? filterdomain %)
                                                      (:type rt)))
                                         ((keyword returntype) rt)))
                              ;; mql-read returns a seq of result maps; the property's list is
                              ;; pulled from each and first keeps the one for this id. Entries
                              ;; without :id are dropped.
                              (filter :id ; to filter out empty return
                               (first (map (keyword mqltypeprop)
                                           (mql/mql-read {"id" mqlid mqltypeprop [{}]}))))))
       mqltypeprops))


;; Using an MQL id, a list of type properties and a return-type, call MQL and
;; return, per property, the return-type values (no filter domain)
(defn mql-rts-from-id-typeprops
  [mqlid mqltypeprops returntype]
  ;; Same read and :id filter as above, but every surviving entry contributes its return-type value
  ;; with no domain test.
  (map (fn [mqltypeprop] (map (fn [rt] ((keyword returntype) rt))
                              (filter :id ; to filter out empty return
                               (first (map (keyword mqltypeprop)
                                           (mql/mql-read {"id" mqlid mqltypeprop [{}]}))))))
       mqltypeprops))


;; Accepts a single property and returns a single list of ids
(defn mql-ids-from-id-typeprop
  [mqlid mqltypeprop]
  ;; Unlike the two functions above, there is no :id filter here, so an entry lacking :id shows up
  ;; as nil.
  (map :id (first (map (keyword mqltypeprop)
                       (mql/mql-read {"id" mqlid mqltypeprop [{}]})))))


;; Return a list of types associated with the MQL id
(defn mql-types-from-id
  [mqlid]
  ;; The query {"type" []} asks for all type ids of the entity. The result is nil when MQL returns
  ;; no row.
  (first (map :type (mql/mql-read 
                     {"id" mqlid "type" []}))))


;; Return a list of property names associated with a type using either:
;; 1) the Mongo cache, or
;; 2) a call to MQL, whose result is stored in the cache
(defn mql-typeprops-from-type
  [mqltype]
  ;; The cache is looked up by the exact type id.
  (let [retval (first (cgmg/fetch typepropcachename 
                                  :where {:type mqltype}))]
      ;; Any cached document counts as a hit, even one whose :types is nil or empty, so such a type
      ;; is never fetched again.
      (if retval
        (:types retval)
      (:types 
       ;; The value comes from reading :types off what insert! returns, so the caller receives the
       ;; freshly fetched property list and it is stored for later calls.
       (cgmg/insert! typepropcachename 
                     {:type mqltype
                      :types (first (map :properties
                                         (mql/mql-read
                                          {"type" "/type/type"
                                           "id" mqltype
                                           "properties" []})))})))))


;; From an id, return a list *of lists* where each constituent list is
;; a collection of property names associated with each type associated
;; with the given id
(defn mql-typeprops-from-id
  [mqlid]
  ;; Lazy: each type triggers a cache lookup, and a remote read on a miss, only when its element is
  ;; realized.
  (map mql-typeprops-from-type
       (mql-types-from-id mqlid)))


;; From an id and list of links, return the ids at the end of the first link
(defn mql-ids-from-links
  [mqlid mqllinks]
  ;; Only the result for the first link is returned; results for the other links are discarded.
  (first 
   (map (fn [mqllink] (first 
                       (map (keyword mqllink) 
                            (mql/mql-read 
                             {"id" mqlid mqllink [{}]}))))
        mqllinks)))


;; Return a list of types associated with the MQL id and the presupposed type,
;; from the cache if present, otherwise from MQL (and then cached)
(defn mql-types-from-id-knowntype
  [mqlid knowntype]
  ;; The cache key is the id together with knowntype, so the same id looked up under two known
  ;; types gets two separate documents.
  (let [tempchecktype (first (cgmg/fetch typelistname :where {:id  mqlid :stricttype knowntype}))
        temppull (first (map :type (mql/mql-read {"id" mqlid
                                                  "type" []})))]
    ;; temppull is bound in the let and forced by first, so the remote type read runs on every
    ;; call, whether or not the cache already holds an entry.
    (if tempchecktype
      (:types tempchecktype)
      (:types
       (cgmg/insert! typelistname
                     {:id mqlid
                      :stricttype knowntype
                      :types temppull})))))


;; Return a map of types associated with the MQL id
(defn mql-raw-types-from-id
  [mqlid]
  ;; Returns the whole first result map rather than just its type list.
  (first (mql/mql-read 
          {"id" mqlid "type" []})))


;; Using an MQL id returns a map of return-types for the given type-property
(defn mql-raw-rts-from-id-typeprops
  [mqlid mqltypeprop]
  ;; Returns the raw result seq from mql-read unprocessed.
  (mql/mql-read
   {"id" mqlid
    mqltypeprop [{}]}))


;; Return a list of property names associated with a type
(defn mql-raw-typeprops-from-type
  [mqltype]
  (first (mql/mql-read
          {"type" "/type/type"
           "id" mqltype
           "properties" []})))


;; Given a search phrase and a search domain, return the metaweb ID.
(defn mql-search-id-from-phrase-domain
  [searchphrase searchdomain]
  ;; Limit 1 takes only the top hit; the result is nil when the search finds nothing.
  (:id (first 
        (mql/mql-search searchphrase :domain searchdomain :limit 1))))


;; Given a search phrase and a search type, return the metaweb ID.
(defn mql-search-id-from-phrase-type
  [searchphrase searchtype]
  (:id (first 
        (mql/mql-search searchphrase :type searchtype :limit 1))))


;; Return an id given a name and a scope; a scope like "/a/b" is searched
;; as a type, a scope like "/a" as a domain
(defn mql-id-from-name-scope-search
  [searchname scopename]
  ;; The two-segment pattern must be tested first, because "/people/person" would also match the
  ;; one-segment pattern. Example: "/people/person" searches by type, "/people" by domain, and a
  ;; scope with no slash returns nil.
  (cond (re-find #"/[a-zA-Z]*/[a-zA-Z]*" scopename)
        (mql-search-id-from-phrase-type searchname scopename)
        (re-find #"/[a-zA-Z]*" scopename)
        (mql-search-id-from-phrase-domain searchname scopename)
        :else nil))


;; Search by type or by domain depending on the form of mqltype and return
;; the id of the top hit if its relevance score is above 30
(defn mql-resolve-id
  [mqlsearch mqltype]
  ;; Both searches are run before the cond picks one, so every call makes two remote searches.
  (let [searchtype
        (first (mql/mql-search mqlsearch :type mqltype :limit 1))
        searchdomain
        (first (mql/mql-search mqlsearch :domain mqltype :limit 1))]
    (cond (re-find #"/[a-zA-Z]*/[a-zA-Z]*" mqltype)
          ;; The score must strictly exceed 30: a top hit scoring 30 gives nil, and one scoring 31
          ;; gives its id.
          (if (and searchtype (< 30 ((keyword "relevance:score") searchtype)))
            (:id searchtype) nil)
          (re-find #"/[a-zA-Z]*" mqltype)
          (if (and searchdomain (< 30 ((keyword "relevance:score") searchdomain)))
            (:id searchdomain) nil)
          :else nil)))


;; Follow the known links V (above a probability threshold) from entity X
;; and return those that lead to domain Z, updating their statistics
(defn mql-XY-Find-VtoZ
  [entX domY domZ probThresh tableName]
  ;; keyword accepts either a string or a keyword table name.
  (let [tNameKey (keyword tableName)
        ;; kLinks (possible linkV's)
        ;; grab from the table only V's above a certain threshold
        kLinks (cgmg/fetch tNameKey
                           :where {:domY domY
                                   :domZ domZ
                                   :prob {:$gt probThresh}})
        ;; xTypes are all the types for the entity X
        xTypes (mql-types-from-id entX)]
    ;; Each known link yields its linkV or nil; flatten and remove nil? reduce this to the list of
    ;; links that reached Z.
    (remove nil?
            (flatten 
             (map (fn [kLink] 
                    ;; grab the current V from the intersect of X and Y
                    (let [tempread 
                          ;; This read runs for every fetched link, including links that the type
                          ;; test below then skips.
                          (mql/mql-read {"id" entX (:linkV kLink) [{}]})] 
                      ;; A link counts only if some type of X is a substring of its name, e.g. type
                      ;; "/people/person" within "/people/person/nationality". Links failing this
                      ;; test return nil and their statistics are left unchanged.
                      (if (not-any? #(ccstr/substring? % (:linkV kLink)) xTypes)
                        nil
                        ;; if the current V has a Z type then success; else failure
                        (if (not (not-any? #(ccstr/substring? domZ %)
                                           ;; Collects the :type lists of every entity the link
                                           ;; reaches. It is a success when any of them contains
                                           ;; domZ.
                                           (flatten (map :type (first (map (keyword (:linkV kLink)) tempread))))))
                          (do ; success! add to success, tries, and adjust probability in the dB
                            ;; The fetched document itself is the match criterion, and it is
                            ;; replaced by the merged copy. Example: success 3 and tries 4 become 4
                            ;; and 5, giving prob 4/5.
                            (cgmg/update! tNameKey kLink
                                          (merge kLink
                                                 {:tries (inc (:tries kLink))
                                                  :success (inc (:success kLink))
                                                  :prob (/ (inc (:success kLink))
                                                           (inc (:tries kLink)) 1.0)}))
                            ;; return this linkV
                            (:linkV kLink))
                          ;; On failure only tries grows, so the same 3 of 4 becomes prob 3/5.
                          ;; The 1.0 makes prob a double, which the database can store, not an exact ratio.
                          (do ; false, add to tries only and adjust the probability in the dB
                            (cgmg/update! tNameKey kLink
                                          (merge kLink
                                                 {:tries (inc (:tries kLink))
                                                  :prob (/ (:success kLink)
                                                           (inc (:tries kLink)) 1.0)}))
                            nil)))))
                  kLinks)))))


;; Randomly explore new links V from entity X and record in the table
;; those that lead to domain Z
(defn mql-XY-Explore-VtoZ
  [entX domY domZ exploreThresh tableName]
    ;; Links already recorded with positive probability are fetched only so they are not explored
    ;; again.
    (let [tNameKey (keyword tableName)
          ;; links already in the table with a positive probability
          kLinks (cgmg/fetch tNameKey
                             :where {:domY domY :domZ domZ
                                     :prob {:$gt 0}})]
      ;; loop through the properties on X
      ;; pick a property, use an exploreThreshold to pick whether to try it
      ;; if try it and it works, make an entry in the table
      (remove nil?
              ;; The candidates are the property names of all of X's types flattened into one list,
              ;; with nils from empty property lists removed first.
              (map (fn [eLink] 
                     ;; rand is uniform in [0,1), so a threshold of 0.8 explores about one property
                     ;; in five. Known links are matched by comparing str forms.
                     (if (and (> (rand) exploreThresh) ; explore?
                              (not-any? #(= (str eLink) (str (:linkV %))) kLinks))
                       ;; access the current linkV
                       (let [tempread (mql/mql-read {"id" entX eLink [{}]})]
                         ;; if the domain Z exists in the current linkV
                         ;; add it to the table
                         (if (not (not-any? #(ccstr/substring? domZ %)
                                            (flatten (map :type (first (map (keyword eLink) tempread))))))
                           ;; A new link starts at 1 success in 1 try with prob 1.0. Failed
                           ;; explorations are not recorded and give nil.
                           (do (cgmg/insert!
                                tNameKey {:linkV eLink :domY domY :domZ domZ :success 1 :tries 1 :prob 1.0})
                               ;; return this linkV
                               eLink)))))
                   ;; make a collection out of the properties associated with X
                   (remove nil? (flatten (mql-typeprops-from-id entX)))))))


;; Like mql-XY-Find-VtoZ, but uses the cached types of X for the known type Y
(defn mql-XY-Find-VtoZ-cacher
  [entX domY domZ probThresh tableName]
  ;; Types of X come from the cache keyed on X together with domY, instead of from
  ;; mql-types-from-id.
  (let [tNameKey (keyword tableName)
        kLinks (cgmg/fetch tNameKey :where {:domY domY
                                            :domZ domZ
                                            :prob {:$gt probThresh}}) 
        xTypes (mql-types-from-id-knowntype entX domY)]
    (remove nil?
            (map (fn [kLink] 
                   ;; grab the current V from the intersect of X and Y
                   (if (not (some #(ccstr/substring? % (:linkV kLink)) xTypes))
                     nil
                     ;; some returns nil rather than false when nothing matches, and the if treats
                     ;; both the same way.
                     (if (some #(ccstr/substring? domZ %)
                               (flatten (map :type (first (map (keyword (:linkV kLink)) 
                                                               (mql/mql-read {"id" entX (:linkV kLink) [{}]}))))))
                       (do ; success! add to success, tries, and adjust probability in the dB
                         ;; Same arithmetic as mql-XY-Find-VtoZ: success 3 and tries 4 become prob
                         ;; 4/5.
                         (cgmg/update! tNameKey kLink
                                       (merge kLink
                                              {:tries (inc (:tries kLink))
                                               :success (inc (:success kLink))
                                               :prob (/ (inc (:success kLink))
                                                        (inc (:tries kLink)) 1.0)}))
                         ;; return this linkV
                         (:linkV kLink))
                       (do ; false, add to tries only and adjust the probability in the dB
                         (cgmg/update! tNameKey kLink
                                       (merge kLink
                                              {:tries (inc (:tries kLink))
                                               :prob (/ (:success kLink)
                                                        (inc (:tries kLink)) 1.0)}))
                         nil))))
                 kLinks))))


;; Explore the links V of every type of X (given Y), moving links between
;; the fail and success tables depending on whether they lead to domain Z
(defn mql-XY-Explore-VtoZ-cacher
  [entX domY domZ probThresh successTable failTable]
  ;; given X, find types; given X & Y, find corresponding types
  (map (fn [temptype] ;; for each type of X|Y
         ;; find the linkV's for said type
         (map (fn [eLink] 
                ;; if this link is in the failTable and the random prob is above
                ;; threshold do the explore
                (cond (cgmg/fetch-one (keyword failTable) :where {:linkV eLink 
                                                                  :domY domY 
                                                                  :domZ domZ }) 
                      ;; A link on record as failed is retried only with probability 1 -
                      ;; probThresh. A retry that still misses Z returns nil and leaves both tables
                      ;; unchanged.
                      (if (> (rand) probThresh) ; explore?
                        ;; do the remote call and read the row for linkV;
                        ;; if the domain Z exists in the current linkV
                        ;; remove from failure and add to success table
                        (if (some #(ccstr/substring? domZ %)
                                  (flatten (map :type (first (map (keyword eLink)
                                                                  (mql/mql-read {"id" entX eLink [{}]}))))))
                          ;; On success the failure record, which is matched here with :domV as
                          ;; well, is removed and a success record is written. The success record
                          ;; starts at 0 of 0 with prob 1.0, so the next Find update gives 1/1 on
                          ;; success or 0/1 on failure.
                          (do (cgmg/destroy! (keyword failTable) {:linkV eLink :domV temptype
                                                                  :domY domY :domZ domZ })
                              (cgmg/insert!
                               (keyword successTable) {:linkV eLink :domV temptype :domY domY
                                                       :domZ domZ :success 0 :tries 0 :prob 1.0})
                              ;; return this linkV
                              eLink)))
                      ;; if this link is not in the success table either, explore it:
                      ;; on success (i.e. the domain Z exists in the current linkV)
                      ;; put it in the success table, else in the fail table
                      (not (cgmg/fetch-one (keyword successTable) :where {:linkV eLink 
                                                                          :domY domY 
                                                                          :domZ domZ }))
                      ;; A link found in neither table is always tested, with no random gate, and
                      ;; is filed into exactly one table, so each new link is tested once. A link
                      ;; already in the success table falls through the cond and gives nil without
                      ;; a remote call.
                      (if (some #(ccstr/substring? domZ %)
                                (flatten (map :type (first (map (keyword eLink)
                                                                (mql/mql-read {"id" entX eLink [{}]}))))))
                        (do (cgmg/insert! 
                             (keyword successTable) {:linkV eLink :domV temptype :domY domY
                                                     :domZ domZ :success 0 :tries 0 :prob 1.0})
                            eLink)
                        (do (cgmg/insert!
                             (keyword failTable) {:linkV eLink :domV temptype
                                                  :domY domY :domZ domZ})
                            nil))))
              ;; make a collection out of the properties associated with X|Y
              (mql-typeprops-from-type temptype)))
       ;; The result is a seq per cached type of X under domY, each holding the link name or nil
       ;; per property; the nils are not removed.
       (mql-types-from-id-knowntype entX domY)))


;; Brute force: for every domain Y among the types of entity X, explore the
;; links towards every domain Z in listZ.
;; NOTE: assumes the property tables have been created
(defn mql-exhaustExplore
  [entX listY listZ probThresh successTable failTable]
  ;; The types of X are read once and shared by every domY.
  (let [idlist (mql-types-from-id entX)]
    (map (fn [domY] 
           ;; Only a domY that appears among X's types, compared as strings, is explored; any other
           ;; domY yields nil.
           (if (some #(= (str domY) (str %)) idlist)
             (map (fn [domZ]
                    ;; Prints the triple currently being explored, but only when this lazy element
                    ;; is realized.
                    (prn entX domY domZ)
                    (mql-XY-Explore-VtoZ-cacher entX domY domZ
                                                probThresh successTable failTable))
                  listZ))) listY)))
