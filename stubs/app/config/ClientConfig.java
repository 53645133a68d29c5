// Stand-in for the play-services client settings: only the members this project calls.
package app.config;

public final class ClientConfig {
}
