/*
 * Defines the vars of the Clojure namespace com.solrezo.resdev.inference.metaweb.traverse when the
 * class is first initialized. The static initializer saves the thread's current namespace binding,
 * runs load(), and restores that binding afterwards, so the namespace switch made inside load()
 * does not outlast loading. load() switches into the namespace and runs one setup function object.
 * It then binds two vars to keywords and twenty vars to function objects, each tagged with source
 * file and line metadata; every function var also gets an argument-list entry. The static fields
 * hold the vars, keywords, numbers and argument lists that load() reads.
 */
package com.solrezo.resdev.inference.metaweb;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Has no instance state: all work happens once, in the static initializer, when the JVM first
 * initializes the class, and later references to the class do not rerun it.
 */
public class traverse__init {
    /**
     * RT.var looks up or creates the var named by a namespace string and a name string, so these
     * fields resolve when the class initializes, before load() runs.
     */
    public static final Var const__0 = (Var) RT.var("clojure.core", "ns");
    public static final Var const__1 = (Var) RT.var("clojure.core", "in-ns");
    /**
     * Symbol with no namespace part, naming the target namespace; load() passes it to in-ns, which
     * makes that namespace current and creates it if it does not exist yet.
     */
    public static final AFn const__2 = (AFn) Symbol.create(null, "com.solrezo.resdev.inference.metaweb.traverse");
    public static final Var const__3 = (Var) RT.var("clojure.core", "with-loading-context");
    public static final Var const__4 = (Var) RT.var("clojure.core", "fn");
    /**
     * Vars in the traverse namespace are interned here, before load() gives them a root value;
     * until bindRoot runs on one of them, dereferencing it yields an unbound placeholder instead
     * of a value.
     */
    public static final Var const__5 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "typepropcachename");
    /**
     * Keywords :file and :line are the keys of every metadata map built in load(); Keyword.intern
     * returns the one shared instance for a name, so identity comparison on these keys works.
     */
    public static final Keyword const__6 = (Keyword) Keyword.intern(Symbol.create(null, "file"));
    public static final Keyword const__7 = (Keyword) Keyword.intern(Symbol.create(null, "line"));
    /**
     * Boxed Integer stored under :line in the metadata of typepropcachename; each later number
     * field plays the same role for the var declared just before it.
     */
    public static final Object const__8 = 17;
    /**
     * clojure.core/keyword, called in load() to turn a string into a keyword, e.g. "typepropcache"
     * becomes :typepropcache.
     */
    public static final Var const__9 = (Var) RT.var("clojure.core", "keyword");
    public static final Var const__10 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "typelistname");
    public static final Object const__11 = 18;
    public static final Var const__12 = (Var) RT.var("clojure.core", "defn");
    public static final Var const__13 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-rts-from-id-typeprops-filter");
    public static final Object const__14 = 21;
    /**
     * :arglists key; its value in each function var's metadata is a list of parameter vectors that
     * tools read to show how the function is called.
     */
    public static final Keyword const__15 = (Keyword) Keyword.intern(Symbol.create(null, "arglists"));
    /**
     * A list with one vector of four symbols, so mql-rts-from-id-typeprops-filter is recorded with
     * a single arity of four parameters: mqlid, mqltypeprops, filterdomain, returntype.
     */
    public static final Object const__16 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "mqltypeprops"), Symbol.create(null, "filterdomain"), Symbol.create(null, "returntype")})}));
    public static final Var const__17 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-rts-from-id-typeprops");
    public static final Object const__18 = 27;
    public static final Object const__19 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "mqltypeprops"), Symbol.create(null, "returntype")})}));
    public static final Var const__20 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-ids-from-id-typeprop");
    public static final Object const__21 = 34;
    public static final Object const__22 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "mqltypeprop")})}));
    public static final Var const__23 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-types-from-id");
    public static final Object const__24 = 37;
    public static final Object const__25 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid")})}));
    public static final Var const__26 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-typeprops-from-type");
    public static final Object const__27 = 40;
    public static final Object const__28 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqltype")})}));
    public static final Var const__29 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-typeprops-from-id");
    public static final Object const__30 = 46;
    public static final Object const__31 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid")})}));
    public static final Var const__32 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-ids-from-links");
    public static final Object const__33 = 49;
    public static final Object const__34 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "mqllinks")})}));
    public static final Var const__35 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-types-from-id-knowntype");
    public static final Object const__36 = 53;
    public static final Object const__37 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "knowntype")})}));
    public static final Var const__38 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-raw-types-from-id");
    public static final Object const__39 = 62;
    public static final Object const__40 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid")})}));
    public static final Var const__41 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-raw-rts-from-id-typeprops");
    public static final Object const__42 = 65;
    public static final Object const__43 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlid"), Symbol.create(null, "mqltypeprop")})}));
    public static final Var const__44 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-raw-typeprops-from-type");
    public static final Object const__45 = 68;
    public static final Object const__46 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqltype")})}));
    public static final Var const__47 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-search-id-from-phrase-domain");
    public static final Object const__48 = 73;
    public static final Object const__49 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "searchphrase"), Symbol.create(null, "searchdomain")})}));
    public static final Var const__50 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-search-id-from-phrase-type");
    public static final Object const__51 = 75;
    public static final Object const__52 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "searchphrase"), Symbol.create(null, "searchtype")})}));
    public static final Var const__53 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-id-from-name-scope-search");
    public static final Object const__54 = 77;
    public static final Object const__55 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "searchname"), Symbol.create(null, "scopename")})}));
    public static final Var const__56 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-resolve-id");
    public static final Object const__57 = 82;
    public static final Object const__58 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "mqlsearch"), Symbol.create(null, "mqltype")})}));
    public static final Var const__59 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-XY-Find-VtoZ");
    public static final Object const__60 = 94;
    /**
     * Five parameters recorded for mql-XY-Find-VtoZ; mql-XY-Explore-VtoZ below differs only in
     * having exploreThresh in the fourth place instead of probThresh.
     */
    public static final Object const__61 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "entX"), Symbol.create(null, "domY"), Symbol.create(null, "domZ"), Symbol.create(null, "probThresh"), Symbol.create(null, "tableName")})}));
    public static final Var const__62 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-XY-Explore-VtoZ");
    public static final Object const__63 = 107;
    public static final Object const__64 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "entX"), Symbol.create(null, "domY"), Symbol.create(null, "domZ"), Symbol.create(null, "exploreThresh"), Symbol.create(null, "tableName")})}));
    public static final Var const__65 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-XY-Find-VtoZ-cacher");
    public static final Object const__66 = 118;
    public static final Object const__67 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "entX"), Symbol.create(null, "domY"), Symbol.create(null, "domZ"), Symbol.create(null, "probThresh"), Symbol.create(null, "tableName")})}));
    public static final Var const__68 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-XY-Explore-VtoZ-cacher");
    public static final Object const__69 = 130;
    /**
     * Six parameters for mql-XY-Explore-VtoZ-cacher: the single tableName of the non-caching
     * variants is replaced by a successTable and a failTable pair.
     */
    public static final Object const__70 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "entX"), Symbol.create(null, "domY"), Symbol.create(null, "domZ"), Symbol.create(null, "probThresh"), Symbol.create(null, "successTable"), Symbol.create(null, "failTable")})}));
    public static final Var const__71 = (Var) RT.var("com.solrezo.resdev.inference.metaweb.traverse", "mql-exhaustExplore");
    public static final Object const__72 = 147;
    /**
     * mql-exhaustExplore has the same six-parameter shape as the explore cacher, but takes listY
     * and listZ where the others take single domY and domZ values.
     */
    public static final Object const__73 = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null, "entX"), Symbol.create(null, "listY"), Symbol.create(null, "listZ"), Symbol.create(null, "probThresh"), Symbol.create(null, "successTable"), Symbol.create(null, "failTable")})}));

    /**
     * Runs once per class initialization; fields above are already assigned at this point because
     * Java runs static initializers in text order.
     */
    static
    {
        // Pushes a thread binding of the current-namespace var to its present value, so the in-ns
        // call inside load() changes only this thread-local binding instead of the root.
        clojure.lang.Compiler.pushNS();
        try
        {
            // Any exception thrown here still reaches the finally block first and then surfaces
            // from class initialization as an ExceptionInInitializerError, leaving the class
            // unusable.
            load();
        }
        finally
        {
            // Pops the binding frame pushed by pushNS, restoring the caller's namespace; it must
            // pair with exactly that push, so no other thread bindings may be left pushed by
            // load().
            Var.popThreadBindings();
        }
    }

    /**
     * Public and static so it can be run directly as well as from the initializer; each call
     * rebinds every root and metadata map again, replacing the previous values.
     */
    public static void load() {
        ((IFn)const__1.get()).invoke(const__2);
        ((IFn)(Object)new traverse$loading__4405__auto__(null)).invoke();
        // Step order inside load(): in-ns and the setup function run first, so the namespace
        // exists and is current before any var in it is given metadata or a value.
        Var typepropcacheVar = const__5;
        typepropcacheVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__8}));
        // Root value becomes the keyword :typepropcache; because it is a root binding, every
        // thread sees it unless that thread has its own dynamic binding.
        typepropcacheVar.bindRoot(((IFn)const__9.get()).invoke("typepropcache"));
        Var typelistVar = const__10;
        typelistVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__11}));
        typelistVar.bindRoot(((IFn)const__9.get()).invoke("typelist"));
        // From here on, each var is handled in three steps: fetch the var, set its metadata, then
        // bind its root to a new function object.
        Var mqlRtsFromIdTypepropsFilterVar = const__13;
        mqlRtsFromIdTypepropsFilterVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__14, const__15, const__16}));
        // The function object is given the var's metadata by reading it back from the var; that
        // read depends on the setMeta call above, so swapping these two lines would leave the
        // function with the var's old metadata.
        mqlRtsFromIdTypepropsFilterVar.bindRoot(((IObj)new traverse$mql_rts_from_id_typeprops_filter(null)).withMeta((IPersistentMap)((AReference)const__13).meta()));
        Var mqlRtsFromIdTypepropsVar = const__17;
        mqlRtsFromIdTypepropsVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__18, const__15, const__19}));
        mqlRtsFromIdTypepropsVar.bindRoot(((IObj)new traverse$mql_rts_from_id_typeprops(null)).withMeta((IPersistentMap)((AReference)const__17).meta()));
        Var mqlIdsFromIdTypepropVar = const__20;
        mqlIdsFromIdTypepropVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__21, const__15, const__22}));
        mqlIdsFromIdTypepropVar.bindRoot(((IObj)new traverse$mql_ids_from_id_typeprop(null)).withMeta((IPersistentMap)((AReference)const__20).meta()));
        Var mqlTypesFromIdVar = const__23;
        mqlTypesFromIdVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__24, const__15, const__25}));
        mqlTypesFromIdVar.bindRoot(((IObj)new traverse$mql_types_from_id(null)).withMeta((IPersistentMap)((AReference)const__23).meta()));
        Var mqlTypepropsFromTypeVar = const__26;
        mqlTypepropsFromTypeVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__27, const__15, const__28}));
        mqlTypepropsFromTypeVar.bindRoot(((IObj)new traverse$mql_typeprops_from_type(null)).withMeta((IPersistentMap)((AReference)const__26).meta()));
        Var mqlTypepropsFromIdVar = const__29;
        mqlTypepropsFromIdVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__30, const__15, const__31}));
        mqlTypepropsFromIdVar.bindRoot(((IObj)new traverse$mql_typeprops_from_id(null)).withMeta((IPersistentMap)((AReference)const__29).meta()));
        Var mqlIdsFromLinksVar = const__32;
        mqlIdsFromLinksVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__33, const__15, const__34}));
        mqlIdsFromLinksVar.bindRoot(((IObj)new traverse$mql_ids_from_links(null)).withMeta((IPersistentMap)((AReference)const__32).meta()));
        Var mqlTypesFromIdKnowntypeVar = const__35;
        mqlTypesFromIdKnowntypeVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__36, const__15, const__37}));
        mqlTypesFromIdKnowntypeVar.bindRoot(((IObj)new traverse$mql_types_from_id_knowntype(null)).withMeta((IPersistentMap)((AReference)const__35).meta()));
        Var mqlRawTypesFromIdVar = const__38;
        mqlRawTypesFromIdVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__39, const__15, const__40}));
        mqlRawTypesFromIdVar.bindRoot(((IObj)new traverse$mql_raw_types_from_id(null)).withMeta((IPersistentMap)((AReference)const__38).meta()));
        Var mqlRawRtsFromIdTypepropsVar = const__41;
        mqlRawRtsFromIdTypepropsVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__42, const__15, const__43}));
        mqlRawRtsFromIdTypepropsVar.bindRoot(((IObj)new traverse$mql_raw_rts_from_id_typeprops(null)).withMeta((IPersistentMap)((AReference)const__41).meta()));
        Var mqlRawTypepropsFromTypeVar = const__44;
        mqlRawTypepropsFromTypeVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__45, const__15, const__46}));
        mqlRawTypepropsFromTypeVar.bindRoot(((IObj)new traverse$mql_raw_typeprops_from_type(null)).withMeta((IPersistentMap)((AReference)const__44).meta()));
        Var mqlSearchIdFromPhraseDomainVar = const__47;
        mqlSearchIdFromPhraseDomainVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__48, const__15, const__49}));
        mqlSearchIdFromPhraseDomainVar.bindRoot(((IObj)new traverse$mql_search_id_from_phrase_domain(null)).withMeta((IPersistentMap)((AReference)const__47).meta()));
        Var mqlSearchIdFromPhraseTypeVar = const__50;
        mqlSearchIdFromPhraseTypeVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__51, const__15, const__52}));
        mqlSearchIdFromPhraseTypeVar.bindRoot(((IObj)new traverse$mql_search_id_from_phrase_type(null)).withMeta((IPersistentMap)((AReference)const__50).meta()));
        Var mqlIdFromNameScopeSearchVar = const__53;
        mqlIdFromNameScopeSearchVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__54, const__15, const__55}));
        mqlIdFromNameScopeSearchVar.bindRoot(((IObj)new traverse$mql_id_from_name_scope_search(null)).withMeta((IPersistentMap)((AReference)const__53).meta()));
        Var mqlResolveIdVar = const__56;
        mqlResolveIdVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__57, const__15, const__58}));
        mqlResolveIdVar.bindRoot(((IObj)new traverse$mql_resolve_id(null)).withMeta((IPersistentMap)((AReference)const__56).meta()));
        Var mqlXYFindVtoZVar = const__59;
        mqlXYFindVtoZVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__60, const__15, const__61}));
        mqlXYFindVtoZVar.bindRoot(((IObj)new traverse$mql_XY_Find_VtoZ(null)).withMeta((IPersistentMap)((AReference)const__59).meta()));
        Var mqlXYExploreVtoZVar = const__62;
        mqlXYExploreVtoZVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__63, const__15, const__64}));
        mqlXYExploreVtoZVar.bindRoot(((IObj)new traverse$mql_XY_Explore_VtoZ(null)).withMeta((IPersistentMap)((AReference)const__62).meta()));
        Var mqlXYFindVtoZCacherVar = const__65;
        mqlXYFindVtoZCacherVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__66, const__15, const__67}));
        // The cacher variants are bound after the plain Find and Explore functions, and
        // mql-exhaustExplore is bound last, after both cachers.
        mqlXYFindVtoZCacherVar.bindRoot(((IObj)new traverse$mql_XY_Find_VtoZ_cacher(null)).withMeta((IPersistentMap)((AReference)const__65).meta()));
        Var mqlXYExploreVtoZCacherVar = const__68;
        mqlXYExploreVtoZCacherVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__69, const__15, const__70}));
        // Explore cacher gets the six-parameter arglist holding both successTable and failTable,
        // unlike the Find cacher above, which keeps the single tableName.
        mqlXYExploreVtoZCacherVar.bindRoot(((IObj)new traverse$mql_XY_Explore_VtoZ_cacher(null)).withMeta((IPersistentMap)((AReference)const__68).meta()));
        Var mqlExhaustExploreVar = const__71;
        mqlExhaustExploreVar.setMeta((IPersistentMap)RT.map(new Object[] {const__6, "com/solrezo/resdev/inference/metaweb/traverse.clj", const__7, const__72, const__15, const__73}));
        // Last binding in load(); once it returns, the static initializer's finally block restores
        // the caller's namespace binding.
        mqlExhaustExploreVar.bindRoot(((IObj)new traverse$mql_exhaustExplore(null)).withMeta((IPersistentMap)((AReference)const__71).meta()));
    }
}
