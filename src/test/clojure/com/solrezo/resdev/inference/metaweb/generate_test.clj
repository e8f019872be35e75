;; generate against the EE services stand-in and in-memory MongoDB started by standins.start,
;; which must run before generate is loaded since its query urls are read then.
(ns com.solrezo.resdev.inference.metaweb.generate-test
  (:require [clojure.test :refer :all]
            [clojure.data.json :as json]
            [standins.start :as st]
            [somnium.congomongo :as cgmg]))

;; ports keeps the MongoDB port for the fixture below.
(def ports (st/start!))
(require '[com.solrezo.resdev.inference.metaweb.generate :as g])

;; Each test gets a database with a fresh gensym name, so rows inserted by one test never reach
;; another.
(use-fixtures :each (fn [f] (cgmg/mongo! :db (str (gensym "generate")) :port (:mongo-port ports)) (f)))

(deftest makeGenF-test
  (let [three (g/makeGenF "Bob Marley" '("Jamaica" "Reggae") 10)
        four (g/makeGenF "Bob Marley" "Jamaica" 10 ["PERSONS" "PLACES"])]
    (is (.contains three "\"ENTITYNAME\":[\"Bob+Marley\"],\"ENTITYDIRECT\":[\"Jamaica\",\"Reggae\"]"))
    ;; The three-argument form gives all ten categories the threshold 10.
    (is (= 10 (count (re-seq #"\":\[\"10\"\]" three))))
    (is (.contains four "\"ENTITYDIRECT\":[\"Jamaica\"]"))
    ;; With a category list, only PERSONS and PLACES get 10.
    (is (= ["PERSONS" "PLACES"] (map second (re-seq #"\"(\w+)\":\[\"10\"\]" four))))
    (is (= 8 (count (re-seq #"\":\[\"101\"\]" four)))))
  (testing "an edirect that is not a list goes in whole"
    ;; A vector is not a list, so its printed form, brackets and escaped quotes included, is
    ;; URL-encoded as a single entry.
    (is (.contains (g/makeGenF "Bob Marley" ["Jamaica"] 10) "\"ENTITYDIRECT\":[\"%5B%5C%22Jamaica%5C%22%5D\"]")))
  (testing "a name keeps its space, ampersand and quotes"
    (let [ename "Toots & the \"Maytals\""
          [_ posfilters] (re-find #"&posfilters=([^&]*)" (g/makeGenF ename (list ename) 10))]
      (is (= {"ENTITYNAME" [ename] "ENTITYDIRECT" [ename]}
             (json/read-str (java.net.URLDecoder/decode posfilters "UTF-8")))))))

(deftest queryElement-test
  (is (= {(keyword "Peter Tosh") 2 (keyword "Bunny Wailer") 1 (keyword "Rita Marley") 1
          :Kingston 2 (keyword "Nine Mile") 1 (keyword "The Wailers") 2 :Reggae 2
          :1973 1 :1945 1 :Singer 2}
         (g/queryElement "Bob Marley" "Jamaica" 10)))
  (testing "only SEARCH posts to searchSite"
    ;; With querySite pointed at a closed port, SEARCH still answers, so it posts elsewhere, while
    ;; QUERY fails to connect.
    (with-redefs [g/querySite "http://127.0.0.1:1/closed?"]
      (is (= {(keyword "Peter Tosh") 2 (keyword "Bunny Wailer") 1 (keyword "Rita Marley") 1}
             (g/queryElement "Bob Marley" "Jamaica" 10 ["PERSONS"] "SEARCH")))
      (is (thrown? java.net.ConnectException
                   (g/queryElement "Bob Marley" "Jamaica" 10 ["PERSONS"] "QUERY"))))))

(deftest resolveListADD-test
  ;; Values of shared keys are added, so a is 3 + 2 = 5; keys in only one map keep their value.
  (is (= {:a 5 :b 1 :c 5} (g/resolveListADD {:a 3 :b 1} {:a 2 :c 5}))))

(deftest generateList-test
  (let [ranked (g/generateList "Bob Marley" ["Jamaica" "Reggae"])]
    (is (= {(keyword "Peter Tosh") 3 :Kingston 3 (keyword "The Wailers") 3 :Singer 3
            (keyword "Bunny Wailer") 2 (keyword "Rita Marley") 2 (keyword "Nine Mile") 2
            :Jamaica 2 :Reggae 2 :1973 2 :1945 2}
           (into {} ranked)))
    ;; The result is ranked, its values never rising from one pair to the next.
    (is (apply >= (map val ranked))))
  (is (= {(keyword "Peter Tosh") 3 :Kingston 3 (keyword "Bunny Wailer") 2
          (keyword "Rita Marley") 2 (keyword "Nine Mile") 2 :Jamaica 2}
         ;; Limiting the categories to PERSONS and PLACES drops entries such as The Wailers and
         ;; Singer.
         (into {} (g/generateList "Bob Marley" ["Jamaica" "Reggae"] ["PERSONS" "PLACES"])))))

(deftest candidates-and-exist-test
  (let [cands {:a 3 :b 5 :c 1}]
    ;; The two keys with the largest counts, highest first, come back as strings: b at 5, then a at
    ;; 3.
    (is (= '("b" "a") (g/getTop2Cand cands)))
    (is (= #{"a" "b" "c"} (set (g/getAllCand cands))))
    ;; existInMap gives 1 for a present key and 0 for an absent one; c has the smallest count, so
    ;; it is outside the top two and existInTop2 gives 0.
    (is (= [1 0 0] [(g/existInMap cands "c") (g/existInMap cands "z") (g/existInTop2 cands "c")]))))

(deftest getCandExist-test
  ;; One 1 or 0 per candidate, in order: Bob Marley is found and Jimmy Cliff is not.
  (is (= '(1 0) (g/getCandExist ["Bob Marley" "Jimmy Cliff"] "Jamaica" ["Peter Tosh" "Bob Marley"]
                                ["PERSONS"] 10 "QUERY"))))

(deftest getAllExist-test
  (let [rates (atom nil)
        printed (with-out-str
                  ;; doall realizes the lazy result inside with-out-str, so its printing is
                  ;; captured; realized later, it would print outside.
                  (reset! rates (doall (g/getAllExist ["Bob Marley" "Jimmy Cliff"] '("Jamaica" "Reggae")
                                                      ["Peter Tosh" "Bob Marley"] ["PERSONS"] 10))))]
    (is (.contains printed "(Jamaica Reggae) (1 0)"))
    (is (.contains printed "Elapsed time"))
    ;; Each rate is the share of candidates found for that edirect: 1 of 2 gives 0.5.
    (is (= '("Jamaica 0.5" "Reggae 0.5") @rates))))

(deftest getLtype-test
  ;; Tries go to alllinks and successes to people under the same ltype.
  (doseq [[ltype tries success] [["a" 120 30] ["b" 10 9] ["c" 40 20]]]
    (cgmg/insert! :alllinks {:ltype ltype :tries tries})
    (cgmg/insert! :people {:ltype ltype :tries success}))
  (testing "an ltype at or below mintries is dropped"
    (is (= [{:ltype "c" :success 20 :tries 40 :percent 0.5}
            {:ltype "a" :success 30 :tries 120 :percent 0.25}]
           ;; b has 10 tries, not above the mintries of 10, so it is dropped; c is 20/40 = 0.5 and
           ;; a is 30/120 = 0.25, ranked by percent.
           (g/getLtype "people" 5 10))))
  ;; With 1 in place of 5, only the top ltype, c, is returned.
  (is (= ["c"] (map :ltype (g/getLtype "people" 1 10)))))

(deftest getExamples-test
  (cgmg/insert! :links {:ltype "born" :guid 1 :dguid 2})
  (cgmg/insert! :links {:ltype "other" :guid 2 :dguid 1})
  (cgmg/insert! :entity {:guid 1 :ename "Bob Marley"})
  (cgmg/insert! :entity {:guid 2 :ename "Nine Mile"})
  ;; Only the born link matches, and its guid and dguid become names through the entity table.
  (is (= '(("Bob Marley" "Nine Mile")) (g/getExamples "born" 5))))
