/*
 * Lets base.log code use app.log.Logger under its own package.
 */
package base.log

typealias Logger = app.log.Logger
