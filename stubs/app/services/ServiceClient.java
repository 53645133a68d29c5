// Stand-in for the play-services API client interface: only the members this project calls.
package app.services;

public interface ServiceClient {
}
