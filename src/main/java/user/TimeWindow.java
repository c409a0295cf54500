/*
 * Holds a start and an end as longs; the constructor does not check that start comes before end.
 */
package user;

import auth.parcel.ParcelableCreator;

/** A start and an end time. */
public final class TimeWindow {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(11);

    public final long start;
    public final long end;

    public TimeWindow(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
