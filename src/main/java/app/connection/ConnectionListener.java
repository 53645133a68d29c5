/*
 * Adds a single no-argument release method to the ServiceClient contract.
 */
package app.connection;

import app.services.ServiceClient;

public interface ConnectionListener extends ServiceClient {
    void release();
}
