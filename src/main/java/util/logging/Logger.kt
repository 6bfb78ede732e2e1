/*
 * Lets this package refer to app.log.Logger under the name Logger.
 */
package util.logging

typealias Logger = app.log.Logger
