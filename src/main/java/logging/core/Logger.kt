/*
 * Makes app.log.Logger reachable in this package as plain Logger.
 */
package logging.core

typealias Logger = app.log.Logger
