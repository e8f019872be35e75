;; traverse against the MQL stand-in's graph (stubs/mql-graph.edn) and the in-memory MongoDB
;; started by standins.start.
(ns com.solrezo.resdev.inference.metaweb.traverse-test
  (:require [clojure.test :refer :all]
            [clojure.walk :as walk]
            [standins.start :as st]
            [somnium.congomongo :as cgmg]
            [com.solrezo.resdev.inference.metaweb.traverse :as t]))

;; start! starts the servers only once, so calling it in every fixture just returns the same ports.
(use-fixtures :each (fn [f] (cgmg/mongo! :db (str (gensym "traverse")) :port (:mongo-port (st/start!))) (f)))

(def bob "/en/bob_marley")
(def nationality "/people/person/nationality")
(def profession "/people/person/profession")

;; linkVs reduces a table to the set of its linkV values, ignoring order and the other fields.
(defn- linkVs [table] (set (map :linkV (cgmg/fetch table))))

(deftest return-types-test
  ;; One list of names per type property, in the order the properties are given.
  (is (= '(("Jamaica") ("Singer")) (t/mql-rts-from-id-typeprops bob [nationality profession] "name")))
  (is (= '(("Jamaica") (nil))
         ;; The filter keeps only results whose type lies under /location, so Singer becomes nil
         ;; while Jamaica stays.
         (t/mql-rts-from-id-typeprops-filter bob [nationality profession] "/location" "name"))))

(deftest ids-test
  (is (= '("/en/kingston") (t/mql-ids-from-id-typeprop bob "/music/artist/origin")))
  (is (= '("/en/jamaica") (map :id (t/mql-ids-from-links bob [nationality "/music/artist/genre"])))))

(deftest types-from-id-test
  (is (= ["/people/person" "/music/artist"] (t/mql-types-from-id bob)))
  (testing "an unknown id gives nil"
    (is (nil? (t/mql-types-from-id "/en/nobody")))))

(deftest typeprops-test
  (let [props [nationality "/people/person/place_of_birth" profession]]
    (is (= props (t/mql-typeprops-from-type "/people/person")))
    ;; Looking up a type stores its property list in typepropcache under that type.
    (is (= [props] (map :types (cgmg/fetch :typepropcache :where {:type "/people/person"}))))
    ;; For an id, one property list per type, in the order of the id's types.
    (is (= [props ["/music/artist/genre" "/music/artist/origin"]] (t/mql-typeprops-from-id bob))))
  (testing "a cached type is served from the cache"
    (cgmg/insert! :typepropcache {:type "/music/genre" :types ["cached"]})
    ;; The planted row differs from what the graph gives, so getting it back shows that the cached
    ;; row supplied the answer.
    (is (= ["cached"] (t/mql-typeprops-from-type "/music/genre")))))

(deftest types-from-id-knowntype-test
  (is (= ["/people/person" "/music/artist"] (t/mql-types-from-id-knowntype bob "/people")))
  (is (= [["/people/person" "/music/artist"]]
         ;; The types are stored in typelist keyed by both id and stricttype.
         (map :types (cgmg/fetch :typelist :where {:id bob :stricttype "/people"}))))
  (cgmg/insert! :typelist {:id "/en/peter_tosh" :stricttype "/people" :types ["cached"]})
  ;; A planted typelist row for another id comes back as it is.
  (is (= ["cached"] (t/mql-types-from-id-knowntype "/en/peter_tosh" "/people"))))

(deftest raw-test
  (is (= {:id bob :type ["/people/person" "/music/artist"]} (t/mql-raw-types-from-id bob)))
  (is (= [{:id bob (keyword nationality)
           [{:id "/en/jamaica" :name "Jamaica" :type ["/location/country" "/location/location"]}]}]
         (t/mql-raw-rts-from-id-typeprops bob nationality)))
  (is (= {:id "/music/artist" :properties ["/music/artist/genre" "/music/artist/origin"]}
         (t/mql-raw-typeprops-from-type "/music/artist"))))

(deftest search-test
  ;; The phrase Marley, searched within the /people domain, finds Bob Marley as its top hit.
  (is (= bob (t/mql-search-id-from-phrase-domain "Marley" "/people")))
  (is (= "/en/kingston" (t/mql-search-id-from-phrase-type "Kingston" "/location/citytown")))
  (testing "the scope's form picks type, domain or nothing"
    ;; Jamaica is a country, not a citytown, so a type search finds nothing; the domain /location
    ;; finds it, and a scope without a leading slash gives nil.
    (is (nil? (t/mql-id-from-name-scope-search "Jamaica" "/location/citytown")))
    (is (= "/en/jamaica" (t/mql-id-from-name-scope-search "Jamaica" "/location")))
    (is (nil? (t/mql-id-from-name-scope-search "Jamaica" "location")))))

(deftest resolve-id-test
  (testing "a top hit scoring 30 gives nil, above 30 its id"
    (is (nil? (t/mql-resolve-id "Bob" "/people/person")))
    (is (= bob (t/mql-resolve-id "Bob M" "/people/person"))))
  ;; With only a domain as scope, the full name still resolves to Bob.
  (is (= bob (t/mql-resolve-id "Bob Marley" "/people"))))

(deftest find-test
  ;; Both finders run against their own tables with the same rows, so the cached and uncached
  ;; versions must agree.
  (doseq [[find table] [[t/mql-XY-Find-VtoZ :found] [t/mql-XY-Find-VtoZ-cacher :foundcached]]]
    (doseq [[linkV prob] [[nationality 0.75] [profession 0.75]
                          ["/film/actor/film" 0.75] ["/people/person/place_of_birth" 0.2]]]
      ;; Each link starts at 3 successes in 4 tries.
      (cgmg/insert! table {:linkV linkV :domY "/people" :domZ "/location" :success 3 :tries 4 :prob prob}))
    ;; place_of_birth's 0.2 is below the 0.5 threshold; of the rest, only nationality leads from
    ;; Bob to a /location entity.
    (is (= [nationality] (find bob "/people" "/location" 0.5 table)))
    (testing "success gives 4/5, failure 3/5; other links are left alone"
      ;; nationality succeeds, 4 of 5 = 0.8; profession is tried and fails, 3 of 5 = 0.6; links Bob
      ;; lacks keep their 4 tries.
      (is (= {nationality [4 5 0.8] profession [3 5 0.6] "/film/actor/film" [3 4 0.75]
              "/people/person/place_of_birth" [3 4 0.2]}
             (into {} (for [l (cgmg/fetch table)] [(:linkV l) ((juxt :success :tries :prob) l)])))))))

(deftest explore-test
  ;; nationality is already in the table, so it is not returned again and the table ends with 3
  ;; rows: it and the two new links.
  (cgmg/insert! :explored {:linkV nationality :domY "/people" :domZ "/location" :success 1 :tries 1 :prob 1.0})
  (is (= ["/people/person/place_of_birth" "/music/artist/origin"]
         (t/mql-XY-Explore-VtoZ bob "/people" "/location" 0 "explored")))
  ;; A newly found link is stored with 1 success in 1 try and prob 1.0.
  (is (= [1 1 1.0] ((juxt :success :tries :prob) (cgmg/fetch-one :explored :where {:linkV "/music/artist/origin"}))))
  (is (= 3 (count (cgmg/fetch :explored)))))

(deftest explore-cacher-test
  ;; nationality is marked failed for /people/person beforehand.
  (cgmg/insert! :failed {:linkV nationality :domV "/people/person" :domY "/people" :domZ "/location"})
  ;; One list per type of Bob, /people/person first, then /music/artist.
  (is (= [[nationality "/people/person/place_of_birth" nil] [nil "/music/artist/origin"]]
         (t/mql-XY-Explore-VtoZ-cacher bob "/people" "/location" 0 "succeeded" "failed")))
  (testing "a failed link that now reaches Z moves to the success table"
    (is (= #{nationality "/people/person/place_of_birth" "/music/artist/origin"} (linkVs :succeeded)))
    ;; Links that do not reach /location are recorded in the failed table.
    (is (= #{profession "/music/artist/genre"} (linkVs :failed)))))

(deftest exhaustExplore-test
  (let [explored (atom nil)
        printed (with-out-str
                  ;; postwalk identity rebuilds the whole nested result, and clojure.walk realizes
                  ;; every sequence it walks, so all the printing happens inside with-out-str.
                  (reset! explored (walk/postwalk identity (t/mql-exhaustExplore bob ["/people/person" "/film/actor"]
                                                                                 ["/location"] 0 "ok" "ko"))))]
    ;; One line is printed per id, type and Z domain explored, here only /people/person with
    ;; /location.
    (is (= "\"/en/bob_marley\" \"/people/person\" \"/location\"\n" printed))
    ;; The second type, /film/actor, which Bob lacks, gives nil in place of a list.
    (is (= [[[[nationality "/people/person/place_of_birth" nil] [nil "/music/artist/origin"]]] nil] @explored))))
