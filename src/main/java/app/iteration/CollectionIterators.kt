/*
 * Wraps an indexed collection in a read-only iterator that walks indices from zero up to size().
 */
package app.iteration

fun <T> IndexedCollection<T>.asIterator(): Iterator<T> {
  class ReadOnlyIterator : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean {
      return index < size()
    }

    override fun next(): T {
      return get(index++)
    }
  }
  return ReadOnlyIterator()
}
