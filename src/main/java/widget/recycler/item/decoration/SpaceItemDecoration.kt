/*
 * Lets this package use the ui.recycler SpaceItemDecoration by plain name.
 */
package widget.recycler.item.decoration

typealias SpaceItemDecoration = ui.recycler.item.decoration.SpaceItemDecoration
