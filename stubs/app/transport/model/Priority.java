// Stand-in for the log transport's event priority: only the members this project calls.
package app.transport.model;

public enum Priority {
    // Declared in the order of the stored int values, so PriorityMapping can index by them.
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
