/*
 * Merges two lists of value-index pairs into one list of values ordered by index.
 */
package it.mediaset.rtiuikitnews.view.util

fun <T> List<Pair<T, Int>>.mergeIndexedWith(listToInsert: List<Pair<T, Int>>): List<T> {
	val mergedAnswersWithAdv = this.plus(listToInsert)

	// sortedBy is stable, so on equal indices the receiver's items stay ahead of the inserted
	// ones.
	val sortedAnswers = mergedAnswersWithAdv.sortedBy {
		it.second
	}

	return sortedAnswers.map {
		it.first
	}
}
