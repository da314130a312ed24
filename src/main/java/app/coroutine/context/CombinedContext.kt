package app.coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Coroutine context made of one [element] and the rest of the context on its [left].
 */
class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    // Checks if the context holds the given element under its key.
    private fun contains(element: Element): Boolean {
        // Identity of the element found under its key decides membership; an equal-keyed but
        // different element counts as absent.
        return get(element.key) == element
    }

    // Checks if the object is structurally equal to this context.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes let the one-way containment walk below prove equality, since keys are unique
        // within a context.
        if (other.size() != size()) return false

        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left of a chain is a single Element, never Empty, so the cast
                // holds.
                return other.contains(next as Element)
            }
        }
    }

    // Number of elements in this context.
    private fun size(): Int {
        // Starts at 2 because even the shortest chain holds this element plus one on the left.
        var size = 2
        var left = this.left
        while (true) {
            if (left !is CombinedContext) break
            left = left.left
            size++
        }
        return size
    }

    override fun hashCode(): Int {
        // Sum of element hashes, so equal contexts hash alike regardless of how the chain was
        // built.
        return left.hashCode() + element.hashCode()
    }

    // Get implementation for CoroutineContext.
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val element = cur.element[key]
            if (element != null) return element
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Reached the innermost left, which answers the lookup directly.
                return next[key]
            }
        }
    }

    // Fold over elements in the context.
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val contains = element[key]
        val leftContext = left

        return if (contains != null) {
            leftContext
        } else {
            val result = leftContext.minusKey(key)
            // Returning this when nothing was removed keeps identity, so callers can detect no
            // change cheaply.
            if (result === leftContext) {
                this
            } else if (result === EmptyCoroutineContext) {
                // Avoids wrapping a lone element with an empty left, which would break the
                // chain-end cast in equals.
                element
            } else {
                CombinedContext(element, result)
            }
        }
    }

    /**
     * Fold runs innermost first, so output lists elements in the order they were added.
     */
    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
