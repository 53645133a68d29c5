// Stand-in for the consent SDK's form-load listener interface.
package adrequest;

public interface AdRequestInfo {
}
