/*
 * Lets code in app.logging use app.log.Logger without importing it.
 */
package app.logging

typealias Logger = app.log.Logger
