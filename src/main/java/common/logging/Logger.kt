/*
 * Gives this package the name Logger for app.log.Logger, unchanged.
 */
package common.logging

typealias Logger = app.log.Logger
