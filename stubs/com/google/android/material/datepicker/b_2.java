// Stand-in for material's calendar constraints: only what ParcelCreator builds.
package com.google.android.material.datepicker;

public final class b_2 {
    public final n_2 start;
    public final n_2 end;
    public final d validator;
    public final n_2 opening;
    public final int firstDayOfWeek;

    public b_2(n_2 start, n_2 end, d validator, n_2 opening, int firstDayOfWeek) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.opening = opening;
        this.firstDayOfWeek = firstDayOfWeek;
    }
}
