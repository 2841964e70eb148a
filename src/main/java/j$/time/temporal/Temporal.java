/*
 * Contract for adjustable date-time values, where subtraction is built on plus by negating the
 * amount.
 */
package j$.time.temporal;

import j$.time.LocalDate;

public interface Temporal extends TemporalAccessor {
    default Temporal adjustInto(LocalDate localDate) {
        return localDate.e(this);
    }

    default Temporal minus(long j, TemporalUnit temporalUnit) {
        // Negating Long.MIN_VALUE overflows back to itself, so the amount is added as MAX_VALUE
        // and then 1.
        if (j == Long.MIN_VALUE) {
            return plus(Long.MAX_VALUE, temporalUnit).plus(1, temporalUnit);
        }
        return plus(-j, temporalUnit);
    }

    Temporal with(long j, TemporalField temporalField);

    Temporal plus(long j, TemporalUnit temporalUnit);

    long until(Temporal temporal, TemporalUnit temporalUnit);
}
