/*
 * Produces an endless lazy sequence of primes by counting up from zero and keeping the numbers
 * that pass trial division.
 */
package wing.tree.core

import wing.tree.core.extension.isZero
import wing.tree.core.extension.lessThan
import wing.tree.core.extension.smallestPrime
import wing.tree.core.extension.zero

private fun predicate(element: Int): Boolean {
	return when {
		element lessThan Int.smallestPrime -> false

		else -> {
			// Trial division: any divisor in this range that leaves no remainder makes element
			// composite.
			for (divisor in Int.smallestPrime until element) {
				if ((element % divisor).isZero) return false
			}

			true
		}
	}
}

val primes: Sequence<Int>
	get() = sequence {
		var value = Int.zero

		for (number in generateSequence { value++ }.filter(::predicate)) {
			yield(number)
		}
	}
