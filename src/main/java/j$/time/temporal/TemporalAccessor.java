/*
 * Read access to date-time fields. get narrows getLong to an int after checking the field's range,
 * and range takes that from a ChronoField directly or asks any other field to refine it.
 */
package j$.time.temporal;

import j$.time.DateTimeException;
import java.util.Objects;

public interface TemporalAccessor {
    default int get(TemporalField temporalField) {
        ValueRange range = range(temporalField);
        // Only a range whose values all fit in an int can guarantee int-sized values; for any other
        // range, callers must use getLong.
        if (range.isIntValue()) {
            long j = getLong(temporalField);
            if (range.isValidValue(j)) {
                return (int) j;
            }
            throw new DateTimeException("Invalid value for " + temporalField + " (valid values " + range + "): " + j);
        }
        throw new UnsupportedTemporalTypeException("Invalid field " + temporalField + " for get() method, use getLong() instead");
    }

    default ValueRange range(TemporalField temporalField) {
        if (temporalField instanceof ChronoField) {
            if (isSupported(temporalField)) {
                return ((ChronoField) temporalField).range();
            }
            throw new UnsupportedTemporalTypeException(j$.time.d.a("Unsupported field: ", temporalField));
        }
        // A field that is not a ChronoField is null-checked, then asked to refine its range
        // against this object.
        Objects.requireNonNull(temporalField, "field");
        return temporalField.rangeRefinedBy(this);
    }

    default Object query(TemporalQuery temporalQuery) {
        // These three queries answer null here; every other query is handed this object through
        // queryFrom.
        if (temporalQuery == TemporalQueries.a || temporalQuery == TemporalQueries.b || temporalQuery == TemporalQueries.c) {
            return null;
        }
        return temporalQuery.queryFrom(this);
    }

    boolean isSupported(TemporalField temporalField);

    long getLong(TemporalField temporalField);
}
