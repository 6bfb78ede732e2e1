/*
 * Gives this package the short name Logger for app.log.Logger.
 */
package logging.util

typealias Logger = app.log.Logger
