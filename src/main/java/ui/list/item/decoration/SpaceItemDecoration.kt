/*
 * Lets this package use the ui.recycler SpaceItemDecoration by short name.
 */
package ui.list.item.decoration

typealias SpaceItemDecoration = ui.recycler.item.decoration.SpaceItemDecoration
