// Stand-in for the log transport's priority mapping: only the members this project calls.
package priority;

import app.transport.model.Priority;

public final class PriorityMapping {
    // The stored int is the priority's position: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST.
    public static Priority fromInt(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
