;; The README's example: starts the stand-ins, opens congomongo, loads a few documents and prints
;; a few real calls of generate and traverse on the stubs' data.
(require '[standins.start :as st] '[somnium.congomongo :as cgmg])
;; start! must run before generate is required on the next line, because generate reads its query
;; urls when it loads; the map it returns supplies the in-memory MongoDB port.
(cgmg/mongo! :db "example" :port (:mongo-port (st/start!)))
(require '[com.solrezo.resdev.inference.metaweb.generate :as g]
         '[com.solrezo.resdev.inference.metaweb.traverse :as t])

;; Each triple puts an ltype's tries in alllinks and its successes in people, the two collections
;; getLtype reads; 30 of 120 and 20 of 40 give 0.25 and 0.5.
(doseq [[ltype tries success] [["nationality" 120 30] ["profession" 40 20]]]
  (cgmg/insert! :alllinks {:ltype ltype :tries tries})
  (cgmg/insert! :people {:ltype ltype :tries success}))
(cgmg/insert! :links {:ltype "place_of_birth" :guid 1 :dguid 2})
(cgmg/insert! :entity {:guid 1 :ename "Bob Marley"})
(cgmg/insert! :entity {:guid 2 :ename "Nine Mile"})

(println "generateList:" (g/generateList "Bob Marley" ["Jamaica" "Reggae"]))
;; doall realizes the lazy result before println starts, so whatever getAllExist prints does not
;; land in the middle of this line.
(println "getAllExist:" (doall (g/getAllExist ["Bob Marley" "Jimmy Cliff"] '("Jamaica" "Reggae")
                                              ["Peter Tosh" "Bob Marley"] ["PERSONS"] 10)))
(println "getLtype:" (g/getLtype "people" 5 10))
(println "getExamples:" (g/getExamples "place_of_birth" 5))
(println "mql-types-from-id:" (t/mql-types-from-id "/en/bob_marley"))
(println "mql-resolve-id:" (t/mql-resolve-id "Bob Marley" "/people/person"))
(println "mql-XY-Explore-VtoZ-cacher:"
         ;; The result is a sequence of sequences, so map doall realizes each inner one too.
         (doall (map doall (t/mql-XY-Explore-VtoZ-cacher "/en/bob_marley" "/people" "/location" 0.5
                                                         "links" "failedlinks"))))
(println "mql-XY-Find-VtoZ:" (doall (t/mql-XY-Find-VtoZ "/en/bob_marley" "/people" "/location" 0.5 "links")))
(System/exit 0)
