// Stand-in for the consent SDK's form error.
package form;

public final class ConsentFormError {
    public final String message;

    public ConsentFormError(String message) {
        this.message = message;
    }
}
