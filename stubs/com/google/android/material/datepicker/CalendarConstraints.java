// Stand-in for material's calendar constraints: only what ParcelCreator builds.
package com.google.android.material.datepicker;

public final class CalendarConstraints {
    public final Month start;
    public final Month end;
    public final DateValidatorPointForward validator;
    public final Month opening;
    public final int firstDayOfWeek;

    /**
     * Checks nothing, unlike material, which throws when the opening month lies outside the range
     * from start to end.
     */
    public CalendarConstraints(Month start, Month end, DateValidatorPointForward validator, Month opening, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.opening = opening;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
