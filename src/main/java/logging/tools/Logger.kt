/*
 * Lets this package use app.log.Logger under the name Logger.
 */
package logging.tools

typealias Logger = app.log.Logger
