/*
 * Value type holding a non-null encoding name. Instances are compared and hashed by that name
 * alone, so two encodings with equal names are interchangeable.
 */
package app.transport.model;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof Encoding && name.equals(((Encoding) obj).name);
    }

    public final int hashCode() {
        // Each name's hash is XORed with a fixed seed. Equal names therefore always give equal
        // hashes, which keeps hashCode consistent with equals.
        int seed = 1000003;
        int hash = name.hashCode();
        return hash ^ seed;
    }
}
