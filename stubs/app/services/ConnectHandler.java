// Stand-in for the play-services connection callbacks: only the members this project calls.
package app.services;

public interface ConnectHandler {
}
