/*
 * Sets up the Clojure namespace com.solrezo.resdev.inference.metaweb.generate when the class is
 * initialized. The static fields intern the namespace's Vars and prepare metadata values
 * (keywords, line numbers, arglists). The static block then runs load() inside a pushed binding
 * frame. load() switches *ns* to the namespace, runs its loading function, and then binds each
 * Var: a numeric threshold, two URL strings, and one function object per remaining Var, each
 * tagged with its metadata.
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

public class generate__init {

/**
 * RT.var looks up the Var by namespace and name, interning it if absent, so each field holds the
 * same Var object that Clojure code resolves by that qualified name.
 */
public static final Var NS_VAR =
RT.var("clojure.core", "ns");
public static final Var IN_NS_VAR =
RT.var("clojure.core", "in-ns");
/**
 * in-ns takes this symbol in load() to select or create the target namespace.
 */
static final public AFn NS_SYMBOL = (AFn)Symbol.create(null,"com.solrezo.resdev.inference.metaweb.generate");

public static final Var WITH_LOADING_CONTEXT_VAR =
RT.var("clojure.core", "with-loading-context");

static public final Var FN_VAR =
RT.var("clojure.core","fn");
/**
 * These Vars are interned when the class initializes but stay unbound until load() gives each a
 * root value; code that reads them before then sees an unbound Var.
 */
static final public   Var THRESH_LINK_PERCENT_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","threshLinkPercent");
static final public   Var QUERY_SITE_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","querySite");
static final public   Var SEARCH_SITE_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","searchSite");
static final public   Var MAKE_GEN_F_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","makeGenF");
static final public Var QUERY_ELEMENT_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","queryElement");
static final public Var RESOLVE_LIST_ADD_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","resolveListADD");
static final public Var GENERATE_LIST_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","generateList");
static final public Var GET_TOP2_CAND_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getTop2Cand");
static final public Var GET_ALL_CAND_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getAllCand");
static final public Var EXIST_IN_MAP_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","existInMap");
static final public Var EXIST_IN_TOP2_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","existInTop2");
static final public Var GET_CAND_EXIST_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getCandExist");
static final public Var GET_ALL_EXIST_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getAllExist");
static final public Var GET_LTYPE_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getLtype");
static final public Var GET_EXAMPLES_VAR = RT.var("com.solrezo.resdev.inference.metaweb.generate","getExamples");

static final public Var DEFN_VAR =
RT.var("clojure.core","defn");

/**
 * :file and :line keys appear in every metadata map built in load().
 */
static final public Keyword FILE_KEY = Keyword.intern(Symbol.create(null,"file"));
static final public Keyword LINE_KEY = Keyword.intern(Symbol.create(null,"line"));

/**
 * Boxed integers used as the :line value in each Var's metadata, one per definition.
 */
static final public Object LINE_15 = 15;
/**
 * Root value of threshLinkPercent, bound in load(); it is stored as a boxed Integer rather than a
 * Clojure long.
 */
static final public Object THRESH_LINK_PERCENT_DEFAULT = 10;
static final public Object LINE_16 = 16;
static final public Object LINE_17 = 17;
static final public Object LINE_19 = 19;

static final public Keyword ARGLISTS_KEY= Keyword.intern(Symbol.create(null,"arglists"));

/**
 * :arglists for makeGenF, a list holding one vector of parameter symbols per arity: three
 * parameters, or four when catname is passed.
 */
static final public Object MAKE_GEN_F_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"edirect"), Symbol.create(null,"perval")}), RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"edirectlist"), Symbol.create(null,"perval"), Symbol.create(null,"catname")})}));

static final public Keyword DOC_KEY = Keyword.intern(Symbol.create(null,"doc"));
static final public Object LINE_40 = 40;
/**
 * queryElement arglists: three parameters, or five when catname and smode are added.
 */
static final public Object QUERY_ELEMENT_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"edirect"), Symbol.create(null,"thresh")}), RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"edirect"), Symbol.create(null,"thresh"), Symbol.create(null,"catname"), Symbol.create(null,"smode")})}));
static final public Object LINE_52 = 52;
/**
 * resolveListADD has a single arity taking two lists.
 */
static final public Object RESOLVE_LIST_ADD_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"list1"), Symbol.create(null,"list2")})}));
static final public Object LINE_58 = 58;
/**
 * generateList takes ename and listOfDirects, with an optional catname as a third argument.
 */
static final public Object GENERATE_LIST_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"listOfDirects")}), RT.vector(new Object[] {Symbol.create(null,"ename"), Symbol.create(null,"listOfDirects"), Symbol.create(null,"catname")})}));
static final public Object LINE_72 = 72;
/**
 * getTop2Cand and getAllCand share one shape: a single map argument.
 */
static final public Object GET_TOP2_CAND_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"inMap")})}));
static final public Object LINE_75 = 75;
static final public Object GET_ALL_CAND_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"inMap")})}));
static final public Object LINE_79 = 79;
/**
 * existInMap and existInTop2 both take the map followed by a candidate name.
 */
static final public Object EXIST_IN_MAP_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"inMap"), Symbol.create(null,"candname")})}));
static final public Object LINE_82 = 82;
static final public Object EXIST_IN_TOP2_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"inMap"), Symbol.create(null,"candname")})}));
static final public Object LINE_85 = 85;
/**
 * getCandExist takes six parameters; getAllExist on the next arglist takes the same ones without
 * smode.
 */
static final public Object GET_CAND_EXIST_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"enamelist"), Symbol.create(null,"elist"), Symbol.create(null,"etestlist"), Symbol.create(null,"catlist"), Symbol.create(null,"thresh"), Symbol.create(null,"smode")})}));
static final public Object LINE_95 = 95;
static final public Object GET_ALL_EXIST_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"enamelist"), Symbol.create(null,"elist"), Symbol.create(null,"etestlist"), Symbol.create(null,"catlist"), Symbol.create(null,"thresh")})}));
static final public Object LINE_106 = 106;
/**
 * getLtype takes three parameters and getExamples takes two.
 */
static final public Object GET_LTYPE_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"catcat"), Symbol.create(null,"numlimit"), Symbol.create(null,"mintries")})}));
static final public Object LINE_118 = 118;
static final public Object GET_EXAMPLES_ARGLISTS = PersistentList.create(Arrays.asList(new Object[] {RT.vector(new Object[] {Symbol.create(null,"ltypename"), Symbol.create(null,"limitnum")})}));

// Loads the namespace inside its own namespace binding frame
static
	{
	// pushNS pushes a thread binding frame for the namespace so that the in-ns call in load()
	// changes only this thread-local binding.
	clojure.lang.Compiler.pushNS();
	try
		{
		load();
		}
	finally
		{
		// Runs in finally so the frame is popped and the caller's namespace is restored even when
		// load() throws; if the pop were skipped, the thread would stay in this namespace.
		Var.popThreadBindings();
		}
	}

/**
 * Each Var gets setMeta first and bindRoot second, because the function bound as root copies the
 * Var's current metadata through withMeta; swapping the two would leave the function with the
 * metadata the Var had before. Calling load() again replaces every root with a fresh value.
 */
static public void load()
	{
	((IFn)IN_NS_VAR.get()).invoke(NS_SYMBOL);
	((IFn)new generate$loading__4405__auto__(null)).invoke();
	// The :file value is the namespace's source path, and the :line value matches the field with
	// the same number.
	THRESH_LINK_PERCENT_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_15}));
	// bindRoot sets the global root value seen by every thread that has no binding of its own, so
	// (threshLinkPercent) reads 10 after loading.
	THRESH_LINK_PERCENT_VAR.bindRoot(THRESH_LINK_PERCENT_DEFAULT);
	QUERY_SITE_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_16}));
	// querySite and searchSite get fixed URL strings that differ only in the state query
	// parameter, QUERY versus SEARCH.
	QUERY_SITE_VAR.bindRoot("http://ee-host.example:9000/EEServices/GetElements?type=WEBURL&state=QUERY&ukey=YOUR_UKEY");
	SEARCH_SITE_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_17}));
	SEARCH_SITE_VAR.bindRoot("http://ee-host.example:9000/EEServices/GetElements?type=WEBURL&state=SEARCH&ukey=YOUR_UKEY");
	// This metadata map adds :arglists and :doc to :file and :line, and the function bound on the
	// next line inherits all four.
	MAKE_GEN_F_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_19, ARGLISTS_KEY, MAKE_GEN_F_ARGLISTS, DOC_KEY, "Generic posfilter url builder. Mirrors the EEServicesServlet API"}));
	// A fresh function instance is built with a null argument, given the Var's metadata through
	// withMeta (hence the IObj cast), and installed as the root. The AReference cast exposes
	// meta() on the Var.
	MAKE_GEN_F_VAR.bindRoot(((IObj)new generate$makeGenF(null)).withMeta(((AReference)MAKE_GEN_F_VAR).meta()));
	// The :doc string is kept as one literal, so its embedded newline and leading spaces appear
	// exactly as written when the doc is shown.
	QUERY_ELEMENT_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_40, ARGLISTS_KEY, QUERY_ELEMENT_ARGLISTS, DOC_KEY, "Query the EE service with a generic search, given 2 entities and a minimum threshold for percent of documents a candidate entity must be a member of. \n   Optionally together are category names that matter and smode to determine SEARCH or QUERY mode"}));
	QUERY_ELEMENT_VAR.bindRoot(((IObj)new generate$queryElement(null)).withMeta(((AReference)QUERY_ELEMENT_VAR).meta()));
	// Vars with no :doc entry, such as this one, carry only file, line and arglists metadata.
	RESOLVE_LIST_ADD_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_52, ARGLISTS_KEY, RESOLVE_LIST_ADD_ARGLISTS}));
	RESOLVE_LIST_ADD_VAR.bindRoot(((IObj)new generate$resolveListADD(null)).withMeta(((AReference)RESOLVE_LIST_ADD_VAR).meta()));
	GENERATE_LIST_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_58, ARGLISTS_KEY, GENERATE_LIST_ARGLISTS, DOC_KEY, "Generates a list of candidates, given an ename and a list of edirects through calling EEServices"}));
	GENERATE_LIST_VAR.bindRoot(((IObj)new generate$generateList(null)).withMeta(((AReference)GENERATE_LIST_VAR).meta()));
	GET_TOP2_CAND_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_72, ARGLISTS_KEY, GET_TOP2_CAND_ARGLISTS}));
	GET_TOP2_CAND_VAR.bindRoot(((IObj)new generate$getTop2Cand(null)).withMeta(((AReference)GET_TOP2_CAND_VAR).meta()));
	GET_ALL_CAND_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_75, ARGLISTS_KEY, GET_ALL_CAND_ARGLISTS}));
	GET_ALL_CAND_VAR.bindRoot(((IObj)new generate$getAllCand(null)).withMeta(((AReference)GET_ALL_CAND_VAR).meta()));
	EXIST_IN_MAP_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_79, ARGLISTS_KEY, EXIST_IN_MAP_ARGLISTS}));
	EXIST_IN_MAP_VAR.bindRoot(((IObj)new generate$existInMap(null)).withMeta(((AReference)EXIST_IN_MAP_VAR).meta()));
	EXIST_IN_TOP2_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_82, ARGLISTS_KEY, EXIST_IN_TOP2_ARGLISTS}));
	EXIST_IN_TOP2_VAR.bindRoot(((IObj)new generate$existInTop2(null)).withMeta(((AReference)EXIST_IN_TOP2_VAR).meta()));
	GET_CAND_EXIST_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_85, ARGLISTS_KEY, GET_CAND_EXIST_ARGLISTS}));
	GET_CAND_EXIST_VAR.bindRoot(((IObj)new generate$getCandExist(null)).withMeta(((AReference)GET_CAND_EXIST_VAR).meta()));
	GET_ALL_EXIST_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_95, ARGLISTS_KEY, GET_ALL_EXIST_ARGLISTS}));
	GET_ALL_EXIST_VAR.bindRoot(((IObj)new generate$getAllExist(null)).withMeta(((AReference)GET_ALL_EXIST_VAR).meta()));
	GET_LTYPE_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_106, ARGLISTS_KEY, GET_LTYPE_ARGLISTS}));
	GET_LTYPE_VAR.bindRoot(((IObj)new generate$getLtype(null)).withMeta(((AReference)GET_LTYPE_VAR).meta()));
	GET_EXAMPLES_VAR.setMeta((IPersistentMap) RT.map(new Object[] {FILE_KEY, "com/solrezo/resdev/inference/metaweb/generate.clj", LINE_KEY, LINE_118, ARGLISTS_KEY, GET_EXAMPLES_ARGLISTS}));
	// getExamples is bound last; any code in the loading function that calls these Vars runs
	// before they are bound.
	GET_EXAMPLES_VAR.bindRoot(((IObj)new generate$getExamples(null)).withMeta(((AReference)GET_EXAMPLES_VAR).meta()));
	}

}
