// Stand-in for a packed library holder of a task runner (readable name search.SearchTaskHolder).
package search

class SearchTaskHolder(@JvmField val runner: Any, @JvmField val work: Runnable)
