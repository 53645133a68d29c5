// Stand-in for the play-services connection-failed listener: only the members this project calls.
package app.services;

public interface FailureHandler {
}
