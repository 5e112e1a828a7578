/*
 * Empty ServiceContract implementation; it compiles only because that contract leaves nothing
 * abstract.
 */
package sdk.analytics.api;

import app.callback.ServiceContract;

public class AnalyticsServiceImpl implements ServiceContract {
}
