/*
 * Compares values by their own compareTo; reversed() returns ReverseOrder, which reverses back to
 * this.
 */
package ordering

import java.util.Comparator

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
