/*
 * Wraps a payload and builds equality, hashing and text from that payload plus the constant
 * default priority. The payload must be non-null for equals and hashCode, because both call its
 * methods directly.
 */
package app.transport.model;

import com.google.android.gms.internal.play_billing.v1_2;

public final class Event {

    public final v1_2 payload;

    public Event(v1_2 payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean equal = false;
        if (obj instanceof Event) {
            Event event = (Event) obj;
            if (this.payload.equals(event.payload)) {
                Priority priority = Priority.DEFAULT;
                if (priority.equals(priority)) {
                    equal = true;
                }
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        int hash = 1000003;
        // 1000003 squared exceeds the int range and wraps. The wrapped constant acts as a seed
        // that is XORed with the payload hash. The result is then multiplied by 1000003 again and
        // XORed with the priority's hash.
        int result = (hash * hash) ^ this.payload.hashCode();
        return (result * hash) ^ Priority.DEFAULT.hashCode();
    }

    @Override
    public String toString() {
        // The code part of the text is always printed as the literal null.
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + Priority.DEFAULT + "}";
    }
}
