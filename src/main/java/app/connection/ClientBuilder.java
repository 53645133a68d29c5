/*
 * Abstract factory that a subclass implements to build a ServiceClient from a context, looper,
 * config, options object and the connect and failure handlers. It adds this one method to
 * BaseSupport.
 */
package app.connection;

import app.common.BaseSupport;
import app.config.ClientConfig;

import android.content.Context;
import android.os.Looper;

import app.services.ConnectHandler;
import app.services.FailureHandler;
import app.services.ServiceClient;

public abstract class ClientBuilder extends BaseSupport {
    public abstract ServiceClient createClient(Context context, Looper looper, ClientConfig config, Object options, ConnectHandler connectHandler, FailureHandler failureHandler);
}
