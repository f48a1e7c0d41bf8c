/*
 * Copies a collection into an Object array in the manner of java.util.Collection.toArray, treating
 * size only as a first guess. Both methods walk the iterator and grow the buffer by about half
 * whenever more elements arrive than size predicted. They trim the buffer when fewer arrive. The
 * second method fills the caller's array when it is large enough and otherwise allocates a new
 * array with the same component type.
 */
package runtime

/***
 * java.util.Collection.toArray 的实现
 */
object CollectionToArray {
    //java.lang.Object
    val EMPTY = emptyArray<Any?>()

    /**
     * When size is zero or the iterator is already exhausted, this returns the shared EMPTY
     * instance instead of a new array.
     */
    fun toArray(collection: Collection<*>): Array<Any?> {

        var array = EMPTY
        val size = collection.size
        if (size == 0) {
            array = EMPTY
        } else {
            val it = collection.iterator()
            if (!it.hasNext()) {
                array = EMPTY
            } else {
                var r = arrayOfNulls<Any?>(size)
                var i = 0
                while (true)
                {
                    // i is incremented before the store, so after each store i equals the number
                    // of elements copied.
                    i += 1
                    r[i - 1] = it.next()
                    if (i < r.size)
                    {
                        if (!it.hasNext()) {
                            // Fewer elements arrived than predicted; for example, size 5 with 3
                            // delivered returns a copy of length 3.
                            array = r.copyOf(i)
                            break
                        }
                    }
                    else {
                        if (!it.hasNext()) {
                            array = r
                            break
                        }

                        // The buffer grows by half, rounded up: i = 4 gives 13 ushr 1 = 6. If i *
                        // 3 + 1 wraps past 32 bits, the result is not larger than i, and the check
                        // below handles that case.
                        var newLen  = ((i * 3 + 1) ushr 1)
                        if (newLen <= i) {
                            // When growth no longer increases the length, the length is capped at
                            // 2,147,483,645, and OutOfMemoryError is thrown once i has already
                            // reached that cap.
                            if (i >= 2_147_483_645) {
                                throw OutOfMemoryError()
                            }

                            newLen = 2_147_483_645
                        }

                        r = r.copyOf(newLen)
                    }
                }
            }

        }
        return array
    }

    /***
     * 除了使用.toArray(emptyArray())作为替代外，也可以用下面的toArray提供array参数
     */
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {

        // When size is zero or the iterator is exhausted, the caller's array is returned
        // unchanged, except that slot 0 is set to null if the array has one.
        var r = array
        val size = collection.size
        if (size == 0) {
            if (r.isNotEmpty()) {
                r[0] = null
            }
        } else {
            val it = collection.iterator()
            if (!it.hasNext()) {
                if (r.isNotEmpty()) {
                    r[0] = null
                }
            } else {
                // The caller's array is reused if it can hold size elements; otherwise a new array
                // of its runtime component type and length size is created.
                var array = if (size <= r.size) r else java.lang.reflect.Array.newInstance(
                    r.javaClass.componentType,
                    size
                ) as Array<Any?>

                var i = 0
                while (true)
                {
                    i += 1
                    array[i - 1] = it.next()
                    if (i < array.size)
                    {
                        if (!it.hasNext()) {
                            // In a reused caller array, null marks the end and later slots keep
                            // their values; for example, 3 elements in a length-5 array set index
                            // 3 to null. A grown buffer is trimmed instead.
                            if (array === r)
                                r[i] = null
                            else
                                r = array.copyOf(i)
                            break
                        }
                    }
                    else {
                        if (!it.hasNext()) {
                            // The buffer is exactly full, so it is returned as it is; this is the
                            // caller's own array if that array was reused.
                            r = array
                            break
                        }

                        var newLen  = ((i * 3 + 1) ushr 1)
                        if (newLen <= i) {
                            if (i >= 2_147_483_645) {
                                throw OutOfMemoryError()
                            }

                            newLen = 2_147_483_645
                        }

                        array = array.copyOf(newLen)
                    }
                }
            }

        }
        return r
    }
}
