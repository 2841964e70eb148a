/*
 * Factories that create empty hash and linked hash sets and maps, each sized by passing the
 * expected element count through estimateCapacityForHashMap as the constructor's initial capacity.
 */
package kotlinx.serialization.internal

internal fun <T> newHashSet(expectedCapacity: Int): HashSet<T> =
    HashSet(estimateCapacityForHashMap(expectedCapacity))

internal fun <K, V> newHashMap(expectedCapacity: Int): HashMap<K, V> =
    HashMap(estimateCapacityForHashMap(expectedCapacity))

/**
 * The linked variants keep insertion order when iterated, unlike the plain HashSet and HashMap
 * above.
 */
internal fun <T> newLinkedHashSet(expectedCapacity: Int): LinkedHashSet<T> =
    LinkedHashSet(estimateCapacityForHashMap(expectedCapacity))

internal fun <K, V> newLinkedHashMap(expectedCapacity: Int): LinkedHashMap<K, V> =
    LinkedHashMap(estimateCapacityForHashMap(expectedCapacity))
