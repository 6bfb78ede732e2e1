/*
 * Makes app.log.Logger usable in this package under the name Logger.
 */
package common.log

typealias Logger = app.log.Logger
